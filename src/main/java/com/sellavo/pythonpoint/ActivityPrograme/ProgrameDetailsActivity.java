package com.sellavo.pythonpoint.ActivityPrograme;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.sellavo.pythonpoint.R;
import com.google.android.gms.ads.AdView;

import e.k_2;

import common.ActivityTask;
import common.InterstitialCallback;

import i5.a_2;

import y4.e_2;

import ads.dispatch.d_2;

/**
 * Shows one program: its name goes in a TextView, and its page is loaded from assets by title.
 */
public class ProgrameDetailsActivity extends k_2 {
    public AdView adView;
    public a_2 interstitialAd;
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
        w(toolbar);
        t().J(true);

        // Initialize AdRequest
        e_2 adRequest = new e_2(new d_2(17));

        // Load banner ad
        this.adView.a(adRequest);

        // Load interstitial ad
        String adUnit = getString(R.string.Interstitial3);
        a_2.a(this, adUnit, adRequest,
                new InterstitialCallback(this, 4));

        // The keys "Name" and "Title" must match those put in the launching intent's extras.
        String name = extras.getString("Name");
        // Set name text
        this.nameText.setText(name);

        String title = extras.getString("Title");

        // Load web content
        String filePath = "file:///android_asset/Programe/" + title + ".html";

        this.webView.loadUrl(filePath);
    }

    /**
     * Every menu item exits through this path. The ActivityTask code here is 5.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (this.interstitialAd != null) {
            this.interstitialAd.c(this);
            this.interstitialAd.b(new ActivityTask(this, 5));
        } else {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onBackPressed() {
        if (this.interstitialAd != null) {
            this.interstitialAd.c(this);
            this.interstitialAd.b(new ActivityTask(this, 5));
        } else {
            // Reached only when interstitialAd is null.
            super.onBackPressed();
        }
    }
}
