/*
 * Checks that SplashActivity opens MainActivity and finishes when its countdown ends with no
 * app-open ad held, and that a new ad load starts then. The held ad is cleared right after setup,
 * before the countdown runs out.
 */
package com.sellavo.pythonpoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.startup.InitializationProvider;

import com.sellavo.pythonpoint.OpenAd.MyApplication;

import java.time.Duration;

import openad.AppOpenAdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchWithoutAdTest {

    @Test
    public void launcherOpensHomeAtOnceWhenNoAppOpenAdIsLoaded() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        SplashActivity launcher = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppOpenAdManager ads = app.appOpenAdManager;
        // As if the app-open ad's load had failed.
        ads.appOpenAd = null;

        // Four simulated seconds outlast the countdown, so the no-ad path has run by the checks
        // below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launcher.isFinishing());
        // A non-null ad after the countdown, though it was cleared before, means that path also
        // requested a new ad.
        assertNotNull(ads.appOpenAd);
    }
}
