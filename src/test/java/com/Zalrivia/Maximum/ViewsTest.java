package com.Zalrivia.Maximum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w600dp-h400dp-xhdpi")
public class ViewsTest {

    /** A module in the app's compiled form whose BA loads LinkLayout. */
    public static class linkpage extends B4AClass.ImplB4AClass {
        public B4XViewWrapper _panel1;
        public seedbutton _labellink3;
        public Object clicked;

        public String _labellink_click() {
            clicked = Common.Sender(ba);
            return "";
        }
    }


    @Test
    public void loadLayoutBindsWiresCreatesCustomViewsAndRunsTheScript() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        linkpage page = new linkpage();
        page.ba = new BA(activity, page, "linkpage");
        B4XViewWrapper root = B4XViewWrapper.XUI.CreatePanel(page.ba, "");
        activity.setContentView(root.getObject(), new ViewGroup.LayoutParams(1000, 100));

        root.LoadLayout("LinkLayout", page.ba);
        shadowOf(Looper.getMainLooper()).idle(); // the custom views load their own layouts after Sleep(0)

        // LS_linklayout sized panel1 to the parent and packed the links from the right
        assertEquals(1000, page._panel1.getWidth());
        B4XViewWrapper base = page._labellink3._mbase;
        assertEquals(462, base.getLeft());
        assertEquals(90, base.getWidth());
        // the panel placed it there (absolute placement)
        View v = base.getObject();
        assertEquals(462, v.getLeft());
        assertEquals(90, v.getWidth());
        // designer tag and event name reached the custom view; its base's tag is the instance now
        assertEquals("2", page._labellink3._tag);
        assertEquals("LabelLink", page._labellink3._meventname);
        assertSame(page._labellink3, base.getTag());
        // its inner layout (SeedButtonLayout) was bound into the custom view and fills its base
        assertEquals(90, page._labellink3._labelbtn.getWidth());

        // a click on the inner label reaches the custom view's sub, which raises LabelLink_Click here
        page._labellink3._labelbtn.getObject().performClick();
        assertSame(page._labellink3, page.clicked);
        assertEquals(1, page._labellink3._getstatus());

        assertEquals(20, Common.DipToCurrent(10)); // xhdpi
    }
}
