package com.Zalrivia.Maximum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The editor's EQ page against a stand-in: band 3 of input C, the curve, EQ flat and PEQ files. */
@RunWith(RobolectricTestRunner.class)
public class EditEqJobsTest extends EditorHarness {
    @Override
    String address() {
        return "127.0.0.34";
    }

    /** Band 3 of input C, as the stand-in first has it: a bell at 50 Hz, Q 1.05 (index 21), 0 dB, on. */
    @Before
    public void band3OfInputC() throws Exception {
        page(3);
        // Selects input C and then band 3.
        tap(ed._labeleqchbtn3);
        tap(ed._labeleqfilter3);
        if (!text(ed._labelfiltertype).equals("Bell")) {
            tap(ed._labelfiltertype);
            tapText("Bell");
        }
        mda._presettstruct p = mda._preset_t[dev];
        // The frequency is rebuilt from its high and low bytes, and the gain is masked with 127 so
        // bit 7 (set when the band is off, as 158 = 30 + 128 shows) does not count.
        int[] now = {(p.InpPeqFilterFreqH[2][2] & 255) * 256 + (p.InpPeqFilterFreqL[2][2] & 255), p.InpPeqFilterGain[2][2] & 127, p.InpPeqFilterQ[2][2]};
        // 30 is the gain code of 0 dB, since code = dB * 2 + 30.
        int[] first = {50, 30, 21};
        String[] typed = {"50", "0", "1.05"};
        seedincrdecr[] steppers = {ed._uclabelff, ed._uclabelfg, ed._uclabelfq};
        for (int i = 0; i < 3; i++)
            if (now[i] != first[i]) {
                tap(steppers[i]._labeltitle);
                type(typed[i]);
            }
        // The band may have been left off by an earlier test; this switches it back on.
        if (text(ed._labelfilterbyp).endsWith("OFF")) tap(ed._labelfilterbyp);
    }

    /** The last SET_PEQ_FILTER sent, checked against the band's values shown. */
    static String lastFilterAsShown() throws Exception {
        String[] lines = sent().split("\n");
        // The newline is put back so the line compares with filter's output.
        String last = lines[lines.length - 1] + "\n";
        int freq = Integer.parseInt(ed._uclabelff._labeltitle._gettext().toString().replace(" Hz", ""));
        double db = Double.parseDouble(ed._uclabelfg._labeltitle._gettext().toString().replace(" dB", ""));
        // The shown dB is turned back into a code: -4.5 dB gives -4.5 * 2 + 30 = 21.
        assertEquals(filter(0, freq, mda._preset_t[dev].InpPeqFilterQ[2][2], (int) Math.round(db * 2 + 30)), last);
        return last;
    }

    /** The SET_PEQ_FILTER that band 3 of input C sends with these values. */
    static String filter(int type, int freq, int q, int gain) {
        // The frequency is sent as high byte then low byte: 1000 Hz gives "3 232" and 20000 Hz
        // gives "78 32".
        return "SET_PEQ_FILTER 0 2 2 " + type + " " + (freq >> 8) + " " + (freq & 255) + " " + q + " " + gain + "\n";
    }


    @Test
    public void typeFrequencyGainAndQByTypedValues() throws Exception {
        assertEquals("PEQ 03", ed._labelfiltertitle._gettext());
        assertEquals("50 Hz", ed._uclabelff._labeltitle._gettext());
        clear();
        tap(ed._labelfiltertype);
        // the band pass (13) is not offered
        assertEquals(16, ((b4xlisttemplate) ed._dialog._template)._options.getSize());
        tapText("Notch");
        // Choosing Notch sends type 14 with the band's other values unchanged; a notch then shows
        // no gain.
        assertEquals(filter(14, 50, 21, 30), sent());
        assertEquals("Notch", text(ed._labelfiltertype));
        assertEquals("--", ed._uclabelfg._labeltitle._gettext());
        tap(ed._labelfiltertype);
        tapText("Bell");
        clear();
        tap(ed._uclabelff._labeltitle);
        type("1000");
        tap(ed._uclabelfg._labeltitle);
        type("-4.5");
        tap(ed._uclabelfq._labeltitle);
        type("2.3");
        tap(ed._uclabelff._labeltitle);
        type("30000");
        // Each typed value sends one line: -4.5 dB becomes gain code 21, Q 2.3 becomes index 38,
        // and 30000 Hz is clamped to 20000.
        assertEquals(filter(0, 1000, 21, 30) + filter(0, 1000, 21, 21) + filter(0, 1000, 38, 21) + filter(0, 20000, 38, 21), sent());
        assertEquals("20000 Hz", ed._uclabelff._labeltitle._gettext());
        assertEquals("-4.5 dB", ed._uclabelfg._labeltitle._gettext());
        assertEquals("2.3", ed._uclabelfq._labeltitle._gettext());
    }

