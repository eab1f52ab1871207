/*
 * Builds each custom view through CustomViewHost as a layout would, then sets a value or plays
 * touches. Each test checks what the view shows and which events reach the callback, in order.
 * Timing tests move the Robolectric clock with idle, so repeat and hold timings are exact; a view
 * that must raise nothing is checked by got staying empty.
 */
package com.Zalrivia.Maximum;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_UP;
import static com.Zalrivia.Maximum.CustomViewHost.idle;
import static com.Zalrivia.Maximum.EditorHarness.color;
import static com.Zalrivia.Maximum.EditorHarness.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.graphics.Color;
import android.widget.ImageView;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPath;

/** Each custom view made as a layout makes it, given a value or a touch: what it shows and what its callback gets. */
@RunWith(RobolectricTestRunner.class)
public class CustomViewsTest {
    private final CustomViewHost h = new CustomViewHost();

    @Test
    public void seedlabelShowsItsDesignerTextAndRaisesClicks() throws Exception {
        // The designer text becomes the label's text, and the inner label fills the base's width.
        seedlabel l = h.add(new seedlabel(), null, "ON", 120, 40);
        assertEquals("ON", l._gettext());
        assertSame(l._xlbl_main.getObject().getParent(), l._mbase.getObject());
        assertEquals(120, l._xlbl_main.getWidth());
        l._settext("OFF");
        assertEquals("OFF", text(l._xlbl_main));
        l._xpnlbase.getObject().performClick();
        l._xpnlbase.getObject().performLongClick();
        assertEquals(List.of("Click", "LongClick"), h.got);
        // The sender is the seedlabel, not the panel that was clicked.
        assertSame(l, h.sender);
    }

    @Test
    public void seedbuttonFlipsItsStateAndColoursOnAClick() throws Exception {
        seedbutton b = h.add(new seedbutton(), null, "", 100, 40);
        // With empty designer text, the caption is TEST and the button starts at status 0, grey.
        assertEquals("TEST", b._labeltitle._gettext());
        assertEquals(Color.GRAY, color(b._labelbtn));
        b._labelbtn.getObject().performClick();
        assertEquals(1, b._getstatus());
        assertEquals(Color.RED, color(b._labelbtn));
        b._labeltitle._xpnlbase.getObject().performClick(); // the caption takes clicks too
        assertEquals(0, b._getstatus());
        b._labelbtn.getObject().performLongClick();
        // Clicks on the button and on its caption both raise Click, with the seedbutton as sender.
        assertEquals(List.of("Click", "Click", "LongClick"), h.got);
        assertSame(b, h.sender);
    }

    @Test
    public void seedlabeldoubleShowsItsCaptionAndRaisesClicksFromBothParts() throws Exception {
        seedlabeldouble d = h.add(new seedlabeldouble(), null, "", 100, 40);
        assertEquals("LABEL", d._labeltitle._gettext());
        // _setcaption sets the caption's text and text colour together.
        d._setcaption("CH-A", Color.RED);
        assertEquals("CH-A", text(d._labeltitle._xlbl_main));
        assertEquals(Color.RED, TestApp.textColour(d._labeltitle));
        d._labelborder.getObject().performClick();
        d._labeltitle._xpnlbase.getObject().performLongClick();
        // The border's click and the title's long click both reach the callback.
        assertEquals(List.of("Click", "LongClick"), h.got);
    }

    @Test
    public void seedincrdecrRepeatsEvery150MsWhileAButtonIsHeld() throws Exception {
        seedincrdecr s = h.add(new seedincrdecr(), null, "", 160, 40);
        h.touch(s._labelincr, ACTION_DOWN, 5, 5);
        idle(1000);
        h.touch(s._labelincr, ACTION_UP, 5, 5);
        // A second after the release adds nothing, so the repeat stops on ACTION_UP. Each repeat
        // sends 1, not a running total.
        idle(1000);
        // held: one at once, then at 150, 300, ... 900 ms
        assertEquals(List.of("Changed 1", "Changed 1", "Changed 1", "Changed 1", "Changed 1", "Changed 1", "Changed 1"), h.got);
    }

