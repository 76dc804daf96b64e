/*
 * Starts the launch countdown when the screen is created and cancels it when the screen is
 * destroyed. Because of the cancel, onFinish cannot run for a screen that is already gone.
 */
package com.sellavo.pythonpoint;

import android.os.Bundle;

import base.ActivityHost;
import launch.LaunchController;

/**
 * The launcher: it starts the countdown that leads to the home screen, and stops it when it goes.
 */
public class SplashActivity extends ActivityHost {
    public LaunchController launchController;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        launchController = new LaunchController(this);
        launchController.start();
    }

    @Override
    public final void onDestroy() {
        launchController.cancel();
        super.onDestroy();
    }
}
