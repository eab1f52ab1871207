/*
 * Draws a frequency-response plot on three stacked panels: a black grid with a logarithmic
 * frequency axis from 20 Hz to 20 kHz and a linear dB axis, plus curves drawn as paths on a chosen
 * layer. _initialize runs first and resets all fields through class_globals. DesignerCreateView
 * then builds the panels, fills the bin-to-frequency table _fdtfreq and draws the grid once.
 * Later, _drawcurve copies a magnitude array and draws it using the scale factors _kx, _ky and
 * _centery that _drawgrid last computed. The four convert methods use those same factors, so they
 * give zero or infinite results until the grid has been drawn.
 */
package com.Zalrivia.Maximum;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.lang.reflect.Method;
import java.util.HashMap;

public class clsplot extends B4AClass.ImplB4AClass implements BA.SubDelegator{
/**
 * Static, so the sub lookup table is loaded once per class and shared by every instance.
 */
private static HashMap<String, Method> htSubs;
private void innerInitialize(BA _ba) throws Exception {
// The BA object is created only on the first call, so repeated initialization keeps the same one.
if (ba == null) {
ba = new BA(_ba, this, htSubs, "com.Zalrivia.Maximum.clsplot");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
// Both branches run _class_globals: shell mode calls it by reflection, and otherwise it is raised
// as an event.
if (BA.isShellModeRuntimeCheck(ba))
this.getClass().getMethod("_class_globals", com.Zalrivia.Maximum.clsplot.class).invoke(this, new Object[] {null});
else
ba.raiseEvent2(null, true, "class_globals", false);
}
/**
 * Point record whose Initialize sets the flag and zeroes both coordinates; toString prints the
 * fields through BA.TypeToString.
 */
public static class _puntixy {
public boolean IsInitialized;
public double x;
public double y;
public void Initialize() {
IsInitialized = true;
x = 0;
y = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public Common __c = null;
public String _meventname = "";
public Object _mcallback = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _mbase = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public Object _tag = null;
/**
 * Index 0 holds the grid, and indexes 1 and 2 are free for curves; each canvas draws onto the
 * panel with the same index.
 */
public anywheresoftware.b4a.objects.PanelWrapper[] _pnllayer = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper[] _cvslayer = null;
/**
 * Frequencies in Hz where vertical grid lines go: 28 entries from 20 to 20000.
 */
public int[] _strfreqtab = null;
/**
 * Pixels per decade of frequency and pixels per dB, both set by _drawgrid.
 */
public double _kx = 0;
public double _ky = 0;
public double _centery = 0;
public double _maxdb = 0;
public double _mindb = 0;
/**
 * Parallel arrays: _fdtmagn[i] is the dB value plotted at frequency _fdtfreq[i].
 */
public double[] _fdtmagn = null;
public double[] _fdtfreq = null;
/**
 * When false, _drawgrid returns at once and the previous grid and scale factors stay in effect.
 */
public boolean _isredrawgrid = false;
public int _plotwidth = 0;
public int _plotheight = 0;
public b4a.example.dateutils _dateutils = null;
public com.Zalrivia.Maximum.main _main = null;
public com.Zalrivia.Maximum.activitysplash _activitysplash = null;
public com.Zalrivia.Maximum.graph _graph = null;
public com.Zalrivia.Maximum.mda _mda = null;
public com.Zalrivia.Maximum.starter _starter = null;
public com.Zalrivia.Maximum.b4xpages _b4xpages = null;
public com.Zalrivia.Maximum.b4xcollections _b4xcollections = null;
public com.Zalrivia.Maximum.xuiviewsutils _xuiviewsutils = null;
/**
 * Returns every field to its start value, including fresh wrappers in all three layer slots and
 * empty data arrays.
 */
public String  _class_globals() throws Exception{
_meventname = "";
_mcallback = new Object();
_mbase = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_tag = new Object();
_pnllayer = new anywheresoftware.b4a.objects.PanelWrapper[(int) (3)];
{
int count = _pnllayer.length;
for (int i = 0;i < count;i++) {
_pnllayer[i] = new anywheresoftware.b4a.objects.PanelWrapper();
}
}
_cvslayer = new anywheresoftware.b4a.objects.drawable.CanvasWrapper[(int) (3)];
{
int count = _cvslayer.length;
for (int i = 0;i < count;i++) {
_cvslayer[i] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
}
}
_strfreqtab = new int[]{(int) (20),(int) (30),(int) (40),(int) (50),(int) (60),(int) (70),(int) (80),(int) (90),(int) (100),(int) (200),(int) (300),(int) (400),(int) (500),(int) (600),(int) (700),(int) (800),(int) (900),(int) (1000),(int) (2000),(int) (3000),(int) (4000),(int) (5000),(int) (6000),(int) (7000),(int) (8000),(int) (9000),(int) (10000),(int) (20000)};
_kx = 0;
_ky = 0;
_centery = 0;
_maxdb = 0;
_mindb = 0;
_fdtmagn = new double[(int) (0)];
_fdtfreq = new double[(int) (0)];
_isredrawgrid = false;
_plotwidth = 0;
_plotheight = 0;
return "";
}
/**
 * The work runs as a resumable sub because it sleeps before loading the layout.
 */
public void _designercreateview(Object _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
new ResumableSub_DesignerCreateView(this,_base,_lbl,_props).resume(ba, null);
}
/**
 * Re-binds the layer's canvas to its panel and then fills the panel's full rectangle.
 */
public String  _clearplot(int _ilayer) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r = null;
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_r.Initialize((int) (0),(int) (0),_pnllayer[_ilayer].getWidth(),_pnllayer[_ilayer].getHeight());
_cvslayer[_ilayer].Initialize(_pnllayer[_ilayer].getObject());
// a transparent fill erases the whole layer
_cvslayer[_ilayer].DrawRect((android.graphics.Rect)(_r.getObject()),anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
return "";
}
/**
 * With a height of 600 and the 60 dB range, _ky is 10 and _centery is 300, so +30 dB maps to y 0
 * and -30 dB to y 600.
 */
public double _convertdbtoy(double _indb) throws Exception{
return _centery-_ky*_indb;
}
/**
 * Same as _kx*(log10(hz) - log10(20)), so 20 Hz lands at x 0; with _kx 300, 1000 Hz maps to about
 * 510.
 */
public double _converthztox(double _inhz) throws Exception{
return _kx*anywheresoftware.b4a.keywords.Common.Logarithm(_inhz*0.05,10);
}
/**
 * Inverse of _converthztox: x 0 gives 20 Hz, and x = 3*_kx gives 20000 Hz.
 */
public double _convertxtohz(double _inx) throws Exception{
return anywheresoftware.b4a.keywords.Common.Power(10,_inx/(double)_kx)*20;
}
/**
 * Inverse of _convertdbtoy; it divides by _ky, which is zero until the grid is drawn.
 */
public double _convertytodb(double _iny) throws Exception{
return (_centery-_iny)/(double)_ky;
}
/**
 * _datafdt needs at least as many entries as _fdtfreq, since every index of _fdtfreq is copied
 * from it.
 */
public String  _drawcurve(boolean _redrawgrid,int _layer,double[] _datafdt) throws Exception{
int _i = 0;
_plotwidth = _pnllayer[(int) (0)].getWidth();
_plotheight = _pnllayer[(int) (0)].getHeight();
_fdtmagn = new double[_fdtfreq.length];
{
final int step = 1;
final int limit = (int) (_fdtfreq.length-1);
_i = (int) (0) ;
for (;(step > 0 && _i <= limit) || (step < 0 && _i >= limit) ;_i = ((int)(0 + _i + step))  ) {
_fdtmagn[_i] = _datafdt[_i];
 }
}
// The grid is redrawn only when _redrawgrid is true. Otherwise the earlier grid and scale factors
// stay.
_isredrawgrid = _redrawgrid;
_drawgrid();
_drawplot(_layer);
return "";
}
public String  _drawgrid() throws Exception{
int _i = 0;
int _j = 0;
double _xpos = 0;
if (anywheresoftware.b4a.keywords.Common.Not(_isredrawgrid)) { 
return "";}
_cvslayer[(int) (0)].DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// The whole height spans _maxdb-_mindb; 600 pixels over 60 dB gives 10 pixels per dB, with 0 dB at
// mid-height.
_ky = _plotheight/(double)(_maxdb-_mindb);
_centery = _plotheight/(double)2;
_i = 0;
// horizontal dB lines
{
final int step = 1;
final int limit = (int) (12);
_i = (int) (0) ;
// Thirteen lines at twelfths of the height, so with a 60 dB range each band is 5 dB.
for (;(step > 0 && _i <= limit) || (step < 0 && _i >= limit) ;_i = ((int)(0 + _i + step))  ) {
_cvslayer[(int) (0)].DrawLine((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))),(float) (_plotheight/(double)12*_i),(float) (_plotwidth),(float) (_plotheight/(double)12*_i),anywheresoftware.b4a.keywords.Common.Colors.Gray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
 }
}
// logarithmic frequency axis from 20 Hz to 20 kHz
_kx = _plotwidth/(double)(anywheresoftware.b4a.keywords.Common.Logarithm(20000,10)-anywheresoftware.b4a.keywords.Common.Logarithm(20,10));
_j = 0;
{
final int step = 1;
final int limit = (int) (_strfreqtab.length-1);
_j = (int) (0) ;
for (;(step > 0 && _j <= limit) || (step < 0 && _j >= limit) ;_j = ((int)(0 + _j + step))  ) {
// Offset from 20 Hz in decades; with a width of 900, _kx is 300, so 100 Hz sits at about 210 and
// 20000 Hz at 900.
_xpos = _kx*(anywheresoftware.b4a.keywords.Common.Logarithm(_strfreqtab[_j],10)-anywheresoftware.b4a.keywords.Common.Logarithm(_strfreqtab[(int) (0)],10));
_cvslayer[(int) (0)].DrawLine((float) (_xpos),(float) (0),(float) (_xpos),(float) (_plotheight),anywheresoftware.b4a.keywords.Common.Colors.Gray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
 }
}
// Cleared so the next _drawcurve(false, ...) keeps this grid.
_isredrawgrid = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public String  _drawplot(int _ilayer) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.PathWrapper _path = null;
int _i = 0;
int _cntpoints = 0;
double _xpos = 0;
double _ypos = 0;
_cvslayer[_ilayer].Initialize(_pnllayer[_ilayer].getObject());
_path = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.PathWrapper();
_i = 0;
// Starts at -1 so the first in-range bin becomes 0 and starts the path; later bins extend it.
_cntpoints = (int) (-1);
{
final int step = 1;
final int limit = (int) (_fdtfreq.length-1);
_i = (int) (0) ;
// With the table built in DesignerCreateView, bins 0 to 19 fall below 20 Hz and bins from 7134 on
// exceed 20000 Hz, so bins 20 to 7133 are drawn.
for (;(step > 0 && _i <= limit) || (step < 0 && _i >= limit) ;_i = ((int)(0 + _i + step))  ) {
// only frequencies between 20 Hz and 20 kHz are plotted
if (_fdtfreq[_i]<20 || _fdtfreq[_i]>20000) { 
continue;
 }
_cntpoints = _cntpoints+1;
// Same mapping as _converthztox and _convertdbtoy, written inline.
_xpos = _kx*anywheresoftware.b4a.keywords.Common.Logarithm(_fdtfreq[_i]*0.05,10);
_ypos = _centery-((_ky*_fdtmagn[_i]));
if ((_cntpoints==0)) { 
_path.Initialize((float) (_xpos),(float) (_ypos));}
else {
_path.LineTo((float) (_xpos),(float) (_ypos));}
 }
}
// Layer 1 is stroked in orange at 1 dip; any other layer is stroked in red at 2 dip, as an
// unfilled path.
_cvslayer[_ilayer].DrawPath((android.graphics.Path)(_path.getObject()),(int) (BA.ObjectToNumber((_ilayer==1?anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (140),(int) (0)):anywheresoftware.b4a.keywords.Common.Colors.Red))),anywheresoftware.b4a.keywords.Common.False,(float) (BA.ObjectToNumber((_ilayer==1?anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)):anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))))));
return "";
}
/**
 * Must run before DesignerCreateView, because innerInitialize creates ba and resets the fields.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
_meventname = _eventname;
_mcallback = _callback;
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * Holds the view-creation steps and their loop counters as fields, so they survive the pause at
 * Sleep.
 */
