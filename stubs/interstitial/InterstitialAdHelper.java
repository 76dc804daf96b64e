package interstitial;

import android.app.Activity;
import android.content.Context;

import adcore.AdLoadCallback;
import adcore.FullScreenAd;
import adcore.FullScreenCallback;
import request.AdRequest;

/**
 * Stand-in for the ads SDK (not served): an interstitial test ad. {@code attach} shows it over the
 * activity, {@code show} sets its full-screen callback.
 */
public final class InterstitialAdHelper extends FullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest request,
            AdLoadCallback<InterstitialAdHelper> callback) {
        callback.answer(new InterstitialAdHelper());
    }

    public void attach(Activity activity) {
        present(null);
    }

    public void show(FullScreenCallback callback) {
        setFullScreenCallback(callback);
    }
}
