/*
 * Builds a vertical meter of fifteen rows. The left column (labellimit, labelclip, labelvm1 to
 * labelvm13) takes 40% of the width, and a right column of matching labelt* labels takes 60%. Each
 * row is 1/17 of the height, and the rows are stacked from the top, followed by labeltitle across
 * the full width. All heights are set before any tops, because each top is the previous row's top
 * plus that row's height read back from the view. Finally, one text size chosen from the right
 * column's row height goes to every right-column label.
 */
package com.Zalrivia.Maximum.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_vumeterlayout {

	/**
	 * Every key read here must be present in vwrap. A missing key makes get return null, and the
	 * next call then throws NullPointerException. perc is used only for the two 2*perc gaps.
	 */
	public static void LS_general (BA ba, View rootPanel, LayoutValues lv, 
	     Map<String, String> notused, Map<String, LayoutBuilder.ViewWrapperAndAnchor> vwrap,  
		 int desiredWidth, int desiredHeight, float perc) throws Exception {
         LayoutBuilder.setScaleRate(0.3);  
		// Derived sizes are kept as strings via BA.NumberToString and parsed back with
		// Double.parseDouble wherever they are used.
		String height = BA.NumberToString(1.0d*(desiredHeight)); 
		String width = BA.NumberToString(1.0d*(desiredWidth)); 
		// Seventeen parts: fifteen meter rows plus a title 1.5 rows tall leave half a row, less
		// the gap above the title. desiredHeight 340 gives 20 per row.
		String partheight = BA.NumberToString(Double.parseDouble(height)/17.0); 
		// The two columns split the width 40/60, so desiredWidth 200 gives 80 and 120.
		String partwidth = BA.NumberToString(Double.parseDouble(width)*0.4); 
		String tpartwidth = BA.NumberToString(Double.parseDouble(width)*0.6); 
		// The (int) cast truncates each row height. desiredHeight 300 gives 17.647, so every row
		// is 17 tall and the rows land at multiples of 17.
		vwrap.get("labellimit").vw.setHeight((int) (Double.parseDouble(partheight)));  
		vwrap.get("labelclip").vw.setHeight((int) (Double.parseDouble(partheight)));  
		vwrap.get("labelvm1").vw.setHeight((int) (Double.parseDouble(partheight)));  
		vwrap.get("labelvm2").vw.setHeight((int) (Double.parseDouble(partheight)));  
		vwrap.get("labelvm3").vw.setHeight((int) (Double.parseDouble(partheight)));  
		vwrap.get("labelvm4").vw.setHeight((int) (Double.parseDouble(partheight)));  
		vwrap.get("labelvm5").vw.setHeight((int) (Double.parseDouble(partheight)));  
		vwrap.get("labelvm6").vw.setHeight((int) (Double.parseDouble(partheight)));  
		vwrap.get("labelvm7").vw.setHeight((int) (Double.parseDouble(partheight)));  
		vwrap.get("labelvm8").vw.setHeight((int) (Double.parseDouble(partheight)));  
		vwrap.get("labelvm9").vw.setHeight((int) (Double.parseDouble(partheight)));  
		vwrap.get("labelvm10").vw.setHeight((int) (Double.parseDouble(partheight)));  
		vwrap.get("labelvm11").vw.setHeight((int) (Double.parseDouble(partheight)));  
		vwrap.get("labelvm12").vw.setHeight((int) (Double.parseDouble(partheight)));  
		vwrap.get("labelvm13").vw.setHeight((int) (Double.parseDouble(partheight)));  
		// Stacking starts at 0, and each later top is read from the row above. With 20-pixel rows,
		// labelclip sits at 20, labelvm1 at 40 and labelvm13 at 280, so the column ends at 300.
		vwrap.get("labellimit").vw.setTop((int) (0));  
		vwrap.get("labelclip").vw.setTop((int) (vwrap.get("labellimit").vw.getTop()+vwrap.get("labellimit").vw.getHeight()));  
		vwrap.get("labelvm1").vw.setTop((int) (vwrap.get("labelclip").vw.getTop()+vwrap.get("labelclip").vw.getHeight()));  
		vwrap.get("labelvm2").vw.setTop((int) (vwrap.get("labelvm1").vw.getTop()+vwrap.get("labelvm1").vw.getHeight()));  
		vwrap.get("labelvm3").vw.setTop((int) (vwrap.get("labelvm2").vw.getTop()+vwrap.get("labelvm2").vw.getHeight()));  
		vwrap.get("labelvm4").vw.setTop((int) (vwrap.get("labelvm3").vw.getTop()+vwrap.get("labelvm3").vw.getHeight()));  
		vwrap.get("labelvm5").vw.setTop((int) (vwrap.get("labelvm4").vw.getTop()+vwrap.get("labelvm4").vw.getHeight()));  
		vwrap.get("labelvm6").vw.setTop((int) (vwrap.get("labelvm5").vw.getTop()+vwrap.get("labelvm5").vw.getHeight()));  
		vwrap.get("labelvm7").vw.setTop((int) (vwrap.get("labelvm6").vw.getTop()+vwrap.get("labelvm6").vw.getHeight()));  
		vwrap.get("labelvm8").vw.setTop((int) (vwrap.get("labelvm7").vw.getTop()+vwrap.get("labelvm7").vw.getHeight()));  
		vwrap.get("labelvm9").vw.setTop((int) (vwrap.get("labelvm8").vw.getTop()+vwrap.get("labelvm8").vw.getHeight()));  
		vwrap.get("labelvm10").vw.setTop((int) (vwrap.get("labelvm9").vw.getTop()+vwrap.get("labelvm9").vw.getHeight()));  
		vwrap.get("labelvm11").vw.setTop((int) (vwrap.get("labelvm10").vw.getTop()+vwrap.get("labelvm10").vw.getHeight()));  
		vwrap.get("labelvm12").vw.setTop((int) (vwrap.get("labelvm11").vw.getTop()+vwrap.get("labelvm11").vw.getHeight()));  
		vwrap.get("labelvm13").vw.setTop((int) (vwrap.get("labelvm12").vw.getTop()+vwrap.get("labelvm12").vw.getHeight()));  
		// Only the width of the left column is set here; its left edge is not assigned anywhere in
		// this method.
		vwrap.get("labellimit").vw.setWidth((int) (Double.parseDouble(partwidth)));  
		vwrap.get("labelclip").vw.setWidth((int) (Double.parseDouble(partwidth)));  
		vwrap.get("labelvm1").vw.setWidth((int) (Double.parseDouble(partwidth)));  
		vwrap.get("labelvm2").vw.setWidth((int) (Double.parseDouble(partwidth)));  
		vwrap.get("labelvm3").vw.setWidth((int) (Double.parseDouble(partwidth)));  
		vwrap.get("labelvm4").vw.setWidth((int) (Double.parseDouble(partwidth)));  
		vwrap.get("labelvm5").vw.setWidth((int) (Double.parseDouble(partwidth)));  
		vwrap.get("labelvm6").vw.setWidth((int) (Double.parseDouble(partwidth)));  
		vwrap.get("labelvm7").vw.setWidth((int) (Double.parseDouble(partwidth)));  
		vwrap.get("labelvm8").vw.setWidth((int) (Double.parseDouble(partwidth)));  
		vwrap.get("labelvm9").vw.setWidth((int) (Double.parseDouble(partwidth)));  
		vwrap.get("labelvm10").vw.setWidth((int) (Double.parseDouble(partwidth)));  
		vwrap.get("labelvm11").vw.setWidth((int) (Double.parseDouble(partwidth)));  
		vwrap.get("labelvm12").vw.setWidth((int) (Double.parseDouble(partwidth)));  
		vwrap.get("labelvm13").vw.setWidth((int) (Double.parseDouble(partwidth)));  
		// The right column gets the remaining 60% of the width, using the same 1:1 naming as the
		// left column.
		vwrap.get("labeltlimit").vw.setWidth((int) (Double.parseDouble(tpartwidth)));  
		vwrap.get("labeltclip").vw.setWidth((int) (Double.parseDouble(tpartwidth)));  
		vwrap.get("labeltvm1").vw.setWidth((int) (Double.parseDouble(tpartwidth)));  
		vwrap.get("labeltvm2").vw.setWidth((int) (Double.parseDouble(tpartwidth)));  
		vwrap.get("labeltvm3").vw.setWidth((int) (Double.parseDouble(tpartwidth)));  
		vwrap.get("labeltvm4").vw.setWidth((int) (Double.parseDouble(tpartwidth)));  
		vwrap.get("labeltvm5").vw.setWidth((int) (Double.parseDouble(tpartwidth)));  
		vwrap.get("labeltvm6").vw.setWidth((int) (Double.parseDouble(tpartwidth)));  
		vwrap.get("labeltvm7").vw.setWidth((int) (Double.parseDouble(tpartwidth)));  
		vwrap.get("labeltvm8").vw.setWidth((int) (Double.parseDouble(tpartwidth)));  
		vwrap.get("labeltvm9").vw.setWidth((int) (Double.parseDouble(tpartwidth)));  
		vwrap.get("labeltvm10").vw.setWidth((int) (Double.parseDouble(tpartwidth)));  
		vwrap.get("labeltvm11").vw.setWidth((int) (Double.parseDouble(tpartwidth)));  
		vwrap.get("labeltvm12").vw.setWidth((int) (Double.parseDouble(tpartwidth)));  
		vwrap.get("labeltvm13").vw.setWidth((int) (Double.parseDouble(tpartwidth)));  
		// The right column starts 2*perc past labellimit's right edge. With labellimit at left 0
		// and 80 wide, that is 80 + 2*perc. Every other right-column label copies this left, so it
		// has to be set first.
		vwrap.get("labeltlimit").vw.setLeft((int) ((vwrap.get("labellimit").vw.getLeft()+vwrap.get("labellimit").vw.getWidth())+2.0*(perc)));  
		vwrap.get("labeltclip").vw.setLeft((int) (vwrap.get("labeltlimit").vw.getLeft()));  
		vwrap.get("labeltvm1").vw.setLeft((int) (vwrap.get("labeltlimit").vw.getLeft()));  
		vwrap.get("labeltvm2").vw.setLeft((int) (vwrap.get("labeltlimit").vw.getLeft()));  
		vwrap.get("labeltvm3").vw.setLeft((int) (vwrap.get("labeltlimit").vw.getLeft()));  
		vwrap.get("labeltvm4").vw.setLeft((int) (vwrap.get("labeltlimit").vw.getLeft()));  
		vwrap.get("labeltvm5").vw.setLeft((int) (vwrap.get("labeltlimit").vw.getLeft()));  
		vwrap.get("labeltvm6").vw.setLeft((int) (vwrap.get("labeltlimit").vw.getLeft()));  
		vwrap.get("labeltvm7").vw.setLeft((int) (vwrap.get("labeltlimit").vw.getLeft()));  
		vwrap.get("labeltvm8").vw.setLeft((int) (vwrap.get("labeltlimit").vw.getLeft()));  
		vwrap.get("labeltvm9").vw.setLeft((int) (vwrap.get("labeltlimit").vw.getLeft()));  
		vwrap.get("labeltvm10").vw.setLeft((int) (vwrap.get("labeltlimit").vw.getLeft()));  
		vwrap.get("labeltvm11").vw.setLeft((int) (vwrap.get("labeltlimit").vw.getLeft()));  
		vwrap.get("labeltvm12").vw.setLeft((int) (vwrap.get("labeltlimit").vw.getLeft()));  
		vwrap.get("labeltvm13").vw.setLeft((int) (vwrap.get("labeltlimit").vw.getLeft()));  
		// The right-column rows get the same height as the left-column rows, so the two columns
		// line up row by row.
		vwrap.get("labeltlimit").vw.setHeight((int) (Double.parseDouble(partheight)));  
		vwrap.get("labeltclip").vw.setHeight((int) (Double.parseDouble(partheight)));  
		vwrap.get("labeltvm1").vw.setHeight((int) (Double.parseDouble(partheight)));  
		vwrap.get("labeltvm2").vw.setHeight((int) (Double.parseDouble(partheight)));  
		vwrap.get("labeltvm3").vw.setHeight((int) (Double.parseDouble(partheight)));  
		vwrap.get("labeltvm4").vw.setHeight((int) (Double.parseDouble(partheight)));  
		vwrap.get("labeltvm5").vw.setHeight((int) (Double.parseDouble(partheight)));  
		vwrap.get("labeltvm6").vw.setHeight((int) (Double.parseDouble(partheight)));  
		vwrap.get("labeltvm7").vw.setHeight((int) (Double.parseDouble(partheight)));  
		vwrap.get("labeltvm8").vw.setHeight((int) (Double.parseDouble(partheight)));  
		vwrap.get("labeltvm9").vw.setHeight((int) (Double.parseDouble(partheight)));  
		vwrap.get("labeltvm10").vw.setHeight((int) (Double.parseDouble(partheight)));  
		vwrap.get("labeltvm11").vw.setHeight((int) (Double.parseDouble(partheight)));  
		vwrap.get("labeltvm12").vw.setHeight((int) (Double.parseDouble(partheight)));  
		vwrap.get("labeltvm13").vw.setHeight((int) (Double.parseDouble(partheight)));  
		vwrap.get("labeltlimit").vw.setTop((int) (0));  
		// This adds labeltlimit's height to labellimit's top rather than to labeltlimit's. Both
		// tops are 0 at this point, so labeltclip still lands exactly one row down.
		vwrap.get("labeltclip").vw.setTop((int) (vwrap.get("labellimit").vw.getTop()+vwrap.get("labeltlimit").vw.getHeight()));  
		vwrap.get("labeltvm1").vw.setTop((int) (vwrap.get("labeltclip").vw.getTop()+vwrap.get("labeltclip").vw.getHeight()));  
		vwrap.get("labeltvm2").vw.setTop((int) (vwrap.get("labeltvm1").vw.getTop()+vwrap.get("labeltvm1").vw.getHeight()));  
		vwrap.get("labeltvm3").vw.setTop((int) (vwrap.get("labeltvm2").vw.getTop()+vwrap.get("labeltvm2").vw.getHeight()));  
		vwrap.get("labeltvm4").vw.setTop((int) (vwrap.get("labeltvm3").vw.getTop()+vwrap.get("labeltvm3").vw.getHeight()));  
		vwrap.get("labeltvm5").vw.setTop((int) (vwrap.get("labeltvm4").vw.getTop()+vwrap.get("labeltvm4").vw.getHeight()));  
		vwrap.get("labeltvm6").vw.setTop((int) (vwrap.get("labeltvm5").vw.getTop()+vwrap.get("labeltvm5").vw.getHeight()));  
		vwrap.get("labeltvm7").vw.setTop((int) (vwrap.get("labeltvm6").vw.getTop()+vwrap.get("labeltvm6").vw.getHeight()));  
		vwrap.get("labeltvm8").vw.setTop((int) (vwrap.get("labeltvm7").vw.getTop()+vwrap.get("labeltvm7").vw.getHeight()));  
		vwrap.get("labeltvm9").vw.setTop((int) (vwrap.get("labeltvm8").vw.getTop()+vwrap.get("labeltvm8").vw.getHeight()));  
		vwrap.get("labeltvm10").vw.setTop((int) (vwrap.get("labeltvm9").vw.getTop()+vwrap.get("labeltvm9").vw.getHeight()));  
		vwrap.get("labeltvm11").vw.setTop((int) (vwrap.get("labeltvm10").vw.getTop()+vwrap.get("labeltvm10").vw.getHeight()));  
		vwrap.get("labeltvm12").vw.setTop((int) (vwrap.get("labeltvm11").vw.getTop()+vwrap.get("labeltvm11").vw.getHeight()));  
		vwrap.get("labeltvm13").vw.setTop((int) (vwrap.get("labeltvm12").vw.getTop()+vwrap.get("labeltvm12").vw.getHeight()));  
		// The title spans the full width, under both columns.
		vwrap.get("labeltitle").vw.setWidth((int) (Double.parseDouble(width)));  
		// This uses the untruncated partheight, so 17.647-pixel parts give a title 26 tall, while
		// the rows are 17 tall.
		vwrap.get("labeltitle").vw.setHeight((int) (1.5*Double.parseDouble(partheight)));  
		vwrap.get("labeltitle").vw.setLeft((int) (0));  
		// The title goes below the last right-column row, after a 2*perc gap. With 20-pixel rows
		// its top is 300 + 2*perc and it is 30 tall.
		vwrap.get("labeltitle").vw.setTop((int) (vwrap.get("labeltvm13").vw.getTop()+vwrap.get("labeltvm13").vw.getHeight()+2.0*(perc)));  
		// pick the text size of the meter labels from their row height
		String vtheight = BA.NumberToString(vwrap.get("labeltlimit").vw.getHeight()); 
		// Each branch of the chain below assigns a value, so this always holds a number by the
		// time it is parsed.
		String vtsize = ""; 
		// The thresholds are tested from the smallest up and the first match wins. A 20-pixel row
		// falls through to size 9, while desiredHeight 200 gives rows of 11 (11.76 truncated) and
		// size 6. Each right-column view must implement LayoutBuilder.DesignerTextSizeMethod, or
		// the casts below throw ClassCastException.
		if ((Double.parseDouble(vtheight)<8)) { 
			// Rows under 8 tall get size 4.
			vtsize = "4"; 
		 } else  if ((Double.parseDouble(vtheight)<10)) { 
				// Rows 8 or 9 tall get size 5.
				vtsize = "5"; 
		 } else  if ((Double.parseDouble(vtheight)<14)) { 
				// Rows 10 to 13 tall get size 6.
				vtsize = "6"; 
		 } else  if ((Double.parseDouble(vtheight)<18)) { 
				// Rows 14 to 17 tall get size 8.
				vtsize = "8"; 
		 } else { 
				// Rows 18 or more tall get size 9. The left-column labels never receive a text
				// size here.
				vtsize = "9"; 
		 } 
		((LayoutBuilder.DesignerTextSizeMethod) vwrap.get("labeltlimit").vw).setTextSize((float) (Double.parseDouble(vtsize)));  
		((LayoutBuilder.DesignerTextSizeMethod) vwrap.get("labeltclip").vw).setTextSize((float) (Double.parseDouble(vtsize)));  
		((LayoutBuilder.DesignerTextSizeMethod) vwrap.get("labeltvm1").vw).setTextSize((float) (Double.parseDouble(vtsize)));  
		((LayoutBuilder.DesignerTextSizeMethod) vwrap.get("labeltvm2").vw).setTextSize((float) (Double.parseDouble(vtsize)));  
		((LayoutBuilder.DesignerTextSizeMethod) vwrap.get("labeltvm3").vw).setTextSize((float) (Double.parseDouble(vtsize)));  
		((LayoutBuilder.DesignerTextSizeMethod) vwrap.get("labeltvm4").vw).setTextSize((float) (Double.parseDouble(vtsize)));  
		((LayoutBuilder.DesignerTextSizeMethod) vwrap.get("labeltvm5").vw).setTextSize((float) (Double.parseDouble(vtsize)));  
		((LayoutBuilder.DesignerTextSizeMethod) vwrap.get("labeltvm6").vw).setTextSize((float) (Double.parseDouble(vtsize)));  
		((LayoutBuilder.DesignerTextSizeMethod) vwrap.get("labeltvm7").vw).setTextSize((float) (Double.parseDouble(vtsize)));  
		((LayoutBuilder.DesignerTextSizeMethod) vwrap.get("labeltvm8").vw).setTextSize((float) (Double.parseDouble(vtsize)));  
		((LayoutBuilder.DesignerTextSizeMethod) vwrap.get("labeltvm9").vw).setTextSize((float) (Double.parseDouble(vtsize)));  
		((LayoutBuilder.DesignerTextSizeMethod) vwrap.get("labeltvm10").vw).setTextSize((float) (Double.parseDouble(vtsize)));  
		((LayoutBuilder.DesignerTextSizeMethod) vwrap.get("labeltvm11").vw).setTextSize((float) (Double.parseDouble(vtsize)));  
		((LayoutBuilder.DesignerTextSizeMethod) vwrap.get("labeltvm12").vw).setTextSize((float) (Double.parseDouble(vtsize)));  
		((LayoutBuilder.DesignerTextSizeMethod) vwrap.get("labeltvm13").vw).setTextSize((float) (Double.parseDouble(vtsize)));  
    }
}
