/*
 * A scrollable list of item panels, each paired with a value. _designercreateview builds a
 * ScrollView holding a vertical LinearLayout, and _add, _removeat and the getters keep that
 * layout's children and _values in step, so item i is child i and value i. _initialize must come
 * first, because its class_globals event resets every field, the value list included.
 */
package com.Zalrivia.Maximum;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

/**
 * A vertical list of item panels that scrolls inside its base view; each item keeps a value. The
 * device list of the main page, and the list of the list dialog.
 */
public class ecustomlistview extends B4AClass.ImplB4AClass implements BA.SubDelegator{
/**
 * Shared by every instance and filled from the first instance's class.
 */
private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new BA(_ba, this, htSubs, "com.Zalrivia.Maximum.ecustomlistview");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
ba.raiseEvent2(null, true, "class_globals", false);
}
public Common __c = null;
public B4XViewWrapper _mbase = null;
public ScrollView _sv = null;
public LinearLayout _mitems = null;
public List _values = null;
public int _defaulttextcolor = 0;
public String  _class_globals() throws Exception{
_mbase = new B4XViewWrapper();
_values = new List();
_defaulttextcolor = 0xFF000000;
return "";
}
public String  _initialize(BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
return "";
}
public String  _designercreateview(Object _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
_mbase = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _base);
_sv = new ScrollView(ba.context);
_mitems = new LinearLayout(ba.context);
_mitems.setOrientation(LinearLayout.VERTICAL);
// A WRAP_CONTENT height lets the container grow with its items, so the ScrollView has something to
// scroll.
_sv.addView(_mitems, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
// -1 = the scroll view fills the base at any size that the designer script gives it
_mbase.AddView(_sv, (int) (0), (int) (0), (int) (-1), (int) (-1));
// _mitems and a usable _values exist only after this, so _add needs this call first.
_values.Initialize();
return "";
}
/**
 * Adds the panel at the end of the list with its own width and height.
 */
public String  _add(B4XViewWrapper _pnl,Object _value) throws Exception{
// The panel keeps the size it has when added, so set its size before adding it.
_mitems.addView((View) _pnl.getObject(), new LinearLayout.LayoutParams(_pnl.getWidth(), _pnl.getHeight()));
_values.Add(_value);
return "";
}
public int  _getsize() throws Exception{
return _values.getSize();
}
public Object  _getvalue(int _index) throws Exception{
return _values.Get(_index);
}
public String  _removeat(int _index) throws Exception{
// The index must be in 0..size-1; the child and its value are removed together to keep the indices
// matched.
_mitems.removeViewAt(_index);
_values.RemoveAt(_index);
return "";
}
/**
 * The index of the item that holds the view (the item panel itself or any view inside it).
 */
public int  _getitemfromview(B4XViewWrapper _v) throws Exception{
View _o = (View) _v.getObject();
// Climbs the parents until it reaches the one directly inside the item container, which is the
// item panel; the view must lie inside an item.
while (_o.getParent() != _mitems) {
_o = (View) _o.getParent();
}
return _mitems.indexOfChild(_o);
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
