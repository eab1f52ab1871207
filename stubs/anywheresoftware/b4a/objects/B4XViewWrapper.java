// Replaces the B4A runtime's B4XViewWrapper: a view of any type behind one set of members (text
// of a label, bitmap of an image view, children and layouts of a panel, colour with a border),
// with XUI (colours, panels, sub lookup) and B4XBitmapWrapper.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.constants.DialogResponse;

public class B4XViewWrapper extends ViewWrapper<View> implements LayoutBuilder.DesignerTextSizeMethod {

    private TextView text() { return (TextView) getObject(); }
    public String getText() { return text().getText().toString(); }
    public void setText(CharSequence s) { text().setText(s); }
    @Override
    public void setTextSize(float size) { text().setTextSize(size); }
    public void setTextColor(int color) { text().setTextColor(color); }

    /** vertical: TOP, CENTER or BOTTOM; horizontal: LEFT, CENTER or RIGHT. */
    public void SetTextAlignment(String vertical, String horizontal) {
        int v = "TOP".equals(vertical) ? Gravity.TOP : "BOTTOM".equals(vertical) ? Gravity.BOTTOM : Gravity.CENTER_VERTICAL;
        int h = "LEFT".equals(horizontal) ? Gravity.LEFT : "RIGHT".equals(horizontal) ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
        text().setGravity(v | h);
    }

    public void SetColorAndBorder(int color, int borderWidth, int borderColor, int cornerRadius) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setStroke(borderWidth, borderColor);
        d.setCornerRadius(cornerRadius);
        getObject().setBackground(d);
    }

    public void AddView(View view, int left, int top, int width, int height) {
        ((ViewGroup) getObject()).addView(view, new BALayout.LayoutParams(left, top, width, height));
    }

    public void LoadLayout(String layout, BA ba) throws Exception {
        LayoutBuilder.loadLayout(layout, ba, (ViewGroup) getObject());
    }

    /** The image of an image view, else the bitmap of the background. */
    public B4XBitmapWrapper GetBitmap() {
        Drawable d = getObject() instanceof ImageView ? ((ImageView) getObject()).getDrawable() : getObject().getBackground();
        B4XBitmapWrapper b = new B4XBitmapWrapper();
        if (d instanceof BitmapDrawable) b.setObject(((BitmapDrawable) d).getBitmap());
        return b;
    }

    public void SetBitmap(Bitmap bitmap) {
        if (getObject() instanceof ImageView) ((ImageView) getObject()).setImageBitmap(bitmap);
        else getObject().setBackground(new BitmapDrawable(getObject().getResources(), bitmap));
    }

    public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
        public B4XBitmapWrapper Resize(int width, int height, boolean keepAspectRatio) {
            B4XBitmapWrapper b = new B4XBitmapWrapper();
            b.setObject(resize(getObject(), width, height, keepAspectRatio));
            return b;
        }

        /** The bitmap scaled to width x height, or to the largest size within them that keeps its shape. */
        public static Bitmap resize(Bitmap b, int width, int height, boolean keepAspectRatio) {
            if (keepAspectRatio) {
                double r = Math.min((double) width / b.getWidth(), (double) height / b.getHeight());
                width = (int) Math.round(b.getWidth() * r);
                height = (int) Math.round(b.getHeight() * r);
            }
            return Bitmap.createScaledBitmap(b, Math.max(1, width), Math.max(1, height), true);
        }
    }

    public static class XUI {
        public final int Color_Black = Color.BLACK;
        public final int Color_Gray = Color.GRAY;
        public final int Color_Red = Color.RED;
        public final int Color_Transparent = Color.TRANSPARENT;
        public final int Color_White = Color.WHITE;
        public final int DialogResponse_Positive = DialogResponse.POSITIVE;

        public int Color_ARGB(int alpha, int red, int green, int blue) { return Color.argb(alpha, red, green, blue); }
        public int Color_RGB(int red, int green, int blue) { return Color.rgb(red, green, blue); }

        /** A new panel whose events go to eventName's subs in ba's module. */
        public static B4XViewWrapper CreatePanel(BA ba, String eventName) {
            B4XViewWrapper p = new B4XViewWrapper();
            p.init(ba, new BALayout(ba.context), eventName);
            return p;
        }

        public boolean SubExists(BA ba, Object component, String sub, int numberOfArguments) {
            return Common.SubExists(ba, component, sub);
        }
    }
}
