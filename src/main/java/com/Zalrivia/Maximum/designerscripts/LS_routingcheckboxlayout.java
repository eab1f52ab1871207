/*
 * Splits a w by h row into a text label on the left and a check area on the right. panelrout fills
 * the whole area, and labelmix takes 60 percent of the width and 90 percent of the height, centred
 * vertically at the left edge. labelcheck takes the right-hand 35 percent at full height, so the 5
 * percent of width between the two stays empty.
 */
package com.Zalrivia.Maximum.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_routingcheckboxlayout
{
	public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View v, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map jls, Map<String, LayoutBuilder.ViewWrapperAndAnchor> vwAndAnchorMap, int w, int h, float sf) throws Exception {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
vwAndAnchorMap.get("panelrout").vw.setTop((int)(0));
vwAndAnchorMap.get("panelrout").vw.setLeft((int)(0));
vwAndAnchorMap.get("panelrout").vw.setWidth((int)((w)*1.0));
vwAndAnchorMap.get("panelrout").vw.setHeight((int)((h)*1.0));
vwAndAnchorMap.get("labelmix").vw.setHeight((int)((h)*0.9));
vwAndAnchorMap.get("labelmix").vw.setWidth((int)((w)*0.6));
vwAndAnchorMap.get("labelmix").vw.setTop((int)((vwAndAnchorMap.get("panelrout").vw.getHeight())*0.5 + (- (vwAndAnchorMap.get("labelmix").vw.getHeight())*0.5)));;
vwAndAnchorMap.get("labelmix").vw.setLeft((int)(0));
vwAndAnchorMap.get("labelcheck").vw.setHeight((int)(vwAndAnchorMap.get("panelrout").vw.getHeight()));
vwAndAnchorMap.get("labelcheck").vw.setWidth((int)((w)*0.35));
vwAndAnchorMap.get("labelcheck").vw.setTop((int)(0));
vwAndAnchorMap.get("labelcheck").vw.setLeft((int)(vwAndAnchorMap.get("panelrout").vw.getWidth() - vwAndAnchorMap.get("labelcheck").vw.getWidth()));
// labelcheckfix is a square whose side is 70 percent of h, centred in labelcheck; for w = 400 and
// h = 100 it is 70 by 70 at left 260 + 70 − 35 = 295 and top 15.
vwAndAnchorMap.get("labelcheckfix").vw.setHeight((int)((h)*0.7));
vwAndAnchorMap.get("labelcheckfix").vw.setWidth((int)(vwAndAnchorMap.get("labelcheckfix").vw.getHeight()));
vwAndAnchorMap.get("labelcheckfix").vw.setTop((int)((vwAndAnchorMap.get("labelcheck").vw.getTop() + (vwAndAnchorMap.get("labelcheck").vw.getHeight())*0.5 + (- (vwAndAnchorMap.get("labelcheckfix").vw.getHeight())*0.5))));;
vwAndAnchorMap.get("labelcheckfix").vw.setLeft((int)((vwAndAnchorMap.get("labelcheck").vw.getLeft() + (vwAndAnchorMap.get("labelcheck").vw.getWidth())*0.5 + (- (vwAndAnchorMap.get("labelcheckfix").vw.getWidth())*0.5))));;
}
}
