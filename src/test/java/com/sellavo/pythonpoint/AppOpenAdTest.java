/*
 * Drives the app's start-up provider and home activity under Robolectric to check the app-open ad
 * held by the application's AppOpenAdManager. After setup an ad must be loaded. The activity then
 * goes to the background for one simulated second and comes back; the held ad must be replaced by
 * a new one, with isShowingAd cleared. Finally it calls showAdIfAvailable twice in a row and
 * expects the second call to be refused while the first ad is still showing.
 */
package com.sellavo.pythonpoint;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.startup.InitializationProvider;

import appopen.AppOpenAd;

import com.sellavo.pythonpoint.OpenAd.MyApplication;

import java.time.Duration;

import openad.AppOpenAdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {

    @Test
    public void appOpenAdShowsWhenTheAppReturnsToTheFront() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // Runs the androidx startup initializers registered under the package's startup authority,
        // as the platform does at process start, before any activity is built.
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        AppOpenAdManager ads = app.appOpenAdManager;
        AppOpenAd loaded = ads.appOpenAd;
        assertNotNull(loaded);

        home.pause().stop();
        // Advancing the main looper by a simulated second runs any delayed work posted while
        // stopped before the activity returns to the front.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        home.restart().start().resume();
        // After draining the queue, the checks below expect the earlier ad to have been shown and
        // closed, and a different ad to be loaded in its place.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ads.isShowingAd);
        assertNotSame(loaded, ads.appOpenAd);
        assertNotNull(ads.appOpenAd);

        // Never a second ad while one is showing: only the first listener is told.
        boolean[] told = {false, false};
        // Each listener sets its own slot in told, so the array records which call reported
        // completion; the second call comes while isShowingAd is still true.
        ads.showAdIfAvailable(home.get(), () -> told[0] = true);
        assertTrue(ads.isShowingAd);
        ads.showAdIfAvailable(home.get(), () -> told[1] = true);
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new boolean[] {true, false}, told);
    }
}
