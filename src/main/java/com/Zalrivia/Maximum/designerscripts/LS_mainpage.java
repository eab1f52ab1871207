/*
 * Lays out the main page's views by name from vwAndAnchorMap, using the screen width w, height h
 * and scale factor sf. panel1 is a top bar one tenth of h tall, clv1 fills the rest below it, and
 * the bar holds four image-over-label pairs in a row, a mute control at its right end and a gain
 * seekbar beside that. Each statement reads sizes and positions written by earlier ones, so the
 * order of lines is part of the layout and moving one can leave a view using an old value. Every
 * name must be in the map, since a missing key makes get return null and the call throws
 * NullPointerException.
 */
package com.Zalrivia.Maximum.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_mainpage
{
	public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View v, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map jls, Map<String, LayoutBuilder.ViewWrapperAndAnchor> vwAndAnchorMap, int w, int h, float sf) throws Exception {
		// Sets LayoutBuilder's scale rate to 0.3 before any view is placed.
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// Each (int) cast drops the fraction, so with w = 1080 and h = 1920 panel1 becomes 1080 by 192;
// its top is never set here and keeps whatever value it already had.
vwAndAnchorMap.get("panel1").vw.setWidth((int)((w)*1.0));
vwAndAnchorMap.get("panel1").vw.setHeight((int)((h)*1.0 * (0.1)));;
// clv1 starts one sf-scaled pixel below panel1's bottom edge, and its height of h minus that top
// takes it to the bottom of the screen: with panel1 at top 0 and sf = 1, that gives top 193 and
// height 1727.
vwAndAnchorMap.get("clv1").vw.setTop((int)((vwAndAnchorMap.get("panel1").vw.getTop() + vwAndAnchorMap.get("panel1").vw.getHeight()) + 1.0 * (sf)));;
vwAndAnchorMap.get("clv1").vw.setWidth((int)((w)*1.0));
vwAndAnchorMap.get("clv1").vw.setHeight((int)((h)*1.0 - (vwAndAnchorMap.get("clv1").vw.getTop())));;
vwAndAnchorMap.get("imagegroup1").vw.setHeight((int)((vwAndAnchorMap.get("panel1").vw.getHeight())*0.5));
// Width is 2.39 times the height, so a height of 96 gives 229 after truncation; the other three
// image groups copy this size.
vwAndAnchorMap.get("imagegroup1").vw.setWidth((int)((vwAndAnchorMap.get("imagegroup1").vw.getHeight())*2.39));
vwAndAnchorMap.get("imagegroup2").vw.setHeight((int)(vwAndAnchorMap.get("imagegroup1").vw.getHeight()));
vwAndAnchorMap.get("imagegroup2").vw.setWidth((int)(vwAndAnchorMap.get("imagegroup1").vw.getWidth()));
vwAndAnchorMap.get("imagegroup3").vw.setHeight((int)(vwAndAnchorMap.get("imagegroup1").vw.getHeight()));
vwAndAnchorMap.get("imagegroup3").vw.setWidth((int)(vwAndAnchorMap.get("imagegroup1").vw.getWidth()));
vwAndAnchorMap.get("imagegroup4").vw.setHeight((int)(vwAndAnchorMap.get("imagegroup1").vw.getHeight()));
vwAndAnchorMap.get("imagegroup4").vw.setWidth((int)(vwAndAnchorMap.get("imagegroup1").vw.getWidth()));
// Each image group starts one percent of panel1's width after the previous one ends, so with width
// 229 and a gap of 10.8 the left edges step by 239 after truncation; imagegroup1's left is not
// set, so the row starts wherever it already was.
vwAndAnchorMap.get("imagegroup2").vw.setLeft((int)((vwAndAnchorMap.get("imagegroup1").vw.getLeft() + vwAndAnchorMap.get("imagegroup1").vw.getWidth()) + (vwAndAnchorMap.get("panel1").vw.getWidth())*0.01));;
vwAndAnchorMap.get("imagegroup3").vw.setLeft((int)((vwAndAnchorMap.get("imagegroup2").vw.getLeft() + vwAndAnchorMap.get("imagegroup2").vw.getWidth()) + (vwAndAnchorMap.get("panel1").vw.getWidth())*0.01));;
vwAndAnchorMap.get("imagegroup4").vw.setLeft((int)((vwAndAnchorMap.get("imagegroup3").vw.getLeft() + vwAndAnchorMap.get("imagegroup3").vw.getWidth()) + (vwAndAnchorMap.get("panel1").vw.getWidth())*0.01));;
// Labels are 32 percent of panel1's height (61 for 192) and copy the width and left of the image
// above, so each label lines up under its image.
vwAndAnchorMap.get("labelgroup1").vw.setHeight((int)((vwAndAnchorMap.get("panel1").vw.getHeight())*0.32));
vwAndAnchorMap.get("labelgroup2").vw.setHeight((int)(vwAndAnchorMap.get("labelgroup1").vw.getHeight()));
vwAndAnchorMap.get("labelgroup3").vw.setHeight((int)(vwAndAnchorMap.get("labelgroup1").vw.getHeight()));
vwAndAnchorMap.get("labelgroup4").vw.setHeight((int)(vwAndAnchorMap.get("labelgroup1").vw.getHeight()));
vwAndAnchorMap.get("labelgroup1").vw.setWidth((int)(vwAndAnchorMap.get("imagegroup1").vw.getWidth()));
vwAndAnchorMap.get("labelgroup2").vw.setWidth((int)(vwAndAnchorMap.get("imagegroup2").vw.getWidth()));
vwAndAnchorMap.get("labelgroup3").vw.setWidth((int)(vwAndAnchorMap.get("imagegroup3").vw.getWidth()));
vwAndAnchorMap.get("labelgroup4").vw.setWidth((int)(vwAndAnchorMap.get("imagegroup4").vw.getWidth()));
vwAndAnchorMap.get("labelgroup1").vw.setLeft((int)(vwAndAnchorMap.get("imagegroup1").vw.getLeft()));
vwAndAnchorMap.get("labelgroup2").vw.setLeft((int)(vwAndAnchorMap.get("imagegroup2").vw.getLeft()));
vwAndAnchorMap.get("labelgroup3").vw.setLeft((int)(vwAndAnchorMap.get("imagegroup3").vw.getLeft()));
vwAndAnchorMap.get("labelgroup4").vw.setLeft((int)(vwAndAnchorMap.get("imagegroup4").vw.getLeft()));
vwAndAnchorMap.get("labelimagemute").vw.setHeight((int)((vwAndAnchorMap.get("panel1").vw.getHeight())*0.8));
vwAndAnchorMap.get("labelimagemute").vw.setWidth((int)(vwAndAnchorMap.get("labelimagemute").vw.getHeight()));
// Centres the mute label on panel1's height counted from zero rather than from panel1's top,
// giving 96 − 76.5 = 19 for a 153-pixel label; its left puts its right edge 8·sf inside panel1's
// right edge, 919 for width 1080 and sf = 1.
vwAndAnchorMap.get("labelimagemute").vw.setTop((int)((vwAndAnchorMap.get("panel1").vw.getHeight())*0.5 + (- (vwAndAnchorMap.get("labelimagemute").vw.getHeight())*0.5)));;
vwAndAnchorMap.get("labelimagemute").vw.setLeft((int)((vwAndAnchorMap.get("panel1").vw.getWidth() - (vwAndAnchorMap.get("labelimagemute").vw.getWidth()) + (- 8.0*sf))));;
// imagemutegrp is a square 80 percent of the mute label's size and is centred on it: 122 pixels at
// left 934 and top 34 in the example.
vwAndAnchorMap.get("imagemutegrp").vw.setHeight((int)((vwAndAnchorMap.get("labelimagemute").vw.getHeight())*0.8));
vwAndAnchorMap.get("imagemutegrp").vw.setWidth((int)(vwAndAnchorMap.get("imagemutegrp").vw.getHeight()));
vwAndAnchorMap.get("imagemutegrp").vw.setLeft((int)((vwAndAnchorMap.get("labelimagemute").vw.getLeft() + (vwAndAnchorMap.get("labelimagemute").vw.getWidth())*0.5 + (- (vwAndAnchorMap.get("imagemutegrp").vw.getWidth())*0.5))));;
vwAndAnchorMap.get("imagemutegrp").vw.setTop((int)((vwAndAnchorMap.get("labelimagemute").vw.getTop() + (vwAndAnchorMap.get("labelimagemute").vw.getHeight())*0.5 + (- (vwAndAnchorMap.get("imagemutegrp").vw.getHeight())*0.5))));;
vwAndAnchorMap.get("labelseekbargain").vw.setHeight((int)(vwAndAnchorMap.get("labelimagemute").vw.getHeight()));
vwAndAnchorMap.get("labelseekbargain").vw.setTop((int)(vwAndAnchorMap.get("labelimagemute").vw.getTop()));
vwAndAnchorMap.get("labelseekbargain").vw.setWidth((int)((w)*0.5));
// labelseekbargain is half the screen wide and ends half a mute-label width before the mute label,
// so 919 − 540 − 76.5 truncates to 302.
vwAndAnchorMap.get("labelseekbargain").vw.setLeft((int)((vwAndAnchorMap.get("labelimagemute").vw.getLeft() + - (vwAndAnchorMap.get("labelseekbargain").vw.getWidth())) + (- ((vwAndAnchorMap.get("labelimagemute").vw.getWidth())*0.5))));;
vwAndAnchorMap.get("labelgroupgain").vw.setHeight((int)((vwAndAnchorMap.get("panel1").vw.getHeight())*0.44));
// labelgroupgain is centred vertically on labelseekbargain and is a quarter of its width; its
// right edge sits 2·sf inside labelseekbargain's right edge, giving left 705 in the example.
vwAndAnchorMap.get("labelgroupgain").vw.setTop((int)((vwAndAnchorMap.get("labelseekbargain").vw.getTop() + (vwAndAnchorMap.get("labelseekbargain").vw.getHeight())*0.5 + (- (vwAndAnchorMap.get("labelgroupgain").vw.getHeight())*0.5))));;
vwAndAnchorMap.get("labelgroupgain").vw.setWidth((int)((vwAndAnchorMap.get("labelseekbargain").vw.getWidth())*0.25));
vwAndAnchorMap.get("labelgroupgain").vw.setLeft((int)((vwAndAnchorMap.get("labelseekbargain").vw.getLeft() + (vwAndAnchorMap.get("labelseekbargain").vw.getWidth()) + (- (vwAndAnchorMap.get("labelgroupgain").vw.getWidth()))) + (- 2.0*sf)));;
// The seekbar starts 4·sf right of labelseekbargain, but its width is measured from
// labelseekbargain's left to labelgroupgain's left, so its right edge lands 4·sf past
// labelgroupgain's left (306 + 403 = 709 against 705).
vwAndAnchorMap.get("seekbargain").vw.setLeft((int)((vwAndAnchorMap.get("labelseekbargain").vw.getLeft()) + (4.0*sf)));;
vwAndAnchorMap.get("seekbargain").vw.setWidth((int)((vwAndAnchorMap.get("labelgroupgain").vw.getLeft() - vwAndAnchorMap.get("labelseekbargain").vw.getLeft())));
vwAndAnchorMap.get("seekbargain").vw.setHeight((int)((vwAndAnchorMap.get("labelseekbargain").vw.getHeight())*0.9));
vwAndAnchorMap.get("seekbargain").vw.setTop((int)((vwAndAnchorMap.get("labelseekbargain").vw.getTop() + (vwAndAnchorMap.get("labelseekbargain").vw.getHeight())*0.5 + (- (vwAndAnchorMap.get("seekbargain").vw.getHeight())*0.5))));;
// The image row's tops are set only here because they copy labelseekbargain's top, which is
// computed above, and the labels then sit directly under the images at 19 + 96 = 115 in the
// example.
vwAndAnchorMap.get("imagegroup1").vw.setTop((int)(vwAndAnchorMap.get("labelseekbargain").vw.getTop()));
vwAndAnchorMap.get("imagegroup2").vw.setTop((int)(vwAndAnchorMap.get("imagegroup1").vw.getTop()));
vwAndAnchorMap.get("imagegroup3").vw.setTop((int)(vwAndAnchorMap.get("imagegroup1").vw.getTop()));
vwAndAnchorMap.get("imagegroup4").vw.setTop((int)(vwAndAnchorMap.get("imagegroup1").vw.getTop()));
vwAndAnchorMap.get("labelgroup1").vw.setTop((int)((vwAndAnchorMap.get("imagegroup1").vw.getTop() + vwAndAnchorMap.get("imagegroup1").vw.getHeight())));;
vwAndAnchorMap.get("labelgroup2").vw.setTop((int)(vwAndAnchorMap.get("labelgroup1").vw.getTop()));
vwAndAnchorMap.get("labelgroup3").vw.setTop((int)(vwAndAnchorMap.get("labelgroup1").vw.getTop()));
vwAndAnchorMap.get("labelgroup4").vw.setTop((int)(vwAndAnchorMap.get("labelgroup1").vw.getTop()));
}
}
