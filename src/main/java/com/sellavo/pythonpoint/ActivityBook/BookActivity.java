/*
 * Shows six book cards, each with a cover image fetched over the network by Glide, and opens a
 * per-book dialog when a card is tapped. onCreate checks connectivity first. With no active
 * network it shows a non-cancelable retry/cancel dialog instead of loading covers, and in both
 * cases it starts loading a rewarded ad. The public fields adReady, dialogShowing, rewardedAd and
 * progressDialog are state shared with the listener, handler and callback objects built here, each
 * of which receives this activity. showAdLoading reads adReady to choose between showing the ad
 * after a one-second wait and leaving a progress dialog up while recording dialogShowing.
 */
package com.sellavo.pythonpoint.ActivityBook;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.sellavo.pythonpoint.R;
import com.bumptech.glide.Glide;
import com.karumi.dexter.Dexter;

import base.ActivityHost;
import base.ActivityRef;
import common.ActivityTask;

import app.book.click.BookDialogOpenListener;
import app.book.click.ExitDialogClickListener;
import book.PermissionListener;
import app.book.click.RewardedAdLoadHandler;

import ads.dispatch.MultiHandler;

import request.AdRequest;

import rewarded.RewardedAd;

import java.util.Objects;

public class BookActivity extends ActivityHost {

