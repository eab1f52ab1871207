/*
 * Implements a gain control custom view: a fader, plus and minus labels, a mute button, a gain
 * readout and a group gain readout, all loaded from the InpOutGainLayout layout. Gain is an
 * integer index from 0 to _maxvalue, which is 240 for gain type 0 and 100 otherwise. Every local
 * change updates the readout with _printgain and notifies the callback with _sendeventgain; the
 * plus, minus and double-click paths also push the value back to the fader. Holding plus or minus
 * steps once on touch down, then repeats through the TimeInc timer until touch up. The host calls
 * _initialize first and later _upload; the _upload methods set state without raising events.
 */
package com.Zalrivia.Maximum;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.Timer;

import flm.b4a.gesturedetector.GestureDetectorForB4A;

import java.lang.reflect.Method;
import java.util.HashMap;

public class inpoutgains extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Sub lookup table shared by every instance; it is filled by the first innerInitialize and
     * reused afterwards.
     */
    private static HashMap<String, Method> htSubs;
    public String _meventname = "";
    public Object _mcallback = null;

    public B4XViewWrapper _mbase = null;
    public B4XViewWrapper.XUI _xui = null;
    public Object _tag = null;
    /**
     * Touch action codes compared in the ontouch handlers: 0 is down and 1 is up.
     */
    public int _event_down = 0;
    public int _event_up = 0;
    /**
     * Step direction used by the repeat timer: 0 decrements and 1 increments; it is set on each
     * touch down.
     */
    public int _sindex = 0;
    public inoutfader _inoutfader1 = null;
    public seedbutton _labelmute = null;
    public B4XViewWrapper _labelminus = null;
    public B4XViewWrapper _labelplus = null;
    public seedbutton _labelgain = null;
    public seedbutton _labelgrp = null;
    public int _mute = 0;
    /**
     * Gain as an index from 0 to _maxvalue, not in dB; _readstrgain turns it into text.
     */
    public int _gain = 0;
    public int _grpgain = 0;
    /**
     * Selects the gain scale: 0 means 0 to 240 in 0.1 dB steps from -12, and any other value uses
     * _gainstr over 0 to 100.
     */
    public int _gaintype = 0;

	public Common __c = null;
    public int _maxvalue = 0;

    public b4a.example.dateutils _dateutils = null;
    public com.Zalrivia.Maximum.main _main = null;
    public com.Zalrivia.Maximum.activitysplash _activitysplash = null;
    public com.Zalrivia.Maximum.graph _graph = null;
    public com.Zalrivia.Maximum.mda _mda = null;
    public com.Zalrivia.Maximum.starter _starter = null;
    public com.Zalrivia.Maximum.b4xpages _b4xpages = null;
    public com.Zalrivia.Maximum.b4xcollections _b4xcollections = null;
    public com.Zalrivia.Maximum.xuiviewsutils _xuiviewsutils = null;

	public GestureDetectorForB4A _gdl = null;

    public Timer _timerincrdecr = null;

    private void innerInitialize(BA ba) throws Exception {
        // The BA is created only once per instance, and the static table is loaded only by the
        // first instance.
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "com.Zalrivia.Maximum.inpoutgains");
            if (htSubs == null) {
                this.ba.loadHtSubs(this.getClass());
                htSubs = this.ba.htSubs;
            }
        }
        // In shell mode class_globals is invoked by reflection; otherwise it is raised as an
        // event. Either way every field is reset to its default.
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            this.getClass().getMethod("_class_globals", com.Zalrivia.Maximum.inpoutgains.class).invoke(this, new Object[] {null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

public String  _class_globals() throws Exception{
_meventname = "";
_mcallback = new Object();
_mbase = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_tag = new Object();
_event_down = (int) (0);
_event_up = (int) (1);
_sindex = (int) (0);
_inoutfader1 = new com.Zalrivia.Maximum.inoutfader();
_labelmute = new com.Zalrivia.Maximum.seedbutton();
_labelminus = new anywheresoftware.b4a.objects.B4XViewWrapper();
_labelplus = new anywheresoftware.b4a.objects.B4XViewWrapper();
_labelgain = new com.Zalrivia.Maximum.seedbutton();
_labelgrp = new com.Zalrivia.Maximum.seedbutton();
_mute = (int) (0);
_gain = (int) (0);
_grpgain = (int) (0);
_gaintype = (int) (0);
_maxvalue = (int) (0);
_gdl = new GestureDetectorForB4A();
_timerincrdecr = new anywheresoftware.b4a.objects.Timer();
return "";
}

    /**
     * Starts the resumable sub at once; it runs until Sleep(0) and finishes later, so the layout
     * views are not loaded yet when this returns.
     */
    public void _designercreateview(Object base, anywheresoftware.b4a.objects.LabelWrapper lbl, anywheresoftware.b4a.objects.collections.Map props) throws Exception{
ResumableSub_DesignerCreateView rsub = new ResumableSub_DesignerCreateView(this,base,lbl,props);
rsub.resume(ba, null);
}
public static class ResumableSub_DesignerCreateView extends BA.ResumableSub {
public ResumableSub_DesignerCreateView(com.Zalrivia.Maximum.inpoutgains parent,Object _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) {
this.parent = parent;
this._base = _base;
this._lbl = _lbl;
this._props = _props;
}
com.Zalrivia.Maximum.inpoutgains parent;
Object _base;
anywheresoftware.b4a.objects.LabelWrapper _lbl;
anywheresoftware.b4a.objects.collections.Map _props;
int _tsize = 0;

// State machine: wraps the base view, yields once, loads the layout, then sizes the +/- labels by their height
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent._mbase = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _base);
// The base view's previous tag is kept in _tag before the tag is replaced by this instance.
parent._tag = parent._mbase.getTag();
parent._mbase.setTag(parent);
Common.Sleep(ba,this,(int) (0));
this.state = 9;
return;
case 9:
this.state = 1;
parent._mbase.LoadLayout("InpOutGainLayout",ba);
_tsize = (int) (0);
if (true) break;

case 1:
this.state = 8;
// Text size follows the plus label's height: below 26 gives 10, below 34 gives 12, otherwise 14.
// For example, a height of 30 fails the first test and passes the second, giving 12. The minus
// label gets the same size.
if (parent._labelplus.getHeight()<(int) (26)) { 
this.state = 3;
}else if(parent._labelplus.getHeight()<(int) (34)) { 
this.state = 5;
}else {
this.state = 7;
}if (true) break;

case 3:
this.state = 8;
_tsize = (int) (10);
if (true) break;

case 5:
this.state = 8;
_tsize = (int) (12);
if (true) break;

case 7:
this.state = 8;
_tsize = (int) (14);
if (true) break;

case 8:
this.state = -1;
;
parent._labelplus.setTextSize((float) (_tsize));
parent._labelminus.setTextSize((float) (_tsize));
// Each label gets its own detector, with events named GdLabelPlus and GdLabelMinus; the field ends
// up holding the minus label's detector.
parent._gdl = new GestureDetectorForB4A();
parent._gdl.SetOnGestureListener(ba,(android.view.View)(parent._labelplus.getObject()),"GdLabelPlus");
parent._gdl = new GestureDetectorForB4A();
parent._gdl.SetOnGestureListener(ba,(android.view.View)(parent._labelminus.getObject()),"GdLabelMinus");
// Defaults until _upload runs: type 0 with its 240-step range.
parent._gaintype = (int) (0);
parent._maxvalue = (int) (240);
// The timer starts disabled; the touch handlers set its interval to 150 ms and enable it.
parent._timerincrdecr.Initialize(ba,"TimeInc",(long) (50));
parent._timerincrdecr.setEnabled(parent.__c.False);
if (true) break;

            }
        }
    }
}
// Converts a gain index of the second gain type into its dB text
public String  _gainstr(int _gainindex) throws Exception{
// Indexes 0 to 9 give -80 to -62 in 2 dB steps, and 10 to 39 give -60 to -31 in 1 dB steps.
// Anything else uses 0.5 dB steps from -30, so 41 gives -29.5 and 100 gives 0.
if (_gainindex>=0 && _gainindex<=9) { 
return BA.NumberToString((2*_gainindex)-80);
 }else if(_gainindex>=10 && _gainindex<=39) { 
return BA.NumberToString((_gainindex-10)-60);
 }else {
return BA.NumberToString(__c.Round2((((_gainindex-40)*0.5)-30),(int) (1)));
 }
}
public String  _gdlabelminus_ontouch(int _action,float _x,float _y,Object _motionevent) throws Exception{
// switchObjectToInt returns the position of the matching code, so down maps to case 0 and up to
// case 1. Other actions, such as move, match neither and are ignored.
switch (BA.switchObjectToInt(_action,_event_down,_event_up)) {
case 0: {
_sindex = (int) (0);
// One step happens at once on touch down, so a tap shorter than 150 ms changes the gain by exactly
// one; the timer repeats the step while the label is held.
_incdecrgain((int) (0));
_timerincrdecr.setInterval((long) (150));
_timerincrdecr.setEnabled(__c.True);
 break; }
case 1: {
_timerincrdecr.setEnabled(__c.False);
 break; }
}
;
return "";
}
public String  _gdlabelplus_ontouch(int _action,float _x,float _y,Object _motionevent) throws Exception{
switch (BA.switchObjectToInt(_action,_event_down,_event_up)) {
case 0: {
_sindex = (int) (1);
_incdecrgain((int) (1));
_timerincrdecr.setInterval((long) (150));
_timerincrdecr.setEnabled(__c.True);
 break; }
case 1: {
_timerincrdecr.setEnabled(__c.False);
 break; }
}
;
return "";
}
/**
 * The parameter shadows the field _sindex: 0 steps down and any other value steps up. The gain
 * stays within 0 to _maxvalue. At a bound nothing happens and no event is sent, while a held timer
 * keeps ticking with no effect.
 */
