/*
 * Implements a vertical fader: a thumb image inside _panel1 that the user drags, mapped linearly
 * to an int value from 0 at the bottom to _mstep at the top. Dragging updates _mvalue through
 * _getvaluefrompos and raises <event>_Changed. _upload and _setposfromvalue go the other way,
 * placing the thumb from a value without raising anything. A second press within the 200 ms click
 * timer counts as a double click and, if enabled, resets the value to _mvaluedoubleclick.
 * DesignerCreateView sets defaults after loading the layout, and _config can replace them later.
 */
package com.Zalrivia.Maximum;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class fadernew extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.Zalrivia.Maximum.fadernew");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", com.Zalrivia.Maximum.fadernew.class).invoke(this, new Object[] {null});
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
 * True between a down and an up on the panel; move events are ignored while it is false.
 */
public boolean _fdwn = false;
/**
 * Finger y at the previous touch event; each move measures its delta from here.
 */
public int _starty = 0;
public int _myy = 0;
public int _lastmyy = 0;
public anywheresoftware.b4a.objects.B4XViewWrapper _panel1 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _imagethumb = null;
/**
 * Thumb top when the last value was sent; a move raises _Changed only when the top differs from
 * it.
 */
public int _lastimagethumbtop = 0;
public anywheresoftware.b4a.objects.Timer _timerdobleclick = null;
/**
 * Set by the first press and cleared either by the timer tick or by a second press.
 */
public boolean _fdoubleclick = false;
public boolean _mdoubleclick = false;
public int _mbackcoloroff = 0;
public int _mbackcoloron = 0;
public int _mvalue = 0;
public int _mvaluedoubleclick = 0;
/**
 * Value at the top of the travel, which is also the number of value units over the full travel.
 */
public int _mstep = 0;
public int _mintopfader = 0;
/**
 * Thumb top at value 0; computed once after the layout loads and not recomputed on resize.
 */
public int _maxtopfader = 0;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview2 = null;
public b4a.example.dateutils _dateutils = null;
public com.Zalrivia.Maximum.main _main = null;
public com.Zalrivia.Maximum.activitysplash _activitysplash = null;
public com.Zalrivia.Maximum.graph _graph = null;
public com.Zalrivia.Maximum.mda _mda = null;
public com.Zalrivia.Maximum.starter _starter = null;
public com.Zalrivia.Maximum.b4xpages _b4xpages = null;
public com.Zalrivia.Maximum.b4xcollections _b4xcollections = null;
public com.Zalrivia.Maximum.xuiviewsutils _xuiviewsutils = null;
public String  _base_resize(double _width,double _height) throws Exception{
return "";
}
public String  _class_globals() throws Exception{
_meventname = "";
_mcallback = new Object();
_mbase = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_tag = new Object();
_fdwn = false;
_starty = 0;
_myy = 0;
_lastmyy = 0;
_panel1 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_imagethumb = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lastimagethumbtop = 0;
_timerdobleclick = new anywheresoftware.b4a.objects.Timer();
_fdoubleclick = false;
_mdoubleclick = false;
_mbackcoloroff = 0;
_mbackcoloron = 0;
_mvalue = 0;
_mvaluedoubleclick = 0;
_mstep = 0;
_mintopfader = 0;
_maxtopfader = 0;
_imageview2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
return "";
}
/**
 * _step sets the value range 0.._step, and _stylefader 0 picks one background image while any
 * other value picks the transparent one. Only the off color is applied at once; the on color shows
 * at the next press.
 */
public String  _config(int _step,int _valuedoubleclick,boolean _doubleclick,int _backcoloroff,int _backcoloron,int _stylefader) throws Exception{
_mstep = _step;
_mdoubleclick = _doubleclick;
_mvaluedoubleclick = _valuedoubleclick;
_mbackcoloroff = _backcoloroff;
_mbackcoloron = _backcoloron;
_panel1.setColor(_mbackcoloroff);
if (_stylefader==0) { 
_imageview2.setBitmap((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),BA.ObjectToString("FaderGainBackground.png")).getObject()));
 }else {
_imageview2.setBitmap((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),BA.ObjectToString("faderbackgroundtransparentgray.png")).getObject()));
 };
return "";
}
public void  _designercreateview(Object _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
ResumableSub_DesignerCreateView rsub = new ResumableSub_DesignerCreateView(this,_base,_lbl,_props);
rsub.resume(ba, null);
}
public static class ResumableSub_DesignerCreateView extends BA.ResumableSub {
public ResumableSub_DesignerCreateView(com.Zalrivia.Maximum.fadernew parent,Object _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) {
this.parent = parent;
this._base = _base;
this._lbl = _lbl;
this._props = _props;
}
com.Zalrivia.Maximum.fadernew parent;
Object _base;
anywheresoftware.b4a.objects.LabelWrapper _lbl;
anywheresoftware.b4a.objects.collections.Map _props;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // State 0 wraps the base view and yields with Sleep(0); state 1 loads the layout and sets the defaults.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
parent._mbase = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _base);
parent._tag = parent._mbase.getTag();
parent._mbase.setTag(parent);
Common.Sleep(ba,this,(int) (0));
this.state = 1;
return;
case 1:
this.state = -1;
parent._mbase.LoadLayout("NewFaderLayout",ba);
parent._mvalue = (int) (30);
parent._mvaluedoubleclick = (int) (30);
parent._mintopfader = (int) (0);
// Comes from the panel and thumb heights as loaded; for example a 300 panel and a 60 thumb give
// 240.
parent._maxtopfader = (int) (parent._panel1.getHeight()-parent._imagethumb.getHeight());
parent._mstep = (int) (60);
parent._mdoubleclick = parent.__c.True;
parent._fdoubleclick = parent.__c.False;
parent._mbackcoloroff = parent._xui.Color_RGB((int) (160),(int) (160),(int) (160));
parent._mbackcoloron = parent._xui.Color_RGB((int) (128),(int) (128),(int) (128));
parent._timerdobleclick.Initialize(ba,"TimeClick",(long) (200));
parent._timerdobleclick.setEnabled(parent.__c.False);
parent._lockfader(parent.__c.True,parent.__c.True);
break;

            }
        }
    }
}
/**
 * Maps the thumb top to a value, truncated toward zero. For example, _mstep 100 and travel 0..200
 * with top 50 give 100 + (0-50)/200*100 = 75; top 0 gives 100 and top 200 gives 0.
 */
