/*
 * Drives the main page through TestApp against Amplifier objects on two loopback addresses, and
 * checks each job from both ends: the lines an Amplifier records and its memory array on one side,
 * and the labels, pictures and mda or page fields the app updates on the other. listed and
 * connected build the starting state each test needs. connected then clears the recorded lines, so
 * later counts see only the test's own traffic. everyDevice and assign wrap the menu-then-box and
 * label-then-list gestures. TestApp's printed, until and sent wait or count rather than check at
 * once, because replies arrive asynchronously.
 */
package com.Zalrivia.Maximum;

import static com.Zalrivia.Maximum.TestApp.answer;
import static com.Zalrivia.Maximum.TestApp.asset;
import static com.Zalrivia.Maximum.TestApp.colour;
import static com.Zalrivia.Maximum.TestApp.printed;
import static com.Zalrivia.Maximum.TestApp.sent;
import static com.Zalrivia.Maximum.TestApp.textColour;
import static com.Zalrivia.Maximum.TestApp.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.SeekBar;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import standin.Amplifier;

/**
 * The main page's device jobs, each started from its view or menu item, against stand-in
 * amplifiers on 127.0.0.2 (model 0, four channels) and 127.0.0.3 (model 3, two channels): what the
 * app sends reaches the stand-in as the line it prints, and what comes back shows on the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w540dp-h960dp-mdpi")
public class DeviceJobsTest {
    /**
     * Used with model bytes 0x01 and 0x31 in listed, which the class comment gives as models 0 and
     * 3.
     */
    static final String A2 = "127.0.0.2", A3 = "127.0.0.3";
    /**
     * A new TestApp is built for every test in setUp and stopped in tearDown.
     */
    TestApp app;
    /**
     * Set only by listed; a3 stays unset after listed(1), which is why everyDevice, waiting on
     * both, follows only connected(2).
     */
    Amplifier a2, a3;

    @Before
    public void setUp() throws Exception {
        app = new TestApp();
    }

    @After
    public void tearDown() throws Exception {
        // JUnit runs @After even when the test fails, so the app is stopped after every test.
        app.stop();
    }

    /** Starts the stand-in on 127.0.0.2 and, when two, the one on 127.0.0.3; waits until they are listed. */
    void listed(int n) throws Exception {
        // Starts an Amplifier at A2 that reports model byte 0x01.
        a2 = app.amp(A2, 0x01);
        if (n == 1) {
            // Waits until A2 appears on the list; the two-device branch below waits for both
            // addresses in one call.
            app.listed(A2);
            return;
        }
        a3 = app.amp(A3, 0x31);
        app.listed(A2, A3);
    }

    /** The same, then Connect all from the menu; the stand-ins' lines start empty after it. */
    void connected(int n) throws Exception {
        listed(n);
        // on waits until the named items show as connected, so the clear below cannot drop lines
        // from a connection still opening.
        app.menu("Connect all devices");
        if (n == 1) app.on(A2);
        else app.on(A2, A3);
        // Emptying every recorded line here lets assertions such as sent(a2, "WRITE_MEMORY") == 0
        // count only what the test itself caused.
        for (Amplifier a : app.amps) a.lines.clear();
    }

    /** Picks the menu item, answers its box Yes, and waits until both stand-ins print the line. */
    void everyDevice(String item, String line) throws Exception {
        app.menu(item);
        // Confirms the question box that each all-devices menu item raises; without Yes nothing
        // would be sent.
        answer("Yes");
        // printed waits for the line rather than asserting at once, because the Amplifiers receive
        // it asynchronously.
        printed(a2, line);
        printed(a3, line);
    }

    @Test
    public void announcedDevicesAreListedWithPictureNameIpAndId() throws Exception {
        listed(2);
        // The item values hold the labels and pictures drawn for each listed device.
        b4xmainpage._itemvalue v2 = app.value(A2), v3 = app.value(A3);
        assertEquals("AMP 127.0.0.2", v2.LblName._gettext());
        assertEquals("UID: 4D4441000002", v2.LblUID._gettext());
        assertEquals("OFF", v2.LblCon._gettext());
        // asset and colour reduce the asset file and the shown picture to values that compare
        // equal when the same picture is shown.
        assertEquals(asset("MDAkEM_2Rack_Front.png"), colour(v2.ImgDev.getObject()));
        assertEquals("AMP 127.0.0.3", v3.LblName._gettext());
        assertEquals("UID: 4D4441000003", v3.LblUID._gettext());
        assertEquals(asset("MDA2-kEM_FrontRear.png"), colour(v3.ImgDev.getObject()));
        // On the two-channel item, the group label of input 3 (index 2) is hidden.
        assertFalse(v3.LblGrp[2]._mbase.getVisible());
        // the 4-channel item redrawn as its editor closes, after the 2-channel one was loaded
        app.view(A2, R.id.imageedit).performClick();
        MainPageTest.back(app.host);
        // The four-channel item still shows channel 3 after the redraw, while the checks below
        // show the two-channel item keeps its channel 3 and 4 rows gone.
        assertEquals(View.VISIBLE, app.view(A2, R.id.labelch3title).getVisibility());
        for (int id : new int[] {R.id.labelch3title, R.id.labelch4title, R.id.labelch3sender, R.id.labelch4sender})
            assertEquals(View.GONE, app.view(A3, id).getVisibility());
        // Both devices were asked for their model while being listed.
        assertTrue(a2.lines.contains("GET_DEVICE_MODEL 0 0 0 0 0 0 0 0"));
        assertTrue(a3.lines.contains("GET_DEVICE_MODEL 0 0 0 0 0 0 0 0"));
    }

    @Test
    public void connectAllOpensEveryDeviceAndReadsItsMemory() throws Exception {
        listed(2);
        app.menu("Connect all devices");
        app.on(A2, A3);
        for (Amplifier a : app.amps) {
            // 16384 * 50 + 192 gives address 819392. The test waits for this read and then only
            // checks that the other lines are present, so it relies on them having been recorded
            // by then.
            printed(a, "READ_MEMORY address " + (16384 * 50 + 192) + " count 17");
            assertTrue(a.lines.contains("CONNECTION_OPEN 0 0 0 0 0 0 0 0"));
            assertTrue(a.lines.contains("READ_MEMORY address 0 count 192"));
            assertTrue(a.lines.contains("READ_MEMORY address 1152 count 192"));
        }
        b4xmainpage._itemvalue v2 = app.value(A2);
        assertEquals(0xFF00FF00, textColour(v2.LblCon));
        assertEquals("Fw v1.0", v2.LblFwVer._gettext());
        // The program name comes from the memory read at connection, indexed by the item's
        // idItemDev slot.
        assertEquals("PROGRAM 01", mda._preset[v2.idItemDev].NameP[0]);
        // Meter polling begins only after the connection, so the test waits for it rather than
        // checking that it is already there.
        printed(a2, "READ_VUMETER 0 0 0 0 0 0 0 0");
    }

    @Test
    public void connectOneDeviceFromItsItem() throws Exception {
        listed(2);
        app.view(A3, R.id.labelconnectsender).performClick();
        app.on(A3);
        // Connecting one item leaves the other untouched, both on screen and on the wire.
        assertEquals("OFF", app.value(A2).LblCon._gettext());
        assertTrue(a3.lines.contains("CONNECTION_OPEN 0 0 0 0 0 0 0 0"));
        assertEquals(0, sent(a2, "CONNECTION_OPEN"));
    }

    @Test
    public void disconnectAllFreesTheGroupLocksAndClosesEveryDevice() throws Exception {
        connected(2);
        // Group 1 takes input 0 of A3 before the disconnect, so there is a group lock to free.
        assign(A3, 0, "Group 1");
        everyDevice("Disconnect all devices", "CONNECTION_CLOSE 0 0 0 0 0 0 0 0");
        // the input that the app held in a group is the device's own again
        assertEquals(1, sent(a3, "WRITE_MEMORY address 90 count 1 data 0"));
        // A2 had no input in a group, so the disconnect writes nothing to it.
        assertEquals(0, sent(a2, "WRITE_MEMORY"));
        // The labels change asynchronously after the close, so the test polls instead of
        // asserting.
        until("both off", () -> app.value(A2).LblCon._gettext().equals("OFF") && app.value(A3).LblCon._gettext().equals("OFF"));
        assertEquals(0xFFFF0000, textColour(app.value(A2).LblCon));
    }

    @Test
    public void removedDeviceLeavesTheListAndItsAddressIsRefused() throws Exception {
        connected(1);
        // The slot is kept now, because app.value(A2) no longer finds the item once it has been
        // removed.
        int slot = app.value(A2).idItemDev;
        app.view(A2, R.id.labelremovesender).performClick();
        answer("No");
        // No keeps the device; index 0 because it is the only item.
        assertEquals(0, app.item(A2));
        app.view(A2, R.id.labelremovesender).performClick();
        answer("Yes");
        printed(a2, "CONNECTION_CLOSE 0 0 0 0 0 0 0 0");
        // -1 means the address is no longer on the list.
        assertEquals(-1, app.item(A2));
        assertEquals(1, app.page._refuseddevice.getSize());
        assertEquals(A2, ((b4xmainpage._refuseddevicestruct) app.page._refuseddevice.Get(0)).strTcpIp);
        // The slot in mda._devlist is marked as not added.
        assertFalse(mda._devlist[slot].AddedDev);
        // it goes on announcing itself, from an address now refused: the app asks it nothing more
        TestApp.run(1500);
        assertEquals(-1, app.item(A2));
        // Zero counts from the clear in connected, so no model query followed any announcement
        // after the removal.
        assertEquals(0, sent(a2, "GET_DEVICE_MODEL"));
    }

    @Test
    public void allDevicesIntoAndOutOfStandby() throws Exception {
        connected(2);
        everyDevice("Set all devices in Standby mode", "SET_STANDBY 1 0 0 0 0 0 0 0");
        // Index 61 of the Amplifier's memory holds the standby state that SET_STANDBY sets, 1 here
        // and 0 after the second menu item.
        assertEquals(1, a2.memory[61]);
        // "--" in the first temperature label is how standby appears on the item.
        until("the standby shown by the temperatures", () -> app.value(A2).LblTProt[0]._gettext().equals("--"));
        everyDevice("Remove all devices from Standby mode", "SET_STANDBY 0 0 0 0 0 0 0 0");
        assertEquals(0, a3.memory[61]);
    }

    @Test
    public void muteAllAndUnmuteAll() throws Exception {
        connected(2);
        everyDevice("Mute all devices", "SET_MUTE 2 0 1 0 0 0 0 0");
        // Index 60 of the Amplifier's memory holds the mute state that SET_MUTE sets.
        assertEquals(1, a3.memory[60]);
        everyDevice("Unmute all devices", "SET_MUTE 2 0 0 0 0 0 0 0");
        assertEquals(asset("MuteOff.png"), colour(app.value(A3).imgMute.getObject()));
    }

    @Test
    public void standbyAndMuteOfOneDeviceFromItsItem() throws Exception {
        connected(2);
        app.view(A3, R.id.imagestandby).performClick();
        printed(a3, "SET_STANDBY 1 0 0 0 0 0 0 0");
        app.view(A3, R.id.imagemute).performClick();
        printed(a3, "SET_MUTE 2 0 1 0 0 0 0 0");
        app.view(A3, R.id.imagestandby).performClick();
        printed(a3, "SET_STANDBY 0 0 0 0 0 0 0 0");
        // The mute survives leaving standby: memory[60] is still 1.
        assertEquals(0, a3.memory[61]);
        assertEquals(1, a3.memory[60]);
        // Clicks on the A3 item send nothing to A2.
        assertEquals(0, sent(a2, "SET_"));
    }

    @Test
    public void identifyTellsTheDeviceAndLightsTheIcon() throws Exception {
        connected(1);
        app.view(A2, R.id.imageidentify).performClick();
        printed(a2, "SET_IDENTIFY 0 0 0 0 0 0 0 0");
        assertEquals(asset("Identify_on.png"), colour(app.value(A2).ImgIdentify.getObject()));
        // The identify flag is kept per device slot in the page's _fidentify array.
        assertTrue(app.page._fidentify[app.value(A2).idItemDev]);
    }

    @Test
    public void devicePictureFlipsBetweenFrontAndBack() throws Exception {
        listed(1);
        app.view(A2, R.id.imagedev).performClick();
        // Each click on the picture swaps between the front and back image; two clicks return to
        // the front.
        assertEquals(asset("MDA4-kEM_2Rack_Back.png"), colour(app.value(A2).ImgDev.getObject()));
        app.view(A2, R.id.imagedev).performClick();
        assertEquals(asset("MDAkEM_2Rack_Front.png"), colour(app.value(A2).ImgDev.getObject()));
    }

    /** Puts input ch of the device in the group through the channel's label and its list. */
    void assign(String ip, int ch, String group) throws Exception {
        // ch from 0 to 3 picks the label of input ch + 1; a two-channel item only has labels for 0
        // and 1 shown.
        app.view(ip, new int[] {R.id.labelch1sender, R.id.labelch2sender, R.id.labelch3sender, R.id.labelch4sender}[ch]).performClick();
        // Taps the group name in the list that the label opened.
        app.tap(group);
    }

    @Test
    public void channelAssignedToAGroupTakesItsGainAndMuteAndLeavesItKeepingItsGain() throws Exception {
        connected(1);
        int slot = app.value(A2).idItemDev;
        // Group 3 is index 2. 150 stored as (byte) becomes -106; mda._ubyte reads it back as 150.
        mda._group[2].Gain = (byte) 150;
        assign(A2, 1, "Group 3");
        // The data byte written is the group's index, 2 for Group 3.
        printed(a2, "WRITE_MEMORY address 90 count 1 data 2");
        // The group's gain of 150 is sent for input index 1.
        assertTrue(a2.lines.contains("SET_GAIN 4 1 0 150 0 0 0 0"));
        // a group starts muted
        assertTrue(a2.lines.contains("SET_MUTE 0 1 1 0 0 0 0 0"));
        assertEquals("Group 3", app.value(A2).LblGrp[1]._gettext());
        assertEquals(1, mda._group[2].Device[slot].Channel[1]);
        assertEquals(150, mda._ubyte(null, mda._preset_sys[slot].GroupGain[1]));
        // out of every group, keeping its gain
        assign(A2, 1, "None");
        // Leaving a group asks whether to reset the gain; No keeps the group's 150 as the input's
        // own gain.
        assertEquals("Set to 0dB?", TestApp.message());
        answer("No");
        assertEquals("None", app.value(A2).LblGrp[1]._gettext());
        assertEquals(0, mda._group[2].Device[slot].Channel[1]);
        assertEquals(150, mda._ubyte(null, mda._preset_sys[slot].GroupGain[1]));
    }

    @Test
    public void groupTabGainAndMuteReachTheGroupsChannels() throws Exception {
        connected(2);
        assign(A2, 0, "Group 2");
        assign(A3, 1, "Group 2");
        // Group 2 is index 1. Gain 155 shows "+3.5 dB" and 240 shows "+12 dB", both fitting (value
        // - 120) / 10.
        mda._group[1].Gain = (byte) 155;
        app.page._imagegroup2.getObject().performClick();
        assertEquals(1, app.page._groupselect);
        assertEquals("+3.5 dB", app.page._labelgroupgain._gettext());
        assertEquals(155, app.page._seekbargain._getvalue());
        SeekBar bar = app.page._seekbargain._sb;
        // at its right end
        Shadows.shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, bar.getMax(), true);
        printed(a2, "SET_GAIN 4 0 0 240 0 0 0 0");
        printed(a3, "SET_GAIN 4 1 0 240 0 0 0 0");
        assertEquals("+12 dB", app.page._labelgroupgain._gettext());
        // A group starts muted, so this click unmutes it and sends 0 to both inputs.
        app.page._imagemutegrp.getObject().performClick();
        printed(a2, "SET_MUTE 0 0 0 0 0 0 0 0");
        printed(a3, "SET_MUTE 0 1 0 0 0 0 0 0");
        assertEquals(0, mda._group[1].Mute);
        assertEquals(asset("MuteOff.png"), colour(app.page._imagemutegrp.getObject()));
    }

    @Test
    public void metersAndStatusFollowThePoll() throws Exception {
        connected(2);
        // The title carries the number of listed devices; it is polled because it is set
        // asynchronously.
        until("the title with the device count", () -> String.valueOf(app.host.getTitle()).equals("MAXIMUM AMP Series - (" + app.size() + ")"));
        // Set on the Amplifiers before the next poll reads them: protection on A2, no signal on
        // A3, and memory[64] on A3 for auto-standby.
        a2.protect = 1;
        a3.signal = false;
        a3.memory[64] = 1;
        b4xmainpage._itemvalue v2 = app.value(A2), v3 = app.value(A3);
        until("auto-standby shown", () -> v3.LblAuto._gettext().equals("System in Auto-Standby mode"));
        until("protection shown", () -> v2.LblTProt[0]._gettext().equals("--"));
        assertEquals(0xFFFF0000, textColour(v2.LblTProt[0]));
        assertEquals("25", v2.LblTProt[1]._gettext());
        assertEquals(0xFF00FF00, textColour(v2.LblVum[0]));
        // 0xFF888888 is grey: A3's meter without signal, against green for A2.
        assertEquals(0xFF888888, textColour(v3.LblVum[0]));
    }

    @Test
    public void deviceSideChangeIsReadBackAndShown() throws Exception {
        connected(1);
        int slot = app.value(A2).idItemDev;
        // Writes 2 and 1 at memory address 1; the app notices, reads the first block again, and
        // shows firmware 2.1.
        a2.change(1, (byte) 2, (byte) 1);
        until("the new firmware version", () -> app.value(A2).LblFwVer._gettext().equals("Fw v2.1"));
        assertTrue(a2.lines.contains("READ_MEMORY address 0 count 192"));
        // "FIRST" overwrites the first five bytes of the program name at 16384 + 192, so "PROGRAM
        // 01" becomes "FIRSTAM 01".
        a2.change(16384 + 192, "FIRST".getBytes());
        until("the new program name", () -> mda._preset[slot].NameP[0].equals("FIRSTAM 01"));
    }

    @Test
    public void exitClosesEveryConnectionAndTheApp() throws Exception {
        connected(1);
        app.host.findViewById(R.id.labelexit).performClick();
        answer("Yes");
        printed(a2, "CONNECTION_CLOSE 0 0 0 0 0 0 0 0");
        // isFinishing turns true once the exit has been confirmed and the connection closed.
        until("the app to close", () -> app.host.isFinishing());
    }
}
