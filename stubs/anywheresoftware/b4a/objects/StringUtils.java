// Replaces the B4A runtime's StringUtils: the height that a text takes in a label of the label's
// width, font and line spacing.
package anywheresoftware.b4a.objects;

import android.text.StaticLayout;
import android.widget.TextView;
import anywheresoftware.b4a.BALayout;

public class StringUtils {
    public int MeasureMultilineTextHeight(TextView label, CharSequence text) {
        int width = BALayout.width(label) - label.getPaddingLeft() - label.getPaddingRight();
        return StaticLayout.Builder.obtain(text, 0, text.length(), label.getPaint(), Math.max(1, width))
                .setLineSpacing(label.getLineSpacingExtra(), label.getLineSpacingMultiplier())
                .setIncludePad(label.getIncludeFontPadding()).build().getHeight();
    }
}
