/*
 * A custom view that the layout loader makes. _initialize keeps the callback and event name;
 * _designercreateview then wraps the base and loads the entry's own layout one message-loop pass
 * later. _upload sets the level and check state without raising anything. A click on either label
 * raises an event on the callback, but only if the callback has that sub with the right argument
 * count. _printrout draws both values from _mlevel and _mchecked and does nothing until the layout
 * is loaded.
 */
package com.Zalrivia.Maximum;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

/**
 * One output routing entry: the mix level on the left (a click raises MixClick) and a check box on
 * the right (a click flips it and raises RoutClick with the new state).
 */
public class routingcheckbox extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.Zalrivia.Maximum.routingcheckbox");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // Both branches run _class_globals, which resets every field, so this must come before the
        // event name and callback are stored.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", com.Zalrivia.Maximum.routingcheckbox.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public Common __c = null;
public String _meventname = "";
public Object _mcallback = null;
public B4XViewWrapper _mbase = null;
public B4XViewWrapper.XUI _xui = null;
public Object _tag = null;
public int _mlevel = 0;
public boolean _mchecked = false;
public B4XViewWrapper _panelrout = null;
public com.Zalrivia.Maximum.seedlabel _labelmix = null;
public B4XViewWrapper _labelcheck = null;
public B4XViewWrapper _labelcheckfix = null;
public String  _class_globals() throws Exception{
_meventname = "";
_mcallback = new Object();
_mbase = new B4XViewWrapper();
_xui = new B4XViewWrapper.XUI();
_tag = new Object();
_mlevel = 0;
_mchecked = false;
_panelrout = new B4XViewWrapper();
_labelmix = new com.Zalrivia.Maximum.seedlabel();
_labelcheck = new B4XViewWrapper();
_labelcheckfix = new B4XViewWrapper();
return "";
}
public String  _base_resize(double _width,double _height) throws Exception{
return "";
}
public void  _designercreateview(Object _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
// Runs up to Sleep(0) at once and returns; the rest runs later from the message queue, so the
// layout is not there yet when this method returns.
ResumableSub_DesignerCreateView rsub = new ResumableSub_DesignerCreateView(this,_base,_lbl,_props);
rsub.resume(ba, null);
}
public static class ResumableSub_DesignerCreateView extends BA.ResumableSub {
public ResumableSub_DesignerCreateView(com.Zalrivia.Maximum.routingcheckbox parent,Object _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) {
this.parent = parent;
this._base = _base;
this._lbl = _lbl;
this._props = _props;
}
com.Zalrivia.Maximum.routingcheckbox parent;
Object _base;
anywheresoftware.b4a.objects.LabelWrapper _lbl;
anywheresoftware.b4a.objects.collections.Map _props;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            // Finished; any later resume returns at once.
            case -1:
return;

case 0:
this.state = -1;
parent._mbase = (B4XViewWrapper) (AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _base));
// The designer's tag (the routing entry 0..7) is kept in _tag; the base's tag then points here.
parent._tag = parent._mbase.getTag();
parent._mbase.setTag((Object)(parent));
// Sleep(0) hands control back to the caller; resume is called again with state 1 once the pending
// messages have been handled.
Common.Sleep(ba,this,(int) (0));
this.state = 1;
return;
case 1:
this.state = -1;
parent._mbase.LoadLayout("RoutingCheckBoxLayout",ba);
// An _upload made before the layout was loaded is shown now.
parent._printrout();
// Leaves the switch with state -1, so the loop's next pass returns.
if (true) break;

            }
        }
    }
}
public String  _initialize(BA ba,Object _callback,String _eventname) throws Exception{
innerInitialize(ba);
_meventname = _eventname;
_mcallback = _callback;
return "";
}
public String  _labelcheck_click() throws Exception{
// Flipped before drawing and before the event, so both see the new state.
_mchecked = Common.Not(_mchecked);
_printrout();
// A callback without <event>_RoutClick taking one argument gets no event, but the state is flipped
// all the same.
if (_xui.SubExists(ba,_mcallback,_meventname+"_RoutClick",(int) (1))) { 
Common.CallSubNew2(ba,_mcallback,_meventname+"_RoutClick",(Object)(_mchecked));
 };
return "";
}
public String  _labelmix_click() throws Exception{
if (_xui.SubExists(ba,_mcallback,_meventname+"_MixClick",(int) (0))) { 
// MixClick carries no value and leaves the level as it is.
Common.CallSubNew(ba,_mcallback,_meventname+"_MixClick");
 };
return "";
}
public String  _printrout() throws Exception{
// Nothing to draw before the layout is loaded.
if (_labelcheckfix.IsInitialized()==Common.False) { 
if (true) return "";};
// The stored level is shown in dB: level - 30, so 30 reads "0 dB" and 0 reads "-30 dB".
_labelmix._settext(BA.NumberToString(_mlevel-30)+" dB");
// The fill colour shows the check state, with a 1 dip black border and 2 dip corners.
_labelcheckfix.SetColorAndBorder((int) (BA.ObjectToNumber((_mchecked) ? (0xffff8c00) : (0xff888888))),Common.DipToCurrent((int) (1)),Common.Colors.Black,Common.DipToCurrent((int) (2)));
return "";
}
/**
 * Shows the level and the check state without raising an event.
 */
public String  _upload(int _level,boolean _checked) throws Exception{
// No range check: any level is stored and shown.
_mlevel = _level;
_mchecked = _checked;
_printrout();
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
