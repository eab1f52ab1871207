/*
 * Lays out a row of labels inside a box of desiredWidth by desiredHeight. labeldecr sits at the
 * left edge and labelincr at the right, each as tall as the box and 1.2 times as wide as it is
 * tall. labeltitle fills the gap between them and is centred vertically. labeldecrfix and
 * labelincrfix copy the bounds of the two end labels, and labelborder covers the whole row. Each
 * step reads sizes written by earlier steps, so the order of the statements matters.
 */
package com.Zalrivia.Maximum.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_seedincrdecrlayout {

	public static void LS_general (BA ba, View rootPanel, LayoutValues lv, 
	     Map<String, String> notused, Map<String, LayoutBuilder.ViewWrapperAndAnchor> vwrap,  
		 int desiredWidth, int desiredHeight, float perc) throws Exception {
         LayoutBuilder.setScaleRate(0.3);  
		vwrap.get("labeldecr").vw.setTop((int) (0));  
		vwrap.get("labelincr").vw.setTop((int) (vwrap.get("labeldecr").vw.getTop()));  
		vwrap.get("labeldecr").vw.setHeight((int) (1d*(desiredHeight)));  
		vwrap.get("labelincr").vw.setHeight((int) (vwrap.get("labeldecr").vw.getHeight()));  
		// This width is taken from labelincr's height, so both heights must be set first. With
		// desiredHeight 50 each end label becomes 60 wide.
		vwrap.get("labeldecr").vw.setWidth((int) (1.2*(vwrap.get("labelincr").vw.getHeight())));  
		vwrap.get("labelincr").vw.setWidth((int) (vwrap.get("labeldecr").vw.getWidth()));  
		vwrap.get("labeldecr").vw.setLeft((int) (0));  
		// Right-aligns labelincr against the box edge. With desiredWidth 300 and width 60, its
		// left is 240.
		vwrap.get("labelincr").vw.setLeft((int) (1d*(desiredWidth)-(vwrap.get("labelincr").vw.getWidth())));  
		vwrap.get("labeldecrfix").vw.setTop((int) (vwrap.get("labeldecr").vw.getTop()));  
		vwrap.get("labeldecrfix").vw.setWidth((int) (vwrap.get("labeldecr").vw.getWidth()));  
		vwrap.get("labeldecrfix").vw.setHeight((int) (vwrap.get("labeldecr").vw.getHeight()));  
		vwrap.get("labeldecrfix").vw.setLeft((int) (vwrap.get("labeldecr").vw.getLeft()));  
		vwrap.get("labelincrfix").vw.setTop((int) (vwrap.get("labelincr").vw.getTop()));  
		vwrap.get("labelincrfix").vw.setWidth((int) (vwrap.get("labelincr").vw.getWidth()));  
		vwrap.get("labelincrfix").vw.setHeight((int) (vwrap.get("labelincr").vw.getHeight()));  
		vwrap.get("labelincrfix").vw.setLeft((int) (vwrap.get("labelincr").vw.getLeft()));  
		vwrap.get("labeltitle").vw.setHeight((int) (0.8*(vwrap.get("labeldecr").vw.getHeight())));  
		// Centres the title on labeldecr and needs the title height set just above. A row 50 tall
		// gives a title 40 tall, at top 0 + 25 - 20 = 5.
		vwrap.get("labeltitle").vw.setTop((int) (vwrap.get("labeldecr").vw.getTop()+0.5*(vwrap.get("labeldecr").vw.getHeight())-0.5*(vwrap.get("labeltitle").vw.getHeight())));  
		vwrap.get("labeltitle").vw.setLeft((int) (vwrap.get("labeldecr").vw.getLeft()+vwrap.get("labeldecr").vw.getWidth()));  
		// The title spans from labeldecr's right edge to labelincr's left edge: in the example
		// from 60 to 240, so 180 wide. Its left must already be set, because the width is read
		// back from it.
		vwrap.get("labeltitle").vw.setWidth((int) (vwrap.get("labelincr").vw.getLeft()-vwrap.get("labeltitle").vw.getLeft()));  
		vwrap.get("labelborder").vw.setTop((int) (0));  
		vwrap.get("labelborder").vw.setLeft((int) (0));  
		vwrap.get("labelborder").vw.setHeight((int) (vwrap.get("labeldecrfix").vw.getHeight()));  
		vwrap.get("labelborder").vw.setWidth((int) (1d*(desiredWidth)));  
    }
}
