package interstitial;

import android.app.Activity;
import android.content.Context;

import adcore.AdLoadCallback;
import adcore.FullScreenAd;
import request.AdRequest;

/**
 * Stand-in for the ads SDK (not served): an interstitial test ad, shown over the activity.
 */
public final class InterstitialAdHelper extends FullScreenAd {
    /**
     * Ignores the ad unit id and request and never fails, unlike a real ad load.
     */
    public static void load(Context context, String adUnitId, AdRequest request,
            AdLoadCallback<InterstitialAdHelper> callback) {
        callback.answer(new InterstitialAdHelper());
    }

    public void show(Activity activity) {
        present(null);
    }
}
