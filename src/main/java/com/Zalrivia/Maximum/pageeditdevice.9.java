package com.Zalrivia.Maximum;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.streams.File;

// Device edit page: EQ cursor placement, the gain, Q and frequency edits,
// and the loading of snapshot and PEQ files for a device page.
public class pageeditdevice extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public int _idpages=0;
    public b4xmainpage _mpage=null;

    public String[] _strinpch =null;
    public float[] _strqbell =null;
    public int _eqchnselect=0;
    public int _eqfilterselect=0;

    public clsplot _clsplot1 =null;
    public int _topplot=0;
    public int _leftplot=0;

    public B4XViewWrapper _imagecursor=null;

    public int _minycursor=0;
    public int _maxycursor=0;
    public boolean _fmovegain=false;
    public int _snapchnselected=0;
    public int _maxch=0;

    public String _setcursorposition(int _idlocal,int _idchn,int _idfilter) throws Exception{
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
            // switchObjectToInt returns the position in its argument list, not the byte itself, so
            // this case is filter type 13, and cases 8 to 16 below are types 7 to 12 and 14 to 16.
            // A type not listed gives -1 and no case runs, so the cursor limits and _fmovegain
            // keep their previous values and the gain stays 0.
            case 7: {
                // Screen y grows downwards, so the +15 dB limit is the smaller y. Half the image
                // height is subtracted so the image centre sits on the gain line.
                _minycursor = (int) (_topplot+_clsplot1._convertdbtoy(15.00)-_imagecursor.getHeight()*0.50);
                _maxycursor = (int) (_topplot+_clsplot1._convertdbtoy(-15.00)-_imagecursor.getHeight()*0.50);
                // The 7-bit raw gain counts half-dB steps from -15 dB: raw 0 is -15 dB, 30 is 0
                // dB, 60 is +15 dB.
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
                // Min and max are the same 0 dB row, which locks the cursor vertically.
                _minycursor = (int) (_topplot+_clsplot1._convertdbtoy(0.00)-_imagecursor.getHeight()*0.50);
                _maxycursor = (int) (_topplot+_clsplot1._convertdbtoy(0.00)-_imagecursor.getHeight()*0.50);
                _fmovegain = false;
                break; }
        }
