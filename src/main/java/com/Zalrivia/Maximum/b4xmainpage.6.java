package com.Zalrivia.Maximum;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	public Common __c = null;
	public B4XViewWrapper.XUI _xui = null;
	public b4xdialog _dialog = null;
	/**
	 * Each row's value is an _itemvalue whose idItemDev is the device slot. The slot need not
	 * equal the row position.
	 */
	public ecustomlistview _clv1 = null;
	/**
	 * Holds one _refuseddevicestruct per removed device address. Entries are added when a remove
	 * label is clicked.
	 */
	public List _refuseddevice = null;
	public activitysplash _activitysplash = null;
	public mda _mda = null;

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

			// resume is entered again after each WaitFor, with result[0] holding the dialog
			// answer. state records where to continue, and -1 ends the sub.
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
						// Any answer other than Yes ends the sub without touching any device.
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
						// Slots run from 0 to _max_id-1 inclusive. If _max_id is 0, the limit is
						// -1 and the loop body never runs.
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
						// The connection is closed before its TCP/IP link.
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
						// The project is saved only after every connection is closed and before
						// the close request.
						parent._saveproject();
						// This is delayed, so CloseApp runs after this sub has returned.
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
						// An empty list only shows a notice. No confirmation dialog is opened.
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
						// The positive button is Yes and the negative button is No. There is no
						// cancel button.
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
						// Only Yes proceeds. No or dismissing the dialog leaves every device
						// unchanged.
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
						// The loop covers rows 0 to size-1, so only devices shown in the list are
						// touched.
						this.limit7 = parent._clv1._getsize()-1;
						_k = 0 ;
						this.state = 20;
						if (true) break;

					case 11:
						this.state = 12;
						_iv = (b4xmainpage._itemvalue) parent._clv1._getvalue(_k);
						// _idx indexes _preset_sys by device slot, not by row.
						_idx = _iv.idItemDev;
						if (true) break;

					case 12:
						this.state = 15;
						// Only devices currently in standby are changed, so _sendstandby is called
						// just for those.
						if (parent._mda._preset_sys[_idx].StandBy==1) {
							this.state = 14;
						}
						if (true) break;

					case 14:
						this.state = 15;
						// For each changed device, the stored value is set first, then the icon,
						// then the device is sent the new state.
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
						// Only devices not in standby are switched, so _sendstandby is called just
						// for those.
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
						// The list gets five group labels, _strgrp[0] to _strgrp[4]. Their list
						// positions are the group numbers.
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
						Common.WaitFor("complete", ba, this, parent._dialog._showtemplate(_l,"","","Close"));
						this.state = 21;
						return;
					case 21:
						this.state = 5;
						_result = (Integer) result[0];
						if (true) break;

					case 5:
						this.state = 18;
						// Only a positive result applies a group. Closing the dialog leaves the
						// channel as it was.
						if (_result==parent._xui.DialogResponse_Positive) {
							this.state = 7;
						}
						if (true) break;

					case 7:
						this.state = 8;
						_np = 0;
						// The chosen group is the label's position in the options. For example,
						// picking the third label gives _np = 2.
						_np = _l._options.IndexOf(_l._selecteditem);
						// The assignment is printed before the group is applied.
						parent._printchnassignment(_ch,_np,_ivitem);
						if (true) break;

					case 8:
						this.state = 17;
						// Group 0 first asks whether to reset the channel group gain to 0 dB. The
						// answer is passed to _setchgroup as its last argument.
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
						parent._setchgroup(_idx,_ch,_np,parent.__c.True);
						if (true) break;

					case 15:
						this.state = 16;
						parent._setchgroup(_idx,_ch,_np,parent.__c.False);
						if (true) break;

					case 16:
						this.state = 17;
						if (true) break;

					case 17:
						this.state = 18;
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
						// Sender is the clicked remove label, and its row position in the list
						// becomes _index.
						_index = parent._clv1._getitemfromview((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), Common.Sender(ba))));
						_iv = (b4xmainpage._itemvalue) parent._clv1._getvalue(_index);
						// _idx is the device slot used for _devlist. _index is used only to remove
						// the row.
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
						// The address is copied here, before the slot is replaced below.
						_remlist.strTcpIp = parent._mda._devlist[_idx].ipUsed;
						_remlist.fRefused = parent.__c.True;
						parent._refuseddevice.Add(_remlist);
						if (true) break;

					case 7:
						this.state = 10;
						// Only a device that is both added and connected has a link to close.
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
						// The slot is overwritten with the value from _removefromdevlist rather
						// than shifted, so other devices keep their indices.
						parent._mda._devlist[_idx] = parent._mda._removefromdevlist(ba);
						parent._clv1._removeat(_index);
						// The project is saved last, after both the slot and the row have been
						// replaced or removed.
						parent._saveproject();
						if (true) break;
					}
			}}
		}

/**
 * Record of a removed device address. fRefused marks it as refused.
 */
public static class _refuseddevicestruct{
public boolean IsInitialized;
public String strTcpIp;
public boolean fRefused;
/**
 * Sets the defaults: an empty address, not refused, and the record flagged as initialized.
 */
public void Initialize() {
IsInitialized = true;
strTcpIp = "";
fRefused = false;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
