package adcore;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ads SDK (not served): the load callback of an ad. A load answers on the main
 * looper, as the SDK does.
 */
public abstract class AdLoadCallback<T> {
    public void onAdLoaded(T ad) {
    }

    public void onAdFailed(AdLoadError error) {
    }

    public final void answer(T ad) {
        new Handler(Looper.getMainLooper()).post(() -> onAdLoaded(ad));
    }
}
