package com.Zalrivia.Maximum;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.SocketWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4j.object.JavaObject;

/**
 * Main page. ConnectAll and DisconnectAll stop the meter timer and announcements while they run,
 * and restart them when the loop ends.
 */
public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator
{
public Common __c = null;
public com.Zalrivia.Maximum.xbusy _busy = null;
public com.Zalrivia.Maximum.b4xdrawer _drawer = null;
public B4XViewWrapper.B4XBitmapWrapper _hamburgericon = null;
public SocketWrapper.UDPSocket _udpsck = null;
/**
 * Indexed by device index (idItemDev), not by list position.
 */
public com.Zalrivia.Maximum.seedtcpip[] _tcp = null;
public boolean _ff = false;
public com.Zalrivia.Maximum.ecustomlistview _clv1 = null;
public Timer _metertimer = null;
public boolean _fnotimer = false;
public boolean _fnoannounce = false;
public com.Zalrivia.Maximum.activitysplash _activitysplash = null;
public com.Zalrivia.Maximum.mda _mda = null;
public com.Zalrivia.Maximum.b4xpages _b4xpages = null;

	public static class ResumableSub_ConnectAll extends BA.ResumableSub {
		public ResumableSub_ConnectAll(com.Zalrivia.Maximum.b4xmainpage parent) {
			this.parent = parent;
		}
		com.Zalrivia.Maximum.b4xmainpage parent;
		int _k = 0;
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
// The limit is size-1, so an empty list skips the loop and the sub ends with "Device not found".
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
// Items whose device is not added are skipped and never count as found.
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
if (parent._checkip(parent._mda._devlist[_idx].ipUsed)) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
parent._inizializetcp(_idx);
// Suspends until the connect call completes, then resumes at state 41.
parent.__c.WaitFor("complete", ba, this, parent._tcp[_idx]._connect(parent._mda._devlist[_idx].ipUsed,(int) (1001),(int) (3000)));
this.state = 41;
return;
case 41:
this.state = 10;
_result = (Boolean) result[0];
// Connected comes from the socket state, not from the value the connect call returned.
parent._mda._devlist[_idx].Connected = parent._isconnectedtcp(_idx);
if (true) break;

case 10:
this.state = 27;
if (parent._mda._devlist[_idx].Connected) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
// The handshake result overwrites Connected; if it is false, the model check and reads are
// skipped.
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
// These reads use mda._rxbyte as _connectionopen left it, so no other exchange may run between
// them.
_modelid = parent._mda._readmodelid(ba,mda._rxbyte[(int) (12)]);
_model = parent._mda._readniblehigh(ba,mda._rxbyte[(int) (12)]);
_modelext = parent._mda._readmodelext(ba,mda._rxbyte[(int) (12)]);
if (true) break;

case 16:
this.state = 25;
// The device is kept only if its stored Model matches the high nibble and the model id is 0.
if (parent._mda._devlist[_idx].Model==_model && _modelid==0) { 
this.state = 20;
}else {
this.state = 18;
}if (true) break;

case 18:
// unexpected model: drop the connection
this.state = 25;
// The session is closed before the TCP socket, so the close can still be sent over it.
parent._connectionclose(_idx);
parent._mda._devlist[_idx].Connected = parent.__c.False;
parent._tcpipclose(_idx);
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
_k = (int) (0) ;
this.state = 42;
if (true) break;

case 42:
this.state = 24;
if ((step28 > 0 && _k <= limit28) || (step28 < 0 && _k >= limit28)) this.state = 23;
if (true) break;

case 43:
this.state = 42;
_k = ((int)(0 + _k + step28)) ;
if (true) break;

case 23:
// unique id is held in bytes 6..11 of the response
this.state = 43;
_b[_k] = parent._mda._rxbyte[(int) (_k+6)];
if (true) break;

case 24:
this.state = 25;
// Six bytes give a 12-character hex string.
parent._mda._devlist[_idx].UniqueiD = _conv.HexFromBytes(_b);
_str = "";
// The name is 16 bytes starting at offset 13 (bytes 13..28), with trailing spaces trimmed below.
_str = parent.__c.BytesToString(parent._mda._rxbyte,(int) (13),(int) (16),"UTF8");
parent._mda._devlist[_idx].ExtBoard = _modelext;
parent._mda._devlist[_idx].NameDevice = parent._mda._rtrimspaces(ba,_str);
// Presets and names are read before the group is synchronized.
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
// A device that is already connected counts as found, so no error is shown for it.
_ffound = parent.__c.True;
if (true) break;

case 34:
this.state = 40;
if (true) break;

case 35:
this.state = 38;
// Shown only when no added device ended up connected.
if (_ffound==parent.__c.False) { 
this.state = 37;
}if (true) break;

case 37:
this.state = 38;
parent.__c.MsgboxAsync(BA.ObjectToCharSequence("Device not found"),BA.ObjectToCharSequence("Can't connect"),ba);
if (true) break;

// Runs on every path out of the loop, so busy, announce and timer are always restored.
case 38:
this.state = -1;
parent._busy._hide();
parent._fnoannounce = parent.__c.False;
parent._fnotimer = parent.__c.False;
parent._metertimer.setEnabled(parent.__c.True);
if (true) break;
}
        }}};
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
// "Yes" gives POSITIVE and "No" gives NEGATIVE; the empty cancel text hides that button.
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
// Any other answer ends the sub. The timer was never stopped on that path, so nothing needs
// restoring.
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
// Group locks are removed and the close frame is sent while the socket is still open; only then is
// the device marked disconnected and the socket closed.
parent._removeallgrouplock(_idx);
parent._ff = parent._load_frame(_idx,parent._mda._cmd_connection_close,(byte) (0),(byte) (0),(byte) (0),(byte) (0),(byte) (0),(byte) (0),(byte) (0),(byte) (0));
parent._mda._devlist[_idx].Connected = parent.__c.False;
parent._tcp[_idx]._close();
if (true) break;

case 10:
this.state = 13;
step17 = 1;
// Channels 0..3, four in all.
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
// Passes the list position _k, not the device index.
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
// Returning False keeps the page open; the home button only toggles the drawer.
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
// If the drawer is open, back closes the drawer first instead of the page.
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
// True lets the page close.
parent.__c.ReturnFromResumableSub(this,parent.__c.True);
return;
}
        }}};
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
// Sleep(0) yields once, so the action bar is changed after the current event has finished.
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
// -1 means no device is being edited.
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
// Reset only when the device is added; otherwise _editidx keeps its value.
mda._editidx = -1;
if (true) break;

case 7:
this.state = 8;
if (true) break;

case 8:
this.state = 13;
// The UDP socket is initialized only once, on the first appearance.
if (parent._udpsck.IsInitialized()==parent.__c.False) { 
this.state = 10;
}if (true) break;

case 10:
this.state = 13;
// Listens on port 10002 with a 25-byte receive buffer; events are raised with the "UDP" prefix.
parent._udpsck.Initialize(ba, "UDP", (int) (10002), (int) (25));
if (true) break;

case 13:
this.state = -1;
if (true) break;
}
        }}};
}
