/*
 * Shows a bundled HTML asset page in a web view under a toolbar. Unlike the compiler and
 * program-detail screens, it creates the banner AdView in code and adds it to a frame container.
 * It then registers a global layout listener, built with this activity and 5, on that container.
 * adRequest and adLoaded are kept as fields that such objects can reach. Back and toolbar items go
 * through the interstitial when interstitialAd is set, and otherwise finish or fall back to the
 * default back handling.
 */
package com.sellavo.pythonpoint.ActivityInterview;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import com.sellavo.pythonpoint.R;
import com.google.android.gms.ads.AdView;

import base.ActivityHost;

import common.ActivityTask;
import common.InterstitialCallback;

import listener.LayoutListener;
import web.WebPageClient;
import interstitial.InterstitialAdHelper;

import request.AdRequest;

import ads.dispatch.MultiHandler;

public class InterviewActivity extends ActivityHost {
    public FrameLayout adContainer;
    public WebView webView;

    public AdView adView;
    public InterstitialAdHelper interstitialAd;
    public AdRequest adRequest;
    /**
     * Starts false, and nothing in this class changes it.
     */
    public boolean adLoaded = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_interview);
        adContainer = findViewById(R.id.Interview_adView);
        webView = findViewById(R.id.Interview_Web);
        Toolbar toolbar = findViewById(R.id.toolbarInterview);
        setToolbar(toolbar);
        actionBar().setHomeEnabled(true);

        // Kept as a field instead of a local because the layout listener, given this activity, can
        // reach it along with adView.
        this.adRequest = new AdRequest(new MultiHandler(17));
        this.adView = new AdView(this);
        this.adContainer.addView(this.adView);
        // No loadAd call is made in onCreate; the container's layout listener receives this
        // activity after adView and adRequest are set just above.
        this.adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(5, this));

        String adUnit = getString(R.string.Interstitial5);
        // The same request is reused for the interstitial, whose result goes to a callback built
        // with this activity and 3.
        InterstitialAdHelper.load(this, adUnit, adRequest,
                new InterstitialCallback(this, 3));

        // Loads from the app's assets folder. JavaScript is enabled after the load starts, and the
        // client receives the same asset address with mode 1.
        webView.loadUrl("file:///android_asset/Basic/interview.html");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebPageClient("file:///android_asset/Basic/interview.html", 1));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Any selected item takes this path; with no interstitial the activity finishes, and
        // super's result is still returned.
        if (this.interstitialAd != null) {
            this.interstitialAd.show(this);
            this.interstitialAd.setFullScreenCallback(new ActivityTask(this, 4));
        } else {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onBackPressed() {
        if (this.interstitialAd != null) {
            this.interstitialAd.show(this);
            this.interstitialAd.setFullScreenCallback(new ActivityTask(this, 4));
        } else {
            super.onBackPressed();
        }
    }
}
