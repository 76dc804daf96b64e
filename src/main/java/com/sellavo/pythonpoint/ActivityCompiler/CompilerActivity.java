/*
 * Hosts a web view on a remote online Python compiler page under a toolbar, with a banner ad and
 * an interstitial ad requested in onCreate. Leaving the screen, by a toolbar item or by the back
 * key, goes through the interstitial when interstitialHelper is set and attaches a callback built
 * with this activity and 3. With no interstitial, a toolbar item finishes the activity and back
 * uses the default handling.
 */
package com.sellavo.pythonpoint.ActivityCompiler;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.sellavo.pythonpoint.R;
import com.google.android.gms.ads.AdView;

import base.ActivityHost;

import common.ActivityTask;
import common.InterstitialCallback;

import web.WebPageClient;
import interstitial.InterstitialAdHelper;

import request.AdRequest;

import ads.dispatch.MultiHandler;

public class CompilerActivity extends ActivityHost {
    public WebView webView;
    public AdView adView;
    /**
     * Not assigned in this class; the interstitial load result goes to a callback built with this
     * activity and 2.
     */
    public InterstitialAdHelper interstitialHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_compiler);
        adView = findViewById(R.id.Compiler_adView);
        webView = findViewById(R.id.Compiler_Web);
        Toolbar toolbar = findViewById(R.id.toolbarCompiler);
        setToolbar(toolbar);
        actionBar().setHomeEnabled(true);

        // The one request object serves both the banner load and the interstitial load.
        AdRequest adRequest = new AdRequest(new MultiHandler(17));
        adView.loadAd(adRequest);

        String adUnit = getString(R.string.Interstitial4);
        InterstitialAdHelper.load(this, adUnit, adRequest,
                new InterstitialCallback(this, 2));

        // JavaScript is on for the remote page, and the client, set after loadUrl, receives the
        // same address and mode 0.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("https://rextester.com/l/python3_online_compiler");
        webView.setWebViewClient(new WebPageClient("https://rextester.com/l/python3_online_compiler", 0));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Any selected item takes this path, not just home; super still runs afterward and its
        // result is returned.
        if (this.interstitialHelper != null) {
            this.interstitialHelper.show(this);
            this.interstitialHelper.setFullScreenCallback(new ActivityTask(this, 3));
        } else {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onBackPressed() {
        if (this.interstitialHelper != null) {
            this.interstitialHelper.show(this);
            this.interstitialHelper.setFullScreenCallback(new ActivityTask(this, 3));
        } else {
            super.onBackPressed();
        }
    }
}
