/*
 * Checks the limits that the custom views keep: seedlabel's search for the largest text size that
 * fits, a fader thumb that stops at the top, and held gain buttons that stop at the ends of their
 * range.
 */
package com.Zalrivia.Maximum;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_UP;
import static com.Zalrivia.Maximum.CustomViewHost.idle;
import static org.junit.Assert.assertEquals;

import anywheresoftware.b4a.keywords.Common;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the custom views rest on. */
@RunWith(RobolectricTestRunner.class)
public class CustomViewRulesTest {
    private final CustomViewHost h = new CustomViewHost();

    /** A seedlabel whose text overflows from a given size on (the fitting loop, apart from the measuring). */
    public static class sizedlabel extends seedlabel {
        public float overflowFrom = 100;
        public final List<String> tried = new ArrayList<>();

        @Override
        public boolean _checksize(float size, boolean multiline) {
            tried.add(size + (multiline ? "m" : ""));
            return size >= overflowFrom;
        }
    }

    @Test
    public void seedlabelTakesHalfASizeBelowTheFirstOverflowOrAWholeOneBelow() throws Exception {
        sizedlabel l = h.add(new sizedlabel(), null, "", 100, 30);
        l.overflowFrom = 14;
        l._settext("A");
        // 14 overflows, so the half size below it is taken.
        assertEquals(13.5f, size(l), 0);
        l.overflowFrom = 13.5f;
        l.tried.clear();
        l._settext("A" + Common.CRLF + "B");
        assertEquals(List.of("2.0m", "3.0m", "4.0m", "5.0m", "6.0m", "7.0m", "8.0m", "9.0m", "10.0m", "11.0m", "12.0m",
                "13.0m", "14.0m", "13.5m"), l.tried);
        // Whole sizes 2 to 13 fit, 14 overflows and so does 13.5, so the size falls a whole step
        // to 13.
        assertEquals(13f, size(l), 0);
        l.overflowFrom = 1000; // nothing overflows up to 80
        l._settext("A");
        assertEquals(80.5f, size(l), 0);
    }

    private static float size(seedlabel l) {
        return ((android.widget.TextView) l._xlbl_main.getObject()).getTextSize();
    }

    @Test
    public void faderDragStopsAtItsEnds() throws Exception {
        fadernew f = h.add(new fadernew(), null, "", 60, 300); // thumb 42 high: tops 0..258 for values 60..0
        f._upload(50);
        // _upload(50) puts the thumb top at 258 * 10 / 60 = 43. The move to 90 lifts it to 33,
        // value 60 - 33 * 60 / 258 = 52.3, sent as 52. The move to 0 would give -57, so the thumb
        // stops at 0, which is 60.
        h.touch(f._panel1, ACTION_DOWN, 20, 100);
        h.touch(f._panel1, ACTION_MOVE, 20, 90);
        h.touch(f._panel1, ACTION_MOVE, 20, 0); // past the top
        h.touch(f._panel1, ACTION_MOVE, 20, -50); // further: no move, no event
        h.touch(f._panel1, ACTION_UP, 20, -50);
        assertEquals(0, f._imagethumb.getTop());
        assertEquals(List.of("Changed 52", "Changed 60"), h.got);
    }

    @Test
    public void heldGainButtonsStopAtTheirLimits() throws Exception {
        inpgain g = h.add(new inpgain(), null, "", 80, 400);
        g._upload(299, 120);
        // From 299, a second of holding plus sends only 300, the top of the range.
        h.touch(g._labelplus, ACTION_DOWN, 5, 5);
        idle(1000);
        h.touch(g._labelplus, ACTION_UP, 5, 5);
        g._upload(0, 120);
        // 0 is the bottom, shown as -18 dB, so holding minus sends nothing.
        h.touch(g._labelminus, ACTION_DOWN, 5, 5);
        idle(1000);
        h.touch(g._labelminus, ACTION_UP, 5, 5);
        assertEquals(List.of("GainChanged 300"), h.got);
        assertEquals("-18 dB", g._labelgainfix._gettext());
    }
}
