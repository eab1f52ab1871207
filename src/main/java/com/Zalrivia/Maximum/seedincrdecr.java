/*
 * Builds a compound control with a title, a minus button and a plus button, and reports each step
 * to its owner as a Changed event carrying -1 or +1. Initialize stores the owner and event name,
 * DesignerCreateView wraps the base view and loads the layout after one yield, and config sets the
 * title and the "+" and "-" captions. A press sends one step at once and starts a timer that
 * repeats the same step every 150 ms while the button is held, and release stops it. The flag
 * _usetimerincrdecr on mda is shared with the timer tick and decides whether a tick repeats the
 * step.
 */
package com.Zalrivia.Maximum;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class seedincrdecr extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA context once per instance. The method table htSubs is static, so only the
     * first instance loads it by reflection and later ones reuse it. Class globals then run,
     * through reflection in shell mode or as a raised event otherwise.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.Zalrivia.Maximum.seedincrdecr");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.Zalrivia.Maximum.seedincrdecr.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String _meventname = "";
public Object _mcallback = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _mbase = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public Object _tag = null;
public flm.b4a.gesturedetector.GestureDetectorForB4A _gdl = null;
public anywheresoftware.b4a.objects.Timer _timerincrdecr = null;
/**
 * _labelincr and _labeldecr carry the gesture listeners, while the two ...fix labels only change
 * their border to show a press.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper _labeldecr = null;
public com.Zalrivia.Maximum.seedlabeldouble _labelincrfix = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _labelincr = null;
public com.Zalrivia.Maximum.seedlabeldouble _labeldecrfix = null;
public com.Zalrivia.Maximum.seedlabel _labeltitle = null;
/**
 * Direction of the button currently held: 0 for minus, 1 for plus. The timer tick reuses it.
 */
public int _sindex = 0;
public anywheresoftware.b4a.objects.B4XViewWrapper _labelborder = null;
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
 * Resets every field to a fresh object, including _meventname and _mcallback.
 */
public String  _class_globals() throws Exception{
_meventname = "";
_mcallback = new Object();
_mbase = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_tag = new Object();
_gdl = new flm.b4a.gesturedetector.GestureDetectorForB4A();
_timerincrdecr = new anywheresoftware.b4a.objects.Timer();
_labeldecr = new anywheresoftware.b4a.objects.B4XViewWrapper();
_labelincrfix = new com.Zalrivia.Maximum.seedlabeldouble();
_labelincr = new anywheresoftware.b4a.objects.B4XViewWrapper();
_labeldecrfix = new com.Zalrivia.Maximum.seedlabeldouble();
_labeltitle = new com.Zalrivia.Maximum.seedlabel();
_sindex = 0;
_labelborder = new anywheresoftware.b4a.objects.B4XViewWrapper();
return "";
}
/**
 * Sets the title through seedlabel, which refits its font. Both buttons get their caption with the
 * same colors, a 1 dip border and a 2 dip radius.
 */
