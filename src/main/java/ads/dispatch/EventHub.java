/*
 * Builds a hub holding a new default event cache, an event queue created with 6 and an empty
 * listener list. It then passes a ProviderListener wrapping this hub to the source's
 * whenAvailable, after casting the source to OptionalSource.
 */
package ads.dispatch;

import cache.DefaultEventCache;
import cache.EventCache;

import deferred.DeferredSource;

import provider.OptionalSource;

import queue.DefaultEventQueue;
import queue.EventQueue;

import java.util.ArrayList;

public final class EventHub {
    public volatile EventCache cache;
    public final ArrayList listeners;
    public volatile EventQueue queue;

    public EventHub(DeferredSource source) {
        DefaultEventCache cache = new DefaultEventCache();
        DefaultEventQueue queue = new DefaultEventQueue(6);
        this.cache = cache;
        this.queue = queue;
        this.listeners = new ArrayList();
        // All three fields are set before this is handed to the listener, so a callback that runs
        // straight away still finds them assigned.
        ProviderListener listener = new ProviderListener(this);
        ((OptionalSource) source).whenAvailable(listener);
    }
}
