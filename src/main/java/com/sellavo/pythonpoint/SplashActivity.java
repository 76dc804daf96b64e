package com.sellavo.pythonpoint;

import android.os.Bundle;

import base.ActivityHost;
import launch.LaunchController;

/**
 * The launcher: it starts the countdown that leads to the home screen.
 */
public class SplashActivity extends ActivityHost {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new LaunchController(this).start();
    }
}