    @Test
    public void fadernewFollowsTheFingerAndJumpsBackOnADoubleClick() throws Exception {
        fadernew f = h.add(new fadernew(), null, "", 60, 300);
        // 30 is the value a double click sends the fader to, as Changed 30 shows; DKGRAY colours
        // the panel while it is touched.
        f._config(60, 30, true, Color.GRAY, Color.DKGRAY, 0);
        assertNotNull(((ImageView) f._imageview2.getObject()).getDrawable()); // FaderGainBackground.png
        f._upload(45);
        // Thumb tops run 0..258 for values 60..0: 258 * (60 - 45) / 60 = 64.5, drawn at 64.
        assertEquals(64, f._imagethumb.getTop());
        h.touch(f._panel1, ACTION_DOWN, 20, 100);
        assertEquals(Color.DKGRAY, color(f._panel1));
        // a steady drag: each move as far as the one before
        h.touch(f._panel1, ACTION_MOVE, 20, 80);
        h.touch(f._panel1, ACTION_MOVE, 20, 60);
        h.touch(f._panel1, ACTION_UP, 20, 60);
        // Each 20 px move lifts the thumb 20. Top 44 gives 60 - 44 * 60 / 258 = 49.8, sent as 49;
        // top 24 gives 54.4, sent as 54.
        assertEquals(24, f._imagethumb.getTop());
        idle(250);
        h.touch(f._panel1, ACTION_DOWN, 20, 80);
        h.touch(f._panel1, ACTION_UP, 20, 80);
        h.touch(f._panel1, ACTION_DOWN, 20, 80);
        // Down, up, down at 50 ms steps is a double click: value 30, top 258 * 30 / 60 = 129.
        assertEquals(129, f._imagethumb.getTop());
        // and back to where the drag left it
        h.touch(f._panel1, ACTION_MOVE, 20, -25);
        // The move is 105 above the last down at 80, so the top goes from 129 to 24 and 54 is sent
        // again.
        assertEquals(List.of("Changed 49", "Changed 54", "Changed 30", "Changed 54"), h.got);
    }

    @Test
    public void inpgainStepsWithPlusShowsDbAndRaisesGainEvents() throws Exception {
        // The designer tag 2 is kept in _tag, as checked at the end.
        inpgain g = h.add(new inpgain(), "2", "", 80, 400);
        g._upload(180, 135);
        // Gain shows as (value - 180) / 10 dB: 180 is 0 dB, 182 is 0.2 dB and 0 is -18 dB.
        assertEquals("0 dB", g._labelgainfix._gettext());
        assertEquals("+1.5 dB", g._labelgrp._gettext());
        h.touch(g._labelplus, ACTION_DOWN, 5, 5);
        // 160 ms of holding gives one step at once and one at 150 ms: 181, then 182.
        idle(160);
        h.touch(g._labelplus, ACTION_UP, 5, 5);
        idle(500);
        assertEquals("0.2 dB", g._labelgainfix._gettext());
        assertEquals(93, g._inoutfader1._imagethumb.getTop()); // the fader follows
        // A click on the gain text raises GainTextClicked with no value.
        g._labelgain.getObject().performClick();
        assertEquals(List.of("GainChanged 181", "GainChanged 182", "GainTextClicked"), h.got);
        assertEquals("2", g._tag);
    }

    @Test
    public void noisegateStopsAtTheEndOfItsTable() throws Exception {
        noisegate n = h.add(new noisegate(), "0", "", 80, 400);
        n._upload(28, 1, 0);
        assertEquals("1000", n._labelgainfix._gettext()); // attack/release in ms, last entry
        h.touch(n._labelplus, ACTION_DOWN, 5, 5);
        // At the last entry, plus changes nothing and raises no event.
        h.touch(n._labelplus, ACTION_UP, 5, 5);
        assertEquals("1000", n._labelgainfix._gettext());
        assertTrue(h.got.isEmpty());
    }

    @Test
    public void linkinoutShowsTheLinksReadFromTheDevice() throws Exception {
        linkinout l = h.add(new linkinout(), null, "", 400, 40);
        l._configlink(400, 4);
        l._upload((byte) 0xAA); // both pairs linked
        assertEquals(1, l._labellink12._getstatus());
        assertEquals(1, l._labellink34._getstatus());
        assertEquals(0, l._labellink4._getstatus());
    }

