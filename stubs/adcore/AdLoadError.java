package adcore;

/**
 * Stand-in for the ads SDK (not served): why an ad did not load or show.
 */
public final class AdLoadError {
    public final int code;
    public final String message;

    public AdLoadError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