public int  _getvaluefrompos() throws Exception{
return (int) (_mstep+((_mintopfader-_imagethumb.getTop())/(double)(_maxtopfader-_mintopfader)*_mstep));
}
public String  _initialize(BA ba,Object _callback,String _eventname) throws Exception{
innerInitialize(ba);
_meventname = _eventname;
_mcallback = _callback;
return "";
}
public String  _lockfader(boolean _visible,boolean _enabled) throws Exception{
_panel1.setVisible(_visible);
_panel1.setEnabled(_enabled);
return "";
}
public String  _panel1_touch(int _action,float _x,float _y) throws Exception{
// 0 = down, 1 = up, 2 = move
switch (_action) {
case 0:
_fdwn = __c.True;
_starty = (int) (_y);
// Cleared at each press; _lastmyy keeps the finger's last change.
_lastmyy = (int) (0);
_panel1.setColor(_mbackcoloron);
// Every press also goes to the double-click detector.
_panel1clicked();
 break;
case 1:
_fdwn = __c.False;
_panel1.setColor(_mbackcoloroff);
 break;
case 2:
if (_fdwn==__c.True) { 
// The delta is measured from the previous event, not from the press, because _starty moves forward
// after each move.
_myy = (int) (_y-_starty);
if (_myy!=0) { 
_imagethumb.setTop((int) (_imagethumb.getTop()+_myy));
// Keeps the thumb inside the panel, with its top between 0 and the panel height minus the thumb
// height.
if (_imagethumb.getTop()<0) { 
_imagethumb.setTop((int) (0));
_myy = (int) (_y-_starty);
 }else if (_imagethumb.getTop()>_panel1.getHeight()-_imagethumb.getHeight()) { 
_imagethumb.setTop((int) (_panel1.getHeight()-_imagethumb.getHeight()));
_myy = (int) (_y-_starty);
 };
 };
_lastmyy = _myy;
_starty = (int) (_y);
// Skips the event when clamping left the thumb where it was.
if (_imagethumb.getTop()!=_lastimagethumbtop) { 
_lastimagethumbtop = _imagethumb.getTop();
_mvalue = _getvaluefrompos();
_sendvalue();
 };
 };
 break;
}
;
return "";
}
public String  _panel1clicked() throws Exception{
// A first press opens the 200 ms window; a second press inside it closes the window and applies
// the double click.
if (_fdoubleclick==__c.False) { 
_timerdobleclick.setEnabled(__c.True);
_fdoubleclick = __c.True;
 }else {
_timerdobleclick.setEnabled(__c.False);
_fdoubleclick = __c.False;
_setdoubleclick();
 };
return "";
}
public String  _sendvalue() throws Exception{
if (__c.SubExists(ba,_mcallback,_meventname+"_Changed")) { 
__c.CallSubNew2(ba,_mcallback,_meventname+"_Changed",(Object)(_mvalue));
 };
return "";
}
public String  _setdoubleclick() throws Exception{
// With double click off, as dynamicloudness configures it, the second press does nothing more.
if (_mdoubleclick==__c.True) { 
_mvalue = _mvaluedoubleclick;
_setposfromvalue(_mvalue);
_sendvalue();
 };
return "";
}
public String  _setposfromvalue(int _value) throws Exception{
// Inverse of _getvaluefrompos. For example _mstep 100, travel 200, value 75: 0 - (75-100)/100*200
// = 50.
_imagethumb.setTop((int) (_mintopfader-(_value-_mstep)/(double)_mstep*(_maxtopfader-_mintopfader)));
// The next drag compares against this top too.
_lastimagethumbtop = _imagethumb.getTop();
return "";
}
/**
 * The window ran out with no second press.
 */
public String  _timeclick_tick() throws Exception{
_timerdobleclick.setEnabled(__c.False);
_fdoubleclick = __c.False;
return "";
}
public String  _upload(int _value) throws Exception{
_mvalue = _value;
// Before the layout binds the thumb the wrapper is uninitialized, so only _mvalue is stored, and
// DesignerCreateView later overwrites it with its default 30.
if (_imagethumb.IsInitialized()==__c.True) { 
_setposfromvalue(_mvalue);
 };
return "";
}
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
// Records the sender and answers SubNotFound for every sub name.
BA.senderHolder.set(_sender);
return BA.SubDelegator.SubNotFound;
}
}
