/*
 * Centres a thumb image horizontally across the width w and makes it a fifth of h tall, then
 * stretches imageview1 to full width, running from half the thumb's height below the top to half
 * the thumb's height above the bottom. Before use, w and h are turned into text with
 * BA.NumberToString and read back with Double.parseDouble.
 */
package com.Zalrivia.Maximum.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_peqfaderlayout
{
	public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View v, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map jls, Map<String, LayoutBuilder.ViewWrapperAndAnchor> vwAndAnchorMap, int w, int h, float sf) throws Exception {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
String heightText = "";
String widthText = "";

heightText = BA.NumberToString(((h)*1.0));
widthText = BA.NumberToString(((w)*1.0));
vwAndAnchorMap.get("imagethumb").vw.setWidth((int)((Double.parseDouble(widthText))*0.5));
vwAndAnchorMap.get("imagethumb").vw.setLeft((int)((Double.parseDouble(widthText))*0.5 + (- (vwAndAnchorMap.get("imagethumb").vw.getWidth())*0.5)));;
vwAndAnchorMap.get("imagethumb").vw.setHeight((int)((Double.parseDouble(heightText))*0.2));
vwAndAnchorMap.get("imageview1").vw.setTop((int)(Double.parseDouble(BA.NumberToString((vwAndAnchorMap.get("imagethumb").vw.getHeight())*0.5))));
// With w = 200 and h = 600 the thumb is 100 by 120 at left 50, so imageview1 gets top 60 and
// height 600 − 60 − 60 = 480; imagethumb's top is not set here.
vwAndAnchorMap.get("imageview1").vw.setHeight((int)(Double.parseDouble(heightText) - Double.parseDouble(BA.NumberToString((vwAndAnchorMap.get("imagethumb").vw.getHeight())*0.5)) + (- (vwAndAnchorMap.get("imageview1").vw.getTop()))));
vwAndAnchorMap.get("imageview1").vw.setWidth((int)(Double.parseDouble(widthText)));
}
}