public static class ResumableSub_DesignerCreateView extends BA.ResumableSub {
public ResumableSub_DesignerCreateView(com.Zalrivia.Maximum.clsplot parent,Object _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) {
this.parent = parent;
this._base = _base;
this._lbl = _lbl;
this._props = _props;
}
com.Zalrivia.Maximum.clsplot parent;
Object _base;
anywheresoftware.b4a.objects.LabelWrapper _lbl;
anywheresoftware.b4a.objects.collections.Map _props;
int _i = 0;
int _lenmeasure = 0;
int _k = 0;
int stepPanels;
int limitPanels;
int stepLinear;
int limitLinear;
int stepSpread;
int limitSpread;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state before acting; state -1 ends the sub.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
// The base view's previous tag is kept in _tag before the tag is replaced with this object.
parent._mbase = (anywheresoftware.b4a.objects.B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _base);
parent._tag = parent._mbase.getTag();
parent._mbase.setTag((Object)(parent));
// Sleep returns at once and later resumes the sub at state 39, which loads the layout.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (0));
this.state = 39;
return;
case 39:
this.state = 1;
parent._mbase.LoadLayout("PlotLayout",ba);
break;

case 1:
this.state = 4;
stepPanels = 1;
limitPanels = (int) (2);
_i = (int) (0) ;
this.state = 40;
break;

case 40:
this.state = 4;
// Runs the panel loop for indexes 0 to 2; when it ends, the state stays 4.
if ((stepPanels > 0 && _i <= limitPanels) || (stepPanels < 0 && _i >= limitPanels)) this.state = 3;
break;

case 41:
this.state = 40;
_i = ((int)(0 + _i + stepPanels)) ;
break;

case 3:
this.state = 41;
// Each panel gets the event prefix pnlLayer0, pnlLayer1 or pnlLayer2.
parent._pnllayer[_i].Initialize(ba,"pnlLayer"+BA.NumberToString(_i));
// Every layer covers the whole base view at the top-left corner, so the layers stack exactly.
parent._mbase.AddView((android.view.View)(parent._pnllayer[_i].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),ba),parent._mbase.getWidth(),parent._mbase.getHeight());
parent._cvslayer[_i].Initialize(parent._pnllayer[_i].getObject());
// the tag identifies the layer
parent._pnllayer[_i].setTag((Object)(_i));
break;

