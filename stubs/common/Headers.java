package common;

import java.util.Map;

/**
 * Stand-in for the SDK's HTTP headers of a response (not served).
 */
public final class Headers {
    public final Map<String, String> values;

    public Headers(Map<String, String> values) {
        this.values = values;
    }
}
