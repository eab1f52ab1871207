/*
 * Opens the device editor without an amp. Two devices are added through mainPage._addnewdevice,
 * preset values for the second are written straight into mda, and its edit icon is clicked. The
 * tests then read those values from the editor's views, switch page tabs and go back to the main
 * page. Unlike EditorHarness, each test starts a new app through MainPageTest.startApp, and idle()
 * moves the looper clock forward so the editor's delayed filling runs.
 */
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
        // Ten steps of 30 ms give 300 ms of looper time, enough for timers that fire shortly after
        // a click.
        for (int i = 0; i < 10; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
    }

    static void click(ViewWrapper<?> view) {
        // A click that finds no listener fails the test.
        assertTrue(view.getObject().performClick());
        idle();
    }

    @Before
    public void start() throws Exception {
        mainPage = MainPageTest.startApp();
        host = MainPageTest.controller.get();
    }

    /** Adds two devices by hand and taps the edit icon of the second. */
    void openEditor() throws Exception {
        mainPage._addnewdevice(8);
        mainPage._addnewdevice(0);
        // The second device is the last item, and its stored value gives the index used in mda.
        id = mainPage._clv1._getsize() - 1;
        id = ((b4xmainpage._itemvalue) mainPage._clv1._getvalue(id)).idItemDev;
        mda._devlist[id].NameDevice = "Stage left";
        // input B at +10.0 dB (stored value - 420 = 280 tenths above -18 dB), input C routed from
        // input D, band 2 of input A a notch
        mda._preset_t[id].InpGainH[1] = (byte) (700 / 256);
        mda._preset_t[id].InpGainL[1] = (byte) (700 % 256);
        // Routing 5 is shown as IN-D.
        mda._preset_t[id].InpRouting[2] = 5;
        mda._preset_t[id].InpPeqFilterType[0][1] = 14;
        mda._preset_sys[id].StandBy = 0;
        // The values go into mda before the click so the editor fills its views from them.
        click(mainPage._imageedit);
        editor = mainPage._pageeditdev;
    }

    B4XViewWrapper[] pages() {
        return new B4XViewWrapper[] {editor._panelpage1, editor._panelpage2, editor._panelpage3, editor._panelpage4,
                editor._panelpage5, editor._panelpage6};
    }

    @Test
    public void showsTheDeviceNameConnectionStateAndValues() throws Exception {
        openEditor();
        assertEquals(b4xpages._getpage(null, "EditLayout"), b4xpages._mmanager._gettoppage().B4XPage);
        // The editor's device is recorded in mda._editidx and flagged EditOpen.
        assertEquals(id, mda._editidx);
        assertTrue(mda._devlist[id].EditOpen);
        assertEquals("Stage left: 192.168.0.xxx", host.getTitle().toString());
        // No amp is connected in this class, so the state reads off-line.
        assertEquals("OFF-LINE", editor._labelconnect._gettext());
        assertEquals("10 dB", editor._inpgain2._labelgainfix._gettext());
        assertEquals("IN-D", editor._labelinprout3._labeltitle._gettext());
        assertEquals("ANALOG", editor._labelsourceab._labeltitle._gettext());
        // Tapping band 2's button selects the band and shows its filter type.
        click(editor._labeleqfilter2._labelbtn);
        assertEquals("Notch", editor._labelfiltertype._labeltitle._gettext());
        // the level page is the one shown first
        assertTrue(editor._panelpage1.getVisible());
    }

    @Test
    public void eachPageTabShowsItsPanel() throws Exception {
        openEditor();
        // Walking down from tab 5 makes every click change the page.
        for (int tab = 5; tab >= 0; tab--) {
            assertEquals(editor._strbtnpage[tab], editor._mbtn[tab].getText());
            click(editor._mbtn[tab]);
            // Only the tapped tab's panel is visible.
            for (int p = 0; p < 6; p++) assertEquals("tab " + tab + " panel " + p, p == tab, pages()[p].getVisible());
            // The active tab's text is opaque red, ARGB 0xFFFF0000.
            assertEquals(0xFFFF0000, editor._mbtn[tab].getObject().getCurrentTextColor());
        }
    }

    @Test
    public void backGoesToTheMainPageThroughTheEditorsLifecycle() throws Exception {
        openEditor();
        // the editor has no menu of its own
        assertEquals(0, MainPageTest.menu(host).size());
        // Back closes the editor: its EditOpen flag clears, the main page is on top again, and the
        // activity stays alive.
        MainPageTest.back(host);
        assertFalse(mda._devlist[id].EditOpen);
        assertEquals(mainPage, b4xpages._mmanager._gettoppage().B4XPage);
        assertFalse(host.isFinishing());
        // the main page's title with its device count
        assertEquals("MAXIMUM AMP Series - (2)", host.getTitle().toString());
        assertEquals(7, MainPageTest.menu(host).size());
        // the page on top hears the activity go to the background and come back: it saves the project
        java.io.File project = new java.io.File(anywheresoftware.b4a.objects.streams.File.getDirDefaultExternal(), "DevPrj.dev");
        // The file is deleted first, so the successful delete after pause shows that pause wrote
        // it.
        project.delete();
        MainPageTest.controller.pause();
        assertTrue(project.delete());
        // Removed again after pause, the file exists once more after resume, so coming back also
        // saves it.
        MainPageTest.controller.resume();
        assertTrue(project.exists());
    }
}
