/*
 * Scales every view, then centres imgbusyicon inside pnlblock and places lblbusytext directly
 * under the icon. The centring runs after scaleAll because it reads the scaled sizes back from the
 * views.
 */
package com.Zalrivia.Maximum.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_xbusylayout {

	public static void LS_general (BA ba, View rootPanel, LayoutValues lv, 
	     Map<String, String> notused, Map<String, LayoutBuilder.ViewWrapperAndAnchor> vwrap,  
		 int desiredWidth, int desiredHeight, float perc) throws Exception {
         LayoutBuilder.setScaleRate(0.3);  
		LayoutBuilder.scaleAll(vwrap);  
		// This uses integer division. A pnlblock at top 0 that is 401 tall, with a 100-tall icon,
		// gives 0 + 200 - 50 = 150.
		vwrap.get("imgbusyicon").vw.setTop((int) (vwrap.get("pnlblock").vw.getTop()+vwrap.get("pnlblock").vw.getHeight()/2-vwrap.get("imgbusyicon").vw.getHeight()/2));  
		vwrap.get("imgbusyicon").vw.setLeft((int) (vwrap.get("pnlblock").vw.getLeft()+vwrap.get("pnlblock").vw.getWidth()/2-vwrap.get("imgbusyicon").vw.getWidth()/2));  
		// This reads the icon's new top, so it must come after the centring. Only the top of
		// lblbusytext changes here.
		vwrap.get("lblbusytext").vw.setTop((int) (vwrap.get("imgbusyicon").vw.getTop()+vwrap.get("imgbusyicon").vw.getHeight()));  
    }
}
