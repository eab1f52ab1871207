/*
 * Drives the edit page for one device: it loads the layout, copies the device's preset and system
 * records held in mda into the widgets, and turns each widget event into a change of those
 * records. Each change is then sent through the main page (_mpage) and, for linked inputs, copied
 * to the partner channels. _b4xpage_created runs once. Each _b4xpage_appear then takes the device
 * index from mda._editidx and starts a 50 ms one-shot timer, and its tick runs _refreshedit, the
 * full repaint. The print methods only paint state, the link methods copy and resend, and the
 * ResumableSub classes hold dialogs that wait for the user before writing a value. Snapshot and
 * PEQ files are raw byte images kept in the main page's folder (_mypath).
 */
package com.Zalrivia.Maximum;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;
import b4a.example.dateutils;
import flm.b4a.gesturedetector.GestureDetectorForB4A;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Fields named like layout views are filled when LoadLayout runs in _b4xpage_created; until then
 * the instances made in _class_globals are not the views on screen. Almost every handler works on
 * the device in _idpages rather than on a parameter, so that field must be set before any event
 * arrives.
 */
public class pageeditdevice extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances: the first innerInitialize fills it through ba.loadHtSubs, and later
     * instances pass the same map to their BA instead of loading it again.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c;
	
/**
 * Groups the five amplifier buttons so _printampgain can address them by index. After _refreshedit
 * binds them, 0 and 1 are the two input-scale buttons and 2 to 4 the amplifier gain buttons.
 * Initialize fills the array with placeholders, which _refreshedit then replaces with the layout's
 * own buttons.
 */
