/*
 * Shows six project cards and, on creation, checks for an active network before starting a
 * rewarded ad load. When no network is found, a non-cancelable retry/cancel dialog opens, and each
 * of its buttons gets a NetworkCheckListener. Each card click goes to a ProjectDialogListener with
 * the card's index. The public fields adLoaded, loadingDialogWasShowing, loadingDialog, rewardedAd
 * and counter are shared state: loadRewardedAd resets the flags, and showLoadingAd reads them. The
 * activity passes itself to the listeners and to RewardedAdLoadHandler.
 */
package com.sellavo.pythonpoint.ActivityProject;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.sellavo.pythonpoint.R;

import base.ActivityHost;

import ads.dispatch.MultiHandler;
import common.ActivityTask;

import app.project.dialogs.NetworkCheckListener;
import app.project.dialogs.ProjectDialogListener;

import app.book.click.RewardedAdLoadHandler;

import request.AdRequest;

import rewarded.RewardedAd;

/**
 * Six project cards, each paired with one of six dialogs; counter holds the dialog (1 to 6) whose
 * rewarded ad showLoadingAd shows.
 */
public class ProjectActivity extends ActivityHost {

    public CardView projectCard1, projectCard2, projectCard3, projectCard4, projectCard5, projectCard6;

    public RewardedAd rewardedAd;

    public Dialog firstDialog, secondDialog, thirdDialog, fourthDialog, fifthDialog, sixthDialog;
    public Button showAdsButton, cancelButton, goButton;
    public TextView dialogTextView;
    /**
     * Reset to false by loadRewardedAd before every load; showLoadingAd uses it to choose between
     * showing the ad now and waiting.
     */
    public boolean adLoaded = false;
    /**
     * Reset to false on each load and set to true only when showLoadingAd has to leave
     * loadingDialog open while the ad is still loading.
     */
    public boolean loadingDialogWasShowing = false;
    public ProgressDialog loadingDialog;
    public SharedPreferences preferences;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project);

        projectCard1 = findViewById(R.id.project1);
        projectCard2 = findViewById(R.id.project2);
        projectCard3 = findViewById(R.id.project3);
        projectCard4 = findViewById(R.id.project4);
        projectCard5 = findViewById(R.id.project5);
        projectCard6 = findViewById(R.id.project6);

        preferences = getSharedPreferences("python", Context.MODE_PRIVATE);

        // Stays false when getActiveNetwork returns null or the lookup throws, so either case
        // shows the no-internet dialog.
        boolean isInternetAvailable = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            Network network = cm.getActiveNetwork();
            if (network != null) {
                isInternetAvailable = true;
            }
        }catch (Exception e) {
            e.printStackTrace();
        }

        if (!isInternetAvailable) {
            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.dialog_no_internet);
            // The dialog can't be dismissed with back or an outside tap, so only the two buttons
            // can close it.
            dialog.setCancelable(false);

            Button retry = dialog.findViewById(R.id.dialog_button_retry);
            Button cancel = dialog.findViewById(R.id.dialog_button_cancel);

            // Width fills the screen and height wraps the content; this must come after
            // setContentView so the window already holds the layout.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // The same listener class serves both buttons, and the third argument tells them
            // apart: 0 for retry, 1 for cancel.
            retry.setOnClickListener(new NetworkCheckListener(this, dialog,0));
            cancel.setOnClickListener(new NetworkCheckListener(this, dialog, 1));
            dialog.show();
        }

        // Runs even when the no-internet dialog is open, so a load is attempted either way.
        loadRewardedAd();

        // Indices 0–5 follow card order; the ad button of dialog i sets counter i + 1.
        projectCard1.setOnClickListener(new ProjectDialogListener(this, 0));
        projectCard2.setOnClickListener(new ProjectDialogListener(this, 1));
        projectCard3.setOnClickListener(new ProjectDialogListener(this, 2));
        projectCard4.setOnClickListener(new ProjectDialogListener(this, 3));
        projectCard5.setOnClickListener(new ProjectDialogListener(this, 4));
        projectCard6.setOnClickListener(new ProjectDialogListener(this, 5));
    }

    /**
     * If an ad is already loaded, shows a 1000 ms wait dialog and then the rewarded ad, as
     * RewardedAdLoadHandler.handleAdLoaded does. Otherwise it leaves a wait dialog open and flags
     * it, and the ad is shown when it loads.
     */
    public static void showLoadingAd(ProjectActivity activity) {

        if (activity.adLoaded) {
            ProgressDialog progressDialog = ProgressDialog.show(
                    activity,
                    "Please Wait..",
                    "Ad is Loading!",
                    true
            );

            // The no-argument Handler binds to the calling thread's looper, which is the UI thread
            // here, so the delayed block may touch dialogs.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    progressDialog.dismiss();
                    // rewardedAd is checked again after the one-second wait because it is a public
                    // field that other code can change in the meantime.
                    if (activity.rewardedAd != null) {
                        activity.rewardedAd.show(activity, new MultiHandler(11, activity));
                        // The full-screen callback is attached right after show, on the same ad
                        // instance.
                        activity.rewardedAd.setFullScreenCallback(new ActivityTask(activity, 6));
                    }
                }
            }, 1000);

        } else {
            activity.loadingDialog = ProgressDialog.show(
                    activity,
                    "Please Wait.. ",
                    "Ad is Loading!",
                    true
            );
            activity.loadingDialogWasShowing = true;
        }
    }
    /**
     * counter starts at 0, meaning no dialog has been chosen, until an ad button stores a value
     * from 1 to 6.
     */
    public static final int initialState = 0;
    public int counter = initialState;
    public final void loadRewardedAd(){
        // Clearing both flags first keeps a result from an earlier ad from being read while this
        // new load is pending.
        adLoaded = false;
        loadingDialogWasShowing = false;

        MultiHandler multiHandler = new MultiHandler(17);
        AdRequest adRequest = new AdRequest(multiHandler);

        // The handler receives this activity so it can fill in rewardedAd and the flags when the
        // load finishes.
        RewardedAd.load(this, getString(R.string.rewards1), adRequest, new RewardedAdLoadHandler(this, 1));
    }
}
