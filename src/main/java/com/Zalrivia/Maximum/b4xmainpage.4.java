package com.Zalrivia.Maximum;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;

/**
 * Main page logic: serialises the project files from the device list and group tables, and sends
 * per-device commands through _load_frame. Every send overwrites _ff, so it only ever holds the
 * result of the latest frame.
 */
public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public boolean _ff = false;
    public ecustomlistview _clv1 = null;
    public int _groupselect = 0;
    public byte _id_file_prj = 0;
    public String _mypath = "";

/**
 * _ii indexes mda._devlist while _idit indexes the list item, so the caller must pass both for the
 * same device.
 */
public String  _refreshstatusonlist_mainpage(int _ii,int _idit) throws Exception{
_itemvalue _el = (_itemvalue) _clv1._getvalue(_idit);
int _con = (int)(BA.ObjectToNumber(mda._devlist[_ii].Connected ? Integer.valueOf(1) : Integer.valueOf(0)));
_el.LblCon._settext((_con==1)?"ON":"OFF");
// Green when connected, red otherwise
_el.LblCon._settextcolor((int)(BA.ObjectToNumber((_con==1)?Integer.valueOf(-16711936):Integer.valueOf(-65536))));
_el.LblCon1._settext("LINE");
_el.LblCon1._settextcolor((int)(BA.ObjectToNumber((_con==1)?Integer.valueOf(-16711936):Integer.valueOf(-65536))));
return "";
}
/**
 * Clears group membership for every channel of device _id whose GroupLock bit is set, then sends
 * the lock byte at most once.
 */
public String  _removeallgrouplock(int _id) throws Exception{
boolean _irch = false;
final int limit2 = mda._searchninp(ba,_id)-1;
for (int _ch = 0;_ch <= limit2 ;_ch++ ) {
if (mda._readbit(ba,mda._preset_sys[_id].GroupLock,_ch)) { 
final int limit4 = mda._max_group-1;
for (int _ids = 0;_ids <= limit4 ;_ids++ ) {
if (mda._group[_ids].Device[_id].Channel[_ch]==1) { 
mda._group[_ids].Device[_id].Active[_ch] = (byte) (0);
mda._preset_sys[_id].GroupLock = mda._writebit(ba,mda._preset_sys[_id].GroupLock,_ch,false);
// Jumping the index to 4 ends the group scan after the first match only while mda._max_group is 5
// or less.
_ids = 4;
_irch = true;
 }
}
 }
}
// Nothing is sent when no locked channel was found in any group.
if (_irch) { 
_sendgrouplock(_id);
 }
return "";
}
/**
 * Fixed 54-byte record. Offsets 0-7 hold flags and ids, 8 is the IP length and 9-23 the IP, 24 is
 * the UDID length and 25-36 the UDID, 37 is the name length and 38-53 the name.
 */
