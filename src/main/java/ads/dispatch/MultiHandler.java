/*
 * One class implements many unrelated callback interfaces, and each instance serves only those
 * that match its kind and the object stored in target. Most methods cast target to the type they
 * need, so calling a method an instance was not built for fails with ClassCastException. The
 * constructors fix the pairing. 23 wraps an m5_2 writer for the protobuf write methods, and 25 a
 * one-count CountDownLatch released by success, failure or cancel. 17 builds an AdRequestBuilder,
 * any other int kind gets an empty list, and the two-argument constructor accepts whatever pairing
 * the caller supplies.
 */
package ads.dispatch;

import adcore.AdLoadTracker;
import adcore.AdServices;
import adcore.LatencyRecorder;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Base64;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.MenuItemHoverListener;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.drawerlayout.widget.DrawerLayout;

import appbar.ToolbarAppBar;

import callbacks.CompletionListener;

import com.sellavo.pythonpoint.ActivityProject.ProjectActivity;
import com.sellavo.pythonpoint.MainActivity;
import com.sellavo.pythonpoint.R;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.internal.measurement.d5_2;
import com.google.android.gms.internal.measurement.h7_2;
import com.google.android.gms.internal.measurement.k5_2;
import com.google.android.gms.internal.measurement.m5_2;
import com.google.android.gms.internal.measurement.v6_2;

import app.project.dialogs.DialogDismissAndOpenListener;

import common.Checks;
import common.Headers;

import connection.ConnectionCallbacks;
import connection.ConnectionClient;

import di.InstanceProvider;

import digest.DigestHolder;

import encode.Encoder;

import fonts.FontEntry;

import graphics.FontStyleReader;

import launch.LaunchController;

import loader.Loader;
import loader.LoaderFactory;
import loader.LoaderRegistry;
import loader.UriFetcherFactory;
import loader.UriLoader;

import log.AdLog;

import menu.CascadingPopup;
import menu.HoverRunnable;
import menu.MenuInfo;

import pool.ObjectFactory;

import provided.ProvidedValue;

import registry.RegistryEntry;

import report.SignalReporter;

import request.AdRequestBuilder;

import results.ResultListener;

import rewards.RewardListener;

import service.BoundService;

import signals.SignalGenerator;
import signals.WebViewInitCallback;

import tasks.CancelListener;
import tasks.FailureListener;
import tasks.SuccessListener;

import text.TextViewHelper;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Only onMenuItemClick and recordLatency look at kind; every other method trusts that target
 * already has the type it casts to, and a few, such as the font readers and create, ignore target
 * entirely.
 */
