/*
 * Defers the banner load until its container has been laid out, then loads it only once per
 * screen. Kind 4 selects the basic lesson, and any other kind the interview page.
 */
package listener;

import android.view.ViewTreeObserver;

import com.sellavo.pythonpoint.ActivityBasic.BasicDetailsActivity;
import com.sellavo.pythonpoint.ActivityInterview.InterviewActivity;

import base.ActivityHost;

/**
 * Loads the banner once its container is first laid out: kind 4 on a basic lesson, 5 on the
 * interview page.
 */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final ActivityHost activity;

    public LayoutListener(int kind, ActivityHost activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        if (kind == 4) {
            BasicDetailsActivity basic = (BasicDetailsActivity) activity;
            // Global layout fires on every layout pass and this listener never unregisters itself,
            // so the adLoaded flag limits the load to the first pass.
            if (!basic.adLoaded) {
                basic.adLoaded = true;
                basic.adView.loadAd(basic.adRequest);
            }
        } else {
            InterviewActivity interview = (InterviewActivity) activity;
            if (!interview.adLoaded) {
                interview.adLoaded = true;
                interview.adView.loadAd(interview.adRequest);
            }
        }
    }
}
