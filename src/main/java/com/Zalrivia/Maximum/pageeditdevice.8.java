package com.Zalrivia.Maximum;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.Timer;

/**
 * The edit page for one device. The refresh methods rebuild its controls from the preset selected
 * by _idpages, and the meter refresh reads one status packet per call.
 */
public class pageeditdevice extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public Timer _mytimer = null;
	public int _idpages = 0;
	public int _scaleinput = 0;
	public int _scaleoutput = 0;
	public int[] _mutes = null;
	public int[] _gains = null;
	public int[] _gainsgrp = null;
	public String[] _strinprout = null;
	public String[] _strinpch = null;
	public vumeter _vumeter1 = null;
	public vumeter _vumeter2 = null;
	public vumeter _vumeter3 = null;
	public vumeter _vumeter4 = null;
	public vumeter _vumeter5 = null;
	public vumeter _vumeter6 = null;
	public vumeter _vumeter7 = null;
	public vumeter _vumeter8 = null;
	public _gainstype _fadergain = null;
	public _mutestype _btnmutes = null;
	public _inprouttype _inprout = null;
	public int _dlfchnselect = 0;
	public int _eqfilterselect = 0;
	public seedbutton _labelflateq = null;
	public seedlabel _labelt1 = null;
	public seedlabel _labelt2 = null;
	public seedlabel _labelt3 = null;
	public seedlabel _labelt4 = null;
	public B4XViewWrapper _labelprot1 = null;
	public B4XViewWrapper _labelprot2 = null;
	public B4XViewWrapper _labelprot3 = null;
	public B4XViewWrapper _labelprot4 = null;
	public seedlabel _labelconnect = null;
	public seedlabel _labelautosleepstatus = null;
	public int _maxch = 0;

	public String _refreshmeters(int _dev, byte[] _p) throws Exception {
		// byte 37 holds the protection flags, bytes 33..36 the channel temperatures
		_refreshtempprotect(_p[37], _p[33], _p[34], _p[35], _p[36]);
		// input meters are read from bytes 0 .. MaxCH-1
		final int _limitin = _maxch - 1;
		for (int _n = 0; _n <= _limitin; _n++) {
			// The low 6 bits are shifted so raw 0..63 maps to -48..15. For example, raw 63 gives
			// 15 and raw 0 gives -48. Bit 6 is clip and bit 7 is protection.
			int _level = mda._read6bit(ba, _p[_n]) - 63 + 15;
			int _clip = mda._readbit(ba, _p[_n], 6) ? 1 : 0;
			int _prot = mda._readbit(ba, _p[_n], 7) ? 1 : 0;
			switch (_n) {
			case 0:
				_vumeter1._printmeterled(_dev, _n, _scaleinput, _level, _clip, _prot);
				break;
			case 1:
				_vumeter2._printmeterled(_dev, _n, _scaleinput, _level, _clip, _prot);
				break;
			case 2:
				_vumeter3._printmeterled(_dev, _n, _scaleinput, _level, _clip, _prot);
				break;
			case 3:
				_vumeter4._printmeterled(_dev, _n, _scaleinput, _level, _clip, _prot);
				break;
			}
		}
		// output meters are read from byte 20 onward
		final int _limitout = _maxch + 4 - 1;
		for (int _n = 4; _n <= _limitout; _n++) {
			// Output channel n uses byte n + 16, so channels 4..7 read bytes 20..23. The switches
			// only handle meters 0..3 and 4..7, so channels past those are read but not shown.
			int _index = _n + 16;
			int _level = mda._read6bit(ba, _p[_index]) - 63 + 15;
			int _clip = mda._readbit(ba, _p[_index], 6) ? 1 : 0;
			int _prot = mda._readbit(ba, _p[_index], 7) ? 1 : 0;
			switch (_n) {
			case 4:
				_vumeter5._printmeterled(_dev, _n, _scaleoutput, _level, _clip, _prot);
				break;
			case 5:
				_vumeter6._printmeterled(_dev, _n, _scaleoutput, _level, _clip, _prot);
				break;
			case 6:
				_vumeter7._printmeterled(_dev, _n, _scaleoutput, _level, _clip, _prot);
				break;
			case 7:
				_vumeter8._printmeterled(_dev, _n, _scaleoutput, _level, _clip, _prot);
				break;
			}
		}
		// byte 38: bit 1 = auto-standby, bit 0 = auto-sleep
		if (mda._readbit(ba, _p[38], 1)) {
			// Text is only set when it differs, which avoids redrawing the label on every meter
			// packet. Standby takes priority over sleep.
			if (!_labelautosleepstatus._gettext().equals("System in Auto-Standby mode")) {
				_labelautosleepstatus._settext("System in Auto-Standby mode");
			}
		} else if (mda._readbit(ba, _p[38], 0)) {
			if (!_labelautosleepstatus._gettext().equals("System in Auto-Sleep mode")) {
				_labelautosleepstatus._settext("System in Auto-Sleep mode");
			}
		} else if (!_labelautosleepstatus._gettext().equals("")) {
			_labelautosleepstatus._settext("");
		}
		return "";
	}

	public String _refreshpagedynloudness(int _idevice, int _ich) throws Exception {
		_printfederdlf(_idevice, _ich, 0);
		_printfederdlf(_idevice, _ich, 1);
		_printenabledlf(_idevice, _ich);
		_printbtnatkrel(_idevice, _ich);
		return "";
	}

	public String _refreshpageeq(int _idevice, int _ich) throws Exception {
		_printchneqselected();
		_printeqfilterselected();
		_printpeqfilter(_idevice, _ich, _eqfilterselect);
		_printeqbypass(_idevice, _ich);
		_labelflateq._configbutton("EQ Flat", 0, -7829368, -16777216, -16777216, -29696, -16777216, -16777216);
		for (int _n = 0; _n <= 11; _n++) {
			// Each filter entry is initialized before its response is computed, and all 12 are
			// computed before the plot is drawn.
			if (!graph._peq[_n].IsInitialized) {
				graph._peq[_n].Initialize();
			}
			_calcolapeqfdt(_idevice, _ich, _n);
		}
		_plotpeq(_idevice, _ich);
		return "";
	}

	public String _refreshpagelevel() throws Exception {
		final int _limitmutes = _maxch - 1;
		for (int _n = 0; _n <= _limitmutes; _n++) {
			// Bit n of InpMute gives the mute state of channel n.
			_mutes[_n] = mda._readbit(ba, mda._preset_t[_idpages].InpMute, _n) ? 1 : 0;
			_btnmutes.M[_n]._configbutton("MUTE", _mutes[_n], -7829368, -16777216, -16777216, -65536, -65536, -16777216);
		}
		final int _limitgains = _maxch - 1;
		for (int _n = 0; _n <= _limitgains; _n++) {
			// the stored gain is a 16-bit value offset by 420
			_gains[_n] = mda._ubyte(ba, mda._preset_t[_idpages].InpGainH[_n]) * 256
					+ mda._ubyte(ba, mda._preset_t[_idpages].InpGainL[_n]) - 420;
			_gainsgrp[_n] = mda._ubyte(ba, mda._preset_sys[_idpages].GroupGain[_n]);
			_fadergain.G[_n]._configgaintype(0);
			_fadergain.G[_n]._upload(_gains[_n], _gainsgrp[_n]);
			_fadergain.G[_n]._uploadchntitle(_strinpch[_n], "Gain");
		}
		return "";
	}

	public String _refreshpagenoisegate(int _idevice, int _ich) throws Exception {
		_printfedergate(_idevice, _ich, 0);   // Threshold
		_printfedergate(_idevice, _ich, 1);   // Attack
		_printfedergate(_idevice, _ich, 2);   // Release
		_printenablegate(_idevice, _ich);
		return "";
	}

	public String _refreshpagerecall() throws Exception {
		_printcurrentpreset();
		_printsnapbtnchselected();
		return "";
	}

	public String _refreshpagerouting() throws Exception {
		_printsource(0);
		// The second source is shown only on devices with more than two channels.
		if (_maxch > 2) {
			_printsource(1);
		}
		final int _limitinp = _maxch - 1;
		for (int _n = 0; _n <= _limitinp; _n++) {
			// The stored routing value is used directly as an index into _strinprout, so it must
			// lie within that array.
			_inprout.R[_n]._setcaption(_strinprout[mda._preset_t[_idpages].InpRouting[_n]], -16777216);
		}
		final int _limitout = _maxch - 1;
		for (int _n = 0; _n <= _limitout; _n++) {
			for (int _ch = 0; _ch <= 1; _ch++) {     // 0 = Left ; 1 = Right
				_printoutrout(_idpages, _ch, _n);
			}
		}
		_drawinprouting();
		_drawoutrouting();
		_drawfinalrouting();
		return "";
	}

	public String _refreshpagesettings() throws Exception {
		for (int _n = 0; _n <= 6; _n++) {
			_printrecallmode(_idpages, _n);
		}
		_printampgain();
		_printautostandbymode();
		_printautosleepmode();
		_printpanellock();
		_printstorelock();
		for (int _n = 0; _n <= 3; _n++) {
			_printbtnresetgroup(_n);
		}
		return "";
	}

	public String _refreshstatus(int _idevice) throws Exception {
		_printspeakerdrive(_idevice, 0);
		_printspeakerdrive(_idevice, 1);
		// Drives 2 and 3 are shown only on devices with more than two channels.
		if (_maxch > 2) {
			_printspeakerdrive(_idevice, 2);
			_printspeakerdrive(_idevice, 3);
		}
		return "";
	}

	public String _refreshstatusconnection(int _idevice) throws Exception {
		// Text and colour are changed only on a state change.
		if (mda._devlist[_idpages].Connected) {
			if (!_labelconnect._gettext().equals("ON-LINE")) {
				_labelconnect._settext("ON-LINE");
				_labelconnect._settextcolor(-16711936);
			}
		} else if (!_labelconnect._gettext().equals("OFF-LINE")) {
			_labelconnect._settext("OFF-LINE");
			_labelconnect._settextcolor(-16777216);
		}
		b4xpages._settitle(ba, this, mda._devlist[_idevice].NameDevice + ": " + mda._devlist[_idevice].ipUsed);
		return "";
	}

	public String _refreshtempprotect(byte _bp33, byte _t1, byte _t2, byte _t3, byte _t4) throws Exception {
		// a set protection bit turns the channel indicator red and hides its temperature
		_labelprot1.SetColorAndBorder(mda._readbit(ba, _bp33, 0) ? -65536 : -7829368, Common.DipToCurrent(1), -16777216,
				Common.DipToCurrent(2));
		_labelprot2.SetColorAndBorder(mda._readbit(ba, _bp33, 1) ? -65536 : -7829368, Common.DipToCurrent(1), -16777216,
				Common.DipToCurrent(2));
		// The third and fourth channel indicators exist only on devices with more than two
		// channels.
		if (_maxch > 2) {
			_labelprot3.SetColorAndBorder(mda._readbit(ba, _bp33, 2) ? -65536 : -7829368, Common.DipToCurrent(1),
					-16777216, Common.DipToCurrent(2));
			_labelprot4.SetColorAndBorder(mda._readbit(ba, _bp33, 3) ? -65536 : -7829368, Common.DipToCurrent(1),
					-16777216, Common.DipToCurrent(2));
		}
		_labelt1._settext(mda._readbit(ba, _bp33, 0) ? (Object) "--" : Byte.valueOf(_t1));
		_labelt2._settext(mda._readbit(ba, _bp33, 1) ? (Object) "--" : Byte.valueOf(_t2));
		if (_maxch > 2) {
			_labelt3._settext(mda._readbit(ba, _bp33, 2) ? (Object) "--" : Byte.valueOf(_t3));
			_labelt4._settext(mda._readbit(ba, _bp33, 3) ? (Object) "--" : Byte.valueOf(_t4));
		}
		return "";
	}

	public void _removechnsnapshotsfromfile() throws Exception {
		ResumableSub_RemoveChnSnapshotsfromfile rsub = new ResumableSub_RemoveChnSnapshotsfromfile(this);
		// The resumable sub may yield before finishing, so this call can return before the file
		// work is done.
		rsub.resume(ba, null);
	}

	public void _removesnapshotsfromfile() throws Exception {
		ResumableSub_RemoveSnapshotsfromfile rsub = new ResumableSub_RemoveSnapshotsfromfile(this);
		rsub.resume(ba, null);
	}

	public String _savebaffereq(int _indiceconf, int _ch, String _filesave) throws Exception {
		// 2 header bytes + 12 filters x 5 bytes + 1 bypass byte
		byte[] _buff = new byte[63];
		// The first header byte is the filter count, matching the 12 filters written below.
		_buff[0] = 12;
		_buff[1] = (byte) mda._devlist[_indiceconf].Model;
		for (int _n = 0; _n <= 11; _n++) {
			// Filter n starts at 2 + 5n, so filter 11 fills bytes 57..61 and byte 62 is left for
			// bypass.
			int _indice = 2 + 5 * _n;
			_buff[_indice + 0] = mda._preset_t[_indiceconf].InpPeqFilterType[_ch][_n];
			_buff[_indice + 1] = mda._preset_t[_indiceconf].InpPeqFilterFreqH[_ch][_n];
			_buff[_indice + 2] = mda._preset_t[_indiceconf].InpPeqFilterFreqL[_ch][_n];
			_buff[_indice + 3] = mda._preset_t[_indiceconf].InpPeqFilterQ[_ch][_n];
			_buff[_indice + 4] = mda._preset_t[_indiceconf].InpPeqFilterGain[_ch][_n];
		}
		_buff[62] = (byte) (mda._readbit(ba, mda._preset_t[_indiceconf].InpPeqBypass, _ch) ? 1 : 0);
		_bytestofile(b4xpages._mainpage(ba)._mypath, _filesave, _buff);
		return "";
	}

	public boolean _savechnsnapshots(int _idx, String _fullname, int _chz) throws Exception {
		byte[] _wbyte = new byte[mda._dim_preset_t + 3];
		try {
			// The header is 3 bytes (id, model, channel), unlike the 2-byte header in
			// _savesnapshots, so the two file kinds are not interchangeable.
			_wbyte[0] = mda._id_snapshot;
			_wbyte[1] = (byte) mda._devlist[_idx].Model;
			_wbyte[2] = (byte) _chz;
			// This must run before the copy, because _appbuff is read right after it.
			mda._setpresetttobuff(ba, _idx, mda._preset_t[_idx]);
			final int _limit = mda._dim_preset_t - 1;
			for (int _i = 0; _i <= _limit; _i++) {
				_wbyte[_i + 3] = mda._appbuff[_i];
			}
			_bytestofile(b4xpages._mainpage(ba)._mypath, _fullname, _wbyte);
			return true;
		} catch (Exception e) {
			ba.setLastException(e);
			return false;
		}
	}

	public void _savechnsnapshotstofile(int _chindex) throws Exception {
		// The resumable sub may yield before finishing, so this call can return before the
		// snapshot is written.
		ResumableSub_SaveChnSnapshotsTofile rsub = new ResumableSub_SaveChnSnapshotsTofile(this, _chindex);
		rsub.resume(ba, null);
	}

	public String _savepargain(int _idevice, int _ich, int _nvalue) throws Exception {
		_gains[_ich] = _nvalue;
		// The 420 offset is added back before storing, and elements 2 and 3 of the result become
		// the high and low bytes read by _refreshpagelevel.
		byte[] _pp = mda._calcolabytes(ba, _nvalue + 420);
		mda._preset_t[_idevice].InpGainH[_ich] = _pp[2];
		mda._preset_t[_idevice].InpGainL[_ich] = _pp[3];
		return "";
	}

	public boolean _savesnapshots(int _i, String _fullname) throws Exception {
		byte[] _buff = new byte[mda._dim_preset_t + 2];
		try {
			mda._setpresetttobuff(ba, _i, mda._preset_t[_i]);
			_buff[0] = mda._id_snapshot;
			_buff[1] = (byte) mda._devlist[_i].Model;
			final int _limit = mda._dim_preset_t - 1;
			for (int _a = 0; _a <= _limit; _a++) {
				_buff[_a + 2] = mda._appbuff[_a];
			}
			_bytestofile(b4xpages._mainpage(ba)._mypath, _fullname, _buff);
			return true;
		} catch (Exception e) {
			ba.setLastException(e);
			return false;
		}
	}

	public void _savesnapshotstofile(int _indiceconf) throws Exception {
		ResumableSub_SaveSnapshotsTofile rsub = new ResumableSub_SaveSnapshotsTofile(this, _indiceconf);
		rsub.resume(ba, null);
	}

	// Returns the index of the step (i / 10) nearest to the given value.
	public int _searchdynboost(double _bv) throws Exception {
		int _scroe = 0;
		for (int _i = 0; _i <= 100; _i++) {
			double _step = _i / 10.0;
			if (_bv > _step) {
				_scroe = _i;
			} else if (_bv == _step) {
				return _i;
			} else if (_bv < _step) {
				// Nearest-step rounding: with bv below step, both sides are negative, so this asks
				// whether step - bv < bv - lower. Example: 0.58 gives index 6 (0.6) and 0.54 gives
				// index 5 (0.5). An exact midpoint such as 0.55 rounds down. A value below 0
				// returns 0, and a value above the last step, or NaN, falls through to the maximum
				// index.
				if ((_bv - _step) > ((_scroe / 10.0) - _bv)) {
					return _i;
				}
				return _scroe;
			}
		}
		return 100;
	}

	// Returns the index of the step (i / 2 - 15) nearest to the given value.
	public int _searchfiltergain(double _bv) throws Exception {
		int _scroe = 0;
		for (int _i = 0; _i <= 60; _i++) {
			// Steps run from -15.0 (index 0) to 15.0 (index 60) in 0.5 increments.
			double _step = _i / 2.0 - 15.0;
			if (_bv > _step) {
				_scroe = _i;
			} else if (_bv == _step) {
				return _i;
			} else if (_bv < _step) {
				if ((_bv - _step) > ((_scroe / 2.0 - 15.0) - _bv)) {
					return _i;
				}
				return _scroe;
			}
		}
		return 60;
	}

	// Returns the index of the attack table entry nearest to the given value.
	public int _searchgateatk(double _atkf) throws Exception {
		int _scroe = 0;
		for (int _i = 0; _i <= 28; _i++) {
			// Table entries are parsed as numbers on every call, and the table must be ascending
			// for the nearest search to work.
			double _step = Double.parseDouble(mda._tabatkng[_i]);
			if (_atkf > _step) {
				_scroe = _i;
			} else if (_atkf == _step) {
				return _i;
			} else if (_atkf < _step) {
				if ((_atkf - _step) > (Double.parseDouble(mda._tabatkng[_scroe]) - _atkf)) {
					return _i;
				}
				return _scroe;
			}
		}
		return 28;
	}

	// Returns the index of the threshold table entry nearest to the given value;
	// the table is shifted by 5 when bit 0 of AmpGain is set.
	public int _searchgatethr(double _thr) throws Exception {
		int _ampgainbit = mda._readbit(ba, mda._preset_t[_idpages].AmpGain, 0) ? 1 : 0;
		int _scroe = 0;
		for (int _i = 0; _i <= 6; _i++) {
			// Both the candidate and the lower neighbour get the same +5 shift, so rounding
			// compares values on one scale.
			int _val = mda._tabthrng[_i] + _ampgainbit * 5;
			if (_thr > _val) {
				_scroe = _i;
			} else if (_thr == _val) {
				return _i;
			} else if (_thr < _val) {
				int _range = mda._tabthrng[_scroe] + _ampgainbit * 5;
				if ((_thr - _val) > (_range - _thr)) {
					return _i;
				}
				return _scroe;
			}
		}
		return 6;
	}

	// Returns the index of the step (i / 10 - 18) nearest to the given value.
	public int _searchinpgain(double _bv) throws Exception {
		int _scroe = 0;
		for (int _i = 0; _i <= 300; _i++) {
			// Steps run from -18.0 (index 0) to 12.0 (index 300) in 0.1 increments.
			double _step = _i / 10.0 - 18.0;
			if (_bv > _step) {
				_scroe = _i;
			} else if (_bv == _step) {
				return _i;
			} else if (_bv < _step) {
				if ((_bv - _step) > ((_scroe / 10.0 - 18.0) - _bv)) {
					return _i;
				}
				return _scroe;
			}
		}
		return 300;
	}

	// Returns the index of the step (i - 30) nearest to the given value.
	public int _searchmixlevel(double _nv) throws Exception {
		int _scroe = 0;
		for (int _i = 0; _i <= 30; _i++) {
			// Steps run from -30 (index 0) to 0 (index 30).
			double _step = _i - 30;
			if (_nv > _step) {
				_scroe = _i;
			} else if (_nv == _step) {
				return _i;
			} else if (_nv < _step) {
				if ((_nv - _step) > ((_scroe - 30) - _nv)) {
					return _i;
				}
				return _scroe;
			}
		}
		return 30;
	}

	public String _servicetime_tick() throws Exception {
		// The timer is disabled first, so this tick runs once per enable.
		_mytimer.setEnabled(false);
		_dlfchnselect = 0;
		_refreshedit();
		// Only the input scale is re-read here from bit 0 of AmpGain, and the output scale keeps
		// its current value.
		_scaleinput = mda._readbit(ba, mda._preset_t[_idpages].AmpGain, 0) ? 1 : 0;
		_vumeter1._printscalemeter(_idpages, 0, 0, _scaleinput);
		_vumeter2._printscalemeter(_idpages, 1, 0, _scaleinput);
		_vumeter3._printscalemeter(_idpages, 2, 0, _scaleinput);
		_vumeter4._printscalemeter(_idpages, 3, 0, _scaleinput);
		_vumeter5._printscalemeter(_idpages, 4, 1, _scaleoutput);
		_vumeter6._printscalemeter(_idpages, 5, 1, _scaleoutput);
		_vumeter7._printscalemeter(_idpages, 6, 1, _scaleoutput);
		_vumeter8._printscalemeter(_idpages, 7, 1, _scaleoutput);
		// Every meter is reset to -60 with clip and protection cleared, so stale readings from
		// another page do not remain.
		_vumeter1._printmeterled(_idpages, 0, _scaleinput, -60, 0, 0);
		_vumeter2._printmeterled(_idpages, 1, _scaleinput, -60, 0, 0);
		_vumeter3._printmeterled(_idpages, 2, _scaleinput, -60, 0, 0);
		_vumeter4._printmeterled(_idpages, 3, _scaleinput, -60, 0, 0);
		_vumeter5._printmeterled(_idpages, 4, _scaleoutput, -60, 0, 0);
		_vumeter6._printmeterled(_idpages, 5, _scaleoutput, -60, 0, 0);
		_vumeter7._printmeterled(_idpages, 6, _scaleoutput, -60, 0, 0);
		_vumeter8._printmeterled(_idpages, 7, _scaleoutput, -60, 0, 0);
		mda._pageselector = 0;
		_printeditpage();
		return "";
	}
}
