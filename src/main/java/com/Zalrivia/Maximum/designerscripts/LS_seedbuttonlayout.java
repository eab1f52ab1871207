/*
 * Applies scaleAll to the views first, then sets the size and position of labelbtn and labeltitle
 * directly, so for those two views the values written afterwards are the last ones set.
 */
package com.Zalrivia.Maximum.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_seedbuttonlayout
{
	public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View v, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map jls, Map<String, LayoutBuilder.ViewWrapperAndAnchor> vwAndAnchorMap, int w, int h, float sf) throws Exception {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(vwAndAnchorMap);
vwAndAnchorMap.get("labelbtn").vw.setTop((int)(0));
vwAndAnchorMap.get("labelbtn").vw.setLeft((int)(0));
vwAndAnchorMap.get("labelbtn").vw.setWidth((int)((w)*1.0));
vwAndAnchorMap.get("labelbtn").vw.setHeight((int)((h)*1.0));
vwAndAnchorMap.get("labeltitle").vw.setWidth((int)((w)*1.0));
// labelbtn fills the whole w by h area, and labeltitle spans the full width at 80 percent of that
// height, centred vertically: h = 50 gives height 40 at top 5.
vwAndAnchorMap.get("labeltitle").vw.setHeight((int)((vwAndAnchorMap.get("labelbtn").vw.getHeight())*0.8));
vwAndAnchorMap.get("labeltitle").vw.setLeft((int)(0));
vwAndAnchorMap.get("labeltitle").vw.setTop((int)((vwAndAnchorMap.get("labelbtn").vw.getHeight())*0.5 + (- (vwAndAnchorMap.get("labeltitle").vw.getHeight())*0.5)));;
}
}
