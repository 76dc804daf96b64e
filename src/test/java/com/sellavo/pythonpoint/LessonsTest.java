/*
 * Walks the lesson lists, their detail pages, and the compiler and interview screens. It checks
 * what each page loads and how its banner and interstitial behave when the screen is left. tapItem
 * is the shared path: it checks the list data against the asset pages, lays out the list, clicks
 * the row at the chosen index and returns the intent it started. Each test then builds the details
 * activity from that intent. Leaving waits for a held interstitial before finishing and finishes
 * at once when none is held.
 */
package com.sellavo.pythonpoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.sellavo.pythonpoint.ActivityAdvance.AdvanceActivity;
import com.sellavo.pythonpoint.ActivityAdvance.AdvanceDetailsActivity;
import com.sellavo.pythonpoint.ActivityBasic.BasicActivity;
import com.sellavo.pythonpoint.ActivityBasic.BasicDetailsActivity;
import com.sellavo.pythonpoint.ActivityCompiler.CompilerActivity;
import com.sellavo.pythonpoint.ActivityInterview.InterviewActivity;
import com.sellavo.pythonpoint.ActivityPrograme.ProgrameActivity;
import com.sellavo.pythonpoint.ActivityPrograme.ProgrameDetailsActivity;

import java.io.InputStream;
import java.util.List;

