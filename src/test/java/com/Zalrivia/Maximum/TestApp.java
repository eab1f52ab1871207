/*
 * Runs the whole app from a test as a new process would start: the saved project is deleted, main
 * and then activitysplash are launched, and the constructor waits until the main page and its UDP
 * socket exist. Unlike MainPageTest, the UDP socket stays open, so loopback Amplifier objects
 * started through amp() announce themselves and get listed. Everything waits through until() or
 * run(), which call step(): step sleeps briefly and moves the looper clock by the real time that
 * has passed. This lets timers, socket threads and the Amplifier objects move on together. The
 * remaining helpers read the page's list, labels, message boxes and pictures, and stop() closes
 * what the test opened.
 */
package com.Zalrivia.Maximum;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import java.io.File;
import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import standin.Amplifier;

/**
 * The app started as the launcher starts it (main, then activitysplash hosting the pages, with
 * no project saved before), driven from a test: the main looper runs in small steps with real time
 * passing, so that timers, sockets and the amplifier stand-ins that the test starts all move on.
 */
class TestApp {
    final activitysplash host;
    final b4xmainpage page;
    /**
     * Every Amplifier started through amp(), so that stop() can close them all.
     */
    final ArrayList<Amplifier> amps = new ArrayList<>();

    TestApp() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
        new File(dir, "DevPrj.dev").delete();
        new File(dir, "GrpPrj.grp").delete();
        host = launch().get();
        // The page manager and the page are created while the looper runs, so both are polled
        // instead of being read right after launch.
        until("the main page", () -> b4xpages._mmanager != null && b4xpages._mmanager._getpage("MainPage") != null);
        page = (b4xmainpage) b4xpages._mmanager._getpage("MainPage");
        until("the UDP socket", () -> page._udpsck.IsInitialized());
    }

    /** Starts the app as a new process from the launcher: main, then activitysplash hosting the pages. */
    static ActivityController<activitysplash> launch() {
        // Clearing this flag makes main treat this start as a new process, so its process globals
        // run again.
        main.processGlobalsRun = false;
        main launcher = Robolectric.buildActivity(main.class).setup().get();
        // activitysplash is built from the intent that main started, and setup() takes it through
        // create, start and resume.
        ActivityController<activitysplash> c = Robolectric.buildActivity(activitysplash.class, shadowOf(launcher).getNextStartedActivity()).setup();
        // Runs what the launch posted without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
        return c;
    }

    /** A stand-in amplifier on that loopback address, closed by stop(). */
    Amplifier amp(String address, int model) throws Exception {
        Amplifier a = Amplifier.start(address, model);
        amps.add(a);
        return a;
    }

    /** Closes the stand-ins and what the app holds open beyond the test: its UDP socket and connections. */
    void stop() throws Exception {
        for (Amplifier a : amps) a.close();
        page._udpsck.Close();
        for (seedtcpip t : page._tcp) if (t.IsInitialized()) t._close();
    }

    /** Runs the looper until the condition holds; fails after 15 s. */
    static void until(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            // The deadline is real time, 15 s from the call; the message names what was being
            // waited for.
            assertTrue("waited for " + what, System.currentTimeMillis() < end);
            step();
        }
    }

    /** Runs the looper for ms milliseconds. */
    static void run(long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) step();
    }

    /**
     * The real time of the previous step; it starts at 0, so the first step sees a huge gap and
     * moves the clock only 100 ms.
     */
    static long last;

    /** Moves the looper's clock on by the real time since the last step (at most 100 ms at once). */
    static void step() throws Exception {
        // The short sleep gives socket and Amplifier threads real time to run between looper
        // steps.
        Thread.sleep(5);
        long now = System.currentTimeMillis();
        // The clock moves by the elapsed real time, clamped to 1..100 ms: with 30 ms elapsed it
        // moves 30 ms, and with 0 ms it still moves 1 ms, so due tasks always advance.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(1, Math.min(100, now - last))));
        last = now;
    }

    static void printed(Amplifier a, String line) throws Exception {
        // The failure message is built once, before waiting begins, so it shows the lines printed
        // at the start, not at the timeout.
        until("the stand-in to print " + line + ", it printed " + a.lines, () -> a.lines.contains(line));
    }

    /** How many of the stand-in's lines start so. */
    static int sent(Amplifier a, String start) {
        // The list is locked while its stream counts, so lines are not walked while the list is
        // being changed under the same lock.
        synchronized (a.lines) {
            return (int) a.lines.stream().filter(l -> l.startsWith(start)).count();
        }
    }

    /** Clicks the menu item with that title, as the action bar's overflow menu does. */
    void menu(String title) throws Exception {
        b4xpagesmanager._b4xpageinfo pi = b4xpages._mmanager._gettoppage();
        for (int i = 0; i < pi.MenuItems.size(); i++)
            if (pi.MenuItems.get(i).Title.equals(title)) shadowOf(host).clickMenuItem(i);
        step();
    }

    /** Answers the message box on screen with the button of that text. */
    static void answer(String button) throws Exception {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // The three buttons of the latest dialog are checked in turn, and each one whose text
        // matches is clicked.
        for (int b : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL})
            if (d.getButton(b) != null && d.getButton(b).getText().toString().equals(button)) d.getButton(b).performClick();
        step();
    }

    /** The message box on screen with its message, or null. */
    static String message() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Gives null when no dialog was shown or the latest one is no longer showing, so a
        // dismissed box does not count.
        return d != null && d.isShowing() ? String.valueOf(shadowOf(d).getMessage()) : null;
    }

    /** Clicks the topmost view that shows the text (a B4XDialog button or list entry). */
    void tap(String text) throws Exception {
        View v = MainPageTest.find(page._root.getObject(), text);
        // performClick returns false when the view has no click listener, so the test fails both
        // when the text is missing and when the view does not react.
        assertTrue("no view shows " + text, v != null && v.performClick());
        step();
    }

    int size() throws Exception {
        return page._clv1._getsize();
    }

    b4xmainpage._itemvalue value(int k) throws Exception {
        return (b4xmainpage._itemvalue) page._clv1._getvalue(k);
    }

    /** The list position of the device at that address, or -1. */
    int item(String ip) throws Exception {
        // Rows are matched on their address label, and the first matching row is returned.
        for (int k = 0; k < size(); k++) if (value(k).LblIP._gettext().equals(ip)) return k;
        return -1;
    }

    b4xmainpage._itemvalue value(String ip) throws Exception {
        return value(item(ip));
    }

    /** The view with that id in the list item of the device at that address. */
    View view(String ip, int id) throws Exception {
        // The row's view is taken at the same position from the list's item panel, so the list
        // order must match that of _getvalue.
        return page._clv1._mitems.getChildAt(item(ip)).findViewById(id);
    }

    /** Waits until the devices at these addresses have announced themselves and are listed. */
    void listed(String... ips) throws Exception {
        until(String.join(", ", ips) + " listed", () -> {
            // Every address must be listed at once; the check starts again on each step.
            for (String ip : ips) if (item(ip) < 0) return false;
            return true;
        });
    }

    /** Waits until the devices at these addresses show as connected. */
    void on(String... ips) throws Exception {
        until(String.join(", ", ips) + " on", () -> {
            // A device counts as connected when its LblCon label reads "ON", as opposed to "OFF"
            // for a device added by hand.
            for (String ip : ips) if (!value(ip).LblCon._gettext().equals("ON")) return false;
            return true;
        });
    }

    static int textColour(seedlabel l) {
        return ((TextView) l._xlbl_main.getObject()).getCurrentTextColor();
    }

    /** The colour in the middle of the picture that an image view shows. */
    static int colour(Object imageView) {
        Bitmap b = ((BitmapDrawable) ((ImageView) imageView).getDrawable()).getBitmap();
        // The centre pixel by integer division: a 200 by 100 bitmap gives the pixel at (100, 50).
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    /** The colour in the middle of a picture among the assets. */
    static int asset(String file) throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(file)) {
            // The asset is decoded on its own, so its centre pixel can be compared with colour()
            // on what an image view shows.
            Bitmap b = BitmapFactory.decodeStream(in);
            return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
        }
    }
}
