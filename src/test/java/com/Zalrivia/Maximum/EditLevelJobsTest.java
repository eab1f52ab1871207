/*
 * Drives the LEVEL page of the editor that EditorHarness opens, and checks two things: what amp
 * received, through sent() and amp.memory, and what the page shows. The editor stays open for the
 * whole class, so amp memory and view states carry from one test to the next. Tests that link
 * inputs therefore unlink them before they end. setGain builds the exact request a gain change
 * must produce, so the assertions compare whole lines.
 */
package com.Zalrivia.Maximum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.keywords.constants.Colors;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The editor's LEVEL page against a stand-in: gains, mutes, standby, links, meters and state. */
@RunWith(RobolectricTestRunner.class)
public class EditLevelJobsTest extends EditorHarness {
    /**
     * Each test class has its own address, so the harness adds and connects a separate device for
     * every class.
     */
    @Override
    String address() {
        return "127.0.0.31";
    }

    /** SET_GAIN of input ch as the device expects it for a gain in dB (0.1 dB steps, 0 dB = 600). */
    static String setGain(int ch, double db) {
        // Gain is sent in tenths of a dB, offset by 600. +12 dB gives 120 + 600 = 720, and -7.3 dB
        // gives -73 + 600 = 527. Math.round stops -7.3 * 10 from truncating to -72.
        int v = (int) Math.round(db * 10) + 600;
        // The value goes out as its high byte, then its low byte: 720 becomes 2 and 208, and 527
        // becomes 2 and 15.
        return "SET_GAIN 0 " + ch + " " + (v >> 8) + " " + (v & 255) + " 0 0 0 0\n";
    }

    @Before
    public void levelPage() throws Exception {
        // Every test starts from tab 0, because the previous test of the class may have left the
        // editor on another page.
        page(0);
    }

    @Test
    public void gainByFader() throws Exception {
        // The gain is read before the drag, so the test only needs the fader to raise it, not to
        // reach a set value.
        double before = Double.parseDouble(text(ed._inpgain2._labelgainfix).replace(" dB", ""));
        clear();
        // Dragging the fader panel up (a negative dy) should raise the gain of input B, which is
        // channel 1 in the request.
        drag(view(ed._inpgain2._inoutfader1._panel1), 0, -30);
        String shown = text(ed._inpgain2._labelgainfix);
        double db = Double.parseDouble(shown.replace(" dB", ""));
        assertTrue(shown, db > before);
        // The check uses endsWith because the drag may send several gains on the way; only the
        // last one must match the value finally shown.
        assertTrue(sent(), sent().endsWith(setGain(1, db)));
    }

    @Test
    public void gainByTypedValueIsClampedTo12dB() throws Exception {
        String shown = text(ed._inpgain1._labelgainfix);
        tap(ed._inpgain1._labelgainfix);
        // the dialog starts from the gain shown
        assertEquals(shown, ed._inputtemplate._textfield1.getText() + " dB");
        clear();
        // 14 is above the +12 dB top, so both the request and the label carry 12.
        type("14");
        assertEquals(setGain(0, 12), sent());
        assertEquals("12 dB", text(ed._inpgain1._labelgainfix));
        tap(ed._inpgain1._labelgainfix);
        clear();
        type("-7.3");
        assertEquals(setGain(0, -7.3), sent());
        assertEquals("-7.3 dB", text(ed._inpgain1._labelgainfix));
        // a typed entry that is no number is refused
        tap(ed._inpgain1._labelgainfix);
        clear();
        type("4.-2");
        assertEquals("Wrong value", answer("OK"));
        // An empty sent() shows that the entry was refused before any request went out.
        assertEquals("", sent());
    }

    @Test
    public void inputMute() throws Exception {
        clear();
        // Input D is channel 3: the request carries 3, and the amp sets bit 8 (1 << 3) of byte 192
        // + 45.
        tap(ed._btnmute4);
        assertEquals("SET_MUTE 0 3 1 0 0 0 0 0\n", sent());
        assertEquals(8, amp.memory[192 + 45] & 8);
        assertEquals(1, ed._btnmute4._mstatus);
        // The second tap clears the bit, so later tests find the input unmuted.
        tap(ed._btnmute4);
        assertEquals(0, amp.memory[192 + 45] & 8);
    }

    @Test
    public void masterMute() throws Exception {
        clear();
        // On, then off: the requests arrive in tap order and the button ends at status 0.
        tap(ed._btnmastermute);
        tap(ed._btnmastermute);
        assertEquals("SET_MUTE 2 0 1 0 0 0 0 0\nSET_MUTE 2 0 0 0 0 0 0 0\n", sent());
        assertEquals(0, ed._btnmastermute._mstatus);
    }

    @Test
    public void standbyOnFromTheButtonAndOffFromThePicture() throws Exception {
        clear();
        tap(ed._btnstandby);
        assertEquals("SET_STANDBY 1 0 0 0 0 0 0 0\n", sent());
        assertTrue(ed._panelstandby.getVisible());
        assertTrue(ed._imagestandby.getVisible());
        // a page chosen in standby stays hidden until the standby picture takes the device out of it
        page(3);
        for (anywheresoftware.b4a.objects.B4XViewWrapper p : new anywheresoftware.b4a.objects.B4XViewWrapper[] {ed._panelpage1,
                ed._panelpage2, ed._panelpage3, ed._panelpage4, ed._panelpage5, ed._panelpage6})
            assertFalse(p.getVisible());
        // The picture clears the standby byte in amp.memory and the copy in mda. Only then does
        // the page chosen during standby appear; tab 3 is the fourth panel.
        tap(ed._imagestandby);
        assertEquals(0, amp.memory[61]);
        assertEquals(0, mda._preset_sys[dev].StandBy);
        assertFalse(ed._panelstandby.getVisible());
        assertTrue(ed._panelpage4.getVisible());
    }

