package com.Zalrivia.Maximum;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.collections.List;

/**
 * Page handlers that edit device presets and snapshot files. They share one dialog and one input
 * template, so each handler sets the title and border before it shows the dialog.
 */
public class pageeditdevice extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	public Common __c = null;
	public B4XViewWrapper.XUI _xui = null;
	public b4xdialog _dialog = null;
	public b4xinputtemplate _inputtemplate = null;
	/**
	 * Index of the preset in mda._preset_t that this page edits.
	 */
	public int _idpages = 0;
	public b4xmainpage _mpage = null;
	public String[] _strinpch = null;
	public int _snapchnselected = 0;
	public mda _mda = null;
	public b4xpages _b4xpages = null;

/**
 * Asks for a file name and saves the selected channel's snapshots to "<name>.sem", confirming
 * before an existing file is overwritten.
 */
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
// _snapchnselected must be a valid index into _strinpch.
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
// Failures from here on resume at state 28, which shows the exception text instead of ending the
// sub.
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
// An empty name skips saving and shows a message instead.
if ((_input._text).equals("") == false) { 
this.state = 9;
}else {
this.state = 25;
}if (true) break;

case 9:
this.state = 10;
// Example: the name "live" is saved as "live.sem" in the main page's path.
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
// If the user declines to overwrite, the sub ends and nothing is saved.
if (true) return ;
 if (true) break;

case 18:
this.state = 19;
 if (true) break;

case 19:
this.state = 20;
// This point is reached only when the file is absent or the overwrite was confirmed.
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
                // catchState 0 means no try block is active, so the exception propagates.
                // Otherwise the sub resumes at the catch state, and LastException returns e.
                if (this.catchState == 0) {
                    throw e;
                }
                this.state = this.catchState;
                ba.setLastException(e);
            }
        }
    }
}

/**
 * Lists the ".iem" files in the main page's path and deletes the one that is picked, after a
 * confirmation.
 */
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
// The folder is listed once, at the start, so files added while the dialog is open are not shown.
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
// Matching ignores case. The last four characters are then cut off, so "stage1.iem" is listed as
// "stage1".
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
// With no matching files, the sub ends after this message and no list is shown.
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
// Only a "Close" button is offered, so a positive result means an item was picked from the list.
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
// _options is the same list as _filelistsnapshots, so the index maps back to the picked name.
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
// The file is deleted only after a second confirmation.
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

/**
 * Lists the ".sem" files in the main page's path and deletes the one that is picked, after a
 * confirmation.
 */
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
// Matching ignores case. The last four characters are then cut off, so "stage1.sem" is listed as
// "stage1".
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
// With no matching files, the sub ends after this message and no list is shown.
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
// Only a "Close" button is offered, so a positive result means an item was picked from the list.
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
// _options is the same list as _filelistsnapshots, so the index maps back to the picked name.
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

/**
 * Edits the mix level of one input-to-output routing entry of the current preset, then redraws it
 * and sends it.
 */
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

@Override
public void resume(BA ba, Object[] result) throws Exception {

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
// The clicked routingcheckbox is the sender. Its tag selects the routing entry.
_lbl = (routingcheckbox) (anywheresoftware.b4a.keywords.Common.Sender(ba));
_ix = (int) (BA.ObjectToNumber(_lbl._tag));
_ime = new IME();
_ime.Initialize("IME");
_etext = new EditTextWrapper();
// The template's text field is wrapped so that the key filter can be applied to it.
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
// Each output has two inputs: tags 0-1 go to output 0, 2-3 to output 1, 4-5 to output 2 and 6-7 to
// output 3. A tag outside 0-7 matches no case, so input and output stay 0 and entry [0][0] is
// edited.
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
// Example: tag 7 gives input 1 of output 3.
_ninp = (int) (_ix-6);
_nout = (int) (3);
 if (true) break;

case 10:
this.state = 11;
_fmix = mda._read7bit(ba,mda._preset_t[parent._idpages].Routing[_nout][_ninp]);
// The stored level is shown as dB by subtracting 30, so a stored 24 is shown as "-6" and 0 as
// "-30".
_val = BA.NumberToString(_fmix-30);
// The input is pre-filled with the current level in dB.
parent._inputtemplate._text /*String*/  = _val;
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
// The key filter allows only digits and '-', but entries such as "-" or "1-2" still get through,
// so the text is checked as a number here.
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
// The entered dB value is clamped to the range -30..0: "5" becomes 0 and "-40" becomes -30.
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
// _searchmixlevel turns the clamped dB value into the level that is stored.
_value = parent._searchmixlevel(Double.parseDouble(_strvalue));
// Bit 7 is read before the entry is overwritten, so the new value can carry it over unchanged.
_fval = mda._readbit7(ba,mda._preset_t[parent._idpages].Routing[_nout][_ninp]);
// the low 7 bits take the new level, bit 7 keeps its previous value
mda._preset_t[parent._idpages].Routing[_nout][_ninp] = (byte) (_value+_fval*128);
// The preset is updated before it is printed, redrawn and sent, so all three use the new value.
parent._printoutrout(parent._idpages,_ninp,_nout);
parent._drawoutrouting();
parent._mpage._sendrouting /*String*/ (parent._idpages,_ninp,_nout);
 if (true) break;

case 30:
this.state = 31;
// An entry that is not a number ends the sub without changing the routing.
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
}
