/*
 * Launcher activity: it runs the code modules' process globals, starts activitysplash and
 * finishes.
 */
package com.Zalrivia.Maximum;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The launcher: starts the activity that hosts the pages, then closes.
 */
public class main extends Activity {
public static boolean processGlobalsRun = false;

/**
 * The code modules' process globals, once for the process, before any activity uses them.
 */
public static void initializeProcessGlobals() {
// The flag makes repeat calls, from here and from activitysplash.onCreate, return at once.
if (processGlobalsRun) return;
processGlobalsRun = true;
try {
mda._process_globals();
graph._process_globals();
} catch (Exception e) {
throw new RuntimeException(e);
}
}
@Override
protected void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
initializeProcessGlobals();
startActivity(new Intent(this, activitysplash.class));
// Finishing keeps the launcher out of the back stack.
finish();
}
}
