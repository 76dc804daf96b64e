package common;

/**
 * Stand-in for the SDK's argument checks (not served).
 */
public final class Checks {
    public static <T> T notNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
