package cache;

/**
 * Stand-in for the analytics runtime (not served): the cache used until the live one is there.
 */
public final class DefaultEventCache implements EventCache {
}
