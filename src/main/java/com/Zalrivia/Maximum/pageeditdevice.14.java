package com.Zalrivia.Maximum;

import android.graphics.Bitmap;
import android.widget.EditText;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

/**
 * Page backing the device editor. Input gains in _gains are stored in 0.1 dB steps and indexed by
 * input number, which matches the tag of each inpgain control.
 */
public class pageeditdevice extends B4AClass.ImplB4AClass implements BA.SubDelegator {
public Common __c = null;
public B4XViewWrapper.XUI _xui = null;
public b4xdialog _dialog = null;
public b4xinputtemplate _inputtemplate = null;
public int _idpages = 0;
public int[] _gains = null;
public int[] _gainsgrp = null;
public int _linkmode = 0;
public int[] _linkinp = null;
public _gainstype _fadergain = null;
public int _eqchnselect = 0;
public List _filelistpeq = null;
public mda _mda = null;
public b4xpages _b4xpages = null;

/**
 * Runs as a state machine. Each WaitFor stores the next state and returns, and resume re-enters
 * with the dialog response in result[0].
 */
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

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The sender must be an inpgain whose tag holds the input index. _ix then indexes _gains,
// _gainsgrp, _linkinp and the fader G array alike.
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
// A stored 180 shows as 0 dB, and 300 shows as +12 dB, the upper clamp below.
parent._inputtemplate._text = _val;
// _inputtemplate is shared, so the title and text are overwritten on every open.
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
// The value is parsed again at each clamp because _strvalue may already have been replaced by
// "12".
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
// Clamping runs first, so the lookup only ever sees values from -18 to +12.
_value = parent._searchinpgain(Double.parseDouble(_strvalue));
if (true) break;

case 19:
this.state = 24;
// A linked input in link mode 1 is handed to _calcnewgains. Only the unlinked path sets this one
// input and uploads it to its fader here.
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
parent._fadergain.G[_ix]._upload(parent._gains[_ix], parent._gainsgrp[_ix]);
if (true) break;

case 24:
this.state = 27;
if (true) break;

case 26:
this.state = 27;
Common.MsgboxAsync(BA.ObjectToCharSequence("Wrong value"), BA.ObjectToCharSequence("Gain"), ba);
// Ends the sub after the message; the later states never run for bad input.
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
// From here until state 25, any exception lands in state 24 and is shown to the user instead of
// propagating.
this.catchState = 24;
this.state = 6;
if (true) break;

case 6:
this.state = 7;
this.catchState = 24;
if (true) break;

case 7:
this.state = 22;
// An empty name is rejected. Any other text is used as-is with ".eeq" appended.
if (!_input._text.equals("")) {
this.state = 9;
}else {
this.state = 21;
}if (true) break;

case 9:
this.state = 10;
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
// Anything but Yes, including a dismissed box, leaves the existing file untouched and ends the
// sub.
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
// Shows the exception text, for example from the existence check or the save call.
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
            // catchState 0 means the failure happened outside the guarded states, so it is
            // rethrown to the caller.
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

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The list is rebuilt on every open so it reflects files added or deleted since the last open.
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
// _options is the same List object as _filelistpeq, so this index addresses the same entry in
// both.
_np = _l._options.IndexOf(_l._selecteditem);
_tnamefile = BA.ObjectToString(parent._filelistpeq.Get(_np));
// List entries carry no extension, so ".eeq" is added back before deleting.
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
// Runs only after the second Yes. Closing the list dialog or choosing Cancel deletes nothing.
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
// Same index mapping as in removal; the list holds bare names.
_namefile = BA.ObjectToString(parent._filelistpeq.Get(_np));
_namefile = _namefile + ".eeq";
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
// Checked after the lock, so a locked function reports the lock even while offline.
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
// Covers positions 0 to _max_preset - 1, one list row per preset.
limit16 = mda._max_preset - 1;
_k = 0;
this.state = 20;
if (true) break;

case 20:
this.state = 11;
// With step16 fixed at 1, only the upward branch of this test ever applies.
if ((step16 > 0 && _k <= limit16) || (step16 < 0 && _k >= limit16)) this.state = 10;
if (true) break;

case 21:
this.state = 20;
_k = _k + step16;
if (true) break;

case 10:
this.state = 21;
_lbl = BA.NumberToString(_k + 1);
// Pads to two digits: _k = 8 gives "P09", and _k = 9 gives "P10".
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
// Rows were added in position order, so the row index is the preset position.
_np = _l._options.IndexOf(_l._selecteditem);
if (true) break;

case 15:
this.state = 18;
// A preset with LockP 1 is never passed to _insertname.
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
parent._insertname(parent._idpages, _np);
if (true) break;

case 19:
this.state = -1;
if (true) break;
            }
        }
    }
}
}