public String  _incdecrgain(int _sindex) throws Exception{
if (_sindex==0) { 
if (_gain>0) { 
_gain = (int) (_gain-1);
_printgain();
_sendeventgain();
_inoutfader1._upload(_gain,_maxvalue);
 };
 }else {
if (_gain<_maxvalue) { 
_gain = (int) (_gain+1);
_printgain();
_sendeventgain();
_inoutfader1._upload(_gain,_maxvalue);
 };
 };
return "";
}
/**
 * Must run before the designer creates the view, because it builds the BA that the resumable sub
 * uses.
 */
public String  _initialize(BA ba,Object _callback,String _eventname) throws Exception{
innerInitialize(ba);
_meventname = _eventname;
_mcallback = _callback;
return "";
}
public String  _inoutfader1_changed(int _value) throws Exception{
// The change comes from the fader itself, so unlike the button paths this does not call the
// fader's _upload.
_gain = _value;
_printgain();
_sendeventgain();
return "";
}
public String  _inoutfader1_doubleclick() throws Exception{
// Resets to the index that reads as 0 dB on each scale. Type 0 gives 120*0.1-12 = 0, and other
// types give _gainstr(100) = (100-40)*0.5-30 = 0.
_gain = (int) (BA.ObjectToNumber(((_gaintype==0)?(120):(100))));
_printgain();
_sendeventgain();
_inoutfader1._upload(_gain,_maxvalue);
return "";
}
public String  _labelgain_click() throws Exception{
// Events are raised only if the callback has a matching sub, named from the event prefix given in
// _initialize.
if (__c.SubExists(ba,_mcallback,_meventname+"_GainTextClicked")) { 
__c.CallSubNew(ba,_mcallback,_meventname+"_GainTextClicked");
 };
return "";
}
public String  _labelmute_click() throws Exception{
// The mute value is read back from the button's status after its click, then forwarded to the
// callback.
_mute = _labelmute._getstatus();
if (__c.SubExists(ba,_mcallback,_meventname+"_MuteChanged")) { 
__c.CallSubNew2(ba,_mcallback,_meventname+"_MuteChanged",(Object)(_mute));
 };
return "";
}
/**
 * Shows or hides, and enables or disables, the fader, the gain readout and both step labels
 * together; the mute button and group readout are left alone.
 */
