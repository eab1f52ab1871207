/*
 * Runs the main page of an app that finds, connects to and controls networked audio units. Each
 * list item's value holds a slot index into the shared mda arrays: the device record, system
 * preset, preset data, preset names and group table. Almost every method works through that index.
 * Commands go out through _load_frame, which builds one delimited frame, waits for the reply on
 * the slot's TCP client and leaves it in mda._rxbyte for the caller. A 100 ms timer polls each
 * listed unit's status to paint its meters and to reread presets the unit reports as changed; UDP
 * announcements are filtered on arrival, then checked and added by a resumable handler. Groups and
 * devices are saved to two fixed-size files on page lifecycle events and list changes and read
 * back when the page is created, with the flags _fnotimer and _fnoannounce pausing polling and
 * discovery around such work.
 */
package com.Zalrivia.Maximum;

import android.graphics.Bitmap;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.SocketWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Page class driven by the B4X runtime. callSub handles only B4XPage_Created directly and returns
 * SubNotFound for any other name, while htSubs maps the remaining event subs by method name. The
 * fields hold views bound by layout loads, the per-slot TCP clients and the flags that pause
 * polling and discovery.
 */
public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {
/**
 * Static, so the method table is built once by the first instance's innerInitialize and then
 * shared by later instances.
 */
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
/**
 * Listens for device announcements. B4XPage_Appear opens it on port 10002 with a 25-byte buffer,
 * and the background, foreground and disappear handlers close it.
 */
public SocketWrapper.UDPSocket _udpsck = null;
public byte[] _nassigned = null;
/**
 * One TCP client per device slot, plus one more at index mda._max_id that the announcement handler
 * uses only to query a new unit's model.
 */
public seedtcpip[] _tcp = null;
/**
 * Result of the most recent _load_frame. The send methods overwrite it, and most of them never
 * read it back.
 */
public boolean _ff = false;
/**
 * Result of the latest _readmemory inside the preset read routines, which return early when it is
 * false.
 */
public boolean _retb = false;
/**
 * Filled once in B4XPage_Created from _meterofflinefix. Its bytes stand in for the meter reply of
 * any listed device that is not connected.
 */
public b4xbytesbuilder _meteroffline = null;
/**
 * 50 bytes, the same count the meter tick copies from a live reply, so the offline and online
 * paths both give mda._buffmeter 50 status bytes.
 */
public byte[] _meterofflinefix = null;
/**
 * Text for each speaker-drive setting; _readspeakerdrive returns one entry by index.
 */
public String[] _strspeakerdrive = null;
/**
 * Five labels refilled by _readampgain for the device it is called for; entries 2 to 4 depend on
 * the model.
 */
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
/**
 * List of device items. Each item's value is an _itemvalue whose idItemDev is the slot index into
 * the mda arrays.
 */
public ecustomlistview _clv1 = null;
/**
 * Polls every listed device every 100 ms through _vumetertime_tick.
 */
public Timer _metertimer = null;
/**
 * While true, _vumetertime_tick does nothing. Long operations raise it so that meter polls do not
 * run while those operations wait for replies.
 */
public boolean _fnotimer = false;
/**
 * While true, _udp_packetarrived drops every incoming announcement.
 */
public boolean _fnoannounce = false;
/**
 * Set from bit 1 of status byte 48 by the meter tick for the device being handled. When it is 1,
 * _autoupdatefunc rereads both presets and clears it.
 */
public int _memchanged = 0;
/**
 * Set from bit 2 of status byte 48. When it is 1, _autoupdatefunc rereads the preset names and
 * clears it.
 */
public int _namepchanged = 0;
/**
 * Holds _refuseddevicestruct entries; announcements from a listed IP are dropped. The list lives
 * in memory only, because _saveproject does not write it.
 */
public List _refuseddevice = null;
/**
 * Model byte from the last _getdevmodel, or -2 when the query failed.
 */
public byte _tmpmodel = 0;
/**
 * True while one announcement waits in _udpbuff to be processed. Later packets are dropped until
 * the announcement handler clears it.
 */
public boolean _fwaitudp = false;
/**
 * Copy of the pending announcement and its sender address, read by the announcement handler.
 */
public byte[] _udpbuff = null;
public String _udphost = "";
/**
 * One-shot timer: _udp_packetarrived arms it, and its tick disables it before starting the
 * announcement handler.
 */
public Timer _timerforudp = null;
public ImageViewWrapper _imageedit = null;
public B4XViewWrapper _labelipsender = null;
public B4XViewWrapper _labelconnectsender = null;
/**
 * Drives the blinking of the mute, standby and identify icons. Its interval alternates between 800
 * ms and 300 ms.
 */
public Timer _timerbink = null;
/**
 * Blink phase, flipped on each blink tick; true shows the lit icons.
 */
public boolean _togla = false;
public ImageViewWrapper _imagegroup1 = null;
public ImageViewWrapper _imagegroup2 = null;
public ImageViewWrapper _imagegroup3 = null;
public ImageViewWrapper _imagegroup4 = null;
public seedlabel _labelgroup1 = null;
public seedlabel _labelgroup2 = null;
public seedlabel _labelgroup3 = null;
public seedlabel _labelgroup4 = null;
/**
 * Zero-based index of the group shown in the group panel. The tag of each group image sets it
 * through _grouppage.
 */
public int _groupselect = 0;
public ImageViewWrapper _imagemutegrp = null;
public seedlabel _labelgroupgain = null;
public b4xseekbar _seekbargain = null;
public B4XViewWrapper _labelch1sender = null;
public B4XViewWrapper _labelch2sender = null;
public B4XViewWrapper _labelch3sender = null;
public B4XViewWrapper _labelch4sender = null;
/**
 * Header byte written at offset 0 of both project files. _loadproject ignores a file whose first
 * byte differs.
 */
public byte _id_file_prj = 0;
public ImageViewWrapper _imageidentify = null;
/**
 * True while the identify icon of that slot blinks.
 */
public boolean[] _fidentify = null;
/**
 * Blink ticks counted for each identifying slot; reset to 0 when the blink stops.
 */
public int[] _nblink = null;
public seedlabel _labelautosleepstatus = null;
public B4XViewWrapper _labelborder1 = null;
public B4XViewWrapper _labelborder3 = null;
public B4XViewWrapper _labelborder4 = null;
public B4XViewWrapper _labelborder7 = null;
public B4XViewWrapper _labelborder8 = null;
public B4XViewWrapper _labelborder9 = null;
public B4XViewWrapper _labelborderexit = null;
/**
 * Title last sent to the page manager. The meter tick calls _settitle only when the newly built
 * _tb4xpagestitle differs from it.
 */
public String _b4xpagestitle = "";
public String _tb4xpagestitle = "";
/**
 * Directory that holds GrpPrj.grp and DevPrj.dev.
 */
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

/**
 * Creates this instance's BA once, and the first instance to get here loads the static htSubs
 * table. Class_Globals then runs, by reflection in shell mode or as a raised event otherwise, and
 * gives every field its starting value.
 */
private void innerInitialize(BA ba) throws Exception{
if (this.ba == null) {
this.ba = new BA(ba, this, htSubs, "com.Zalrivia.Maximum.b4xmainpage");
if (htSubs == null) {
this.ba.loadHtSubs(getClass());
htSubs = this.ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(this.ba)) {
getClass().getMethod("_class_globals", b4xmainpage.class).invoke(this, new Object[]{null});
} else {
this.ba.raiseEvent2(null, true, "class_globals", false);
}
}
/**
 * Puts a new device with default presets into the first free slot and appends its list item. The
 * model number picks the default name, the defaults and the picture. When every slot is taken,
 * only a message box appears and nothing changes. Like the other subs here, it returns an empty
 * string that carries no meaning.
 */
public String  _adddevice(int _device_model,String _ip) throws Exception{
int _idx = 0;
anywheresoftware.b4a.objects.collections.List _listbitmap = null;
com.Zalrivia.Maximum.b4xmainpage._itemvalue _n = null;
_idx = _checkidfree();
if (_idx<0) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Can't add new Device, max device number reached"),BA.ObjectToCharSequence("New Device"),ba);
 }else {
// Each struct is initialized only when it is not initialized yet, and is then replaced below by
// the record the mda module builds for this slot.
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
// Builds the slot's device record from the IP and model, then the default system preset, preset
// data and preset names for the same slot.
_mda._devlist[_idx] = _mda._inizialize_devlist(ba,_ip,_device_model,(int)(_device_model));
_mda._preset_sys[_idx] = _mda._inizialize_preset_sys(ba,_idx);
_mda._preset_t[_idx] = _mda._inizialize_preset_t(ba,_idx);
_mda._preset[_idx] = _mda._inizialize_preset(ba,_idx);
// Every picture is loaded and scaled to fit 986 by 184 dip with its aspect ratio kept, one list
// entry per model in array order.
_listbitmap = new anywheresoftware.b4a.objects.collections.List();
_listbitmap.Initialize();
 // one picture per device model, picked below by the model index
{
final Object[] _model_array = new Object[]{"MDAkEM_2Rack_Front.png","MDA4-kEM_FrontRear.png","MDA4-kEM_FrontRear.png","MDA2-kEM_FrontRear.png","MDA2-kEM_FrontRear.png","MDA2-kEM_FrontRear.png","MDAkEM_2Rack_Front.png","MDAkEM_2Rack_Front.png","MDAkEM_2Rack_Front.png"};
for (int _model_index = 0;_model_index < _model_array.length;_model_index++){
String _model = BA.ObjectToString(_model_array[_model_index]);
_listbitmap.Add((Object)(anywheresoftware.b4a.keywords.Common.LoadBitmapResize(File.getDirAssets(),_model,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (986)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (184)),anywheresoftware.b4a.keywords.Common.True).getObject()));
 }
};
_n = new com.Zalrivia.Maximum.b4xmainpage._itemvalue();
_n.Initialize();
// The list has nine entries, so _device_model must be 0 to 8 or Get fails. It serves both as the
// model picture index and as the name index and model passed to _inizialize_devlist above.
_clv1._add(_createitem(_idx,(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),(Bitmap) _listbitmap.Get(_device_model)),_n),(Object)(_n));
// Paints the new item from the slot's records, then refreshes the group panel.
_refreshitem(_idx);
 };
return "";
}
/**
 * Adds a device chosen from the side menu, using the placeholder IP 192.168.0.xxx. _checkip
 * rejects that address because xxx is not a number, so connect skips this slot until the user
 * enters a real address. Polling and discovery are held off while the slot is filled and saved.
 */
public String  _addnewdevice(int _device_model) throws Exception{
_fnotimer = anywheresoftware.b4a.keywords.Common.True;
_fnoannounce = anywheresoftware.b4a.keywords.Common.True;
_adddevice(_device_model,"192.168.0.xxx");
_saveproject();
_fnotimer = anywheresoftware.b4a.keywords.Common.False;
_fnoannounce = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Starts the announcement handler. It runs until its first wait, and the rest continues when the
 * wait completes.
 */
public void  _announcement() throws Exception{
ResumableSub_Announcement rsub = new ResumableSub_Announcement(this);
rsub.resume(ba, null);
}
/**
 * Reapplies the group state of one device after its status flags reported a change, and acts only
 * on an added, connected device. It first rereads the presets the meter tick flagged, then walks
 * every input. An input without its GroupLock bit joins the first group that lists it; a locked
 * input is reapplied only to the group where it is both listed and active. Afterwards the edit
 * page is refreshed when it shows this device, and the list item otherwise.
 */
public String  _autoupdatefunc(int _idx) throws Exception{
int _ngroup = 0;
int _ch = 0;
if (_mda._devlist[_idx].AddedDev && _mda._devlist[_idx].Connected==anywheresoftware.b4a.keywords.Common.True) { 
// The system preset is read before the preset data, both through mda._appbuff. The flag is then
// cleared so the next call does not reread.
if (_memchanged==1) { 
_readmemorypresetsys(_idx);
_readmemorypreset(_idx);
_memchanged = (int) (0);
 };
if (_namepchanged==1) { 
_readnamepresets(_idx);
_namepchanged = (int) (0);
 };
// With the edit page open for this device, the timer-driven increment mode is turned off before
// the group pass.
if (_mda._devlist[_idx].EditOpen) { 
if (_mda._usetimerincrdecr==anywheresoftware.b4a.keywords.Common.True) { 
_mda._usetimerincrdecr = anywheresoftware.b4a.keywords.Common.False;
 };
{
final int step11 = 1;
// Inputs run from 0 to the device's input count minus one.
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
// Marks the membership active. _setchgroupautoupdate then makes this group the input's only group,
// sends the group gain if it differs, and sets and sends the GroupLock bit, so the input counts as
// locked afterwards.
_mda._group[_ngroup].Device[_idx].Active[_ch] = (byte) (1);
_setchgroupautoupdate(_idx,_ch,(int) (_ngroup+1),anywheresoftware.b4a.keywords.Common.False);
// With four groups, setting the counter to 4 ends the scan after the first match.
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
// A locked input keeps the group where it is both listed and active; if no group matches, nothing
// is sent for it.
if (_mda._group[_ngroup].Device[_idx].Channel[_ch]==1 && _mda._group[_ngroup].Device[_idx].Active[_ch]==1) { 
_setchgroupautoupdate(_idx,_ch,(int) (_ngroup+1),anywheresoftware.b4a.keywords.Common.False);
_ngroup = (int) (4);
 };
 }
};
 };
 }
};
// The edit page shows this device, so it is repainted instead of the list item.
_pageeditdev._refreshedit();
 }else {
{
// Same pass as above for a device whose edit page is closed; the list item is repainted
// afterwards.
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
// Repaints the item's labels, including group assignments the pass may have changed.
_refreshitem(_idx);
 };
 };
return "";
}
/**
 * Starts the appear handler, which restores the drawer icon, refreshes the item edited last and
 * reopens the UDP socket.
 */
public void  _b4xpage_appear() throws Exception{
ResumableSub_B4XPage_Appear rsub = new ResumableSub_B4XPage_Appear(this);
rsub.resume(ba, null);
}
/**
 * Saves the project and closes the announcement socket when the app goes to the background.
 * B4XPage_Appear opens the socket again when IsInitialized reports false.
 */
public String  _b4xpage_background() throws Exception{
_saveproject();
if (_udpsck.IsInitialized()) { 
_udpsck.Close();};
return "";
}
/**
 * Returns the wrapper the page manager waits on; the handler's result decides whether the page may
 * close.
 */
public Common.ResumableSubWrapper  _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Builds the page once. Layouts, drawer, edit page and dialogs come first, then the group table,
 * which _grouppage reads, then the menu. Every device slot is marked free before the project is
 * loaded, so only devices from the file are listed. Timers start last, after the flags raised
 * around the load are cleared.
 */
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
int _jj = 0;
int _idx = 0;
b4xpagesmanager._b4amenuitem[] _items = null;
int _i = 0;
// the device exchanges run on the main thread
_disablestrictmode();
_root = _root1;
_root.LoadLayout("MainPage",ba);
// No page transition animation.
_b4xpages._getmanager(ba)._transitionanimationduration = (int) (0);
_busy._initialize(ba,_root);
_busy._backgroundalpha = (int) (0);
// The drawer's left panel width is 20 percent of the screen width.
_drawer._initialize(ba,this,"Drawer",_root,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),ba));
_drawer._getcenterpanel().LoadLayout("MainPage",ba);
_drawer._getleftpanel().LoadLayout("LeftMenu",ba);
_b4xpagestitle = "MAXIMUM AMP Series";
_b4xpages._settitle(ba,this,_b4xpagestitle);
_hamburgericon = (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), Common.LoadBitmap(File.getDirAssets(),"hamburger.png").getObject());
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
// Every group and each of its device entries is initialized before mda._inizialize_group replaces
// the group with its defaults.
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
_mda._group[_jj] = _mda._inizialize_group(ba);
 }
};
// Shows the first group, which also sets the mute icon, gain label and seek bar from that group.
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
// The menu texts must match the strings in _b4xpage_menuclick exactly, because the click is
// dispatched by text.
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
// Clears every slot so that stale slots do not count as added; _loadproject sets AddedDev again
// for the devices in the file.
_mda._devlist[_i].AddedDev = anywheresoftware.b4a.keywords.Common.False;
 }
};
// Creates clients for slots 0 to mda._max_id - 1. The announcement handler creates the extra
// client at mda._max_id on first use.
_inizializealltcp(_mda._max_id);
// Copies the fixed offline status bytes into the builder once, for reuse on every meter tick.
_meteroffline._initialize(ba);
_meteroffline._append(_meterofflinefix);
// Called for its effect only: the result is not kept, and _mypath is taken from
// File.getDirDefaultExternal.
new RuntimePermissions().GetSafeDirDefaultExternal("");
_mypath = File.getDirDefaultExternal();
// Header value expected in both project files.
_id_file_prj = (byte) (68);
// Polling and discovery stay off while the project is read. Both are set again after the load and
// cleared once mda._editidx is reset to -1, which means no device is in the edit page.
_fnotimer = anywheresoftware.b4a.keywords.Common.True;
_fnoannounce = anywheresoftware.b4a.keywords.Common.True;
_loadproject();
_fnoannounce = anywheresoftware.b4a.keywords.Common.True;
_fnotimer = anywheresoftware.b4a.keywords.Common.True;
_mda._editidx = (int) (-1);
_fnoannounce = anywheresoftware.b4a.keywords.Common.False;
_fnotimer = anywheresoftware.b4a.keywords.Common.False;
// Meter polling every 100 ms. Disabling then enabling starts the interval afresh.
_metertimer.Initialize(ba,"VuMeterTime",(long) (100));
_metertimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_metertimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// Created disabled; _udp_packetarrived sets it to 20 ms and enables it for each accepted
// announcement.
_timerforudp.Initialize(ba,"TimeUdpCheck",(long) (50));
_timerforudp.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// The blink timer starts at 500 ms, and its tick then alternates the interval.
_timerbink.Initialize(ba,"TimeBlink",(long) (500));
_timerbink.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timerbink.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Passing 0 to setHomeAsUpIndicator reverts the home indicator to the theme default, which removes
 * the hamburger icon set when the page appeared. The project is then saved and the UDP socket
 * closed.
 */
public String  _b4xpage_disappear() throws Exception{
_b4xpages._getmanager(ba)._actionbar.RunMethod("setHomeAsUpIndicator",new Object[]{(Object)(0)});
_saveproject();
if (_udpsck.IsInitialized()) { 
_udpsck.Close();};
return "";
}
/**
 * Same save and socket close as when the app goes to the background.
 */
public String  _b4xpage_foreground() throws Exception{
_saveproject();
if (_udpsck.IsInitialized()) { 
_udpsck.Close();};
return "";
}
/**
 * Dispatches by item text, whose order here differs from the order in which the items were added.
 * Each text maps to one bulk action or to the version box.
 */
public String  _b4xpage_menuclick(String _item) throws Exception{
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
/**
 * Writes the whole array to the file; append is false, so any earlier content is replaced.
 */
public String  _bytestofile(String _dir,String _filename,byte[] _bb) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _ou = null;
_ou = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_ou = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_dir,_filename,anywheresoftware.b4a.keywords.Common.False);
_ou.WriteBytes(_bb,(int) (0),_bb.length);
_ou.Close();
return "";
}
/**
 * Linear search for the first slot whose AddedDev is false. -1 means all mda._max_id slots are in
 * use.
 */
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
 * True when any group lists this input and marks it active; same test as _chngroupused.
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
// The empty array is replaced by the split result below.
_split = new String[(int) (0)];
Arrays.fill(_split,"");
_split = anywheresoftware.b4a.keywords.Common.Regex.Split("\\.",_s);
// A missing or extra part, as in 10.0.1, is rejected before any number is parsed.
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
 * List position of the item for slot _idx, found by scanning the item values. -1 when the slot is
 * not added or no item holds it.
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
 * True when the input is listed and active in at least one group.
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
/**
 * Default values for every field, run once from innerInitialize. Arrays sized by mda._max_id hold
 * one entry per device slot, and _tcp gets one extra entry for the announcement query.
 */
