// Replaces the B4A runtime's Common: the language keywords (constants, math, strings, Sender, calling
// subs by name, Sleep / Wait For / resumable subs on the main looper, and the File, Colors, Bit,
// DateTime, Regex and DialogResponse objects).
package anywheresoftware.b4a.keywords;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.View;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public class Common {
    // ---------------------------------------------------------------- constants and objects
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final String CRLF = "\n";
    public static final File File = new File();
    public static final Colors Colors = new Colors();
    public static final DialogResponse DialogResponse = new DialogResponse();
    public static final Bit Bit = new Bit();
    public static final DateTimeKeyword DateTime = new DateTimeKeyword();
    public static final RegexKeyword Regex = new RegexKeyword();

    public static class DateTimeKeyword {
        public long getNow() {
            return System.currentTimeMillis();
        }
    }

    public static class RegexKeyword {
        public String[] Split(String pattern, String text) {
            return text.isEmpty() ? new String[0] : text.split(pattern);
        }
    }

    // ---------------------------------------------------------------- math
    public static double Abs(double d) { return Math.abs(d); }
    public static double Sin(double r) { return Math.sin(r); }
    public static double Cos(double r) { return Math.cos(r); }
    public static double Tan(double r) { return Math.tan(r); }
    public static double ATan(double d) { return Math.atan(d); }
    public static double ATan2(double y, double x) { return Math.atan2(y, x); }
    public static double Sqrt(double d) { return Math.sqrt(d); }
    public static double Power(double base, double exponent) { return Math.pow(base, exponent); }
    public static double Logarithm(double number, double base) { return Math.log(number) / Math.log(base); }
    public static double Floor(double d) { return Math.floor(d); }
    public static double Max(double a, double b) { return Math.max(a, b); }
    public static double Min(double a, double b) { return Math.min(a, b); }
    public static long Round(double d) { return Math.round(d); }

    public static double Round2(double d, int digits) {
        double shift = Math.pow(10, digits);
        return Math.round(d * shift) / shift;
    }

    // ---------------------------------------------------------------- logic and strings
    public static boolean Not(boolean b) { return !b; }

    public static boolean IsNumber(String s) {
        return s != null && s.matches("[+-]?(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?");
    }

    public static char Chr(int code) { return (char) code; }

    public static String SubString2(String s, int begin, int end) { return s.substring(begin, end); }

    public static String BytesToString(byte[] data, int start, int length, String charset) {
        return new String(data, start, length, Charset.forName(charset));
    }

    // ---------------------------------------------------------------- Sender, LastException
    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    /** The exception that a Try's Catch is handling. */
    public static ExceptionWrapper LastException(BA ba) {
        ExceptionWrapper w = new ExceptionWrapper();
        w.setObject(BA.getLastException());
        return w;
    }

    public static class ExceptionWrapper extends AbsObjectWrapper<Exception> {
    }

    // ---------------------------------------------------------------- calling subs by name
    /** The BA that runs the subs of a module: a class instance's, a BA itself, or a module class's. */
    static BA targetBA(Object component) {
        if (component instanceof B4AClass) return ((B4AClass) component).getBA();
        if (component instanceof BA) return (BA) component;
        if (component instanceof Class) {
            try {
                Field f = ((Class<?>) component).getField("processBA");
                if (f.get(null) != null) return (BA) f.get(null);
            } catch (ReflectiveOperationException e) {
                // a module without its own BA: its subs are called on the class
            }
            return new BA((android.content.Context) null, component, ((Class<?>) component).getName());
        }
        return null;
    }

    public static boolean SubExists(BA ba, Object component, String sub) {
        BA target = targetBA(component);
        return target != null && target.subExists(sub);
    }

    /** Calls the sub of the component; its Sender is the caller's events target. */
    public static Object CallSubNew(BA ba, Object component, String sub) {
        return callSub(ba, component, sub);
    }

    public static Object CallSubNew2(BA ba, Object component, String sub, Object arg1) {
        return callSub(ba, component, sub, arg1);
    }

    private static Object callSub(BA ba, Object component, String sub, Object... args) {
        BA target = targetBA(component);
        return target == null ? null : target.raiseEvent(ba == null ? null : ba.eventsTarget, sub, args);
    }

    /** CallSub once the main looper is free. */
    public static void CallSubDelayed(final BA ba, final Object component, final String sub) {
        // Only posts the call to the main looper. B4A's CallSubDelayed also starts the target
        // activity or service when it is not running, but this stub never starts one, so a sub of
        // a component with no BA yet still gets a fresh BA from targetBA.
        BA.mainHandler().post(() -> callSub(ba, component, sub));
    }

    // ---------------------------------------------------------------- resumable subs
    /** What Sub ... As ResumableSub returns; Wait For (x) Complete waits on it. */
    public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
    }

    private static final class Waiter {
        final String event;
        final BA ba;
        final BA.ResumableSub rs;
        final Object sender;

        Waiter(String event, BA ba, BA.ResumableSub rs, Object sender) {
            this.event = event;
            this.ba = ba;
            this.rs = rs;
            this.sender = sender;
        }
    }

    /** Resumable subs that wait for an event; touched on the main looper only. */
    private static final ArrayList<Waiter> waiters = new ArrayList<>();

    /**
     * Wait For: rs resumes, on the main looper, when the event is raised on ba (from the sender given,
     * when one is: a ResumableSubWrapper for "complete"), with the event's parameters as its result.
     */
    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
        Object sender = senderFilter instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) senderFilter).getObjectOrNull() : senderFilter;
        waiters.removeIf(w -> w.rs == rs);
        waiters.add(new Waiter(event.toLowerCase(Locale.ROOT), ba, rs, sender));
    }

    /** Called by BA.raiseEvent: resumes the first sub that waits for this event; false when none does. */
    public static boolean resumeWaiting(BA ba, Object sender, String event, Object[] params) {
        Object raw = sender instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) sender).getObjectOrNull() : sender;
        for (Iterator<Waiter> it = waiters.iterator(); it.hasNext(); ) {
            Waiter w = it.next();
            if (!w.event.equals(event)) continue;
            if (w.sender == null ? w.ba != ba : w.sender != sender && w.sender != raw) continue;
            it.remove();
            resume(w.rs, w.ba, params);
            return true;
        }
        return false;
    }

    static void resume(BA.ResumableSub rs, BA ba, Object[] result) {
        try {
            rs.resume(ba, result);
        } catch (Exception e) {
            throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
        }
    }

    /** Sleep(ms): rs resumes on the main looper after ms milliseconds. */
    public static void Sleep(final BA ba, final BA.ResumableSub rs, int milliseconds) {
        BA.mainHandler().postDelayed(() -> resume(rs, ba, null), Math.max(0, milliseconds));
    }

    /** Return of a resumable sub: its "complete" event, with the value, once the main looper is free. */
    public static void ReturnFromResumableSub(final BA.ResumableSub rs, final Object value) {
        BA.mainHandler().post(() -> resumeWaiting(null, rs, "complete", new Object[] {value}));
    }

    // ---------------------------------------------------------------- message boxes
    /** A message box with OK; Msgbox_Result (POSITIVE) is raised on ba when it closes. */
    public static void MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
        Msgbox2Async(message, title, "OK", "", "", null, ba, true);
    }

    /**
     * A message box with a button for each text given; when it closes, Msgbox_Result is raised on ba
     * with the DialogResponse of the button (CANCEL when it is cancelled without one).
     */
    public static void Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel, String negative,
            anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper icon, final BA ba, boolean cancelable) {
        // The icon argument is never used here, while B4A's Msgbox2Async shows the icon in the
        // dialog.
        final int[] result = {DialogResponse.CANCEL};
        // the dialog's button ids are the DialogResponse values (positive -1, negative -2, neutral -3)
        android.content.DialogInterface.OnClickListener click = (d, which) -> result[0] = which;
        android.app.AlertDialog.Builder b = new android.app.AlertDialog.Builder(ba.activity).setTitle(title).setMessage(message).setCancelable(cancelable);
        if (!positive.isEmpty()) b.setPositiveButton(positive, click);
        if (!cancel.isEmpty()) b.setNeutralButton(cancel, click);
        if (!negative.isEmpty()) b.setNegativeButton(negative, click);
        b.setOnDismissListener(d -> ba.raiseEvent(null, "msgbox_result", result[0]));
        b.show();
    }

    // ---------------------------------------------------------------- view keywords
    /** The app's display metrics (the system's before any BA is made). */
    public static DisplayMetrics metrics() {
        return (BA.applicationContext != null ? BA.applicationContext.getResources() : Resources.getSystem()).getDisplayMetrics();
    }

    public static int DipToCurrent(int length) {
        return (int) (length * metrics().density);
    }

    /** percent of the activity's width: its content area once laid out, else the screen's. */
    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (percent / 100 * activitySize(ba, true));
    }

    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (percent / 100 * activitySize(ba, false));
    }

    private static int activitySize(BA ba, boolean horizontal) {
        View content = ba.activity == null ? null : ba.activity.findViewById(android.R.id.content);
        int laidOut = content == null ? 0 : horizontal ? content.getWidth() : content.getHeight();
        DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
        return laidOut > 0 ? laidOut : horizontal ? dm.widthPixels : dm.heightPixels;
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        try (InputStream in = File.OpenInput(dir, fileName).getObject()) {
            b.setObject(BitmapFactory.decodeStream(in));
        }
        if (b.getObjectOrNull() == null) throw new IOException("Not a bitmap: " + fileName);
        return b;
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmapResize(String dir, String fileName, int width, int height, boolean keepAspectRatio) throws IOException {
        CanvasWrapper.BitmapWrapper b = LoadBitmap(dir, fileName);
        b.setObject(B4XViewWrapper.B4XBitmapWrapper.resize(b.getObject(), width, height, keepAspectRatio));
        return b;
    }

    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        return new LayoutValues(ba.context.getResources().getDisplayMetrics());
    }
}
