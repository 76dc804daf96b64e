/*
 * Exercises ProjectActivity's rewarded-ad unlock, the project pages opened from it, and its
 * offline dialog. Unlocks are stored in the activity's preferences under a per-project key. A
 * locked project's dialog shows showAdsButton; an unlocked one hides it and shows goButton. The go
 * helper taps Go, builds ProjectDetailsActivity from the started intent and checks that it loads
 * the asset page named by the Title extra. The details screen's interstitial then decides whether
 * Back or Up finishes at once or only after idling.
 */
package com.sellavo.pythonpoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.sellavo.pythonpoint.ActivityProject.ProjectActivity;
import com.sellavo.pythonpoint.ActivityProject.ProjectDetailsActivity;

import java.time.Duration;

import adcore.AdLoadError;
import common.ActivityTask;
import common.InterstitialCallback;
import rewarded.RewardedAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ProjectsTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Static, so it reaches the connectivity service through RuntimeEnvironment, not through a
     * test instance.
     */
    private static void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setDefaultNetworkActive(online);
    }

    /** Taps Go of the open dialog and returns the page it opens. */
    private static ProjectDetailsActivity go(ProjectActivity activity, Dialog dialog, String title) {
        // Go is only reachable once the project is unlocked, which hides the ad button.
        assertEquals(View.GONE, activity.showAdsButton.getVisibility());
        assertEquals(View.VISIBLE, activity.goButton.getVisibility());
        activity.goButton.performClick();
        assertFalse(dialog.isShowing());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(title, intent.getStringExtra("Title"));
        ProjectDetailsActivity details = Robolectric.buildActivity(ProjectDetailsActivity.class, intent).setup().get();
        assertEquals("file:///android_asset/Projects/" + title + ".html", shadowOf(details.webView).getLastLoadedUrl());
        return details;
    }

    @Test
    public void rewardedAdUnlocksProjectsLoadedBeforeAndAfterTheTap() throws Exception {
        ProjectActivity activity = Robolectric.buildActivity(ProjectActivity.class).setup().get();
        // adLoaded must be true right after setup, so a rewarded ad was loaded while the activity
        // started.
        assertTrue(activity.adLoaded);

        // Project 1, with the ad loaded before the tap: the wait dialog, then the ad after a second.
        activity.projectCard1.performClick();
        assertTrue(activity.firstDialog.isShowing());
        activity.showAdsButton.performClick();
        // counter records the number of the tapped project, and the reward uses it to pick the key
        // to write.
        assertEquals(1, activity.counter);
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        // With the ad ready before the tap, the wait dialog closes after one simulated second.
        // idle() then runs the ad and its reward.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(wait.isShowing());
        idle();
        // The reward for project 1 writes a value under projOne.
        assertEquals("alex", activity.preferences.getString("projOne", null));
        ProjectDetailsActivity details = go(activity, activity.firstDialog, "pro1");
        // Opening the asset confirms pro1.html exists, since open throws otherwise.
        activity.getAssets().open("Projects/pro1.html").close();
        assertNotNull(details.interstitialAdHelper);
        // With an interstitial held, Back does not finish until idle() has run.
        details.onBackPressed();
        assertFalse(details.isFinishing());
        idle();
        assertTrue(details.isFinishing());

        // Project 5, with the ad loaded after the tap: the wait dialog closes and the ad shows.
        assertTrue(activity.adLoaded);
        // A new load started just before the tap means the ad is not ready yet. loadingDialog
        // waits for the load, and counter records project 5.
        activity.loadRewardedAd();
        activity.projectCard5.performClick();
        activity.showAdsButton.performClick();
        assertEquals(5, activity.counter);
        assertTrue(activity.loadingDialog.isShowing());
        idle();
        assertFalse(activity.loadingDialog.isShowing());
        assertEquals("app", activity.preferences.getString("projFive", null));
        // projTwo stays unset, so project 5's reward wrote only its own key.
        assertNull(activity.preferences.getString("projTwo", null));
        // Project 5 opens page proj2: page names do not follow the card numbers.
        details = go(activity, activity.fifthDialog, "proj2");
        // After a reported interstitial load failure, Up finishes the details screen at once,
        // without idling.
        new InterstitialCallback(details, 5).onAdFailed(new AdLoadError(3, "No fill"));
        shadowOf(details).clickMenuItem(android.R.id.home);
        assertTrue(details.isFinishing());
    }

    @Test
    public void rewardedAdClosedEarlyOrAfterTheNextLoadLeavesAnAdToShow() {
        ProjectActivity activity = Robolectric.buildActivity(ProjectActivity.class).setup().get();
        // Closed before its reward, which loads the next ad: one is loaded now.
        RewardedAd skipped = activity.rewardedAd;
        // Index 6 ties the task to a project. Dismissing before any reward must start a new load,
        // which idle() completes, leaving a different ad held.
        new ActivityTask(activity, 6).onAdDismissed();
        idle();
        assertNotNull(activity.rewardedAd);
        assertNotSame(skipped, activity.rewardedAd);
        assertTrue(activity.adLoaded);

        // Closed after the reward's next ad has loaded: that ad stays.
        ActivityTask closing = new ActivityTask(activity, 6);
        activity.loadRewardedAd();
        idle();
        RewardedAd next = activity.rewardedAd;
        closing.onAdDismissed();
        idle();
        assertSame(next, activity.rewardedAd);
        assertTrue(activity.adLoaded);
    }

    @Test
    public void unlockedProjectOpensFromGoAndCancelOnlyClosesTheDialog() {
        ProjectActivity activity = Robolectric.buildActivity(ProjectActivity.class).setup().get();
        // Only projTwo is set. Card 3 stays locked and its dialog hides Go, while card 2 opens its
        // page straight from Go.
        activity.preferences.edit().putString("projTwo", "morgan").apply();

        activity.projectCard3.performClick();
        assertEquals(View.GONE, activity.goButton.getVisibility());
        // Cancel only dismisses the dialog; no activity is started.
        activity.cancelButton.performClick();
        assertFalse(activity.thirdDialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.projectCard2.performClick();
        go(activity, activity.secondDialog, "pro2");
    }

    @Test
    public void offlineDialogRetriesUntilOnlineAndCancelClosesTheScreen() {
        setOnline(false);
        // With the network inactive, setup shows the offline dialog.
        ProjectActivity activity = Robolectric.buildActivity(ProjectActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dialog_button_retry).performClick();
        assertTrue(dialog.isShowing());
        setOnline(true);
        dialog.findViewById(R.id.dialog_button_retry).performClick();
        assertFalse(dialog.isShowing());
        // A Retry that succeeds online closes the dialog and keeps the activity running, unlike
        // Cancel below.
        assertFalse(activity.isFinishing());

        setOnline(false);
        activity = Robolectric.buildActivity(ProjectActivity.class).setup().get();
        dialog = ShadowDialog.getLatestDialog();
        // Cancel on the offline dialog finishes the whole activity.
        dialog.findViewById(R.id.dialog_button_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }
}