public String  _class_globals() throws Exception{
_root = new B4XViewWrapper();
_xui = new B4XViewWrapper.XUI();
_busy = new xbusy();
_drawer = new b4xdrawer();
_hamburgericon = new B4XViewWrapper.B4XBitmapWrapper();
_dialog = new b4xdialog();
_inputtemplate = new b4xinputtemplate();
_pageeditdev = new pageeditdevice();
_udpsck = new SocketWrapper.UDPSocket();
_nassigned = new byte[mda._max_id];
// One client more than there are slots, for the spare index mda._max_id.
_tcp = new seedtcpip[mda._max_id+1];
{
int d0 = _tcp.length;
for (int i0 = 0;i0 < d0;i0++) {
_tcp[i0] = new seedtcpip();
}
}
_ff = false;
_retb = false;
_meteroffline = new b4xbytesbuilder();
// 50-byte offline status image, copied into _meteroffline when the page is created.
_meterofflinefix = new byte[]{(byte)(0),(byte)(0),(byte)(0),(byte)(0),(byte)(0),(byte)(0),(byte)(0),(byte)(0),
(byte)(0),(byte)(0),(byte)(0),(byte)(0),(byte)(0),(byte)(0),(byte)(0),(byte)(0),
(byte)(0),(byte)(0),(byte)(0),(byte)(0),(byte)(0),(byte)(0),(byte)(0),(byte)(0),
(byte)(0x3c),(byte)(0x3c),(byte)(0x3c),(byte)(0x3c),(byte)(0x3c),(byte)(0x3c),(byte)(0x3c),(byte)(0x3c),
(byte)(0x00),(byte)(0x19),(byte)(0x19),(byte)(0x19),(byte)(0x19),
(byte)(0x00),(byte)(0x00),(byte)(0x00),(byte)(0x00),(byte)(0x00),(byte)(0x00),(byte)(0x00),(byte)(0x00),
(byte)(0x00),(byte)(0x00),(byte)(0x00),(byte)(0x00),(byte)(0x00)};
// 0x3a9 is the Ohm sign
_strspeakerdrive = new String[]{BA.ObjectToString(8)+Common.Chr(((int)(0x3a9))),"100V","70V",BA.ObjectToString(4)+Common.Chr(((int)(0x3a9))),BA.ObjectToString(2)+Common.Chr(((int)(0x3a9)))};
// Filled per device by _readampgain.
_strampgain = new String[(int)(5)];
Arrays.fill(_strampgain,"");
_labelconnect = new seedlabel();
_labelconnect1 = new seedlabel();
_labelip = new seedlabel();
_labelname = new seedlabel();
_labelremove = new seedlabel();
_labeluid = new seedlabel();
_imagestandby = new ImageViewWrapper();
_imagemute = new ImageViewWrapper();
_imagedev = new ImageViewWrapper();
_labelfwversion = new seedlabel();
_labelch1 = new seedlabel();
_labelch2 = new seedlabel();
_labelch3 = new seedlabel();
_labelch4 = new seedlabel();
_labelampgain = new seedlabel();
_labelmaxinput = new seedlabel();
_labelmeter1 = new seedlabel();
_labelmeter2 = new seedlabel();
_labelmeter3 = new seedlabel();
_labelmeter4 = new seedlabel();
_labelmeter5 = new seedlabel();
_labelmeter6 = new seedlabel();
_labelmeter7 = new seedlabel();
_labelmeter8 = new seedlabel();
_labelsdrv1 = new seedlabel();
_labelsdrv2 = new seedlabel();
_labelsdrv3 = new seedlabel();
_labelsdrv4 = new seedlabel();
_labelt1 = new seedlabel();
_labelt2 = new seedlabel();
_labelt3 = new seedlabel();
_labelt4 = new seedlabel();
_clv1 = new ecustomlistview();
_metertimer = new Timer();
_fnotimer = false;
_fnoannounce = false;
_memchanged = 0;
_namepchanged = 0;
_refuseddevice = new List();
_refuseddevice.Initialize();
_tmpmodel = (byte)(0);
_fwaitudp = false;
_udpbuff = new byte[(int)(0)];
_udphost = "";
_timerforudp = new Timer();
_imageedit = new ImageViewWrapper();
_labelipsender = new B4XViewWrapper();
_labelconnectsender = new B4XViewWrapper();
_timerbink = new Timer();
_togla = false;
_imagegroup1 = new ImageViewWrapper();
_imagegroup2 = new ImageViewWrapper();
_imagegroup3 = new ImageViewWrapper();
_imagegroup4 = new ImageViewWrapper();
_labelgroup1 = new seedlabel();
_labelgroup2 = new seedlabel();
_labelgroup3 = new seedlabel();
_labelgroup4 = new seedlabel();
_groupselect = (int)(0);
_imagemutegrp = new ImageViewWrapper();
_labelgroupgain = new seedlabel();
_seekbargain = new b4xseekbar();
_labelch1sender = new B4XViewWrapper();
_labelch2sender = new B4XViewWrapper();
_labelch3sender = new B4XViewWrapper();
_labelch4sender = new B4XViewWrapper();
_id_file_prj = (byte)(0);
_imageidentify = new ImageViewWrapper();
// Indexed by device id in _imageidentify_click and _timeblink_tick, one entry per device slot.
_fidentify = new boolean[mda._max_id];
_nblink = new int[mda._max_id];
_labelautosleepstatus = new seedlabel();
_labelborder1 = new B4XViewWrapper();
_labelborder3 = new B4XViewWrapper();
_labelborder4 = new B4XViewWrapper();
_labelborder7 = new B4XViewWrapper();
_labelborder8 = new B4XViewWrapper();
_labelborder9 = new B4XViewWrapper();
_labelborderexit = new B4XViewWrapper();
_b4xpagestitle = "";
_tb4xpagestitle = "";
_mypath = "";
_labelch3title = new seedlabel();
_labelch4title = new seedlabel();
return "";
}
/**
 * Passes -1 so that every listed device is tried.
 */
public void  _connectall() throws Exception{
ResumableSub_ConnectAll rsub = new ResumableSub_ConnectAll(this,(int) (-1));rsub.resume(ba, null);
}
/**
 * Ends the device-side session. The reply is expected to be 13 bytes, and the result goes only to
 * _ff.
 */
public String  _connectionclose(int _devid) throws Exception{
_ff = _load_frame(_devid,mda._cmd_connection_close,(byte)(0),(byte)(0),(byte)(0),(byte)(0),(byte)(0),(byte)(0),(byte)(0),(byte)(0));
return "";
}
/**
 * Opens the device-side session. ConnectAll reads the 30-byte reply from mda._rxbyte: the model
 * byte at 12, the unique id at 6 to 11 and the name at 13 to 28.
 */
public boolean  _connectionopen(int _devid) throws Exception{
_ff = _load_frame(_devid,mda._cmd_connection_open,(byte)(0),(byte)(0),(byte)(0),(byte)(0),(byte)(0),(byte)(0),(byte)(0),(byte)(0));
return _ff;
}
/**
 * Builds the panel for one list item. Loading ItemLayoutMDAk binds the page's item fields
 * (_labelname, _imagedev and the rest) to the views just created. Their references are copied into
 * _itemdefaultvalue at once, because loading the next item rebinds the same fields, so the item
 * keeps its own views from then on.
 */
public B4XViewWrapper  _createitem(int _iddevitem,CanvasWrapper.BitmapWrapper _mbmp,_itemvalue _itemdefaultvalue) throws Exception{
B4XViewWrapper _p = null;
_p = new B4XViewWrapper();
_p = _xui.CreatePanel(ba,"");
// taller screens get a smaller item height
if (_getrealheight()>750) { 
_p.SetLayoutAnimated((int)(0),(int)(0),(int)(0),Common.PerXToCurrent((float)(100),ba),Common.PerYToCurrent((float)(28),ba));
 }else {
_p.SetLayoutAnimated((int)(0),(int)(0),(int)(0),Common.PerXToCurrent((float)(100),ba),Common.PerYToCurrent((float)(42),ba));
 };
_p.LoadLayout("ItemLayoutMDAk",ba);
_imagedev.setBitmap(_mbmp.getObject());
_itemdefaultvalue.idItemDev = _iddevitem;
_itemdefaultvalue.LblName = _labelname;
_itemdefaultvalue.LblUID = _labeluid;
_itemdefaultvalue.LblIP = _labelip;
_itemdefaultvalue.LblCon = _labelconnect;
_itemdefaultvalue.LblCon1 = _labelconnect1;
_itemdefaultvalue.imgStby = _imagestandby;
_itemdefaultvalue.imgMute = _imagemute;
_itemdefaultvalue.ImgDev = _imagedev;
// New items start by showing the front picture.
_itemdefaultvalue.imgDevTogle = (int)(0);
_itemdefaultvalue.LblFwVer = _labelfwversion;
_itemdefaultvalue.LblGrp[(int)(0)] = _labelch1;
_itemdefaultvalue.LblGrp[(int)(1)] = _labelch2;
_itemdefaultvalue.LblGrp[(int)(2)] = _labelch3;
_itemdefaultvalue.LblGrp[(int)(3)] = _labelch4;
_itemdefaultvalue.LblAmpGain[(int)(0)] = _labelmaxinput;
_itemdefaultvalue.LblAmpGain[(int)(1)] = _labelampgain;
_itemdefaultvalue.LblVum[(int)(0)] = _labelmeter1;
_itemdefaultvalue.LblVum[(int)(1)] = _labelmeter2;
_itemdefaultvalue.LblVum[(int)(2)] = _labelmeter3;
_itemdefaultvalue.LblVum[(int)(3)] = _labelmeter4;
_itemdefaultvalue.LblVum[(int)(4)] = _labelmeter5;
_itemdefaultvalue.LblVum[(int)(5)] = _labelmeter6;
_itemdefaultvalue.LblVum[(int)(6)] = _labelmeter7;
_itemdefaultvalue.LblVum[(int)(7)] = _labelmeter8;
_itemdefaultvalue.LblSpDrv[(int)(0)] = _labelsdrv1;
_itemdefaultvalue.LblSpDrv[(int)(1)] = _labelsdrv2;
_itemdefaultvalue.LblSpDrv[(int)(2)] = _labelsdrv3;
_itemdefaultvalue.LblSpDrv[(int)(3)] = _labelsdrv4;
_itemdefaultvalue.LblTProt[(int)(0)] = _labelt1;
_itemdefaultvalue.LblTProt[(int)(1)] = _labelt2;
_itemdefaultvalue.LblTProt[(int)(2)] = _labelt3;
_itemdefaultvalue.LblTProt[(int)(3)] = _labelt4;
_itemdefaultvalue.ImgIdentify = _imageidentify;
_itemdefaultvalue.LblAuto = _labelautosleepstatus;
_itemdefaultvalue.LblCh3Title = _labelch3title;
_itemdefaultvalue.LblCh4Title = _labelch4title;
_itemdefaultvalue.LblCh3Sender = _labelch3sender;
_itemdefaultvalue.LblCh4Sender = _labelch4sender;
return _p;
}
/**
 * Installs a permitAll thread policy so that StrictMode does not reject the blocking socket calls.
 * The SDK check skips this on API level 9 and lower.
 */
public String  _disablestrictmode() throws Exception{
JavaObject _vm = null;
JavaObject _builder = null;
JavaObject _policy = null;
JavaObject _so = null;
_vm = new JavaObject();
_vm.InitializeStatic("android.os.Build.VERSION");
if (BA.ObjectToNumber(_vm.GetField("SDK_INT"))>9) { 
_builder = new JavaObject();
_builder.InitializeNewInstance("android.os.StrictMode.ThreadPolicy.Builder",(Object[])(Common.Null));
_builder = _builder.RunMethodJO("permitAll",(Object[])(Common.Null));
_policy = new JavaObject();
_policy = _builder.RunMethodJO("build",(Object[])(Common.Null));
_so = new JavaObject();
_so.InitializeStatic("android.os.StrictMode");
_so.RunMethod("setThreadPolicy",new Object[]{_policy.getObject()});
 };
return "";
}
public void  _disconnectall() throws Exception{
ResumableSub_DisconnectAll rsub = new ResumableSub_DisconnectAll(this);rsub.resume(ba, null);
}
/**
 * Reads the whole file into memory.
 */
public byte[] _filetobytes(String _mdir,String _mfile) throws Exception{
return Bit.InputStreamToBytes(File.OpenInput(_mdir,_mfile).getObject());
}
/**
 * Copies the 16 name bytes of the slot's current preset and turns them into text through
 * mda._preaprestrfrombyte.
 */
public String  _getcurrentnamepreset(int _idx) throws Exception{
byte[] _txt = null;
int _i = 0;
_txt = new byte[(int)(16)];
{
final int step2 = 1;
final int limit2 = (int)(15);
_i = (int)(0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_txt[_i] = mda._preset_t[_idx].PresetName[_i];
 }
};
return mda._preaprestrfrombyte(ba,_txt);
}
/**
 * Queries the model of the unit connected on _tcp[_idx] and leaves it in _tmpmodel. The reply must
 * start with 0xF0 and end with 0xF7, and the model is its byte 4. On a failed exchange, a bad
 * frame or any exception, the connection is closed and _tmpmodel becomes -2. On success the
 * connection stays open for the caller to close.
 */
public boolean  _getdevmodel(int _idx) throws Exception{
byte[] _buf = null;
byte[] _tmp = null;
try {
// request frame delimited by 0xF0 ... 0xF7
_buf = new byte[]{(byte)(-16),mda._id_mx,(byte)(0),mda._cmd_get_device_model,(byte)(0),(byte)(0),(byte)(0),(byte)(0),(byte)(0),(byte)(0),(byte)(0),(byte)(0),(byte)(-9)};
// Expects a 13-byte reply and waits up to 6000 ms.
if (_tcp[_idx]._sendreceivetcpdata(_buf,(int)(13),(int)(6000))) { 
_tmp = new byte[(_tcp[_idx]._bufreceived.length)];
_tmp = _tcp[_idx]._bufreceived;
// Compared unsigned: 240 and 247 are the delimiter bytes, sent as -16 and -9.
if (mda._ubyte(ba,_tmp[(int)(0)])!=240 || mda._ubyte(ba,_tmp[(int)(_tmp.length-1)])!=247) { 
_tcp[_idx]._close();
_tmpmodel = (byte)(-2);
return false;
 };
_tmpmodel = _tmp[(int)(4)];
return true;
 }else {
_tcp[_idx]._close();
_tmpmodel = (byte)(-2);
return false;
 }
 } 
       catch (Exception e11) {
			ba.setLastException(e11);
_tcp[_idx]._close();
_tmpmodel = (byte)(-2);
return false;
 }
}
/**
 * Screen height in pixels. From API 17, getRealMetrics includes the system bars; older versions
 * use the device layout height instead.
 */
public int  _getrealheight() throws Exception{
Phone _myphone = null;
JavaObject _context = null;
JavaObject _jowm = null;
JavaObject _display = null;
JavaObject _metrics = null;
int _realheight = 0;
_myphone = new Phone();
if (_myphone.getSdkVersion()>=17) { 
_context = new JavaObject();
_jowm = new JavaObject();
_jowm = _context.InitializeContext(ba).RunMethodJO("getWindowManager",(Object[])(Common.Null));
_display = new JavaObject();
_display = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _jowm.RunMethod("getDefaultDisplay",(Object[])(Common.Null)));
_metrics = new JavaObject();
_metrics.InitializeNewInstance("android.util.DisplayMetrics",(Object[])(Common.Null));
_display.RunMethod("getRealMetrics",new Object[]{_metrics.getObject()});
_realheight = (int)(BA.ObjectToNumber(_metrics.GetField("heightPixels")));
return _realheight;
 }else {
return Common.GetDeviceLayoutValues(ba).Height;
 }
}
/**
 * Selects group _mgroup (0 to 3) for the group panel. It highlights that group's icon and label,
 * then shows its mute state, gain text and seek bar position.
 */
public String  _grouppage(int _mgroup) throws Exception{
_groupselect = _mgroup;
// the selected group gets the highlighted icon and text color
_imagegroup1.setBitmap(Common.LoadBitmap(File.getDirAssets(),BA.ObjectToString((_groupselect==0?"SpeakerGroup_Celeste.png":"SpeakerGroup.png"))).getObject());
_imagegroup2.setBitmap(Common.LoadBitmap(File.getDirAssets(),BA.ObjectToString((_groupselect==1?"SpeakerGroup_Celeste.png":"SpeakerGroup.png"))).getObject());
_imagegroup3.setBitmap(Common.LoadBitmap(File.getDirAssets(),BA.ObjectToString((_groupselect==2?"SpeakerGroup_Celeste.png":"SpeakerGroup.png"))).getObject());
_imagegroup4.setBitmap(Common.LoadBitmap(File.getDirAssets(),BA.ObjectToString((_groupselect==3?"SpeakerGroup_Celeste.png":"SpeakerGroup.png"))).getObject());
// -16777216 is opaque black, used for the labels of the groups not selected.
_labelgroup1._settextcolor((int)(BA.ObjectToNumber((_groupselect==0?Integer.valueOf(-9779495):Integer.valueOf(-16777216)))));
_labelgroup2._settextcolor((int)(BA.ObjectToNumber((_groupselect==1?Integer.valueOf(-9779495):Integer.valueOf(-16777216)))));
_labelgroup3._settextcolor((int)(BA.ObjectToNumber((_groupselect==2?Integer.valueOf(-9779495):Integer.valueOf(-16777216)))));
_labelgroup4._settextcolor((int)(BA.ObjectToNumber((_groupselect==3?Integer.valueOf(-9779495):Integer.valueOf(-16777216)))));
_refreshmutegroup(_groupselect);
_printgroupgain(_groupselect);
// Gain is stored as a signed byte, so it is read back unsigned before setting the seek bar; for
// example, 200 is stored as -56 and shown as 200.
_seekbargain._setvalue(mda._ubyte(ba,mda._group[_groupselect].Gain));
return "";
}
/**
 * Handles only the four models listed in the switch; any other model keeps its picture. The state
 * is kept in imgDevTogle so that _refreshitem redraws the same view.
 */
public String  _imagedev_click() throws Exception{
B4XViewWrapper _sb = null;
int _idx = 0;
_itemvalue _vum = null;
int _idd = 0;
int _devtogle = 0;
String _filename = "";
_sb = new B4XViewWrapper();
_sb = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(_sb, Common.Sender(ba));
_idx = _clv1._getitemfromview(_sb);
_vum = (_itemvalue)(_clv1._getvalue(_idx));
_idd = _vum.idItemDev;
_devtogle = _vum.imgDevTogle;
_filename = "";
// toggles the device picture between front and back view
switch (BA.switchObjectToInt(mda._devlist[_idd].Model,mda._dev_mda4_24kem,mda._dev_mda4_40kem,mda._dev_mda2_24kem,mda._dev_mda2_40kem)) {
case 0:
case 1:
_devtogle = (int)(1-_devtogle);
if (_devtogle==1) { 
_filename = "MDA4-kEM_2Rack_Back.png";
 }else {
_filename = "MDAkEM_2Rack_Front.png";
 };
_vum.ImgDev.setBitmap(Common.LoadBitmap(File.getDirAssets(),BA.ObjectToString(_filename)).getObject());
_vum.imgDevTogle = _devtogle;
 break;
case 2:
case 3:
_devtogle = (int)(1-_devtogle);
if (_devtogle==1) { 
_filename = "MDA2-kEM_2Rack_Back.png";
 }else {
_filename = "MDAkEM_2Rack_Front.png";
 };
_vum.ImgDev.setBitmap(Common.LoadBitmap(File.getDirAssets(),BA.ObjectToString(_filename)).getObject());
_vum.imgDevTogle = _devtogle;
 break;
}
;
return "";
}
/**
 * Opens the edit page for the tapped device. mda._editidx names the slot, and EditOpen makes the
 * meter tick, the blink timer and announcements treat that device differently. B4XPage_Appear
 * later refreshes the item and resets mda._editidx.
 */
public String  _imageedit_click() throws Exception{
B4XViewWrapper _sb = null;
int _idx = 0;
_itemvalue _vum = null;
int _editidx = 0;
_sb = new B4XViewWrapper();
_sb = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(_sb, Common.Sender(ba));
_idx = _clv1._getitemfromview(_sb);
_vum = (_itemvalue)(_clv1._getvalue(_idx));
_editidx = mda._editidx = _vum.idItemDev;
// The edit page is added to the page manager only if it was not initialized yet.
if (!_pageeditdev.IsInitialized()) { 
_pageeditdev._initialize(ba);
b4xpages._addpage(ba,"EditLayout",_pageeditdev);
 };
b4xpages._showpage(ba,"EditLayout");
_pageeditdev._animation();
mda._devlist[_editidx].EditOpen = true;
return "";
}
public String  _imagegroup_click() throws Exception{
ImageViewWrapper _img = null;
_img = new ImageViewWrapper();
_img = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView) Common.Sender(ba));
// the view's tag holds the group index
_grouppage((int)(BA.ObjectToNumber(_img.getTag())));
return "";
}
/**
 * Starts identification of the tapped device: it shows the lit icon, sends the identify frame and
 * marks the slot so the blink timer flashes the icon. The timer counts the slot up from 0 to 10
 * and stops on the next tick, so the icon flashes for eleven ticks before it is switched off.
 */
