package queue;

/**
 * Stand-in for the analytics runtime (not served): the event queue used until the live one is
 * there, of the given capacity.
 */
public final class DefaultEventQueue implements EventQueue {
    public final int capacity;

    public DefaultEventQueue(int capacity) {
        this.capacity = capacity;
    }
}
