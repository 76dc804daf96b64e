/*
 * Exercises MultiHandler in the kinds chosen by its constructor arguments, along with EventHub,
 * under Robolectric so that real views, menus and the main looper exist. Each test drives one kind
 * directly and checks the resulting bytes, objects, logs or view state. Posted work runs only when
 * a test idles the main looper.
 */
package ads.dispatch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import adcore.AdLoadTracker;

import cache.DefaultEventCache;
import cache.EventCache;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.internal.measurement.d5_2;
import com.google.android.gms.internal.measurement.h7_2;
import com.google.android.gms.internal.measurement.k5_2;
import com.google.android.gms.internal.measurement.m5_2;
import com.sellavo.pythonpoint.ActivityCompiler.CompilerActivity;

import encode.Encoder;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import di.InstanceProvider;

import menu.CascadingPopup;
import menu.MenuInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import provider.OptionalSource;

import queue.DefaultEventQueue;
import queue.EventQueue;

import registry.RegistryEntry;

import request.AdRequestBuilder;

@RunWith(RobolectricTestRunner.class)
public class DispatchTest {

    @Test
    public void writerEncodesEachWireType() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Built around the stream, this writer puts each field's bytes straight into it, so the
        // output can be read back after the calls.
        MultiHandler writer = new MultiHandler(new m5_2(bytes));
        // Stub schema: d writes field 1 with value 5 through the writer it is given, and
        // serializedSize reports 2. The message write and the group write therefore embed the same
        // fixed content.
        h7_2 schema = new h7_2() {
            @Override
            public void d(Object message, Object out) {
                ((MultiHandler) out).writeInt32(1, 5);
            }

            @Override
            public int serializedSize(Object message) {
                return 2;
            }
        };
        d5_2 message = new d5_2() {
        };
        // Thirteen writes, one per field number. The expected hex below is their byte groups
        // joined in the same order, so a broken method shows up in its own group.
        writer.writeInt32(1, 150);
        writer.writeInt32(2, -1);
        writer.writeSInt32(3, -2);
        writer.writeSInt64(4, -1L);
        writer.writeUInt32(5, -1);
        writer.writeFixed32(6, 1);
        writer.writeDouble(7, 1.0);
        writer.writeBool(8, true);
        writer.writeBytes(9, new k5_2(new byte[] {7, 8}));
        writer.writeMessage(10, schema, message);
        writer.writeGroup(11, schema, message);
        writer.recordLatency(12, 2L);
        writer.writeSInt32(13, Integer.MIN_VALUE);
        StringBuilder hex = new StringBuilder();
        // Each byte becomes two hex digits; a negative byte such as -1 prints as ff, because
        // Formatter treats a Byte argument as unsigned for %x.
        for (byte b : bytes.toByteArray()) {
            hex.append(String.format("%02x", b));
        }
        assertEquals("089601" + "10ffffffffffffffffff01" + "1803" + "2001" + "28ffffffff0f" + "3501000000"
                + "39000000000000f03f" + "4001" + "4a020708" + "52020805" + "5b08055c" + "610200000000000000" + "68ffffffff0f",
                hex.toString());
    }

    @Test
    public void imageDataUrlDecodesOrNamesItsFault() throws Exception {
        // A well-formed base64 image data URL yields a stream of the decoded payload, here the
        // bytes of "hi".
        assertArrayEquals("hi".getBytes(), MultiHandler.decodeImageDataUrl("data:image/png;base64,aGk=").readAllBytes());
        // Each input lacks a different part: the data:image prefix, the comma before the payload,
        // or the base64 marker. Each must raise IllegalArgumentException with its own message.
        String[][] faults = {{"text/plain;base64,aGk=", "Not a valid image data URL."},
                {"data:image/png;base64", "Missing comma in data URL."},
                {"data:image/png,aGk=", "Not a base64 image data URL."}};
        for (String[] fault : faults) {
            assertEquals(fault[1], assertThrows(IllegalArgumentException.class,
                    () -> MultiHandler.decodeImageDataUrl(fault[0])).getMessage());
        }
    }

    @Test
    public void registryGivesTheFirstAssignableEntryAndProvidersRefuseNull() {
        MultiHandler registry = new MultiHandler(3);
        Encoder chars = new Encoder() {
        };
        ((List) registry.target).add(new RegistryEntry(CharSequence.class, chars));
        ((List) registry.target).add(new RegistryEntry(String.class, new Encoder() {
        }));
        // Entries are scanned in insertion order and the first one assignable to the request wins,
        // so the CharSequence entry beats the exact String entry. With no assignable entry, the
        // result is null.
        assertSame(chars, registry.findAdapterInitializer(String.class));
        assertNull(registry.findAdapterInitializer(Integer.class));

        // A provider whose supplier returns null must throw NullPointerException from get rather
        // than hand out null.
        assertThrows(NullPointerException.class, () -> new MultiHandler(5, (InstanceProvider) () -> null).get());
    }

    @Test
    public void successFailureAndCancelEachCountTheLatchDown() {
        // The single-Object constructor gives a task whose target is a CountDownLatch. Each of the
        // three outcome callbacks must bring that latch to zero.
        MultiHandler[] tasks = {new MultiHandler(new Object()), new MultiHandler(new Object()),
                new MultiHandler(new Object())};
        tasks[0].onSuccess("done");
        tasks[1].onFailure(new Exception("failed"));
        tasks[2].onCanceled();
        for (MultiHandler task : tasks) {
            assertEquals(0, ((CountDownLatch) task.target).getCount());
        }
    }

    @Test
    public void toolbarItemsGoToTheWindowOrTheToolbarListener() {
        CompilerActivity compiler = Robolectric.buildActivity(CompilerActivity.class).setup().get();
        Toolbar toolbar = new Toolbar(compiler);
        MenuItem item = toolbar.getMenu().add(0, 7, 0, "Run");
        MenuItem[] clicked = {null};
        toolbar.setOnMenuItemClickListener(menuItem -> {
            clicked[0] = menuItem;
            return true;
        });
        // Kind 0 hands the item on to the toolbar's own listener. The call returns true, and the
        // listener receives the same item.
        assertTrue(new MultiHandler(0, toolbar).onMenuItemClick(item));
        assertSame(item, clicked[0]);

        // Kind 2, built on the screen's action bar wrapper, ends up finishing the activity. The
        // check runs only after the main looper idles, so the finish may be posted.
        new MultiHandler(2, compiler.actionBar()).onMenuItemClick(item);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(compiler.isFinishing());
    }

    @Test
    public void drawerClosesOnlyWhenOpenAndUnlocked() {
        Context context = RuntimeEnvironment.getApplication();
        DrawerLayout drawer = new DrawerLayout(context);
        View drawerView = new View(context);
        drawer.addView(new View(context));
        drawer.addView(drawerView, new DrawerLayout.LayoutParams(100, 100, Gravity.START));
        MultiHandler close = new MultiHandler(7, drawer);
        assertFalse(close.perform(drawerView, null));

        // With animate false the drawer opens at once; perform then closes it, reports true, and
        // leaves it closed.
        drawer.openDrawer(drawerView, false);
        assertTrue(close.perform(drawerView, null));
        assertFalse(drawer.isDrawerOpen(drawerView));

        // Locked open, the drawer must stay open, and perform reports false.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_OPEN, drawerView);
        assertFalse(close.perform(drawerView, null));
        assertTrue(drawer.isDrawerOpen(drawerView));
    }

    /**
     * A menu stub that logs, under the given name, every close and every item action, so the hover
     * test can check which menus were touched and in what order.
     */
    private static MenuBuilder menu(String name, List<String> log) {
        return new MenuBuilder(RuntimeEnvironment.getApplication()) {
            @Override
            public void close() {
                log.add(name + " closed");
            }

            @Override
            public boolean performItemAction(MenuItem item, int flags) {
                log.add(name + " performed");
                return true;
            }
        };
    }

    @Test
    public void hoverRunsAfterItsDelayForTheLatestOpenMenuOnly() {
        List<String> log = new ArrayList<>();
        CascadingPopup popup = new CascadingPopup();
        MenuBuilder first = menu("first", log);
        MenuBuilder second = menu("second", log);
        popup.menuInfos.add(new MenuInfo(first));
        popup.menuInfos.add(new MenuInfo(second));
        MultiHandler hover = new MultiHandler(0, popup);
        MenuItem item = first.add("Open");

        // Entering second and then first leaves one pending action, for first. Exiting second does
        // not cancel it, because the exit names a different menu.
        hover.onItemHoverEnter(second, item);
        hover.onItemHoverEnter(first, item);
        hover.onItemHoverExit(second, null);
        // Nothing has run at 199 ms, and one more millisecond runs it, so the delay is 200 ms. The
        // action closes second, the menu listed after first, and then performs the item in first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(199));
        assertTrue(log.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(List.of("second closed", "first performed"), log);

        log.clear();
        hover.onItemHoverEnter(first, item);
        hover.onItemHoverExit(first, null);
        hover.onItemHoverEnter(second, item);
        // The final enter names a menu that is not in menuInfos, and nothing runs even after a
        // second. So that enter also dropped the pending action for second.
        hover.onItemHoverEnter(menu("unopened", log), item);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(log.isEmpty());
    }

    @Test
    public void adRequestKeepsAdMobExtrasAndTrackerRecordsLatency() {
        // Kind 17 wraps an AdRequestBuilder, the same kind AppOpenAdManager passes to its
        // AdRequest.
        MultiHandler request = new MultiHandler(17);
        AdRequestBuilder builder = (AdRequestBuilder) request.target;
        Bundle extras = new Bundle();
        // A plain bundle is stored under the AdMobAdapter class name and leaves exactly one test
        // device registered.
        request.registerAdMobBundle(extras);
        assertSame(extras, builder.extras.getBundle(AdMobAdapter.class.getName()));
        assertEquals(1, builder.testDevices.size());

        Bundle live = new Bundle();
        // With the live-ads flag set, the bundle is still stored, but the test device list ends up
        // empty.
        live.putBoolean("_emulatorLiveAds", true);
        request.registerAdMobBundle(live);
        assertSame(live, builder.extras.getBundle(AdMobAdapter.class.getName()));
        assertTrue(builder.testDevices.isEmpty());

        AdLoadTracker tracker = new AdLoadTracker();
        MultiHandler latency = new MultiHandler(18, tracker);
        // Backdating the start by 50 ms means the recorded latency must be at least 50.
        long start = System.currentTimeMillis() - 50;
        latency.recordLatency(3, start);
        latency.recordFailure(4, start, "onAdFailedToLoad");
        // Records are joined by colons: the first argument, the elapsed milliseconds and, for
        // failures, the given label.
        String[] loaded = tracker.latencyMonitor.records.get(0).split(":");
        assertEquals("3", loaded[0]);
        assertTrue(Long.parseLong(loaded[1]) >= 50);
        assertTrue(tracker.latencyMonitor.records.get(1).matches("4:\\d+:onAdFailedToLoad"));
    }

    @Test
    public void hubTakesTheLiveCacheAndQueueWhenTheyArrive() {
        OptionalSource source = new OptionalSource();
        EventHub hub = new EventHub(source);
        // Before the source delivers, the hub uses a default cache and a default queue of capacity
        // 6.
        assertTrue(hub.cache instanceof DefaultEventCache);
        assertEquals(6, ((DefaultEventQueue) hub.queue).capacity);

        // One local class implements both interfaces, because ProviderListener casts the single
        // value to each of them.
        class Live implements EventCache, EventQueue {
        }
        Live live = new Live();
        // Delivering through the source's first handler must set both fields to that very object.
        source.handlers.get(0).handle(live);
        assertSame(live, hub.cache);
        assertSame(live, hub.queue);
    }
}
