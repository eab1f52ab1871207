package com.Zalrivia.Maximum;

import android.widget.EditText;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.collections.List;

/**
 * Page for editing one device. Every array in _mda is indexed here by _idpages, and the
 * per-channel gate and loudness arrays by _dlfchnselect.
 */
public class pageeditdevice extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public Common __c = null;
	public B4XViewWrapper.XUI _xui = null;
	public b4xdialog _dialog = null;
	public b4xinputtemplate _inputtemplate = null;
	public int _idpages = 0;
	public b4xmainpage _mpage = null;
	public int _dlfchnselect = 0;
	public mda _mda = null;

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

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each call runs states until WaitFor or return. After the dialog closes, resume is called
    // again with the dialog response in result[0], and it picks up at the saved state.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 4;
// When the device is offline, only a message is shown and the sub ends; no list or dialog is
// built.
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
// Covers indexes 0 to _max_preset - 1. With _max_preset 0, the list stays empty.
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
// -1 is the Android colour int for opaque white.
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
// Every label starts with a unique "Pnn:" prefix, so IndexOf finds the right row even when two
// presets share a name. The index equals the k used when the list was built, so it is the
// zero-based preset number.
_np = _l._options.IndexOf(_l._selecteditem);
// The preset number is stored as a byte.
parent._mda._preset_sys[parent._idpages].ActualPreset = (byte)(_np);
parent._mpage._sendcmdrecall(parent._idpages,_np);
if (true) break;

case 12:
this.state = 15;
// Connection is checked again after the recall command. Reading back, refreshing and the success
// message only happen while it is still connected.
if (parent._mda._devlist[parent._idpages].Connected) {
this.state = 14;
}
if (true) break;

case 14:
this.state = 15;
// The preset memory is read back before the page is refreshed.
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

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The sender's tag picks the field. A tag other than 0, 1 or 2 matches no branch, so the dialog
// opens with empty text and the gate is still printed, sent and linked.
_lbl = (noisegate)(Common.Sender(ba));
_ix = (int)(BA.ObjectToNumber(_lbl._tag));
_ime = new IME();
_ime.Initialize("IME");
_etext = new EditTextWrapper();
// Wraps the template's own text field, so the IME filter below applies to the field the dialog
// shows.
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
// Bit 0 of AmpGain adds 5 dB to the shown threshold. For example, a table value of -60 with the
// bit set shows -55.
_bit0 = (int)(BA.ObjectToNumber((parent._mda._readbit(ba,parent._mda._preset_t[parent._idpages].AmpGain,(int)(0)) ? (1) : (0))));
// Input type 2 is Android's number class. The threshold accepts a minus sign; the time fields
// accept a plus instead.
_ime.SetCustomFilter(_etext.getObject(),2,"0123456789.-");
parent._inputtemplate._lbltitle.setText(BA.ObjectToCharSequence("GATE - Threshold [dB]"));
_val = BA.NumberToString(parent._mda._tabthrng[parent._mda._preset_t[parent._idpages].InpNoiseGateThr[parent._dlfchnselect]]+_bit0*5);
if (true) break;

case 5:
this.state = 8;
_ime.SetCustomFilter(_etext.getObject(),2,"0123456789.+");
parent._inputtemplate._lbltitle.setText(BA.ObjectToCharSequence("GATE - Release-Time [ms]"));
// Release uses only the low 7 bits as the table index. Attack reads the whole byte.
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
// For example, -30 becomes -45 and -100 becomes -85. The clamped text is parsed again below.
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
// Release is looked up in the same table as attack, matching how it is displayed.
_value = parent._searchgateatk((double)(Double.parseDouble(_strvalue)));
_fval = (int)(0);
// keep the top bit of the stored byte
_fval = parent._mda._readbit7(ba,parent._mda._preset_t[parent._idpages].InpNoiseGateRel[parent._dlfchnselect]);
// For example, index 20 with the top bit set stores 148, which becomes -108 as a signed byte.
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
// Runs after any of the three fields is stored, so display, device and linked channels all get the
// new values.
parent._printfedergate(parent._idpages,parent._dlfchnselect,_ix);
parent._mpage._sendgate(parent._idpages,parent._dlfchnselect);
parent._linkgate(parent._idpages,parent._dlfchnselect);
if (true) break;

case 60:
this.state = 61;
// Non-numeric input ends the sub without touching the preset or sending anything. Cancel does the
// same.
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
// No minus sign can be typed, but the lower clamp to 0 still applies.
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
// The low-frequency boost keeps a flag in its top bit, so only 7 bits are read. The high-frequency
// boost is read whole.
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
// For example, value 30 with the top bit set stores 158, which becomes -98 as a signed byte.
parent._mda._preset_t[parent._idpages].InpLoudnessLowFreqBoost[parent._dlfchnselect] = (byte)(_value+_fval*128);
if (true) break;

case 29:
this.state = 30;
parent._mda._preset_t[parent._idpages].InpLoudnessHighFreqBoost[parent._dlfchnselect] = (byte)(_value);
if (true) break;

case 30:
this.state = 33;
// Print, send and link run in the same order as for the gate.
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
}
