package com.Zalrivia.Maximum;

import android.widget.EditText;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

/**
 * Page-level state for editing one device; the click and load handlers below run as resumable subs
 * that pause on dialogs and continue in resume().
 */
public class pageeditdevice extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public anywheresoftware.b4a.keywords.Common __c = null;
public B4XViewWrapper.XUI _xui = null;
public com.Zalrivia.Maximum.b4xdialog _dialog = null;
public com.Zalrivia.Maximum.b4xinputtemplate _inputtemplate = null;
/**
 * Index of the device being edited; it selects the entry in mda._preset_sys, mda._preset_t and
 * mda._devlist.
 */
public int _idpages = 0;
public com.Zalrivia.Maximum.b4xmainpage _mpage = null;
public int _scaleoutput = 0;
public String[] _stroutunit = null;
public String[] _strsource = null;
public String[] _strinpch = null;
public com.Zalrivia.Maximum.vumeter _vumeter5 = null;
public com.Zalrivia.Maximum.vumeter _vumeter6 = null;
public com.Zalrivia.Maximum.vumeter _vumeter7 = null;
public com.Zalrivia.Maximum.vumeter _vumeter8 = null;
public com.Zalrivia.Maximum.seedlabel _labelngenlevel = null;
public com.Zalrivia.Maximum.b4xseekbar _b4xseekbar2 = null;
public com.Zalrivia.Maximum.seedlabel _labelunitmeter = null;
/**
 * Index into _strinpch, used for the channel snapshot dialog title and passed on when a channel
 * snapshot is loaded.
 */
public int _snapchnselected = 0;
public com.Zalrivia.Maximum.mda _mda = null;
public com.Zalrivia.Maximum.b4xpages _b4xpages = null;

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

@Override
public void resume(BA ba, Object[] result) throws Exception{

        // Each resume call runs states until a return; a return after WaitFor pauses here, and the
        // dialog result re-enters at the state set just before it.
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
// Every entry of this folder is checked below; names ending in "iem" in any letter case become
// list items.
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
// Drops the last four characters, so "Hall.iem" (8 chars) becomes "Hall" for display.
_n = _f.substring((int) (0),(int) (_f.length()-4));
_filelistsnapshots.Add((Object)(_n));
break;

case 7:
this.state = 19;
break;

case 8:
this.state = 17;
// With no matching files the dialog is never shown; the message box ends the sub.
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
// Options is the same list as _filelistsnapshots, so an index found in one is valid for the other.
_l._options = _filelistsnapshots;
_l._customlistview1._defaulttextcolor = parent._xui.Color_White;
_l._allowmultiselection = parent.__c.False;
parent._dialog._title = "LOAD SNAPSHOTS";
parent._dialog._borderwidth = (int) (0);
// Pauses until the dialog closes; state 20 then reads the response from result[0].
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
// Rebuilds the file name by adding the extension that was stripped for display.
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
// The title indexes _strinpch with _snapchnselected, so that value must be a valid index before
// this sub starts.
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
// The channel snapshot is applied only to the channel chosen in _snapchnselected.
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
parent._scaleoutput = _np;
break;

case 8:
this.state = 13;
// Keeps the choice inside the three listed units, falling back to the first.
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
// Meters 5 to 8 show channels 4 to 7 and all switch to the same unit.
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
// General loop test that also covers negative steps; with step 1 it runs k = 0, 1, 2.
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
// Leaves the sub with nothing changed while the generator is enabled.
return;

case 6:
this.state = 7;
// The clicked label's tag picks the input pair: 0 means A/B, anything else C/D.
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
// The second source option (index 1) is only allowed when the device reports a Dante or Dante
// Ethernet board.
if (_np == 1 && mda._devlist[parent._idpages].ExtBoard != mda._ext_board_dante
        && mda._devlist[parent._idpages].ExtBoard != mda._ext_board_dante_ethernet) { 
this.state = 12;
}
break;

case 12:
this.state = 13;
parent.__c.MsgboxAsync(BA.ObjectToCharSequence("DANTE board is not plugged."+"\n"+"The new source can't be applid "),BA.ObjectToCharSequence("SOURCE"),ba);
// Ends the sub after the message, so the preset is not written and nothing is sent.
return;

case 13:
this.state = 14;
// Bit _ix of Source records the choice: set for the second source, cleared for the first.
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
// Only digits and the minus sign can be typed, so decimals cannot be entered from the keyboard.
_ime.SetCustomFilter(_etext.getObject(), 2, "0123456789-");
parent._inputtemplate._lbltitle.setText(BA.ObjectToCharSequence("Noise Generator Level [dBu]"));
_val = "";
// the level is stored with an offset of 40
_val = BA.NumberToString(mda._preset_sys[parent._idpages].GenLevel - 40);
parent._inputtemplate._text = _val;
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
// Levels above 0 dBu are clamped to 0.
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
// Levels below -40 dBu are clamped to -40, so the stored value stays in 0 to 40.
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
// The cast truncates toward zero, so "-3.7" becomes -3.
_value = (int) Double.parseDouble(_strvalue);
// Stored with the +40 offset: -12 dBu is saved as 28, and the range -40 to 0 maps to 0 to 40,
// which fits in a byte.
mda._preset_sys[parent._idpages].GenLevel = (byte) (_value + 40);
// The seek bar takes the stored 0 to 40 value, not the dBu figure.
parent._b4xseekbar2._setvalue(mda._preset_sys[parent._idpages].GenLevel);
parent._printnoisegenerator(parent._idpages);
parent._mpage._sendnoisegen(parent._idpages);
break;

case 20:
this.state = 21;
// On text that is not a number, the label is reset to the stored level before the message, and the
// preset is left unchanged.
_mstr = BA.NumberToString(mda._preset_sys[parent._idpages].GenLevel - 40);
parent._labelngenlevel._settext(_mstr + " dBu");
parent.__c.MsgboxAsync(BA.ObjectToCharSequence("Wrong value"),BA.ObjectToCharSequence("Gain"),ba);
return;

case 21:
this.state = 24;
break;

case 23:
this.state = 24;
// On cancel the label is reset to the stored level.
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
}
