/*
 * Wraps a designer label in a custom view that fits its font size to the text and forwards clicks
 * to its owner. DesignerCreateView adds a transparent click panel and the label to the base view,
 * sizes both and refits the text. base_resize keeps both views at the base's full size. settext
 * searches font sizes with checksize, which measures the label's wrapped height and, for
 * single-line text, also its width on a 1x1 canvas. Clicks and long clicks on the panel go out as
 * <eventname>_Click and <eventname>_LongClick when the callback has those subs.
 */
package com.Zalrivia.Maximum;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class seedlabel extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Builds the BA context once per instance and loads the static method table for the first
     * instance only, then runs class globals.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.Zalrivia.Maximum.seedlabel");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.Zalrivia.Maximum.seedlabel.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String _meventname = "";
public Object _mcallback = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _mbase = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _xpnlbase = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public Object _tag = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _xlbl_main = null;
public anywheresoftware.b4a.objects.StringUtils _su = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvs = null;
public b4a.example.dateutils _dateutils = null;
public com.Zalrivia.Maximum.main _main = null;
public com.Zalrivia.Maximum.activitysplash _activitysplash = null;
public com.Zalrivia.Maximum.graph _graph = null;
public com.Zalrivia.Maximum.mda _mda = null;
public com.Zalrivia.Maximum.starter _starter = null;
public com.Zalrivia.Maximum.b4xpages _b4xpages = null;
public com.Zalrivia.Maximum.b4xcollections _b4xcollections = null;
public com.Zalrivia.Maximum.xuiviewsutils _xuiviewsutils = null;
public String  _base_click() throws Exception{
_click();
return "";
}
public String  _base_longclick() throws Exception{
_longclick();
return "";
}
public String  _base_resize(double _width,double _height) throws Exception{
// Both views fill the base from its origin with no animation. The font is not refitted here, so
// text keeps the size fitted before the resize.
_xpnlbase.SetLayoutAnimated((int) (0),(int) (0),(int) (0),(int) (_width),(int) (_height));
_xlbl_main.SetLayoutAnimated((int) (0),(int) (0),(int) (0),(int) (_width),(int) (_height));
return "";
}
/**
 * Returns true when the text overflows at fontsize, and leaves that trial size applied to the
 * label. Multiline text is checked by wrapped height only. Single-line text also fails when its
 * measured width exceeds the label width.
 */
public boolean  _checksize(float _fontsize,boolean _multiline) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _l = null;
_xlbl_main.setTextSize(_fontsize);
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.setObject((android.widget.TextView)(_xlbl_main.getObject()));
if (_multiline) { 
if (true) return _su.MeasureMultilineTextHeight((android.widget.TextView)(_l.getObject()),(CharSequence)(_l.getText()))>_l.getHeight();
 }else {
if (true) return _cvs.MeasureStringWidth(_l.getText(),_l.getTypeface(),_fontsize)>_l.getWidth() || _su.MeasureMultilineTextHeight((android.widget.TextView)(_l.getObject()),(CharSequence)(_l.getText()))>_l.getHeight();
 };
return false;
}
public String  _class_globals() throws Exception{
_meventname = "";
_mcallback = new Object();
_mbase = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xpnlbase = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_tag = new Object();
_xlbl_main = new anywheresoftware.b4a.objects.B4XViewWrapper();
_su = new anywheresoftware.b4a.objects.StringUtils();
_cvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
return "";
}
public String  _click() throws Exception{
// The 0 passed to SubExists is the parameter count the callback sub must have.
if (_xui.SubExists(ba,_mcallback,_meventname+"_Click",(int) (0))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_mcallback,_meventname+"_Click");};
return "";
}
public String  _designercreateview(Object _base,anywheresoftware.b4a.objects.LabelWrapper _txt,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = null;
_mbase = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _base);
_b = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_b.InitializeMutable((int) (1),(int) (1));
// canvas is only used for measuring text width
_cvs.Initialize2((android.graphics.Bitmap)(_b.getObject()));
// The event name "base" routes this panel's click and long click to _base_click and
// _base_longclick.
_xpnlbase = _xui.CreatePanel(ba,"base");
_xpnlbase.setColor(_xui.Color_Transparent);
_xlbl_main = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.widget.TextView)(_txt.getObject()));
// The panel is added before the label, so the label draws on top. Both start at zero size until
// _base_resize sizes them.
_mbase.AddView((android.view.View)(_xpnlbase.getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
_mbase.AddView((android.view.View)(_xlbl_main.getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
_tag = _mbase.getTag();
_mbase.setTag(this);
// Sizing must come before _settext, because font fitting measures against the label's current
// width and height.
_base_resize(_mbase.getWidth(),_mbase.getHeight());
_settext(_xlbl_main.getText());
return "";
}
public anywheresoftware.b4a.objects.LabelWrapper  _getlabel() throws Exception{
// Wraps the same TextView, so changes made through the returned label affect this control.
if (true) return (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_xlbl_main.getObject()));
return null;
}
public Object  _gettext() throws Exception{
if (true) return _xlbl_main.getText();
return null;
}
public anywheresoftware.b4a.objects.B4XViewWrapper  _getxlabel() throws Exception{
if (true) return _xlbl_main;
return null;
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
_meventname = _eventname;
_mcallback = _callback;
return "";
}
public String  _longclick() throws Exception{
if (_xui.SubExists(ba,_mcallback,_meventname+"_LongClick",(int) (0))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_mcallback,_meventname+"_LongClick");};
return "";
}
public String  _setforebackbordercolor(int _txtcolor,int _panelcolor,int _bordercolor) throws Exception{
_xlbl_main.setTextColor(_txtcolor);
_xlbl_main.SetColorAndBorder(_panelcolor,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),_bordercolor,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
return "";
}
public String  _settext(Object _text) throws Exception{
boolean _multiline = false;
float _fsize = 0f;
double _i = 0;
_xlbl_main.setText(BA.ObjectToCharSequence(_text));
_multiline = false;
// CRLF in the text selects the height-only check.
_multiline = _xlbl_main.getText().contains(anywheresoftware.b4a.keywords.Common.CRLF);
_fsize = 0f;
_i = 0;
// grow the font size until the text no longer fits
{
final double step = 1;
final double limit = (int) (80);
// Tries sizes 2, 3, ... 80 and stops at the first that overflows. If none overflows, _i ends at
// 81.
for (_i = 2 ; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((double)(0 + _i) + step) ) {
if (_checksize((float) (_i),_multiline)) { 
if (true) break;
 };
 }
};
// Takes half a point below the first failing size, and drops another half point if that still
// overflows. For text that first overflows at 15, 14.5 is tried, then 14 if needed. With no
// overflow up to 80, the result is 80.5 or 80.
_fsize = (float) (_i-0.5);
if (_checksize(_fsize,_multiline)) { 
_fsize = (float) (_fsize-0.5);};
// This is needed because the last _checksize call left its own trial size on the label.
_xlbl_main.setTextSize(_fsize);
return "";
}
public String  _settextalignment(String _alignment) throws Exception{
// The vertical alignment is fixed at CENTER, and only the horizontal one comes from the caller.
_xlbl_main.SetTextAlignment("CENTER",_alignment);
return "";
}
public String  _settextcolor(int _color) throws Exception{
_xlbl_main.setTextColor(_color);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender and returns SubNotFound for every name.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
