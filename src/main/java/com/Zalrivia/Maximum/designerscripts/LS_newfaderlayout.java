/*
 * Places a thumb image and a track image inside panel1, sizing both from panel1's current width
 * and height rather than from w and h. imagethumb is half panel1's width and 1.42 times as tall as
 * it is wide. It is centred, then shifted left by one percent of its own width, and imageview2
 * spans panel1's full width starting at 49 percent of the thumb's height.
 */
package com.Zalrivia.Maximum.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_newfaderlayout
{
	public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View v, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map jls, Map<String, LayoutBuilder.ViewWrapperAndAnchor> vwAndAnchorMap, int w, int h, float sf) throws Exception {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
vwAndAnchorMap.get("imagethumb").vw.setWidth((int)((vwAndAnchorMap.get("panel1").vw.getWidth())*0.5));
vwAndAnchorMap.get("imagethumb").vw.setHeight((int)((vwAndAnchorMap.get("imagethumb").vw.getWidth())*1.42));
vwAndAnchorMap.get("imagethumb").vw.setLeft((int)((vwAndAnchorMap.get("panel1").vw.getWidth())*0.5 + (- (vwAndAnchorMap.get("imagethumb").vw.getWidth())*0.51)));;
vwAndAnchorMap.get("imagethumb").vw.setTop((int)((vwAndAnchorMap.get("panel1").vw.getHeight())*0.5 + (- (vwAndAnchorMap.get("imagethumb").vw.getHeight())*0.5)));;
vwAndAnchorMap.get("imageview2").vw.setTop((int)((vwAndAnchorMap.get("imagethumb").vw.getHeight())*0.49));
// For a 200 by 600 panel1 the thumb is 100 by 142 at left 49 and top 229, imageview2's top is 69,
// and this height is 600 − 136.32, truncated to 463.
vwAndAnchorMap.get("imageview2").vw.setHeight((int)((vwAndAnchorMap.get("panel1").vw.getHeight()) - (vwAndAnchorMap.get("imagethumb").vw.getHeight())*0.96));
vwAndAnchorMap.get("imageview2").vw.setWidth((int)(vwAndAnchorMap.get("panel1").vw.getWidth()));
vwAndAnchorMap.get("imageview2").vw.setLeft((int)(0));
}
}