public static class _labelampgain{
		public boolean IsInitialized;
public seedbutton[] lbl;
public void Initialize() {
// _refreshedit tests this flag, so each group array is bound to the layout views only on the first
// refresh and kept on later ones; clearing it would make the next refresh rebind the same views.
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
 * Sixteen frequency-axis labels; _refreshedit binds them to _labelx0.._labelx15, sets their text
 * and centres each on one of the frequencies from 20 Hz to 20 kHz on the plot.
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
 * Seven dB-axis labels for +30 down to -30 dB in 10 dB steps; _refreshedit binds them and places
 * each beside the plot.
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
 * Twelve PEQ filter selector buttons. The index is the filter number 0..11 stored in
 * _eqfilterselect, and _printeqfilterselected captions them 01 to 12.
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
 * Four channel buttons of the EQ page; the index matches _eqchnselect and _strinpch, and buttons 2
 * and 3 are hidden on a two-input device.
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
 * Four channel buttons of the dynamics page. The index matches _dlfchnselect, which selects the
 * channel for both the loudness and the gate controls.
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
 * Two loudness faders: index 0 is the low-frequency boost and 1 the high-frequency boost, the same
 * numbering as the tag read in _faderdlf_gainchanged and the mode passed to _printfederdlf.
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
 * Three gate faders indexed like the gate parameters in _faderng_changed and _printfedergate: 0
 * threshold, 1 release, 2 attack.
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
 * Eight output routing checkboxes, two per output; the index is output*2 + input of the pair, as
 * computed in _printoutrout and split back in _outrouting_routclick.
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
 * Four input routing labels, one per channel A..D; each caption is the _strinprout entry for the
 * channel's InpRouting code.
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
 * Four per-channel mute buttons; the index is also the bit number in InpMute and the slot in
 * _mutes.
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
 * Four input gain faders; the index matches _gains, _gainsgrp and the InpGainH/InpGainL arrays.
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
	/**
	 * Eight recall-mode buttons indexed by bit number of PresetRecallMode; _refreshedit hides
	 * button 7, so only 0..6 are painted by _refreshpagesettings.
	 */
	public static class _labelrecallm {
		public boolean IsInitialized;
		public seedbutton[] lbl;

		public void Initialize() {
			IsInitialized = true;
			lbl = new seedbutton[8];
			int i = 0;
			int n = lbl.length;
			while (i < n) {
				lbl[i] = new seedbutton();
				i++;
			}
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
	/**
	 * Auto-sleep buttons: 0..2 choose the time index and 3 is the enable toggle, the same
	 * numbering as the tag tested in _btnautosleep_click.
	 */
	public static class _labelautosleep {
		public boolean IsInitialized;
		public seedbutton[] lbl;

		public void Initialize() {
			IsInitialized = true;
			lbl = new seedbutton[4];
			int i = 0;
			int n = lbl.length;
			while (i < n) {
				lbl[i] = new seedbutton();
				i++;
			}
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
	/**
	 * Auto-standby buttons with the same layout as the auto-sleep group: 0..2 time index, 3
	 * enable.
	 */
	public static class _labelautostandby {
		public boolean IsInitialized;
		public seedbutton[] lbl;

		public void Initialize() {
			IsInitialized = true;
			lbl = new seedbutton[4];
			int i = 0;
			int n = lbl.length;
			while (i < n) {
				lbl[i] = new seedbutton();
				i++;
			}
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
	/**
	 * Four per-channel group reset buttons; _printbtnresetgroup always paints them released, since
	 * a reset is a one-shot action.
	 */
	public static class _labelesetgroup {
		public boolean IsInitialized;
		public seedbutton[] lbl;

		public void Initialize() {
			IsInitialized = true;
			lbl = new seedbutton[4];
			int i = 0;
			int n = lbl.length;
			while (i < n) {
				lbl[i] = new seedbutton();
				i++;
			}
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
	/**
	 * Four channel selectors for channel snapshots. They are labels, not buttons, so
	 * _printsnapbtnchselected shows the choice through background colour.
	 */
	public static class _chnsnaptype {
		public boolean IsInitialized;
		public seedlabel[] Btn;

		public void Initialize() {
			IsInitialized = true;
			Btn = new seedlabel[4];
			int i = 0;
			int n = Btn.length;
			while (i < n) {
				Btn[i] = new seedlabel();
				i++;
			}
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
public B4XViewWrapper _root;
public seedbutton _btnstandby;
public b4xdialog _dialog;
public b4xinputtemplate _inputtemplate;
public B4XViewWrapper.XUI _xui;
public Timer _mytimer;
/**
 * Index of the edited device in mda's device, preset and system arrays. It is set on every appear
 * from mda._editidx and read by nearly every handler instead of being passed in.
 */
public int _idpages;
//Sub Class Globals
public b4xmainpage _mpage;
/**
 * Input meter scale, 1 when AmpGain bit 0 is set and 0 otherwise; recomputed by _printampgain and
 * by the timer tick before the meters are painted.
 */
public int _scaleinput;
/**
 * Output meter unit, an index 0..2 into _stroutunit chosen in the unit dialog; _b4xpage_created
 * resets it to 0.
 */
public int _scaleoutput;
//GAIN
public int[] _mutes;
/**
 * Input gains as steps 0..300, each the stored 16-bit value minus 420. The dialogs show a step as
 * step*0.1 - 18 dB, so 180 reads 0 dB and 300 reads +12 dB.
 */
public int[] _gains;
/**
 * Group gain byte per input, read from the system record and passed with the gain to each fader's
 * _upload.
 */
public int[] _gainsgrp;
/**
 * When 1, moving a linked input moves every linked input by the same amount through _calcnewgains.
 * _refreshedit forces it to 0 whenever InpLink has no bits set.
 */
public int _linkmode;
// Per input: 0 = not linked, 1 = linked to the group, 2 = linked to its stereo neighbour
public int[] _linkinp;
/**
 * Computes the magnitude curve of one PEQ filter; _calcolapeqfdt stores its result in graph._peq.
 */
public clscalcolafilters _calcfdt;
public String[] _stroutunit;
public String[] _strsource;
public String[] _strinprout;
public String[] _strinpch;
public String[] _strpeqmenuiten;
public float[] _strqbell;
public String[] _strspeakerdrive;
//Buttons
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
/**
 * Channel 0..3 shown on the dynamics page; the loudness and gate handlers all read and write this
 * channel's bytes.
 */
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
/**
 * Channel 0..3 shown on the EQ page; filter edits, bypass, file load and save all act on it.
 */
public int _eqchnselect;
/**
 * Filter 0..11 of the EQ channel whose parameters, cursor and highlighted curve are shown.
 */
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
/**
 * Base names of the .eeq files, rebuilt by _preparefilelistpeq before each load or remove dialog
 * so the list matches the folder.
 */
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
/**
 * Plot position and size inside its panel, captured in _refreshedit; axis labels, cursor bounds
 * and cursor placement are all computed relative to these four values.
 */
public int _topplot;
public int _leftplot;
public int _heightplot;
public int _widthplot;
public GestureDetectorForB4A _drg;
public B4XViewWrapper _imagecursor;
/**
 * Bounds for the cursor's left and top so its centre stays inside the plot. _refreshedit sets all
 * four from the plot, and _setcursorposition then narrows the vertical pair per filter type.
 */
public int _minxcursor;
public int _minycursor;
public int _maxxcursor;
public int _maxycursor;
/**
 * True when the selected filter type has a gain, which lets a drag move the cursor vertically as
 * well as horizontally.
 */
public boolean _fmovegain;
/**
 * True when the selected filter type has a gain; the gain text dialog opens only then.
 */
public boolean _fusegain;
/**
 * True when the selected filter type uses Q; the Q text dialog opens only then.
 */
public boolean _fuseq;
/**
 * Last cursor position whose values were written to the preset. A drag rewrites gain or frequency
 * only when the cursor has moved off these, which keeps repeated drag events from resending
 * unchanged values.
 */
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
/**
 * Captions of the five amplifier buttons: entries 0 and 1 are fixed input scales, 2..4 are gains
 * filled per model in _refreshedit.
 */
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
/**
 * Colour used to clear each routing column before it is redrawn; set in _b4xpage_created to the
 * same grey used as label background.
 */
public long _panelbackground;
/**
 * Six page tabs shown in the action bar; each tab's tag is its page index, read back in
 * _mbtn_click.
 */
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
/**
 * Channel 0..3 that channel snapshots are saved from and loaded into; shown by
 * _printsnapbtnchselected.
 */
public int _snapchnselected;
public _chnsnaptype _snapbtnchannel;
/**
 * Number of inputs of the device, from mda._searchninp on each appear. Every view and loop for
 * channels C and D is gated on _maxch > 2.
 */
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
/**
 * Layout positions of meters 2 and 6, taken once after the layout loads. A two-input device moves
 * these meters to where meters 4 and 8 sit, and a four-input device moves them back from these
 * saved values.
 */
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

/**
 * Builds this instance's BA once; the first instance also loads the shared event table. The
 * globals are then reset, through reflection in shell mode or by raising class_globals otherwise,
 * so every field starts from its _class_globals value.
 */
private void innerInitialize(BA _ba) throws Exception{
if (ba == null) {
ba = new BA(_ba, this, htSubs, "com.Zalrivia.Maximum.pageeditdevice");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(ba))
this.getClass().getMethod("_class_globals", pageeditdevice.class).invoke(this, new Object[] {null});
else
ba.raiseEvent2(null, true, "class_globals", false);
}
/**
 * Hides the root and then makes it visible with a 1000 ms animation, so the page fades in.
 */
public String _animation() throws Exception{
_root.setVisible(false);
_root.SetVisibleAnimated((int) (1000),true);
return "";
}
/**
 * Runs each time the page is shown. It records the device, refreshes the connection label, shows
 * only the standby panel with every page hidden, marks the device as being edited and starts a 50
 * ms timer. The full repaint happens later in _servicetime_tick, once the page is on screen.
 */
public String _b4xpage_appear() throws Exception{
JavaObject _jo = null;
_idpages = mda._editidx;
_refreshstatusconnection(_idpages);
_imagestandby.setVisible(false);
_labelstandbyfix._mbase.setVisible(false);
_labelimagestandby.setVisible(false);
_panelstandby.setVisible(true);
_panelpage1.setVisible(false);
_panelpage2.setVisible(false);
_panelpage3.setVisible(false);
_panelpage4.setVisible(false);
_panelpage5.setVisible(false);
_panelpage6.setVisible(false);
// show only the title in the action bar
_jo = b4xpages._getmanager(ba)._actionbar;
// 16 is the action bar's custom-view display flag; passing it as both value and mask turns the
// custom tab strip on and leaves every other display option unchanged. _b4xpage_disappear turns it
// off again with value 0 and the same mask.
_jo.RunMethod("setDisplayOptions",new Object[]{(Object)(16),(Object)(16)});
mda._devlist[_idpages].EditOpen = true;
// _maxch must be known before the timer fires, since _refreshedit hides or shows every channel C
// and D view by it.
_maxch = mda._searchninp(ba,_idpages);
_mytimer.Initialize(ba,"ServiceTime",(long) (50));
// Disabling before enabling restarts the 50 ms countdown even if an earlier appear left the timer
// running.
_mytimer.setEnabled(false);
_mytimer.setEnabled(true);
return "";
}


	
	/**
	 * Loads the layout once, builds the action-bar tab strip and prepares the dialog, the filter
	 * calculator and the cursor gesture listener. Meter positions are read here, after the layout
	 * load and before any refresh, because _refreshedit later moves meters 2 and 6.
	 */
	public String _b4xpage_created(B4XViewWrapper Root1) throws Exception {
		_root=Root1;
		Root1.LoadLayout("EditLayout", ba);
				
		// Same grey (-6250336) that _refreshedit uses as label background, so clearing a routing
		// column blends with the schema.
		_panelbackground = -6250336L;
		B4XViewWrapper p1= B4XViewWrapper.XUI.CreatePanel(ba, "p1");
		p1.SetLayoutAnimated(0, 0, 0, Common.PerXToCurrent(60.0F, ba), Common.PerYToCurrent(9.0F, ba));
		// Six tabs, one per page. Each is one seventh of the strip wide and 80% of its height, and
		// they are right-aligned with a 1 dip gap. With a 700 px strip and 1 dip equal to 1 px, w
		// = 100, tab 0 starts at 700 - 6*101 = 94 and tab 5 at 599.
		for(int i=0;i<=5;i++) {
			_mbtn[i].Initialize(ba, "mBtn");
			// The tag is read back in _mbtn_click and becomes mda._pageselector, so it must equal
			// the index of the matching panel in _printeditpage.
			_mbtn[i].setTag(i);
			_mbtn[i].setText(BA.ObjectToCharSequence(_strbtnpage[i]));
			_mbtn[i].setTextSize(16.0F);
			_mbtn[i].setTextColor(0xFF000000);
			_mbtn[i].setColor(0);
			_mbtn[i].setSingleLine(true);
			_mbtn[i].setEllipsize("END");
			_mbtn[i].setGravity(Bit.Or(Gravity.CENTER_HORIZONTAL,Gravity.CENTER_VERTICAL));
			double spaceW=p1.getWidth();
			int w =(int) (spaceW / 7.0);
			int h = (int) (p1.getHeight()* 0.8);
			_mbtn[i].setWidth(w);_mbtn[i].setHeight(h);
			int left = p1.getWidth() - ((Common.DipToCurrent(1) + w) * (6 - i));
			int top = (int) (p1.getHeight() * 0.5d - h * 0.5d);
			p1.AddView(_mbtn[i].getObject(), left, top, w, h);
		}
		// Installs the strip as the action bar's custom view; the display options call below makes
		// it visible.
		b4xpages._getmanager(ba)._actionbar.RunMethod("setCustomView", new Object[]{p1.getObject()});
		b4xpages._getmanager(ba)._actionbar.RunMethod("setDisplayOptions", new Object[]{ 16, 16});

		_refreshstatusconnection(_idpages);
		_dialog._initialize(ba, _root);
		_inputtemplate._initialize(ba);
		
		// Prepares the calculator that _calcolapeqfdt later asks for each filter's magnitude
		// curve.
		_calcfdt._initialize(ba, 19691709,48000,16384);
		// Drag gestures on the EQ cursor are delivered to _drgimagecursor_ondrag through the
		// DRGImageCursor event prefix.
		_drg.SetOnGestureListener(ba, (View) _imagecursor.getObject(), "DRGImageCursor");
		_leftmeter2=_vumeter2._mbase.getLeft();
		_leftmeter6=_vumeter6._mbase.getLeft();
		// Each creation starts with the first output unit and the first snapshot channel.
		_scaleoutput=0;
		_snapchnselected=0;
		return "";
	}
	
	/**
	 * Clears the edit flag set on appear and hides the tab strip by clearing the custom-view
	 * display flag (value 0, mask 16).
	 */
	public String _b4xpage_disappear() throws Exception {
		mda._devlist[_idpages].EditOpen=false;
		b4xpages._getmanager(ba)._actionbar.RunMethod("setDisplayOptions", new Object[]{ 0, 16});
		return "";
	}
	
	/**
	 * The slider value is stored as GenLevel without conversion, so the slider runs on the stored
	 * 0..40 scale that is shown as value - 40 dBu.
	 */
	public String _b4xseekbar2_valuechanged(int Value) throws Exception {
		mda._preset_sys[_idpages].GenLevel=(byte)Value;
		_printnoisegenerator(_idpages);
		_mpage._sendnoisegen(_idpages);
		return "";
	}
	
	/**
	 * Toggles between 0 and 1. Printing also repaints the source captions and the input routing,
	 * whose colours and captions change while the generator is on.
	 */
	public String _buttonngenen_click() throws Exception {
		mda._preset_sys[_idpages].GenEnable=(byte)(1-mda._preset_sys[_idpages].GenEnable);
		_printnoisegenerator(_idpages);
		_mpage._sendnoisegen(_idpages);
		return "";
	}

	/**
	 * Tag 0 is white noise and 1 pink, as painted in _printnoisegenerator. Only a change is stored
	 * and sent; clicking the active type just repaints it pressed.
	 */
	public String _buttonngentype_click() throws Exception {
		seedbutton s =(seedbutton)Common.Sender(ba);
		int wid=(int) BA.ObjectToNumber(s._tag);
		if(mda._preset_sys[_idpages].GenType!=wid) {
			mda._preset_sys[_idpages].GenType=(byte)wid;
			_printnoisegenerator(_idpages);
			_mpage._sendnoisegen(_idpages);
		}
		else _printnoisegenerator(_idpages);
		return "";
	}
	
	/**
	 * Toggles the PresetRecallMode bit named by the button tag. Buttons 2 and 3 work as one
	 * choice: pressing 2 while bit 3 is set moves the selection to bit 2. Example: mode 8 (bit 3)
	 * with tag 2 becomes 4, and mode 4 with tag 2 becomes 0.
	 */
	public String _btnrecallmode_click() throws Exception {
		boolean Recallbit1;
		int wid=(int) BA.ObjectToNumber(((seedbutton)Common.Sender(ba))._tag);
		if(wid==2){
			Recallbit1=mda._readbit(ba, mda._preset_sys[_idpages].PresetRecallMode,2);
			if (mda._readbit(ba, mda._preset_sys[_idpages].PresetRecallMode,3)) {
				mda._preset_sys[_idpages].PresetRecallMode=mda._writebit(ba, mda._preset_sys[_idpages].PresetRecallMode,3,false);
				mda._preset_sys[_idpages].PresetRecallMode=mda._writebit(ba, mda._preset_sys[_idpages].PresetRecallMode,2,true);
			}
			else mda._preset_sys[_idpages].PresetRecallMode=mda._writebit(ba, mda._preset_sys[_idpages].PresetRecallMode,wid,!Recallbit1);	
		}
		else {
			Recallbit1=mda._readbit(ba, mda._preset_sys[_idpages].PresetRecallMode,wid);
			mda._preset_sys[_idpages].PresetRecallMode=mda._writebit(ba, mda._preset_sys[_idpages].PresetRecallMode,wid,!Recallbit1);
		}
		_printrecallmode(_idpages,wid);
		_mpage._sendrecallmode(_idpages);
		return "";
	}


	/**
	 * Toggles standby, repaints the button in orange when on, sends the new state, then repaints
	 * the page, which covers every page with the standby panel while StandBy is 1.
	 */
	public String _btnstandby_click() throws Exception {
		int standby=1-mda._preset_sys[_idpages].StandBy;
		mda._preset_sys[_idpages].StandBy=(byte)standby;
		_btnstandby._configbutton(standby==0 ? "OFF" :"ON", standby, 0xFF888888, 0xFF000000, 0xFF000000, 0xFFFF8C00, 0xFF000000, 0xFF000000);
		_mpage._sendstandby(_idpages);
		_printeditpage();
		return "";
	}

	/**
	 * Tags 0 and 1 choose the input scale through bit 0. Tags 2 and 3 choose a gain through bit 1,
	 * both clearing bit 2, and tag 4 sets bit 2. The first switch returns early, only repainting,
	 * when the pressed button already matches the bits, so the second switch runs only on a real
	 * change. Example: tag 3 with bits 1 and 2 clear sets bit 1.
	 */
	public String _btnampgain_click() throws Exception {
		int wid=(int) BA.ObjectToNumber(((seedbutton)Common.Sender(ba))._tag);
		boolean b0=mda._readbit(ba, mda._preset_t[_idpages].AmpGain,0);
		boolean b1=mda._readbit(ba, mda._preset_t[_idpages].AmpGain,1);
		boolean b2=mda._readbit(ba, mda._preset_t[_idpages].AmpGain,2);
		switch(wid) {
		case 0:{
			if(b0==false){ _printampgain(); return "";} break;}
		case 1:{
			if(b0==true) {_printampgain(); return "";} break;}
		case 2:{
			if(b1==false&&b2==false) {_printampgain(); return "";} break;}
		case 3:{
			if(b1==true&&b2==false) {_printampgain(); return "";} break;}
		case 4:{
			if(b2==true) {_printampgain(); return "";} break;}
		}
		//Qui si arriva solo se il tasto premuto cambia lo stato attuale
		switch (wid) {
		case 0:{
			// The first switch lets tag 0 through only when bit 0 is set and tag 1 only when it is
			// clear, so inverting bit 0 selects the pressed scale in both cases.
			mda._preset_t[_idpages].AmpGain=mda._writebit(ba, mda._preset_t[_idpages].AmpGain,0, !b0);break;}
		case 1:{
			mda._preset_t[_idpages].AmpGain=mda._writebit(ba, mda._preset_t[_idpages].AmpGain,0,!b0);break;}
		case 2:{
			mda._preset_t[_idpages].AmpGain=mda._writebit(ba, mda._preset_t[_idpages].AmpGain,1,false);
			mda._preset_t[_idpages].AmpGain=mda._writebit(ba, mda._preset_t[_idpages].AmpGain,2,false);break;}
		case 3:{
			mda._preset_t[_idpages].AmpGain=mda._writebit(ba, mda._preset_t[_idpages].AmpGain,1,true);
			mda._preset_t[_idpages].AmpGain=mda._writebit(ba, mda._preset_t[_idpages].AmpGain,2,false);
			break;}
		case 4:{
			mda._preset_t[_idpages].AmpGain=mda._writebit(ba, mda._preset_t[_idpages].AmpGain,2,!b2);
			break;}
		}
		_printampgain();
		// The gate threshold is shown on a scale that depends on AmpGain bit 0 (see
		// _printfedergate), so the gate controls of the dynamics channel are repainted.
		_refreshpagenoisegate(_idpages,_dlfchnselect);
		//Aggiorna il noise gate del solo canale selezionato nel dlf
		_mpage._sendampgain(_idpages);
		return "";
	}
	
	/**
	 * Tag 3 toggles the enable byte; tags 0..2 set the time index, painted as 15, 30 and 60
	 * minutes. The state is sent on every click, even when the index was already set.
	 */
	public String _btnautostandby_click() throws Exception {
		int k=(int) BA.ObjectToNumber(((seedbutton)Common.Sender(ba))._tag);
		if(k==3) mda._preset_sys[_idpages].AutoStandbyEnable=(byte)(1-mda._preset_sys[_idpages].AutoStandbyEnable);
		else {
			if(mda._preset_sys[_idpages].AutoStandbyTime!=k) {
			mda._preset_sys[_idpages].AutoStandbyTime=(byte)k;
			}
		}
		_printautostandbymode();
		_mpage._sendautostandbymode(_idpages);
		return "";
	}
	
	/**
	 * Same scheme as auto-standby: tag 3 toggles the enable byte, tags 0..2 set the time index
	 * painted as 3, 5 and 10 minutes, and the state is sent on every click.
	 */
	public String _btnautosleep_click() throws Exception {
		int k=(int) BA.ObjectToNumber(((seedbutton)Common.Sender(ba))._tag);
		if(k==3) {
			mda._preset_sys[_idpages].AutoSleepEnable=(byte)(1-mda._preset_sys[_idpages].AutoSleepEnable);
		}
		else {
			if(mda._preset_sys[_idpages].AutoSleepTime!=k) {
			mda._preset_sys[_idpages].AutoSleepTime=(byte)k;
			}
		}
		_printautosleepmode();
		_mpage._sendautosleepmode(_idpages);
		return "";
	}
	
	
	/**
	 * Link mode can only be toggled when InpLink has some bit set. With no links the button is
	 * just repainted OFF and nothing is sent, so link mode stays off.
	 */
	public String _btnlinkmode_click() throws Exception {
		if(mda._preset_t[_idpages].InpLink!=0) {
			_linkmode=1-_linkmode;
			mda._preset_t[_idpages].InpLinkMode=(byte)_linkmode;
			_btnlinkmode._configbutton(_linkmode==0 ? "OFF" :"ON", _linkmode, 0xFF888888, 0xFF000000, 0xFF000000, 0xFFFF8C00, 0xFF000000, 0xFF000000);
			_mpage._sendinplinkmode(_idpages);
		}
		else {
			_btnlinkmode._configbutton("OFF", 0, 0xFF888888, 0xFF000000, 0xFF000000, 0xFFFF8C00, 0xFF000000, 0xFF000000);
		}
		return "";
	}
	
	/**
	 * Flips the local mute copy, writes it into bit wid of InpMute, repaints and sends it, then
	 * copies it to the linked inputs through _linkmutes.
	 */
	public String _btnmutes_click() throws Exception {
		int wid=(int) BA.ObjectToNumber(((seedbutton)Common.Sender(ba))._tag);
		_mutes[wid]=1-_mutes[wid];
		mda._preset_t[_idpages].InpMute=mda._writebit(ba, mda._preset_t[_idpages].InpMute,wid,(BA.ObjectToBoolean( _mutes[wid]==1)));
		_btnmutes.M[wid]._configbutton("MUTE", _mutes[wid], 0xFF888888, 0xFF000000, 0xFF000000, 0xFFFF0000, 0xFF000000, 0xFF000000);
		_mpage._sendmutes(_idpages,wid);
		_linkmutes(_idpages,wid);
		return "";
	}
	
	
	/**
	 * The master mute is a whole byte toggled between 0 and 1 in the system record, separate from
	 * the per-input InpMute bits.
	 */
	public String _btnmastermute_click() throws Exception {
		int mute=1-mda._preset_sys[_idpages].Mute;
		mda._preset_sys[_idpages].Mute =(byte)mute;
		_btnmastermute._configbutton("MUTE", mute, 0xFF888888, 0xFF000000, 0xFF000000, 0xFFFF0000, 0xFF000000, 0xFF000000);
		_mpage._sendmastermute(_idpages);
		return "";
	}
	
	
	/**
	 * Bit 7 of the low-boost byte is the loudness enable flag in inverted sense: 0 paints ON (see
	 * _printenabledlf). Only that bit is toggled, so the 7-bit boost is kept.
	 */
	public String _btndlfenable_click() throws Exception {
		int b=1- mda._readbit7(ba, mda._preset_t[_idpages].InpLoudnessLowFreqBoost[_dlfchnselect]);
		mda._preset_t[_idpages].InpLoudnessLowFreqBoost[_dlfchnselect]=mda._writebit(ba, mda._preset_t[_idpages].InpLoudnessLowFreqBoost[_dlfchnselect],7,BA.ObjectToBoolean(b == 1));
		_printenabledlf(_idpages,_dlfchnselect);
		_mpage._senddynloudness(_idpages,_dlfchnselect);
		_linkdynloudness(_idpages,_dlfchnselect);
		return "";
	}
	
	/**
	 * Three presets each set release and attack to the same value: tag 0 gives 4 (SLOW), tag 1
	 * gives 2 (MID) and tag 2 gives 0 (FAST). A click on the active preset only repaints. A change
	 * is sent and copied to the linked inputs.
	 */
	public String _btnrel_click() throws Exception {
		int wid=(int) BA.ObjectToNumber(((seedbutton)Common.Sender(ba))._tag);
		switch(wid) {
		case 0: if(mda._preset_t[_idpages].InpLoudnessRel[_dlfchnselect]!=4) {
		mda._preset_t[_idpages].InpLoudnessRel[_dlfchnselect]=4;
		mda._preset_t[_idpages].InpLoudnessAtk[_dlfchnselect]=4;
		_printbtnatkrel(_idpages,_dlfchnselect);
		_mpage._senddynloudness(_idpages,_dlfchnselect);
		_linkdynloudness(_idpages,_dlfchnselect);
		}
			else _printbtnatkrel(_idpages,_dlfchnselect);
		break;
		case 1: if(mda._preset_t[_idpages].InpLoudnessRel[_dlfchnselect]!=2) {
			mda._preset_t[_idpages].InpLoudnessRel[_dlfchnselect]=2;
			mda._preset_t[_idpages].InpLoudnessAtk[_dlfchnselect]=2;
			_printbtnatkrel(_idpages,_dlfchnselect);
			_mpage._senddynloudness(_idpages,_dlfchnselect);
			_linkdynloudness(_idpages,_dlfchnselect);
			}
			else _printbtnatkrel(_idpages,_dlfchnselect);
		break;
		case 2: if(mda._preset_t[_idpages].InpLoudnessRel[_dlfchnselect]!=0) {
			mda._preset_t[_idpages].InpLoudnessRel[_dlfchnselect]=0;
			mda._preset_t[_idpages].InpLoudnessAtk[_dlfchnselect]=0;
			_printbtnatkrel(_idpages,_dlfchnselect);
			_mpage._senddynloudness(_idpages,_dlfchnselect);
			_linkdynloudness(_idpages,_dlfchnselect);
			}
			else _printbtnatkrel(_idpages,_dlfchnselect);
		break;
		}	
		return "";
	}
	
	/**
	 * Same scheme as the loudness enable, on bit 7 of the gate release byte: 0 means enabled, and
	 * the 7-bit release value is kept.
	 */
	public String _btnngenable_click() throws Exception {
		int b=1- mda._readbit7(ba, mda._preset_t[_idpages].InpNoiseGateRel[_dlfchnselect]);
		mda._preset_t[_idpages].InpNoiseGateRel[_dlfchnselect]=mda._writebit(ba, mda._preset_t[_idpages].InpNoiseGateRel[_dlfchnselect],7,BA.ObjectToBoolean(b == 1));
		_printenablegate(_idpages,_dlfchnselect);
		_mpage._sendgate(_idpages,_dlfchnselect);
		_linkgate(_idpages,_dlfchnselect);
		return "";
	}
	
	// Moves all linked input gains by the same amount, kept within 0..300
	public String _calcnewgains(int page,int ch,int value) throws Exception {
		// Example: gains {100, 280, 50, 0}, inputs 0 and 1 linked with value 1, and input 0 moved
		// to 130. Then dif = 30, but 280 + 30 > 300, so dif shrinks to 20, and inputs 0 and 1 end
		// at 120 and 300. The moved input therefore stops short of the requested value whenever a
		// partner would leave the range.
		int[] w=new int[4];
		int i,dif;
		// A stereo pair (link value 2) is first forced equal: input 1 moved gives input 0 its
		// value, and any other moved channel makes input 1 take input 0's value, so the pair
		// starts from the same gain.
		if(_linkinp[0]==2||_linkinp[1]==2) {
			if(ch==1) _gains[0]=_gains[1];
			else _gains[1]=_gains[0];
		}
		if(_linkinp[2]==2||_linkinp[3]==2) {
			if(ch==3) _gains[2]=_gains[3];
			else _gains[3]=_gains[2];
		}
		for (int k=0;k<=3;k++) w[k]=_gains[k];
		dif=value-w[ch];
		// Adjusts dif one step at a time, for each other linked input in turn, until that input
		// plus dif lies inside 0..300. A limit hit by an earlier input is not checked again for
		// later ones.
		for( i = 0;i<=_maxch-1;i++) {
			if(i!=ch && _linkinp[i]!=0) {
				boolean flag=false;
				while(flag==false) {
					if(w[i]+dif>300) {dif--;}
					else if(w[i]+dif<0) {dif++;}
					else flag=true;
				}
			}
		}
		// Applies the final dif to every linked input, the moved one included. Each is stored
		// through _savepargain, repainted on its fader and sent on its own.
		for(int k=0;k<=_maxch-1;k++) {
			if(_linkinp[k]!=0) {
				w[k]+=dif;
				_savepargain(page,k,w[k]);
				_fadergain.G[k]._upload(_gains[k],_gainsgrp[k]);
				_mpage._sendgains(page,k);
			}
		}
		return "";
	}
	
	/**
	 * Writes the whole array, replacing any existing file since append is false, and closes the
	 * stream.
	 */
	public String _bytestofile(String dir, String fileName, byte[] data) throws Exception {
		File.OutputStreamWrapper out = File.OpenOutput(dir, fileName, false);
		out.WriteBytes(data, 0, data.length);
		out.Close();
		return "";
	}
	
	/**
	 * Rebuilds one filter's magnitude curve in graph._peq[node] from the stored type, the
	 * frequency (high*256 + low), the gain in 0.5 dB steps from -15 (step 36 gives +3 dB) and the
	 * Q text. graph._peq has one slot per filter number only, so at any time it holds the curves
	 * of a single channel.
	 */
	public String _calcolapeqfdt(int page, int ch, int node) throws Exception {
		int type = mda._ubyte(ba, mda._preset_t[page].InpPeqFilterType[ch][node]);
		float freq = mda._ubyte(ba, mda._preset_t[page].InpPeqFilterFreqH[ch][node]) * 256
				+ mda._ubyte(ba, mda._preset_t[page].InpPeqFilterFreqL[ch][node]);
		double gainSteps = mda._read7bit(ba, mda._preset_t[page].InpPeqFilterGain[ch][node]);
		float gain = (float) (gainSteps * 0.5 + -15.0);
		// Q is taken from the one-decimal display text, so the curve uses the same rounded value
		// the user sees.
		float q = (float) Double.parseDouble(_stringq(page, ch, node));
		// Bit 7 of the gain byte set: curve computed with zero gain and cursor hidden
		if (mda._readbit7(ba, mda._preset_t[page].InpPeqFilterGain[ch][node]) == 1) {
			graph._peq[node].Magn = _calcfdt._getmodbuff(0, type, freq, q, 0.0);
			_imagecursor.setVisible(false);
		} else {
			graph._peq[node].Magn = _calcfdt._getmodbuff(0, type, freq, q, gain);
			_imagecursor.setVisible(true);
		}
		return "";
	}
	
	// Returns the index of the Q step nearest to q for the filter type of the node
	public int _checkqvalue(int page, int ch, int node, double q) throws Exception {
		// The type selects the Q scale, the same one _stringq shows: kind 0 (type 0) uses
		// _strqbell from index 5, kinds 1-2 (types 13, 14) the integers k + 4, kinds 3-4 (types
		// 15, 16) _strqbell from index 0, and any other type 0.1 + 0.05k.
		Byte type = mda._preset_t[page].InpPeqFilterType[ch][node];
		int kind = BA.switchObjectToInt(type, new Object[]{(byte) 0, (byte) 13, (byte) 14, (byte) 15, (byte) 16});
		int lower = 0;
		// 100 is returned when q is above every step of the scale, the top index.
		int result = 100;
		switch (kind) {
		case 0:
			for (int k = 0; k <= 100; k++) {
				// Example for a bell: q = 1.02 lies between _strqbell[25] = 1.0 (k = 20) and
				// _strqbell[26] = 1.05 (k = 21). At k = 21 the upper distance is 0.03 and the
				// lower 0.02, so 20 is returned.
				double step = _strqbell[k + 5];
				if (q > step) {
					lower = k;
				} else if (q == step) {
					result = k;
					break;
				} else if (q < step) {
					double lowerStep = _strqbell[lower + 5];
					result = (q - step > lowerStep - q) ? k : lower;
					break;
				}
			}
			return result;
		case 1:
		case 2:
			for (int k = 0; k <= 100; k++) {
				double step = k + 4;
				if (q > step) {
					lower = k;
				} else if (q == step) {
					result = k;
					break;
				} else if (q < step) {
					double lowerStep = lower + 4;
					result = (q - step > lowerStep - q) ? k : lower;
					break;
				}
			}
			return result;
		case 3:
		case 4:
			for (int k = 0; k <= 100; k++) {
				double step = _strqbell[k];
				if (q > step) {
					lower = k;
				} else if (q == step) {
					result = k;
					break;
				} else if (q < step) {
					double lowerStep = _strqbell[lower];
					result = (q - step > lowerStep - q) ? k : lower;
					break;
				}
			}
			return result;
		default:
			for (int k = 0; k <= 100; k++) {
				// Example: q = 0.63 lies between 0.6 (k = 10) and 0.65 (k = 11); the upper step is
				// nearer, so 11 is returned.
				double step = k * 0.05 + 0.1;
				if (q > step) {
					lower = k;
				} else if (q == step) {
					result = k;
					break;
				} else if (q < step) {
					double lowerStep = lower * 0.05 + 0.1;
					result = (q - step > lowerStep - q) ? k : lower;
					break;
				}
			}
			return result;
		}
	}

	/**
	 * Handlers that must wait for a dialog start a resumable sub and return at once; the sub
	 * continues from its saved state when the dialog completes.
	 */
	public void _btnstorelock_click() throws Exception {
		new ResumableSub_BtnStoreLock_Click(this).resume(ba, null);
	}
	
	public void _btnresetgrp_click() throws Exception {
		new ResumableSub_BtnResetGrp_Click(this).resume(ba, null);
	}
	
	public void _btnpanellock_click() throws Exception {
		new ResumableSub_BtnPanelLock_Click(this).resume(ba, null);
	}
/**
 * Resets every field to a fresh instance or default value. It runs from innerInitialize, before
 * the layout binds the view fields in _b4xpage_created.
 */
public String  _class_globals() throws Exception{
_root = new B4XViewWrapper();
_btnstandby = new seedbutton();
_dialog = new b4xdialog();
_inputtemplate = new b4xinputtemplate();
_xui = new B4XViewWrapper.XUI();
_mytimer = new Timer();
_idpages = 0;
_mpage = new b4xmainpage();
_scaleinput = 0;
_scaleoutput = 0;
// Four slots each, one per input A..D, whatever _maxch is; loops stop at _maxch - 1, so slots 2
// and 3 go unused on a two-input device.
_mutes = new int[(int) (4)];
_gains = new int[(int) (4)];
_gainsgrp = new int[(int) (4)];
_linkmode = 0;
_linkinp = new int[(int) (4)];
_calcfdt = new clscalcolafilters();
// Output meter units, in the order of vumeter's _scale_db, _scale_volt and _scale_w_8ohm.
_stroutunit = new String[]{"dBu","Vrms","W@8Ohm"};
// Index 1 is offered only with a DANTE board (ExtBoard 1 or 6).
_strsource = new String[]{"ANALOG","DANTE"};
// Routing codes 0..7: 0/1 take one of the first two inputs, 2/3 both; 4/5 one of the last two,
// 6/7 both. Inputs A and B are offered 0..3 only.
_strinprout = new String[]{"IN-A","IN-B","IN-A+B","IN-A+B -6dB","IN-C","IN-D","IN-C+D","IN-C+D -6dB"};
_strinpch = new String[]{"CH-A","CH-B","CH-C","CH-D"};
// Filter type names by type id, as clscalcolafilters numbers them (13, band pass, is not offered).
_strpeqmenuiten = new String[]{"Bell","High Shelf 1st","High Shelf 2nd","High Shelf Q","Low Shelf 1st","Low Shelf 2nd","Low Shelf Q",
"Low Pass 1st","Low Pass 2nd","Low Pass Q","High Pass 1st","High Pass 2nd","High Pass Q","Band Pass","Notch","All Pass 1st","All Pass 2nd"};
// Q steps, rising: the bell reads [5..105] (0.4..40), the 2nd order all pass [0..100].
_strqbell = new float[]{(float) (0.32),(float) (0.33),(float) (0.35),(float) (0.36),(float) (0.38),(float) (0.4),(float) (0.42),(float) (0.44),(float) (0.46),(float) (0.48),
(float) (0.5),(float) (0.53),(float) (0.55),(float) (0.58),(float) (0.61),(float) (0.63),(float) (0.66),(float) (0.7),(float) (0.73),(float) (0.76),
(float) (0.8),(float) (0.84),(float) (0.88),(float) (0.92),(float) (0.96),(float) (1),(float) (1.05),(float) (1.1),(float) (1.15),(float) (1.21),
(float) (1.26),(float) (1.32),(float) (1.39),(float) (1.45),(float) (1.52),(float) (1.59),(float) (1.67),(float) (1.75),(float) (1.83),(float) (1.91),
(float) (2),(float) (2.1),(float) (2.2),(float) (2.3),(float) (2.41),(float) (2.52),(float) (2.64),(float) (2.77),(float) (2.9),(float) (3.03),
(float) (3.18),(float) (3.33),(float) (3.48),(float) (3.65),(float) (3.82),(float) (4),(float) (4.19),(float) (4.39),(float) (4.59),(float) (4.81),
(float) (5.04),(float) (5.27),(float) (5.52),(float) (5.78),(float) (6.05),(float) (6.34),(float) (6.64),(float) (6.95),(float) (7.28),(float) (7.62),
(float) (7.98),(float) (8.36),(float) (8.75),(float) (9.16),(float) (9.6),(float) (10.05),(float) (10.52),(float) (11.02),(float) (11.54),(float) (12.08),
(float) (12.65),(float) (13.25),(float) (13.87),(float) (14.52),(float) (15.21),(float) (15.92),(float) (16.67),(float) (17.46),(float) (18.28),(float) (19.15),
(float) (20.05),(float) (20.99),(float) (21.98),(float) (23.02),(float) (24.1),(float) (25.24),(float) (26.43),(float) (27.67),(float) (28.98),(float) (30.34),
(float) (31.77),(float) (33.27),(float) (34.84),(float) (36.48),(float) (38.2),(float) (40)};
// 0x3a9 is the Ohm sign
_strspeakerdrive = new String[]{BA.ObjectToString(8)+Common.Chr(((int)(0x3a9))),"100V","70V",BA.ObjectToString(4)+Common.Chr(((int)(0x3a9))),BA.ObjectToString(2)+Common.Chr(((int)(0x3a9)))};
// Page captions, in the order of _printeditpage's panels.
_strbtnpage = new String[]{"LEVEL","ROUTING","DYNAMICS","EQ","RECALL","SETTINGS"};
_panelpage1 = new B4XViewWrapper();
_panelpage2 = new B4XViewWrapper();
_panelpage3 = new B4XViewWrapper();
_panelpage4 = new B4XViewWrapper();
_panelpage5 = new B4XViewWrapper();
_panelpage6 = new B4XViewWrapper();
_linkinput = new linkinout();
_btnlinkmode = new seedbutton();
_vumeter1 = new vumeter();
_vumeter2 = new vumeter();
_vumeter3 = new vumeter();
_vumeter4 = new vumeter();
_vumeter5 = new vumeter();
_vumeter6 = new vumeter();
_vumeter7 = new vumeter();
_vumeter8 = new vumeter();
_labelsourceab = new seedlabeldouble();
_labelsourcecd = new seedlabeldouble();
_labelina = new seedlabeldouble();
_labelinb = new seedlabeldouble();
_labelinc = new seedlabeldouble();
_labelind = new seedlabeldouble();
_inpgain1 = new inpgain();
_inpgain2 = new inpgain();
_inpgain3 = new inpgain();
_inpgain4 = new inpgain();
_fadergain = new _gainstype();
_btnmute1 = new seedbutton();
_btnmute2 = new seedbutton();
_btnmute3 = new seedbutton();
_btnmute4 = new seedbutton();
_btnmutes = new _mutestype();
_btnmastermute = new seedbutton();
_labelinprout1 = new seedlabeldouble();
_labelinprout2 = new seedlabeldouble();
_labelinprout3 = new seedlabeldouble();
_labelinprout4 = new seedlabeldouble();
_inprout = new _inprouttype();
_labelch1 = new seedlabeldouble();
_labelch2 = new seedlabeldouble();
_labelch3 = new seedlabeldouble();
_labelch4 = new seedlabeldouble();
_labelcha = new seedlabeldouble();
_labelchb = new seedlabeldouble();
_labelchc = new seedlabeldouble();
_labelchd = new seedlabeldouble();
_labelout1 = new seedlabeldouble();
_labelout2 = new seedlabeldouble();
_labelout3 = new seedlabeldouble();
_labelout4 = new seedlabeldouble();
_panelschema = new PanelWrapper();
_csv = new CanvasWrapper();
_outrouting1 = new routingcheckbox();
_outrouting2 = new routingcheckbox();
_outrouting3 = new routingcheckbox();
_outrouting4 = new routingcheckbox();
_outrouting5 = new routingcheckbox();
_outrouting6 = new routingcheckbox();
_outrouting7 = new routingcheckbox();
_outrouting8 = new routingcheckbox();
_outrout = new _outrouttype();
_faderng1 = new noisegate();
_faderng2 = new noisegate();
_faderng3 = new noisegate();
_btnngenable = new seedbutton();
_fadergate = new _gatetype();
_faderdlf1 = new dynamicloudness();
_faderdlf2 = new dynamicloudness();
_faderdynl = new _dlftype();
_dlfchnselect = 0;
_btndlfenable = new seedbutton();
_btnrel0 = new seedbutton();
_btnrel1 = new seedbutton();
_btnrel2 = new seedbutton();
_labeldynch1 = new seedbutton();
_labeldynch2 = new seedbutton();
_labeldynch3 = new seedbutton();
_labeldynch4 = new seedbutton();
_btnchndynl = new _chndlftype();
_eqchnselect = 0;
_eqfilterselect = 0;
_peqfader1 = new fadernew();
_labelbypasseq = new seedbutton();
_labelflateq = new seedbutton();
_labeleqchbtn1 = new seedbutton();
_labeleqchbtn2 = new seedbutton();
_labeleqchbtn3 = new seedbutton();
_labeleqchbtn4 = new seedbutton();
_btnchneq = new _chneqtype();
_labeleqfilter1 = new seedbutton();
_labeleqfilter10 = new seedbutton();
_labeleqfilter11 = new seedbutton();
_labeleqfilter12 = new seedbutton();
_labeleqfilter2 = new seedbutton();
_labeleqfilter3 = new seedbutton();
_labeleqfilter4 = new seedbutton();
_labeleqfilter5 = new seedbutton();
_labeleqfilter6 = new seedbutton();
_labeleqfilter7 = new seedbutton();
_labeleqfilter8 = new seedbutton();
_labeleqfilter9 = new seedbutton();
_btnpeq = new _filtereqtype();
_filelistpeq = new List();
_labelfiltertitle = new seedlabel();
_labelfilterbyp = new seedbutton();
_labelfiltertype = new seedbutton();
_uclabelfg = new seedincrdecr();
_uclabelff = new seedincrdecr();
_uclabelfq = new seedincrdecr();
_clsplot1 = new clsplot();
_labelaxisytitle = new B4XViewWrapper();
_labely0 = new B4XViewWrapper();
_labely1 = new B4XViewWrapper();
_labely2 = new B4XViewWrapper();
_labely3 = new B4XViewWrapper();
_labely4 = new B4XViewWrapper();
_labely5 = new B4XViewWrapper();
_labely6 = new B4XViewWrapper();
_labely = new _labelytype();
_labelaxisxtitle = new B4XViewWrapper();
_labelx0 = new B4XViewWrapper();
_labelx1 = new B4XViewWrapper();
_labelx10 = new B4XViewWrapper();
_labelx11 = new B4XViewWrapper();
_labelx12 = new B4XViewWrapper();
_labelx13 = new B4XViewWrapper();
_labelx14 = new B4XViewWrapper();
_labelx15 = new B4XViewWrapper();
_labelx2 = new B4XViewWrapper();
_labelx3 = new B4XViewWrapper();
_labelx4 = new B4XViewWrapper();
_labelx5 = new B4XViewWrapper();
_labelx6 = new B4XViewWrapper();
_labelx7 = new B4XViewWrapper();
_labelx8 = new B4XViewWrapper();
_labelx9 = new B4XViewWrapper();
_labelx = new _labelxtype();
_panelplot = new B4XViewWrapper();
_topplot = 0;
_leftplot = 0;
_heightplot = 0;
_widthplot = 0;
_drg = new GestureDetectorForB4A();
_imagecursor = new B4XViewWrapper();
_minxcursor = 0;
_minycursor = 0;
_maxxcursor = 0;
_maxycursor = 0;
_fmovegain = false;
_fusegain = false;
_fuseq = false;
_imagecursortop = 0;
_imagecursorleft = 0;
_panelstandby = new B4XViewWrapper();
_panelsmallstandby = new B4XViewWrapper();
_labelcurrentprogram = new seedbutton();
_imagerecallprogram = new B4XViewWrapper();
_imagestoreprogram = new B4XViewWrapper();
_btnampgain0 = new seedbutton();
_btnampgain1 = new seedbutton();
_btnampgain2 = new seedbutton();
_btnmaxinput0 = new seedbutton();
_btnmaxinput1 = new seedbutton();
_btnamp = new _labelampgain();
_strampgain = new String[(int) (5)];
// Filled per model in _refreshedit; every caption is empty until the first refresh.
Arrays.fill(_strampgain,"");
_btnrecallmode0 = new seedbutton();
_btnrecallmode1 = new seedbutton();
_btnrecallmode2 = new seedbutton();
_btnrecallmode3 = new seedbutton();
_btnrecallmode4 = new seedbutton();
_btnrecallmode5 = new seedbutton();
_btnrecallmode6 = new seedbutton();
_btnrecallmode7 = new seedbutton();
_btnrecallm = new _labelrecallm();
_btnautosleepen = new seedbutton();
_btnautosleeptime0 = new seedbutton();
_btnautosleeptime1 = new seedbutton();
_btnautosleeptime2 = new seedbutton();
_btnautosleepmode = new _labelautosleep();
_btnautostandbyen = new seedbutton();
_btnautostandbytime0 = new seedbutton();
_btnautostandbytime1 = new seedbutton();
_btnautostandbytime2 = new seedbutton();
_btnautostandbymode = new _labelautostandby();
_btnpanellock = new seedbutton();
_btnstorelock = new seedbutton();
_btnresetgrp0 = new seedbutton();
_btnresetgrp1 = new seedbutton();
_btnresetgrp2 = new seedbutton();
_btnresetgrp3 = new seedbutton();
_btnresetgroup = new _labelesetgroup();
_labelspeakerdrive1 = new seedlabel();
_labelspeakerdrive2 = new seedlabel();
_labelspeakerdrive3 = new seedlabel();
_labelspeakerdrive4 = new seedlabel();
_labelt1 = new seedlabel();
_labelt2 = new seedlabel();
_labelt3 = new seedlabel();
_labelt4 = new seedlabel();
_labelprot1 = new B4XViewWrapper();
_labelprot2 = new B4XViewWrapper();
_labelprot3 = new B4XViewWrapper();
_labelprot4 = new B4XViewWrapper();
_labela3 = new B4XViewWrapper();
_labela4 = new B4XViewWrapper();
_imageviewload = new B4XViewWrapper();
_imageviewsave = new B4XViewWrapper();
_imageviewremove = new B4XViewWrapper();
_imagestandby = new B4XViewWrapper();
_labelconnect = new seedlabel();
_buttonngenen = new seedbutton();
_buttonngentype1 = new seedbutton();
_buttonngentype2 = new seedbutton();
_labelngenlevel = new seedlabel();
_b4xseekbar2 = new b4xseekbar();
_panelbackground = 0L;
_mbtn = new LabelWrapper[(int) (6)];
{
int d0 = _mbtn.length;
for (int i0 = 0;i0 < d0;i0++) {
_mbtn[i0] = new LabelWrapper();
}
}
_labelautosleepstatus = new seedlabel();
_imagesnapshotsinfo = new B4XViewWrapper();
_imagesnapshotsload = new B4XViewWrapper();
_imagesnapshotsremove = new B4XViewWrapper();
_imagesnapshotssave = new B4XViewWrapper();
_labelstandbyfix = new seedlabel();
_labelimagestandby = new B4XViewWrapper();
_labelunitmeter = new seedlabel();
_snapbtnch1 = new seedlabel();
_snapbtnch2 = new seedlabel();
_snapbtnch3 = new seedlabel();
_snapbtnch4 = new seedlabel();
_imagesnapinfo = new B4XViewWrapper();
_imagesnapload = new B4XViewWrapper();
_imagesnapremove = new B4XViewWrapper();
_imagesnapsave = new B4XViewWrapper();
_snapchnselected = 0;
_snapbtnchannel = new _chnsnaptype();
_maxch = 0;
_labelsourcefixcd = new seedlabel();
_labelinproutfixc = new seedlabel();
_labelinproutfixd = new seedlabel();
_labeloutroutfix3 = new seedlabel();
_labeloutroutfix4 = new seedlabel();
_labeloutroutfixc = new seedlabel();
_labeloutroutfixd = new seedlabel();
_labelrecallmode7 = new seedlabel();
_labelresetc = new seedlabel();
_labelresetd = new seedlabel();
_labelstatusch4 = new seedlabel();
_labelstatusch3 = new seedlabel();
_leftmeter2 = 0;
_leftmeter6 = 0;
return "";
}

    public String _configpeqfilter(int _idpage,int _chn,int _fil) throws Exception{
 // filter types that use the Q value
switch (BA.switchObjectToInt(mda._preset_t[_idpage].InpPeqFilterType[_chn][_fil],(byte) 0,(byte) 3,(byte) 6,(byte) 9,(byte) 12,(byte) 13,(byte) 14,(byte) 16,(byte) 1,(byte) 2,(byte) 4,(byte) 5,(byte) 7,(byte) 8,(byte) 10,(byte) 11,(byte) 15)) {
// The constants' order maps the Q-using types 0, 3, 6, 9, 12, 13, 14 and 16 to cases 0..7 and
// every other listed type to cases 8..16.
case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: {
_uclabelfq._lockunlok(true,true);
_printpeqq(_idpage,_chn,_fil);
_fuseq = anywheresoftware.b4a.keywords.Common.True;
 break; }
case 8: case 9: case 10: case 11: case 12: case 13: case 14: case 15: case 16: {
_uclabelfq._lockunlok(true,false);
_uclabelfq._setvalue("--");
_fuseq = anywheresoftware.b4a.keywords.Common.False;
 break; }
default:
 break;
}
;
 // filter types that use the gain value
switch (BA.switchObjectToInt(mda._preset_t[_idpage].InpPeqFilterType[_chn][_fil],(byte) 0,(byte) 1,(byte) 2,(byte) 3,(byte) 4,(byte) 5,(byte) 6,(byte) 13,(byte) 7,(byte) 8,(byte) 9,(byte) 10,(byte) 11,(byte) 12,(byte) 14,(byte) 15,(byte) 16)) {
// The gain-using types 0..6 and 13 map to cases 0..7; for the others the gain editor and the fader
// are locked and show "--".
case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: {
_uclabelfg._lockunlok(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
_peqfader1._lockfader(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
_printpeqgain(_idpage,_chn,_fil);
_fusegain = anywheresoftware.b4a.keywords.Common.True;
 break; }
case 8: case 9: case 10: case 11: case 12: case 13: case 14: case 15: case 16: {
_uclabelfg._lockunlok(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
_peqfader1._lockfader(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
_uclabelfg._setvalue("--");
_fusegain = anywheresoftware.b4a.keywords.Common.False;
 break; }
default:
 break;
}
;
return "";
}
/**
 * Draws one horizontal line per present channel from the CH-1..4 labels to the OUT labels, in red,
 * green, cyan and yellow. The rows reuse the CH-A..D vertical centres, so each line is straight.
 */
public String _drawfinalrouting() throws Exception{
float _startx =0f;
float _finex =0f;
float[] _startyout =null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r =null;
int _i =0;
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_startyout = new float[(int) (4)];

_startx = (float) (_labelch1._mbase.getLeft()+_labelch1._mbase.getWidth());
_finex = (float) (_labelout1._mbase.getLeft());
_startyout[(int) (0)] = (float) (_labelcha._mbase.getTop()+0.5*_labelcha._mbase.getHeight());
_startyout[(int) (1)] = (float) (_labelchb._mbase.getTop()+0.5*_labelchb._mbase.getHeight());
_startyout[(int) (2)] = (float) (_labelchc._mbase.getTop()+0.5*_labelchc._mbase.getHeight());
_startyout[(int) (3)] = (float) (_labelchd._mbase.getTop()+0.5*_labelchd._mbase.getHeight());
// The clear rectangle runs between this column's x limits and from the first row centre to the
// last, padded by 1 dip, so each draw method erases only its own column of the schema.
_r.Initialize((int) (_startx),(int) (_startyout[(int) (0)]-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),(int) (_finex),(int) (_startyout[(int) (3)]+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
// The canvas is rebound to the schema panel on every call, and all three routing draw methods
// share _csv.
_csv.Initialize(_panelschema.getObject());
 // clear the area before drawing the lines
_csv.DrawRect(_r.getObject(),(int) (_panelbackground),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
{
final int step = 1;
final int limit = (int) (_maxch-1);
_i = (int) (0) ;
for (;(step > 0 && _i <= limit) || (step < 0 && _i >= limit) ;_i = ((int)(0 + _i + step)) ) {
switch (BA.switchObjectToInt(_i,(int) (0),(int) (1),(int) (2),(int) (3))) {
case 0: {
_csv.DrawLine(_startx,_startyout[_i],_finex,_startyout[_i],anywheresoftware.b4a.keywords.Common.Colors.Red,(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
 break; }
case 1: {
_csv.DrawLine(_startx,_startyout[_i],_finex,_startyout[_i],anywheresoftware.b4a.keywords.Common.Colors.Green,(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
 break; }
case 2: {
_csv.DrawLine(_startx,_startyout[_i],_finex,_startyout[_i],anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (255),(int) (255)),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
 break; }
case 3: {
_csv.DrawLine(_startx,_startyout[_i],_finex,_startyout[_i],anywheresoftware.b4a.keywords.Common.Colors.Yellow,(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
 break; }
}
;
 }
};
_panelschema.Invalidate();
return "";
}
/**
 * Draws the input routing column: for each channel, a line from its source row or rows to the
 * channel's own row, following the InpRouting codes listed in _strinprout.
 */
public String _drawinprouting() throws Exception{
float _startx =0f;
float _finex =0f;
float[] _startyout =null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r =null;
int _i =0;
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_startyout = new float[(int) (4)];

_startx = (float) (_labelina._mbase.getLeft()+_labelina._mbase.getWidth());
_finex = (float) (_labelcha._mbase.getLeft());
_startyout[(int) (0)] = (float) (_labelcha._mbase.getTop()+0.5*_labelcha._mbase.getHeight());
_startyout[(int) (1)] = (float) (_labelchb._mbase.getTop()+0.5*_labelchb._mbase.getHeight());
_startyout[(int) (2)] = (float) (_labelchc._mbase.getTop()+0.5*_labelchc._mbase.getHeight());
_startyout[(int) (3)] = (float) (_labelchd._mbase.getTop()+0.5*_labelchd._mbase.getHeight());
_r.Initialize((int) (_startx),(int) (_startyout[(int) (0)]-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),(int) (_finex),(int) (_startyout[(int) (3)]+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
_csv.Initialize(_panelschema.getObject());
_csv.DrawRect(_r.getObject(),(int) (_panelbackground),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
if (mda._preset_sys[_idpages].GenEnable==1) { 
 // generator enabled: every input goes straight to its own channel
_csv.DrawLine(_startx,_startyout[(int) (0)],_finex,_startyout[(int) (0)],anywheresoftware.b4a.keywords.Common.Colors.Red,(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
_csv.DrawLine(_startx,_startyout[(int) (1)],_finex,_startyout[(int) (1)],anywheresoftware.b4a.keywords.Common.Colors.Green,(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
_csv.DrawLine(_startx,_startyout[(int) (2)],_finex,_startyout[(int) (2)],anywheresoftware.b4a.keywords.Common.Colors.Cyan,(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
_csv.DrawLine(_startx,_startyout[(int) (3)],_finex,_startyout[(int) (3)],anywheresoftware.b4a.keywords.Common.Colors.Yellow,(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
 } else {
 // channel A and B
{
final int step = 1;
final int limit = (int) (1);
_i = (int) (0) ;
for (;(step > 0 && _i <= limit) || (step < 0 && _i >= limit) ;_i = ((int)(0 + _i + step)) ) {
// Inputs A and B use codes 0..3: 0 draws from row A, 1 from row B, and 2 and 3 from both. The line
// colour is red for channel A and green for channel B.
switch (BA.switchObjectToInt(mda._preset_t[_idpages].InpRouting[_i],(byte) 0,(byte) 1,(byte) 2,(byte) 3)) {
case 0: {
_csv.DrawLine(_startx,_startyout[(int) (0)],_finex,_startyout[_i],(int) BA.ObjectToNumber((_i==0)?anywheresoftware.b4a.keywords.Common.Colors.Red:anywheresoftware.b4a.keywords.Common.Colors.Green),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
 break; }
case 1: {
_csv.DrawLine(_startx,_startyout[(int) (1)],_finex,_startyout[_i],(int) BA.ObjectToNumber((_i==0)?anywheresoftware.b4a.keywords.Common.Colors.Red:anywheresoftware.b4a.keywords.Common.Colors.Green),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
 break; }
case 2: case 3: {
_csv.DrawLine(_startx,_startyout[(int) (0)],_finex,_startyout[_i],(int) BA.ObjectToNumber((_i==0)?anywheresoftware.b4a.keywords.Common.Colors.Red:anywheresoftware.b4a.keywords.Common.Colors.Green),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
_csv.DrawLine(_startx,_startyout[(int) (1)],_finex,_startyout[_i],(int) BA.ObjectToNumber((_i==0)?anywheresoftware.b4a.keywords.Common.Colors.Red:anywheresoftware.b4a.keywords.Common.Colors.Green),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
 break; }
}
;
 }
};
if (_maxch>2) { 
 // channel C and D
{
final int step = 1;
final int limit = (int) (3);
_i = (int) (2) ;
for (;(step > 0 && _i <= limit) || (step < 0 && _i >= limit) ;_i = ((int)(0 + _i + step)) ) {
// Channels C and D use all eight codes: 4 and 5 start at rows C and D, and 6 and 7 at both.
// Example: channel D with code 6 draws two yellow lines, from rows C and D to row D.
switch (BA.switchObjectToInt(mda._preset_t[_idpages].InpRouting[_i],(byte) 0,(byte) 1,(byte) 2,(byte) 3,(byte) 4,(byte) 5,(byte) 6,(byte) 7)) {
case 0: {
_csv.DrawLine(_startx,_startyout[(int) (0)],_finex,_startyout[_i],(int) BA.ObjectToNumber((_i==2)?anywheresoftware.b4a.keywords.Common.Colors.Cyan:anywheresoftware.b4a.keywords.Common.Colors.Yellow),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
 break; }
case 1: {
_csv.DrawLine(_startx,_startyout[(int) (1)],_finex,_startyout[_i],(int) BA.ObjectToNumber((_i==2)?anywheresoftware.b4a.keywords.Common.Colors.Cyan:anywheresoftware.b4a.keywords.Common.Colors.Yellow),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
 break; }
case 2: case 3: {
_csv.DrawLine(_startx,_startyout[(int) (0)],_finex,_startyout[_i],(int) BA.ObjectToNumber((_i==2)?anywheresoftware.b4a.keywords.Common.Colors.Cyan:anywheresoftware.b4a.keywords.Common.Colors.Yellow),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
_csv.DrawLine(_startx,_startyout[(int) (1)],_finex,_startyout[_i],(int) BA.ObjectToNumber((_i==2)?anywheresoftware.b4a.keywords.Common.Colors.Cyan:anywheresoftware.b4a.keywords.Common.Colors.Yellow),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
 break; }
case 4: {
_csv.DrawLine(_startx,_startyout[(int) (2)],_finex,_startyout[_i],(int) BA.ObjectToNumber((_i==2)?anywheresoftware.b4a.keywords.Common.Colors.Cyan:anywheresoftware.b4a.keywords.Common.Colors.Yellow),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
 break; }
case 5: {
_csv.DrawLine(_startx,_startyout[(int) (3)],_finex,_startyout[_i],(int) BA.ObjectToNumber((_i==2)?anywheresoftware.b4a.keywords.Common.Colors.Cyan:anywheresoftware.b4a.keywords.Common.Colors.Yellow),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
 break; }
case 6: case 7: {
_csv.DrawLine(_startx,_startyout[(int) (2)],_finex,_startyout[_i],(int) BA.ObjectToNumber((_i==2)?anywheresoftware.b4a.keywords.Common.Colors.Cyan:anywheresoftware.b4a.keywords.Common.Colors.Yellow),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
_csv.DrawLine(_startx,_startyout[(int) (3)],_finex,_startyout[_i],(int) BA.ObjectToNumber((_i==2)?anywheresoftware.b4a.keywords.Common.Colors.Cyan:anywheresoftware.b4a.keywords.Common.Colors.Yellow),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
 break; }
}
;
 }
};
 };
 };
_panelschema.Invalidate();
return "";
}
/**
 * Draws a line from each input row to each output row whose routing byte has bit 7 set, red for
 * the first input of the pair and green for the second. Outputs 3 and 4 take their sources from
 * rows C and D (j + 2).
 */
public String _drawoutrouting() throws Exception{
float _startx =0f;
float _finex =0f;
float[] _startyout =null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r =null;
int _i =0;
int _j =0;
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_startyout = new float[(int) (4)];

_startx = (float) (_labelcha._mbase.getLeft()+_labelcha._mbase.getWidth());
_finex = (float) (_labelch1._mbase.getLeft());
_startyout[(int) (0)] = (float) (_labelcha._mbase.getTop()+0.5*_labelcha._mbase.getHeight());
_startyout[(int) (1)] = (float) (_labelchb._mbase.getTop()+0.5*_labelchb._mbase.getHeight());
_startyout[(int) (2)] = (float) (_labelchc._mbase.getTop()+0.5*_labelchc._mbase.getHeight());
_startyout[(int) (3)] = (float) (_labelchd._mbase.getTop()+0.5*_labelchd._mbase.getHeight());
_r.Initialize((int) (_startx),(int) (_startyout[(int) (0)]-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),(int) (_finex),(int) (_startyout[(int) (3)]+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
_csv.Initialize(_panelschema.getObject());
_csv.DrawRect(_r.getObject(),(int) (_panelbackground),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
 // channel A and B
for (_i = 0; _i <= 1; _i++) {
for (_j = 0; _j <= 1; _j++) {
// Example: Routing[1][0] with bit 7 set draws a red line from the CH-A row to the CH-B row.
if (mda._readbit7(ba,mda._preset_t[_idpages].Routing[_i][_j])==1) { 
if (_j==0) { 
_csv.DrawLine(_startx,_startyout[_j],_finex,_startyout[_i],anywheresoftware.b4a.keywords.Common.Colors.Red,(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
 } else if (_j==1) { 
_csv.DrawLine(_startx,_startyout[_j],_finex,_startyout[_i],anywheresoftware.b4a.keywords.Common.Colors.Green,(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
 };
 };
 }
};
if (_maxch>2) { 
 // channel C and D
for (_i = 2; _i <= 3; _i++) {
for (_j = 0; _j <= 1; _j++) {
if (mda._readbit7(ba,mda._preset_t[_idpages].Routing[_i][_j])==1) { 
if (_j==0) { 
_csv.DrawLine(_startx,_startyout[_j+2],_finex,_startyout[_i],anywheresoftware.b4a.keywords.Common.Colors.Red,(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
 } else if (_j==1) { 
_csv.DrawLine(_startx,_startyout[_j+2],_finex,_startyout[_i],anywheresoftware.b4a.keywords.Common.Colors.Green,(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
 };
 };
 }
};
 };
_panelschema.Invalidate();
return "";
}
/**
 * Moves the cursor by the drag delta within the plot bounds, then turns each moved coordinate into
 * a new gain or frequency, stores it and pushes it through _setpeqfilter. The vertical move is
 * applied only when _fmovegain is set.
 */
public String _drgimagecursor_ondrag(float _dx,float _dy,Object _sender) throws Exception{
float _vgain =0f;
int _vfreq =0;
int _mute =0;
byte[] _array =null;
if (_fmovegain) { 
_imagecursor.setTop((int) (anywheresoftware.b4a.keywords.Common.Max(_minycursor,anywheresoftware.b4a.keywords.Common.Min(_imagecursor.getTop()+_dy,_maxycursor))));
 };
_imagecursor.setLeft((int) (anywheresoftware.b4a.keywords.Common.Max(_minxcursor,anywheresoftware.b4a.keywords.Common.Min(_imagecursor.getLeft()+_dx,_maxxcursor))));
if (_imagecursortop!=_imagecursor.getTop()) { 
// Gain is read at the cursor's vertical centre, relative to the plot top.
_vgain = (float) (_clsplot1._convertytodb(_imagecursor.getTop()+0.5*_imagecursor.getHeight()-_topplot));
 // limit the gain to +/-15 dB
if (_vgain>15.0F) { 
_vgain = 15.0F;};
if (_vgain<-15.0F) { 
_vgain = -15.0F;};
// _searchfiltergain returns the step index 0..60, not dB, so from here on _vgain holds that index.
// Example: +3.2 dB becomes index 36 (+3 dB).
_vgain = (float) (_searchfiltergain(_vgain));
 // keep the flag stored in bit 7
_mute = mda._readbit7(ba,mda._preset_t[_idpages].InpPeqFilterGain[_eqchnselect][_eqfilterselect]);
mda._preset_t[_idpages].InpPeqFilterGain[_eqchnselect][_eqfilterselect] = (byte) (_vgain+_mute*128);
_setpeqfilter(_idpages,_eqchnselect,_eqfilterselect);
// Remembering the written position stops the next drag event from resending the same gain.
_imagecursortop = _imagecursor.getTop();
 };
if (_imagecursorleft!=_imagecursor.getLeft()) { 
_vfreq = (int) (_clsplot1._convertxtohz(_imagecursor.getLeft()+0.5*_imagecursor.getWidth()-_leftplot));
 // limit the frequency to 20 Hz - 20 kHz
if (_vfreq>20000) { 
_vfreq = 20000;};
if (_vfreq<20) { 
_vfreq = 20;};
// The frequency is split into high and low bytes from elements 2 and 3 of the returned array, the
// layout that _readfreqfilter reads back as high*256 + low.
_array = mda._calcolabytes(ba,_vfreq);
mda._preset_t[_idpages].InpPeqFilterFreqH[_eqchnselect][_eqfilterselect] = _array[(int) (2)];
mda._preset_t[_idpages].InpPeqFilterFreqL[_eqchnselect][_eqfilterselect] = _array[(int) (3)];
_setpeqfilter(_idpages,_eqchnselect,_eqfilterselect);
_imagecursorleft = _imagecursor.getLeft();
 };
return "";
}
/**
 * Tag 0 writes the low boost and keeps its bit 7 enable flag; any other tag writes the high boost
 * byte whole. The change is then repainted, sent and copied to the linked inputs.
 */
public String _faderdlf_gainchanged(int _gain) throws Exception{
int _num =0;
int _mute =0;
_num = (int) (BA.ObjectToNumber(((dynamicloudness)(anywheresoftware.b4a.keywords.Common.Sender(ba)))._tag));
if (_num==0) { 
_mute = (int) (mda._readbit7(ba,mda._preset_t[_idpages].InpLoudnessLowFreqBoost[_dlfchnselect]));
mda._preset_t[_idpages].InpLoudnessLowFreqBoost[_dlfchnselect] = (byte) (_gain+_mute*128);
 }else {
mda._preset_t[_idpages].InpLoudnessHighFreqBoost[_dlfchnselect] = (byte) (_gain);
 };
_printfederdlf(_idpages,_dlfchnselect,_num);
_mpage._senddynloudness(_idpages,_dlfchnselect);
_linkdynloudness(_idpages,_dlfchnselect);
return "";
}
public void _faderdlf_gaintextclicked() throws Exception{
new ResumableSub_FaderDLF_GainTextClicked(this).resume(ba, null);
}
/**
 * Tag 0 writes the threshold, 1 the release (keeping bit 7, the gate enable flag) and 2 the
 * attack. Any other tag changes nothing, but the gate is still sent and linked.
 */
public String _faderng_changed(int _value) throws Exception{
int _num =0;
int _mute =0;
_num = (int) (BA.ObjectToNumber(((noisegate)(anywheresoftware.b4a.keywords.Common.Sender(ba)))._tag));
if (_num==0) { 
mda._preset_t[_idpages].InpNoiseGateThr[_dlfchnselect] = (byte) (_value);
 } else if (_num==1) { 
_mute = mda._readbit7(ba,mda._preset_t[_idpages].InpNoiseGateRel[_dlfchnselect]);
mda._preset_t[_idpages].InpNoiseGateRel[_dlfchnselect] = (byte) (_value+_mute*128);
 } else if (_num==2) { 
mda._preset_t[_idpages].InpNoiseGateAtk[_dlfchnselect] = (byte) (_value);
 };
_mpage._sendgate(_idpages,_dlfchnselect);
_linkgate(_idpages,_dlfchnselect);
return "";
}
public void _faderng_textclicked() throws Exception{
new ResumableSub_FaderNG_TextClicked(this).resume(ba, null);
}
/**
 * Reads the whole file into memory.
 */
public byte[] _filetobytes(String _dir,String _filename) throws Exception{
return Bit.InputStreamToBytes(File.OpenInput(_dir,_filename).getObject());
}
public void _imagerecallprogram_click() throws Exception{
new ResumableSub_ImageRecallProgram_Click(this).resume(ba, null);
}
/**
 * Tag 0 saves, 1 loads and 2 removes channel snapshots; tag 3 lists what a channel snapshot
 * contains. Save is passed the device index, and the channel comes from _snapchnselected.
 */
public String _imagesnap_click() throws Exception{
int _tag =0;
_tag = (int) (BA.ObjectToNumber(((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),anywheresoftware.b4a.keywords.Common.Sender(ba))).getTag()));
if (_tag==0) { 
_savechnsnapshotstofile(_idpages);
 } else if (_tag==1) { 
_loadchnsnapshotsfromfile(_idpages);
 } else if (_tag==2) { 
_removechnsnapshotsfromfile();
 } else if (_tag==3) { 
String[] _lines = new String[7];
Arrays.fill(_lines,"");
_lines[0] = "Parameters inside the channel snapshot's file:";
_lines[1] = " - Inputs Gain";
_lines[2] = " - Inputs Mute";
_lines[3] = " - Inputs Gate";
_lines[4] = " - Inputs Dynamic Loudness Filter";
_lines[5] = " - Inputs Equalizer";
_lines[6] = "The parameter are referred to the selected channel";
String _msg = "";
for (int _n = 0; _n <= 6; _n++) {
_msg = _msg+_lines[_n]+"\n";
}
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(_msg),BA.ObjectToCharSequence("CHANNEL SNAPSHOTS INFO"),ba);
 };
return "";
}


/**
 * Same tag scheme as _imagesnap_click but for whole-device snapshots: save, load, remove, then an
 * info message listing the saved parameters.
 */
public String  _imagesnapshots_click() throws Exception{
int tag = (int) BA.ObjectToNumber(((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
        Common.Sender(ba))).getTag());
if (tag != 0) {
    if (tag != 1) {
        if (tag != 2) {
            if (tag == 3) {
                String[] lines = new String[12];
                Arrays.fill(lines, "");
                int lineIndex = 0;
                lines[0] = "Parameters inside the snapshot's file:";
                lines[1] = " - Inputs Gain";
                lines[2] = " - Inputs Mute";
                lines[3] = " - Inputs Source";
                lines[4] = " - Inputs Routing";
                lines[5] = " - Outputs Routing";
                lines[6] = " - Inputs Gate";
                lines[7] = " - Inputs Dynamic Loudness Filter";
                lines[8] = " - Inputs Equalizer";
                lines[9] = " - Inputs Links";
                lines[10] = " - Max Input";
                lines[11] = " - Amp Gain";
                String message = "";
                for (; lineIndex <= 11; lineIndex++) {
                    message = message + lines[lineIndex] + "\n";
                }
                Common.MsgboxAsync(BA.ObjectToCharSequence(message), BA.ObjectToCharSequence("SNAPSHOTS INFO"), ba);
            }
        } else {
            _removesnapshotsfromfile();
        }
    } else {
        _loadsnapshotsfromfile(_idpages);
    }
} else {
    _savesnapshotstofile(_idpages);
}
return "";
}
/**
 * Only leaves standby: it writes 0 rather than toggling, repaints the button and page, and sends
 * the state.
 */
public String  _imagestandby_click() throws Exception{
mda._preset_sys[_idpages].StandBy = (byte) (0);
_btnstandby._configbutton(BA.ObjectToString("OFF"),(int) (0),Common.Colors.Gray,Common.Colors.Black,Common.Colors.Black,Common.Colors.RGB((int) (255), (int) (140), (int) (0)),Common.Colors.Black,Common.Colors.Black);
_mpage._sendstandby(_idpages);
_printeditpage();
return "";
}
public void  _imagestoreprogram_click() throws Exception{
new ResumableSub_ImageStoreProgram_Click(this).resume(ba, null);
}
public void  _imageviewload_click() throws Exception{
new ResumableSub_ImageViewLoad_Click(this).resume(ba, null);
}
public void  _imageviewremove_click() throws Exception{
new ResumableSub_ImageViewRemove_Click(this).resume(ba, null);
}
public void  _imageviewsave_click() throws Exception{
new ResumableSub_ImageViewSave_Click(this).resume(ba, null);
}
/**
 * Must run before any event: it builds the BA and looks up the main page, through which every send
 * and file path goes.
 */
public  Object  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
_mpage = (b4xmainpage) b4xpages._getpage(this.ba, "MainPage");
return this;
}
/**
 * A fader move on a linked input goes through _calcnewgains only when link mode is on. Otherwise
 * _setgain stores the value alone, and its _linkgain call then copies the exact value to any
 * linked inputs.
 */
public String  _inpgains_gainchanged(int _gain) throws Exception{
int index = (int) BA.ObjectToNumber(((inpgain) Common.Sender(ba))._tag);
if (_linkinp[index] != 0 && _linkmode == 1) {
 _calcnewgains(_idpages, index, _gain);
 }else {
 _setgain(_idpages, index, _gain);
 }
return "";
}
public void  _inpgains_gaintextclicked() throws Exception{
new ResumableSub_InpGains_GainTextClicked(this).resume(ba, null);
}
public void  _insertname(int _idx,int _np) throws Exception{
new ResumableSub_InsertName(this,_idx,_np).resume(ba, null);
}
/**
 * Bit n of InpPeqBypass bypasses the whole EQ of channel n. The flag is toggled, repainted, sent
 * and copied to the linked inputs, and the total curve is redrawn.
 */
public String  _labelbypasseq_click() throws Exception{
boolean bypass = Common.Not(mda._readbit(ba, mda._preset_t[_idpages].InpPeqBypass, _eqchnselect));
mda._preset_t[_idpages].InpPeqBypass = mda._writebit(ba, mda._preset_t[_idpages].InpPeqBypass, _eqchnselect, bypass);
_printeqbypass(_idpages, _eqchnselect);
_mpage._sendpeqbypass(_idpages, _eqchnselect);
_linkeqbypass(_idpages, _eqchnselect);
_plotpeq(_idpages, _eqchnselect);
return "";
}
public String  _labelcurrentprogram_click() throws Exception{
_printcurrentpreset();
return "";
}
/**
 * A new channel repaints both the loudness and the gate controls, since they share _dlfchnselect;
 * a repeat click only repaints the selector.
 */
public String  _labeldynch_click() throws Exception{
int channel = (int) BA.ObjectToNumber(((seedbutton) Common.Sender(ba))._tag);
if (_dlfchnselect != channel) {
    _dlfchnselect = channel;
    _printdlfchnselect();
    _refreshpagedynloudness(_idpages, _dlfchnselect);
    _refreshpagenoisegate(_idpages, _dlfchnselect);
} else {
    _printdlfchnselect();
}
return "";
}
/**
 * A new channel reloads the whole EQ page, including all twelve curves; a repeat click only
 * repaints the selector.
 */
public String  _labeleqchbtn_click() throws Exception{
int channel = (int) BA.ObjectToNumber(((seedbutton) Common.Sender(ba))._tag);
if (_eqchnselect != channel) {
    _eqchnselect = channel;
    _refreshpageeq(_idpages, channel);
} else {
    _printchneqselected();
}
return "";
}
/**
 * A new filter repaints its parameters and cursor and redraws the plot with that filter
 * highlighted; the curves need no recalculation.
 */
public String  _labeleqfilter_click() throws Exception{
int filter = (int) BA.ObjectToNumber(((seedbutton) Common.Sender(ba))._tag);
if (_eqfilterselect != filter) {
    _eqfilterselect = filter;
    _printeqfilterselected();
    _printpeqfilter(_idpages, _eqchnselect, _eqfilterselect);
    _plotpeq(_idpages, _eqchnselect);
} else {
    _printeqfilterselected();
}
return "";
}
/**
 * Toggles bit 7 of the filter's gain byte, its own bypass flag, then stores, sends, links and
 * redraws through _setpeqfilter.
 */
public String  _labelfilterbyp_click() throws Exception{
int bypass = 1 - _readbypfilter(_idpages, _eqchnselect, _eqfilterselect);
_writebypfilter(_idpages, _eqchnselect, _eqfilterselect, bypass);
_setpeqfilter(_idpages, _eqchnselect, _eqfilterselect);
return "";
}
public void  _labelfiltertype_click() throws Exception{
new ResumableSub_LabelFilterType_Click(this).resume(ba, null);
}
public void  _labelflateq_click() throws Exception{
new ResumableSub_LabelFlatEq_Click(this).resume(ba, null);
}
public void  _labelinprout_click() throws Exception{
new ResumableSub_LabelInpRout_Click(this).resume(ba, null);
}
public void  _labelngenlevel_click() throws Exception{
new ResumableSub_LabelNGenLevel_Click(this).resume(ba, null);
}
public void  _labelsource_click() throws Exception{
new ResumableSub_LabelSource_Click(this).resume(ba, null);
}
public void  _labelunitmeter_click() throws Exception{
new ResumableSub_LabelUnitMeter_Click(this).resume(ba, null);
}
/**
 * Copies the channel's four loudness bytes to its partners. Link value 2 is a stereo pair: 0 with
 * 1 and 2 with 3, computed as channel + 1 for even channels and channel - 1 for odd ones. Value 1
 * copies to every other input also marked 1. Each target is sent separately.
 */
public String  _linkdynloudness(int page, int channel) throws Exception{
int[] links = _linkinp;
if (links[channel] == 2) {
    // Paired channel: even channels pair with the next one, odd with the previous one
    int target = (channel % 2 != 0 ? -1 : 1) + channel;
    mda._preset_t[page].InpLoudnessLowFreqBoost[target] = mda._preset_t[page].InpLoudnessLowFreqBoost[channel];
    mda._preset_t[page].InpLoudnessHighFreqBoost[target] = mda._preset_t[page].InpLoudnessHighFreqBoost[channel];
    mda._preset_t[page].InpLoudnessRel[target] = mda._preset_t[page].InpLoudnessRel[channel];
    mda._preset_t[page].InpLoudnessAtk[target] = mda._preset_t[page].InpLoudnessAtk[channel];
    _mpage._senddynloudness(page, target);
} else if (links[channel] == 1) {
    for (int target = 0; target <= 3; target++) {
        if (channel != target && _linkinp[target] == 1) {
            mda._preset_t[page].InpLoudnessLowFreqBoost[target] = mda._preset_t[page].InpLoudnessLowFreqBoost[channel];
            mda._preset_t[page].InpLoudnessHighFreqBoost[target] = mda._preset_t[page].InpLoudnessHighFreqBoost[channel];
            mda._preset_t[page].InpLoudnessRel[target] = mda._preset_t[page].InpLoudnessRel[channel];
            mda._preset_t[page].InpLoudnessAtk[target] = mda._preset_t[page].InpLoudnessAtk[channel];
            _mpage._senddynloudness(page, target);
        }
    }
}
return "";
}
/**
 * Same link rule as _linkdynloudness, copying one bit of InpPeqBypass from the channel to each
 * target and sending it.
 */
public String  _linkeqbypass(int page, int channel) throws Exception{
int[] links = _linkinp;
if (links[channel] == 2) {
    int target = (channel % 2 != 0 ? -1 : 1) + channel;
    boolean bypass = mda._readbit(ba, mda._preset_t[page].InpPeqBypass, channel);
    mda._preset_t[page].InpPeqBypass = mda._writebit(ba, mda._preset_t[page].InpPeqBypass, target, bypass);
    _mpage._sendpeqbypass(page, target);
} else if (links[channel] == 1) {
    for (int target = 0; target <= 3; target++) {
        if (channel != target && _linkinp[target] == 1) {
            boolean bypass = mda._readbit(ba, mda._preset_t[page].InpPeqBypass, channel);
            mda._preset_t[page].InpPeqBypass = mda._writebit(ba, mda._preset_t[page].InpPeqBypass, target, bypass);
            _mpage._sendpeqbypass(page, target);
        }
    }
}
return "";
}
/**
 * Same link rule, copying the two raw gain bytes and the local _gains entry; each target fader is
 * repainted and sent.
 */
public String  _linkgain(int page, int channel) throws Exception{
int[] links = _linkinp;
if (links[channel] == 2) {
    int target = (channel % 2 != 0 ? -1 : 1) + channel;
    mda._preset_t[page].InpGainH[target] = mda._preset_t[page].InpGainH[channel];
    mda._preset_t[page].InpGainL[target] = mda._preset_t[page].InpGainL[channel];
    _gains[target] = _gains[channel];
    _fadergain.G[target]._upload(_gains[target], _gainsgrp[target]);
    _mpage._sendgains(page, target);
} else if (links[channel] == 1) {
    for (int target = 0; target <= 3; target++) {
        if (channel != target && _linkinp[target] == 1) {
            mda._preset_t[page].InpGainH[target] = mda._preset_t[page].InpGainH[channel];
            mda._preset_t[page].InpGainL[target] = mda._preset_t[page].InpGainL[channel];
            _gains[target] = _gains[channel];
            _fadergain.G[target]._upload(_gains[target], _gainsgrp[target]);
            _mpage._sendgains(page, target);
        }
    }
}
return "";
}
/**
 * Same link rule, copying attack, release (including its bit 7 enable flag) and threshold.
 */
public String  _linkgate(int page, int channel) throws Exception{
int[] links = _linkinp;
if (links[channel] == 2) {
    int target = (channel % 2 != 0 ? -1 : 1) + channel;
    mda._preset_t[page].InpNoiseGateAtk[target] = mda._preset_t[page].InpNoiseGateAtk[channel];
    mda._preset_t[page].InpNoiseGateRel[target] = mda._preset_t[page].InpNoiseGateRel[channel];
    mda._preset_t[page].InpNoiseGateThr[target] = mda._preset_t[page].InpNoiseGateThr[channel];
    _mpage._sendgate(page, target);
} else if (links[channel] == 1) {
    for (int target = 0; target <= 3; target++) {
        if (channel != target && _linkinp[target] == 1) {
            mda._preset_t[page].InpNoiseGateAtk[target] = mda._preset_t[page].InpNoiseGateAtk[channel];
            mda._preset_t[page].InpNoiseGateRel[target] = mda._preset_t[page].InpNoiseGateRel[channel];
            mda._preset_t[page].InpNoiseGateThr[target] = mda._preset_t[page].InpNoiseGateThr[channel];
            _mpage._sendgate(page, target);
        }
    }
}
return "";
}
/**
 * Stores the new link byte, recomputes _linkinp and the link mode button, then sends it.
 */
public String  _linkinput_changed(byte link) throws Exception{
mda._preset_t[_idpages].InpLink = link;
_preparelinkbit();
_mpage._sendinplink(_idpages);
return "";
}
/**
 * Same link rule for mutes: each target's local copy, InpMute bit and button take the channel's
 * mute, and the target is sent.
 */
public String  _linkmutes(int page, int channel) throws Exception{
int[] links = _linkinp;
int target = 0;
if (links[channel] == 2) {
    int pairTarget = (channel % 2 == 0 ? 1 : -1) + channel;
    _mutes[pairTarget] = _mutes[channel];
    mda._preset_t[page].InpMute = mda._writebit(ba, mda._preset_t[page].InpMute, pairTarget, _mutes[pairTarget] == 1);
    _btnmutes.M[pairTarget]._configbutton("MUTE", _mutes[pairTarget], Common.Colors.Gray, Common.Colors.Black, Common.Colors.Black, Common.Colors.Red, Common.Colors.Black, Common.Colors.Black);
    _mpage._sendmutes(page, pairTarget);
} else if (links[channel] == 1) {
    for (; target <= 3; target++) {
        if (channel != target && _linkinp[target] == 1) {
            _mutes[target] = _mutes[channel];
            mda._preset_t[page].InpMute = mda._writebit(ba, mda._preset_t[page].InpMute, target, _mutes[target] == 1);
            _btnmutes.M[target]._configbutton("MUTE", _mutes[target], Common.Colors.Gray, Common.Colors.Black, Common.Colors.Black, Common.Colors.Red, Common.Colors.Black, Common.Colors.Black);
            _mpage._sendmutes(page, target);
        }
    }
}
return "";
}
/**
 * Copies all five bytes of one filter to the linked inputs. The curve recalculated is the source
 * channel's, the one graph._peq holds.
 */
public String  _linkpeqfilter(int page, int channel, int filter) throws Exception{
int[] links = _linkinp;
if (links[channel] == 2) {
    int target = (channel % 2 != 0 ? -1 : 1) + channel;
    mda._preset_t[page].InpPeqFilterType[target][filter] = mda._preset_t[page].InpPeqFilterType[channel][filter];
    mda._preset_t[page].InpPeqFilterFreqH[target][filter] = mda._preset_t[page].InpPeqFilterFreqH[channel][filter];
    mda._preset_t[page].InpPeqFilterFreqL[target][filter] = mda._preset_t[page].InpPeqFilterFreqL[channel][filter];
    mda._preset_t[page].InpPeqFilterQ[target][filter] = mda._preset_t[page].InpPeqFilterQ[channel][filter];
    mda._preset_t[page].InpPeqFilterGain[target][filter] = mda._preset_t[page].InpPeqFilterGain[channel][filter];
    _mpage._sendpeqfilter(page, target, filter);
    _calcolapeqfdt(page, channel, filter);
} else if (links[channel] == 1) {
    for (int target = 0; target <= 3; target++) {
        if (channel != target && _linkinp[target] == 1) {
            mda._preset_t[page].InpPeqFilterType[target][filter] = mda._preset_t[page].InpPeqFilterType[channel][filter];
            mda._preset_t[page].InpPeqFilterFreqH[target][filter] = mda._preset_t[page].InpPeqFilterFreqH[channel][filter];
            mda._preset_t[page].InpPeqFilterFreqL[target][filter] = mda._preset_t[page].InpPeqFilterFreqL[channel][filter];
            mda._preset_t[page].InpPeqFilterQ[target][filter] = mda._preset_t[page].InpPeqFilterQ[channel][filter];
            mda._preset_t[page].InpPeqFilterGain[target][filter] = mda._preset_t[page].InpPeqFilterGain[channel][filter];
            _mpage._sendpeqfilter(page, target, filter);
            _calcolapeqfdt(page, channel, filter);
        }
    }
}
return "";
}
public void  _loadchnsnapshotsfromfile(int page) throws Exception{
new ResumableSub_LoadChnSnapshotsFromfile(this, page).resume(ba, null);
}
public void  _loadsnapshotsfromfile(int page) throws Exception{
new ResumableSub_LoadSnapshotsFromfile(this, page).resume(ba, null);
}
/**
 * The tab's tag becomes mda._pageselector, the selected page index, and the page is repainted.
 */
public String  _mbtn_click() throws Exception{
mda._pageselector = (int) BA.ObjectToNumber(((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
        (TextView) Common.Sender(ba))).getTag());
_printeditpage();
return "";
}
public void  _outrouting_mixclick() throws Exception{
new ResumableSub_OutRouting_MixClick(this).resume(ba, null);
}
public String  _outrouting_routclick(boolean checked) throws Exception{
// The tag numbers the checkboxes two per output: split it into output and index within the pair
int index = (int) BA.ObjectToNumber(((routingcheckbox) Common.Sender(ba))._tag);
// Example: tag 5 gives output 2 and index 1. Bit 7 of the routing byte is the on/off state; the
// low bits keep the mix level set in the mix dialog.
int output = 0;
switch (index) {
    case 0:
    case 1:
        break;
    case 2:
    case 3:
        output = 1;
        index -= 2;
        break;
    case 4:
    case 5:
        index -= 4;
        output = 2;
        break;
    case 6:
    case 7:
        output = 3;
        index -= 6;
        break;
    default:
        index = 0;
        break;
}
mda._preset_t[_idpages].Routing[output][index] = mda._writebit(ba, mda._preset_t[_idpages].Routing[output][index], 7, checked);
_printoutrout(_idpages, index, output);
_drawoutrouting();
_mpage._sendrouting(_idpages, index, output);
return "";
}
/**
 * The fader reports the 0..60 gain step; _writegainfilter keeps the bypass bit before the filter
 * is pushed.
 */
public String  _peqfader1_changed(int gain) throws Exception{
_writegainfilter(_idpages, _eqchnselect, _eqfilterselect, gain);
_setpeqfilter(_idpages, _eqchnselect, _eqfilterselect);
return "";
}
/**
 * Plot layer 1 shows the selected filter's curve and layer 2 the channel's total, which
 * _preparefdt rebuilds first.
 */
public String  _plotpeq(int page, int channel) throws Exception{
_preparefdt(page, channel);
_clsplot1._clearplot(1);
_clsplot1._drawcurve(false, 1, graph._peq[_eqfilterselect].Magn);
_clsplot1._clearplot(2);
_clsplot1._drawcurve(false, 2, graph._fdt.Magn);
return "";
}
/**
 * The total has 8192 points. While the channel's EQ is bypassed every point stays 0, a flat total,
 * and bypassed filters are skipped.
 */
public String  _preparefdt(int page, int channel) throws Exception{
if (!graph._fdt.IsInitialized) {
    graph._fdt.Initialize();
}
// Sum the magnitudes of all filters whose bypass bit (bit 7 of the gain) is clear
for (int point = 0; point <= 8191; point++) {
    graph._fdt.Magn[point] = 0.0;
    if (!mda._readbit(ba, mda._preset_t[page].InpPeqBypass, channel)) {
        for (int filter = 0; filter <= 11; filter++) {
            if (mda._readbit7(ba, mda._preset_t[page].InpPeqFilterGain[channel][filter]) == 0) {
                graph._fdt.Magn[point] = graph._fdt.Magn[point] + graph._peq[filter].Magn[point];
            }
        }
    }
}
return "";
}
/**
 * Keeps names ending in eeq and drops their last four characters, so "rock.eeq" is listed as
 * "rock"; the load and remove dialogs add ".eeq" back.
 */
public String  _preparefilelistpeq() throws Exception{
_filelistpeq.Initialize();
BA.IterableList files = File.ListFiles(b4xpages._mainpage(ba)._mypath);
int size = files.getSize();
for (int fileIndex = 0; fileIndex < size; fileIndex++) {
    String fileName = BA.ObjectToString(files.Get(fileIndex));
    if (fileName.toLowerCase().endsWith("eeq")) {
        String baseName = fileName.substring(0, fileName.length() - 4);
        _filelistpeq.Add(baseName);
    }
}
return "";
}
/**
 * Decodes InpLink into _linkinp. For A and B, bit 1 makes them a stereo pair (2 each); otherwise
 * bit 0 links A and bit 2 links B to the group (1). C and D use bits 5, 4 and 6 the same way.
 * Example: InpLink 0x11 (bits 0 and 4) gives {1, 0, 1, 0}.
 */
public String  _preparelinkbit() throws Exception{
byte link = mda._preset_t[_idpages].InpLink;
if (mda._readbit(ba, link, 1)) {
    _linkinp[0] = 2;
    _linkinp[1] = 2;
} else {
    _linkinp[0] = mda._readbit(ba, mda._preset_t[_idpages].InpLink, 0) ? 1 : 0;
    _linkinp[1] = mda._readbit(ba, mda._preset_t[_idpages].InpLink, 2) ? 1 : 0;
}
if (mda._readbit(ba, mda._preset_t[_idpages].InpLink, 5)) {
    _linkinp[2] = 2;
    _linkinp[3] = 2;
} else {
    _linkinp[2] = mda._readbit(ba, mda._preset_t[_idpages].InpLink, 4) ? 1 : 0;
    _linkinp[3] = mda._readbit(ba, mda._preset_t[_idpages].InpLink, 6) ? 1 : 0;
}
// With some link bit set the button shows the current _linkmode; with none it is painted OFF,
// though _linkmode itself is not changed here.
if (mda._preset_t[_idpages].InpLink != 0) {
    _btnlinkmode._configbutton(BA.ObjectToString(_linkmode == 0 ? "OFF" : "ON"), _linkmode, Common.Colors.Gray, Common.Colors.Black, Common.Colors.Black, Common.Colors.RGB((int) (255), (int) (140), (int) (0)), Common.Colors.Black, Common.Colors.Black);
} else {
    _btnlinkmode._configbutton("OFF", 0, Common.Colors.Gray, Common.Colors.Black, Common.Colors.Black, Common.Colors.RGB((int) (255), (int) (140), (int) (0)), Common.Colors.Black, Common.Colors.Black);
}
return "";
}


    /**
     * Repaints the scale of all eight meters and the five amplifier buttons. The input scale
     * follows bit 0. In scale 0 only buttons 2 and 3 are in use, bit 1 picking between them, and
     * button 4 is hidden. In scale 1 button 4 is shown pressed for bit 2, and while bit 2 is set
     * buttons 2 and 3 both appear released.
     */
    public String _printampgain() throws Exception {
        int _scaleipn = 0;
        _scaleipn = (int) (BA.ObjectToNumber((mda._readbit(ba, mda._preset_t[_idpages].AmpGain, (int)(0)) ) ? (1) : (0)));
        boolean _gainbit1 = mda._readbit(ba, mda._preset_t[_idpages].AmpGain, (int)(1));
        boolean _gainbit2 = mda._readbit(ba, mda._preset_t[_idpages].AmpGain, (int)(2));
        _scaleinput = _scaleipn;
        // third argument: 0 = input meter, 1 = output meter
        _vumeter1._printscalemeter(_idpages, (int)(0), (int)(0), _scaleinput);
        _vumeter2._printscalemeter(_idpages, (int)(1), (int)(0), _scaleinput);
        _vumeter3._printscalemeter(_idpages, (int)(2), (int)(0), _scaleinput);
        _vumeter4._printscalemeter(_idpages, (int)(3), (int)(0), _scaleinput);
        _vumeter5._printscalemeter(_idpages, (int)(4), (int)(1), _scaleoutput);
        _vumeter6._printscalemeter(_idpages, (int)(5), (int)(1), _scaleoutput);
        _vumeter7._printscalemeter(_idpages, (int)(6), (int)(1), _scaleoutput);
        _vumeter8._printscalemeter(_idpages, (int)(7), (int)(1), _scaleoutput);

        _btnamp.lbl[(int)(0)]._configbutton(_strampgain[(int)(0)],(int) (BA.ObjectToNumber((_scaleipn == 0) ? (1) : (0))), -7303024, -16777216, -16777216, -29696, -16777216, -16777216);
        _btnamp.lbl[(int)(1)]._configbutton(_strampgain[(int)(1)],(int) (BA.ObjectToNumber((_scaleipn == 1) ? (1) : (0))), -7303024, -16777216, -16777216, -29696, -16777216, -16777216);
        
        if (_scaleipn == 0 ) {
            _btnamp.lbl[(int)(2)]._configbutton(_strampgain[(int)(2)],(int) (BA.ObjectToNumber((_gainbit1 == false) ? (1) : (0))), -7303024, -16777216, -16777216, -29696, -16777216, -16777216);
            _btnamp.lbl[(int)(3)]._configbutton(_strampgain[(int)(3)],(int) (BA.ObjectToNumber((_gainbit1) ? (1) : (0))), -7303024, -16777216, -16777216, -29696, -16777216, -16777216);
            _btnamp.lbl[(int)(4)]._mbase.setVisible(_scaleipn == 1);
         } else {
            _btnamp.lbl[(int)(4)]._mbase.setVisible(_scaleipn == 1);
            _btnamp.lbl[(int)(4)]._configbutton(_strampgain[(int)(4)],(int) (BA.ObjectToNumber((_gainbit2) ? (1) : (0))), -7303024, -16777216, -16777216, -29696, -16777216, -16777216);
            
            if (_gainbit2 == false ) {
                _btnamp.lbl[(int)(2)]._configbutton(_strampgain[(int)(2)],(int) (BA.ObjectToNumber((_gainbit1 == false) ? (1) : (0))), -7303024, -16777216, -16777216, -29696, -16777216, -16777216);
                _btnamp.lbl[(int)(3)]._configbutton(_strampgain[(int)(3)],(int) (BA.ObjectToNumber((_gainbit1) ? (1) : (0))), -7303024, -16777216, -16777216, -29696, -16777216, -16777216);
            } else {
                _btnamp.lbl[(int)(2)]._configbutton(_strampgain[(int)(2)],(int) (0), -7303024, -16777216, -16777216, -29696, -16777216, -16777216);
                _btnamp.lbl[(int)(3)]._configbutton(_strampgain[(int)(3)],(int) (0), -7303024, -16777216, -16777216, -29696, -16777216, -16777216);
             }
        }

        return "";
    }

    /**
     * Highlights the button whose index equals the stored time; the enable byte is passed straight
     * as the fourth button's state.
     */
    public String _printautosleepmode() throws Exception {
        int _mode = mda._preset_sys[_idpages].AutoSleepTime;
        _btnautosleepmode.lbl[(int)(0)]._configbutton("3 Min.",(int) (BA.ObjectToNumber((_mode == 0) ? (1) : (0))), -7303024, -16777216, -16777216, -29696, -16777216, -16777216);
        _btnautosleepmode.lbl[(int)(1)]._configbutton("5 Min.",(int) (BA.ObjectToNumber((_mode ==1) ? (1) : (0))), -7303024, -16777216, -16777216, -29696, -16777216, -16777216);
        _btnautosleepmode.lbl[(int)(2)]._configbutton("10 Min.",(int) (BA.ObjectToNumber((_mode == 2) ? (1) : (0))), -7303024, -16777216, -16777216, -29696, -16777216, -16777216);
        _btnautosleepmode.lbl[(int)(3)]._configbutton("ENABLE",mda._preset_sys[_idpages].AutoSleepEnable, -7303024, -16777216, -16777216, -29696, -16777216, -16777216);
        return "";
    }

    /**
     * Same painting as auto-sleep, with 15, 30 and 60 minute captions.
     */
    public String _printautostandbymode() throws Exception {  
        int _mode = mda._preset_sys[_idpages].AutoStandbyTime;
        _btnautostandbymode.lbl[(int)(0)]._configbutton("15 Min.",(int) (BA.ObjectToNumber((_mode == 0) ? (1) : (0))), -7303024, -16777216, -16777216, -29696, -16777216, -16777216);
        _btnautostandbymode.lbl[(int)(1)]._configbutton("30 Min.",(int) (BA.ObjectToNumber((_mode == 1) ? (1) : (0))), -7303024, -16777216, -16777216, -29696, -16777216, -16777216);
        _btnautostandbymode.lbl[(int)(2)]._configbutton("60 Min.",(int) (BA.ObjectToNumber((_mode == 2) ? (1) : (0))), -7303024, -16777216, -16777216, -29696, -16777216, -16777216);
        _btnautostandbymode.lbl[(int)(3)]._configbutton("ENABLE",mda._preset_sys[_idpages].AutoStandbyEnable, -7303024, -16777216, -16777216, -29696, -16777216, -16777216);
        return "";
    }

    /**
     * Maps the release byte to a preset: 4 is SLOW, 2 MID, and any other value FAST.
     */
    public String _printbtnatkrel(int _presetidx, int _chnidx) throws Exception {
        int _mode = 0;
        if (mda._preset_t[_presetidx].InpLoudnessRel[_chnidx] != 4) {
            if (mda._preset_t[_presetidx].InpLoudnessRel[_chnidx] == 2) {
                _mode = 1;
            } else {
                _mode = 2;
            }
        }
        _btnrel0._configbutton("SLOW",(int) (BA.ObjectToNumber((_mode == 0) ? (1) : (0))), -7829368, -16777216, -16777216, -29696, -16777216, -16777216);
        _btnrel1._configbutton("MID",(int) (BA.ObjectToNumber((_mode == 1) ? (1) : (0))), -7829368, -16777216, -16777216, -29696, -16777216, -16777216);
        _btnrel2._configbutton("FAST",(int) (BA.ObjectToNumber((_mode == 2) ? (1) : (0))), -7829368, -16777216, -16777216, -29696, -16777216, -16777216);
        return "";
    }

    /**
     * Reset buttons are one-shot actions, so they are always painted released.
     */
    public String _printbtnresetgroup(int _mode) throws Exception {
        _btnresetgroup.lbl[(int)(_mode)]._configbutton("Reset", (int) (0), -7303024, -16777216, -16777216, -29696, -16777216, -16777216);
        return "";
    }

    /**
     * Paints the four EQ channel buttons, pressed for _eqchnselect; it paints all four, and
     * _refreshedit hides 2 and 3 on a two-input device.
     */
    public String _printchneqselected() throws Exception {
        int n = 0;
        n = 3;
        for (int i = (int)(0) ; i<=n; i = i + 1) {
            _btnchneq.Btn[i]._configbutton(_strinpch[i], (int) (BA.ObjectToNumber((_eqchnselect == i) ? (1) : (0))), -7829368, -16777216, -16777216, -29696, -16777216, -16777216);
        }
        return "";
    }

    /**
     * The preset number is the 7-bit ActualPreset plus one, zero-padded to two digits: a stored 4
     * shows "P05: " followed by the name from the main page.
     */
    public String _printcurrentpreset() throws Exception {

        int _c = mda._read7bit(ba,mda._preset_sys[_idpages].ActualPreset)+1;
        final String _numberpre = "P" + BA.ObjectToString(((_c  <10) ? ("0"):("")))+ BA.NumberToString(_c)+": " + _mpage._getcurrentnamepreset(_idpages);
        _labelcurrentprogram._configbutton(_numberpre, (int) (0), -7303024, -16777216, -16777216, -29696, -16777216, -16777216);

        return "";
    }

    public String _printdlfchnselect() throws Exception {
        int n = 0;
        n = 3;
        for (int i = (int)(0) ; i<=n; i = i + 1) {
            _btnchndynl.Btn[i]._configbutton(_strinpch[i], (int) (BA.ObjectToNumber((_dlfchnselect == i) ? (1) : (0))), -7829368, -16777216, -16777216, -29696, -16777216, -16777216);
        }
        return "";
    }

    /**
     * Highlights the selected tab in red. In standby every page is hidden and the standby panel is
     * brought to the front; otherwise only the panel at mda._pageselector is shown. A selector
     * outside 0..5 leaves every page hidden.
     */
    public String _printeditpage() throws Exception {
        int n = 0;
        n = 5;
        for (int i = (int)(0) ; i<=n; i = i + 1) {
          _mbtn[i].setTextColor((int) (BA.ObjectToNumber((mda._pageselector == i) ? (-65536) : (-16777216))));
        }
        if (mda._preset_sys[_idpages].StandBy == 1) {
            _panelstandby.setVisible(true);
            _imagestandby.setVisible(true);
            _labelstandbyfix._mbase.setVisible(true);
            _labelimagestandby.setVisible(true);
            _panelstandby.BringToFront();
            _panelpage1.setVisible(false);
            _panelpage2.setVisible(false);
            _panelpage3.setVisible(false);
            _panelpage4.setVisible(false);
            _panelpage5.setVisible(false);
            _panelpage6.setVisible(false);
        }else{
            _panelpage1.setVisible(false);
            _panelpage2.setVisible(false);
            _panelpage3.setVisible(false);
            _panelpage4.setVisible(false);
            _panelpage5.setVisible(false);
            _panelpage6.setVisible(false);
            _panelstandby.setVisible(false);
            _imagestandby.setVisible(false);
            _labelstandbyfix._mbase.setVisible(false);
            _labelimagestandby.setVisible(false);
            switch (BA.switchObjectToInt(mda._pageselector,(int)(0),(int)(1),(int)(2),(int)(3),(int)(4),(int)(5))) {
                case 0 : 
                    _panelpage1.setVisible(true);
                    _panelpage1.BringToFront();
                    break;
                case 1 : 
                    _panelpage2.setVisible(true);
                    _panelpage2.BringToFront();
                    break;
                case 2 : 
                    _panelpage3.setVisible(true);
                    _panelpage3.BringToFront();
                    break;
                case 3 : 
                    _panelpage4.setVisible(true);
                    _panelpage4.BringToFront();
                    break;
                case 4 : 
                    _panelpage5.setVisible(true);
                    _panelpage5.BringToFront();
                    break;
                case 5 : 
                    _panelpage6.setVisible(true);
                    _panelpage6.BringToFront();
                    break;
            }

        }
        return "";
    }

    /**
     * Bit 7 clear paints ON and pressed; bit 7 set paints OFF and released.
     */
    public String _printenabledlf(int _presetidx, int _chnidx) throws Exception {
        int _mode = 0;
        _mode = mda._readbit7(ba,mda._preset_t[_presetidx].InpLoudnessLowFreqBoost[_chnidx]);
        _btndlfenable._configbutton(BA.ObjectToString(((_mode == 0) ? ("ON"):("OFF"))),(int) (1 - _mode), -7829368, -16777216, -16777216, -29696, -16777216, -16777216);
        return "";
    }

    /**
     * Same painting as the loudness enable, reading bit 7 of the gate release byte.
     */
    public String _printenablegate(int _presetidx, int _chnidx) throws Exception {
        int _mode = 0;
        _mode = mda._readbit7(ba,mda._preset_t[_presetidx].InpNoiseGateRel[_chnidx]);
        _btnngenable._configbutton(BA.ObjectToString(((_mode == 0) ? ("ON"):("OFF"))),(int) (1 - _mode), -7829368, -16777216, -16777216, -29696, -16777216, -16777216);
        return "";
    }

    /**
     * A set bypass bit paints "Equalizer = OFF" released; a clear bit paints ON pressed.
     */
    public String _printeqbypass(int _presetidx, int _chnidx) throws Exception {
        boolean _mode = false;
        _mode = mda._readbit(ba,mda._preset_t[_presetidx].InpPeqBypass,_chnidx);
        String _value = "Equalizer = " + BA.ObjectToString(((_mode == true) ? ("OFF"):("ON")));
        _labelbypasseq._configbutton(_value,(int) (BA.ObjectToNumber((_mode) ? (0) : (1))), -7829368, -16777216, -16777216, -29696, -16777216, -16777216);
        return "";
    }

    /**
     * Numbers the filter buttons 01..12 and titles the filter panel after the selected one: filter
     * index 9 gives "PEQ 10".
     */
    public String _printeqfilterselected() throws Exception {
        int n=0;
        n = 11;
        String _numberstr= "";
        for (int i = (int)(0) ; i<=n; i = i + 1) {
            _numberstr= "";
            if (i < 9) {
                _numberstr = "0"+BA.NumberToString((i + 1));
            } else {
                _numberstr = BA.NumberToString((i + 1));
            }
            _btnpeq.Btn[i]._configbutton(_numberstr,(int) (BA.ObjectToNumber((_eqfilterselect == i) ? (1) : (0))), -7829368, -16777216,-16777216, -29696, -16777216, -16777216);
            if (_eqfilterselect == i) {
            _labelfiltertitle._settext("PEQ "+ _numberstr);
            }
        }

        return "";
    }

    /**
     * Mode 0 shows the low boost without its bit 7 flag; mode 1 shows the high boost byte as
     * stored.
     */
    public String _printfederdlf(int _presetidx, int _chnidx, int _mode) throws Exception {
        int _pmode;
        if (_mode == 0) {
            _pmode = mda._read7bit(ba,mda._preset_t[_presetidx].InpLoudnessLowFreqBoost[_chnidx]);
        } else {
            _pmode = (int)(mda._preset_t[_presetidx].InpLoudnessHighFreqBoost[_chnidx]);
        }
        _faderdynl.G[_mode]._upload(_pmode);
        _faderdynl.G[_mode]._uploadchntitle( BA.ObjectToString(((_mode == 0) ? ("LOW"):("HIGH"))),"Max Boost");
        return "";
    }

    /**
     * Passes AmpGain bit 0 to the gate fader so the threshold is shown on the matching scale.
     */
    public String _printfedergate(int _presetidx, int _chnidx, int _mode) throws Exception {
        int _pagemode = 0;
        _pagemode = (int) (BA.ObjectToNumber((mda._readbit(ba, mda._preset_t[_presetidx].AmpGain , (int)(0)) ) ? (1) : (0)));
        switch (BA.switchObjectToInt(_mode,0,1,2)) {
            case 0 : 
                byte g = mda._preset_t[_presetidx].InpNoiseGateThr[_chnidx];
                _fadergate.G[_mode]._upload((int)(g),_mode,_pagemode);
                _fadergate.G[_mode]._uploadchntitle("[dBu]","Theshold");
                break;
            case 1 : 
                int r = mda._read7bit(ba,mda._preset_t[_presetidx].InpNoiseGateRel[_chnidx]);
                _fadergate.G[_mode]._upload(r,_mode,_pagemode);
                _fadergate.G[_mode]._uploadchntitle("[ms]","Release");
                break;
            case 2 : 
                byte a = mda._preset_t[_presetidx].InpNoiseGateAtk[_chnidx]; 
                _fadergate.G[_mode]._upload((int)(a),_mode,_pagemode);
                _fadergate.G[_mode]._uploadchntitle("[ms]","Attack");
                break;
        }
        return "";
    }

    /**
     * Captions follow the InpRouting codes through _strinprout and turn dark grey while the
     * generator is on. All four labels are painted whatever _maxch is, then the routing column is
     * redrawn.
     */
    public String _printinprout(int _presetidx) throws Exception {
        int n = 0;
        n=3;
        for (int i = (int)(0) ; i<=n; i = i + 1) {
            _inprout.R[i]._setcaption(_strinprout[mda._preset_t[_presetidx].InpRouting[i]], (int) (BA.ObjectToNumber((mda._preset_sys[_presetidx].GenEnable == 1) ? (-12303292) : (-16777216))));
        }
        _drawinprouting();
        return "";
    }
    /**
     * The seek bar is set only when its value differs from GenLevel. The level is shown as
     * GenLevel - 40, so a stored 30 reads -10 dBu. Sources and input routing are repainted because
     * their captions depend on the generator.
     */
    public String _printnoisegenerator(int _presetidx) throws Exception {
        if (_b4xseekbar2._getvalue() != mda._preset_sys[_idpages].GenLevel) {
            _b4xseekbar2._setvalue(mda._preset_sys[_idpages].GenLevel);
        }
        _buttonngentype1._configbutton("White",(int) (BA.ObjectToNumber((mda._preset_sys[_presetidx].GenType == 0) ? (1) : (0))), -7829368, -16777216, -16777216, -29696, -16777216, -16777216);
        _buttonngentype2._configbutton("Pink",(int) (BA.ObjectToNumber((mda._preset_sys[_presetidx].GenType == 1) ? (1) : (0))), -7829368, -16777216, -16777216, -29696, -16777216, -16777216);
        String _numberstr = BA.NumberToString(mda._preset_sys[_idpages].GenLevel - 40);
        _labelngenlevel._settext(_numberstr + " " + "dBu");
        String _value = BA.ObjectToString(((mda._preset_sys[_presetidx].GenEnable == 1) ? ("ON"):("OFF")));
        _buttonngenen._configbutton(_value,mda._preset_sys[_presetidx].GenEnable, -7829368, -16777216,-16777216, -29696, -16777216, -16777216);
        _printsource((int)(0));
        _printsource((int)(1));
        _printinprout(_presetidx);
        return "";
    }

    /**
     * The checkbox index is output*2 + input: output 3 with input 1 is checkbox 7. The box
     * receives the 7-bit mix level and the bit 7 state.
     */
    public String _printoutrout(int _presetidx, int _chnidx, int _row_out) throws Exception {
        boolean _mute = false; 
        _mute = mda._readbit(ba,mda._preset_t[_presetidx].Routing[_row_out][_chnidx],(int)(7)); 
        int r = mda._read7bit(ba,mda._preset_t[_presetidx].Routing[_row_out][_chnidx]); 
        int _routingidx = (int)(_row_out*(2) + _chnidx);
        _outrout.r[_routingidx]._upload(r,_mute);
        return "";
    }

    /**
     * PanelLock 1 paints "Locked" pressed; any other value paints "Lock".
     */
    public String _printpanellock() throws Exception {
        String _value = BA.ObjectToString(((mda._preset_sys[_idpages].PanelLock  == 1) ? ("Locked"):("Lock")));
        _btnpanellock._configbutton(_value,mda._preset_sys[_idpages].PanelLock , -7303024, -16777216,-16777216, -29696, -16777216, -16777216);
        return "";
    }

    /**
     * Bit 7 of the gain byte clear means the filter is active and paints "Enable: ON" pressed.
     */
    public String _printpeqbyp(int _presetidx, int _chn, int _eqnum) throws Exception {
       int _mode = 0;
       _mode = _readbypfilter(_presetidx,_chn,_eqnum);
       String _value = "Enable: " + BA.ObjectToString(((_mode == 0) ? ("ON"):("OFF")));
       _labelfilterbyp._configbutton(_value,(int) (1 - _mode), -7829368, -16777216, -16777216, -29696, -16777216, -16777216);
       return "";
    }

    /**
     * Repaints every editor of one filter and then places the cursor. _configpeqfilter repaints Q
     * and gain again for the types that use them and shows "--" for the others.
     */
    public String _printpeqfilter(int _presetidx, int _chn, int _eqnum) throws Exception {
        _printpeqtype(_presetidx,_chn,_eqnum);
        _printpeqfreq(_presetidx,_chn,_eqnum); 
        _printpeqq(_presetidx,_chn,_eqnum);
        _printpeqgain(_presetidx,_chn,_eqnum); 
        _printpeqbyp(_presetidx,_chn,_eqnum);
        _configpeqfilter(_presetidx,_chn,_eqnum);
        _setcursorposition(_presetidx,_chn,_eqnum);
        return "";
    }

    /**
     * The frequency is shown as whole hertz read from the high and low bytes.
     */
    public String _printpeqfreq(int _presetidx, int _chn, int _eqnum) throws Exception {
        int _mode = _readfreqfilter(_presetidx,_chn,_eqnum);
        String _value = BA.NumberToString(_mode) + " Hz";
        _uclabelff._setvalue(_value);
        return "";
    }

    /**
     * Gain steps: 0 is -15 dB, 30 is 0 dB and 60 is +15 dB; the fader receives the raw step.
     */
    public String _printpeqgain(int _presetidx, int _chn, int _eqnum) throws Exception {
        int _mode = 0;
        _mode = _readgainfilter(_presetidx,_chn,_eqnum);
        String _value = BA.NumberToString(_mode*0.5+-15) +" "+"dB";
        _uclabelfg._setvalue(_value);
        _peqfader1._upload(_mode);
        return "";
    }

    public String _printpeqq(int _presetidx, int _chn, int _eqnum) throws Exception {
        String _value = _stringq(_presetidx,_chn,_eqnum);
        _uclabelfq._setvalue(_value);
        return "";
    }

    /**
     * The type id indexes _strpeqmenuiten directly, so every stored type must lie in 0..16.
     */
    public String _printpeqtype(int _presetidx, int _chn, int _eqnum) throws Exception {
        String _value = _strpeqmenuiten[mda._preset_t[_presetidx].InpPeqFilterType[_chn][_eqnum]];
        _labelfiltertype._configbutton(_value,(int) (0), -7829368, -16777216, -16777216, -29696, -16777216, -16777216);
        return "";
    }


/**
 * Bits 0, 1, 4, 5 and 6 are independent toggles; bits 2 and 3 share a pair of buttons that are
 * always repainted together.
 */
public String  _printrecallmode(int _port,int _id) throws Exception{
switch (BA.switchObjectToInt(_id,(int) (0),(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6))){
case 0: 
case 1: 
case 4: 
case 5: 
case 6: {
_btnrecallm.lbl[_id]._configbutton(BA.ObjectToString("ENABLE"),(int) (BA.ObjectToNumber((mda._readbit(ba,mda._preset_sys[_port].PresetRecallMode,_id)?1:0))),(int) (0xff909090),(int) (0xff000000),(int) (0xff000000),(int) (0xffff8c00),(int) (0xff000000),(int) (0xff000000));
 break; }
case 2: 
case 3: {
// bits 2 and 3 are shown as exclusive buttons; bit 3 takes precedence
if (mda._readbit(ba,mda._preset_sys[_port].PresetRecallMode,(int) (3))) {
_btnrecallm.lbl[(int) (3)]._configbutton(BA.ObjectToString("ENABLE"),(int) (1),(int) (0xff909090),(int) (0xff000000),(int) (0xff000000),(int) (0xffff8c00),(int) (0xff000000),(int) (0xff000000));
_btnrecallm.lbl[(int) (2)]._configbutton(BA.ObjectToString("ENABLE"),(int) (0),(int) (0xff909090),(int) (0xff000000),(int) (0xff000000),(int) (0xffff8c00),(int) (0xff000000),(int) (0xff000000));
 }else {
_btnrecallm.lbl[(int) (3)]._configbutton(BA.ObjectToString("ENABLE"),(int) (0),(int) (0xff909090),(int) (0xff000000),(int) (0xff000000),(int) (0xffff8c00),(int) (0xff000000),(int) (0xff000000));
_btnrecallm.lbl[(int) (2)]._configbutton(BA.ObjectToString("ENABLE"),(int) (BA.ObjectToNumber((mda._readbit(ba,mda._preset_sys[_port].PresetRecallMode,(int) (2))?1:0))),(int) (0xff909090),(int) (0xff000000),(int) (0xff000000),(int) (0xffff8c00),(int) (0xff000000),(int) (0xff000000));
 };
 break; }
}
;
return "";
}
/**
 * The selected channel label gets an orange background and the others grey.
 */
public String  _printsnapbtnchselected() throws Exception{
{
final int step2 = 1;
final int limit2 = (int) (3);
for (int _i = (int) (0); (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ; _i = ((int)(0 + _i + step2)) ) {
_snapbtnchannel.Btn[_i]._setforebackbordercolor(Colors.Black,(int) (BA.ObjectToNumber((_i==_snapchnselected?0xffff8c00:Colors.Gray))),Colors.Black);
 }
};
return "";
}
/**
 * Bit _pages of Source picks the source of input pair A/B (0) or C/D (1). A set bit on a device
 * whose ExtBoard matches neither of the two board constants checked is shown as the first source
 * instead.
 */
public String  _printsource(int _pages) throws Exception{
int _color = 0;
int _source = 0;
_color = 0;
_source = 0;
// caption color: dark gray while the noise generator is enabled
if (mda._preset_sys[_idpages].GenEnable==1) { 
_color = Colors.DarkGray;
 }else {
_color = Colors.Black;
 };
_source = (int) (BA.ObjectToNumber((mda._readbit(ba,mda._preset_t[_idpages].Source,_pages)?1:0)));
switch (BA.switchObjectToInt(_pages,(int) (0),(int) (1))){
case 0: {
if (_source==1 && (mda._devlist[_idpages].ExtBoard!=mda._ext_board_dante && mda._devlist[_idpages].ExtBoard!=mda._ext_board_dante_ethernet)) { 
_labelsourceab._setcaption(_strsource[(int) (0)],_color);
// While the generator is on, the input labels name the noise type instead of the source. Input
// labels stay black; only the section caption uses _color.
if (mda._preset_sys[_idpages].GenEnable==1) { 
_labelina._setcaption(("IN-A: "+BA.ObjectToString((mda._preset_sys[_idpages].GenType==1?"PINK ":"WHITE "))+"NOISE"),Colors.Black);
_labelinb._setcaption(("IN-B: "+BA.ObjectToString((mda._preset_sys[_idpages].GenType==1?"PINK ":"WHITE "))+"NOISE"),Colors.Black);
 }else {
_labelina._setcaption(("IN-A: "+_strsource[(int) (0)]),Colors.Black);
_labelinb._setcaption(("IN-B: "+_strsource[(int) (0)]),Colors.Black);
 };
 }else {
_labelsourceab._setcaption(_strsource[_source],_color);
if (mda._preset_sys[_idpages].GenEnable==1) { 
_labelina._setcaption(("IN-A: "+BA.ObjectToString((mda._preset_sys[_idpages].GenType==1?"PINK ":"WHITE "))+"NOISE"),Colors.Black);
_labelinb._setcaption(("IN-B: "+BA.ObjectToString((mda._preset_sys[_idpages].GenType==1?"PINK ":"WHITE "))+"NOISE"),Colors.Black);
 }else {
_labelina._setcaption(("IN-A: "+_strsource[_source]),Colors.Black);
_labelinb._setcaption(("IN-B: "+_strsource[_source]),Colors.Black);
 };
 };
 break; }
case 1: {
if (_source==1 && (mda._devlist[_idpages].ExtBoard!=mda._ext_board_dante && mda._devlist[_idpages].ExtBoard!=mda._ext_board_dante_ethernet)) { 
_labelsourcecd._setcaption(_strsource[(int) (0)],_color);
if (mda._preset_sys[_idpages].GenEnable==1) { 
_labelinc._setcaption(("IN-C: "+BA.ObjectToString((mda._preset_sys[_idpages].GenType!=1?"WHITE ":"PINK "))+"NOISE"),Colors.Black);
_labelind._setcaption(("IN-D: "+BA.ObjectToString((mda._preset_sys[_idpages].GenType==1?"PINK ":"WHITE "))+"NOISE"),Colors.Black);
 }else {
_labelinc._setcaption(("IN-C: "+_strsource[(int) (0)]),Colors.Black);
_labelind._setcaption(("IN-D: "+_strsource[(int) (0)]),Colors.Black);
 };
 }else {
_labelsourcecd._setcaption(_strsource[_source],_color);
if (mda._preset_sys[_idpages].GenEnable==1) { 
_labelinc._setcaption(("IN-C: "+BA.ObjectToString((mda._preset_sys[_idpages].GenType==1?"PINK ":"WHITE "))+"NOISE"),Colors.Black);
_labelind._setcaption(("IN-D: "+BA.ObjectToString((mda._preset_sys[_idpages].GenType==1?"PINK ":"WHITE "))+"NOISE"),Colors.Black);
 }else {
_labelinc._setcaption(("IN-C: "+_strsource[_source]),Colors.Black);
_labelind._setcaption(("IN-D: "+_strsource[_source]),Colors.Black);
 };
 };
 break; }
}
;
return "";
}
/**
 * Reads the output's drive nibble and replaces modes the model does not offer with 0, the first
 * entry of _strspeakerdrive. Models outside the listed constants always show mode 0. Each label is
 * rewritten only when its text changes.
 */
public String  _printspeakerdrive(int _port,int _loutx) throws Exception{
int _id = 0;
_id = _readspeakerdrive(_port,_loutx);
// drive modes a model does not support fall back to 0
switch (BA.switchObjectToInt(mda._devlist[_port].Model,mda._dev_mda2_12kem,mda._dev_mda4_40kem,mda._dev_mda2_24kem,mda._dev_mda2_40kem,mda._dev_mda4_06kem,mda._dev_mda2_03kem,mda._dev_mda4_12kem,mda._dev_mda2_06kem,mda._dev_mda4_24kem)) {
case 0: 
case 1: {
_id = (int) (BA.ObjectToNumber((_id==1 || _id==4?0:_id)));
 break; }
case 2: 
case 3: {
_id = (int) (BA.ObjectToNumber((_id==4?0:_id)));
 break; }
case 4: {
_id = (int) (BA.ObjectToNumber((_id==1 || _id==2 || _id==4?0:_id)));
 break; }
case 5: {
_id = (int) (BA.ObjectToNumber((_id==1 || _id==2 || _id==4?0:_id)));
 break; }
case 6: 
case 7: 
case 8: {
_id = (int) (BA.ObjectToNumber((_id==1 || _id==2?0:_id)));
 break; }
default: {
_id = 0;
 break; }
}
;
if (_loutx==0) { 
if ((_labelspeakerdrive1._gettext()).equals(_strspeakerdrive[_id]) == false) { 
_labelspeakerdrive1._settext(_strspeakerdrive[_id]);
 };
 }else if(_loutx==1) { 
if ((_labelspeakerdrive2._gettext()).equals(_strspeakerdrive[_id]) == false) { 
_labelspeakerdrive2._settext(_strspeakerdrive[_id]);
 };
 }else if(_loutx==2) { 
if ((_labelspeakerdrive3._gettext()).equals(_strspeakerdrive[_id]) == false) { 
_labelspeakerdrive3._settext(_strspeakerdrive[_id]);
 };
 }else if(_loutx==3) { 
if ((_labelspeakerdrive4._gettext()).equals(_strspeakerdrive[_id]) == false) { 
_labelspeakerdrive4._settext(_strspeakerdrive[_id]);
 };
 };
return "";
}
/**
 * Bit 0 of AdminLockMode[0] is the store lock that ResumableSub_ImageStoreProgram_Click checks
 * before storing.
 */
public String  _printstorelock() throws Exception{
boolean _locked = false;
_locked = mda._readbit(ba,mda._preset_sys[_idpages].AdminLockMode[(int) (0)],(int) (0));
_btnstorelock._configbutton(BA.ObjectToString((_locked?"Locked":"Lock")),(int) (BA.ObjectToNumber((_locked?1:0))),(int) (0xff909090),Colors.Black,Colors.Black,(int) (0xffff8c00),Colors.Black,Colors.Black);
return "";
}
/**
 * Returns 1 when the filter is bypassed, read from bit 7 of its gain byte.
 */
public int  _readbypfilter(int _port,int _idchn,int _idfilter) throws Exception{
return mda._readbit7(ba,mda._preset_t[_port].InpPeqFilterGain[_idchn][_idfilter]);
}
public int  _readfreqfilter(int _port,int _idchn,int _idfilter) throws Exception{
// frequency is stored as high and low byte
return (int) ((mda._ubyte(ba,mda._preset_t[_port].InpPeqFilterFreqH[_idchn][_idfilter])*256+mda._ubyte(ba,mda._preset_t[_port].InpPeqFilterFreqL[_idchn][_idfilter])));
}
/**
 * Returns the 0..60 gain step with the bypass flag removed.
 */
public int  _readgainfilter(int _port,int _idchn,int _idfilter) throws Exception{
return mda._read7bit(ba,mda._preset_t[_port].InpPeqFilterGain[_idchn][_idfilter]);
}
public int  _readspeakerdrive(int _port,int _loutx) throws Exception{
// two outputs share one byte: low nibble for the even output, high nibble for the odd one
switch (BA.switchObjectToInt(_loutx,(int) (0),(int) (1),(int) (2),(int) (3))){
case 0: {
return mda._readniblelow(ba,mda._preset_t[_port].SpeakerDrive[(int) (0)]);
 }
case 1: {
return mda._readniblehigh(ba,mda._preset_t[_port].SpeakerDrive[(int) (0)]);
 }
case 2: {
return mda._readniblelow(ba,mda._preset_t[_port].SpeakerDrive[(int) (1)]);
 }
case 3: {
return mda._readniblehigh(ba,mda._preset_t[_port].SpeakerDrive[(int) (1)]);
 }
default: {
return (int) (0);
 }
}
}


// Sets labels, channel-dependent visibility, plot axes, cursor limits and device-dependent text of the edit page.
public String _refreshedit() throws Exception{
// Resets the labels to default captions; _printsource, reached later through _printnoisegenerator
// and _refreshpagerouting, replaces the input captions with the real sources.
_labelina._setlabel("IN-A: ANALOG",Common.Colors.Black,"LEFT",-6250336,Common.DipToCurrent(1),Common.Colors.Black,Common.DipToCurrent(2));
_labelinb._setlabel("IN-B: ANALOG",Common.Colors.Black,"LEFT",-6250336,Common.DipToCurrent(1),Common.Colors.Black,Common.DipToCurrent(2));
_labelinc._setlabel("IN-C: ANALOG",Common.Colors.Black,"LEFT",-6250336,Common.DipToCurrent(1),Common.Colors.Black,Common.DipToCurrent(2));
_labelind._setlabel("IN-D: ANALOG",Common.Colors.Black,"LEFT",-6250336,Common.DipToCurrent(1),Common.Colors.Black,Common.DipToCurrent(2));
_labelcha._setlabel("CH-A",Common.Colors.Black,"CENTER",-6250336,Common.DipToCurrent(1),Common.Colors.Black,Common.DipToCurrent(2));
_labelchb._setlabel("CH-B",Common.Colors.Black,"CENTER",-6250336,Common.DipToCurrent(1),Common.Colors.Black,Common.DipToCurrent(2));
_labelchc._setlabel("CH-C",Common.Colors.Black,"CENTER",-6250336,Common.DipToCurrent(1),Common.Colors.Black,Common.DipToCurrent(2));
_labelchd._setlabel("CH-D",Common.Colors.Black,"CENTER",-6250336,Common.DipToCurrent(1),Common.Colors.Black,Common.DipToCurrent(2));
_labelch1._setlabel("CH-1",Common.Colors.Black,"CENTER",-6250336,Common.DipToCurrent(1),Common.Colors.Black,Common.DipToCurrent(2));
_labelch2._setlabel("CH-2",Common.Colors.Black,"CENTER",-6250336,Common.DipToCurrent(1),Common.Colors.Black,Common.DipToCurrent(2));
_labelch3._setlabel("CH-3",Common.Colors.Black,"CENTER",-6250336,Common.DipToCurrent(1),Common.Colors.Black,Common.DipToCurrent(2));
_labelch4._setlabel("CH-4",Common.Colors.Black,"CENTER",-6250336,Common.DipToCurrent(1),Common.Colors.Black,Common.DipToCurrent(2));
// Outputs are labelled in reverse: the first output label shows OUT-4 and the last OUT-1.
_labelout1._setlabel("OUT-4",Common.Colors.Black,"CENTER",-6250336,Common.DipToCurrent(1),Common.Colors.Black,Common.DipToCurrent(2));
_labelout2._setlabel("OUT-3",Common.Colors.Black,"CENTER",-6250336,Common.DipToCurrent(1),Common.Colors.Black,Common.DipToCurrent(2));
_labelout3._setlabel("OUT-2",Common.Colors.Black,"CENTER",-6250336,Common.DipToCurrent(1),Common.Colors.Black,Common.DipToCurrent(2));
_labelout4._setlabel("OUT-1",Common.Colors.Black,"CENTER",-6250336,Common.DipToCurrent(1),Common.Colors.Black,Common.DipToCurrent(2));
// Every view belonging to inputs C and D is hidden on a two-input device and shown otherwise.
_labelinc._mbase.setVisible((_maxch>2));
_labelind._mbase.setVisible((_maxch>2));
_labelchc._mbase.setVisible((_maxch>2));
_labelchd._mbase.setVisible((_maxch>2));
_labelch3._mbase.setVisible((_maxch>2));
_labelch4._mbase.setVisible((_maxch>2));
_labelout3._mbase.setVisible((_maxch>2));
_labelout4._mbase.setVisible((_maxch>2));
_labelsourcefixcd._mbase.setVisible((_maxch>2));
_labelsourcecd._mbase.setVisible((_maxch>2));
_labelinproutfixc._mbase.setVisible((_maxch>2));
_labelinproutfixd._mbase.setVisible((_maxch>2));
_labeloutroutfix3._mbase.setVisible((_maxch>2));
_labeloutroutfix4._mbase.setVisible((_maxch>2));
_labeloutroutfixc._mbase.setVisible((_maxch>2));
_labeloutroutfixd._mbase.setVisible((_maxch>2));
// Each group array is bound to the layout views only once; on later refreshes the IsInitialized
// check keeps the existing binding.
if (!_fadergate.IsInitialized) { 
_fadergate.Initialize();
_fadergate.G[0] = _faderng1;
_fadergate.G[1] = _faderng2;
_fadergate.G[2] = _faderng3;
 };
if (!_faderdynl.IsInitialized) { 
_faderdynl.Initialize();
_faderdynl.G[0] = _faderdlf1;
_faderdynl.G[1] = _faderdlf2;
 };
if (!_btnchndynl.IsInitialized) { 
_btnchndynl.Initialize();
_btnchndynl.Btn[0] = _labeldynch1;
_btnchndynl.Btn[1] = _labeldynch2;
_btnchndynl.Btn[2] = _labeldynch3;
_btnchndynl.Btn[3] = _labeldynch4;
 };
_btnchndynl.Btn[2]._mbase.setVisible((_maxch>2));
_btnchndynl.Btn[3]._mbase.setVisible((_maxch>2));
if (!_inprout.IsInitialized) { 
_inprout.Initialize();
_inprout.R[0] = _labelinprout1;
_inprout.R[1] = _labelinprout2;
_inprout.R[2] = _labelinprout3;
_inprout.R[3] = _labelinprout4;
 };
_inprout.R[2]._mbase.setVisible((_maxch>2));
_inprout.R[3]._mbase.setVisible((_maxch>2));
if (!_btnmutes.IsInitialized) { 
_btnmutes.Initialize();
_btnmutes.M[0] = _btnmute1;
_btnmutes.M[1] = _btnmute2;
_btnmutes.M[2] = _btnmute3;
_btnmutes.M[3] = _btnmute4;
 };
_btnmutes.M[2]._mbase.setVisible((_maxch>2));
_btnmutes.M[3]._mbase.setVisible((_maxch>2));
if (!_fadergain.IsInitialized) { 
_fadergain.Initialize();
_fadergain.G[0] = _inpgain1;
_fadergain.G[1] = _inpgain2;
_fadergain.G[2] = _inpgain3;
_fadergain.G[3] = _inpgain4;
 };
_fadergain.G[2]._mbase.setVisible((_maxch>2));
_fadergain.G[3]._mbase.setVisible((_maxch>2));
if (!_outrout.IsInitialized) { 
_outrout.Initialize();
_outrout.r[0] = _outrouting1;
_outrout.r[1] = _outrouting2;
_outrout.r[2] = _outrouting3;
_outrout.r[3] = _outrouting4;
_outrout.r[4] = _outrouting5;
_outrout.r[5] = _outrouting6;
_outrout.r[6] = _outrouting7;
_outrout.r[7] = _outrouting8;
 };
_outrout.r[4]._mbase.setVisible((_maxch>2));
_outrout.r[5]._mbase.setVisible((_maxch>2));
_outrout.r[6]._mbase.setVisible((_maxch>2));
_outrout.r[7]._mbase.setVisible((_maxch>2));
if (!_btnchneq.IsInitialized) { 
_btnchneq.Initialize();
_btnchneq.Btn[0] = _labeleqchbtn1;
_btnchneq.Btn[1] = _labeleqchbtn2;
_btnchneq.Btn[2] = _labeleqchbtn3;
_btnchneq.Btn[3] = _labeleqchbtn4;
 };
_btnchneq.Btn[2]._mbase.setVisible((_maxch>2));
_btnchneq.Btn[3]._mbase.setVisible((_maxch>2));
_peqfader1._config(60,30,true,0x7FA0A0A0,0x7F808080,1);
if (!_btnpeq.IsInitialized) { 
_btnpeq.Initialize();
_btnpeq.Btn[0] = _labeleqfilter1;
_btnpeq.Btn[1] = _labeleqfilter2;
_btnpeq.Btn[2] = _labeleqfilter3;
_btnpeq.Btn[3] = _labeleqfilter4;
_btnpeq.Btn[4] = _labeleqfilter5;
_btnpeq.Btn[5] = _labeleqfilter6;
_btnpeq.Btn[6] = _labeleqfilter7;
_btnpeq.Btn[7] = _labeleqfilter8;
_btnpeq.Btn[8] = _labeleqfilter9;
_btnpeq.Btn[9] = _labeleqfilter10;
_btnpeq.Btn[10] = _labeleqfilter11;
_btnpeq.Btn[11] = _labeleqfilter12;
 };
if (!_labely.IsInitialized) { 
_labely.Initialize();
_labely.lbl[0] = _labely0;
_labely.lbl[1] = _labely1;
_labely.lbl[2] = _labely2;
_labely.lbl[3] = _labely3;
_labely.lbl[4] = _labely4;
_labely.lbl[5] = _labely5;
_labely.lbl[6] = _labely6;
 };
if (!_labelx.IsInitialized) { 
_labelx.Initialize();
_labelx.lbl[0] = _labelx0;
_labelx.lbl[1] = _labelx1;
_labelx.lbl[2] = _labelx2;
_labelx.lbl[3] = _labelx3;
_labelx.lbl[4] = _labelx4;
_labelx.lbl[5] = _labelx5;
_labelx.lbl[6] = _labelx6;
_labelx.lbl[7] = _labelx7;
_labelx.lbl[8] = _labelx8;
_labelx.lbl[9] = _labelx9;
_labelx.lbl[10] = _labelx10;
_labelx.lbl[11] = _labelx11;
_labelx.lbl[12] = _labelx12;
_labelx.lbl[13] = _labelx13;
_labelx.lbl[14] = _labelx14;
_labelx.lbl[15] = _labelx15;
 };
_uclabelfg._config("0.0 dB");
_uclabelfg._setborder(-8355712,Common.DipToCurrent(1),Common.Colors.Black,Common.DipToCurrent(2));
_uclabelff._config("20000 Hz");
_uclabelff._setborder(-8355712,Common.DipToCurrent(1),Common.Colors.Black,Common.DipToCurrent(2));
_uclabelfq._config("2.4");
_uclabelfq._setborder(-8355712,Common.DipToCurrent(1),Common.Colors.Black,Common.DipToCurrent(2));
if (!_btnamp.IsInitialized) { 
_btnamp.Initialize();
_btnamp.lbl[0] = _btnmaxinput0;
_btnamp.lbl[1] = _btnmaxinput1;
_btnamp.lbl[2] = _btnampgain0;
_btnamp.lbl[3] = _btnampgain1;
_btnamp.lbl[4] = _btnampgain2;
 };
// Input-scale captions are fixed; the three gain captions depend on the device model, and a model
// outside the listed constants leaves them as they were.
_strampgain[0] = "+15dBu";
_strampgain[1] = "+21dBu";
// Amplifier gain texts depend on the device model.
switch (BA.switchObjectToInt(mda._devlist[_idpages].Model,mda._dev_mda4_06kem,mda._dev_mda4_12kem,mda._dev_mda4_24kem,mda._dev_mda4_40kem,mda._dev_mda2_03kem,mda._dev_mda2_06kem,mda._dev_mda2_12kem,mda._dev_mda2_24kem,mda._dev_mda2_40kem)) {
case 0: {
_strampgain[2] = "+18dB";
_strampgain[3] = "+24dB";
_strampgain[4] = "+12dB";
 break; }
case 1: {
_strampgain[2] = "+21dB";
_strampgain[3] = "+27dB";
_strampgain[4] = "+15dB";
 break; }
case 2: {
_strampgain[2] = "+23dB";
_strampgain[3] = "+29dB";
_strampgain[4] = "+17dB";
 break; }
case 3: {
_strampgain[2] = "+26dB";
_strampgain[3] = "+32dB";
_strampgain[4] = "+20dB";
 break; }
case 4: {
_strampgain[2] = "+18dB";
_strampgain[3] = "+24dB";
_strampgain[4] = "+12dB";
 break; }
case 5: {
_strampgain[2] = "+21dB";
_strampgain[3] = "+27dB";
_strampgain[4] = "+15dB";
 break; }
case 6: {
_strampgain[2] = "+27dB";
_strampgain[3] = "+33dB";
_strampgain[4] = "+21dB";
 break; }
case 7: {
_strampgain[2] = "+29dB";
_strampgain[3] = "+35dB";
_strampgain[4] = "+23dB";
 break; }
case 8: {
_strampgain[2] = "+31dB";
_strampgain[3] = "+37dB";
_strampgain[4] = "+25dB";
 break; }
}
;
if (!_btnrecallm.IsInitialized) { 
_btnrecallm.Initialize();
_btnrecallm.lbl[0] = _btnrecallmode0;
_btnrecallm.lbl[1] = _btnrecallmode1;
_btnrecallm.lbl[2] = _btnrecallmode2;
_btnrecallm.lbl[3] = _btnrecallmode3;
_btnrecallm.lbl[4] = _btnrecallmode4;
_btnrecallm.lbl[5] = _btnrecallmode5;
_btnrecallm.lbl[6] = _btnrecallmode6;
_btnrecallm.lbl[7] = _btnrecallmode7;
 };
// Recall button 7 and its label are always hidden.
_btnrecallm.lbl[7]._mbase.setVisible(false);
_labelrecallmode7._mbase.setVisible(false);
if (!_btnautosleepmode.IsInitialized) { 
_btnautosleepmode.Initialize();
_btnautosleepmode.lbl[0] = _btnautosleeptime0;
_btnautosleepmode.lbl[1] = _btnautosleeptime1;
_btnautosleepmode.lbl[2] = _btnautosleeptime2;
_btnautosleepmode.lbl[3] = _btnautosleepen;
 };
if (!_btnautostandbymode.IsInitialized) { 
_btnautostandbymode.Initialize();
_btnautostandbymode.lbl[0] = _btnautostandbytime0;
_btnautostandbymode.lbl[1] = _btnautostandbytime1;
_btnautostandbymode.lbl[2] = _btnautostandbytime2;
_btnautostandbymode.lbl[3] = _btnautostandbyen;
 };
if (!_btnresetgroup.IsInitialized) { 
_btnresetgroup.Initialize();
_btnresetgroup.lbl[0] = _btnresetgrp0;
_btnresetgroup.lbl[1] = _btnresetgrp1;
_btnresetgroup.lbl[2] = _btnresetgrp2;
_btnresetgroup.lbl[3] = _btnresetgrp3;
 };
_btnresetgroup.lbl[2]._mbase.setVisible((_maxch>2));
_btnresetgroup.lbl[3]._mbase.setVisible((_maxch>2));
_labelresetc._mbase.setVisible((_maxch>2));
_labelresetd._mbase.setVisible((_maxch>2));
if (!_snapbtnchannel.IsInitialized) { 
_snapbtnchannel.Initialize();
_snapbtnchannel.Btn[0] = _snapbtnch1;
_snapbtnchannel.Btn[1] = _snapbtnch2;
_snapbtnchannel.Btn[2] = _snapbtnch3;
_snapbtnchannel.Btn[3] = _snapbtnch4;
 };
_snapbtnchannel.Btn[2]._mbase.setVisible((_maxch>2));
_snapbtnchannel.Btn[3]._mbase.setVisible((_maxch>2));
// The link control is sized to its width and the channel count before it is given the stored link
// byte.
_linkinput._configlink(_linkinput._mbase.getWidth(),_maxch);
_linkinput._upload(mda._preset_t[_idpages].InpLink);
_preparelinkbit();
// With no link bits link mode is forced off, whatever InpLinkMode holds.
if (mda._preset_t[_idpages].InpLink == 0) { 
_linkmode = 0;
 }else {
_linkmode = mda._preset_t[_idpages].InpLinkMode;
 };
_btnlinkmode._configbutton(BA.ObjectToString(_linkmode == 0 ? "OFF" : "ON"),_linkmode,-7829368,Common.Colors.Black,Common.Colors.Black,-29696,Common.Colors.Black,Common.Colors.Black);
_btnmastermute._configbutton("MUTE",mda._preset_sys[_idpages].Mute,-7829368,Common.Colors.Black,Common.Colors.Black,Common.Colors.Red,Common.Colors.Black,Common.Colors.Black);
byte standBy = mda._preset_sys[_idpages].StandBy;
_btnstandby._configbutton(BA.ObjectToString(standBy == 0 ? "OFF" : "ON"),standBy,-7829368,Common.Colors.Black,Common.Colors.Black,-29696,Common.Colors.Black,Common.Colors.Black);
_printnoisegenerator(_idpages);
_refreshpagelevel();
_refreshpagerouting();
_printdlfchnselect();
_refreshpagedynloudness(_idpages,_dlfchnselect);
_refreshpagenoisegate(_idpages,_dlfchnselect);
// Plot geometry is captured after the layout is loaded; the axis labels, cursor bounds and cursor
// placement below all derive from it.
_topplot = _clsplot1._mbase.getTop();
_leftplot = _clsplot1._mbase.getLeft();
_heightplot = _clsplot1._mbase.getHeight();
_widthplot = _clsplot1._mbase.getWidth();
_labelaxisxtitle.setWidth(_widthplot);
_labelaxisxtitle.setTop(_panelplot.getHeight()-_labelaxisxtitle.getHeight());
_labelaxisytitle.setWidth(_heightplot);
_labelaxisytitle.setTop((int) (_topplot+(_heightplot*0.5)-(_labelaxisytitle.getHeight()*0.5)));
// The Y axis title is rotated, so its left edge is shifted to keep it beside the plot.
_labelaxisytitle.setLeft((int) (-(_labelaxisytitle.getWidth()*0.5)+(_labelaxisytitle.getHeight()*0.5)));
_labelaxisytitle.setRotation(270.0F);
{
final int step = 1;
final int limit = 6;
for (int r = 0; r <= limit; r = r + step) {
// Label r marks 30 - 10r dB, so labels 0..6 run from +30 to -30; each is centred vertically on its
// line and placed 4 dip left of the plot.
_labely.lbl[r].setTop((int) (_topplot+_clsplot1._convertdbtoy(30-r*10)-(_labely.lbl[r].getHeight()*0.5)));
_labely.lbl[r].setLeft(_leftplot-_labely.lbl[r].getWidth()-Common.DipToCurrent(4));
 }
};
int[] freq = new int[]{20,30,40,50,100,200,300,400,500,1000,2000,3000,4000,5000,10000,20000};
String[] strfreq = new String[]{"20","30","40","50","100","200","300","400","500","1k","2k","3k","4k","5k","10k","20k"};
{
final int step = 1;
final int limit = 15;
for (int r = 0; r <= limit; r = r + step) {
// Each label is centred on its frequency on the plot's horizontal axis and placed just below the
// plot.
_labelx.lbl[r].setLeft((int) (_leftplot+_clsplot1._converthztox(freq[r])-(_labelx.lbl[r].getWidth()*0.5)));
_labelx.lbl[r].setTop(_topplot+_heightplot);
_labelx.lbl[r].setText(BA.ObjectToCharSequence(strfreq[r]));
 }
};
// The bounds keep the cursor's centre inside the plot rectangle; _setcursorposition later narrows
// the vertical pair per filter type.
_minxcursor = (int) (_leftplot-_imagecursor.getWidth()*0.5);
_minycursor = (int) (_topplot-_imagecursor.getHeight()*0.5);
_maxxcursor = (int) ((_leftplot+_widthplot)-_imagecursor.getWidth()*0.5);
_maxycursor = (int) ((_topplot+_heightplot)-_imagecursor.getHeight()*0.5);
// The EQ refresh places the cursor, so it must come after the plot geometry and cursor bounds
// above.
_refreshpageeq(_idpages,_eqchnselect);
_refreshpagerecall();
_refreshpagesettings();
_printeditpage();
_labelunitmeter._settext("VuMeter unit = "+_stroutunit[_scaleoutput]);
_labelprot3.setVisible((_maxch>2));
_labelprot4.setVisible((_maxch>2));
_labela3.setVisible((_maxch>2));
_labela4.setVisible((_maxch>2));
_labelspeakerdrive3._mbase.setVisible((_maxch>2));
_labelspeakerdrive4._mbase.setVisible((_maxch>2));
_labelt3._mbase.setVisible((_maxch>2));
_labelt4._mbase.setVisible((_maxch>2));
_labelstatusch3._mbase.setVisible((_maxch>2));
_labelstatusch4._mbase.setVisible((_maxch>2));
// On a two-input device meters 2 and 6 move to the places of meters 4 and 8, which are hidden; a
// four-input device restores the saved positions.
if (_maxch>2) { 
_vumeter2._mbase.setLeft(_leftmeter2);
_vumeter6._mbase.setLeft(_leftmeter6);
 }else {
_vumeter2._mbase.setLeft(_vumeter4._mbase.getLeft());
_vumeter6._mbase.setLeft(_vumeter8._mbase.getLeft());
 };
_vumeter3._mbase.setVisible((_maxch>2));
_vumeter4._mbase.setVisible((_maxch>2));
_vumeter7._mbase.setVisible((_maxch>2));
_vumeter8._mbase.setVisible((_maxch>2));
_refreshstatus(_idpages);
// The meters are painted from the last buffer held in mda._buffmeter.
_refreshmeters(_idpages,mda._buffmeter);
return "";
}


	public String _refreshmeters(int _dev, byte[] _p) throws Exception {
		// byte 37 holds the protection flags, bytes 33..36 the channel temperatures
		_refreshtempprotect(_p[37], _p[33], _p[34], _p[35], _p[36]);
		// input meters are read from bytes 0 .. MaxCH-1
		final int _limitin = _maxch - 1;
		for (int _n = 0; _n <= _limitin; _n++) {
			// The level is the six-bit value minus 48: 63 gives +15, 48 gives 0 and 0 gives -48.
			// Bit 6 is the clip flag and bit 7 the protection flag.
			int _level = mda._read6bit(ba, _p[_n]) - 63 + 15;
			int _clip = mda._readbit(ba, _p[_n], 6) ? 1 : 0;
			int _prot = mda._readbit(ba, _p[_n], 7) ? 1 : 0;
			switch (_n) {
			case 0:
				_vumeter1._printmeterled(_dev, _n, _scaleinput, _level, _clip, _prot);
				break;
			case 1:
				_vumeter2._printmeterled(_dev, _n, _scaleinput, _level, _clip, _prot);
				break;
			case 2:
				_vumeter3._printmeterled(_dev, _n, _scaleinput, _level, _clip, _prot);
				break;
			case 3:
				_vumeter4._printmeterled(_dev, _n, _scaleinput, _level, _clip, _prot);
				break;
			}
		}
		// output meters are read from byte 20 onward
		final int _limitout = _maxch + 4 - 1;
		// Output meter n (4..7) reads byte n + 16, so outputs use bytes 20..23; only the first
		// _maxch outputs are read.
		for (int _n = 4; _n <= _limitout; _n++) {
			int _index = _n + 16;
			int _level = mda._read6bit(ba, _p[_index]) - 63 + 15;
			int _clip = mda._readbit(ba, _p[_index], 6) ? 1 : 0;
			int _prot = mda._readbit(ba, _p[_index], 7) ? 1 : 0;
			switch (_n) {
			case 4:
				_vumeter5._printmeterled(_dev, _n, _scaleoutput, _level, _clip, _prot);
				break;
			case 5:
				_vumeter6._printmeterled(_dev, _n, _scaleoutput, _level, _clip, _prot);
				break;
			case 6:
				_vumeter7._printmeterled(_dev, _n, _scaleoutput, _level, _clip, _prot);
				break;
			case 7:
				_vumeter8._printmeterled(_dev, _n, _scaleoutput, _level, _clip, _prot);
				break;
			}
		}
		// byte 38: bit 1 = auto-standby, bit 0 = auto-sleep
		if (mda._readbit(ba, _p[38], 1)) {
			// Each status text is written only when it differs from the label, so a steady state
			// does not rewrite the label.
			if (!_labelautosleepstatus._gettext().equals("System in Auto-Standby mode")) {
				_labelautosleepstatus._settext("System in Auto-Standby mode");
			}
		} else if (mda._readbit(ba, _p[38], 0)) {
			if (!_labelautosleepstatus._gettext().equals("System in Auto-Sleep mode")) {
				_labelautosleepstatus._settext("System in Auto-Sleep mode");
			}
		} else if (!_labelautosleepstatus._gettext().equals("")) {
			_labelautosleepstatus._settext("");
		}
		return "";
	}

	/**
	 * Paints both boost faders, the enable button and the attack/release presets of one channel.
	 */
	public String _refreshpagedynloudness(int _idevice, int _ich) throws Exception {
		_printfederdlf(_idevice, _ich, 0);
		_printfederdlf(_idevice, _ich, 1);
		_printenabledlf(_idevice, _ich);
		_printbtnatkrel(_idevice, _ich);
		return "";
	}

	/**
	 * Recalculates all twelve filter curves of the channel before plotting, because graph._peq
	 * holds one channel at a time.
	 */
	public String _refreshpageeq(int _idevice, int _ich) throws Exception {
		_printchneqselected();
		_printeqfilterselected();
		_printpeqfilter(_idevice, _ich, _eqfilterselect);
		_printeqbypass(_idevice, _ich);
		_labelflateq._configbutton("EQ Flat", 0, -7829368, -16777216, -16777216, -29696, -16777216, -16777216);
		for (int _n = 0; _n <= 11; _n++) {
			// Curve slots are created the first time the EQ page is refreshed.
			if (!graph._peq[_n].IsInitialized) {
				graph._peq[_n].Initialize();
			}
			_calcolapeqfdt(_idevice, _ich, _n);
		}
		_plotpeq(_idevice, _ich);
		return "";
	}

	/**
	 * Reloads the local mute and gain copies from the preset for each present input, then repaints
	 * the faders. Example: gain bytes 2 and 58 give 2*256 + 58 - 420 = 150, shown as -3 dB.
	 */
	public String _refreshpagelevel() throws Exception {
		final int _limitmutes = _maxch - 1;
		for (int _n = 0; _n <= _limitmutes; _n++) {
			_mutes[_n] = mda._readbit(ba, mda._preset_t[_idpages].InpMute, _n) ? 1 : 0;
			_btnmutes.M[_n]._configbutton("MUTE", _mutes[_n], -7829368, -16777216, -16777216, -65536, -65536, -16777216);
		}
		final int _limitgains = _maxch - 1;
		for (int _n = 0; _n <= _limitgains; _n++) {
			// the stored gain is a 16-bit value offset by 420
			_gains[_n] = mda._ubyte(ba, mda._preset_t[_idpages].InpGainH[_n]) * 256
					+ mda._ubyte(ba, mda._preset_t[_idpages].InpGainL[_n]) - 420;
			_gainsgrp[_n] = mda._ubyte(ba, mda._preset_sys[_idpages].GroupGain[_n]);
			_fadergain.G[_n]._configgaintype(0);
			_fadergain.G[_n]._upload(_gains[_n], _gainsgrp[_n]);
			_fadergain.G[_n]._uploadchntitle(_strinpch[_n], "Gain");
		}
		return "";
	}

	/**
	 * The gate controls show the channel in _dlfchnselect.
	 */
	public String _refreshpagenoisegate(int _idevice, int _ich) throws Exception {
		_printfedergate(_idevice, _ich, 0);   // Threshold
		_printfedergate(_idevice, _ich, 1);   // Release
		_printfedergate(_idevice, _ich, 2);   // Attack
		_printenablegate(_idevice, _ich);
		return "";
	}

	/**
	 * Repaints the current preset caption and the snapshot channel selectors.
	 */
	public String _refreshpagerecall() throws Exception {
		_printcurrentpreset();
		_printsnapbtnchselected();
		return "";
	}

	/**
	 * Paints the source captions, the input routing captions of present inputs and all output
	 * checkboxes, then redraws the three routing columns.
	 */
	public String _refreshpagerouting() throws Exception {
		_printsource(0);
		if (_maxch > 2) {
			_printsource(1);
		}
		final int _limitinp = _maxch - 1;
		for (int _n = 0; _n <= _limitinp; _n++) {
			_inprout.R[_n]._setcaption(_strinprout[mda._preset_t[_idpages].InpRouting[_n]], -16777216);
		}
		final int _limitout = _maxch - 1;
		for (int _n = 0; _n <= _limitout; _n++) {
			for (int _ch = 0; _ch <= 1; _ch++) {     // 0 = Left ; 1 = Right
				// The output loop also stops at _maxch - 1, so a two-input device paints outputs 1
				// and 2 only.
				_printoutrout(_idpages, _ch, _n);
			}
		}
		_drawinprouting();
		_drawoutrouting();
		_drawfinalrouting();
		return "";
	}

	/**
	 * Paints recall modes 0..6, the amplifier gain, both auto modes, both locks and the four reset
	 * buttons.
	 */
	public String _refreshpagesettings() throws Exception {
		for (int _n = 0; _n <= 6; _n++) {
			_printrecallmode(_idpages, _n);
		}
		_printampgain();
		_printautostandbymode();
		_printautosleepmode();
		_printpanellock();
		_printstorelock();
		for (int _n = 0; _n <= 3; _n++) {
			_printbtnresetgroup(_n);
		}
		return "";
	}

	/**
	 * Drive labels for outputs 3 and 4 are painted only on four-input devices.
	 */
	public String _refreshstatus(int _idevice) throws Exception {
		_printspeakerdrive(_idevice, 0);
		_printspeakerdrive(_idevice, 1);
		if (_maxch > 2) {
			_printspeakerdrive(_idevice, 2);
			_printspeakerdrive(_idevice, 3);
		}
		return "";
	}

	/**
	 * Rewrites the connect label only when it changes, green for ON-LINE and black for OFF-LINE,
	 * and sets the page title to the device name and the IP in use.
	 */
	public String _refreshstatusconnection(int _idevice) throws Exception {
		if (mda._devlist[_idpages].Connected) {
			if (!_labelconnect._gettext().equals("ON-LINE")) {
				_labelconnect._settext("ON-LINE");
				_labelconnect._settextcolor(-16711936);
			}
		} else if (!_labelconnect._gettext().equals("OFF-LINE")) {
			_labelconnect._settext("OFF-LINE");
			_labelconnect._settextcolor(-16777216);
		}
		b4xpages._settitle(ba, this, mda._devlist[_idevice].NameDevice + ": " + mda._devlist[_idevice].ipUsed);
		return "";
	}

	public String _refreshtempprotect(byte _protbits, byte _t1, byte _t2, byte _t3, byte _t4) throws Exception {
		// a set protection bit turns the channel indicator red and hides its temperature
		_labelprot1.SetColorAndBorder(mda._readbit(ba, _protbits, 0) ? -65536 : -7829368, Common.DipToCurrent(1), -16777216,
				Common.DipToCurrent(2));
		_labelprot2.SetColorAndBorder(mda._readbit(ba, _protbits, 1) ? -65536 : -7829368, Common.DipToCurrent(1), -16777216,
				Common.DipToCurrent(2));
		if (_maxch > 2) {
			_labelprot3.SetColorAndBorder(mda._readbit(ba, _protbits, 2) ? -65536 : -7829368, Common.DipToCurrent(1),
					-16777216, Common.DipToCurrent(2));
			_labelprot4.SetColorAndBorder(mda._readbit(ba, _protbits, 3) ? -65536 : -7829368, Common.DipToCurrent(1),
					-16777216, Common.DipToCurrent(2));
		}
		// A temperature is shown as its raw signed byte value, or "--" while the channel's
		// protection bit is set.
		_labelt1._settext(mda._readbit(ba, _protbits, 0) ? (Object) "--" : Byte.valueOf(_t1));
		_labelt2._settext(mda._readbit(ba, _protbits, 1) ? (Object) "--" : Byte.valueOf(_t2));
		if (_maxch > 2) {
			_labelt3._settext(mda._readbit(ba, _protbits, 2) ? (Object) "--" : Byte.valueOf(_t3));
			_labelt4._settext(mda._readbit(ba, _protbits, 3) ? (Object) "--" : Byte.valueOf(_t4));
		}
		return "";
	}

	public void _removechnsnapshotsfromfile() throws Exception {
		ResumableSub_RemoveChnSnapshotsfromfile rsub = new ResumableSub_RemoveChnSnapshotsfromfile(this);
		rsub.resume(ba, null);
	}

	/**
	 * Starts the removal dialog for .iem files.
	 */
	public void _removesnapshotsfromfile() throws Exception {
		ResumableSub_RemoveSnapshotsfromfile rsub = new ResumableSub_RemoveSnapshotsfromfile(this);
		rsub.resume(ba, null);
	}

	public String _savebaffereq(int _indiceconf, int _ch, String _filesave) throws Exception {
		// 2 header bytes + 12 filters x 5 bytes + 1 bypass byte
		byte[] _buff = new byte[63];
		// Byte 0 is the constant 12 that _updateeq checks and byte 1 the model. Filter n starts at
		// byte 2 + 5n with type, frequency high, frequency low, Q and gain, so filter 11 ends at
		// byte 61.
		_buff[0] = 12;
		_buff[1] = (byte) mda._devlist[_indiceconf].Model;
		for (int _n = 0; _n <= 11; _n++) {
			int _indice = 2 + 5 * _n;
			_buff[_indice + 0] = mda._preset_t[_indiceconf].InpPeqFilterType[_ch][_n];
			_buff[_indice + 1] = mda._preset_t[_indiceconf].InpPeqFilterFreqH[_ch][_n];
			_buff[_indice + 2] = mda._preset_t[_indiceconf].InpPeqFilterFreqL[_ch][_n];
			_buff[_indice + 3] = mda._preset_t[_indiceconf].InpPeqFilterQ[_ch][_n];
			_buff[_indice + 4] = mda._preset_t[_indiceconf].InpPeqFilterGain[_ch][_n];
		}
		_buff[62] = (byte) (mda._readbit(ba, mda._preset_t[_indiceconf].InpPeqBypass, _ch) ? 1 : 0);
		_bytestofile(b4xpages._mainpage(ba)._mypath, _filesave, _buff);
		return "";
	}

	/**
	 * Layout: snapshot id, model, channel, then the whole preset as serialised into mda._appbuff
	 * by _setpresetttobuff. Any exception is recorded and reported as false, and the caller then
	 * shows its own error message.
	 */
	public boolean _savechnsnapshots(int _idx, String _fullname, int _ch) throws Exception {
		byte[] _wbyte = new byte[mda._dim_preset_t + 3];
		try {
			_wbyte[0] = mda._id_snapshot;
			_wbyte[1] = (byte) mda._devlist[_idx].Model;
			_wbyte[2] = (byte) _ch;
			mda._setpresetttobuff(ba, _idx, mda._preset_t[_idx]);
			final int _limit = mda._dim_preset_t - 1;
			for (int _i = 0; _i <= _limit; _i++) {
				_wbyte[_i + 3] = mda._appbuff[_i];
			}
			_bytestofile(b4xpages._mainpage(ba)._mypath, _fullname, _wbyte);
			return true;
		} catch (Exception e) {
			ba.setLastException(e);
			return false;
		}
	}

	public void _savechnsnapshotstofile(int _chindex) throws Exception {
		ResumableSub_SaveChnSnapshotsTofile rsub = new ResumableSub_SaveChnSnapshotsTofile(this, _chindex);
		rsub.resume(ba, null);
	}

	/**
	 * Stores gain + 420 as two bytes, taken from elements 2 and 3 of the returned array, and
	 * updates the local copy: 150 becomes 570, stored as bytes 2 and 58.
	 */
	public String _savepargain(int _idevice, int _ich, int _nvalue) throws Exception {
		_gains[_ich] = _nvalue;
		byte[] _pp = mda._calcolabytes(ba, _nvalue + 420);
		mda._preset_t[_idevice].InpGainH[_ich] = _pp[2];
		mda._preset_t[_idevice].InpGainL[_ich] = _pp[3];
		return "";
	}

	/**
	 * Same layout as the channel snapshot without the channel byte, so the preset starts at offset
	 * 2.
	 */
	public boolean _savesnapshots(int _i, String _fullname) throws Exception {
		byte[] _buff = new byte[mda._dim_preset_t + 2];
		try {
			mda._setpresetttobuff(ba, _i, mda._preset_t[_i]);
			_buff[0] = mda._id_snapshot;
			_buff[1] = (byte) mda._devlist[_i].Model;
			final int _limit = mda._dim_preset_t - 1;
			for (int _a = 0; _a <= _limit; _a++) {
				_buff[_a + 2] = mda._appbuff[_a];
			}
			_bytestofile(b4xpages._mainpage(ba)._mypath, _fullname, _buff);
			return true;
		} catch (Exception e) {
			ba.setLastException(e);
			return false;
		}
	}

	public void _savesnapshotstofile(int _indiceconf) throws Exception {
		ResumableSub_SaveSnapshotsTofile rsub = new ResumableSub_SaveSnapshotsTofile(this, _indiceconf);
		rsub.resume(ba, null);
	}

	// Returns the index of the step (i / 10) nearest to the given value.
	public int _searchdynboost(double _bv) throws Exception {
		int _scroe = 0;
		for (int _i = 0; _i <= 100; _i++) {
			double _step = _i / 10.0;
			// Example: 3.26 lies between 3.2 (i = 32) and 3.3 (i = 33); being nearer 3.3, it
			// returns 33.
			if (_bv > _step) {
				_scroe = _i;
			} else if (_bv == _step) {
				return _i;
			} else if (_bv < _step) {
				if ((_bv - _step) > ((_scroe / 10.0) - _bv)) {
					return _i;
				}
				return _scroe;
			}
		}
		// Values above 10 return the top index 100.
		return 100;
	}

	// Returns the index of the step (i / 2 - 15) nearest to the given value.
	public int _searchfiltergain(double _bv) throws Exception {
		int _scroe = 0;
		for (int _i = 0; _i <= 60; _i++) {
			// Example: +3.2 dB falls between index 36 (+3.0) and 37 (+3.5); 36 is nearer and
			// returned.
			double _step = _i / 2.0 - 15.0;
			if (_bv > _step) {
				_scroe = _i;
			} else if (_bv == _step) {
				return _i;
			} else if (_bv < _step) {
				if ((_bv - _step) > ((_scroe / 2.0 - 15.0) - _bv)) {
					return _i;
				}
				return _scroe;
			}
		}
		return 60;
	}

	// Returns the index of the attack table entry nearest to the given value.
	public int _searchgateatk(double _atkf) throws Exception {
		int _scroe = 0;
		for (int _i = 0; _i <= 28; _i++) {
			// Each table entry is parsed from its string on every step, so the table must hold
			// numeric text.
			double _step = Double.parseDouble(mda._tabatkng[_i]);
			if (_atkf > _step) {
				_scroe = _i;
			} else if (_atkf == _step) {
				return _i;
			} else if (_atkf < _step) {
				if ((_atkf - _step) > (Double.parseDouble(mda._tabatkng[_scroe]) - _atkf)) {
					return _i;
				}
				return _scroe;
			}
		}
		return 28;
	}

	// Returns the index of the threshold table entry nearest to the given value;
	// the table is shifted by 5 when bit 0 of AmpGain is set.
	public int _searchgatethr(double _thr) throws Exception {
		int _ampgainbit = mda._readbit(ba, mda._preset_t[_idpages].AmpGain, 0) ? 1 : 0;
		int _scroe = 0;
		for (int _i = 0; _i <= 6; _i++) {
			// With bit 0 set every threshold entry reads 5 higher, matching the value shown in the
			// gate dialog, so a typed value maps back to the same index.
			int _val = mda._tabthrng[_i] + _ampgainbit * 5;
			if (_thr > _val) {
				_scroe = _i;
			} else if (_thr == _val) {
				return _i;
			} else if (_thr < _val) {
				int _range = mda._tabthrng[_scroe] + _ampgainbit * 5;
				if ((_thr - _val) > (_range - _thr)) {
					return _i;
				}
				return _scroe;
			}
		}
		return 6;
	}

	// Returns the index of the step (i / 10 - 18) nearest to the given value.
	public int _searchinpgain(double _bv) throws Exception {
		int _scroe = 0;
		for (int _i = 0; _i <= 300; _i++) {
			// Example: -6.04 dB lies between index 119 (-6.1) and 120 (-6.0) and returns 120;
			// values above +12 return 300.
			double _step = _i / 10.0 - 18.0;
			if (_bv > _step) {
				_scroe = _i;
			} else if (_bv == _step) {
				return _i;
			} else if (_bv < _step) {
				if ((_bv - _step) > ((_scroe / 10.0 - 18.0) - _bv)) {
					return _i;
				}
				return _scroe;
			}
		}
		return 300;
	}

	// Returns the index of the step (i - 30) nearest to the given value.
	public int _searchmixlevel(double _nv) throws Exception {
		int _scroe = 0;
		for (int _i = 0; _i <= 30; _i++) {
			// Example: -12.4 dB lies between index 17 (-13) and 18 (-12) and returns 18.
			double _step = _i - 30;
			if (_nv > _step) {
				_scroe = _i;
			} else if (_nv == _step) {
				return _i;
			} else if (_nv < _step) {
				if ((_nv - _step) > ((_scroe - 30) - _nv)) {
					return _i;
				}
				return _scroe;
			}
		}
		return 30;
	}

	/**
	 * One-shot: the timer is disabled first. The tick resets the dynamics channel, runs the full
	 * refresh, sets the meter scales, paints every meter empty at -60 and opens the first page.
	 */
	public String _servicetime_tick() throws Exception {
		_mytimer.setEnabled(false);
		_dlfchnselect = 0;
		_refreshedit();
		_scaleinput = mda._readbit(ba, mda._preset_t[_idpages].AmpGain, 0) ? 1 : 0;
		_vumeter1._printscalemeter(_idpages, 0, 0, _scaleinput);
		_vumeter2._printscalemeter(_idpages, 1, 0, _scaleinput);
		_vumeter3._printscalemeter(_idpages, 2, 0, _scaleinput);
		_vumeter4._printscalemeter(_idpages, 3, 0, _scaleinput);
		_vumeter5._printscalemeter(_idpages, 4, 1, _scaleoutput);
		_vumeter6._printscalemeter(_idpages, 5, 1, _scaleoutput);
		_vumeter7._printscalemeter(_idpages, 6, 1, _scaleoutput);
		_vumeter8._printscalemeter(_idpages, 7, 1, _scaleoutput);
		_vumeter1._printmeterled(_idpages, 0, _scaleinput, -60, 0, 0);
		_vumeter2._printmeterled(_idpages, 1, _scaleinput, -60, 0, 0);
		_vumeter3._printmeterled(_idpages, 2, _scaleinput, -60, 0, 0);
		_vumeter4._printmeterled(_idpages, 3, _scaleinput, -60, 0, 0);
		_vumeter5._printmeterled(_idpages, 4, _scaleoutput, -60, 0, 0);
		_vumeter6._printmeterled(_idpages, 5, _scaleoutput, -60, 0, 0);
		_vumeter7._printmeterled(_idpages, 6, _scaleoutput, -60, 0, 0);
		_vumeter8._printmeterled(_idpages, 7, _scaleoutput, -60, 0, 0);
		// Every appear lands on page 0, the LEVEL page.
		mda._pageselector = 0;
		_printeditpage();
		return "";
	}

// Device edit page: EQ cursor placement, the gain, Q and frequency edits,
// and the loading of snapshot and PEQ files for a device page.

    public String _setcursorposition(int _idlocal,int _idchn,int _idfilter) throws Exception{
        // For filters without a gain the cursor is pinned to the 0 dB line: both vertical bounds
        // coincide and _pgain stays 0.
        float _pgain=0f;
        float _pfrequency=0f;
        // Filter types 0-6 and 13 have an adjustable gain (+/-15 dB); the others stay on the 0 dB line.
        switch (BA.switchObjectToInt(mda._preset_t[_idlocal].InpPeqFilterType[_idchn][_idfilter],(byte) 0,(byte) 1,(byte) 2,(byte) 3,(byte) 4,(byte) 5,(byte) 6,(byte) 13,(byte) 7,(byte) 8,(byte) 9,(byte) 10,(byte) 11,(byte) 12,(byte) 14,(byte) 15,(byte) 16)) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7: {
                _minycursor = (int) (_topplot+_clsplot1._convertdbtoy(15.00)-_imagecursor.getHeight()*0.50);
                _maxycursor = (int) (_topplot+_clsplot1._convertdbtoy(-15.00)-_imagecursor.getHeight()*0.50);
                _pgain = (float) (mda._read7bit(ba,mda._preset_t[_idlocal].InpPeqFilterGain[_idchn][_idfilter])*0.5-15.00);
                _fmovegain = true;
                break; }
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16: {
                _minycursor = (int) (_topplot+_clsplot1._convertdbtoy(0.00)-_imagecursor.getHeight()*0.50);
                _maxycursor = (int) (_topplot+_clsplot1._convertdbtoy(0.00)-_imagecursor.getHeight()*0.50);
                _fmovegain = false;
                break; }
        }
;
        // Centres the cursor on the stored gain and frequency.
        _pfrequency = (float) (mda._ubyte(ba,mda._preset_t[_idlocal].InpPeqFilterFreqH[_idchn][_idfilter])*256+mda._ubyte(ba,mda._preset_t[_idlocal].InpPeqFilterFreqL[_idchn][_idfilter]));
        _imagecursor.setTop((int) (_topplot+_clsplot1._convertdbtoy(_pgain)-_imagecursor.getHeight()*0.50));
        _imagecursor.setLeft((int) (_leftplot+_clsplot1._converthztox(_pfrequency)-_imagecursor.getWidth()*0.50));
        return "";
    }
    /**
     * The third argument carries the gain step 0..300, which is stored, sent and then copied to
     * the linked inputs.
     */
    public String  _setgain(int _idlocal,int _idchn,int _idfilter) throws Exception{
        _savepargain(_idlocal,_idchn,_idfilter);
        _mpage._sendgains(_idlocal,_idchn);
        _linkgain(_idlocal,_idchn);
        return "";
    }
    /**
     * Common path after any filter edit: repaint, send, copy to linked inputs, recalculate the
     * curve and redraw the plot. Linking runs before the recalculation, and both use the edited
     * channel's bytes.
     */
    public String  _setpeqfilter(int _idlocal,int _idchn,int _idfilter) throws Exception{
        _printpeqfilter(_idlocal,_idchn,_idfilter);
        _mpage._sendpeqfilter(_idlocal,_idchn,_idfilter);
        _linkpeqfilter(_idlocal,_idchn,_idfilter);
        _calcolapeqfdt(_idlocal,_idchn,_idfilter);
        _plotpeq(_idlocal,_idchn);
        return "";
    }
    /**
     * Only a change of channel repaints the selectors.
     */
    public String  _snapbtnch_click() throws Exception{
        seedlabel _sl = null;
        int _idchn=0;
        _sl = (seedlabel)(Common.Sender(ba));
        _idchn = (int) (BA.ObjectToNumber(_sl._tag));
        if (_snapchnselected!=_idchn) {
            _snapchnselected = _idchn;
            _printsnapbtnchselected();
        };
        return "";
    }
    public String  _stringq(int _idlocal,int _idchn,int _idfilter) throws Exception{
        int _pindexq=0;
        String _pstring="";
        // Example: a bell with index 20 shows _strqbell[25] = 1.0, type 14 with index 3 shows 7,
        // and type 9 with index 10 shows 0.6.
        _pindexq = mda._ubyte(ba,mda._preset_t[_idlocal].InpPeqFilterQ[_idchn][_idfilter]);
        // The meaning of the stored Q index depends on the filter type.
        switch (BA.switchObjectToInt(mda._preset_t[_idlocal].InpPeqFilterType[_idchn][_idfilter],(byte) 0,(byte) 13,(byte) 14,(byte) 15,(byte) 16)) {
            case 0: {
                _pstring = BA.NumberToString(_strqbell[_pindexq+5]);
                break; }
            case 1: 
            case 2: {
                _pstring = BA.NumberToString(_pindexq+4);
                break; }
            case 3: 
            case 4: {
                _pstring = BA.NumberToString(_strqbell[_pindexq]);
                break; }
            default: {
                _pstring = BA.NumberToString(0.100+_pindexq*0.050);
                break; }
        }
;
        // Rounded to one decimal, so nearby small steps such as 0.42 and 0.44 both show as 0.4.
        _pstring = BA.NumberToString(Common.Round2((double)(Double.parseDouble(_pstring)),1));
        return _pstring;
    }
    /**
     * The step control reports a delta; the new frequency is kept only inside 20..20000 Hz, and a
     * result outside that range is ignored.
     */
    public String  _uclabelff_changed(int _value) throws Exception{
        int _pfrequency=0;
        _pfrequency = (int) (_readfreqfilter(_idpages,_eqchnselect,_eqfilterselect)+_value);
        if (_pfrequency>=20 && _pfrequency<=20000) {
            _writefreqfilter(_idpages,_eqchnselect,_eqfilterselect,_pfrequency);
            _setpeqfilter(_idpages,_eqchnselect,_eqfilterselect);
        };
        return "";
    }
    public void  _uclabelff_clicked() throws Exception{
ResumableSub_ucLabelFF_Clicked rsub = new ResumableSub_ucLabelFF_Clicked(this);
rsub.resume(ba, null);
    }

    /**
     * The delta applies to the 0..60 gain step; a result outside that range is ignored.
     */
    public String  _uclabelfg_changed(int _value) throws Exception{
        int _pgain=0;
        _pgain = (int) (_readgainfilter(_idpages,_eqchnselect,_eqfilterselect)+_value);
        if (_pgain>=0 && _pgain<=60) {
            _writegainfilter(_idpages,_eqchnselect,_eqfilterselect,_pgain);
            _setpeqfilter(_idpages,_eqchnselect,_eqfilterselect);
        };
        return "";
    }
    public void  _uclabelfg_clicked() throws Exception{
ResumableSub_ucLabelFG_Clicked rsub = new ResumableSub_ucLabelFG_Clicked(this);
rsub.resume(ba, null);
    }

    /**
     * The delta applies to the stored Q index, kept inside 0..100.
     */
    public String  _uclabelfq_changed(int _value) throws Exception{
        int _pq=0;
        _pq = (int)(mda._ubyte(ba,mda._preset_t[_idpages].InpPeqFilterQ[_eqchnselect][_eqfilterselect])+_value);
        if (_pq>=0 && _pq<=100) {
            mda._preset_t[_idpages].InpPeqFilterQ[_eqchnselect][_eqfilterselect] = (byte)(_pq);
            _setpeqfilter(_idpages,_eqchnselect,_eqfilterselect);
        };
        return "";
    }
    public void  _uclabelfq_clicked() throws Exception{
ResumableSub_ucLabelFQ_Clicked rsub = new ResumableSub_ucLabelFQ_Clicked(this);
rsub.resume(ba, null);
    }

    /**
     * Loads a channel snapshot into input _idinpch. The file's preset is decoded into a separate
     * record, and only the source channel named in byte 2 is copied to the target: mute, gain,
     * gate, loudness, EQ bypass and all twelve filters. The whole preset is then written back, the
     * device told to reload it and the page refreshed.
     */
    public String  _updatechndevice(int _idlocal,String _filename,int _idinpch) throws Exception{
        byte[] _bsequestbuff = null;
        int _j=0;
        int _idfromdevice=0;
        mda._presettstruct _nullpreset_t = null;
        mda._presettstruct _buffpreset_t = null;
        boolean _fonoff=false;
        boolean _fbypass=false;
        int _i=0;
_nullpreset_t = new mda._presettstruct();
if (File.Exists(b4xpages._mainpage(ba)._mypath,_filename)) { 
_bsequestbuff = _filetobytes(b4xpages._mainpage(ba)._mypath,_filename);
// Channel snapshot: byte 0 is the snapshot id, byte 2 the source channel, the preset data starts at byte 3.
if ((_bsequestbuff.length!=mda._dim_preset_t+3)) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Wrong file format"),BA.ObjectToCharSequence("LOAD CHANNEL SANPSHOTS"),ba);
if (true) return "";
 };
if ((_bsequestbuff[(int) (0)]!=mda._id_snapshot)) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Wrong file format"),BA.ObjectToCharSequence("LOAD CHANNEL SANPSHOTS"),ba);
if (true) return "";
 };
// The source channel may differ from the target, so a snapshot saved from A can be loaded into C.
_idfromdevice = mda._ubyte(ba,_bsequestbuff[(int) (2)]);
{
final int step = 1;
final int limit = (int) (mda._dim_preset_t-1);
_j = (int) (0) ;
for (;_j <= limit ;_j = _j + step ) {
// The decode reads from mda._appbuff, so the file bytes after the three header bytes are copied
// there first.
mda._appbuff[_j] = _bsequestbuff[(int) (_j+3)];
 }
};
_nullpreset_t.Initialize();
_buffpreset_t = mda._setbufftopreset_t(ba,_idlocal);
// A source channel beyond the preset arrays is refused before it is used as an index.
if ((_idfromdevice>=_buffpreset_t.InpGainH.length || _idfromdevice>=_buffpreset_t.InpPeqFilterType.length)) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Wrong file format"),BA.ObjectToCharSequence("LOAD CHANNEL SANPSHOTS"),ba);
if (true) return "";
 };
_fonoff = mda._readbit(ba,_buffpreset_t.InpMute,_idfromdevice);
mda._preset_t[_idlocal].InpMute = mda._writebit(ba,mda._preset_t[_idlocal].InpMute,_idinpch,_fonoff);
mda._preset_t[_idlocal].InpGainH[_idinpch] = _buffpreset_t.InpGainH[_idfromdevice];
mda._preset_t[_idlocal].InpGainL[_idinpch] = _buffpreset_t.InpGainL[_idfromdevice];
mda._preset_t[_idlocal].InpNoiseGateThr[_idinpch] = _buffpreset_t.InpNoiseGateThr[_idfromdevice];
mda._preset_t[_idlocal].InpNoiseGateAtk[_idinpch] = _buffpreset_t.InpNoiseGateAtk[_idfromdevice];
mda._preset_t[_idlocal].InpNoiseGateRel[_idinpch] = _buffpreset_t.InpNoiseGateRel[_idfromdevice];
mda._preset_t[_idlocal].InpLoudnessLowFreqBoost[_idinpch] = _buffpreset_t.InpLoudnessLowFreqBoost[_idfromdevice];
mda._preset_t[_idlocal].InpLoudnessHighFreqBoost[_idinpch] = _buffpreset_t.InpLoudnessHighFreqBoost[_idfromdevice];
mda._preset_t[_idlocal].InpLoudnessAtk[_idinpch] = _buffpreset_t.InpLoudnessAtk[_idfromdevice];
mda._preset_t[_idlocal].InpLoudnessRel[_idinpch] = _buffpreset_t.InpLoudnessRel[_idfromdevice];
_fbypass = mda._readbit(ba,_buffpreset_t.InpPeqBypass,_idfromdevice);
mda._preset_t[_idlocal].InpPeqBypass = mda._writebit(ba,mda._preset_t[_idlocal].InpPeqBypass,_idinpch,_fbypass);
{
final int step = 1;
final int limit = (int) (11);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
mda._preset_t[_idlocal].InpPeqFilterType[_idinpch][_i] = _buffpreset_t.InpPeqFilterType[_idfromdevice][_i];
mda._preset_t[_idlocal].InpPeqFilterFreqH[_idinpch][_i] = _buffpreset_t.InpPeqFilterFreqH[_idfromdevice][_i];
mda._preset_t[_idlocal].InpPeqFilterFreqL[_idinpch][_i] = _buffpreset_t.InpPeqFilterFreqL[_idfromdevice][_i];
mda._preset_t[_idlocal].InpPeqFilterQ[_idinpch][_i] = _buffpreset_t.InpPeqFilterQ[_idfromdevice][_i];
mda._preset_t[_idlocal].InpPeqFilterGain[_idinpch][_i] = _buffpreset_t.InpPeqFilterGain[_idfromdevice][_i];
 }
};
// Re-serialises the full local preset and writes it as one block starting at mda._start_buff.
mda._setpresetttobuff(ba,_idlocal,mda._preset_t[_idlocal]);
_mpage._writebigmem(_idlocal,mda._start_buff,mda._dim_preset_t,mda._appbuff);
_mpage._sendreloadpreset(_idpages);
_refreshedit();
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Success fully loaded to "+_strinpch[_idinpch]),BA.ObjectToCharSequence("CHANNEL SANPSHOTS"),ba);
 }else {
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Wrong file format"),BA.ObjectToCharSequence("CHANNEL SANPSHOTS"),ba);
 };
return "";
}
/**
 * Loads a device snapshot. Only the channels present on this device (_maxch) take input routing,
 * gains, gates, loudness, filters and output routing. Source, InpMute, InpPeqBypass, AmpGain and
 * both link bytes are copied whole, and every other preset field keeps its current value.
 */
public String  _updatedevice(int _idlocal,String _filename) throws Exception{
        byte[] _bsequestbuff = null;
        int _j=0;
        mda._presettstruct _nullpreset_t = null;
        mda._presettstruct _buffpreset_t = null;
        int _i=0;
        int _k=0;
_nullpreset_t = new mda._presettstruct();
if (File.Exists(b4xpages._mainpage(ba)._mypath,_filename)) { 
_bsequestbuff = _filetobytes(b4xpages._mainpage(ba)._mypath,_filename);
// Device snapshot: byte 0 is the snapshot id, the preset data starts at byte 2.
if ((_bsequestbuff.length!=mda._dim_preset_t+2)) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Wrong file format"),BA.ObjectToCharSequence("LOAD SANPSHOTS"),ba);
if (true) return "";
 };
if ((_bsequestbuff[(int) (0)]!=mda._id_snapshot)) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Wrong file format"),BA.ObjectToCharSequence("LOAD SANPSHOTS"),ba);
if (true) return "";
 };
{
final int step = 1;
final int limit = (int) (mda._dim_preset_t-1);
_j = (int) (0) ;
for (;_j <= limit ;_j = _j + step ) {
mda._appbuff[_j] = _bsequestbuff[(int) (_j+2)];
 }
};
_nullpreset_t.Initialize();
_buffpreset_t = mda._setbufftopreset_t(ba,_idlocal);
{
final int step = 1;
final int limit = (int) (_maxch-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
mda._preset_t[_idlocal].InpRouting[_i] = _buffpreset_t.InpRouting[_i];
 }
};
mda._preset_t[_idlocal].Source = _buffpreset_t.Source;
mda._preset_t[_idlocal].InpMute = _buffpreset_t.InpMute;
{
final int step = 1;
final int limit = (int) (_maxch-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
mda._preset_t[_idlocal].InpGainH[_i] = _buffpreset_t.InpGainH[_i];
mda._preset_t[_idlocal].InpGainL[_i] = _buffpreset_t.InpGainL[_i];
 }
};
{
final int step = 1;
final int limit = (int) (_maxch-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
mda._preset_t[_idlocal].InpNoiseGateThr[_i] = _buffpreset_t.InpNoiseGateThr[_i];
mda._preset_t[_idlocal].InpNoiseGateAtk[_i] = _buffpreset_t.InpNoiseGateAtk[_i];
mda._preset_t[_idlocal].InpNoiseGateRel[_i] = _buffpreset_t.InpNoiseGateRel[_i];
 }
};
{
final int step = 1;
final int limit = (int) (_maxch-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
mda._preset_t[_idlocal].InpLoudnessLowFreqBoost[_i] = _buffpreset_t.InpLoudnessLowFreqBoost[_i];
mda._preset_t[_idlocal].InpLoudnessHighFreqBoost[_i] = _buffpreset_t.InpLoudnessHighFreqBoost[_i];
mda._preset_t[_idlocal].InpLoudnessAtk[_i] = _buffpreset_t.InpLoudnessAtk[_i];
mda._preset_t[_idlocal].InpLoudnessRel[_i] = _buffpreset_t.InpLoudnessRel[_i];
 }
};
mda._preset_t[_idlocal].InpPeqBypass = _buffpreset_t.InpPeqBypass;
{
final int step = 1;
final int limit = (int) (_maxch-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
{
final int stepFilter = 1;
final int limitFilter = (int) (11);
_k = (int) (0) ;
for (;_k <= limitFilter ;_k = _k + stepFilter ) {
mda._preset_t[_idlocal].InpPeqFilterType[_i][_k] = _buffpreset_t.InpPeqFilterType[_i][_k];
mda._preset_t[_idlocal].InpPeqFilterFreqH[_i][_k] = _buffpreset_t.InpPeqFilterFreqH[_i][_k];
mda._preset_t[_idlocal].InpPeqFilterFreqL[_i][_k] = _buffpreset_t.InpPeqFilterFreqL[_i][_k];
mda._preset_t[_idlocal].InpPeqFilterQ[_i][_k] = _buffpreset_t.InpPeqFilterQ[_i][_k];
mda._preset_t[_idlocal].InpPeqFilterGain[_i][_k] = _buffpreset_t.InpPeqFilterGain[_i][_k];
 }
};
 }
};
{
final int step = 1;
final int limit = (int) (_maxch-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
{
final int stepRoute = 1;
final int limitRoute = (int) (1);
_k = (int) (0) ;
for (;_k <= limitRoute ;_k = _k + stepRoute ) {
mda._preset_t[_idlocal].Routing[_i][_k] = _buffpreset_t.Routing[_i][_k];
 }
};
 }
};
mda._preset_t[_idlocal].AmpGain = _buffpreset_t.AmpGain;
mda._preset_t[_idlocal].InpLink = _buffpreset_t.InpLink;
mda._preset_t[_idlocal].InpLinkMode = _buffpreset_t.InpLinkMode;
mda._setpresetttobuff(ba,_idlocal,mda._preset_t[_idlocal]);
_mpage._writebigmem(_idlocal,mda._start_buff,mda._dim_preset_t,mda._appbuff);
_mpage._sendreloadpreset(_idpages);
_refreshedit();
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Success fully loaded"),BA.ObjectToCharSequence("LOAD SANPSHOTS"),ba);
 }else {
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Wrong file format"),BA.ObjectToCharSequence("LOAD SANPSHOTS"),ba);
 };
return "";
}
/**
 * Loads a .eeq file into one channel: each filter is stored, sent and its curve recalculated, then
 * the bypass bit comes from byte 62. A file shorter than 63 bytes or not starting with 12 is
 * refused, and bytes after 62 are ignored.
 */
public String  _updateeq(int _idlocal,int _idinpch,String _filename) throws Exception{
        byte[] _bsequestbuff = null;
        int _i=0;
        int _start_eq=0;
if (File.Exists(b4xpages._mainpage(ba)._mypath,_filename)) { 
_bsequestbuff = _filetobytes(b4xpages._mainpage(ba)._mypath,_filename);
// PEQ file: byte 0 is 12, then 5 bytes per filter from byte 2, the bypass flag at byte 62.
if ((_bsequestbuff.length<63 || _bsequestbuff[(int) (0)]!=12)) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Wrong file format"),BA.ObjectToCharSequence("LOAD PEQ"),ba);
 }else {
{
final int step = 1;
final int limit = (int) (11);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_start_eq = (int) ((2+_i*5));
mda._preset_t[_idlocal].InpPeqFilterType[_idinpch][_i] = _bsequestbuff[(int) (_start_eq+0)];
mda._preset_t[_idlocal].InpPeqFilterFreqH[_idinpch][_i] = _bsequestbuff[(int) (_start_eq+1)];
mda._preset_t[_idlocal].InpPeqFilterFreqL[_idinpch][_i] = _bsequestbuff[(int) (_start_eq+2)];
mda._preset_t[_idlocal].InpPeqFilterQ[_idinpch][_i] = _bsequestbuff[(int) (_start_eq+3)];
mda._preset_t[_idlocal].InpPeqFilterGain[_idinpch][_i] = _bsequestbuff[(int) (_start_eq+4)];
_mpage._sendpeqfilter(_idlocal,_idinpch,_i);
_calcolapeqfdt(_idlocal,_idinpch,_i);
 }
};
mda._preset_t[_idlocal].InpPeqBypass = mda._writebit(ba,mda._preset_t[_idlocal].InpPeqBypass,_idinpch,BA.ObjectToBoolean(((_bsequestbuff[(int) (62)]==1)?Boolean.valueOf(true):Boolean.valueOf(false))));
_mpage._sendpeqbypass(_idlocal,_idinpch);
_printeqbypass(_idlocal,_idinpch);
_printpeqfilter(_idlocal,_idinpch,_eqfilterselect);
_plotpeq(_idlocal,_idinpch);
 };
 }else {
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Wrong file format"),BA.ObjectToCharSequence("LOAD PEQ"),ba);
 };
return "";
}
/**
 * Example: gain step 36 with bypass 1 stores 36 + 128 = 164.
 */
public String  _writebypfilter(int _idlocal,int _idchn,int _idfilter,int _value) throws Exception{
        int _pgain=0;
// The bypass flag is stored above the 7-bit gain.
_pgain = (int) (_readgainfilter(_idlocal,_idchn,_idfilter));
mda._preset_t[_idlocal].InpPeqFilterGain[_idchn][_idfilter] = (byte) (_pgain+(_value)*128);
return "";
}
/**
 * Splits the frequency into high and low bytes the same way the drag handler does.
 */
public String  _writefreqfilter(int _idlocal,int _idchn,int _idfilter,int _value) throws Exception{
        byte[] _bfrequency = null;
_bfrequency = mda._calcolabytes(ba,_value);
mda._preset_t[_idlocal].InpPeqFilterFreqH[_idchn][_idfilter] = _bfrequency[(int) (2)];
mda._preset_t[_idlocal].InpPeqFilterFreqL[_idchn][_idfilter] = _bfrequency[(int) (3)];
return "";
}
/**
 * Keeps the bypass bit: writing step 30 on a bypassed filter stores 158.
 */
public String  _writegainfilter(int _idlocal,int _idchn,int _idfilter,int _value) throws Exception{
        int _pbypass=0;
_pbypass = (int) (_readbypfilter(_idlocal,_idchn,_idfilter));
mda._preset_t[_idlocal].InpPeqFilterGain[_idchn][_idfilter] = (byte) (_value+(_pbypass)*128);
return "";
}
/**
 * Only B4XPAGE_CREATED is dispatched here; any other name returns SubNotFound. The sender is
 * stored first so Common.Sender works inside the handler.
 */
@Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
    BA.senderHolder.set(sender);
        if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
    return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
        }
    return BA.SubDelegator.SubNotFound;
}
/**
 * Empty targets for the complete and msgbox_result events that the resumable subs wait for.
 */
public void  _complete(int _result) throws Exception{
 }
public void  _msgbox_result(int _result) throws Exception{
 }

// Click handlers for the PEQ frequency, gain and Q labels, and the routine that asks for a
// file name and saves the snapshots.

    public static class ResumableSub_SaveSnapshotsTofile extends BA.ResumableSub {
        /**
         * _idx is the device whose preset is saved.
         */
        public ResumableSub_SaveSnapshotsTofile(com.Zalrivia.Maximum.pageeditdevice parent,int _idx) {
            this.parent = parent;
            this._idx = _idx;
        }
        com.Zalrivia.Maximum.pageeditdevice parent;
        int _idx;
        b4xinputtemplate _input = null;
        boolean _retb = false;
        int _result = 0;
        String _namefile = "";

        /**
         * Each case is one step. A waiting step saves the state to resume at and returns, and the
         * sub continues when WaitFor delivers the dialog result in result[0]. catchState sends
         * exceptions from the guarded steps to state 28, which shows the error message.
         */
        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;

                        case 0:
                            this.state = 1;
                            this._input = new b4xinputtemplate();
                            this._retb = false;
                            this._input._initialize(ba);
                            this._input._lbltitle.setText(BA.ObjectToCharSequence(""));
                            parent._dialog._title = "SAVE SNAPSHOTS";
                            parent._dialog._borderwidth = (int) (0);
                            // Name dialog; its result arrives in state 31.
                            parent.__c.WaitFor("complete", ba, this, (Object)(parent._dialog._showtemplate(_input,"OK","","CANCEL")));
                            this.state = 31;
                            return;
                        case 31:
                            this.state = 1;
                            _result = (Integer) result[0];
                            if (true) break;

                        case 1:
                            this.state = 30;
                            if (_result==parent._xui.DialogResponse_Positive) { 
                                this.state = 3;
                            }if (true) break;

                        case 3:
                            this.state = 4;
                            if (true) break;

                        case 4:
                            this.state = 29;
                            this.catchState = 28;
                            this.state = 6;
                            if (true) break;

                        case 6:
                            this.state = 7;
                            this.catchState = 28;
                            if (true) break;

                        case 7:
                            this.state = 26;
                            // An empty name is refused with a message; otherwise ".iem" is
                            // appended.
                            if (!_input._text.equals("")) {
                                this.state = 9;
                            } else {
                                this.state = 25;
                            }
                            if (true) break;

                        case 9:
                            this.state = 10;
                            _namefile = _input._text+".iem";
                            if (true) break;

                        case 10:
                            this.state = 19;
                            // An existing file needs an overwrite confirmation, and any answer but
                            // Yes ends the sub without saving.
                            if (parent.__c.File.Exists(parent._b4xpages._mainpage(ba)._mypath,_namefile)) { 
                                this.state = 12;
                            }if (true) break;

                        case 12:
                            this.state = 13;
                            parent.__c.Msgbox2Async(BA.ObjectToCharSequence("File already exist! Do you want to overwrite it?"),BA.ObjectToCharSequence("SAVE SNAPSHOTS"),"Yes","Cancel","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(parent.__c.Null)),ba,false);
                            parent.__c.WaitFor("msgbox_result", ba, this, null);
                            this.state = 32;
                            return;
                        case 32:
                            this.state = 13;
                            _result = (Integer) result[0];
                            if (true) break;

                        case 13:
                            this.state = 18;
                            if (_result!=parent.__c.DialogResponse.POSITIVE) { 
                                this.state = 15;
                            }if (true) break;

                        case 15:
                            this.state = 18;
                            if (true) return ;
                            if (true) break;

                        case 18:
                            this.state = 19;
                            if (true) break;

                        case 19:
                            this.state = 20;
                            _retb = parent._savesnapshots(_idx,_namefile);
                            if (true) break;

                        case 20:
                            this.state = 23;
                            // A false return means the write threw; the message is shown here.
                            if (_retb==parent.__c.False) { 
                                this.state = 22;
                            }if (true) break;

                        case 22:
                            this.state = 23;
                            parent.__c.MsgboxAsync(BA.ObjectToCharSequence("Can't save snapshot"),BA.ObjectToCharSequence("SAVE SNAPSHOTS"),ba);
                            if (true) break;

                        case 23:
                            this.state = 26;
                            if (true) break;

                        case 25:
                            this.state = 26;
                            parent.__c.MsgboxAsync(BA.ObjectToCharSequence("File not saved, please insert a valid name"),BA.ObjectToCharSequence("SAVE SNAPSHOTS"),ba);
                            if (true) break;

                        case 26:
                            this.state = 29;
                            if (true) break;

                        case 28:
                            this.state = 29;
                            this.catchState = 0;
                            // Shows the message of the exception recorded when the guarded steps
                            // failed.
                            parent.__c.MsgboxAsync(BA.ObjectToCharSequence(parent.__c.LastException(ba).getObject()),BA.ObjectToCharSequence("SAVE SNAPSHOTS"),ba);
                            if (true) break;

                        case 29:
                            this.state = 30;
                            this.catchState = 0;
                            if (true) break;

                        case 30:
                            this.state = -1;
                            if (true) break;
                    }
                } catch (Exception e) {
                    if (this.catchState == 0) {
                        throw e;
                    }
                    this.state = this.catchState;
                    ba.setLastException(e);
                }
            }
        }
    }
    public static class ResumableSub_ucLabelFF_Clicked extends BA.ResumableSub {
        public ResumableSub_ucLabelFF_Clicked(com.Zalrivia.Maximum.pageeditdevice parent) {
            this.parent = parent;
        }
        com.Zalrivia.Maximum.pageeditdevice parent;
        anywheresoftware.b4a.objects.IME _ime = null;
        anywheresoftware.b4a.objects.EditTextWrapper _etext = null;
        int _freq = 0;
        String _val = "";
        int _result = 0;
        String _strvalue = "";

        /**
         * Frequency dialog: prefilled with the current value, it accepts digits only and clamps
         * the typed value to 20..20000 Hz before writing. A non-number shows an error and ends the
         * sub.
         */
        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = 1;
                        _ime = new anywheresoftware.b4a.objects.IME();
                        _ime.Initialize("IME");
                        _etext = new anywheresoftware.b4a.objects.EditTextWrapper();
                        _etext = (anywheresoftware.b4a.objects.EditTextWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (android.widget.EditText)(parent._inputtemplate._textfield1.getObject())));
                        // 2: numeric input type
                        _ime.SetCustomFilter((android.widget.EditText)(_etext.getObject()),2,"0123456789");
                        parent._inputtemplate._lbltitle.setText(BA.ObjectToCharSequence("PEQ Frequency [Hz]"));
                        _freq = parent._readfreqfilter(parent._idpages,parent._eqchnselect,parent._eqfilterselect);
                        _val = "";
                        _val = BA.NumberToString(_freq);
                        parent._inputtemplate._text = _val;
                        parent._dialog._title = "";
                        parent.__c.WaitFor("complete", ba, this, (Object)(parent._dialog._showtemplate(parent._inputtemplate,"OK","","CANCEL")));
                        this.state = 23;
                        return;
                    case 23:
                        this.state = 1;
                        _result = (Integer) result[0];
                        if (true) break;

                    case 1:
                        this.state = 22;
                        if (_result==parent._xui.DialogResponse_Positive) { 
                            this.state = 3;
                        }if (true) break;

                    case 3:
                        this.state = 4;
                        _strvalue = parent._inputtemplate._text;
                        if (true) break;

                    case 4:
                        this.state = 21;
                        if (parent.__c.IsNumber(_strvalue)) { 
                            this.state = 6;
                        }else {
                            this.state = 20;
                        }if (true) break;

                    case 6:
                        this.state = 7;
                        if (true) break;

                    case 7:
                        this.state = 12;
                        if ((double)(Double.parseDouble(_strvalue))>20000) { 
                            this.state = 9;
                        }if (true) break;

                    case 9:
                        this.state = 12;
                        _strvalue = BA.NumberToString(20000);
                        if (true) break;

                    case 12:
                        this.state = 13;
                        if (true) break;

                    case 13:
                        this.state = 18;
                        if ((double)(Double.parseDouble(_strvalue))<20) { 
                            this.state = 15;
                        }if (true) break;

                    case 15:
                        this.state = 18;
                        _strvalue = BA.NumberToString(20);
                        if (true) break;

                    case 18:
                        this.state = 21;
                        // The value is truncated to whole hertz before it is stored.
                        parent._writefreqfilter(parent._idpages,parent._eqchnselect,parent._eqfilterselect,(int)(Double.parseDouble(_strvalue)));
                        parent._setpeqfilter(parent._idpages,parent._eqchnselect,parent._eqfilterselect);
                        if (true) break;

                    case 20:
                        this.state = 21;
                        parent.__c.MsgboxAsync(BA.ObjectToCharSequence("Wrong value"),BA.ObjectToCharSequence("Frequency"),ba);
                        return;

                    case 21:
                        this.state = 22;
                        if (true) break;

                    case 22:
                        this.state = -1;
                        if (true) break;
                }
            }
        }
    }
    public static class ResumableSub_ucLabelFG_Clicked extends BA.ResumableSub {
        public ResumableSub_ucLabelFG_Clicked(com.Zalrivia.Maximum.pageeditdevice parent) {
            this.parent = parent;
        }
        com.Zalrivia.Maximum.pageeditdevice parent;
        anywheresoftware.b4a.objects.IME _ime = null;
        anywheresoftware.b4a.objects.EditTextWrapper _etext = null;
        int _gain = 0;
        String _val = "";
        int _result = 0;
        String _strvalue = "";

        /**
         * Runs only when the filter type has a gain (_fusegain). The typed dB is clamped to ±15
         * and snapped to the nearest 0.5 dB step index. Example: 4.3 becomes step 39 (+4.5), being
         * 0.2 from it and 0.3 from +4.0.
         */
        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = 1;
                        if (true) break;

                    case 1:
                        this.state = 26;
                        if (parent._fusegain) { 
                            this.state = 3;
                        }if (true) break;

                    case 3:
                        this.state = 4;
                        _ime = new anywheresoftware.b4a.objects.IME();
                        _ime.Initialize("IME");
                        _etext = new anywheresoftware.b4a.objects.EditTextWrapper();
                        _etext = (anywheresoftware.b4a.objects.EditTextWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (android.widget.EditText)(parent._inputtemplate._textfield1.getObject())));
                        // 2: numeric input type
                        _ime.SetCustomFilter((android.widget.EditText)(_etext.getObject()),2,"0123456789.-+");
                        parent._inputtemplate._lbltitle.setText(BA.ObjectToCharSequence("PEQ Gain [dB]"));
                        _gain = parent._readgainfilter(parent._idpages,parent._eqchnselect,parent._eqfilterselect);
                        _val = "";
                        // stored gain counts 0.5 dB steps above -15 dB
                        _val = BA.NumberToString(parent.__c.Round2(parent.__c.Round2((double)(_gain)*0.5,1)+-15,1));
                        parent._inputtemplate._text = _val;
                        parent._dialog._title = "";
                        parent.__c.WaitFor("complete", ba, this, (Object)(parent._dialog._showtemplate(parent._inputtemplate,"OK","","CANCEL")));
                        this.state = 27;
                        return;
                    case 27:
                        this.state = 4;
                        _result = (Integer) result[0];
                        if (true) break;

                    case 4:
                        this.state = 25;
                        if (_result==parent._xui.DialogResponse_Positive) { 
                            this.state = 6;
                        }if (true) break;

                    case 6:
                        this.state = 7;
                        _strvalue = parent._inputtemplate._text;
                        if (true) break;

                    case 7:
                        this.state = 24;
                        if (parent.__c.IsNumber(_strvalue)) { 
                            this.state = 9;
                        }else {
                            this.state = 23;
                        }if (true) break;

                    case 9:
                        this.state = 10;
                        if (true) break;

                    case 10:
                        this.state = 15;
                        if ((double)(Double.parseDouble(_strvalue))>15) { 
                            this.state = 12;
                        }if (true) break;

                    case 12:
                        this.state = 15;
                        _strvalue = BA.NumberToString(15);
                        if (true) break;

                    case 15:
                        this.state = 16;
                        if (true) break;

                    case 16:
                        this.state = 21;
                        if ((double)(Double.parseDouble(_strvalue))<-15) { 
                            this.state = 18;
                        }if (true) break;

                    case 18:
                        this.state = 21;
                        _strvalue = BA.NumberToString(-15);
                        if (true) break;

                    case 21:
                        this.state = 24;
                        // The step index is written with the bypass bit kept, then pushed through
                        // _setpeqfilter.
                        _val = BA.NumberToString(parent._searchfiltergain((double)(Double.parseDouble(_strvalue))));
                        parent._writegainfilter(parent._idpages,parent._eqchnselect,parent._eqfilterselect,(int)(Double.parseDouble(_val)));
                        parent._setpeqfilter(parent._idpages,parent._eqchnselect,parent._eqfilterselect);
                        if (true) break;

                    case 23:
                        this.state = 24;
                        parent.__c.MsgboxAsync(BA.ObjectToCharSequence("Wrong value"),BA.ObjectToCharSequence("Frequency"),ba);
                        if (true) break;

                    case 24:
                        this.state = 25;
                        if (true) break;

                    case 25:
                        this.state = 26;
                        if (true) break;

                    case 26:
                        this.state = -1;
                        if (true) break;
                }
            }
        }
    }
    public static class ResumableSub_ucLabelFQ_Clicked extends BA.ResumableSub {
        public ResumableSub_ucLabelFQ_Clicked(com.Zalrivia.Maximum.pageeditdevice parent) {
            this.parent = parent;
        }
        com.Zalrivia.Maximum.pageeditdevice parent;
        anywheresoftware.b4a.objects.IME _ime = null;
        anywheresoftware.b4a.objects.EditTextWrapper _etext = null;
        String _val = "";
        int _result = 0;
        String _strvalue = "";
        int _value = 0;

        /**
         * Runs only for types that use Q. The typed value is snapped by _checkqvalue to the
         * nearest step of that type's scale and stored as the index.
         */
        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = 1;
                        if (true) break;

                    case 1:
                        this.state = 14;
                        if (parent._fuseq) { 
                            this.state = 3;
                        }if (true) break;

                    case 3:
                        this.state = 4;
                        _ime = new anywheresoftware.b4a.objects.IME();
                        _ime.Initialize("IME");
                        _etext = new anywheresoftware.b4a.objects.EditTextWrapper();
                        _etext = (anywheresoftware.b4a.objects.EditTextWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (android.widget.EditText)(parent._inputtemplate._textfield1.getObject())));
                        // 2: numeric input type
                        _ime.SetCustomFilter((android.widget.EditText)(_etext.getObject()),2,"0123456789.");
                        parent._inputtemplate._lbltitle.setText(BA.ObjectToCharSequence("PEQ Q"));
                        _val = "";
                        _val = parent._stringq(parent._idpages,parent._eqchnselect,parent._eqfilterselect);
                        parent._inputtemplate._text = _val;
                        parent._dialog._title = "";
                        parent.__c.WaitFor("complete", ba, this, (Object)(parent._dialog._showtemplate(parent._inputtemplate,"OK","","CANCEL")));
                        this.state = 15;
                        return;
                    case 15:
                        this.state = 4;
                        _result = (Integer) result[0];
                        if (true) break;

                    case 4:
                        this.state = 13;
                        if (_result==parent._xui.DialogResponse_Positive) { 
                            this.state = 6;
                        }if (true) break;

                    case 6:
                        this.state = 7;
                        _strvalue = parent._inputtemplate._text;
                        if (true) break;

                    case 7:
                        this.state = 12;
                        if (parent.__c.IsNumber(_strvalue)) { 
                            this.state = 9;
                        }else {
                            this.state = 11;
                        }if (true) break;

                    case 9:
                        this.state = 12;
                        // Example: typing 1.02 for a bell stores index 20, which shows 1.0.
                        _value = parent._checkqvalue(parent._idpages,parent._eqchnselect,parent._eqfilterselect,Double.parseDouble(_strvalue));
                        parent._mda._preset_t[parent._idpages].InpPeqFilterQ[parent._eqchnselect][parent._eqfilterselect] = (byte) _value;
                        parent._setpeqfilter(parent._idpages,parent._eqchnselect,parent._eqfilterselect);
                        if (true) break;

                    case 11:
                        this.state = 12;
                        parent.__c.MsgboxAsync(BA.ObjectToCharSequence("Wrong value"),BA.ObjectToCharSequence("Q"),ba);
                        if (true) break;

                    case 12:
                        this.state = 13;
                        if (true) break;

                    case 13:
                        this.state = 14;
                        if (true) break;

                    case 14:
                        this.state = -1;
                        if (true) break;
                }
            }
        }
    }


public static class ResumableSub_SaveChnSnapshotsTofile extends BA.ResumableSub {
public ResumableSub_SaveChnSnapshotsTofile(pageeditdevice parent, int _idx) {
this.parent = parent;
this._idx = _idx;
}
pageeditdevice parent;
int _idx;
b4xinputtemplate _input = null;
boolean _retb = false;
int _result = 0;
String _namefile = "";

/**
 * Same flow as the device snapshot save, but to .sem files, with the channel in _snapchnselected
 * written as byte 2.
 */
@Override
public void resume(BA ba, Object[] result) throws Exception {

        while (true) {
            try {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
_input = new b4xinputtemplate();
_retb = false;
_input._initialize(ba);
_input._lbltitle.setText(BA.ObjectToCharSequence(""));
// The title names the channel whose parameters will be saved.
parent._dialog._title /*String*/  = "SAVE "+parent._strinpch[parent._snapchnselected]+" SNAPSHOTS";
parent._dialog._borderwidth /*int*/  = (int) (0);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(parent._dialog._showtemplate(_input,"OK","","CANCEL")));
this.state = 31;
return;
case 31:
this.state = 1;
_result = (int) result[0];
if (true) break;

case 1:
//if
this.state = 30;
if (_result==parent._xui.DialogResponse_Positive /*int*/ ) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
//try
this.state = 29;
this.catchState = 28;
this.state = 6;
if (true) break;

case 6:
this.state = 7;
this.catchState = 28;
if (true) break;

case 7:
//if
this.state = 26;
if ((_input._text).equals("") == false) { 
this.state = 9;
}else {
this.state = 25;
}if (true) break;

case 9:
this.state = 10;
_namefile = _input._text+".sem";
if (true) break;

case 10:
//if
this.state = 19;
if (anywheresoftware.b4a.keywords.Common.File.Exists(parent._b4xpages._mainpage(ba)._mypath,_namefile)) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("File already exist! Do you want to overwrite it?"),BA.ObjectToCharSequence("SAVE CHANNEL SNAPSHOTS"),"Yes","Cancel","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),ba,false);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
this.state = 32;
return;
case 32:
this.state = 13;
_result = (int) result[0];
if (true) break;

case 13:
//if
this.state = 18;
if (_result!=anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 18;
if (true) return ;
 if (true) break;

case 18:
this.state = 19;
 if (true) break;

case 19:
this.state = 20;
// _idx is the device; the channel is read from _snapchnselected at this moment.
_retb = parent._savechnsnapshots(_idx,_namefile,parent._snapchnselected);
if (true) break;

case 20:
//if
this.state = 23;
if (_retb==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 22;
}if (true) break;

case 22:
this.state = 23;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Can't save channel snapshot"),BA.ObjectToCharSequence("SAVE CHANNEL SNAPSHOTS"),ba);
 if (true) break;

case 23:
this.state = 26;
if (true) break;

case 25:
this.state = 26;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("File not saved, please insert a valid name"),BA.ObjectToCharSequence("SAVE CHANNEL SNAPSHOTS"),ba);
 if (true) break;

case 26:
this.state = 29;
if (true) break;

case 28:
this.state = 29;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(ba).getObject()),BA.ObjectToCharSequence("SAVE CHANNEL SNAPSHOTS"),ba);
 if (true) break;

case 29:
this.state = 30;
this.catchState = 0;
if (true) break;

case 30:
this.state = -1;
 if (true) break;

            }
            } catch (Exception e) {
                if (this.catchState == 0) {
                    throw e;
                }
                this.state = this.catchState;
                ba.setLastException(e);
            }
        }
    }
}

public static class ResumableSub_RemoveSnapshotsfromfile extends BA.ResumableSub {
public ResumableSub_RemoveSnapshotsfromfile(pageeditdevice parent) {
this.parent = parent;
}
pageeditdevice parent;
List _filelistsnapshots = null;
String _f = "";
String _n = "";
b4xlisttemplate _l = null;
int _result = 0;
int _np = 0;
String _tnamefile = "";
String _namefile = "";
int _result1 = 0;
BA.IterableList group3;
int index3;
int groupLen3;

/**
 * Lists .iem files by base name, lets the user pick one, asks for confirmation and deletes it. An
 * empty list ends with a message.
 */
@Override
public void resume(BA ba, Object[] result) throws Exception {

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
_filelistsnapshots = new List();
_filelistsnapshots.Initialize();
if (true) break;

case 1:
//for
this.state = 8;
// The file loop is spread over state 22 (test), states 3 to 7 (body) and state 23 (increment).
group3 = anywheresoftware.b4a.keywords.Common.File.ListFiles(parent._b4xpages._mainpage(ba)._mypath);
index3 = 0;
groupLen3 = group3.getSize();
this.state = 22;
if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
//if
this.state = 7;
if (_f.toLowerCase().endsWith("iem")) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_n = _f.substring((int) (0),_f.length()-4);
_filelistsnapshots.Add((Object)(_n));
 if (true) break;

case 7:
this.state = 23;
 if (true) break;

case 8:
//if
this.state = 21;
if (_filelistsnapshots.getSize()<=0) { 
this.state = 10;
}else {
this.state = 12;
}if (true) break;

case 10:
this.state = 21;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Empty List"),BA.ObjectToCharSequence("REMOVE SNAPSHOTS"),ba);
return;

case 12:
this.state = 13;
_l = new b4xlisttemplate();
_l._initialize(ba);
_l._options = _filelistsnapshots;
_l._customlistview1._defaulttextcolor /*int*/  = parent._xui.Color_White;
_l._allowmultiselection /*boolean*/  = anywheresoftware.b4a.keywords.Common.False;
parent._dialog._title /*String*/  = "REMOVE SNAPSHOTSE";
parent._dialog._borderwidth /*int*/  = (int) (0);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(parent._dialog._showtemplate(_l,"","","Close")));
this.state = 24;
return;
case 24:
this.state = 13;
_result = (int) result[0];
if (true) break;

case 13:
//if
this.state = 20;
if (_result==parent._xui.DialogResponse_Positive /*int*/ ) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
_np = 0;
// The list holds stripped names, so the picked item's index finds the name and ".iem" is added
// back.
_np = _l._options.IndexOf(_l._selecteditem);
_tnamefile = BA.ObjectToString(_filelistsnapshots.Get(_np));
_namefile = _tnamefile+".iem";
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Are you sure?"),BA.ObjectToCharSequence("Remove "+_tnamefile+" file"),"Yes","Cancel","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),ba,false);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
this.state = 25;
return;
case 25:
this.state = 16;
_result1 = (int) result[0];
if (true) break;

case 16:
//if
this.state = 19;
if (_result1==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 19;
anywheresoftware.b4a.keywords.Common.File.Delete(parent._b4xpages._mainpage(ba)._mypath,_namefile);
 if (true) break;

case 19:
this.state = 20;
 if (true) break;

case 20:
this.state = 21;
if (true) break;

case 21:
this.state = -1;
if (true) break;

case 22:
//for
this.state = 8;
if (index3 < groupLen3) {
this.state = 3;
_f = BA.ObjectToString(group3.Get(index3));
}
if (true) break;

case 23:
this.state = 22;
index3++;
if (true) break;

            }
        }
    }
}

public static class ResumableSub_RemoveChnSnapshotsfromfile extends BA.ResumableSub {
public ResumableSub_RemoveChnSnapshotsfromfile(pageeditdevice parent) {
this.parent = parent;
}
pageeditdevice parent;
List _filelistsnapshots = null;
String _f = "";
String _n = "";
b4xlisttemplate _l = null;
int _result = 0;
int _np = 0;
String _tnamefile = "";
String _namefile = "";
int _result1 = 0;
BA.IterableList group3;
int index3;
int groupLen3;

/**
 * Same flow as the snapshot removal, for .sem files.
 */
@Override
public void resume(BA ba, Object[] result) throws Exception {

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
_filelistsnapshots = new List();
_filelistsnapshots.Initialize();
if (true) break;

case 1:
//for
this.state = 8;
// Walks every file in the main page's folder.
group3 = anywheresoftware.b4a.keywords.Common.File.ListFiles(parent._b4xpages._mainpage(ba)._mypath);
index3 = 0;
groupLen3 = group3.getSize();
this.state = 22;
if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
//if
this.state = 7;
if (_f.toLowerCase().endsWith("sem")) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_n = _f.substring((int) (0),_f.length()-4);
_filelistsnapshots.Add((Object)(_n));
 if (true) break;

case 7:
this.state = 23;
 if (true) break;

case 8:
//if
this.state = 21;
if (_filelistsnapshots.getSize()<=0) { 
this.state = 10;
}else {
this.state = 12;
}if (true) break;

case 10:
this.state = 21;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Empty List"),BA.ObjectToCharSequence("REMOVE CHANNEL SNAPSHOTS"),ba);
return;

case 12:
this.state = 13;
_l = new b4xlisttemplate();
_l._initialize(ba);
_l._options = _filelistsnapshots;
_l._customlistview1._defaulttextcolor /*int*/  = parent._xui.Color_White;
_l._allowmultiselection /*boolean*/  = anywheresoftware.b4a.keywords.Common.False;
parent._dialog._title /*String*/  = "REMOVE CHANNEL SNAPSHOTSE";
parent._dialog._borderwidth /*int*/  = (int) (0);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(parent._dialog._showtemplate(_l,"","","Close")));
this.state = 24;
return;
case 24:
this.state = 13;
_result = (int) result[0];
if (true) break;

case 13:
//if
this.state = 20;
if (_result==parent._xui.DialogResponse_Positive /*int*/ ) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
_np = 0;
// The picked name gets ".sem" added back before deletion.
_np = _l._options.IndexOf(_l._selecteditem);
_tnamefile = BA.ObjectToString(_filelistsnapshots.Get(_np));
_namefile = _tnamefile+".sem";
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Are you sure?"),BA.ObjectToCharSequence("Remove "+_tnamefile+" file"),"Yes","Cancel","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),ba,false);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
this.state = 25;
return;
case 25:
this.state = 16;
_result1 = (int) result[0];
if (true) break;

case 16:
//if
this.state = 19;
if (_result1==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 19;
anywheresoftware.b4a.keywords.Common.File.Delete(parent._b4xpages._mainpage(ba)._mypath,_namefile);
 if (true) break;

case 19:
this.state = 20;
 if (true) break;

case 20:
this.state = 21;
if (true) break;

case 21:
this.state = -1;
if (true) break;

case 22:
//for
this.state = 8;
if (index3 < groupLen3) {
this.state = 3;
_f = BA.ObjectToString(group3.Get(index3));
}
if (true) break;

case 23:
this.state = 22;
index3++;
if (true) break;

            }
        }
    }
}

public static class ResumableSub_OutRouting_MixClick extends BA.ResumableSub {
public ResumableSub_OutRouting_MixClick(pageeditdevice parent) {
this.parent = parent;
}
pageeditdevice parent;
routingcheckbox _lbl = null;
int _ix = 0;
IME _ime = null;
EditTextWrapper _etext = null;
String _val = "";
int _ninp = 0;
int _nout = 0;
int _fmix = 0;
int _result = 0;
String _strvalue = "";
int _value = 0;
int _fval = 0;

/**
 * Mix level dialog for one routing point. The checkbox tag gives output and input as in
 * _outrouting_routclick, and the 7-bit level is shown as value - 30 dB. The typed dB is clamped to
 * -30..0, snapped to whole dB and stored with bit 7 kept. Example: -12.4 stores 18.
 */
@Override
public void resume(BA ba, Object[] result) throws Exception {

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
_lbl = (routingcheckbox) (anywheresoftware.b4a.keywords.Common.Sender(ba));
_ix = (int) (BA.ObjectToNumber(_lbl._tag));
_ime = new IME();
_ime.Initialize("IME");
_etext = new EditTextWrapper();
_etext = (EditTextWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (android.widget.EditText)(parent._inputtemplate._textfield1.getObject())));
// filter type 2: only the listed characters may be typed
_ime.SetCustomFilter((android.widget.EditText)(_etext.getObject()),2,"0123456789-");
parent._inputtemplate._lbltitle.setText(BA.ObjectToCharSequence("Mix level [dB]"));
_val = "";
_ninp = (int) (0);
_nout = (int) (0);
_fmix = (int) (0);
if (true) break;

case 1:
//select
this.state = 10;
// Tags 0-1 belong to output 0, 2-3 to output 1, 4-5 to output 2 and 6-7 to output 3.
switch (BA.switchObjectToInt(_ix,(int) (0),(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6),(int) (7))) {
case 0: {
this.state = 3;
if (true) break;
}
case 1: {
this.state = 3;
if (true) break;
}
case 2: {
this.state = 5;
if (true) break;
}
case 3: {
this.state = 5;
if (true) break;
}
case 4: {
this.state = 7;
if (true) break;
}
case 5: {
this.state = 7;
if (true) break;
}
case 6: {
this.state = 9;
if (true) break;
}
case 7: {
this.state = 9;
if (true) break;
}
}
if (true) break;

case 3:
this.state = 10;
_ninp = _ix;
_nout = (int) (0);
 if (true) break;

case 5:
this.state = 10;
_ninp = (int) (_ix-2);
_nout = (int) (1);
 if (true) break;

case 7:
this.state = 10;
_ninp = (int) (_ix-4);
_nout = (int) (2);
 if (true) break;

case 9:
this.state = 10;
_ninp = (int) (_ix-6);
_nout = (int) (3);
 if (true) break;

case 10:
this.state = 11;
// Example: a stored 24 is shown as -6.
_fmix = mda._read7bit(ba,mda._preset_t[parent._idpages].Routing[_nout][_ninp]);
_val = BA.NumberToString(_fmix-30);
parent._inputtemplate._text /*String*/  = _val;
parent._dialog._title = "";
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(parent._dialog._showtemplate(parent._inputtemplate,"OK","","CANCEL")));
this.state = 33;
return;
case 33:
this.state = 11;
_result = (int) result[0];
if (true) break;

case 11:
//if
this.state = 32;
if (_result==parent._xui.DialogResponse_Positive /*int*/ ) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
_strvalue = parent._inputtemplate._text /*String*/ ;
if (true) break;

case 14:
//if
this.state = 31;
if (anywheresoftware.b4a.keywords.Common.IsNumber(_strvalue)) { 
this.state = 16;
}else {
this.state = 30;
}if (true) break;

case 16:
this.state = 17;
if (true) break;

case 17:
//if
this.state = 22;
if (Double.parseDouble(_strvalue)>0) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 22;
_strvalue = BA.NumberToString(0);
 if (true) break;

case 22:
this.state = 23;
if (true) break;

case 23:
//if
this.state = 28;
if (Double.parseDouble(_strvalue)<-30) { 
this.state = 25;
}if (true) break;

case 25:
this.state = 28;
_strvalue = BA.NumberToString(-30);
 if (true) break;

case 28:
this.state = 31;
// Converts the clamped dB into the stored 0..30 level.
_value = parent._searchmixlevel(Double.parseDouble(_strvalue));
_fval = mda._readbit7(ba,mda._preset_t[parent._idpages].Routing[_nout][_ninp]);
// the low 7 bits take the new level, bit 7 keeps its previous value
mda._preset_t[parent._idpages].Routing[_nout][_ninp] = (byte) (_value+_fval*128);
parent._printoutrout(parent._idpages,_ninp,_nout);
parent._drawoutrouting();
parent._mpage._sendrouting /*String*/ (parent._idpages,_ninp,_nout);
 if (true) break;

case 30:
this.state = 31;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Wrong value"),BA.ObjectToCharSequence("Mix Level"),ba);
return;

case 31:
this.state = 32;
 if (true) break;

case 32:
this.state = -1;
if (true) break;

            }
        }
    }
}


public static class ResumableSub_LoadSnapshotsFromfile extends BA.ResumableSub {
public ResumableSub_LoadSnapshotsFromfile(com.Zalrivia.Maximum.pageeditdevice parent,int _idx) {
this.parent = parent;
this._idx = _idx;
}
com.Zalrivia.Maximum.pageeditdevice parent;
int _idx;
BA.IterableList group3;
int groupLen3;
int index3;
anywheresoftware.b4a.objects.collections.List _filelistsnapshots = null;
String _f = "";
String _n = "";
com.Zalrivia.Maximum.b4xlisttemplate _l = null;
int _result = 0;
int _np = 0;
String _namefile = "";

/**
 * Lists the .iem files and passes the picked one to _updatedevice, which checks its format.
 */
@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
_filelistsnapshots = new anywheresoftware.b4a.objects.collections.List();
_filelistsnapshots.Initialize();
break;

case 1:
// walk the files of the main page's folder
this.state = 8;
group3 = File.ListFiles(b4xpages._mainpage(ba)._mypath);
index3 = 0;
groupLen3 = group3.getSize();
this.state = 18;
break;

case 3:
this.state = 4;
break;

case 4:
this.state = 7;
if ((_f.toLowerCase()).endsWith("iem")) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
_n = _f.substring((int) (0),(int) (_f.length()-4));
_filelistsnapshots.Add((Object)(_n));
break;

case 7:
this.state = 19;
break;

case 8:
this.state = 17;
if (_filelistsnapshots.getSize()<=0) { 
this.state = 10;
}else {
this.state = 12;
}
break;

case 10:
this.state = 17;
parent.__c.MsgboxAsync(BA.ObjectToCharSequence("Empty List"),BA.ObjectToCharSequence("LOAD SNAPSHOTS"),ba);
return;

case 12:
this.state = 13;
_l = new com.Zalrivia.Maximum.b4xlisttemplate();
_l._initialize(ba);
_l._options = _filelistsnapshots;
_l._customlistview1._defaulttextcolor = parent._xui.Color_White;
_l._allowmultiselection = parent.__c.False;
parent._dialog._title = "LOAD SNAPSHOTS";
parent._dialog._borderwidth = (int) (0);
parent.__c.WaitFor("complete", ba, this, parent._dialog._showtemplate(_l,"","","Close"));
this.state = 20;
return;

case 13:
this.state = 16;
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 15;
}
break;

case 15:
this.state = 16;
_np = (int) (0);
_np = _l._options.IndexOf((Object)(_l._selecteditem));
// ".iem" is added back to the picked base name.
_namefile = BA.ObjectToString(_filelistsnapshots.Get(_np))+".iem";
parent._updatedevice(_idx,_namefile);
break;

case 16:
this.state = 17;
break;

case 17:
this.state = -1;
break;

case 18:
this.state = 8;
if (index3 < groupLen3) {
this.state = 3;
_f = BA.ObjectToString(group3.Get(index3));
}
break;

case 19:
this.state = 18;
index3++;
break;

case 20:
this.state = 13;
_result = (Integer) result[0];
break;

default:
break;
}
}
}
}
public static class ResumableSub_LoadChnSnapshotsFromfile extends BA.ResumableSub {
public ResumableSub_LoadChnSnapshotsFromfile(com.Zalrivia.Maximum.pageeditdevice parent,int _idx) {
this.parent = parent;
this._idx = _idx;
}
com.Zalrivia.Maximum.pageeditdevice parent;
int _idx;
BA.IterableList group3;
int groupLen3;
int index3;
anywheresoftware.b4a.objects.collections.List _filelistsnapshots = null;
String _f = "";
String _n = "";
com.Zalrivia.Maximum.b4xlisttemplate _l = null;
int _result = 0;
int _np = 0;
String _namefile = "";

/**
 * Lists the .sem files and loads the picked one into the channel in _snapchnselected.
 */
@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
_filelistsnapshots = new anywheresoftware.b4a.objects.collections.List();
_filelistsnapshots.Initialize();
break;

case 1:
// walk the files of the main page's folder
this.state = 8;
group3 = File.ListFiles(b4xpages._mainpage(ba)._mypath);
index3 = 0;
groupLen3 = group3.getSize();
this.state = 18;
break;

case 3:
this.state = 4;
break;

case 4:
this.state = 7;
if ((_f.toLowerCase()).endsWith("sem")) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
_n = _f.substring((int) (0),(int) (_f.length()-4));
_filelistsnapshots.Add((Object)(_n));
break;

case 7:
this.state = 19;
break;

case 8:
this.state = 17;
if (_filelistsnapshots.getSize()<=0) { 
this.state = 10;
}else {
this.state = 12;
}
break;

case 10:
this.state = 17;
parent.__c.MsgboxAsync(BA.ObjectToCharSequence("Empty List"),BA.ObjectToCharSequence("LOAD CHANNEL SNAPSHOTS"),ba);
return;

case 12:
this.state = 13;
_l = new com.Zalrivia.Maximum.b4xlisttemplate();
_l._initialize(ba);
_l._options = _filelistsnapshots;
_l._customlistview1._defaulttextcolor = parent._xui.Color_White;
_l._allowmultiselection = parent.__c.False;
parent._dialog._title = "LOAD CHANNEL SNAPSHOTS TO "+parent._strinpch[parent._snapchnselected];
parent._dialog._borderwidth = (int) (0);
parent.__c.WaitFor("complete", ba, this, parent._dialog._showtemplate(_l,"","","Close"));
this.state = 20;
return;

case 13:
this.state = 16;
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 15;
}
break;

case 15:
this.state = 16;
_np = (int) (0);
_np = _l._options.IndexOf((Object)(_l._selecteditem));
_namefile = BA.ObjectToString(_filelistsnapshots.Get(_np))+".sem";
// The target channel is read from _snapchnselected after the dialog closes.
parent._updatechndevice(_idx,_namefile,parent._snapchnselected);
break;

case 16:
this.state = 17;
break;

case 17:
this.state = -1;
break;

case 18:
this.state = 8;
if (index3 < groupLen3) {
this.state = 3;
_f = BA.ObjectToString(group3.Get(index3));
}
break;

case 19:
this.state = 18;
index3++;
break;

case 20:
this.state = 13;
_result = (Integer) result[0];
break;

default:
break;
}
}
}
}
public static class ResumableSub_LabelUnitMeter_Click extends BA.ResumableSub {
public ResumableSub_LabelUnitMeter_Click(com.Zalrivia.Maximum.pageeditdevice parent) {
this.parent = parent;
}
com.Zalrivia.Maximum.pageeditdevice parent;
int limit6;
int step6;
com.Zalrivia.Maximum.b4xlisttemplate _l = null;
List _mylist = null;
int _k = 0;
int _result = 0;
int _np = 0;

/**
 * Offers the three output units and rescales output meters 5..8 to the pick. A pick above index 2
 * falls back to 0.
 */
@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
_l = new com.Zalrivia.Maximum.b4xlisttemplate();
_l._initialize(ba);
_mylist = new List();
_mylist.Initialize();
_k = 0;
break;

case 1:
// for k = 0 to 2
this.state = 4;
step6 = 1;
limit6 = 2;
_k = 0;
this.state = 15;
break;

case 3:
this.state = 16;
_mylist.Add((Object)(parent._stroutunit[_k]));
break;

case 4:
this.state = 5;
_l._options = _mylist;
_l._customlistview1._defaulttextcolor = parent._xui.Color_White;
_l._allowmultiselection = parent.__c.False;
parent._dialog._title = "Output vumeter unit";
parent._dialog._borderwidth = (int) (0);
parent.__c.WaitFor("complete", ba, this, parent._dialog._showtemplate(_l,"","","Close"));
this.state = 17;
return;

case 5:
this.state = 14;
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 7;
}
break;

case 7:
this.state = 8;
_np = (int) (0);
_np = _l._options.IndexOf((Object)(_l._selecteditem));
// The list order equals _stroutunit, so the picked position is the unit index.
parent._scaleoutput = _np;
break;

case 8:
this.state = 13;
if (parent._scaleoutput>2) { 
this.state = 10;
}
break;

case 10:
this.state = 13;
parent._scaleoutput = (int) (0);
break;

case 13:
this.state = 14;
parent._vumeter5._printscalemeter(parent._idpages,(int) (4),(int) (1),parent._scaleoutput);
parent._vumeter6._printscalemeter(parent._idpages,(int) (5),(int) (1),parent._scaleoutput);
parent._vumeter7._printscalemeter(parent._idpages,(int) (6),(int) (1),parent._scaleoutput);
parent._vumeter8._printscalemeter(parent._idpages,(int) (7),(int) (1),parent._scaleoutput);
parent._labelunitmeter._settext("VuMeter unit = "+parent._stroutunit[parent._scaleoutput]);
break;

case 14:
this.state = -1;
break;

case 15:
this.state = 4;
if ((step6 > 0 && _k <= limit6) || (step6 < 0 && _k >= limit6)) this.state = 3;
break;

case 16:
this.state = 15;
_k = _k + step6;
break;

case 17:
this.state = 5;
_result = (Integer) result[0];
break;

default:
break;
}
}
}
}
public static class ResumableSub_LabelSource_Click extends BA.ResumableSub {
public ResumableSub_LabelSource_Click(com.Zalrivia.Maximum.pageeditdevice parent) {
this.parent = parent;
}
com.Zalrivia.Maximum.pageeditdevice parent;
com.Zalrivia.Maximum.seedlabeldouble _lbl = null;
int _ix = 0;
com.Zalrivia.Maximum.b4xlisttemplate _l = null;
List _mylist = null;
int _result = 0;
int _np = 0;

/**
 * Refused while the generator is on. Tag 0 edits pair A/B and tag 1 pair C/D. Picking the second
 * source is refused unless ExtBoard equals one of the two board constants checked.
 */
@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 6;
// the source can't be changed while the noise generator is on
if (mda._preset_sys[parent._idpages].GenEnable == 1) { 
this.state = 3;
}
break;

case 3:
this.state = 6;
return;

case 6:
this.state = 7;
_lbl = (com.Zalrivia.Maximum.seedlabeldouble) parent.__c.Sender(ba);
_ix = (int) BA.ObjectToNumber(_lbl._tag);
_l = new com.Zalrivia.Maximum.b4xlisttemplate();
_l._initialize(ba);
_mylist = new List();
_mylist.Initialize();
_mylist.Add((Object)(parent._strsource[0]));
_mylist.Add((Object)(parent._strsource[1]));
_l._options = _mylist;
_l._customlistview1._defaulttextcolor = parent._xui.Color_White;
_l._allowmultiselection = parent.__c.False;
parent._dialog._title = "SOURCE IN "+BA.ObjectToString(_ix == 0 ? "A/B" : "C/D");
parent._dialog._borderwidth = (int) (0);
parent.__c.WaitFor("complete", ba, this, parent._dialog._showtemplate(_l,"","","Close"));
this.state = 15;
return;

case 7:
this.state = 14;
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
_np = (int) (0);
_np = _l._options.IndexOf((Object)(_l._selecteditem));
break;

case 10:
this.state = 13;
// Position 1 is the second source, refused without a matching board.
if (_np == 1 && mda._devlist[parent._idpages].ExtBoard != mda._ext_board_dante
        && mda._devlist[parent._idpages].ExtBoard != mda._ext_board_dante_ethernet) { 
this.state = 12;
}
break;

case 12:
this.state = 13;
parent.__c.MsgboxAsync(BA.ObjectToCharSequence("DANTE board is not plugged."+"\n"+"The new source can't be applid "),BA.ObjectToCharSequence("SOURCE"),ba);
return;

case 13:
this.state = 14;
// Bit _ix of Source holds the pair's source, so one byte carries both pairs.
mda._preset_t[parent._idpages].Source = mda._writebit(ba,mda._preset_t[parent._idpages].Source,_ix,BA.ObjectToBoolean(_np == 1 ? parent.__c.True : parent.__c.False));
parent._printsource(_ix);
parent._mpage._sendsource(parent._idpages,_ix);
break;

case 14:
this.state = -1;
break;

case 15:
this.state = 7;
_result = (Integer) result[0];
break;

default:
break;
}
}
}
}
public static class ResumableSub_LabelNGenLevel_Click extends BA.ResumableSub {
public ResumableSub_LabelNGenLevel_Click(com.Zalrivia.Maximum.pageeditdevice parent) {
this.parent = parent;
}
com.Zalrivia.Maximum.pageeditdevice parent;
IME _ime = null;
EditTextWrapper _etext = null;
String _val = "";
int _result = 0;
String _strvalue = "";
int _value = 0;
String _mstr = "";

/**
 * Level dialog in dBu: the value is clamped to -40..0, truncated and stored as value + 40, so -12
 * stores 28. Cancel or an invalid entry repaints the old level.
 */
@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
_ime = new IME();
_ime.Initialize("IME");
_etext = new EditTextWrapper();
_etext = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText) parent._inputtemplate._textfield1.getObject());
_ime.SetCustomFilter(_etext.getObject(), 2, "0123456789-");
parent._inputtemplate._lbltitle.setText(BA.ObjectToCharSequence("Noise Generator Level [dBu]"));
_val = "";
// the level is stored with an offset of 40
_val = BA.NumberToString(mda._preset_sys[parent._idpages].GenLevel - 40);
parent._inputtemplate._text = _val;
parent._dialog._title = "";
parent.__c.WaitFor("complete", ba, this, parent._dialog._showtemplate(parent._inputtemplate,"OK","","CANCEL"));
this.state = 25;
return;

