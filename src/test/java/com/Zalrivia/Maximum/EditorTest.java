package com.Zalrivia.Maximum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The device editor opened from a device item's edit icon, as the main page opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class EditorTest {
    activitysplash host;
    b4xmainpage mainPage;
    pageeditdevice editor;
    int id;

    static void idle() {
        for (int i = 0; i < 10; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
    }

    static void click(ViewWrapper<?> view) {
        assertTrue(view.getObject().performClick());
        idle();
    }

    @Before
    public void start() throws Exception {
        main launcher = Robolectric.buildActivity(main.class).setup().get();
        host = Robolectric.buildActivity(activitysplash.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        idle();
        mainPage = (b4xmainpage) b4xpages._mmanager._getpage("MainPage");
    }

    /** Adds a device by hand (in standby, as the factory values have it) and taps its edit icon. */
    void openEditor(int standBy) throws Exception {
        mainPage._addnewdevice(0);
        id = mainPage._clv1._getsize() - 1;
        id = ((b4xmainpage._itemvalue) mainPage._clv1._getvalue(id)).idItemDev;
        mda._devlist[id].NameDevice = "Stage left";
        // input B at +10.0 dB (stored value - 420 = 280 tenths above -18 dB), input C routed from
        // input D, band 2 of input A a notch
        mda._preset_t[id].InpGainH[1] = (byte) (700 / 256);
        mda._preset_t[id].InpGainL[1] = (byte) (700 % 256);
        mda._preset_t[id].InpRouting[2] = 5;
        mda._preset_t[id].InpPeqFilterType[0][1] = 14;
        mda._preset_sys[id].StandBy = (byte) standBy;
        click(mainPage._imageedit);
        editor = mainPage._pageeditdev;
    }

    B4XViewWrapper[] pages() {
        return new B4XViewWrapper[] {editor._panelpage1, editor._panelpage2, editor._panelpage3, editor._panelpage4,
                editor._panelpage5, editor._panelpage6};
    }

    @Test
    public void showsTheDeviceNameConnectionStateAndValues() throws Exception {
        openEditor(0);
        assertEquals("Stage left: 192.168.0.xxx", host.getTitle().toString());
        assertEquals("OFF-LINE", editor._labelconnect._gettext());
        assertEquals("10 dB", editor._inpgain2._labelgainfix._gettext());
        assertEquals("IN-D", editor._labelinprout3._labeltitle._gettext());
        assertEquals("ANALOG", editor._labelsourceab._labeltitle._gettext());
        click(editor._labeleqfilter2._labelbtn);
        assertEquals("Notch", editor._labelfiltertype._labeltitle._gettext());
        // the level page is the one shown first
        assertTrue(editor._panelpage1.getVisible());
    }

    @Test
    public void eachPageTabShowsItsPanel() throws Exception {
        openEditor(0);
        for (int tab = 5; tab >= 0; tab--) {
            assertEquals(editor._strbtnpage[tab], editor._mbtn[tab].getText());
            click(editor._mbtn[tab]);
            for (int p = 0; p < 6; p++) assertEquals("tab " + tab + " panel " + p, p == tab, pages()[p].getVisible());
            assertEquals(0xFFFF0000, editor._mbtn[tab].getObject().getCurrentTextColor());
        }
    }

    @Test
    public void theStandbyPanelShowsWhileTheDeviceIsInStandby() throws Exception {
        openEditor(1);
        assertTrue(editor._panelstandby.getVisible());
        assertTrue(editor._imagestandby.getVisible());
        click(editor._mbtn[3]);
        for (B4XViewWrapper page : pages()) assertFalse(page.getVisible());
        // the standby picture takes the device out of standby: the chosen page comes
        click(editor._imagestandby);
        assertEquals(0, mda._preset_sys[id].StandBy);
        assertFalse(editor._panelstandby.getVisible());
        assertTrue(editor._panelpage4.getVisible());
        // the standby button puts it back
        click(editor._btnstandby._labelbtn);
        assertEquals(1, mda._preset_sys[id].StandBy);
        assertTrue(editor._panelstandby.getVisible());
        assertFalse(editor._panelpage4.getVisible());
    }
}
