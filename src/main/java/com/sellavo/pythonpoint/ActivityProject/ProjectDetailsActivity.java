package com.sellavo.pythonpoint.ActivityProject;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.sellavo.pythonpoint.R;
import com.google.android.gms.ads.AdView;

import base.ActivityHost;

import ads.dispatch.MultiHandler;

import common.InterstitialCallback;
import common.ActivityTask;

import interstitial.InterstitialAdHelper;

import request.AdRequest;

public class ProjectDetailsActivity extends ActivityHost {
    public WebView webView;
    public AdView adView;
    public InterstitialAdHelper interstitialAdHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_details);

        adView = findViewById(R.id.Project_adView);
        webView = findViewById(R.id.Project_Web);

        Toolbar toolbar = findViewById(R.id.toolbarProject);
        setToolbar(toolbar);

        actionBar().setHomeEnabled(true);

        Bundle bundle = getIntent().getExtras();
        // With no extras, nothing is loaded and the WebView stays blank.
        if (bundle != null) {

            String projectTitle = bundle.getString("Title");
            // A missing "Title" key makes getString return null, which concatenates as
            // "null.html".
            String projectUrl = "file:///android_asset/Projects/" + projectTitle + ".html";
            webView.loadUrl(projectUrl);
        }

        MultiHandler multiHandler = new MultiHandler(17);
        AdRequest adRequest = new AdRequest(multiHandler);

        adView.loadAd(adRequest);

        // The same request object serves both the banner and the interstitial load.
        InterstitialAdHelper.load(this, getString(R.string.Interstitial6), adRequest, new InterstitialCallback(this, 5));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item reaches this branch, not only the home button.
        if (interstitialAdHelper != null) {
            interstitialAdHelper.show(this);
            interstitialAdHelper.setFullScreenCallback(new ActivityTask(this, 7));
        } else {
            finish();
        }

        // Super is still called after finish or after showing the ad, and its result is returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onBackPressed() {
        if (interstitialAdHelper != null) {
            interstitialAdHelper.show(this);
            interstitialAdHelper.setFullScreenCallback(new ActivityTask(this, 7));
        }else {
            super.onBackPressed();
        }
    }
}
