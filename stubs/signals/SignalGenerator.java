package signals;

/**
 * Stand-in for the ads SDK (not served): collects the signals of an ad request.
 */
public final class SignalGenerator {
    public final Object monitor;
    public final Object requestInfo;

    public SignalGenerator(Object monitor, Object requestInfo) {
        this.monitor = monitor;
        this.requestInfo = requestInfo;
    }
}
