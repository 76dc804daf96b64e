package cache;

/**
 * Stand-in for the analytics runtime (not served): where events are kept.
 */
public interface EventCache {
}
