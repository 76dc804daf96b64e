/*
 * Dismissal and a failed show both run one shared routine, so the screen ends in the same state
 * either way. The kind given at construction must match the activity's class, or the casts throw
 * ClassCastException.
 */
package common;

import android.app.Activity;

import com.sellavo.pythonpoint.ActivityBook.BookActivity;
import com.sellavo.pythonpoint.ActivityProject.ProjectActivity;

import adcore.AdLoadError;
import adcore.FullScreenCallback;
import rewarded.RewardedAd;

/**
 * The full-screen callback of a shown ad. Rewarded kinds 2 (books) and 6 (projects): the used ad
 * is cleared, unless a newer one has loaded since, and one is loaded if the reward, which loads
 * the next, never came. Interstitial kinds (0, 1, 3, 4, 5, 7): the screen finishes once the ad is
 * gone.
 */
public final class ActivityTask extends FullScreenCallback {
    public final Activity activity;
    public final int kind;
    /** The rewarded ad this callback is set on: the activity's ad when it is shown. */
    public final RewardedAd shownAd;

    public ActivityTask(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
        // Captured now, so this callback must be built while the ad about to be shown is still in
        // the activity's field. For interstitial kinds it stays null.
        shownAd = kind == 2 ? ((BookActivity) activity).rewardedAd
                : kind == 6 ? ((ProjectActivity) activity).rewardedAd : null;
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
            case 2: {
                BookActivity book = (BookActivity) activity;
                // This identity check keeps a newer ad. Example: ad A is shown, ad B loads before
                // A closes, and the field now holds B, so nothing is cleared or reloaded.
                if (book.rewardedAd == shownAd) {
                    book.rewardedAd = null;
                    if (book.adReady) {
                        book.loadRewardedAd();
                    }
                }
                break;
            }
            case 6: {
                ProjectActivity project = (ProjectActivity) activity;
                if (project.rewardedAd == shownAd) {
                    project.rewardedAd = null;
                    if (project.adLoaded) {
                        project.loadRewardedAd();
                    }
                }
                break;
            }
            default:
                activity.finish();
                break;
        }
    }
}