public byte[]  _savedevlisttobyte(int _id) throws Exception{
ByteConverter _convbyte = new ByteConverter();
byte[] _b = new byte[54];
byte[] _vv = null;
byte[] _bnamedev = null;
_b[0] = (byte)(int)(BA.ObjectToNumber(mda._devlist[_id].AddedDev ? Integer.valueOf(1) : Integer.valueOf(0)));
_b[1] = (byte) mda._devlist[_id].ExtBoard;
_b[2] = (byte) (0);
_b[3] = (byte) mda._devlist[_id].Model;
_b[4] = (byte) mda._devlist[_id].idUsed;
_b[5] = (byte) mda._devlist[_id].Interface;
_b[6] = (byte)(int)(BA.ObjectToNumber(mda._devlist[_id].fBridgeable ? Integer.valueOf(1) : Integer.valueOf(0)));
_b[7] = (byte) (0);
// Empty fields are replaced in mda._devlist itself, not only in the output, so saving changes the
// device list.
if (mda._devlist[_id].ipUsed.equals("")) { 
mda._devlist[_id].ipUsed = "192.168.0.xxx";}
_vv = _convbyte.StringToBytes(mda._devlist[_id].ipUsed,"UTF8");
// Size of IP, then IP padded with spaces up to offset 23
_b[8] = (byte) (_vv.length);
for (int _ff = 0;_ff <= _vv.length-1 ;_ff++ ) {
_b[_ff+9] = _vv[_ff];
}
// The IP field holds 15 bytes; the default "192.168.0.xxx" is 13 bytes plus 2 spaces. A longer IP
// writes into the UDID fields.
for (int _ff = _vv.length;_ff <= 14 ;_ff++ ) {
_b[_ff+9] = (byte) (32);
}
if (mda._devlist[_id].UniqueiD.equals("")) { 
mda._devlist[_id].UniqueiD = "?";}
_vv = _convbyte.StringToBytes(mda._devlist[_id].UniqueiD,"UTF8");
// Size of UDID, then UDID padded with spaces up to offset 36
_b[24] = (byte) (_vv.length);
for (int _ff = 0;_ff <= _vv.length-1 ;_ff++ ) {
_b[_ff+25] = _vv[_ff];
}
// The UDID field holds 12 bytes; longer text writes into the name fields.
for (int _ff = _vv.length;_ff <= 11 ;_ff++ ) {
_b[_ff+25] = (byte) (32);
}
if (mda._devlist[_id].NameDevice.equals("")) { 
mda._devlist[_id].NameDevice = mda._tabdevicename[mda._devlist[_id].Model];}
_bnamedev = _convbyte.StringToBytes(mda._devlist[_id].NameDevice,"UTF8");
// Size of device name, then name padded with spaces up to offset 53
_b[37] = (byte) (_bnamedev.length);
for (int _ff = 0;_ff <= _bnamedev.length-1 ;_ff++ ) {
_b[_ff+38] = _bnamedev[_ff];
}
// The name field holds 16 bytes, ending at the last index 53; a longer name throws an index
// exception.
for (int _ff = _bnamedev.length;_ff <= 15 ;_ff++ ) {
_b[_ff+38] = (byte) (32);
}
return _b;
}
public String  _savedevproject() throws Exception{
// 10-byte header plus 2176 bytes per device, so at most 62 devices fit: 10 + 62*2176 = 134922.
byte[] _target = new byte[135168];
// Byte header and number of device icons
_target[0] = _id_file_prj;
// The count is stored as a single byte.
_target[1] = (byte) (_clv1._getsize());
for (int _ff = 2;_ff <= 9 ;_ff++ ) {
_target[_ff] = (byte) (0);
}
final int limit4 = _clv1._getsize()-1;
for (int _ii = 0;_ii <= limit4 ;_ii++ ) {
int _sel = ((_itemvalue) _clv1._getvalue(_ii)).idItemDev;
// Each device block: id, device list data from 1, presets from 55
byte[] _b = new byte[2176];
_b[0] = (byte) (_sel);
byte[] _prm = _savedevlisttobyte(_sel);
for (int _ids = 0;_ids <= _prm.length-1 ;_ids++ ) {
_b[1+_ids] = _prm[_ids];
}
byte[] _ret = _savepresetdevtobyte(_sel);
for (int _jj = 0;_jj <= _ret.length-1 ;_jj++ ) {
_b[55+_jj] = _ret[_jj];
}
// Bytes 0-2102 come from the id, the 54-byte record and the 2048 preset bytes; bytes 2103-2175
// stay zero.
for (int _start = 0;_start <= 2175 ;_start++ ) {
_target[_ii*2176+10+_start] = _b[_start];
}
}
_bytestofile(_mypath,"DevPrj.dev",_target);
return "";
}
public String  _savegroupproject() throws Exception{
// 10-byte header plus the 1088-byte group table.
byte[] _target = new byte[1098];
// Byte header and number of device icons
_target[0] = _id_file_prj;
_target[1] = (byte) (_clv1._getsize());
for (int _ff = 2;_ff <= 9 ;_ff++ ) {
_target[_ff] = (byte) (0);
}
byte[] _gby = _savegrouptobyte();
for (int _ii = 0;_ii <= _gby.length-1 ;_ii++ ) {
_target[_ii+10] = _gby[_ii];
}
_bytestofile(_mypath,"GrpPrj.grp",_target);
return "";
}
/**
 * Layout per group is Added, Gain and Mute, five zero bytes, then for each device 4 channels as
 * (Channel, Active) byte pairs. The buffer must hold mda._max_group*(mda._max_id*8+8) bytes.
 */
