/*
 * Builds a gain control view: a fader (fadernew) between minus and plus labels, with a label that
 * shows the gain in dB. The gain is an int from 0 to _maxvalue (100), held in _gain. A change made
 * with the buttons is shown, raised to the callback as <event>_GainChanged and pushed into the
 * fader. A fader drag comes back through _inoutfader1_changed and is shown and raised but not
 * pushed back. Holding a button repeats the step on a timer gated by a flag kept on mda.
 * _initialize has to run before _designercreateview, which passes the ba it creates to its
 * resumable sub.
 */
package com.Zalrivia.Maximum;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class dynamicloudness extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Method table shared by all instances: the first instance's innerInitialize loads it and
     * later instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates this instance's BA once, then resets every field through _class_globals: by
     * reflection in shell mode, through raiseEvent2 otherwise. A second call keeps the BA but
     * resets the fields again.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.Zalrivia.Maximum.dynamicloudness");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", com.Zalrivia.Maximum.dynamicloudness.class).invoke(this, new Object[] {null});
		}else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String _meventname = "";
public Object _mcallback = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _mbase = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public Object _tag = null;
/**
 * _event_down and _event_up get the touch action codes 0 and 1 in _class_globals, and the touch
 * handlers switch on them.
 */
public int _event_down = 0;
public int _event_up = 0;
/**
 * Direction of the current button hold, 0 for down and 1 for up, read again by each timer tick.
 */
public int _sindex = 0;
public com.Zalrivia.Maximum.fadernew _inoutfader1 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _labelminus = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _labelplus = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _labelgain = null;
public com.Zalrivia.Maximum.seedlabel _labelgrp = null;
public com.Zalrivia.Maximum.seedlabel _labelgaintitle = null;
public com.Zalrivia.Maximum.seedlabel _labelchntitle = null;
public int _gain = 0;
/**
 * Upper bound for _gain; both _upload and DesignerCreateView set it to 100.
 */
public int _maxvalue = 0;
/**
 * Maximum the fader was last configured with; it starts at 0, so the first _upload always
 * configures the fader.
 */
public int _tmaxvalue = 0;
/**
 * Reassigned in DesignerCreateView, so afterwards it refers to the minus label's detector.
 */
public flm.b4a.gesturedetector.GestureDetectorForB4A _gdl = null;
public anywheresoftware.b4a.objects.Timer _timerincrdecr = null;
public com.Zalrivia.Maximum.seedlabel _labelgainfix = null;
public com.Zalrivia.Maximum.seedlabel _labelplusfix = null;
public com.Zalrivia.Maximum.seedlabel _labelminusfix = null;
public b4a.example.dateutils _dateutils = null;
public com.Zalrivia.Maximum.main _main = null;
public com.Zalrivia.Maximum.activitysplash _activitysplash = null;
public com.Zalrivia.Maximum.graph _graph = null;
public com.Zalrivia.Maximum.mda _mda = null;
public com.Zalrivia.Maximum.starter _starter = null;
public com.Zalrivia.Maximum.b4xpages _b4xpages = null;
public com.Zalrivia.Maximum.b4xcollections _b4xcollections = null;
public com.Zalrivia.Maximum.xuiviewsutils _xuiviewsutils = null;
/**
 * Resizing does nothing here, so the loaded layout keeps its designer sizes.
 */