case 4:
this.state = 5;
// A symmetric range of ±30 dB, which puts 0 dB at mid-height.
parent._maxdb = 30.0;
parent._mindb = -30.0;
_lenmeasure = (int) (16384);
// 16384 / 2 gives 8192 bins, indexed 0 to 8191.
parent._fdtfreq = new double[(int) (_lenmeasure/(double)2)];
_k = 0;
break;

case 5:
this.state = 8;
stepLinear = 1;
limitLinear = (int) (700);
_k = (int) (0) ;
this.state = 42;
break;

case 42:
this.state = 8;
if ((stepLinear > 0 && _k <= limitLinear) || (stepLinear < 0 && _k >= limitLinear)) this.state = 7;
break;

case 43:
this.state = 42;
_k = ((int)(0 + _k + stepLinear)) ;
break;

case 7:
this.state = 16;
// the first 701 bins map one to one
parent._fdtfreq[_k] = _k;
break;

case 16:
this.state = 43;
break;

case 8:
this.state = 11;
stepSpread = 1;
// The last bin is 8191, which maps to 700 + 3 * 7491 = 23173 Hz; bin 701 maps to 703.
limitSpread = (int) (_lenmeasure/(double)2-1);
_k = (int) (701) ;
this.state = 44;
break;

case 44:
this.state = 11;
if ((stepSpread > 0 && _k <= limitSpread) || (stepSpread < 0 && _k >= limitSpread)) this.state = 10;
break;

case 45:
this.state = 44;
_k = ((int)(0 + _k + stepSpread)) ;
break;

case 10:
this.state = 18;
// bins above 700 are spread with a step of 3
parent._fdtfreq[_k] = 700+3*(_k-700);
break;

case 18:
this.state = 45;
break;

case 11:
this.state = -1;
parent._isredrawgrid = anywheresoftware.b4a.keywords.Common.True;
// Read after the panels were added at the base's size, so the grid matches the view.
parent._plotwidth = parent._pnllayer[(int) (0)].getWidth();
parent._plotheight = parent._pnllayer[(int) (0)].getHeight();
parent._isredrawgrid = anywheresoftware.b4a.keywords.Common.True;
// Draws the grid on layer 0 with the flag just set, which also fixes _kx, _ky and _centery.
parent._drawgrid();
break;

            }
        }
    }
}
}