case 1:
this.state = 24;
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 3;
}else {
this.state = 23;
}
break;

case 3:
this.state = 4;
_strvalue = parent._inputtemplate._text;
break;

case 4:
this.state = 21;
if (parent.__c.IsNumber(_strvalue)) { 
this.state = 6;
}else {
this.state = 20;
}
break;

case 6:
this.state = 7;
break;

case 7:
this.state = 12;
if (Double.parseDouble(_strvalue) > 0.0) { 
this.state = 9;
}
break;

case 9:
this.state = 12;
_strvalue = BA.NumberToString(0);
break;

case 12:
this.state = 13;
break;

case 13:
this.state = 18;
if (Double.parseDouble(_strvalue) < -40.0) { 
this.state = 15;
}
break;

case 15:
this.state = 18;
_strvalue = BA.NumberToString(-40);
break;

case 18:
this.state = 21;
_value = (int) Double.parseDouble(_strvalue);
// The seek bar is moved to the new stored level before repainting.
mda._preset_sys[parent._idpages].GenLevel = (byte) (_value + 40);
parent._b4xseekbar2._setvalue(mda._preset_sys[parent._idpages].GenLevel);
parent._printnoisegenerator(parent._idpages);
parent._mpage._sendnoisegen(parent._idpages);
break;

