/*
 * Checks the ROUTING page: the source choice for inputs C/D, input routings kept in pairs, output
 * routing on and off with its mix level, and the noise generator that takes over inputs A and B.
 * Choices in list dialogs are tapped by their text with tapText, and values are entered through
 * type(). Each result is checked as the exact request sent and as the titles the page shows. The
 * device uses the harness's default model, which offers the C/D source.
 */
package com.Zalrivia.Maximum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The editor's ROUTING page against a stand-in with a Dante board: sources, routings, noise generator. */
@RunWith(RobolectricTestRunner.class)
public class EditRoutingJobsTest extends EditorHarness {
    @Override
    String address() {
        return "127.0.0.32";
    }

    @Before
    public void routingPage() throws Exception {
        // Tab 1 is the ROUTING page.
        page(1);
    }

    @Test
    public void sourceDanteChosenFromTheList() throws Exception {
        clear();
        tap(ed._labelsourcecd);
        // One choice sends a single request and retitles both the source label and input C.
        tapText("DANTE");
        assertEquals("SET_SOURCE 0 1 1 0 0 0 0 0\n", sent());
        assertEquals("DANTE", ed._labelsourcecd._labeltitle._gettext());
        assertEquals("IN-C: DANTE", ed._labelinc._labeltitle._gettext());
        tap(ed._labelsourcecd);
        // Switching back to ANALOG leaves byte 192 + 1049 at 0 for the later tests.
        tapText("ANALOG");
        assertEquals(0, amp.memory[192 + 1049]);
    }

    @Test
    public void inputRoutingKeepsThePairOnOneSide() throws Exception {
        clear();
        tap(ed._labelinprout3);
        tapText("IN-A");
        // input D (IN-D, 5) follows input C to the A/B side
        assertEquals("SET_ROUTING 0 0 0 0 1 0 1 0\n", sent());
        assertEquals("IN-A", ed._labelinprout3._labeltitle._gettext());
        assertEquals("IN-B", ed._labelinprout4._labeltitle._gettext());
        tap(ed._labelinprout1);
        // inputs A and B are offered the first four routings only
        assertEquals(4, ((b4xlisttemplate) ed._dialog._template)._options.getSize());
        tapText("IN-A+B");
        // IN-A+B stores 2 for input A at byte 192 + 17.
        assertEquals(2, amp.memory[192 + 17]);
    }

    @Test
    public void outputRoutingOnOffAndMixLevel() throws Exception {
        clear();
        tap(ed._outrouting3._labelcheck);
        // output 2 takes input A at 0 dB: bit 7 on, level 30
        assertEquals("SET_ROUTING 1 0 1 158 0 0 0 0\n", sent());
        clear();
        tap(ed._outrouting3._labelmix);
        // The mix dialog opens at 0 because the routing was just switched on at 0 dB.
        assertEquals("0", ed._inputtemplate._textfield1.getText());
        type("-6");
        // -6 dB gives level 24, and with bit 7 on that is 128 + 24 = 152.
        assertEquals("SET_ROUTING 1 0 1 152 0 0 0 0\n", sent());
        assertEquals("-6 dB", ed._outrouting3._labelmix._gettext());
        tap(ed._outrouting3._labelmix);
        clear();
        type("-45");
        // -45 is below the -30 dB floor: level 0 gives 128, and the label shows -30 dB.
        assertEquals("SET_ROUTING 1 0 1 128 0 0 0 0\n", sent());
        assertEquals("-30 dB", ed._outrouting3._labelmix._gettext());
    }

    @Test
    public void noiseGeneratorEnableTypeAndLevel() throws Exception {
        clear();
        tap(ed._buttonngenen);
        assertEquals("SET_NOISE_GEN 1 1 0 0 0 0 0 0\n", sent());
        assertEquals("IN-A: PINK NOISE", ed._labelina._labeltitle._gettext());
        clear();
        tap(ed._buttonngentype1);
        assertEquals("SET_NOISE_GEN 1 0 0 0 0 0 0 0\n", sent());
        assertEquals("IN-B: WHITE NOISE", ed._labelinb._labeltitle._gettext());
        // while the generator is on, sources and routings stay as they are
        tap(ed._labelinprout1);
        tap(ed._labelsourceab);
        // While the generator is on, neither the routing nor the source opens a dialog.
        assertFalse(dialogShown());
        clear();
        tap(ed._labelngenlevel);
        // The label reads value - 40, so -40 dBu is seekbar value 0.
        assertEquals("-40", ed._inputtemplate._textfield1.getText());
        type("-10");
        // -10 dBu is seekbar value -10 + 40 = 30.
        assertEquals("SET_NOISE_GEN 1 0 30 0 0 0 0 0\n", sent());
        assertEquals("-10 dBu", ed._labelngenlevel._gettext());
        assertEquals(30, ed._b4xseekbar2._getvalue());
        clear();
        View bar = ed._b4xseekbar2._sb;
        float y = bar.getHeight() / 2f;
        // A touch at a quarter of the bar's width sets a value below 30. The exact number depends
        // on the bar's size, so it is read back and checked against the last request and the
        // label.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth() / 4f, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, bar.getWidth() / 4f, y, 0));
        idle();
        int level = ed._b4xseekbar2._getvalue();
        assertTrue(sent(), level < 30 && sent().endsWith("SET_NOISE_GEN 1 0 " + level + " 0 0 0 0 0\n"));
        assertEquals((level - 40) + " dBu", ed._labelngenlevel._gettext());
        // Disabling the generator restores input A's title and leaves byte 57 at 0.
        tap(ed._buttonngenen);
        assertEquals(0, amp.memory[57]);
        assertEquals("IN-A: ANALOG", ed._labelina._labeltitle._gettext());
    }
}
