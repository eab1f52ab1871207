package com.Zalrivia.Maximum;

// Replaces the B4X library class B4XBytesBuilder (compiled into the app package): a growing byte
// array that bytes are appended to.

import anywheresoftware.b4a.BA;

/**
 * Only Append and ToArray are here; B4XBytesBuilder also has subs such as Clear.
 */
public class b4xbytesbuilder {
public byte[] _mbuffer = null;
public int _mlength = 0;

public String _initialize(BA _ba) throws Exception{
_mbuffer = new byte[100];
_mlength = 0;
return "";
}
public b4xbytesbuilder _append(byte[] _data) throws Exception{
if (_mlength + _data.length > _mbuffer.length) {
_mbuffer = java.util.Arrays.copyOf(_mbuffer, Math.max(_mbuffer.length * 2, _mlength + _data.length));
}
System.arraycopy(_data, 0, _mbuffer, _mlength, _data.length);
_mlength += _data.length;
return this;
}
public byte[] _toarray() throws Exception{
return java.util.Arrays.copyOf(_mbuffer, _mlength);
}
}
