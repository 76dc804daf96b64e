/*
 * Launches the app the way the platform does and follows it from the launcher activity to the home
 * screen. The launcher is resolved from the package manager, so the test follows whatever activity
 * the manifest marks as launcher. It expects an app-open ad loaded right after setup, and a
 * different ad held four simulated seconds later. Then MainActivity must be started with its seven
 * cards.
 */
package com.sellavo.pythonpoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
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

/**
 * Starts the app as Android would (the start-up provider, the launcher activity, its countdown)
 * and prints what the home screen shows, once the app-open ad shown at the countdown's end is gone: {@code mvn -q test -Dtest=LaunchTest}.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherReachesHomeScreenWithSevenCards() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Startup initializers must run before the launcher is built, as they would at process
        // start.
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class name from the manifest entry is loaded by reflection and narrowed to Activity,
        // so buildActivity gets the resolved launcher together with its launch intent.
        ActivityInfo launcher = app.getPackageManager().getActivityInfo(launch.getComponent(), 0);
        Robolectric.buildActivity(Class.forName(launcher.name).asSubclass(android.app.Activity.class), launch).setup();
        // The app came to the front with no app-open ad: one is loaded for the countdown's end.
        AppOpenAdManager ads = ((MyApplication) app).appOpenAdManager;
        AppOpenAd loaded = ads.appOpenAd;
        assertNotNull(loaded);

        // Four simulated seconds cover the countdown and the ad shown at its end. A different ad
        // held afterwards shows that a new one was loaded after the first was used.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNotSame(loaded, ads.appOpenAd);

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The card list is taken as the parent of the basic_tutorial card. The loop's casts rely
        // on every child being a CardView whose first child is its label TextView.
        ViewGroup cards = (ViewGroup) ((ViewGroup) home.findViewById(R.id.basic_tutorial).getParent());
        assertEquals(7, cards.getChildCount());
        System.out.println(home.getSupportActionBar().getTitle());
        for (int i = 0; i < cards.getChildCount(); i++) {
            CardView card = (CardView) cards.getChildAt(i);
            System.out.println("  [" + ((TextView) card.getChildAt(0)).getText() + "]");
        }
    }
}