    /**
     * Six cards, indexed 0 to 5 by their click listeners, matching the six covers loaded in
     * loadBookImages.
     */
    public CardView cardBook1, cardBook2, cardBook3, cardBook4, cardBook5, cardBook6;
    public ImageView imageBook1, imageBook2, imageBook3, imageBook4, imageBook5, imageBook6, imageBook7;
    public Dialog dialog1, dialog2, dialog3, dialog4, dialog5, dialog6;
    public Button button1, button2, button3;
    public TextView textView;
    /**
     * Public, like the other fields, which lets the listener and callback objects built with this
     * activity reach it.
     */
    public SharedPreferences preferences;
    public String text1, text2;
    public static final int startIndex = 0;
    /**
     * Not set anywhere in this class; showAdLoading skips showing the ad while it is null.
     */
    public RewardedAd rewardedAd;
    public int counter = 0;
    /**
     * Set only by showAdLoading's not-ready branch; the ready branch uses its own local dialog and
     * leaves this field alone.
     */
    public ProgressDialog progressDialog;
    /**
     * Reset to false at the start of every loadRewardedAd call; showAdLoading branches on it.
     */
    public boolean adReady = false;
    /**
     * True once showAdLoading has put up a waiting dialog because the ad was not ready;
     * loadRewardedAd clears it.
     */
    public boolean dialogShowing = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book);

        // Initialize UI components
        cardBook1 = findViewById(R.id.card_book1);
        cardBook2 = findViewById(R.id.card_book2);
        cardBook3 = findViewById(R.id.card_book3);
        cardBook4 = findViewById(R.id.card_book4);
        cardBook5 = findViewById(R.id.card_book5);
        cardBook6 = findViewById(R.id.card_book6);
        imageBook1 = findViewById(R.id.image_book1);
        imageBook2 = findViewById(R.id.image_book2);
        imageBook3 = findViewById(R.id.image_book3);
        imageBook4 = findViewById(R.id.image_book4);
        imageBook5 = findViewById(R.id.image_book5);
        imageBook6 = findViewById(R.id.image_book6);
        // Private mode keeps the "python" preferences file readable only by this app.
        preferences = getSharedPreferences("python", Context.MODE_PRIVATE);

        // Covers are requested only when a network is active; otherwise the non-cancelable dialog
        // appears and its buttons decide what happens next.
        boolean isConnected = isInternetConnected();
        if (!isConnected) {
            showNoInternetDialog();
        }else {
            loadBookImages();
        }
        // The rewarded ad load starts whether or not a network was found.
        loadRewardedAd();
        // Set click listeners for card views
        cardBook1.setOnClickListener(new BookDialogOpenListener(this, 0));
        cardBook2.setOnClickListener(new BookDialogOpenListener(this, 1));
        cardBook3.setOnClickListener(new BookDialogOpenListener(this, 2));
        cardBook4.setOnClickListener(new BookDialogOpenListener(this, 3));
        cardBook5.setOnClickListener(new BookDialogOpenListener(this, 4));
        cardBook6.setOnClickListener(new BookDialogOpenListener(this, 5));

    }

    /**
     * Treats the device as online whenever any active network exists, without checking that it can
     * actually reach anything. Any exception while querying the connectivity service is printed,
     * and the method then returns false.
     */
    private boolean isInternetConnected() {
        boolean isConnected = false;
        try {
            ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            isConnected = manager.getActiveNetwork() != null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isConnected;
    }

    /**
     * Because the dialog is non-cancelable, back presses and outside touches do not close it, so
     * the retry listener (code 0) and the cancel listener (code 1) are the way out. Both listeners
     * receive this activity and the dialog.
     */
    private void showNoInternetDialog() {
        // Create a dialog
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_no_internet);
        dialog.setCancelable(false);
        // Initialize dialog components
        Button retryButton = dialog.findViewById(R.id.dialog_button_retry);
        Button cancelButton = dialog.findViewById(R.id.dialog_button_cancel);
        // Set dialog window attributes
        Window window = dialog.getWindow();
        // Stretches the dialog to full screen width with its height sized to content;
        // requireNonNull throws if the dialog has no window.
        Objects.requireNonNull(window).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Set click listeners for dialog buttons
        retryButton.setOnClickListener(new ExitDialogClickListener(this, dialog, 0));
        cancelButton.setOnClickListener(new ExitDialogClickListener(this, dialog, 1));
        dialog.show();
    }

    /**
     * Starts one asynchronous Glide request per cover into the matching image view.
     * Glide.with(this) ties each request to this activity's lifecycle, so the loads are dropped
     * when the activity is destroyed.
     */
    public final void loadBookImages() {
        Uri image1 = Uri.parse("https://firebasestorage.googleapis.com/v0/b/sample-bucket.example/o/python.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
        Uri image2 = Uri.parse("https://firebasestorage.googleapis.com/v0/b/sample-bucket.example/o/python_2.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
        Uri image3 = Uri.parse("https://firebasestorage.googleapis.com/v0/b/sample-bucket.example/o/python_3.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
        Uri image4 = Uri.parse("https://firebasestorage.googleapis.com/v0/b/sample-bucket.example/o/python_4.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
        Uri image5 = Uri.parse("https://firebasestorage.googleapis.com/v0/b/sample-bucket.example/o/python_5.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
        Uri image6 = Uri.parse("https://firebasestorage.googleapis.com/v0/b/sample-bucket.example/o/python_6.png?alt=media&token=YOUR_DOWNLOAD_TOKEN");

        Glide.with(this).load(image1).into(imageBook1);
        Glide.with(this).load(image2).into(imageBook2);
        Glide.with(this).load(image3).into(imageBook3);
        Glide.with(this).load(image4).into(imageBook4);
        Glide.with(this).load(image5).into(imageBook5);
        Glide.with(this).load(image6).into(imageBook6);

    }

    /**
     * Static, so a caller passes in the activity. check() starts the Dexter request for external
     * storage read and write, and the outcome goes to a listener built with that activity.
     */
    public static void requestStoragePermissions(BookActivity activity) {
        Dexter.withContext(activity).withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(new PermissionListener(activity)).check();
    }

    /**
     * Clears both flags before requesting, so each load starts from not-ready with no waiting
     * dialog recorded. The ad unit id comes from a string resource, and the result goes to a load
     * handler built with this activity and 0.
     */
    public final void loadRewardedAd() {
        adReady = false;
        this.dialogShowing = false;
        AdRequest adRequest = new AdRequest(new MultiHandler(17));
        RewardedAd.load(this, getString(R.string.rewards2), adRequest, new RewardedAdLoadHandler(this, 0));
    }

    /**
     * When adReady is true, it shows an indeterminate dialog and then, 1000 ms later, dismisses it
     * and shows rewardedAd if it is set, attaching a full-screen callback. Otherwise the dialog is
     * stored in progressDialog with dialogShowing set. The no-argument Handler binds to the
     * calling thread's looper, so this method must be called from a looper thread such as the main
     * thread.
     */
    public static void showAdLoading(final BookActivity bookActivity) {
        if (bookActivity.adReady) {
            final ProgressDialog progressDialog = ProgressDialog.show(bookActivity, "Please Wait..", "Ad is Loading!", true);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    progressDialog.dismiss();
                    if (bookActivity.rewardedAd != null) {
                        bookActivity.rewardedAd.show(bookActivity, new ActivityRef(8, bookActivity));
                        bookActivity.rewardedAd.setFullScreenCallback(new ActivityTask(bookActivity, 2));
                    }
                }
            }, 1000);
        } else {
            bookActivity.progressDialog = ProgressDialog.show(bookActivity, "Please Wait.. ", "Ad is Loading!", true);
            bookActivity.dialogShowing = true;
        }
    }

}
