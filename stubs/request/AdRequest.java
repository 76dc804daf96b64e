package request;

import android.os.Bundle;

import java.util.Set;

import ads.dispatch.MultiHandler;

/**
 * Stand-in for the ads SDK (not served): an ad request, built from the AdRequestBuilder that a
 * MultiHandler of kind 17 holds.
 */
public final class AdRequest {
    public final Bundle extras;
    public final Set<String> testDevices;

    public AdRequest(MultiHandler builder) {
        AdRequestBuilder source = (AdRequestBuilder) builder.target;
        extras = source.extras;
        testDevices = source.testDevices;
    }
}
