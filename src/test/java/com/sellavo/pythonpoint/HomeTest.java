/*
 * Checks that every card on MainActivity's home screen starts its own screen, and that the home
 * fragment's consent request leads to ad initialization. The cards and screens arrays are paired
 * by index, so a new card needs its activity class at the same position in screens.
 * getNextStartedActivity pops one recorded start per click, which keeps the pairs in step.
 */
package com.sellavo.pythonpoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sellavo.pythonpoint.ActivityAdvance.AdvanceActivity;
import com.sellavo.pythonpoint.ActivityBasic.BasicActivity;
import com.sellavo.pythonpoint.ActivityBook.BookActivity;
import com.sellavo.pythonpoint.ActivityCompiler.CompilerActivity;
import com.sellavo.pythonpoint.ActivityInterview.InterviewActivity;
import com.sellavo.pythonpoint.ActivityPrograme.ProgrameActivity;
import com.sellavo.pythonpoint.ActivityProject.ProjectActivity;
import com.sellavo.pythonpoint.ui.home.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void cardsOpenTheirScreensAndTheConsentUpdateInitializesAds() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] cards = {R.id.basic_tutorial, R.id.advance_tutorial, R.id.python_programe, R.id.python_compiler,
                R.id.python_interview, R.id.python_project, R.id.python_books};
        Class<?>[] screens = {BasicActivity.class, AdvanceActivity.class, ProgrameActivity.class,
                CompilerActivity.class, InterviewActivity.class, ProjectActivity.class, BookActivity.class};
        for (int i = 0; i < cards.length; i++) {
            home.findViewById(cards[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }

        // The consent update runs on its background executor and answers on the main thread.
        HomeFragment fragment = (HomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_fragment);
        // requested shows that the fragment sent its consent request during setup.
        assertTrue(fragment.consentInformation.requested);
        // The consent answer comes back from a real background thread. The loop sleeps 10 ms and
        // drains the main looper on each pass, and gives up after 500 passes, about five seconds,
        // before the final assert.
        for (int i = 0; i < 500 && !fragment.adsInitialized.get(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(fragment.adsInitialized.get());
    }
}