case 20:
this.state = 21;
_mstr = BA.NumberToString(mda._preset_sys[parent._idpages].GenLevel - 40);
parent._labelngenlevel._settext(_mstr + " dBu");
parent.__c.MsgboxAsync(BA.ObjectToCharSequence("Wrong value"),BA.ObjectToCharSequence("Gain"),ba);
return;

case 21:
this.state = 24;
break;

case 23:
this.state = 24;
_mstr = BA.NumberToString(mda._preset_sys[parent._idpages].GenLevel - 40);
parent._labelngenlevel._settext(_mstr + " dBu");
break;

case 24:
this.state = -1;
break;

case 25:
this.state = 1;
_result = (Integer) result[0];
break;

default:
break;
}
}
}
}

// Device edit page: input routing, flat EQ, filter type and preset name dialogs.

    public static class ResumableSub_LabelInpRout_Click extends BA.ResumableSub {
        int limit10;
        int step10;
        seedlabeldouble _lbl = null;
        int _ix = 0;
        b4xlisttemplate _l = null;
        List _mylist = null;
        int _maxlist = 0;
        int _k = 0;
        int _result = 0;
        int _np = 0;
        int _ncheck = 0;
        pageeditdevice parent;

        public ResumableSub_LabelInpRout_Click(pageeditdevice parent) {
            this.parent = parent;
        }

        /**
         * Refused while the generator is on. Inputs A and B are offered the first four routing
         * codes and C and D all eight. After C or D is set, the other of the two is shifted by 4
         * onto the same half: choosing code 5 for C turns D's code 2 into 6.
         */
        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        break;
                    case 1:
                        state = 6;
                        // routing cannot be changed while the generator is enabled
                        if (mda._preset_sys[this.parent._idpages].GenEnable == 1) {
                            state = 3;
                        }
                        break;
                    case 3:
                        state = 6;
                        return;
                    case 6:
                        state = 7;
                        _ix = (int) BA.ObjectToNumber((_lbl = (seedlabeldouble) Common.Sender(ba))._tag);
                        _l = new b4xlisttemplate();
                        _l._initialize(ba);
                        _mylist = new List();
                        _mylist.Initialize();
                        _maxlist = 8;
                        break;
                    case 7:
                        state = 12;
                        // Inputs A and B get only the first four entries.
                        if (_ix < 2) {
                            state = 9;
                        }
                        break;
                    case 9:
                        state = 12;
                        _maxlist = 4;
                        break;
                    case 12:
                        state = 13;
                        break;
                    case 13:
                        state = 16;
                        step10 = 1;
                        limit10 = _maxlist - 1;
                        _k = 0;
                        state = 45;
                        break;
                    case 15:
                        state = 46;
                        _mylist.Add(parent._strinprout[_k]);
                        break;
                    case 16:
                        state = 17;
                        _l._options = _mylist;
                        _l._customlistview1._defaulttextcolor = (int) (parent._xui.Color_White);
                        _l._allowmultiselection = parent.__c.False;
                        parent._dialog._title = "INPUT ROUTING - " + parent._strinpch[_ix];
                        parent._dialog._borderwidth = 0;
                        Common.WaitFor("complete", ba, this, parent._dialog._showtemplate(_l, "", "", "Close"));
                        this.state = 47;
                        return;
                    case 17:
                        state = 44;
                        if (_result == parent._xui.DialogResponse_Positive) {
                            state = 19;
                        }
                        break;
                    case 19:
                        state = 20;
                        _np = 0;
                        _np = _l._options.IndexOf(_l._selecteditem);
                        // The list order equals the routing codes, so the picked position is
                        // stored directly.
                        mda._preset_t[this.parent._idpages].InpRouting[_ix] = (byte) (_np);
                        break;
                    case 20:
                        state = 43;
                        if (_ix > 1) {
                            state = 22;
                        }
                        break;
                    case 22:
                        state = 23;
                        // The partner is 2 for input 3 and 3 for input 2.
                        _ncheck = 2;
                        break;
                    case 23:
                        state = 28;
                        if (_ix % 2 == 0) {
                            state = 25;
                        }
                        break;
                    case 25:
                        state = 28;
                        _ncheck = 3;
                        break;
                    case 28:
                        state = 29;
                        break;
                    case 29:
                        state = 42;
                        // keep the paired channel on the same side (0-3 or 4-7) as the selected routing
                        switch (BA.switchObjectToInt(mda._preset_t[this.parent._idpages].InpRouting[_ix], (byte) 0,
                                (byte) 1, (byte) 2, (byte) 3, (byte) 4, (byte) 5, (byte) 6, (byte) 7)) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                state = 31;
                                break;
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                                state = 37;
                                break;
                            default:
                                break;
                        }
                        break;
                    case 31:
                        state = 32;
                        break;
                    case 32:
                        state = 35;
                        // The selection is on the lower half, so a partner on the upper half is
                        // moved down by 4.
                        if (mda._preset_t[this.parent._idpages].InpRouting[_ncheck] > 3) {
                            state = 34;
                        }
                        break;
                    case 34:
                        state = 35;
                        mda._preset_t[this.parent._idpages].InpRouting[_ncheck] = (byte) (mda._preset_t[this.parent._idpages].InpRouting[_ncheck] - 4);
                        break;
                    case 35:
                        state = 42;
                        break;
                    case 37:
                        state = 38;
                        break;
                    case 38:
                        state = 41;
                        // The selection is on the upper half, so a partner on the lower half is
                        // moved up by 4.
                        if (mda._preset_t[this.parent._idpages].InpRouting[_ncheck] < 4) {
                            state = 40;
                        }
                        break;
                    case 40:
                        state = 41;
                        mda._preset_t[this.parent._idpages].InpRouting[_ncheck] = (byte) (mda._preset_t[this.parent._idpages].InpRouting[_ncheck] + 4);
                        break;
                    case 41:
                        state = 42;
                        break;
                    case 42:
                        state = 43;
                        break;
                    case 43:
                        state = 44;
                        parent._printinprout(parent._idpages);
                        parent._mpage._sendinprouting(parent._idpages);
                        break;
                    case 44:
                        state = -1;
                        break;
                    case 45:
                        state = 16;
                        if ((step10 > 0 && _k <= limit10) || (step10 < 0 && _k >= limit10)) {
                            state = 15;
                        }
                        break;
                    case 46:
                        state = 45;
                        _k = _k + 0 + step10;
                        break;
                    case 47:
                        state = 17;
                        _result = (Integer) result[0];
                        break;
                    default:
                        break;
                }
            }
        }
    }

    public static class ResumableSub_LabelFlatEq_Click extends BA.ResumableSub {
        int limit7;
        int step7;
        int _result = 0;
        int _k = 0;
        pageeditdevice parent;

        public ResumableSub_LabelFlatEq_Click(pageeditdevice parent) {
            this.parent = parent;
        }

        /**
         * After a Yes, sets every filter of the EQ channel to gain step 30 (0 dB). Types without a
         * gain are also bypassed. Each filter is pushed through _setpeqfilter, then the selected
         * one is repainted.
         */
        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        Common.Msgbox2Async(BA.ObjectToCharSequence("Are you sure?"),
                                BA.ObjectToCharSequence("EQ Flat"),
                                "Yes",
                                "Cancel",
                                "",
                                (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                                        (Bitmap) Common.Null),
                                ba, false);
                        Common.WaitFor("msgbox_result", ba, this, null);
                        this.state = 14;
                        return;
                    case 1:
                        state = 4;
                        if (_result != DialogResponse.POSITIVE) {
                            state = 3;
                        }
                        break;
                    case 3:
                        state = 4;
                        parent._labelflateq._configbutton("EQ Flat", 0, parent._xui.Color_Gray, parent._xui.Color_Black, parent._xui.Color_Black, (int) 0xFFFF8C00, parent._xui.Color_Black, parent._xui.Color_Black);
                        return;
                    case 4:
                        state = 13;
                        step7 = 1;
                        limit7 = 11;
                        _k = 0;
                        state = 15;
                        break;
                    case 6:
                        state = 7;
                        break;
                    case 7:
                        state = 12;
                        // Types 0..6 and 13 have a gain, the same set as in _setcursorposition.
                        switch (BA.switchObjectToInt(mda._preset_t[this.parent._idpages].InpPeqFilterType[this.parent._eqchnselect][_k],
                                (byte) 0, (byte) 1, (byte) 2, (byte) 3, (byte) 4, (byte) 5, (byte) 6, (byte) 13)) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                                state = 9;
                                break;
                            default:
                                state = 11;
                                break;
                        }
                        break;
                    case 9:
                        state = 12;
                        parent._writegainfilter(parent._idpages, this.parent._eqchnselect, _k, 30);
                        break;
                    case 11:
                        state = 12;
                        // Types without a gain are flattened by bypassing them.
                        parent._writegainfilter(parent._idpages, this.parent._eqchnselect, _k, 30);
                        parent._writebypfilter(parent._idpages, this.parent._eqchnselect, _k, 1);
                        break;
                    case 12:
                        state = 16;
                        parent._setpeqfilter(parent._idpages, this.parent._eqchnselect, _k);
                        break;
                    case 13:
                        state = -1;
                        // The final push repaints the filter on screen after the loop has sent all
                        // twelve.
                        parent._setpeqfilter(parent._idpages, this.parent._eqchnselect, this.parent._eqfilterselect);
                        parent._labelflateq._configbutton("EQ Flat", 0, parent._xui.Color_Gray, parent._xui.Color_Black, parent._xui.Color_Black, (int) 0xFFFF8C00, parent._xui.Color_Black, parent._xui.Color_Black);
                        break;
                    case 14:
                        state = 1;
                        _result = (Integer) result[0];
                        break;
                    case 15:
                        state = 13;
                        if ((step7 > 0 && _k <= limit7) || (step7 < 0 && _k >= limit7)) {
                            state = 6;
                        }
                        break;
                    case 16:
                        state = 15;
                        _k = _k + 0 + step7;
                        break;
                    default:
                        break;
                }
            }
        }
    }

    public static class ResumableSub_LabelFilterType_Click extends BA.ResumableSub {
        int limit5;
        int limit8;
        int step5;
        int step8;
        b4xlisttemplate _l = null;
        List _mylist = null;
        int _k = 0;
        int _result = 0;
        int _np = 0;
        pageeditdevice parent;

        public ResumableSub_LabelFilterType_Click(pageeditdevice parent) {
            this.parent = parent;
        }

        /**
         * Offers type names 0..12 and 14..16, 16 entries, leaving type 13 out. A pick at list
         * position 13 or later is shifted by one back to its type id, so position 13 is type 14.
         * The new type gets gain step 30 (0 dB), and the bypass bit is kept.
         */
        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        _l = new b4xlisttemplate();
                        _l._initialize(ba);
                        _mylist = new List();
                        _mylist.Initialize();
                        break;
                    case 1:
                        state = 4;
                        step5 = 1;
                        // The first loop adds types 0..12.
                        limit5 = 12;
                        _k = 0;
                        state = 20;
                        break;
                    case 3:
                        state = 21;
                        _mylist.Add(parent._strpeqmenuiten[_k]);
                        break;
                    case 4:
                        state = 7;
                        step8 = 1;
                        // The second loop adds types 14..16.
                        limit8 = 16;
                        _k = 14;
                        state = 22;
                        break;
                    case 6:
                        state = 23;
                        _mylist.Add(parent._strpeqmenuiten[_k]);
                        break;
                    case 7:
                        state = 8;
                        _l._options = _mylist;
                        _l._customlistview1._defaulttextcolor = (int) (parent._xui.Color_White);
                        _l._allowmultiselection = parent.__c.False;
                        parent._dialog._title = "Filter Type";
                        parent._dialog._borderwidth = 0;
                        Common.WaitFor("complete", ba, this, parent._dialog._showtemplate(_l, "", "", "Close"));
                        this.state = 24;
                        return;
                    case 8:
                        state = 19;
                        if (_result == parent._xui.DialogResponse_Positive) {
                            state = 10;
                        } else {
                            state = 18;
                        }
                        break;
                    case 10:
                        state = 11;
                        _np = 0;
                        _np = _l._options.IndexOf(_l._selecteditem);
                        break;
                    case 11:
                        state = 16;
                        // item 13 is not offered in the list, so later entries shift by one
                        if (_np > 12) {
                            state = 13;
                        }
                        break;
                    case 13:
                        state = 16;
                        _np = _np + 1;
                        break;
                    case 16:
                        state = 19;
                        // The type is stored before the gain, so _setpeqfilter sees the new type
                        // when it repaints and sends.
                        mda._preset_t[this.parent._idpages].InpPeqFilterType[this.parent._eqchnselect][this.parent._eqfilterselect] = (byte) (_np);
                        parent._writegainfilter(parent._idpages, this.parent._eqchnselect, this.parent._eqfilterselect, 30);
                        parent._setpeqfilter(parent._idpages, this.parent._eqchnselect, this.parent._eqfilterselect);
                        break;
                    case 18:
                        state = 19;
                        parent._printpeqtype(parent._idpages, this.parent._eqchnselect, this.parent._eqfilterselect);
                        break;
                    case 19:
                        state = -1;
                        break;
                    case 20:
                        state = 4;
                        if ((step5 > 0 && _k <= limit5) || (step5 < 0 && _k >= limit5)) {
                            state = 3;
                        }
                        break;
                    case 21:
                        state = 20;
                        _k = _k + 0 + step5;
                        break;
                    case 22:
                        state = 7;
                        if ((step8 > 0 && _k <= limit8) || (step8 < 0 && _k >= limit8)) {
                            state = 6;
                        }
                        break;
                    case 23:
                        state = 22;
                        _k = _k + 0 + step8;
                        break;
                    case 24:
                        state = 8;
                        _result = (Integer) result[0];
                        break;
                    default:
                        break;
                }
            }
        }
    }

    public static class ResumableSub_InsertName extends BA.ResumableSub {
        int _idx;
        int _np;
        int limit22;
        int step22;
        b4xinputtemplate _input = null;
        IME _ime = null;
        EditTextWrapper _etext = null;
        int _result = 0;
        String _namepreset = "";
        byte[] _strbuf = null;
        int _k = 0;
        pageeditdevice parent;

        public ResumableSub_InsertName(pageeditdevice parent, int idx, int np) {
            this.parent = parent;
            this._idx = idx;
            this._np = np;
        }

        /**
         * Name dialog for storing a program at position _np, up to 16 characters. On OK the name
         * enters the preset list and becomes the current preset, the 16 name bytes are written to
         * device memory at mda._start_name, and the store command is sent. An empty name is
         * refused.
         */
        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                return;
                            case 0:
                                state = 1;
                                _input = new b4xinputtemplate();
                                _input._initialize(ba);
                                _input._lbltitle.setText(BA.ObjectToCharSequence("Enter name"));
                                parent._dialog._title = "STORE PROGRAM - Position " + (BA.NumberToString(_np + 1));
                                parent._dialog._borderwidth = 0;
                                _ime = new IME();
                                _ime.Initialize("IME");
                                _etext = new EditTextWrapper();
                                _etext = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(),
                                        (EditText) _input._textfield1.getObject());
                                _ime.SetLengthFilter(_etext.getObject(), 16);
                                // The custom filter admits only the characters listed.
                                _ime.SetCustomFilter(_etext.getObject(), 1, "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ.,-+_? !");
                                _input._text = mda._preset[_idx].NameP[_np];
                                Common.WaitFor("complete", ba, this, parent._dialog._showtemplate(_input, "OK", "", "CANCEL"));
                                this.state = 21;
                                return;
                            case 1:
                                state = 20;
                                if (_result == parent._xui.DialogResponse_Positive) {
                                    state = 3;
                                }
                                break;
                            case 3:
                                state = 4;
                                break;
                            case 4:
                                state = 19;
                                this.catchState = 18;
                                state = 6;
                                break;
                            case 6:
                                state = 7;
                                this.catchState = 18;
                                break;
                            case 7:
                                state = 16;
                                if (!_input._text.equals("")) {
                                    state = 9;
                                } else {
                                    state = 15;
                                }
                                break;
                            case 9:
                                state = 10;
                                _namepreset = _input._text;
                                mda._preset[_idx].NameP[_np] = _namepreset;
                                // The stored position becomes the current preset shown in the
                                // caption.
                                mda._preset_sys[_idx].ActualPreset = (byte) (_np);
                                _strbuf = new byte[16];
                                // The name is converted to a 16-byte block, then copied into
                                // PresetName one byte at a time.
                                _strbuf = mda._strtobyte(ba, _namepreset, 16);
                                _k = 0;
                                break;
                            case 10:
                                state = 13;
                                step22 = 1;
                                limit22 = 15;
                                _k = 0;
                                state = 22;
                                break;
                            case 12:
                                state = 23;
                                mda._preset_t[_idx].PresetName[_k] = (_strbuf[_k]);
                                break;
                            case 13:
                                state = 16;
                                // The name bytes are written before the store command is sent.
                                parent._mpage._writebigmem(_idx, mda._start_name, 16L, _strbuf);
                                parent._mpage._sendstorepreset(_idx, _np);
                                parent._printcurrentpreset();
                                Common.MsgboxAsync(BA.ObjectToCharSequence("Success fully stored"), BA.ObjectToCharSequence("STORE PROGRAM"), ba);
                                break;
                            case 15:
                                state = 16;
                                Common.MsgboxAsync(BA.ObjectToCharSequence("Please insert a valid name"), BA.ObjectToCharSequence("STORE PROGRAM"), ba);
                                break;
                            case 16:
                                state = 19;
                                break;
                            case 18:
                                state = 19;
                                this.catchState = 0;
                                Common.MsgboxAsync(BA.ObjectToCharSequence(Common.LastException(ba).getObject()), BA.ObjectToCharSequence("STORE PROGRAM"), ba);
                                break;
                            case 19:
                                state = 20;
                                this.catchState = 0;
                                break;
                            case 20:
                                state = -1;
                                break;
                            case 21:
                                state = 1;
                                _result = (Integer) result[0];
                                break;
                            case 22:
                                state = 13;
                                if ((step22 > 0 && _k <= limit22) || (step22 < 0 && _k >= limit22)) {
                                    state = 12;
                                }
                                break;
                            case 23:
                                state = 22;
                                _k = _k + 0 + step22;
                                break;
                            default:
                                break;
                        }
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    } else {
                        state = catchState;
                        ba.setLastException(e);
                    }
                }
            }
        }
    }