public String  _lockunlok(boolean _visible,boolean _enabled) throws Exception{
_inoutfader1._lockunlock(_visible,_enabled);
_labelgain._mbase.setVisible(_visible);
_labelgain._mbase.setEnabled(_enabled);
_labelminus.setVisible(_visible);
_labelminus.setEnabled(_enabled);
_labelplus.setVisible(_visible);
_labelplus.setEnabled(_enabled);
return "";
}
public String  _mutevisible(boolean _visible) throws Exception{
_labelmute._mbase.setVisible(_visible);
return "";
}
public String  _printgain() throws Exception{
_labelgain._setcaption(_readstrgain());
return "";
}
public String  _printgrpgain() throws Exception{
_labelgrp._setcaption(_readgrpgainstr());
return "";
}
// Converts the group gain index into its dB text; 131 shows nothing
public String  _readgrpgainstr() throws Exception{
String _name = "";
_name = "";
if (_grpgain==0) { 
_name = "-inf";
 }else if(_grpgain>=1 && _grpgain<=10) { 
// 1 gives -90 and 10 gives -63 in 3 dB steps; 11 to 40 give -60 to -31 in 1 dB steps.
_name = BA.NumberToString(((_grpgain-1)*3-90));
 }else if(_grpgain>=11 && _grpgain<=40) { 
_name = BA.NumberToString(((_grpgain-11)*1-60));
 }else if(_grpgain>=41 && _grpgain<=80) { 
// 41 to 80 give -30 to -10.5 in 0.5 dB steps. Any other value, including those above 80 or below
// 0, uses 0.2 dB steps from -10, so 130 gives -0.2.
_name = BA.NumberToString(__c.Round2((__c.Round2(((_grpgain-41)*0.5),(int) (1))-30),(int) (1)));
 }else {
_name = BA.NumberToString(__c.Round2((__c.Round2(((_grpgain-81)*0.2),(int) (1))-10),(int) (1)));
 };
// 0 keeps -inf without a unit, and every other value except 131 gets " dB" appended.
if (_grpgain==131) { 
_name = "";
}else if(_grpgain!=0) { 
_name = _name+" dB";
 };
return _name;
}
public String  _readstrgain() throws Exception{
if (_gaintype==0) { 
// Type 0 uses 0.1 dB per step from -12, so 0 gives -12, 120 gives 0 and 240 gives 12.
return BA.NumberToString(__c.Round2((__c.Round2((_gain*0.1),(int) (1))-12),(int) (1)));
 }
return _gainstr(_gain);
}
public String  _sendeventgain() throws Exception{
if (__c.SubExists(ba,_mcallback,_meventname+"_GainChanged")) { 
__c.CallSubNew2(ba,_mcallback,_meventname+"_GainChanged",(Object)(_gain));
 };
return "";
}
public String  _timeinc_tick() throws Exception{
_incdecrgain(_sindex);
return "";
}
public String  _upload(int _gain1,int _mute1,int _grpgain1,int _gaintype1) throws Exception{
// The type is set first because both _maxvalue and the text from _readstrgain depend on it.
_gaintype = _gaintype1;
_maxvalue = (int) (BA.ObjectToNumber(((_gaintype==0)?(240):(100))));
_grpgain = _grpgain1;
_gain = _gain1;
_mute = _mute1;
_labelmute._configbutton("MUTE",_mute,(int) (0xff888888),__c.Colors.Black,__c.Colors.Black,__c.Colors.Red,__c.Colors.Red,__c.Colors.Black);
_labelgain._configbutton(_readstrgain(),(int) (0),(int) (0xffc0c0c0),__c.Colors.Black,__c.Colors.Black,(int) (0xffc0c0c0),__c.Colors.Black,__c.Colors.Black);
_labelgrp._configbutton(_readgrpgainstr(),(int) (0),(int) (0x00c0c0c0),(int) (0x00c0c0c0),__c.Colors.Blue,(int) (0x00c0c0c0),(int) (0x00c0c0c0),__c.Colors.Blue);
_printgrpgain();
_printgain();
_inoutfader1._upload(_gain,_maxvalue);
return "";
}
public String  _uploadgain(int _gain) throws Exception{
// Sets the gain from outside without raising _GainChanged, then updates the readout and the fader.
this._gain = _gain;
_printgain();
_inoutfader1._upload(_gain,_maxvalue);
return "";
}
public String  _uploadgrpgain(int _grpgain) throws Exception{
this._grpgain = _grpgain;
_printgrpgain();
return "";
}
public String  _uploadmute(int _mute) throws Exception{
this._mute = _mute;
_labelmute._setstatus(_mute);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender and reports every name as not found here.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * Size changes are ignored; the label text sizes stay as they were set when the view was created.
 */
public String  _base_resize(double _width,double _height) throws Exception{
return "";
}
}
