package com.Zalrivia.Maximum;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.SocketWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Page for the main device list. It adds and removes amplifiers, keeps them in channel groups, and
 * saves the project when the page goes to the background, disappears or returns to the foreground.
 */
public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {
private static HashMap<String, Method> htSubs;
public Common __c = null;
public B4XViewWrapper _root = null;
public B4XViewWrapper.XUI _xui = null;
public xbusy _busy = null;
public b4xdrawer _drawer = null;
public B4XViewWrapper.B4XBitmapWrapper _hamburgericon = null;
public b4xdialog _dialog = null;
public b4xinputtemplate _inputtemplate = null;
public pageeditdevice _pageeditdev = null;
public SocketWrapper.UDPSocket _udpsck = null;
public byte[] _nassigned = null;
public seedtcpip[] _tcp = null;
public boolean _ff = false;
public boolean _retb = false;
public b4xbytesbuilder _meteroffline = null;
public byte[] _meterofflinefix = null;
public String[] _strspeakerdrive = null;
public String[] _strampgain = null;
public seedlabel _labelconnect = null;
public seedlabel _labelconnect1 = null;
public seedlabel _labelip = null;
public seedlabel _labelname = null;
public seedlabel _labelremove = null;
public seedlabel _labeluid = null;
public ImageViewWrapper _imagestandby = null;
public ImageViewWrapper _imagemute = null;
public ImageViewWrapper _imagedev = null;
public seedlabel _labelfwversion = null;
public seedlabel _labelch1 = null;
public seedlabel _labelch2 = null;
public seedlabel _labelch3 = null;
public seedlabel _labelch4 = null;
public seedlabel _labelampgain = null;
public seedlabel _labelmaxinput = null;
public seedlabel _labelmeter1 = null;
public seedlabel _labelmeter2 = null;
public seedlabel _labelmeter3 = null;
public seedlabel _labelmeter4 = null;
public seedlabel _labelmeter5 = null;
public seedlabel _labelmeter6 = null;
public seedlabel _labelmeter7 = null;
public seedlabel _labelmeter8 = null;
public seedlabel _labelsdrv1 = null;
public seedlabel _labelsdrv2 = null;
public seedlabel _labelsdrv3 = null;
public seedlabel _labelsdrv4 = null;
public seedlabel _labelt1 = null;
public seedlabel _labelt2 = null;
public seedlabel _labelt3 = null;
public seedlabel _labelt4 = null;
public ecustomlistview _clv1 = null;
public Timer _metertimer = null;
public boolean _fnotimer = false;
public boolean _fnoannounce = false;
public int _memchanged = 0;
public int _namepchanged = 0;
public List _refuseddevice = null;
public byte _tmpmodel = 0;
public boolean _fwaitudp = false;
public byte[] _udpbuff = null;
public String _udphost = "";
public Timer _timerforudp = null;
public ImageViewWrapper _imageedit = null;
public B4XViewWrapper _labelipsender = null;
public B4XViewWrapper _labelconnectsender = null;
public Timer _timerbink = null;
public boolean _togla = false;
public ImageViewWrapper _imagegroup1 = null;
public ImageViewWrapper _imagegroup2 = null;
public ImageViewWrapper _imagegroup3 = null;
public ImageViewWrapper _imagegroup4 = null;
public seedlabel _labelgroup1 = null;
public seedlabel _labelgroup2 = null;
public seedlabel _labelgroup3 = null;
public seedlabel _labelgroup4 = null;
public int _groupselect = 0;
public ImageViewWrapper _imagemutegrp = null;
public seedlabel _labelgroupgain = null;
public b4xseekbar _seekbargain = null;
public B4XViewWrapper _labelch1sender = null;
public B4XViewWrapper _labelch2sender = null;
public B4XViewWrapper _labelch3sender = null;
public B4XViewWrapper _labelch4sender = null;
public byte _id_file_prj = 0;
public ImageViewWrapper _imageidentify = null;
public boolean[] _fidentify = null;
public int[] _nblink = null;
public seedlabel _labelautosleepstatus = null;
public B4XViewWrapper _labelborder1 = null;
public B4XViewWrapper _labelborder3 = null;
public B4XViewWrapper _labelborder4 = null;
public B4XViewWrapper _labelborder7 = null;
public B4XViewWrapper _labelborder8 = null;
public B4XViewWrapper _labelborder9 = null;
public B4XViewWrapper _labelborderexit = null;
public String _b4xpagestitle = "";
public String _tb4xpagestitle = "";
public String _mypath = "";
public seedlabel _labelch3title = null;
public seedlabel _labelch4title = null;
public dateutils _dateutils = null;
public main _main = null;
public activitysplash _activitysplash = null;
public graph _graph = null;
public mda _mda = null;
public starter _starter = null;
public b4xpages _b4xpages = null;
public b4xcollections _b4xcollections = null;
public xuiviewsutils _xuiviewsutils = null;

private void innerInitialize(BA ba) throws Exception{
// The sub table is static and built once. Every later instance reuses the same table.
if (this.ba == null) {
this.ba = new BA(ba, this, htSubs, "com.Zalrivia.Maximum.b4xmainpage");
if (htSubs == null) {
this.ba.loadHtSubs(getClass());
htSubs = this.ba.htSubs;
}
}
// In shell mode, class_globals is called by reflection. Otherwise it is raised as an event.
if (BA.isShellModeRuntimeCheck(this.ba)) {
getClass().getMethod("_class_globals", b4xmainpage.class).invoke(this, new Object[]{null});
} else {
this.ba.raiseEvent2(null, true, "class_globals", false);
}
}
public String  _adddevice(int _indexgroup,String _ip) throws Exception{
int _idx = 0;
anywheresoftware.b4a.objects.collections.List _listbitmap = null;
com.Zalrivia.Maximum.b4xmainpage._itemvalue _n = null;
// Takes the first slot whose AddedDev is false. It returns -1 when all _max_id slots are taken.
_idx = _checkidfree();
if (_idx<0) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Can't add new Device, max device number reached"),BA.ObjectToCharSequence("New Device"),ba);
 }else {
if (_mda._devlist[_idx].IsInitialized==anywheresoftware.b4a.keywords.Common.False) { 
_mda._devlist[_idx].Initialize();
 };
if (_mda._preset_sys[_idx].IsInitialized==anywheresoftware.b4a.keywords.Common.False) { 
_mda._preset_sys[_idx].Initialize();
 };
if (_mda._preset_t[_idx].IsInitialized==anywheresoftware.b4a.keywords.Common.False) { 
_mda._preset_t[_idx].Initialize();
 };
if (_mda._preset[_idx].IsInitialized==anywheresoftware.b4a.keywords.Common.False) { 
_mda._preset[_idx].Initialize();
 };
// The Initialize calls above only make sure the slots exist. These calls then overwrite all four
// entries with fresh values for the slot.
_mda._devlist[_idx] = _mda._inizialize_devlist(ba,_ip,_indexgroup,(int)(_indexgroup));
_mda._preset_sys[_idx] = _mda._inizialize_preset_sys(ba,_idx);
_mda._preset_t[_idx] = _mda._inizialize_preset_t(ba,_idx);
_mda._preset[_idx] = _mda._inizialize_preset(ba,_idx);
_listbitmap = new anywheresoftware.b4a.objects.collections.List();
_listbitmap.Initialize();
 // one picture per device model, picked below by the model index
{
final Object[] _model_array = new Object[]{"MDAkEM_2Rack_Front.png","MDA4-kEM_FrontRear.png","MDA4-kEM_FrontRear.png","MDA2-kEM_FrontRear.png","MDA2-kEM_FrontRear.png","MDA2-kEM_FrontRear.png","MDAkEM_2Rack_Front.png","MDAkEM_2Rack_Front.png","MDAkEM_2Rack_Front.png"};
for (int _model_index = 0;_model_index < _model_array.length;_model_index++){
String _model = BA.ObjectToString(_model_array[_model_index]);
// Each file is loaded at 986x184 dip with its aspect ratio kept. All nine are loaded on every
// call, though only one is used.
_listbitmap.Add((Object)(anywheresoftware.b4a.keywords.Common.LoadBitmapResize(File.getDirAssets(),_model,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (986)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (184)),anywheresoftware.b4a.keywords.Common.True).getObject()));
 }
};
_n = new com.Zalrivia.Maximum.b4xmainpage._itemvalue();
_n.Initialize();
// The list has nine entries, so _indexgroup must be 0 to 8 or Get fails. It serves both as the
// model picture index and as the group value passed to _inizialize_devlist above.
_clv1._add(_createitem(_idx,(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),(Bitmap) _listbitmap.Get(_indexgroup)),_n),(Object)(_n));
_refreshitem(_idx);
 };
