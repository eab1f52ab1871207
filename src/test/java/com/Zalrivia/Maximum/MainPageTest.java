/*
 * Tests the main page without a device, driving it through its views, menus, drawer and dialogs,
 * and checking the lists, labels, message boxes and saved project files that result. Before each
 * test, startApp deletes both project files, launches the app and silences its UDP announcements,
 * so every test starts with an empty list. Robolectric's main looper is paused, so every click or
 * key is followed by idle(), which moves the looper clock 20 ms on and runs whatever became due.
 * The helpers find, click and enter locate views by the text they show, so the tests depend on the
 * visible wording and not on view ids.
 */
package com.Zalrivia.Maximum;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import anywheresoftware.b4a.objects.streams.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.RobolectricTestRunner;

/** The start to the main page, its jobs that need no device, from the views that start them, and their rules. */
@RunWith(RobolectricTestRunner.class)
public class MainPageTest {
    /** The page host of the last start. */
    static ActivityController<activitysplash> controller;
    /**
     * Set by start() from the static controller, after startApp has replaced it.
     */
    activitysplash host;
    b4xmainpage page;

    /**
     * Moves the paused looper's clock, not real time: this runs posted events and short delays,
     * but nothing that waits on another thread.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Starts the app as the launcher does and returns its main page, deaf to announcements. */
    static b4xmainpage startApp() throws Exception {
        // Each call builds a fresh activity pair and overwrites the static controller, so the
        // second start in the save test leaves the test's host pointing at the first activity.
        controller = TestApp.launch();
        b4xmainpage p = (b4xmainpage) b4xpages._mmanager._getpage("MainPage");
        // amplifiers that other programs on this machine may play are not listed meanwhile
        p._fnoannounce = true;
        // The socket is closed and its timer disabled before the first idle(), so neither runs
        // during the test.
        p._udpsck.Close();
        p._timerforudp.setEnabled(false);
        idle();
        return p;
    }

    @Before
    public void start() throws Exception {
        // each test starts with no project
        java.io.File dir = org.robolectric.RuntimeEnvironment.getApplication().getExternalFilesDir(null);
        new java.io.File(dir, "DevPrj.dev").delete();
        new java.io.File(dir, "GrpPrj.grp").delete();
        page = startApp();
        host = controller.get();
    }

    /** The options menu as the activity makes it now. */
    static Menu menu(activitysplash host) {
        // onCreateOptionsMenu fills an empty RoboMenu on each call, so the result shows the items
        // the activity offers at that moment.
        Menu menu = new RoboMenu(host);
        host.onCreateOptionsMenu(menu);
        return menu;
    }

    static void back(activitysplash host) {
        // The key goes straight to the activity's onKeyDown with only the down action, so the
        // activity's own handling decides between closing the drawer and finishing.
        host.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
    }

    @Test
    public void launcherShowsTheMainPageWithTitleGroupTabsAnEmptyListAndTheMenus() throws Exception {
        assertEquals("MAXIMUM AMP Series", host.getTitle().toString());
        assertEquals(0, page._clv1._getsize());
        assertEquals("Group 1", page._labelgroup1._gettext());
        assertEquals(0, page._groupselect);
        // the first tab is the selected one
        assertEquals(0xFF6AC6D9, TestApp.textColour(page._labelgroup1));
        assertEquals(0xFF000000, TestApp.textColour(page._labelgroup2));
        assertEquals("0 dB", page._labelgroupgain._gettext());
        View left = page._drawer._getleftpanel().getObject();
        for (String row : new String[] {"Add MAXIMUM 4-1000", "Add MAXIMUM 4-600", "Add MAXIMUM 4-300",
                "Add MAXIMUM 2-2000", "Add MAXIMUM 2-1200", "Add MAXIMUM 2-600", "Exit"})
            assertTrue(row, find(left, row) != null);
        Menu menu = menu(host);
        // Seven items are expected; only the first and last titles are checked by text.
        assertEquals(7, menu.size());
        assertEquals("Connect all devices", menu.getItem(0).getTitle().toString());
        assertEquals("Version", menu.getItem(6).getTitle().toString());
        // the menu item's text reaches the page's MenuClick
        host.onOptionsItemSelected(menu.getItem(6));
        idle();
        assertEquals("MAXIMUM AMP Series: 0.0.4", TestApp.message());
    }

    @Test
    public void homeTogglesTheDrawerAndBackClosesItBeforeTheApp() throws Exception {
        // A RoboMenuItem with android.R.id.home stands for the action bar's home button; the page
        // handles it by opening the drawer, and activitysplash._actionbarhomeclicked is false once
        // it has done so.
        host.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        idle();
        assertTrue(page._drawer._getleftopen());
        assertFalse(activitysplash._actionbarhomeclicked);
        // The order matters: the first back only closes the open drawer, and only the second, with
        // the drawer shut, finishes the activity.
        back(host);
        assertFalse(page._drawer._getleftopen());
        assertFalse(host.isFinishing());
        back(host);
        assertTrue(host.isFinishing());
    }

