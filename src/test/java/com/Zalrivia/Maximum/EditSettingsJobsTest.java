/*
 * Runs the SETTINGS page and related choices against a device added with model 0x30. Its upper
 * four bits, 3, make the harness pick the two-channel add entry. The tests cover recall-mode
 * options, the input range and the amp gains it allows, auto standby and sleep, both password
 * locks and their effect on storing, group gain reset, the meter unit, and the refusal of the C/D
 * source without its board. Settings kept in memory are checked as exact WRITE_MEMORY lines.
 * Changes made on the amp itself are fed in with amp.change and picked up by TestApp.run.
 */
package com.Zalrivia.Maximum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The editor's SETTINGS page, the meter unit and the source against a two-channel stand-in without
 * a Dante board.
 */
@RunWith(RobolectricTestRunner.class)
public class EditSettingsJobsTest extends EditorHarness {
    @Override
    String address() {
        return "127.0.0.36";
    }

    @Override
    int model() {
        // 0x30 >> 4 is 3, the value openEditor tests to choose the two-channel entry.
        return 0x30;
    }

    @Test
    public void recallModeOptions() throws Exception {
        page(5);
        clear();
        // Each option tap rewrites the whole byte at address 56.
        tap(ed._btnrecallmode0);
        tap(ed._btnrecallmode3);
        // options 2 and 3 exclude each other
        tap(ed._btnrecallmode2);
        // Option 3 joins (241 to 249); option 2 then replaces it (249 to 245) instead of adding to
        // it.
        assertEquals("WRITE_MEMORY address 56 count 1 data 241\nWRITE_MEMORY address 56 count 1 data 249\n"
                + "WRITE_MEMORY address 56 count 1 data 245\n", sent());
        assertEquals(1, ed._btnrecallmode0._mstatus);
        assertEquals(1, ed._btnrecallmode2._mstatus);
        assertEquals(0, ed._btnrecallmode3._mstatus);
    }

    @Test
    public void maxInputAndAmpGain() throws Exception {
        page(2);
        // The gate fader on tab 2 reads -85 with the lower input range; the same view is read
        // again after the range changes.
        assertEquals("-85", ed._faderng1._labelgainfix._gettext());
        page(5);
        // The scale text is kept so the test can show that the range change redraws the meter.
        String scale = text(ed._vumeter1);
        clear();
        assertFalse(ed._btnampgain2._mbase.getVisible());
        // The third amp gain button stays hidden until the higher input range is chosen.
        tap(ed._btnmaxinput1);
        // the third gain is offered with the +21 dBu input only
        assertTrue(ed._btnampgain2._mbase.getVisible());
        tap(ed._btnampgain1);
        tap(ed._btnampgain2);
        // from the third gain back to the second one
        tap(ed._btnampgain1);
        // The four requests follow the taps in order: after the third button's request, the
        // second's comes again.
        assertEquals("SET_AMP_GAIN 1 0 0 0 0 0 0 0\nSET_AMP_GAIN 3 0 0 0 0 0 0 0\nSET_AMP_GAIN 7 0 0 0 0 0 0 0\n"
                + "SET_AMP_GAIN 3 0 0 0 0 0 0 0\n", sent());
        assertEquals(1, ed._btnmaxinput1._mstatus);
        assertEquals(1, ed._btnampgain1._mstatus);
        assertNotEquals(scale, text(ed._vumeter1));
        // the gate's thresholds are 5 dB higher with the +21 dBu input
        page(2);
        assertEquals("-80", ed._faderng1._labelgainfix._gettext());
        page(5);
        tap(ed._btnmaxinput0);
        // Back on the lower range, byte 192 + 1026 reads 2 and the third gain button hides again.
        assertEquals(2, amp.memory[192 + 1026]);
        assertFalse(ed._btnampgain2._mbase.getVisible());
    }

