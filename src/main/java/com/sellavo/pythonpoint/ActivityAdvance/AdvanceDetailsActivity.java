/*
 * Shows one advanced lesson as a local HTML page in a WebView and loads a banner ad and an
 * interstitial ad. When the user leaves through back or any menu item, it shows the interstitial
 * if a helper is present and otherwise closes. The lesson name and page come from the Name and
 * Title intent extras.
 */
package com.sellavo.pythonpoint.ActivityAdvance;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

import com.sellavo.pythonpoint.R;
import com.google.android.gms.ads.AdView;

import base.ActivityHost;

import common.ActivityTask;
import common.InterstitialCallback;

import interstitial.InterstitialAdHelper;

import request.AdRequest;

import ads.dispatch.MultiHandler;

public class AdvanceDetailsActivity extends ActivityHost {
    public WebView webView;
    public AdView adView;
    public InterstitialAdHelper adHelper;

    @Override
    public final void onBackPressed() {
        // With a helper present, the interstitial is shown and a full-screen callback attached
        // instead of leaving; without one, default back handling runs.
        if (adHelper != null) {
            adHelper.show(this);
            adHelper.setFullScreenCallback(new ActivityTask(this, 0));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advance_details);
        adView = findViewById(R.id.Advance_adView);
        webView = findViewById(R.id.Advance_Web);
        // getExtras returns null when the intent has no extras, and the getString calls below
        // would then throw.
        Bundle extras = getIntent().getExtras();
        setToolbar(findViewById(R.id.toolbarAdvance));
        actionBar().setHomeEnabled(true);
        actionBar().setActionBarTitle(extras.getString("Name"));

        MultiHandler handler = new MultiHandler(17);
        // The same request serves both the banner and the interstitial load.
        AdRequest adRequest = new AdRequest(handler);
        adView.loadAd(adRequest);

        InterstitialAdHelper.load(this, getString(R.string.Interstitial2), adRequest, new InterstitialCallback(this, 0));

        String url = "file:///android_asset/Advance/" + extras.getString("Title") + ".html";
        webView.loadUrl(url);
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (adHelper != null) {
            adHelper.show(this);
            adHelper.setFullScreenCallback(new ActivityTask(this,0));
        } else {
            // Every menu item, not only home, ends the activity here when no helper is present.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