    @Test
    public void linkedInputsMoveTogetherInLinkMode() throws Exception {
        clear();
        // no link mode without a link
        tap(ed._btnlinkmode);
        // While no inputs are linked, the tap leaves the button at OFF and sends nothing.
        assertEquals("OFF", text(ed._btnlinkmode));
        assertEquals("", sent());
        // Linking A and B writes one byte. After that, link mode can be switched on with its own
        // memory write.
        tap(ed._linkinput._labellink12);
        assertEquals("WRITE_MEMORY address 1219 count 1 data 10\n", sent());
        clear();
        tap(ed._btnlinkmode);
        assertEquals("WRITE_MEMORY address 1221 count 1 data 1\n", sent());
        assertEquals("ON", text(ed._btnlinkmode));
        tap(ed._inpgain1._labelgainfix);
        clear();
        type("-6");
        // With link mode on, one typed gain goes to both linked channels, in channel order, and
        // the partner's label follows.
        assertEquals(setGain(0, -6) + setGain(1, -6), sent());
        assertEquals("-6 dB", text(ed._inpgain2._labelgainfix));
        // Link mode goes off before the unlink, and the byte returns to 0, so the following tests
        // start unlinked.
        tap(ed._btnlinkmode);
        tap(ed._linkinput._labellink12);
        assertEquals(0, amp.memory[1219]);
    }

    @Test
    public void groupLinkedInputsFollowMutesAndMoveGainsWithinTheirRange() throws Exception {
        // A at +10 and C at -5 give the pair different gains; the clamp checked below depends on
        // that.
        tap(ed._inpgain1._labelgainfix);
        type("10");
        tap(ed._inpgain3._labelgainfix);
        type("-5");
        clear();
        tap(ed._linkinput._labellink1);
        tap(ed._linkinput._labellink3);
        // Each link tap writes the whole byte again, so the second write still holds the first
        // link.
        assertEquals("WRITE_MEMORY address 1219 count 1 data 1\nWRITE_MEMORY address 1219 count 1 data 17\n", sent());
        // Link mode is tapped only when it is off, because an earlier test in the class may have
        // left it on.
        if (ed._linkmode == 0) tap(ed._btnlinkmode);
        clear();
        tap(ed._btnmute1);
        // Muting A sends the same request for C (channel 2) straight after.
        assertEquals("SET_MUTE 0 0 1 0 0 0 0 0\nSET_MUTE 0 2 1 0 0 0 0 0\n", sent());
        assertEquals(1, ed._btnmute3._mstatus);
        tap(ed._btnmute1);
        // C to 0 dB would take A past +12 dB: both move by 2 dB only
        tap(ed._inpgain3._labelgainfix);
        clear();
        type("0");
        // Asking +5 dB for C (-5 to 0) would take A from 10 to 15. The shift is cut to 12 - 10 =
        // 2, so C ends at -5 + 2 = -3.
        assertEquals(setGain(0, 12) + setGain(2, -3), sent());
        assertEquals("12 dB", text(ed._inpgain1._labelgainfix));
        assertEquals("-3 dB", text(ed._inpgain3._labelgainfix));
        tap(ed._btnlinkmode);
        tap(ed._linkinput._labellink1);
        tap(ed._linkinput._labellink3);
        assertEquals(0, amp.memory[1219]);
    }

    @Test
    public void metersTemperaturesProtectionAndOnLineState() throws Exception {
        // The harness waited for the connection before opening the editor, so the label must
        // already read on-line.
        assertEquals("ON-LINE", ed._labelconnect._gettext());
        assertEquals("AMP 127.0.0.31: 127.0.0.31", host.getTitle().toString());
        // The amp's protect value 2 shows on the second channel's views: a red label, a yellow
        // limit LED and -- for the temperature, while the first temperature stays numeric.
        amp.protect = 2;
        // run gives the meter poll time to bring the new state before the views are read.
        TestApp.run(400);
        assertTrue(String.valueOf(ed._labelt1._gettext()).matches("\\d+"));
        assertEquals("--", ed._labelt2._gettext());
        assertEquals(Colors.Red, color(ed._labelprot2));
        assertEquals(Colors.Yellow, color(ed._vumeter2._meterled.LedLimit));
        amp.protect = 0;
        amp.signal = false;
        // No signal together with a 1 at byte 64 makes the page show the auto-standby message;
        // resetting both clears it.
        amp.memory[64] = 1;
        TestApp.run(400);
        assertEquals("System in Auto-Standby mode", ed._labelautosleepstatus._gettext());
        amp.signal = true;
        amp.memory[64] = 0;
        TestApp.run(400);
        assertEquals("", ed._labelautosleepstatus._gettext());
        // Only the absence of red is checked, since the colour that replaces it isn't fixed here.
        assertFalse(Colors.Red == color(ed._labelprot2));
    }
}
