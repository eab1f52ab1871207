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

// Device edit page: input routing, flat EQ, filter type and preset name dialogs.
public class pageeditdevice extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public B4XViewWrapper.XUI _xui = null;
    public b4xdialog _dialog = null;
    /**
     * Index into mda._preset, mda._preset_t and mda._preset_sys for every read and write made by
     * this page.
     */
    public int _idpages = 0;
    public b4xmainpage _mpage = null;
    public String[] _strinprout = null;
    public String[] _strinpch = null;
    public String[] _strpeqmenuiten = null;
    /**
     * First index of InpPeqFilterType; _eqfilterselect is the second index, the filter within that
     * channel, and the flat EQ loop covers filters 0-11.
     */
    public int _eqchnselect = 0;
    public int _eqfilterselect = 0;
    public seedbutton _labelflateq = null;
    public mda _mda = null;

    /**
     * Click handler for the input routing labels, run as a resumable state machine. Each case sets
     * the next state. A return right after WaitFor suspends until the dialog result resumes it at
     * the stored state. A return without WaitFor ends the handler.
     */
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
                        // No WaitFor is pending, so this return ends the handler: no dialog is
                        // shown and nothing is sent.
                        return;
                    case 6:
                        state = 7;
                        // The sender must be a seedlabeldouble whose tag holds the numeric input
                        // index, which indexes both strinpch and InpRouting.
                        _ix = (int) BA.ObjectToNumber((_lbl = (seedlabeldouble) Common.Sender(ba))._tag);
                        _l = new b4xlisttemplate();
                        _l._initialize(ba);
                        _mylist = new List();
                        _mylist.Initialize();
                        _maxlist = 8;
                        break;
                    case 7:
                        state = 12;
                        // Inputs 0 and 1 are offered only the first four routings, and higher
                        // inputs get all eight.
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
                        // States 45, 15 and 46 form a loop with k from 0 to maxlist-1. For
                        // example, maxlist 4 adds strinprout[0] to strinprout[3].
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
                        // The result arrives in state 47 as an Integer. Any value other than
                        // DialogResponse_Positive skips to the end with nothing stored or sent.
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
                        // The list position is stored as the routing value, so the order of
                        // strinprout defines the routing codes. IndexOf gives -1 when the selected
                        // item is not in the list, and the byte -1 then matches no case in the
                        // pairing switch below.
                        _np = _l._options.IndexOf(_l._selecteditem);
                        mda._preset_t[this.parent._idpages].InpRouting[_ix] = (byte) (_np);
                        break;
                    case 20:
                        state = 43;
                        // Only inputs 2 and up adjust a paired channel. Inputs 0 and 1 go straight
                        // to print and send.
                        if (_ix > 1) {
                            state = 22;
                        }
                        break;
                    case 22:
                        state = 23;
                        _ncheck = 2;
                        break;
                    case 23:
                        state = 28;
                        // Even inputs check channel 3 and odd inputs check channel 2. Input 2
                        // pairs with 3 and input 3 with 2, and inputs 4-7 also pair with 2 or 3 by
                        // parity.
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
                        if (mda._preset_t[this.parent._idpages].InpRouting[_ncheck] > 3) {
                            state = 34;
                        }
                        break;
                    case 34:
                        state = 35;
                        // Subtracting 4 keeps the position within its side. For example, selecting
                        // 1 for input 2 while input 3 holds 6 sets input 3 to 2.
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
                        if (mda._preset_t[this.parent._idpages].InpRouting[_ncheck] < 4) {
                            state = 40;
                        }
                        break;
                    case 40:
                        state = 41;
                        // For example, selecting 5 for input 3 while input 2 holds 1 sets input 2
                        // to 5.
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
                        // The display is refreshed before the routing of page _idpages is sent.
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

    /**
     * Resets all twelve filters of channel _eqchnselect after a Yes/Cancel confirmation.
     */
    public static class ResumableSub_LabelFlatEq_Click extends BA.ResumableSub {
        int limit7;
        int step7;
        int _result = 0;
        int _k = 0;
        pageeditdevice parent;

        public ResumableSub_LabelFlatEq_Click(pageeditdevice parent) {
            this.parent = parent;
        }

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
                        // The answer arrives with the msgbox_result event and resumes at state 14.
                        Common.WaitFor("msgbox_result", ba, this, null);
                        this.state = 14;
                        return;
                    case 1:
                        state = 4;
                        // Any answer other than Yes, including Cancel or dismissing the box, only
                        // restores the button look and ends, changing no filter.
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
                        // k runs from 0 to 11, one pass per filter of the selected channel.
                        limit7 = 11;
                        _k = 0;
                        state = 15;
                        break;
                    case 6:
                        state = 7;
                        break;
                    case 7:
                        state = 12;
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
                        // Every filter gets gain 30, and only types outside 0-6 and 13 are also
                        // given bypass value 1.
                        parent._writegainfilter(parent._idpages, this.parent._eqchnselect, _k, 30);
                        parent._writebypfilter(parent._idpages, this.parent._eqchnselect, _k, 1);
                        break;
                    case 12:
                        state = 16;
                        // Each filter is applied as soon as it is reset, so there are twelve set
                        // calls, one per filter.
                        parent._setpeqfilter(parent._idpages, this.parent._eqchnselect, _k);
                        break;
                    case 13:
                        state = -1;
                        // The selected filter is applied once more after the loop, so it is the
                        // last one set.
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

    /**
     * Picks the filter type for filter _eqfilterselect of channel _eqchnselect.
     */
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
                        // The list takes items 0-12 here and items 14-16 below, sixteen entries in
                        // all, so strpeqmenuiten needs at least 17 elements.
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
                        // For example, list position 13 becomes type 14 and position 15 becomes
                        // type 16. Positions 0-12 are stored unchanged.
                        _np = _np + 1;
                        break;
                    case 16:
                        state = 19;
                        mda._preset_t[this.parent._idpages].InpPeqFilterType[this.parent._eqchnselect][this.parent._eqfilterselect] = (byte) (_np);
                        // The new type is stored and its gain written before setpeqfilter is
                        // called.
                        parent._writegainfilter(parent._idpages, this.parent._eqchnselect, this.parent._eqfilterselect, 30);
                        parent._setpeqfilter(parent._idpages, this.parent._eqchnselect, this.parent._eqfilterselect);
                        break;
                    case 18:
                        state = 19;
                        // On Close or any other non-positive result, the stored type is unchanged
                        // and only its label is printed again.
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

    /**
     * Stores a preset name in slot np of page idx. The slot is shown 1-based in the title.
     */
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
                                // For example, np 0 is shown as "Position 1".
                                parent._dialog._title = "STORE PROGRAM - Position " + (BA.NumberToString(_np + 1));
                                parent._dialog._borderwidth = 0;
                                _ime = new IME();
                                _ime.Initialize("IME");
                                _etext = new EditTextWrapper();
                                _etext = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(),
                                        (EditText) _input._textfield1.getObject());
                                // Input is limited to 16 characters, matching the 16-byte buffer
                                // and the 16-byte write below. The custom filter allows only the
                                // listed letters, digits and punctuation.
                                _ime.SetLengthFilter(_etext.getObject(), 16);
                                _ime.SetCustomFilter(_etext.getObject(), 1, "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ.,-+_? !");
                                // The current name is prefilled, so pressing OK without editing
                                // stores it again.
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
                                // From here until state 19, any exception is sent by the outer
                                // catch to state 18. States 18 and 19 reset catchState to 0, so
                                // later exceptions propagate.
                                this.catchState = 18;
                                state = 6;
                                break;
                            case 6:
                                state = 7;
                                this.catchState = 18;
                                break;
                            case 7:
                                state = 16;
                                // Only the empty string is rejected. A name made only of spaces
                                // passes, since space is in the filter.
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
                                // NameP and ActualPreset change before the conversion and the
                                // send. If a later step throws, they stay changed while the error
                                // message is shown.
                                mda._preset_sys[_idx].ActualPreset = (byte) (_np);
                                _strbuf = new byte[16];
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
                                // The copy reads indices 0-15 of the buffer returned by
                                // _strtobyte. A shorter buffer throws, and the error is reported
                                // through state 18.
                                mda._preset_t[_idx].PresetName[_k] = (_strbuf[_k]);
                                break;
                            case 13:
                                state = 16;
                                // The 16-byte name is written at mda._start_name before the store
                                // command for slot np is sent.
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
                    // catchState 0 means no try region is active, so the exception propagates.
                    // Otherwise the handler resumes at the catch state with the exception saved
                    // for LastException.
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
}