public String  _imageidentify_click() throws Exception{
B4XViewWrapper _sb = null;
int _idx = 0;
_itemvalue _vum = null;
int _idd = 0;
_sb = new B4XViewWrapper();
_sb = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(_sb, Common.Sender(ba));
_idx = _clv1._getitemfromview(_sb);
_vum = (_itemvalue)(_clv1._getvalue(_idx));
_idd = _vum.idItemDev;
_vum.ImgIdentify.setBitmap(Common.LoadBitmap(File.getDirAssets(),"Identify_on.png").getObject());
_sendidentify(_idd);
_fidentify[_idd] = true;
return "";
}
/**
 * The icon follows the new state, and the master mute frame carries it. While Mute is 1, the blink
 * timer keeps flashing the icon.
 */
public String  _imagemute_click() throws Exception{
_itemvalue _vum = _senderitem();
int _idd = _vum.idItemDev;
// flips the master mute of this device
mda._preset_sys[_idd].Mute = (byte)(1-mda._preset_sys[_idd].Mute);
_vum.imgMute.setBitmap(Common.LoadBitmap(File.getDirAssets(),BA.ObjectToString((mda._preset_sys[_idd].Mute==1?"MuteOn.png":"MuteOff.png"))).getObject());
_sendmastermute(_idd);
return "";
}
public String  _imagemutegrp_click() throws Exception{
// flips the mute of the selected group and sends it to every channel the group holds
mda._group[_groupselect].Mute = (byte)(1-mda._group[_groupselect].Mute);
_printmutegroup(_groupselect);
_updatedevicesgroupmute(_groupselect);
return "";
}
/**
 * The icon follows the new standby value, and the blink timer flashes it while StandBy is 1.
 */
public String  _imagestandby_click() throws Exception{
_itemvalue _vum = _senderitem();
int _idd = _vum.idItemDev;
// flips the standby state of this device
mda._preset_sys[_idd].StandBy = (byte)(1-mda._preset_sys[_idd].StandBy);
_vum.imgStby.setBitmap(Common.LoadBitmap(File.getDirAssets(),BA.ObjectToString((mda._preset_sys[_idd].StandBy==1?"StandByNewON.png":"StandByNewOFF.png"))).getObject());
_sendstandby(_idd);
return "";
}
/**
 * Entry point the page system calls; it hands over to innerInitialize.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * Creates a fresh client for slots 0 to _ndev - 1.
 */
public String  _inizializealltcp(int _ndev) throws Exception{
int _i = 0;
{
final int step1 = 1;
final int limit1 = (int) (_ndev-1);
_i = (int) (0) ;
for (;_i <= limit1 ;_i = _i + step1 ) {
_inizializetcp(_i);
 }
};
return "";
}
public String  _inizializetcp(int _idx) throws Exception{
// a new socket for the slot; a closed socket is not used again
_tcp[_idx]._initialize(ba);
return "";
}
/**
 * Connection state reported by the slot's client after a connect attempt.
 */
public boolean  _isconnectedtcp(int _idx) throws Exception{
return _tcp[_idx]._isconnected;
}
public String  _labeladddev_click() throws Exception{
B4XViewWrapper _sb = null;
_sb = new B4XViewWrapper();
_sb = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(_sb, Common.Sender(ba));
// the row's tag holds the model of the device to add
_drawer._setleftopen(Common.False);
_addnewdevice((int)(BA.ObjectToNumber(_sb.getTag())));
return "";
}
public String  _labelchsender_click() throws Exception{
B4XViewWrapper _sb = null;
int _idx = 0;
_itemvalue _vum = null;
_sb = new B4XViewWrapper();
_sb = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(_sb, Common.Sender(ba));
_idx = _clv1._getitemfromview(_sb);
_vum = (_itemvalue)(_clv1._getvalue(_idx));
// the view's tag holds the input, 0 to 3
_showmenugroupassignment(_vum.idItemDev,(int)(BA.ObjectToNumber(_sb.getTag())),_idx);
return "";
}
public void  _labelconnectsender_click() throws Exception{
// connects only the device of this item, the way Connect all does
ResumableSub_ConnectAll rsub = new ResumableSub_ConnectAll(this,_senderitem().idItemDev);rsub.resume(ba, null);
}
/**
 * Starts the close-app dialog, which disconnects the devices and saves before closing.
 */
public String  _labelexit_click() throws Exception{
_sendcloseapp();
return "";
}
/**
 * Starts the IP edit dialog for the tapped item.
 */
public void  _labelipsender_click() throws Exception{
ResumableSub_LabelIPSender_Click rsub = new ResumableSub_LabelIPSender_Click(this);
rsub.resume(ba, null);
}
/**
 * Starts the remove dialog for the tapped item.
 */
public void  _labelremovesender_click() throws Exception{
ResumableSub_LabelRemoveSender_Click rsub = new ResumableSub_LabelRemoveSender_Click(this);
rsub.resume(ba, null);
}
/**
 * Request: F0 46 00 cmd p1..p8 F7, with the p4*256+p5 bytes of mda._bufftosend before F7 for
 * WRITE_MEMORY. The reply (F0 46 00 cmd data.. F7) is left in mda._rxbyte, data from byte 4;
 * mda._rxbyte is cleared to the reply's length before the exchange, so a missing reply reads as 0.
 */
public boolean  _load_frame(int _idx,byte _cmd,byte _p1,byte _p2,byte _p3,byte _p4,byte _p5,byte _p6,byte _p7,byte _p8) throws Exception{
byte[] _buf = null;
int _ndata = 0;
int _nrx = 0;
int _i = 0;
_ndata = 0;
// Only a memory write carries data. Its length is p4 * 256 + p5, read unsigned; for example, p4 =
// 0 and p5 = 2 give 2 data bytes and a 15-byte frame.
if (_cmd==mda._cmd_write_memory) { 
_ndata = (int) (mda._ubyte(ba,_p4)*256+mda._ubyte(ba,_p5));
 };
// 13 bytes of header, parameters and end byte, plus the data.
_buf = new byte[(int) (13+_ndata)];
_buf[(int) (0)] = (byte) (-16);
_buf[(int) (1)] = mda._id_mx;
_buf[(int) (2)] = (byte) (0);
_buf[(int) (3)] = _cmd;
_buf[(int) (4)] = _p1;
_buf[(int) (5)] = _p2;
_buf[(int) (6)] = _p3;
_buf[(int) (7)] = _p4;
_buf[(int) (8)] = _p5;
_buf[(int) (9)] = _p6;
_buf[(int) (10)] = _p7;
_buf[(int) (11)] = _p8;
{
final int step20 = 1;
final int limit20 = (int) (_ndata-1);
_i = (int) (0) ;
for (;_i <= limit20 ;_i = _i + step20 ) {
// The data bytes come from mda._bufftosend, which the caller fills first.
_buf[(int) (12+_i)] = mda._bufftosend[_i];
 }
};
_buf[(int) (12+_ndata)] = (byte) (-9);
// reply length: 4 header bytes, the data and F7
switch (BA.switchObjectToInt(_cmd,mda._cmd_read_memory,mda._cmd_read_vumeter,mda._cmd_connection_open)) {
case 0: {
// Example: reading 17 bytes expects 17 + 5 = 22 bytes back.
_nrx = (int) (mda._ubyte(ba,_p4)*256+mda._ubyte(ba,_p5)+5);
 break; }
case 1: {
// 55 = 4 header bytes, 50 status bytes and 0xF7; the meter tick copies those 50 bytes.
_nrx = (int) (55);
 break; }
case 2: {
_nrx = (int) (30);
 break; }
default: {
_nrx = (int) (13);
 break; }
}
;
mda._rxbyte = new byte[_nrx];
// Waits up to 1000 ms for the full reply, and replaces mda._rxbyte with it only on success.
if (_tcp[_idx]._sendreceivetcpdata(_buf,_nrx,(int) (1000))) { 
mda._rxbyte = _tcp[_idx]._bufreceived;
return true;
 };
return false;
}
/**
 * Reads back what _saveproject writes: the groups from GrpPrj.grp, then each device of DevPrj.dev
 * into its own slot, with its list item.
 */
public String  _loadproject() throws Exception{
byte[] _bb = null;
int _ii = 0;
int _sel = 0;
int _st = 0;
_itemvalue _n = null;
if (Common.File.Exists(_mypath,"GrpPrj.grp")) { 
_bb = _filetobytes(_mypath,"GrpPrj.grp");
// Accepted only at exactly 1098 bytes (the 10-byte header plus the 1088-byte group table) with the
// expected header byte. Anything else leaves the groups at their defaults.
if (_bb.length==1098 && _bb[(int) (0)]==_id_file_prj) { 
_loadgroupfrombyte(_bb,(int) (10));
 };
 };
if (Common.File.Exists(_mypath,"DevPrj.dev")) { 
_bb = _filetobytes(_mypath,"DevPrj.dev");
// The device file must be 135168 bytes with the header byte; byte 1 holds the number of stored
// blocks.
if (_bb.length==135168 && _bb[(int) (0)]==_id_file_prj) { 
{
final int step12 = 1;
final int limit12 = (int) (mda._ubyte(ba,_bb[(int) (1)])-1);
_ii = (int) (0) ;
for (;_ii <= limit12 ;_ii = _ii + step12 ) {
// Blocks are 2176 bytes long and follow the 10-byte header; the third block (index 2) starts at 10
// + 2 * 2176 = 4362. Its first byte is the slot id, followed by the 54-byte device record and,
// from offset 55, the presets.
_st = (int) (10+_ii*2176);
_sel = mda._ubyte(ba,_bb[_st]);
_loaddevlistfrombyte(_sel,_bb,(int) (_st+1));
_loadpresetdevfrombyte(_sel,_bb,(int) (_st+55));
// Preset names are not stored in the file, so this slot's preset-name record goes back to its
// defaults.
mda._preset[_sel] = mda._inizialize_preset(ba,_sel);
_n = new _itemvalue();
_n.Initialize();
// The picture is chosen by the saved model number from the same nine-name table as in _adddevice.
_clv1._add(_createitem(_sel,(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),Common.LoadBitmapResize(File.getDirAssets(),(new String[]{"MDAkEM_2Rack_Front.png","MDA4-kEM_FrontRear.png","MDA4-kEM_FrontRear.png","MDA2-kEM_FrontRear.png","MDA2-kEM_FrontRear.png","MDA2-kEM_FrontRear.png","MDAkEM_2Rack_Front.png","MDAkEM_2Rack_Front.png","MDAkEM_2Rack_Front.png"})[mda._devlist[_sel].Model],Common.DipToCurrent((int) (986)),Common.DipToCurrent((int) (184)),Common.True).getObject()),_n),(Object)(_n));
_refreshitem(_sel);
 }
};
 };
 };
// Refreshes the group panel once the groups and devices are in place.
_grouppage(_groupselect);
return "";
}
/**
 * Inverse of _savedevlisttobyte: the 54-byte record at _b[_st].
 */
public String  _loaddevlistfrombyte(int _id,byte[] _b,int _st) throws Exception{
mda._devlist[_id] = new mda._devliststruct();
mda._devlist[_id].Initialize();
// Byte layout as written by _savedevlisttobyte; bytes 2 and 7 are not read.
mda._devlist[_id].AddedDev = _b[_st]==1;
mda._devlist[_id].ExtBoard = _b[(int) (_st+1)];
mda._devlist[_id].Model = _b[(int) (_st+3)];
mda._devlist[_id].idUsed = _b[(int) (_st+4)];
mda._devlist[_id].Interface = _b[(int) (_st+5)];
mda._devlist[_id].fBridgeable = _b[(int) (_st+6)]==1;
// Each string is decoded with its stored length, so the space padding after it is left out.
// Connected and EditOpen keep the values that Initialize gives them.
mda._devlist[_id].ipUsed = Common.BytesToString(_b,(int) (_st+9),_b[(int) (_st+8)],"UTF8");
mda._devlist[_id].UniqueiD = Common.BytesToString(_b,(int) (_st+25),_b[(int) (_st+24)],"UTF8");
mda._devlist[_id].NameDevice = Common.BytesToString(_b,(int) (_st+38),_b[(int) (_st+37)],"UTF8");
return "";
}
/**
 * Inverse of _savegrouptobyte: the group table at _b[_st].
 */
public String  _loadgroupfrombyte(byte[] _b,int _st) throws Exception{
int _is = 0;
{
final int step1 = 1;
final int limit1 = (int) (mda._max_group-1);
for (int _iig = 0;_iig <= limit1 ;_iig = _iig + step1 ) {
// Each group takes mda._max_id * 8 + 8 bytes: Added, Gain and Mute, five unused bytes, then four
// inputs of two bytes (Channel, then Active) for each slot. Example: group 1, slot 2, input 3 is
// read at _st + (max_id*8+8) + 8 + 16 + 6.
_is = (int) (_st+_iig*((mda._max_id*4*2)+8));
mda._group[_iig].Added = _b[_is];
mda._group[_iig].Gain = _b[(int) (_is+1)];
mda._group[_iig].Mute = _b[(int) (_is+2)];
for (int _iids = 0;_iids <= mda._max_id-1 ;_iids++ ) {
for (int _it = 0;_it <= 3 ;_it++ ) {
mda._group[_iig].Device[_iids].Channel[_it] = _b[(int) (_is+8+(_iids*4*2)+(_it*2)+0)];
mda._group[_iig].Device[_iids].Active[_it] = _b[(int) (_is+8+(_iids*4*2)+(_it*2)+1)];
 }
 }
 }
};
return "";
}
/**
 * Inverse of _savepresetdevtobyte: the system preset, then the preset, both through mda._appbuff.
 */
public String  _loadpresetdevfrombyte(int _id,byte[] _b,int _st) throws Exception{
// The system preset comes first in the block and is decoded through mda._appbuff. The preset data
// starts right after mda._dim_preset_sys bytes and is decoded the same way.
for (int _ii = 0;_ii <= mda._dim_preset_sys-1 ;_ii++ ) {
mda._appbuff[_ii] = _b[(int) (_st+_ii)];
 }
mda._preset_sys[_id] = mda._setbufftopresetsys(ba,_id);
for (int _ii = 0;_ii <= mda._dim_preset_t-1 ;_ii++ ) {
mda._appbuff[_ii] = _b[(int) (_st+mda._dim_preset_sys+_ii)];
 }
mda._preset_t[_id] = mda._setbufftopreset_t(ba,_id);
return "";
}
public void  _muteall() throws Exception{
ResumableSub_MuteAll rsub = new ResumableSub_MuteAll(this);
rsub.resume(ba, null);
}
/**
 * The list item that holds the view that raised the event.
 */
public _itemvalue  _senderitem() throws Exception{
return (_itemvalue)(_clv1._getvalue(_clv1._getitemfromview((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), Common.Sender(ba)))));
}
/**
 * Shows on item _item the group (0 none, 1 to 4) that input _ch belongs to.
 */
public String  _printchnassignment(int _ch,int _group,int _item) throws Exception{
((_itemvalue)(_clv1._getvalue(_item))).LblGrp[_ch]._settext(mda._strgrp[_group]);
return "";
}
/**
 * Gain 0..240 is -12.0..+12.0 dB; 120 is 0 dB.
 */
public String  _printgroupgain(int _group) throws Exception{
int _g = 0;
_g = mda._ubyte(ba,mda._group[_group].Gain);
// Example: Gain 95 gives -12.0 + 9.5 = -2.5 dB, and 125 gives +0.5 dB. The plus sign is added only
// above 120.
_labelgroupgain._settext((_g>120?"+":"")+BA.NumberToString(Common.Round2(-12.0+Common.Round2(0.1*_g,(int) (1)),(int) (1)))+" dB");
return "";
}
/**
 * Shows the group's stored Mute without checking the devices; _refreshmutegroup decides when the
 * mixed icon is shown instead.
 */
public String  _printmutegroup(int _group) throws Exception{
_imagemutegrp.setBitmap(Common.LoadBitmap(File.getDirAssets(),BA.ObjectToString((mda._group[_group].Mute==1?"MuteOn.png":"MuteOff.png"))).getObject());
return "";
}
// Edits the IP of the device whose IP label was clicked; a wrong address is refused.
public static class ResumableSub_LabelIPSender_Click extends BA.ResumableSub {
public ResumableSub_LabelIPSender_Click(b4xmainpage parent) {
this.parent = parent;
}
b4xmainpage parent;
int _idx = 0;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;
case 0:
this.state = 1;
// The slot is taken while the click's sender is still current, before the wait.
_idx = parent._senderitem().idItemDev;
parent._inputtemplate._lbltitle.setText(BA.ObjectToCharSequence("IP address"));
parent._inputtemplate._text = parent._mda._devlist[_idx].ipUsed;
parent._dialog._title = "";
// The dialog starts with the current address; state 9 picks up the response when the dialog
// closes.
Common.WaitFor("complete", ba, this, (Object)(parent._dialog._showtemplate(parent._inputtemplate,"OK","","CANCEL")));
this.state = 9;
return;
case 9:
this.state = 1;
_result = (Integer) result[0];
break;
case 1:
this.state = -1;
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 3;
}
break;
case 3:
this.state = -1;
// A valid address updates the label and the slot and is saved; an invalid one only shows a
// message, and nothing changes.
if (parent._checkip(parent._inputtemplate._text)) { 
parent._updatelabelip(_idx,parent._inputtemplate._text);
parent._saveproject();
 }else {
Common.MsgboxAsync(BA.ObjectToCharSequence("Wrong IP address: "+parent._inputtemplate._text),BA.ObjectToCharSequence("IP address"),ba);
 };
