// Replaces the B4A runtime's panel layout (BALayout): a ViewGroup that places each child at the
// left, top, width and height of its layout params (layout_x/layout_y/layout_width/layout_height
// in a layout file), with the size rules that the view wrappers read and set.
package anywheresoftware.b4a;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

public class BALayout extends ViewGroup {
    /** In ascending id order, as obtainStyledAttributes needs. */
    private static final int[] ATTRS = {android.R.attr.layout_width, android.R.attr.layout_height,
            android.R.attr.layout_x, android.R.attr.layout_y};
    /** A value of place() that leaves that side as it is. */
    public static final int KEEP = Integer.MIN_VALUE;

    public BALayout(Context context) {
        super(context);
    }

    public BALayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static class LayoutParams extends ViewGroup.LayoutParams {
        public int left;
        public int top;

        public LayoutParams(int left, int top, int width, int height) {
            super(width, height);
            this.left = left;
            this.top = top;
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int w = getDefaultSize(0, widthSpec), h = getDefaultSize(0, heightSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            LayoutParams p = (LayoutParams) c.getLayoutParams();
            c.measure(spec(p.width, w - p.left), spec(p.height, h - p.top));
        }
        setMeasuredDimension(w, h);
    }

    private static int spec(int size, int room) {
        if (size >= 0) return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        return MeasureSpec.makeMeasureSpec(Math.max(0, room), size == LayoutParams.MATCH_PARENT ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            LayoutParams p = (LayoutParams) c.getLayoutParams();
            c.layout(p.left, p.top, p.left + c.getMeasuredWidth(), p.top + c.getMeasuredHeight());
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(0, 0, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(0, 0, p.width, p.height);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, ATTRS);
        LayoutParams p = new LayoutParams(a.getDimensionPixelOffset(2, 0), a.getDimensionPixelOffset(3, 0),
                a.getLayoutDimension(0, LayoutParams.WRAP_CONTENT), a.getLayoutDimension(1, LayoutParams.WRAP_CONTENT));
        a.recycle();
        return p;
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        return false;
    }

    // ---- the geometry that the wrappers read and set: the layout params, as B4A views keep it ----

    public static int left(View v) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        return lp instanceof LayoutParams ? ((LayoutParams) lp).left : v.getLeft();
    }

    public static int top(View v) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        return lp instanceof LayoutParams ? ((LayoutParams) lp).top : v.getTop();
    }

    /** The set width; a view that fills its parent has the parent's (or, before any layout, the screen's). */
    public static int width(View v) {
        return size(v, true);
    }

    public static int height(View v) {
        return size(v, false);
    }

    private static int size(View v, boolean horizontal) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        int set = lp == null ? LayoutParams.MATCH_PARENT : horizontal ? lp.width : lp.height;
        if (set >= 0) return set;
        int laidOut = horizontal ? v.getWidth() : v.getHeight();
        if (laidOut > 0 || set == LayoutParams.WRAP_CONTENT) return laidOut;
        if (v.getParent() instanceof View) return size((View) v.getParent(), horizontal);
        DisplayMetrics dm = v.getResources().getDisplayMetrics();
        return horizontal ? dm.widthPixels : dm.heightPixels;
    }

    /** Sets the sides given (KEEP leaves one as it is). */
    public static void place(View v, int left, int top, int width, int height) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (lp == null) lp = new LayoutParams(0, 0, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        if (lp instanceof LayoutParams) {
            if (left != KEEP) ((LayoutParams) lp).left = left;
            if (top != KEEP) ((LayoutParams) lp).top = top;
        } else if (lp instanceof MarginLayoutParams) {
            if (left != KEEP) ((MarginLayoutParams) lp).leftMargin = left;
            if (top != KEEP) ((MarginLayoutParams) lp).topMargin = top;
        }
        if (width != KEEP) lp.width = width;
        if (height != KEEP) lp.height = height;
        v.setLayoutParams(lp);
    }
}