    @Test
    public void qStepsDependOnTheFilterType() throws Exception {
        String[] types = {"High Shelf Q", "Notch", "All Pass 2nd"};
        String[] typed = {"0.5", "20", "2"};
        // The same Q index stands for different values per type: 0.5 is 8 on a Q high shelf, 20 is
        // 16 on a notch, and 2 is 40 on a second-order all pass.
        int[] code = {3, 14, 16}, q = {8, 16, 40};
        for (int i = 0; i < 3; i++) {
            tap(ed._labelfiltertype);
            tapText(types[i]);
            tap(ed._uclabelfq._labeltitle);
            clear();
            type(typed[i]);
            assertEquals(filter(code[i], 50, q[i], 30), sent());
            assertEquals(typed[i], ed._uclabelfq._labeltitle._gettext());
        }
        // a low pass has neither Q nor gain to type
        tap(ed._labelfiltertype);
        tapText("Low Pass 2nd");
        assertEquals("--", ed._uclabelfq._labeltitle._gettext());
        tap(ed._uclabelfq._labeltitle);
        tap(ed._uclabelfg._labeltitle);
        // With "--" shown, tapping Q or gain opens no typing box.
        assertFalse(dialogShown());
    }

    @Test
    public void steppersAndGainFader() throws Exception {
        clear();
        press(view(ed._uclabelff._labelincr));
        press(view(ed._uclabelfg._labelincr));
        press(view(ed._uclabelfq._labeldecr));
        // Each press sends one line: frequency up to 51, gain code up to 31 (0.5 dB), Q index down
        // to 20.
        assertEquals(filter(0, 51, 21, 30) + filter(0, 51, 21, 31) + filter(0, 51, 20, 31), sent());
        assertEquals("0.5 dB", ed._uclabelfg._labeltitle._gettext());
        clear();
        // Dragging the fader up raises the gain code above 31; the exact value depends on the
        // drag, so it is checked against the label.
        drag(view(ed._peqfader1._panel1), 0, -20);
        assertTrue(lastFilterAsShown().endsWith(" 51 20 " + mda._preset_t[dev].InpPeqFilterGain[2][2] + "\n"));
        assertTrue(mda._preset_t[dev].InpPeqFilterGain[2][2] > 31);
    }

    @Test
    public void cursorDragMovesFrequencyAndGainAndTheCurveFollows() throws Exception {
        tap(ed._uclabelff._labeltitle);
        type("1000");
        clear();
        drag(view(ed._imagecursor), 0, -40);
        lastFilterAsShown();
        int gain = mda._preset_t[dev].InpPeqFilterGain[2][2];
        assertTrue(gain > 30);
        // the response drawn: with the channel's EQ on, the summed curve peaks at the band's gain at 1 kHz
        tap(ed._labelbypasseq);
        // The gain code back to dB: a code of 40 is 40 * 0.5 - 15 = 5 dB.
        double db = gain * 0.5 - 15;
        int freq = Integer.parseInt(ed._uclabelff._labeltitle._gettext().toString().replace(" Hz", ""));
        int at = 0;
        while (ed._clsplot1._fdtfreq[at] < freq) at++;
        // Allows 0.3 dB for the plot's frequency grid.
        assertEquals(db, ed._clsplot1._fdtmagn[at], 0.3);
        clear();
        drag(view(ed._imagecursor), 60, 0);
        lastFilterAsShown();
        // Dragging right raises the frequency.
        assertTrue(mda._preset_t[dev].InpPeqFilterFreqH[2][2] * 256 + (mda._preset_t[dev].InpPeqFilterFreqL[2][2] & 255) > freq);
        // Switches the channel's EQ off again, as the device started.
        tap(ed._labelbypasseq);
    }