public static class ResumableSub_InpGains_GainTextClicked extends BA.ResumableSub {
public ResumableSub_InpGains_GainTextClicked(pageeditdevice parent) {
this.parent = parent;
}
pageeditdevice parent;
inpgain _lbl = null;
int _ix = 0;
IME _ime = null;
EditTextWrapper _etext = null;
String _val = "";
int _result = 0;
String _strvalue = "";
int _value = 0;

/**
 * Gain dialog in dB: the gain is shown as step*0.1 - 18, and the typed value is clamped to
 * -18..+12 and snapped to a step 0..300. It is then applied alone or across the linked inputs, as
 * a fader move would be.
 */
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_lbl = (inpgain) Common.Sender(ba);
_ix = (int) BA.ObjectToNumber(_lbl._tag);
_ime = new IME();
_ime.Initialize("IME");
_etext = new EditTextWrapper();
_etext = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText) (parent._inputtemplate._textfield1.getObject()));
// 2 = numeric input filter
_ime.SetCustomFilter(_etext.getObject(), 2, "0123456789.-+");
parent._inputtemplate._lbltitle.setText(BA.ObjectToCharSequence("Gain [dB]"));
_val = "";
// stored gain is in 0.1 dB steps starting at -18 dB
_val = BA.NumberToString(Common.Round2(Common.Round2((double) (parent._gains[_ix]) * 0.1, 1) + -18.0, 1));
parent._inputtemplate._text = _val;
parent._dialog._title = "";
Common.WaitFor("complete", ba, this, parent._dialog._showtemplate(parent._inputtemplate, "OK", "", "CANCEL"));
this.state = 29;
return;
case 29:
this.state = 1;
_result = (Integer) result[0];
if (true) break;

