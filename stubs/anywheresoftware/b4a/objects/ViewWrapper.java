// Replaces the B4A runtime's ViewWrapper: the base of the view wrappers (position and size as the
// layout params hold them, tag, visibility, colour) and the wiring of a view's events (Click,
// LongClick, Touch) to the subs of the module whose BA creates or loads it.
package anywheresoftware.b4a.objects;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.BA;
import java.util.Locale;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {

    /** Raises eventName_Click, _LongClick and _Touch (action, x, y) with the view as sender, where ba's module has the sub. */
    public static void events(final BA ba, View v, String eventName) {
        final String e = eventName.toLowerCase(Locale.ROOT);
        if (e.isEmpty()) return;
        if (ba.subExists(e + "_click")) v.setOnClickListener(x -> ba.raiseEvent(x, e + "_click"));
        if (ba.subExists(e + "_longclick")) v.setOnLongClickListener(x -> {
            ba.raiseEvent(x, e + "_longclick");
            return true;
        });
        if (ba.subExists(e + "_touch")) v.setOnTouchListener((x, m) -> {
            ba.raiseEvent(x, e + "_touch", m.getActionMasked(), m.getX(), m.getY());
            return true;
        });
    }

    protected void init(BA ba, T view, String eventName) {
        setObject(view);
        events(ba, view, eventName);
    }

    public int getLeft() { return BALayout.left(getObject()); }
    public int getTop() { return BALayout.top(getObject()); }
    public int getWidth() { return BALayout.width(getObject()); }
    public int getHeight() { return BALayout.height(getObject()); }
    public void setLeft(int left) { BALayout.place(getObject(), left, BALayout.KEEP, BALayout.KEEP, BALayout.KEEP); }
    public void setTop(int top) { BALayout.place(getObject(), BALayout.KEEP, top, BALayout.KEEP, BALayout.KEEP); }
    public void setWidth(int width) { BALayout.place(getObject(), BALayout.KEEP, BALayout.KEEP, width, BALayout.KEEP); }
    public void setHeight(int height) { BALayout.place(getObject(), BALayout.KEEP, BALayout.KEEP, BALayout.KEEP, height); }

    /** Moves and sizes the view at once (the animation's end state). */
    public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
        // Here duration is ignored, while B4A moves the view to this place over duration
        // milliseconds.
        BALayout.place(getObject(), left, top, width, height);
    }

    public Object getTag() { return getObject().getTag(); }
    public void setTag(Object tag) { getObject().setTag(tag); }
    public boolean getVisible() { return getObject().getVisibility() == View.VISIBLE; }
    public void setVisible(boolean visible) { getObject().setVisibility(visible ? View.VISIBLE : View.GONE); }

    public void SetVisibleAnimated(int duration, boolean visible) {
        // Here duration is ignored and the view shows or hides at once, while B4A fades it in or
        // out over duration milliseconds.
        setVisible(visible);
    }

    public void setEnabled(boolean enabled) { getObject().setEnabled(enabled); }
    public void setRotation(float degrees) { getObject().setRotation(degrees); }
    public void BringToFront() { getObject().bringToFront(); }
    public void Invalidate() { getObject().invalidate(); }

    /** The background colour; a background with a border keeps its border. */
    public void setColor(int color) {
        Drawable d = getObject().getBackground();
        if (d instanceof GradientDrawable) ((GradientDrawable) d).setColor(color);
        else getObject().setBackgroundColor(color);
    }
}
