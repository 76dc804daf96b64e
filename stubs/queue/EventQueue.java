package queue;

/**
 * Stand-in for the analytics runtime (not served): where events wait to be logged.
 */
public interface EventQueue {
}
