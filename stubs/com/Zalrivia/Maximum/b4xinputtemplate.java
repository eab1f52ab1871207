package com.Zalrivia.Maximum;

// Replaces the XUI Views library class B4XInputTemplate (compiled into the app package): a title
// label over a text field, for B4XDialog; Text goes into the field when the dialog shows and
// comes back from it when the dialog closes with POSITIVE.

import android.widget.EditText;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

public class b4xinputtemplate extends B4AClass.ImplB4AClass implements BA.SubDelegator {
private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
public B4XViewWrapper _mbase = null;
public B4XViewWrapper _lbltitle = null;
public B4XViewWrapper _textfield1 = null;
public String _text = "";

private void innerInitialize(BA _ba) throws Exception{
if (ba == null) {
ba = new BA(_ba, this, htSubs, "com.Zalrivia.Maximum.b4xinputtemplate");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
}
/**
 * No ConfigureForNumbers or RegexPattern here, so the text is never checked and the dialog's OK
 * button is never disabled, as B4XInputTemplate does.
 */
public String _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
_mbase = B4XViewWrapper.XUI.CreatePanel(_ba, "");
_mbase.SetLayoutAnimated(0, 0, 0, Common.DipToCurrent(300), Common.DipToCurrent(100));
LabelWrapper _l = new LabelWrapper();
_l.Initialize(_ba, "");
_l.setTextColor(0xFFFFFFFF);
_lbltitle = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _l.getObject());
_mbase.AddView(_l.getObject(), Common.DipToCurrent(10), Common.DipToCurrent(5), Common.DipToCurrent(280), Common.DipToCurrent(30));
EditText _et = new EditText(_ba.context);
_et.setSingleLine(true);
_et.setTextColor(0xFFFFFFFF);
_textfield1 = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _et);
_mbase.AddView(_et, Common.DipToCurrent(10), Common.DipToCurrent(40), Common.DipToCurrent(280), Common.DipToCurrent(50));
_text = "";
return "";
}
public B4XViewWrapper _getpanel(b4xdialog _dialog) throws Exception{
return _mbase;
}
/**
 * Only copies Text into the field; B4XInputTemplate also focuses the field and opens the keyboard.
 */
public String _show(b4xdialog _dialog) throws Exception{
_textfield1.setText(_text);
return "";
}
public String _dialogclosed(int _result) throws Exception{
if (_result == DialogResponse.POSITIVE) {
_text = _textfield1.getText();
}
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
