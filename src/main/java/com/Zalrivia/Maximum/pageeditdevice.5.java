package com.Zalrivia.Maximum;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

public class pageeditdevice extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    public int _idpages;
    //Sub Class Globals
    public b4xmainpage _mpage;
    public int _scaleinput;
    public int _scaleoutput;
    public String[] _strinprout;
    public String[] _strinpch;
    public String[] _strpeqmenuiten;
    public B4XViewWrapper _panelpage1;
    public B4XViewWrapper _panelpage2;
    public B4XViewWrapper _panelpage3;
    public B4XViewWrapper _panelpage4;
    public B4XViewWrapper _panelpage5;
    public B4XViewWrapper _panelpage6;

    public com.Zalrivia.Maximum.vumeter _vumeter1;
    public com.Zalrivia.Maximum.vumeter _vumeter2;
    public com.Zalrivia.Maximum.vumeter _vumeter3;
    public com.Zalrivia.Maximum.vumeter _vumeter4;
    public com.Zalrivia.Maximum.vumeter _vumeter5;
    public com.Zalrivia.Maximum.vumeter _vumeter6;
    public com.Zalrivia.Maximum.vumeter _vumeter7;
    public com.Zalrivia.Maximum.vumeter _vumeter8;
    public _inprouttype _inprout;
    public _outrouttype _outrout;
    public seedbutton _btnngenable;
    public _gatetype _fadergate;
    public _dlftype _faderdynl;

    public int _dlfchnselect;
    public seedbutton _btndlfenable;
    public seedbutton _btnrel0;
    public seedbutton _btnrel1;
    public seedbutton _btnrel2;
    public _chndlftype _btnchndynl;
    public int _eqchnselect;
    public int _eqfilterselect;
    public fadernew _peqfader1;
    public seedbutton _labelbypasseq;
    public _chneqtype _btnchneq;
    public _filtereqtype _btnpeq;
    public seedlabel _labelfiltertitle;
    public seedbutton _labelfilterbyp;
    public seedbutton _labelfiltertype;
    public seedincrdecr _uclabelfg;
    public seedincrdecr _uclabelff;
    public seedincrdecr _uclabelfq;
    public B4XViewWrapper _panelstandby;
    public seedbutton _labelcurrentprogram;
    public _labelampgain _btnamp;
    public String[] _strampgain;
    public _labelautosleep _btnautosleepmode;
    public _labelautostandby _btnautostandbymode;
    public seedbutton _btnpanellock;
    public _labelesetgroup _btnresetgroup;
    public B4XViewWrapper _imagestandby;
    public seedbutton _buttonngenen;
    public seedbutton _buttonngentype1;
    public seedbutton _buttonngentype2;
    public seedlabel _labelngenlevel;
    public b4xseekbar _b4xseekbar2;
    public LabelWrapper[] _mbtn;
    public seedlabel _labelstandbyfix;
    public B4XViewWrapper _labelimagestandby;

    public String _printampgain() throws Exception {
        int _scaleipn = 0;
        // Bit 0 of AmpGain picks the input scale (set gives 1, clear gives 0); bits 1 and 2 pick
        // the gain button states below.
        _scaleipn = (int) (BA.ObjectToNumber((mda._readbit(ba, mda._preset_t[_idpages].AmpGain, (int)(0)) ) ? (1) : (0)));
        boolean _gainbit1 = mda._readbit(ba, mda._preset_t[_idpages].AmpGain, (int)(1));
        boolean _gainbit2 = mda._readbit(ba, mda._preset_t[_idpages].AmpGain, (int)(2));
        // Only the input scale is refreshed from the preset; _scaleoutput keeps whatever value it
        // already had.
        _scaleinput = _scaleipn;
        // third argument: 0 = input meter, 1 = output meter
        _vumeter1._printscalemeter(_idpages, (int)(0), (int)(0), _scaleinput);
        _vumeter2._printscalemeter(_idpages, (int)(1), (int)(0), _scaleinput);
        _vumeter3._printscalemeter(_idpages, (int)(2), (int)(0), _scaleinput);
        _vumeter4._printscalemeter(_idpages, (int)(3), (int)(0), _scaleinput);
        // Meters 5 to 8 show channels 4 to 7 and use the output scale, so they do not follow the
        // AmpGain bits read above.
        _vumeter5._printscalemeter(_idpages, (int)(4), (int)(1), _scaleoutput);
        _vumeter6._printscalemeter(_idpages, (int)(5), (int)(1), _scaleoutput);
        _vumeter7._printscalemeter(_idpages, (int)(6), (int)(1), _scaleoutput);
        _vumeter8._printscalemeter(_idpages, (int)(7), (int)(1), _scaleoutput);

        // Buttons 0 and 1 are mutually exclusive: exactly one is selected, chosen by bit 0.
        _btnamp.lbl[(int)(0)]._configbutton(_strampgain[(int)(0)],(int) (BA.ObjectToNumber((_scaleipn == 0) ? (1) : (0))), -7303024, -16777216, -16777216, -29696, -16777216, -16777216);
        _btnamp.lbl[(int)(1)]._configbutton(_strampgain[(int)(1)],(int) (BA.ObjectToNumber((_scaleipn == 1) ? (1) : (0))), -7303024, -16777216, -16777216, -29696, -16777216, -16777216);
        
        // With bit 0 clear, button 4 is hidden and bit 1 alone picks between buttons 2 and 3.
        if (_scaleipn == 0 ) {
            _btnamp.lbl[(int)(2)]._configbutton(_strampgain[(int)(2)],(int) (BA.ObjectToNumber((_gainbit1 == false) ? (1) : (0))), -7303024, -16777216, -16777216, -29696, -16777216, -16777216);
            _btnamp.lbl[(int)(3)]._configbutton(_strampgain[(int)(3)],(int) (BA.ObjectToNumber((_gainbit1) ? (1) : (0))), -7303024, -16777216, -16777216, -29696, -16777216, -16777216);
            _btnamp.lbl[(int)(4)]._mbase.setVisible(_scaleipn == 1);
         } else {
            _btnamp.lbl[(int)(4)]._mbase.setVisible(_scaleipn == 1);
            _btnamp.lbl[(int)(4)]._configbutton(_strampgain[(int)(4)],(int) (BA.ObjectToNumber((_gainbit2) ? (1) : (0))), -7303024, -16777216, -16777216, -29696, -16777216, -16777216);
            
            // With bit 2 set, neither button 2 nor button 3 is shown as selected, whatever bit 1
            // holds.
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

    public String _printautosleepmode() throws Exception {
        int _mode = mda._preset_sys[_idpages].AutoSleepTime;
        // Time codes 0, 1 and 2 select the 3, 5 and 10 minute buttons; any other code leaves all
        // three unselected.
        _btnautosleepmode.lbl[(int)(0)]._configbutton("3 Min.",(int) (BA.ObjectToNumber((_mode == 0) ? (1) : (0))), -7303024, -16777216, -16777216, -29696, -16777216, -16777216);
        _btnautosleepmode.lbl[(int)(1)]._configbutton("5 Min.",(int) (BA.ObjectToNumber((_mode ==1) ? (1) : (0))), -7303024, -16777216, -16777216, -29696, -16777216, -16777216);
        _btnautosleepmode.lbl[(int)(2)]._configbutton("10 Min.",(int) (BA.ObjectToNumber((_mode == 2) ? (1) : (0))), -7303024, -16777216, -16777216, -29696, -16777216, -16777216);
        // The stored enable value is passed straight through as the button state.
        _btnautosleepmode.lbl[(int)(3)]._configbutton("ENABLE",mda._preset_sys[_idpages].AutoSleepEnable, -7303024, -16777216, -16777216, -29696, -16777216, -16777216);
        return "";
    }

    public String _printautostandbymode() throws Exception {  
        int _mode = mda._preset_sys[_idpages].AutoStandbyTime;
        // Time codes 0, 1 and 2 select the 15, 30 and 60 minute buttons; other codes select none.
        _btnautostandbymode.lbl[(int)(0)]._configbutton("15 Min.",(int) (BA.ObjectToNumber((_mode == 0) ? (1) : (0))), -7303024, -16777216, -16777216, -29696, -16777216, -16777216);
        _btnautostandbymode.lbl[(int)(1)]._configbutton("30 Min.",(int) (BA.ObjectToNumber((_mode == 1) ? (1) : (0))), -7303024, -16777216, -16777216, -29696, -16777216, -16777216);
        _btnautostandbymode.lbl[(int)(2)]._configbutton("60 Min.",(int) (BA.ObjectToNumber((_mode == 2) ? (1) : (0))), -7303024, -16777216, -16777216, -29696, -16777216, -16777216);
        _btnautostandbymode.lbl[(int)(3)]._configbutton("ENABLE",mda._preset_sys[_idpages].AutoStandbyEnable, -7303024, -16777216, -16777216, -29696, -16777216, -16777216);
        return "";
    }

    public String _printbtnatkrel(int _presetidx, int _chnidx) throws Exception {
        int _mode = 0;
        // A value of 4 maps to SLOW, 2 to MID and any other value to FAST, so unexpected stored
        // values still light one button.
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

    public String _printbtnresetgroup(int _mode) throws Exception {
        // The mode must be a valid index into lbl; the button is always drawn unselected.
        _btnresetgroup.lbl[(int)(_mode)]._configbutton("Reset", (int) (0), -7303024, -16777216, -16777216, -29696, -16777216, -16777216);
        return "";
    }

    public String _printchneqselected() throws Exception {
        int n = 0;
        n = 3;
        // Four channel buttons, indices 0 to 3, so _strinpch needs at least four entries.
        for (int i = (int)(0) ; i<=n; i = i + 1) {
            _btnchneq.Btn[i]._configbutton(_strinpch[i], (int) (BA.ObjectToNumber((_eqchnselect == i) ? (1) : (0))), -7829368, -16777216, -16777216, -29696, -16777216, -16777216);
        }
        return "";
    }

    public String _printcurrentpreset() throws Exception {

        // The preset number is shown one-based and padded to two digits; ActualPreset 4 gives
        // "P05: name" and 11 gives "P12: name".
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

    public String _printeditpage() throws Exception {
        int n = 0;
        n = 5;
        for (int i = (int)(0) ; i<=n; i = i + 1) {
          // The button of the current page gets text colour 0xFFFF0000 and the others 0xFF000000;
          // six buttons, so _mbtn needs at least six entries.
          _mbtn[i].setTextColor((int) (BA.ObjectToNumber((mda._pageselector == i) ? (-65536) : (-16777216))));
        }
        // Standby takes over the whole view: every page panel is hidden and the standby panel is
        // raised on top.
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
            // All panels are hidden first so only the selected one ends up visible; if
            // _pageselector is outside 0 to 5, no page is shown.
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

    public String _printenabledlf(int _presetidx, int _chnidx) throws Exception {
        int _mode = 0;
        _mode = mda._readbit7(ba,mda._preset_t[_presetidx].InpLoudnessLowFreqBoost[_chnidx]);
        // The flag is inverted: 0 means the boost is ON and the button is drawn selected (state 1
        // - 0 = 1).
        _btndlfenable._configbutton(BA.ObjectToString(((_mode == 0) ? ("ON"):("OFF"))),(int) (1 - _mode), -7829368, -16777216, -16777216, -29696, -16777216, -16777216);
        return "";
    }

    public String _printenablegate(int _presetidx, int _chnidx) throws Exception {
        int _mode = 0;
        _mode = mda._readbit7(ba,mda._preset_t[_presetidx].InpNoiseGateRel[_chnidx]);
        // Same inverted flag as the loudness boost: 0 in the release byte means the gate is ON.
        _btnngenable._configbutton(BA.ObjectToString(((_mode == 0) ? ("ON"):("OFF"))),(int) (1 - _mode), -7829368, -16777216, -16777216, -29696, -16777216, -16777216);
        return "";
    }

    public String _printeqbypass(int _presetidx, int _chnidx) throws Exception {
        boolean _mode = false;
        _mode = mda._readbit(ba,mda._preset_t[_presetidx].InpPeqBypass,_chnidx);
        String _value = "Equalizer = " + BA.ObjectToString(((_mode == true) ? ("OFF"):("ON")));
        // A set bypass bit shows "OFF" and an unselected button.
        _labelbypasseq._configbutton(_value,(int) (BA.ObjectToNumber((_mode) ? (0) : (1))), -7829368, -16777216, -16777216, -29696, -16777216, -16777216);
        return "";
    }

    public String _printeqfilterselected() throws Exception {
        int n=0;
        n = 11;
        String _numberstr= "";
        for (int i = (int)(0) ; i<=n; i = i + 1) {
            _numberstr= "";
            // Filter numbers are zero-padded to two digits: index 0 shows "01", 8 shows "09", 9
            // shows "10"; twelve buttons in all.
            if (i < 9) {
                _numberstr = "0"+BA.NumberToString((i + 1));
            } else {
                _numberstr = BA.NumberToString((i + 1));
            }
            _btnpeq.Btn[i]._configbutton(_numberstr,(int) (BA.ObjectToNumber((_eqfilterselect == i) ? (1) : (0))), -7829368, -16777216,-16777216, -29696, -16777216, -16777216);
            // The title follows the selected filter; if the selection is outside 0 to 11 the title
            // keeps its old text.
            if (_eqfilterselect == i) {
            _labelfiltertitle._settext("PEQ "+ _numberstr);
            }
        }

        return "";
    }

    public String _printfederdlf(int _presetidx, int _chnidx, int _mode) throws Exception {
        int _pmode;
        if (_mode == 0) {
            // The low boost shares its byte with the enable flag read by _printenabledlf, so only
            // the _read7bit part is the level; the high boost byte is used whole.
            _pmode = mda._read7bit(ba,mda._preset_t[_presetidx].InpLoudnessLowFreqBoost[_chnidx]);
        } else {
            _pmode = (int)(mda._preset_t[_presetidx].InpLoudnessHighFreqBoost[_chnidx]);
        }
        _faderdynl.G[_mode]._upload(_pmode);
        _faderdynl.G[_mode]._uploadchntitle( BA.ObjectToString(((_mode == 0) ? ("LOW"):("HIGH"))),"Max Boost");
        return "";
    }

    public String _printfedergate(int _presetidx, int _chnidx, int _mode) throws Exception {
        int _pagemode = 0;
        // The gate faders get the same AmpGain bit 0 scale as the input meters, passed as the page
        // mode.
        _pagemode = (int) (BA.ObjectToNumber((mda._readbit(ba, mda._preset_t[_presetidx].AmpGain , (int)(0)) ) ? (1) : (0)));
        switch (BA.switchObjectToInt(_mode,0,1,2)) {
            case 0 : 
                // Threshold and attack are Java bytes, so stored values above 127 reach the fader
                // as negative ints.
                byte g = mda._preset_t[_presetidx].InpNoiseGateThr[_chnidx];
                _fadergate.G[_mode]._upload((int)(g),_mode,_pagemode);
                _fadergate.G[_mode]._uploadchntitle("[dBu]","Theshold");
                break;
            case 1 : 
                // Release shares its byte with the gate enable flag, so only the _read7bit part is
                // passed on.
                int r = mda._read7bit(ba,mda._preset_t[_presetidx].InpNoiseGateRel[_chnidx]);
                _fadergate.G[_mode]._upload((int)(r),_mode,_pagemode);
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

    public String _printinprout(int _presetidx) throws Exception {
        int n = 0;
        n=3;
        for (int i = (int)(0) ; i<=n; i = i + 1) {
            // Each stored routing value is an index into _strinprout; captions take colour
            // 0xFF444444 instead of 0xFF000000 while the noise generator is enabled.
            _inprout.R[i]._setcaption(_strinprout[mda._preset_t[_presetidx].InpRouting[i]], (int) (BA.ObjectToNumber((mda._preset_sys[_presetidx].GenEnable == 1) ? (-12303292) : (-16777216))));
        }
        _drawinprouting();
        return "";
    }
    public String _printnoisegenerator(int _presetidx) throws Exception {
        // The seek bar is only written when its value differs from the stored level.
        if (_b4xseekbar2._getvalue() != mda._preset_sys[_idpages].GenLevel) {
            _b4xseekbar2._setvalue(mda._preset_sys[_idpages].GenLevel);
        }
        _buttonngentype1._configbutton("White",(int) (BA.ObjectToNumber((mda._preset_sys[_presetidx].GenType == 0) ? (1) : (0))), -7829368, -16777216, -16777216, -29696, -16777216, -16777216);
        _buttonngentype2._configbutton("Pink",(int) (BA.ObjectToNumber((mda._preset_sys[_presetidx].GenType == 1) ? (1) : (0))), -7829368, -16777216, -16777216, -29696, -16777216, -16777216);
        // The displayed level is the stored level minus 40; GenLevel 30 shows "-10 dBu".
        String _numberstr = BA.NumberToString(mda._preset_sys[_idpages].GenLevel - 40);
        _labelngenlevel._settext(_numberstr + " " + "dBu");
        String _value = BA.ObjectToString(((mda._preset_sys[_presetidx].GenEnable == 1) ? ("ON"):("OFF")));
        _buttonngenen._configbutton(_value,mda._preset_sys[_presetidx].GenEnable, -7829368, -16777216,-16777216, -29696, -16777216, -16777216);
        // The generator enable also changes the input routing caption colour, so sources and
        // routing are redrawn after it.
        _printsource((int)(0));
        _printsource((int)(1));
        _printinprout(_presetidx);
        return "";
    }

    public String _printoutrout(int _presetidx, int _chnidx, int _row_out) throws Exception {
        boolean _mute = false; 
        // Bit 7 of each routing byte is the mute flag and the _read7bit part is the level.
        _mute = mda._readbit(ba,mda._preset_t[_presetidx].Routing[_row_out][_chnidx],(int)(7)); 
        int r = mda._read7bit(ba,mda._preset_t[_presetidx].Routing[_row_out][_chnidx]); 
        // Two channels per output row; row 1, channel 0 maps to fader index 2.
        int _routingidx = (int)(_row_out*(2) + _chnidx);
        _outrout.r[_routingidx]._upload(r,_mute);
        return "";
    }

    public String _printpanellock() throws Exception {
        String _value = BA.ObjectToString(((mda._preset_sys[_idpages].PanelLock  == 1) ? ("Locked"):("Lock")));
        _btnpanellock._configbutton(_value,mda._preset_sys[_idpages].PanelLock , -7303024, -16777216,-16777216, -29696, -16777216, -16777216);
        return "";
    }

    /**
     * _readbypfilter returns 0 for an enabled filter, which shows "ON" and a selected button.
     */
    public String _printpeqbyp(int _presetidx, int _chn, int _eqnum) throws Exception {
       int _mode = 0;
       _mode = _readbypfilter(_presetidx,_chn,_eqnum);
       String _value = "Enable: " + BA.ObjectToString(((_mode == 0) ? ("ON"):("OFF")));
       _labelfilterbyp._configbutton(_value,(int) (1 - _mode), -7829368, -16777216, -16777216, -29696, -16777216, -16777216);
       return "";
    }

    /**
     * Every field of one filter is redrawn, then the filter setup and cursor are applied last.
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

    public String _printpeqfreq(int _presetidx, int _chn, int _eqnum) throws Exception {
        int _mode = _readfreqfilter(_presetidx,_chn,_eqnum);
        String _value = BA.NumberToString(_mode) + " Hz";
        _uclabelff._setvalue(_value);
        return "";
    }

    public String _printpeqgain(int _presetidx, int _chn, int _eqnum) throws Exception {
        int _mode = 0;
        _mode = _readgainfilter(_presetidx,_chn,_eqnum);
        // The gain is stored in 0.5 dB steps offset by -15 dB: 0 gives -15 dB, 30 gives 0 dB, 60
        // gives +15 dB.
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

    public String _printpeqtype(int _presetidx, int _chn, int _eqnum) throws Exception {
        // The stored filter type is used directly as an index into _strpeqmenuiten.
        String _value = _strpeqmenuiten[mda._preset_t[_presetidx].InpPeqFilterType[_chn][_eqnum]];
        _labelfiltertype._configbutton(_value,(int) (0), -7829368, -16777216, -16777216, -29696, -16777216, -16777216);
        return "";
    }
}