return "";
}
public String  _addnewdevice(int _indexgroup) throws Exception{
// Timer and announcement handling stay off while the slot is filled and the project is saved. Both
// are switched back on afterwards.
_fnotimer = anywheresoftware.b4a.keywords.Common.True;
_fnoannounce = anywheresoftware.b4a.keywords.Common.True;
// This address has "xxx" as its last part, so _checkip rejects it until the user edits it.
_adddevice(_indexgroup,"192.168.0.xxx");
_saveproject();
_fnotimer = anywheresoftware.b4a.keywords.Common.False;
_fnoannounce = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public void  _announcement() throws Exception{
ResumableSub_Announcement rsub = new ResumableSub_Announcement(this);
rsub.resume(ba, null);
}
/**
 * Runs only for a device that is added and connected. When its edit page is open, that page is
 * refreshed; otherwise the device's list item is.
 */
public String  _autoupdatefunc(int _idx) throws Exception{
int _ngroup = 0;
int _ch = 0;
if (_mda._devlist[_idx].AddedDev && _mda._devlist[_idx].Connected==anywheresoftware.b4a.keywords.Common.True) { 
// Both change flags are cleared by the first added and connected device that reaches here. Later
// calls for other devices will not reread memory or names until the flag is set again.
if (_memchanged==1) { 
_readmemorypresetsys(_idx);
_readmemorypreset(_idx);
_memchanged = (int) (0);
 };
if (_namepchanged==1) { 
_readnamepresets(_idx);
_namepchanged = (int) (0);
 };
if (_mda._devlist[_idx].EditOpen) { 
// Incremental timer stepping is switched off while the edit page is being refreshed from the
// device.
if (_mda._usetimerincrdecr==anywheresoftware.b4a.keywords.Common.True) { 
_mda._usetimerincrdecr = anywheresoftware.b4a.keywords.Common.False;
 };
{
final int step11 = 1;
final int limit11 = (int) (_mda._searchninp(ba,_idx)-1);
_ch = (int) (0) ;
for (;_ch <= limit11 ;_ch = _ch + step11 ) {
 // channel not locked: the first group holding it becomes active
if (_mda._readbit(ba,_mda._preset_sys[_idx].GroupLock,_ch)==anywheresoftware.b4a.keywords.Common.False) { 
{
final int step13 = 1;
final int limit13 = (int) (_mda._max_group-1);
_ngroup = (int) (0) ;
for (;_ngroup <= limit13 ;_ngroup = _ngroup + step13 ) {
if (_mda._group[_ngroup].Device[_idx].Channel[_ch]==1) { 
_mda._group[_ngroup].Device[_idx].Active[_ch] = (byte) (1);
_setchgroupautoupdate(_idx,_ch,(int) (_ngroup+1),anywheresoftware.b4a.keywords.Common.False);
// Setting 4 ends the scan after this pass only while _max_group is at most 5. Then only the first
// matching group is applied. The same holds for the other jumps to 4 below.
_ngroup = (int) (4);
 };
 }
};
 }else {
{
final int step27 = 1;
final int limit27 = (int) (_mda._max_group-1);
_ngroup = (int) (0) ;
for (;_ngroup <= limit27 ;_ngroup = _ngroup + step27 ) {
// On a locked channel, only a group already marked active is applied again. No new group is
// activated.
if (_mda._group[_ngroup].Device[_idx].Channel[_ch]==1 && _mda._group[_ngroup].Device[_idx].Active[_ch]==1) { 
_setchgroupautoupdate(_idx,_ch,(int) (_ngroup+1),anywheresoftware.b4a.keywords.Common.False);
_ngroup = (int) (4);
 };
 }
};
 };
 }
};
_pageeditdev._refreshedit();
 }else {
{
final int step39 = 1;
final int limit39 = (int) (_mda._searchninp(ba,_idx)-1);
_ch = (int) (0) ;
for (;_ch <= limit39 ;_ch = _ch + step39 ) {
if (_mda._readbit(ba,_mda._preset_sys[_idx].GroupLock,_ch)==anywheresoftware.b4a.keywords.Common.False) { 
{
final int step41 = 1;
final int limit41 = (int) (_mda._max_group-1);
_ngroup = (int) (0) ;
for (;_ngroup <= limit41 ;_ngroup = _ngroup + step41 ) {
if (_mda._group[_ngroup].Device[_idx].Channel[_ch]==1) { 
_mda._group[_ngroup].Device[_idx].Active[_ch] = (byte) (1);
_setchgroupautoupdate(_idx,_ch,(int) (_ngroup+1),anywheresoftware.b4a.keywords.Common.False);
_ngroup = (int) (4);
 };
 }
};
 }else {
{
final int step54 = 1;
final int limit54 = (int) (_mda._max_group-1);
_ngroup = (int) (0) ;
for (;_ngroup <= limit54 ;_ngroup = _ngroup + step54 ) {
if (_mda._group[_ngroup].Device[_idx].Channel[_ch]==1 && _mda._group[_ngroup].Device[_idx].Active[_ch]==1) { 
_setchgroupautoupdate(_idx,_ch,(int) (_ngroup+1),anywheresoftware.b4a.keywords.Common.False);
_ngroup = (int) (4);
 };
 }
};
 };
 }
};
_refreshitem(_idx);
 };
 };
return "";
}
public void  _b4xpage_appear() throws Exception{
ResumableSub_B4XPage_Appear rsub = new ResumableSub_B4XPage_Appear(this);
rsub.resume(ba, null);
}
public String  _b4xpage_background() throws Exception{
_saveproject();
// The check skips closing a socket that was never opened.
if (_udpsck.IsInitialized()) { 
_udpsck.Close();};
return "";
}
/**
 * The wrapper is returned so the pages manager can wait for the close decision.
 */
public Common.ResumableSubWrapper  _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
int _jj = 0;
int _idx = 0;
b4xpagesmanager._b4amenuitem[] _items = null;
int _i = 0;
_root = _root1;
_root.LoadLayout("MainPage",ba);
// With a transition time of 0, page switches are not animated.
_b4xpages._getmanager(ba)._transitionanimationduration = (int) (0);
_busy._initialize(ba,_root);
_busy._backgroundalpha = (int) (0);
// The drawer menu takes 20% of the screen width.
_drawer._initialize(ba,this,"Drawer",_root,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),ba));
_drawer._getcenterpanel().LoadLayout("MainPage",ba);
_drawer._getleftpanel().LoadLayout("LeftMenu",ba);
_b4xpagestitle = "MAXIMUM AMP Series";
_b4xpages._settitle(ba,this,_b4xpagestitle);
_pageeditdev._initialize(ba);
_b4xpages._addpage(ba,"EditLayout",_pageeditdev);
_mda._pageselector = (int) (0);
_dialog._initialize(ba,_root);
_inputtemplate._initialize(ba);
_jj = 0;
{
final int step15 = 1;
final int limit15 = (int) (_mda._max_group-1);
_jj = (int) (0) ;
for (;_jj <= limit15 ;_jj = _jj + step15 ) {
if (_mda._group[_jj].IsInitialized==anywheresoftware.b4a.keywords.Common.False) { 
_mda._group[_jj].Initialize();
 };
{
final int step17 = 1;
final int limit17 = (int) (_mda._max_id-1);
_idx = (int) (0) ;
for (;_idx <= limit17 ;_idx = _idx + step17 ) {
if (_mda._group[_jj].Device[_idx].IsInitialized==anywheresoftware.b4a.keywords.Common.False) { 
_mda._group[_jj].Device[_idx].Initialize();
 };
 }
};
// The whole group is replaced after its Device entries were initialized. The loop above only
// guarantees the entries exist before the replacement.
_mda._group[_jj] = _mda._inizialize_group(ba);
 }
};
_groupselect = (int) (0);
_grouppage(_groupselect);
_items = new b4xpagesmanager._b4amenuitem[(int) (7)];
{
int d0 = _items.length;
for (int i0 = 0;i0 < d0;i0++) {
_items[i0] = new b4xpagesmanager._b4amenuitem();
}
}
;
_b4xpages._addmenuitem(ba,this,"Connect all devices");
_b4xpages._addmenuitem(ba,this,"Disconnect all devices");
_b4xpages._addmenuitem(ba,this,"Set all devices in Standby mode");
_b4xpages._addmenuitem(ba,this,"Remove all devices from Standby mode");
_b4xpages._addmenuitem(ba,this,"Mute all devices");
_b4xpages._addmenuitem(ba,this,"Unmute all devices");
_b4xpages._addmenuitem(ba,this,"Version");
_i = 0;
{
final int step34 = 1;
final int limit34 = (int) (_mda._max_id-1);
_i = (int) (0) ;
for (;_i <= limit34 ;_i = _i + step34 ) {
// Every slot is marked free before loading, so only devices restored by _loadproject count as
// added.
_mda._devlist[_i].AddedDev = anywheresoftware.b4a.keywords.Common.False;
 }
};
// TCP slots are created for all _max_id devices before the project is loaded into them.
_inizializealltcp(_mda._max_id);
_meteroffline._initialize(ba);
_meteroffline._append(_meterofflinefix);
// Called only for its effect on the default external folder. The path used is read on the next
// line.
new RuntimePermissions().GetSafeDirDefaultExternal("");
_mypath = File.getDirDefaultExternal();
_id_file_prj = (byte) (68);
_fnotimer = anywheresoftware.b4a.keywords.Common.True;
_fnoannounce = anywheresoftware.b4a.keywords.Common.True;
// Both flags stay true during loading, so restoring devices neither announces nor starts meter
// polling.
_loadproject();
_fnoannounce = anywheresoftware.b4a.keywords.Common.True;
_fnotimer = anywheresoftware.b4a.keywords.Common.True;
// -1 means no device is open for editing.
_mda._editidx = (int) (-1);
_fnoannounce = anywheresoftware.b4a.keywords.Common.False;
_fnotimer = anywheresoftware.b4a.keywords.Common.False;
_metertimer.Initialize(ba,"VuMeterTime",(long) (100));
// Switching a timer off and then on starts its interval again from zero. The meter timer ticks
// every 100 ms.
_metertimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_metertimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_timerforudp.Initialize(ba,"TimeUdpCheck",(long) (50));
// The UDP check timer, at 50 ms, is created disabled and is left for other code to start.
_timerforudp.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Blink timer ticks every 500 ms.
_timerbink.Initialize(ba,"TimeBlink",(long) (500));
_timerbink.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timerbink.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public String  _b4xpage_disappear() throws Exception{
_b4xpages._getmanager(ba)._actionbar.RunMethod("setHomeAsUpIndicator",new Object[]{(Object)(0)});
_saveproject();
if (_udpsck.IsInitialized()) { 
_udpsck.Close();};
return "";
}
public String  _b4xpage_foreground() throws Exception{
_saveproject();
if (_udpsck.IsInitialized()) { 
_udpsck.Close();};
return "";
}
public String  _b4xpage_menuclick(String _item) throws Exception{
// These strings must match the texts given to _addmenuitem exactly. An item with any other text
// does nothing.
switch (anywheresoftware.b4a.BA.switchObjectToInt(_item,"Set all devices in Standby mode","Remove all devices from Standby mode","Connect all devices","Disconnect all devices","Mute all devices","Unmute all devices","Version")) {
case 0: {
_setalldeviceinstandbyon();
 break; }
case 1: {
_setalldeviceinstandbyoff();
 break; }
case 2: {
_connectall();
 break; }
case 3: {
_disconnectall();
 break; }
case 4: {
_muteall();
 break; }
case 5: {
_unmuteall();
 break; }
case 6: {
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("MAXIMUM AMP Series: 0.0.4"),BA.ObjectToCharSequence("Version"),ba);
 break; }
}
;
return "";
}
public String  _bytestofile(String _dir,String _filename,byte[] _bb) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _ou = null;
_ou = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// Append is false, so an existing file is replaced by the whole array.
_ou = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_dir,_filename,anywheresoftware.b4a.keywords.Common.False);
_ou.WriteBytes(_bb,(int) (0),_bb.length);
_ou.Close();
return "";
}
public int  _checkidfree() throws Exception{
int _i = 0;
{
final int step2 = 1;
final int limit2 = (int) (_mda._max_id-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
if (_mda._devlist[_i].AddedDev==anywheresoftware.b4a.keywords.Common.False) { 
return _i;
 };
 }
};
return (int) (-1);
}
/**
 * True when any group holds this channel and has it marked active for this device.
 */
