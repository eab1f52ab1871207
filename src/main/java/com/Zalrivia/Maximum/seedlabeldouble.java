/*
 * Combines a seedlabel caption with a border view into one labelled box. A click or long click on
 * either part reaches the owner as <eventname>_Click or <eventname>_LongClick. DesignerCreateView
 * wraps the base view, yields once, loads its layout and then applies a default caption and style
 * through setlabel. setlabel sets the alignment, caption and text color, then the border and fill,
 * and the caption string is also kept in _mcaption for getcaption.
 */
package com.Zalrivia.Maximum;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class seedlabeldouble extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Builds the BA context once per instance and loads the static method table for the first
     * instance only. Class globals then reset the fields, so _initialize stores the callback and
     * event name afterwards.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.Zalrivia.Maximum.seedlabeldouble");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.Zalrivia.Maximum.seedlabeldouble.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String _meventname = "";
public Object _mcallback = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _mbase = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public Object _tag = null;
public String _mcaption = "";
public com.Zalrivia.Maximum.seedlabel _labeltitle = null;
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
public String  _class_globals() throws Exception{
_meventname = "";
_mcallback = new Object();
_mbase = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_tag = new Object();
_mcaption = "";
_labeltitle = new com.Zalrivia.Maximum.seedlabel();
_labelborder = new anywheresoftware.b4a.objects.B4XViewWrapper();
return "";
}
/**
 * Does nothing on resize, so the loaded views are not resized here.
 */
public String  _base_resize(double _width,double _height) throws Exception{
return "";
}
public void  _designercreateview(Object _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
// Returns to the caller at the Sleep in state 0, and the layout is loaded only when the sleep
// resumes.
new ResumableSub_DesignerCreateView(this,_base,_lbl,_props).resume(ba, null);
}
public static class ResumableSub_DesignerCreateView extends BA.ResumableSub {
public ResumableSub_DesignerCreateView(com.Zalrivia.Maximum.seedlabeldouble parent,Object _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) {
this.parent = parent;
this._base = _base;
this._lbl = _lbl;
this._props = _props;
}
com.Zalrivia.Maximum.seedlabeldouble parent;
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
parent._mbase = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _base);
// The base view's original tag is saved in _tag before the tag is pointed at this instance.
parent._tag = parent._mbase.getTag();
parent._mbase.setTag(parent);
// let the view be laid out before loading the layout
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (0));
// Set before returning so the resumed call enters case 1.
this.state = 1;
return;
case 1:
this.state = -1;
parent._mbase.LoadLayout("SeedLabelDoubleLayout",ba);
// Applies the default caption and style once the layout is in place. A caption set on this control
// before this step is replaced by "LABEL".
parent._setlabel("LABEL",-16777216,"CENTER",-7829368,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),-16777216,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
if (true) break;

            }
        }
    }
}
/**
 * Returns the last caption passed to _setcaption, not text read back from the label.
 */
public String  _getcaption() throws Exception{
if (true) return _mcaption;
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
_meventname = _eventname;
_mcallback = _callback;
return "";
}
/**
 * A click or long click on the border or on the title goes through the same two senders.
 */
public String  _labelborder_click() throws Exception{
_sendcallbabckclick();
return "";
}
public String  _labelborder_longclick() throws Exception{
_sendcallbabcklongclick();
return "";
}
public String  _labeltitle_click() throws Exception{
_sendcallbabckclick();
return "";
}
public String  _labeltitle_longclick() throws Exception{
_sendcallbabcklongclick();
return "";
}
public String  _sendcallbabckclick() throws Exception{
// The 0 is the parameter count the callback sub must have, and nothing is raised when no such sub
// exists.
if (_xui.SubExists(ba,_mcallback,_meventname+"_Click",(int) (0))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_mcallback,_meventname+"_Click");};
return "";
}
public String  _sendcallbabcklongclick() throws Exception{
if (_xui.SubExists(ba,_mcallback,_meventname+"_LongClick",(int) (0))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_mcallback,_meventname+"_LongClick");};
return "";
}
public String  _setborder(int _backcolor,int _bordersize,int _bordercolor,int _radius) throws Exception{
_labelborder.SetColorAndBorder(_backcolor,_bordersize,_bordercolor,_radius);
return "";
}
public String  _setcaption(String _caption,int _textcolor) throws Exception{
// The caption is kept here as given, while seedlabel fits the displayed font to it.
_mcaption = _caption;
_labeltitle._settext(_caption);
_labeltitle._settextcolor(_textcolor);
return "";
}
public String  _setlabel(String _caption,int _textcolor,String _alignment,int _backcolor,int _bordersize,int _bordercolor,int _radius) throws Exception{
// Alignment is set first, then the caption and text color, whose font fitting runs in seedlabel,
// then the fill, border and radius on _labelborder.
_settextalignment(_alignment);
_setcaption(_caption,_textcolor);
_setborder(_backcolor,_bordersize,_bordercolor,_radius);
return "";
}
public String  _settextalignment(String _alignment) throws Exception{
_labeltitle._settextalignment(_alignment);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender and returns SubNotFound for every name.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