    /** The topmost view that shows the text. */
    static View find(View v, String text) {
        // The view itself is checked before its children, and children are searched from the last
        // to the first, so a view added later (drawn on top, as a dialog over the page) wins over
        // an earlier one showing the same text.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup)
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    static void click(View v) {
        v.performClick();
        idle();
    }

    void clickText(View root, String text) throws Exception {
        View v = find(root, text);
        // Failing here names the missing text, instead of failing later with a
        // NullPointerException in click.
        if (v == null) throw new AssertionError("no view shows " + text);
        click(v);
    }

    void addByHand(String model) throws Exception {
        // The drawer's rows show "Add " followed by the model name, as listed in the first test.
        clickText(page._drawer._getleftpanel().getObject(), "Add " + model);
    }

    b4xmainpage._itemvalue item(int i) throws Exception {
        // The list keeps an _itemvalue per row; its idItemDev indexes the mda arrays (_devlist,
        // _preset_t, _preset_sys, and Device inside each group).
        return (b4xmainpage._itemvalue) page._clv1._getvalue(i);
    }

    /** Types text into the dialog's input template and presses its button. */
    void enter(String text, String button) throws Exception {
        ((EditText) page._inputtemplate._textfield1.getObject()).setText(text);
        clickText(page._root.getObject(), button);
    }

    @Test
    public void aDeviceAddedByHandGetsItsModelAndAnAddressToEdit() throws Exception {
        // The drawer is opened first so that the test can check that adding a device closes it.
        page._drawer._setleftopen(true);
        addByHand("MAXIMUM 2-600");
        assertFalse(page._drawer._getleftopen());
        assertEquals(1, page._clv1._getsize());
        int slot = item(0).idItemDev;
        assertEquals(mda._dev_mda2_12kem, mda._devlist[slot].Model);
        assertEquals("MAXIMUM 2-600", item(0).LblName._gettext());
        assertEquals("192.168.0.xxx", item(0).LblIP._gettext());
        assertEquals("OFF", item(0).LblCon._gettext());
        // two inputs: the third and fourth group labels are hidden
        assertFalse(item(0).LblGrp[2]._mbase.getVisible());
        // Byte 1 of the device file is expected to be 1 right after one device is added, so adding
        // by hand writes the project file at once.
        assertEquals(1, Files.readAllBytes(Paths.get(File.getDirDefaultExternal(), "DevPrj.dev"))[1]);
    }

    @Test
    public void editingTheAddressRefusesAWrongOneAndTakesARightOne() throws Exception {
        addByHand("MAXIMUM 4-600");
        int slot = item(0).idItemDev;
        // Clicking this label opens the input dialog, prefilled with the address of the device it
        // edits.
        click(page._labelipsender.getObject());
        assertEquals("192.168.0.xxx", ((EditText) page._inputtemplate._textfield1.getObject()).getText().toString());
        enter("127.0.0.255", "OK");
        assertEquals("Wrong IP address: 127.0.0.255", TestApp.message());
        assertEquals("192.168.0.xxx", mda._devlist[slot].ipUsed);
        TestApp.answer("OK");
        click(page._labelipsender.getObject());
        enter("127.0.0.9", "OK");
        // A right address is stored both in the device slot and in the list row's label.
        assertEquals("127.0.0.9", mda._devlist[slot].ipUsed);
        assertEquals("127.0.0.9", item(0).LblIP._gettext());
    }

    @Test
    public void theProjectIsSavedAndReadBackOnTheNextStartToTheSameBytes() throws Exception {
        addByHand("MAXIMUM 4-1000");
        addByHand("MAXIMUM 2-1200");
        click(page._labelipsender.getObject());
        enter("127.0.0.7", "OK");
        // These values are set straight in the shared mda arrays, so only the saving and reading
        // code carries them across the restart; most are checked only by the byte comparison at
        // the end.
        mda._group[3].Gain = (byte) 100;
        int slot = item(1).idItemDev;
        mda._preset_t[slot].InpGainH[1] = 2;
        mda._preset_t[slot].InpPeqFilterType[0][5] = 7;
        mda._preset_sys[slot].GroupLock = 5;
        mda._devlist[slot].UniqueiD = "4D4441000007";
        // a device name whose 16 bytes end in half of a two-byte letter: 18 bytes as read
        mda._devlist[item(0).idItemDev].NameDevice = "SALA CONFERENZE\uFFFD";
        mda._group[1].Device[slot].Channel[0] = 1;
        mda._group[1].Device[slot].Active[0] = 1;
        mda._group[1].Mute = 0;
        page._saveproject();
        String dir = File.getDirDefaultExternal();
        byte[] dev = Files.readAllBytes(Paths.get(dir, "DevPrj.dev"));
        byte[] grp = Files.readAllBytes(Paths.get(dir, "GrpPrj.grp"));
        // a new process: nothing but the files is left
        b4xmainpage next = startApp();
        assertEquals(2, next._clv1._getsize());
        b4xmainpage._itemvalue second = (b4xmainpage._itemvalue) next._clv1._getvalue(1);
        // On reading back, the second listed device is given slot 1, the same order in which it
        // was added.
        assertEquals(1, second.idItemDev);
        assertEquals("127.0.0.7", second.LblIP._gettext());
        assertEquals("MAXIMUM 2-1200", second.LblName._gettext());
        assertEquals(mda._dev_mda2_24kem, mda._devlist[1].Model);
        assertEquals(100, mda._group[3].Gain);
        // Saving what was read must give the same bytes as the first save, so every value written
        // is also read, including the 16-byte name ending in half a two-byte letter.
        next._saveproject();
        assertArrayEquals(dev, Files.readAllBytes(Paths.get(dir, "DevPrj.dev")));
        assertArrayEquals(grp, Files.readAllBytes(Paths.get(dir, "GrpPrj.grp")));
    }

    @Test
    public void checkIpRefusesAnAddressThatIsNotFourNumbers() throws Exception {
        // the address of a device added by hand, and one with a part missing
        for (String bad : new String[] {"192.168.0.xxx", "127.0.0"})
            assertFalse(bad, page._checkip(bad));
    }
}
