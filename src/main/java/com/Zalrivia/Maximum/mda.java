/*
 * Holds the shared state and helpers for up to 33 device slots: command codes, model and
 * extension-board codes, per-device settings records and fixed default tables. _process_globals
 * assigns all of these and must run before anything else reads them. Each device has a 192-byte
 * system record (_presetsysstruct) and a 1152-byte preset record (_presettstruct). The
 * _inizialize_* methods build factory defaults for these records. _setpresetsystobuff and
 * _setpresetttobuff pack a record into the shared _appbuff in a fixed byte order, and
 * _setbufftopresetsys and _setbufftopreset_t read that same order back into a new record, noting
 * selected field offsets in the _addr_* statics as they go. Bit and nibble helpers decode packed
 * flag bytes, and the string helpers convert space-padded fixed-width byte names to and from Java
 * strings.
 */
package com.Zalrivia.Maximum;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;

public class mda {
	private static mda mostCurrent = new mda();
	public Common __c;
	/**
	 * _max_id is 33 after _process_globals and sizes every per-device array. _inizialize_group
	 * walks Device up to _max_id - 1, so _max_id must not exceed the 33 slots that
	 * _devgroupstruct.Initialize allocates.
	 */
	public static int _max_id = 0;
	public static boolean _usetimerincrdecr = false;
	public static int _pageselector = 0;
	public static int _editidx = 0;
	/**
	 * Command codes. Each one reads 0 until _process_globals gives it its value, so code that runs
	 * before that call sees the same code for every command.
	 */
	public static byte _cmd_connection_open = 0;
	public static byte _cmd_set_standby = 0;
	public static byte _cmd_set_source = 0;
	public static byte _cmd_set_mute = 0;
	public static byte _cmd_set_gain = 0;
	public static byte _cmd_set_polarity = 0;
	public static byte _cmd_set_delay = 0;
	public static byte _cmd_set_routing = 0;
	public static byte _cmd_set_peq_bypass = 0;
	public static byte _cmd_set_peq_filter = 0;
	public static byte _cmd_set_compressor = 0;
	public static byte _cmd_set_limiter = 0;
	public static byte _cmd_set_hplp = 0;
	public static byte _cmd_set_noise_gate = 0;
	public static byte _cmd_set_noise_gen = 0;
	public static byte _cmd_connection_close = 0;
	public static byte _cmd_load_fir = 0;
	public static byte _cmd_set_bridge_enable = 0;
	public static byte _cmd_set_speaker_drive = 0;
	public static byte _cmd_set_hard_limiter = 0;
	public static byte _cmd_read_memory = 0;
	public static byte _cmd_write_memory = 0;
	public static byte _cmd_get_network_address = 0;
	public static byte _cmd_set_ipaddress = 0;
	public static byte _cmd_set_netmask = 0;
	public static byte _cmd_set_gateway = 0;
	public static byte _cmd_set_out_eq_mode = 0;
	public static byte _cmd_read_vumeter = 0;
	public static byte _cmd_read_fp_vumeter = 0;
	public static byte _cmd_recall_preset = 0;
	public static byte _cmd_reload_preset = 0;
	public static byte _cmd_store_preset = 0;
	public static byte _cmd_reset_preset = 0;
	public static byte _cmd_set_fir_bypass = 0;
	public static byte _cmd_set_loudness = 0;
	public static byte _cmd_set_identify = 0;
	public static byte _cmd_set_autostandby_mode = 0;
	public static byte _cmd_set_autosleep_mode = 0;
	public static byte _cmd_set_out_xover_mode = 0;
	public static byte _cmd_set_amp_gain = 0;
	public static byte _cmd_set_license = 0;
	public static byte _cmd_get_license = 0;
	public static byte _cmd_write_dsp = 0;
	public static byte _cmd_get_device_name = 0;
	public static byte _cmd_get_device_model = 0;
	public static byte _cmd_fw_update_request = 0;
	public static byte _id_snapshot = 0;
	public static byte _id_mx = 0;
	/**
	 * Model codes 0..8. Each equals its index in _tabdevicename, so _inizialize_preset_sys can use
	 * a device's Model directly as the name index. _searchninp and _inizialize_preset_t choose
	 * their branches by matching Model against these values.
	 */
	public static int _dev_mda4_24kem = 0;
	public static int _dev_mda4_06kem = 0;
	public static int _dev_mda4_12kem = 0;
	public static int _dev_mda2_12kem = 0;
	public static int _dev_mda2_03kem = 0;
	public static int _dev_mda2_06kem = 0;
	public static int _dev_mda2_24kem = 0;
	public static int _dev_mda2_40kem = 0;
	public static int _dev_mda4_40kem = 0;
	/**
	 * Extension-board codes 0..6. Both _inizialize_devlist and _removefromdevlist set ExtBoard to
	 * _ext_board_dante_ethernet, so a fresh or cleared list entry never holds the Initialize value
	 * of 0.
	 */
	public static int _ext_board_none = 0;
	public static int _ext_board_dante = 0;
	public static int _ext_board_bluetooth = 0;
	public static int _ext_board_ethernet = 0;
	public static int _ext_board_ravenna = 0;
	public static int _ext_board_spdif = 0;
	public static int _ext_board_dante_ethernet = 0;
	/**
	 * Byte offsets into _appbuff. _process_globals zeroes them, and only the buffer methods fill
	 * some in. _setbufftopresetsys sets the system-record offsets; for example, _addr_ip_address
	 * becomes 26. _setbufftopreset_t and _setpresetttobuff both set _addr_inp_link to 1027 and
	 * _addr_inp_link_mode to 1029. No method here assigns the _start_addr_* fields or the
	 * remaining _addr_* fields anything but 0.
	 */
	public static int _addr_version = 0;
	public static int _addr_name_device = 0;
	public static int _addr_udid_device = 0;
	public static int _addr_dhcp_enable = 0;
	public static int _addr_ip_address = 0;
	public static int _addr_actual_preset = 0;
	public static int _addr_admin_pwd = 0;
	public static int _addr_admin_login = 0;
	public static int _addr_lock_mode = 0;
	public static int _addr_user_pwd = 0;
	public static int _addr_user_lock = 0;
	public static int _addr_panel_lock = 0;
	public static int _addr_recall_mode = 0;
	public static int _addr_gen_enable = 0;
	public static int _addr_group_gain = 0;
	public static int _addr_group_delay = 0;
	public static int _addr_group_peq_lock = 0;
	public static int _addr_group_lock = 0;
	public static int _addr_sw_ver_id = 0;
	public static int _start_addr_inp_name = 0;
	public static int _start_addr_out_name = 0;
	public static int _start_output_par = 0;
	public static int _start_addr_fir_byp_out = 0;
	public static int _start_addr_fir_taps_out = 0;
	public static int _start_addr_fir_name_out = 0;
	public static int _start_addr_hp_type_out = 0;
	public static int _start_addr_fir_type_out = 0;
	public static int _start_addr_hp_out = 0;
	public static int _start_addr_lp_out = 0;
	public static int _start_addr_fir_hfreq_out = 0;
	public static int _start_addr_fir_lfreq_out = 0;
	public static int _start_addr_fir_att_out = 0;
	public static int _start_addr_fir_win_out = 0;
	public static int _start_addr_hp_mir_type = 0;
	public static int _start_addr_align_dly_out = 0;
	public static int _start_addr_low_lat_mir = 0;
	public static int _start_addr_adm_pwd = 0;
	public static int _start_addr_lock_pwd = 0;
	public static int _addr_autoeq_active = 0;
	public static int _start_addr_out_align_delay = 0;
	public static int _addr_out_latency_link = 0;
	public static int _addr_inp_link = 0;
	public static int _addr_out_link = 0;
	public static int _addr_inp_link_mode = 0;
	public static int _addr_out_link_mode = 0;
	public static int _addr_bridge = 0;
	public static int _addr_ampgain = 0;
	/**
	 * _dim_preset_sys (192) and _dim_preset_t (1152) equal the byte counts that the pack and
	 * unpack methods walk, so any change to a record layout leaves these sizes out of step unless
	 * they change too. _start_preset is set equal to _dim_preset.
	 */
	public static long _start_addr_fir = 0;
	public static long _dim_fir = 0;
	public static int _start_name = 0;
	public static int _start_buff = 0;
	public static int _max_preset = 0;
	public static int _dim_preset_sys = 0;
	public static int _dim_preset_t = 0;
	public static long _dim_preset = 0;
	public static long _start_preset = 0;
	/**
	 * Nine display names, indexed by model code.
	 */
	public static String[] _tabdevicename = null;
	/**
	 * One _presetstruct per device slot, plus _apppreset. _process_globals creates them without
	 * calling Initialize, so NameP and LockP stay null until Initialize runs or _inizialize_preset
	 * replaces the entry.
	 */
	public static _presetstruct[] _preset = null;
	public static _presetstruct _apppreset = null;
	/**
	 * Default PEQ tables. The 12-entry input pair gives each of the 12 input filters its frequency
	 * bytes. The 44-entry output tables hold two 22-filter blocks, and _inizialize_preset_t picks
	 * one block per output by that output's EQ-mode bit.
	 */
	public static byte[] _inpfreqh = null;
	public static byte[] _inpfreql = null;
	public static byte[] _outfreqh = null;
	public static byte[] _outfreql = null;
	public static byte[] _outpeqq = null;
	/**
	 * Fixed lookup lists filled by _process_globals: 7 ints in _tabthrng and 29 strings in
	 * _tabatkng.
	 */
	public static int[] _tabthrng = null;
	public static String[] _tabatkng = null;
	/**
	 * _max_group (4) sizes _group. _strgrp has five entries because index 0 is "None" and indices
	 * 1..4 are the group labels.
	 */
	public static int _max_group = 0;
	public static String[] _strgrp = null;
	public static _devgroupstruct[] _group = null;
	/**
	 * Per-device flags and codes, each sized _max_id. Every _programpwd row holds 5 ints.
	 */
	public static boolean[] _fadmin = null;
	public static int[][] _programpwd = null;
	/**
	 * _process_globals fills these per-device arrays with bare structs whose array fields are
	 * null. Each entry must therefore be replaced by an _inizialize_* result or an unpacked record
	 * before any of its array fields is read or written.
	 */
	public static _devliststruct[] _devlist = null;
	public static _presetsysstruct[] _preset_sys = null;
	public static _presetsysstruct _buffpreset_sys = null;
	public static _presettstruct[] _preset_t = null;
	public static _presettstruct _buffpreset_t = null;
	/**
	 * _bufftosend holds 400 bytes. _appbuff (4096 bytes) is the single scratch area for packing
	 * and unpacking both record types, and _buffmeter holds 50 bytes. Because _appbuff is shared,
	 * a pack followed by its send, or a receive followed by its unpack, must not be interleaved
	 * with another pack into the same buffer.
	 */
	public static byte[] _bufftosend = null;
	public static byte[] _appbuff = null;
	public static byte[] _rxbyte = null;
	public static byte[] _buffmeter = null;
	public dateutils _dateutils = null;
	public main _main = null;
	public activitysplash _activitysplash = null;
	public graph _graph = null;
	public starter _starter = null;
	public b4xpages _b4xpages = null;
	public b4xcollections _b4xcollections = null;
	public xuiviewsutils _xuiviewsutils = null;

