package common;

/**
 * Stand-in for the SDK's HTTP headers of a response (not served).
 */
public final class Headers {
}
