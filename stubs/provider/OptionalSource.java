package provider;

import java.util.ArrayList;
import java.util.List;

import deferred.DeferredSource;

/**
 * Stand-in for the component runtime (not served): a deferred value that is not there yet; its
 * handlers wait for it.
 */
public final class OptionalSource implements DeferredSource {
    public final List<Handler> handlers = new ArrayList<>();

    public synchronized void whenAvailable(Handler handler) {
        handlers.add(handler);
    }
}
