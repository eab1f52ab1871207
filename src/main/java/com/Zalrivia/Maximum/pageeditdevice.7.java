package com.Zalrivia.Maximum;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

/**
 * Edit page for one device, the one at index _idpages in mda._devlist, mda._preset_t and
 * mda._preset_sys. Views for channels C/D and 3/4 are shown only when _maxch is above 2.
 */
public class pageeditdevice extends B4AClass.ImplB4AClass implements BA.SubDelegator {
public int _idpages = 0;
public int _scaleoutput = 0;
public int _linkmode = 0;
public String[] _stroutunit = null;
public linkinout _linkinput = null;
public seedbutton _btnlinkmode = null;
public vumeter _vumeter2 = null;
public vumeter _vumeter3 = null;
public vumeter _vumeter4 = null;
public vumeter _vumeter6 = null;
public vumeter _vumeter7 = null;
public vumeter _vumeter8 = null;
public seedlabeldouble _labelsourcecd = null;
public seedlabeldouble _labelina = null;
public seedlabeldouble _labelinb = null;
public seedlabeldouble _labelinc = null;
public seedlabeldouble _labelind = null;
public inpgain _inpgain1 = null;
public inpgain _inpgain2 = null;
public inpgain _inpgain3 = null;
public inpgain _inpgain4 = null;
public _gainstype _fadergain = null;
public seedbutton _btnmute1 = null;
public seedbutton _btnmute2 = null;
public seedbutton _btnmute3 = null;
public seedbutton _btnmute4 = null;
public _mutestype _btnmutes = null;
public seedbutton _btnmastermute = null;
public seedbutton _btnstandby = null;
public seedlabeldouble _labelinprout1 = null;
public seedlabeldouble _labelinprout2 = null;
public seedlabeldouble _labelinprout3 = null;
public seedlabeldouble _labelinprout4 = null;
public _inprouttype _inprout = null;
public seedlabeldouble _labelch1 = null;
public seedlabeldouble _labelch2 = null;
public seedlabeldouble _labelch3 = null;
public seedlabeldouble _labelch4 = null;
public seedlabeldouble _labelcha = null;
public seedlabeldouble _labelchb = null;
public seedlabeldouble _labelchc = null;
public seedlabeldouble _labelchd = null;
public seedlabeldouble _labelout1 = null;
public seedlabeldouble _labelout2 = null;
public seedlabeldouble _labelout3 = null;
public seedlabeldouble _labelout4 = null;
public routingcheckbox _outrouting1 = null;
public routingcheckbox _outrouting2 = null;
public routingcheckbox _outrouting3 = null;
public routingcheckbox _outrouting4 = null;
public routingcheckbox _outrouting5 = null;
public routingcheckbox _outrouting6 = null;
public routingcheckbox _outrouting7 = null;
public routingcheckbox _outrouting8 = null;
public _outrouttype _outrout = null;
public noisegate _faderng1 = null;
public noisegate _faderng2 = null;
public noisegate _faderng3 = null;
public _gatetype _fadergate = null;
public dynamicloudness _faderdlf1 = null;
public dynamicloudness _faderdlf2 = null;
public _dlftype _faderdynl = null;
public int _dlfchnselect = 0;
public seedbutton _labeldynch1 = null;
public seedbutton _labeldynch2 = null;
public seedbutton _labeldynch3 = null;
public seedbutton _labeldynch4 = null;
public _chndlftype _btnchndynl = null;
public int _eqchnselect = 0;
public fadernew _peqfader1 = null;
public seedbutton _labeleqchbtn1 = null;
public seedbutton _labeleqchbtn2 = null;
public seedbutton _labeleqchbtn3 = null;
public seedbutton _labeleqchbtn4 = null;
public _chneqtype _btnchneq = null;
public seedbutton _labeleqfilter1 = null;
public seedbutton _labeleqfilter10 = null;
public seedbutton _labeleqfilter11 = null;
public seedbutton _labeleqfilter12 = null;
public seedbutton _labeleqfilter2 = null;
public seedbutton _labeleqfilter3 = null;
public seedbutton _labeleqfilter4 = null;
public seedbutton _labeleqfilter5 = null;
public seedbutton _labeleqfilter6 = null;
public seedbutton _labeleqfilter7 = null;
public seedbutton _labeleqfilter8 = null;
public seedbutton _labeleqfilter9 = null;
public _filtereqtype _btnpeq = null;
public seedincrdecr _uclabelfg = null;
public seedincrdecr _uclabelff = null;
public seedincrdecr _uclabelfq = null;
public clsplot _clsplot1 = null;
public B4XViewWrapper _labelaxisytitle = null;
public B4XViewWrapper _labely0 = null;
public B4XViewWrapper _labely1 = null;
public B4XViewWrapper _labely2 = null;
public B4XViewWrapper _labely3 = null;
public B4XViewWrapper _labely4 = null;
public B4XViewWrapper _labely5 = null;
public B4XViewWrapper _labely6 = null;
public _labelytype _labely = null;
public B4XViewWrapper _labelaxisxtitle = null;
public B4XViewWrapper _labelx0 = null;
public B4XViewWrapper _labelx1 = null;
public _labelxtype _labelx = null;

// Sets labels, channel-dependent visibility, plot axes, cursor limits and device-dependent text of the edit page.
public String _refreshedit() throws Exception{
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
// The output label fields run opposite to the text they show: _labelout1 reads "OUT-4" and
// _labelout4 reads "OUT-1".
_labelout1._setlabel("OUT-4",Common.Colors.Black,"CENTER",-6250336,Common.DipToCurrent(1),Common.Colors.Black,Common.DipToCurrent(2));
_labelout2._setlabel("OUT-3",Common.Colors.Black,"CENTER",-6250336,Common.DipToCurrent(1),Common.Colors.Black,Common.DipToCurrent(2));
_labelout3._setlabel("OUT-2",Common.Colors.Black,"CENTER",-6250336,Common.DipToCurrent(1),Common.Colors.Black,Common.DipToCurrent(2));
_labelout4._setlabel("OUT-1",Common.Colors.Black,"CENTER",-6250336,Common.DipToCurrent(1),Common.Colors.Black,Common.DipToCurrent(2));
// Every visibility rule on this page uses the same test: third and fourth channel views are shown
// only when _maxch > 2.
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
// Each group is filled only on the first call, so the page can be refreshed repeatedly without
// rebuilding it. Array slot order follows the view numbering, with slot 0 holding the first view.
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
// This runs on every call, outside the initialization guard, so visibility always follows the
// current _maxch.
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
// Sixteen slots, 0 to 15, which must match the length of the freq and strfreq arrays below.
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
// Entries 0 and 1 are the same for every model. Entries 2 to 4 depend on the model.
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
// Recall mode 7 and its label are always hidden, whatever the channel count.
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
// The link control is configured with its current width and _maxch before the stored InpLink value
// is loaded into it.
float uv = _linkinput._mbase.getWidth();
_linkinput._configlink(uv,_maxch);
_linkinput._upload(mda._preset_t[_idpages].InpLink);
_preparelinkbit();
// When InpLink is 0, link mode is forced to 0 and the stored InpLinkMode is ignored.
if (mda._preset_t[_idpages].InpLink == 0) { 
_linkmode = 0;
 }else {
_linkmode = mda._preset_t[_idpages].InpLinkMode;
 };
// Any nonzero link mode shows "ON". Only 0 shows "OFF".
_btnlinkmode._configbutton(BA.ObjectToString(_linkmode == 0 ? "OFF" : "ON"),_linkmode,-7829368,Common.Colors.Black,Common.Colors.Black,-29696,Common.Colors.Black,Common.Colors.Black);
_btnmastermute._configbutton("MUTE",mda._preset_sys[_idpages].Mute,-7829368,Common.Colors.Black,Common.Colors.Black,Common.Colors.Red,Common.Colors.Black,Common.Colors.Black);
byte standBy = mda._preset_sys[_idpages].StandBy;
// The same rule applies to standby: any nonzero StandBy value reads "ON".
_btnstandby._configbutton(BA.ObjectToString(standBy == 0 ? "OFF" : "ON"),standBy,-7829368,Common.Colors.Black,Common.Colors.Black,-29696,Common.Colors.Black,Common.Colors.Black);
_printnoisegenerator(_idpages);
_refreshpagelevel();
_refreshpagerouting();
_printdlfchnselect();
_refreshpagedynloudness(_idpages,_dlfchnselect);
_refreshpagenoisegate(_idpages,_dlfchnselect);
// The plot geometry is cached here. The axis labels and cursor limits below are all computed from
// these values.
_topplot = _clsplot1._mbase.getTop();
_leftplot = _clsplot1._mbase.getLeft();
_heightplot = _clsplot1._mbase.getHeight();
_widthplot = _clsplot1._mbase.getWidth();
_labelaxisxtitle.setWidth(_widthplot);
// The X axis title sits at the bottom edge of _panelplot.
_labelaxisxtitle.setTop(_panelplot.getHeight()-_labelaxisxtitle.getHeight());
// Its width is set to the plot height because after the 270° rotation that width runs vertically
// along the plot.
_labelaxisytitle.setWidth(_heightplot);
_labelaxisytitle.setTop((int) (_topplot+(_heightplot*0.5)-(_labelaxisytitle.getHeight()*0.5)));
// The Y axis title is rotated, so its left edge is shifted to keep it beside the plot.
_labelaxisytitle.setLeft((int) (-(_labelaxisytitle.getWidth()*0.5)+(_labelaxisytitle.getHeight()*0.5)));
_labelaxisytitle.setRotation(270.0F);
{
final int step = 1;
final int limit = 6;
// r = 0..6 labels the gridlines at 30 - r*10 dB, that is 30, 20, ... down to -30. Each label is
// centred vertically on its line and ends 4 dip left of the plot.
for (int r = 0; r <= limit; r = r + step) {
_labely.lbl[r].setTop((int) (_topplot+_clsplot1._convertdbtoy(30-r*10)-(_labely.lbl[r].getHeight()*0.5)));
_labely.lbl[r].setLeft(_leftplot-_labely.lbl[r].getWidth()-Common.DipToCurrent(4));
 }
};
// freq[r] and strfreq[r] must stay paired and in the same order, since slot r takes its position
// from freq and its text from strfreq.
int[] freq = new int[]{20,30,40,50,100,200,300,400,500,1000,2000,3000,4000,5000,10000,20000};
String[] strfreq = new String[]{"20","30","40","50","100","200","300","400","500","1k","2k","3k","4k","5k","10k","20k"};
{
final int step = 1;
final int limit = 15;
for (int r = 0; r <= limit; r = r + step) {
_labelx.lbl[r].setLeft((int) (_leftplot+_clsplot1._converthztox(freq[r])-(_labelx.lbl[r].getWidth()*0.5)));
_labelx.lbl[r].setTop(_topplot+_heightplot);
_labelx.lbl[r].setText(BA.ObjectToCharSequence(strfreq[r]));
 }
};
// The limits let the centre of the cursor image reach every edge of the plot. For example, with
// _leftplot = 50, _widthplot = 400 and a cursor 20 wide, x ranges from 40 to 440.
_minxcursor = (int) (_leftplot-_imagecursor.getWidth()*0.5);
_minycursor = (int) (_topplot-_imagecursor.getHeight()*0.5);
_maxxcursor = (int) ((_leftplot+_widthplot)-_imagecursor.getWidth()*0.5);
_maxycursor = (int) ((_topplot+_heightplot)-_imagecursor.getHeight()*0.5);
_refreshpageeq(_idpages,_eqchnselect);
_refreshpagerecall();
_refreshpagesettings();
_printeditpage();
// _scaleoutput indexes _stroutunit, so it must be within that array's bounds.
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
// With two channels, meters 2 and 6 take the positions of meters 4 and 8, which are hidden just
// below. _leftmeter2 and _leftmeter6 restore their positions when there are more channels.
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
_refreshmeters(_idpages,mda._buffmeter);
return "";
}
}