public final class MultiHandler implements MenuItemHoverListener, Toolbar.OnMenuItemClickListener,
        ActionMenuView.OnMenuItemClickListener, FontStyleReader, AccessibilityViewCommand, ResultListener,
        RewardListener, CompletionListener, UriFetcherFactory, LoaderFactory, LatencyRecorder,
        WebViewInitCallback, ConnectionCallbacks,
        ObjectFactory, SuccessListener, FailureListener, CancelListener, InstanceProvider {
    /**
     * the holding object
     */
    public final Object target;
    // Selects which of the callbacks this instance serves and how target is read.
    public final int kind;

    /**
     * The source argument is ignored. Because the latch starts at one, the first onSuccess,
     * onFailure or onCanceled call releases every thread waiting on it, and later calls change
     * nothing.
     */
    public MultiHandler(Object source) {
        kind = 25;
        target = new CountDownLatch(1);
    }

    /**
     * Setting output.j to this handler means writeGroup and writeMessage, which pass output.j to
     * schema.d, send nested fields back through these same write methods. A null output is
     * rejected before that field is touched.
     */
    public MultiHandler(m5_2 output) {
        kind = 23;
        if (output == null) {
            throw new NullPointerException("output");
        }
        target = output;
        output.j = this;
    }

    /**
     * Decodes the payload of a base64 "data:image" URL.
     */
    public static ByteArrayInputStream decodeImageDataUrl(String dataUrl) {
        // A null dataUrl fails here with NullPointerException, and the prefix test is
        // case-sensitive.
        if (!dataUrl.startsWith("data:image")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }
        int commaIndex = dataUrl.indexOf(',');
        if (commaIndex == -1) {
            throw new IllegalArgumentException("Missing comma in data URL.");
        }
        // Only the header before the first comma must end in ;base64: for
        // data:image/png;base64,XYZ the header is data:image/png;base64 and only XYZ reaches the
        // decoder.
        if (!dataUrl.substring(0, commaIndex).endsWith(";base64")) {
            throw new IllegalArgumentException("Not a base64 image data URL.");
        }
        commaIndex++;
        // Flag 0 is Base64.DEFAULT, and a malformed payload makes Base64.decode throw
        // IllegalArgumentException, like the checks above.
        byte[] bytes = Base64.decode(dataUrl.substring(commaIndex), 0);
        return new ByteArrayInputStream(bytes);
    }

    /**
     * The write methods expect kind 23 with the m5_2 from that constructor. Each calls D0 with the
     * field number and the protobuf wire type, then writes the value; 0 is the varint wire type.
     */
    public void writeInt32( int fieldNumber, int value) {
        m5_2 output = (m5_2) target;
        output.D0(fieldNumber, 0);
        output.C0(value);
    }

    public void writeInt64( int fieldNumber, long value) {
        m5_2 output = (m5_2) target;
        output.D0(fieldNumber, 0);
        output.y0(value);
    }

    public void writeUInt32( int fieldNumber, int value) {
        m5_2 output = (m5_2) target;
        output.D0(fieldNumber, 0);
        output.x0(value);
    }

    /**
     * The calls are the same as in writeInt64, so signed and unsigned 64-bit values go out in one
     * identical form.
     */
    public void writeUInt64( int fieldNumber, long value) {
        m5_2 output = (m5_2) target;
        output.D0(fieldNumber, 0);
        output.y0(value);
    }

    public void writeSInt32( int fieldNumber, int value) {
        m5_2 output = (m5_2) target;
        // Example: -1 becomes (-2) ^ (-1) = 1 and 1 becomes 2 ^ 0 = 2, so 0, -1, 1, -2 map to 0,
        // 1, 2, 3.
        output.D0(fieldNumber, 0);
        // ZigZag encoding keeps small negative values short.
        output.x0((value << 1) ^ (value >> 31));
    }

    public void writeSInt64( int fieldNumber, long value) {
        m5_2 output = (m5_2) target;
        output.D0(fieldNumber, 0);
        // ZigZag encoding keeps small negative values short.
        output.y0((value << 1) ^ (value >> 63));
    }

    /**
     * Wire type 5 is the fixed 32-bit type; writeSFixed32 and writeFloat make the same two calls.
     */
    public void writeFixed32( int fieldNumber, int value) {
        m5_2 output = (m5_2) target;
        output.D0(fieldNumber, 5);
        output.o0(value);
    }

    public void writeFixed64( int fieldNumber, long value) {
        // Wire type 1 is the fixed 64-bit type, shared with writeDouble and the default branch of
        // recordLatency.
        m5_2 output = (m5_2) target;
        output.D0(fieldNumber, 1);
        output.p0(value);
    }

    public void writeSFixed32( int fieldNumber, int value) {
        m5_2 output = (m5_2) target;
        output.D0(fieldNumber, 5);
        output.o0(value);
    }

    public void writeBool( int fieldNumber, boolean value) {
        m5_2 output = (m5_2) target;
        output.D0(fieldNumber, 0);
        // The boolean goes out as one byte, 1 for true and 0 for false.
        output.n0((byte) (value ? 1 : 0));
    }

    public void writeFloat( int fieldNumber, float value) {
        m5_2 output = (m5_2) target;
        // Raw bits keep NaN payloads unchanged; for example, 1.0f goes out as 0x3F800000.
        int intBits = Float.floatToRawIntBits(value);
        output.D0(fieldNumber, 5);
        output.o0(intBits);
    }

    public void writeDouble( int fieldNumber, double value) {
        m5_2 output = (m5_2) target;
        long longBits = Double.doubleToRawLongBits(value);
        output.D0(fieldNumber, 1);
        output.p0(longBits);
    }

    /**
     * Start and end tags, wire types 3 and 4, must be paired with the same field number;
     * writeGroup writes both around the body.
     */
    public void writeStartGroup( int fieldNumber) {
        m5_2 output = (m5_2) target;
        output.D0(fieldNumber, 3);
    }

    public void writeEndGroup( int fieldNumber) {
        m5_2 output = (m5_2) target;
        output.D0(fieldNumber, 4);
    }

    public void writeUInt32Field( int fieldNumber, int value) {
        m5_2 output = (m5_2) target;
        output.D0(fieldNumber, 0);
        output.x0(value);
    }

    public void writeGroup( int fieldNumber, h7_2 schema, Object value) {
        m5_2 output = (m5_2) target;
        v6_2 message = (v6_2) value;
        output.D0(fieldNumber, 3);
        // The nested body sits between the two tags, and schema.d receives output.j, the handler
        // linked up in the m5_2 constructor.
        schema.d(message, output.j);
        output.D0(fieldNumber, 4);
    }

    public void writeBytes( int fieldNumber, k5_2 value) {
        m5_2 output = (m5_2) target;
        output.D0(fieldNumber, 2);
        output.q0(value);
    }

    public void writeMessage( int fieldNumber, h7_2 schema, Object value) {
        m5_2 output = (m5_2) target;
        v6_2 message = (v6_2) value;
        // Wire type 2 is length-delimited, so unlike writeGroup no closing tag follows the body.
        output.D0(fieldNumber, 2);
        output.C0(((d5_2) message).a(schema));
        schema.d(message, output.j);
    }
    /**
     * The connection callbacks forward unchanged to a ConnectionClient target.
     */
    @Override
    public void onConnected() {
        ((ConnectionClient) target).onConnected();
    }

    @Override
    public void onConnectionSuspended(
            int cause) {
        ((ConnectionClient) target).onConnectionSuspended(cause);
    }

    /**
     * Kind 8 stores a TextViewHelper built around the view, not the view itself.
     */
    public MultiHandler(TextView target) {
        kind = 8;
        if (target == null) {
            throw new NullPointerException("textView cannot be null");
        }
        this.target = new TextViewHelper(target);
    }

    @Override
    public Object get() {
        // The delegate's result must be a ProvidedValue or the cast throws ClassCastException, and
        // null is turned into NullPointerException so callers never receive it.
        ProvidedValue result =
                (ProvidedValue)((InstanceProvider) target).get();
        if (result == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }

    /**
     * Nothing is checked here. The caller must pair kind with a target of the type its callbacks
     * cast to, such as 2 with a ToolbarAppBar or 18 with an AdLoadTracker.
     */
    public MultiHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        boolean narrowedResult;
        // Kind 2 hands the item to the app bar's window callback with feature id 0. Any other kind
        // treats target as a Toolbar and runs the item by id through its menu with flags 0.
        switch (kind) {
            case 2:
                narrowedResult =
                        ((ToolbarAppBar) target).windowCallback.onMenuItemSelected(0, menuItem);
                break;
            default:
                Toolbar toolbar = (Toolbar) target;
                narrowedResult = toolbar.getMenu().performIdentifierAction(menuItem.getItemId(), 0);
                break;
        }
        return narrowedResult;
    }

    /**
     * Each call replaces the stored headers, so a reader of the AtomicReference sees only the most
     * recent ones.
     */
    @Override
    public void onResult( Headers headers) {
        ((AtomicReference) target).set(headers);
    }

    @Override
    public void onSuccess( Object data) {
        ((CountDownLatch) target).countDown();
    }

    @Override
    public void onFailure( Exception error) {
        ((CountDownLatch) target).countDown();
    }

    public MultiHandler(BoundService target) {
        kind = 24;
        Checks.notNull(target);
        this.target = target;
    }

    /**
     * The registry argument is ignored; the loader receives this handler, which also implements
     * build(Uri) below.
     */
    @Override
    public Loader build( LoaderRegistry data) {
        return new UriLoader(this);
    }

    @Override
    public void onComplete() {
        // Starts MainActivity from the launch activity and then finishes that activity, so it does
        // not stay on the back stack.
        Intent myIntent = new Intent(((LaunchController) target).activity, MainActivity.class);
        ((LaunchController) target).activity.startActivity(myIntent);
        ((LaunchController) target).activity.finish();
    }

    @Override
    public void onRewardEarned() {
        ProjectActivity activity = (ProjectActivity) target;
        // A new rewarded ad is requested first, whatever counter holds, so this happens even when
        // counter is outside 1 to 6 and nothing else changes.
        activity.loadRewardedAd();
        int i = activity.counter;
        // counter picks one preference key and value; for example, 3 stores projThree. Any other
        // value leaves preferences and views untouched.
        if (i == 1) {
            SharedPreferences.Editor editor = activity.preferences.edit();
            editor.putString("projOne", "alex");
            // apply() writes asynchronously, so the view changes below do not wait on disk.
            editor.apply();

            activity.showAdsButton.setVisibility(View.GONE);
            activity.goButton.setVisibility(View.VISIBLE);
            activity.dialogTextView.setText(R.string.dialog_reward_earn);
            // The listener gets counter minus one as a zero-based index: counter 1 passes 0 and
            // counter 6 passes 5.
            activity.goButton.setOnClickListener(new DialogDismissAndOpenListener(this, i - 1));
        } else if (i == 2) {
            SharedPreferences.Editor editor = activity.preferences.edit();
            editor.putString("projTwo", "morgan");
            editor.apply();

            activity.showAdsButton.setVisibility(View.GONE);
            activity.goButton.setVisibility(View.VISIBLE);
            activity.dialogTextView.setText(R.string.dialog_reward_earn);
            activity.goButton.setOnClickListener(new DialogDismissAndOpenListener(this, i - 1));
        } else if (i == 3) {
            SharedPreferences.Editor editor = activity.preferences.edit();
            editor.putString("projThree", "soft");
            editor.apply();

            activity.showAdsButton.setVisibility(View.GONE);
            activity.goButton.setVisibility(View.VISIBLE);
            activity.dialogTextView.setText(R.string.dialog_reward_earn);
            activity.goButton.setOnClickListener(new DialogDismissAndOpenListener(this, i - 1));
        } else if (i == 4) {
            SharedPreferences.Editor editor = activity.preferences.edit();
            editor.putString("projFour", "around");
            editor.apply();

            activity.showAdsButton.setVisibility(View.GONE);
            activity.goButton.setVisibility(View.VISIBLE);
            activity.dialogTextView.setText(R.string.dialog_reward_earn);
            activity.goButton.setOnClickListener(new DialogDismissAndOpenListener(this, i - 1));
        } else if (i == 5) {
            SharedPreferences.Editor editor = activity.preferences.edit();
            editor.putString("projFive", "app");
            editor.apply();

            activity.showAdsButton.setVisibility(View.GONE);
            activity.goButton.setVisibility(View.VISIBLE);
            activity.dialogTextView.setText(R.string.dialog_reward_earn);
            activity.goButton.setOnClickListener(new DialogDismissAndOpenListener(this, i - 1));
        } else if (i == 6) {
            SharedPreferences.Editor editor = activity.preferences.edit();
            editor.putString("projSix", "myapp");
            editor.apply();

            activity.showAdsButton.setVisibility(View.GONE);
            activity.goButton.setVisibility(View.VISIBLE);
            activity.dialogTextView.setText(R.string.dialog_reward_earn);
            activity.goButton.setOnClickListener(new DialogDismissAndOpenListener(this, i - 1));
        }
    }

    /**
     * The value is read from the argument, not from target, so this works on any instance; a
     * non-FontEntry argument throws ClassCastException.
     */
    @Override
    public int getWeight( Object fontInfo) {
        return ((FontEntry) fontInfo).weight;
    }

    @Override
    public boolean isItalic( Object fontInfo) {
        return ((FontEntry) fontInfo).italic;
    }

    /**
     * Needs a ContentResolver target, and every call makes a new fetcher for the given uri.
     */
    @Override
    public com.bumptech.glide.load.data.DataFetcher build( Uri uri) {
        return new com.bumptech.glide.load.data.StreamLocalUriFetcher((ContentResolver) target, uri);
    }

    @Override
    public void onItemHoverEnter(MenuBuilder menu, MenuItem item) {
        CascadingPopup activity = (CascadingPopup) target;
        // A null token removes every pending callback and message, so any hover runnable posted
        // for any menu is dropped.
        activity.handler.removeCallbacksAndMessages(null);

        int position = -1;
        // Menus are compared by identity, and position becomes the index of this menu among the
        // open cascading menus.
        for (int i = 0, n = activity.menuInfos.size(); i < n; ++i) {
            if (menu == ((MenuInfo) activity.menuInfos.get(i)).menu) {
                position = i;
                break;
            }
        }

        if (position == -1) {
            // Menu is not among the open cascading menus.
            return;
        }

        // With three open menus, hovering in index 1 passes index 2's record; hovering in the last
        // menu passes null.
        MenuInfo nextItemRecord = position + 1 < activity.menuInfos.size()
                ? (MenuInfo) activity.menuInfos.get(position + 1) : null;

        HoverRunnable runnable =
                new HoverRunnable(this, nextItemRecord, item, menu, 0);

        // The runnable is due 200 ms of uptime later and is tagged with menu as its token, so
        // onItemHoverExit on that menu can cancel it before it runs.
        long uptimeMillis = SystemClock.uptimeMillis();
        long delayMillis = 200;
        activity.handler.postAtTime(runnable, menu, uptimeMillis + delayMillis);
    }

    /**
     * Removes only callbacks tagged with this menu, leaving those of other menus pending.
     */
    @Override
    public void onItemHoverExit(MenuBuilder menuHolder, MenuItem itemToDispatch) {
        ((CascadingPopup) target).handler.removeCallbacksAndMessages(menuHolder);
    }

    @Override
    public void recordLatency(int adapterResponse, long latencyMillis) {
        m5_2 output;
        // Kind 18 treats latencyMillis as a start time: started at 1000 and called at 1250, it
        // records 250. Every other kind takes the default branch and needs an m5_2 target.
        switch (kind) {
            case 18:
                ((AdLoadTracker) target).latencyMonitor.recordLatency(adapterResponse, System.currentTimeMillis() - latencyMillis);
                break;
            default:
                // The protobuf writer (kind 23) shares this signature: a fixed 64-bit field.
                output = (m5_2) target;
                output.D0(adapterResponse, 1);
                output.p0(latencyMillis);
                break;
        }
    }

    /**
     * Ignores kind and always needs an AdLoadTracker target. Elapsed time is worked out as in
     * recordLatency, and the two middle arguments are passed as null.
     */
    @Override
    public void recordFailure(int adapterResponse, long latencyMillis, String thisCallback) {
        ((AdLoadTracker) target).latencyMonitor.recordFailure(adapterResponse, System.currentTimeMillis() - latencyMillis, null, null, thisCallback);
    }

    @Override
    public boolean perform(View drawerView, CommandArguments arguments) {
        DrawerLayout drawerLayout = (DrawerLayout) target;

        // Returning false when the drawer is closed or locked open tells the caller the action was
        // not performed; only an open, unlocked drawer is closed.
        if (!drawerLayout.isDrawerOpen(drawerView) ||
                drawerLayout.getDrawerLockMode(drawerView) == DrawerLayout.LOCK_MODE_LOCKED_OPEN) {
            return false;
        }
        drawerLayout.closeDrawer(drawerView);
        return true;
    }

    /**
     * Needs the AdRequestBuilder of kind 17. The extras are keyed by the AdMobAdapter class name,
     * so a later call replaces the earlier bundle.
     */
    public void registerAdMobBundle( Bundle adMobMediationExtras) {
        AdRequestBuilder builder = (AdRequestBuilder) target;
        String className = AdMobAdapter.class.getName();
        builder.extras.putBundle(className, adMobMediationExtras);
        // getBoolean returns false when the key is absent, so only an explicit true removes the
        // test device that the kind 17 constructor added.
        if (adMobMediationExtras.getBoolean("_emulatorLiveAds")) {
            builder.testDevices.remove("B3EEABB8EE11C2BE770B684D95219ECB");
        }
    }

    /**
     * Scans the list in order and returns the first entry whose type is adapterClass or one of its
     * supertypes, or null if none matches. With entries for Object and then Foo, a lookup for Foo
     * returns the Object entry, so order decides the result.
     */
    public synchronized Encoder findAdapterInitializer(
            Class adapterClass) {
        int k = ((List) target).size();
        Encoder result = null;
        int j = 0;
        while (true) {
            if (j < k) {
                RegistryEntry entry = (RegistryEntry) ((List) target).get(j);
                if (entry.type.isAssignableFrom(adapterClass)) {
                    result = entry.value;
                    break;
                }
                j++;
            } else {
                break;
            }
        }
        return result;
    }

    @Override
    public void onInitialized(Object result) {
        // The result is ignored; success is only logged.
        AdLog.info("Initialized webview successfully for SDKCore.");
    }



    @Override
    public void onInitFailed(Throwable throwable) {

        // The error is reported first, then the signal goes out with reason sgf_reason, then it is
        // logged. getMessage may be null, in which case that reason value is null.
        AdServices.instance.errorReporter.reportError("SignalGeneratorImpl.initializeWebViewForSignalCollection", throwable);

        SignalGenerator generator = (SignalGenerator) target;
        SignalReporter.report(generator.monitor, generator.requestInfo, "sgf", new Pair<>("sgf_reason", throwable.getMessage()));

        AdLog.error("Failed to initialize webview for loading SDKCore. ", throwable);
    }

    @Override
    public void onCanceled() {
        ((CountDownLatch) target).countDown();
    }

    @Override
    public Object create() {
        // Each call returns a new holder with its own SHA-256 digest, so instances are never
        // shared. The checked NoSuchAlgorithmException is rethrown unchecked.
        try {
            return new DigestHolder(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    public MultiHandler(int kind) {
        this.kind = kind;
        // Kind 17 gets an AdRequestBuilder with one test device already added, which
        // registerAdMobBundle may remove. Every other kind gets an empty ArrayList, the list that
        // findAdapterInitializer scans.
        if (kind != 17) {
            target = new ArrayList();
            return;
        }
        AdRequestBuilder builder = new AdRequestBuilder();
        target = builder;
        builder.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
    }
}