break;
}
}
}
}
    // Asks for confirmation and mutes every listed device that is not muted.
    public static class ResumableSub_MuteAll extends BA.ResumableSub {
        public ResumableSub_MuteAll(b4xmainpage parent) {
            this.parent = parent;
        }

        int limit;
        int step;
        b4xmainpage parent;
        int _result = 0;
        int _k = 0;
        _itemvalue _iv = null;
        int _idx = 0;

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
                        state = 18;
                        // An empty list only shows a message.
                        if (parent._clv1._getsize() <= 0) {
                            state = 3;
                        } else {
                            state = 5;
                        }
                        break;
                    case 3:
                        state = 18;
                        anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Can't mute device(s)." + anywheresoftware.b4a.keywords.Common.CRLF + "Device list empty."), BA.ObjectToCharSequence("MUTE ALL"), ba);
                        break;
                    case 5:
                        state = 6;
                        anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Mute all device(s)," + anywheresoftware.b4a.keywords.Common.CRLF + "are you sure?"), BA.ObjectToCharSequence("MUTE ALL"), "Yes", "", "No", (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) anywheresoftware.b4a.keywords.Common.Null), ba, false);
                        // Resumes at state 19 with the pressed button in result[0].
                        Common.WaitFor("msgbox_result", ba, this, null);
                        state = 19;
                        return;
                    case 6:
                        state = 17;
                        if (_result == anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) {
                            state = 8;
                        }
                        break;
                    case 8:
                        state = 9;
                        break;
                    case 9:
                        state = 16;
                        step = 1;
                        // The item count is taken once, when the loop starts.
                        limit = parent._clv1._getsize() - 1;
                        _k = 0;
                        state = 20;
                        break;
                    case 11:
                        state = 12;
                        _iv = (_itemvalue) parent._clv1._getvalue(_k);
                        _idx = _iv.idItemDev;
                        break;
                    case 12:
                        state = 15;
                        // Devices already muted are skipped, so no frame is sent for them.
                        if (parent._mda._preset_sys[_idx].Mute == 0) {
                            state = 14;
                        }
                        break;
                    case 14:
                        state = 15;
                        parent._mda._preset_sys[_idx].Mute = 1;
                        _iv.imgMute.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(), "MuteOn.png").getObject());
                        parent._sendmastermute(_idx);
                        break;
                    case 15:
                        state = 21;
                        break;
                    case 17:
                        state = 18;
                        break;
                    case 16:
                        state = 17;
                        break;
                    case 18:
                        state = -1;
                        break;
                    case 19:
                        state = 6;
                        _result = (Integer) result[0];
                        break;
                    case 20:
                        state = 16;
                        // Loop test: states 11 to 15 handle item _k, and state 21 advances it.
                        if (step > 0 && _k <= limit) state = 11;
                        else if (step < 0 && _k >= limit) state = 11;
                        break;
                    case 21:
                        state = 20;
                        _k = _k + step;
                        break;
                }
            }
        }
    }
	/**
	 * Returns the amp gain text for the slot's AmpGain bits, after filling _strampgain with the
	 * gain steps of the slot's model. Unless bits 0 and 2 are both set, bit 1 chooses entry 3 over
	 * entry 2; with both set, entry 4 is used. Examples: 0b010 gives entry 3, and 0b101 gives
	 * entry 4.
	 */
	public String  _readampgain(int _idx)throws Exception{
		boolean _bit0;
		boolean _bit1;
		boolean _bit2;
		// Entries 0 and 1 are the same for every model and are not returned here.
		_strampgain[0]="+15dBu";
		_strampgain[1]="+21dBu";
		// A model not in this list leaves entries 2 to 4 as the previous call set them.
		switch (BA.switchObjectToInt(mda._devlist[_idx].Model, mda._dev_mda4_06kem, mda._dev_mda4_12kem,
				mda._dev_mda4_24kem, mda._dev_mda4_40kem, mda._dev_mda2_03kem, mda._dev_mda2_06kem, mda._dev_mda2_12kem,
				mda._dev_mda2_24kem, mda._dev_mda2_40kem)) {
		case 0:
			_strampgain[2]="+18dB";
			_strampgain[3]="+24dB";
			_strampgain[4]="+12dB";
			break;
		case 1:
			_strampgain[2]="+21dB";
			_strampgain[3]="+27dB";
			_strampgain[4]="+15dB";
			break;
		case 2:
			_strampgain[2]="+23dB";
			_strampgain[3]="+29dB";
			_strampgain[4]="+17dB";
			break;
		case 3:
			_strampgain[2]="+26dB";
			_strampgain[3]="+32dB";
			_strampgain[4]="+20dB";
			break;
		case 4:
			_strampgain[2]="+18dB";
			_strampgain[3]="+24dB";
			_strampgain[4]="+12dB";
			break;
		case 5:
			_strampgain[2]="+21dB";
			_strampgain[3]="+27dB";
			_strampgain[4]="+15dB";
			break;
		case 6:
			_strampgain[2]="+27dB";
			_strampgain[3]="+33dB";
			_strampgain[4]="+21dB";
			break;
		case 7:
			_strampgain[2]="+29dB";
			_strampgain[3]="+35dB";
			_strampgain[4]="+23dB";
			break;
		case 8:
			_strampgain[2]="+31dB";
			_strampgain[3]="+37dB";
			_strampgain[4]="+25dB";
			break;
		}
		_bit0 = mda._readbit(ba, mda._preset_t[_idx].AmpGain, 0);
		_bit1 = mda._readbit(ba, mda._preset_t[_idx].AmpGain, 1);
		_bit2 = mda._readbit(ba, mda._preset_t[_idx].AmpGain, 2);
		return !_bit0 ? (!_bit1 ? _strampgain[2] : _strampgain[3])
				: (!_bit2 ? (!_bit1 ? _strampgain[2] : _strampgain[3]) : _strampgain[4]);
	}
	/**
	 * Reads BytesToRead bytes from device address StartByte into mda._rxbyte, with the data
	 * starting at byte 4. The address goes out as bytes 1 to 3 of mda._calcolabytes' result and
	 * the count as bytes 2 and 3, which _load_frame reads as p4 * 256 + p5 to size the reply.
	 */
	public boolean  _readmemory(int _idx,int StartByte,int BytesToRead)throws Exception{
		byte[] _arrycoderead;
		byte[] _arrybytesread;
		_arrybytesread = mda._calcolabytes(ba, StartByte);
		_arrycoderead = mda._calcolabytes(ba, BytesToRead);
		_ff = _load_frame(_idx,mda._cmd_read_memory,_arrybytesread[1],_arrybytesread[2],_arrybytesread[3],_arrycoderead[2],_arrycoderead[3],(byte) 0,(byte) 0,(byte) 0);
		return _ff;
	}
	/**
	 * Reads mda._dim_preset_t bytes of preset data from mda._start_buff in 192-byte requests,
	 * gathers them in mda._appbuff and decodes them into mda._preset_t. Example: for a 500-byte
	 * preset it reads offsets 0 and 192 in full, then 116 bytes at 384. A failed request returns
	 * at once and leaves the preset record as it was.
	 */
	public String  _readmemorypreset(int _idx)throws Exception{
		double _dimpreset = mda._dim_preset_t;
		// bytes covered by whole 192-byte frames, and the bytes left over
		int _preset_times_val = (int) (_dimpreset / 192.0) * 192;
		int _preset_rest = mda._dim_preset_t % 192;
		for (int ix = 0; ix <= _preset_times_val-1; ix += 192) {
			_retb = _readmemory(_idx, mda._start_buff + ix, 192);
			if (!_retb) {
				return "";
			}
			// the data of a reply starts at byte 4 of the received frame
			for (int iy = 0; iy <= 191; iy++) {
				mda._appbuff[ix+iy] = mda._rxbyte[iy+4];
			}
		}
		if (_preset_rest>0) {
			_retb = _readmemory(_idx, mda._start_buff + _preset_times_val, _preset_rest);
			if (!_retb) {
				return "";
			}
			for (int iy = 0; iy <= _preset_rest-1; iy++) {
				mda._appbuff[_preset_times_val+iy] = mda._rxbyte[iy+4];
			}
		}
		if (!mda._preset_t[_idx].IsInitialized) {
			mda._preset_t[_idx].Initialize();
		}
		mda._preset_t[_idx] = mda._setbufftopreset_t(ba, _idx);
		return "";
	}
	/**
	 * Reads the whole system preset (mda._dim_preset_sys bytes from address 0) in one request and
	 * decodes it into mda._preset_sys. On failure the record is left as it was.
	 */
	public String  _readmemorypresetsys(int _idx)throws Exception{
		_retb = _readmemory(_idx,0,mda._dim_preset_sys);
		if (!_retb) {
			return "";
		}
		for (int ix = 0; ix <= mda._dim_preset_sys-1; ix++) {
			mda._appbuff[ix] = mda._rxbyte[ix+4];
		}
		if (!mda._preset_sys[_idx].IsInitialized) {
			mda._preset_sys[_idx].Initialize();
		}
		mda._preset_sys[_idx] = mda._setbufftopresetsys(ba, _idx);
		return "";
	}
	/**
	 * Fetches the name and lock byte of each of the mda._max_preset stored presets, each from its
	 * own address: preset start + preset size * index + name offset. Reply bytes 4 to 19 are the
	 * name and byte 20 is the lock. A failed read stops the loop, and the remaining entries keep
	 * their old values.
	 */
	public String  _readnamepresets(int _idx)throws Exception{
		int _startbytepos = 0;
		byte[] _suppbuffbyte = null;
		for (int ix = 0; ix <= mda._max_preset-1; ix++) {
			_startbytepos = (int) (mda._start_preset+mda._dim_preset*ix+mda._start_name);
			// 16 name bytes followed by the lock byte
			_retb = _readmemory(_idx,_startbytepos,17);
			if (!_retb) {
				return "";
			}
			if (!mda._preset[_idx].IsInitialized) {
				mda._preset[_idx].Initialize();
			}
			// When the slot is not connected, the entry gets FACTORY PRESET and no lock.
			if (mda._devlist[_idx].Connected) {
				_suppbuffbyte = new byte[16];
				for (int iy = 0; iy <= 15; iy++) {
					_suppbuffbyte[iy] = mda._rxbyte[iy+4];
				}
				mda._preset[_idx].NameP[ix] = mda._preaprestrfrombyte(ba, _suppbuffbyte);
				mda._preset[_idx].LockP[ix] = mda._rxbyte[20];
			}else {
				mda._preset[_idx].NameP[ix] = "FACTORY PRESET";
				mda._preset[_idx].LockP[ix] = 0;
			}
		}
		return "";
	}
	/**
	 * Returns the speaker-drive text for one output channel (0 to 3). The nibble read for the
	 * channel is the index into _strspeakerdrive, except that values the model does not support
	 * become 0. Example: SpeakerDrive[1] = 0x21 with channel 3 gives nibble 2; for the fifth model
	 * in the switch, 2 maps to 0, the first entry.
	 */
	public String  _readspeakerdrive(int _idx,int Channel)throws Exception{
		int _driveindex = 0;
		int _speakerdrive;
		// each SpeakerDrive byte holds two channels, one per nibble
		switch (Channel) {
		case 0:
			_speakerdrive = mda._readniblelow(ba, mda._preset_t[_idx].SpeakerDrive[0]);
			break;
		case 1:
			_speakerdrive = mda._readniblehigh(ba, mda._preset_t[_idx].SpeakerDrive[0]);
			break;
		case 2:
			_speakerdrive = mda._readniblelow(ba, mda._preset_t[_idx].SpeakerDrive[1]);
			break;
		case 3:
			_speakerdrive = mda._readniblehigh(ba, mda._preset_t[_idx].SpeakerDrive[1]);
			break;
		default:
			_speakerdrive = 0;
			break;
		}
		// values the model does not support fall back to the first entry
		switch (BA.switchObjectToInt(mda._devlist[_idx].Model, mda._dev_mda2_12kem, mda._dev_mda4_40kem,
				mda._dev_mda2_24kem, mda._dev_mda2_40kem, mda._dev_mda4_06kem, mda._dev_mda2_03kem, mda._dev_mda4_12kem,
				mda._dev_mda2_06kem, mda._dev_mda4_24kem)) {
		case 0:
		case 1:
			_driveindex = (int) BA.ObjectToNumber(((_speakerdrive==1) || (_speakerdrive==4)) ? 0 : _speakerdrive);
			break;
		case 2:
		case 3:
			_driveindex = (int) BA.ObjectToNumber((_speakerdrive==4) ? 0 : _speakerdrive);
			break;
		case 4:
			_driveindex = (int) BA.ObjectToNumber(((_speakerdrive==1) || (_speakerdrive==2) || (_speakerdrive==4)) ? 0 : _speakerdrive);
			break;
		case 5:
			_driveindex = (int) BA.ObjectToNumber(((_speakerdrive==1) || (_speakerdrive==2) || (_speakerdrive==4)) ? 0 : _speakerdrive);
			break;
		case 6:
		case 7:
		case 8:
			_driveindex = (int) BA.ObjectToNumber(((_speakerdrive==1) || (_speakerdrive==2)) ? 0 : _speakerdrive);
			break;
		// Models not listed keep index 0.
		default:
			break;
		}
		return _strspeakerdrive[_driveindex];
	}
	/**
	 * Repaints the list item of slot _idx from the mda records: name, IP, connection, standby,
	 * mute, picture, UID, firmware, group per input, speaker drive and amp gain. Nothing is drawn
	 * when the slot has no item, but the group panel is refreshed in both cases.
	 */
	public String  _refreshitem(int _idx)throws Exception{
		int _posit = 0;
		int _adjPosit = 0;
		_itemvalue item;
		int _numb_inp = 0;
		int _connected = 0;
		_posit = _checkitem(_idx);
		if (_posit>-1) {
			item = (_itemvalue) _clv1._getvalue(_posit);
			// The front or back picture state is kept on the item, so a repaint shows the same
			// view.
			int imgDevTogle = item.imgDevTogle;
			item.LblName._settext(mda._devlist[_idx].NameDevice);
			item.LblIP._settext(mda._devlist[_idx].ipUsed);
			_connected = (int) BA.ObjectToNumber(mda._devlist[_idx].Connected ? 1 : 0);
			item.LblCon._settext(_connected == 1 ? "ON" : "OFF");
			// green when connected, red otherwise
			item.LblCon._settextcolor((int) BA.ObjectToNumber(_connected == 1 ? -16711936 : -65536));
			item.LblCon1._settext("LINE");
			item.LblCon1._settextcolor((int) BA.ObjectToNumber(_connected == 1 ? -16711936 : -65536));
			item.imgStby.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),(mda._preset_sys[_idx].StandBy==0) ? "StandByNewOFF.png" : "StandByNewON.png").getObject());
			item.imgMute.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),(mda._preset_sys[_idx].Mute==0) ? "MuteOff.png" : "MuteOn.png").getObject());
			switch (BA.switchObjectToInt(mda._devlist[_idx].Model, mda._dev_mda4_24kem,
					mda._dev_mda4_40kem, mda._dev_mda2_24kem, mda._dev_mda2_40kem)) {
			case 0: case 1: {
				item.ImgDev.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),(imgDevTogle==1) ? "MDA4-kEM_2Rack_Back.png" : "MDAkEM_2Rack_Front.png").getObject());
				 break; }
			case 2: case 3: {
				item.ImgDev.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),(imgDevTogle==1) ? "MDA2-kEM_2Rack_Back.png" : "MDAkEM_2Rack_Front.png").getObject());
				 break; }
			}
			// ? is the UID that _savedevlisttobyte stores when the UID is empty; it hides the
			// label.
			item.LblUID._settext(mda._devlist[_idx].UniqueiD.equals("?") ? "" : "UID: " + mda._devlist[_idx].UniqueiD);
			// Firmware text appears only when the version is not 0.0; for example, 1 and 3 give Fw
			// v1.3.
			item.LblFwVer._settext(mda._preset_sys[_idx].FwVersion[0] == 0 && mda._preset_sys[_idx].FwVersion[1] == 0
					? ""
					: "Fw v" + BA.NumberToString(mda._preset_sys[_idx].FwVersion[0]) + "."
					+ BA.NumberToString(mda._preset_sys[_idx].FwVersion[1]));
			// Inputs beyond the model's count are hidden below. Devices with two or fewer inputs
			// also hide the channel 3 and 4 titles, senders, meters, temperature and drive labels.
			_numb_inp = mda._searchninp(ba, _idx);
			for (int ix = 0; ix <= _numb_inp-1; ix++) {
				item.LblGrp[ix]._mbase.setVisible(true);
				// last group that has this input active and assigned
				_adjPosit = 0;
				for (int iy = 0; iy <= mda._max_group-1; iy++) {
					if (mda._group[iy].Device[_idx].Active[ix]==1 && mda._group[iy].Device[_idx].Channel[ix]==1) {
						_adjPosit = iy+1;
					}
				}
				// Group 0 means none; otherwise it is the last group, 1 to 4, in which the input
				// is listed and active.
				_printchnassignment(ix,_adjPosit,_posit);
			}
			for (int ix = _numb_inp; ix <= 4-1; ix++) {
				item.LblGrp[ix]._mbase.setVisible(false);
			}
			item.LblCh3Title._mbase.setVisible(_numb_inp > 2);
			item.LblCh4Title._mbase.setVisible(_numb_inp > 2);
			item.LblCh3Sender.setVisible(_numb_inp > 2);
			item.LblCh4Sender.setVisible(_numb_inp > 2);
			item.LblSpDrv[0]._settext(_readspeakerdrive(_idx,0));
			item.LblSpDrv[1]._settext(_readspeakerdrive(_idx,1));
			if (_numb_inp>2) {
				item.LblSpDrv[2]._mbase.setVisible(true);
				item.LblSpDrv[2]._settext(_readspeakerdrive(_idx,2));
				item.LblSpDrv[3]._mbase.setVisible(true);
				item.LblSpDrv[3]._settext(_readspeakerdrive(_idx,3));
			}else {
				item.LblSpDrv[2]._mbase.setVisible(false);
				item.LblSpDrv[3]._mbase.setVisible(false);
			}
			if (_numb_inp > 2) {
				item.LblTProt[2]._mbase.setVisible(true);
				item.LblTProt[3]._mbase.setVisible(true);
				item.LblVum[2]._mbase.setVisible(true);
				item.LblVum[3]._mbase.setVisible(true);
				item.LblVum[6]._mbase.setVisible(true);
				item.LblVum[7]._mbase.setVisible(true);
				item.LblSpDrv[2]._mbase.setVisible(true);
				item.LblSpDrv[3]._mbase.setVisible(true);
			}else {
				item.LblTProt[2]._mbase.setVisible(false);
				item.LblTProt[3]._mbase.setVisible(false);
				item.LblVum[2]._mbase.setVisible(false);
				item.LblVum[3]._mbase.setVisible(false);
				item.LblVum[6]._mbase.setVisible(false);
				item.LblVum[7]._mbase.setVisible(false);
				item.LblSpDrv[2]._mbase.setVisible(false);
				item.LblSpDrv[3]._mbase.setVisible(false);
			}
			// Bit 0 of AmpGain chooses the maximum input level text.
			item.LblAmpGain[0]._settext("MaxInput="+(mda._readbit(ba, mda._preset_t[_idx].AmpGain,0) ? "+21dBu" : "+15dBu"));
			item.LblAmpGain[1]._settext("AmpGain="+_readampgain(_idx));
			// Clears any auto-mode text; the next meter tick writes it again if the device still
			// reports that mode.
			if (!(item.LblAuto._gettext().equals(""))) {
				item.LblAuto._settext("");
			}
		}
		// Refreshes the group panel, whose mute icon depends on the devices just repainted.
		_grouppage(_groupselect);
		return "";
	}
	/**
	 * Paints one item's meters and status from a 50-byte status image, either the live reply or
	 * the offline bytes. With n as the input count, input meters use bytes 0 to n-1 and output
	 * meters bytes 20 to 19+n. Temperatures start at byte 33, the protection bits are in byte 37
	 * and the auto modes in byte 38.
	 */
	public String  _refreshleds(int _idx,byte[] ByteStatus)throws Exception{
		int _posit = 0;
		_itemvalue item;
		int _numb_inp = 0;
		int _level = 0;
		int _signal = 0;
		int _clip = 0;
		int _forecolor = 0;
		int _bordercolor = 0;
		_posit = _checkitem(_idx);
		if (_posit>-1) {
			item = (_itemvalue) _clv1._getvalue(_posit);
			_numb_inp = mda._searchninp(this.ba, _idx);
			// input meters
			for (int ix = 0; ix <= _numb_inp-1; ix++) {
				// The six-bit level minus 63 plus 15 must exceed -40, which means a raw value of 9
				// or more: raw 10 gives -38 and lights the meter green, while raw 8 gives -40 and
				// leaves it gray.
				_level = mda._read6bit(this.ba, ByteStatus[ix])-63+15 > -40 ? 1 : 0;
				_signal = (int) BA.ObjectToNumber(mda._readbit(this.ba, ByteStatus[ix],6) ? 1 : 0);
				_clip = (int) BA.ObjectToNumber(mda._readbit(this.ba, ByteStatus[ix],7) ? 1 : 0);
				// Bit 6 overrides the level with red. Bit 7 draws a yellow border; otherwise the
				// border is gray.
				_forecolor = _mycolor((int) BA.ObjectToNumber(_signal == 1 ? 2 : _level));
				_bordercolor = _mycolor((int) BA.ObjectToNumber(_clip == 1 ? 3 : 0));
				item.LblVum[ix]._setforebackbordercolor(_forecolor, 0, _bordercolor);
			}
			// output meters
			for (int ix = 4; ix <= 4+_numb_inp-1; ix++) {
				// Output k (k = ix - 4) reads byte 20 + k.
				int _statuspos = ix+16;
				_level = mda._read6bit(this.ba, ByteStatus[_statuspos])-63+15 > -40 ? 1 : 0;
				_signal = (int) BA.ObjectToNumber(mda._readbit(this.ba, ByteStatus[_statuspos],6) ? 1 : 0);
				_clip = (int) BA.ObjectToNumber(mda._readbit(this.ba, ByteStatus[_statuspos],7) ? 1 : 0);
				_forecolor = _mycolor((int) BA.ObjectToNumber(_signal == 1 ? 2 : _level));
				_bordercolor = _mycolor((int) BA.ObjectToNumber(_clip == 1 ? 3 : 0));
				item.LblVum[ix]._setforebackbordercolor(_forecolor, 0, _bordercolor);
			}
			// temperature / protection per channel (gray or red)
			for (int ix = 0; ix <= _numb_inp-1; ix++) {
				// In standby the label shows -- in gray. If the channel's protection bit in byte
				// 37 is set, it shows -- in red. Otherwise it shows the seven-bit temperature from
				// byte 33 + channel.
				if (mda._preset_sys[_idx].StandBy==1) {
					item.LblTProt[ix]._settext("--");
					item.LblTProt[ix]._setforebackbordercolor(-7829368, 0, -7829368);
				}else if (mda._readbit(this.ba, ByteStatus[37],ix)) {
					item.LblTProt[ix]._settext("--");
					item.LblTProt[ix]._setforebackbordercolor(-65536, 0, -65536);
				}else {
					int _temperature = mda._read7bit(this.ba, ByteStatus[ix+33]);
					item.LblTProt[ix]._settext(_temperature);
					item.LblTProt[ix]._setforebackbordercolor(-7829368, 0, -7829368);
				}
			}
			// Auto-standby (bit 1) takes precedence over auto-sleep (bit 0), and the text is
			// written only when it changes.
			if (mda._readbit(this.ba, ByteStatus[38],1)) {
				if (!(item.LblAuto._gettext().equals("System in Auto-Standby mode"))) {
					item.LblAuto._settext("System in Auto-Standby mode");
				}
			}else if (mda._readbit(this.ba, ByteStatus[38],0)) {
				if (!(item.LblAuto._gettext().equals("System in Auto-Sleep mode"))) {
					item.LblAuto._settext("System in Auto-Sleep mode");
				}
			}else if (!(item.LblAuto._gettext().equals(""))) {
				item.LblAuto._settext("");
			}
		}
		return "";
	}
	/**
	 * Chooses the group mute icon from the inputs of listed, connected devices that are listed and
	 * active in the group. If all of them match the group's Mute, its own icon is shown. If some
	 * match and some do not, the mixed icon is shown. If none match, the group's Mute is flipped
	 * to agree with the devices and shown; for example, group Mute 0 with two member inputs both
	 * muted flips to 1. With no member inputs, the group's own state is shown.
	 */
	public String  _refreshmutegroup(int GroupNumber)throws Exception{
		// true when the group's channels are partly muted and partly not
		boolean _mixedmute = true;
		boolean _devicebooked = false;
		int _posit = 0;
		int _maxby = 0;
		// 255 means no input with that state has been seen yet.
		int _oldmutegroup = 255;
		int _oldmutedevice = 255;
		int _inpmute = 0;
		for (int iz = 0; iz <= _clv1._getsize()-1; iz++) {
			_posit = ((_itemvalue) _clv1._getvalue(iz)).idItemDev;
			if (mda._devlist[_posit].AddedDev && mda._devlist[_posit].Connected) {
				_maxby = mda._searchninp(ba, _posit)-1;
				for (int ix = 0; ix <= _maxby; ix++) {
					if (mda._group[GroupNumber].Device[_posit].Channel[ix]==1 && mda._group[GroupNumber].Device[_posit].Active[ix]==1) {
						_inpmute = (int) BA.ObjectToNumber(mda._readbit(ba, mda._preset_t[_posit].InpMute, ix) ? 1 : 0);
						if (mda._group[GroupNumber].Mute == _inpmute) {
							_oldmutegroup = mda._group[GroupNumber].Mute;
						}else {
							_oldmutedevice = 1 - mda._group[GroupNumber].Mute;
						}
						_devicebooked = true;
					}
				}
			}
		}
		if (_devicebooked) {
			if (_oldmutegroup!=255) {
				if (_oldmutedevice==255) {
					_mixedmute = false;
				}
			}else {
				mda._group[GroupNumber].Mute = (byte) (1 - mda._group[GroupNumber].Mute);
				_mixedmute = false;
			}
		}else {
			_mixedmute = false;
		}
		if (_mixedmute) {
			_imagemutegrp.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"MuteBoh.png").getObject());
		}else {
			_printmutegroup(GroupNumber);
		}
		return "";
	}
	/**
	 * Forwards the connection state to the edit page, and only when that page shows this slot.
	 */
	public String  _refreshstatusonlist(int _idx)throws Exception{
		if (mda._devlist[_idx].EditOpen) {
			_pageeditdev._refreshstatusconnection(_idx);
		}
		return "";
	}

