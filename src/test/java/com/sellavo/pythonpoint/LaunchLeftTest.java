/*
 * Checks that leaving SplashActivity before its countdown ends opens no screen. The activity is
 * destroyed at once, four simulated seconds are then run on the main looper, and the application
 * must record no activity start.
 */
package com.sellavo.pythonpoint;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchLeftTest {

    @Test
    public void launcherLeftBeforeTheCountdownEndsOpensNoHomeScreen() {
        Robolectric.buildActivity(SplashActivity.class).setup().pause().stop().destroy();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
