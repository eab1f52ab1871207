/*
 * Turns vertical drags of a thumb image into a value from 0 to _step_fader and reports it to the
 * owner, and places the thumb from a value the owner supplies. DesignerCreateView loads the
 * layout, sets the thumb's travel from 0 to 80% of the base height, and routes the thumb's
 * gestures to the drag and double-tap handlers. _ondrag and _upload use inverse formulas. Both
 * record the resulting top in _imagethumbtop, so a drag reports only real moves.
 */
package com.Zalrivia.Maximum;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import flm.b4a.gesturedetector.GestureDetectorForB4A;

import java.lang.reflect.Method;
import java.util.HashMap;

public class peqfader extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	private static HashMap<String, Method> htSubs;
	public Common __c = null;
	public String _meventname = "";
	public Object _mcallback = null;
	public B4XViewWrapper _mbase = null;
	public B4XViewWrapper.XUI _xui = null;
	public Object _tag = null;
	public int _step_fader = 0;
	public int _mintopfader = 0;
	public int _maxtopfader = 0;
	public B4XViewWrapper _imagethumb = null;
	public int _imagethumbtop = 0;
	public flm.b4a.gesturedetector.GestureDetectorForB4A _gd = null;
	public B4XViewWrapper _imageview1 = null;
	public b4a.example.dateutils _dateutils = null;
	public main _main = null;
	public activitysplash _activitysplash = null;
	public graph _graph = null;
	public mda _mda = null;
	public starter _starter = null;
	public b4xpages _b4xpages = null;
	public b4xcollections _b4xcollections = null;
	public xuiviewsutils _xuiviewsutils = null;
/**
 * Creates the BA on the first call and shares the sub table across instances, then resets class
 * globals by reflection in shell mode or by raising class_globals.
 */
private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new BA(_ba, this, htSubs, "com.Zalrivia.Maximum.peqfader");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", peqfader.class).invoke(this, new Object[] {null});
} else {
ba.raiseEvent2(null, true, "class_globals", false);
}
}
public String  _class_globals() throws Exception{
_meventname = "";
_mcallback = new Object();
_mbase = new B4XViewWrapper();
_xui = new B4XViewWrapper.XUI();
_tag = new Object();
_step_fader = (int) (0);
_mintopfader = (int) (0);
_maxtopfader = (int) (0);
_imagethumb = new B4XViewWrapper();
_imagethumbtop = (int) (0);
_gd = new flm.b4a.gesturedetector.GestureDetectorForB4A();
_imageview1 = new B4XViewWrapper();
return "";
}
public void  _designercreateview(Object _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
ResumableSub_DesignerCreateView rsub = new ResumableSub_DesignerCreateView(this,_base,_lbl,_props);
rsub.resume(ba, null);
}
public static class ResumableSub_DesignerCreateView extends BA.ResumableSub {
peqfader parent;
Object _base;
LabelWrapper _lbl;
Map _props;
public ResumableSub_DesignerCreateView(peqfader parent,Object _base,LabelWrapper _lbl,Map _props) {
this.parent = parent;
this._base = _base;
this._lbl = _lbl;
this._props = _props;
}
@Override
public void resume(BA ba, Object[] result) throws Exception {
while (true) {
switch (state) {
case -1:
return;
case 0: {
this.state = -1;
parent._mbase = (B4XViewWrapper) (AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (Object)(_base)));
parent._tag = parent._mbase.getTag();
parent._mbase.setTag(parent);
// yield once so the base view is laid out before its height is read
Common.Sleep(ba,this,(int) (0));
this.state = 1;
return;
}
case 1: {
this.state = -1;
parent._mbase.LoadLayout("PeqFaderLayout",ba);
// 60 steps is a default that _upload replaces. The travel is measured once here, and _base_resize
// does nothing, so a later resize of the base leaves it unchanged.
parent._step_fader = (int) (60);
parent._mintopfader = (int) (0);
parent._maxtopfader = (int) (parent._mbase.getHeight()*0.8);
parent._gd = new GestureDetectorForB4A();
parent._gd.SetOnGestureListener(ba,(View)(parent._imagethumb.getObject()),"GdImageThumb");
break;
}
}
}
}
}
public String  _gdimagethumb_ondoubletap(float _x,float _y,Object _motionevent) throws Exception{
// Raised only if the owner defines _DoubleClick.
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mcallback,_meventname + "_DoubleClick")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_mcallback,_meventname + "_DoubleClick");
 };
return "";
}
public String  _gdimagethumb_ondrag(float _x,float _y,Object _motionevent) throws Exception{
// The drag delta _y is added to the current top and clamped to the travel; a top of 390 with _y 30
// and a maximum of 400 gives 400.
_imagethumb.setTop((int) (anywheresoftware.b4a.keywords.Common.Max(_mintopfader,anywheresoftware.b4a.keywords.Common.Min(_imagethumb.getTop()+_y,_maxtopfader))));
// _Changed fires only when the top differs from the last reported or uploaded position, so drags
// that stay at a limit send nothing.
if (_imagethumbtop!= _imagethumb.getTop()) { 
// The top maps inversely onto the value. With a base height of 500 the travel is 0..400; with step
// 60, top 0 gives 60, top 400 gives 0, and top 100 gives 60 - 0.25*60 = 45. The cast drops any
// fraction.
int _value = (int) (_step_fader-((_imagethumb.getTop()-_mintopfader)/(double)(_maxtopfader-_mintopfader))*_step_fader);
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mcallback,_meventname + "_Changed")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_mcallback,_meventname + "_Changed",(Object)(_value));
 };
_imagethumbtop = _imagethumb.getTop();
 };
return "";
}
public String  _initialize(BA ba,Object _callback,String _eventname) throws Exception{
innerInitialize(ba);
_meventname = _eventname;
_mcallback = _callback;
return "";
}
/**
 * Only the thumb and the track image are changed; the stored position and value stay as they are.
 */
public String  _lockunlock(boolean _visible,boolean _enabled) throws Exception{
_imagethumb.setVisible(_visible);
_imagethumb.setEnabled(_enabled);
_imageview1.setVisible(_visible);
_imageview1.setEnabled(_enabled);
return "";
}
/**
 * _stepfader must be nonzero. It is stored even when the thumb is not initialized, and in that
 * case no position is set.
 */
public String  _upload(int _value,int _stepfader) throws Exception{
_step_fader = _stepfader;
if (_imagethumb.IsInitialized()) { 
// This is the inverse of the drag formula: value 45 with step 60 and travel 0..400 gives 0 -
// (-15/60)*400 = 100.
_imagethumb.setTop((int) (_mintopfader-((_value-_step_fader)/(double)_step_fader)*(_maxtopfader-_mintopfader)));
// The next drag compares against the uploaded top too.
_imagethumbtop = _imagethumb.getTop();
 };
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Returns SubNotFound for every name after recording the sender.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
public String  _base_resize(double _width,double _height) throws Exception{
return "";
}
}