    @Test
    public void vumeterLightsTheLedsUpToTheLevelStepByStepAndWritesItsScale() throws Exception {
        vumeter v = h.add(new vumeter(), null, "", 40, 340);
        // The fourth argument is the level in dB, here -10.
        v._printmeterled(0, 0, 0, -10, 1, 0);
        v._printscalemeter(0, 0, 0, 0);
        assertEquals(Color.rgb(197, 140, 0), color(v._labelvm1));
        assertEquals(Color.rgb(0, 124, 0), color(v._labelvm8));
        assertEquals(Common.Colors.Green, color(v._labelvm9));
        assertEquals(Common.Colors.Red, color(v._labelclip));
        assertEquals(Color.rgb(176, 176, 0), color(v._labellimit));
        assertEquals("+12", text(v._labeltvm1));
        assertEquals("-36", text(v._labeltvm13));
        assertEquals("Over", text(v._labeltclip));
        assertEquals("dBu", v._labeltitle._gettext());
        // Drawing the meter raises no events.
        assertTrue(h.got.isEmpty());
        // the lit LEDs step down with the level
        int[][] levelLit = {{12, 13}, {11, 12}, {0, 9}, {-1, 8}, {-36, 1}, {-37, 0}};
        // Pairs of level and lit LED count: all 13 at +12, one at -36, none below it. A LED counts
        // as lit when it is green or RGB(255, 182, 0).
        for (int[] ll : levelLit) {
            v._printmeterled(0, 0, 0, ll[0], 0, 0);
            int lit = 0;
            for (anywheresoftware.b4a.objects.LabelWrapper led : v._meterled.Led) {
                int c = color(led);
                if (c == Common.Colors.Green || c == Common.Colors.RGB(255, 182, 0)) lit++;
            }
            assertEquals("level " + ll[0], ll[1], lit);
        }
    }

    @Test
    public void clsplotDrawsTheCurveOnItsLayerAcrossTheLogAxis() throws Exception {
        clsplot p = h.add(new clsplot(), null, "", 300, 120);
        assertEquals(3, ((android.view.ViewGroup) p._mbase.getObject()).getChildCount()); // its drawing layers
        double[] flat = new double[8192];
        Arrays.fill(flat, 6);
        // A flat +6 dB curve of 8192 points, drawn on layer 1.
        p._drawcurve(true, 1, flat);
        // The wrapper keeps its Canvas in a private field, read by reflection to get the path
        // drawn on it.
        Field f = CanvasWrapper.class.getDeclaredField("canvas");
        f.setAccessible(true);
        Canvas layer1 = (Canvas) f.get(p._cvslayer[1]);
        ShadowPath path = shadowOf(shadowOf(layer1).getDrawnPath(0));
        List<ShadowPath.Point> points = path.getPoints();
        // 20 Hz at the left edge, 20 kHz at the right, +6 dB at 60 - 2 * 6
        assertEquals(new ShadowPath.Point(0, 48, ShadowPath.Point.Type.MOVE_TO), points.get(0));
        ShadowPath.Point last = points.get(points.size() - 1);
        // The last point is at x 300, the full width, and still at y 48.
        assertEquals(300, last.getX(), 0.01);
        assertEquals(48, last.getY(), 0);
    }

    @Test
    public void xbusyCoversItsPanelWithTextAndATurningIconUntilHidden() throws Exception {
        B4XViewWrapper panel = B4XViewWrapper.XUI.CreatePanel(h.ba, "");
        h.root.AddView(panel.getObject(), 0, 0, 300, 200);
        xbusy x = new xbusy();
        x._initialize(h.ba, panel);
        // Inactive until _showwithtext.
        assertFalse(x._isactive());
        x._showwithtext("Wait");
        assertTrue(x._isactive());
        assertEquals("Wait", x._lblbusytext.getText());
        // While shown, the block panel covers the panel in black at alpha 220.
        assertEquals(Color.argb(220, 0, 0, 0), color(x._pnlblock));
        idle(90);
        // After 90 ms, the icon has turned 30 degrees.
        assertEquals(30, x._imgbusyicon.getObject().getRotation(), 0);
        x._pnlblock_touch(0, 1, 1); // TapToClose is off
        assertTrue(x._isactive());
        x._hide();
        idle(100);
        // _hide takes effect within 100 ms; after it, the rotation no longer changes.
        assertFalse(x._isactive());
        float r = x._imgbusyicon.getObject().getRotation();
        idle(300);
        assertEquals(r, x._imgbusyicon.getObject().getRotation(), 0);
    }
}
