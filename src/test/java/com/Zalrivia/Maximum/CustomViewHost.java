/*
 * Lets tests build a custom view the way a layout would and watch its events. add makes a tagged
 * base panel on the root and calls _initialize and _designercreateview by reflection, with this
 * object as callback and Ev as event name. It then runs the main looper so the view's deferred
 * setup finishes. Events that the view raises as Ev_... reach the _ev_ methods, which log them to
 * got and keep the sender; touch and idle drive the touches and the clock.
 */
package com.Zalrivia.Maximum;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import org.robolectric.Robolectric;

/**
 * A Robolectric activity with a root panel, and the module in the app's compiled form that hosts the
 * custom views: their callback, with event name "Ev", whose subs record what they get.
 */
public class CustomViewHost extends B4AClass.ImplB4AClass {
    /**
     * setup() takes the activity through create, start and resume.
     */
    public final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    public final B4XViewWrapper root;
    /** "Event value" per raised event, in order. */
    public final ArrayList<String> got = new ArrayList<>();
    public Object sender;
    private long time;

    public CustomViewHost() {
        // This object has its own BA, so the views can find and call its subs by name.
        ba = new BA(activity, this, "host");
        root = B4XViewWrapper.XUI.CreatePanel(ba, "");
        activity.setContentView(root.getObject(), new ViewGroup.LayoutParams(-1, -1));
    }

    /**
     * Makes the custom view as LoadLayout makes a layout's custom view element: a base panel with the
     * designer tag, then _initialize(ba, callback, "Ev") and _designercreateview(base, label, props);
     * then lets it load its own layout.
     */
    public <T> T add(T view, String tag, String text, int width, int height) throws Exception {
        BALayout base = new BALayout(activity);
        base.setTag(tag);
        root.AddView(base, 0, 0, width, height);
        TextView label = new TextView(activity);
        label.setText(text);
        call(view, "_initialize", ba, this, "Ev");
        call(view, "_designercreateview", base, AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), label),
                AbsObjectWrapper.ConvertToWrapper(new Map(), new HashMap<Object, Object>()));
        // idle(0) runs the queued work, such as the part of _designercreateview after Sleep(0)
        // that loads the view's layout.
        idle(0);
        return view;
    }

    /**
     * Invokes every public method with that name and argument count, without checking types; if
     * none is found, nothing happens.
     */
    private static void call(Object o, String name, Object... args) throws Exception {
        for (Method m : o.getClass().getMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == args.length) m.invoke(o, args);
        }
    }

    public static void idle(long ms) {
        // 0 runs only what is already due; any other value moves the clock ms forward, and the
        // delayed posts and timers in that span fire.
        if (ms == 0) shadowOf(Looper.getMainLooper()).idle();
        else shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** One touch event (MotionEvent action) on the view, 50 ms after the last one. */
    public void touch(B4XViewWrapper v, int action, float x, float y) {
        time += 50; // taps of a double tap are at least 40 ms apart
        // All events share down time 0; only the event time steps.
        v.getObject().dispatchTouchEvent(MotionEvent.obtain(0, time, action, x, y, 0));
    }

    private String rec(String event) {
        got.add(event);
        // Read during the call, so it is the view that raised this event.
        sender = Common.Sender(ba);
        return "";
    }

    public String _ev_click() { return rec("Click"); }
    public String _ev_longclick() { return rec("LongClick"); }
    public String _ev_changed(int v) { return rec("Changed " + v); }
    public String _ev_gainchanged(int v) { return rec("GainChanged " + v); }
    public String _ev_gaintextclicked() { return rec("GainTextClicked"); }
}
