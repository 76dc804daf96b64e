/*
 * Shows one example program. A "Name" extra from the launching intent fills a text view, and a
 * "Title" extra selects which bundled HTML asset the web view loads. A banner and an interstitial
 * are requested with one shared request. Back and toolbar items go through the interstitial when
 * interstitialAd is set, attaching a callback built with this activity and 5, and otherwise finish
 * or use the default back handling.
 */
package com.sellavo.pythonpoint.ActivityPrograme;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.sellavo.pythonpoint.R;
import com.google.android.gms.ads.AdView;

import base.ActivityHost;

import common.ActivityTask;
import common.InterstitialCallback;

import interstitial.InterstitialAdHelper;

import request.AdRequest;

import ads.dispatch.MultiHandler;

public class ProgrameDetailsActivity extends ActivityHost {
    public AdView adView;
    public InterstitialAdHelper interstitialAd;
    public TextView nameText;
    public WebView webView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_programe_details);

        // Initialize UI elements
        this.adView = findViewById(R.id.Programe_adView);
        this.nameText = findViewById(R.id.Programe_Text);
        this.webView = findViewById(R.id.Programe_Web);

        // Get data from intent
        Bundle extras = getIntent().getExtras();

        // Initialize toolbar
        Toolbar toolbar = findViewById(R.id.toolbarPrograme);
        setToolbar(toolbar);
        actionBar().setHomeEnabled(true);

        // Initialize AdRequest
        AdRequest adRequest = new AdRequest(new MultiHandler(17));

        // Load banner ad
        this.adView.loadAd(adRequest);

        // Load interstitial ad
        String adUnit = getString(R.string.Interstitial3);
        // The interstitial result goes to a callback built with this activity and 4;
        // interstitialAd itself is not assigned in this class.
        InterstitialAdHelper.load(this, adUnit, adRequest,
                new InterstitialCallback(this, 4));

        // A missing "Name" key gives null, which setText shows as empty text.
        String name = extras.getString("Name");
        // Set name text
        this.nameText.setText(name);

        String title = extras.getString("Title");

        // Load web content
        String filePath = "file:///android_asset/Programe/" + title + ".html";

        this.webView.loadUrl(filePath);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Any selected item takes this path, not just home; super still runs and its result is
        // returned.
        if (this.interstitialAd != null) {
            this.interstitialAd.show(this);
            this.interstitialAd.setFullScreenCallback(new ActivityTask(this, 5));
        } else {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onBackPressed() {
        if (this.interstitialAd != null) {
            this.interstitialAd.show(this);
            this.interstitialAd.setFullScreenCallback(new ActivityTask(this, 5));
        } else {
            super.onBackPressed();
        }
    }
}