;
        // Example: FreqH 3 and FreqL 232 give 3*256+232 = 1000 Hz.
        _pfrequency = (float) (mda._ubyte(ba,mda._preset_t[_idlocal].InpPeqFilterFreqH[_idchn][_idfilter])*256+mda._ubyte(ba,mda._preset_t[_idlocal].InpPeqFilterFreqL[_idchn][_idfilter]));
        _imagecursor.setTop((int) (_topplot+_clsplot1._convertdbtoy(_pgain)-_imagecursor.getHeight()*0.50));
        _imagecursor.setLeft((int) (_leftplot+_clsplot1._converthztox(_pfrequency)-_imagecursor.getWidth()*0.50));
        return "";
    }
    public String  _setgain(int _idlocal,int _idchn,int _idfilter) throws Exception{
        // The gain is saved before it is sent, then the change is applied to the linked channels.
        _savepargain(_idlocal,_idchn,_idfilter);
        _mpage._sendgains(_idlocal,_idchn);
        _linkgain(_idlocal,_idchn);
        return "";
    }
    public String  _setpeqfilter(int _idlocal,int _idchn,int _idfilter) throws Exception{
        // The values are printed and sent first, then the linked filters are updated, and the
        // curve is recalculated before it is plotted.
        _printpeqfilter(_idlocal,_idchn,_idfilter);
        _mpage._sendpeqfilter(_idlocal,_idchn,_idfilter);
        _linkpeqfilter(_idlocal,_idchn,_idfilter);
        _calcolapeqfdt(_idlocal,_idchn,_idfilter);
        _plotpeq(_idlocal,_idchn);
        return "";
    }
    public String  _snapbtnch_click() throws Exception{
        seedlabel _sl = null;
        int _idchn=0;
        _sl = (seedlabel)(Common.Sender(ba));
        _idchn = (int) (BA.ObjectToNumber(_sl._tag));
        // The channel index comes from the tag of the label that was tapped; the selection is
        // repainted only when it changes.
        if (_snapchnselected!=_idchn) {
            _snapchnselected = _idchn;
            _printsnapbtnchselected();
        };
        return "";
    }
    public String  _stringq(int _idlocal,int _idchn,int _idfilter) throws Exception{
        int _pindexq=0;
        String _pstring="";
        _pindexq = mda._ubyte(ba,mda._preset_t[_idlocal].InpPeqFilterQ[_idchn][_idfilter]);
        // The meaning of the stored Q index depends on the filter type.
        switch (BA.switchObjectToInt(mda._preset_t[_idlocal].InpPeqFilterType[_idchn][_idfilter],(byte) 0,(byte) 13,(byte) 14,(byte) 15,(byte) 16)) {
            // Case numbers are positions in the argument list: case 0 is type 0, cases 1 and 2 are
            // types 13 and 14, cases 3 and 4 are types 15 and 16, and every other type falls to
            // default.
            case 0: {
                // Type 0 reads the table 5 entries further in, so _strqbell must hold at least
                // _pindexq+6 values; the Q handler allows indexes up to 100.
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
                // Example: index 18 gives 0.1+18*0.05 = 1.0.
                _pstring = BA.NumberToString(0.100+_pindexq*0.050);
                break; }
        }
;
        // The Q text is parsed back and rounded to one decimal for display.
        _pstring = BA.NumberToString(Common.Round2((double)(Double.parseDouble(_pstring)),1));
        return _pstring;
    }
    public String  _uclabelff_changed(int _value) throws Exception{
        int _pfrequency=0;
        // _value is a step added to the current frequency. A result outside 20..20000 Hz is
        // dropped, not clamped, so the filter keeps its old value.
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

    public String  _uclabelfg_changed(int _value) throws Exception{
        int _pgain=0;
        _pgain = (int) (_readgainfilter(_idpages,_eqchnselect,_eqfilterselect)+_value);
        // 0..60 is the raw half-dB range, -15 to +15 dB.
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

    public String  _uclabelfq_changed(int _value) throws Exception{
        int _pq=0;
        _pq = (int)(mda._ubyte(ba,mda._preset_t[_idpages].InpPeqFilterQ[_eqchnselect][_eqfilterselect])+_value);
        if (_pq>=0 && _pq<=100) {
            // The Q index is written straight to the byte; only the range 0..100 is enforced.
            mda._preset_t[_idpages].InpPeqFilterQ[_eqchnselect][_eqfilterselect] = (byte)(_pq);
            _setpeqfilter(_idpages,_eqchnselect,_eqfilterselect);
        };
        return "";
    }
    public void  _uclabelfq_clicked() throws Exception{
ResumableSub_ucLabelFQ_Clicked rsub = new ResumableSub_ucLabelFQ_Clicked(this);
rsub.resume(ba, null);
    }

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
_idfromdevice = mda._ubyte(ba,_bsequestbuff[(int) (2)]);
{
final int step = 1;
final int limit = (int) (mda._dim_preset_t-1);
_j = (int) (0) ;
for (;_j <= limit ;_j = _j + step ) {
mda._appbuff[_j] = _bsequestbuff[(int) (_j+3)];
 }
};
_nullpreset_t.Initialize();
_buffpreset_t = mda._setbufftopreset_t(ba,_idlocal);
// The source channel comes from the file, so it is checked against the preset arrays before it is
// used as an index.
if ((_idfromdevice>=_buffpreset_t.InpGainH.length || _idfromdevice>=_buffpreset_t.InpPeqFilterType.length)) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Wrong file format"),BA.ObjectToCharSequence("LOAD CHANNEL SANPSHOTS"),ba);
if (true) return "";
 };
// Only the single mute and bypass bits of the source channel are moved to the target channel; the
// other channels' bits stay as they are.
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
// Filters 0 to 11: each channel holds 12 PEQ filters.
for (;_i <= limit ;_i = _i + step ) {
mda._preset_t[_idlocal].InpPeqFilterType[_idinpch][_i] = _buffpreset_t.InpPeqFilterType[_idfromdevice][_i];
mda._preset_t[_idlocal].InpPeqFilterFreqH[_idinpch][_i] = _buffpreset_t.InpPeqFilterFreqH[_idfromdevice][_i];
mda._preset_t[_idlocal].InpPeqFilterFreqL[_idinpch][_i] = _buffpreset_t.InpPeqFilterFreqL[_idfromdevice][_i];
mda._preset_t[_idlocal].InpPeqFilterQ[_idinpch][_i] = _buffpreset_t.InpPeqFilterQ[_idfromdevice][_i];
mda._preset_t[_idlocal].InpPeqFilterGain[_idinpch][_i] = _buffpreset_t.InpPeqFilterGain[_idfromdevice][_i];
 }
};
// The edited preset is written back into _appbuff, and that whole buffer is then written to the
// device.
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
// Channels 0 to _maxch-1 are copied, so _maxch must not exceed the length of the per-channel
// arrays.
for (;_i <= limit ;_i = _i + step ) {
mda._preset_t[_idlocal].InpRouting[_i] = _buffpreset_t.InpRouting[_i];
 }
};
mda._preset_t[_idlocal].Source = _buffpreset_t.Source;
// Mute and PEQ bypass are copied as whole fields, covering every channel at once.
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
// Each channel holds two routing entries.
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
// Each filter is sent on its own as soon as its five bytes are stored.
_mpage._sendpeqfilter(_idlocal,_idinpch,_i);
_calcolapeqfdt(_idlocal,_idinpch,_i);
 }
};
// Bypass is set only when byte 62 is exactly 1; any other value clears it.
mda._preset_t[_idlocal].InpPeqBypass = mda._writebit(ba,mda._preset_t[_idlocal].InpPeqBypass,_idinpch,BA.ObjectToBoolean(((_bsequestbuff[(int) (62)]==1)?Boolean.valueOf(true):Boolean.valueOf(false))));
_mpage._sendpeqbypass(_idlocal,_idinpch);
_printeqbypass(_idlocal,_idinpch);
// Only the selected filter is reprinted, but the whole channel is replotted.
_printpeqfilter(_idlocal,_idinpch,_eqfilterselect);
_plotpeq(_idlocal,_idinpch);
 };
 }else {
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Wrong file format"),BA.ObjectToCharSequence("LOAD PEQ"),ba);
 };
