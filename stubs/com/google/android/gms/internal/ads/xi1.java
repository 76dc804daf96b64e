package com.google.android.gms.internal.ads;

import java.util.ArrayDeque;

import queue.EventQueue;

/**
 * Stand-in for the ads SDK (not served): an event queue that keeps the newest events up to its
 * capacity.
 */
public final class xi1 implements EventQueue {
    public final int capacity;
    public final ArrayDeque<Object> events = new ArrayDeque<>();

    public xi1(int capacity) {
        this.capacity = capacity;
    }
}
