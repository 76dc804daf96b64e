/*
 * Marks the home fragment's ads as initialized after a successful consent update, but only when
 * the consent information then reports ready. Otherwise the flag keeps whatever value it had.
 */
package dispatch;

import com.sellavo.pythonpoint.ui.home.HomeFragment;

import tasks.SuccessListener;

/**
 * Told when the consent update succeeds (kind 4: the home screen's): once consent is ready, the
 * fragment's ads are initialized.
 */
public final class ConsentSuccessListener implements SuccessListener {
    public final int kind;
    public final HomeFragment fragment;

    public ConsentSuccessListener(int kind, HomeFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object data) {
        if (fragment.consentInformation.isReady()) {
            fragment.adsInitialized.getAndSet(true);
        }
    }
}
