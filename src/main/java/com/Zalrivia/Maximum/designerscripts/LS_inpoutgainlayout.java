/*
 * Lays out a compact gain strip that fills the parent's width: a group label and a gain label
 * across the top, a full-width mute label at the bottom, minus and plus side by side above it, and
 * a fader stretched between. Heights derive from a strip of 7.5% of the screen height, and tops
 * are stacked in from both edges. The fader's height is taken last from the positions already set.
 */
package com.Zalrivia.Maximum.designerscripts;

import anywheresoftware.b4a.BA;

public class LS_inpoutgainlayout{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map myLayouts, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{ 
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
String _screenheightwfunc = "";
String _screenwidthwfunc = "";
String _stripheight = "";
_screenheightwfunc = BA.NumberToString(1*((double)(height)));
_screenwidthwfunc = BA.NumberToString(1*((double)(width)));
// The strip is 7.5% of the screen height; on 800 px it is 60, and the group label gets three
// quarters of that, 45.
_stripheight = BA.NumberToString(Double.parseDouble(_screenheightwfunc)*0.075);
views.get("labelgrp").vw.setHeight((int)(Double.parseDouble(_stripheight)*0.75));
views.get("labelgain").vw.setHeight((int)(Double.parseDouble(_stripheight)));
views.get("labelminus").vw.setHeight((int)(Double.parseDouble(_stripheight)));
views.get("labelplus").vw.setHeight((int)(Double.parseDouble(_stripheight)));
views.get("labelmute").vw.setHeight((int)(Double.parseDouble(_stripheight)));
views.get("labelgrp").vw.setWidth((int)(Double.parseDouble(_screenwidthwfunc)));
views.get("labelgain").vw.setWidth((int)(Double.parseDouble(_screenwidthwfunc)));
views.get("inoutfader1").vw.setWidth((int)(Double.parseDouble(_screenwidthwfunc)));
// Minus and plus each take half the width less 2*scale, leaving a 4*scale gap between them.
views.get("labelminus").vw.setWidth((int)(Double.parseDouble(_screenwidthwfunc)*0.5-2*scale));
views.get("labelplus").vw.setWidth((int)(Double.parseDouble(_screenwidthwfunc)*0.5-2*scale));
views.get("labelmute").vw.setWidth((int)(Double.parseDouble(_screenwidthwfunc)));
views.get("labelgrp").vw.setLeft((int) (0));
views.get("labelmute").vw.setLeft((int) (0));
views.get("labelgain").vw.setLeft((int) (0));
views.get("labelminus").vw.setLeft((int) (0));
// At a 400 px width and a scale of 2, plus starts at 204 and is 196 wide, ending flush with the
// right edge.
views.get("labelplus").vw.setLeft((int) (views.get("labelminus").vw.getLeft()+Double.parseDouble(_screenwidthwfunc)*0.5+2*scale));
views.get("inoutfader1").vw.setLeft((int) (0));
// Gain strip at the top, mute and +/- at the bottom, fader fills the space between them
views.get("labelgrp").vw.setTop((int) (0));
views.get("labelgain").vw.setTop((int) (views.get("labelgrp").vw.getTop()+views.get("labelgrp").vw.getHeight()+1.0*scale));
views.get("inoutfader1").vw.setTop((int) (views.get("labelgain").vw.getTop()+views.get("labelgain").vw.getHeight()+1.0*scale));
views.get("labelmute").vw.setTop((int) (Double.parseDouble(_screenheightwfunc)-views.get("labelmute").vw.getHeight()-1*scale));
views.get("labelminus").vw.setTop((int) (views.get("labelmute").vw.getTop()-views.get("labelminus").vw.getHeight()-4.0*scale));
views.get("labelplus").vw.setTop(views.get("labelminus").vw.getTop());
// Relies on the tops set above; the fader ends 2*scale above the minus and plus row.
views.get("inoutfader1").vw.setHeight((int) (views.get("labelminus").vw.getTop()-2.0*scale-views.get("inoutfader1").vw.getTop()));
return;
}
}
