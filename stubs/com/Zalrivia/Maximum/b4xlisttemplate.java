package com.Zalrivia.Maximum;

// Replaces the XUI Views library class B4XListTemplate (compiled into the app package): the
// Options as a list in B4XDialog; touching one makes it the SelectedItem and closes the dialog
// with POSITIVE.

import android.view.Gravity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class b4xlisttemplate extends B4AClass.ImplB4AClass implements BA.SubDelegator {
private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
public B4XViewWrapper _mbase = null;
public ecustomlistview _customlistview1 = null;
public List _options = null;
public Object _selecteditem = null;
/**
 * Nothing reads this flag, so only one item is ever chosen; in B4XListTemplate, True lets several
 * be checked and returns them in SelectedItems.
 */
public boolean _allowmultiselection = false;
public b4xdialog _xdialog = null;

private void innerInitialize(BA _ba) throws Exception{
if (ba == null) {
ba = new BA(_ba, this, htSubs, "com.Zalrivia.Maximum.b4xlisttemplate");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
}
public String _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
_mbase = B4XViewWrapper.XUI.CreatePanel(ba, "");
_mbase.SetLayoutAnimated(0, 0, 0, Common.DipToCurrent(300), Common.DipToCurrent(300));
_customlistview1 = new ecustomlistview();
_customlistview1._initialize(ba, this, "CustomListView1");
_customlistview1._designercreateview(_mbase.getObject(), new LabelWrapper(), null);
_options = new List();
_options.Initialize();
_selecteditem = "";
_allowmultiselection = false;
return "";
}
public B4XViewWrapper _getpanel(b4xdialog _dialog) throws Exception{
return _mbase;
}
public String _show(b4xdialog _dialog) throws Exception{
_xdialog = _dialog;
for (int _i = 0; _i < _options.getSize(); _i++) {
LabelWrapper _l = new LabelWrapper();
_l.Initialize(ba, "item");
_l.setText(BA.ObjectToCharSequence(_options.Get(_i)));
_l.setTextColor(_customlistview1._defaulttextcolor);
_l.setTextSize(18);
_l.setGravity(Gravity.CENTER_VERTICAL);
_l.getObject().setPadding(Common.DipToCurrent(10), 0, Common.DipToCurrent(10), 0);
_l.SetLayoutAnimated(0, 0, 0, _mbase.getWidth(), Common.DipToCurrent(44));
_customlistview1._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _l.getObject()), _options.Get(_i));
}
return "";
}
public String _item_click() throws Exception{
int _index = _customlistview1._getitemfromview((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), Common.Sender(ba)));
_selecteditem = _customlistview1._getvalue(_index);
_xdialog._close(DialogResponse.POSITIVE);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