case 1:
this.state = 28;
if (_result == parent._xui.DialogResponse_Positive) {
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_strvalue = parent._inputtemplate._text;
if (true) break;

case 4:
this.state = 27;
if (Common.IsNumber(_strvalue)) {
this.state = 6;
}else {
this.state = 26;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
// clamp to the +12 dB maximum
this.state = 12;
if (Double.parseDouble(_strvalue) > 12.0) {
this.state = 9;
}if (true) break;

case 9:
this.state = 12;
_strvalue = BA.NumberToString(12);
if (true) break;

case 12:
this.state = 13;
if (true) break;

case 13:
// clamp to the -18 dB minimum
this.state = 18;
if (Double.parseDouble(_strvalue) < -18.0) {
this.state = 15;
}if (true) break;

case 15:
this.state = 18;
_strvalue = BA.NumberToString(-18);
if (true) break;

case 18:
this.state = 19;
_value = parent._searchinpgain(Double.parseDouble(_strvalue));
if (true) break;

case 19:
this.state = 24;
// Same rule as _inpgains_gainchanged: group moves only with link mode on.
if (parent._linkinp[_ix] != 0 && parent._linkmode == 1) {
this.state = 21;
}else {
this.state = 23;
}if (true) break;

case 21:
this.state = 24;
parent._calcnewgains(parent._idpages, _ix, _value);
if (true) break;

case 23:
this.state = 24;
parent._setgain(parent._idpages, _ix, _value);
// The edited fader is repainted here, since _setgain repaints only the link targets.
parent._fadergain.G[_ix]._upload(parent._gains[_ix], parent._gainsgrp[_ix]);
if (true) break;

case 24:
this.state = 27;
if (true) break;

case 26:
this.state = 27;
Common.MsgboxAsync(BA.ObjectToCharSequence("Wrong value"), BA.ObjectToCharSequence("Gain"), ba);
if (true) return;
if (true) break;

case 27:
this.state = 28;
if (true) break;

case 28:
this.state = -1;
if (true) break;
            }
        }
    }
}

