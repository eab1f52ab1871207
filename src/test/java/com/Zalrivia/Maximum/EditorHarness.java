/*
 * Gives each test class one running app joined to one amp on the class's own address, plus the
 * helpers tests use to act on it as a user would. openEditor builds everything on the first test
 * of a class and on later tests only restarts the timers. closeApp tears it all down after the
 * class, or when another class begins. The static fields carry the app, amp, page and editor
 * between those calls. Input goes through real view clicks, key events and touch events, each
 * followed by idling the main looper so handlers run before results are read.
 */
package com.Zalrivia.Maximum;

import static org.robolectric.Shadows.shadowOf;

import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.AfterClass;
import org.junit.Before;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import standin.Amplifier;

/**
 * The start as the app joins it, once per test class: a stand-in amplifier on the class's loopback
 * address, the app started from its launcher, the device added from the left menu with the
 * stand-in's address, connected from its list item and its editor opened from the item's edit icon.
 * Tests act on the editor's views as a user would.
 */
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public abstract class EditorHarness {
    /**
     * The fields are static so these objects outlive each test instance, since JUnit creates a new
     * instance for every test.
     */
    static TestApp app;
    static Amplifier amp;
    static activitysplash host;
    static b4xmainpage mainPage;
    static pageeditdevice ed;
    /**
     * Index of the device in mda._devlist, taken from the value of the added list item.
     */
    static int dev;
    /**
     * The test class the current app was opened for; it is null after closeApp.
     */
    static Class<?> openFor;

    /** The stand-in's address (127.0.0.x, one per class) and model byte. */
    abstract String address();

    /**
     * The model byte given to the amp; its upper four bits choose the add entry in openEditor.
     */
    int model() {
        return 0x01;
    }

    @Before
    public void openEditor() throws Exception {
        // Same class again: the editor stays open, and the state left by the previous test carries
        // over.
        if (openFor == getClass()) {
            // Robolectric empties the main looper between tests: the app's running timers go on
            for (anywheresoftware.b4a.objects.Timer t : new anywheresoftware.b4a.objects.Timer[] {mainPage._metertimer, mainPage._timerbink})
                if (t.getEnabled()) {
                    // Switching a running timer off and on again is how it is restarted after the
                    // looper was emptied.
                    t.setEnabled(false);
                    t.setEnabled(true);
                }
            return;
        }
        // Any app still open from a previous class is stopped before the new one starts.
        if (app != null) closeApp();
        app = new TestApp();
        // amp is created first so the address typed below reaches it.
        amp = app.amp(address(), model());
        host = app.host;
        mainPage = app.page;
        // added by hand from the left menu, its address typed into the item's IP box
        host.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        TestApp.step();
        // Model 0x30 gives 3 and picks the two-channel entry; any other model gets the other
        // entry.
        tapText(model() >> 4 == 3 ? "Add MAXIMUM 2-600" : "Add MAXIMUM 4-600");
        // The new item is the last in the list, and its value gives the device index.
        View item = mainPage._clv1._mitems.getChildAt(app.size() - 1);
        dev = app.value(app.size() - 1).idItemDev;
        item.findViewById(R.id.labelipsender).performClick();
        idle();
        // The address is set in the dialog's field directly, not typed, and then confirmed with
        // OK.
        mainPage._inputtemplate._textfield1.setText(address());
        tapText("OK");
        item.findViewById(R.id.labelconnectsender).performClick();
        // until waits for the device to report connected before the edit icon is used.
        TestApp.until("connected", () -> mda._devlist[dev].Connected);
        item.findViewById(R.id.imageedit).performClick();
        ed = mainPage._pageeditdev;
        // the editor fills its views 50 ms after it appears
        TestApp.until("the editor filled", () -> !ed._mytimer.getEnabled());
        // openFor is set last, so a failure above makes the next test try the whole opening again.
        openFor = getClass();
    }

    @AfterClass
    public static void closeApp() throws Exception {
        // The fields are cleared so the next class starts from nothing.
        if (app != null) app.stop();
        app = null;
        openFor = null;
    }

    static void idle() {
        // Runs what is queued on the main looper now, without moving its clock.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The base view of a custom view, or the view itself. */
    static View view(Object v) throws Exception {
        // Wrappers are unwrapped through getObject, and custom views through their _mbase field,
        // repeating until a View is reached. Anything else fails with a reflection exception.
        if (v instanceof View) return (View) v;
        if (v instanceof anywheresoftware.b4a.AbsObjectWrapper) return (View) ((anywheresoftware.b4a.AbsObjectWrapper<?>) v).getObject();
        return view(v.getClass().getField("_mbase").get(v));
    }

    /** A tap on the view: the topmost view inside it that listens for clicks gets it. */
    static void tap(Object o) throws Exception {
        // A view that isn't shown fails the test instead of being clicked.
        if (!view(o).isShown()) throw new AssertionError(o + " is not shown");
        if (!click(view(o))) throw new AssertionError("nothing to tap in " + o);
        idle();
    }

    static boolean click(View v) {
        // Children are tried from last to first, which are the ones drawn on top, and invisible
        // ones are skipped; the first child that takes the click ends the search.
        if (v instanceof ViewGroup)
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--)
                if (((ViewGroup) v).getChildAt(i).getVisibility() == View.VISIBLE && click(((ViewGroup) v).getChildAt(i))) return true;
        // A view without a listener returns false, so the parent's earlier children are tried
        // next.
        return v.hasOnClickListeners() && v.performClick();
    }

    /** A tap on the editor's page tab (0 LEVEL .. 5 SETTINGS). */
    static void page(int n) throws Exception {
        tap(ed._mbtn[n]);
    }

    /** A tap on the text shown in the page (a dialog's button or a list's entry). */
    static void tapText(String text) throws Exception {
        View v = MainPageTest.find(host.getWindow().getDecorView(), text);
        // A missing text, or a view that takes no click, fails the test.
        if (v == null || !v.performClick()) throw new AssertionError("no " + text + " shown");
        idle();
    }

    /** Whether the editor shows a dialog now. */
    static boolean dialogShown() {
        // A dialog counts as shown when it has a background view attached to a parent.
        return ed._dialog._background != null && ed._dialog._background.getObject().getParent() != null;
    }

    /**
     * Types the text into the input dialog shown as a keyboard does, key by key over what it holds,
     * and presses OK. (Robolectric's key map matches a letter key to its capital under a filter that
     * takes both, so names are typed in capitals.)
     */
    static void type(String text) throws Exception {
        android.widget.EditText field = (android.widget.EditText) ((b4xinputtemplate) ed._dialog._template)._textfield1.getObject();
        // Selecting everything first makes the first key replace what the field held.
        field.selectAll();
        // The key map turns each character into down and up key events, which are sent to the
        // field.
        for (KeyEvent key : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(text.toCharArray())) field.dispatchKeyEvent(key);
        tapText("OK");
    }

    /** A finger down and up on the view, at its middle. */
    static void press(View v) {
        // Down, then up 10 ms later at the same middle point, with no movement.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, v.getWidth() / 2f, v.getHeight() / 2f, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, v.getWidth() / 2f, v.getHeight() / 2f, 0));
        idle();
    }

    /** A finger put down on the view and moved by dx, dy. */
    static void drag(View v, float dx, float dy) {
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // Two moves, halfway and then the full distance, so a view reacting to each move sees a
        // path rather than a jump.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, x + dx / 2, y + dy / 2, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 40, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 60, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        idle();
    }

    /** The message box on screen: its button with that text is pressed, its message returned. */
    static String answer(String button) throws Exception {
        // The message is read before the answer because answering closes the box.
        String m = TestApp.message();
        TestApp.answer(button);
        return m;
    }

    /** Forgets the requests that the stand-in printed so far. */
    static void clear() {
        amp.lines.clear();
    }

    /**
     * The requests printed since clear(), one a line, without the meter poll and the requests of a
     * connection and its reading (that other apps on this machine may send to the stand-in too).
     */
    static String sent() {
        StringBuilder s = new StringBuilder();
        // The list is read under its lock, so a line added meanwhile can't disturb the loop.
        synchronized (amp.lines) {
            for (String l : amp.lines)
                if (!l.matches("(READ_VUMETER|READ_MEMORY|GET_DEVICE_MODEL|CONNECTION_OPEN|CONNECTION_CLOSE) .*")) s.append(l).append('\n');
        }
        return s.toString();
    }

    /** The colour that a view shows (its background). */
    static int color(Object o) throws Exception {
        android.graphics.drawable.Drawable d = view(o).getBackground();
        // Any drawable other than these two makes the cast fail.
        if (d instanceof android.graphics.drawable.GradientDrawable) return ((android.graphics.drawable.GradientDrawable) d).getColor().getDefaultColor();
        return ((android.graphics.drawable.ColorDrawable) d).getColor();
    }

    /** The text a seedlabel, seedbutton, label or B4XView shows. */
    static String text(Object o) throws Exception {
        View v = view(o);
        // A plain text view gives its own text. Other views collect the text of every visible
        // TextView inside them, joined by spaces and trimmed.
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder s = new StringBuilder();
        texts(v, s);
        return s.toString().trim();
    }

    static void texts(View v, StringBuilder s) {
        // A view that isn't visible hides its whole subtree from text().
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) s.append(((TextView) v).getText()).append(' ');
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), s);
    }
}