/**
 * _ii is the slot and _idit the list position; only the two connection labels change.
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
 * For each input whose GroupLock bit is set, the first group listing it is made inactive and the
 * bit is cleared. The lock byte is sent once, and only if some input changed. DisconnectAll calls
 * this before closing the session.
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
// With four groups, setting the counter to 4 ends the group scan after the first match.
_ids = 4;
_irch = true;
 }
}
 }
}
if (_irch) { 
_sendgrouplock(_id);
 }
return "";
}
/**
 * Serializes a slot's device record into 54 bytes: AddedDev at 0, ExtBoard at 1, Model at 3,
 * idUsed at 4, Interface at 5, fBridgeable at 6, the IP length at 8 with the IP from 9, the UID
 * length at 24 with the UID from 25, and the name length at 37 with the name from 38. An empty IP,
 * UID or name is first replaced in the record itself by 192.168.0.xxx, ? or the model's default
 * name.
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
if (mda._devlist[_id].ipUsed.equals("")) { 
mda._devlist[_id].ipUsed = "192.168.0.xxx";}
_vv = _convbyte.StringToBytes(mda._devlist[_id].ipUsed,"UTF8");
// Size of IP, then IP padded with spaces up to offset 23
_b[8] = (byte) (_vv.length);
for (int _ff = 0;_ff <= _vv.length-1 ;_ff++ ) {
_b[_ff+9] = _vv[_ff];
}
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
for (int _ff = _vv.length;_ff <= 11 ;_ff++ ) {
_b[_ff+25] = (byte) (32);
}
if (mda._devlist[_id].NameDevice.equals("")) { 
mda._devlist[_id].NameDevice = mda._tabdevicename[mda._devlist[_id].Model];}
_bnamedev = _convbyte.StringToBytes(mda._devlist[_id].NameDevice,"UTF8");
// Size of device name, then name padded with spaces up to offset 53
_b[37] = (byte) (Common.Min(_bnamedev.length,16));
// Copies at most 16 bytes, even when the UTF-8 name is longer.
for (int _ff = 0;_ff <= _b[37]-1 ;_ff++ ) {
_b[_ff+38] = _bnamedev[_ff];
}
// The name field holds 16 bytes, ending at the last index 53; a longer name keeps its first 16.
for (int _ff = _bnamedev.length;_ff <= 15 ;_ff++ ) {
_b[_ff+38] = (byte) (32);
}
return _b;
}
/**
 * Writes DevPrj.dev: a 10-byte header (header byte, item count, eight zeros), then one 2176-byte
 * block per list item in list order. The buffer has the fixed 135168-byte size that _loadproject
 * requires, and unused space stays zero.
 */
public String  _savedevproject() throws Exception{
byte[] _target = new byte[135168];
// Byte header and number of device icons
_target[0] = _id_file_prj;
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
// The device record goes at block offsets 1 to 54.
byte[] _prm = _savedevlisttobyte(_sel);
for (int _ids = 0;_ids <= _prm.length-1 ;_ids++ ) {
_b[1+_ids] = _prm[_ids];
}
// The presets (2048 bytes) go at offset 55, and the block's last 73 bytes stay zero.
byte[] _ret = _savepresetdevtobyte(_sel);
for (int _jj = 0;_jj <= _ret.length-1 ;_jj++ ) {
_b[55+_jj] = _ret[_jj];
}
for (int _start = 0;_start <= 2175 ;_start++ ) {
// Block ii lands at 10 + ii * 2176; for ii = 1 that is 2186.
_target[_ii*2176+10+_start] = _b[_start];
}
}
_bytestofile(_mypath,"DevPrj.dev",_target);
return "";
}
/**
 * Writes GrpPrj.grp: the same 10-byte header as the device file followed by the 1088-byte group
 * table, 1098 bytes in all.
 */
public String  _savegroupproject() throws Exception{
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
 * Serializes every group into the 1088-byte table, mda._max_id * 8 + 8 bytes per group: Added,
 * Gain, Mute, five zero bytes, then Channel and Active for each input of each slot. Slots not
 * added are written as zeros, so the memberships of removed devices are not saved.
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
 * Encodes the slot's system preset and preset data through mda._appbuff into a 2048-byte block,
 * system preset first, with zeros after the two.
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
_b[_ii] = mda._appbuff[_ii-mda._dim_preset_sys];
}
for (int _ids = mda._dim_preset_sys+mda._dim_preset_t;_ids <= 2047 ;_ids++ ) {
_b[_ids] = (byte) (0);
}
return _b;
}
/**
 * Writes the group file, then the device file; both headers carry the current item count.
 */
public String  _saveproject() throws Exception{
_savegroupproject();
_savedevproject();
return "";
}

/**
 * Converts a dB value to the nearest gain step from 0 to 240, each step 0.1 dB above -12.0. The
 * loop keeps the last step below the value, and at the first step above it returns whichever of
 * the two is closer. Example: 2.38 lies between 143 (2.3) and 144 (2.4) and gives 144, while 2.34
 * gives 143. Values above 12.0 give 240 and values below -12.0 give 0.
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
if ((_gvalue-_vinf)>(_vsup-_gvalue)) { 
return _ss;
 }else {
return _retss;
 }
 }
}
return 240;
}
/**
 * Stores the slider value in the selected group, where values above 127 become negative bytes that
 * are read back unsigned. It then updates the label and sends the gain to every member input of
 * the connected devices.
 */
public String  _seekbargain_valuechanged(int _value) throws Exception{
mda._group[_groupselect].Gain = (byte) (_value);
_printgroupgain(_groupselect);
_updatedevicesgroupgain(_groupselect);
return "";
}
/**
 * Each send method below builds one frame through _load_frame, with its command and up to eight
 * parameter bytes taken from the slot's records, and leaves the outcome in _ff.
 */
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
/**
 * p1 is 0, with the input in p2 and the gain as a high byte, then a low byte.
 */
public String  _sendgains(int _id,int _ch) throws Exception{
_ff = _load_frame(_id,mda._cmd_set_gain,(byte) (0),(byte)(_ch),mda._preset_t[_id].InpGainH[_ch],mda._preset_t[_id].InpGainL[_ch],(byte) (0),(byte) (0),(byte) (0),(byte) (0));
return "";
}
public String  _sendgate(int _id,int _ch) throws Exception{
_ff = _load_frame(_id,mda._cmd_set_noise_gate,(byte)(_ch),mda._preset_t[_id].InpNoiseGateAtk[_ch],mda._preset_t[_id].InpNoiseGateRel[_ch],mda._preset_t[_id].InpNoiseGateThr[_ch],(byte) (0),(byte) (0),(byte) (0),(byte) (0));
return "";
}
/**
 * Same command as _sendgains, with p1 = 4, the input in p2 and that input's group gain byte in p4.
 */
public String  _sendgroupgains(int _id,int _ig) throws Exception{
_ff = _load_frame(_id,mda._cmd_set_gain,(byte) (4),(byte)(_ig),(byte) (0),mda._preset_sys[_id].GroupGain[_ig],(byte) (0),(byte) (0),(byte) (0),(byte) (0));
return "";
}
/**
 * Writes the single GroupLock byte to device memory at mda._addr_group_lock. p1 to p3 carry the
 * address, and p4 = 0 with p5 = 1 give the length.
 */
public String  _sendgrouplock(int _id) throws Exception{
byte[] _b = null;
mda._bufftosend[0] = mda._preset_sys[_id].GroupLock;
_b = mda._calcolabytes(ba,mda._addr_group_lock);
_ff = _load_frame(_id,mda._cmd_write_memory,_b[1],_b[2],_b[3],(byte) (0),(byte)(1),(byte) (0),(byte) (0),(byte) (0));
return "";
}
public String  _sendidentify(int _id) throws Exception{
_ff = _load_frame(_id,mda._cmd_set_identify,(byte) (0),(byte) (0),(byte) (0),(byte) (0),(byte) (0),(byte) (0),(byte) (0),(byte) (0));
return "";
}
/**
 * Like the lock writes, except that the address is offset by mda._start_buff, as for the preset
 * data reads.
 */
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
/**
 * p1 = 2 selects the master mute, and p3 carries the state.
 */
public String  _sendmastermute(int _id) throws Exception{
_ff = _load_frame(_id,mda._cmd_set_mute,(byte) (2),(byte) (0),mda._preset_sys[_id].Mute,(byte) (0),(byte) (0),(byte) (0),(byte) (0),(byte) (0));
return "";
}
/**
 * p1 is 0 with the input in p2; the state is bit _ch of InpMute.
 */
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
/**
 * Two bytes, the pair for filter _fi, written at mda._addr_group_peq_lock + 2 * _fi.
 */