public static class ResumableSub_ImageViewSave_Click extends BA.ResumableSub {
public ResumableSub_ImageViewSave_Click(pageeditdevice parent) {
this.parent = parent;
}
b4xinputtemplate _input = null;
int _result = 0;
String _namefile = "";
pageeditdevice parent;

/**
 * Saves the EQ channel on screen as a .eeq file after the name and overwrite checks; any error is
 * shown with its message.
 */
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_input = new b4xinputtemplate();
_input._initialize(ba);
_input._lbltitle.setText(BA.ObjectToCharSequence(""));
parent._dialog._title = "SAVE PEQ";
parent._dialog._borderwidth = 0;
Common.WaitFor("complete", ba, this, parent._dialog._showtemplate(_input, "OK", "", "CANCEL"));
this.state = 27;
return;
case 27:
this.state = 1;
_result = (Integer) result[0];
if (true) break;

case 1:
this.state = 26;
if (_result == parent._xui.DialogResponse_Positive) {
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
// enter the try block; errors jump to state 24
this.state = 25;
this.catchState = 24;
this.state = 6;
if (true) break;

case 6:
this.state = 7;
this.catchState = 24;
if (true) break;

case 7:
this.state = 22;
if (!_input._text.equals("")) {
this.state = 9;
}else {
this.state = 21;
}if (true) break;

case 9:
this.state = 10;
// ".eeq" is the extension _preparefilelistpeq looks for.
_namefile = _input._text + ".eeq";
if (true) break;

case 10:
this.state = 19;
if (Common.File.Exists(b4xpages._mainpage(ba)._mypath, _namefile)) {
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
Common.Msgbox2Async(BA.ObjectToCharSequence("File already exist! Do you want to overwrite it?"), BA.ObjectToCharSequence("SAVE PEQ"), "Yes", "Cancel", "",
        (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null), ba, false);
Common.WaitFor("msgbox_result", ba, this, null);
this.state = 28;
return;
case 28:
this.state = 13;
_result = (Integer) result[0];
if (true) break;

case 13:
this.state = 18;
if (_result != DialogResponse.POSITIVE) {
this.state = 15;
}if (true) break;

case 15:
this.state = 18;
if (true) return;
if (true) break;

case 18:
this.state = 19;
if (true) break;

case 19:
this.state = 22;
// Writes the 63-byte PEQ image of _eqchnselect.
parent._savebaffereq(parent._idpages, parent._eqchnselect, _namefile);
if (true) break;

case 21:
this.state = 22;
Common.MsgboxAsync(BA.ObjectToCharSequence("File not saved, please insert a valid name"), BA.ObjectToCharSequence("SAVE PEQ"), ba);
if (true) break;

case 22:
this.state = 25;
if (true) break;

case 24:
this.state = 25;
this.catchState = 0;
Common.MsgboxAsync(BA.ObjectToCharSequence(Common.LastException(ba).getObject()), BA.ObjectToCharSequence("SAVE PEQ"), ba);
if (true) break;

case 25:
this.state = 26;
this.catchState = 0;
if (true) break;

case 26:
this.state = -1;
if (true) break;
            }
        } catch (Exception e) {
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}

public static class ResumableSub_ImageViewRemove_Click extends BA.ResumableSub {
public ResumableSub_ImageViewRemove_Click(pageeditdevice parent) {
this.parent = parent;
}
b4xlisttemplate _l = null;
int _result = 0;
int _np = 0;
String _tnamefile = "";
String _namefile = "";
int _result1 = 0;
pageeditdevice parent;

/**
 * Picks a .eeq file and deletes it after confirmation.
 */
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent._preparefilelistpeq();
if (true) break;

case 1:
this.state = 14;
if (parent._filelistpeq.getSize() <= 0) {
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 14;
Common.MsgboxAsync(BA.ObjectToCharSequence("Empty list"), BA.ObjectToCharSequence("REMOVE PEQ FILE"), ba);
if (true) return;
if (true) break;

case 5:
this.state = 6;
_l = new b4xlisttemplate();
_l._initialize(ba);
_l._options = parent._filelistpeq;
_l._customlistview1._defaulttextcolor = parent._xui.Color_White;
_l._allowmultiselection = false;
parent._dialog._title = "REMOVE PEQ FILE";
parent._dialog._borderwidth = 0;
Common.WaitFor("complete", ba, this, parent._dialog._showtemplate(_l, "", "", "Close"));
this.state = 15;
return;
case 15:
this.state = 6;
_result = (Integer) result[0];
if (true) break;

case 6:
this.state = 13;
if (_result == parent._xui.DialogResponse_Positive) {
this.state = 8;
}if (true) break;

case 8:
this.state = 9;
_np = 0;
_np = _l._options.IndexOf(_l._selecteditem);
_tnamefile = BA.ObjectToString(parent._filelistpeq.Get(_np));
_namefile = _tnamefile + ".eeq";
Common.Msgbox2Async(BA.ObjectToCharSequence("Are you sure?"), BA.ObjectToCharSequence("Remove " + _tnamefile + " file"), "Yes", "Cancel", "",
        (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null), ba, false);
Common.WaitFor("msgbox_result", ba, this, null);
this.state = 16;
return;
case 16:
this.state = 9;
_result1 = (Integer) result[0];
if (true) break;

case 9:
this.state = 12;
if (_result1 == DialogResponse.POSITIVE) {
this.state = 11;
}if (true) break;

case 11:
this.state = 12;
// The base name picked gets ".eeq" added back before deletion.
Common.File.Delete(b4xpages._mainpage(ba)._mypath, _namefile);
if (true) break;

case 12:
this.state = 13;
if (true) break;

case 13:
this.state = 14;
if (true) break;

case 14:
this.state = -1;
if (true) break;
            }
        }
    }
}

