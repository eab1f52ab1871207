package com.Zalrivia.Maximum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import java.time.Duration;
import java.util.ArrayList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

/** The start from the launcher to the main page, and the page host's rules that the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {
    ActivityController<activitysplash> controller;
    activitysplash host;
    b4xmainpage mainPage;

    /** A page that records the events it gets. */
    public static class RecordingPage extends B4AClass.ImplB4AClass {
        final ArrayList<String> events = new ArrayList<>();

        RecordingPage(BA parent) {
            ba = new BA(parent, this, null, "recordingpage");
            ba.loadHtSubs(RecordingPage.class);
        }

        public void _b4xpage_created(B4XViewWrapper root) { events.add("created"); }
        public void _b4xpage_appear() { events.add("appear"); }
        public void _b4xpage_disappear() { events.add("disappear"); }
        public void _b4xpage_background() { events.add("background"); }
        public void _b4xpage_foreground() { events.add("foreground"); }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    @Before
    public void start() throws Exception {
        main launcher = Robolectric.buildActivity(main.class).setup().get();
        controller = Robolectric.buildActivity(activitysplash.class, shadowOf(launcher).getNextStartedActivity()).setup();
        host = controller.get();
        idle();
        mainPage = (b4xmainpage) b4xpages._mmanager._getpage("MainPage");
    }

    /** The options menu as the activity makes it now. */
    Menu menu() {
        Menu menu = new RoboMenu(host);
        host.onCreateOptionsMenu(menu);
        return menu;
    }

    MenuItem menuItem(String title) {
        Menu menu = menu();
        for (int i = 0; i < menu.size(); i++) if (menu.getItem(i).getTitle().toString().equals(title)) return menu.getItem(i);
        throw new AssertionError("no menu item " + title);
    }

    void back() {
        host.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
    }

    @Test
    public void launcherShowsTheMainPageWithTitleGroupTabsAnEmptyListAndTheMenus() throws Exception {
        assertEquals("MAXIMUM AMP Series", host.getTitle().toString());
        assertEquals(0, mainPage._clv1._getsize());
        assertEquals("Group 1", mainPage._labelgroup1._gettext());
        assertEquals(0, mainPage._groupselect);
        // the first tab is the selected one
        assertEquals(0xFF6AC6D9, ((TextView) mainPage._labelgroup1._xlbl_main.getObject()).getCurrentTextColor());
        assertEquals(0xFF000000, ((TextView) mainPage._labelgroup2._xlbl_main.getObject()).getCurrentTextColor());
        assertEquals("0 dB", mainPage._labelgroupgain._gettext());
        View left = mainPage._drawer._getleftpanel().getObject();
        for (String row : new String[] {"Add MAXIMUM 4-1000", "Add MAXIMUM 4-600", "Add MAXIMUM 4-300",
                "Add MAXIMUM 2-2000", "Add MAXIMUM 2-1200", "Add MAXIMUM 2-600", "Exit"})
            assertTrue(row, MainPageTest.find(left, row) != null);
        Menu menu = menu();
        assertEquals(7, menu.size());
        assertEquals("Connect all devices", menu.getItem(0).getTitle().toString());
        assertEquals("Version", menu.getItem(6).getTitle().toString());
        // the menu item's text reaches the page's MenuClick
        host.onOptionsItemSelected(menuItem("Version"));
        idle();
        assertEquals("MAXIMUM AMP Series: 0.0.4", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void homeTogglesTheDrawerAndBackClosesItBeforeTheApp() throws Exception {
        host.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        idle();
        assertTrue(mainPage._drawer._getleftopen());
        assertFalse(activitysplash._actionbarhomeclicked);
        back();
        assertFalse(mainPage._drawer._getleftopen());
        assertFalse(host.isFinishing());
        back();
        assertTrue(host.isFinishing());
    }

    @Test
    public void backOnAPageGoesBackToTheMainPageAndCloseAppEndsTheActivity() throws Exception {
        RecordingPage page = new RecordingPage(mainPage.ba);
        b4xpages._addpage(mainPage.ba, "Other", page);
        b4xpages._showpage(mainPage.ba, "Other");
        b4xpages._settitle(mainPage.ba, page, "Other page");
        assertEquals("Other page", host.getTitle().toString());
        assertEquals(0, menu().size());
        controller.pause().resume();
        back();
        assertEquals("[created, appear, background, foreground, disappear]", page.events.toString());
        assertFalse(host.isFinishing());
        assertEquals("MAXIMUM AMP Series", host.getTitle().toString());
        assertEquals(7, menu().size());
        Common.CallSubDelayed(mainPage.ba, activitysplash.getObject(), "CloseApp");
        idle();
        assertTrue(host.isFinishing());
    }
}
