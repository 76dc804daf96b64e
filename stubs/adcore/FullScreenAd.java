package adcore;

import android.os.Handler;
import android.os.Looper;

import rewards.RewardListener;

/**
 * Stand-in for the ads SDK (not served): a full-screen test ad. Showing it reports, on the main
 * looper, shown, the reward (rewarded ads only), then dismissed; an ad shows once, and a second
 * show fails as the SDK's does.
 */
public abstract class FullScreenAd {
    private FullScreenCallback fullScreenCallback;
    private boolean shown;

    /** Sets the callback told of the ad's full-screen events. */
    public final void setFullScreenCallback(FullScreenCallback callback) {
        fullScreenCallback = callback;
    }

    protected final void present(RewardListener reward) {
        boolean first = !shown;
        shown = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            FullScreenCallback callback = fullScreenCallback;
            if (!first) {
                if (callback != null) {
                    callback.onAdFailedToShow(new AdLoadError(1, "The ad has already been shown."));
                }
                return;
            }
            if (callback != null) {
                callback.onAdShowed();
            }
            if (reward != null) {
                reward.onRewardEarned();
            }
            if (callback != null) {
                callback.onAdDismissed();
            }
        });
    }
}