public String  _sendpeqfilterlockgroup(int _id,int _fi) throws Exception{
byte[] _b = null;
mda._bufftosend[0] = mda._preset_sys[_id].GroupPeqFilterLock[_fi][0];
mda._bufftosend[1] = mda._preset_sys[_id].GroupPeqFilterLock[_fi][1];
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
/**
 * Sends only the first AdminLockMode byte.
 */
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
 * Assigns input _chfrom of a device to group _group (1 to 4), or to no group with 0. For a group,
 * membership is set only in that group, and the group's mute and gain are copied into the input
 * and sent. For no group, membership is cleared everywhere, and when _fpreset_group is true the
 * input's group gain returns to 120 (0 dB) and is sent. In both cases the input's GroupLock bit
 * follows the choice and the lock byte is sent.
 */
public String  _setchgroup(int _iddevfrom,int _chfrom,int _group,boolean _fpreset_group) throws Exception{
final int limit2 = mda._max_group-1;
for (int _g = 0;_g <= limit2 ;_g++ ) {
// Group 0 means no group: remove the channel from every group
if (_group==0) { 
mda._group[_g].Device[_iddevfrom].Active[_chfrom] = (byte) (0);
mda._group[_g].Device[_iddevfrom].Channel[_chfrom] = (byte) (0);
if (_fpreset_group) { 
mda._preset_sys[_iddevfrom].GroupGain[_chfrom] = (byte) (120);
_sendgroupgains(_iddevfrom,_chfrom);
 }
 }else {
mda._group[_g].Device[_iddevfrom].Active[_chfrom] = (byte)(int)(BA.ObjectToNumber((_g==(_group-1))?1:0));
mda._group[_g].Device[_iddevfrom].Channel[_chfrom] = (byte)(int)(BA.ObjectToNumber((_g==(_group-1))?1:0));
// A group Mute of 1 sets the input's mute bit, and 0 clears it.
mda._preset_t[_iddevfrom].InpMute = mda._writebit(ba,mda._preset_t[_iddevfrom].InpMute,_chfrom,BA.ObjectToBoolean((mda._group[_group-1].Mute==0)?false:true));
mda._preset_sys[_iddevfrom].GroupGain[_chfrom] = mda._group[_group-1].Gain;
_sendgroupgains(_iddevfrom,_chfrom);
_sendmutes(_iddevfrom,_chfrom);
 }
}
mda._preset_sys[_iddevfrom].GroupLock = mda._writebit(ba,mda._preset_sys[_iddevfrom].GroupLock,_chfrom,BA.ObjectToBoolean((_group==0)?false:true));
_sendgrouplock(_iddevfrom);
return "";
}
    /**
     * Same membership change as _setchgroup, used when the device itself reported a change. The
     * input mute is not touched, and the group gain is sent only when the stored value differs.
     * _fsend matters only for group 0, where it resets the gain to 120 and sends it.
     */
    public String _setchgroupautoupdate(int _deviceid, int _inpno, int _nofgroup, boolean _fsend) throws Exception {
        int _lastgroup = mda._max_group - 1;
        for (int _gr = 0; _gr <= _lastgroup; _gr++) {
            if (_nofgroup == 0) {
                mda._group[_gr].Device[_deviceid].Active[_inpno] = 0;
                mda._group[_gr].Device[_deviceid].Channel[_inpno] = 0;
                if (_fsend) {
                    mda._preset_sys[_deviceid].GroupGain[_inpno] = 120;
                    _sendgroupgains(_deviceid, _inpno);
                }
            }
            else
            {
                mda._group[_gr].Device[_deviceid].Active[_inpno] = (byte) (_nofgroup - 1 == _gr ? 1 : 0);
                mda._group[_gr].Device[_deviceid].Channel[_inpno] = (byte) (_nofgroup - 1 == _gr ? 1 : 0);
                if (mda._preset_sys[_deviceid].GroupGain[_inpno] != mda._group[_nofgroup - 1].Gain) {
                    mda._preset_sys[_deviceid].GroupGain[_inpno] = mda._group[_nofgroup - 1].Gain;
                    _sendgroupgains(_deviceid, _inpno);
                }
            }
        }

        mda._preset_sys[_deviceid].GroupLock = mda._writebit(ba, mda._preset_sys[_deviceid].GroupLock, _inpno, _nofgroup == 0 ? false : true);
        _sendgrouplock(_deviceid);
        return "";
    }

    /**
     * Empty target for the msgbox_result event; the waiting subs receive the button through their
     * WaitFor.
     */
    public void _msgbox_result(int _val) throws Exception {
    }

    /**
     * Starts the group picker for input _inpno of slot _devid, shown on list item _idelement.
     */
    public void _showmenugroupassignment(int _devid, int _inpno, int _idelement) throws Exception {
        ResumableSub_showMenuGroupAssignment rsub = new ResumableSub_showMenuGroupAssignment(this, _devid, _inpno, _idelement);
        rsub.resume(ba, null);
    }

    /**
     * Empty target for the complete event; the waiting subs receive the value through their
     * WaitFor.
     */
    public void _complete(boolean _result) throws Exception {
    }

    /**
     * Reapplies group membership right after a connect, with the same choice as _autoupdatefunc:
     * an unlocked input joins the first group that lists it, and a locked one keeps the group
     * where it is listed and active. Each match goes through _setchgroup without the 0 dB reset,
     * so the group's mute and gain are sent to the input and its lock bit is set.
     */
    public String _synchronizegroup(int _deviceid) throws Exception {
        int _lastinp = mda._searchninp(ba, _deviceid) - 1;
        for (int _n = 0; _n <= _lastinp; _n++) {
            if (mda._readbit(ba, mda._preset_sys[_deviceid].GroupLock, _n) == false) {
                int _lastgroup = mda._max_group - 1;
                for (int _g = 0; _g <= _lastgroup; _g++) {
                    if (mda._group[_g].Device[_deviceid].Channel[_n] == 1) {
                        mda._group[_g].Device[_deviceid].Active[_n] = 1;
                        _setchgroup(_deviceid, _n, _g + 1, false);
                        // With four groups, setting the counter to 4 ends the scan after the first
                        // match.
                        _g = 4;
                    }
                }
            } else {
                int _lastgroup = mda._max_group - 1;
                for (int _g = 0; _g <= _lastgroup; _g++) {
                    if (mda._group[_g].Device[_deviceid].Channel[_n] == 1 && mda._group[_g].Device[_deviceid].Active[_n] == 1) {
                        _setchgroup(_deviceid, _n, _g + 1, false);
                        _g = 4;
                    }
                }
            }
        }
        return "";
    }

    /**
     * Closes the slot's client and clears Connected, but only when the record says connected;
     * otherwise it does nothing.
     */
    public String _tcpipclose(int _deviceid) throws Exception {
        if (mda._devlist[_deviceid].Connected) {
            _tcp[_deviceid]._close();
            mda._devlist[_deviceid].Connected = false;
        }
        return "";
    }

    /**
     * Meter colors as ARGB: 0 gray, 1 green, 2 red, 3 yellow. Any other value gives 0, which is
     * fully transparent.
     */
    public int _mycolor(int _val) throws Exception {
        switch (_val) {
            case 0: {
                return 0xff888888;
            }
            case 1: {
                return 0xff00ff00;
            }
            case 2: {
                return 0xffff0000;
            }
            case 3: {
                return 0xFFFFFF00;
            }
            default: {
                return 0;
            }
        }
    }

    /**
     * Each tick flips the blink phase. For listed devices not open in the edit page, it alternates
     * the mute and standby icons of muted or standby devices and the identify icon of identifying
     * ones. Identify blinking stops on the tick after the counter reaches 10.
     */
    public String _timeblink_tick() throws Exception {
        _itemvalue _v = null;
        int _deviceid = 0;
        _togla = anywheresoftware.b4a.keywords.Common.Not(_togla);
        int _last = _clv1._getsize() - 1;
        for (int _g = 0; _g <= _last; _g++) {
            _v = (_itemvalue) _clv1._getvalue(_g);
            _deviceid = _v.idItemDev;
            if (mda._devlist[_deviceid].AddedDev && mda._devlist[_deviceid].EditOpen == false) {
                if (mda._preset_sys[_deviceid].Mute == 1) {
                    _v.imgMute.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(), BA.ObjectToString(_togla ? "MuteOn.png" : "MuteOff.png")).getObject());
                }
                if (mda._preset_sys[_deviceid].StandBy == 1) {
                    _v.imgStby.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(), BA.ObjectToString(_togla ? "StandByNewON.png" : "StandByNewOFF.png")).getObject());
                }
                if (_fidentify[_deviceid]) {
                    _v.ImgIdentify.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(), BA.ObjectToString(_togla ? "Identify_on.png" : "Identify_off.png")).getObject());
                    if (_nblink[_deviceid] < 10) _nblink[_deviceid] = (int) (_nblink[_deviceid] + 1);
                    else {
                        _fidentify[_deviceid] = false;
                        _v.ImgIdentify.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(), "Identify_off.png").getObject());
                        _nblink[_deviceid] = 0;
                    }
                }
            }
        }

        // The next interval is 800 ms after switching to the lit phase and 300 ms after the dark
        // one, so lit icons stay on longer.
        _timerbink.setInterval(_togla ? 800L : 300L);
        return "";
    }

    /**
     * Fires once per accepted announcement: it disables itself and starts the announcement
     * handler.
     */
    public String _timeudpcheck_tick() throws Exception {
        _timerforudp.setEnabled(false);
        _announcement();
        return "";
    }

    /**
     * Filters announcements and queues at most one for the announcement handler. Packets are
     * dropped while one is pending, while announcements are suppressed, while any device is open
     * in the edit page, when they are not 25 bytes long, or when their first byte is not
     * mda._id_mx.
     */
    public String _udp_packetarrived(SocketWrapper.UDPSocket.UDPPacket _udpdata) throws Exception {
        String _tipd = "";
        b4xmainpage._refuseddevicestruct _r = null;
        _refuseddevicestruct _r2 = null;
        if (_fwaitudp) return "";
        if (_fnoannounce) return "";
        int _lastid = mda._max_id - 1;
        for (int _d = 0; _d <= _lastid; _d++) {
            if (mda._devlist[_d].AddedDev && mda._devlist[_d].EditOpen) return "";
        }
        if (_udpdata.getData().length != 25) return "";
        _tipd = _udpdata.getHostAddress();
        if (_udpdata.getData()[0] != mda._id_mx) return "";

        // bytes 3..8 of the announcement hold the device's unique id
        ByteConverter converter = new ByteConverter();
        byte[] _bst = new byte[6];
        for (int i = 0; i <= 5; i++) {
            _bst[i] = _udpdata.getData()[i + 3];
        }
        String _rsmac = converter.HexFromBytes(_bst);

        // A known, unconnected unit that now announces from another address only gets its IP
        // updated.
        for (int _d = 0; _d <= mda._max_id - 1; _d++) {
            if (mda._devlist[_d].AddedDev) {
                if (mda._devlist[_d].UniqueiD.equals(_rsmac)) {
                    if (mda._devlist[_d].Connected == false) {
                        if (!mda._devlist[_d].ipUsed.equals(_tipd)) {
                            _updatelabelip(_d, _tipd);
                            return "";
                        }
                    }
                }
            }
        }

        // A unit already listed with this IP and UID needs nothing.
        for (int _d = 0; _d <= mda._max_id - 1; _d++) {
            if (mda._devlist[_d].AddedDev) {
                if (mda._devlist[_d].ipUsed.equals(_tipd)) {
                    if (mda._devlist[_d].UniqueiD.equals(_rsmac)) return "";
                }
            }
        }

        // refused devices
        _r = new _refuseddevicestruct();
        _r.Initialize();
        // Addresses the user refused earlier are ignored.
        if (_refuseddevice.getSize() > 0) {
            int _lastrefused = _refuseddevice.getSize() - 1;

            for (int _d = 0; _d <= _lastrefused; _d++) {
                _r2 = (_refuseddevicestruct) _refuseddevice.Get(_d);
                if (_r2.fRefused) {
                    if (_r2.strTcpIp.equals(_tipd)) return "";
                }
            }
        }

        // Keeps the packet and starts the one-shot timer at 20 ms; the handler runs from its tick.
        _fwaitudp = true;
        _udpbuff = _udpdata.getData();
        _udphost = _udpdata.getHostAddress();
        _timerforudp.setInterval(20);
        _timerforudp.setEnabled(true);

        return "";
    }

    public void _unmuteall() throws Exception {
        ResumableSub_UnmuteAll rsub = new ResumableSub_UnmuteAll(this);
        rsub.resume(ba, null);
    }

    /**
     * Asks for confirmation and unmutes every listed device that is muted, following
     * ResumableSub_MuteAll state by state.
     */
    public static class ResumableSub_UnmuteAll extends BA.ResumableSub {
        public ResumableSub_UnmuteAll(b4xmainpage parent) {
            this.parent = parent;
        }

        int limit;
        int step;
        b4xmainpage parent;
        int _result = 0;
        int _k = 0;
        _itemvalue _iv = null;
        int _idx = 0;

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
                        state = 18;
                        if (parent._clv1._getsize() <= 0) {
                            state = 3;
                        } else {
                            state = 5;
                        }
                        break;
                    case 3:
                        state = 18;
                        anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Can't unmute device(s)." + anywheresoftware.b4a.keywords.Common.CRLF + "Device list empty."), BA.ObjectToCharSequence("UNMUTE ALL"), ba);
                        break;
                    case 5:
                        state = 6;
                        anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Unmute all device(s)," + anywheresoftware.b4a.keywords.Common.CRLF + "are you sure?"), BA.ObjectToCharSequence("UNMUTE ALL"), "Yes", "", "No", (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) anywheresoftware.b4a.keywords.Common.Null), ba, false);
                        Common.WaitFor("msgbox_result", ba, this, null);
                        state = 19;
                        return;
                    case 6:
                        state = 17;
                        if (_result == anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) {
                            state = 8;
                        }
                        break;
                    case 8:
                        state = 9;
                        break;
                    case 9:
                        state = 16;
                        step = 1;
                        limit = parent._clv1._getsize() - 1;
                        _k = 0;
                        state = 20;
                        break;
                    case 11:
                        state = 12;
                        _iv = (_itemvalue) parent._clv1._getvalue(_k);
                        _idx = _iv.idItemDev;
                        break;
                    case 12:
                        state = 15;
                        // Only muted devices are changed and sent a frame.
                        if (parent._mda._preset_sys[_idx].Mute == 1) {
                            state = 14;
                        }
                        break;
                    case 14:
                        state = 15;
                        parent._mda._preset_sys[_idx].Mute = 0;
                        _iv.imgMute.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(), "MuteOff.png").getObject());
                        parent._sendmastermute(_idx);
                        break;
                    case 15:
                        state = 21;
                        break;
                    case 17:
                        state = 18;
                        break;
                    case 16:
                        state = 17;
                        break;
                    case 18:
                        state = -1;
                        break;
                    case 19:
                        state = 6;
                        _result = (Integer) result[0];
                        break;
                    case 20:
                        state = 16;
                        if (step > 0 && _k <= limit) state = 11;
                        else if (step < 0 && _k >= limit) state = 11;
                        break;
                    case 21:
                        state = 20;
                        _k = _k + step;
                        break;
                }
            }
        }
    }

    /**
     * Sends the group's gain to every input of added, connected devices that is listed and active
     * in the group.
     */
    public String _updatedevicesgroupgain(int _groupno) throws Exception {
        int _lastid = mda._max_id - 1;
        for (int _i2 = 0; _i2 <= _lastid; _i2++) {
            if (mda._devlist[_i2].AddedDev) {
                if (mda._devlist[_i2].Connected) {
                    int _lastinp = mda._searchninp(ba, _i2) - 1;
                    for (int _n1 = 0; _n1 <= _lastinp; _n1++) {
                        if (mda._group[_groupno].Device[_i2].Channel[_n1] == 1) {
                            if (mda._group[_groupno].Device[_i2].Active[_n1] == 1) {
                                _updategroupgain(_groupno, _i2, _n1);
                            }
                        }
                    }
                }
            }
        }

        return "";
    }

    /**
     * Same walk as for the gain, sending the group's mute instead.
     */
    public String _updatedevicesgroupmute(int _groupno) throws Exception {
        int _lastid = mda._max_id - 1;
        for (int _i1 = 0; _i1 <= _lastid; _i1++) {
            if (mda._devlist[_i1].AddedDev) {
                if (mda._devlist[_i1].Connected) {
                    int _lastinp = mda._searchninp(ba, _i1) - 1;
                    for (int _n2 = 0; _n2 <= _lastinp; _n2++) {
                        if (mda._group[_groupno].Device[_i1].Channel[_n2] == 1) {
                            if (mda._group[_groupno].Device[_i1].Active[_n2] == 1) {
                                _updategroupmute(_groupno, _i1, _n2);
                            }
                        }
                    }
                }
            }
        }
        return "";
    }

    /**
     * Membership is checked again, so this also works when called for a single input. The group
     * gain is stored in the input's GroupGain before it is sent.
     */
    public String _updategroupgain(int _groupno, int _deviceid, int _inpno) throws Exception {

        // aggiorna il gain sul componente
        if (mda._devlist[_deviceid].AddedDev) {
            if (mda._group[_groupno].Device[_deviceid].Channel[_inpno] == 1) {
                if (mda._group[_groupno].Device[_deviceid].Active[_inpno] == 1) {

                    mda._preset_sys[_deviceid].GroupGain[_inpno] = mda._group[_groupno].Gain;

                    _sendgroupgains(_deviceid, _inpno);
                }
            }
        }

        return "";
    }

    /**
     * Writes the group's mute into the input's InpMute bit, then sends it.
     */
    public String _updategroupmute(int _groupno, int _deviceid, int _inpno) throws Exception {

        // aggiorna il mute sul componente
        if (mda._devlist[_deviceid].AddedDev) {
            if (mda._group[_groupno].Device[_deviceid].Channel[_inpno] == 1) {
                if (mda._group[_groupno].Device[_deviceid].Active[_inpno] == 1) {

                    mda._preset_t[_deviceid].InpMute = mda._writebit(ba, mda._preset_t[_deviceid].InpMute, _inpno, mda._group[_groupno].Mute == 1 ? true : false);

                    _sendmutes(_deviceid, _inpno);
                }
            }
        }

        return "";
    }

    /**
     * Sets the IP label and the slot's stored IP together, but only when a listed item holds the
     * slot; otherwise neither changes.
     */
    public String _updatelabelip(int _idx, String _s) throws Exception {
        _itemvalue _v = null;
        int _last = _clv1._getsize() - 1;
        for (int _i1 = 0; _i1 <= _last; _i1++) {
            _v = (_itemvalue) _clv1._getvalue(_i1);

            if (_idx == _v.idItemDev) {
                _v.LblIP._settext(_s);
                mda._devlist[_idx].ipUsed = _s;
                return "";
            }
        }
        return "";
    }

    /**
     * Writes _nofbyt bytes of _bff to device memory starting at _indadd, 192 bytes per frame.
     * Example: 500 bytes from 0x100 go as 192 bytes at 0x100, 192 at 0x1C0 and the remaining 116
     * at 0x280.
     */
    public String _writebigmem(int _deviceid, long _indadd, long _nofbyt, byte[] _bff) throws Exception {
        byte[] _bf = new byte[192];
        int _c = 0;
        int _r = 0;
        double _blocks = 0;
        // full 192-byte blocks first, then the remainder
        _blocks = _nofbyt / 192.0;
        _c = (int) _blocks;
        _r = (int) (_nofbyt % 192L);
        if (_c > 0) {
            // _c now counts the bytes in full blocks, which is also where the remainder starts.
            _c = _c * 192;

            int _lastbyte = _c - 1;
            for (int _g = 0; _g <= _lastbyte; _g += 192) {

                for (int _t = 0; _t <= 191; _t++) {
                    _bf[_t] = _bff[_g + _t];
                }
                _writememory(_deviceid, (int) (_g + _indadd), 192, _bf);
            }
        }

        if (_r > 0) {
            int _lastrest = _r - 1;
            for (int _h = 0; _h <= _lastrest; _h++) {
                _bf[_h] = _bff[_c + _h];
            }
            // Only the first _r bytes of the reused buffer are sent.
            _writememory(_deviceid, (int) (_indadd + _c), _r, _bf);
        }

        return "";
    }

    /**
     * Copies _nofbyt data bytes into mda._bufftosend and sends one write frame. The count goes in
     * p4 and p5, which _load_frame reads back as p4 * 256 + p5 to size the frame.
     */
    public String _writememory(int _deviceid, int _indadd, int _nofbyt, byte[] _bff) throws Exception {
        byte[] _bb = null;
        byte[] _bb1 = null;
        _bb = mda._calcolabytes(ba, _indadd);
        _bb1 = mda._calcolabytes(ba, _nofbyt);
        int _last = _nofbyt - 1;

        for (int _d15 = 0; _d15 <= _last; _d15++) {
            mda._bufftosend[_d15] = _bff[_d15];
        }
        _ff = _load_frame(_deviceid, mda._cmd_write_memory, _bb[1], _bb[2], _bb[3], _bb1[2], _bb1[3], (byte) (0), (byte) (0), (byte) (0));

        return "";
    }

    /**
     * Runs every 100 ms unless _fnotimer is set. When no device is being edited, it updates the
     * page title with the item count. It then polls each listed, added device: after one meter
     * request, either the live 50 status bytes or the offline image go to mda._buffmeter and on to
     * the edit page or the list item. Bits 1 and 2 of status byte 48 trigger _autoupdatefunc with
     * announcements held off.
     */
    public String _vumetertime_tick() throws Exception {
        int _editopen = 0;
        int _idx = 0;

        if (_fnotimer == false) {
            int _last = _clv1._getsize() - 1;
            for (int _n1 = 0; _n1 <= _last; _n1++) {
                _idx = ((_itemvalue) _clv1._getvalue(_n1)).idItemDev;
                if (mda._devlist[_idx].AddedDev)
                    if (mda._devlist[_idx].EditOpen) _editopen = 1;
            }
            // Example: with three items, " - (3)" is appended to the base title; with none, the
            // count is left out.
            if (_editopen == 0) {
                _tb4xpagestitle = "MAXIMUM AMP Series";
                if (_clv1._getsize() > 0) {
                    _tb4xpagestitle = _tb4xpagestitle + " - (" + BA.NumberToString(_clv1._getsize()) + ")";
                }

                if (_b4xpagestitle.equals(_tb4xpagestitle) == false) {
                    _b4xpagestitle = _tb4xpagestitle;
                    b4xpages._settitle(ba, this, _b4xpagestitle);
                }
            }

            int _lastitem = _clv1._getsize() - 1;
            for (int _g = 0; _g <= _lastitem; _g++) {
                _idx = ((_itemvalue) _clv1._getvalue(_g)).idItemDev;
                if (mda._devlist[_idx].AddedDev) {
                    // The request is also made for disconnected devices; only the connected branch
                    // reads the reply.
                    _ff = _load_frame(_idx, mda._cmd_read_vumeter, (byte) (0), (byte) (0), (byte) (0), (byte) (0), (byte) (0), (byte) (0), (byte) (0), (byte) (0));
                    if (mda._devlist[_idx].Connected == false) {
                        mda._buffmeter = _meteroffline._toarray();
                    }
                    if (mda._devlist[_idx].Connected) {
                        for (int _n17 = 0; _n17 <= 49; _n17++) {
                            // The status data starts after the 4-byte header.
                            mda._buffmeter[_n17] = mda._rxbyte[_n17 + 4];
                        }
                    }
                    if (mda._devlist[_idx].EditOpen) {
                        _refreshstatusonlist(_idx);
                        _pageeditdev._refreshmeters(_idx, mda._buffmeter);
                    } else {
                        // List items are repainted only when no device at all is in the edit page.
                        if (_editopen == 0) {
                            _refreshstatusonlist_mainpage(_idx, _g);
                            _refreshleds(_idx, mda._buffmeter);
                        }
                    }
                    // Both flags are reset for each device, so only the device being handled
                    // decides whether _autoupdatefunc runs.
                    _memchanged = 0;
                    if (mda._readbit(ba, mda._buffmeter[48], 1)) {
                        _memchanged = 1;
                    }
                    _namepchanged = 0;
                    if (mda._readbit(ba, mda._buffmeter[48], 2)) {
                        _namepchanged = 1;
                    }
                    if (_memchanged == 1 || _namepchanged == 1) {
                        _fnoannounce = true;
                        _autoupdatefunc(_idx);
                        _fnoannounce = false;
                    }
                }
            }
        }
        return "";
    }

    /**
     * Direct dispatch for B4XPage_Created; any other name returns SubNotFound.
     */
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
            return _b4xpage_created((B4XViewWrapper) args[0]);
        }
        return BA.SubDelegator.SubNotFound;
    }
// Asks for confirmation, closes every connected device, saves the project and closes the app.
public static class ResumableSub_SendCloseApp extends BA.ResumableSub {
		public ResumableSub_SendCloseApp(b4xmainpage parent) {
			this.parent = parent;
		}
	int limit5;
	int step5;
	b4xmainpage parent;
	int _result = 0;
	int _k = 0;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				switch (state) {
					case -1:
						return;

					case 0:
						this.state = 1;
						Common.Msgbox2Async(BA.ObjectToCharSequence("Are you sure?"),BA.ObjectToCharSequence("Close App"),"Yes","Cancel","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(Common.Null)),ba,false);
						Common.WaitFor("msgbox_result", ba, this, null);
						this.state = 19;
						return;
					case 19:
						this.state = 1;
						_result = (Integer) result[0];
						if (true) break;

					case 1:
						this.state = 6;
						// Any answer other than Yes ends the sub without closing.
						if (_result!=parent.__c.DialogResponse.POSITIVE) {
							this.state = 3;
						}
						if (true) break;

					case 3:
						this.state = 6;
						return;

					case 6:
						this.state = 7;
						_k = 0;
						if (true) break;

					case 7:
						this.state = 18;
						this.step5 = 1;
						// Walks every slot, not only the listed items.
						this.limit5 = parent._mda._max_id-1;
						_k = 0 ;
						this.state = 20;
						if (true) break;

					case 9:
						this.state = 10;
						if (true) break;

					case 10:
						this.state = 17;
						// only added devices can be connected
						if (parent._mda._devlist[_k].AddedDev) {
							this.state = 12;
						}
						if (true) break;

					case 12:
						this.state = 13;
						if (true) break;

					case 13:
						this.state = 16;
						if (parent._mda._devlist[_k].Connected) {
							this.state = 15;
						}
						if (true) break;

					case 15:
						this.state = 16;
						// Ends the session on the device, then closes the client and clears
						// Connected.
						parent._connectionclose(_k);
						parent._tcpipclose(_k);
						if (true) break;

					case 16:
						this.state = 17;
						if (true) break;

					case 17:
						this.state = 21;
						if (true) break;

					case 18:
						this.state = -1;
						// The project is saved before the splash activity's CloseApp runs,
						// deferred through CallSubDelayed.
						parent._saveproject();
						Common.CallSubDelayed(ba,parent._activitysplash.getObject(),"CloseApp");
						return;
					case 20:
						this.state = 18;
						if (this.step5 > 0 && _k <= this.limit5 || this.step5 < 0 && _k >= this.limit5) this.state = 9;
						if (true) break;
					case 21:
						this.state = 20;
						_k = 0 + _k + this.step5;
						if (true) break;
					}
			}}
		}

// Asks for confirmation and takes every listed device out of standby.
public static class ResumableSub_SetalldeviceinstandbyOff extends BA.ResumableSub {
		public ResumableSub_SetalldeviceinstandbyOff(b4xmainpage parent) {
			this.parent = parent;
		}
	int limit7;
	int step7;
	b4xmainpage parent;
	int _result = 0;
	int _k = 0;
	b4xmainpage._itemvalue _iv = null;
	int _idx = 0;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				switch (state) {
					case -1:
						return;

					case 0:
						this.state = 1;
						if (true) break;

					case 1:
						this.state = 18;
						// With an empty list, only a message is shown.
						if (parent._clv1._getsize()<=0) {
							this.state = 3;
						}else {
							this.state = 5;
						}if (true) break;

					case 3:
						this.state = 18;
						Common.MsgboxAsync(BA.ObjectToCharSequence("Can't remove all device(s) from standby mode."+"\n"+"Device list empty."),BA.ObjectToCharSequence("STANDBY"),ba);
						if (true) break;

					case 5:
						this.state = 6;
						Common.Msgbox2Async(BA.ObjectToCharSequence("Remove all device(s) from standby mode,"+"\n"+"do you want to continue?"),BA.ObjectToCharSequence("STANDBY"),"Yes","","No",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(Common.Null)),ba,false);
						Common.WaitFor("msgbox_result", ba, this, null);
						this.state = 19;
						return;
					case 19:
						this.state = 6;
						_result = (Integer) result[0];
						if (true) break;

					case 6:
						this.state = 17;
						if (_result==parent.__c.DialogResponse.POSITIVE) {
							this.state = 8;
						}
						if (true) break;

					case 8:
						this.state = 9;
						if (true) break;

					case 9:
						this.state = 16;
						this.step7 = 1;
						// The item count is fixed when the loop starts.
						this.limit7 = parent._clv1._getsize()-1;
						_k = 0 ;
						this.state = 20;
						if (true) break;

					case 11:
						this.state = 12;
						_iv = (b4xmainpage._itemvalue) parent._clv1._getvalue(_k);
						_idx = _iv.idItemDev;
						if (true) break;

					case 12:
						this.state = 15;
						// Only devices in standby are changed, repainted and sent a frame.
						if (parent._mda._preset_sys[_idx].StandBy==1) {
							this.state = 14;
						}
						if (true) break;

					case 14:
						this.state = 15;
						parent._mda._preset_sys[_idx].StandBy = 0;
						_iv.imgStby.setBitmap(Common.LoadBitmap(parent.__c.File.getDirAssets(),"StandByNewOFF.png").getObject());
						parent._sendstandby(_idx);
						if (true) break;

					case 15:
						this.state = 21;
						if (true) break;

					case 16:
						this.state = 17;
						if (true) break;

					case 17:
						this.state = 18;
						if (true) break;

