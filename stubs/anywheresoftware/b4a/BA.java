// Replaces the B4A runtime's BA: the sub table of a module read by reflection, raising events by name
// to its `_sub` methods on the main looper, the Sender, resumable subs and the value conversions
// that the compiled code calls.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import anywheresoftware.b4a.keywords.Common;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.math.MathContext;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    /** A module whose compiled callSub answers some subs itself. */
    public interface SubDelegator {
        Object SubNotFound = new Object();

        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    /** The state machine of a sub that waits (Sleep, Wait For); resumed on the main looper. */
    public abstract static class ResumableSub {
        public int state;
        public int catchState;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    /** What For Each walks and File.ListFiles returns. */
    public interface IterableList {
        Object Get(int index);

        int getSize();
    }

    /** The Sender of the sub that runs now. */
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<>();
    /** On the main looper; every sub runs on it. */
    public static Handler handler;
    public static Context applicationContext;
    private static Exception lastException;

    public Context context;
    public Activity activity;
    public Object eventsTarget;
    public HashMap<String, Method> htSubs;

    static {
        mainHandler();
    }

    /** The handler on the current main looper (made again when the main looper changes). */
    public static Handler mainHandler() {
        Looper main = Looper.getMainLooper();
        if (main != null && (handler == null || handler.getLooper() != main)) handler = new Handler(main);
        return handler;
    }

    /** A class module's BA: context and activity come from the parent. */
    public BA(BA parent, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
        if (parent != null) {
            context = parent.context;
            activity = parent.activity;
        }
        this.eventsTarget = eventsTarget;
        this.htSubs = htSubs;
        mainHandler();
    }

    /** A root BA (activity, service, test); its sub table is read from the events target. */
    public BA(Context context, Object eventsTarget, String className) {
        this.context = context;
        if (context instanceof Activity) activity = (Activity) context;
        if (context != null) applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.eventsTarget = eventsTarget;
        if (eventsTarget != null) loadHtSubs(eventsTarget instanceof Class ? (Class<?>) eventsTarget : eventsTarget.getClass());
        mainHandler();
    }

    public void loadHtSubs(Class<?> c) {
        htSubs = new HashMap<>();
        for (Method m : c.getMethods()) {
            if (m.getName().startsWith("_")) htSubs.put(m.getName().substring(1).toLowerCase(Locale.ROOT), m);
        }
    }

    public boolean subExists(String sub) {
        return htSubs != null && htSubs.containsKey(sub.toLowerCase(Locale.ROOT));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /**
     * Hands the event to a resumable sub that waits for it (Wait For) or else calls the sub of that
     * name (lower case); returns the sub's result, or null when there is none.
     */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
        // allowDuringPause is never read, so events reach subs even while the activity is paused;
        // the B4A runtime drops such events unless this flag is set.
        String key = event.toLowerCase(Locale.ROOT);
        if (params == null) params = new Object[0];
        if (Common.resumeWaiting(this, sender, key, params)) return null;
        Method m = htSubs == null ? null : htSubs.get(key);
        Object old = senderHolder.get();
        senderHolder.set(sender);
        try {
            if (m != null) return m.invoke(target(m), convertArgs(m, params));
            if (eventsTarget instanceof SubDelegator) {
                Object r = ((SubDelegator) eventsTarget).callSub(key.toUpperCase(Locale.ROOT), sender, params);
                if (r != SubDelegator.SubNotFound) return r;
            }
            if (throwErrorIfMissingSub) throw new RuntimeException("Sub " + key + " was not found.");
            return null;
        } catch (InvocationTargetException e) {
            throw rethrow(e.getCause());
        } catch (Exception e) {
            throw rethrow(e);
        } finally {
            senderHolder.set(old);
        }
    }

    /** Posts the event onto the main looper (for socket and other background threads). */
    public void raiseEventFromDifferentThread(final Object sender, final String event, final Object... params) {
        mainHandler().post(() -> raiseEvent(sender, event, params));
    }

    private Object target(Method m) throws Exception {
        if (Modifier.isStatic(m.getModifiers())) return null;
        if (!(eventsTarget instanceof Class)) return eventsTarget;
        Field f = ((Class<?>) eventsTarget).getDeclaredField("mostCurrent");
        f.setAccessible(true);
        return f.get(null);
    }

    private static Object[] convertArgs(Method m, Object[] params) {
        Class<?>[] types = m.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) args[i] = convert(i < params.length ? params[i] : null, types[i]);
        return args;
    }

    /** An event parameter, or a layout's view, in the type of the sub's parameter or the field (numbers, strings, wrappers). */
    @SuppressWarnings("unchecked")
    public static Object convert(Object v, Class<?> t) {
        if (t.isPrimitive()) {
            if (t == boolean.class) return v == null ? false : ObjectToBoolean(v);
            if (t == char.class) return v instanceof Character ? v : ObjectToString(v).charAt(0);
            double d = v == null ? 0 : ObjectToNumber(v);
            if (t == int.class) return (int) d;
            if (t == long.class) return (long) d;
            if (t == float.class) return (float) d;
            if (t == short.class) return (short) d;
            if (t == byte.class) return (byte) d;
            return d;
        }
        if (v == null || t.isInstance(v)) return v;
        if (t == String.class) return ObjectToString(v);
        if (AbsObjectWrapper.class.isAssignableFrom(t)) {
            try {
                AbsObjectWrapper w = (AbsObjectWrapper) t.getDeclaredConstructor().newInstance();
                w.setObject(v instanceof AbsObjectWrapper ? ((AbsObjectWrapper) v).getObjectOrNull() : v);
                return w;
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
        if (v instanceof AbsObjectWrapper && t.isInstance(((AbsObjectWrapper) v).getObjectOrNull())) return ((AbsObjectWrapper) v).getObjectOrNull();
        return v;
    }

    static RuntimeException rethrow(Throwable t) {
        if (t instanceof RuntimeException) return (RuntimeException) t;
        if (t instanceof Error) throw (Error) t;
        return new RuntimeException(t);
    }

    public void setLastException(Exception e) {
        lastException = e;
    }

    public static Exception getLastException() {
        return lastException;
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static boolean fastSubCompare(String s1, String s2) {
        return s1.equalsIgnoreCase(s2);
    }

    // ---- value conversions of the compiled code ----

    public static String NumberToString(double d) {
        if (d == Math.rint(d) && Math.abs(d) < 1e15) return Long.toString((long) d);
        if (Double.isNaN(d) || Double.isInfinite(d)) return Double.toString(d);
        return new BigDecimal(d).round(new MathContext(15)).stripTrailingZeros().toPlainString();
    }

    public static String NumberToString(float f) {
        if (f == Math.rint(f) && Math.abs(f) < 1e15) return Long.toString((long) f);
        return new BigDecimal(Float.toString(f)).stripTrailingZeros().toPlainString();
    }

    public static String NumberToString(long l) {
        return Long.toString(l);
    }

    public static String NumberToString(int i) {
        return Integer.toString(i);
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number) return ((Number) o).doubleValue();
        if (o instanceof Character) return (Character) o;
        if (o instanceof Boolean) throw new RuntimeException("Cannot cast type: {Type=Boolean} to: {Type=Number}");
        return Double.parseDouble(String.valueOf(o).trim());
    }

    public static String ObjectToString(Object o) {
        if (o instanceof Double || o instanceof Float) return NumberToString(((Number) o).doubleValue());
        return String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : ObjectToString(o);
    }

    public static boolean ObjectToBoolean(Object o) {
        if (o instanceof Boolean) return (Boolean) o;
        return Boolean.parseBoolean(String.valueOf(o).trim());
    }

    /** Index of the first value equal to o (numbers by value, else equals), -1 when none is. */
    public static int switchObjectToInt(Object o, Object... values) {
        for (int i = 0; i < values.length; i++) {
            Object v = values[i];
            if (o instanceof Number && v instanceof Number ? ((Number) o).doubleValue() == ((Number) v).doubleValue() : o != null && o.equals(v)) return i;
        }
        return -1;
    }

    /** "[field=value, ...]" of a type's public fields, as a type's Log shows it. */
    public static String TypeToString(Object o, boolean isClass) {
        StringBuilder sb = new StringBuilder("[");
        for (Field f : o.getClass().getFields()) {
            if (Modifier.isStatic(f.getModifiers())) continue;
            if (sb.length() > 1) sb.append(", ");
            try {
                sb.append(f.getName()).append('=').append(ObjectToString(f.get(o)));
            } catch (IllegalAccessException e) {
                sb.append(f.getName()).append("=?");
            }
        }
        return sb.append(']').toString();
    }
}