return "";
}
public String  _writebypfilter(int _idlocal,int _idchn,int _idfilter,int _value) throws Exception{
        int _pgain=0;
// The bypass flag is stored above the 7-bit gain.
_pgain = (int) (_readgainfilter(_idlocal,_idchn,_idfilter));
// Example: gain 30 with bypass 1 gives 158, which is stored as the signed byte -98. _value is
// expected to be 0 or 1.
mda._preset_t[_idlocal].InpPeqFilterGain[_idchn][_idfilter] = (byte) (_pgain+(_value)*128);
return "";
}
public String  _writefreqfilter(int _idlocal,int _idchn,int _idfilter,int _value) throws Exception{
        byte[] _bfrequency = null;
_bfrequency = mda._calcolabytes(ba,_value);
// Entries 2 and 3 of the array are kept as the high and low bytes, which the cursor reads back as
// FreqH*256+FreqL.
mda._preset_t[_idlocal].InpPeqFilterFreqH[_idchn][_idfilter] = _bfrequency[(int) (2)];
mda._preset_t[_idlocal].InpPeqFilterFreqL[_idchn][_idfilter] = _bfrequency[(int) (3)];
return "";
}
public String  _writegainfilter(int _idlocal,int _idchn,int _idfilter,int _value) throws Exception{
        int _pbypass=0;
_pbypass = (int) (_readbypfilter(_idlocal,_idchn,_idfilter));
// _value must stay within 0..127 or it spills into the bypass bit; the gain handler keeps it
// within 0..60.
mda._preset_t[_idlocal].InpPeqFilterGain[_idchn][_idfilter] = (byte) (_value+(_pbypass)*128);
return "";
}
@Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
    BA.senderHolder.set(sender);
        // Only B4XPAGE_CREATED is dispatched by name; any other sub returns SubNotFound.
        if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
    return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
        }
    return BA.SubDelegator.SubNotFound;
}
public void  _complete(int _result) throws Exception{
 }
public void  _msgbox_result(int _result) throws Exception{
 }
}