public String  _base_resize(double _width,double _height) throws Exception{
return "";
}
public String  _class_globals() throws Exception{
_meventname = "";
_mcallback = new Object();
_mbase = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_tag = new Object();
_event_down = (int) (0);
_event_up = (int) (1);
_sindex = 0;
_inoutfader1 = new com.Zalrivia.Maximum.fadernew();
_labelminus = new anywheresoftware.b4a.objects.B4XViewWrapper();
_labelplus = new anywheresoftware.b4a.objects.B4XViewWrapper();
_labelgain = new anywheresoftware.b4a.objects.B4XViewWrapper();
_labelgrp = new com.Zalrivia.Maximum.seedlabel();
_labelgaintitle = new com.Zalrivia.Maximum.seedlabel();
_labelchntitle = new com.Zalrivia.Maximum.seedlabel();
_gain = 0;
_maxvalue = 0;
_tmaxvalue = 0;
_gdl = new flm.b4a.gesturedetector.GestureDetectorForB4A();
_timerincrdecr = new anywheresoftware.b4a.objects.Timer();
_labelgainfix = new com.Zalrivia.Maximum.seedlabel();
_labelplusfix = new com.Zalrivia.Maximum.seedlabel();
_labelminusfix = new com.Zalrivia.Maximum.seedlabel();
return "";
}
public void  _designercreateview(Object _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
ResumableSub_DesignerCreateView rsub = new ResumableSub_DesignerCreateView(this,_base,_lbl,_props);
rsub.resume(ba, null);
}
public static class ResumableSub_DesignerCreateView extends BA.ResumableSub {
public ResumableSub_DesignerCreateView(com.Zalrivia.Maximum.dynamicloudness parent,Object _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) {
this.parent = parent;
this._base = _base;
this._lbl = _lbl;
this._props = _props;
}
com.Zalrivia.Maximum.dynamicloudness parent;
Object _base;
anywheresoftware.b4a.objects.LabelWrapper _lbl;
anywheresoftware.b4a.objects.collections.Map _props;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // State 0 wraps the base view and yields with Sleep(0); state 1 loads the layout and sets up the controls.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
// Wraps the native base view and makes this instance its tag, keeping the previous tag in _tag.
parent._mbase = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _base);
parent._tag = parent._mbase.getTag();
parent._mbase.setTag(parent);
Common.Sleep(ba,this,(int) (0));
this.state = 1;
return;
case 1:
this.state = -1;
// Loading the layout binds the label and fader fields, and the detectors below need _labelplus and
// _labelminus to wrap real views.
parent._mbase.LoadLayout("InpGainLayout",ba);
parent._gdl = new flm.b4a.gesturedetector.GestureDetectorForB4A();
// The GdLabelPlus prefix routes touches to _gdlabelplus_ontouch, and GdLabelMinus below does the
// same for the minus label.
parent._gdl.SetOnGestureListener(ba,(android.view.View)(parent._labelplus.getObject()),"GdLabelPlus");
parent._gdl = new flm.b4a.gesturedetector.GestureDetectorForB4A();
parent._gdl.SetOnGestureListener(ba,(android.view.View)(parent._labelminus.getObject()),"GdLabelMinus");
parent._maxvalue = (int) (100);
// Ticks go to _timeinc_tick; the first button press replaces the 50 ms interval with 150 ms.
parent._timerincrdecr.Initialize(ba,"TimeInc",(long) (50));
parent._timerincrdecr.setEnabled(parent.__c.False);
break;

            }
        }
    }
}
public String  _gdlabelminus_ontouch(int _action,float _x,float _y,Object _motionevent) throws Exception{
// switchObjectToInt yields 0 for a down action and 1 for an up action; any other action, such as a
// move, matches neither case and is ignored.
switch (BA.switchObjectToInt(_action,_event_down,_event_up)) {
case 0:
// Down: take one step at once, then repeat every 150 ms while the flag on mda stays true.
_sindex = (int) (0);
_incdecrgain(_sindex);
_timerincrdecr.setInterval((long) (150));
_timerincrdecr.setEnabled(__c.True);
_mda._usetimerincrdecr = __c.True;
 break;
case 1:
// Up: stopping the timer and clearing the flag ends the repeat.
_timerincrdecr.setEnabled(__c.False);
_mda._usetimerincrdecr = __c.False;
 break;
}
;
return "";
}
public String  _gdlabelplus_ontouch(int _action,float _x,float _y,Object _motionevent) throws Exception{
switch (BA.switchObjectToInt(_action,_event_down,_event_up)) {
case 0:
_sindex = (int) (1);
_incdecrgain(_sindex);
_timerincrdecr.setInterval((long) (150));
_timerincrdecr.setEnabled(__c.True);
_mda._usetimerincrdecr = __c.True;
 break;
case 1:
_timerincrdecr.setEnabled(__c.False);
_mda._usetimerincrdecr = __c.False;
 break;
}
;
return "";
}
/**
 * Steps _gain by one, down for index 0 and up for any other index, within 0.._maxvalue. At a bound
 * nothing is shown, raised or sent; for example _gain 100 with index 1 stays at 100.
 */
