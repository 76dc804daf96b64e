package consent;

import android.content.Context;

import di.InstanceProvider;

/**
 * Stand-in for the consent SDK (not served): gives the process's one consent state.
 */
public final class ConsentRegistry {
    private static ConsentRegistry instance;
    public final InstanceProvider consentStateProvider;

    private ConsentRegistry(ConsentState state) {
        consentStateProvider = () -> state;
    }

    public static synchronized ConsentRegistry get(Context context) {
        if (instance == null) {
            instance = new ConsentRegistry(new ConsentState());
        }
        return instance;
    }
}
