/*
 * Sets LayoutBuilder's scale rate to 0.3 and then applies scaleAll to the views in the map, with
 * no per-view rules after it.
 */
package com.Zalrivia.Maximum.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_plotlayout
{
	public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View v, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map jls, Map<String, LayoutBuilder.ViewWrapperAndAnchor> vwAndAnchorMap, int w, int h, float sf) throws Exception {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(vwAndAnchorMap);
}
}
