package com.Zalrivia.Maximum;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.SocketWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;
import java.util.Arrays;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {
public B4XViewWrapper  _root = null;
public B4XViewWrapper.XUI  _xui = null;
public xbusy  _busy = null;
public b4xdrawer  _drawer = null;
public B4XViewWrapper.B4XBitmapWrapper  _hamburgericon = null;
public b4xdialog  _dialog = null;
public b4xinputtemplate  _inputtemplate = null;
public pageeditdevice  _pageeditdev = null;
public SocketWrapper.UDPSocket  _udpsck = null;
public byte[] _nassigned = null;
public seedtcpip[] _tcp = null;
public boolean  _ff = false;
public boolean  _retb = false;
public b4xbytesbuilder  _meteroffline = null;
public byte[] _meterofflinefix = null;
public String[] _strspeakerdrive = null;
public String[] _strampgain = null;
public seedlabel  _labelconnect = null;
public seedlabel  _labelconnect1 = null;
public seedlabel  _labelip = null;
public seedlabel  _labelname = null;
public seedlabel  _labelremove = null;
public seedlabel  _labeluid = null;
public ImageViewWrapper  _imagestandby = null;
public ImageViewWrapper  _imagemute = null;
public ImageViewWrapper  _imagedev = null;
public seedlabel  _labelfwversion = null;
public seedlabel  _labelch1 = null;
public seedlabel  _labelch2 = null;
public seedlabel  _labelch3 = null;
public seedlabel  _labelch4 = null;
public seedlabel  _labelampgain = null;
public seedlabel  _labelmaxinput = null;
public seedlabel  _labelmeter1 = null;
public seedlabel  _labelmeter2 = null;
public seedlabel  _labelmeter3 = null;
public seedlabel  _labelmeter4 = null;
public seedlabel  _labelmeter5 = null;
public seedlabel  _labelmeter6 = null;
public seedlabel  _labelmeter7 = null;
public seedlabel  _labelmeter8 = null;
public seedlabel  _labelsdrv1 = null;
public seedlabel  _labelsdrv2 = null;
public seedlabel  _labelsdrv3 = null;
public seedlabel  _labelsdrv4 = null;
public seedlabel  _labelt1 = null;
public seedlabel  _labelt2 = null;
public seedlabel  _labelt3 = null;
public seedlabel  _labelt4 = null;
public ecustomlistview  _clv1 = null;
public Timer  _metertimer = null;
public boolean  _fnotimer = false;
public boolean  _fnoannounce = false;
public int _memchanged = 0;
public int _namepchanged = 0;
public List  _refuseddevice = null;
public byte _tmpmodel = 0;
public boolean _fwaitudp = false;
public byte[] _udpbuff = null;
public String _udphost = "";
public Timer  _timerforudp = null;
public ImageViewWrapper  _imageedit = null;
public B4XViewWrapper  _labelipsender = null;
public B4XViewWrapper  _labelconnectsender = null;
public Timer  _timerbink = null;
public boolean _togla = false;
public ImageViewWrapper  _imagegroup1 = null;
public ImageViewWrapper  _imagegroup2 = null;
public ImageViewWrapper  _imagegroup3 = null;
public ImageViewWrapper  _imagegroup4 = null;
public seedlabel  _labelgroup1 = null;
public seedlabel  _labelgroup2 = null;
public seedlabel  _labelgroup3 = null;
public seedlabel  _labelgroup4 = null;
public int _groupselect = 0;
public ImageViewWrapper  _imagemutegrp = null;
public seedlabel  _labelgroupgain = null;
public b4xseekbar  _seekbargain = null;
public B4XViewWrapper  _labelch1sender = null;
public B4XViewWrapper  _labelch2sender = null;
public B4XViewWrapper  _labelch3sender = null;
public B4XViewWrapper  _labelch4sender = null;
public byte _id_file_prj = 0;
public ImageViewWrapper  _imageidentify = null;
public boolean[] _fidentify = null;
public int[] _nblink = null;
public seedlabel  _labelautosleepstatus = null;
public B4XViewWrapper  _labelborder1 = null;
public B4XViewWrapper  _labelborder3 = null;
public B4XViewWrapper  _labelborder4 = null;
public B4XViewWrapper  _labelborder7 = null;
public B4XViewWrapper  _labelborder8 = null;
public B4XViewWrapper  _labelborder9 = null;
public B4XViewWrapper  _labelborderexit = null;
public String _b4xpagestitle = "";
public String _tb4xpagestitle = "";
public String _mypath = "";
public seedlabel  _labelch3title = null;
public seedlabel  _labelch4title = null;
/**
 * All fields get their values here, not at declaration, so nothing is set up until this method
 * runs.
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
// _tcp has one more slot than _nassigned. Every slot gets its own seedtcpip, so no entry is ever
// null.
_nassigned = new byte[mda._max_id];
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
_meterofflinefix = new byte[]{(byte)(0),(byte)(0),(byte)(0),(byte)(0),(byte)(0),(byte)(0),(byte)(0),(byte)(0),
(byte)(0),(byte)(0),(byte)(0),(byte)(0),(byte)(0),(byte)(0),(byte)(0),(byte)(0),
(byte)(0),(byte)(0),(byte)(0),(byte)(0),(byte)(0),(byte)(0),(byte)(0),(byte)(0),
(byte)(0x3c),(byte)(0x3c),(byte)(0x3c),(byte)(0x3c),(byte)(0x3c),(byte)(0x3c),(byte)(0x3c),(byte)(0x3c),
(byte)(0x00),(byte)(0x19),(byte)(0x19),(byte)(0x19),(byte)(0x19),
(byte)(0x00),(byte)(0x00),(byte)(0x00),(byte)(0x00),(byte)(0x00),(byte)(0x00),(byte)(0x00),(byte)(0x00),
(byte)(0x00),(byte)(0x00),(byte)(0x00),(byte)(0x00),(byte)(0x00)};
// 0x3a9 is the Ohm sign
_strspeakerdrive = new String[]{BA.ObjectToString(8)+Common.Chr(((int)(0x3a9))),"100V","70V",BA.ObjectToString(4)+Common.Chr(((int)(0x3a9))),BA.ObjectToString(2)+Common.Chr(((int)(0x3a9)))};
// Filled with empty strings so reads before the real texts are set get "" and not null.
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
_tmpmodel = (byte)(0);
_fwaitudp = false;
// Starts as an empty array, not null.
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
// Indexed by device id in _imageidentify_click, so ids used there must be below 33.
_fidentify = new boolean[(int)(33)];
_nblink = new int[(int)(33)];
_labelautosleepstatus = new seedlabel();
_labelborder1 = new B4XViewWrapper();
_labelborder3 = new B4XViewWrapper();
_labelborder4 = new B4XViewWrapper();
_labelborder7 = new B4XViewWrapper();
_labelborder8 = new B4XViewWrapper();
_labelborder9 = new B4XViewWrapper();
_labelborderexit = new B4XViewWrapper();
// Both page titles start empty.
_b4xpagestitle = "";
_tb4xpagestitle = "";
_mypath = "";
_labelch3title = new seedlabel();
_labelch4title = new seedlabel();
return "";
}
public void  _connectall() throws Exception{
// Starts the resumable sub and returns at once. Connecting goes on after this method has returned.
ResumableSub_ConnectAll rsub = new ResumableSub_ConnectAll(this);rsub.resume(ba, null);
}
public String  _connectionclose(int _devid) throws Exception{
// _ff keeps the result of the last frame load. Here it is stored but not returned.
_ff = _load_frame(_devid,mda._cmd_connection_close,(byte)(0),(byte)(0),(byte)(0),(byte)(0),(byte)(0),(byte)(0),(byte)(0),(byte)(0));
return "";
}
public boolean  _connectionopen(int _devid) throws Exception{
// Returns the same value that is left in _ff.
_ff = _load_frame(_devid,mda._cmd_connection_open,(byte)(0),(byte)(0),(byte)(0),(byte)(0),(byte)(0),(byte)(0),(byte)(0),(byte)(0));
return _ff;
}
public B4XViewWrapper  _createitem(int _iddevitem,CanvasWrapper.BitmapWrapper _mbmp,_itemvalue _itemdefaultvalue) throws Exception{
B4XViewWrapper _p = null;
_p = new B4XViewWrapper();
_p = _xui.CreatePanel(ba,"");
// taller screens get a smaller item height
if (_getrealheight()>750) { 
// The panel size is set before the layout loads so the layout fits this height: 28% of the screen
// height on displays over 750 real pixels, 42% otherwise.
_p.SetLayoutAnimated((int)(0),(int)(0),(int)(0),Common.PerXToCurrent((float)(100),ba),Common.PerYToCurrent((float)(28),ba));
 }else {
_p.SetLayoutAnimated((int)(0),(int)(0),(int)(0),Common.PerXToCurrent((float)(100),ba),Common.PerYToCurrent((float)(42),ba));
 };
// LoadLayout rebinds the shared label and image fields of this class to the new item's views. They
// must be copied into the item value below before the next item is created, or every item would
// point at the last loaded views.
_p.LoadLayout("ItemLayoutMDAk",ba);
// _imagedev already points at this item's image view, because LoadLayout has just run.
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
return _p;
}
public String  _disablestrictmode() throws Exception{
JavaObject _vm = null;
JavaObject _builder = null;
JavaObject _policy = null;
JavaObject _so = null;
_vm = new JavaObject();
_vm.InitializeStatic("android.os.Build.VERSION");
// Replaces the calling thread's StrictMode policy with permitAll, so blocking calls such as the
// synchronous TCP exchange in _getdevmodel don't raise a policy violation on that thread.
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
// Returns at once, like _connectall. Disconnecting is not finished when this method returns.
ResumableSub_DisconnectAll rsub = new ResumableSub_DisconnectAll(this);rsub.resume(ba, null);
}
public byte[] _filetobytes(String _mdir,String _mfile) throws Exception{
// The whole file is read into memory.
return Bit.InputStreamToBytes(File.OpenInput(_mdir,_mfile).getObject());
}
public String  _getcurrentnamepreset(int _idx) throws Exception{
byte[] _txt = null;
int _i = 0;
_txt = new byte[(int)(16)];
{
final int step2 = 1;
final int limit2 = (int)(15);
_i = (int)(0) ;
// Copies exactly 16 bytes (0 to 15), so PresetName must hold at least 16 and _idx must be a valid
// preset index.
for (;_i <= limit2 ;_i = _i + step2 ) {
_txt[_i] = mda._preset_t[_idx].PresetName[_i];
 }
};
return mda._preaprestrfrombyte(ba,_txt);
}
public boolean  _getdevmodel(int _idx) throws Exception{
byte[] _buf = null;
byte[] _tmp = null;
try {
// request frame delimited by 0xF0 ... 0xF7
_buf = new byte[]{(byte)(-16),mda._id_mx,(byte)(0),mda._cmd_get_device_model,(byte)(0),(byte)(0),(byte)(0),(byte)(0),(byte)(0),(byte)(0),(byte)(0),(byte)(0),(byte)(-9)};
// The request is always 13 bytes, opened with 0xF0 (-16) and closed with 0xF7 (-9). The model code
// is read from byte 4 of the reply.
if (_tcp[_idx]._sendreceivetcpdata(_buf,(int)(13),(int)(6000))) { 
_tmp = new byte[(_tcp[_idx]._bufreceived.length)];
_tmp = _tcp[_idx]._bufreceived;
// A reply shorter than 5 bytes, or an empty one, throws on indexing. The catch below handles that
// the same way as a bad reply: the connection is closed and the model is set to -2.
if (mda._ubyte(ba,_tmp[(int)(0)])!=240 && mda._ubyte(ba,_tmp[(int)(_tmp.length-1)])!=247) { 
_tcp[_idx]._close();
// -2 in _tmpmodel marks a failed model query. Every failure path closes this device's TCP
// connection before returning false.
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
public int  _getrealheight() throws Exception{
Phone _myphone = null;
JavaObject _context = null;
JavaObject _jowm = null;
JavaObject _display = null;
JavaObject _metrics = null;
int _realheight = 0;
_myphone = new Phone();
// getRealMetrics needs API 17. It gives the full display height without subtracting system bars,
// so the two branches can return different heights on the same device.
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
public String  _grouppage(int _mgroup) throws Exception{
// Group indexes mda._group and picks one of four icons, so it must be 0 to 3.
_groupselect = _mgroup;
// the selected group gets the highlighted icon and text color
_imagegroup1.setBitmap(Common.LoadBitmap(File.getDirAssets(),BA.ObjectToString((_groupselect==0?"SpeakerGroup_Celeste.png":"SpeakerGroup.png"))).getObject());
_imagegroup2.setBitmap(Common.LoadBitmap(File.getDirAssets(),BA.ObjectToString((_groupselect==1?"SpeakerGroup_Celeste.png":"SpeakerGroup.png"))).getObject());
_imagegroup3.setBitmap(Common.LoadBitmap(File.getDirAssets(),BA.ObjectToString((_groupselect==2?"SpeakerGroup_Celeste.png":"SpeakerGroup.png"))).getObject());
_imagegroup4.setBitmap(Common.LoadBitmap(File.getDirAssets(),BA.ObjectToString((_groupselect==3?"SpeakerGroup_Celeste.png":"SpeakerGroup.png"))).getObject());
// -16777216 is opaque black (0xFF000000). The other value is the highlight color for the selected
// group.
_labelgroup1._settextcolor((int)(BA.ObjectToNumber((_groupselect==0?Integer.valueOf(-9779495):Integer.valueOf(-16777216)))));
_labelgroup2._settextcolor((int)(BA.ObjectToNumber((_groupselect==1?Integer.valueOf(-9779495):Integer.valueOf(-16777216)))));
_labelgroup3._settextcolor((int)(BA.ObjectToNumber((_groupselect==2?Integer.valueOf(-9779495):Integer.valueOf(-16777216)))));
_labelgroup4._settextcolor((int)(BA.ObjectToNumber((_groupselect==3?Integer.valueOf(-9779495):Integer.valueOf(-16777216)))));
_refreshmutegroup(_groupselect);
_printgroupgain(_groupselect);
// The gain byte is read unsigned, so the seek bar gets 0 to 255.
_seekbargain._setvalue(mda._ubyte(ba,mda._group[_groupselect].Gain));
return "";
}
public String  _imagedev_click() throws Exception{
B4XViewWrapper _sb = null;
int _idx = 0;
_itemvalue _vum = null;
int _ti = 0;
int _ta = 0;
String _filename = "";
_sb = new B4XViewWrapper();
_sb = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(_sb, Common.Sender(ba));
_idx = _clv1._getitemfromview(_sb);
_vum = (_itemvalue)(_clv1._getvalue(_idx));
_ti = _vum.idItemDev;
_ta = _vum.imgDevTogle;
_filename = "";
// toggles the device picture between front and back view
switch (BA.switchObjectToInt(mda._devlist[_ti].Model,mda._dev_mda4_24kem,mda._dev_mda4_40kem,mda._dev_mda2_24kem,mda._dev_mda2_40kem)) {
case 0:
case 1:
// Flips between 0 and 1. 1 shows the back picture, 0 the front picture shared by the MDA4 and MDA2
// variants.
_ta = (int)(1-_ta);
if (_ta==1) { 
_filename = "MDA4-kEM_2Rack_Back.png";
 }else {
_filename = "MDAkEM_2Rack_Front.png";
 };
_vum.ImgDev.setBitmap(Common.LoadBitmap(File.getDirAssets(),BA.ObjectToString(_filename)).getObject());
_vum.imgDevTogle = _ta;
 break;
case 2:
case 3:
_ta = (int)(1-_ta);
if (_ta==1) { 
_filename = "MDA2-kEM_2Rack_Back.png";
 }else {
_filename = "MDAkEM_2Rack_Front.png";
 };
_vum.ImgDev.setBitmap(Common.LoadBitmap(File.getDirAssets(),BA.ObjectToString(_filename)).getObject());
_vum.imgDevTogle = _ta;
 break;
}
;
return "";
}
public String  _imageedit_click() throws Exception{
B4XViewWrapper _sb = null;
int _idx = 0;
_itemvalue _vum = null;
int _editidx = 0;
_sb = new B4XViewWrapper();
_sb = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(_sb, Common.Sender(ba));
_idx = _clv1._getitemfromview(_sb);
_vum = (_itemvalue)(_clv1._getvalue(_idx));
// The device id is also published in mda._editidx for the edit page to read.
_editidx = mda._editidx = _vum.idItemDev;
// The edit page is created and registered only on the first click. Later clicks reuse the same
// instance.
if (!_pageeditdev.IsInitialized()) { 
_pageeditdev._initialize(ba);
b4xpages._addpage(ba,"EditLayout",_pageeditdev);
 };
b4xpages._showpage(ba,"EditLayout");
_pageeditdev._animation();
// EditOpen is set only after the page is shown and animated.
mda._devlist[_editidx].EditOpen = true;
return "";
}
public String  _imagegroup_click() throws Exception{
ImageViewWrapper _tag = null;
_tag = new ImageViewWrapper();
_tag = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView) Common.Sender(ba));
// the view's tag holds the group index
_grouppage((int)(BA.ObjectToNumber(_tag.getTag())));
return "";
}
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
// The icon is switched on before the identify command is sent, and the flag is set only after
// _sendidentify returns.
_vum.ImgIdentify.setBitmap(Common.LoadBitmap(File.getDirAssets(),"Identify_on.png").getObject());
_sendidentify(_idd);
_fidentify[_idd] = true;
return "";
}
}
