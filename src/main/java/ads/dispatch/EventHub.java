package ads.dispatch;

import cache.DefaultEventCache;
import cache.EventCache;

import com.google.android.gms.internal.ads.xi1;

import deferred.DeferredSource;

import provider.OptionalSource;

import queue.EventQueue;

import java.util.ArrayList;

public final class EventHub {
    public volatile EventCache cache;
    public final ArrayList listeners;
    public volatile EventQueue queue;

    public EventHub(DeferredSource source) {
        DefaultEventCache cache = new DefaultEventCache();
        xi1 queue = new xi1(6);
        this.cache = cache;
        this.queue = queue;
        this.listeners = new ArrayList();
        ProviderListener listener = new ProviderListener(this);
        ((OptionalSource) source).whenAvailable(listener);
    }
}
