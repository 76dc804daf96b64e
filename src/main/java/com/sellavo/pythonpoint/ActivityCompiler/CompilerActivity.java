package com.sellavo.pythonpoint.ActivityCompiler;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.sellavo.pythonpoint.R;
import com.google.android.gms.ads.AdView;

import e.k_2;

import common.ActivityTask;
import common.InterstitialCallback;

import web.WebPageClient;
import i5.a_2;

import y4.e_2;

import ads.dispatch.d_2;

/**
 * Shows an online compiler page in a WebView, with a banner and an interstitial loaded on entry.
 */
public class CompilerActivity extends k_2 {
    public WebView webView;
    public AdView adView;
    public a_2 interstitialHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_compiler);
        adView = findViewById(R.id.Compiler_adView);
        webView = findViewById(R.id.Compiler_Web);
        Toolbar toolbar = findViewById(R.id.toolbarCompiler);
        w(toolbar);
        t().J(true);

        // One request object is used for both the banner and the interstitial load.
        e_2 adRequest = new e_2(new d_2(17));
        adView.a(adRequest);

        String adUnit = getString(R.string.Interstitial4);
        a_2.a(this, adUnit, adRequest,
                new InterstitialCallback(this, 2));

        // JavaScript is switched on before loadUrl, so the first load already runs with it.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("https://rextester.com/l/python3_online_compiler");
        // The client receives the same URL that was loaded above, so change both strings together.
        webView.setWebViewClient(new WebPageClient("https://rextester.com/l/python3_online_compiler", 0));
    }

    /**
     * Every menu item, not only Up, takes this exit path. The ActivityTask code here is 3.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (this.interstitialHelper != null) {
            this.interstitialHelper.c(this);
            this.interstitialHelper.b(new ActivityTask(this, 3));
        } else {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onBackPressed() {
        if (this.interstitialHelper != null) {
            this.interstitialHelper.c(this);
            this.interstitialHelper.b(new ActivityTask(this, 3));
        } else {
            // Reached only when interstitialHelper is null.
            super.onBackPressed();
        }
    }
}
