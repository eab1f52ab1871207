package com.Zalrivia.Maximum;

// Replaces the B4X library class B4XDrawer (compiled into the app package): a centre panel that
// fills the parent and a left panel that opens over it, with a shade over the rest of the centre
// that closes the drawer when touched.

import android.view.View;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class b4xdrawer extends B4AClass.ImplB4AClass implements BA.SubDelegator {
private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
public B4XViewWrapper _mbase = null;
public B4XViewWrapper _mcenterpanel = null;
public B4XViewWrapper _mleftpanel = null;
public B4XViewWrapper _mdarkpanel = null;
public boolean _mleftopen = false;

private void innerInitialize(BA _ba) throws Exception{
if (ba == null) {
ba = new BA(_ba, this, htSubs, "com.Zalrivia.Maximum.b4xdrawer");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
}
/**
 * _callback and _eventname are not kept here, so no StateChanged event is ever raised, as
 * B4XDrawer raises it.
 */
public String _initialize(BA _ba, Object _callback, String _eventname, B4XViewWrapper _parent, int _leftpanelwidth) throws Exception{
innerInitialize(_ba);
_mbase = _parent;
int _w = _mbase.getWidth();
int _h = _mbase.getHeight();
_mcenterpanel = B4XViewWrapper.XUI.CreatePanel(ba, "");
_mcenterpanel.setColor(0xFFFFFFFF);
_mbase.AddView((View) _mcenterpanel.getObject(), 0, 0, _w, _h);
_mdarkpanel = B4XViewWrapper.XUI.CreatePanel(ba, "dark");
_mdarkpanel.setColor(0x80000000);
_mbase.AddView((View) _mdarkpanel.getObject(), _leftpanelwidth, 0, _w - _leftpanelwidth, _h);
_mleftpanel = B4XViewWrapper.XUI.CreatePanel(ba, "");
_mleftpanel.setColor(0xFFFFFFFF);
// touches on the open drawer stay in it
((View) _mleftpanel.getObject()).setClickable(true);
_mbase.AddView((View) _mleftpanel.getObject(), 0, 0, _leftpanelwidth, _h);
_setleftopen(false);
return "";
}
public B4XViewWrapper _getcenterpanel() throws Exception{
return _mcenterpanel;
}
public B4XViewWrapper _getleftpanel() throws Exception{
return _mleftpanel;
}
public boolean _getleftopen() throws Exception{
return _mleftopen;
}
/**
 * Shows or hides the panels at once; B4XDrawer slides the left panel in and out, and a swipe from
 * the edge opens it too.
 */
public String _setleftopen(boolean _b) throws Exception{
_mleftopen = _b;
_mdarkpanel.setVisible(_b);
_mleftpanel.setVisible(_b);
if (_b) {
_mdarkpanel.BringToFront();
_mleftpanel.BringToFront();
}
return "";
}
public String _dark_click() throws Exception{
_setleftopen(false);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
