/*
 * Exercises the RECALL page: recalling and storing programs from their list entries, and saving,
 * loading and removing whole-device and single-channel snapshot files under mainPage._mypath. Each
 * action is checked three ways: the message box answered through answer(), the requests in sent()
 * or amp.lines, and the bytes in amp.memory or on disk. The tests share the editor and amp, so
 * what one stores or mutes is seen by the next. Each snapshot test removes its file before it
 * ends.
 */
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

/** The editor's RECALL page against a stand-in: programs recalled and stored, device and channel snapshots. */
@RunWith(RobolectricTestRunner.class)
public class EditRecallJobsTest extends EditorHarness {
    @Override
    String address() {
        return "127.0.0.35";
    }

    @Before
    public void recallPage() throws Exception {
        // Tab 4 is the RECALL page, and it is tapped before every test.
        page(4);
    }

    @Test
    public void programRecalledFromTheList() throws Exception {
        clear();
        tap(ed._imagerecallprogram);
        // The list entry P05 goes out as preset index 4: the list counts from 1, the request from
        // 0.
        tapText("P05:PROGRAM 05");
        assertEquals("Success fully recalled", answer("OK"));
        assertEquals("RECALL_PRESET 4 0 0 0 0 0 0 0\n", sent());
        // then the preset is read back
        assertTrue(amp.lines.contains("READ_MEMORY address 1152 count 192"));
        // program 5 of the stand-in has its inputs at -4 dB
        assertEquals("P05: PROGRAM 05", text(ed._labelcurrentprogram));
        page(0);
        // Reading the gain on tab 0 shows that the recalled preset reached the LEVEL page, not
        // only the program label.
        assertEquals("-4 dB", ed._inpgain1._labelgainfix._gettext());
    }

    @Test
    public void programStoredWithItsName() throws Exception {
        clear();
        tap(ed._imagestoreprogram);
        tapText("P07:PROGRAM 07");
        // The name dialog opens holding the program's current name.
        assertEquals("PROGRAM 07", ((b4xinputtemplate) ed._dialog._template)._textfield1.getText().trim());
        type("LIVE SET");
        assertEquals("Success fully stored", answer("OK"));
        // The name is written as a 16-byte block at address 192 before STORE_PRESET, which carries
        // index 6 for P07.
        assertEquals("WRITE_MEMORY address 192 count 16 data 76 73 86 69 32 83 69 84 32 32 32 32 32 32 32 32\n"
                + "STORE_PRESET 6 0 0 0 0 0 0 0\n", sent());
        // The amp keeps the stored name in the block at 16384 * 7: the block number equals the
        // program number, while the request counts from 0.
        assertEquals("LIVE SET", new String(amp.memory, 16384 * 7 + 192, 16).trim());
        assertEquals("P07: LIVE SET", text(ed._labelcurrentprogram).trim());
        // Tapping the label leaves it as it was.
        tap(ed._labelcurrentprogram);
        assertEquals("P07: LIVE SET", text(ed._labelcurrentprogram).trim());
        // program 8 locked on the device: the app reads the names again and refuses it
        amp.change(16384 * 8 + 192 + 16, (byte) 1);
        // run gives the app time to see the changed byte and read the names again before the store
        // is tried.
        TestApp.run(400);
        clear();
        tap(ed._imagestoreprogram);
        tapText("P08:PROGRAM 08");
        assertEquals("The selected program can't be overwrited", answer("OK"));
        assertEquals("", sent());
    }

    @Test
    public void deviceSnapshotSavedLoadedRemovedAndShown() throws Exception {
        tap(ed._imagesnapshotsinfo);
        assertTrue(answer("OK").startsWith("Parameters inside the snapshot's file:\n - Inputs Gain\n"));
        tap(ed._imagesnapshotssave);
        type("Stage");
        File f = new File(mainPage._mypath, "Stage.iem");
        // A device snapshot is 1154 bytes long; the short-file check below relies on that length.
        assertEquals(1154, f.length());
        page(0);
        // Muting input B after the save gives the load something to undo.
        tap(ed._btnmute2);
        page(4);
        clear();
        tap(ed._imagesnapshotsload);
        tapText("Stage");
        assertEquals("Success fully loaded", answer("OK"));
        assertEquals("WRITE_MEMORY address 192 count 192 data", sent().substring(0, 39));
        // The load ends with the write at 1152 and RELOAD_PRESET. Splitting on WRITE_MEMORY counts
        // six writes in all.
        assertTrue(sent(), sent().endsWith("WRITE_MEMORY address 1152 count 192 data 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0 ...\nRELOAD_PRESET 0 0 0 0 0 0 0 0\n"));
        assertEquals(6, sent().split("WRITE_MEMORY").length - 1);
        // Bit 2 (1 << 1) of byte 192 + 45 is input B's mute, and the load clears it again.
        assertEquals(0, amp.memory[192 + 45] & 2);
        assertEquals(0, ed._btnmute2._mstatus);
        // the same name again: asked before it is overwritten
        tap(ed._imagesnapshotssave);
        type("Stage");
        answer("Yes");
        // Overwriting after Yes keeps the same length.
        assertEquals(1154, f.length());
        try (FileOutputStream out = new FileOutputStream(new File(mainPage._mypath, "Short.iem"))) {
            // A 100-byte file is far short of 1154 bytes, so the load must refuse it and send
            // nothing.
            out.write(new byte[100]);
        }
        clear();
        tap(ed._imagesnapshotsload);
        tapText("Short");
        assertEquals("Wrong file format", answer("OK"));
        assertEquals("", sent());
        tap(ed._imagesnapshotsremove);
        tapText("Stage");
        answer("Yes");
        assertFalse(f.exists());
    }

    @Test
    public void channelSnapshotLoadedToAnotherChannel() throws Exception {
        tap(ed._imagesnapinfo);
        assertTrue(answer("OK").endsWith("The parameter are referred to the selected channel\n"));
        page(0);
        tap(ed._inpgain2._labelgainfix);
        type("6");
        page(4);
        // Channel B is the source of the snapshot and channel D its target below.
        tap(ed._snapbtnch2);
        tap(ed._imagesnapsave);
        type("Vocal");
        File f = new File(mainPage._mypath, "Vocal.sem");
        // A channel snapshot file is one byte longer than a device snapshot (1155 against 1154).
        assertEquals(1155, f.length());
        tap(ed._snapbtnch4);
        clear();
        tap(ed._imagesnapload);
        tapText("Vocal");
        // The message names the target channel, D, not the channel the snapshot was saved from.
        assertEquals("Success fully loaded to CH-D", answer("OK"));
        assertTrue(sent(), sent().endsWith("RELOAD_PRESET 0 0 0 0 0 0 0 0\n"));
        // input D now has input B's +6 dB: 660 = 2 * 256 + 148
        assertEquals(2, amp.memory[192 + 49]);
        assertEquals((byte) 148, amp.memory[192 + 53]);
        page(0);
        // The label shows positive gains without a plus sign.
        assertEquals("6 dB", ed._inpgain4._labelgainfix._gettext());
        page(4);
        tap(ed._imagesnapremove);
        tapText("Vocal");
        answer("Yes");
        assertFalse(f.exists());
    }
}