    @Test
    public void bandAndChannelBypass() throws Exception {
        clear();
        tap(ed._labelfilterbyp);
        // Switching the band off sends its gain with bit 7 set: 30 + 128 = 158.
        assertEquals(filter(0, 50, 21, 158), sent());
        assertEquals("Enable: OFF", text(ed._labelfilterbyp));
        tap(ed._labelfilterbyp);
        assertEquals("Enable: ON", text(ed._labelfilterbyp));
        // the stand-in starts with every input's EQ off
        assertEquals("Equalizer = OFF", text(ed._labelbypasseq));
        clear();
        tap(ed._labelbypasseq);
        // 0 in the third field switches the channel's EQ on; after it is switched back off, bit 2
        // of memory[192 + 83] is set again.
        assertEquals("SET_PEQ_BYPASS 0 2 0 0 0 0 0 0\n", sent());
        assertEquals("Equalizer = ON", text(ed._labelbypasseq));
        tap(ed._labelbypasseq);
        assertEquals(4, amp.memory[192 + 83] & 4);
    }

    @Test
    public void eqFlatAfterAYes() throws Exception {
        tap(ed._uclabelfg._labeltitle);
        type("6");
        tap(ed._labeleqfilter5);
        tap(ed._labelfiltertype);
        tapText("Low Pass 2nd");
        clear();
        tap(ed._labelflateq);
        answer("Yes");
        String[] lines = sent().split("\n");
        // EQ flat sends 13 lines; the third (index 2) is band 3, back at 0 dB.
        assertEquals(13, lines.length);
        assertEquals(filter(0, 50, 21, 30), lines[2] + "\n");
        // a band without gain is switched off
        assertEquals("SET_PEQ_FILTER 0 2 4 8 0 200 21 158", lines[4]);
        assertEquals(30, amp.memory[192 + 276 + 24 + 2]);
        // Returns band 5 to a bell and switches it back on, since the flat left it off.
        tap(ed._labelfiltertype);
        tapText("Bell");
        tap(ed._labelfilterbyp);
    }

    @Test
    public void peqFilesSavedLoadedAndRemovedAndAWrongFileRefused() throws Exception {
        String dir = mainPage._mypath;
        tap(ed._imageviewsave);
        type("Bass");
        File f = new File(dir, "Bass.eeq");
        // The saved file is 63 bytes long.
        assertEquals(63, f.length());
        tap(ed._uclabelfg._labeltitle);
        type("-3");
        clear();
        tap(ed._imageviewload);
        tapText("Bass");
        String[] lines = sent().split("\n");
        assertEquals(13, lines.length);
        assertEquals(filter(0, 50, 21, 30), lines[2] + "\n");
        // Loading sends 13 lines and ends with the channel's EQ bypass state, 1 in this file.
        assertEquals("SET_PEQ_BYPASS 0 2 1 0 0 0 0 0", lines[12]);
        // The gain typed after saving is replaced by the file's 0 dB.
        assertEquals("0 dB", ed._uclabelfg._labeltitle._gettext());
        try (FileOutputStream out = new FileOutputStream(new File(dir, "Wrong.eeq"))) {
            // A three-byte file that the load below refuses.
            out.write(new byte[] {11, 0, 1});
        }
        clear();
        tap(ed._imageviewload);
        tapText("Wrong");
        assertEquals("Wrong file format", answer("OK"));
        // A refused file sends nothing.
        assertEquals("", sent());
        tap(ed._imageviewremove);
        tapText("Bass");
        answer("Yes");
        assertFalse(f.exists());
    }
}
