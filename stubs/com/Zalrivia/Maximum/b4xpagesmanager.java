package com.Zalrivia.Maximum;

// Replaces the B4XPages library's class B4XPagesManager (compiled into the app package): it keeps
// the pages by id and a stack of the pages shown, gives each page a root panel in the activity,
// raises B4XPage_Created, Appear, Disappear, Background, Foreground, CloseRequest and MenuClick on
// the page objects, and keeps the action bar's title and menu items for the page on top.

import android.view.KeyEvent;
import android.view.Menu;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4j.object.JavaObject;

import java.util.ArrayList;
import java.util.HashMap;

public class b4xpagesmanager extends B4AClass.ImplB4AClass implements BA.SubDelegator {
/**
 * Only Title and Tag are kept; B4XPages' B4AMenuItem also has Bitmap and AddToBar.
 */
public static class _b4amenuitem {
public boolean IsInitialized;
public String Title;
public Object Tag;
public void Initialize() {
IsInitialized = true;
Title = "";
Tag = new Object();
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}
}
public static class _b4xpageinfo {
public boolean IsInitialized;
public Object B4XPage;
public B4XViewWrapper Root;
public String Title;
public boolean IsCreated;
public ArrayList<_b4amenuitem> MenuItems;
public void Initialize() {
IsInitialized = true;
Title = "";
IsCreated = false;
MenuItems = new ArrayList<_b4amenuitem>();
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}
}
public JavaObject _actionbar = null;
/**
 * Never read here: pages swap with no animation, where B4XPagesManager animates the transition for
 * this duration.
 */
public int _transitionanimationduration = 0;
public B4XViewWrapper _mparent = null;
public HashMap<String, _b4xpageinfo> _pages = null;
public ArrayList<_b4xpageinfo> _stack = null;
public boolean _inbackground = false;

/**
 * Hosts the pages in the activity's panel and shows the main page.
 */
public String _initialize(BA _ba, B4XViewWrapper _parent) throws Exception{
ba = _ba;
_mparent = _parent;
_pages = new HashMap<String, _b4xpageinfo>();
_stack = new ArrayList<_b4xpageinfo>();
_actionbar = new JavaObject();
_actionbar.setObject(ba.activity.getActionBar());
b4xpages._mmanager = this;
b4xmainpage _mp = new b4xmainpage();
_mp._initialize(ba);
_addpage("MainPage", _mp);
_showpage("MainPage");
return "";
}
public String _addpage(String _id, Object _page) throws Exception{
_b4xpageinfo _pi = new _b4xpageinfo();
_pi.Initialize();
_pi.B4XPage = _page;
_pages.put(_id.toLowerCase(), _pi);
return "";
}
public Object _getpage(String _id) throws Exception{
return _pages.get(_id.toLowerCase()).B4XPage;
}
public _b4xpageinfo _findpage(Object _page) throws Exception{
for (_b4xpageinfo _pi : _pages.values()) {
if (_pi.B4XPage == _page) return _pi;
}
return null;
}
public _b4xpageinfo _gettoppage() {
return _stack.isEmpty() ? null : _stack.get(_stack.size() - 1);
}
/**
 * The page comes on top: the page below disappears, the page is created on its first showing
 * (its root panel fills the activity), then it appears.
 */
public String _showpage(String _id) throws Exception{
_b4xpageinfo _pi = _pages.get(_id.toLowerCase());
_b4xpageinfo _top = _gettoppage();
if (_top == _pi) return "";
if (_top != null) _disappear(_top);
_stack.remove(_pi);
_stack.add(_pi);
if (!_pi.IsCreated) {
_pi.IsCreated = true;
_pi.Root = B4XViewWrapper.XUI.CreatePanel(ba, "");
_pi.Root.setColor(0xFFFFFFFF);
_mparent.AddView((android.view.View) _pi.Root.getObject(), 0, 0, Common.PerXToCurrent(100, ba), Common.PerYToCurrent(100, ba));
Common.CallSubNew2(ba, _pi.B4XPage, "B4XPage_Created", _pi.Root);
}
_appear(_pi);
return "";
}
/**
 * The page on top closes and the page below it appears again.
 */
public String _closetoppage() throws Exception{
_disappear(_stack.remove(_stack.size() - 1));
_appear(_gettoppage());
return "";
}
public String _disappear(_b4xpageinfo _pi) throws Exception{
_pi.Root.setVisible(false);
_raise(_pi, "B4XPage_Disappear");
return "";
}
/**
 * The page's root shows, the action bar takes its title and menu items, then it appears.
 */
public String _appear(_b4xpageinfo _pi) throws Exception{
_pi.Root.setVisible(true);
ba.activity.setTitle(_pi.Title);
ba.activity.invalidateOptionsMenu();
_raise(_pi, "B4XPage_Appear");
return "";
}
public String _raise(_b4xpageinfo _pi, String _event) throws Exception{
if (Common.SubExists(ba, _pi.B4XPage, _event)) {
Common.CallSubNew(ba, _pi.B4XPage, _event);
}
return "";
}
public String _settitle(Object _page, String _title) throws Exception{
_b4xpageinfo _pi = _findpage(_page);
_pi.Title = _title;
if (_pi == _gettoppage()) {
ba.activity.setTitle(_title);
}
return "";
}
public _b4amenuitem _addmenuitem(Object _page, String _title) throws Exception{
_b4amenuitem _mi = new _b4amenuitem();
_mi.Initialize();
_mi.Title = _title;
_mi.Tag = _title;
_b4xpageinfo _pi = _findpage(_page);
_pi.MenuItems.add(_mi);
if (_pi == _gettoppage()) {
ba.activity.invalidateOptionsMenu();
}
return _mi;
}
/**
 * Fills the activity's options menu with the items of the page on top; an item's id is its index.
 */
public boolean _createmenu(Menu _menu) {
_b4xpageinfo _pi = _gettoppage();
for (int _i = 0; _i < _pi.MenuItems.size(); _i++) {
_menu.add(0, _i, _i, _pi.MenuItems.get(_i).Title);
}
return true;
}
public String _menuitemclick(int _index) throws Exception{
_b4xpageinfo _pi = _gettoppage();
Common.CallSubNew2(ba, _pi.B4XPage, "B4XPage_MenuClick", _pi.MenuItems.get(_index).Tag);
return "";
}
public boolean _activity_keypress(int _keycode) throws Exception{
if (_keycode != KeyEvent.KEYCODE_BACK) return false;
_handlecloserequest();
return true;
}
public String _activity_actionbarhomeclick() throws Exception{
_handlecloserequest();
return "";
}
public String _activity_pause() throws Exception{
_inbackground = true;
_raise(_gettoppage(), "B4XPage_Background");
return "";
}
public String _activity_resume() throws Exception{
if (_inbackground) {
_inbackground = false;
_raise(_gettoppage(), "B4XPage_Foreground");
}
return "";
}
public void _handlecloserequest() throws Exception{
ResumableSub_HandleCloseRequest rsub = new ResumableSub_HandleCloseRequest(this);
rsub.resume(ba, null);
}
/**
 * Asks the page on top through B4XPage_CloseRequest (a page without it may close); when its result
 * is True, the main page closes the activity and any other page goes back to the page below.
 */
public static class ResumableSub_HandleCloseRequest extends BA.ResumableSub {
public ResumableSub_HandleCloseRequest(b4xpagesmanager parent) {
this.parent = parent;
}
b4xpagesmanager parent;
_b4xpageinfo _pi = null;
boolean _close = true;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;

case 0:
this.state = 2;
_pi = parent._gettoppage();
if (Common.SubExists(ba, _pi.B4XPage, "B4XPage_CloseRequest")) {
Common.WaitFor("complete", ba, this, Common.CallSubNew(ba, _pi.B4XPage, "B4XPage_CloseRequest"));
this.state = 1;
return;
}
if (true) break;

case 1:
this.state = 2;
_close = BA.ObjectToBoolean(result[0]);
if (true) break;

case 2:
this.state = -1;
if (_close) {
if (parent._stack.size() == 1) {
ba.activity.finish();
} else {
parent._closetoppage();
}
}
if (true) break;
}
}
}
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
