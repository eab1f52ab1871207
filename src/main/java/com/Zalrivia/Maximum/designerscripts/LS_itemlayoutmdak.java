/*
 * Sizes and positions the named child views of one item layout from the parent's width and height,
 * with scale multiplying the fixed margins. Every view is looked up by key in views, and most
 * values are read back from views placed earlier, so the statement order is a dependency order.
 * The header row goes in panel2, then come imagedev, panel1 and panel3 side by side, and below
 * them the panelgrp strip of channel labels. Intermediate values are converted with
 * BA.NumberToString and parsed back with Double.parseDouble wherever they are used, and every
 * (int) cast truncates.
 */
package com.Zalrivia.Maximum.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.Map;

public class LS_itemlayoutmdak {

/**
 * Every key read below must be present in views, because each lookup is dereferenced through .vw
 * at once. The worked numbers in these comments assume width 1000, height 200 and scale 2.
 */
public static void LS_general(BA ba, View parent, LayoutValues lv,
Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views,
int width, int height, float scale) throws Exception {

 {
// The scale rate is set first, before any view is measured or moved.
LayoutBuilder.setScaleRate(0.3);
double nw=0;
nw+=width;
// Horizontal gaps scale with width: with width 1000, gap is 2.0 and gaps is 1.0. Later steps use
// multiples of these, such as gap*8 or gaps*4.
double gap1=1.00*width*0.002;
String gap=BA.NumberToString(gap1);
double gapsmall =1.00*width*0.001;
String gaps=BA.NumberToString(gapsmall);

// panel2 is the top strip. With the example numbers its top is 2, its left is 4, its height is 28
// and its width is 1000-8=992, which leaves a 2*scale margin on each side.
views.get("panel2").vw.setTop((int)(0.01*height));
views.get("panel2").vw.setLeft((int)(2.0*scale));
double p2h=0.14*height;
String h2=BA.NumberToString(p2h);
views.get("panel2").vw.setHeight((int)Double.parseDouble(h2));
views.get("panel2").vw.setWidth((int)(nw-scale*4.0));
views.get("imagedev").vw.setLeft(views.get("panel2").vw.getLeft());
// imagedev sits directly under panel2 with a 2*gaps spacing: 2+28+2=32.
views.get("imagedev").vw.setTop((int)(views.get("panel2").vw.getTop()+Double.parseDouble(h2)+Double.parseDouble(gaps)*2.0));
views.get("imagedev").vw.setHeight((int)(0.65*height));
// The width follows from the height and not from the parent width: 130*5.1=663.
views.get("imagedev").vw.setWidth((int)(views.get("imagedev").vw.getHeight()*5.1));

// panel1 starts one gap to the right of imagedev: 4+663+2=669.
views.get("panel1").vw.setLeft((int)(views.get("imagedev").vw.getLeft()+views.get("imagedev").vw.getWidth()+Double.parseDouble(gap)));
// p1w is the width left between panel1's left edge and panel2's right edge: 4+992-669=327. panel1
// takes half of it, so (int)163.5 gives 163. The other half goes to panel3 below.
String p1w=BA.NumberToString(views.get("panel2").vw.getLeft()+views.get("panel2").vw.getWidth()-views.get("panel1").vw.getLeft());
views.get("panel1").vw.setWidth((int)(Double.parseDouble(p1w)*0.5));
views.get("panel1").vw.setHeight(views.get("imagedev").vw.getHeight());
views.get("panel1").vw.setTop(views.get("imagedev").vw.getTop());

views.get("panelgrp").vw.setLeft(views.get("panel2").vw.getLeft());
// panelgrp spans from imagedev's left edge to panel1's right edge: 669+163-4=828.
views.get("panelgrp").vw.setWidth(views.get("panel1").vw.getLeft()+views.get("panel1").vw.getWidth()-views.get("imagedev").vw.getLeft());

views.get("panelgrp").vw.setTop((int)(views.get("imagedev").vw.getTop()+views.get("imagedev").vw.getHeight()+Double.parseDouble(gaps)*2.0));
// panelgrp fills the height from just under imagedev to 99% of the parent height. Its top is
// 32+130+2=164 and its height is 198-164=34. It would be negative if the views above used up more
// than that.
views.get("panelgrp").vw.setHeight((int)(0.99*height-views.get("panelgrp").vw.getTop()));


// panel3 takes the rest of panel2's width, one gap right of panel1. Its left is 834 and its width
// is 996-834=162.
views.get("panel3").vw.setLeft((int)(views.get("panel1").vw.getLeft()+views.get("panel1").vw.getWidth()+Double.parseDouble(gap)));
views.get("panel3").vw.setWidth(views.get("panel2").vw.getLeft()+views.get("panel2").vw.getWidth()-views.get("panel3").vw.getLeft());
// panel3 reaches down to panelgrp's bottom, so it runs alongside panel1 and past it:
// 164+34-32=166.
views.get("panel3").vw.setHeight(views.get("panelgrp").vw.getTop()+views.get("panelgrp").vw.getHeight()-views.get("panel1").vw.getTop());
views.get("panel3").vw.setTop(views.get("panel1").vw.getTop());


// The labels in panelgrp are 60% of its height and are centred on its midline. y_label is 17 and
// lh is 20.4, so ylh is 17-10.2=6.8, and the (int) casts give top 6 and height 20.
String y_label=BA.NumberToString(views.get("panelgrp").vw.getHeight()*0.5);
String lh=BA.NumberToString(views.get("panelgrp").vw.getHeight()*0.6);

String ylh=BA.NumberToString(Double.parseDouble(y_label)-Double.parseDouble(lh)*0.5);
views.get("labelgrptitle").vw.setHeight((int)Double.parseDouble(lh));
views.get("labelgrptitle").vw.setTop((int)Double.parseDouble(ylh));
// The group title is 10% of the parent width (100) and sits 4 gaps (8) from the left. Its position
// is measured inside panelgrp's width.
views.get("labelgrptitle").vw.setWidth((int)(0.1*nw));
views.get("labelgrptitle").vw.setLeft((int)(Double.parseDouble(gap)*4.0));


views.get("labelch1title").vw.setTop((int)Double.parseDouble(ylh));
views.get("labelch1title").vw.setHeight((int)Double.parseDouble(lh));
// Every channel title copies labelch1title's width (0.04*1000=40), and every value and sender
// label copies labelch1's width (80).
views.get("labelch1title").vw.setWidth((int)(0.04*nw));

views.get("labelch1").vw.setTop((int)Double.parseDouble(ylh));
views.get("labelch1").vw.setHeight((int)Double.parseDouble(lh));
views.get("labelch1").vw.setWidth((int)(nw*0.08));
// Each sender label copies its value label's top, height and width. Its left is copied after the
// chain below, so the two cover the same rectangle.
views.get("labelch1sender").vw.setTop(views.get("labelch1").vw.getTop());
views.get("labelch1sender").vw.setHeight(views.get("labelch1").vw.getHeight());
views.get("labelch1sender").vw.setWidth(views.get("labelch1").vw.getWidth());


views.get("labelch2title").vw.setTop((int)Double.parseDouble(ylh));
views.get("labelch2title").vw.setHeight((int)Double.parseDouble(lh));
views.get("labelch2title").vw.setWidth(views.get("labelch1title").vw.getWidth());

views.get("labelch2").vw.setTop((int)Double.parseDouble(ylh));
views.get("labelch2").vw.setHeight((int)Double.parseDouble(lh));
views.get("labelch2").vw.setWidth(views.get("labelch1").vw.getWidth());
views.get("labelch2sender").vw.setTop(views.get("labelch2").vw.getTop());
views.get("labelch2sender").vw.setHeight(views.get("labelch2").vw.getHeight());
views.get("labelch2sender").vw.setWidth(views.get("labelch2").vw.getWidth());

views.get("labelch3title").vw.setTop((int)Double.parseDouble(ylh));
views.get("labelch3title").vw.setHeight((int)Double.parseDouble(lh));
views.get("labelch3title").vw.setWidth(views.get("labelch1title").vw.getWidth());
views.get("labelch3").vw.setTop((int)Double.parseDouble(ylh));
views.get("labelch3").vw.setHeight((int)Double.parseDouble(lh));
views.get("labelch3").vw.setWidth(views.get("labelch1").vw.getWidth());
views.get("labelch3sender").vw.setTop(views.get("labelch3").vw.getTop());
views.get("labelch3sender").vw.setHeight(views.get("labelch3").vw.getHeight());
views.get("labelch3sender").vw.setWidth(views.get("labelch3").vw.getWidth());

views.get("labelch4title").vw.setTop((int)Double.parseDouble(ylh));
views.get("labelch4title").vw.setHeight((int)Double.parseDouble(lh));
views.get("labelch4title").vw.setWidth(views.get("labelch1title").vw.getWidth());
views.get("labelch4").vw.setTop((int)Double.parseDouble(ylh));
views.get("labelch4").vw.setHeight((int)Double.parseDouble(lh));
views.get("labelch4").vw.setWidth(views.get("labelch1").vw.getWidth());
views.get("labelch4sender").vw.setTop(views.get("labelch4").vw.getTop());
views.get("labelch4sender").vw.setHeight(views.get("labelch4").vw.getHeight());
views.get("labelch4sender").vw.setWidth(views.get("labelch4").vw.getWidth());

// Channel columns are laid out from right to left, so the widths above must already be set. ch4's
// sender starts 8 gaps short of panelgrp's width: 828-80-16=732. Its title sits directly left of
// it at 692.
views.get("labelch4sender").vw.setLeft((int)(views.get("panelgrp").vw.getWidth()-views.get("labelch4sender").vw.getWidth()-Double.parseDouble(gap)*8.0));
views.get("labelch4").vw.setLeft(views.get("labelch4sender").vw.getLeft());
views.get("labelch4title").vw.setLeft(views.get("labelch4sender").vw.getLeft()-views.get("labelch4title").vw.getWidth());

// Each column's right edge is 8 gaps left of the next column's title. For ch3 this gives
// 692-80-16=596, and its title sits at 556. ch2 then lands at 460/420 and ch1 at 324/284.
views.get("labelch3sender").vw.setLeft((int)(views.get("labelch4title").vw.getLeft()-views.get("labelch3sender").vw.getWidth()-Double.parseDouble(gap)*8.0));
views.get("labelch3").vw.setLeft(views.get("labelch3sender").vw.getLeft());
views.get("labelch3title").vw.setLeft(views.get("labelch3sender").vw.getLeft()-views.get("labelch3title").vw.getWidth());

views.get("labelch2sender").vw.setLeft((int)(views.get("labelch3title").vw.getLeft()-views.get("labelch2sender").vw.getWidth()-Double.parseDouble(gap)*8.0));
views.get("labelch2").vw.setLeft(views.get("labelch2sender").vw.getLeft());
views.get("labelch2title").vw.setLeft(views.get("labelch2sender").vw.getLeft()-views.get("labelch2title").vw.getWidth());

views.get("labelch1sender").vw.setLeft((int)(views.get("labelch2title").vw.getLeft()-views.get("labelch1sender").vw.getWidth()-Double.parseDouble(gap)*8.0));
views.get("labelch1").vw.setLeft(views.get("labelch1sender").vw.getLeft());
views.get("labelch1title").vw.setLeft(views.get("labelch1sender").vw.getLeft()-views.get("labelch1title").vw.getWidth());

// panel1's width is split into four equal slots (163/4=40.75). isize starts as 75% of a slot,
// 30.5625, and each icon box below is centred on a slot's midpoint: ih*0.5, 1.5, 2.5 and 3.5.
double p1h=views.get("panel1").vw.getWidth()/4.0;
String ih=BA.NumberToString(p1h);
String isize=BA.NumberToString(Double.parseDouble(ih)*0.75);
// A short panel1 caps the icon size. If panel1 were 50 high, 50 < 61.125 holds and isize becomes
// 20. At height 130 the cap does not apply.
if(views.get("panel1").vw.getHeight()<Double.parseDouble(isize)*2.0){
double p1hh=views.get("panel1").vw.getHeight();
isize=BA.NumberToString( p1hh*0.4);
}

// The status row is 35% of isize high ((int)10.69=10) and sits 4*scale above panel1's bottom:
// 130-10-8=112.
views.get("labelstatusfix").vw.setHeight((int)(Double.parseDouble(isize)*0.35));
double sh=views.get("panel1").vw.getHeight()-views.get("labelstatusfix").vw.getHeight();
views.get("labelstatusfix").vw.setTop((int)(sh-scale*4.0));

views.get("labelconnectborder").vw.setWidth((int)Double.parseDouble(isize));
views.get("labelconnectborder").vw.setHeight((int)Double.parseDouble(isize));
// The connect box sits 4*scale above the status row: 112-30-8=74.
views.get("labelconnectborder").vw.setTop((int)(views.get("labelstatusfix").vw.getTop()-views.get("labelconnectborder").vw.getHeight()-scale*4.0));
// Centred on the first slot: 20.375-15 gives left 5.
views.get("labelconnectborder").vw.setLeft((int)(Double.parseDouble(ih)*0.5-views.get("labelconnectborder").vw.getWidth()*0.5));

views.get("labelconnect").vw.setWidth(views.get("labelconnectborder").vw.getWidth());
views.get("labelconnect1").vw.setWidth(views.get("labelconnectborder").vw.getWidth());
views.get("labelconnect").vw.setLeft(views.get("labelconnectborder").vw.getLeft());
views.get("labelconnect1").vw.setLeft(views.get("labelconnectborder").vw.getLeft());
views.get("labelconnect").vw.setHeight((int)(views.get("labelconnectborder").vw.getHeight()*0.4));
views.get("labelconnect1").vw.setHeight((int)(views.get("labelconnectborder").vw.getHeight()*0.4));
// labelconnect and labelconnect1 are each 40% of the box (12) and straddle its vertical centre
// (89). The first ends 2*scale below it and the second starts 2*scale above it, so they overlap by
// 4*scale (tops 81 and 85).
views.get("labelconnect").vw.setTop((int)(views.get("labelconnectborder").vw.getTop()+views.get("labelconnectborder").vw.getHeight()*0.5-views.get("labelconnect").vw.getHeight()+scale*2.0));
views.get("labelconnect1").vw.setTop((int)(views.get("labelconnectborder").vw.getTop()+views.get("labelconnectborder").vw.getHeight()*0.5-scale*2.0));

views.get("labelconnectsender").vw.setHeight(views.get("labelconnectborder").vw.getHeight());
views.get("labelconnectsender").vw.setWidth(views.get("labelconnectborder").vw.getWidth());
views.get("labelconnectsender").vw.setLeft(views.get("labelconnectborder").vw.getLeft());
views.get("labelconnectsender").vw.setTop(views.get("labelconnectborder").vw.getTop());
// The status label is moved under the connect box only now, because its left and width come from
// that box.
views.get("labelstatusfix").vw.setLeft(views.get("labelconnectborder").vw.getLeft());
views.get("labelstatusfix").vw.setWidth(views.get("labelconnectborder").vw.getWidth());

views.get("labelimagestandby").vw.setWidth((int)Double.parseDouble(isize));
views.get("labelimagestandby").vw.setHeight((int)Double.parseDouble(isize));
views.get("labelimagestandby").vw.setTop(views.get("labelconnectborder").vw.getTop());
// With the example numbers this is 61.125-15, giving left 46.
views.get("labelimagestandby").vw.setLeft((int)(Double.parseDouble(ih)*1.5-views.get("labelimagestandby").vw.getWidth()*0.5));
views.get("imagestandby").vw.setHeight((int)(Double.parseDouble(isize)*0.8));
views.get("imagestandby").vw.setWidth((int)(Double.parseDouble(isize)*0.8));
// imagestandby is 80% of isize ((int)24.45=24) and is centred inside labelimagestandby, giving
// left 46+15-12=49.
views.get("imagestandby").vw.setTop((int)(views.get("labelimagestandby").vw.getTop()+views.get("labelimagestandby").vw.getHeight()*0.5-views.get("imagestandby").vw.getHeight()*0.5));
views.get("imagestandby").vw.setLeft((int)(views.get("labelimagestandby").vw.getLeft()+views.get("labelimagestandby").vw.getWidth()*0.5-views.get("imagestandby").vw.getWidth()*0.5));
views.get("labelstandbyfix").vw.setLeft(views.get("labelimagestandby").vw.getLeft());
views.get("labelstandbyfix").vw.setTop(views.get("labelstatusfix").vw.getTop());
views.get("labelstandbyfix").vw.setWidth(views.get("labelimagestandby").vw.getWidth());
views.get("labelstandbyfix").vw.setHeight(views.get("labelstatusfix").vw.getHeight());

views.get("labelimagemute").vw.setWidth((int)Double.parseDouble(isize));
views.get("labelimagemute").vw.setHeight((int)Double.parseDouble(isize));
views.get("labelimagemute").vw.setTop(views.get("labelconnectborder").vw.getTop());
views.get("labelimagemute").vw.setLeft((int)(Double.parseDouble(ih)*2.5-views.get("labelimagemute").vw.getWidth()*0.5));
// imagemute copies imagestandby's height for both sides, so the two icons always match in size.
views.get("imagemute").vw.setWidth(views.get("imagestandby").vw.getHeight());
views.get("imagemute").vw.setHeight(views.get("imagestandby").vw.getHeight());
views.get("imagemute").vw.setTop((int)(views.get("labelimagemute").vw.getTop()+views.get("labelimagemute").vw.getHeight()*0.5-views.get("imagemute").vw.getHeight()*0.5));
views.get("imagemute").vw.setLeft((int)(views.get("labelimagemute").vw.getLeft()+views.get("labelimagemute").vw.getWidth()*0.5-views.get("imagemute").vw.getWidth()*0.5));
views.get("labelmuteallfix").vw.setLeft(views.get("labelimagemute").vw.getLeft());
views.get("labelmuteallfix").vw.setTop(views.get("labelstatusfix").vw.getTop());
views.get("labelmuteallfix").vw.setWidth(views.get("labelimagemute").vw.getWidth());
views.get("labelmuteallfix").vw.setHeight(views.get("labelstatusfix").vw.getHeight());

views.get("labelimageedit").vw.setWidth((int)Double.parseDouble(isize));
views.get("labelimageedit").vw.setHeight((int)Double.parseDouble(isize));
views.get("labelimageedit").vw.setTop(views.get("labelconnectborder").vw.getTop());
views.get("labelimageedit").vw.setLeft((int)(Double.parseDouble(ih)*3.5-views.get("labelimageedit").vw.getWidth()*0.5));
// Unlike the other two icons, imageedit takes the full isize, so it fills labelimageedit.
views.get("imageedit").vw.setWidth((int)Double.parseDouble(isize));
views.get("imageedit").vw.setHeight((int)Double.parseDouble(isize));
views.get("imageedit").vw.setTop((int)(views.get("labelimageedit").vw.getTop()+views.get("labelimageedit").vw.getHeight()*0.5-views.get("imageedit").vw.getHeight()*0.5));
views.get("imageedit").vw.setLeft((int)(views.get("labelimageedit").vw.getLeft()+views.get("labelimageedit").vw.getWidth()*0.5-views.get("imageedit").vw.getWidth()*0.5));
views.get("labeleditfix").vw.setLeft(views.get("labelimageedit").vw.getLeft());
views.get("labeleditfix").vw.setTop(views.get("labelstatusfix").vw.getTop());
views.get("labeleditfix").vw.setWidth(views.get("labelimageedit").vw.getWidth());
views.get("labeleditfix").vw.setHeight(views.get("labelstatusfix").vw.getHeight());

views.get("labelipborder").vw.setLeft(views.get("labelconnectborder").vw.getLeft());
// The address border spans from the connect box's left edge to the edit box's right edge. The edit
// box's left is (int)(142.625-15)=127, so the width is 127+30-5=152.
views.get("labelipborder").vw.setWidth(views.get("labelimageedit").vw.getLeft() + views.get("labelimageedit").vw.getWidth()-views.get("labelipborder").vw.getLeft());
views.get("labelipborder").vw.setHeight((int)(views.get("panel1").vw.getHeight()*0.25));
// It sits at the top of panel1, is 25% of panel1's height (32) and starts 4*scale (8) down.
// labelip, inside it, is 80% of its size and centred.
views.get("labelipborder").vw.setTop((int)(scale*4.0));
views.get("labelip").vw.setWidth((int)(views.get("labelipborder").vw.getWidth()*0.8));
views.get("labelip").vw.setHeight((int)(views.get("labelipborder").vw.getHeight()*0.8));
views.get("labelip").vw.setTop((int)(views.get("labelipborder").vw.getTop()+views.get("labelipborder").vw.getHeight()*0.5-views.get("labelip").vw.getHeight()*0.5));
views.get("labelip").vw.setLeft((int)(views.get("labelipborder").vw.getLeft()+views.get("labelipborder").vw.getWidth()*0.5-views.get("labelip").vw.getWidth()*0.5));
views.get("labelipsender").vw.setWidth(views.get("labelipborder").vw.getWidth());
views.get("labelipsender").vw.setLeft(views.get("labelipborder").vw.getLeft());
views.get("labelipsender").vw.setHeight(views.get("labelipborder").vw.getHeight());
views.get("labelipsender").vw.setTop(views.get("labelipborder").vw.getTop());

// The header row is laid out inside panel2's own coordinates, with top 0 and panel2's width as the
// right bound. The identify image is a square as high as panel2 (28).
views.get("imageidentify").vw.setLeft((int)(2.0*scale));
views.get("imageidentify").vw.setHeight((int)(Double.parseDouble(h2)));
views.get("imageidentify").vw.setTop(0);
views.get("imageidentify").vw.setWidth(views.get("imageidentify").vw.getHeight());

// labelname starts 6*scale after the image (4+28+12=44), is 4*scale shorter than the row (20) and
// is centred vertically (top 4).
views.get("labelname").vw.setLeft((int)(views.get("imageidentify").vw.getLeft()+views.get("imageidentify").vw.getWidth()+6.0*scale));
views.get("labelname").vw.setHeight((int)(Double.parseDouble(h2)-scale*4.0));
views.get("labelname").vw.setTop((int)(Double.parseDouble(h2)*0.5-views.get("labelname").vw.getHeight()*0.5));
views.get("labelname").vw.setWidth((int)(0.2*nw));

// The status label follows the name with a 2*scale gap: 44+200+4=248.
views.get("labelautosleepstatus").vw.setLeft((int)(views.get("labelname").vw.getLeft()+views.get("labelname").vw.getWidth()+scale*2.0));
views.get("labelautosleepstatus").vw.setHeight(views.get("labelname").vw.getHeight());
views.get("labelautosleepstatus").vw.setTop(views.get("labelname").vw.getTop());
views.get("labelautosleepstatus").vw.setWidth((int)(0.18*nw));

views.get("labelremove").vw.setHeight((int)(Double.parseDouble(h2) -scale*4.0));
// labelremove is 4*scale wider than it is high: 20+8=28.
views.get("labelremove").vw.setWidth((int)(views.get("labelremove").vw.getHeight()+scale*4.0));
// It is right-aligned 2*scale inside panel2: 992-28-4=960.
views.get("labelremove").vw.setLeft((int)(views.get("panel2").vw.getWidth()-views.get("labelremove").vw.getWidth()-scale*2.0));
views.get("labelremove").vw.setTop((int)(Double.parseDouble(h2)*0.5-views.get("labelremove").vw.getHeight()*0.5));
views.get("labelremovesender").vw.setHeight(views.get("labelremove").vw.getHeight());
views.get("labelremovesender").vw.setWidth(views.get("labelremove").vw.getWidth());
views.get("labelremovesender").vw.setLeft(views.get("labelremove").vw.getLeft());
views.get("labelremovesender").vw.setTop(views.get("labelremove").vw.getTop());

views.get("labelfwversion").vw.setWidth((int)(views.get("panel2").vw.getWidth()*0.1));
// From the right, the fw-version label sits 4*scale before labelremove (960-99-8=853), and
// labeluid butts directly against it (853-198=655).
views.get("labelfwversion").vw.setLeft((int)(views.get("labelremove").vw.getLeft()-views.get("labelfwversion").vw.getWidth()-scale*4.0));
views.get("labelfwversion").vw.setHeight(views.get("labelremove").vw.getHeight());
views.get("labelfwversion").vw.setTop((int)(Double.parseDouble(h2)*0.5-views.get("labelfwversion").vw.getHeight()*0.5));

views.get("labeluid").vw.setWidth((int)(views.get("panel2").vw.getWidth()*0.2));
views.get("labeluid").vw.setLeft(views.get("labelfwversion").vw.getLeft()-views.get("labeluid").vw.getWidth());
views.get("labeluid").vw.setHeight(views.get("labelfwversion").vw.getHeight());
views.get("labeluid").vw.setTop(views.get("labelfwversion").vw.getTop());

// panal3width is panel3's inner width after 8 gaps: 162-16=146.
String panal3width=BA.NumberToString(views.get("panel3").vw.getWidth()-Double.parseDouble(gap)*8.0);
//***************ampgain labels
views.get("labelmaxinput").vw.setWidth((int)(Double.parseDouble(panal3width)*0.5));
// labelmaxinput and labelampgain split panal3width in half (73 each) and sit side by side from
// left 8. They are 13% of panel3's height (21) and start at 82% of it (136).
views.get("labelampgain").vw.setWidth(views.get("labelmaxinput").vw.getWidth());
views.get("labelmaxinput").vw.setLeft((int)(Double.parseDouble(gap)*4.0));
views.get("labelampgain").vw.setLeft(views.get("labelmaxinput").vw.getLeft()+views.get("labelmaxinput").vw.getWidth());
views.get("labelmaxinput").vw.setHeight((int)(views.get("panel3").vw.getHeight()*0.13));
views.get("labelampgain").vw.setHeight(views.get("labelmaxinput").vw.getHeight());
views.get("labelmaxinput").vw.setTop((int)(views.get("panel3").vw.getHeight()*0.82));
views.get("labelampgain").vw.setTop(views.get("labelmaxinput").vw.getTop());

//**************** meter value labels
views.get("labelmeter1").vw.setWidth((int)(views.get("panel3").vw.getWidth()*0.14));
// Every meter, temperature and sdrv label copies labelmeter1's width, 14% of panel3
// ((int)22.68=22), so all four columns share one width.
views.get("labelmeter2").vw.setWidth(views.get("labelmeter1").vw.getWidth());
views.get("labelmeter3").vw.setWidth(views.get("labelmeter1").vw.getWidth());
views.get("labelmeter4").vw.setWidth(views.get("labelmeter1").vw.getWidth());
views.get("labelmeter5").vw.setWidth(views.get("labelmeter1").vw.getWidth());
views.get("labelmeter6").vw.setWidth(views.get("labelmeter1").vw.getWidth());
views.get("labelmeter7").vw.setWidth(views.get("labelmeter1").vw.getWidth());
views.get("labelmeter8").vw.setWidth(views.get("labelmeter1").vw.getWidth());

views.get("labelt1").vw.setWidth(views.get("labelmeter1").vw.getWidth());
views.get("labelt2").vw.setWidth(views.get("labelmeter1").vw.getWidth());
views.get("labelt3").vw.setWidth(views.get("labelmeter1").vw.getWidth());
views.get("labelt4").vw.setWidth(views.get("labelmeter1").vw.getWidth());
views.get("labelsdrv1").vw.setWidth(views.get("labelmeter1").vw.getWidth());
views.get("labelsdrv2").vw.setWidth(views.get("labelmeter1").vw.getWidth());
views.get("labelsdrv3").vw.setWidth(views.get("labelmeter1").vw.getWidth());
views.get("labelsdrv4").vw.setWidth(views.get("labelmeter1").vw.getWidth());

// The meter columns are laid out from right to left: labelmeter4 at 162-22-8=132, then 106, 80 and
// 54, with 2 gaps between columns.
views.get("labelmeter4").vw.setLeft((int)(views.get("panel3").vw.getWidth()-views.get("labelmeter4").vw.getWidth()-Double.parseDouble(gap)*4.0));
views.get("labelmeter3").vw.setLeft((int)(views.get("labelmeter4").vw.getLeft()-views.get("labelmeter3").vw.getWidth()-Double.parseDouble(gap)*2.0));
views.get("labelmeter2").vw.setLeft((int)(views.get("labelmeter3").vw.getLeft()-views.get("labelmeter2").vw.getWidth()-Double.parseDouble(gap)*2.0));
views.get("labelmeter1").vw.setLeft((int)(views.get("labelmeter2").vw.getLeft()-views.get("labelmeter1").vw.getWidth()-Double.parseDouble(gap)*2.0));

// labelmeter5 to labelmeter8 form a second row in the same four columns as labelmeter1 to
// labelmeter4.
views.get("labelmeter8").vw.setLeft(views.get("labelmeter4").vw.getLeft());
views.get("labelmeter7").vw.setLeft(views.get("labelmeter3").vw.getLeft());
views.get("labelmeter6").vw.setLeft(views.get("labelmeter2").vw.getLeft());
views.get("labelmeter5").vw.setLeft(views.get("labelmeter1").vw.getLeft());

// labelt and labelsdrv reuse the same four column lefts, which gives a 4-column by 4-row grid.
views.get("labelt4").vw.setLeft(views.get("labelmeter4").vw.getLeft());
views.get("labelt3").vw.setLeft(views.get("labelmeter3").vw.getLeft());
views.get("labelt2").vw.setLeft(views.get("labelmeter2").vw.getLeft());
views.get("labelt1").vw.setLeft(views.get("labelmeter1").vw.getLeft());

views.get("labelsdrv4").vw.setLeft(views.get("labelmeter4").vw.getLeft());
views.get("labelsdrv3").vw.setLeft(views.get("labelmeter3").vw.getLeft());
views.get("labelsdrv2").vw.setLeft(views.get("labelmeter2").vw.getLeft());
views.get("labelsdrv1").vw.setLeft(views.get("labelmeter1").vw.getLeft());

// All sixteen grid cells are 12% of panel3's height: (int)19.92=19.
views.get("labelmeter1").vw.setHeight((int)(views.get("panel3").vw.getHeight()*0.12));
views.get("labelmeter2").vw.setHeight(views.get("labelmeter1").vw.getHeight());
views.get("labelmeter3").vw.setHeight(views.get("labelmeter1").vw.getHeight());
views.get("labelmeter4").vw.setHeight(views.get("labelmeter1").vw.getHeight());
views.get("labelmeter5").vw.setHeight(views.get("labelmeter1").vw.getHeight());
views.get("labelmeter6").vw.setHeight(views.get("labelmeter1").vw.getHeight());
views.get("labelmeter7").vw.setHeight(views.get("labelmeter1").vw.getHeight());
views.get("labelmeter8").vw.setHeight(views.get("labelmeter1").vw.getHeight());

views.get("labelt1").vw.setHeight(views.get("labelmeter1").vw.getHeight());
views.get("labelt2").vw.setHeight(views.get("labelmeter1").vw.getHeight());
views.get("labelt3").vw.setHeight(views.get("labelmeter1").vw.getHeight());
views.get("labelt4").vw.setHeight(views.get("labelmeter1").vw.getHeight());
views.get("labelsdrv1").vw.setHeight(views.get("labelmeter1").vw.getHeight());
views.get("labelsdrv2").vw.setHeight(views.get("labelmeter1").vw.getHeight());
views.get("labelsdrv3").vw.setHeight(views.get("labelmeter1").vw.getHeight());
views.get("labelsdrv4").vw.setHeight(views.get("labelmeter1").vw.getHeight());

// The first row starts 8 gaps (8) from panel3's top. Later rows follow at 4*gaps spacing.
views.get("labelmeter1").vw.setTop((int)(Double.parseDouble(gaps)*8.0));
views.get("labelmeter2").vw.setTop(views.get("labelmeter1").vw.getTop());
views.get("labelmeter3").vw.setTop(views.get("labelmeter1").vw.getTop());
views.get("labelmeter4").vw.setTop(views.get("labelmeter1").vw.getTop());
// Row tops are 8, 31, 54 and 77. The last row ends at 96, above the gain labels at 136 in the
// example.
views.get("labelmeter5").vw.setTop((int)(views.get("labelmeter1").vw.getTop()+views.get("labelmeter1").vw.getHeight()+Double.parseDouble(gaps)*4.0));
views.get("labelmeter6").vw.setTop(views.get("labelmeter5").vw.getTop());
views.get("labelmeter7").vw.setTop(views.get("labelmeter5").vw.getTop());
views.get("labelmeter8").vw.setTop(views.get("labelmeter5").vw.getTop());

views.get("labelt1").vw.setTop((int)(views.get("labelmeter5").vw.getTop()+views.get("labelmeter5").vw.getHeight()+Double.parseDouble(gaps)*4.0));
views.get("labelt2").vw.setTop(views.get("labelt1").vw.getTop());
views.get("labelt3").vw.setTop(views.get("labelt1").vw.getTop());
views.get("labelt4").vw.setTop(views.get("labelt1").vw.getTop());

views.get("labelsdrv1").vw.setTop((int)(views.get("labelt1").vw.getTop()+views.get("labelt1").vw.getHeight()+Double.parseDouble(gaps)*4.0));
views.get("labelsdrv2").vw.setTop(views.get("labelsdrv1").vw.getTop());
views.get("labelsdrv3").vw.setTop(views.get("labelsdrv1").vw.getTop());
views.get("labelsdrv4").vw.setTop(views.get("labelsdrv1").vw.getTop());

// The row titles share the left margin of 4 gaps (8).
views.get("labeltitlemeterinp").vw.setLeft((int)(Double.parseDouble(gap)*4.0));
views.get("labeltitlemeterout").vw.setLeft(views.get("labeltitlemeterinp").vw.getLeft());
views.get("labeltitletemp").vw.setLeft(views.get("labeltitlemeterinp").vw.getLeft());
views.get("labeltitlesdrv").vw.setLeft(views.get("labeltitlemeterinp").vw.getLeft());

// Each title fills the space up to the first column: 54-8=46.
views.get("labeltitlemeterinp").vw.setWidth(views.get("labelmeter1").vw.getLeft()-views.get("labeltitlemeterinp").vw.getLeft());
views.get("labeltitlemeterout").vw.setWidth(views.get("labeltitlemeterinp").vw.getWidth());
views.get("labeltitletemp").vw.setWidth(views.get("labeltitlemeterinp").vw.getWidth());
views.get("labeltitlesdrv").vw.setWidth(views.get("labeltitlemeterinp").vw.getWidth());

// Titles take the status row's height (10), so they depend on labelstatusfix being sized first.
views.get("labeltitlemeterinp").vw.setHeight(views.get("labelstatusfix").vw.getHeight());
views.get("labeltitlemeterout").vw.setHeight(views.get("labeltitlemeterinp").vw.getHeight());
views.get("labeltitletemp").vw.setHeight(views.get("labeltitlemeterinp").vw.getHeight());
views.get("labeltitlesdrv").vw.setHeight(views.get("labeltitlemeterinp").vw.getHeight());

// Each title is centred on its row: 8+9.5-5=12.5, which truncates to 12 for the input row.
views.get("labeltitlemeterinp").vw.setTop((int)(views.get("labelmeter1").vw.getTop()+views.get("labelmeter1").vw.getHeight()*0.5-views.get("labeltitlemeterinp").vw.getHeight()*0.5));
views.get("labeltitlemeterout").vw.setTop((int)(views.get("labelmeter5").vw.getTop()+views.get("labelmeter5").vw.getHeight()*0.5-views.get("labeltitlemeterout").vw.getHeight()*0.5));
views.get("labeltitletemp").vw.setTop((int)(views.get("labelt1").vw.getTop()+views.get("labelt1").vw.getHeight()*0.5-views.get("labeltitletemp").vw.getHeight()*0.5));
views.get("labeltitlesdrv").vw.setTop((int)(views.get("labelsdrv1").vw.getTop()+views.get("labelsdrv1").vw.getHeight()*0.5-views.get("labeltitlesdrv").vw.getHeight()*0.5));

}
}
}
