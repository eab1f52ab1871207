package com.Zalrivia.Maximum;

// Replaces the XUI Views library class B4XDialog (compiled into the app package): a dialog drawn
// in the parent panel over a shade, with its title, its template's panel and a button for each
// text given (yes, no, cancel); ShowTemplate is a resumable sub that completes with the
// DialogResponse of the button that closed it.

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

public class b4xdialog extends B4AClass.ImplB4AClass implements BA.SubDelegator {
private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
public String _title = "";
public int _borderwidth = 0;
public B4XViewWrapper _mparent = null;
public B4XViewWrapper _background = null;
public Object _template = null;
public BA.ResumableSub _rsub = null;

private void innerInitialize(BA _ba) throws Exception{
if (ba == null) {
ba = new BA(_ba, this, htSubs, "com.Zalrivia.Maximum.b4xdialog");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
}
public String _initialize(BA _ba, B4XViewWrapper _parent) throws Exception{
innerInitialize(_ba);
_mparent = _parent;
_borderwidth = Common.DipToCurrent(2);
return "";
}
public Object _showtemplate(Object _dialogtemplate, Object _yes, Object _no, Object _cancel) throws Exception{
ResumableSub_ShowTemplate rsub = new ResumableSub_ShowTemplate(this, _dialogtemplate, _yes, _no, _cancel);
rsub.resume(ba, null);
return rsub;
}
public static class ResumableSub_ShowTemplate extends BA.ResumableSub {
public ResumableSub_ShowTemplate(b4xdialog parent, Object _dialogtemplate, Object _yes, Object _no, Object _cancel) {
this.parent = parent;
this._dialogtemplate = _dialogtemplate;
this._texts = new Object[] {_yes, _no, _cancel};
}
b4xdialog parent;
Object _dialogtemplate;
Object[] _texts;

@Override
public void resume(BA ba, Object[] result) throws Exception{
// It completes when a button closes the dialog (_close).
parent._template = _dialogtemplate;
parent._rsub = this;
B4XViewWrapper _tp = (B4XViewWrapper) Common.CallSubNew2(ba, _dialogtemplate, "GetPanel", parent);
int _w = _tp.getWidth();
int _titleh = parent._title.equals("") ? 0 : Common.DipToCurrent(40);
int _buttonh = Common.DipToCurrent(48);
int _h = _titleh + _tp.getHeight() + _buttonh;
parent._background = B4XViewWrapper.XUI.CreatePanel(ba, "");
parent._background.setColor(0x80000000);
// the page under the shade gets no touches
((View) parent._background.getObject()).setClickable(true);
parent._mparent.AddView((View) parent._background.getObject(), 0, 0, parent._mparent.getWidth(), parent._mparent.getHeight());
B4XViewWrapper _base = B4XViewWrapper.XUI.CreatePanel(ba, "");
// The colours and the corner radius are fixed here, where B4XDialog takes them from its
// BackgroundColor, BorderColor and BorderCornersRadius fields.
_base.SetColorAndBorder(0xFF404040, parent._borderwidth, 0xFFA0A0A0, Common.DipToCurrent(4));
parent._background.AddView((View) _base.getObject(), (parent._mparent.getWidth() - _w) / 2, (parent._mparent.getHeight() - _h) / 2, _w, _h);
if (_titleh > 0) {
_base.AddView(parent._newlabel(parent._title, ""), 0, 0, _w, _titleh);
}
// a template shown before is still in the last dialog's panel
if (_tp.getObject().getParent() != null) ((ViewGroup) _tp.getObject().getParent()).removeView(_tp.getObject());
_base.AddView((View) _tp.getObject(), 0, _titleh, _w, _tp.getHeight());
int _right = _w;
int[] _results = {DialogResponse.CANCEL, DialogResponse.NEGATIVE, DialogResponse.POSITIVE};
for (int _i = 0; _i < 3; _i++) {
String _text = BA.ObjectToString(_texts[2 - _i]);
if (_text.equals("")) continue;
// Button text colour and size are fixed by _newlabel here, where B4XDialog takes them from its
// ButtonsTextColor field.
View _b = parent._newlabel(_text, "button");
_b.setTag(_results[_i]);
_right -= Common.DipToCurrent(100);
_base.AddView(_b, _right, _h - _buttonh, Common.DipToCurrent(100), _buttonh);
}
if (Common.SubExists(ba, _dialogtemplate, "Show")) {
Common.CallSubNew2(ba, _dialogtemplate, "Show", parent);
}
}
}
public View _newlabel(String _text, String _eventname) throws Exception{
LabelWrapper _l = new LabelWrapper();
_l.Initialize(ba, _eventname);
_l.setText(_text);
_l.setTextColor(0xFFFFFFFF);
_l.setTextSize(18);
_l.setGravity(Gravity.CENTER);
return _l.getObject();
}
public String _button_click() throws Exception{
_close((int) BA.ObjectToNumber(((View) Common.Sender(ba)).getTag()));
return "";
}
/**
 * Closes the dialog; the template hears of the result before ShowTemplate completes with it.
 */
public String _close(int _result) throws Exception{
if (Common.SubExists(ba, _template, "DialogClosed")) {
Common.CallSubNew2(ba, _template, "DialogClosed", _result);
}
((ViewGroup) _mparent.getObject()).removeView(_background.getObject());
Common.ReturnFromResumableSub(_rsub, _result);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
