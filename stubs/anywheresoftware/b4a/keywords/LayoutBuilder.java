// Replaces the B4A runtime's LayoutBuilder: loads a designer layout (res/layout/<name in lower
// case>.xml) into a panel, binds its views to the fields of the module whose BA loads it, wires
// their events, creates the custom views named by their class, then runs the layout's designer
// script (designerscripts.LS_<name>) with the views by name; with the script's scale helpers.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;

public class LayoutBuilder {
    /** How much of the screen's size difference from 320 x 480 dip scaleAll applies. */
    private static double scaleRate = 0.3;

    /** A view whose text size a designer script sets. */
    public interface DesignerTextSizeMethod {
        void setTextSize(float size);
    }

    /** A view of the layout as its designer script reaches it. */
    public static class ViewWrapperAndAnchor {
        public final B4XViewWrapper vw = new B4XViewWrapper();

        public ViewWrapperAndAnchor(View view) {
            vw.setObject(view);
        }
    }

    /**
     * A view of a layout file with its app:eventName and, for a custom view, its class, text label
     * and designer properties (its other app: attributes).
     */
    private static final class Element {
        View view;
        String eventName;
        Class<?> customClass;
        TextView label;
        final HashMap<Object, Object> props = new HashMap<>();
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /** Scales each view's position, size and text by 1 + rate * (screen size / 320 x 480 dip - 1). */
    public static void scaleAll(java.util.Map<String, ViewWrapperAndAnchor> views) {
        for (ViewWrapperAndAnchor a : views.values()) {
            View v = a.vw.getObject();
            DisplayMetrics dm = v.getResources().getDisplayMetrics();
            // The base here is the whole screen, 320 + 480 dip. B4A's AutoScale divides the
            // activity's 100%x + 100%y by 320dip + 430dip instead, so the factors differ.
            double s = 1 + scaleRate * ((dm.widthPixels + dm.heightPixels) / dm.density / (320 + 480) - 1);
            int w = a.vw.getWidth(), h = a.vw.getHeight();
            BALayout.place(v, (int) (a.vw.getLeft() * s), (int) (a.vw.getTop() * s), (int) (w * s), (int) (h * s));
            if (v instanceof TextView) ((TextView) v).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (((TextView) v).getTextSize() * s));
        }
    }

