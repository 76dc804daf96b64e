package appopen;

import android.app.Activity;
import android.content.Context;

import adcore.AdLoadCallback;
import adcore.FullScreenAd;
import adcore.FullScreenCallback;
import request.AdRequest;

/**
 * Stand-in for the ads SDK (not served): an app-open test ad.
 */
public final class AppOpenAd extends FullScreenAd {
    /**
     * Ignores the ad unit id and request and never fails, unlike a real ad load.
     */
    public static void load(Context context, String adUnitId, AdRequest request, AdLoadCallback<AppOpenAd> callback) {
        callback.answer(new AppOpenAd());
    }

    public void show(Activity activity, FullScreenCallback callback) {
        setFullScreenCallback(callback);
        present(null);
    }
}
