// Replaces the B4A runtime's LayoutValues: the screen's size in pixels and its scale (1 at 160 dpi).
package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;

public class LayoutValues {
    public int Width;
    public int Height;
    public float Scale;

    public LayoutValues(DisplayMetrics dm) {
        Width = dm.widthPixels;
        Height = dm.heightPixels;
        Scale = dm.density;
    }
}