    public static void loadLayout(String name, BA ba, ViewGroup parent) throws Exception {
        Context ctx = ba.context;
        Resources res = ctx.getResources();
        String file = name.toLowerCase(Locale.ROOT);
        // Looks the layout up among the app's XML layout resources by its lower-cased name. B4A's
        // LoadLayout reads the designer's .bal file from the assets instead.
        int id = res.getIdentifier(file, "layout", ctx.getPackageName());
        if (id == 0) throw new IllegalArgumentException("Layout file not found: " + name);
        ArrayList<Element> elements = inflate(ctx, id, parent);

        Object target = ba.eventsTarget;
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
        ArrayList<Object[]> customViews = new ArrayList<>();
        for (Element e : elements) {
            if (e.view.getId() == View.NO_ID) continue;
            String n = res.getResourceEntryName(e.view.getId()).toLowerCase(Locale.ROOT);
            String eventName = e.eventName != null ? e.eventName : n;
            views.put(n, new ViewWrapperAndAnchor(e.view));
            Object bound = e.view;
            if (e.customClass != null) {
                bound = e.customClass.getDeclaredConstructor().newInstance();
                call(bound.getClass(), bound, "_initialize", ba, target, eventName);
                call(bound.getClass(), bound, "_designercreateview", e.view,
                        AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), e.label),
                        AbsObjectWrapper.ConvertToWrapper(new Map(), e.props));
                customViews.add(new Object[] {bound, e.view, BALayout.width(e.view), BALayout.height(e.view)});
            } else {
                ViewWrapper.events(ba, e.view, eventName);
            }
            bind(target, "_" + n, bound);
        }

        Class<?> script;
        try {
            script = Class.forName(ctx.getPackageName() + ".designerscripts.LS_" + file);
        } catch (ClassNotFoundException e) {
            script = null;
        }
        if (script != null) {
            call(script, null, "LS_general", ba, parent, new LayoutValues(res.getDisplayMetrics()), new HashMap<String, Object>(),
                    views, BALayout.width(parent), BALayout.height(parent), res.getDisplayMetrics().density);
        }
        // a custom view whose size the script changed hears of it
        for (Object[] c : customViews) {
            View base = (View) c[1];
            int w = BALayout.width(base), h = BALayout.height(base);
            if (w != (Integer) c[2] || h != (Integer) c[3]) ((B4AClass) c[0]).getBA().raiseEvent(null, "base_resize", (double) w, (double) h);
        }
    }

    /**
     * Inflates the layout file; the views under its root element go into parent (the root is the
     * designer's own panel, which parent stands for). AbsoluteLayout elements are panels; an
     * element named by a class that is no view is a custom view, made as a base panel.
     */
    private static ArrayList<Element> inflate(Context ctx, int id, ViewGroup parent) {
        final ArrayList<Element> elements = new ArrayList<>();
        final int eventAttr = ctx.getResources().getIdentifier("eventName", "attr", ctx.getPackageName());
        final LayoutInflater inflater = LayoutInflater.from(ctx).cloneInContext(ctx);
        inflater.setFactory2(new LayoutInflater.Factory2() {
            @Override
            public View onCreateView(View p, String tag, Context c, AttributeSet attrs) {
                Element e = new Element();
                for (int i = 0; i < attrs.getAttributeCount(); i++) {
                    int r = attrs.getAttributeNameResource(i);
                    if (r == eventAttr) e.eventName = attrs.getAttributeValue(i);
                    else if (r >>> 24 == 0x7f) e.props.put(attrs.getAttributeName(i), attrs.getAttributeValue(i));
                }
                try {
                    if (tag.equals("AbsoluteLayout")) {
                        e.view = new BALayout(c, attrs);
                    } else if (tag.indexOf('.') < 0) {
                        e.view = inflater.createView(c, tag, tag.equals("View") ? "android.view." : "android.widget.", attrs);
                    } else {
                        Class<?> k = Class.forName(tag);
                        if (View.class.isAssignableFrom(k)) {
                            e.view = (View) k.getConstructor(Context.class, AttributeSet.class).newInstance(c, attrs);
                        } else {
                            e.customClass = k;
                            e.view = new BALayout(c, attrs);
                            e.label = new TextView(c, attrs);
                            e.label.setId(View.NO_ID);
                            e.label.setTag(null);
                            e.label.setBackground(null);
                            e.label.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (ReflectiveOperationException ex) {
                    throw new InflateException("Cannot create <" + tag + ">", ex);
                }
                elements.add(e);
                return e.view;
            }

            @Override
            public View onCreateView(String tag, Context c, AttributeSet attrs) {
                return onCreateView(null, tag, c, attrs);
            }
        });
        try (XmlResourceParser parser = ctx.getResources().getLayout(id)) {
            View root = inflater.inflate(parser, parent, false);
            if (root.getId() == View.NO_ID && root instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) root;
                while (g.getChildCount() > 0) {
                    View c = g.getChildAt(0);
                    g.removeViewAt(0);
                    parent.addView(c, c.getLayoutParams());
                }
            } else {
                parent.addView(root);
            }
        }
        return elements;
    }

    /** Sets the view (or custom view) into the target's field of that name, in the field's wrapper type. */
    private static void bind(Object target, String field, Object view) throws Exception {
        Field f;
        try {
            f = target.getClass().getField(field);
        } catch (NoSuchFieldException e) {
            return;
        }
        f.set(target, BA.convert(view, f.getType()));
    }

    private static Object call(Class<?> c, Object target, String method, Object... args) throws Exception {
        for (Method m : c.getMethods()) {
            if (!m.getName().equals(method) || m.getParameterCount() != args.length) continue;
            try {
                return m.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
            }
        }
        throw new NoSuchMethodException(c.getName() + "." + method);
    }
}