import adcore.AdLoadError;
import common.InterstitialCallback;
import model.LessonItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LessonsTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Checks the list's order and pages, taps its item at index and returns the details intent. */
    private static Intent tapItem(Activity list, RecyclerView recyclerView, List<LessonItem> items, int count,
            String firstName, String folder, int index, Class<?> details) throws Exception {
        assertEquals(count, items.size());
        // For example, the first basic item's name begins with a space, then "1.".
        assertEquals(firstName, items.get(0).name);
        for (LessonItem item : items) {
            // Each item's page is folder/title.html. open throws if it is missing, and
            // try-with-resources closes the stream.
            try (InputStream page = list.getAssets().open(folder + "/" + item.title + ".html")) {
                // The page must contain the name without its numbering. The substring starts two
                // characters after the first dot, so " 1. Python Tutorial introduction" (dot at
                // index 2) gives "Python Tutorial introduction".
                assertTrue(new String(page.readAllBytes()).contains(item.name.substring(item.name.indexOf('.') + 2)));
            }
        }
        recyclerView.scrollToPosition(index);
        // A RecyclerView binds no rows until it is measured and laid out. Exact 1080 by 1920 specs
        // after the scroll bind the target row; otherwise findViewHolderForAdapterPosition would
        // return null.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 1920);
        View row = recyclerView.findViewHolderForAdapterPosition(index).itemView;
        // The row view itself is a TextView showing the item's name.
        assertEquals(items.get(index).name, ((TextView) row).getText().toString());
        row.performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(details.getName(), intent.getComponent().getClassName());
        // The details screen is told which lesson to open through the Name and Title extras.
        assertEquals(items.get(index).name, intent.getStringExtra("Name"));
        assertEquals(items.get(index).title, intent.getStringExtra("Title"));
        return intent;
    }

    private static String loadedUrl(WebView webView) {
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void basicLessonOpensItsPageAndBackShowsTheHeldInterstitial() throws Exception {
        BasicActivity list = Robolectric.buildActivity(BasicActivity.class).setup().get();
        // Index 24 is the last of 25 basic lessons; its title maps to page p25 in the Basic
        // folder.
        Intent intent = tapItem(list, list.recyclerView, list.lessons, 25, " 1. Python Tutorial introduction",
                "Basic", 24, BasicDetailsActivity.class);

        BasicDetailsActivity details = Robolectric.buildActivity(BasicDetailsActivity.class, intent).setup().get();
        assertEquals(" 25. Python String", details.getSupportActionBar().getTitle());
        assertEquals("file:///android_asset/Basic/p25.html", loadedUrl(details.webView));
        // Global layout is dispatched twice, and the banner must still be loaded with the test
        // ad's text afterwards.
        details.adContainer.getViewTreeObserver().dispatchOnGlobalLayout();
        details.adContainer.getViewTreeObserver().dispatchOnGlobalLayout();
        assertTrue(details.adLoaded);
        assertEquals("Test Ad", details.adView.getText().toString());
        assertNotNull(details.adHelper);

        // Back with a held interstitial does not finish at once. The finish only comes after
        // idle() lets the ad's posted work run.
        details.onBackPressed();
        assertFalse(details.isFinishing());
        idle();
        assertTrue(details.isFinishing());
    }

    @Test
    public void advancedLessonOpensItsPageAndUpWithoutAnInterstitialFinishes() throws Exception {
        AdvanceActivity list = Robolectric.buildActivity(AdvanceActivity.class).setup().get();
        // Index 1 is the second advanced lesson, whose page is a2 in the Advance folder.
        Intent intent = tapItem(list, list.recyclerView, list.lessons, 15, " 1. String Function and Method",
                "Advance", 1, AdvanceDetailsActivity.class);

        AdvanceDetailsActivity details = Robolectric.buildActivity(AdvanceDetailsActivity.class, intent).setup().get();
        assertEquals(" 2. Python List", details.getSupportActionBar().getTitle());
        assertEquals("file:///android_asset/Advance/a2.html", loadedUrl(details.webView));
        assertEquals("Test Ad", details.adView.getText().toString());
        assertNotNull(details.adHelper);

        // A failed interstitial load clears the held ad, and Up then finishes at once.
        new InterstitialCallback(details, 0).onAdFailed(new AdLoadError(3, "No fill"));
        assertNull(details.adHelper);
        shadowOf(details).clickMenuItem(android.R.id.home);
        assertTrue(details.isFinishing());
    }

    @Test
    public void programOpensItsPageAndUpShowsTheHeldInterstitial() throws Exception {
        ProgrameActivity list = Robolectric.buildActivity(ProgrameActivity.class).setup().get();
        // Index 35 is the last of 36 programs; its page is 36.html, and its name appears in
        // nameText, not the action bar.
        Intent intent = tapItem(list, list.recyclerView, list.lessons, 36, " 1. Hello, world!", "Programe", 35,
                ProgrameDetailsActivity.class);

        ProgrameDetailsActivity details = Robolectric.buildActivity(ProgrameDetailsActivity.class, intent).setup().get();
        assertEquals(" 36. Program to Display Calendar", details.nameText.getText().toString());
        assertEquals("file:///android_asset/Programe/36.html", loadedUrl(details.webView));
        assertEquals("Test Ad", details.adView.getText().toString());
        assertNotNull(details.interstitialAd);

        // Up on a screen that holds an interstitial finishes only after idle() runs the ad's
        // posted work.
        shadowOf(details).clickMenuItem(android.R.id.home);
        idle();
        assertTrue(details.isFinishing());
    }

    @Test
    public void compilerLoadsItsPageWithJavaScriptAndKeepsLinksInTheWebView() {
        CompilerActivity compiler = Robolectric.buildActivity(CompilerActivity.class).setup().get();
        // The compiler page is remote, loaded with JavaScript enabled.
        assertTrue(compiler.webView.getSettings().getJavaScriptEnabled());
        assertEquals("https://rextester.com/l/python3_online_compiler", loadedUrl(compiler.webView));
        assertEquals("Test Ad", compiler.adView.getText().toString());

        // shouldOverrideUrlLoading returns true and then loads the URL into the same WebView, so
        // links open inside the screen and are not handed to another app.
        assertTrue(shadowOf(compiler.webView).getWebViewClient()
                .shouldOverrideUrlLoading(compiler.webView, "https://rextester.com/l/python3_online_compiler?run"));
        assertEquals("https://rextester.com/l/python3_online_compiler?run", loadedUrl(compiler.webView));

        assertNotNull(compiler.interstitialHelper);
        compiler.onBackPressed();
        idle();
        assertTrue(compiler.isFinishing());
    }

    @Test
    public void interviewLoadsItsAssetPageAndItsBannerOnce() throws Exception {
        InterviewActivity interview = Robolectric.buildActivity(InterviewActivity.class).setup().get();
        // The interview screen loads an asset page from the Basic folder; opening that asset
        // afterwards confirms it exists, since open throws otherwise.
        assertEquals("file:///android_asset/Basic/interview.html", loadedUrl(interview.webView));
        interview.getAssets().open("Basic/interview.html").close();
        // A single global layout pass is enough to load the banner here.
        interview.adContainer.getViewTreeObserver().dispatchOnGlobalLayout();
        assertTrue(interview.adLoaded);
        assertEquals("Test Ad", interview.adView.getText().toString());

        assertNotNull(interview.interstitialAd);
        // With an interstitial held, Back finishes only once idle() has run.
        interview.onBackPressed();
        idle();
        assertTrue(interview.isFinishing());
    }
}
