package com.Zalrivia.Maximum;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

// Click handlers for the PEQ frequency, gain and Q labels, and the routine that asks for a
// file name and saves the snapshots.
public class pageeditdevice extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public B4XViewWrapper.XUI _xui = null;
    public b4xdialog _dialog = null;
    public b4xinputtemplate _inputtemplate = null;
    /**
     * Index into _mda._preset_t for the preset being edited.
     */
    public int _idpages = 0;
    /**
     * First index of the per-filter arrays such as InpPeqFilterQ.
     */
    public int _eqchnselect = 0;
    /**
     * Second index of the per-filter arrays such as InpPeqFilterQ.
     */
    public int _eqfilterselect = 0;
    public boolean _fusegain = false;
    public boolean _fuseq = false;
    public mda _mda = null;
    public b4xpages _b4xpages = null;

    /**
     * Resumable sub that asks for a file name and saves the snapshots at _idx under it. Every
     * dialog wait returns here, and resume continues from the saved state.
     */
    public static class ResumableSub_SaveSnapshotsTofile extends BA.ResumableSub {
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

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            // The loop goes from state to state until a case returns: either while waiting for a
            // dialog, or at the end (-1).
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
                            // The dialog shows a fresh, empty input template, so the name never
                            // starts from an earlier entry. Resume continues in state 31 with the
                            // dialog response in result[0].
                            parent.__c.WaitFor("complete", ba, this, (Object)(parent._dialog._showtemplate(_input,"OK","","CANCEL")));
                            this.state = 31;
                            return;
                        case 31:
                            this.state = 1;
                            _result = (Integer) result[0];
                            if (true) break;

                        case 1:
                            this.state = 30;
                            // Any response other than OK goes straight to state 30 and ends
                            // without saving or showing a message.
                            if (_result==parent._xui.DialogResponse_Positive) { 
                                this.state = 3;
                            }if (true) break;

                        case 3:
                            this.state = 4;
                            if (true) break;

                        case 4:
                            // Enters the protected region: from here until state 29, any exception
                            // jumps to state 28 instead of leaving resume.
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
                            // An empty name is not saved and gets its own message in state 25.
                            // Other text is used as given, with the extension added.
                            if (!_input._text.equals("")) {
                                this.state = 9;
                            } else {
                                this.state = 25;
                            }
                            if (true) break;

                        case 9:
                            this.state = 10;
                            // For example, the input "live" becomes "live.iem".
                            _namefile = _input._text+".iem";
                            if (true) break;

                        case 10:
                            this.state = 19;
                            // Only an existing file in the main page's _mypath triggers the
                            // overwrite question. Otherwise the save runs at once in state 19.
                            if (parent.__c.File.Exists(parent._b4xpages._mainpage(ba)._mypath,_namefile)) { 
                                this.state = 12;
                            }if (true) break;

                        case 12:
                            this.state = 13;
                            // No icon is passed. The last argument makes the box non-cancelable,
                            // so it closes only through its buttons.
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
                            // Anything but "Yes" ends the sub here, and the existing file is left
                            // as it is.
                            if (_result!=parent.__c.DialogResponse.POSITIVE) { 
                                this.state = 15;
                            }if (true) break;

                        case 15:
                            this.state = 18;
                            // Returning with state 18 still set does not save. The sub is never
                            // resumed again, because no wait is pending.
                            if (true) return ;
                            if (true) break;

                        case 18:
                            this.state = 19;
                            if (true) break;

                        case 19:
                            this.state = 20;
                            // A false result is shown as a message. An exception thrown inside the
                            // call goes to state 28 instead.
                            _retb = parent._savesnapshots(_idx,_namefile);
                            if (true) break;

                        case 20:
                            this.state = 23;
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
                            // catchState is cleared before the message, so an exception in this
                            // handler is rethrown instead of looping back here.
                            this.catchState = 0;
                            // Shows the message of the exception recorded by the catch block
                            // below.
                            parent.__c.MsgboxAsync(BA.ObjectToCharSequence(parent.__c.LastException(ba).getObject()),BA.ObjectToCharSequence("SAVE SNAPSHOTS"),ba);
                            if (true) break;

                        case 29:
                            this.state = 30;
                            // Leaving the protected region: later exceptions are no longer caught.
                            this.catchState = 0;
                            if (true) break;

                        case 30:
                            this.state = -1;
                            if (true) break;
                    }
                } catch (Exception e) {
                    // With no handler active, the exception leaves resume. Otherwise it jumps to
                    // the handler state and is saved for LastException.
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
     * Resumable sub that edits the frequency of the selected PEQ filter in a dialog, limited to 20
     * to 20000 Hz.
     */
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
                        // The shared input template opens with the current stored value.
                        parent._inputtemplate._text = _val;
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
                        // IsNumber rejects an empty field, so Double.parseDouble only ever sees
                        // numeric text.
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
                        // Clamped to 20 to 20000 Hz. For example, 25000 becomes 20000 and 5
                        // becomes 20.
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
                        // _setpeqfilter takes only indexes, not the value, so the new value must
                        // be stored before it is called.
                        parent._writefreqfilter(parent._idpages,parent._eqchnselect,parent._eqfilterselect,(int)(Double.parseDouble(_strvalue)));
                        parent._setpeqfilter(parent._idpages,parent._eqchnselect,parent._eqfilterselect);
                        if (true) break;

                    case 20:
                        this.state = 21;
                        parent.__c.MsgboxAsync(BA.ObjectToCharSequence("Wrong value"),BA.ObjectToCharSequence("Frequency"),ba);
                        // Returning here ends the sub after the message. Nothing is left to run in
                        // states 21 and 22.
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
    /**
     * Resumable sub that edits the gain of the selected PEQ filter. It does nothing while
     * _fusegain is false.
     */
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
                        // With _fusegain false, the sub goes straight to state 26 and ends without
                        // opening the dialog.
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
                        // Clamped to -15 to +15 dB, the range the display formula above can
                        // produce from non-negative stored values.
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
                        // The dB value is turned back into a stored value by _searchfiltergain
                        // before it is written.
                        _val = BA.NumberToString(parent._searchfiltergain((double)(Double.parseDouble(_strvalue))));
                        // The stored value must be in place before _setpeqfilter, which takes only
                        // indexes.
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
    /**
     * Resumable sub that edits the Q of the selected PEQ filter. It does nothing while _fuseq is
     * false.
     */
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
                        // With _fuseq false, the sub goes straight to state 14 and ends without
                        // opening the dialog.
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
                        // Q is shown as text from _stringq, not from a number as with frequency
                        // and gain.
                        _val = parent._stringq(parent._idpages,parent._eqchnselect,parent._eqfilterselect);
                        parent._inputtemplate._text = _val;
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
                        // The typed Q goes through _checkqvalue, which returns the int that is
                        // stored.
                        _value = parent._checkqvalue(parent._idpages,parent._eqchnselect,parent._eqfilterselect,Double.parseDouble(_strvalue));
                        // The byte cast keeps only the low 8 bits, so only results from 0 to 255
                        // survive unchanged. The preset is written directly, before _setpeqfilter
                        // reads it by index.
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
}
