package com.Zalrivia.Maximum;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;

/**
 * The service that runs before the pages; it has no work of its own.
 */
public class starter extends Service {
public static BA processBA;

@Override
public void onCreate() {
super.onCreate();
main.initializeProcessGlobals();
processBA = new BA(this, this, "com.Zalrivia.Maximum.starter");
processBA.raiseEvent(null, "service_create");
}
@Override
public int onStartCommand(Intent intent, int flags, int startId) {
processBA.raiseEvent(null, "service_start");
return START_NOT_STICKY;
}
@Override
public void onDestroy() {
super.onDestroy();
processBA.raiseEvent(null, "service_destroy");
}
@Override
public IBinder onBind(Intent intent) {
return null;
}
public static String _service_create() throws Exception{
return "";
}
public static String _service_start() throws Exception{
return "";
}
public static String _service_destroy() throws Exception{
return "";
}
}
