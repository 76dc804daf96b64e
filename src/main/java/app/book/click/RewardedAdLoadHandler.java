/*
 * Receives the result of a rewarded-ad load and stores it on the activity that asked for it. Kind
 * 0 means the host is a BookActivity and any other kind a ProjectActivity, and the host is cast to
 * match. A failed load clears the activity's rewardedAd. A successful load goes through
 * handleAdLoaded, which saves the ad and raises the activity's ready flag. If the activity's
 * waiting dialog is up, it also dismisses that dialog and shows the ad at once with a full-screen
 * callback.
 */
package app.book.click;

import com.sellavo.pythonpoint.ActivityBook.BookActivity;
import com.sellavo.pythonpoint.ActivityProject.ProjectActivity;

import adcore.AdLoadError;
import ads.dispatch.MultiHandler;
import base.ActivityHost;
import base.ActivityRef;
import common.ActivityTask;
import rewarded.RewardedAd;
import rewarded.RewardedLoadCallback;

/**
 * Stores the loaded rewarded ad on its activity: kind 0 serves BookActivity,
 * any other kind ProjectActivity.
 */
public final class RewardedAdLoadHandler extends RewardedLoadCallback {

    /**
     * Cast according to kind in every callback, so a host that does not match its kind throws
     * ClassCastException on the first result.
     */
    public final ActivityHost activity;
    public final int kind;

    public RewardedAdLoadHandler(ActivityHost activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * Only rewardedAd is cleared; the activity's ready flag is left as it was.
     */
    @Override public final void onAdFailed(AdLoadError loadAdError) {
        switch (kind) {
            case 0:
                ((BookActivity) activity).rewardedAd = null;
                break;
            default:
                ((ProjectActivity) activity).rewardedAd = null;
                break;
        }
    }

    /**
     * Both branches call handleAdLoaded, so every kind takes the same path here; kind only matters
     * inside that method.
     */
    @Override public final void onAdLoaded(RewardedAd rewardedAd) {
        switch (kind) {
            default:
                handleAdLoaded(rewardedAd);
                break;
            case 1:
                handleAdLoaded(rewardedAd);
                break;
        }
    }

    public final void handleAdLoaded(RewardedAd rewardedAd) {
        switch (kind) {
            case 0: {
                BookActivity child = (BookActivity) activity;
                child.rewardedAd = rewardedAd;
                // The flag is raised even when the ad passed in is null; the null check below then
                // skips showing it.
                child.adReady = true;
                // Show the ad right away if the user is already waiting for it.
                if (child.dialogShowing) {
                    // The waiting dialog is dismissed before the null check, so it closes even
                    // when there is no ad to show.
                    child.progressDialog.dismiss();
                    if (child.rewardedAd != null) {
                        child.rewardedAd.show(child, new ActivityRef(8, child));
                        child.rewardedAd.setFullScreenCallback(new ActivityTask(child, 2));
                    }
                }
                break;
            }
            default: {
                // Same steps for ProjectActivity, using its adLoaded, loadingDialogWasShowing and
                // loadingDialog fields.
                ProjectActivity child = (ProjectActivity) activity;
                child.rewardedAd = rewardedAd;
                child.adLoaded = true;
                if (child.loadingDialogWasShowing) {
                    child.loadingDialog.dismiss();
                    if (child.rewardedAd != null) {
                        child.rewardedAd.show(child, new MultiHandler(11, child));
                        child.rewardedAd.setFullScreenCallback(new ActivityTask(child, 6));
                    }
                }
                break;
            }
        }
    }
}
