package com.Zalrivia.Maximum;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.Colors;

/**
 * Redraws the device edit page from the preset state in mda. Some methods read device _idpages;
 * others take the port as a parameter.
 */
public class pageeditdevice extends B4AClass.ImplB4AClass implements BA.SubDelegator{

    public int _idpages = 0;
    public String[] _strsource = null;
    public String[] _strspeakerdrive = null;
    public seedlabeldouble _labelsourceab = null;
    public seedlabeldouble _labelsourcecd = null;
     public seedlabeldouble _labelina = null;
     public seedlabeldouble _labelinb = null;
    public seedlabeldouble _labelinc = null;
    public seedlabeldouble _labelind = null;
    public _labelrecallm _btnrecallm = null;
    public seedbutton _btnstorelock = null;
    public seedlabel _labelspeakerdrive1 = null;
    public seedlabel _labelspeakerdrive2 = null;
    public seedlabel _labelspeakerdrive3 = null;
    public seedlabel _labelspeakerdrive4 = null;

    public int _snapchnselected = 0;
    public _chnsnaptype _snapbtnchannel = null;

public String  _printrecallmode(int _port,int _id) throws Exception{
// Ids 0, 1, 4, 5 and 6 each show their own bit of PresetRecallMode. Ids outside 0..6 change
// nothing.
switch (BA.switchObjectToInt(_id,(int) (0),(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6))){
case 0: 
case 1: 
case 4: 
case 5: 
case 6: {
_btnrecallm.lbl[_id]._configbutton(BA.ObjectToString("ENABLE"),(int) (BA.ObjectToNumber((mda._readbit(ba,mda._preset_sys[_port].PresetRecallMode,_id)?1:0))),(int) (0xff909090),(int) (0xff000000),(int) (0xff000000),(int) (0xffff8c00),(int) (0xff000000),(int) (0xff000000));
 break; }
case 2: 
// Ids 2 and 3 both redraw both buttons, so refreshing either one keeps the pair consistent.
case 3: {
// bits 2 and 3 are shown as exclusive buttons; bit 3 takes precedence
if (mda._readbit(ba,mda._preset_sys[_port].PresetRecallMode,(int) (3))) {
_btnrecallm.lbl[(int) (3)]._configbutton(BA.ObjectToString("ENABLE"),(int) (1),(int) (0xff909090),(int) (0xff000000),(int) (0xff000000),(int) (0xffff8c00),(int) (0xff000000),(int) (0xff000000));
_btnrecallm.lbl[(int) (2)]._configbutton(BA.ObjectToString("ENABLE"),(int) (0),(int) (0xff909090),(int) (0xff000000),(int) (0xff000000),(int) (0xffff8c00),(int) (0xff000000),(int) (0xff000000));
 }else {
_btnrecallm.lbl[(int) (3)]._configbutton(BA.ObjectToString("ENABLE"),(int) (0),(int) (0xff909090),(int) (0xff000000),(int) (0xff000000),(int) (0xffff8c00),(int) (0xff000000),(int) (0xff000000));
// Bit 2 is shown only when bit 3 is clear.
_btnrecallm.lbl[(int) (2)]._configbutton(BA.ObjectToString("ENABLE"),(int) (BA.ObjectToNumber((mda._readbit(ba,mda._preset_sys[_port].PresetRecallMode,(int) (2))?1:0))),(int) (0xff909090),(int) (0xff000000),(int) (0xff000000),(int) (0xffff8c00),(int) (0xff000000),(int) (0xff000000));
 };
 break; }
}
;
return "";
}
public String  _printsnapbtnchselected() throws Exception{
{
final int step2 = 1;
final int limit2 = (int) (3);
// Walks the four channel buttons 0..3. Only the selected one is orange; the rest are gray. If
// _snapchnselected is outside 0..3, no button is highlighted.
for (int _i = (int) (0); (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ; _i = ((int)(0 + _i + step2)) ) {
_snapbtnchannel.Btn[_i]._setforebackbordercolor(Colors.Black,(int) (BA.ObjectToNumber((_i==_snapchnselected?0xffff8c00:Colors.Gray))),Colors.Black);
 }
};
return "";
}
public String  _printsource(int _pages) throws Exception{
int _id = 0;
int _source = 0;
_id = 0;
_source = 0;
// caption color: dark gray while the noise generator is enabled
if (mda._preset_sys[_idpages].GenEnable==1) { 
_id = Colors.DarkGray;
 }else {
_id = Colors.Black;
 };
// Bit _pages of Source chooses the caption index, 0 or 1. _strsource needs at least two entries.
_source = (int) (BA.ObjectToNumber((mda._readbit(ba,mda._preset_t[_idpages].Source,_pages)?1:0)));
// Page 0 drives the A/B captions and page 1 the C/D captions. Any other value updates nothing.
switch (BA.switchObjectToInt(_pages,(int) (0),(int) (1))){
case 0: {
// Index 1 is shown only with a Dante board. With any other board, a set bit falls back to the
// _strsource[0] caption.
if (_source==1 && (mda._devlist[_idpages].ExtBoard!=mda._ext_board_dante && mda._devlist[_idpages].ExtBoard!=mda._ext_board_dante_ethernet)) { 
_labelsourceab._setcaption(_strsource[(int) (0)],_id);
// While the generator is on, the input labels name the noise type instead of the source. Input
// labels stay black; only the section caption uses the _id color.
if (mda._preset_sys[_idpages].GenEnable==1) { 
_labelina._setcaption(("IN-A: "+BA.ObjectToString((mda._preset_sys[_idpages].GenType==1?"PINK ":"WHITE "))+"NOISE"),Colors.Black);
_labelinb._setcaption(("IN-B: "+BA.ObjectToString((mda._preset_sys[_idpages].GenType==1?"PINK ":"WHITE "))+"NOISE"),Colors.Black);
 }else {
_labelina._setcaption(("IN-A: "+_strsource[(int) (0)]),Colors.Black);
_labelinb._setcaption(("IN-B: "+_strsource[(int) (0)]),Colors.Black);
 };
 }else {
_labelsourceab._setcaption(_strsource[_source],_id);
if (mda._preset_sys[_idpages].GenEnable==1) { 
_labelina._setcaption(("IN-A: "+BA.ObjectToString((mda._preset_sys[_idpages].GenType==1?"PINK ":"WHITE "))+"NOISE"),Colors.Black);
_labelinb._setcaption(("IN-B: "+BA.ObjectToString((mda._preset_sys[_idpages].GenType==1?"PINK ":"WHITE "))+"NOISE"),Colors.Black);
 }else {
_labelina._setcaption(("IN-A: "+_strsource[_source]),Colors.Black);
_labelinb._setcaption(("IN-B: "+_strsource[_source]),Colors.Black);
 };
 };
 break; }
case 1: {
if (_source==1 && (mda._devlist[_idpages].ExtBoard!=mda._ext_board_dante && mda._devlist[_idpages].ExtBoard!=mda._ext_board_dante_ethernet)) { 
_labelsourcecd._setcaption(_strsource[(int) (0)],_id);
if (mda._preset_sys[_idpages].GenEnable==1) { 
_labelinc._setcaption(("IN-C: "+BA.ObjectToString((mda._preset_sys[_idpages].GenType!=1?"WHITE ":"PINK "))+"NOISE"),Colors.Black);
_labelind._setcaption(("IN-D: "+BA.ObjectToString((mda._preset_sys[_idpages].GenType==1?"PINK ":"WHITE "))+"NOISE"),Colors.Black);
 }else {
_labelinc._setcaption(("IN-C: "+_strsource[(int) (0)]),Colors.Black);
_labelind._setcaption(("IN-D: "+_strsource[(int) (0)]),Colors.Black);
 };
 }else {
_labelsourcecd._setcaption(_strsource[_source],_id);
if (mda._preset_sys[_idpages].GenEnable==1) { 
_labelinc._setcaption(("IN-C: "+BA.ObjectToString((mda._preset_sys[_idpages].GenType==1?"PINK ":"WHITE "))+"NOISE"),Colors.Black);
_labelind._setcaption(("IN-D: "+BA.ObjectToString((mda._preset_sys[_idpages].GenType==1?"PINK ":"WHITE "))+"NOISE"),Colors.Black);
 }else {
_labelinc._setcaption(("IN-C: "+_strsource[_source]),Colors.Black);
_labelind._setcaption(("IN-D: "+_strsource[_source]),Colors.Black);
 };
 };
 break; }
}
;
return "";
}
public String  _printspeakerdrive(int _port,int _loutx) throws Exception{
int _id = 0;
_id = _readspeakerdrive(_port,_loutx);
// drive modes a model does not support fall back to 0
switch (BA.switchObjectToInt(mda._devlist[_port].Model,mda._dev_mda2_12kem,mda._dev_mda4_40kem,mda._dev_mda2_24kem,mda._dev_mda2_40kem,mda._dev_mda4_06kem,mda._dev_mda2_03kem,mda._dev_mda4_12kem,mda._dev_mda2_06kem,mda._dev_mda4_24kem)) {
case 0: 
case 1: {
// Example: on the first model listed, a stored value of 4 is displayed as _strspeakerdrive[0].
_id = (int) (BA.ObjectToNumber((_id==1 || _id==4?0:_id)));
 break; }
case 2: 
case 3: {
_id = (int) (BA.ObjectToNumber((_id==4?0:_id)));
 break; }
case 4: {
_id = (int) (BA.ObjectToNumber((_id==1 || _id==2 || _id==4?0:_id)));
 break; }
case 5: {
_id = (int) (BA.ObjectToNumber((_id==1 || _id==2 || _id==4?0:_id)));
 break; }
case 6: 
case 7: 
case 8: {
_id = (int) (BA.ObjectToNumber((_id==1 || _id==2?0:_id)));
 break; }
// Unknown models always display index 0.
default: {
_id = 0;
 break; }
}
;
// A label is rewritten only when its text differs, which avoids needless redraws. A _loutx outside
// 0..3 updates no label.
if (_loutx==0) { 
// The mapped value indexes _strspeakerdrive directly, so the array must cover every value a nibble
// can hold after mapping.
if ((_labelspeakerdrive1._gettext()).equals(_strspeakerdrive[_id]) == false) { 
_labelspeakerdrive1._settext(_strspeakerdrive[_id]);
 };
 }else if(_loutx==1) { 
if ((_labelspeakerdrive2._gettext()).equals(_strspeakerdrive[_id]) == false) { 
_labelspeakerdrive2._settext(_strspeakerdrive[_id]);
 };
 }else if(_loutx==2) { 
if ((_labelspeakerdrive3._gettext()).equals(_strspeakerdrive[_id]) == false) { 
_labelspeakerdrive3._settext(_strspeakerdrive[_id]);
 };
 }else if(_loutx==3) { 
if ((_labelspeakerdrive4._gettext()).equals(_strspeakerdrive[_id]) == false) { 
_labelspeakerdrive4._settext(_strspeakerdrive[_id]);
 };
 };
return "";
}
public String  _printstorelock() throws Exception{
boolean _id = false;
// Bit 0 of the first AdminLockMode byte drives both the caption and the pressed state.
_id = mda._readbit(ba,mda._preset_sys[_idpages].AdminLockMode[(int) (0)],(int) (0));
_btnstorelock._configbutton(BA.ObjectToString((_id?"Locked":"Lock")),(int) (BA.ObjectToNumber((_id?1:0))),(int) (0xff909090),Colors.Black,Colors.Black,(int) (0xffff8c00),Colors.Black,Colors.Black);
return "";
}
public int  _readbypfilter(int _port,int _bpmin,int _hixpass) throws Exception{
// Reads the same InpPeqFilterGain byte as _readgainfilter, but through _readbit7 rather than
// _read7bit.
return mda._readbit7(ba,mda._preset_t[_port].InpPeqFilterGain[_bpmin][_hixpass]);
}
public int  _readfreqfilter(int _port,int _bpmin,int _hixpass) throws Exception{
// frequency is stored as high and low byte
return (int) ((mda._ubyte(ba,mda._preset_t[_port].InpPeqFilterFreqH[_bpmin][_hixpass])*256+mda._ubyte(ba,mda._preset_t[_port].InpPeqFilterFreqL[_bpmin][_hixpass])));
}
public int  _readgainfilter(int _port,int _bpmin,int _hixpass) throws Exception{
return mda._read7bit(ba,mda._preset_t[_port].InpPeqFilterGain[_bpmin][_hixpass]);
}
public int  _readspeakerdrive(int _port,int _loutx) throws Exception{
// two outputs share one byte: low nibble for the even output, high nibble for the odd one
switch (BA.switchObjectToInt(_loutx,(int) (0),(int) (1),(int) (2),(int) (3))){
case 0: {
return mda._readniblelow(ba,mda._preset_t[_port].SpeakerDrive[(int) (0)]);
 }
case 1: {
return mda._readniblehigh(ba,mda._preset_t[_port].SpeakerDrive[(int) (0)]);
 }
case 2: {
return mda._readniblelow(ba,mda._preset_t[_port].SpeakerDrive[(int) (1)]);
 }
case 3: {
return mda._readniblehigh(ba,mda._preset_t[_port].SpeakerDrive[(int) (1)]);
 }
// Outputs outside 0..3 read as 0.
default: {
return (int) (0);
 }
}
}
}