public byte[]  _savegrouptobyte() throws Exception{
byte[] _b = new byte[1088];
final int limit3 = mda._max_group-1;
for (int _iig = 0;_iig <= limit3 ;_iig++ ) {
int _is = _iig*((mda._max_id*4*2)+8);
_b[_is+0] = mda._group[_iig].Added;
_b[_is+1] = mda._group[_iig].Gain;
_b[_is+2] = mda._group[_iig].Mute;
_b[_is+3] = (byte) (0);
_b[_is+4] = (byte) (0);
_b[_is+5] = (byte) (0);
_b[_is+6] = (byte) (0);
_b[_is+7] = (byte) (0);
final int limit17 = mda._max_id-1;
for (int _iids = 0;_iids <= limit17 ;_iids++ ) {
// Devices not added are written as zeros, so their group membership is not saved.
if (mda._devlist[_iids].AddedDev) { 
// Number of channels
for (int _it = 0;_it <= 3 ;_it++ ) {
_b[_is+8+(_iids*4*2)+(_it*2)+0] = mda._group[_iig].Device[_iids].Channel[_it];
_b[_is+8+(_iids*4*2)+(_it*2)+1] = mda._group[_iig].Device[_iids].Active[_it];
}
 }else {
for (int _it = 0;_it <= 3 ;_it++ ) {
_b[_is+8+(_iids*4*2)+(_it*2)+0] = (byte) (0);
_b[_is+8+(_iids*4*2)+(_it*2)+1] = (byte) (0);
}
 }
}
}
return _b;
}
/**
 * mda._appbuff is reused by both fill calls, so the system preset must be copied out before the
 * second call overwrites it. The two preset sizes together must not exceed 2048.
 */
public byte[]  _savepresetdevtobyte(int _id) throws Exception{
byte[] _b = new byte[2048];
mda._setpresetsystobuff(ba,_id,mda._preset_sys[_id]);
for (int _ii = 0;_ii <= mda._dim_preset_sys-1 ;_ii++ ) {
_b[_ii] = mda._appbuff[_ii];
}
mda._setpresetttobuff(ba,_id,mda._preset_t[_id]);
final int limit7 = mda._dim_preset_sys+mda._dim_preset_t-1;
for (int _ii = mda._dim_preset_sys;_ii <= limit7 ;_ii++ ) {
// The second block is read from the start of mda._appbuff but stored after the system preset.
_b[_ii] = mda._appbuff[_ii-mda._dim_preset_sys];
}
for (int _ids = mda._dim_preset_sys+mda._dim_preset_t;_ids <= 2047 ;_ids++ ) {
_b[_ids] = (byte) (0);
}
return _b;
}
public String  _saveproject() throws Exception{
// The group file is written before the device file; both use the same header id and item count.
_savegroupproject();
_savedevproject();
return "";
}

/**
 * Step s means -12.0 + s/10, so 0..240 covers -12.0 to +12.0. Worked example: 0.36 lies between
 * step 123 (0.3) and step 124 (0.4), and is nearer 0.4, so the result is 124. An exact midpoint
 * such as 0.35 returns the lower step.
 */
