/*
 * Lays out a vertical menu of seven full-width rows, each a border view with a narrower label
 * centred inside it, using the given width, height and scale. Rows are stacked top to bottom in
 * the order 9, 1, 3, 8, 7, 4, exit. Each row is placed 1*scale below the one before by reading
 * back that row's top and height, so these statements must keep their order. The first six rows
 * take 15% of the height and the exit row 10%. Label heights, widths and lefts are all copied from
 * labeladddev9, and each label's top is computed last, from its row's final top and height.
 */
package com.Zalrivia.Maximum.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

/**
 * Has no fields: its one static method writes sizes and positions directly onto the views it looks
 * up by name in the map it is given.
 */
public class LS_leftmenu {
 /**
  * %x means a fraction of width, %y a fraction of height, and Scale multiplies the fixed offsets.
  * The library scale rate is set to 0.3 before any sizing. Each view is fetched with views.get by
  * name, so a name missing from the map yields null and the .vw access then throws
  * NullPointerException. Each computed double is cast to int, which truncates toward zero. Example
  * with width 400, height 1000 and scale 2: labelborder9 gets top 12 and height 150, and each
  * later row starts 2 below the previous bottom. That gives tops 164, 316, 468, 620 and 772, and
  * labelborderexit gets top 924 and height 100.
  */
 public static void LS_general(anywheresoftware.b4a.BA ba,android.view.View parent,anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map props,java.util.Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
//BA.debugLineNum = 1;BA.debugLine="SetScaleRate(0.3)";
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// Holds the label width as text: width minus 12*scale, formatted by BA.NumberToString. Further
// down it is turned back into a number with Double.parseDouble and cast to int for
// labeladddev9.Width, which the other labels copy. With width 400 and scale 2 it holds 376. With
// Left 0, every label therefore starts at the row's left edge and stops 24 pixels short of its
// right edge.
String _intwlabels;
//BA.debugLineNum = 2;BA.debugLine="Dim intwLabels As String = ((100%x-12*Scale))";
{
// 100%x is width times 1, kept as a double so the scale offset is subtracted before the later int
// cast truncates.
final double step2 = (1d)*width;
BA.NumberToString(step2);
// Further down, each label is centred in its row as row top plus half the row height minus half
// the label height. With labelborder9 at top 12 and height 150, and a label height of 60 (6% of
// 1000), this gives 12 + 75 - 30 = 57. Those top lines read both the row's and the label's current
// height, so they must come after all row heights and label heights are set. The exit label uses
// labelborderexit, whose height is 10%y, so with the same numbers it sits at 924 + 50 - 30 = 944.
_intwlabels = BA.NumberToString(step2-12d*scale);
}
;
//BA.debugLineNum = 3;BA.debugLine="Dim inthLabels As String = ((3%y))";
BA.NumberToString((0.03d)*height);
//BA.debugLineNum = 5;BA.debugLine="labelborder9.Top=6*Scale";
views.get("labelborder9").vw.setTop((int)(6d*scale));
//BA.debugLineNum = 6;BA.debugLine="labelborder9.Height=((15%y))";
views.get("labelborder9").vw.setHeight((int)((0.15d)*height));
//BA.debugLineNum = 7;BA.debugLine="labelborder9.Width=((100%x))";
views.get("labelborder9").vw.setWidth((int)((1d)*width));
//BA.debugLineNum = 8;BA.debugLine="labelborder9.Left=0";
views.get("labelborder9").vw.setLeft((int)(0));
//BA.debugLineNum = 9;BA.debugLine="labelborder1.Top=labelborder9.Top+labelborder9.Height+1*Scale";
views.get("labelborder1").vw.setTop((int)(views.get("labelborder9").vw.getTop()+views.get("labelborder9").vw.getHeight()+1d*scale));
//BA.debugLineNum = 10;BA.debugLine="labelborder1.Height=((15%y))";
views.get("labelborder1").vw.setHeight((int)((0.15d)*height));
//BA.debugLineNum = 11;BA.debugLine="labelborder1.Width=((100%x))";
views.get("labelborder1").vw.setWidth((int)((1d)*width));
//BA.debugLineNum = 12;BA.debugLine="labelborder1.Left=0";
views.get("labelborder1").vw.setLeft((int)(0));
//BA.debugLineNum = 13;BA.debugLine="labelborder3.Top=labelborder1.Top+labelborder1.Height+1*Scale";
views.get("labelborder3").vw.setTop((int)(views.get("labelborder1").vw.getTop()+views.get("labelborder1").vw.getHeight()+1d*scale));
//BA.debugLineNum = 14;BA.debugLine="labelborder3.Height=((15%y))";
views.get("labelborder3").vw.setHeight((int)((0.15d)*height));
//BA.debugLineNum = 15;BA.debugLine="labelborder3.Width=((100%x))";
views.get("labelborder3").vw.setWidth((int)((1d)*width));
//BA.debugLineNum = 16;BA.debugLine="labelborder3.Left=0";
views.get("labelborder3").vw.setLeft((int)(0));
//BA.debugLineNum = 17;BA.debugLine="labelborder8.Top=labelborder3.Top+labelborder3.Height+1*Scale";
views.get("labelborder8").vw.setTop((int)(views.get("labelborder3").vw.getTop()+views.get("labelborder3").vw.getHeight()+1d*scale));
//BA.debugLineNum = 18;BA.debugLine="labelborder8.Height=((15%y))";
views.get("labelborder8").vw.setHeight((int)((0.15d)*height));
//BA.debugLineNum = 19;BA.debugLine="labelborder8.Width=((100%x))";
views.get("labelborder8").vw.setWidth((int)((1d)*width));
//BA.debugLineNum = 20;BA.debugLine="labelborder8.Left=0";
views.get("labelborder8").vw.setLeft((int)(0));
//BA.debugLineNum = 21;BA.debugLine="labelborder7.Top=labelborder8.Top+labelborder8.Height+1*Scale";
views.get("labelborder7").vw.setTop((int)(views.get("labelborder8").vw.getTop()+views.get("labelborder8").vw.getHeight()+1d*scale));
//BA.debugLineNum = 22;BA.debugLine="labelborder7.Height=((15%y))";
views.get("labelborder7").vw.setHeight((int)((0.15d)*height));
//BA.debugLineNum = 23;BA.debugLine="labelborder7.Width=((100%x))";
views.get("labelborder7").vw.setWidth((int)((1d)*width));
//BA.debugLineNum = 24;BA.debugLine="labelborder7.Left=0";
views.get("labelborder7").vw.setLeft((int)(0));
//BA.debugLineNum = 25;BA.debugLine="labelborder4.Top=labelborder7.Top+labelborder7.Height+1*Scale";
views.get("labelborder4").vw.setTop((int)(views.get("labelborder7").vw.getTop()+views.get("labelborder7").vw.getHeight()+1d*scale));
//BA.debugLineNum = 26;BA.debugLine="labelborder4.Height=((15%y))";
views.get("labelborder4").vw.setHeight((int)((0.15d)*height));
//BA.debugLineNum = 27;BA.debugLine="labelborder4.Width=((100%x))";
views.get("labelborder4").vw.setWidth((int)((1d)*width));
//BA.debugLineNum = 28;BA.debugLine="labelborder4.Left=0";
views.get("labelborder4").vw.setLeft((int)(0));
//BA.debugLineNum = 29;BA.debugLine="labelborderexit.Top=labelborder4.Top+labelborder4.Height+1*Scale";
views.get("labelborderexit").vw.setTop((int)(views.get("labelborder4").vw.getTop()+views.get("labelborder4").vw.getHeight()+1d*scale));
//BA.debugLineNum = 30;BA.debugLine="labelborderexit.Height=((10%y))";
views.get("labelborderexit").vw.setHeight((int)((0.1d)*height));
//BA.debugLineNum = 31;BA.debugLine="labelborderexit.Width=((100%x))";
views.get("labelborderexit").vw.setWidth((int)((1d)*width));
//BA.debugLineNum = 32;BA.debugLine="labelborderexit.Left=0";
views.get("labelborderexit").vw.setLeft((int)(0));
//BA.debugLineNum = 34;BA.debugLine="labeladddev9.Height=((6%y))";
views.get("labeladddev9").vw.setHeight((int)((0.06d)*height));
//BA.debugLineNum = 35;BA.debugLine="labeladddev1.Height=labeladddev9.Height";
views.get("labeladddev1").vw.setHeight(views.get("labeladddev9").vw.getHeight());
//BA.debugLineNum = 36;BA.debugLine="labeladddev3.Height=labeladddev9.Height";
views.get("labeladddev3").vw.setHeight(views.get("labeladddev9").vw.getHeight());
//BA.debugLineNum = 37;BA.debugLine="labeladddev8.Height=labeladddev9.Height";
views.get("labeladddev8").vw.setHeight(views.get("labeladddev9").vw.getHeight());
//BA.debugLineNum = 38;BA.debugLine="labeladddev7.Height=labeladddev9.Height";
views.get("labeladddev7").vw.setHeight(views.get("labeladddev9").vw.getHeight());
//BA.debugLineNum = 39;BA.debugLine="labeladddev4.Height=labeladddev9.Height";
views.get("labeladddev4").vw.setHeight(views.get("labeladddev9").vw.getHeight());
//BA.debugLineNum = 40;BA.debugLine="labelexit.Height=labeladddev9.Height";
views.get("labelexit").vw.setHeight(views.get("labeladddev9").vw.getHeight());
//BA.debugLineNum = 42;BA.debugLine="labeladddev9.Width=intwLabels";
views.get("labeladddev9").vw.setWidth((int)(Double.parseDouble(_intwlabels)));
//BA.debugLineNum = 43;BA.debugLine="labeladddev1.Width=labeladddev9.Width";
views.get("labeladddev1").vw.setWidth(views.get("labeladddev9").vw.getWidth());
//BA.debugLineNum = 44;BA.debugLine="labeladddev3.Width=labeladddev9.Width";
views.get("labeladddev3").vw.setWidth(views.get("labeladddev9").vw.getWidth());
//BA.debugLineNum = 45;BA.debugLine="labeladddev8.Width=labeladddev9.Width";
views.get("labeladddev8").vw.setWidth(views.get("labeladddev9").vw.getWidth());
//BA.debugLineNum = 46;BA.debugLine="labeladddev7.Width=labeladddev9.Width";
views.get("labeladddev7").vw.setWidth(views.get("labeladddev9").vw.getWidth());
//BA.debugLineNum = 47;BA.debugLine="labeladddev4.Width=labeladddev9.Width";
views.get("labeladddev4").vw.setWidth(views.get("labeladddev9").vw.getWidth());
//BA.debugLineNum = 48;BA.debugLine="labelexit.Width=labeladddev9.Width";
views.get("labelexit").vw.setWidth(views.get("labeladddev9").vw.getWidth());
//BA.debugLineNum = 50;BA.debugLine="labeladddev9.Left=0";
views.get("labeladddev9").vw.setLeft((int)(0));
//BA.debugLineNum = 51;BA.debugLine="labeladddev1.Left=labeladddev9.Left";
views.get("labeladddev1").vw.setLeft(views.get("labeladddev9").vw.getLeft());
//BA.debugLineNum = 52;BA.debugLine="labeladddev3.Left=labeladddev9.Left";
views.get("labeladddev3").vw.setLeft(views.get("labeladddev9").vw.getLeft());
//BA.debugLineNum = 53;BA.debugLine="labeladddev8.Left=labeladddev9.Left";
views.get("labeladddev8").vw.setLeft(views.get("labeladddev9").vw.getLeft());
//BA.debugLineNum = 54;BA.debugLine="labeladddev7.Left=labeladddev9.Left";
views.get("labeladddev7").vw.setLeft(views.get("labeladddev9").vw.getLeft());
//BA.debugLineNum = 55;BA.debugLine="labeladddev4.Left=labeladddev9.Left";
views.get("labeladddev4").vw.setLeft(views.get("labeladddev9").vw.getLeft());
//BA.debugLineNum = 56;BA.debugLine="labelexit.Left=labeladddev9.Left";
views.get("labelexit").vw.setLeft(views.get("labeladddev9").vw.getLeft());
//BA.debugLineNum = 58;BA.debugLine="labeladddev9.Top=labelborder9.Top+0.5*labelborder9.Height-0.5*labeladddev9.Height";
views.get("labeladddev9").vw.setTop((int)(views.get("labelborder9").vw.getTop()+0.5*views.get("labelborder9").vw.getHeight()-0.5*views.get("labeladddev9").vw.getHeight()));
//BA.debugLineNum = 59;BA.debugLine="labeladddev1.Top=labelborder1.Top+0.5*labelborder1.Height-0.5*labeladddev1.Height";
views.get("labeladddev1").vw.setTop((int)(views.get("labelborder1").vw.getTop()+0.5*views.get("labelborder1").vw.getHeight()-0.5*views.get("labeladddev1").vw.getHeight()));
//BA.debugLineNum = 60;BA.debugLine="labeladddev3.Top=labelborder3.Top+0.5*labelborder3.Height-0.5*labeladddev3.Height";
views.get("labeladddev3").vw.setTop((int)(views.get("labelborder3").vw.getTop()+0.5*views.get("labelborder3").vw.getHeight()-0.5*views.get("labeladddev3").vw.getHeight()));
//BA.debugLineNum = 61;BA.debugLine="labeladddev8.Top=labelborder8.Top+0.5*labelborder8.Height-0.5*labeladddev8.Height";
views.get("labeladddev8").vw.setTop((int)(views.get("labelborder8").vw.getTop()+0.5*views.get("labelborder8").vw.getHeight()-0.5*views.get("labeladddev8").vw.getHeight()));
//BA.debugLineNum = 62;BA.debugLine="labeladddev7.Top=labelborder7.Top+0.5*labelborder7.Height-0.5*labeladddev7.Height";
views.get("labeladddev7").vw.setTop((int)(views.get("labelborder7").vw.getTop()+0.5*views.get("labelborder7").vw.getHeight()-0.5*views.get("labeladddev7").vw.getHeight()));
//BA.debugLineNum = 63;BA.debugLine="labeladddev4.Top=labelborder4.Top+0.5*labelborder4.Height-0.5*labeladddev4.Height";
views.get("labeladddev4").vw.setTop((int)(views.get("labelborder4").vw.getTop()+0.5*views.get("labelborder4").vw.getHeight()-0.5*views.get("labeladddev4").vw.getHeight()));
//BA.debugLineNum = 64;BA.debugLine="labelexit.Top=labelborderexit.Top+0.5*labelborderexit.Height-0.5*labelexit.Height";
views.get("labelexit").vw.setTop((int)(views.get("labelborderexit").vw.getTop()+0.5*views.get("labelborderexit").vw.getHeight()-0.5*views.get("labelexit").vw.getHeight()));
}
}
