/*
 * Keeps one TCP socket to a device and runs request/reply exchanges over it. _initialize sets up
 * the socket with the event prefix "Socket". _connect opens it asynchronously and records the
 * outcome in _isconnected. _sendreceivetcpdata writes a request, then polls the input stream until
 * a reply of a fixed length arrives or its timeout passes, and keeps an accepted reply in
 * _bufreceived. _close clears the flag, so _sendreceivetcpdata refuses to send until _connect
 * succeeds again.
 */
package com.Zalrivia.Maximum;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class seedtcpip extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so one sub table is shared by every instance; it is filled by reflection the first
     * time any instance initializes.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.Zalrivia.Maximum.seedtcpip");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.Zalrivia.Maximum.seedtcpip.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.SocketWrapper _sck = null;
/**
 * Set from the connect result in _connect and cleared by _close, _initialize and class_globals.
 * _sendreceivetcpdata returns false at once while it is false.
 */
public boolean _isconnected = false;
/**
 * Holds the last reply that passed the first/last-byte check. A rejected or timed-out exchange
 * leaves the previous reply in place.
 */
public byte[] _bufreceived = null;
public b4a.example.dateutils _dateutils = null;
public com.Zalrivia.Maximum.main _main = null;
public com.Zalrivia.Maximum.activitysplash _activitysplash = null;
public com.Zalrivia.Maximum.graph _graph = null;
public com.Zalrivia.Maximum.mda _mda = null;
public com.Zalrivia.Maximum.starter _starter = null;
public com.Zalrivia.Maximum.b4xpages _b4xpages = null;
public com.Zalrivia.Maximum.b4xcollections _b4xcollections = null;
public com.Zalrivia.Maximum.xuiviewsutils _xuiviewsutils = null;
public String  _class_globals() throws Exception{
_sck = new anywheresoftware.b4a.objects.SocketWrapper();
_isconnected = false;
_bufreceived = new byte[(int) (0)];
return "";
}
public String  _close() throws Exception{
if (_sck.IsInitialized()) { 
_sck.Close();
 };
_isconnected = __c.False;
return "";
}
/**
 * Returns a wrapper the caller can wait on; it completes with the boolean connection state. When
 * already connected, it completes with true without touching the socket.
 */
public Common.ResumableSubWrapper  _connect(String _ip,int _nport,int _timeout) throws Exception{
ResumableSub_Connect rsub = new ResumableSub_Connect(this,_ip,_nport,_timeout);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_Connect extends BA.ResumableSub {
public ResumableSub_Connect(com.Zalrivia.Maximum.seedtcpip parent,String _ip,int _nport,int _timeout) {
this.parent = parent;
this._ip = _ip;
this._nport = _nport;
this._timeout = _timeout;
}
com.Zalrivia.Maximum.seedtcpip parent;
String _ip;
int _nport;
int _timeout;
boolean _successful = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{
anywheresoftware.b4a.keywords.Common __c = parent.__c;

        while (true) {
            switch (state) {
                case -1:
__c.ReturnFromResumableSub(this,null);
                return;
                case 0:
this.state = 1;
if (true) break;

case 1:
// connect only when not connected yet
this.state = 8;
if (parent._isconnected==__c.False) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 7;
if (__c.Not(parent._sck.IsInitialized())) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent._sck.Initialize("Socket");
 if (true) break;

case 7:
this.state = 8;
parent._sck.Connect(ba,_ip,_nport,_timeout);
// resumes in state 9 with the result of the Socket_Connected event
__c.WaitFor("socket_connected", ba, this, null);
// Overwrites the 8 set above, so the resume triggered by the event lands in state 9.
this.state = 9;
return;
case 8:
this.state = -1;
__c.ReturnFromResumableSub(this,(Object)(parent._isconnected));return;
case 9:
this.state = 8;
// result[0] is the event's boolean argument. A failed connect gives false, which also clears
// _isconnected.
_successful = (Boolean) result[0];
parent._isconnected = _successful;
__c.ReturnFromResumableSub(this,(Object)(parent._isconnected));return;

            }
        }
        
    }
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_sck.Initialize("Socket");
_isconnected = __c.False;
return "";
}
/**
 * Returns true only when exactly _nrtcpbytes bytes were read and their first and last bytes equal
 * those of _bytedata. The calling thread busy-polls until then. Any exception is stored with
 * setLastException and reported as false.
 */
public boolean  _sendreceivetcpdata(byte[] _bytedata,int _nrtcpbytes,int _timeout) throws Exception{
byte[] _nbufreceived = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _os = null;
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _is1 = null;
byte[] _rawdata = null;
long _now = 0L;
long _timeoutreceive = 0L;
int _bytestoread = 0;
boolean _endreceive = false;
boolean _ret = false;
_nbufreceived = new byte[(int) (0)];
try { if ((_isconnected==__c.False)) { 
if (true) return __c.False;
 };
_os = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_os.setObject((java.io.OutputStream)(_sck.getOutputStream()));
_os.WriteBytes(_bytedata,(int) (0),_bytedata.length);
_os.Flush();
_is1 = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_is1.setObject((java.io.InputStream)(_sck.getInputStream()));
_rawdata = new byte[(int) (_nrtcpbytes)];
_now = __c.DateTime.getNow();
// DateTime.Now is in milliseconds. For example, with Now at 5000 and _timeout at 2000, polling
// stops once Now passes 7000.
_timeoutreceive = (long) (_now+_timeout);
_bytestoread = 0;
_endreceive = __c.False;
_ret = __c.False;
// poll until a full reply arrives or the timeout passes
while (_endreceive!=__c.True) {
if (_is1.BytesAvailable()>0) { 
_bytestoread = _is1.ReadBytes(_rawdata,(int) (0),_nrtcpbytes);
 };
// A read shorter than the expected length does not end the loop; only a full-length read or the
// deadline does.
if (_bytestoread==_nrtcpbytes) { 
// the reply is valid when its first and last bytes match the request's
if ((_bytedata[(int) (0)]==_rawdata[(int) (0)]) && (_bytedata[(int) (_bytedata.length-1)]==_rawdata[(int) (_nrtcpbytes-1)])) { 
_nbufreceived = _rawdata;
_ret = __c.True;
_endreceive = __c.True;
 }else {
// A full-length reply with mismatching ends still ends the wait, but it returns false and is not
// stored in _bufreceived.
_nbufreceived = _rawdata;
_ret = __c.False;
_endreceive = __c.True;
 };
 };
_now = __c.DateTime.getNow();
if (_now>_timeoutreceive) { 
_endreceive = __c.True;
_ret = __c.False;
 };
 }
;
if (_ret==__c.True) { 
_bufreceived = new byte[_nbufreceived.length];
_bufreceived = _nbufreceived;
if (true) return __c.True;
 }else {
if (true) return __c.False;
 };
 } 
       catch (Exception e63) {
			ba.setLastException(e63);
if (true) return __c.False;
 };
return false;
}
public void  _socket_connected(boolean _successful) throws Exception{
}
/**
 * No sub is dispatched by name; every call answers SubNotFound after recording the sender.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