	/**
	 * This module has only static members, so there is no object to return, and every call throws.
	 */
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}

	/**
	 * Wraps one int in a single-element array so that ByteConverter.IntsToBytes returns its 4
	 * bytes. The byte order is whatever the new converter defaults to, because this method sets
	 * none.
	 */
	public static byte[] _calcolabytes(BA ba, int _ivalore) throws Exception {
		int[] _ibuff = null;
		byte[] _calcolabytes = null;
		ByteConverter _bconv = null;
		_calcolabytes = new byte[(int) (0)];
		_ibuff = new int[(int) (0)];
		_bconv = new ByteConverter();
		_ibuff = new int[(int) (1)];
		_ibuff[(int) (0)] = _ivalore;
		_calcolabytes = _bconv.IntsToBytes(_ibuff);
		return _calcolabytes;
	}

	/**
	 * Returns the trimmed name of channel _ich of device _idevice. Values 0..3 select the input
	 * names, and 4..7 select the output names, where 4 maps to OutChName[0]. An _ich above 7
	 * indexes past OutChName and throws. The _preset_t entry must already be initialized. For
	 * example, a stored "CH-A" followed by two spaces comes back as "CH-A".
	 */
	public static String _getnamechn(BA ba, int _idevice, int _ich) throws Exception {
		byte[] _buffchar = null;
		int _k = 0;
		String _getnamechn = "";
		_buffchar = new byte[(int) (0)];
		// Channel names are fixed 6-byte fields in the preset record, so exactly six bytes are
		// copied.
		_buffchar = new byte[(int) (6)];
		if (_ich < 4) {
			for (_k = 0; _k <= 5; _k++) {
				_buffchar[(int) (_k)] = _preset_t[_idevice].InpChName[_ich][_k];
			}
		}
		else {
			for (_k = 0; _k <= 5; _k++) {
				_buffchar[(int) (_k)] = _preset_t[_idevice].OutChName[(int) (_ich - 4)][_k];
			}
		}
		// Decoding and then trimming removes the space padding that _strtobyte added when the name
		// was stored.
		_getnamechn = _preaprestrfrombyte(ba, _buffchar);
		return _getnamechn;
	}

	/**
	 * New list entry, marked added but not connected. _pos_name_device must be a valid
	 * _tabdevicename index (0..8).
	 */
	public static _devliststruct _inizialize_devlist(BA ba, String _ip, int _pos_name_device, int _device_model) throws Exception {
		_devliststruct _dev_init = null;
		_dev_init = new _devliststruct();
		_dev_init.Initialize();
		_dev_init.AddedDev = true;
		_dev_init.Connected = false;
		_dev_init.EditOpen = false;
		_dev_init.idUsed = 0;
		_dev_init.ipUsed = _ip;
		// Interface is set to 2 instead of the 0 that Initialize leaves, and _removefromdevlist
		// uses the same 2.
		_dev_init.Interface = (int) (2);
		_dev_init.Model = _device_model;
		// The name comes from the table, not from the device itself. An index outside 0..8 throws.
		_dev_init.NameDevice = _tabdevicename[_pos_name_device];
		_dev_init.UniqueiD = "?";
		_dev_init.fBridgeable = false;
		_dev_init.ExtBoard = _ext_board_dante_ethernet;
		return _dev_init;
	}

	/**
	 * Builds a group with gain byte 120, mute byte 1 and Added 0. In each of the first _max_id
	 * device slots, all four Channel and Active bytes are set to 0.
	 */
	public static _devgroupstruct _inizialize_group(BA ba) throws Exception {
		_devgroupstruct _dev = null;
		int _k = 0;
		int _idChn = 0;
		_dev = new _devgroupstruct();
		
		// Initialize allocates the 33 Device slots but not their arrays. The loop below must call
		// Initialize on each slot before it writes Channel and Active, or those writes fail on
		// null.
		_dev.Initialize();
		_dev.Added = (byte) (0);
		_dev.Gain = (byte) (120);
		_dev.Mute = (byte) (1);
		// The upper bound is _max_id - 1, which stays inside Device only while _max_id is at most
		// 33.
		for (_k = 0; _k <= (int) (_max_id - 1); _k++) {
			_dev.Device[_k].Initialize();
			for (_idChn = 0; _idChn <= 3; _idChn++) {
				_dev.Device[_k].Channel[_idChn] = 0;
				_dev.Device[_k].Active[_idChn] = 0;
			}
		}
		return _dev;
	}

	/**
	 * Returns a preset-name list in which every entry up to _max_preset reads "FACTORY PRESET" and
	 * is unlocked.
	 */
	public static _presetstruct _inizialize_preset(BA ba, int _offset) throws Exception {
		_presetstruct _dev = null;
		int _k = 0;
		_dev = new _presetstruct();
		
		_dev.Initialize();
		// The loop runs to _max_preset - 1, so _max_preset must not exceed the 50 slots that
		// Initialize allocates in NameP and LockP.
		for (_k = 0; _k <= (int) (_max_preset - 1); _k++) {
			_dev.NameP[_k] = "FACTORY PRESET";
			_dev.LockP[_k] = (byte) (0);
		}
		return _dev;
	}

	/**
	 * Builds a factory system record for device slot _idevice. The name is the _tabdevicename
	 * entry chosen by _devlist[_idevice].Model, so that list entry must be set first. Network,
	 * password, lock, generator, standby and auto-sleep fields get fixed defaults, all four group
	 * gains get 120, and the 99 spare bytes are zeroed.
	 */
	public static _presetsysstruct _inizialize_preset_sys(BA ba, int _idevice) throws Exception {
		_presetsysstruct _dev = null;
		byte[] _buffname = null;
		int _kk = 0;
		_dev = new _presetsysstruct();
	
		_dev.Initialize();
		_dev.Init = (byte) (0);
		_dev.FwVersion[(int) (0)] = (byte) (0);
		_dev.FwVersion[(int) (1)] = (byte) (0);
		_buffname = new byte[(int) (0)];
		// _strtobyte always returns exactly 16 bytes here, space-padded, so the 16-byte copy below
		// cannot run past its source.
		_buffname = _strtobyte(ba, _tabdevicename[_devlist[_idevice].Model], (int) (16));
		for (_kk = 0; _kk <= 15; _kk++) {
			_dev.DeviceName[_kk] = _buffname[_kk];
		}
		for (_kk = 0; _kk <= 5; _kk++) {
			_dev.UDID[_kk] = (byte) (0);
		}
		// The DHCP flag is set to 1, and the static address, netmask and gateway each get four
		// fixed default bytes.
		_dev.DhcpEnable = (byte) (1);
		_dev.IPAddress[(int) (0)] = (byte) 192;
		_dev.IPAddress[(int) (1)] = (byte) 168;
		_dev.IPAddress[(int) (2)] = (byte) 0;
		_dev.IPAddress[(int) (3)] = (byte) 100;
		_dev.NetMask[(int) (0)] = (byte) 255;
		_dev.NetMask[(int) (1)] = (byte) 255;
		_dev.NetMask[(int) (2)] = (byte) 255;
		_dev.NetMask[(int) (3)] = (byte) 0;
		_dev.Gateway[(int) (0)] = (byte) 192;
		_dev.Gateway[(int) (1)] = (byte) 168;
		_dev.Gateway[(int) (2)] = (byte) 0;
		_dev.Gateway[(int) (3)] = (byte) 1;
		_dev.ActualPreset = (byte) (0);
		// The admin and user password fields are six bytes each, and each is filled with a
		// different fixed byte.
		for (_kk = 0; _kk <= 5; _kk++) {
			_dev.AdminPwd[_kk] = (byte) (49);
		}
		_dev.AdminLogin = (byte) (0);
		_dev.AdminLockMode[(int) (0)] = (byte) (0);
		_dev.AdminLockMode[(int) (1)] = (byte) (0);
		
		
		for (_kk = 0; _kk <= 5; _kk++) {
			_dev.UserPwd[_kk] = (byte) (48);
		}
		_dev.UserLock = (byte) (0);
		_dev.PanelLock = (byte) (0);
		// 240 does not fit a signed byte and is stored as -16. _ubyte(-16) gives 240 back.
		_dev.PresetRecallMode = (byte) 240;
		_dev.GenEnable = (byte) (0);
		_dev.GenType = (byte) (1);
		_dev.GenLevel = (byte) (0);
		_dev.Mute = (byte) (0);
		_dev.StandBy = (byte) (1);
		_dev.AutoSleepEnable = (byte) (0);
		_dev.AutoSleepTime = (byte) (0);
		_dev.AutoStandbyEnable = (byte) (0);
		_dev.AutoStandbyTime = (byte) (0);
	
		
		
		for (_kk = 0; _kk <= 3; _kk++) {
			_dev.GroupGain[_kk] = (byte) (120);
			_dev.GroupDelayH[_kk] = (byte) (0);
			_dev.GroupDelayL[_kk] = (byte) (0);
			_dev.GroupDelayF[_kk] = (byte) (0);
			_dev.GroupPeqFilterLock[_kk][(int) (0)] = (byte) (0);
			_dev.GroupPeqFilterLock[_kk][(int) (1)] = (byte) (0);
		}
		_dev.GroupLock = (byte) (0);
		_dev.SwVersionId1 = (byte) (0);
		_dev.SwVersionId2 = (byte) (0);
		// The 99 spare bytes, indices 0..98, bring the packed record to 192 bytes.
		for (_kk = 0; _kk <= 98; _kk++) {
			_dev.unused[_kk] = (byte) (0);
		}
		return _dev;
	}

	/**
	 * Builds a factory preset record for device slot _idev. It gets the name "FACTORY PRESET",
	 * input names CH-A..CH-D, output names CH-1..CH-4, and fixed gain, gate, loudness, filter,
	 * FIR, compressor and limiter bytes for all four channels. The output PEQ defaults depend on
	 * the current _preset_t[_idev].OutEqMode bits, and the compressor and limiter thresholds
	 * depend on the _devlist model, so both entries must exist before the call.
	 */
	public static _presettstruct _inizialize_preset_t(BA ba, int _idev) throws Exception {
		_presettstruct _dev = null;
		byte[] _strinp = null;
		int _k = 0;
		long _peqindex = 0;
		int _eqmode = 0;
		long _j = 0;
		_dev = new _presettstruct();
	
		_dev.Initialize();
		_strinp = new byte[(int) (0)];
		// "FACTORY PRESET" has 14 characters, so the 16-byte field ends with two padding spaces.
		_strinp = _strtobyte(ba, "FACTORY PRESET", (int) (16));
		for (_k = 0; _k <= 15; _k++) {
			_dev.PresetName[_k] = _strinp[_k];
		}
		_dev.Lock = (byte) (0);
		_dev.InpRouting[(int) (0)] = (byte) (0);
		_dev.InpRouting[(int) (1)] = (byte) (1);
		_dev.InpRouting[(int) (2)] = (byte) (4);
		_dev.InpRouting[(int) (3)] = (byte) (5);
		for (_k = 0; _k <= 3; _k++) {
			// Chr(65 + k) yields A..D, giving the names CH-A..CH-D: four bytes each plus two
			// spaces in the 6-byte field.
			_strinp = _strtobyte(ba, ("CH-" + BA.ObjectToString(Common.Chr(65 + _k))), (int) (6));
			for (_j = 0; _j <= 5; _j++) {
				_dev.InpChName[_k][(int) (_j)] = _strinp[(int) (_j)];
			}
		}
		_dev.InpMute = (byte) (0);
		for (_k = 0; _k <= 3; _k++) {
			_dev.InpGainH[_k] = (byte) (2);
			_dev.InpGainL[_k] = (byte) (88);
		}
		_dev.InpPolarity = (byte) (0);
		for (_k = 0; _k <= 3; _k++) {
			_dev.InpNoiseGateThr[_k] = (byte) (0);
			_dev.InpNoiseGateAtk[_k] = (byte) (19);
			// Byte literals above 127 must be written negative. -119 is the signed form of 137,
			// because -119 + 256 = 137.
			_dev.InpNoiseGateRel[_k] = (byte) (-119);
		}
		for (_k = 0; _k <= 3; _k++) {
			_dev.InpLoudnessLowFreqBoost[_k] = (byte) (-38);
			_dev.InpLoudnessHighFreqBoost[_k] = (byte) (70);
			_dev.InpLoudnessAtk[_k] = (byte) (2);
			_dev.InpLoudnessRel[_k] = (byte) (2);
		}
		// 15 sets bits 0..3 and leaves bits 4..7 clear. The FIR bypass and both output PEQ bypass
		// bytes get the same value further down.
		_dev.InpPeqBypass = (byte) 15;
		for (_k = 0; _k <= 3; _k++) {
			for (_peqindex = 0; _peqindex <= 11; _peqindex++) {
				// Filter 0 gets type 6, filter 11 gets type 3, and the ten filters between get
				// type 0. Every filter takes its frequency bytes from the same position in
				// _inpfreqh and _inpfreql, so those tables need at least 12 entries.
				if (_peqindex == 0) {
					_dev.InpPeqFilterType[_k][(int) (_peqindex)] = (byte) (6);
				}
				else if (_peqindex == 11) {
					_dev.InpPeqFilterType[_k][(int) (_peqindex)] = (byte) (3);
				}
				else {
					_dev.InpPeqFilterType[_k][(int) (_peqindex)] = (byte) (0);
				}
				_dev.InpPeqFilterFreqH[_k][(int) (_peqindex)] = (byte) (_inpfreqh[(int) (_peqindex)]);
				_dev.InpPeqFilterFreqL[_k][(int) (_peqindex)] = (byte) (_inpfreql[(int) (_peqindex)]);
				_dev.InpPeqFilterQ[_k][(int) (_peqindex)] = (byte) (21);
				_dev.InpPeqFilterGain[_k][(int) (_peqindex)] = (byte) (30);
			}
		}
		// The rows use the same two byte values, swapped between odd and even rows, so row 0
		// matches row 2 and row 1 matches row 3.
		_dev.Routing[0][(int) (0)] = (byte) (-98);
		_dev.Routing[0][(int) (1)] = (byte) (30);
		_dev.Routing[1][(int) (0)] = (byte) (30);
		_dev.Routing[1][(int) (1)] = (byte) (-98);
		_dev.Routing[2][(int) (0)] = (byte) (-98);
		_dev.Routing[2][(int) (1)] = (byte) (30);
		_dev.Routing[3][(int) (0)] = (byte) (30);
		_dev.Routing[3][(int) (1)] = (byte) (-98);
		for (_k = 0; _k <= 3; _k++) {
			// Chr(49 + k) yields 1..4, giving the output names CH-1..CH-4, each padded to 6 bytes.
			_strinp = _strtobyte(ba, ("CH-" + BA.ObjectToString(Common.Chr(49 + _k))), (int) (6));
			for (_j = 0; _j <= 5; _j++) {
				_dev.OutChName[_k][(int) (_j)] = _strinp[(int) (_j)];
			}
		}
		_dev.OutMute = (byte) (0);
		for (_k = 0; _k <= 3; _k++) {
			_dev.OutGainH[_k] = (byte) (2);
			_dev.OutGainL[_k] = (byte) (88);
		}
		for (_k = 0; _k <= 3; _k++) {
			_dev.OutDelayH[_k] = (byte) (0);
			_dev.OutDelayL[_k] = (byte) (0);
			_dev.OutDelayF[_k] = (byte) (0);
		}
		_dev.OutPolarity = (byte) (0);
		for (_k = 0; _k <= 3; _k++) {
			_dev.OutXoverMode[_k] = (byte) (0);
		}
		for (_k = 0; _k <= 3; _k++) {
			_dev.OutHighPassType[_k] = (byte) (0);
			_dev.OutHighPassFreqH[_k] = (byte) (0);
			_dev.OutHighPassFreqL[_k] = (byte) (20);
			_dev.OutLowPassType[_k] = (byte) (0);
			_dev.OutLowPassFreqH[_k] = (byte) (78);
			_dev.OutLowPassFreqL[_k] = (byte) (32);
			_dev.OutMirHighPassType[_k] = (byte) (0);
			_dev.OutMirLowPassType[_k] = (byte) (0);
		}
		_dev.OutMirLowLatencyEnable = (byte) (0);
		_dev.OutFirBypass = (byte) 15;
		for (_k = 0; _k <= 3; _k++) {
			_dev.OutFirTapsH[_k] = (byte) (0);
			_dev.OutFirTapsL[_k] = (byte) (1);
		}
		for (_k = 0; _k <= 3; _k++) {
			// Each output's 16-byte FIR name is "FLAT" followed by 12 spaces.
			_strinp = _strtobyte(ba, "FLAT", (int) (16));
			for (_j = 0; _j <= 15; _j++) {
				_dev.OutFirName[_k][(int) (_j)] = _strinp[(int) (_j)];
			}
		}
		for (_k = 0; _k <= 3; _k++) {
			_dev.OutFirDelayAlignH[_k] = (byte) (0);
			_dev.OutFirDelayAlignL[_k] = (byte) (0);
		}
		for (_k = 0; _k <= 3; _k++) {
			_dev.OutFirType[_k] = (byte) (4);
		}
		for (_k = 0; _k <= 3; _k++) {
			_dev.OutFirFreqH[_k][(int) (0)] = (byte) (11);
			_dev.OutFirFreqH[_k][(int) (1)] = (byte) (-72);
			_dev.OutFirFreqL[_k][(int) (0)] = (byte) (3);
			_dev.OutFirFreqL[_k][(int) (1)] = (byte) (-24);
			_dev.OutFirAtt[_k] = (byte) (59);
			_dev.OutFirWindow[_k] = (byte) (1);
		}
		_dev.OutEqMode = (byte) (0);
		_dev.OutPeqBypass = (byte) 15;
		_dev.OutPeqTargetBypass = (byte) 15;
		for (_k = 0; _k <= 3; _k++) {
			// the output's EQ mode bit selects which 22-entry block of the default tables is used
			_eqmode = (int) (BA.ObjectToNumber(_readbit(ba, _preset_t[(int) (_idev)].OutEqMode, _k)?1:0));
			for (_j = 0; _j <= 21; _j++) {
				_dev.OutPeqFilterType[_k][(int) (_j)] = (byte) (0);
				// The index is _eqmode * 22 + _j. Mode 0 reads entries 0..21, and mode 1 reads
				// entries 22..43, the last index of the 44-entry tables.
				_dev.OutPeqFilterFreqH[_k][(int) (_j)] = (byte) (_outfreqh[(int) (_eqmode * 22 + _j)]);
				_dev.OutPeqFilterFreqL[_k][(int) (_j)] = (byte) (_outfreql[(int) (_eqmode * 22 + _j)]);
				_dev.OutPeqFilterQ[_k][(int) (_j)] = (byte) (_outpeqq[(int) (_eqmode * 22 + _j)]);
				_dev.OutPeqFilterGain[_k][(int) (_j)] = (byte) (30);
			}
		}	
		for (_k = 0; _k <= 3; _k++) {
			
			// switchObjectToInt returns the position of the first matching argument, or -1 when
			// none matches. Model 1 (_dev_mda4_06kem) takes case 0, model 0 takes case 1, and
			// model 2 takes case 2. Models 3..8 match no case and keep the 0 that Initialize left
			// in OutCmpThr.
			switch(BA.switchObjectToInt(_devlist[_idev].Model, _dev_mda4_06kem, _dev_mda4_24kem, _dev_mda4_12kem)) {
			case 0: {// MDA4-06kEDM
				_dev.OutCmpThr[_k] = (byte) (-86);
				break;
				}
			case 1: {
				_dev.OutCmpThr[_k] = (byte) (-86);
				break;
				}
			case 2: {
				_dev.OutCmpThr[_k] = (byte) (-91);
				break;
				}
			}
			_dev.OutCmpAtk[_k] = (byte) (12);
			_dev.OutCmpRel[_k] = (byte) (-128);
			_dev.OutCmpRatio[_k] = (byte) (30);
			_dev.OutCmpKnee[_k] = (byte) (0);
			_dev.OutCmpMakeup[_k] = (byte) (0);
			_dev.OutCmpMode[_k] = (byte) (0);
		}
		for (_k = 0; _k <= 3; _k++) {
			// Uses the same model mapping as the compressor block. Models outside 0..2 keep
			// OutLimThr at 0.
			switch(BA.switchObjectToInt(_devlist[_idev].Model, _dev_mda4_06kem, _dev_mda4_24kem, _dev_mda4_12kem)) {
			case 0: {// MDA4-06kEDM
				_dev.OutLimThr[_k] = (byte) (-86);
				break;
				}
			case 1: {
				_dev.OutLimThr[_k] = (byte) (-86);
				break;
				}
			case 2: {
				_dev.OutLimThr[_k] = (byte) (-91);
				break;
				}
			}
			_dev.OutLimAtk[_k] = (byte) (9);
			_dev.OutLimRel[_k] = (byte) (-119);
		}
		for (_k = 0; _k <= 3; _k++) {
			_dev.OutHardLimThr[_k] = (byte) (0);
			_dev.OutHardLimAtk[_k] = (byte) (2);
			_dev.OutMakeupGainH[_k] = (byte) (0);
			_dev.OutMakeupGainL[_k] = (byte) (0);
		}
		for (_k = 0; _k <= 1; _k++) {
			_dev.SpeakerDrive[_k] = (byte) (0);
		}
		_dev.BridgeEnable = (byte) (0);
		_dev.AmpGain = (byte) (0);
		_dev.InpLink = (byte) (0);
		_dev.OutLink = (byte) (0);
		_dev.InpLinkMode = (byte) (0);
		_dev.OutLinkMode = (byte) (0);
		_dev.OutLatencyLink = (byte) (0);
		for (_k = 0; _k <= 3; _k++) {
			_dev.OutDelayAlignH[_k] = (byte) (0);
			_dev.OutDelayAlignL[_k] = (byte) (0);
		}
		// The preset-level admin password and lock mode are zeroed, while the system record's
		// password gets a fixed fill byte instead.
		for (_k = 0; _k <= 5; _k++) {
			_dev.AdminPwd[_k] = (byte) (0);
		}
		for (_k = 0; _k <= 1; _k++) {
			_dev.AdminLockMode[_k] = (byte) (0);
		}
		_dev.AutoEqActive = (byte) (0);
		_dev.Source = (byte) (0);
		// The 102 spare bytes bring the packed record to 1152.
		for (_k = 0; _k <= 101; _k++) {
			_dev.unused[_k] = (byte) (0);
		}
		return _dev;
	}

	/**
	 * Decodes the whole buffer as UTF-8 and then removes only trailing space characters. Any other
	 * padding byte stays in the result.
	 */
	public static String _preaprestrfrombyte(BA ba, byte[] buff) throws Exception {
		String _strdevice = "";
		String _preaprestrfrombyte = "";
		_strdevice = Common.BytesToString(buff, (int) (0), buff.length, "UTF8");
		_preaprestrfrombyte = _rtrimspaces(ba, _strdevice);
		return _preaprestrfrombyte;
	}

	/**
	 * Assigns every module constant, fills the default tables and allocates every shared array. It
	 * must run once before any other method here, because the others index arrays that are null
	 * until this call. It always returns an empty string.
	 */
	public static String _process_globals() throws Exception {
		_max_id = (int) (33);
		_usetimerincrdecr = false;
		_pageselector = (int) (0);
		_editidx = (int) (0);
		_cmd_connection_open = (byte) (0);
		_cmd_set_standby = (byte) (1);
		_cmd_set_source = (byte) (2);
		_cmd_set_mute = (byte) (3);
		_cmd_set_gain = (byte) (4);
		_cmd_set_polarity = (byte) (5);
		_cmd_set_delay = (byte) (6);
		_cmd_set_routing = (byte) (7);
		_cmd_set_peq_bypass = (byte) (8);
		_cmd_set_peq_filter = (byte) (9);
		_cmd_set_compressor = (byte) (10);
		_cmd_set_limiter = (byte) (11);
		_cmd_set_hplp = (byte) (12);
		_cmd_set_noise_gate = (byte) (13);
		_cmd_set_noise_gen = (byte) (14);
		_cmd_connection_close = (byte) (15);
		_cmd_load_fir = (byte) (16);
		_cmd_set_bridge_enable = (byte) (17);
		_cmd_set_fir_bypass = (byte) (17);
		_cmd_set_speaker_drive = (byte) (18);
		_cmd_set_loudness = (byte) (34);
		_cmd_set_identify = (byte) (35);
		_cmd_set_hard_limiter = (byte) (19);
		_cmd_read_memory = (byte) (20);
		_cmd_write_memory = (byte) (21);
		_cmd_get_network_address = (byte) (22);
		_cmd_set_ipaddress = (byte) (23);
		_cmd_set_netmask = (byte) (24);
		_cmd_set_gateway = (byte) (25);
		_cmd_set_out_eq_mode = (byte) (26);
		_cmd_read_vumeter = (byte) (27);
		_cmd_read_fp_vumeter = (byte) (28);
		_cmd_recall_preset = (byte) (29);
		_cmd_reload_preset = (byte) (30);
		_cmd_store_preset = (byte) (31);
		_cmd_reset_preset = (byte) (32);
		_cmd_set_autostandby_mode = (byte) (36);
		_cmd_set_autosleep_mode = (byte) (37);
		_cmd_set_out_xover_mode = (byte) (38);
		_cmd_set_amp_gain = (byte) (39);
		_cmd_set_license = (byte) (114);
		_cmd_get_license = (byte) (115);
		_cmd_write_dsp = (byte) (64);
		_cmd_get_device_name = (byte) (128);
		_cmd_get_device_model = (byte) (239);
		_cmd_fw_update_request = (byte) 240;
		_id_snapshot = (byte) (1);
		_id_mx = (byte) (70);
		_dev_mda4_24kem = (int) (0);
		_dev_mda4_06kem = (int) (1);
		_dev_mda4_12kem = (int) (2);
		_dev_mda2_12kem = (int) (3);
		_dev_mda2_03kem = (int) (4);
		_dev_mda2_06kem = (int) (5);
		_dev_mda2_24kem = (int) (6);
		_dev_mda2_40kem = (int) (7);
		_dev_mda4_40kem = (int) (8);
		_ext_board_none =  (int) (0);
		_ext_board_dante =  (int) (1);
		_ext_board_bluetooth =  (int) (2);
		_ext_board_ethernet =  (int) (3);
		_ext_board_ravenna =  (int) (4);
		_ext_board_spdif =  (int) (5);
		_ext_board_dante_ethernet =  (int) (6);
		_addr_version = (int) (0);
		_addr_name_device = (int) (0);
		_addr_udid_device = (int) (0);
		_addr_dhcp_enable = (int) (0);
		_addr_ip_address = (int) (0);
		_addr_actual_preset = (int) (0);
		_addr_admin_pwd = (int) (0);
		_addr_admin_login = (int) (0);
		_addr_lock_mode = (int) (0);
		_addr_user_pwd = (int) (0);
		_addr_user_lock = (int) (0);
		_addr_panel_lock = (int) (0);
		_addr_recall_mode = (int) (0);
		_addr_gen_enable = (int) (0);
		_addr_group_gain = (int) (0);
		_addr_group_delay = (int) (0);
		_addr_group_peq_lock = (int) (0);
		_addr_group_lock = (int) (0);
		_addr_sw_ver_id = (int) (0);
		_start_addr_inp_name = (int) (0);
		_start_addr_out_name = (int) (0);
		_start_output_par = (int) (0);
		_start_addr_fir_byp_out = (int) (0);
		_start_addr_fir_taps_out = (int) (0);
		_start_addr_fir_name_out = (int) (0);
		_start_addr_hp_type_out = (int) (0);
		_start_addr_hp_type_out = (int) (0);
		_start_addr_fir_type_out = (int) (0);
		_start_addr_hp_out = (int) (0);
		_start_addr_lp_out = (int) (0);
		_start_addr_fir_type_out = (int) (0);
		_start_addr_fir_hfreq_out = (int) (0);
		_start_addr_fir_lfreq_out = (int) (0);
		_start_addr_fir_att_out = (int) (0);
		_start_addr_fir_win_out = (int) (0);
		_start_addr_hp_mir_type = (int) (0);
		_start_addr_align_dly_out = (int) (0);
		_start_addr_low_lat_mir = (int) (0);
		_start_addr_adm_pwd = (int) (0);
		_start_addr_lock_pwd = (int) (0);
		_addr_autoeq_active = (int) (0);
		_start_addr_out_align_delay = (int) (0);
		_addr_out_latency_link = (int) (0);
		_addr_inp_link = (int) (0);
		_addr_out_link = (int) (0);
		_addr_inp_link_mode = (int) (0);
		_addr_out_link_mode = (int) (0);
		_addr_bridge = (int) (0);
		_addr_ampgain = (int) (0);
		_start_addr_fir = (long) (2048);
		_dim_fir = (long) (1536);
		_start_name = (int) (192);
		_start_buff = (int) (192);
		_max_preset = (int) (50);
		_dim_preset_sys = (int) (192);
		_dim_preset_t = (int) (1152);
		_dim_preset = (long) (16384);
		_start_preset = _dim_preset;
		 
		_tabdevicename = new String[(int) (9)];
		// The fill leaves no slot null before all nine slots are assigned below.
		java.util.Arrays.fill(_tabdevicename,"");
		_tabdevicename[(int) (0)] = "MAXIMUM 4-600";
		_tabdevicename[(int) (1)] = "MDA4-0.6kEDM";
		_tabdevicename[(int) (2)] = "MAXIMUM 4-300";
		_tabdevicename[(int) (3)] = "MAXIMUM 2-600";
		_tabdevicename[(int) (4)] = "MDA2-0.3kEM";
		_tabdevicename[(int) (5)] = "MAXIMUM 2-300";
		_tabdevicename[(int) (6)] = "MAXIMUM 2-1200";
		_tabdevicename[(int) (7)] = "MAXIMUM 2-2000";
		_tabdevicename[(int) (8)] = "MAXIMUM 4-1000";

		// These allocations read _max_id, so it must already have been assigned, as it is at the
		// top of this method.
		_preset = new _presetstruct[_max_id];
		{
			int d0 = _preset.length;
			for (int i0 = 0;i0 < d0;i0++) {
				_preset[i0] = new _presetstruct();
			}
		}
		_apppreset = new _presetstruct();
	
		// Each table is read as signed bytes, so literals above 127 appear negative. For example,
		// -6 stands for the unsigned byte 250.
		_inpfreqh =  new byte[] {0,0,0,0,0,1,3,6,12,25,50,15};
		_inpfreql =  new byte[] {-6,25,50,100,-56,-112,32,64,-128,0,0,-96};
		// Each of the three output tables has 44 entries: the 22 for EQ mode 0 come first, then
		// the 22 for mode 1.
		_outfreqh =  new byte[] {0,0,0,0,0,0,0,0,0,1,1,2,3,5,7,10,15,21,31,44,62,78,0,0,0,0,0,0,0,1,1,2,3,7,15,31,62,0,0,0,1,3,7,15};
		_outfreql =  new byte[] {20,25,31,45,62,90,125,-76,-6,94,-12,-68,-24,120,-48,-16,-96,-32,64,36,-128,32,31,45,62,90,125,-76,-6,94,-12,-68,-24,-48,-96,64,-128,62,125,-6,-12,-24,-48,-96};
		_outpeqq =  new byte[] {56,56,56,56,56,56,56,56,56,56,56,56,56,56,56,56,56,56,56,56,56,56,56,56,56,56,56,56,56,56,56,56,56,56,56,56,56,21,21,21,21,21,21,21};
		_tabthrng =  new int[] {-85,-75,-70,-65,-60,-55,-50};
		_tabatkng =  new String[] {"1","2","3","4","5","6","7","8","9","10","15","20","30","40","50","60","70","80","90","100","200","300","400","500","600","700","800","900","1000"};
		_max_group = (int) (4);
		// Five labels for four groups, because index 0 is the no-group choice.
		_strgrp = new String[(int) (5)];
		java.util.Arrays.fill(_strgrp,"");
		_strgrp[(int) (0)] = "None";
		_strgrp[(int) (1)] = "Group 1";
		_strgrp[(int) (2)] = "Group 2";
		_strgrp[(int) (3)] = "Group 3";
		_strgrp[(int) (4)] = "Group 4";
	
		// The group entries stay bare, with null Device arrays, until _inizialize_group replaces
		// them.
		_group = new _devgroupstruct[_max_group];
		{
			int d0 = _group.length;
			for (int i0 = 0;i0 < d0;i0++) {
				_group[i0] = new _devgroupstruct();
			}
		}
		_fadmin = new boolean[_max_id];
		java.util.Arrays.fill(_fadmin,false);
		_programpwd = new int[_max_id][];
		{
			int d0 = _programpwd.length;
			for (int i0 = 0;i0 < d0;i0++) {
				_programpwd[i0] = new int[5];
			}
		}
		_devlist = new _devliststruct[_max_id];
		{
			int d0 = _devlist.length;
			for (int i0 = 0;i0 < d0;i0++) {
				_devlist[i0] = new _devliststruct();
			}
		}
		_preset_sys = new _presetsysstruct[_max_id];
		{
			int d0 = _preset_sys.length;
			for (int i0 = 0;i0 < d0;i0++) {
				_preset_sys[i0] = new _presetsysstruct();
			}
		}
		_buffpreset_sys = new _presetsysstruct();
		_preset_t = new _presettstruct[_max_id];
		{
			int d0 = _preset_t.length;
			for (int i0 = 0;i0 < d0;i0++) {
				_preset_t[i0] = new _presettstruct();
			}
		}
		_buffpreset_t = new _presettstruct();
		_bufftosend = new byte[(int) (0)];
		_bufftosend = new byte[(int) (400)];
		// 4096 bytes leaves room for the 1152-byte preset record or the 192-byte system record,
		// both packed from index 0.
		_appbuff = new byte[(int) (4096)];
		_rxbyte = new byte[(int) (0)];
		_buffmeter = new byte[(int) (50)];
		
		return "";
	}

	
	/**
	 * Clears bits 6 and 7 and returns the rest as unsigned, 0..63. For example, 0xC5 (-59 as a
	 * byte) gives 5.
	 */
	public static int _read6bit(BA ba, byte _value) throws Exception {
		byte _buffor = 0;
		int _read6bit = 0;
		_buffor = (byte) (_writebit(ba, _value, (int) (6), false));
		_buffor = (byte) (_writebit(ba, _buffor, (int) (7), false));
		_read6bit = (int) (_ubyte(ba, _buffor));
		return _read6bit;
	}

	/**
	 * Clears only bit 7 and returns 0..127. For example, -1 (0xFF) gives 127.
	 */
	public static int _read7bit(BA ba, byte _value) throws Exception {
		byte _buffor = 0;
		int _read7bit = 0;
		_buffor = (byte) (_writebit(ba, _value, (int) (7), false));
		_read7bit = (int) (_ubyte(ba, _buffor));
		return _read7bit;
	}

	/**
	 * Returns true when bit _posizione (0..7) of _value is set.
	 */
	public static boolean _readbit(BA ba, byte _value,int _posizione) throws Exception {
		byte _buffor = 0;
		boolean _readbit = false;
		//RITORNA TRUE O FALSE
		_buffor = (byte) (Common.Bit.ShiftLeft(1,(int) (_posizione)));
		_readbit = Common.Bit.And(_value,_buffor) == _buffor;
		return _readbit;
	}

	/**
	 * Returns bit 7 as 0 or 1.
	 */
	public static int _readbit7(BA ba, byte _value) throws Exception {
		int _readbit7 = 0;
		_readbit7 = (int) (BA.ObjectToNumber(_readbit(ba, _value,(int) (7))?1:0));
		return _readbit7;
	}

	/**
	 * Returns the upper nibble, 0..15, by adding weights 1, 2, 4 and 8 for bits 4..7. For example,
	 * 0x35 gives 1 + 2 = 3. The result is the same as _readniblehigh.
	 */
	public static int _readmodel(BA ba, byte _value) throws Exception {
		int _modello = 0;
		_modello = (int) (BA.ObjectToNumber(_readbit(ba, _value,(int) (4))?1:0)+BA.ObjectToNumber(_readbit(ba, _value,(int) (5))?2:0)+BA.ObjectToNumber(_readbit(ba, _value,(int) (6))?4:0)+BA.ObjectToNumber(_readbit(ba, _value,(int) (7))?8:0));
		return _modello;
	}

	/**
	 * Returns bits 0..2 as 0..7. Bit 3 is read separately by _readmodelid.
	 */
	public static int _readmodelext(BA ba, byte _value) throws Exception {
		int _modelloext = 0;
		_modelloext = (int) (BA.ObjectToNumber(_readbit(ba, _value,(int) (0))?1:0)+BA.ObjectToNumber(_readbit(ba, _value,(int) (1))?2:0)+BA.ObjectToNumber(_readbit(ba, _value,(int) (2))?4:0));
		return _modelloext;
	}

	/**
	 * Returns bit 3 as 0 or 1.
	 */
	public static int _readmodelid(BA ba, byte _value) throws Exception {
		int _readmodelid = 0;
		_readmodelid = (int) (BA.ObjectToNumber(_readbit(ba, _value,(int) (3))?1:0));
		return _readmodelid;
	}

	/**
	 * Clears bits 0..3, takes the unsigned value and divides it by 16. For example, 0xA7 becomes
	 * 0xA0 = 160, and then 10.
	 */
	public static int _readniblehigh(BA ba, byte _value) throws Exception {
		int _high = 0;
		byte _buff = 0;
		int _readniblehigh = 0;
		_buff = (byte) (_writebit(ba, _value, (int) (0), false));
		_buff = (byte) (_writebit(ba, _buff, (int) (1), false));
		_buff = (byte) (_writebit(ba, _buff, (int) (2), false));
		_buff = (byte) (_writebit(ba, _buff, (int) (3), false));
		// The unsigned step is required: a cleared byte with bit 7 set is negative as a Java byte
		// and would floor to a negative nibble.
		_high = (int) (_ubyte(ba, _buff));
		_high = (int) (Common.Floor(_high / (double) 16));
		_readniblehigh = _high;
		return _readniblehigh;
	}

	/**
	 * Clears bits 4..7, so the unsigned result is 0..15. For example, 0xA7 gives 7.
	 */
	public static int _readniblelow(BA ba, byte _value) throws Exception {
		int _low = 0;
		byte _buff = 0;
		int _readniblelow = 0;
		_buff = (byte) (_writebit(ba, _value, (int) (4), false));
		_buff = (byte) (_writebit(ba, _buff, (int) (5), false));
		_buff = (byte) (_writebit(ba, _buff, (int) (6), false));
		_buff = (byte) (_writebit(ba, _buff, (int) (7), false));
		_low = (int) (_ubyte(ba, _buff));
		_readniblelow = _low;
		return _readniblelow;
	}

	/**
	 * SpeakerDrive packs four 4-bit values two per byte. Channel 0 is the low nibble and channel 1
	 * the high nibble of byte 0, and channels 2 and 3 sit the same way in byte 1. Each case adds
	 * bit weights 1, 2, 4 and 8. For example, byte 0x5A gives 10 for channel 0 and 5 for channel
	 * 1. An _ich outside 0..3 returns 0.
	 */
	public static int _readspeakerdrive(BA ba, int _ich, int _dev) throws Exception {
		 
		int _speakerdrive = 0;
		int _out1 = 0;
		int _out2 = 0;
		_speakerdrive = (int) (0);
		// _dev must index an initialized _preset_t entry, because SpeakerDrive is null in a bare
		// struct.
		switch (BA.switchObjectToInt(_ich, (long) 0, (long) 1, (long) 2, (long) 3)) {
		case 0: {
			_out1 = (int) (BA.ObjectToNumber(_readbit(ba, _preset_t[(int) (_dev)].SpeakerDrive[(int) (0)],(int) (0))?1:0)+BA.ObjectToNumber(_readbit(ba, _preset_t[(int) (_dev)].SpeakerDrive[(int) (0)],(int) (1))?2:0));
			_out2 = (int) (BA.ObjectToNumber(_readbit(ba, _preset_t[(int) (_dev)].SpeakerDrive[(int) (0)],(int) (2))?4:0)+BA.ObjectToNumber(_readbit(ba, _preset_t[(int) (_dev)].SpeakerDrive[(int) (0)],(int) (3))?8:0));
			_speakerdrive = (int) (_out1+_out2);
			break; }
		case 1: {
			_out1 = (int) (BA.ObjectToNumber(_readbit(ba, _preset_t[(int) (_dev)].SpeakerDrive[(int) (0)],(int) (4))?1:0)+BA.ObjectToNumber(_readbit(ba, _preset_t[(int) (_dev)].SpeakerDrive[(int) (0)],(int) (5))?2:0));
			_out2 = (int) (BA.ObjectToNumber(_readbit(ba, _preset_t[(int) (_dev)].SpeakerDrive[(int) (0)],(int) (6))?4:0)+BA.ObjectToNumber(_readbit(ba, _preset_t[(int) (_dev)].SpeakerDrive[(int) (0)],(int) (7))?8:0));
			_speakerdrive = (int) (_out1+_out2);
			break; }
		case 2: {
			_out1 = (int) (BA.ObjectToNumber(_readbit(ba, _preset_t[(int) (_dev)].SpeakerDrive[(int) (1)],(int) (0))?1:0)+BA.ObjectToNumber(_readbit(ba, _preset_t[(int) (_dev)].SpeakerDrive[(int) (1)],(int) (1))?2:0));
			_out2 = (int) (BA.ObjectToNumber(_readbit(ba, _preset_t[(int) (_dev)].SpeakerDrive[(int) (1)],(int) (2))?4:0)+BA.ObjectToNumber(_readbit(ba, _preset_t[(int) (_dev)].SpeakerDrive[(int) (1)],(int) (3))?8:0));
			_speakerdrive = (int) (_out1+_out2);
			break; }
		case 3: {
			_out1 = (int) (BA.ObjectToNumber(_readbit(ba, _preset_t[(int) (_dev)].SpeakerDrive[(int) (1)],(int) (4))?1:0)+BA.ObjectToNumber(_readbit(ba, _preset_t[(int) (_dev)].SpeakerDrive[(int) (1)],(int) (5))?2:0));
			_out2 = (int) (BA.ObjectToNumber(_readbit(ba, _preset_t[(int) (_dev)].SpeakerDrive[(int) (1)],(int) (6))?4:0)+BA.ObjectToNumber(_readbit(ba, _preset_t[(int) (_dev)].SpeakerDrive[(int) (1)],(int) (7))?8:0));
			_speakerdrive = (int) (_out1+_out2);
			break; }
		}
		;
		return _speakerdrive;
	}

	/**
	 * Blank entry with AddedDev false and Model 0. ipUsed and NameDevice are a single space, not
	 * empty, and ExtBoard is _ext_board_dante_ethernet as in _inizialize_devlist.
	 */
	public static _devliststruct _removefromdevlist(BA ba) throws Exception {
		_devliststruct _dev1 = null;
		_dev1 = new _devliststruct();
		 
		_dev1.Initialize();
		_dev1.AddedDev = false;
		_dev1.Connected = false;
		_dev1.EditOpen = false;
		_dev1.idUsed = (int) (0);
		_dev1.ipUsed = " ";
		// Interface, UniqueiD, fBridgeable and ExtBoard match _inizialize_devlist. A cleared slot
		// differs from a new one only in AddedDev, ipUsed, Model and NameDevice.
		_dev1.Interface = (int) (2);
		_dev1.Model = (int) (0);
		_dev1.NameDevice = " ";
		_dev1.UniqueiD = "?";
		_dev1.fBridgeable = false;
		_dev1.ExtBoard = _ext_board_dante_ethernet;
		return _dev1;
	}

	/**
	 * Walks back from the last character until it finds a non-space, then cuts there. For example,
	 * "CH-A  " gives "CH-A". For an empty or all-space string the loop ends with _i at -1, so
	 * substring(0, 0) returns "". Only the space character is removed.
	 */
	public static String _rtrimspaces(BA ba, String _strin) throws Exception {
		int _i = 0;
		String _rtrimspaces = "";
		int _y = 0;
		_y = _strin.length();
		for (_i = (int) (_y-1); _i >= 0; _i = _i + -1) {
			// The then-branch is empty on purpose: a space just lets the scan continue leftward.
			if (Common.SubString2(_strin,_i,(int) (_i+1)).equals(" ") == true) {
			}
			else {
				break;
			}
		}
		_rtrimspaces = _strin.substring((int) (0),(int) (_i+1));
		return _rtrimspaces;
	}

	/**
	 * Returns the input count for the slot's model. _dev_mda4_12kem, _dev_mda4_24kem,
	 * _dev_mda4_40kem and _dev_mda4_06kem (codes 2, 0, 8 and 1) give 4. The five _dev_mda2_* codes
	 * (3..7) give 2. Any model value outside 0..8 gives 0.
	 */
	public static int _searchninp(BA ba, int _dev) throws Exception {
		int _ninp = 0;
		_ninp = (int) (0);
		switch (BA.switchObjectToInt(_devlist[_dev].Model, _dev_mda4_12kem, _dev_mda4_24kem, _dev_mda4_40kem, _dev_mda4_06kem, _dev_mda2_03kem, _dev_mda2_06kem, _dev_mda2_12kem, _dev_mda2_24kem, _dev_mda2_40kem)) {
		case 0: 
		case 1: 
		case 2: 
		case 3: {
			_ninp = (int) (4);
			break; }
		case 4: 
		case 5: 
		case 6: 
		case 7: 
		case 8: {
			_ninp = (int) (2);
			break; }
		}
		;
		
		return _ninp;
	}

	/**
	 * Unpacks bytes 0..1151 of _appbuff into a new preset record, in exactly the order that
	 * _setpresetttobuff packs them. A change to one order must be mirrored in the other and in
	 * _dim_preset_t. It also stores the offsets of InpLink and InpLinkMode in _addr_inp_link and
	 * _addr_inp_link_mode.
	 */
	public static _presettstruct _setbufftopreset_t(BA ba, int _idev) throws Exception {
		 
		_presettstruct _setbufftopreset_t = null;
		_setbufftopreset_t = new _presettstruct();
		 
		int _fill = 0;
		long _k = 0;
		long _j = 0;
		_setbufftopreset_t.Initialize();
		// _fill counts the bytes consumed. It is incremented before each read, and the read uses
		// _fill - 1, so the first byte taken is index 0.
		_fill = (int) (0);
		//preset name
		for (_k = 0; _k <= 15; _k++) {
			_fill++;
			_setbufftopreset_t.PresetName[(int) (_k)] = _appbuff[(int) (_fill-1)];
		}
		//lock
		_fill++;
		_setbufftopreset_t.Lock = _appbuff[(int) (_fill-1)];
		//inp routing
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_setbufftopreset_t.InpRouting[(int) (_k)] = _appbuff[(int) (_fill-1)];
		}
		//inp name
		for (_k = 0; _k <= 3; _k++) {
			for (_j = 0; _j <= 5; _j++) {
				_fill++;
				_setbufftopreset_t.InpChName[(int) (_k)][(int) (_j)] = _appbuff[(int) (_fill-1)];
			}
		}
		//mute
		_fill++;
		_setbufftopreset_t.InpMute = _appbuff[(int) (_fill-1)];
		//gain alta
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_setbufftopreset_t.InpGainH[(int) (_k)] = _appbuff[(int) (_fill-1)];
		}
		//gain bassa
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_setbufftopreset_t.InpGainL[(int) (_k)] = _appbuff[(int) (_fill-1)];
		}
		//polarity
		_fill++;
		_setbufftopreset_t.InpPolarity = _appbuff[(int) (_fill-1)];
		//inp noise gate
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_setbufftopreset_t.InpNoiseGateThr[(int) (_k)] = _appbuff[(int) (_fill-1)];
		}
		//attack
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_setbufftopreset_t.InpNoiseGateAtk[(int) (_k)] = _appbuff[(int) (_fill-1)];
		}
		//release
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_setbufftopreset_t.InpNoiseGateRel[(int) (_k)] = _appbuff[(int) (_fill-1)];
		}
		//low frequency boost
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_setbufftopreset_t.InpLoudnessLowFreqBoost[(int) (_k)] = _appbuff[(int) (_fill-1)];
		}
		//high frequency boost
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_setbufftopreset_t.InpLoudnessHighFreqBoost[(int) (_k)] = _appbuff[(int) (_fill-1)];
		}
		//Loudness Atk
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_setbufftopreset_t.InpLoudnessAtk[(int) (_k)] = _appbuff[(int) (_fill-1)];
		}
		//Loudness Rel
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_setbufftopreset_t.InpLoudnessRel[(int) (_k)] = _appbuff[(int) (_fill-1)];
		}
		//Inp Peq bypass
		_fill++;
		_setbufftopreset_t.InpPeqBypass = _appbuff[(int) (_fill-1)];
		// Input PEQ comes as five 48-byte blocks in the order type, FreqH, FreqL, Q, gain. Within
		// each block the 12 filters of channel 0 come first, then channel 1 and so on. The type
		// block occupies 84..131.
		for (_k = 0; _k <= 3; _k++) {
			for (_j = 0; _j <= 11; _j++) {
				_fill++;
				_setbufftopreset_t.InpPeqFilterType[(int) (_k)][(int) (_j)] = _appbuff[(int) (_fill-1)];
			}
		}
		for (_k = 0; _k <= 3; _k++) {
			for (_j = 0; _j <= 11; _j++) {
				_fill++;
				_setbufftopreset_t.InpPeqFilterFreqH[(int) (_k)][(int) (_j)] = _appbuff[(int) (_fill-1)];
			}
		}
		for (_k = 0; _k <= 3; _k++) {
			for (_j = 0; _j <= 11; _j++) {
				_fill++;
				_setbufftopreset_t.InpPeqFilterFreqL[(int) (_k)][(int) (_j)] = _appbuff[(int) (_fill-1)];
			}
		}
		for (_k = 0; _k <= 3; _k++) {
			for (_j = 0; _j <= 11; _j++) {
				_fill++;
				_setbufftopreset_t.InpPeqFilterQ[(int) (_k)][(int) (_j)] = _appbuff[(int) (_fill-1)];
			}
		}
		for (_k = 0; _k <= 3; _k++) {
			for (_j = 0; _j <= 11; _j++) {
				_fill++;
				_setbufftopreset_t.InpPeqFilterGain[(int) (_k)][(int) (_j)] = _appbuff[(int) (_fill-1)];
			}
		}
		//routing matriciale
		for (_k = 0; _k <= 3; _k++) {
			// The routing bytes occupy 324..331, two per row, and the output names follow at
			// 332..355.
			for (_j = 0; _j <= 1; _j++) {
				_fill++;
				_setbufftopreset_t.Routing[(int) (_k)][(int) (_j)] = _appbuff[(int) (_fill-1)];
			}
		}
		//nome out
		for (_k = 0; _k <= 3; _k++) {
			for (_j = 0; _j <= 5; _j++) {
				_fill++;
				_setbufftopreset_t.OutChName[(int) (_k)][(int) (_j)] = _appbuff[(int) (_fill-1)];
			}
		}
		//out mute
		_fill++;
		_setbufftopreset_t.OutMute = _appbuff[(int) (_fill-1)];
		//out gain
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_setbufftopreset_t.OutGainH[(int) (_k)] = _appbuff[(int) (_fill-1)];
		}
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_setbufftopreset_t.OutGainL[(int) (_k)] = _appbuff[(int) (_fill-1)];
		}
		//out delay
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_setbufftopreset_t.OutDelayH[(int) (_k)] = _appbuff[(int) (_fill-1)];
		}
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_setbufftopreset_t.OutDelayL[(int) (_k)] = _appbuff[(int) (_fill-1)];
		}
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_setbufftopreset_t.OutDelayF[(int) (_k)] = _appbuff[(int) (_fill-1)];
		}
		//out polarity
		_fill++;
		_setbufftopreset_t.OutPolarity = _appbuff[(int) (_fill-1)];
		//OUT MODE
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_setbufftopreset_t.OutXoverMode[(int) (_k)] = _appbuff[(int) (_fill-1)];
		}
		//out low e hi pass
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_setbufftopreset_t.OutHighPassType[(int) (_k)] = _appbuff[(int) (_fill-1)];
		}
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_setbufftopreset_t.OutHighPassFreqH[(int) (_k)] = _appbuff[(int) (_fill-1)];
		}
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_setbufftopreset_t.OutHighPassFreqL[(int) (_k)] = _appbuff[(int) (_fill-1)];
		}
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_setbufftopreset_t.OutLowPassType[(int) (_k)] = _appbuff[(int) (_fill-1)];
		}
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_setbufftopreset_t.OutLowPassFreqH[(int) (_k)] = _appbuff[(int) (_fill-1)];
		}
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_setbufftopreset_t.OutLowPassFreqL[(int) (_k)] = _appbuff[(int) (_fill-1)];
		}
		//mirror filters
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_setbufftopreset_t.OutMirHighPassType[(int) (_k)] = _appbuff[(int) (_fill-1)];
		}
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_setbufftopreset_t.OutMirLowPassType[(int) (_k)] = _appbuff[(int) (_fill-1)];
		}
		//low latency
		_fill++;
		_setbufftopreset_t.OutMirLowLatencyEnable = _appbuff[(int) (_fill-1)];
		//FIR
		_fill++;
		_setbufftopreset_t.OutFirBypass = _appbuff[(int) (_fill-1)];
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_setbufftopreset_t.OutFirTapsH[(int) (_k)] = _appbuff[(int) (_fill-1)];
		}
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_setbufftopreset_t.OutFirTapsL[(int) (_k)] = _appbuff[(int) (_fill-1)];
		}
		//fir name
		for (_k = 0; _k <= 3; _k++) {
			// The four 16-byte FIR names occupy 424..487.
			for (_j = 0; _j <= 15; _j++) {
				_fill++;
				_setbufftopreset_t.OutFirName[(int) (_k)][(int) (_j)] = _appbuff[(int) (_fill-1)];
			}
		}
		//out align
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_setbufftopreset_t.OutFirDelayAlignH[(int) (_k)] = _appbuff[(int) (_fill-1)];
		}
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_setbufftopreset_t.OutFirDelayAlignL[(int) (_k)] = _appbuff[(int) (_fill-1)];
		}
		//type
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_setbufftopreset_t.OutFirType[(int) (_k)] = _appbuff[(int) (_fill-1)];
		}
		for (_k = 0; _k <= 3; _k++) {
			for (_j = 0; _j <= 1; _j++) {
				_fill++;
				_setbufftopreset_t.OutFirFreqH[(int) (_k)][(int) (_j)] = _appbuff[(int) (_fill-1)];
			}
		}
		for (_k = 0; _k <= 3; _k++) {
			for (_j = 0; _j <= 1; _j++) {
				_fill++;
				_setbufftopreset_t.OutFirFreqL[(int) (_k)][(int) (_j)] = _appbuff[(int) (_fill-1)];
			}
		}
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_setbufftopreset_t.OutFirAtt[(int) (_k)] = _appbuff[(int) (_fill-1)];
		}
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_setbufftopreset_t.OutFirWindow[(int) (_k)] = _appbuff[(int) (_fill-1)];
		}
		//eq mode
		_fill++;
		_setbufftopreset_t.OutEqMode = _appbuff[(int) (_fill-1)];
		//PEQ bypass
		_fill++;
		_setbufftopreset_t.OutPeqBypass = _appbuff[(int) (_fill-1)];
		_fill++;
		_setbufftopreset_t.OutPeqTargetBypass = _appbuff[(int) (_fill-1)];
		//OUT PEQ
		for (_k = 0; _k <= 3; _k++) {
			// Output PEQ comes as five 88-byte blocks of 22 filters per channel. The types start
			// at 527, and the last gain byte is 966.
			for (_j = 0; _j <= 21; _j++) {
				_fill++;
				_setbufftopreset_t.OutPeqFilterType[(int) (_k)][(int) (_j)] = _appbuff[(int) (_fill-1)];
			}
		}
		for (_k = 0; _k <= 3; _k++) {
			for (_j = 0; _j <= 21; _j++) {
				_fill++;
				_setbufftopreset_t.OutPeqFilterFreqH[(int) (_k)][(int) (_j)] = _appbuff[(int) (_fill-1)];
			}
		}
		for (_k = 0; _k <= 3; _k++) {
			for (_j = 0; _j <= 21; _j++) {
				_fill++;
				_setbufftopreset_t.OutPeqFilterFreqL[(int) (_k)][(int) (_j)] = _appbuff[(int) (_fill-1)];
			}
		}
		for (_k = 0; _k <= 3; _k++) {
			for (_j = 0; _j <= 21; _j++) {
				_fill++;
				_setbufftopreset_t.OutPeqFilterQ[(int) (_k)][(int) (_j)] = _appbuff[(int) (_fill-1)];
			}
		}
		for (_k = 0; _k <= 3; _k++) {
			for (_j = 0; _j <= 21; _j++) {
				_fill++;
				_setbufftopreset_t.OutPeqFilterGain[(int) (_k)][(int) (_j)] = _appbuff[(int) (_fill-1)];
			}
		}
		//compressore 0/3
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_setbufftopreset_t.OutCmpThr[(int) (_k)] = _appbuff[(int) (_fill-1)];
		}
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_setbufftopreset_t.OutCmpAtk[(int) (_k)] = _appbuff[(int) (_fill-1)];
		}
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_setbufftopreset_t.OutCmpRel[(int) (_k)] = _appbuff[(int) (_fill-1)];
		}
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_setbufftopreset_t.OutCmpRatio[(int) (_k)] = _appbuff[(int) (_fill-1)];
		}
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_setbufftopreset_t.OutCmpKnee[(int) (_k)] = _appbuff[(int) (_fill-1)];
		}
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_setbufftopreset_t.OutCmpMakeup[(int) (_k)] = _appbuff[(int) (_fill-1)];
		}
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_setbufftopreset_t.OutCmpMode[(int) (_k)] = _appbuff[(int) (_fill-1)];
		}
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			
			_setbufftopreset_t.OutLimThr[(int) (_k)] = _appbuff[(int) (_fill-1)];
		}
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_setbufftopreset_t.OutLimAtk[(int) (_k)] = _appbuff[(int) (_fill-1)];
		}
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_setbufftopreset_t.OutLimRel[(int) (_k)] = _appbuff[(int) (_fill-1)];
		}
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_setbufftopreset_t.OutHardLimThr[(int) (_k)] = _appbuff[(int) (_fill-1)];
		}
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_setbufftopreset_t.OutHardLimAtk[(int) (_k)] = _appbuff[(int) (_fill-1)];
		}
		//out Makeup
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_setbufftopreset_t.OutMakeupGainH[(int) (_k)] = _appbuff[(int) (_fill-1)];
		}
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_setbufftopreset_t.OutMakeupGainL[(int) (_k)] = _appbuff[(int) (_fill-1)];
		}
		//protect
		for (_k = 0; _k <= 1; _k++) {
			_fill++;
			_setbufftopreset_t.SpeakerDrive[(int) (_k)] = _appbuff[(int) (_fill-1)];
		}
		_fill++;
		_setbufftopreset_t.BridgeEnable = _appbuff[(int) (_fill-1)];
		//AmpGain
		_fill++;
		_setbufftopreset_t.AmpGain = _appbuff[(int) (_fill-1)];
		//link
		_fill++;
		_setbufftopreset_t.InpLink = _appbuff[(int) (_fill-1)];
		// _fill - 1 is the index just read, 1027 for InpLink. The unpacker and _setpresetttobuff
		// store the same value.
		_addr_inp_link = (int) (_fill-1);
		_fill++;
		_setbufftopreset_t.OutLink = _appbuff[(int) (_fill-1)];
		//link mode
		_fill++;
		_setbufftopreset_t.InpLinkMode = _appbuff[(int) (_fill-1)];
		_addr_inp_link_mode = (int) (_fill-1);
		_fill++;
		_setbufftopreset_t.OutLinkMode = _appbuff[(int) (_fill-1)];
		
		//link latency
		_fill++;
		_setbufftopreset_t.OutLatencyLink = _appbuff[(int) (_fill-1)];
		//Outdelay
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_setbufftopreset_t.OutDelayAlignH[(int) (_k)] = _appbuff[(int) (_fill-1)];
		}
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_setbufftopreset_t.OutDelayAlignL[(int) (_k)] = _appbuff[(int) (_fill-1)];
		}
		//password
		for (_k = 0; _k <= 5; _k++) {
			_fill++;
			_setbufftopreset_t.AdminPwd[(int) (_k)] = _appbuff[(int) (_fill-1)];
		}
		//admin mode
		for (_k = 0; _k <= 1; _k++) {
			_fill++;
			_setbufftopreset_t.AdminLockMode[(int) (_k)] = _appbuff[(int) (_fill-1)];
		}
		//Auto eq
		_fill++;
		_setbufftopreset_t.AutoEqActive = _appbuff[(int) (_fill-1)];
		//source
		_fill++;
		_setbufftopreset_t.Source = _appbuff[(int) (_fill-1)];
		// The 102 spare bytes, 1050..1151, end the record.
		for (_k = 0; _k <= 101; _k++) {
			_fill++;
			_setbufftopreset_t.unused[(int) (_k)] = _appbuff[(int) (_fill-1)];
		}
		
		return _setbufftopreset_t;
	}

	/**
	 * Unpacks bytes 0..191 of _appbuff into a new system record, mirroring _setpresetsystobuff.
	 * Unlike the preset unpacker, it increments _fill first and uses it directly, after reading
	 * Init at index 0. On the first byte of selected fields it stores that index in the matching
	 * _addr_* field, for example _addr_version 1, _addr_name_device 3, _addr_dhcp_enable 25 and
	 * _addr_actual_preset 38.
	 */
	public static _presetsysstruct _setbufftopresetsys(BA ba, int _idev) throws Exception {
		
		long _k = 0;
		_presetsysstruct _setbufftopresetsys = null;
		_setbufftopresetsys = new _presetsysstruct();
		
		int _fill = 0;
		_setbufftopresetsys.Initialize();
		_fill = (int) (0);
		_setbufftopresetsys.Init = _appbuff[(int) (_fill)];
		//versione sw
		for (_k = 0; _k <= 1; _k++) {
			_fill++;
			if (_k == 0) {
				// The offset is set only when _k is 0, so each stored value is the field's
				// starting index, not its last byte.
				_addr_version = _fill;
			}
			_setbufftopresetsys.FwVersion[(int) (_k)] = _appbuff[(int) (_fill)];
		}
		//nome device
		for (_k = 0; _k <= 15; _k++) {
			_fill++;
			if (_k == 0) {
				_addr_name_device = _fill;
			}
			_setbufftopresetsys.DeviceName[(int) (_k)] = _appbuff[(int) (_fill)];
		}
		//udid
		for (_k = 0; _k <= 5; _k++) {
			_fill++;
			if (_k == 0) {
				_addr_udid_device = _fill;
			}
			_setbufftopresetsys.UDID[(int) (_k)] = _appbuff[(int) (_fill)];
		}
		_fill++;
		_addr_dhcp_enable = _fill;
		_setbufftopresetsys.DhcpEnable = _appbuff[(int) (_fill)];
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			if (_k == 0) {
				_addr_ip_address = _fill;
			}
			_setbufftopresetsys.IPAddress[(int) (_k)] = _appbuff[(int) (_fill)];
		}
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_setbufftopresetsys.NetMask[(int) (_k)] = _appbuff[(int) (_fill)];
		}
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_setbufftopresetsys.Gateway[(int) (_k)] = _appbuff[(int) (_fill)];
		}
		// ActualPreset follows the four gateway bytes at 34..37, so _addr_actual_preset becomes
		// 38.
		_fill++;
		_addr_actual_preset = _fill;
		_setbufftopresetsys.ActualPreset = _appbuff[(int) (_fill)];
		//admin
		for (_k = 0; _k <= 5; _k++) {
			_fill++;
			if (_k == 0) {
				_addr_admin_pwd = _fill;
			}
			_setbufftopresetsys.AdminPwd[(int) (_k)] = _appbuff[(int) (_fill)];
		}
		_fill++;
		_addr_admin_login = _fill;
		_setbufftopresetsys.AdminLogin = _appbuff[(int) (_fill)];
		for (_k = 0; _k <= 1; _k++) {
			_fill++;
			if (_k == 0) {
				_addr_lock_mode = _fill;
			}
			_setbufftopresetsys.AdminLockMode[(int) (_k)] = _appbuff[(int) (_fill)];
		}
		for (_k = 0; _k <= 5; _k++) {
			_fill++;
			if (_k == 0) {
				_addr_user_pwd = _fill;
			}
			_setbufftopresetsys.UserPwd[(int) (_k)] = _appbuff[(int) (_fill)];
		}
		_fill++;
		_addr_user_lock = _fill;
		_setbufftopresetsys.UserLock = _appbuff[(int) (_fill)];
		_fill++;
		_addr_panel_lock = _fill;
		_setbufftopresetsys.PanelLock = _appbuff[(int) (_fill)];
		_fill++;
		_addr_recall_mode = _fill;
		_setbufftopresetsys.PresetRecallMode = _appbuff[(int) (_fill)];
		_fill++;
		_addr_gen_enable = _fill;
		_setbufftopresetsys.GenEnable = _appbuff[(int) (_fill)];
		// GenType through AutoStandbyTime (58..65) are read without setting any offset field.
		_fill++;
		
		
		_setbufftopresetsys.GenType = _appbuff[(int) (_fill)];
		_fill++;
		_setbufftopresetsys.GenLevel = _appbuff[(int) (_fill)];
		_fill++;
		_setbufftopresetsys.Mute = _appbuff[(int) (_fill)];
		_fill++;
		_setbufftopresetsys.StandBy = _appbuff[(int) (_fill)];
		_fill++;
		_setbufftopresetsys.AutoSleepEnable = _appbuff[(int) (_fill)];
		_fill++;
		_setbufftopresetsys.AutoSleepTime = _appbuff[(int) (_fill)];
		_fill++;
		_setbufftopresetsys.AutoStandbyEnable = _appbuff[(int) (_fill)];
		_fill++;
		_setbufftopresetsys.AutoStandbyTime = _appbuff[(int) (_fill)];
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			if (_k == 0) {
				_addr_group_gain = _fill;
			}
			_setbufftopresetsys.GroupGain[(int) (_k)] = _appbuff[(int) (_fill)];
		}
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			if (_k == 0) {
				_addr_group_delay = _fill;
			}
			_setbufftopresetsys.GroupDelayH[(int) (_k)] = _appbuff[(int) (_fill)];
		}
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_setbufftopresetsys.GroupDelayL[(int) (_k)] = _appbuff[(int) (_fill)];
		}
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_setbufftopresetsys.GroupDelayF[(int) (_k)] = _appbuff[(int) (_fill)];
		}
		for (_k = 0; _k <= 3; _k++) {
			// Eight lock bytes, two per group, occupy 82..89. The offset marks group 0's first
			// byte.
			for (long _k1 = 0; _k1 <= 1; _k1++) {
				_fill++;
				if (_k == 0 && _k1 == 0) {
					_addr_group_peq_lock = _fill;
				}
				_setbufftopresetsys.GroupPeqFilterLock[(int) (_k)][(int) (_k1)] = _appbuff[(int) (_fill)];
			}
		}
		_fill++;
		_addr_group_lock = _fill;
		_setbufftopresetsys.GroupLock = _appbuff[(int) (_fill)];
		_fill++;
		// SwVersionId1 is at 91, and SwVersionId2 follows at 92 without its own offset.
		_addr_sw_ver_id = _fill;
		_setbufftopresetsys.SwVersionId1 = _appbuff[(int) (_fill)];
		_fill++;
		
		
		_setbufftopresetsys.SwVersionId2 = _appbuff[(int) (_fill)];
		// The 99 spare bytes, 93..191, end the record.
		for (_k = 0; _k <= 98; _k++) {
			_fill++;
			_setbufftopresetsys.unused[(int) (_k)] = _appbuff[(int) (_fill)];
		}
		
		
		return _setbufftopresetsys;
	}

	/**
	 * Packs a system record into _appbuff[0..191] in the order that _setbufftopresetsys reads.
	 * Bytes beyond 191 keep whatever they held. The record's arrays must be allocated by
	 * Initialize. No offset fields are set, and the result is always an empty string.
	 */
	public static String _setpresetsystobuff(BA ba, int _idev,_presetsysstruct _setpresetsys) throws Exception {
		int _fill = 0;
		long _k = 0;
		_fill = (int) (0);
		// Init goes to index 0, and every later field is written after _fill is incremented.
		_appbuff[(int) (_fill)] = _setpresetsys.Init;
		//versione sw
		for (_k = 0; _k <= 1; _k++) {
			_fill++;
			_appbuff[(int) (_fill)] = _setpresetsys.FwVersion[(int) (_k)];
		}
		//nome device
		for (_k = 0; _k <= 15; _k++) {
			_fill++;
			_appbuff[(int) (_fill)] = _setpresetsys.DeviceName[(int) (_k)];
		}
		//udid
		for (_k = 0; _k <= 5; _k++) {
			_fill++;
			_appbuff[(int) (_fill)] = _setpresetsys.UDID[(int) (_k)];
		}
		_fill++;
		_appbuff[(int) (_fill)] = _setpresetsys.DhcpEnable;
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_appbuff[(int) (_fill)] = _setpresetsys.IPAddress[(int) (_k)];
		}
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_appbuff[(int) (_fill)] = _setpresetsys.NetMask[(int) (_k)];
		}
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_appbuff[(int) (_fill)] = _setpresetsys.Gateway[(int) (_k)];
		}
		_fill++;
		_appbuff[(int) (_fill)] = _setpresetsys.ActualPreset;
		//admin
		for (_k = 0; _k <= 5; _k++) {
			_fill++;
			_appbuff[(int) (_fill)] = _setpresetsys.AdminPwd[(int) (_k)];
		}
		_fill++;
		_appbuff[(int) (_fill)] = _setpresetsys.AdminLogin;
		for (_k = 0; _k <= 1; _k++) {
			_fill++;
			_appbuff[(int) (_fill)] = _setpresetsys.AdminLockMode[(int) (_k)];
		}
		for (_k = 0; _k <= 5; _k++) {
			_fill++;
			_appbuff[(int) (_fill)] = _setpresetsys.UserPwd[(int) (_k)];
		}
		_fill++;
		_appbuff[(int) (_fill)] = _setpresetsys.UserLock;
		_fill++;
		_appbuff[(int) (_fill)] = _setpresetsys.PanelLock;
		_fill++;
		_appbuff[(int) (_fill)] = _setpresetsys.PresetRecallMode;
		_fill++;
		_appbuff[(int) (_fill)] = _setpresetsys.GenEnable;
		_fill++;
		_appbuff[(int) (_fill)] = _setpresetsys.GenType;
		_fill++;
		_appbuff[(int) (_fill)] = _setpresetsys.GenLevel;
		_fill++;
		_appbuff[(int) (_fill)] = _setpresetsys.Mute;
		_fill++;
		_appbuff[(int) (_fill)] = _setpresetsys.StandBy;
		_fill++;
		_appbuff[(int) (_fill)] = _setpresetsys.AutoSleepEnable;
		_fill++;
		_appbuff[(int) (_fill)] = _setpresetsys.AutoSleepTime;
		_fill++;
		_appbuff[(int) (_fill)] = _setpresetsys.AutoStandbyEnable;
		_fill++;
		_appbuff[(int) (_fill)] = _setpresetsys.AutoStandbyTime;
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_appbuff[(int) (_fill)] = _setpresetsys.GroupGain[(int) (_k)];
		}
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_appbuff[(int) (_fill)] = _setpresetsys.GroupDelayH[(int) (_k)];
		}
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_appbuff[(int) (_fill)] = _setpresetsys.GroupDelayL[(int) (_k)];
		}
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_appbuff[(int) (_fill)] = _setpresetsys.GroupDelayF[(int) (_k)];
		}
		for (_k = 0; _k <= 3; _k++) {
			for (long _k1 = 0; _k1 <= 1; _k1++) {
				_fill++;
				_appbuff[(int) (_fill)] = _setpresetsys.GroupPeqFilterLock[(int) (_k)][(int) (_k1)];
			}
		}
		_fill++;
		_appbuff[(int) (_fill)] = _setpresetsys.GroupLock;
		_fill++;
		_appbuff[(int) (_fill)] = _setpresetsys.SwVersionId1;
		_fill++;
		_appbuff[(int) (_fill)] = _setpresetsys.SwVersionId2;
		for (_k = 0; _k <= 98; _k++) {
			_fill++;
			_appbuff[(int) (_fill)] = _setpresetsys.unused[(int) (_k)];
		}
		return "";
	}

	public static String _setpresetttobuff(BA ba, int _idev,_presettstruct _setpreset_t) throws Exception {
		
		int _fill = 0;
		long _k = 0;
		long _j = 0;
		// Starting at -1 and incrementing before each write puts the first name byte at index 0.
		// These are the same positions the unpacker reads through _fill - 1.
		_fill = (-1);
		//preset name
		for (_k = 0; _k <= 15; _k++) {
			_fill++;
			_appbuff[(int) (_fill)] = _setpreset_t.PresetName[(int) (_k)];
		}
		//lock
		_fill++;
		_appbuff[(int) (_fill)] = _setpreset_t.Lock;
		//inp routing
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_appbuff[(int) (_fill)] = _setpreset_t.InpRouting[(int) (_k)];
		}
		//inp name
		for (_k = 0; _k <= 3; _k++) {
			for (_j = 0; _j <= 5; _j++) {
				_fill++;
				_appbuff[(int) (_fill)] = _setpreset_t.InpChName[(int) (_k)][(int) (_j)];
			}
		}
		//mute
		_fill++;
		_appbuff[(int) (_fill)] = _setpreset_t.InpMute;
		//gain alta
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_appbuff[(int) (_fill)] = _setpreset_t.InpGainH[(int) (_k)];
		}
		//gain bassa
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_appbuff[(int) (_fill)] = _setpreset_t.InpGainL[(int) (_k)];
		}
		//polarity
		_fill++;
		_appbuff[(int) (_fill)] = _setpreset_t.InpPolarity;
		//inp noise gate
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_appbuff[(int) (_fill)] = _setpreset_t.InpNoiseGateThr[(int) (_k)];
		}
		//attack
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_appbuff[(int) (_fill)] = _setpreset_t.InpNoiseGateAtk[(int) (_k)];
		}
		//release
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_appbuff[(int) (_fill)] = _setpreset_t.InpNoiseGateRel[(int) (_k)];
		}
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_appbuff[(int) (_fill)] = _setpreset_t.InpLoudnessLowFreqBoost[(int) (_k)];
		}
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_appbuff[(int) (_fill)] = _setpreset_t.InpLoudnessHighFreqBoost[(int) (_k)];
		}
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_appbuff[(int) (_fill)] = _setpreset_t.InpLoudnessAtk[(int) (_k)];
		}
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_appbuff[(int) (_fill)] = _setpreset_t.InpLoudnessRel[(int) (_k)];
		}
		//Inp Peq bypass
		_fill++;
		_appbuff[(int) (_fill)] = _setpreset_t.InpPeqBypass;
		// Five 48-byte input PEQ blocks follow, each holding channel 0's 12 filters before channel
		// 1's.
		for (_k = 0; _k <= 3; _k++) {
			for (_j = 0; _j <= 11; _j++) {
				_fill++;
				_appbuff[(int) (_fill)] = _setpreset_t.InpPeqFilterType[(int) (_k)][(int) (_j)];
			}
		}
		for (_k = 0; _k <= 3; _k++) {
			for (_j = 0; _j <= 11; _j++) {
				_fill++;
				_appbuff[(int) (_fill)] = _setpreset_t.InpPeqFilterFreqH[(int) (_k)][(int) (_j)];
			}
		}
		for (_k = 0; _k <= 3; _k++) {
			for (_j = 0; _j <= 11; _j++) {
				_fill++;
				_appbuff[(int) (_fill)] = _setpreset_t.InpPeqFilterFreqL[(int) (_k)][(int) (_j)];
			}
		}
		for (_k = 0; _k <= 3; _k++) {
			for (_j = 0; _j <= 11; _j++) {
				_fill++;
				_appbuff[(int) (_fill)] = _setpreset_t.InpPeqFilterQ[(int) (_k)][(int) (_j)];
			}
		}
		for (_k = 0; _k <= 3; _k++) {
			for (_j = 0; _j <= 11; _j++) {
				_fill++;
				_appbuff[(int) (_fill)] = _setpreset_t.InpPeqFilterGain[(int) (_k)][(int) (_j)];
			}
		}
		//routing matriciale
		for (_k = 0; _k <= 3; _k++) {
			for (_j = 0; _j <= 1; _j++) {
				_fill++;
				_appbuff[(int) (_fill)] = _setpreset_t.Routing[(int) (_k)][(int) (_j)];
			}
		}
		//nome out
		for (_k = 0; _k <= 3; _k++) {
			for (_j = 0; _j <= 5; _j++) {
				_fill++;
				_appbuff[(int) (_fill)] = _setpreset_t.OutChName[(int) (_k)][(int) (_j)];
			}
		}
		//out mute
		_fill++;
		_appbuff[(int) (_fill)] = _setpreset_t.OutMute;
		//out gain
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_appbuff[(int) (_fill)] = _setpreset_t.OutGainH[(int) (_k)];
		}
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_appbuff[(int) (_fill)] = _setpreset_t.OutGainL[(int) (_k)];
		}
		//out delay
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_appbuff[(int) (_fill)] = _setpreset_t.OutDelayH[(int) (_k)];
		}
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_appbuff[(int) (_fill)] = _setpreset_t.OutDelayL[(int) (_k)];
		}
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_appbuff[(int) (_fill)] = _setpreset_t.OutDelayF[(int) (_k)];
		}
		//out polarity
		_fill++;
		_appbuff[(int) (_fill)] = _setpreset_t.OutPolarity;
		//OUT MODE
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_appbuff[(int) (_fill)] = _setpreset_t.OutXoverMode[(int) (_k)];
		}
		//out low e hi pass
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_appbuff[(int) (_fill)] = _setpreset_t.OutHighPassType[(int) (_k)];
		}
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_appbuff[(int) (_fill)] = _setpreset_t.OutHighPassFreqH[(int) (_k)];
		}
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_appbuff[(int) (_fill)] = _setpreset_t.OutHighPassFreqL[(int) (_k)];
		}
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_appbuff[(int) (_fill)] = _setpreset_t.OutLowPassType[(int) (_k)];
		}
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_appbuff[(int) (_fill)] = _setpreset_t.OutLowPassFreqH[(int) (_k)];
		}
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_appbuff[(int) (_fill)] = _setpreset_t.OutLowPassFreqL[(int) (_k)];
		}
		//mirror filters
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_appbuff[(int) (_fill)] = _setpreset_t.OutMirHighPassType[(int) (_k)];
		}
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_appbuff[(int) (_fill)] = _setpreset_t.OutMirLowPassType[(int) (_k)];
		}
		//low latency
		_fill++;
		_appbuff[(int) (_fill)] = _setpreset_t.OutMirLowLatencyEnable;
		//FIR
		_fill++;
		_appbuff[(int) (_fill)] = _setpreset_t.OutFirBypass;
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_appbuff[(int) (_fill)] = _setpreset_t.OutFirTapsH[(int) (_k)];
		}
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_appbuff[(int) (_fill)] = _setpreset_t.OutFirTapsL[(int) (_k)];
		}
		//fir name
		for (_k = 0; _k <= 3; _k++) {
			for (_j = 0; _j <= 15; _j++) {
				_fill++;
				_appbuff[(int) (_fill)] = _setpreset_t.OutFirName[(int) (_k)][(int) (_j)];
			}
		}
		//out align
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_appbuff[(int) (_fill)] = _setpreset_t.OutFirDelayAlignH[(int) (_k)];
		}
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_appbuff[(int) (_fill)] = _setpreset_t.OutFirDelayAlignL[(int) (_k)];
		}
		//type
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_appbuff[(int) (_fill)] = _setpreset_t.OutFirType[(int) (_k)];
		}
		for (_k = 0; _k <= 3; _k++) {
			for (_j = 0; _j <= 1; _j++) {
				_fill++;
				_appbuff[(int) (_fill)] = _setpreset_t.OutFirFreqH[(int) (_k)][(int) (_j)];
			}
		}
		for (_k = 0; _k <= 3; _k++) {
			for (_j = 0; _j <= 1; _j++) {
				_fill++;
				_appbuff[(int) (_fill)] = _setpreset_t.OutFirFreqL[(int) (_k)][(int) (_j)];
			}
		}
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_appbuff[(int) (_fill)] = _setpreset_t.OutFirAtt[(int) (_k)];
		}
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_appbuff[(int) (_fill)] = _setpreset_t.OutFirWindow[(int) (_k)];
		}
		//eq mode
		_fill++;
		_appbuff[(int) (_fill)] = _setpreset_t.OutEqMode;
		//PEQ bypass
		_fill++;
		_appbuff[(int) (_fill)] = _setpreset_t.OutPeqBypass;
		_fill++;
		_appbuff[(int) (_fill)] = _setpreset_t.OutPeqTargetBypass;
		//OUT PEQ
		for (_k = 0; _k <= 3; _k++) {
			// Five 88-byte output PEQ blocks follow, 22 filters per channel.
			for (_j = 0; _j <= 21; _j++) {
				_fill++;
				_appbuff[(int) (_fill)] = _setpreset_t.OutPeqFilterType[(int) (_k)][(int) (_j)];
			}
		}
		for (_k = 0; _k <= 3; _k++) {
			for (_j = 0; _j <= 21; _j++) {
				_fill++;
				_appbuff[(int) (_fill)] = _setpreset_t.OutPeqFilterFreqH[(int) (_k)][(int) (_j)];
			}
		}
		for (_k = 0; _k <= 3; _k++) {
			for (_j = 0; _j <= 21; _j++) {
				_fill++;
				_appbuff[(int) (_fill)] = _setpreset_t.OutPeqFilterFreqL[(int) (_k)][(int) (_j)];
			}
		}
		for (_k = 0; _k <= 3; _k++) {
			for (_j = 0; _j <= 21; _j++) {
				_fill++;
				_appbuff[(int) (_fill)] = _setpreset_t.OutPeqFilterQ[(int) (_k)][(int) (_j)];
			}
		}
		for (_k = 0; _k <= 3; _k++) {
			for (_j = 0; _j <= 21; _j++) {
				_fill++;
				_appbuff[(int) (_fill)] = _setpreset_t.OutPeqFilterGain[(int) (_k)][(int) (_j)];
			}
		}
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_appbuff[(int) (_fill)] = _setpreset_t.OutCmpThr[(int) (_k)];
		}
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_appbuff[(int) (_fill)] = _setpreset_t.OutCmpAtk[(int) (_k)];
		}
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_appbuff[(int) (_fill)] = _setpreset_t.OutCmpRel[(int) (_k)];
		}
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_appbuff[(int) (_fill)] = _setpreset_t.OutCmpRatio[(int) (_k)];
		}
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_appbuff[(int) (_fill)] = _setpreset_t.OutCmpKnee[(int) (_k)];
		}
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_appbuff[(int) (_fill)] = _setpreset_t.OutCmpMakeup[(int) (_k)];
		}
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_appbuff[(int) (_fill)] = _setpreset_t.OutCmpMode[(int) (_k)];
		}
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			
			_appbuff[(int) (_fill)] = _setpreset_t.OutLimThr[(int) (_k)];
		}
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_appbuff[(int) (_fill)] = _setpreset_t.OutLimAtk[(int) (_k)];
		}
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_appbuff[(int) (_fill)] = _setpreset_t.OutLimRel[(int) (_k)];
		}
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_appbuff[(int) (_fill)] = _setpreset_t.OutHardLimThr[(int) (_k)];
		}
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_appbuff[(int) (_fill)] = _setpreset_t.OutHardLimAtk[(int) (_k)];
		}
		//out Makeup
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_appbuff[(int) (_fill)] = _setpreset_t.OutMakeupGainH[(int) (_k)];
		}
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_appbuff[(int) (_fill)] = _setpreset_t.OutMakeupGainL[(int) (_k)];
		}
		//protect
		for (_k = 0; _k <= 1; _k++) {
			// The two SpeakerDrive bytes hold four nibbles, one per channel, as _readspeakerdrive
			// reads them.
			_fill++;
			_appbuff[(int) (_fill)] = _setpreset_t.SpeakerDrive[(int) (_k)];
		}
		_fill++;
		_appbuff[(int) (_fill)] = _setpreset_t.BridgeEnable;
		//AmpGain
		_fill++;
		_appbuff[(int) (_fill)] = _setpreset_t.AmpGain;
		//link
		_fill++;
		_appbuff[(int) (_fill)] = _setpreset_t.InpLink;
		// Index 1027, the same value _setbufftopreset_t stores.
		_addr_inp_link = (int) (_fill);
		_fill++;
		_appbuff[(int) (_fill)] = _setpreset_t.OutLink;
		//link mode
		_fill++;
		_appbuff[(int) (_fill)] = _setpreset_t.InpLinkMode;
		_addr_inp_link_mode = (int) (_fill);
		_fill++;
		_appbuff[(int) (_fill)] = _setpreset_t.OutLinkMode;
		//link latency
		_fill++;
		_appbuff[(int) (_fill)] = _setpreset_t.OutLatencyLink;
		//Outdelay
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_appbuff[(int) (_fill)] = _setpreset_t.OutDelayAlignH[(int) (_k)];
		}
		for (_k = 0; _k <= 3; _k++) {
			_fill++;
			_appbuff[(int) (_fill)] = _setpreset_t.OutDelayAlignL[(int) (_k)];
		}
		//password
		for (_k = 0; _k <= 5; _k++) {
			_fill++;
			_appbuff[(int) (_fill)] = _setpreset_t.AdminPwd[(int) (_k)];
		}
		//admin mode
		for (_k = 0; _k <= 1; _k++) {
			_fill++;
			_appbuff[(int) (_fill)] = _setpreset_t.AdminLockMode[(int) (_k)];
		}
		//Auto eq
		_fill++;
		_appbuff[(int) (_fill)] = _setpreset_t.AutoEqActive;
		//source
		_fill++;
		_appbuff[(int) (_fill)] = _setpreset_t.Source;
		
		// The spare bytes 1050..1151 close the record. The 1152 bytes written fit well inside the
		// 4096-byte _appbuff.
		for (_k = 0; _k <= 101; _k++) {
			_fill++;
			_appbuff[(int) (_fill)] = _setpreset_t.unused[(int) (_k)];
		}
		return "";
	}

	/**
	 * Returns exactly _dim bytes: the UTF-8 bytes of _str, cut at _dim or padded with spaces (32).
	 * For example, "FLAT" with _dim 16 gives four letters and 12 spaces. A longer string is cut by
	 * bytes, which can split a multi-byte character.
	 */
	public static byte[] _strtobyte(BA ba, String _str, int _dim) throws Exception {
		
		byte[] _devicenameb = null;
		byte[] _strbuff = null;
		int _k = 0;
		
		_devicenameb = new byte[(int) (0)];
		_devicenameb = new byte[(int) (_dim)];
		int d0 = _devicenameb.length;
		for (int i0 = 0;i0 < d0;i0++) {
			_devicenameb[i0] = (byte) (32);
		}
		_strbuff = new byte[(int) (0)];
		_strbuff = _str.getBytes("UTF8");
		// Lowering _dim to the string's byte length limits the copy to the real characters.
		// Otherwise the copy stops at the requested width.
		if (_strbuff.length <= (int) (_dim)) {
			_dim = _strbuff.length;
		}
		for (_k = 0; _k <= (int) (_dim-1); _k++) {
			_devicenameb[(int) (_k)] = _strbuff[(int) (_k)];
		}
		return _devicenameb;
	}

	/**
	 * Masks with 255 to give the unsigned 0..255 value of a signed byte. For example, -16 gives
	 * 240.
	 */
	public static int _ubyte(BA ba, byte _in) throws Exception {
		 
		int _ubyte = 0;
		_ubyte = Common.Bit.And(255,_in);
		return _ubyte;
	}

	/**
	 * Returns _value with bit _posizione set when _onsoff is true and cleared otherwise, keeping
	 * every other bit. For example, clearing bit 7 of -1 gives 127.
	 */
	public static byte _writebit(BA ba, byte _value, int _posizione, boolean _onsoff) throws Exception {
		byte _buffor = 0;
		byte _writebit = 0;
		if (_onsoff == true) {
			_buffor = (byte) (Common.Bit.Or(_value,Common.Bit.ShiftLeft(1,(int) (_posizione))));
		}
		else {
			// Not of the one-bit mask has every bit set except the chosen one, so the AND clears
			// just that bit.
			_buffor = (byte) ((Common.Bit.And(_value,Common.Bit.Not(Common.Bit.ShiftLeft(1,(int) (_posizione))))));
		}
		_writebit = _buffor;
		return _writebit;
	}

	/**
	 * Stores a 4-bit value for channel _ich in SpeakerDrive while keeping the other nibble of the
	 * same byte. Channels 0 and 2 write the low nibble, and channels 1 and 3 write the high
	 * nibble. For example, byte 0x5A with channel 0 and value 3 becomes 5 * 16 + 3 = 0x53. _value
	 * must be 0..15, or it carries into the neighbouring nibble. An _ich outside 0..3 changes
	 * nothing.
	 */
	public static String _writespeakerdrive(BA ba, int _ich, int _dev, int _value) throws Exception {
		 
		switch (BA.switchObjectToInt(_ich, (long) 0, (long) 1, (long) 2, (long) 3)) {
		case 0: {
			// Rebuilds the byte from the kept high nibble (bits 4..7 summed) times 16, plus the
			// new low nibble.
			_preset_t[(int) (_dev)].SpeakerDrive[(int) (0)] = (byte) ((BA.ObjectToNumber(_readbit(ba, _preset_t[(int) (_dev)].SpeakerDrive[(int) (0)],(int) (4))?1:0)+BA.ObjectToNumber(_readbit(ba, _preset_t[(int) (_dev)].SpeakerDrive[(int) (0)],(int) (5))?2:0)+BA.ObjectToNumber(_readbit(ba, _preset_t[(int) (_dev)].SpeakerDrive[(int) (0)],(int) (6))?4:0)+BA.ObjectToNumber(_readbit(ba, _preset_t[(int) (_dev)].SpeakerDrive[(int) (0)],(int) (7))?8:0))*16+_value);
			break; }
		case 1: {
			// Rebuilds the byte from the kept low nibble (bits 0..3 summed), plus the new value
			// times 16.
			_preset_t[(int) (_dev)].SpeakerDrive[(int) (0)] = (byte) (BA.ObjectToNumber(_readbit(ba, _preset_t[(int) (_dev)].SpeakerDrive[(int) (0)],(int) (0))?1:0)+BA.ObjectToNumber(_readbit(ba, _preset_t[(int) (_dev)].SpeakerDrive[(int) (0)],(int) (1))?2:0)+BA.ObjectToNumber(_readbit(ba, _preset_t[(int) (_dev)].SpeakerDrive[(int) (0)],(int) (2))?4:0)+BA.ObjectToNumber(_readbit(ba, _preset_t[(int) (_dev)].SpeakerDrive[(int) (0)],(int) (3))?8:0)+_value*16);
			break; }
		case 2: {
			_preset_t[(int) (_dev)].SpeakerDrive[(int) (1)] = (byte) ((BA.ObjectToNumber(_readbit(ba, _preset_t[(int) (_dev)].SpeakerDrive[(int) (1)],(int) (4))?1:0)+BA.ObjectToNumber(_readbit(ba, _preset_t[(int) (_dev)].SpeakerDrive[(int) (1)],(int) (5))?2:0)+BA.ObjectToNumber(_readbit(ba, _preset_t[(int) (_dev)].SpeakerDrive[(int) (1)],(int) (6))?4:0)+BA.ObjectToNumber(_readbit(ba, _preset_t[(int) (_dev)].SpeakerDrive[(int) (1)],(int) (7))?8:0))*16+_value);
			break; }
		case 3: {
			_preset_t[(int) (_dev)].SpeakerDrive[(int) (1)] = (byte) (BA.ObjectToNumber(_readbit(ba, _preset_t[(int) (_dev)].SpeakerDrive[(int) (1)],(int) (0))?1:0)+BA.ObjectToNumber(_readbit(ba, _preset_t[(int) (_dev)].SpeakerDrive[(int) (1)],(int) (1))?2:0)+BA.ObjectToNumber(_readbit(ba, _preset_t[(int) (_dev)].SpeakerDrive[(int) (1)],(int) (2))?4:0)+BA.ObjectToNumber(_readbit(ba, _preset_t[(int) (_dev)].SpeakerDrive[(int) (1)],(int) (3))?8:0)+_value*16);
			break; }
		}
		;
		return "";
	}

	/**
	 * System record of one device, 192 bytes when packed: 93 named bytes plus 99 spare. The array
	 * lengths set in Initialize must match the loop bounds in the pack, unpack and default
	 * methods.
	 */
	public static class _presetsysstruct{
		public boolean IsInitialized;
		public byte Init;
		public byte[] FwVersion;
		public byte[] DeviceName;
		public byte[] UDID;
		public byte DhcpEnable;
		public byte[] IPAddress;
		public byte[] NetMask;
		public byte[] Gateway;
		public byte ActualPreset;
		public byte[] AdminPwd;
		public byte AdminLogin;
		public byte[] AdminLockMode;
		public byte[] UserPwd;
		public byte UserLock;
		public byte PanelLock;
		public byte PresetRecallMode;
		public byte GenEnable;
		public byte GenType;
		public byte GenLevel;
		public byte Mute;
		public byte StandBy;
		public byte AutoSleepEnable;
		public byte AutoSleepTime;
		public byte AutoStandbyEnable;
	
		public byte AutoStandbyTime;
		public byte[] GroupGain;
		public byte[] GroupDelayH;
		public byte[] GroupDelayL;
		public byte[] GroupDelayF;
		public byte[][] GroupPeqFilterLock;
		public byte GroupLock;
		public byte SwVersionId1;
		public byte SwVersionId2;
				
		public byte[] unused;
		/**
		 * Allocates every array. A record created with new but not initialized has null arrays and
		 * fails as soon as it is packed or indexed.
		 */
		public void Initialize() {
			IsInitialized = true;
			Init = 0;
			FwVersion = new byte[2] ;
			DeviceName = new byte[16];
			UDID = new byte[6];
			DhcpEnable = 0;
			IPAddress = new byte[4];
			NetMask = new byte[4];
			Gateway = new byte[4];
			ActualPreset = 0;
			AdminPwd = new byte[6];
			AdminLogin = 0;
			AdminLockMode = new byte[2];
			UserPwd = new byte[6];
			UserLock = 0;
			PanelLock = 0;
			PresetRecallMode = 0;
			GenEnable = 0;
			GenType = 0;
			GenLevel = 0;
			Mute = 0;
			StandBy = 0;
			AutoSleepEnable = 0;
			AutoSleepTime = 0;
			AutoStandbyEnable = 0;
			AutoStandbyTime = 0;
			GroupGain = new byte[4];
			GroupDelayH = new byte[4];
			GroupDelayL = new byte[4];
			GroupDelayF = new byte[4];
			GroupPeqFilterLock = new byte[4][];
			{
			int d0 = GroupPeqFilterLock.length;
			for (int i0 = 0;i0 < d0;i0++) {
				GroupPeqFilterLock[i0] = new byte[2] ;
			}
			}
			GroupLock = 0;
			SwVersionId1 = 0;
			SwVersionId2 = 0;
			unused = new byte[(int) (99)];
		}
        @Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	/**
	 * One entry of the device list. Model is a model code and the index into _tabdevicename, and
	 * AddedDev tells a used slot from a cleared one.
	 */
	public static class _devliststruct{
		public boolean IsInitialized;
		public boolean Connected;
		public boolean EditOpen;
		public int idUsed;
		public String ipUsed;
		public int Interface;
		public int Model;
		public boolean AddedDev;
		public String NameDevice;
		public String UniqueiD;
		public boolean fBridgeable;
		public int ExtBoard;
		public void Initialize() {
			IsInitialized = true;
			Connected = false;
			EditOpen = false;
			idUsed = 0;
			ipUsed = "";
			Interface = 0;
			Model = 0;
			AddedDev = false;
			NameDevice = "";
			UniqueiD = "";
			fBridgeable = false;
			ExtBoard = 0;
		}
        @Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	/**
	 * A group of devices: one _devgroupdevice per device slot, each with four channel bytes and
	 * four active bytes, plus a group gain, a mute byte and an added flag.
	 */
	public static class _devgroupstruct{
		public boolean IsInitialized;
		public byte Mute;
		public byte Gain;
		public byte Added;
		public _devgroupdevice[] Device;
		public void Initialize() {
			IsInitialized = true;
			Mute = 0;
			Gain = 0;
			Added = 0;
			// Fixed at 33 slots, the value _max_id is given. Each slot still needs its own
			// Initialize before Channel or Active is used.
			Device = new _devgroupdevice[33];
			{
			int d0 = Device.length;
			for (int i0 = 0;i0 < d0;i0++) {
				Device[i0] = new _devgroupdevice();
			}
			}
		}
        @Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	/**
	 * Per-device membership inside a group: four Channel bytes and four Active bytes, allocated by
	 * Initialize.
	 */
	public static class _devgroupdevice{
		public boolean IsInitialized;
		public byte[] Channel;
		public byte[] Active;
		public void Initialize() {
			IsInitialized = true;
			Channel = new byte[4];
			Active = new byte[4];
		}
        @Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	/**
	 * Preset record of one device, 1152 bytes when packed. The pack and unpack order is the
	 * declaration order of the fields below, and two-dimensional fields are packed channel row by
	 * channel row.
	 */
	public static class _presettstruct{
		public boolean IsInitialized;
		public byte[] PresetName;
		//0
		public byte Lock;
		//16
		public byte[] InpRouting;
		//17
		public byte[][] InpChName;
		//21
		public byte InpMute;
		//45
		public byte[] InpGainH;
		//46
		public byte[] InpGainL;
		//50
		public byte InpPolarity;
		//54
		public byte[] InpNoiseGateThr;
		//55
		public byte[] InpNoiseGateAtk;
		//59
		public byte[] InpNoiseGateRel;
		//63
		public byte[] InpLoudnessLowFreqBoost;
		//67
		public byte[] InpLoudnessHighFreqBoost;
		//71
		public byte[] InpLoudnessAtk;
		//75
		public byte[] InpLoudnessRel;
		//79
		public byte InpPeqBypass;
		//83
		public byte[][] InpPeqFilterType;
		//84
		public byte[][] InpPeqFilterFreqH;
		/**
		 * Packed at bytes 180..227.
		 */
		public byte[][] InpPeqFilterFreqL;
		/**
		 * Packed at bytes 228..275.
		 */
		public byte[][] InpPeqFilterQ;
		/**
		 * Packed at bytes 276..323.
		 */
		public byte[][] InpPeqFilterGain;
		/**
		 * Four rows of two bytes, packed at 324..331.
		 */
		public byte[][] Routing;
		/**
		 * Four 6-byte names, packed at 332..355.
		 */
		public byte[][] OutChName;
		/**
		 * Packed at byte 356, followed by the output gain bytes.
		 */
		public byte OutMute;
		public byte[] OutGainH;
		public byte[] OutGainL;
		public byte[] OutDelayH;
		public byte[] OutDelayL;
		public byte[] OutDelayF;
		public byte OutPolarity;
		public byte[] OutXoverMode;
		public byte[] OutHighPassType;
		public byte[] OutHighPassFreqH;
		public byte[] OutHighPassFreqL;
		public byte[] OutLowPassType;
		public byte[] OutLowPassFreqH;
		public byte[] OutLowPassFreqL;
		public byte[] OutMirHighPassType;
		public byte[] OutMirLowPassType;
		public byte OutMirLowLatencyEnable;
		public byte OutFirBypass;
		public byte[] OutFirTapsH;
		public byte[] OutFirTapsL;
		public byte[][] OutFirName;
		public byte[] OutFirDelayAlignH;
		public byte[] OutFirDelayAlignL;
		public byte[] OutFirType;
		public byte[][] OutFirFreqH;
		public byte[][] OutFirFreqL;
		public byte[] OutFirAtt;
		public byte[] OutFirWindow;
		/**
		 * Packed at byte 524. Bits 0..3 choose each output's default PEQ table block in
		 * _inizialize_preset_t.
		 */
		public byte OutEqMode;
		
		//PEQ
		public byte OutPeqBypass;
		public byte OutPeqTargetBypass;
		/**
		 * Four rows of 22, packed at 527..614. The other four output PEQ blocks follow, each 88
		 * bytes long.
		 */
		public byte[][] OutPeqFilterType;
		public byte[][] OutPeqFilterFreqH;
		public byte[][] OutPeqFilterFreqL;
		public byte[][] OutPeqFilterQ;
		public byte[][] OutPeqFilterGain;
		
		public byte[] OutCmpThr;
		public byte[] OutCmpAtk;
		public byte[] OutCmpRel;
		public byte[] OutCmpRatio;
		public byte[] OutCmpKnee;
		public byte[] OutCmpMakeup;
		public byte[] OutCmpMode;
		public byte[] OutLimThr;
		public byte[] OutLimAtk;
		public byte[] OutLimRel;
		public byte[] OutHardLimThr;
		public byte[] OutHardLimAtk;
		public byte[] OutMakeupGainH;
		public byte[] OutMakeupGainL;
		
		/**
		 * Two bytes holding four 4-bit channel values, packed at 1023..1024.
		 */
		public byte[] SpeakerDrive;
		public byte BridgeEnable;
		public byte AmpGain;
		/**
		 * InpLink is packed at 1027, and the two link-mode bytes follow at 1029 and 1030.
		 */
		public byte InpLink;
		public byte OutLink;
		public byte InpLinkMode;
		public byte OutLinkMode;
		public byte OutLatencyLink;
		public byte[] OutDelayAlignH;
		public byte[] OutDelayAlignL;
		public byte[] AdminPwd;
		public byte[] AdminLockMode;
		public byte AutoEqActive;
		public byte Source;
		/**
		 * 102 spare bytes, packed at 1050..1151.
		 */
		public byte[] unused;

		/**
		 * Allocates every array at the length the pack and unpack loops assume. Changing a length
		 * here without changing those loops shifts every later field.
		 */
		public void Initialize() {
			IsInitialized = true;
			PresetName = new byte[16];
			Lock= 0;
			InpRouting = new byte[4];
			InpChName = new byte[4][];
			for (int i = 0;i < 4; i++){
				InpChName[i] = new byte[6];
			}
			InpMute = 0;
			InpGainH = new byte[4];
			InpGainL = new byte[4];
			InpPolarity = 0;
			InpNoiseGateThr = new byte[4];
			InpNoiseGateAtk = new byte[4];
			InpNoiseGateRel = new byte[4];
			InpLoudnessLowFreqBoost = new byte[4];
			InpLoudnessHighFreqBoost = new byte[4];
			InpLoudnessAtk= new byte[4];
			InpLoudnessRel= new byte[4];
			InpPeqBypass= 0;
			InpPeqFilterType = new byte[4][];
			{
			int d0= InpPeqFilterType.length;
			for (int i0= 0;i0< d0;i0++) {
				InpPeqFilterType[i0]= new byte[12] ;
			}
			}
			InpPeqFilterFreqH = new byte[4][];
			{
			int d0= InpPeqFilterFreqH.length;
			for (int i0= 0;i0< d0;i0++) {
				InpPeqFilterFreqH[i0]= new byte[12] ;
			}
			}
			InpPeqFilterFreqL = new byte[4][];
			{
			int d0= InpPeqFilterFreqL.length;
			for (int i0= 0;i0< d0;i0++) {
				InpPeqFilterFreqL[i0]= new byte[12] ;
			}
			}
			InpPeqFilterQ = new byte[4][];
			{
			int d0= InpPeqFilterQ.length;
			for (int i0= 0;i0< d0;i0++) {
				InpPeqFilterQ[i0]= new byte[12] ;
			}
			}
			InpPeqFilterGain = new byte[4][];
			{
			int d0= InpPeqFilterGain.length;
			for (int i0= 0;i0< d0;i0++) {
				InpPeqFilterGain[i0]= new byte[12] ;
			}
			}
			Routing = new byte[4][];
			{
			int d0= Routing.length;
			for (int i0= 0;i0< d0;i0++) {
				Routing[i0]= new byte[2] ;
			}
			}
			OutChName = new byte[4][];
			{
			int d0= OutChName.length;
			for (int i0= 0;i0< d0;i0++) {
				OutChName[i0]= new byte[6] ;
			}
			}
			OutMute= 0;
			OutGainH= new byte[4];
			OutGainL= new byte[4];
			OutDelayH= new byte[4];
			OutDelayL= new byte[4];
			OutDelayF= new byte[4];
			OutPolarity= 0;
			OutXoverMode= new byte[4];
			OutHighPassType= new byte[4];
			OutHighPassFreqH= new byte[4];
			OutHighPassFreqL= new byte[4];
			OutLowPassType= new byte[4];
			OutLowPassFreqH= new byte[4];
			OutLowPassFreqL= new byte[4];
			OutMirHighPassType= new byte[4];
			OutMirLowPassType= new byte[4];
			OutMirLowLatencyEnable = 0;
			OutFirBypass = 0;
			OutFirTapsH= new byte[4];
			OutFirTapsL= new byte[4];
			OutFirName = new byte[4][];
			{
			int d0= OutFirName.length;
			for (int i0= 0;i0< d0;i0++) {
				OutFirName[i0]= new byte[16] ;
			}
			}
			OutFirDelayAlignH= new byte[4];
			OutFirDelayAlignL= new byte[4];
			OutFirType= new byte[4];
			OutFirFreqH = new byte[4][];
			{
			int d0= OutFirFreqH.length;
			for (int i0= 0;i0< d0;i0++) {
				OutFirFreqH[i0]= new byte[2] ;
			}
			}
			OutFirFreqL = new byte[4][];
			{
			int d0= OutFirFreqL.length;
			for (int i0= 0;i0< d0;i0++) {
				OutFirFreqL[i0]= new byte[2] ;
			}
			}
			OutFirAtt= new byte[4];
			OutFirWindow= new byte[4];
			OutEqMode= 0;
			
			OutPeqBypass= 0;
			OutPeqTargetBypass= 0;
			OutPeqFilterType = new byte[4][];
			{
			int d0= OutPeqFilterType.length;
			for (int i0= 0;i0< d0;i0++) {
				OutPeqFilterType[i0]= new byte[22] ;
			}
			}
			OutPeqFilterFreqH = new byte[4][];
			{
			int d0= OutPeqFilterFreqH.length;
			for (int i0= 0;i0< d0;i0++) {
				OutPeqFilterFreqH[i0]= new byte[22] ;
			}
			}
			OutPeqFilterFreqL = new byte[4][];
			{
			int d0= OutPeqFilterFreqL.length;
			for (int i0= 0;i0< d0;i0++) {
				OutPeqFilterFreqL[i0]= new byte[22] ;
			}
			}
			
			OutPeqFilterQ = new byte[4][];
			{
			int d0= OutPeqFilterQ.length;
			for (int i0= 0;i0< d0;i0++) {
				OutPeqFilterQ[i0]= new byte[22] ;
			}
			}
			OutPeqFilterGain = new byte[4][];
			{
			int d0= OutPeqFilterGain.length;
			for (int i0= 0;i0< d0;i0++) {
				OutPeqFilterGain[i0]= new byte[22] ;
			}
			}
			OutCmpThr= new byte[4];
			OutCmpAtk= new byte[4];
			OutCmpRel= new byte[4];
			OutCmpRatio= new byte[4];
			OutCmpKnee= new byte[4];
			OutCmpMakeup= new byte[4];
			OutCmpMode= new byte[4];
			OutLimThr= new byte[4];
			OutLimAtk= new byte[4];
			OutLimRel= new byte[4];
			OutHardLimThr= new byte[4];
			OutHardLimAtk= new byte[4];
			OutMakeupGainH= new byte[4];
			OutMakeupGainL= new byte[4];

			SpeakerDrive = new byte[2];
			BridgeEnable= 0;
			AmpGain= 0;
			InpLink= 0;
			OutLink= 0;
			InpLinkMode= 0;
			OutLinkMode= 0;
			OutLatencyLink= 0;
			OutDelayAlignH= new byte[4];
			OutDelayAlignL= new byte[4];
			AdminPwd= new byte[6];
			AdminLockMode= new byte[2];
			AutoEqActive = 0;
			Source = 0;
			unused= new byte[(int) (102)];
		}
        @Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	/**
	 * Per-device list of 50 preset names and lock bytes. After Initialize the names are "" until
	 * _inizialize_preset fills them.
	 */
	public static class _presetstruct{
		public boolean IsInitialized;
		public String[] NameP;
		public  byte[]  LockP;
		public void Initialize() {
			IsInitialized = true;
			// 50 equals _max_preset, which is the loop bound used by _inizialize_preset.
			NameP = new String[(int) (50)];
			java.util.Arrays.fill(NameP,"");
			
			LockP = new byte[50];
		}
        @Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
}
