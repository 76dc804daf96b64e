/*
 * Hands the one object that a deferred source delivers to EventHub as both its cache and its
 * queue, replacing the default implementations the hub starts with.
 */
package ads.dispatch;

import cache.EventCache;
import deferred.DeferredSource;
import queue.EventQueue;

/**
 * The handler that EventHub hands its source: when the source's value arrives, the hub swaps its
 * stand-in cache and queue for the live ones, which the value is.
 */
public final class ProviderListener implements DeferredSource.Handler {
    public final EventHub hub;

    public ProviderListener(EventHub hub) {
        this.hub = hub;
    }

    @Override
    public void handle(Object value) {
        hub.cache = (EventCache) value;
        // If the value is not an EventQueue, this cast throws after the cache field has already
        // been replaced.
        hub.queue = (EventQueue) value;
    }
}
