package request;

import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the ads SDK (not served): what an ad request is built from.
 */
public final class AdRequestBuilder {
    public final Bundle extras = new Bundle();
    public final Set<String> testDevices = new HashSet<>();
}
