package rewarded;

import android.app.Activity;
import android.content.Context;

import adcore.FullScreenAd;
import request.AdRequest;
import rewards.RewardListener;

/**
 * Stand-in for the ads SDK (not served): a rewarded test ad.
 */
public final class RewardedAd extends FullScreenAd {
    /**
     * Ignores the ad unit id and request and never fails, unlike a real load.
     */
    public static void load(Context context, String adUnitId, AdRequest request, RewardedLoadCallback callback) {
        callback.answer(new RewardedAd());
    }

    public void show(Activity activity, RewardListener listener) {
        present(listener);
    }
}