public int  _searchgroupgain(double _gvalue) throws Exception{
double _vinf = 0;
int _retss = 0;
double _vsup = 0;
// Find the gain step closest to gvalue, steps of 0.1 from -12.0
for (int _ss = 0;_ss <= 240 ;_ss++ ) {
_vinf = -12.0+(_ss/10.0);
if (_gvalue>_vinf) { 
_retss = _ss;
 }else if(_gvalue==_vinf) { 
return _ss;
 }else if(_gvalue<_vinf) { 
_vsup = -12.0+(_retss/10.0);
// Both differences are negative here; this is true when _gvalue lies above the midpoint of the two
// steps.
if ((_gvalue-_vinf)>(_vsup-_gvalue)) { 
return _ss;
 }else {
return _retss;
 }
 }
}
// Values above +12.0 clamp to 240; values below -12.0 return 0 on the first step.
return 240;
}
public String  _seekbargain_valuechanged(int _value) throws Exception{
// Slider values above 127 are stored as negative bytes with the same bit pattern.
mda._group[_groupselect].Gain = (byte) (_value);
_printgroupgain(_groupselect);
_updatedevicesgroupgain(_groupselect);
return "";
}
public String  _sendampgain(int _id) throws Exception{
_ff = _load_frame(_id,mda._cmd_set_amp_gain,mda._preset_t[_id].AmpGain,(byte) (0),(byte) (0),(byte) (0),(byte) (0),(byte) (0),(byte) (0),(byte) (0));
return "";
}
public String  _sendautosleepmode(int _id) throws Exception{
_ff = _load_frame(_id,mda._cmd_set_autosleep_mode,mda._preset_sys[_id].AutoSleepEnable,mda._preset_sys[_id].AutoSleepTime,(byte) (0),(byte) (0),(byte) (0),(byte) (0),(byte) (0),(byte) (0));
return "";
}
public String  _sendautostandbymode(int _id) throws Exception{
_ff = _load_frame(_id,mda._cmd_set_autostandby_mode,mda._preset_sys[_id].AutoStandbyEnable,mda._preset_sys[_id].AutoStandbyTime,(byte) (0),(byte) (0),(byte) (0),(byte) (0),(byte) (0),(byte) (0));
return "";
}
public void  _sendcloseapp() throws Exception{
new ResumableSub_SendCloseApp(this).resume(ba, null);
}
public String  _sendcmdrecall(int _id,int _preset) throws Exception{
_ff = _load_frame(_id,mda._cmd_recall_preset,(byte)(_preset),(byte) (0),(byte) (0),(byte) (0),(byte) (0),(byte) (0),(byte) (0),(byte) (0));
return "";
}
public String  _senddynloudness(int _id,int _ch) throws Exception{
_ff = _load_frame(_id,mda._cmd_set_loudness,(byte)(_ch),mda._preset_t[_id].InpLoudnessLowFreqBoost[_ch],mda._preset_t[_id].InpLoudnessHighFreqBoost[_ch],mda._preset_t[_id].InpLoudnessRel[_ch],mda._preset_t[_id].InpLoudnessAtk[_ch],(byte) (0),(byte) (0),(byte) (0));
return "";
}
public String  _sendgains(int _id,int _ch) throws Exception{
_ff = _load_frame(_id,mda._cmd_set_gain,(byte) (0),(byte)(_ch),mda._preset_t[_id].InpGainH[_ch],mda._preset_t[_id].InpGainL[_ch],(byte) (0),(byte) (0),(byte) (0),(byte) (0));
return "";
}
public String  _sendgate(int _id,int _ch) throws Exception{
_ff = _load_frame(_id,mda._cmd_set_noise_gate,(byte)(_ch),mda._preset_t[_id].InpNoiseGateAtk[_ch],mda._preset_t[_id].InpNoiseGateRel[_ch],mda._preset_t[_id].InpNoiseGateThr[_ch],(byte) (0),(byte) (0),(byte) (0),(byte) (0));
return "";
}
public String  _sendgroupgains(int _id,int _ig) throws Exception{
_ff = _load_frame(_id,mda._cmd_set_gain,(byte) (4),(byte)(_ig),(byte) (0),mda._preset_sys[_id].GroupGain[_ig],(byte) (0),(byte) (0),(byte) (0),(byte) (0));
return "";
}
public String  _sendgrouplock(int _id) throws Exception{
byte[] _b = null;
mda._bufftosend[0] = mda._preset_sys[_id].GroupLock;
// Only address bytes 1-3 go into the frame. The count argument (1 here) must match the number of
// bytes placed in mda._bufftosend.
_b = mda._calcolabytes(ba,mda._addr_group_lock);
_ff = _load_frame(_id,mda._cmd_write_memory,_b[1],_b[2],_b[3],(byte) (0),(byte)(1),(byte) (0),(byte) (0),(byte) (0));
return "";
}
public String  _sendidentify(int _id) throws Exception{
_ff = _load_frame(_id,mda._cmd_set_identify,(byte) (0),(byte) (0),(byte) (0),(byte) (0),(byte) (0),(byte) (0),(byte) (0),(byte) (0));
return "";
}
public String  _sendinplink(int _id) throws Exception{
byte[] _bb = null;
mda._bufftosend[0] = mda._preset_t[_id].InpLink;
_bb = mda._calcolabytes(ba,mda._start_buff+mda._addr_inp_link);
_ff = _load_frame(_id,mda._cmd_write_memory,_bb[1],_bb[2],_bb[3],(byte) (0),(byte)(1),(byte) (0),(byte) (0),(byte) (0));
return "";
}
public String  _sendinplinkmode(int _id) throws Exception{
byte[] _bb = null;
mda._bufftosend[0] = mda._preset_t[_id].InpLinkMode;
_bb = mda._calcolabytes(ba,mda._start_buff+mda._addr_inp_link_mode);
_ff = _load_frame(_id,mda._cmd_write_memory,_bb[1],_bb[2],_bb[3],(byte) (0),(byte)(1),(byte) (0),(byte) (0),(byte) (0));
return "";
}
public String  _sendinprouting(int _id) throws Exception{
_ff = _load_frame(_id,mda._cmd_set_routing,(byte) (0),(byte) (0),(byte) (0),mda._preset_t[_id].InpRouting[0],mda._preset_t[_id].InpRouting[1],mda._preset_t[_id].InpRouting[2],mda._preset_t[_id].InpRouting[3],(byte) (0));
return "";
}
public String  _sendmastermute(int _id) throws Exception{
_ff = _load_frame(_id,mda._cmd_set_mute,(byte) (2),(byte) (0),mda._preset_sys[_id].Mute,(byte) (0),(byte) (0),(byte) (0),(byte) (0),(byte) (0));
return "";
}
public String  _sendmutes(int _id,int _ch) throws Exception{
int _sm = 0;
_sm = (int)(BA.ObjectToNumber(mda._readbit(ba,mda._preset_t[_id].InpMute,_ch)?1:0));
_ff = _load_frame(_id,mda._cmd_set_mute,(byte) (0),(byte)(_ch),(byte)(_sm),(byte) (0),(byte) (0),(byte) (0),(byte) (0),(byte) (0));
return "";
}
public String  _sendnoisegen(int _id) throws Exception{
_ff = _load_frame(_id,mda._cmd_set_noise_gen,mda._preset_sys[_id].GenEnable,mda._preset_sys[_id].GenType,mda._preset_sys[_id].GenLevel,(byte) (0),(byte) (0),(byte) (0),(byte) (0),(byte) (0));
return "";
}
public String  _sendpanellock(int _id) throws Exception{
byte[] _b = null;
mda._bufftosend[0] = mda._preset_sys[_id].PanelLock;
_b = mda._calcolabytes(ba,mda._addr_panel_lock);
_ff = _load_frame(_id,mda._cmd_write_memory,_b[1],_b[2],_b[3],(byte) (0),(byte)(1),(byte) (0),(byte) (0),(byte) (0));
return "";
}
public String  _sendpeqbypass(int _id,int _ch) throws Exception{
int _db = 0;
_db = (int)(BA.ObjectToNumber(mda._readbit(ba,mda._preset_t[_id].InpPeqBypass,_ch)?1:0));
_ff = _load_frame(_id,mda._cmd_set_peq_bypass,(byte) (0),(byte)(_ch),(byte)(_db),(byte) (0),(byte) (0),(byte) (0),(byte) (0),(byte) (0));
return "";
}
public String  _sendpeqfilter(int _id,int _ch,int _fi) throws Exception{
_ff = _load_frame(_id,mda._cmd_set_peq_filter,(byte) (0),(byte)(_ch),(byte)(_fi),mda._preset_t[_id].InpPeqFilterType[_ch][_fi],mda._preset_t[_id].InpPeqFilterFreqH[_ch][_fi],mda._preset_t[_id].InpPeqFilterFreqL[_ch][_fi],mda._preset_t[_id].InpPeqFilterQ[_ch][_fi],mda._preset_t[_id].InpPeqFilterGain[_ch][_fi]);
return "";
}
public String  _sendpeqfilterlockgroup(int _id,int _fi) throws Exception{
byte[] _b = null;
mda._bufftosend[0] = mda._preset_sys[_id].GroupPeqFilterLock[_fi][0];
mda._bufftosend[1] = mda._preset_sys[_id].GroupPeqFilterLock[_fi][1];
// Each filter lock is two bytes, so filter _fi is at offset _fi*2.
_b = mda._calcolabytes(ba,mda._addr_group_peq_lock+(_fi*2));
_ff = _load_frame(_id,mda._cmd_write_memory,_b[1],_b[2],_b[3],(byte) (0),(byte)(2),(byte) (0),(byte) (0),(byte) (0));
return "";
}
public String  _sendrecallmode(int _id) throws Exception{
byte[] _b = null;
mda._bufftosend[0] = mda._preset_sys[_id].PresetRecallMode;
_b = mda._calcolabytes(ba,mda._addr_recall_mode);
_ff = _load_frame(_id,mda._cmd_write_memory,_b[1],_b[2],_b[3],(byte) (0),(byte)(1),(byte) (0),(byte) (0),(byte) (0));
return "";
}
public String  _sendreloadpreset(int _id) throws Exception{
_ff = _load_frame(_id,mda._cmd_reload_preset,(byte) (0),(byte) (0),(byte) (0),(byte) (0),(byte) (0),(byte) (0),(byte) (0),(byte) (0));
return "";
}
public String  _sendrouting(int _id,int _ch,int _riga) throws Exception{
_ff = _load_frame(_id,mda._cmd_set_routing,(byte) (1),(byte)(_ch),(byte)(_riga),mda._preset_t[_id].Routing[_riga][_ch],(byte) (0),(byte) (0),(byte) (0),(byte) (0));
return "";
}
public String  _sendsource(int _id,int _ch) throws Exception{
byte _ss = 0;
_ss = (byte)(int)(BA.ObjectToNumber(mda._readbit(ba,mda._preset_t[_id].Source,_ch)?1:0));
_ff = _load_frame(_id,mda._cmd_set_source,(byte) (0),(byte)(_ch),_ss,(byte) (0),(byte) (0),(byte) (0),(byte) (0),(byte) (0));
return "";
}
public String  _sendstandby(int _id) throws Exception{
_ff = _load_frame(_id,mda._cmd_set_standby,mda._preset_sys[_id].StandBy,(byte) (0),(byte) (0),(byte) (0),(byte) (0),(byte) (0),(byte) (0),(byte) (0));
return "";
}
public String  _sendstorelock(int _id) throws Exception{
byte[] _b = null;
mda._bufftosend[0] = mda._preset_sys[_id].AdminLockMode[0];
_b = mda._calcolabytes(ba,mda._addr_lock_mode);
_ff = _load_frame(_id,mda._cmd_write_memory,_b[1],_b[2],_b[3],(byte) (0),(byte)(1),(byte) (0),(byte) (0),(byte) (0));
return "";
}
public String  _sendstorepreset(int _id,int _pres) throws Exception{
_ff = _load_frame(_id,mda._cmd_store_preset,(byte)(_pres),(byte) (0),(byte) (0),(byte) (0),(byte) (0),(byte) (0),(byte) (0),(byte) (0));
return "";
}
public void  _setalldeviceinstandbyoff() throws Exception{
new ResumableSub_SetalldeviceinstandbyOff(this).resume(ba, null);
}
public void  _setalldeviceinstandbyon() throws Exception{
new ResumableSub_SetalldeviceinstandbyOn(this).resume(ba, null);
}
/**
 * _group is 1-based; group _g in the tables is _group-1.
 */
