package com.Zalrivia.Maximum;

// Replaces the XUI Views library class B4XSeekBar (compiled into the app package): a horizontal
// seek bar in the designer's base panel, from the designer properties Min to Max (0 and 100 when
// not given), raising ValueChanged(Value) when the user moves it.

import android.widget.SeekBar;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class b4xseekbar extends B4AClass.ImplB4AClass implements BA.SubDelegator {
private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
public String _meventname = "";
public Object _mcallback = null;
public B4XViewWrapper _mbase = null;
public SeekBar _sb = null;
public int _minvalue = 0;

private void innerInitialize(BA _ba) throws Exception{
if (ba == null) {
ba = new BA(_ba, this, htSubs, "com.Zalrivia.Maximum.b4xseekbar");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
}
public String _initialize(BA _ba, Object _callback, String _eventname) throws Exception{
innerInitialize(_ba);
_mcallback = _callback;
_meventname = _eventname;
return "";
}
public String _designercreateview(Object _base, LabelWrapper _lbl, Map _props) throws Exception{
_mbase = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _base);
_minvalue = (int) BA.ObjectToNumber(_props.GetDefault("Min", 0));
_sb = new SeekBar(ba.context);
// Interval and a vertical orientation are never read, and no TouchStateChanged event is raised,
// unlike B4XSeekBar.
_sb.setMax((int) BA.ObjectToNumber(_props.GetDefault("Max", 100)) - _minvalue);
_sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
@Override
public void onProgressChanged(SeekBar s, int progress, boolean fromUser) {
if (fromUser) Common.CallSubNew2(ba, _mcallback, _meventname + "_ValueChanged", progress + _minvalue);
}
@Override
public void onStartTrackingTouch(SeekBar s) {
}
@Override
public void onStopTrackingTouch(SeekBar s) {
}
});
_mbase.AddView(_sb, 0, 0, -1, -1);
return "";
}
public int _getvalue() throws Exception{
return _sb.getProgress() + _minvalue;
}
public String _setvalue(int _value) throws Exception{
_sb.setProgress(_value - _minvalue);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