public boolean  _checkifchnisetbyapp(int _idx,int _ch) throws Exception{
int _ngroup = 0;
{
final int step3 = 1;
final int limit3 = (int) (_mda._max_group-1);
_ngroup = (int) (0) ;
for (;_ngroup <= limit3 ;_ngroup = _ngroup + step3 ) {
if (_mda._group[_ngroup].Device[_idx].Channel[_ch]==1 && _mda._group[_ngroup].Device[_idx].Active[_ch]==1) { 
return anywheresoftware.b4a.keywords.Common.True;
 };
 }
};
return anywheresoftware.b4a.keywords.Common.False;
}
public boolean  _checkip(String _s) throws Exception{
String[] _split = null;
int _jj = 0;
_split = new String[(int) (0)];
Arrays.fill(_split,"");
_split = anywheresoftware.b4a.keywords.Common.Regex.Split("\\.",_s);
// The input needs exactly four dot-separated parts, each of them numeric, before any range check.
// For example, "192.168.1" fails here.
if (_split.length!=4) { 
return anywheresoftware.b4a.keywords.Common.False;};
{
final int step5 = 1;
final int limit5 = (int) (3);
_jj = (int) (0) ;
for (;_jj <= limit5 ;_jj = _jj + step5 ) {
if (anywheresoftware.b4a.keywords.Common.IsNumber(_split[_jj])==anywheresoftware.b4a.keywords.Common.False) { 
return anywheresoftware.b4a.keywords.Common.False;};
 }
};
if (((double)(Double.parseDouble(_split[(int) (0)])))<1) { 
return anywheresoftware.b4a.keywords.Common.False;};
if (((double)(Double.parseDouble(_split[(int) (0)])))>223) { 
return anywheresoftware.b4a.keywords.Common.False;};
if (((double)(Double.parseDouble(_split[(int) (1)])))<0) { 
return anywheresoftware.b4a.keywords.Common.False;};
if (((double)(Double.parseDouble(_split[(int) (1)])))>255) { 
return anywheresoftware.b4a.keywords.Common.False;};
if (((double)(Double.parseDouble(_split[(int) (2)])))<0) { 
return anywheresoftware.b4a.keywords.Common.False;};
if (((double)(Double.parseDouble(_split[(int) (2)])))>255) { 
return anywheresoftware.b4a.keywords.Common.False;};
if (((double)(Double.parseDouble(_split[(int) (3)])))<1) { 
return anywheresoftware.b4a.keywords.Common.False;};
if (((double)(Double.parseDouble(_split[(int) (3)])))>254) { 
return anywheresoftware.b4a.keywords.Common.False;};
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Maps a device slot to its position in _clv1. It returns -1 if the slot is not added or has no
 * list item.
 */
public int  _checkitem(int _idx) throws Exception{
int _i = 0;
if (_mda._devlist[_idx].AddedDev) { 
{
final int step3 = 1;
final int limit3 = (int) (_clv1._getsize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
if (_idx==((_itemvalue)_clv1._getvalue(_i)).idItemDev) { 
return _i;
 };
 }
};
 };
return (int) (-1);
}
/**
 * Same test as _checkifchnisetbyapp: true when an active group holds the channel.
 */
public boolean  _chngroupused(int _idx,int _ch) throws Exception{
int _ngroup = 0;
{
final int step2 = 1;
final int limit2 = (int) (_mda._max_group-1);
_ngroup = (int) (0) ;
for (;_ngroup <= limit2 ;_ngroup = _ngroup + step2 ) {
if (_mda._group[_ngroup].Device[_idx].Channel[_ch]==1 && _mda._group[_ngroup].Device[_idx].Active[_ch]==1) { 
return anywheresoftware.b4a.keywords.Common.True;
 };
 }
};
return anywheresoftware.b4a.keywords.Common.False;
}
}
