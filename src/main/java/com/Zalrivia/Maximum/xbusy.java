/*
 * Shows a busy overlay inside a host panel: a dimmed block panel with a rotating spinner image, an
 * optional background image and a text label. _initialize loads the layout into the given panel
 * and prepares a 30 ms rotation timer. _showwithtext scales the images, colors the block and
 * starts the timer. _hide fades the block out and stops the timer 100 ms later. The visibility of
 * _pnlblock is the shared state: _isactive reports it, and _showwithtext uses it so that repeat
 * calls only swap the text.
 */
package com.Zalrivia.Maximum;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class xbusy extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.Zalrivia.Maximum.xbusy");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.Zalrivia.Maximum.xbusy.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common  __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI  _xui = null;
public anywheresoftware.b4a.objects.B4XViewWrapper  _parentpanel = null;
public anywheresoftware.b4a.objects.Timer  _tmrrotate = null;
/**
 * Current spinner angle in degrees. It stays within 0 to 350 in steps of 10 and is reset to 0 on
 * each fresh show.
 */
public int _irotation = 0;
public anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper  _spinnerimage = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper  _backgroundimage = null;
public int _textcolor = 0;
/**
 * Alpha of the black backdrop, from 0 to 255. The default of 220 gives about 86% opacity.
 */
public int _backgroundalpha = 0;
/**
 * When true, any touch on the block panel hides the overlay. With the default of false, touches on
 * it have no effect.
 */
public boolean _taptoclose = false;
public anywheresoftware.b4a.objects.B4XViewWrapper  _imgbackground = null;
public anywheresoftware.b4a.objects.B4XViewWrapper  _pnlblock = null;
public anywheresoftware.b4a.objects.B4XViewWrapper  _lblbusytext = null;
public anywheresoftware.b4a.objects.B4XViewWrapper  _imgbusyicon = null;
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
 * Stretches the block panel over the new size and rescales both bitmaps to their views. Does
 * nothing before the layout has created _pnlblock.
 */
public String  _base_resize(double _width,double _height) throws Exception{
if (_pnlblock.IsInitialized()) { 
_pnlblock.SetLayoutAnimated((int) (0),(int) (0),(int) (0),(int) (_width),(int) (_height));
_updateimageviews();
 };
return "";
}
public String  _class_globals() throws Exception{
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_parentpanel = new anywheresoftware.b4a.objects.B4XViewWrapper();
_tmrrotate = new anywheresoftware.b4a.objects.Timer();
_irotation = (int) (0);
_spinnerimage = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
_backgroundimage = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
_textcolor = _xui.Color_White;
_backgroundalpha = (int) (220);
_taptoclose = false;
_imgbackground = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pnlblock = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lblbusytext = new anywheresoftware.b4a.objects.B4XViewWrapper();
_imgbusyicon = new anywheresoftware.b4a.objects.B4XViewWrapper();
return "";
}
public void  _hide() throws Exception{
ResumableSub_Hide rsub = new ResumableSub_Hide(this);
rsub.resume(ba, null);
}
/**
 * Runs in two steps. State 0 starts a 100 ms fade-out and sleeps; state 1 stops the rotation timer
 * once the sleep resumes it.
 */
public static class ResumableSub_Hide extends BA.ResumableSub {
public ResumableSub_Hide(com.Zalrivia.Maximum.xbusy parent) {
this.parent = parent;
}
com.Zalrivia.Maximum.xbusy parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{
anywheresoftware.b4a.keywords.Common __c = parent.__c;

        while (true) {
            switch (state) {
                case -1:
                return;
                case 0:
this.state = -1;
parent._pnlblock.SetVisibleAnimated((int) (100),__c.False);
// the spinner keeps turning until the fade-out has finished
__c.Sleep(ba,this,(int) (100));
this.state = 1;
return;
case 1:
this.state = -1;
parent._tmrrotate.setEnabled(__c.False);
 if (true) break;

            }
        }
        
    }
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _statepanel) throws Exception{
innerInitialize(_ba);
_parentpanel = _statepanel;
_parentpanel.LoadLayout("xBusyLayout",ba);
_parentpanel.setVisible(__c.True);
// With 30 ms ticks at 10 degrees each, one full turn takes 36 ticks, about 1.08 s.
_tmrrotate.Initialize(ba,"tmrRotate",(long) (30));
// The spinner bitmap is read from the icon view that the layout just loaded. If that view carries
// no image, _showwithtext hides the icon.
_spinnerimage = _imgbusyicon.GetBitmap();
return "";
}
public boolean  _isactive() throws Exception{
if (true) return _pnlblock.getVisible();
return false;
}
/**
 * Every touch action, including the first press, triggers _hide while tap-to-close is on.
 */
public String  _pnlblock_touch(int _action,float _x,float _y) throws Exception{
if (_taptoclose==__c.False) { 
if (true) return "";};
_hide();
return "";
}
public String  _show() throws Exception{
_showwithtext("");
return "";
}
public String  _showwithtext(String _textin) throws Exception{
if (_pnlblock.getVisible()==__c.True) { 
// already showing: only the text changes
_lblbusytext.setText(BA.ObjectToCharSequence(_textin));
if (true) return "";
 };
_updateimageviews();
// A view whose bitmap was never set is hidden rather than shown empty.
_imgbackground.setVisible(_backgroundimage.IsInitialized());
_imgbusyicon.setVisible(_spinnerimage.IsInitialized());
_irotation = (int) (0);
// With the default alpha this is ARGB(220,0,0,0), which is black at about 86% opacity.
_pnlblock.setColor(_xui.Color_ARGB(_backgroundalpha,(int) (0),(int) (0),(int) (0)));
_lblbusytext.setText(BA.ObjectToCharSequence(_textin));
_lblbusytext.setTextColor(_textcolor);
_tmrrotate.setEnabled(__c.True);
// Brought to front before showing so it sits above views added to the parent after the layout was
// loaded.
_pnlblock.BringToFront();
// A duration of 0 makes the block appear at once; only hiding is animated.
_pnlblock.SetVisibleAnimated((int) (0),__c.True);
return "";
}
public String  _tmrrotate_tick() throws Exception{
// advance the spinner by 10 degrees, wrapping after 350
_irotation = (int) (BA.ObjectToNumber((_irotation<350) ? (_irotation+10) : 0));
_imgbusyicon.setRotation((float) (_irotation));
return "";
}
public String  _updateimageviews() throws Exception{
// The background is stretched to its view's exact size (keep-aspect false), while the spinner
// keeps its aspect ratio inside its view.
if (_backgroundimage.IsInitialized()) { 
_imgbackground.SetBitmap(_backgroundimage.Resize(_imgbackground.getWidth(),_imgbackground.getHeight(),__c.False).getObject());};
if (_spinnerimage.IsInitialized()) { 
_imgbusyicon.SetBitmap(_spinnerimage.Resize(_imgbusyicon.getWidth(),_imgbusyicon.getHeight(),__c.True).getObject());};
return "";
}
public String  _updatetext(String _textin) throws Exception{
_lblbusytext.setText(BA.ObjectToCharSequence(_textin));
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Only SHOW can be called by name; any other name yields SubNotFound.
if (BA.fastSubCompare(sub, "SHOW"))
	return _show();
return BA.SubDelegator.SubNotFound;
}
}