public String  _incdecrgain(int _indexup) throws Exception{
if (_indexup==0) { 
if (_gain>0) { 
_gain = (int) (_gain-1);
_printgain();
_sendeventgain();
_inoutfader1._upload(_gain);
 };
 }else {
if (_gain<_maxvalue) { 
_gain = (int) (_gain+1);
_printgain();
_sendeventgain();
_inoutfader1._upload(_gain);
 };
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
 * The fader already shows this value, so it is not sent back with _upload.
 */
public String  _inoutfader1_changed(int _value) throws Exception{
_gain = _value;
_printgain();
_sendeventgain();
return "";
}
public String  _labelgain_click() throws Exception{
// Raised only if the callback defines the sub, which makes the event optional; _labelgainfix_click
// raises the same event.
if (__c.SubExists(ba,_mcallback,_meventname+"_GainTextClicked")) { 
__c.CallSubNew(ba,_mcallback,_meventname+"_GainTextClicked");
 };
return "";
}
public String  _labelgainfix_click() throws Exception{
if (__c.SubExists(ba,_mcallback,_meventname+"_GainTextClicked")) { 
__c.CallSubNew(ba,_mcallback,_meventname+"_GainTextClicked");
 };
return "";
}
/**
 * _visible sets visibility and _enabled the enabled state. _labelgainfix only gets _enabled, so it
 * stays visible when locked.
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
double _dw = 0;
// gain is kept in tenths of a dB
_dw = __c.Round2(__c.Round2(0.1*_gain,(int) (1)),(int) (1));
return BA.NumberToString(_dw)+" dB";
}
public String  _sendeventgain() throws Exception{
// Passes the raw int _gain, not the dB text.
if (__c.SubExists(ba,_mcallback,_meventname+"_GainChanged")) { 
__c.CallSubNew2(ba,_mcallback,_meventname+"_GainChanged",(Object)(_gain));
 };
return "";
}
/**
 * If the flag on mda was cleared while the timer still runs, the next tick stops the timer instead
 * of stepping.
 */
public String  _timeinc_tick() throws Exception{
if (_mda._usetimerincrdecr==__c.True) { 
_incdecrgain(_sindex);
 }else {
if (_timerincrdecr.getEnabled()==__c.True) { 
_timerincrdecr.setEnabled(__c.False);
_mda._usetimerincrdecr = __c.False;
 };
 };
return "";
}
public String  _upload(int _valuegain) throws Exception{
// Step 100 gives the fader values 0..100, matching _gain; the double-click reset is off and style
// 0 picks the gain background image.
_maxvalue = (int) (100);
// The fader is reconfigured only when the maximum changed since the last call, which with a fixed
// 100 means only the first call.
if (_tmaxvalue!=_maxvalue) { 
_inoutfader1._config(_maxvalue,(int) (0),__c.False,_xui.Color_RGB((int) (160),(int) (160),(int) (160)),_xui.Color_RGB((int) (128),(int) (128),(int) (128)),(int) (0));
 };
_tmaxvalue = _maxvalue;
// Sets the gain without raising _GainChanged.
_gain = _valuegain;
_printgain();
_inoutfader1._upload(_gain);
return "";
}
public String  _uploadchntitle(String _title,String _grptitle) throws Exception{
_labelchntitle._settext(_title);
_labelgaintitle._settext(_grptitle);
// _grptitle goes to _labelgaintitle, and _labelgrp itself is hidden.
_labelgrp._mbase.setVisible(__c.False);
return "";
}
/**
 * Same as _upload but leaves the fader configuration alone.
 */
public String  _uploadgain(int _valuegain) throws Exception{
_gain = _valuegain;
_printgain();
_inoutfader1._upload(_gain);
return "";
}
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
// Records the sender and answers SubNotFound for every sub name.
BA.senderHolder.set(_sender);
return BA.SubDelegator.SubNotFound;
}
}
