/*
 * Fills the parent area with panel1 and lays out a title label at its left and six link labels
 * packed against its right edge, all vertically centred in panel1. Sizes are fractions of panel1's
 * width and height, read back after panel1 has been set to the full width and height, so panel1's
 * lines must run first. The link labels are placed right to left, each taking its left edge from
 * the label to its right, which fixes the order of those statements. The heights of labellink2 to
 * labellink34 are copied from labellink1, and their tops are copied from the title's top.
 */
package com.Zalrivia.Maximum.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

/**
 * Has no fields: its one static method writes sizes and positions onto views looked up by name in
 * the map it is given.
 */
public class LS_linklayout {
 /**
  * Percentages are applied to panel1.getWidth and getHeight, which equal width and height once
  * panel1 is sized. A name missing from views yields null and a NullPointerException on .vw. Each
  * left is truncated toward zero after the whole subtraction. Example with width 1000 and height
  * 100: the title is 180 wide at left 10, and labellink34 is 160 wide at 1000 - 160 - 10 = 830.
  * labellink12 sits at 830 - 160 - 9 = 661, and labellink4, 90 wide, at 562. labellink3 sits at
  * 562 - 90 - 10 = 462, its gap being 1% rather than 0.9%. Then labellink2 sits at 363 and
  * labellink1 at 264. All heights are 90, and every top is 50 - 45 = 5.
  */
 public static void LS_general(anywheresoftware.b4a.BA ba,android.view.View parent,anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map props,java.util.Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
//BA.debugLineNum = 1;BA.debugLine="SetScaleRate(0.3)";
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
//BA.debugLineNum = 2;BA.debugLine="panel1.Height=100%y";
views.get("panel1").vw.setHeight((int)((1d)*height));
//BA.debugLineNum = 3;BA.debugLine="panel1.Width=100%x";
views.get("panel1").vw.setWidth((int)((1d)*width));
//BA.debugLineNum = 4;BA.debugLine="panel1.Left=0";
views.get("panel1").vw.setLeft((int)(0));
//BA.debugLineNum = 5;BA.debugLine="panel1.Top=0";
views.get("panel1").vw.setTop((int)(0));
//BA.debugLineNum = 6;BA.debugLine="labellinktitle.Width=18%x";
views.get("labellinktitle").vw.setWidth((int)((0.18d)*views.get("panel1").vw.getWidth()));
//BA.debugLineNum = 7;BA.debugLine="labellink1.Width=9%x";
views.get("labellink1").vw.setWidth((int)((0.09d)*views.get("panel1").vw.getWidth()));
//BA.debugLineNum = 8;BA.debugLine="labellink2.Width=9%x";
views.get("labellink2").vw.setWidth((int)((0.09d)*views.get("panel1").vw.getWidth()));
//BA.debugLineNum = 9;BA.debugLine="labellink3.Width=9%x";
views.get("labellink3").vw.setWidth((int)((0.09d)*views.get("panel1").vw.getWidth()));
//BA.debugLineNum = 10;BA.debugLine="labellink4.Width=9%x";
views.get("labellink4").vw.setWidth((int)((0.09d)*views.get("panel1").vw.getWidth()));
//BA.debugLineNum = 11;BA.debugLine="labellink12.Width=16%x";
views.get("labellink12").vw.setWidth((int)((0.16d)*views.get("panel1").vw.getWidth()));
//BA.debugLineNum = 12;BA.debugLine="labellink34.Width=16%x";
views.get("labellink34").vw.setWidth((int)((0.16d)*views.get("panel1").vw.getWidth()));
//BA.debugLineNum = 15;BA.debugLine="labellinktitle.Left=1%x";
views.get("labellinktitle").vw.setLeft((int)((0.01d)*views.get("panel1").vw.getWidth()));
//BA.debugLineNum = 16;BA.debugLine="labellink34.Left=panel1.Width-labellink34.Width-1%x";
views.get("labellink34").vw.setLeft((int)(views.get("panel1").vw.getWidth()-views.get("labellink34").vw.getWidth()-(0.01d)*views.get("panel1").vw.getWidth()));
//BA.debugLineNum = 17;BA.debugLine="labellink12.Left=labellink34.Left-labellink12.Width-0.9%x";
views.get("labellink12").vw.setLeft((int)(views.get("labellink34").vw.getLeft()-views.get("labellink12").vw.getWidth()-(0.009d)*views.get("panel1").vw.getWidth()));
//BA.debugLineNum = 18;BA.debugLine="labellink4.Left=labellink12.Left-labellink4.Width-0.9%x";
views.get("labellink4").vw.setLeft((int)(views.get("labellink12").vw.getLeft()-views.get("labellink4").vw.getWidth()-(0.009d)*views.get("panel1").vw.getWidth()));
//BA.debugLineNum = 19;BA.debugLine="labellink3.Left=labellink4.Left-labellink3.Width-1%x";
views.get("labellink3").vw.setLeft((int)(views.get("labellink4").vw.getLeft()-views.get("labellink3").vw.getWidth()-(0.01d)*views.get("panel1").vw.getWidth()));
//BA.debugLineNum = 20;BA.debugLine="labellink2.Left=labellink3.Left-labellink2.Width-0.9%x";
views.get("labellink2").vw.setLeft((int)(views.get("labellink3").vw.getLeft()-views.get("labellink2").vw.getWidth()-(0.009d)*views.get("panel1").vw.getWidth()));
//BA.debugLineNum = 21;BA.debugLine="labellink1.Left=labellink2.Left-labellink1.Width-0.9%x";
views.get("labellink1").vw.setLeft((int)(views.get("labellink2").vw.getLeft()-views.get("labellink1").vw.getWidth()-(0.009d)*views.get("panel1").vw.getWidth()));
//BA.debugLineNum = 23;BA.debugLine="labellinktitle.Height=90%y";
views.get("labellinktitle").vw.setHeight((int)((0.9d)*views.get("panel1").vw.getHeight()));
//BA.debugLineNum = 24;BA.debugLine="labellink1.Height=90%y";
views.get("labellink1").vw.setHeight((int)((0.9d)*views.get("panel1").vw.getHeight()));
//BA.debugLineNum = 25;BA.debugLine="labellink2.Height=labellink1.Height";
views.get("labellink2").vw.setHeight(views.get("labellink1").vw.getHeight());
//BA.debugLineNum = 26;BA.debugLine="labellink3.Height=labellink1.Height";
views.get("labellink3").vw.setHeight(views.get("labellink1").vw.getHeight());
//BA.debugLineNum = 27;BA.debugLine="labellink4.Height=labellink1.Height";
views.get("labellink4").vw.setHeight(views.get("labellink1").vw.getHeight());
//BA.debugLineNum = 28;BA.debugLine="labellink12.Height=labellink1.Height";
views.get("labellink12").vw.setHeight(views.get("labellink1").vw.getHeight());
//BA.debugLineNum = 29;BA.debugLine="labellink34.Height=labellink1.Height";
views.get("labellink34").vw.setHeight(views.get("labellink1").vw.getHeight());
//BA.debugLineNum = 31;BA.debugLine="labellinktitle.Top=panel1.Height*0.5-labellinktitle.Height*0.5";
views.get("labellinktitle").vw.setTop((int)(views.get("panel1").vw.getHeight()*0.5-views.get("labellinktitle").vw.getHeight()*0.5));
//BA.debugLineNum = 32;BA.debugLine="labellink1.Top=labellinktitle.Top";
views.get("labellink1").vw.setTop(views.get("labellinktitle").vw.getTop());
//BA.debugLineNum = 33;BA.debugLine="labellink2.Top=labellink1.Top";
views.get("labellink2").vw.setTop(views.get("labellink1").vw.getTop());
//BA.debugLineNum = 34;BA.debugLine="labellink3.Top=labellink1.Top";
views.get("labellink3").vw.setTop(views.get("labellink1").vw.getTop());
//BA.debugLineNum = 35;BA.debugLine="labellink4.Top=labellink1.Top";
views.get("labellink4").vw.setTop(views.get("labellink1").vw.getTop());
//BA.debugLineNum = 36;BA.debugLine="labellink12.Top=labellink1.Top";
views.get("labellink12").vw.setTop(views.get("labellink1").vw.getTop());
//BA.debugLineNum = 37;BA.debugLine="labellink34.Top=labellink1.Top";
views.get("labellink34").vw.setTop(views.get("labellink1").vw.getTop());
}
}
