/*
 * Drives a stepped gain control made of a fader, plus and minus labels and a text readout, and
 * reports each step to its owner. After _initialize, DesignerCreateView loads the layout and binds
 * touch handlers to the plus and minus labels. _upload then sets the mode from _param, which picks
 * the step range and how _gain is shown. A press on plus or minus steps _gain at once and then
 * every 150 ms through the timer while the flag in mda stays set, and fader moves arrive through
 * _inoutfader1_changed. Presses and fader moves end in _printgain and the owner's _Changed
 * callback, while _upload only prints and moves the fader.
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

public class noisegate extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	private static HashMap<String, Method> htSubs;
	public Common __c = null;
	public String _meventname = "";
	public Object _mcallback = null;
	public B4XViewWrapper _mbase = null;
	public B4XViewWrapper.XUI _xui = null;
	public Object _tag = null;
	public int _event_down = 0;
	public int _event_up = 0;
	public int _sindex = 0;
	public fadernew _inoutfader1 = null;
	public B4XViewWrapper _labelminus = null;
	public B4XViewWrapper _labelplus = null;
	public B4XViewWrapper _labelgain = null;
	public seedlabel _labelgrp = null;
	public seedlabel _labelgaintitle = null;
	public seedlabel _labelchntitle = null;
	public int _gain = 0;
	public int _param = 0;
	public int _ampgain = 0;
	public int _maxvalue = 0;
	public flm.b4a.gesturedetector.GestureDetectorForB4A _gdl = null;
	public anywheresoftware.b4a.objects.Timer _timerincrdecr = null;
	public seedlabel _labelgainfix = null;
	public seedlabel _labelplusfix = null;
	public seedlabel _labelminusfix = null;
	public int _tmaxvalue = 0;
	public int[] _tabthrng = null;
	public String[] _tabatkng = null;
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
 * Builds the BA once per instance and fills the static sub table on the first instance only, so
 * later instances reuse it; class globals are then reset by a reflective call in shell mode or by
 * raising class_globals.
 */
