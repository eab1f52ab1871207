package com.Zalrivia.Maximum;

// Replaces the B4XPages library's code module B4XPages (compiled into the app package): the calls
// that the pages make, each handed on to the one page manager that the hosting activity creates.

import anywheresoftware.b4a.BA;

/**
 * Only these calls are here; B4XPages also has others, such as ClosePage and GetNativeParent.
 */
public class b4xpages {
public static b4xpagesmanager _mmanager = null;

public static b4xpagesmanager _getmanager(BA _ba) throws Exception{
return _mmanager;
}
public static b4xmainpage _mainpage(BA _ba) throws Exception{
return (b4xmainpage) _getpage(_ba, "MainPage");
}
public static Object _getpage(BA _ba, String _id) throws Exception{
return _mmanager._getpage(_id);
}
public static String _addpage(BA _ba, String _id, Object _page) throws Exception{
_mmanager._addpage(_id, _page);
return "";
}
public static String _showpage(BA _ba, String _id) throws Exception{
_mmanager._showpage(_id);
return "";
}
public static String _settitle(BA _ba, Object _page, String _title) throws Exception{
_mmanager._settitle(_page, _title);
return "";
}
public static b4xpagesmanager._b4amenuitem _addmenuitem(BA _ba, Object _page, String _title) throws Exception{
return _mmanager._addmenuitem(_page, _title);
}
}
