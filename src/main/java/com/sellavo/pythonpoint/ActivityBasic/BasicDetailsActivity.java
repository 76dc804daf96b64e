/*
 * Shows one basic lesson as a local HTML page, with an interstitial and a banner whose AdView is
 * created in code and placed inside a container view. A global layout listener is registered on
 * that container. When the user leaves through back or any menu item, it shows the interstitial if
 * a helper exists and otherwise closes.
 */
package com.sellavo.pythonpoint.ActivityBasic;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.sellavo.pythonpoint.R;
import com.google.android.gms.ads.AdView;

import base.ActivityHost;

import common.ActivityTask;
import common.InterstitialCallback;

import listener.LayoutListener;

import interstitial.InterstitialAdHelper;

import request.AdRequest;

import ads.dispatch.MultiHandler;

public class BasicDetailsActivity extends ActivityHost {
    public WebView webView;
    public AdView adView;
    public FrameLayout adContainer;
    public InterstitialAdHelper adHelper;
    /**
     * Kept as a field rather than a local, so it stays reachable through this activity after
     * onCreate returns.
     */
    public AdRequest adRequest;
    public boolean adLoaded = false;

    @Override
    public final void onBackPressed() {
        if (adHelper != null) {
            adHelper.show(this);
            adHelper.setFullScreenCallback(new ActivityTask(this, 1));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_details);
        adContainer = findViewById(R.id.Basic_adView);
        webView = findViewById(R.id.Basic_Web);
        Bundle extras = getIntent().getExtras();
        setToolbar(findViewById(R.id.toolbarBasic));
        actionBar().setHomeEnabled(true);
        actionBar().setActionBarTitle(extras.getString("Name"));

        MultiHandler handler = new MultiHandler(17);
        adRequest = new AdRequest(handler);
        // Unlike AdvanceDetailsActivity, the banner is not taken from the layout; it is built here
        // and added to the container.
        adView = new AdView(this);
        adContainer.addView(adView);
        // Registered on the container's view tree, so it runs on layout passes after this method
        // returns, not during it.
        adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(4,this));

        InterstitialAdHelper.load(this, getString(R.string.Interstitial1), adRequest, new InterstitialCallback(this,1));

        String url = "file:///android_asset/Basic/" + extras.getString("Title") + ".html";
        webView.loadUrl(url);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (adHelper != null) {
            adHelper.show(this);
            // Uses the same ActivityTask argument 1 as onBackPressed, so both exits behave alike.
            adHelper.setFullScreenCallback(new ActivityTask(this,1));
        } else {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