    @Test
    public void autoStandbyAndAutoSleep() throws Exception {
        page(5);
        clear();
        tap(ed._btnautostandbyen);
        tap(ed._btnautostandbytime2);
        tap(ed._btnautosleepen);
        // Each time button sends its mode with its index and marks only itself.
        tap(ed._btnautosleeptime1);
        assertEquals("SET_AUTOSTANDBY_MODE 1 0 0 0 0 0 0 0\nSET_AUTOSTANDBY_MODE 1 2 0 0 0 0 0 0\n"
                + "SET_AUTOSLEEP_MODE 1 0 0 0 0 0 0 0\nSET_AUTOSLEEP_MODE 1 1 0 0 0 0 0 0\n", sent());
        assertEquals(1, ed._btnautostandbytime2._mstatus);
        assertEquals(0, ed._btnautostandbytime0._mstatus);
        assertEquals(1, ed._btnautosleepen._mstatus);
        tap(ed._btnautostandbyen);
        tap(ed._btnautosleepen);
        // Disabling both leaves bytes 62 and 64 summing to 0.
        assertEquals(0, amp.memory[62] + amp.memory[64]);
    }

    @Test
    public void storeLockWithAWrongThenTheRightPasswordRefusesStoring() throws Exception {
        page(5);
        clear();
        tap(ed._btnstorelock);
        // The first code typed is refused: the lock stays open and the button still reads Lock.
        type("123456");
        assertEquals("Worng Password", answer("OK"));
        assertEquals("Lock", text(ed._btnstorelock));
        tap(ed._btnstorelock);
        // The accepted code writes 1 at address 46 and relabels the button.
        type("111111");
        assertEquals("WRITE_MEMORY address 46 count 1 data 1\n", sent());
        assertEquals("Locked", text(ed._btnstorelock));
        page(4);
        clear();
        tap(ed._imagestoreprogram);
        // With the lock on, the RECALL store icon answers with a message instead of the program
        // list.
        assertEquals("Locked function, please remove the lock in the Settings page", answer("OK"));
        assertFalse(dialogShown());
        page(5);
        tap(ed._btnstorelock);
        // Typing the same code again writes 0, so later tests can store.
        type("111111");
        assertEquals("WRITE_MEMORY address 46 count 1 data 0\n", sent());
    }

    @Test
    public void panelLockWithAWrongThenTheRightPassword() throws Exception {
        page(5);
        clear();
        tap(ed._btnpanellock);
        // The panel lock accepts a different code from the store lock, and its byte is 55.
        type("111111");
        assertEquals("Worng Password", answer("OK"));
        tap(ed._btnpanellock);
        type("000000");
        assertEquals("WRITE_MEMORY address 55 count 1 data 1\n", sent());
        assertEquals("Locked", text(ed._btnpanellock));
        tap(ed._btnpanellock);
        type("000000");
        // The same code unlocks it again before the test ends.
        assertEquals(0, amp.memory[55]);
    }

    @Test
    public void resetAChannelsGroupSettings() throws Exception {
        // the device's group gain of input B at +3 dB, changed on the device: the app reads it back
        amp.change(67, (byte) 150);
        // run gives the app time to read the changed byte before tab 0 is checked.
        TestApp.run(500);
        page(0);
        assertEquals("+3 dB", ed._inpgain2._labelgrp._gettext());
        page(5);
        clear();
        // Resetting input B sends its group gain and two memory writes, and then the group label
        // empties.
        tap(ed._btnresetgrp1);
        answer("Yes");
        assertEquals("SET_GAIN 4 1 0 120 0 0 0 0\nWRITE_MEMORY address 84 count 2 data 0 0\nWRITE_MEMORY address 90 count 1 data 0\n", sent());
        page(0);
        assertEquals("", ed._inpgain2._labelgrp._gettext());
    }

    @Test
    public void outputMeterUnit() throws Exception {
        // Switching to Vrms must change the scale text; switching back to dBu must restore exactly
        // the first text.
        String scale = text(ed._vumeter5);
        tap(ed._labelunitmeter);
        tapText("Vrms");
        assertEquals("VuMeter unit = Vrms", ed._labelunitmeter._gettext());
        assertNotEquals(scale, text(ed._vumeter5));
        tap(ed._labelunitmeter);
        tapText("dBu");
        assertEquals(scale, text(ed._vumeter5));
    }

    @Test
    public void danteSourceRefusedWithoutTheBoard() throws Exception {
        page(1);
        // two channels: no C/D source
        assertFalse(view(ed._labelsourcecd).isShown());
        clear();
        tap(ed._labelsourceab);
        tapText("DANTE");
        // The refusal comes before any request, and the source label stays ANALOG.
        assertEquals("DANTE board is not plugged.\nThe new source can't be applid ", answer("OK"));
        assertEquals("", sent());
        assertEquals("ANALOG", ed._labelsourceab._labeltitle._gettext());
    }
}
