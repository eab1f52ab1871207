package com.Zalrivia.Maximum;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import flm.b4a.gesturedetector.GestureDetectorForB4A;

import java.lang.reflect.Method;
import java.util.HashMap;

public class pageeditdevice extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * This is shared by all instances, filled on the first innerInitialize, and never reset here.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c;
	
/**
 * Initialize fills all five slots with fresh seedbutton objects so no element is null. Five equals
 * the count of the _btnampgain0 to _btnampgain2 and _btnmaxinput0 to _btnmaxinput1 fields.
 */
public static class _labelampgain{
		public boolean IsInitialized;
public seedbutton[] lbl;
public void Initialize() {
IsInitialized=true;
lbl = new seedbutton[(int) (5)];
{
int d0 = lbl.length;
for (int i0 = 0;i0 < d0;i0++) {
lbl[i0] = new seedbutton();
}
}
;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * There are sixteen slots, the same count as the _labelx0 to _labelx15 fields. Each starts as a
 * new B4XViewWrapper that wraps no view yet.
 */
public static class _labelxtype{
		public boolean IsInitialized;
public B4XViewWrapper[] lbl;
public void Initialize() {
IsInitialized=true;
lbl = new B4XViewWrapper[(int) (16)];
{
int d0 = lbl.length;
for (int i0 = 0;i0 < d0;i0++) {
lbl[i0] = new B4XViewWrapper();
}
}
;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * There are seven slots, the same count as the _labely0 to _labely6 fields.
 */
public static class _labelytype{
		public boolean IsInitialized;
public B4XViewWrapper[] lbl;
public void Initialize() {
IsInitialized=true;
lbl = new B4XViewWrapper[(int) (7)];
{
int d0 = lbl.length;
for (int i0 = 0;i0 < d0;i0++) {
lbl[i0] = new B4XViewWrapper();
}
}
;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * There are twelve slots, the same count as the _labeleqfilter1 to _labeleqfilter12 fields.
 */
public static class _filtereqtype{
		public boolean IsInitialized;
public seedbutton[] Btn;
public void Initialize() {
IsInitialized=true;
Btn = new seedbutton[(int) (12)];
{
int d0 = Btn.length;
for (int i0 = 0;i0 < d0;i0++) {
Btn[i0] = new seedbutton();
}
}
;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * There are four slots, the same count as the _labeleqchbtn1 to _labeleqchbtn4 fields.
 */
public static class _chneqtype{
		public boolean IsInitialized;
public seedbutton[] Btn;
public void Initialize() {
IsInitialized=true;
Btn = new seedbutton[(int) (4)];
{
int d0 = Btn.length;
for (int i0 = 0;i0 < d0;i0++) {
Btn[i0] = new seedbutton();
}
}
;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * There are four slots, the same count as the _labeldynch1 to _labeldynch4 fields.
 */
public static class _chndlftype{
		public boolean IsInitialized;
public seedbutton[] Btn;
public void Initialize() {
IsInitialized=true;
Btn = new seedbutton[(int) (4)];
{
int d0 = Btn.length;
for (int i0 = 0;i0 < d0;i0++) {
Btn[i0] = new seedbutton();
}
}
;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * There are two slots, the same count as the _faderdlf1 and _faderdlf2 fields.
 */
public static class _dlftype{
		public boolean IsInitialized;
public dynamicloudness[] G;
public void Initialize() {
IsInitialized=true;
G = new dynamicloudness[(int) (2)];
{
int d0 = G.length;
for (int i0 = 0;i0 < d0;i0++) {
G[i0] = new dynamicloudness();
}
}
;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * There are three slots, the same count as the _faderng1 to _faderng3 fields.
 */
public static class _gatetype{
		public boolean IsInitialized;
public noisegate[] G;
public void Initialize() {
IsInitialized=true;
G = new noisegate[(int) (3)];
{
int d0 = G.length;
for (int i0 = 0;i0 < d0;i0++) {
G[i0] = new noisegate();
}
}
;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * There are eight slots, the same count as the _outrouting1 to _outrouting8 fields.
 */
public static class _outrouttype{
		public boolean IsInitialized;
public routingcheckbox[] r;
public void Initialize() {
IsInitialized=true;
r = new routingcheckbox[(int) (8)];
{
int d0 = r.length;
for (int i0 = 0;i0 < d0;i0++) {
r[i0] = new routingcheckbox();
}
}
;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * There are four slots, the same count as the _labelinprout1 to _labelinprout4 fields.
 */
public static class _inprouttype{
		public boolean IsInitialized;
public seedlabeldouble[] R;
public void Initialize() {
IsInitialized=true;
R = new seedlabeldouble[(int) (4)];
{
int d0 = R.length;
for (int i0 = 0;i0 < d0;i0++) {
R[i0] = new seedlabeldouble();
}
}
;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * There are four slots, the same count as the _btnmute1 to _btnmute4 fields.
 */
public static class _mutestype{
		public boolean IsInitialized;
public seedbutton[] M;
public void Initialize() {
IsInitialized=true;
M = new seedbutton[(int) (4)];
{
int d0 = M.length;
for (int i0 = 0;i0 < d0;i0++) {
M[i0] = new seedbutton();
}
}
;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * There are four slots, the same count as the _inpgain1 to _inpgain4 fields.
 */
public static class _gainstype{
		public boolean IsInitialized;
public inpgain[] G;
public void Initialize() {
IsInitialized=true;
G = new inpgain[(int) (4)];
{
int d0 = G.length;
for (int i0 = 0;i0 < d0;i0++) {
G[i0] = new inpgain();
}
}
;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public B4XViewWrapper _root;
public seedbutton _btnstandby;
public b4xdialog _dialog;
public b4xinputtemplate _inputtemplate;
public B4XViewWrapper.XUI _xui;
public Timer _mytimer;
public int _idpages;
public b4xmainpage _mpage;
public int _scaleinput;
public int _scaleoutput;
public int[] _mutes;
public int[] _gains;
public int[] _gainsgrp;
public int _linkmode;
public int[] _linkinp;
public clscalcolafilters _calcfdt;
public String[] _stroutunit;
public String[] _strsource;
public String[] _strinprout;
public String[] _strinpch;
public String[] _strpeqmenuiten;
public float[] _strqbell;
public String[] _strspeakerdrive;
public String[] _strbtnpage;
public B4XViewWrapper _panelpage1;
public B4XViewWrapper _panelpage2;
public B4XViewWrapper _panelpage3;
public B4XViewWrapper _panelpage4;
public B4XViewWrapper _panelpage5;
public B4XViewWrapper _panelpage6;
public linkinout _linkinput;
public seedbutton _btnlinkmode;
public vumeter _vumeter1;
public vumeter _vumeter2;
public vumeter _vumeter3;
public vumeter _vumeter4;
public vumeter _vumeter5;
public vumeter _vumeter6;
public vumeter _vumeter7;
public vumeter _vumeter8;
public seedlabeldouble _labelsourceab;
public seedlabeldouble _labelsourcecd;
public seedlabeldouble _labelina;
public seedlabeldouble _labelinb;
public seedlabeldouble _labelinc;
public seedlabeldouble _labelind;
public inpgain _inpgain1;
public inpgain _inpgain2;
public inpgain _inpgain3;
public inpgain _inpgain4;
public _gainstype _fadergain;
public seedbutton _btnmute1;
public seedbutton _btnmute2;
public seedbutton _btnmute3;
public seedbutton _btnmute4;
public _mutestype _btnmutes;
public seedbutton _btnmastermute;
public seedlabeldouble _labelinprout1;
public seedlabeldouble _labelinprout2;
public seedlabeldouble _labelinprout3;
public seedlabeldouble _labelinprout4;
public _inprouttype _inprout;
public seedlabeldouble _labelch1;
public seedlabeldouble _labelch2;
public seedlabeldouble _labelch3;
public seedlabeldouble _labelch4;
public seedlabeldouble _labelcha;
public seedlabeldouble _labelchb;
public seedlabeldouble _labelchc;
public seedlabeldouble _labelchd;
public seedlabeldouble _labelout1;
public seedlabeldouble _labelout2;
public seedlabeldouble _labelout3;
public seedlabeldouble _labelout4;
public PanelWrapper _panelschema;
public CanvasWrapper _csv;
public routingcheckbox _outrouting1;
public routingcheckbox _outrouting2;
public routingcheckbox _outrouting3;
public routingcheckbox _outrouting4;
public routingcheckbox _outrouting5;
public routingcheckbox _outrouting6;
public routingcheckbox _outrouting7;
public routingcheckbox _outrouting8;
public _outrouttype _outrout;
public noisegate _faderng1;
public noisegate _faderng2;
public noisegate _faderng3;
public seedbutton _btnngenable;
public _gatetype _fadergate;
public dynamicloudness _faderdlf1;
public dynamicloudness _faderdlf2;
public _dlftype _faderdynl;
public int _dlfchnselect;
public seedbutton _btndlfenable;
public seedbutton _btnrel0;
public seedbutton _btnrel1;
public seedbutton _btnrel2;
public seedbutton _labeldynch1;
public seedbutton _labeldynch2;
public seedbutton _labeldynch3;
public seedbutton _labeldynch4;
public _chndlftype _btnchndynl;
public int _eqchnselect;
public int _eqfilterselect;
public fadernew _peqfader1;
public seedbutton _labelbypasseq;
public seedbutton _labelflateq;
public seedbutton _labeleqchbtn1;
public seedbutton _labeleqchbtn2;
public seedbutton _labeleqchbtn3;
public seedbutton _labeleqchbtn4;
public _chneqtype _btnchneq;
public seedbutton _labeleqfilter1;
public seedbutton _labeleqfilter10;
public seedbutton _labeleqfilter11;
public seedbutton _labeleqfilter12;
public seedbutton _labeleqfilter2;
public seedbutton _labeleqfilter3;
public seedbutton _labeleqfilter4;
public seedbutton _labeleqfilter5;
public seedbutton _labeleqfilter6;
public seedbutton _labeleqfilter7;
public seedbutton _labeleqfilter8;
public seedbutton _labeleqfilter9;
public _filtereqtype _btnpeq;
public List _filelistpeq;
public seedlabel _labelfiltertitle;
public seedbutton _labelfilterbyp;
public seedbutton _labelfiltertype;
public seedincrdecr _uclabelfg;
public seedincrdecr _uclabelff;
public seedincrdecr _uclabelfq;
public clsplot _clsplot1;
public B4XViewWrapper _labelaxisytitle;
public B4XViewWrapper _labely0;
public B4XViewWrapper _labely1;
public B4XViewWrapper _labely2;
public B4XViewWrapper _labely3;
public B4XViewWrapper _labely4;
public B4XViewWrapper _labely5;
public B4XViewWrapper _labely6;
public _labelytype _labely;
public B4XViewWrapper _labelaxisxtitle;
public B4XViewWrapper _labelx0;
public B4XViewWrapper _labelx1;
public B4XViewWrapper _labelx10;
public B4XViewWrapper _labelx11;
public B4XViewWrapper _labelx12;
public B4XViewWrapper _labelx13;
public B4XViewWrapper _labelx14;
public B4XViewWrapper _labelx15;
public B4XViewWrapper _labelx2;
public B4XViewWrapper _labelx3;
public B4XViewWrapper _labelx4;
public B4XViewWrapper _labelx5;
public B4XViewWrapper _labelx6;
public B4XViewWrapper _labelx7;
public B4XViewWrapper _labelx8;
public B4XViewWrapper _labelx9;
public _labelxtype _labelx;
public B4XViewWrapper _panelplot;
public int _topplot;
public int _leftplot;
public int _heightplot;
public int _widthplot;
public GestureDetectorForB4A _drg;
public B4XViewWrapper _imagecursor;
public int _minxcursor;
public int _minycursor;
public int _maxxcursor;
public int _maxycursor;
public boolean _fmovegain;
public boolean _fusegain;
public boolean _fuseq;
public int _imagecursortop;
public int _imagecursorleft;
public B4XViewWrapper _panelstandby;
public B4XViewWrapper _panelsmallstandby;
public seedbutton _labelcurrentprogram;
public B4XViewWrapper _imagerecallprogram;
public B4XViewWrapper _imagestoreprogram;
public seedbutton _btnampgain0;
public seedbutton _btnampgain1;
public seedbutton _btnampgain2;
public seedbutton _btnmaxinput0;
public seedbutton _btnmaxinput1;
public _labelampgain _btnamp;
public String[] _strampgain;
public seedbutton _btnrecallmode0;
public seedbutton _btnrecallmode1;
public seedbutton _btnrecallmode2;
public seedbutton _btnrecallmode3;
public seedbutton _btnrecallmode4;
public seedbutton _btnrecallmode5;
public seedbutton _btnrecallmode6;
public seedbutton _btnrecallmode7;
public _labelrecallm _btnrecallm;
public seedbutton _btnautosleepen;
public seedbutton _btnautosleeptime0;
public seedbutton _btnautosleeptime1;
public seedbutton _btnautosleeptime2;
public _labelautosleep _btnautosleepmode;
public seedbutton _btnautostandbyen;
public seedbutton _btnautostandbytime0;
public seedbutton _btnautostandbytime1;
public seedbutton _btnautostandbytime2;
public _labelautostandby _btnautostandbymode;
public seedbutton _btnpanellock;
public seedbutton _btnstorelock;
public seedbutton _btnresetgrp0;
public seedbutton _btnresetgrp1;
public seedbutton _btnresetgrp2;
public seedbutton _btnresetgrp3;
public _labelesetgroup _btnresetgroup;
public seedlabel _labelspeakerdrive1;
public seedlabel _labelspeakerdrive2;
public seedlabel _labelspeakerdrive3;
public seedlabel _labelspeakerdrive4;
public seedlabel _labelt1;
public seedlabel _labelt2;
public seedlabel _labelt3;
public seedlabel _labelt4;
public B4XViewWrapper _labelprot1;
public B4XViewWrapper _labelprot2;
public B4XViewWrapper _labelprot3;
public B4XViewWrapper _labelprot4;
public B4XViewWrapper _labela3;
public B4XViewWrapper _labela4;
public B4XViewWrapper _imageviewload;
public B4XViewWrapper _imageviewsave;
public B4XViewWrapper _imageviewremove;
public B4XViewWrapper _imagestandby;
public seedlabel _labelconnect;
public seedbutton _buttonngenen;
public seedbutton _buttonngentype1;
public seedbutton _buttonngentype2;
public seedlabel _labelngenlevel;
public b4xseekbar _b4xseekbar2;
public long _panelbackground;
public LabelWrapper[] _mbtn;
public seedlabel _labelautosleepstatus;
public B4XViewWrapper _imagesnapshotsinfo;
public B4XViewWrapper _imagesnapshotsload;
public B4XViewWrapper _imagesnapshotsremove;
public B4XViewWrapper _imagesnapshotssave;
public seedlabel _labelstandbyfix;
public B4XViewWrapper _labelimagestandby;
public seedlabel _labelunitmeter;
public seedlabel _snapbtnch1;
public seedlabel _snapbtnch2;
public seedlabel _snapbtnch3;
public seedlabel _snapbtnch4;
public B4XViewWrapper _imagesnapinfo;
public B4XViewWrapper _imagesnapload;
public B4XViewWrapper _imagesnapremove;
public B4XViewWrapper _imagesnapsave;
public int _snapchnselected;
public _chnsnaptype _snapbtnchannel;
public int _maxch;
public seedlabel _labelsourcefixcd;
public seedlabel _labelinproutfixc;
public seedlabel _labelinproutfixd;
public seedlabel _labeloutroutfix3;
public seedlabel _labeloutroutfix4;
public seedlabel _labeloutroutfixc;
public seedlabel _labeloutroutfixd;
public seedlabel _labelrecallmode7;
public seedlabel _labelresetc;
public seedlabel _labelresetd;
public seedlabel _labelstatusch4;
public seedlabel _labelstatusch3;
public int _leftmeter2;
public int _leftmeter6;
public dateutils _dateutils;
public main _main;
public activitysplash _activitysplash;
public graph _graph;
public mda _mda;
public starter _starter;
public b4xpages _b4xpages;
public b4xcollections _b4xcollections;
public xuiviewsutils _xuiviewsutils;

private void innerInitialize(BA _ba) throws Exception{
// The BA is created only once per instance, and later calls reuse it.
if (ba == null) {
ba = new BA(_ba, this, htSubs, "com.Zalrivia.Maximum.pageeditdevice");
// The sub table is static, so only the first instance scans the class and every later instance
// shares that map.
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
// In shell mode class_globals is called directly by reflection with a null argument; otherwise it
// is raised as an event. Either way the fields get set up.
if (BA.isShellModeRuntimeCheck(ba))
this.getClass().getMethod("_class_globals", pageeditdevice.class).invoke(this, new Object[] {null});
else
ba.raiseEvent2(null, true, "class_globals", false);
}
/**
 * Fades the page root in and always returns an empty string.
 */
public String _animation() throws Exception{
_root.setVisible(false);
// The view is hidden first so the 1000 ms fade-in always starts from invisible, even when the root
// was already shown.
_root.SetVisibleAnimated((int) (1000),true);
return "";
}
public String _b4xpage_appear() throws Exception{
JavaObject _jo = null;
// The device index is read again on every appearance, before anything uses it. It must be a valid
// index into mda._devlist, or the EditOpen update below throws.
_idpages = mda._editidx;
_refreshstatusconnection(_idpages);
_imagestandby.setVisible(false);
_labelstandbyfix._mbase.setVisible(false);
_labelimagestandby.setVisible(false);
// Each appearance starts with the standby panel shown and all six page panels hidden, so a page
// left visible by an earlier visit is not seen first.
_panelstandby.setVisible(true);
_panelpage1.setVisible(false);
_panelpage2.setVisible(false);
_panelpage3.setVisible(false);
_panelpage4.setVisible(false);
_panelpage5.setVisible(false);
_panelpage6.setVisible(false);
// show only the title in the action bar
_jo = b4xpages._getmanager(ba)._actionbar;
// Because the mask equals the value, only the bit 16 display option is switched on, and every
// other action bar display option keeps its current setting.
_jo.RunMethod("setDisplayOptions",new Object[]{(Object)(16),(Object)(16)});
// Flags this device entry as open for editing. Nothing in this method clears it again.
mda._devlist[_idpages].EditOpen = true;
// This is recomputed on every appearance because _idpages can change between visits.
_maxch = mda._searchninp(ba,_idpages);
// Ticks are raised as the ServiceTime_Tick event every 50 ms while the timer is enabled.
_mytimer.Initialize(ba,"ServiceTime",(long) (50));
// Turning the timer off and then on again restarts the 50 ms period from this call, whatever state
// the timer was left in.
_mytimer.setEnabled(false);
_mytimer.setEnabled(true);
return "";
}
}
