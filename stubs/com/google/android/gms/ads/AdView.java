package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import request.AdRequest;

/**
 * Stand-in for the ads SDK's banner (not served): a loaded banner shows the test ad's label.
 */
public final class AdView extends TextView {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the label at once; the SDK's banner loads its ad asynchronously.
     */
    public void loadAd(AdRequest request) {
        setText("Test Ad");
    }
}