private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new BA(_ba, this, htSubs, "com.Zalrivia.Maximum.noisegate");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", noisegate.class).invoke(this, new Object[] {null});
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
// The ontouch handlers compare the gesture action with these two values: 0 selects the press
// branch and 1 the release branch.
_event_down = 0;
_event_up = 1;
_sindex = 0;
_inoutfader1 = new fadernew();
_labelminus = new B4XViewWrapper();
_labelplus = new B4XViewWrapper();
_labelgain = new B4XViewWrapper();
_labelgrp = new seedlabel();
_labelgaintitle = new seedlabel();
_labelchntitle = new seedlabel();
_gain = (int) (0);
_param = (int) (0);
_ampgain = (int) (0);
_maxvalue = (int) (0);
_gdl = new flm.b4a.gesturedetector.GestureDetectorForB4A();
_timerincrdecr = new anywheresoftware.b4a.objects.Timer();
_labelgainfix = new seedlabel();
_labelplusfix = new seedlabel();
_labelminusfix = new seedlabel();
_tmaxvalue = (int) (0);
// Mode 0 readouts, indexed by _gain 0 to 6; _readstrgain adds 5 per _ampgain step to the chosen
// entry.
_tabthrng = new int[]{-85,-75,-70,-65,-60,-55,-50};
// Mode 1 and 2 readouts, indexed by _gain 0 to 28, which matches the _maxvalue of 28 that _upload
// sets for those modes.
_tabatkng = new String[]{"1","2","3","4","5","6","7","8","9","10","15","20","30","40","50","60","70","80","90","100","200","300","400","500","600","700","800","900","1000"};
return "";
}
public void  _designercreateview(Object _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
ResumableSub_DesignerCreateView rsub = new ResumableSub_DesignerCreateView(this,_base,_lbl,_props);
rsub.resume(ba, null);
}
public static class ResumableSub_DesignerCreateView extends BA.ResumableSub {
noisegate parent;
Object _base;
LabelWrapper _lbl;
Map _props;
public ResumableSub_DesignerCreateView(noisegate parent,Object _base,LabelWrapper _lbl,Map _props) {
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
// The base view's previous tag is kept in _tag, and the base's tag then points to this object.
parent._tag = parent._mbase.getTag();
parent._mbase.setTag(parent);
// yield once so the base view is laid out before the layout is loaded
Common.Sleep(ba,this,(int) (0));
this.state = 1;
return;
}
case 1: {
this.state = -1;
parent._mbase.LoadLayout("InpGainLayout",ba);
parent._gdl = new GestureDetectorForB4A();
parent._gdl.SetOnGestureListener(ba,(View)(parent._labelplus.getObject()),"GdLabelPlus");
parent._gdl = new GestureDetectorForB4A();
parent._gdl.SetOnGestureListener(ba,(View)(parent._labelminus.getObject()),"GdLabelMinus");
// These are the mode 0 limits until the first _upload. A _tmaxvalue of 0xff matches neither 6 nor
// 28, so that first _upload always reconfigures the fader.
parent._maxvalue = (int) (6);
parent._tmaxvalue = (int) (0xff);
// The timer is created at 50 ms and left disabled; each press sets 150 ms before enabling it.
parent._timerincrdecr.Initialize(ba,"TimeInc",(long) (50));
parent._timerincrdecr.setEnabled(parent.__c.False);
break;
}
}
}
}
}
public String  _gdlabelminus_ontouch(int _action,float _x,float _y,Object _motionevent) throws Exception{
// A press maps to case 0 and a release to case 1; any other action code matches neither case and
// changes nothing.
switch (BA.switchObjectToInt(_action,_event_down,_event_up)) {
case 0: {
// The first step happens on the press itself and the timer repeats it; _timeinc_tick checks the
// mda flag to decide whether to keep going.
_sindex = (int) (0);
_incdecrgain(_sindex);
_timerincrdecr.setInterval((long) (150));
_timerincrdecr.setEnabled(__c.True);
_mda._usetimerincrdecr = __c.True;
 break; }
case 1: {
_timerincrdecr.setEnabled(__c.False);
_mda._usetimerincrdecr = __c.False;
 break; }
}
;
return "";
}
public String  _gdlabelplus_ontouch(int _action,float _x,float _y,Object _motionevent) throws Exception{
switch (BA.switchObjectToInt(_action,_event_down,_event_up)) {
case 0: {
_sindex = (int) (1);
_incdecrgain(_sindex);
_timerincrdecr.setInterval((long) (150));
_timerincrdecr.setEnabled(__c.True);
_mda._usetimerincrdecr = __c.True;
 break; }
case 1: {
_timerincrdecr.setEnabled(__c.False);
_mda._usetimerincrdecr = __c.False;
 break; }
}
;
return "";
}
/**
 * Flag 0 steps down and any other value steps up, bounded to 0.._maxvalue so the table index in
 * _readstrgain stays valid. At a bound nothing is printed, sent or uploaded. Example: with
 * _maxvalue 6 and _gain 6, plus does nothing, while minus gives 5 and pushes 5 to the fader.
 */
public String  _incdecrgain(int _flag) throws Exception{
if (_flag==0) { 
if (_gain>0) { 
_gain = (int) (_gain-1);
_printgain();
_sendeventparam();
_inoutfader1._upload(_gain);
 };
 }else {
if (_gain<_maxvalue) { 
_gain = (int) (_gain+1);
_printgain();
_sendeventparam();
_inoutfader1._upload(_gain);
 };};
return "";
}
public String  _initialize(BA ba,Object _callback,String _eventname) throws Exception{
innerInitialize(ba);
_meventname = _eventname;
_mcallback = _callback;
return "";
}
/**
 * Unlike _incdecrgain, this path does not call _upload on the fader.
 */
