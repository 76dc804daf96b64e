/*
 * Shows the home layout and installs its toolbar as the action bar. The layout must be set first,
 * so the toolbar can be found.
 */
package com.sellavo.pythonpoint;

import android.os.Bundle;

import base.ActivityHost;

/**
 * The home screen: HomeFragment under the toolbar.
 */
public class MainActivity extends ActivityHost {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setToolbar(findViewById(R.id.toolbar));
    }
}
