/*
 * Hosts the app's pages in one activity. onCreate builds the BA and the root panel, then posts
 * WaitForLayout, which raises activity_create and activity_resume by name once the panel has a
 * width. Those events reach the static _activity_* methods, which act on mostCurrent.
 * _activity_create loads frmSplash and makes the page manager _pm, and every later lifecycle, key
 * and menu call goes to it.
 */
package com.Zalrivia.Maximum;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

/**
 * Shows the frmSplash layout and hosts the pages: the page manager gets the activity's lifecycle,
 * the back key, the action bar's home button and its menu.
 */
public class activitysplash extends Activity {
/**
 * Set in onCreate before anything is posted, so the static methods act on the newest instance.
 */
public static activitysplash mostCurrent;
public BA activityBA;
public PanelWrapper _activity;
/**
 * Null until activity_create runs; the Android callbacks test it because they can arrive before
 * that.
 */
public b4xpagesmanager _pm = null;
// True only while the action bar's home button is handled, so that a page's close request tells it
// from the back key.
public static boolean _actionbarhomeclicked = false;

public static Class<?> getObject() {
return activitysplash.class;
}
@Override
protected void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
mostCurrent = this;
main.initializeProcessGlobals();
activityBA = new BA(this, this, "com.Zalrivia.Maximum.activitysplash");
_activity = new PanelWrapper();
_activity.Initialize(activityBA, "activity");
setContentView(_activity.getObject());
// firstTime is true only on a fresh start, not on a recreation from saved state.
BA.handler.post(new WaitForLayout(savedInstanceState == null));
}
/**
 * Activity_Create runs once the activity's panel has its size, so that the layouts and the pages
 * get the size of the screen that they fill.
 */
class WaitForLayout implements Runnable {
final boolean firstTime;
WaitForLayout(boolean firstTime) {
this.firstTime = firstTime;
}
@Override
public void run() {
// Retries every 5 ms until layout has given the panel a width.
if (_activity.getObject().getWidth() == 0) {
BA.handler.postDelayed(this, 5);
return;
}
activityBA.raiseEvent(null, "activity_create", firstTime);
// The onResume that follows onCreate runs before this task, while _pm is still null, and skips the
// event, so it is raised here.
activityBA.raiseEvent(null, "activity_resume");
}
}
@Override
protected void onResume() {
super.onResume();
if (_pm != null) activityBA.raiseEvent(null, "activity_resume");
}
@Override
protected void onPause() {
super.onPause();
if (_pm != null) activityBA.raiseEvent(null, "activity_pause", isFinishing());
}
@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
// Only an explicit TRUE from the page manager consumes the key; anything else goes to the default
// Activity handling.
if (Boolean.TRUE.equals(activityBA.raiseEvent(null, "activity_keypress", keyCode))) return true;
return super.onKeyDown(keyCode, event);
}
@Override
public boolean onCreateOptionsMenu(Menu menu) {
return _pm != null && _pm._createmenu(menu);
}
@Override
public boolean onOptionsItemSelected(MenuItem item) {
// The action bar's home button; every other item is passed on by its id, and all items count as
// handled.
if (item.getItemId() == android.R.id.home) {
activityBA.raiseEvent(null, "activity_actionbarhomeclick");
} else {
activityBA.raiseEvent(null, "activity_menuclick", item.getItemId());
}
return true;
}
public static String _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("frmSplash", mostCurrent.activityBA);
mostCurrent._pm = new b4xpagesmanager();
// The activity's own panel, wrapped as a B4XView, is the root the page manager puts the pages on.
mostCurrent._pm._initialize(mostCurrent.activityBA, (B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), mostCurrent._activity.getObject()));
return "";
}
public static String _activity_resume() throws Exception{
mostCurrent._pm._activity_resume();
return "";
}
public static String _activity_pause(boolean _userclosed) throws Exception{
mostCurrent._pm._activity_pause();
return "";
}
public static boolean _activity_keypress(int _keycode) throws Exception{
return mostCurrent._pm._activity_keypress(_keycode);
}
public static String _activity_actionbarhomeclick() throws Exception{
_actionbarhomeclicked = true;
mostCurrent._pm._activity_actionbarhomeclick();
_actionbarhomeclicked = false;
return "";
}
public static String _activity_menuclick(int _index) throws Exception{
mostCurrent._pm._menuitemclick(_index);
return "";
}
/**
 * Called by the main page once every device is disconnected and the project is saved.
 */
public static String _closeapp() throws Exception{
mostCurrent.finish();
return "";
}
}