public String  _inoutfader1_changed(int _value) throws Exception{
_gain = _value;
_printgain();
_sendeventparam();
return "";
}
public String  _labelgain_click() throws Exception{
// Both gain labels raise the same _TextClicked event, and only if the owner defines it.
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mcallback,_meventname + "_TextClicked")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_mcallback,_meventname + "_TextClicked");
 };
return "";
}
public String  _labelgainfix_click() throws Exception{
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mcallback,_meventname + "_TextClicked")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_mcallback,_meventname + "_TextClicked");
 };
return "";
}
/**
 * _visible and _enabled are set apart, so the controls can be shown but inactive.
 */
public String  _lockunlok(boolean _visible,boolean _enabled) throws Exception{
_inoutfader1._lockfader(_visible,_enabled);
_labelgain.setVisible(_visible);
_labelgain.setEnabled(_enabled);
_labelgainfix._mbase.setEnabled(_enabled);
_labelminus.setVisible(_visible);
_labelminus.setEnabled(_enabled);
_labelplus.setVisible(_visible);
_labelplus.setEnabled(_enabled);
_labelminusfix._mbase.setVisible(_visible);
_labelminusfix._mbase.setEnabled(_enabled);
_labelplusfix._mbase.setVisible(_visible);
_labelplusfix._mbase.setEnabled(_enabled);
return "";
}
public String  _printgain() throws Exception{
_labelgainfix._settext(_readstrgain());
return "";
}
public String  _readstrgain() throws Exception{
// In mode 0, _gain 2 with _ampgain 1 gives -70 + 5 = "-65". Modes 1 and 2 show the text entry, so
// _gain 28 shows "1000". Any other _param yields an empty string.
switch (BA.switchObjectToInt(_param,0,1,2)) {
case 0: {
return BA.NumberToString(_tabthrng[_gain]+_ampgain*5);
 }
case 1: {
return _tabatkng[_gain];
 }
case 2: {
return _tabatkng[_gain];
 }
}
;
return "";
}
public String  _sendeventparam() throws Exception{
// The owner receives the index in _gain, not the displayed text.
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mcallback,_meventname + "_Changed")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_mcallback,_meventname + "_Changed",(Object)(_gain));
 };
return "";
}
/**
 * Each tick repeats the last press direction while the mda flag is set. Once the flag is cleared
 * elsewhere, the next tick disables the timer and clears the flag.
 */
public String  _timeinc_tick() throws Exception{
if (_mda._usetimerincrdecr) { 
_incdecrgain(_sindex);
 }else {
if (_timerincrdecr.getEnabled()) { 
_timerincrdecr.setEnabled(__c.False);
_mda._usetimerincrdecr = __c.False;
 }}
;
return "";
}
/**
 * _gain1 is used as a table index without a check, so it must lie in 0.._maxvalue for the new
 * _param. A _param other than 0, 1 or 2 keeps the previous _maxvalue. This path raises no
 * _Changed.
 */
public String  _upload(int _gain1,int _param1,int _ampgain1) throws Exception{
_param = _param1;
_ampgain = _ampgain1;
switch (BA.switchObjectToInt(_param,0,1,2)) {
case 0: {
_maxvalue = (int) (6);
 break; }
case 1: {
_maxvalue = (int) (28);
 break; }
case 2: {
_maxvalue = (int) (28);
 break; }
}
;
// The fader is reconfigured only when the range changes; moving from mode 1 to mode 2 keeps 28 and
// skips _config.
if (_maxvalue!= _tmaxvalue) { 
_inoutfader1._config(_maxvalue,(int) (0),anywheresoftware.b4a.keywords.Common.False,(int) (0xffa0a0a0),(int) (0xff808080),(int) (0));
 };
_tmaxvalue = _maxvalue;
_gain = _gain1;
_printgain();
_inoutfader1._upload(_gain);
return "";
}
public String  _uploadchntitle(String _chntitle,String _gaintitle) throws Exception{
_labelchntitle._settext(_chntitle);
_labelgaintitle._settext(_gaintitle);
_labelgrp._mbase.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
public String  _base_resize(double _width,double _height) throws Exception{
return "";
}
}
