/*
 * Sizes a fader's thumb and track images from the parent's size. The thumb is half the width,
 * horizontally centred, and a fifth of the height. The track then takes the full width and the
 * height left over once the margins are removed.
 */
package com.Zalrivia.Maximum.designerscripts;

import anywheresoftware.b4a.BA;

public class LS_inpoutfaderlayout{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map myLayouts, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{ 
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
String _screenheightwfunc = "";
String _screenwidthwfunc = "";
_screenheightwfunc = BA.NumberToString(1*((double)(height)));
_screenwidthwfunc = BA.NumberToString(1*((double)(width)));
views.get("imagethumb").vw.setWidth((int)(Double.parseDouble(_screenwidthwfunc)*0.5));
views.get("imagethumb").vw.setLeft((int)(Double.parseDouble(_screenwidthwfunc)*0.5-views.get("imagethumb").vw.getWidth()*0.5));
views.get("imagethumb").vw.setHeight((int)(Double.parseDouble(_screenheightwfunc)*0.2));
// The track leaves half a thumb height free at the top and bottom
views.get("imageview1").vw.setTop((int)(Double.parseDouble(BA.NumberToString(views.get("imagethumb").vw.getHeight()*0.5))));
// The height is the screen height minus half a thumb minus the top, so on a 500 px parent with a
// 100 px thumb the track runs from 50 to 450.
views.get("imageview1").vw.setHeight((int)(Double.parseDouble(_screenheightwfunc)-Double.parseDouble(BA.NumberToString(views.get("imagethumb").vw.getHeight()*0.5))-views.get("imageview1").vw.getTop()));
views.get("imageview1").vw.setWidth((int)(Double.parseDouble(_screenwidthwfunc)));
return;
}
}
