package com.Zalrivia.Maximum;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	public pageeditdevice _pageeditdev = null;
	public boolean _ff = false;
	public boolean _retb = false;
	public String[] _strspeakerdrive = null;
	public String[] _strampgain = null;
	public ecustomlistview _clv1 = null;
	public int _groupselect = 0;
	public ImageViewWrapper _imagemutegrp = null;
	public B4XViewWrapper _labelch3sender = null;
	public B4XViewWrapper _labelch4sender = null;
	public seedlabel _labelch3title = null;
	public seedlabel _labelch4title = null;

	public String  _readampgain(int ChannNumber)throws Exception{
		boolean _bit0;
		boolean _bit1;
		boolean _bit2;
		_strampgain[0]="+15dBu";
		_strampgain[1]="+21dBu";
		switch (BA.switchObjectToInt(mda._devlist[ChannNumber].Model, mda._dev_mda4_06kem, mda._dev_mda4_12kem,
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
		_bit0 = mda._readbit(ba, mda._preset_t[ChannNumber].AmpGain, 0);
		_bit1 = mda._readbit(ba, mda._preset_t[ChannNumber].AmpGain, 1);
		_bit2 = mda._readbit(ba, mda._preset_t[ChannNumber].AmpGain, 2);
		// Bit 2 only counts when bit 0 is set. With bit 0 clear, bit 1 picks entry 2 or 3. With
		// bit 0 and bit 2 both set the result is entry 4, whatever bit 1 holds.
		return !_bit0 ? (!_bit1 ? _strampgain[2] : _strampgain[3])
				: (!_bit2 ? (!_bit1 ? _strampgain[2] : _strampgain[3]) : _strampgain[4]);
	}
	public boolean  _readmemory(int ChannNumber,int StartByte,int BytesToRead)throws Exception{
		byte[] _arrycoderead;
		byte[] _arrybytesread;
		_arrybytesread = mda._calcolabytes(ba, StartByte);
		_arrycoderead = mda._calcolabytes(ba, BytesToRead);
		// Only bytes 1 to 3 of the start and bytes 2 to 3 of the count go into the frame. Any
		// higher bytes are dropped, and the last three frame fields are always zero.
		_ff = _load_frame(ChannNumber,mda._cmd_read_memory,_arrybytesread[1],_arrybytesread[2],_arrybytesread[3],_arrycoderead[2],_arrycoderead[3],(byte) 0,(byte) 0,(byte) 0);
		return _ff;
	}
	public String  _readmemorypreset(int ChannNumber)throws Exception{
		double _dimpreset = mda._dim_preset_t;
		// bytes covered by whole 192-byte frames, and the bytes left over
		int _preset_times_val = (int) (_dimpreset / 192.0) * 192;
		// Example: if the size were 500, two full frames cover 384 bytes and a final read of 116
		// bytes covers the rest.
		int _preset_rest = mda._dim_preset_t % 192;
		for (int ix = 0; ix <= _preset_times_val-1; ix += 192) {
			_retb = _readmemory(ChannNumber, mda._start_buff + ix, 192);
			if (!_retb) {
				// On a failed read the buffer is left partly filled and the preset is not rebuilt.
				// The empty return does not tell the caller it failed; only _retb does.
				return "";
			}
			// the data of a reply starts at byte 4 of the received frame
			for (int iy = 0; iy <= 191; iy++) {
				mda._appbuff[ix+iy] = mda._rxbyte[iy+4];
			}
		}
		if (_preset_rest>0) {
			_retb = _readmemory(ChannNumber, mda._start_buff + _preset_times_val, _preset_rest);
			if (!_retb) {
				return "";
			}
			for (int iy = 0; iy <= _preset_rest-1; iy++) {
				mda._appbuff[_preset_times_val+iy] = mda._rxbyte[iy+4];
			}
		}
		if (!mda._preset_t[ChannNumber].IsInitialized) {
			mda._preset_t[ChannNumber].Initialize();
		}
		mda._preset_t[ChannNumber] = mda._setbufftopreset_t(ba, ChannNumber);
		return "";
	}
	public String  _readmemorypresetsys(int ChanNumber)throws Exception{
		// Everything is fetched in one read from address 0, so the system preset must fit in a
		// single reply.
		_retb = _readmemory(ChanNumber,0,mda._dim_preset_sys);
		if (!_retb) {
			return "";
		}
		for (int ix = 0; ix <= mda._dim_preset_sys-1; ix++) {
			mda._appbuff[ix] = mda._rxbyte[ix+4];
		}
		if (!mda._preset_sys[ChanNumber].IsInitialized) {
			mda._preset_sys[ChanNumber].Initialize();
		}
		mda._preset_sys[ChanNumber] = mda._setbufftopresetsys(ba, ChanNumber);
		return "";
	}
	public String  _readnamepresets(int ChannNumber)throws Exception{
		int _startbytepos = 0;
		byte[] _suppbuffbyte = null;
		for (int ix = 0; ix <= mda._max_preset-1; ix++) {
			// Each preset occupies _dim_preset bytes, and its name sits _start_name bytes into it.
			_startbytepos = (int) (mda._start_preset+mda._dim_preset*ix+mda._start_name);
			// 16 name bytes followed by the lock byte
			_retb = _readmemory(ChannNumber,_startbytepos,17);
			if (!_retb) {
				// Presets before the failing one keep the names already read.
				return "";
			}
			if (!mda._preset[ChannNumber].IsInitialized) {
				mda._preset[ChannNumber].Initialize();
			}
			if (mda._devlist[ChannNumber].Connected) {
				_suppbuffbyte = new byte[16];
				for (int iy = 0; iy <= 15; iy++) {
					_suppbuffbyte[iy] = mda._rxbyte[iy+4];
				}
				mda._preset[ChannNumber].NameP[ix] = mda._preaprestrfrombyte(ba, _suppbuffbyte);
				// The lock byte follows the 16 name bytes, at 4 + 16.
				mda._preset[ChannNumber].LockP[ix] = mda._rxbyte[20];
			}else {
				// A device that is not connected gets placeholder names and no lock.
				mda._preset[ChannNumber].NameP[ix] = "FACTORY PRESET";
				mda._preset[ChannNumber].LockP[ix] = 0;
			}
		}
		return "";
	}
	public String  _readspeakerdrive(int ChannNumber,int Channel)throws Exception{
		int _driveindex = 0;
		int _speakerdrive;
		// each SpeakerDrive byte holds two channels, one per nibble
		switch (Channel) {
		case 0:
			_speakerdrive = mda._readniblelow(ba, mda._preset_t[ChannNumber].SpeakerDrive[0]);
			break;
		case 1:
			_speakerdrive = mda._readniblehigh(ba, mda._preset_t[ChannNumber].SpeakerDrive[0]);
			break;
		case 2:
			_speakerdrive = mda._readniblelow(ba, mda._preset_t[ChannNumber].SpeakerDrive[1]);
			break;
		case 3:
			_speakerdrive = mda._readniblehigh(ba, mda._preset_t[ChannNumber].SpeakerDrive[1]);
			break;
		default:
			_speakerdrive = 0;
			break;
		}
		// values the model does not support fall back to the first entry
		switch (BA.switchObjectToInt(mda._devlist[ChannNumber].Model, mda._dev_mda2_12kem, mda._dev_mda4_40kem,
				mda._dev_mda2_24kem, mda._dev_mda2_40kem, mda._dev_mda4_06kem, mda._dev_mda2_03kem, mda._dev_mda4_12kem,
				mda._dev_mda2_06kem, mda._dev_mda4_24kem)) {
		case 0:
		case 1:
			// The model order here differs from _readampgain, so case numbers don't match between
			// the two switches. Example: in case 4 a nibble of 2 maps to index 0.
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
		default:
			break;
		}
		return _strspeakerdrive[_driveindex];
	}
	public String  _refreshitem(int ChannNumber)throws Exception{
		int _posit = 0;
		int _adjPosit = 0;
		_itemvalue item;
		int _numb_inp = 0;
		int _connected = 0;
		// -1 means the device has no list item. The group page is still redrawn below.
		_posit = _checkitem(ChannNumber);
		if (_posit>-1) {
			item = (_itemvalue) _clv1._getvalue(_posit);
			int imgDevTogle = item.imgDevTogle;
			item.LblName._settext(mda._devlist[ChannNumber].NameDevice);
			item.LblIP._settext(mda._devlist[ChannNumber].ipUsed);
			_connected = (int) BA.ObjectToNumber(mda._devlist[ChannNumber].Connected ? 1 : 0);
			item.LblCon._settext(_connected == 1 ? "ON" : "OFF");
			// green when connected, red otherwise
			item.LblCon._settextcolor((int) BA.ObjectToNumber(_connected == 1 ? -16711936 : -65536));
			item.LblCon1._settext("LINE");
			item.LblCon1._settextcolor((int) BA.ObjectToNumber(_connected == 1 ? -16711936 : -65536));
			item.imgStby.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),(mda._preset_sys[ChannNumber].StandBy==0) ? "StandByNewOFF.png" : "StandByNewON.png").getObject());
			item.imgMute.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),(mda._preset_sys[ChannNumber].Mute==0) ? "MuteOff.png" : "MuteOn.png").getObject());
			switch (BA.switchObjectToInt(mda._devlist[ChannNumber].Model, mda._dev_mda4_24kem,
					mda._dev_mda4_40kem, mda._dev_mda2_24kem, mda._dev_mda2_40kem)) {
			case 0: case 1: {
				// Only these four models change the device image; any other model keeps its
				// current bitmap.
				item.ImgDev.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),(imgDevTogle==1) ? "MDA4-kEM_2Rack_Back.png" : "MDAkEM_2Rack_Front.png").getObject());
				 break; }
			case 2: case 3: {
				item.ImgDev.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),(imgDevTogle==1) ? "MDA2-kEM_2Rack_Back.png" : "MDAkEM_2Rack_Front.png").getObject());
				 break; }
			}
			// "?" marks an unknown UID, which is shown blank.
			item.LblUID._settext(mda._devlist[ChannNumber].UniqueiD.equals("?") ? "" : "UID: " + mda._devlist[ChannNumber].UniqueiD);
			// A version of 0.0 is treated as not yet read and hidden.
			item.LblFwVer._settext(mda._preset_sys[ChannNumber].FwVersion[0] == 0 && mda._preset_sys[ChannNumber].FwVersion[1] == 0
					? ""
					: "Fw v" + BA.NumberToString(mda._preset_sys[ChannNumber].FwVersion[0]) + "."
					+ BA.NumberToString(mda._preset_sys[ChannNumber].FwVersion[1]));
			_numb_inp = mda._searchninp(ba, ChannNumber);
			for (int ix = 0; ix <= _numb_inp-1; ix++) {
				item.LblGrp[ix]._mbase.setVisible(true);
				// last group that has this input active and assigned
				_adjPosit = 0;
				for (int iy = 0; iy <= mda._max_group-1; iy++) {
					if (mda._group[iy].Device[ChannNumber].Active[ix]==1 && mda._group[iy].Device[ChannNumber].Channel[ix]==1) {
						// Groups are shown 1-based, and 0 means no group.
						_adjPosit = iy+1;
					}
				}
				_printchnassignment(ix,_adjPosit,_posit);
			}
			// There are four slots, and those beyond the device's input count are hidden.
			for (int ix = _numb_inp; ix <= 4-1; ix++) {
				item.LblGrp[ix]._mbase.setVisible(false);
			}
			_labelch3title._mbase.setVisible(_numb_inp > 2);
			_labelch4title._mbase.setVisible(_numb_inp > 2);
			_labelch3sender.setVisible(_numb_inp > 2);
			_labelch4sender.setVisible(_numb_inp > 2);
			item.LblSpDrv[0]._settext(_readspeakerdrive(ChannNumber,0));
			item.LblSpDrv[1]._settext(_readspeakerdrive(ChannNumber,1));
			if (_numb_inp>2) {
				item.LblSpDrv[2]._mbase.setVisible(true);
				item.LblSpDrv[2]._settext(_readspeakerdrive(ChannNumber,2));
				item.LblSpDrv[3]._mbase.setVisible(true);
				item.LblSpDrv[3]._settext(_readspeakerdrive(ChannNumber,3));
			}else {
				item.LblSpDrv[2]._mbase.setVisible(false);
				item.LblSpDrv[3]._mbase.setVisible(false);
			}
			if (_numb_inp > 2) {
				item.LblTProt[2]._mbase.setVisible(true);
				item.LblTProt[3]._mbase.setVisible(true);
				item.LblVum[2]._mbase.setVisible(true);
				item.LblVum[3]._mbase.setVisible(true);
				// Slots 6 and 7 are the output meters paired with inputs 2 and 3 (4 + ix).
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
			item.LblAmpGain[0]._settext("MaxInput="+(mda._readbit(ba, mda._preset_t[ChannNumber].AmpGain,0) ? "+21dBu" : "+15dBu"));
			item.LblAmpGain[1]._settext("AmpGain="+_readampgain(ChannNumber));
			if (!(item.LblAuto._gettext().equals(""))) {
				item.LblAuto._settext("");
			}
		}
		_grouppage(_groupselect);
		return "";
	}
	/**
	 * ByteStatus must hold at least 39 bytes. It has input meters at 0 to 3, output meters at 20
	 * to 23, temperatures at 33 to 36, protection bits at 37 and auto modes at 38.
	 */
	public String  _refreshleds(int ChannNumber,byte[] ByteStatus)throws Exception{
		int _posit = 0;
		_itemvalue item;
		int _numb_inp = 0;
		int _level = 0;
		int _signal = 0;
		int _clip = 0;
		int _forecolor = 0;
		int _bordercolor = 0;
		_posit = _checkitem(ChannNumber);
		if (_posit>-1) {
			item = (_itemvalue) _clv1._getvalue(_posit);
			_numb_inp = mda._searchninp(this.ba, ChannNumber);
			// input meters
			for (int ix = 0; ix <= _numb_inp-1; ix++) {
				// -63 + 15 > -40 means the 6-bit value must exceed 8. Values 9 to 63 light the
				// level colour.
				_level = mda._read6bit(this.ba, ByteStatus[ix])-63+15 > -40 ? 1 : 0;
				_signal = (int) BA.ObjectToNumber(mda._readbit(this.ba, ByteStatus[ix],6) ? 1 : 0);
				_clip = (int) BA.ObjectToNumber(mda._readbit(this.ba, ByteStatus[ix],7) ? 1 : 0);
				// Colour 2 when signal is present, otherwise 1 or 0 from the level. The border
				// takes colour 3 only on clip.
				_forecolor = _mycolor((int) BA.ObjectToNumber(_signal == 1 ? 2 : _level));
				_bordercolor = _mycolor((int) BA.ObjectToNumber(_clip == 1 ? 3 : 0));
				item.LblVum[ix]._setforebackbordercolor(_forecolor, 0, _bordercolor);
			}
			// output meters
			for (int ix = 4; ix <= 4+_numb_inp-1; ix++) {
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
				// Standby is checked before protection, so a device in standby shows gray even if
				// its protection bit is set.
				if (mda._preset_sys[ChannNumber].StandBy==1) {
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
			// Auto-standby (bit 1) takes priority over auto-sleep (bit 0). The text is compared
			// first so an unchanged label is not set again.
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
	public String  _refreshmutegroup(int GroupNumber)throws Exception{
		// true when the group's channels are partly muted and partly not
		boolean _mixedmute = true;
		boolean _devicebooked = false;
		int _posit = 0;
		int _maxby = 0;
		// 255 means no channel has been seen in that state yet.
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
						// Only channels that are both assigned and active in the group are
						// compared.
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
				// Every assigned channel disagrees with the group, so the group state is flipped
				// to match the devices. Example: Mute 0 with all channels muted becomes 1.
				mda._group[GroupNumber].Mute = (byte) (1 - mda._group[GroupNumber].Mute);
				_mixedmute = false;
			}
		}else {
			// A group with no connected assigned channels is drawn from its own Mute value.
			_mixedmute = false;
		}
		if (_mixedmute) {
			_imagemutegrp.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"MuteBoh.png").getObject());
		}else {
			_printmutegroup(GroupNumber);
		}
		return "";
	}
	public String  _refreshstatusonlist(int ChanNumber)throws Exception{
		// The status is forwarded only while the edit page for this device is open.
		if (mda._devlist[ChanNumber].EditOpen) {
			_pageeditdev._refreshstatusconnection(ChanNumber);
		}
		return "";
	}
}
