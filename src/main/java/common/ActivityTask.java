package common;

import android.app.Activity;

import com.sellavo.pythonpoint.ActivityBook.BookActivity;
import com.sellavo.pythonpoint.ActivityProject.ProjectActivity;

import adcore.AdLoadError;
import adcore.FullScreenCallback;

/**
 * The full-screen callback of a shown ad. Rewarded kinds 2 (books) and 6 (projects): the used ad
 * is cleared. Interstitial kinds (0, 1, 3, 4, 5, 7): the screen finishes once the ad is gone.
 */
public final class ActivityTask extends FullScreenCallback {
    public final Activity activity;
    public final int kind;

    public ActivityTask(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAdDismissed() {
        adGone();
    }

    @Override
    public void onAdFailedToShow(AdLoadError error) {
        adGone();
    }

    private void adGone() {
        switch (kind) {
            case 2:
                ((BookActivity) activity).rewardedAd = null;
                break;
            case 6:
                ((ProjectActivity) activity).rewardedAd = null;
                break;
            default:
                activity.finish();
                break;
        }
    }
}
