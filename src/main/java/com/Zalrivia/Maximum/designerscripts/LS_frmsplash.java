/*
 * Applies the splash layout's B4A designer scaling: it sets the scale rate to 0.3 and then scales
 * every view in the map, with no per-view positioning.
 */
package com.Zalrivia.Maximum.designerscripts;

public class LS_frmsplash{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map myLayouts, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{ 
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
return;
}
}
