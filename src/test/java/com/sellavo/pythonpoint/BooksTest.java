/*
 * Exercises BookActivity's rewarded-ad unlock, its downloads, a refused storage permission and its
 * offline dialog, using Robolectric shadows for connectivity, DownloadManager, dialogs and toasts.
 * The helpers share the test's application. setOnline toggles the shadow network, downloads reads
 * the queued DownloadManager requests, and download taps the Download button of an open book
 * dialog. An unlock is stored in the activity's preferences under a per-book key. That key decides
 * whether a book's dialog offers button1, which starts the ad, or button3, which downloads.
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

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.karumi.dexter.DexterActivity;
import com.sellavo.pythonpoint.ActivityBook.BookActivity;

import common.ActivityTask;

import rewarded.RewardedAd;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BooksTest {
    private static final String READ = Manifest.permission.READ_EXTERNAL_STORAGE;
    private static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    /**
     * Robolectric gives each test a new application, so shadow service state such as queued
     * downloads and network status starts fresh in every test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void setOnline(boolean online) {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(online);
    }

    private ShadowDownloadManager downloads() {
        return shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
    }

    /**
     * Glide keeps its request on the view under this tag id, so a non-null tag means a cover load
     * was started for the image, whether or not it finished.
     */
    private static boolean coverRequested(ImageView image) {
        return image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) != null;
    }

    /** Taps Download of the open dialog. */
    private static void download(BookActivity activity, Dialog dialog) {
        // Callers only use this on an unlocked book: there the ad button1 is hidden and the
        // Download button3 is shown.
        assertEquals(View.GONE, activity.button1.getVisibility());
        assertEquals(View.VISIBLE, activity.button3.getVisibility());
        activity.button3.performClick();
        assertFalse(dialog.isShowing());
        // Idling runs the work posted by the click, so callers can count download requests or
        // inspect the permission request afterwards.
        idle();
    }

    @Test
    public void rewardedAdUnlocksBooksAndTheirDownloadIsEnqueued() {
        // Both storage permissions are granted up front, so Download can go straight to
        // DownloadManager without the permission screen.
        shadowOf(app).grantPermissions(READ, WRITE);
        BookActivity activity = Robolectric.buildActivity(BookActivity.class).setup().get();
        assertTrue(coverRequested(activity.imageBook1));
        assertTrue(coverRequested(activity.imageBook6));
        // adReady must be true right after setup, so the rewarded ad was loaded while the activity
        // started.
        assertTrue(activity.adReady);

        // Book 1, with the ad loaded before the tap: the wait dialog, then the ad after a second.
        activity.cardBook1.performClick();
        assertTrue(activity.dialog1.isShowing());
        // Opening the dialog must also start a cover load for imageBook7.
        assertTrue(coverRequested(activity.imageBook7));
        activity.button1.performClick();
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        // With the ad ready before the tap, the wait dialog stays up for one simulated second.
        // Idling for that second closes it, and the idle() after it runs the ad and its reward.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(wait.isShowing());
        idle();
        // The reward writes book_name_1 under key "one"; that key is what later makes dialog1 show
        // Download.
        assertEquals("book_name_1", activity.preferences.getString("one", null));
        download(activity, activity.dialog1);
        // Exactly one request is queued, for book 1's file, titled with the book_name1 string
        // resource.
        assertEquals(1, downloads().getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads().getRequest(0));
        assertEquals("https://books.example/files/book1.pdf", request.getUri().toString());
        assertEquals(activity.getString(R.string.book_name1), request.getTitle().toString());

        // Book 6, with the ad loaded after the tap: the wait dialog closes and the ad shows.
        activity.loadRewardedAd();
        activity.cardBook6.performClick();
        activity.button1.performClick();
        assertEquals(6, activity.counter);
        assertTrue(activity.progressDialog.isShowing());
        idle();
        assertFalse(activity.progressDialog.isShowing());
        assertEquals("book_name_6", activity.preferences.getString("six", null));
        // Only book 6's key is written; "five" stays unset, so a reward unlocks just the book that
        // was tapped.
        assertNull(activity.preferences.getString("five", null));
        download(activity, activity.dialog6);
        assertEquals(2, downloads().getRequestCount());
        assertEquals("https://books.example/files/book6.pdf", shadowOf(downloads().getRequest(1)).getUri().toString());
    }

    @Test
    public void rewardedAdClosedEarlyOrAfterTheNextLoadLeavesAnAdToShow() {
        BookActivity activity = Robolectric.buildActivity(BookActivity.class).setup().get();
        // Closed before its reward, which loads the next ad: one is loaded now.
        RewardedAd skipped = activity.rewardedAd;
        // Index 2 ties the task to a book. Dismissing it before any reward must start a new load,
        // which idle() completes, so a different ad is held afterwards.
        new ActivityTask(activity, 2).onAdDismissed();
        idle();
        assertNotNull(activity.rewardedAd);
        assertNotSame(skipped, activity.rewardedAd);
        assertTrue(activity.adReady);

        // Closed after the reward's next ad has loaded: that ad stays.
        ActivityTask closing = new ActivityTask(activity, 2);
        activity.loadRewardedAd();
        idle();
        RewardedAd next = activity.rewardedAd;
        closing.onAdDismissed();
        idle();
        assertSame(next, activity.rewardedAd);
        assertTrue(activity.adReady);
    }

    @Test
    public void unlockedBookWithoutStoragePermissionDownloadsNothing() {
        // No permissions are granted here, so storage access is missing when Download is tapped.
        BookActivity activity = Robolectric.buildActivity(BookActivity.class).setup().get();
        // Writing the key directly marks book 3 as unlocked without an ad, so its dialog opens on
        // Download.
        activity.preferences.edit().putString("three", "book_name_3").apply();
        activity.cardBook3.performClick();
        download(activity, activity.dialog3);
        // Without storage permission, Download starts Dexter's permission activity. The test
        // builds that activity from the captured intent and answers its request itself.
        Intent ask = shadowOf(activity).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), ask.getComponent().getClassName());
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, ask).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(dexter).getLastRequestedPermission();
        // Both requested storage permissions are denied. The result must queue no download and
        // show the permission_denied toast.
        dexter.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        idle();
        assertEquals(0, downloads().getRequestCount());
        assertEquals(activity.getString(R.string.permission_denied), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineDialogLoadsTheCoversOnceOnlineAndCancelClosesTheScreen() {
        // With the default network inactive, setup shows the offline dialog and requests no
        // covers.
        setOnline(false);
        BookActivity activity = Robolectric.buildActivity(BookActivity.class).setup().get();
        assertFalse(coverRequested(activity.imageBook1));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Retry while still offline leaves the dialog up. After going online, the second Retry
        // closes it and starts the cover loads.
        dialog.findViewById(R.id.dialog_button_retry).performClick();
        assertTrue(dialog.isShowing());
        setOnline(true);
        dialog.findViewById(R.id.dialog_button_retry).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(coverRequested(activity.imageBook1));

        setOnline(false);
        activity = Robolectric.buildActivity(BookActivity.class).setup().get();
        dialog = ShadowDialog.getLatestDialog();
        // Cancel on the offline dialog must finish the whole activity, not only dismiss the
        // dialog.
        dialog.findViewById(R.id.dialog_button_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }
}
