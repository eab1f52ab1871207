/*
 * Implements a two-state toggle button as a custom view. The designer-create step wraps the base
 * view, keeps its old tag and tags the view with this object, then after Sleep(0) loads a layout
 * and applies default caption and colors. A click on either label flips the status between 0 and
 * 1, repaints through _printbtn, and calls EventName_Click on the callback if that sub exists. A
 * long click only forwards EventName_LongClick. _initialize supplies ba, the callback and the
 * event name that these steps use.
 */
package com.Zalrivia.Maximum;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class seedbutton extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // ba is built once per instance, but htSubs is static, so the reflected sub table is
        // loaded by the first instance and reused by later ones.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.Zalrivia.Maximum.seedbutton");
        if (htSubs == null) {
            ba.loadHtSubs(this.getClass());
            htSubs = ba.htSubs;
        }
        
        }
        // Resets all globals, by reflection in shell mode and through the raised class_globals
        // event otherwise.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", com.Zalrivia.Maximum.seedbutton.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public Common __c = null;
    public String _meventname = "";
    public Object _mcallback = null;
    public B4XViewWrapper _mbase = null;
    public B4XViewWrapper.XUI _xui = null;
    public Object _tag = null;
public String _mcaption = "";
/**
 * _printbtn paints only status 0, with the off colors, and status 1, with the on colors; any other
 * value leaves the look unchanged.
 */
public int _mstatus = 0;
public int _mbackcoloron = 0;
public int _mbordercoloron = 0;
public int _mforecoloron = 0;
public int _mbackcoloroff = 0;
public int _mbordercoloroff = 0;
public int _mforecoloroff = 0;
public B4XViewWrapper _labelbtn = null;
public com.Zalrivia.Maximum.seedlabel _labeltitle = null;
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
 * Colors start at 0 and the status starts at 0, which is off.
 */
public String  _class_globals() throws Exception{
_meventname = "";
_mcallback = new Object();
_mbase = new B4XViewWrapper();
_xui = new B4XViewWrapper.XUI();
_tag = new Object();
_mcaption = "";
_mstatus = 0;
_mbackcoloron = 0;
_mbordercoloron = 0;
_mforecoloron = 0;
_mbackcoloroff = 0;
_mbordercoloroff = 0;
_mforecoloroff = 0;
_labelbtn = new B4XViewWrapper();
_labeltitle = new com.Zalrivia.Maximum.seedlabel();
return "";
}
/**
 * The off colors come before the on colors in the argument list, in the opposite order to the
 * assignments below; the view is repainted at once.
 */
public String  _configbutton(String _caption,int _status,int _backcoloroff,int _bordercoloroff,int _forecoloroff,int _backcoloron,int _bordercoloron,int _forecoloron) throws Exception{
_mcaption = _caption;
_mstatus = _status;
_mbackcoloron = _backcoloron;
_mbordercoloron = _bordercoloron;
_mforecoloron = _forecoloron;
_mbackcoloroff = _backcoloroff;
_mbordercoloroff = _bordercoloroff;
_mforecoloroff = _forecoloroff;
_printbtn();
return "";
}
public void  _designercreateview(Object Base,anywheresoftware.b4a.objects.LabelWrapper lbl,anywheresoftware.b4a.objects.collections.Map Props) throws Exception{
ResumableSub_DesignerCreateView rsub = new ResumableSub_DesignerCreateView(this,Base,lbl,Props);
rsub.resume(ba, null);
}
/**
 * State 0 runs up to Sleep(0) and returns, and the later resume call enters with state 1 to finish
 * the work.
 */
public static class ResumableSub_DesignerCreateView extends BA.ResumableSub {
public ResumableSub_DesignerCreateView(com.Zalrivia.Maximum.seedbutton parent,Object _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) {
this.parent = parent;
this._base = _base;
this._lbl = _lbl;
this._props = _props;
}
com.Zalrivia.Maximum.seedbutton parent;
Object _base;
anywheresoftware.b4a.objects.LabelWrapper _lbl;
anywheresoftware.b4a.objects.collections.Map _props;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
parent._mbase = (B4XViewWrapper) (AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _base));
// The base view's previous tag is saved in _tag before this object replaces it.
parent._tag = parent._mbase.getTag();
parent._mbase.setTag((Object)(parent));
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (0));
this.state = 1;
return;
case 1:
// resumed after Sleep(0)
this.state = -1;
parent._mbase.LoadLayout("SeedButtonLayout",ba);
// Defaults are caption TEST and status 0. When off the button is gray with a black border and
// black text; when on it is red with a black border and black text.
parent._configbutton("TEST",(int) (0),parent._xui.Color_Gray,parent._xui.Color_Black,parent._xui.Color_Black,parent._xui.Color_Red,parent._xui.Color_Black,parent._xui.Color_Black);
// The break leaves the switch with state -1, so the next loop pass reaches case -1 and returns.
if (true) break;

            }
        }
    }
}
public String  _base_resize(double Width,double Height) throws Exception{
return "";
}
public String  _getcaption() throws Exception{
if (true) return _mcaption;
return "";
}
public int  _getstatus() throws Exception{
if (true) return _mstatus;
return 0;
}
public String  _initialize(BA ba,Object _callback,String _eventname) throws Exception{
innerInitialize(ba);
_meventname = _eventname;
_mcallback = _callback;
return "";
}
public String  _labelbtn_click() throws Exception{
// 1 - status maps 0 to 1 and 1 to 0; any other value, such as 2, becomes -1, which _printbtn does
// not paint.
_mstatus = (int) (1-_mstatus);
_sendcallbabckclick();
return "";
}
public String  _labelbtn_longclick() throws Exception{
_sendcallbabcklongclick();
return "";
}
public String  _labeltitle_click() throws Exception{
// Uses the same toggle as the button label, so a tap on the title also counts as a click.
_mstatus = (int) (1-_mstatus);
_sendcallbabckclick();
return "";
}
public String  _labeltitle_longclick() throws Exception{
_sendcallbabcklongclick();
return "";
}
public String  _printbtn() throws Exception{
if (_mstatus==1) { 
_labeltitle._settext(_mcaption);
_labeltitle._settextcolor(_mforecoloron);
// The arguments are the background color, a 1 dip border width, the border color and a 2 dip
// corner radius.
_labelbtn.SetColorAndBorder(_mbackcoloron,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),_mbordercoloron,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
 }else if(_mstatus==0) { 
_labeltitle._settext(_mcaption);
_labeltitle._settextcolor(_mforecoloroff);
_labelbtn.SetColorAndBorder(_mbackcoloroff,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),_mbordercoloroff,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
 };
return "";
}
public String  _sendcallbabckclick() throws Exception{
// The view is repainted before notifying, so the new status is already visible when the callback
// runs.
_printbtn();
// The sub is looked up by name as EventName_Click with zero arguments and is called only if it
// exists.
if (_xui.SubExists(ba,_mcallback,_meventname+"_Click",(int) (0))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_mcallback,_meventname+"_Click");
 };
return "";
}
public String  _sendcallbabcklongclick() throws Exception{
if (_xui.SubExists(ba,_mcallback,_meventname+"_LongClick",(int) (0))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_mcallback,_meventname+"_LongClick");
 };
return "";
}
public String  _setcaption(String _caption) throws Exception{
_mcaption = _caption;
// Only the text changes here; the colors stay as they are until the next _printbtn.
_labeltitle._settext(_mcaption);
return "";
}
public String  _setstatus(int _status) throws Exception{
_mstatus = _status;
_printbtn();
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender and reports every sub name as not found, so nothing is dispatched through
// this method.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
