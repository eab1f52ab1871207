package com.Zalrivia.Maximum;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ecustomlistviewTest {
    @Test
    public void removingAnItemMovesTheLaterOnesUp() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BA ba = new BA(activity, null, "test");
        ecustomlistview clv = new ecustomlistview();
        clv._initialize(ba, null, "clv1");
        clv._designercreateview(B4XViewWrapper.XUI.CreatePanel(ba, "").getObject(), new LabelWrapper(), null);
        View[] labels = new View[3];
        for (int i = 0; i < 3; i++) {
            B4XViewWrapper item = B4XViewWrapper.XUI.CreatePanel(ba, "");
            item.SetLayoutAnimated(0, 0, 0, 300, 100);
            labels[i] = new View(activity);
            item.AddView(labels[i], 10, 10, 50, 20);
            clv._add(item, "device " + i);
        }
        clv._removeat(1);
        assertEquals(2, clv._getsize());
        assertEquals("device 2", clv._getvalue(1));
        assertEquals(1, clv._getitemfromview((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), labels[2])));
    }
}
