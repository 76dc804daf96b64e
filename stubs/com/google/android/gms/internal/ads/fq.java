package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;

import adcore.FullScreenAd;
import request.AdRequest;
import rewarded.RewardedLoadCallback;
import rewards.RewardListener;

/**
 * Stand-in for the ads SDK (not served): a rewarded test ad. {@code a} loads one, {@code b} shows
 * it, {@code c.q} is its full-screen callback.
 */
public final class fq extends FullScreenAd {
    public static void a(Context context, String adUnitId, AdRequest request, RewardedLoadCallback callback) {
        callback.answer(new fq());
    }

    public void b(Activity activity, RewardListener listener) {
        present(listener);
    }
}
