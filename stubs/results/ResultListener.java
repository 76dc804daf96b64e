package results;

import common.Headers;

/**
 * Stand-in for the SDK (not served): told the headers of a response.
 */
public interface ResultListener {
    void onResult(Headers headers);
}
