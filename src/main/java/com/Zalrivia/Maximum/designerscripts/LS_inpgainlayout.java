/*
 * Lays out a vertical gain channel strip from the parent's width and height. Heights are fractions
 * of the screen height. Tops are stacked down from the top edge and up from the bottom edge, and
 * the fader gets whatever space is left between them. Widths are fractions of the screen width,
 * with the gain, minus and plus labels centred as a group. Each "fix" label then copies its
 * counterpart's geometry, so those steps must stay after the counterparts are placed.
 */
package com.Zalrivia.Maximum.designerscripts;

import anywheresoftware.b4a.BA;

public class LS_inpgainlayout{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map myLayouts, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{ 
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
double _screenheight = 0;
String _screenheightwfunc = "";
String _screenwidthwfunc = "";
String _stripheight = "";
_screenheight = (double) (1*((double)(height)));
_screenheightwfunc = BA.NumberToString(_screenheight);
_screenwidthwfunc = BA.NumberToString(1*((double)(width)));
// The strip height is one sixteenth of the screen height; on an 800 px tall parent it is 50 px,
// shared by the gain, minus and plus labels.
_stripheight = BA.NumberToString(Double.parseDouble(_screenheightwfunc)*0.0625);
views.get("labelgrp").vw.setHeight((int) (0.05*_screenheight));
views.get("labelgain").vw.setHeight((int)(Double.parseDouble(_stripheight)));
views.get("labelgainfix").vw.setHeight((int) (0.05*_screenheight));
views.get("labelminus").vw.setHeight((int)(Double.parseDouble(_stripheight)));
views.get("labelplus").vw.setHeight((int)(Double.parseDouble(_stripheight)));
views.get("labelgaintitle").vw.setHeight((int) (0.05*_screenheight));
views.get("labelchntitle").vw.setHeight((int) (0.055*_screenheight));
// Gain strip at the top, titles at the bottom, fader fills the space between them
views.get("labelgrp").vw.setTop((int) (0));
views.get("labelgain").vw.setTop((int) (views.get("labelgrp").vw.getTop()+views.get("labelgrp").vw.getHeight()+2.0*scale));
views.get("inoutfader1").vw.setTop((int) (views.get("labelgain").vw.getTop()+views.get("labelgain").vw.getHeight()+4.0*scale));
// Pins the bottom title to the screen bottom using the height set above; on 800 px its height is
// 44 (0.055 of 800), so its top is 756.
views.get("labelchntitle").vw.setTop((int) (Double.parseDouble(_screenheightwfunc)-views.get("labelchntitle").vw.getHeight()));
views.get("labelgaintitle").vw.setTop(views.get("labelchntitle").vw.getTop()-views.get("labelgaintitle").vw.getHeight());
views.get("labelminus").vw.setTop((int) (views.get("labelgaintitle").vw.getTop()-views.get("labelminus").vw.getHeight()-2.0*scale));
views.get("labelplus").vw.setTop(views.get("labelminus").vw.getTop());
// The fader height is derived last because it needs both its own top and the minus label's top;
// with tops of 200 and 600 and a scale of 1, the fader is 396 px tall.
views.get("inoutfader1").vw.setHeight((int) (views.get("labelminus").vw.getTop()-4.0*scale-views.get("inoutfader1").vw.getTop()));
views.get("labelgrp").vw.setWidth((int)(Double.parseDouble(_screenwidthwfunc)));
views.get("labelgaintitle").vw.setWidth((int)(Double.parseDouble(_screenwidthwfunc)));
views.get("labelchntitle").vw.setWidth((int)(Double.parseDouble(_screenwidthwfunc)));
views.get("inoutfader1").vw.setWidth((int)(Double.parseDouble(_screenwidthwfunc)*0.7));
views.get("labelgain").vw.setWidth((int)(Double.parseDouble(_screenwidthwfunc)*0.75));
views.get("labelminus").vw.setWidth((int)(Double.parseDouble(_screenwidthwfunc)*0.35));
views.get("labelplus").vw.setWidth(views.get("labelminus").vw.getWidth());
views.get("labelgrp").vw.setLeft((int) (0));
views.get("labelgaintitle").vw.setLeft((int) (0));
views.get("labelchntitle").vw.setLeft((int) (0));
// Centres the gain label inside the full-width group label; minus sits at its left edge and plus
// at its right. With a 400 px width, gain spans 50 to 350 and plus (140 wide) starts at 210.
views.get("labelgain").vw.setLeft((int) (views.get("labelgrp").vw.getWidth()*0.5-views.get("labelgain").vw.getWidth()*0.5));
views.get("labelminus").vw.setLeft(views.get("labelgain").vw.getLeft());
views.get("labelplus").vw.setLeft((int) (views.get("labelgain").vw.getLeft()+views.get("labelgain").vw.getWidth()-views.get("labelplus").vw.getWidth()));
views.get("inoutfader1").vw.setLeft((int) (views.get("labelgrp").vw.getWidth()*0.5-views.get("inoutfader1").vw.getWidth()*0.5));
// The "fix" labels overlay their counterparts
views.get("labelgainfix").vw.setTop((int) (views.get("labelgain").vw.getTop()+views.get("labelgain").vw.getHeight()*0.5-views.get("labelgainfix").vw.getHeight()*0.5));
views.get("labelgainfix").vw.setLeft(views.get("labelgain").vw.getLeft());
views.get("labelgainfix").vw.setWidth(views.get("labelgain").vw.getWidth());
views.get("labelminusfix").vw.setHeight(views.get("labelminus").vw.getHeight());
views.get("labelminusfix").vw.setTop(views.get("labelminus").vw.getTop());
views.get("labelminusfix").vw.setLeft(views.get("labelminus").vw.getLeft());
views.get("labelminusfix").vw.setWidth(views.get("labelminus").vw.getWidth());
views.get("labelplusfix").vw.setHeight(views.get("labelplus").vw.getHeight());
views.get("labelplusfix").vw.setTop(views.get("labelplus").vw.getTop());
views.get("labelplusfix").vw.setLeft(views.get("labelplus").vw.getLeft());
views.get("labelplusfix").vw.setWidth(views.get("labelplus").vw.getWidth());
return;
}
}
