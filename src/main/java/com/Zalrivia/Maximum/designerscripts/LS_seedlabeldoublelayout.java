/*
 * Makes labelborder fill the box, then centres labeltitle inside it at 90% of the border's width
 * and 80% of the box height. Sizes are set before positions because the centring reads the title's
 * width and height back from the view.
 */
package com.Zalrivia.Maximum.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_seedlabeldoublelayout {

	public static void LS_general (BA ba, View rootPanel, LayoutValues lv, 
	     Map<String, String> notused, Map<String, LayoutBuilder.ViewWrapperAndAnchor> vwrap,  
		 int desiredWidth, int desiredHeight, float perc) throws Exception {
         LayoutBuilder.setScaleRate(0.3);  
		vwrap.get("labelborder").vw.setTop((int) (0));  
		vwrap.get("labelborder").vw.setHeight((int) (1d*(desiredHeight)));  
		vwrap.get("labelborder").vw.setWidth((int) (1d*(desiredWidth)));  
		vwrap.get("labelborder").vw.setLeft((int) (0));  
		vwrap.get("labeltitle").vw.setHeight((int) (0.8*(desiredHeight)));  
		vwrap.get("labeltitle").vw.setWidth((int) (0.9*(vwrap.get("labelborder").vw.getWidth())));  
		// With desiredWidth 200 the title is 180 wide, at left 100 - 90 = 10. With desiredHeight
		// 40 it is 32 tall, at top 20 - 16 = 4.
		vwrap.get("labeltitle").vw.setLeft((int) (0.5*(vwrap.get("labelborder").vw.getWidth())-0.5*(vwrap.get("labeltitle").vw.getWidth())));  
		vwrap.get("labeltitle").vw.setTop((int) (0.5*(vwrap.get("labelborder").vw.getHeight())-0.5*(vwrap.get("labeltitle").vw.getHeight())));  
    }
}