					case 18:
						this.state = -1;
						if (true) break;
					case 20:
						this.state = 16;
						if (this.step7 > 0 && _k <= this.limit7 || this.step7 < 0 && _k >= this.limit7) this.state = 11;
						if (true) break;
					case 21:
						this.state = 20;
						_k = 0 + _k + this.step7;
						if (true) break;
					}
			}}
		}

// Asks for confirmation and puts every listed device in standby.
public static class ResumableSub_SetalldeviceinstandbyOn extends BA.ResumableSub {
		public ResumableSub_SetalldeviceinstandbyOn(b4xmainpage parent) {
			this.parent = parent;
		}
	int limit7;
	int step7;
	b4xmainpage parent;
	int _result = 0;
	int _k = 0;
	b4xmainpage._itemvalue _iv = null;
	int _idx = 0;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				switch (state) {
					case -1:
						return;

					case 0:
						this.state = 1;
						if (true) break;

					case 1:
						this.state = 18;
						if (parent._clv1._getsize()<=0) {
							this.state = 3;
						}else {
							this.state = 5;
						}if (true) break;

					case 3:
						this.state = 18;
						Common.MsgboxAsync(BA.ObjectToCharSequence("Can't set all device(s) in standby mode."+"\n"+"Device list empty."),BA.ObjectToCharSequence("STANDBY"),ba);
						if (true) break;

					case 5:
						this.state = 6;
						Common.Msgbox2Async(BA.ObjectToCharSequence("Set all device(s) in standby mode,"+"\n"+"do you want to continue?"),BA.ObjectToCharSequence("STANDBY"),"Yes","","No",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(Common.Null)),ba,false);
						Common.WaitFor("msgbox_result", ba, this, null);
						this.state = 19;
						return;
					case 19:
						this.state = 6;
						_result = (Integer) result[0];
						if (true) break;

					case 6:
						this.state = 17;
						if (_result==parent.__c.DialogResponse.POSITIVE) {
							this.state = 8;
						}
						if (true) break;

					case 8:
						this.state = 9;
						if (true) break;

					case 9:
						this.state = 16;
						this.step7 = 1;
						this.limit7 = parent._clv1._getsize()-1;
						_k = 0 ;
						this.state = 20;
						if (true) break;

					case 11:
						this.state = 12;
						_iv = (b4xmainpage._itemvalue) parent._clv1._getvalue(_k);
						_idx = _iv.idItemDev;
						if (true) break;

					case 12:
						this.state = 15;
						// Only devices not yet in standby are changed and sent a frame; the blink
						// timer then flashes their icons.
						if (parent._mda._preset_sys[_idx].StandBy==0) {
							this.state = 14;
						}
						if (true) break;

					case 14:
						this.state = 15;
						parent._mda._preset_sys[_idx].StandBy = 1;
						_iv.imgStby.setBitmap(Common.LoadBitmap(parent.__c.File.getDirAssets(),"StandByNewON.png").getObject());
						parent._sendstandby(_idx);
						if (true) break;

					case 15:
						this.state = 21;
						if (true) break;

					case 16:
						this.state = 17;
						if (true) break;

					case 17:
						this.state = 18;
						if (true) break;

					case 18:
						this.state = -1;
						if (true) break;
					case 20:
						this.state = 16;
						if (this.step7 > 0 && _k <= this.limit7 || this.step7 < 0 && _k >= this.limit7) this.state = 11;
						if (true) break;
					case 21:
						this.state = 20;
						_k = 0 + _k + this.step7;
						if (true) break;
					}
			}}
		}

// Lets the user pick a group for a channel and applies it.
public static class ResumableSub_showMenuGroupAssignment extends BA.ResumableSub {
		public ResumableSub_showMenuGroupAssignment(b4xmainpage parent,int _idx,int _ch,int _ivitem) {
			this.parent = parent;
			this._idx = _idx;
			this._ch = _ch;
			this._ivitem = _ivitem;
		}
	int limit7;
	int step7;
	b4xmainpage parent;
	int _idx;
	int _ch;
	int _ivitem;
	b4xlisttemplate _l = null;
	List _list = null;
	int _k = 0;
	String _lbl = "";
	int _result = 0;
	int _np = 0;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				switch (state) {
					case -1:
						return;

					case 0:
						this.state = 1;
						_l = new b4xlisttemplate();
						_l._initialize(ba);
						_list = new List();
						_list.Initialize();
						_k = 0;
						_lbl = "";
						if (true) break;

					case 1:
						this.state = 4;
						this.step7 = 1;
						// Five entries, mda._strgrp 0 to 4, so the picked index equals the group
						// number, with 0 meaning none.
						this.limit7 = 4;
						_k = 0 ;
						this.state = 19;
						if (true) break;

					case 3:
						this.state = 20;
						_lbl = parent._mda._strgrp[_k];
						_list.Add(_lbl);
						if (true) break;

					case 4:
						this.state = 5;
						_l._options = _list;
						_l._customlistview1._defaulttextcolor = parent._xui.Color_White;
						_l._allowmultiselection = parent.__c.False;
						parent._dialog._title = "Group Assignment";
						parent._dialog._borderwidth = 0;
						// Only a Close button is shown; the assignment is applied only on a
						// positive result.
						Common.WaitFor("complete", ba, this, parent._dialog._showtemplate(_l,"","","Close"));
						this.state = 21;
						return;
					case 21:
						this.state = 5;
						_result = (Integer) result[0];
						if (true) break;

					case 5:
						this.state = 18;
						if (_result==parent._xui.DialogResponse_Positive) {
							this.state = 7;
						}
						if (true) break;

					case 7:
						this.state = 8;
						_np = 0;
						_np = _l._options.IndexOf(_l._selecteditem);
						// The label changes before the device frames are sent.
						parent._printchnassignment(_ch,_np,_ivitem);
						if (true) break;

					case 8:
						this.state = 17;
						// Moving to no group first asks whether the input's group gain should
						// return to 0 dB.
						if (_np==0) {
							this.state = 10;
						}
						if (true) break;

					case 10:
						this.state = 11;
						Common.Msgbox2Async(BA.ObjectToCharSequence("Set to 0dB?"),BA.ObjectToCharSequence("Channel group gain"),"Yes","","No",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(Common.Null)),ba,false);
						Common.WaitFor("msgbox_result", ba, this, null);
						this.state = 22;
						return;
					case 22:
						this.state = 11;
						_result = (Integer) result[0];
						if (true) break;

					case 11:
						this.state = 16;
						if (_result==parent.__c.DialogResponse.POSITIVE) {
							this.state = 13;
						}else {
							this.state = 15;
						}if (true) break;

					case 13:
						this.state = 16;
						// Yes resets the group gain to 120 and sends it; No leaves the device's
						// group gain as it is.
						parent._setchgroup(_idx,_ch,_np,parent.__c.True);
						if (true) break;

					case 15:
						this.state = 16;
						parent._setchgroup(_idx,_ch,_np,parent.__c.False);
						if (true) break;

					case 16:
						this.state = 18;
						if (true) break;

					case 17:
						this.state = 18;
						// For a real group the flag has no effect, and the group's mute and gain
						// are sent.
						parent._setchgroup(_idx,_ch,_np,parent.__c.True);
						if (true) break;

					case 18:
						this.state = -1;
						if (true) break;
					case 19:
						this.state = 4;
						if (this.step7 > 0 && _k <= this.limit7 || this.step7 < 0 && _k >= this.limit7) this.state = 3;
						if (true) break;
					case 20:
						this.state = 19;
						_k = 0 + _k + this.step7;
						if (true) break;
					}
			}}
		}

// Removes the device whose remove label was clicked, remembering its address as refused.
public static class ResumableSub_LabelRemoveSender_Click extends BA.ResumableSub {
		public ResumableSub_LabelRemoveSender_Click(b4xmainpage parent) {
			this.parent = parent;
		}
	b4xmainpage parent;
	int _index = 0;
	b4xmainpage._itemvalue _iv = null;
	int _idx = 0;
	int _result = 0;
	b4xmainpage._refuseddevicestruct _remlist = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				switch (state) {
					case -1:
						return;

					case 0:
						this.state = 1;
						// The item position and slot are taken while the click's sender is still
						// current.
						_index = parent._clv1._getitemfromview((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), Common.Sender(ba))));
						_iv = (b4xmainpage._itemvalue) parent._clv1._getvalue(_index);
						_idx = _iv.idItemDev;
						Common.Msgbox2Async(BA.ObjectToCharSequence("Are you sure?"),BA.ObjectToCharSequence("Remove Device "+parent._mda._devlist[_idx].NameDevice+": "+parent._mda._devlist[_idx].ipUsed),"Yes","Cancel","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(Common.Null)),ba,false);
						Common.WaitFor("msgbox_result", ba, this, null);
						this.state = 11;
						return;
					case 11:
						this.state = 1;
						_result = (Integer) result[0];
						if (true) break;

					case 1:
						this.state = 6;
						if (_result!=parent.__c.DialogResponse.POSITIVE) {
							this.state = 3;
						}
						if (true) break;

					case 3:
						this.state = 6;
						return;

					case 6:
						this.state = 7;
						_remlist = new b4xmainpage._refuseddevicestruct();
						_remlist.Initialize();
						// The address is remembered so that the unit's announcements do not add it
						// back during this session.
						_remlist.strTcpIp = parent._mda._devlist[_idx].ipUsed;
						_remlist.fRefused = parent.__c.True;
						parent._refuseddevice.Add(_remlist);
						if (true) break;

					case 7:
						this.state = 10;
						// A connected device gets the close frame and has its client closed before
						// the slot is emptied.
						if (parent._mda._devlist[_idx].AddedDev && parent._mda._devlist[_idx].Connected) {
							this.state = 9;
						}
						if (true) break;

					case 9:
						this.state = 10;
						parent._connectionclose(_idx);
						parent._tcpipclose(_idx);
						if (true) break;

					case 10:
						this.state = -1;
						// The slot gets an empty record from mda._removefromdevlist, the item is
						// removed, and the project is saved without it.
						parent._mda._devlist[_idx] = parent._mda._removefromdevlist(ba);
						parent._clv1._removeat(_index);
						parent._saveproject();
						if (true) break;
					}
			}}
		}


	/**
	 * Connects listed devices that are added but not connected, or only the one in _onlyidx. Each
	 * gets a fresh client on port 1001 with a 3000 ms timeout, then a session open whose reply
	 * must report the stored model and a model id of 0. A match loads the device's identity,
	 * presets and preset names and reapplies its groups. Polling and discovery are suspended, and
	 * the busy overlay is shown, while this runs.
	 */
	public static class ResumableSub_ConnectAll extends BA.ResumableSub {
		public ResumableSub_ConnectAll(com.Zalrivia.Maximum.b4xmainpage parent,int _onlyidx) {
			this.parent = parent;
			this._onlyidx = _onlyidx;
		}
		com.Zalrivia.Maximum.b4xmainpage parent;
		// -1 connects every item; a device slot connects only that device
		int _onlyidx;
		int _k = 0;
		// the id bytes' own index, so that the loop over the list goes on after a device
		int _j = 0;
		boolean _ffound = false;
		com.Zalrivia.Maximum.b4xmainpage._itemvalue _iv = null;
		int _idx = 0;
		boolean _result = false;
		int _modelid = 0;
		int _model = 0;
		int _modelext = 0;
		ByteConverter _conv = null;
		byte[] _b = null;
		String _str = "";
		int step7;
		int limit7;
		int step28;
		int limit28;
		
		@Override
		public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
_k = 0;
_ffound = false;
parent._fnotimer = parent.__c.True;
parent._metertimer.setEnabled(parent.__c.False);
parent._fnoannounce = parent.__c.True;
parent._busy._show();
_ffound = parent.__c.False;
if (true) break;

case 1:
// loop over every item of the list
this.state = 35;
step7 = 1;
limit7 = (int) (parent._clv1._getsize()-1);
_k = (int) (0) ;
this.state = 39;
if (true) break;

case 39:
this.state = 35;
if ((step7 > 0 && _k <= limit7) || (step7 < 0 && _k >= limit7)) this.state = 3;
if (true) break;

case 40:
this.state = 39;
_k = ((int)(0 + _k + step7)) ;
if (true) break;

case 3:
this.state = 4;
_iv = (com.Zalrivia.Maximum.b4xmainpage._itemvalue)(parent._clv1._getvalue(_k));
_idx = _iv.idItemDev;
if (true) break;

case 4:
this.state = 34;
if (_onlyidx>-1 && _onlyidx!=_idx) break;
// A device that is already connected counts as found and is left alone.
if (parent._mda._devlist[_idx].AddedDev && parent._mda._devlist[_idx].Connected==parent.__c.False) { 
this.state = 6;
}else if (parent._mda._devlist[_idx].AddedDev && parent._mda._devlist[_idx].Connected==parent.__c.True) { 
this.state = 33;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 28;
// Slots with an invalid address, such as the placeholder, are skipped.
if (parent._checkip(parent._mda._devlist[_idx].ipUsed)) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
parent._inizializetcp(_idx);
parent.__c.WaitFor("complete", ba, this, parent._tcp[_idx]._connect(parent._mda._devlist[_idx].ipUsed,(int) (1001),(int) (3000)));
this.state = 41;
return;
case 41:
this.state = 10;
_result = (Boolean) result[0];
// Connected comes from the client's own state, not from the wait's result.
parent._mda._devlist[_idx].Connected = parent._isconnectedtcp(_idx);
if (true) break;

case 10:
this.state = 27;
if (parent._mda._devlist[_idx].Connected) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
// Connected is cleared when the session open frame fails.
parent._mda._devlist[_idx].Connected = parent._connectionopen(_idx);
if (true) break;

case 13:
this.state = 26;
if (parent._mda._devlist[_idx].Connected) { 
this.state = 15;
}if (true) break;

case 15:
// model information is packed into byte 12 of the response
this.state = 16;
_modelid = parent._mda._readmodelid(ba,mda._rxbyte[(int) (12)]);
_model = parent._mda._readniblehigh(ba,mda._rxbyte[(int) (12)]);
_modelext = parent._mda._readmodelext(ba,mda._rxbyte[(int) (12)]);
if (true) break;

case 16:
this.state = 25;
// The model from the high nibble must equal the stored model and the model id must be 0; otherwise
// the connection is dropped.
if (parent._mda._devlist[_idx].Model==_model && _modelid==0) { 
this.state = 20;
}else {
this.state = 18;
}if (true) break;

case 18:
// unexpected model: drop the connection
this.state = 25;
parent._connectionclose(_idx);
parent._tcpipclose(_idx);
parent._mda._devlist[_idx].Connected = parent.__c.False;
if (true) break;

case 20:
this.state = 21;
_conv = new ByteConverter();
_b = new byte[(int) (6)];
if (true) break;

case 21:
this.state = 24;
step28 = 1;
limit28 = (int) (5);
_j = (int) (0) ;
this.state = 42;
if (true) break;

case 42:
this.state = 24;
if ((step28 > 0 && _j <= limit28) || (step28 < 0 && _j >= limit28)) this.state = 23;
if (true) break;

case 43:
this.state = 42;
_j = ((int)(0 + _j + step28)) ;
if (true) break;

case 23:
// unique id is held in bytes 6..11 of the response
this.state = 43;
_b[_j] = parent._mda._rxbyte[(int) (_j+6)];
if (true) break;

case 24:
this.state = 25;
parent._mda._devlist[_idx].UniqueiD = _conv.HexFromBytes(_b);
_str = "";
// The name comes from reply bytes 13 to 28, with trailing spaces trimmed.
_str = parent.__c.BytesToString(parent._mda._rxbyte,(int) (13),(int) (16),"UTF8");
parent._mda._devlist[_idx].ExtBoard = _modelext;
parent._mda._devlist[_idx].NameDevice = parent._mda._rtrimspaces(ba,_str);
// The presets are read before _synchronizegroup, which uses the GroupLock bits of the system
// preset.
parent._readmemorypresetsys(_idx);
parent._readmemorypreset(_idx);
parent._readnamepresets(_idx);
parent._synchronizegroup(_idx);
_ffound = parent.__c.True;
if (true) break;

case 25:
this.state = 26;
if (true) break;

case 26:
this.state = 27;
if (true) break;

case 27:
this.state = 28;
if (true) break;

case 28:
this.state = 31;
// Only a connection that passed every check is repainted.
if (parent._mda._devlist[_idx].Connected==parent.__c.True) { 
this.state = 30;
}if (true) break;

case 30:
this.state = 31;
parent._refreshitem(_idx);
if (true) break;

case 31:
this.state = 34;
if (true) break;

case 33:
this.state = 34;
_ffound = parent.__c.True;
if (true) break;

case 34:
this.state = 40;
if (true) break;

case 35:
this.state = 38;
// Device not found appears when no device ended up connected or was already connected.
if (_ffound==parent.__c.False) { 
this.state = 37;
}if (true) break;

case 37:
this.state = 38;
parent.__c.MsgboxAsync(BA.ObjectToCharSequence("Device not found"),BA.ObjectToCharSequence("Can't connect"),ba);
if (true) break;

case 38:
this.state = -1;
// Restores polling and discovery.
parent._busy._hide();
parent._fnoannounce = parent.__c.False;
parent._fnotimer = parent.__c.False;
parent._metertimer.setEnabled(parent.__c.True);
if (true) break;
}
        }}};
/**
 * Asks for confirmation, then for each listed, connected device it releases the group locks, sends
 * the close frame, clears Connected, closes the client and blanks the item's four group labels.
 * Polling and discovery are suspended while it runs.
 */
public static class ResumableSub_DisconnectAll extends BA.ResumableSub {
		public ResumableSub_DisconnectAll(com.Zalrivia.Maximum.b4xmainpage parent) {
			this.parent = parent;
		}
		com.Zalrivia.Maximum.b4xmainpage parent;
		int _k = 0;
		int _result = 0;
		com.Zalrivia.Maximum.b4xmainpage._itemvalue _iv = null;
		int _idx = 0;
		int _ch = 0;
		int step9;
		int limit9;
		int step17;
		int limit17;
		
		@Override
		public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
_k = 0;
parent.__c.Msgbox2Async(BA.ObjectToCharSequence("Disconnect all connected device."+"\n"+"Are you sure?"),BA.ObjectToCharSequence("DISCONNECT ALL"),"Yes","","No",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) parent.__c.Null),ba,parent.__c.False);
parent.__c.WaitFor("msgbox_result", ba, this, null);
this.state = 17;
return;
case 17:
this.state = 1;
_result = (Integer) result[0];
if (true) break;

case 1:
this.state = 16;
if (_result==DialogResponse.POSITIVE) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent._fnotimer = parent.__c.True;
parent._metertimer.setEnabled(parent.__c.False);
parent._fnoannounce = parent.__c.True;
parent._busy._show();
if (true) break;

case 4:
// loop over every item of the list
this.state = 15;
step9 = 1;
limit9 = (int) (parent._clv1._getsize()-1);
_k = (int) (0) ;
this.state = 18;
if (true) break;

case 18:
this.state = 15;
if ((step9 > 0 && _k <= limit9) || (step9 < 0 && _k >= limit9)) this.state = 6;
if (true) break;

case 19:
this.state = 18;
_k = ((int)(0 + _k + step9)) ;
if (true) break;

case 6:
this.state = 7;
_iv = (com.Zalrivia.Maximum.b4xmainpage._itemvalue)(parent._clv1._getvalue(_k));
_idx = _iv.idItemDev;
if (true) break;

case 7:
this.state = 14;
if (parent._mda._devlist[_idx].AddedDev && parent._mda._devlist[_idx].Connected) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
// The locks are cleared and sent while the session is still open.
parent._removeallgrouplock(_idx);
parent._ff = parent._load_frame(_idx,parent._mda._cmd_connection_close,(byte) (0),(byte) (0),(byte) (0),(byte) (0),(byte) (0),(byte) (0),(byte) (0),(byte) (0));
parent._mda._devlist[_idx].Connected = parent.__c.False;
parent._tcp[_idx]._close();
if (true) break;

case 10:
this.state = 13;
step17 = 1;
limit17 = (int) (3);
_ch = (int) (0) ;
this.state = 20;
if (true) break;

case 20:
this.state = 13;
if ((step17 > 0 && _ch <= limit17) || (step17 < 0 && _ch >= limit17)) this.state = 12;
if (true) break;

case 21:
this.state = 20;
_ch = ((int)(0 + _ch + step17)) ;
if (true) break;

case 12:
this.state = 21;
// Item _k's group labels show none, while the Channel entries stay in the group tables.
parent._printchnassignment(_ch,(int) (0),_k);
if (true) break;

case 13:
this.state = 14;
if (true) break;

case 14:
this.state = 19;
if (true) break;

case 15:
this.state = 16;
parent._busy._hide();
parent._fnoannounce = parent.__c.False;
parent._fnotimer = parent.__c.False;
parent._metertimer.setEnabled(parent.__c.True);
if (true) break;

