package com.Zalrivia.Maximum;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import java.util.Arrays;

/**
 * Editor page for one preset: _idpages picks the entry in mda._preset_t and mda._preset_sys that
 * every handler reads and writes, and link handling covers inputs 0 to 3.
 */
public class pageeditdevice extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public int _idpages = 0;
public b4xmainpage _mpage = null;
/**
 * One entry per input; a value of 1 means muted.
 */
public int[] _mutes = null;
public int[] _gains = null;
public int[] _gainsgrp = null;
/**
 * When 1, gain changes on linked inputs go through _calcnewgains.
 */
public int _linkmode = 0;
// Per input: 0 = not linked, 1 = linked to the group, 2 = linked to its stereo neighbour
public int[] _linkinp = null;
public seedbutton _btnlinkmode = null;
public _gainstype _fadergain = null;
public _mutestype _btnmutes = null;
public seedbutton _btnstandby = null;
public int _dlfchnselect = 0;
public int _eqchnselect = 0;
public int _eqfilterselect = 0;
public List _filelistpeq = null;
public clsplot _clsplot1 = null;

public String  _imagesnapshots_click() throws Exception{
// The sender's tag picks the action: 0 save, 1 load, 2 remove, 3 show info. Any other tag does
// nothing.
int tag = (int) BA.ObjectToNumber(((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
        Common.Sender(ba))).getTag());
if (tag != 0) {
    if (tag != 1) {
        if (tag != 2) {
            if (tag == 3) {
                // All 12 slots are filled before the loop, so each line of the message ends with
                // "\n".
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
public String  _imagestandby_click() throws Exception{
// The standby flag is cleared and the button set to OFF before the value is sent, so the device
// and the button agree.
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
 * _mpage is looked up by the page name "MainPage". Handlers that send to the device use it, so
 * this must run before them.
 */
public  Object  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
_mpage = (b4xmainpage) b4xpages._getpage(this.ba, "MainPage");
return this;
}
public String  _inpgains_gainchanged(int _gain) throws Exception{
int index = (int) BA.ObjectToNumber(((inpgain) Common.Sender(ba))._tag);
// Any nonzero link (group or stereo) takes the group calculation, but only while _linkmode is 1;
// otherwise only this input changes.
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
public void  _insertname(int _pos,int _longname) throws Exception{
new ResumableSub_InsertName(this,_pos,_longname).resume(ba, null);
}
public String  _labelbypasseq_click() throws Exception{
// The new bit is stored before sending and before _linkeqbypass, because the linked copy reads
// this channel's bit from the preset.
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
public String  _labeldynch_click() throws Exception{
int channel = (int) BA.ObjectToNumber(((seedbutton) Common.Sender(ba))._tag);
// Choosing the already selected channel only redraws the selection, without reloading the loudness
// and gate controls.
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
public String  _labeleqchbtn_click() throws Exception{
int channel = (int) BA.ObjectToNumber(((seedbutton) Common.Sender(ba))._tag);
// Choosing the selected channel again only redraws the selection.
if (_eqchnselect != channel) {
    _eqchnselect = channel;
    _refreshpageeq(_idpages, channel);
} else {
    _printchneqselected();
}
return "";
}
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
public String  _labelfilterbyp_click() throws Exception{
// Flips the filter's bypass between 0 and 1.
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
    // Copies to every other input whose link value is 1. Inputs in a stereo pair (value 2) are
    // left alone, and so is the source itself.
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
public String  _linkgain(int page, int channel) throws Exception{
int[] links = _linkinp;
if (links[channel] == 2) {
    int target = (channel % 2 != 0 ? -1 : 1) + channel;
    mda._preset_t[page].InpGainH[target] = mda._preset_t[page].InpGainH[channel];
    mda._preset_t[page].InpGainL[target] = mda._preset_t[page].InpGainL[channel];
    // _gains mirrors the preset's gain bytes, so it is updated along with them before the fader is
    // reloaded.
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
public String  _linkinput_changed(byte link) throws Exception{
// _linkinp must be rebuilt before sending, so later link copies see the new layout.
mda._preset_t[_idpages].InpLink = link;
_preparelinkbit();
_mpage._sendinplink(_idpages);
return "";
}
public String  _linkmutes(int page, int channel) throws Exception{
int[] links = _linkinp;
int target = 0;
if (links[channel] == 2) {
    // Same pairing as the other link methods, written the other way round: 0 with 1, 2 with 3.
    int pairTarget = (channel % 2 == 0 ? 1 : -1) + channel;
    _mutes[pairTarget] = _mutes[channel];
    // A mute value of 1 sets the input's bit in InpMute, and any other value clears it.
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
public String  _mbtn_click() throws Exception{
// The tag of the tapped label selects the page to show.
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
int output = 0;
// Example: tag 5 gives output 2, index 1. Tags outside 0 to 7 fall back to output 0, index 0.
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
// The checkbox state is kept in bit 7 of the routing byte, and the other bits are left as they
// were.
mda._preset_t[_idpages].Routing[output][index] = mda._writebit(ba, mda._preset_t[_idpages].Routing[output][index], 7, checked);
_printoutrout(_idpages, index, output);
_drawoutrouting();
_mpage._sendrouting(_idpages, index, output);
return "";
}
public String  _peqfader1_changed(int gain) throws Exception{
_writegainfilter(_idpages, _eqchnselect, _eqfilterselect, gain);
_setpeqfilter(_idpages, _eqchnselect, _eqfilterselect);
return "";
}
/**
 * _preparefdt must run first, because plot 2 draws the summed curve it fills. Plot 1 shows only
 * the selected filter.
 */
public String  _plotpeq(int page, int channel) throws Exception{
_preparefdt(page, channel);
_clsplot1._clearplot(1);
_clsplot1._drawcurve(false, 1, graph._peq[_eqfilterselect].Magn);
_clsplot1._clearplot(2);
_clsplot1._drawcurve(false, 2, graph._fdt.Magn);
return "";
}
public String  _preparefdt(int page, int channel) throws Exception{
// The summed curve is initialized on first use and then reused.
if (!graph._fdt.IsInitialized) {
    graph._fdt.Initialize();
}
// Sum the magnitudes of all filters whose bypass bit (bit 7 of the gain) is clear
for (int point = 0; point <= 8191; point++) {
    graph._fdt.Magn[point] = 0.0;
    // A bypassed channel leaves every one of the 8192 points at 0, so its total curve is flat.
    if (!mda._readbit(ba, mda._preset_t[page].InpPeqBypass, channel)) {
        // Sums all 12 filters of the channel.
        for (int filter = 0; filter <= 11; filter++) {
            if (mda._readbit7(ba, mda._preset_t[page].InpPeqFilterGain[channel][filter]) == 0) {
                graph._fdt.Magn[point] = graph._fdt.Magn[point] + graph._peq[filter].Magn[point];
            }
        }
    }
}
return "";
}
public String  _preparefilelistpeq() throws Exception{
// The list is cleared on each call, so files removed since the last call drop out.
_filelistpeq.Initialize();
BA.IterableList files = File.ListFiles(b4xpages._mainpage(ba)._mypath);
int size = files.getSize();
for (int fileIndex = 0; fileIndex < size; fileIndex++) {
    String fileName = BA.ObjectToString(files.Get(fileIndex));
    // The suffix match ignores case. Four characters are removed for the base name, e.g.
    // "Bass.EEQ" becomes "Bass".
    if (fileName.toLowerCase().endsWith("eeq")) {
        String baseName = fileName.substring(0, fileName.length() - 4);
        _filelistpeq.Add(baseName);
    }
}
return "";
}
/**
 * Rebuilds _linkinp from the InpLink byte. Bit 1 pairs inputs 0 and 1 as stereo; without it, bits
 * 0 and 2 group-link inputs 0 and 1 on their own. Bit 5 pairs inputs 2 and 3; without it, bits 4
 * and 6 group-link them. A stereo bit wins over the group bits of its pair.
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
// The link button shows _linkmode only when some link bit is set; with InpLink at 0 it is drawn
// OFF, but _linkmode keeps its value.
if (mda._preset_t[_idpages].InpLink != 0) {
    _btnlinkmode._configbutton(BA.ObjectToString(_linkmode == 0 ? "OFF" : "ON"), _linkmode, Common.Colors.Gray, Common.Colors.Black, Common.Colors.Black, Common.Colors.RGB((int) (255), (int) (140), (int) (0)), Common.Colors.Black, Common.Colors.Black);
} else {
    _btnlinkmode._configbutton("OFF", 0, Common.Colors.Gray, Common.Colors.Black, Common.Colors.Black, Common.Colors.RGB((int) (255), (int) (140), (int) (0)), Common.Colors.Black, Common.Colors.Black);
}
return "";
}
}
