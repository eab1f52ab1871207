// Replaces the B4A runtime's LayoutValues: the screen's height in pixels.
package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;

public class LayoutValues {
    /**
     * Only Height is kept here, while B4A's LayoutValues also has Width and Scale.
     */
    public int Height;

    public LayoutValues(DisplayMetrics dm) {
        Height = dm.heightPixels;
    }
}