case 16:
this.state = -1;
if (true) break;
}
        }}};
/**
 * Decides whether the page may close. When the action bar home button is flagged, it toggles the
 * drawer and refuses. When the drawer is open, it closes the drawer and refuses. Otherwise it
 * allows closing.
 */
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
		public ResumableSub_B4XPage_CloseRequest(com.Zalrivia.Maximum.b4xmainpage parent) {
			this.parent = parent;
		}
		com.Zalrivia.Maximum.b4xmainpage parent;
		
		@Override
		public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 4;
if (activitysplash._actionbarhomeclicked) { 
this.state = 3;
}if (true) break;

case 3:
// the action bar home button toggles the drawer instead of closing the page
this.state = 4;
parent._drawer._setleftopen(parent.__c.Not(parent._drawer._getleftopen()));
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 4:
this.state = 7;
if (parent._drawer._getleftopen()) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent._drawer._setleftopen(parent.__c.False);
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 7:
this.state = -1;
parent.__c.ReturnFromResumableSub(this,parent.__c.True);
return;
}
        }}};
/**
 * Runs after the page is shown: it sets the hamburger icon on the action bar, repaints the item
 * edited last and opens the UDP socket when it is not open.
 */
public static class ResumableSub_B4XPage_Appear extends BA.ResumableSub {
		public ResumableSub_B4XPage_Appear(com.Zalrivia.Maximum.b4xmainpage parent) {
			this.parent = parent;
		}
		com.Zalrivia.Maximum.b4xmainpage parent;
		BitmapDrawable _bd = null;
		
		@Override
		public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
// Sleep(0) lets the page finish appearing before the action bar is changed.
parent.__c.Sleep(ba, this, (int) (0));
this.state = 14;
return;

case 14:
// show the hamburger icon as the action bar home indicator
this.state = 1;
JavaObject actionBar = b4xpages._getmanager(ba)._actionbar;
actionBar.RunMethod("setDisplayHomeAsUpEnabled", new Object[]{parent.__c.True});
_bd = new BitmapDrawable();
_bd.Initialize(parent._hamburgericon.getObject());
b4xpages._getmanager(ba)._actionbar.RunMethod("setHomeAsUpIndicator", new Object[]{_bd.getObject()});
if (true) break;

case 1:
this.state = 8;
// After returning from the edit page, the edited slot is repainted if it still holds a device, and
// in that case mda._editidx goes back to -1.
if (mda._editidx > -1) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 7;
if (mda._devlist[mda._editidx].AddedDev) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent._refreshitem(mda._editidx);
mda._editidx = -1;
if (true) break;

case 7:
this.state = 8;
if (true) break;

case 8:
this.state = 13;
if (parent._udpsck.IsInitialized()==parent.__c.False) { 
this.state = 10;
}if (true) break;

case 10:
this.state = 13;
// Port 10002 with a 25-byte receive buffer, matching the announcement length that
// _udp_packetarrived accepts.
parent._udpsck.Initialize(ba, "UDP", (int) (10002), (int) (25));
if (true) break;

case 13:
this.state = -1;
if (true) break;
}
        }}};
    // Device announcement handling: reads a discovered unit's identity from the UDP buffer,
    // asks the unit for its model over TCP, checks it against the known device list, asks
    // the user how to handle a clash, and adds the new device with its default presets and
    // image to the item list.
    public static class ResumableSub_Announcement extends BA.ResumableSub {
        Object[] imageFiles;
        int imageCount;
        int imageIndex;
        int devLimit;
        int udidLimit;
        int devStep;
        int udidStep;
        String _host = "";
        byte _idm = 0;
        byte _interface = 0;
        String _udid = "";
        ByteConverter _conv = null;
        byte[] _b = null;
        int _k = 0;
        String _name = "";
        int _model = 0;
        int _modelext = 0;
        int _modelid = 0;
        boolean _result = false;
        String _str1 = "";
        String _str2 = "";
        String _str3 = "";
        String _str4 = "";
        String _str5 = "";
        int _result1 = 0;
        int _itemlist = 0;
        _refuseddevicestruct _remlist = null;
        int _idx = 0;
        List _images = null;
        String _f = "";
        _itemvalue _iv = null;
        b4xmainpage parent;

        public ResumableSub_Announcement(b4xmainpage parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] params) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                return;
                            case 0:
                                state = 1;
                                _host = parent._udphost;
                                // Byte 0 must be mda._id_mx, and byte 1 holds the interface.
                                _idm = parent._udpbuff[0];
                                continue;
                            case 1:
                                state = 6;
                                if (_idm != mda._id_mx) {
                                    state = 3;
                                }
                                continue;
                            case 3:
                                state = 6;
                                return;
                            case 6:
                                state = 7;
                                _interface = parent._udpbuff[1];
                                _udid = "";
                                _conv = new ByteConverter();
                                _b = new byte[6];
                                continue;
                            case 7:
                                // copy the 6 bytes of the unique id
                                state = 10;
                                udidStep = 1;
                                udidLimit = 5;
                                _k = 0;
                                state = 90;
                                continue;
                            case 9:
                                state = 91;
                                // The unique id comes from packet bytes 3 to 8.
                                _b[_k] = parent._udpbuff[_k + 3];
                                continue;
                            case 10:
                                state = 11;
                                _udid = _conv.HexFromBytes(_b);
                                // The name comes from bytes 9 to 24, with trailing spaces trimmed.
                                _name = Common.BytesToString(parent._udpbuff, 9, 16, "UTF8");
                                _name = mda._rtrimspaces(ba, _name);
                                _model = 0;
                                _modelext = 0;
                                _modelid = 0;
                                // Stays -2 unless the model query below succeeds.
                                parent._tmpmodel = -2;
                                continue;
                            case 11:
                                state = 28;
                                // Any exception between here and state 28 resumes at state 27,
                                // which marks the model as unknown.
                                catchState = 27;
                                state = 13;
                                continue;
                            case 13:
                                state = 14;
                                catchState = 27;
                                continue;
                            case 14:
                                state = 17;
                                // The spare TCP slot mda._max_id is the one used for this model query;
                                // it is initialized on first use only.
                                if (!parent._tcp[mda._max_id].IsInitialized()) {
                                    state = 16;
                                }
                                continue;
                            case 16:
                                state = 17;
                                parent._tcp[mda._max_id]._initialize(ba);
                                continue;
                            case 17:
                                state = 18;
                                Common.WaitFor("complete", ba, this, parent._tcp[mda._max_id]._connect(_host, 1001, 3000));
                                state = 92;
                                return;
                            case 18:
                                state = 25;
                                // The model is queried only when the spare client connected.
                                if (parent._tcp[mda._max_id]._isconnected) {
                                    state = 20;
                                }
                                continue;
                            case 20:
                                state = 21;
                                continue;
                            case 21:
                                state = 24;
                                // _getdevmodel closes the client itself on failure; on success the
                                // client is closed here.
                                if (parent._getdevmodel(mda._max_id)) {
                                    state = 23;
                                }
                                continue;
                            case 23:
                                state = 24;
                                parent._tcp[mda._max_id]._close();
                                continue;
                            case 24:
                                state = 25;
                                continue;
                            case 25:
                                state = 28;
                                continue;
                            case 27:
                                state = 28;
                                catchState = 0;
                                parent._tmpmodel = -2;
                                continue;
                            case 28:
                                state = 29;
                                catchState = 0;
                                // The mda module unpacks the model, extension and id from the
                                // queried byte.
                                _model = mda._readmodel(ba, parent._tmpmodel);
                                _modelext = mda._readmodelext(ba, parent._tmpmodel);
                                _modelid = mda._readmodelid(ba, parent._tmpmodel);
                                continue;
                            case 29:
                                state = 32;
                                // A nonzero model id drops the announcement and frees _fwaitudp
                                // for the next one.
                                if (_modelid != 0) {
                                    state = 31;
                                }
                                continue;
                            case 31:
                                state = 32;
                                parent._fwaitudp = false;
                                return;
                            case 32: {
                                state = 37;
                                // Only the six models in this switch are accepted; any other model
                                // drops the announcement.
                                int modelIndex = BA.switchObjectToInt(_model,
                                        mda._dev_mda4_12kem, mda._dev_mda4_24kem, mda._dev_mda4_40kem,
                                        mda._dev_mda2_12kem, mda._dev_mda2_24kem, mda._dev_mda2_40kem);
                                if (modelIndex != 0 && modelIndex != 1 && modelIndex != 2
                                        && modelIndex != 3 && modelIndex != 4 && modelIndex != 5) {
                                    state = 36;
                                    continue;
                                }
                                state = 34;
                                continue;
                            }
                            case 34:
                                state = 37;
                                continue;
                            case 36:
                                state = 37;
                                parent._fwaitudp = false;
                                return;
                            case 37:
                                state = 38;
                                // The packet's data has been copied into local fields, so another
                                // announcement may be queued from here on.
                                parent._fwaitudp = false;
                                continue;
                            case 38:
                                // look for an already added device with the same IP
                                state = 55;
                                devStep = 1;
                                devLimit = mda._max_id - 1;
                                _k = 0;
                                state = 93;
                                continue;
                            case 40:
                                state = 41;
                                continue;
                            case 41:
                                state = 54;
                                if (mda._devlist[_k].AddedDev) {
                                    state = 43;
                                }
                                continue;
                            case 43:
                                state = 44;
                                continue;
                            case 44:
                                state = 53;
                                // An added device at the same address with another model triggers
                                // the replace question. One with the same model does not stop the
                                // scan.
                                if (mda._devlist[_k].ipUsed.equals(_host)) {
                                    if (mda._devlist[_k].Model != _model) {
                                        state = 46;
                                    }
                                }
                                continue;
                            case 46:
                                state = 47;
                                // Announcements are held off while the question is open.
                                parent._fnoannounce = true;
                                _str1 = "Device mismatch.";
                                _str2 = "Found " + _name + " - IP:" + _host;
                                _str3 = "There is already a device (" + mda._devlist[_k].NameDevice
                                        + ") in the list with the same IP";
                                _str4 = "The app will remove the " + mda._devlist[_k].NameDevice + " and add the "
                                        + _name;
                                _str5 = "Do you want to continue?";
                                Common.Msgbox2Async(
                                        BA.ObjectToCharSequence(_str1 + "\n" + _str2 + "\n" + _str3 + "\n\n"
                                                + _str4 + "\n" + _str5),
                                        BA.ObjectToCharSequence("Discovery"), "Yes", "", "No",
                                        (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(
                                                new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),
                                        ba, false);
                                Common.WaitFor("msgbox_result", ba, this, null);
                                state = 95;
                                return;
                            case 47:
                                state = 52;
                                if (_result1 == DialogResponse.POSITIVE) {
                                    state = 49;
                                    continue;
                                }
                                state = 51;
                                continue;
                            case 49:
                                // replace the old device
                                state = 52;
                                // Yes: the old device's slot is emptied, its item removed and the
                                // project saved, then the scan goes on.
                                _itemlist = parent._checkitem(_k);
                                mda._devlist[_k] = mda._removefromdevlist(ba);
                                parent._clv1._removeat(_itemlist);
                                parent._saveproject();
                                parent._fnoannounce = false;
                                continue;
                            case 51:
                                // remember the refused device
                                state = 52;
                                (_remlist = new _refuseddevicestruct()).Initialize();
                                // No: the address is added to the refused list and the
                                // announcement ends.
                                _remlist.strTcpIp = _host;
                                _remlist.fRefused = true;
                                parent._refuseddevice.Add(_remlist);
                                parent._fnoannounce = false;
                                return;
                            case 52:
                                state = 53;
                                continue;
                            case 53:
                                state = 54;
                                continue;
                            case 54:
                                state = 94;
                                continue;
                            case 55:
                                state = 56;
                                // After the scan, the new device takes the first free slot; when
                                // there is none, a message is shown.
                                _idx = parent._checkidfree();
                                continue;
                            case 56:
                                state = 89;
                                if (_idx < 0) {
                                    state = 58;
                                    continue;
                                }
                                state = 60;
                                continue;
                            case 58:
                                state = 89;
                                Common.MsgboxAsync(BA.ObjectToCharSequence("Can't add new Device, max device number reached"),
                                        BA.ObjectToCharSequence("Add Device"), ba);
                                continue;
                            case 60:
                                state = 61;
                                continue;
                            case 61:
                                state = 66;
                                if (!mda._devlist[_idx].IsInitialized) {
                                    state = 63;
                                }
                                continue;
                            case 63:
                                state = 66;
                                mda._devlist[_idx].Initialize();
                                continue;
                            case 66:
                                state = 67;
                                // The record is filled from the announcement and the queried
                                // model. Connected is false, so the user connects the device
                                // later.
                                mda._devlist[_idx].AddedDev = true;
                                mda._devlist[_idx].Connected = false;
                                mda._devlist[_idx].EditOpen = false;
                                mda._devlist[_idx].idUsed = 0;
                                mda._devlist[_idx].ipUsed = _host;
                                mda._devlist[_idx].Interface = _interface;
                                mda._devlist[_idx].Model = _model;
                                mda._devlist[_idx].NameDevice = _name;
                                mda._devlist[_idx].UniqueiD = _udid;
                                mda._devlist[_idx].fBridgeable = false;
                                mda._devlist[_idx].ExtBoard = _modelext;
                                continue;
                            case 67:
                                state = 72;
                                if (!mda._preset_sys[_idx].IsInitialized) {
                                    state = 69;
                                }
                                continue;
                            case 69:
                                state = 72;
                                mda._preset_sys[_idx].Initialize();
                                continue;
                            case 72:
                                state = 73;
                                continue;
                            case 73:
                                state = 78;
                                if (!mda._preset_t[_idx].IsInitialized) {
                                    state = 75;
                                }
                                continue;
                            case 75:
                                state = 78;
                                mda._preset_t[_idx].Initialize();
                                continue;
                            case 78:
                                state = 79;
                                continue;
                            case 79:
                                state = 84;
                                if (!mda._preset[_idx].IsInitialized) {
                                    state = 81;
                                }
                                continue;
                            case 81:
                                state = 84;
                                mda._preset[_idx].Initialize();
                                continue;
                            case 84:
                                state = 85;
                                // Default presets for the slot, as in _adddevice.
                                mda._preset_sys[_idx] = mda._inizialize_preset_sys(ba, _idx);
                                mda._preset_t[_idx] = mda._inizialize_preset_t(ba, _idx);
                                mda._preset[_idx] = mda._inizialize_preset(ba, _idx);
                                (_images = new List()).Initialize();
                                continue;
                            case 85:
                                // device images, indexed by model
                                state = 88;
                                imageFiles = new Object[]{"MDAkEM_2Rack_Front.png",
                                        "MDA4-kEM_FrontRear.png", "MDA4-kEM_FrontRear.png",
                                        "MDA2-kEM_FrontRear.png", "MDA2-kEM_FrontRear.png",
                                        "MDA2-kEM_FrontRear.png", "MDAkEM_2Rack_Front.png",
                                        "MDAkEM_2Rack_Front.png", "MDAkEM_2Rack_Front.png"};
                                imageIndex = 0;
                                imageCount = imageFiles.length;
                                state = 96;
                                continue;
                            case 87:
                                state = 97;
                                _images.Add(Common.LoadBitmapResize(File.getDirAssets(), _f,
                                        Common.DipToCurrent(986), Common.DipToCurrent(184), true).getObject());
                                continue;
                            case 88:
                                state = 89;
                                (_iv = new _itemvalue()).Initialize();
                                parent._clv1._add(parent._createitem(_idx,
                                        (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                                                (Bitmap) _images.Get(_model)), _iv), _iv);
                                parent._refreshitem(_idx);
                                // Saved at once, so the device is listed again after a restart.
                                parent._saveproject();
                                continue;
                            case 89:
                                state = -1;
                                continue;
                            case 90:
                                state = 10;
                                if (udidStep > 0 && _k <= udidLimit || udidStep < 0 && _k >= udidLimit) {
                                    state = 9;
                                }
                                continue;
                            case 91:
                                state = 90;
                                _k = _k + 0 + udidStep;
                                continue;
                            case 92:
                                state = 18;
                                _result = (Boolean) params[0];
                                continue;
                            case 93:
                                state = 55;
                                if (devStep > 0 && _k <= devLimit || devStep < 0 && _k >= devLimit) {
                                    state = 40;
                                }
                                continue;
                            case 94:
                                state = 93;
                                _k = _k + 0 + devStep;
                                continue;
                            case 95:
                                state = 47;
                                _result1 = (Integer) params[0];
                                continue;
                            case 96:
                                state = 88;
                                if (imageIndex < imageCount) {
                                    state = 87;
                                    _f = BA.ObjectToString(imageFiles[imageIndex]);
                                }
                                continue;
                            case 97:
                                state = 96;
                                imageIndex++;
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // Outside the try region an exception propagates; inside it, the exception is
                    // recorded and execution resumes at catchState.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

/**
 * An address that announcements must not add again. fRefused is set to true for each entry made
 * here, and only such entries are checked.
 */
public static class _refuseddevicestruct{
public boolean IsInitialized;
public String strTcpIp;
public boolean fRefused;

public void Initialize(){
IsInitialized = true;
strTcpIp = "";
fRefused = false;
}

@Override
public String toString(){
return BA.TypeToString(this, false);
}
    }
/**
 * Per-item record kept as the list item's value: the device slot and the item's own views, copied
 * from the page fields when the item was created so that each item can be repainted later.
 */
public static class _itemvalue{
public boolean IsInitialized;
public int idItemDev;
public seedlabel LblName;
public seedlabel LblUID;
public seedlabel LblIP;
public seedlabel LblCon;
public seedlabel LblCon1;
public anywheresoftware.b4a.objects.ImageViewWrapper imgStby;
public anywheresoftware.b4a.objects.ImageViewWrapper imgMute;
public anywheresoftware.b4a.objects.ImageViewWrapper ImgDev;
/**
 * 0 shows the front picture and 1 the back; _imagedev_click flips it.
 */
public int imgDevTogle;
public seedlabel LblFwVer;
public seedlabel[] LblGrp;
public seedlabel[] LblVum;
public seedlabel[] LblAmpGain;
public seedlabel[] LblBtl;
public seedlabel[] LblTProt;
public seedlabel[] LblSpDrv;
public anywheresoftware.b4a.objects.ImageViewWrapper ImgIdentify;
public seedlabel LblAuto;
public seedlabel LblCh3Title;
public seedlabel LblCh4Title;
public B4XViewWrapper LblCh3Sender;
public B4XViewWrapper LblCh4Sender;

public void Initialize(){
IsInitialized = true;
idItemDev = 0;
LblName = new seedlabel();
LblUID = new seedlabel();
LblIP = new seedlabel();
LblCon = new seedlabel();
LblCon1 = new seedlabel();
imgStby = new anywheresoftware.b4a.objects.ImageViewWrapper();
imgMute = new anywheresoftware.b4a.objects.ImageViewWrapper();
ImgDev = new anywheresoftware.b4a.objects.ImageViewWrapper();
imgDevTogle = (int)(0);
LblFwVer = new seedlabel();
LblGrp = new seedlabel[(int) (4)];
{
int d0 = LblGrp.length;
for (int i0 = 0;i0 < d0;i0++) {
LblGrp[i0] = new seedlabel();
}
}
LblVum = new seedlabel[(int) (8)];
{
int d0 = LblVum.length;
for (int i0 = 0;i0 < d0;i0++) {
LblVum[i0] = new seedlabel();
}
}
LblAmpGain = new seedlabel[(int) (2)];
{
int d0 = LblAmpGain.length;
for (int i0 = 0;i0 < d0;i0++) {
LblAmpGain[i0] = new seedlabel();
}
}
LblBtl = new seedlabel[(int) (2)];
{
int d0 = LblBtl.length;
for (int i0 = 0;i0 < d0;i0++) {
LblBtl[i0] = new seedlabel();
}
}
LblTProt = new seedlabel[(int) (4)];
{
int d0 = LblTProt.length;
for (int i0 = 0;i0 < d0;i0++) {
LblTProt[i0] = new seedlabel();
}
}
LblSpDrv = new seedlabel[(int) (4)];
{
int d0 = LblSpDrv.length;
for (int i0 = 0;i0 < d0;i0++) {
LblSpDrv[i0] = new seedlabel();
}
}
ImgIdentify = new anywheresoftware.b4a.objects.ImageViewWrapper();
LblCh3Title = new seedlabel();
LblCh4Title = new seedlabel();
LblCh3Sender = new B4XViewWrapper();
LblCh4Sender = new B4XViewWrapper();
LblAuto = new seedlabel();
}

@Override
public String toString(){
return BA.TypeToString(this, false);
}
    }
}
