package com.google.android.gms.internal.ads;

import queue.EventQueue;

/**
 * Stand-in for the ads SDK (not served): the event queue used until the live one is there, of the
 * given capacity.
 */
public final class xi1 implements EventQueue {
    public final int capacity;

    public xi1(int capacity) {
        this.capacity = capacity;
    }
}