public static class ResumableSub_ImageViewLoad_Click extends BA.ResumableSub {
public ResumableSub_ImageViewLoad_Click(pageeditdevice parent) {
this.parent = parent;
}
b4xlisttemplate _l = null;
int _result = 0;
int _np = 0;
String _namefile = "";
pageeditdevice parent;

/**
 * Picks a .eeq file and loads it into the EQ channel on screen through _updateeq.
 */
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent._preparefilelistpeq();
if (true) break;

case 1:
this.state = 10;
if (parent._filelistpeq.getSize() <= 0) {
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 10;
Common.MsgboxAsync(BA.ObjectToCharSequence("Empty list"), BA.ObjectToCharSequence("Load PEQ"), ba);
if (true) return;
if (true) break;

case 5:
this.state = 6;
_l = new b4xlisttemplate();
_l._initialize(ba);
_l._options = parent._filelistpeq;
_l._customlistview1._defaulttextcolor = parent._xui.Color_White;
_l._allowmultiselection = false;
parent._dialog._title = "LOAD PEQ";
parent._dialog._borderwidth = 0;
Common.WaitFor("complete", ba, this, parent._dialog._showtemplate(_l, "", "", "Close"));
this.state = 11;
return;
case 11:
this.state = 6;
_result = (Integer) result[0];
if (true) break;

case 6:
this.state = 9;
if (_result == parent._xui.DialogResponse_Positive) {
this.state = 8;
}if (true) break;

case 8:
this.state = 9;
_np = 0;
_np = _l._options.IndexOf(_l._selecteditem);
_namefile = BA.ObjectToString(parent._filelistpeq.Get(_np));
_namefile = _namefile + ".eeq";
// _updateeq checks the format and reports a wrong one.
parent._updateeq(parent._idpages, parent._eqchnselect, _namefile);
if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = -1;
if (true) break;
            }
        }
    }
}

public static class ResumableSub_ImageStoreProgram_Click extends BA.ResumableSub {
public ResumableSub_ImageStoreProgram_Click(pageeditdevice parent) {
this.parent = parent;
}
int limit16;
int step16;
boolean _flock = false;
b4xlisttemplate _l = null;
List _list = null;
int _k = 0;
String _lbl = "";
int _result = 0;
int _np = 0;
pageeditdevice parent;

/**
 * Blocked by the store lock or when the device is off-line. Lists every preset position as
 * "P01:name" up to mda._max_preset, refuses positions whose LockP is 1, then asks for a name
 * through _insertname.
 */
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// bit 0 of the admin lock mode blocks storing programs
_flock = mda._readbit(ba, mda._preset_sys[parent._idpages].AdminLockMode[0], 0);
if (true) break;

case 1:
this.state = 4;
if (_flock) {
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
Common.MsgboxAsync(BA.ObjectToCharSequence("Locked function, please remove the lock in the Settings page"), BA.ObjectToCharSequence("Can't STORE"), ba);
if (true) return;
if (true) break;

case 4:
this.state = 7;
// Storing needs the device on-line.
if (!mda._devlist[parent._idpages].Connected) {
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
Common.MsgboxAsync(BA.ObjectToCharSequence("Can't Store, device OFF-LINE"), BA.ObjectToCharSequence("STORE"), ba);
if (true) return;
if (true) break;

case 7:
this.state = 8;
_l = new b4xlisttemplate();
_l._initialize(ba);
_list = new List();
_list.Initialize();
_k = 0;
_lbl = "";
if (true) break;

case 8:
// loop over all preset positions
this.state = 11;
step16 = 1;
// One entry per preset position.
limit16 = mda._max_preset - 1;
_k = 0;
this.state = 20;
if (true) break;

case 20:
this.state = 11;
if ((step16 > 0 && _k <= limit16) || (step16 < 0 && _k >= limit16)) this.state = 10;
if (true) break;

case 21:
this.state = 20;
_k = _k + step16;
if (true) break;

case 10:
this.state = 21;
_lbl = BA.NumberToString(_k + 1);
_lbl = BA.ObjectToString(_k < 9 ? "P0" : "P") + _lbl;
_list.Add(_lbl + ":" + mda._preset[parent._idpages].NameP[_k]);
if (true) break;

case 11:
this.state = 12;
_l._options = _list;
_l._customlistview1._defaulttextcolor = parent._xui.Color_White;
_l._allowmultiselection = false;
parent._dialog._title = "STORE PROGRAM - Select position";
parent._dialog._borderwidth = 0;
Common.WaitFor("complete", ba, this, parent._dialog._showtemplate(_l, "", "", "Close"));
this.state = 22;
return;
case 22:
this.state = 12;
_result = (Integer) result[0];
if (true) break;

case 12:
this.state = 19;
if (_result == parent._xui.DialogResponse_Positive) {
this.state = 14;
}if (true) break;

case 14:
this.state = 15;
_np = 0;
_np = _l._options.IndexOf(_l._selecteditem);
if (true) break;

case 15:
this.state = 18;
// A LockP of 1 protects the chosen position from being overwritten.
if (mda._preset[parent._idpages].LockP[_np] == 1) {
this.state = 17;
}if (true) break;

case 17:
this.state = 18;
Common.MsgboxAsync(BA.ObjectToCharSequence("The selected program can't be overwrited"), BA.ObjectToCharSequence("STORE"), ba);
if (true) return;
if (true) break;

case 18:
this.state = 19;
// The name dialog runs as its own resumable sub; this sub ends here.
parent._insertname(parent._idpages, _np);
if (true) break;

case 19:
this.state = -1;
if (true) break;
            }
        }
    }
}


// Lets the user pick one of the stored presets and recalls it on the device.
public static class ResumableSub_ImageRecallProgram_Click extends BA.ResumableSub {
public ResumableSub_ImageRecallProgram_Click(pageeditdevice parent) {
this.parent = parent;
}
pageeditdevice parent;
int loopLimit;
int loopStep;
b4xlisttemplate _l = null;
List _list = null;
int _k = 0;
String _lbl = "";
int _result = 0;
int _np = 0;

/**
 * Off-line devices are refused. The pick becomes ActualPreset and the recall command is sent;
 * while the device is still connected, the preset memory is read back and the page refreshed.
 */
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 4;
if (!parent._mda._devlist[parent._idpages].Connected) {
this.state = 3;
}
if (true) break;

case 3:
this.state = 4;
parent.__c.MsgboxAsync(BA.ObjectToCharSequence("Can't Recall, device OFF-LINE"),BA.ObjectToCharSequence("RECALL"),ba);
return;

case 4:
this.state = 5;
_l = new b4xlisttemplate();
_l._initialize(ba);
_list = new List();
_list.Initialize();
_k = 0;
_lbl = "";
if (true) break;

case 5:
this.state = 8;
loopStep = 1;
loopLimit = parent._mda._max_preset - 1;
_k = 0;
this.state = 17;
if (true) break;

case 7:
this.state = 18;
// preset labels are "P01".."P09", then "P10" and up
_lbl = BA.NumberToString(_k + 1);
_lbl = BA.ObjectToString(_k < 9 ? "P0" : "P") + _lbl;
_list.Add(_lbl + ":" + parent._mda._preset[parent._idpages].NameP[_k]);
if (true) break;

case 8:
this.state = 9;
_l._options = _list;
// -1 is white as an ARGB int.
_l._customlistview1._defaulttextcolor = -1;
_l._allowmultiselection = false;
parent._dialog._title = "RECALL PROGRAM";
parent._dialog._borderwidth = 0;
Common.WaitFor("complete", ba, this, parent._dialog._showtemplate(_l,"","","Close"));
this.state = 19;
return;

case 19:
this.state = 9;
_result = (Integer) result[0];
if (true) break;

case 9:
this.state = 16;
if (_result==parent._xui.DialogResponse_Positive) {
this.state = 11;
}
if (true) break;

case 11:
this.state = 12;
_np = 0;
_np = _l._options.IndexOf(_l._selecteditem);
// The list position is the preset number stored as current.
parent._mda._preset_sys[parent._idpages].ActualPreset = (byte)(_np);
parent._mpage._sendcmdrecall(parent._idpages,_np);
if (true) break;

case 12:
this.state = 15;
if (parent._mda._devlist[parent._idpages].Connected) {
this.state = 14;
}
if (true) break;

case 14:
this.state = 15;
// The page is refreshed only after the preset memory is read back.
parent._mpage._readmemorypreset(parent._idpages);
parent._refreshedit();
parent.__c.MsgboxAsync(BA.ObjectToCharSequence("Success fully recalled"),BA.ObjectToCharSequence("RECALL PROGRAM"),ba);
if (true) break;

case 15:
this.state = 16;
if (true) break;

case 16:
this.state = -1;
if (true) break;

case 17:
this.state = 8;
if (loopStep > 0 && _k <= loopLimit || loopStep < 0 && _k >= loopLimit) {
this.state = 7;
}
if (true) break;

case 18:
this.state = 17;
_k = _k + 0 + loopStep;
if (true) break;

}
}
}
}

// Edits one noise gate value (0 = threshold, 1 = release, 2 = attack) through the input dialog.
public static class ResumableSub_FaderNG_TextClicked extends BA.ResumableSub {
public ResumableSub_FaderNG_TextClicked(pageeditdevice parent) {
this.parent = parent;
}
pageeditdevice parent;
noisegate _lbl = null;
int _ix = 0;
IME _ime = null;
EditTextWrapper _etext = null;
String _val = "";
int _bit0 = 0;
int _result = 0;
String _strvalue = "";
int _value = 0;
int _fval = 0;

/**
 * Threshold: shown as its table entry plus 5 when AmpGain bit 0 is set, then clamped and snapped
 * through _searchgatethr. Release and attack: shown from the time table, clamped and snapped
 * through _searchgateatk. Each result is repainted, sent and linked.
 */
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_lbl = (noisegate)(Common.Sender(ba));
_ix = (int)(BA.ObjectToNumber(_lbl._tag));
_ime = new IME();
_ime.Initialize("IME");
_etext = new EditTextWrapper();
_etext = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText)(parent._inputtemplate._textfield1.getObject()));
_val = "";
if (true) break;

case 1:
this.state = 8;
switch (BA.switchObjectToInt(_ix,(int)(0),(int)(1),(int)(2))) {
case 0: {
this.state = 3;
if (true) break;
}
case 1: {
this.state = 5;
if (true) break;
}
case 2: {
this.state = 7;
if (true) break;
}
}
if (true) break;

case 3:
this.state = 8;
_bit0 = (int)(BA.ObjectToNumber((parent._mda._readbit(ba,parent._mda._preset_t[parent._idpages].AmpGain,(int)(0)) ? (1) : (0))));
_ime.SetCustomFilter(_etext.getObject(),2,"0123456789.-");
parent._inputtemplate._lbltitle.setText(BA.ObjectToCharSequence("GATE - Threshold [dB]"));
// The threshold text uses the same 5 offset that _searchgatethr applies, so an unchanged entry
// maps back to the same index.
_val = BA.NumberToString(parent._mda._tabthrng[parent._mda._preset_t[parent._idpages].InpNoiseGateThr[parent._dlfchnselect]]+_bit0*5);
if (true) break;

case 5:
this.state = 8;
_ime.SetCustomFilter(_etext.getObject(),2,"0123456789.+");
parent._inputtemplate._lbltitle.setText(BA.ObjectToCharSequence("GATE - Release-Time [ms]"));
// The release index is the low 7 bits; bit 7 is the gate enable flag.
_val = parent._mda._tabatkng[parent._mda._read7bit(ba,parent._mda._preset_t[parent._idpages].InpNoiseGateRel[parent._dlfchnselect])];
if (true) break;

case 7:
this.state = 8;
_ime.SetCustomFilter(_etext.getObject(),2,"0123456789.+");
parent._inputtemplate._lbltitle.setText(BA.ObjectToCharSequence("GATE - Attack-Time [ms]"));
_val = parent._mda._tabatkng[parent._mda._preset_t[parent._idpages].InpNoiseGateAtk[parent._dlfchnselect]];
if (true) break;

case 8:
this.state = 9;
parent._inputtemplate._text = _val;
parent._dialog._title = "";
Common.WaitFor("complete", ba, this, parent._dialog._showtemplate(parent._inputtemplate,"OK","","CANCEL"));
this.state = 63;
return;
case 63:
this.state = 9;
_result = (Integer) result[0];
if (true) break;

case 9:
this.state = 62;
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 11;
}if (true) break;

case 11:
this.state = 12;
_strvalue = parent._inputtemplate._text;
if (true) break;

case 12:
this.state = 61;
if (parent.__c.IsNumber(_strvalue)) { 
this.state = 14;
}else {
this.state = 60;
}if (true) break;

case 14:
this.state = 15;
if (true) break;

case 15:
this.state = 58;
switch (BA.switchObjectToInt(_ix,(int)(0),(int)(1),(int)(2))) {
case 0: {
this.state = 17;
if (true) break;
}
case 1: {
this.state = 31;
if (true) break;
}
case 2: {
this.state = 45;
if (true) break;
}
}
if (true) break;

case 17:
this.state = 18;
if (true) break;

case 18:
// threshold is limited to -85..-45 dB
this.state = 23;
if ((double)(Double.parseDouble(_strvalue))>-45) { 
this.state = 20;
}if (true) break;

case 20:
this.state = 23;
_strvalue = BA.NumberToString(-45);
if (true) break;

case 23:
this.state = 24;
if (true) break;

case 24:
this.state = 29;
if ((double)(Double.parseDouble(_strvalue))<-85) { 
this.state = 26;
}if (true) break;

case 26:
this.state = 29;
_strvalue = BA.NumberToString(-85);
if (true) break;

case 29:
this.state = 58;
// Stores the table index, not the typed dB.
_value = parent._searchgatethr((double)(Double.parseDouble(_strvalue)));
parent._mda._preset_t[parent._idpages].InpNoiseGateThr[parent._dlfchnselect] = (byte)(_value);
if (true) break;

case 31:
this.state = 32;
if (true) break;

case 32:
// release time is limited to 1..1000 ms
this.state = 37;
if ((double)(Double.parseDouble(_strvalue))>1000) { 
this.state = 34;
}if (true) break;

case 34:
this.state = 37;
_strvalue = BA.NumberToString(1000);
if (true) break;

case 37:
this.state = 38;
if (true) break;

case 38:
this.state = 43;
if ((double)(Double.parseDouble(_strvalue))<1) { 
this.state = 40;
}if (true) break;

case 40:
this.state = 43;
_strvalue = BA.NumberToString(1);
if (true) break;

case 43:
this.state = 58;
// Release and attack share the time table.
_value = parent._searchgateatk((double)(Double.parseDouble(_strvalue)));
_fval = (int)(0);
// keep the top bit of the stored byte
_fval = parent._mda._readbit7(ba,parent._mda._preset_t[parent._idpages].InpNoiseGateRel[parent._dlfchnselect]);
parent._mda._preset_t[parent._idpages].InpNoiseGateRel[parent._dlfchnselect] = (byte)(_value+_fval*128);
if (true) break;

case 45:
this.state = 46;
if (true) break;

case 46:
// attack time is limited to 1..1000 ms
this.state = 51;
if ((double)(Double.parseDouble(_strvalue))>1000) { 
this.state = 48;
}if (true) break;

case 48:
this.state = 51;
_strvalue = BA.NumberToString(1000);
if (true) break;

case 51:
this.state = 52;
if (true) break;

case 52:
this.state = 57;
if ((double)(Double.parseDouble(_strvalue))<1) { 
this.state = 54;
}if (true) break;

case 54:
this.state = 57;
_strvalue = BA.NumberToString(1);
if (true) break;

case 57:
this.state = 58;
_value = parent._searchgateatk((double)(Double.parseDouble(_strvalue)));
parent._mda._preset_t[parent._idpages].InpNoiseGateAtk[parent._dlfchnselect] = (byte)(_value);
if (true) break;

case 58:
this.state = 61;
// Only the edited fader is repainted; the others keep their values.
parent._printfedergate(parent._idpages,parent._dlfchnselect,_ix);
parent._mpage._sendgate(parent._idpages,parent._dlfchnselect);
parent._linkgate(parent._idpages,parent._dlfchnselect);
if (true) break;

case 60:
this.state = 61;
parent.__c.MsgboxAsync(BA.ObjectToCharSequence("Wrong value"),BA.ObjectToCharSequence("GATE"),ba);
return;

case 61:
this.state = 62;
if (true) break;

case 62:
this.state = -1;
if (true) break;

}
}
}
}

// Edits the max boost of the dynamic loudness (0 = low frequency, else high frequency) through the input dialog.
public static class ResumableSub_FaderDLF_GainTextClicked extends BA.ResumableSub {
public ResumableSub_FaderDLF_GainTextClicked(pageeditdevice parent) {
this.parent = parent;
}
pageeditdevice parent;
dynamicloudness _lbl = null;
int _ix = 0;
IME _ime = null;
EditTextWrapper _etext = null;
int _level = 0;
String _val = "";
int _result = 0;
String _strvalue = "";
int _value = 0;
int _fval = 0;

/**
 * Boost dialog: the low boost's low 7 bits or the high boost byte are shown in 0.1 dB. The typed
 * value is clamped to 0..10, snapped to the nearest 0.1 step and stored; the low boost keeps its
 * bit 7.
 */
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_lbl = (dynamicloudness)(Common.Sender(ba));
_ix = (int)(BA.ObjectToNumber(_lbl._tag));
_ime = new IME();
_ime.Initialize("IME");
_etext = new EditTextWrapper();
_etext = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText)(parent._inputtemplate._textfield1.getObject()));
_ime.SetCustomFilter(_etext.getObject(),2,"0123456789.+");
parent._inputtemplate._lbltitle.setText(BA.ObjectToCharSequence("Max Boost [dB]"));
_level = (int)(0);
if (true) break;

case 1:
this.state = 6;
if (_ix==0) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
// The low boost is read without its enable bit.
_level = parent._mda._read7bit(ba,parent._mda._preset_t[parent._idpages].InpLoudnessLowFreqBoost[parent._dlfchnselect]);
if (true) break;

case 5:
this.state = 6;
_level = parent._mda._preset_t[parent._idpages].InpLoudnessHighFreqBoost[parent._dlfchnselect];
if (true) break;

case 6:
this.state = 7;
_val = "";
// stored in steps of 0.1 dB
_val = BA.NumberToString(Common.Round2(Common.Round2((double)(_level)*0.1,(int)(1)),(int)(1)));
parent._inputtemplate._text = _val;
parent._dialog._title = "";
Common.WaitFor("complete", ba, this, parent._dialog._showtemplate(parent._inputtemplate,"OK","","CANCEL"));
this.state = 35;
return;
case 35:
this.state = 7;
_result = (Integer) result[0];
if (true) break;

case 7:
this.state = 34;
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
_strvalue = parent._inputtemplate._text;
if (true) break;

case 10:
this.state = 33;
if (parent.__c.IsNumber(_strvalue)) { 
this.state = 12;
}else {
this.state = 32;
}if (true) break;

case 12:
this.state = 13;
if (true) break;

case 13:
// boost is limited to 0..10 dB
this.state = 18;
if ((double)(Double.parseDouble(_strvalue))>10) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 18;
_strvalue = BA.NumberToString(10);
if (true) break;

case 18:
this.state = 19;
if (true) break;

case 19:
this.state = 24;
if ((double)(Double.parseDouble(_strvalue))<0) { 
this.state = 21;
}if (true) break;

case 21:
this.state = 24;
_strvalue = BA.NumberToString(0);
if (true) break;

case 24:
this.state = 25;
// Example: 3.26 dB stores step 33.
_value = parent._searchdynboost((double)(Double.parseDouble(_strvalue)));
if (true) break;

case 25:
this.state = 30;
if (_ix==0) { 
this.state = 27;
}else {
this.state = 29;
}if (true) break;

case 27:
this.state = 30;
_fval = (int)(0);
// keep the top bit of the stored byte
_fval = parent._mda._readbit7(ba,parent._mda._preset_t[parent._idpages].InpLoudnessLowFreqBoost[parent._dlfchnselect]);
parent._mda._preset_t[parent._idpages].InpLoudnessLowFreqBoost[parent._dlfchnselect] = (byte)(_value+_fval*128);
if (true) break;

case 29:
this.state = 30;
parent._mda._preset_t[parent._idpages].InpLoudnessHighFreqBoost[parent._dlfchnselect] = (byte)(_value);
if (true) break;

case 30:
this.state = 33;
parent._printfederdlf(parent._idpages,parent._dlfchnselect,_ix);
parent._mpage._senddynloudness(parent._idpages,parent._dlfchnselect);
parent._linkdynloudness(parent._idpages,parent._dlfchnselect);
if (true) break;

case 32:
this.state = 33;
parent.__c.MsgboxAsync(BA.ObjectToCharSequence("Wrong value"),BA.ObjectToCharSequence("Max Boost"),ba);
return;

case 33:
this.state = 34;
if (true) break;

case 34:
this.state = -1;
if (true) break;

}
}
}
}


	public static class ResumableSub_BtnStoreLock_Click
			extends BA.ResumableSub {
		public ResumableSub_BtnStoreLock_Click(
				pageeditdevice parent) {
			this.parent = parent;
		}

		pageeditdevice parent;

		b4xinputtemplate _input = null;
		String _strpswadmin = "";
		int _result = 0;
		boolean _flock = false;

		/**
		 * Admin password check: the typed text must equal the first six bytes of AdminPwd decoded
		 * as UTF-8. A match toggles the store lock bit and sends it; a mismatch or cancel only
		 * repaints the button.
		 */
		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;

					case 0:
						state = 1;
						_input = new b4xinputtemplate();
						_strpswadmin = "";
						_input._initialize(ba);
						_input._lbltitle.setText(
								BA.ObjectToCharSequence("Admin Password:"));
						parent._dialog._title = "Password";
						parent._dialog._borderwidth = 0;
						parent.__c.WaitFor("complete", ba, this,
								parent._dialog._showtemplate(
										_input, "OK", "", "CANCEL"));
						state = 13;
						return;

					case 13:
						state = 1;
						_result = (Integer) result[0];
						break;

					case 1:
						state = 12;
						if (_result == parent._xui.DialogResponse_Positive) {
							state = 3;
						} else {
							state = 11;
						}
						break;

					case 3:
						state = 4;
						// Only six bytes are compared, so the typed text must be exactly those six
						// characters.
						_strpswadmin = parent.__c.BytesToString(
								parent._mda._preset_sys[parent._idpages].AdminPwd, (int) (0), (int) (6),
								"UTF8");
						break;

					case 4:
						state = 9;
						if (_input._text.equals(_strpswadmin)) {
							state = 6;
						} else {
							state = 8;
						}
						break;

					case 6:
						state = 9;
						_flock = parent._mda._readbit(ba,
								parent._mda._preset_sys[parent._idpages].AdminLockMode[0], (int) (0));
						// Toggling lets the same password both set and clear the store lock.
						_flock = parent.__c.Not(_flock);
						parent._mda._preset_sys[parent._idpages].AdminLockMode[0] = parent._mda
								._writebit(ba,
										parent._mda._preset_sys[parent._idpages].AdminLockMode[0], (int) (0),
										_flock);
						parent._printstorelock();
						parent._mpage._sendstorelock(parent._idpages);
						break;

					case 8:
						state = 9;
						parent.__c.MsgboxAsync(
								BA.ObjectToCharSequence("Worng Password"),
								BA.ObjectToCharSequence("Admin Password"), ba);
						parent._printstorelock();
						break;

					case 9:
						state = 12;
						break;

					case 11:
						state = 12;
						parent._printstorelock();
						break;

					case 12:
						state = -1;
						break;
				}
			}
		}
	}

	public static class ResumableSub_BtnPanelLock_Click
			extends BA.ResumableSub {
		public ResumableSub_BtnPanelLock_Click(
				pageeditdevice parent) {
			this.parent = parent;
		}

		pageeditdevice parent;

		b4xinputtemplate _input = null;
		String _strpswuser = "";
		int _result = 0;

		/**
		 * Same check against UserPwd; a match toggles PanelLock between 0 and 1 and sends it.
		 */
		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;

					case 0:
						state = 1;
						_input = new b4xinputtemplate();
						_strpswuser = "";
						_input._initialize(ba);
						_input._lbltitle.setText(
								BA.ObjectToCharSequence("User Password:"));
						parent._dialog._title = "Password";
						parent._dialog._borderwidth = 0;
						parent.__c.WaitFor("complete", ba, this,
								parent._dialog._showtemplate(
										_input, "OK", "", "CANCEL"));
						state = 13;
						return;

					case 13:
						state = 1;
						_result = (Integer) result[0];
						break;

					case 1:
						state = 12;
						if (_result == parent._xui.DialogResponse_Positive) {
							state = 3;
						} else {
							state = 11;
						}
						break;

					case 3:
						state = 4;
						// Six bytes of the user password are compared, as for the admin password.
						_strpswuser = parent.__c.BytesToString(
								parent._mda._preset_sys[parent._idpages].UserPwd, (int) (0), (int) (6),
								"UTF8");
						break;

					case 4:
						state = 9;
						if (_input._text.equals(_strpswuser)) {
							state = 6;
						} else {
							state = 8;
						}
						break;

					case 6:
						state = 9;
						parent._mda._preset_sys[parent._idpages].PanelLock = (byte) (1
								- parent._mda._preset_sys[parent._idpages].PanelLock);
						parent._printpanellock();
						parent._mpage._sendpanellock(parent._idpages);
						break;

					case 8:
						state = 9;
						parent.__c.MsgboxAsync(
								BA.ObjectToCharSequence("Worng Password"),
								BA.ObjectToCharSequence("User Password"), ba);
						parent._printpanellock();
						break;

					case 9:
						state = 12;
						break;

					case 11:
						state = 12;
						parent._printpanellock();
						break;

					case 12:
						state = -1;
						break;
				}
			}
		}
	}

	public static class ResumableSub_BtnResetGrp_Click
			extends BA.ResumableSub {
		public ResumableSub_BtnResetGrp_Click(
				pageeditdevice parent) {
			this.parent = parent;
		}

		pageeditdevice parent;

		seedbutton _lbl = null;
		int _ix = 0;
		int _result = 0;
		int _ga = 0;
		int _gagrp = 0;
		int _k = 0;
		int step;
		int limit;

		/**
		 * Resets the group settings of the tagged channel. It is refused off-line or when
		 * _chngroupused reports the channel in use. After a Yes it sets GroupGain to 120, clears
		 * both filter-lock bytes, removes the channel from all four groups and clears its
		 * GroupLock bit, sending each part.
		 */
		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;

					case 0:
						state = 1;
						_lbl = (seedbutton) parent.__c.Sender(ba);
						_ix = (int) BA.ObjectToNumber(_lbl._tag);
						break;

					case 1:
						state = 4;
						// Reset needs the device on-line.
						if (parent._mda._devlist[parent._idpages].Connected == false) {
							state = 3;
						}
						break;

					case 3:
						state = 4;
						parent.__c.MsgboxAsync(
								BA.ObjectToCharSequence("Reset available only in ON-LINE mode"),
								BA.ObjectToCharSequence("Reset" + parent._strinpch[_ix] + " group settings"),
								ba);
						parent._printbtnresetgroup(_ix);
						if (true)
							return;
						break;

					case 4:
						state = 7;
						// A channel still assigned to a group cannot be reset.
						if (parent._mpage._chngroupused(
								parent._idpages, _ix)) {
							state = 6;
						}
						break;

					case 6:
						state = 7;
						parent.__c.MsgboxAsync(BA.ObjectToCharSequence(
								"The selected channel can't be reset, it is used in the group. Please remove it from the Group Assignment"),
								BA.ObjectToCharSequence("Reset" + parent._strinpch[_ix] + " group settings"),
								ba);
						parent._printbtnresetgroup(_ix);
						if (true)
							return;
						break;

					case 7:
						state = 8;
						parent.__c.Msgbox2Async(
								BA.ObjectToCharSequence("Are you sure?"),
								BA.ObjectToCharSequence(
										"Reset " + parent._strinpch[_ix] + " group settings"),
								"Yes", "Cancel", "",
								(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(
										new CanvasWrapper.BitmapWrapper(), (Bitmap) parent.__c.Null),
								ba, false);
						parent.__c.WaitFor("msgbox_result", ba, this, null);
						state = 16;
						return;

					case 16:
						state = 8;
						_result = (Integer) result[0];
						break;

					case 8:
						state = 11;
						if (_result != parent.__c.DialogResponse.POSITIVE) {
							state = 10;
						}
						break;

					case 10:
						state = 11;
						parent._printbtnresetgroup(_ix);
						if (true)
							return;
						break;

					case 11:
						state = 12;
						// The group gain byte is set to 120 and sent before the fader is
						// repainted.
						parent._mda._preset_sys[parent._idpages].GroupGain[_ix] = (byte) (120);
						parent._mpage._sendgroupgains(parent._idpages, _ix);
						_ga = 0;
						_gagrp = 0;
						_ga = parent._mda._ubyte(ba,
								parent._mda._preset_t[parent._idpages].InpGainH[_ix]) * 256
								+ parent._mda._ubyte(ba,
										parent._mda._preset_t[parent._idpages].InpGainL[_ix])
								- 420;
						_gagrp = parent._mda._ubyte(ba,
								parent._mda._preset_sys[parent._idpages].GroupGain[_ix]);
						// The fader repaint recomputes the gain from the stored bytes with the
						// same 420 offset as _refreshpagelevel.
						parent._fadergain.G[_ix]._upload(_ga,
								_gagrp);
						// Both filter-lock bytes of the channel are cleared and sent together.
						parent._mda._preset_sys[parent._idpages].GroupPeqFilterLock[_ix][0] = (byte) (0);
						parent._mda._preset_sys[parent._idpages].GroupPeqFilterLock[_ix][1] = (byte) (0);
						parent._mpage._sendpeqfilterlockgroup(
								parent._idpages, _ix);
						_k = 0;
						// clear this channel in all four groups
						step = 1;
						limit = (int) (3);
						_k = (int) (0);
						state = 17;
						break;

					case 17:
						state = 15;
						if ((step > 0 && _k <= limit)
								|| (step < 0 && _k >= limit)) {
							state = 14;
						}
						break;

					case 18:
						state = 17;
						_k = _k + step;
						break;

					case 14:
						state = 18;
						// Membership and activity of this channel are cleared in every group for
						// this device.
						parent._mda._group[_k].Device[parent._idpages].Channel[_ix] = (byte) (0);
						parent._mda._group[_k].Device[parent._idpages].Active[_ix] = (byte) (0);
						break;

					case 15:
						state = -1;
						// Clearing the channel's GroupLock bit is the last step, followed by a
						// send and a repaint of the reset button.
						parent._mda._preset_sys[parent._idpages].GroupLock = parent._mda
								._writebit(ba,
										parent._mda._preset_sys[parent._idpages].GroupLock, (int) (_ix),
										parent.__c.False);
						parent._mpage._sendgrouplock(parent._idpages);
						parent._printbtnresetgroup(_ix);
						break;
				}
			}
		}
	}
}
