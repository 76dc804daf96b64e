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
    /** Holds the ad's full-screen callback. */
    public static final class Callbacks {
        public FullScreenCallback q;
    }

    public final Callbacks c = new Callbacks();
    private boolean shown;

    protected final void present(RewardListener reward) {
        boolean first = !shown;
        shown = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            FullScreenCallback callback = c.q;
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