public String  _setchgroup(int _iddevfrom,int _chfrom,int _group,boolean _fpreset_group) throws Exception{
final int limit2 = mda._max_group-1;
for (int _g = 0;_g <= limit2 ;_g++ ) {
// Group 0 means no group: remove the channel from every group
if (_group==0) { 
mda._group[_g].Device[_iddevfrom].Active[_chfrom] = (byte) (0);
mda._group[_g].Device[_iddevfrom].Channel[_chfrom] = (byte) (0);
if (_fpreset_group) { 
// This send sits inside the group loop, so it is repeated mda._max_group times.
mda._preset_sys[_iddevfrom].GroupGain[_chfrom] = (byte) (120);
_sendgroupgains(_iddevfrom,_chfrom);
 }
 }else {
mda._group[_g].Device[_iddevfrom].Active[_chfrom] = (byte)(int)(BA.ObjectToNumber((_g==(_group-1))?1:0));
mda._group[_g].Device[_iddevfrom].Channel[_chfrom] = (byte)(int)(BA.ObjectToNumber((_g==(_group-1))?1:0));
mda._preset_t[_iddevfrom].InpMute = mda._writebit(ba,mda._preset_t[_iddevfrom].InpMute,_chfrom,BA.ObjectToBoolean((mda._group[_group-1].Mute==0)?false:true));
mda._preset_sys[_iddevfrom].GroupGain[_chfrom] = mda._group[_group-1].Gain;
// The channel takes the group's gain and mute, and both are sent once per loop pass.
_sendgroupgains(_iddevfrom,_chfrom);
_sendmutes(_iddevfrom,_chfrom);
 }
}
// The lock bit is set only when the channel joins a group, and it is sent once after all groups
// are updated.
mda._preset_sys[_iddevfrom].GroupLock = mda._writebit(ba,mda._preset_sys[_iddevfrom].GroupLock,_chfrom,BA.ObjectToBoolean((_group==0)?false:true));
_sendgrouplock(_iddevfrom);
return "";
}
}
