/*
 * Keeps at most one loaded app-open ad, with two flags that prevent overlapping loads and shows.
 * When a shown ad goes away, the slot is emptied and the next load starts at once, so every show
 * is followed by a preload.
 */
package openad;

import android.app.Activity;
import android.content.Context;

import adcore.AdLoadCallback;
import adcore.AdLoadError;
import adcore.FullScreenCallback;
import ads.dispatch.MultiHandler;
import appopen.AppOpenAd;
import callbacks.CompletionListener;
import request.AdRequest;

/**
 * Loads the app-open ad and shows it when the app comes to the front.
 */
public final class AppOpenAdManager {
    /** The ad SDK's public test unit for app-open ads. */
    private static final String AD_UNIT_ID = "ca-app-pub-3940256099942544/9257395921";

    public AppOpenAd appOpenAd;
    public boolean isLoadingAd = false;
    public boolean isShowingAd = false;

    public void loadAd(Context context) {
        // Returns early while a load is pending or an ad is held, so repeated calls never start
        // parallel loads.
        if (isLoadingAd || appOpenAd != null) {
            return;
        }
        isLoadingAd = true;
        AppOpenAd.load(context, AD_UNIT_ID, new AdRequest(new MultiHandler(17)), new AdLoadCallback<AppOpenAd>() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
                isLoadingAd = false;
            }

            @Override
            public void onAdFailed(AdLoadError error) {
                // The slot stays null, so the next showAdIfAvailable tells its listener at once
                // and retries the load.
                isLoadingAd = false;
            }
        });
    }

    /**
     * Shows the loaded ad and tells the listener once it is gone. With no ad loaded, the listener
     * is told at once and an ad is loaded for the next time.
     */
    public void showAdIfAvailable(Activity activity, CompletionListener listener) {
        // While an ad is showing, this call returns without ever calling the listener.
        if (isShowingAd) {
            return;
        }
        if (appOpenAd == null) {
            listener.onComplete();
            loadAd(activity);
            return;
        }
        isShowingAd = true;
        appOpenAd.show(activity, new FullScreenCallback() {
            @Override
            public void onAdDismissed() {
                adGone();
            }

            @Override
            public void onAdFailedToShow(AdLoadError error) {
                adGone();
            }

            private void adGone() {
                // The slot is cleared before loadAd, which would otherwise return early because an
                // ad is still held.
                appOpenAd = null;
                isShowingAd = false;
                listener.onComplete();
                loadAd(activity);
            }
        });
    }
}
