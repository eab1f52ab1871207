package com.Zalrivia.Maximum;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The editor's DYNAMICS page against a stand-in: the dynamic loudness and the noise gate of input B. */
@RunWith(RobolectricTestRunner.class)
public class EditDynamicsJobsTest extends EditorHarness {
    @Override
    String address() {
        return "127.0.0.33";
    }

    @Before
    public void inputB() throws Exception {
        // Page 2 is DYNAMICS, and the label selects input B, so every test starts there.
        page(2);
        tap(ed._labeldynch2);
    }

    @Test
    public void dynamicLoudnessEnableSpeedAndBoosts() throws Exception {
        // the stand-in's input B: off at 9.0 dB low and 7.0 dB high boost, MID
        assertEquals("OFF", text(ed._btndlfenable));
        assertEquals("9 dB", ed._faderdlf1._labelgainfix._gettext());
        clear();
        tap(ed._btndlfenable);
        // The boosts travel in tenths of a dB: 9.0 dB is 90 and 7.0 dB is 70.
        assertEquals("SET_LOUDNESS 1 90 70 2 2 0 0 0\n", sent());
        assertEquals("ON", text(ed._btndlfenable));
        clear();
        tap(ed._btnrel0);
        // The release button changes the two speed fields from 2 to 4.
        assertEquals("SET_LOUDNESS 1 90 70 4 4 0 0 0\n", sent());
        assertEquals(1, ed._btnrel0._mstatus);
        clear();
        press(view(ed._faderdlf2._labelplus));
        // One press of plus raises the high boost by one tenth, from 70 to 71.
        assertEquals("SET_LOUDNESS 1 90 71 4 4 0 0 0\n", sent());
        assertEquals("7.1 dB", ed._faderdlf2._labelgainfix._gettext());
        tap(ed._faderdlf1._labelgainfix);
        // The typing box opens with the current value.
        assertEquals("9", ed._inputtemplate._textfield1.getText());
        clear();
        type("12.5");
        // 12.5 dB is clamped to 10 dB: 100 is sent, shown and stored at memory[192 + 68].
        assertEquals("SET_LOUDNESS 1 100 71 4 4 0 0 0\n", sent());
        assertEquals("10 dB", ed._faderdlf1._labelgainfix._gettext());
        assertEquals(100, amp.memory[192 + 68]);
    }

    @Test
    public void noiseGateEnableThresholdAndTimes() throws Exception {
        // the stand-in's input B: off, -85 dBu, release 10 ms, attack 100 ms
        assertEquals("OFF", text(ed._btnngenable));
        clear();
        tap(ed._btnngenable);
        // Enabling sends the gate's current codes: attack 19, release 9 and threshold 0.
        assertEquals("SET_NOISE_GATE 1 19 9 0 0 0 0 0\n", sent());
        assertEquals("ON", text(ed._btnngenable));
        clear();
        press(view(ed._faderng1._labelplus));
        // One press of plus moves the threshold code from 0 to 1 and the label from -85 to -75.
        assertEquals("SET_NOISE_GATE 1 19 9 1 0 0 0 0\n", sent());
        assertEquals("-75", ed._faderng1._labelgainfix._gettext());
        tap(ed._faderng2._labelgainfix);
        assertEquals("10", ed._inputtemplate._textfield1.getText());
        clear();
        type("250");
        // 250 ms is clamped to 200 ms, sent as release code 20.
        assertEquals("SET_NOISE_GATE 1 19 20 1 0 0 0 0\n", sent());
        assertEquals("200", ed._faderng2._labelgainfix._gettext());
        tap(ed._faderng1._labelgainfix);
        clear();
        type("-30");
        // -30 is clamped to -50, sent as threshold code 6 and stored at memory[192 + 56].
        assertEquals("SET_NOISE_GATE 1 19 20 6 0 0 0 0\n", sent());
        assertEquals("-50", ed._faderng1._labelgainfix._gettext());
        tap(ed._faderng3._labelgainfix);
        clear();
        type("5000");
        // 5000 for the third fader changes the first code, from 19 to 28.
        assertEquals("SET_NOISE_GATE 1 28 20 6 0 0 0 0\n", sent());
        assertEquals(6, amp.memory[192 + 56]);
    }
}
