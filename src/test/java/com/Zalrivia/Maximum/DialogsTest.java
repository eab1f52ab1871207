package com.Zalrivia.Maximum;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Msgbox_Result and B4XDialog's templates, each resuming the sub that waits for it. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    /** A sub that waits: keeps what it resumes with. */
    static class Waiting extends BA.ResumableSub {
        Object[] result;

        @Override
        public void resume(BA ba, Object[] result) {
            this.result = result;
        }
    }

    BA ba;
    B4XViewWrapper parent;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ba = new BA(activity, null, "test");
        parent = B4XViewWrapper.XUI.CreatePanel(ba, "");
        activity.setContentView(parent.getObject());
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) v.performClick();
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) click(((ViewGroup) v).getChildAt(i), text);
    }

    @Test
    public void msgboxResultResumesWaitForWithTheButtonsResponse() {
        Waiting w = new Waiting();
        Common.Msgbox2Async("Set to 0dB?", "Channel group gain", "Yes", "", "No", null, ba, false);
        Common.WaitFor("msgbox_result", ba, w, null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(DialogResponse.NEGATIVE, w.result[0]);

        Common.MsgboxAsync("MAXIMUM AMP Series: 0.0.4", "Version", ba);
        Common.WaitFor("msgbox_result", ba, w, null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(DialogResponse.POSITIVE, w.result[0]);
    }

    b4xdialog dialog() throws Exception {
        b4xdialog dialog = new b4xdialog();
        dialog._initialize(ba, parent);
        return dialog;
    }

    @Test
    public void inputTemplateGivesItsTextOnlyOnPositive() throws Exception {
        b4xdialog dialog = dialog();
        b4xinputtemplate input = new b4xinputtemplate();
        input._initialize(ba);
        input._text = "100";
        Waiting w = new Waiting();
        Common.WaitFor("complete", ba, w, dialog._showtemplate(input, "OK", "", "CANCEL"));
        assertEquals("100", input._textfield1.getText());
        input._textfield1.setText("250");
        click(parent.getObject(), "OK");
        idle();
        assertEquals(DialogResponse.POSITIVE, w.result[0]);
        assertEquals("250", input._text);
        assertEquals(0, ((ViewGroup) parent.getObject()).getChildCount());

        // shown again, the same template: CANCEL leaves the text as it was
        Common.WaitFor("complete", ba, w, dialog._showtemplate(input, "OK", "", "CANCEL"));
        input._textfield1.setText("7");
        click(parent.getObject(), "CANCEL");
        idle();
        assertEquals(DialogResponse.CANCEL, w.result[0]);
        assertEquals("250", input._text);
    }

    @Test
    public void listTemplateSelectsTheTouchedOption() throws Exception {
        b4xdialog dialog = dialog();
        b4xlisttemplate l = new b4xlisttemplate();
        l._initialize(ba);
        List options = new List();
        options.Initialize();
        for (String o : new String[] {"None", "Group 1", "Group 2"}) options.Add(o);
        l._options = options;
        Waiting w = new Waiting();
        Common.WaitFor("complete", ba, w, dialog._showtemplate(l, "", "", "Close"));
        click(parent.getObject(), "Group 2");
        idle();
        assertEquals(DialogResponse.POSITIVE, w.result[0]);
        assertEquals(2, l._options.IndexOf(l._selecteditem));
    }
}