public String  _config(String _title) throws Exception{
_labeltitle._settext(_title);
_labelincrfix._setlabel("+",anywheresoftware.b4a.keywords.Common.Colors.Black,"CENTER",-8355712,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
_labeldecrfix._setlabel("-",anywheresoftware.b4a.keywords.Common.Colors.Black,"CENTER",-8355712,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
return "";
}
public void  _designercreateview(Object _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
// The resumable sub returns to the caller at the Sleep in state 0, so the layout, listeners and
// timer are set up only when the sleep resumes.
new ResumableSub_DesignerCreateView(this,_base,_lbl,_props).resume(ba, null);
}
public static class ResumableSub_DesignerCreateView extends BA.ResumableSub {
public ResumableSub_DesignerCreateView(com.Zalrivia.Maximum.seedincrdecr parent,Object _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) {
this.parent = parent;
this._base = _base;
this._lbl = _lbl;
this._props = _props;
}
com.Zalrivia.Maximum.seedincrdecr parent;
Object _base;
anywheresoftware.b4a.objects.LabelWrapper _lbl;
anywheresoftware.b4a.objects.collections.Map _props;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // State 0 runs on the first call, state 1 after Sleep resumes, and -1 ends the sub. The break
    // leaves the switch, and the loop then returns on -1.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
parent._mbase = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _base);
// The base view's own tag is kept in _tag before the tag is replaced by this instance, so code
// holding the view can reach the control.
parent._tag = parent._mbase.getTag();
parent._mbase.setTag(parent);
// let the view be laid out before loading the layout
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (0));
this.state = 1;
return;
case 1:
this.state = -1;
parent._mbase.LoadLayout("SeedIncrDecrLayout",ba);
// Each detector gets its own event prefix, so touches on the plus view arrive in
// _gdlabelplus_ontouch and those on the minus view in _gdlabelminus_ontouch.
parent._gdl = new flm.b4a.gesturedetector.GestureDetectorForB4A();
parent._gdl.SetOnGestureListener(ba,(android.view.View)(parent._labelincr.getObject()),"GdLabelPlus");
parent._gdl = new flm.b4a.gesturedetector.GestureDetectorForB4A();
parent._gdl.SetOnGestureListener(ba,(android.view.View)(parent._labeldecr.getObject()),"GdLabelMinus");
// Ticks raise TimeInc_Tick. The 50 ms interval set here is replaced by 150 ms on each press, and
// the timer stays off until a button is pressed.
parent._timerincrdecr.Initialize(ba,"TimeInc",(long) (50));
parent._timerincrdecr.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (true) break;

            }
        }
    }
}
public String  _gdlabelminus_ontouch(int _action,float _x,float _y,Object _motionevent) throws Exception{
// 0 = finger down, 1 = finger up
switch (_action) {
// Press highlights the minus border and sends one -1 step at once. The timer then repeats the step
// while the flag on mda stays true.
case 0: {
_labeldecrfix._setborder(-29696,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
_sindex = (int) (0);
_incdecrgain(_sindex);
_timerincrdecr.setInterval((long) (150));
_timerincrdecr.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_mda._usetimerincrdecr = anywheresoftware.b4a.keywords.Common.True;
 break; }
// Release restores the border, stops the timer and clears the shared flag, so a tick that still
// arrives sends no step. Any other action code leaves the timer as it is.
case 1: {
_labeldecrfix._setborder(-8355712,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
_timerincrdecr.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_mda._usetimerincrdecr = anywheresoftware.b4a.keywords.Common.False;
 break; }
}
;
return "";
}
public String  _gdlabelplus_ontouch(int _action,float _x,float _y,Object _motionevent) throws Exception{
// 0 = finger down, 1 = finger up
switch (_action) {
// Same sequence as the minus handler, except that sIndex 1 makes each step +1 and the plus border
// is highlighted.
case 0: {
_labelincrfix._setborder(-29696,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
_sindex = (int) (1);
_incdecrgain(_sindex);
_timerincrdecr.setInterval((long) (150));
_timerincrdecr.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_mda._usetimerincrdecr = anywheresoftware.b4a.keywords.Common.True;
 break; }
case 1: {
_labelincrfix._setborder(-8355712,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
_timerincrdecr.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_mda._usetimerincrdecr = anywheresoftware.b4a.keywords.Common.False;
 break; }
}
;
return "";
}
/**
 * Index 0 gives -1 and any other value gives +1. For example, holding plus for about 450 ms sends
 * +1 on press and +1 at roughly 150, 300 and 450 ms, four steps in all.
 */
public String  _incdecrgain(int _sign) throws Exception{
if (_sign==0) { 
_sendevent((int) (-1));
 }else {
_sendevent((int) (1));
 };
return "";
}
/**
 * innerInitialize must run first, because it triggers _class_globals, which would otherwise
 * overwrite the event name and callback stored next.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
_meventname = _eventname;
_mcallback = _callback;
return "";
}
public String  _labeltitle_click() throws Exception{
// Raises <eventname>_Clicked with no arguments, and does nothing if the callback has no such sub.
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mcallback,_meventname+"_Clicked")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_mcallback,_meventname+"_Clicked");};
return "";
}
/**
 * Applies visibility, then the enabled state, to the two touch views and to the base views of the
 * three child labels. _labelborder is left as it is.
 */
public String  _lockunlok(boolean _visible,boolean _enabled) throws Exception{
_labeldecr.setVisible(_visible);
_labelincr.setVisible(_visible);
_labelincrfix._mbase.setVisible(_visible);
_labeldecrfix._mbase.setVisible(_visible);
_labeltitle._mbase.setVisible(_visible);
_labeldecr.setEnabled(_enabled);
_labelincr.setEnabled(_enabled);
_labelincrfix._mbase.setEnabled(_enabled);
_labeldecrfix._mbase.setEnabled(_enabled);
_labeltitle._mbase.setEnabled(_enabled);
return "";
}
public String  _sendevent(int _changevalue) throws Exception{
// Fires only when the callback defines <eventname>_Changed, and passes the step as its single
// argument.
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mcallback,_meventname+"_Changed")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_mcallback,_meventname+"_Changed",(Object)(_changevalue));};
return "";
}
public String  _setborder(int _backcolor,int _width,int _labelbordercolor,int _radius) throws Exception{
_labelborder.SetColorAndBorder(_backcolor,_width,_labelbordercolor,_radius);
return "";
}
public String  _setvalue(String _captiontext) throws Exception{
_labeltitle._settext(_captiontext);
return "";
}
public String  _timeinc_tick() throws Exception{
// While a button is held the flag is true and each tick repeats the last step. If the flag was
// cleared elsewhere while the timer still runs, the tick turns the timer off and resets the minus
// border.
if (_mda._usetimerincrdecr==anywheresoftware.b4a.keywords.Common.True) { 
_incdecrgain(_sindex);
 }else if(_timerincrdecr.getEnabled()==anywheresoftware.b4a.keywords.Common.True) { 
_labeldecrfix._setborder(-8355712,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
_timerincrdecr.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_mda._usetimerincrdecr = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
