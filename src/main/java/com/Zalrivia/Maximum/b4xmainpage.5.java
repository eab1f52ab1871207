package com.Zalrivia.Maximum;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.SocketWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public pageeditdevice _pageeditdev = null;
    public seedtcpip[] _tcp = null;
    public boolean _ff = false;
    public b4xbytesbuilder _meteroffline = null;
    public ecustomlistview _clv1 = null;
    public boolean _fnotimer = false;
    public boolean _fnoannounce = false;
    public int _memchanged = 0;
    public int _namepchanged = 0;
    public List _refuseddevice = null;
    public boolean _fwaitudp = false;
    public byte[] _udpbuff = null;
    public String _udphost = "";
    public Timer _timerforudp = null;
    public Timer _timerbink = null;
    public boolean _togla = false;
    public boolean[] _fidentify = null;
    public int[] _nblink = null;
    public String _b4xpagestitle = "";
    public String _tb4xpagestitle = "";
    public mda _mda = null;

    /**
     * One entry of _refuseddevice. An entry with fRefused true blocks later announcements from the
     * address in strTcpIp.
     */
    public static class _refuseddevicestruct {
        public boolean IsInitialized;
        public String strTcpIp;
        public boolean fRefused;

        public void Initialize() {
            this.IsInitialized = true;
            this.strTcpIp = "";
            this.fRefused = false;
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * _nofgroup is 1-based. 0 removes the input from every group; n puts it only in group n-1. The
     * GroupLock bit for the input follows the assignment and is always sent at the end.
     */
    public String _setchgroupautoupdate(int _deviceid, int _inpno, int _nofgroup, boolean _fsend) throws Exception {
        int _lastgroup = mda._max_group - 1;
        for (int _gr = 0; _gr <= _lastgroup; _gr++) {
            if (_nofgroup == 0) {
                mda._group[_gr].Device[_deviceid].Active[_inpno] = 0;
                mda._group[_gr].Device[_deviceid].Channel[_inpno] = 0;
                // With _fsend, the gain is reset to 120 and resent on every group pass, not just
                // once.
                if (_fsend) {
                    mda._preset_sys[_deviceid].GroupGain[_inpno] = 120;
                    _sendgroupgains(_deviceid, _inpno);
                }
            }
            else
            {
                mda._group[_gr].Device[_deviceid].Active[_inpno] = (byte) (_nofgroup - 1 == _gr ? 1 : 0);
                mda._group[_gr].Device[_deviceid].Channel[_inpno] = (byte) (_nofgroup - 1 == _gr ? 1 : 0);
                // The gain is copied and sent only when it differs. After the first pass it
                // matches, so it is sent at most once per call.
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

    public void _msgbox_result(int _val) throws Exception {
    }

    public void _showmenugroupassignment(int _devid, int _inpno, int _idelement) throws Exception {
        ResumableSub_showMenuGroupAssignment rsub = new ResumableSub_showMenuGroupAssignment(this, _devid, _inpno, _idelement);
        rsub.resume(ba, null);
    }

    public void _complete(boolean _result) throws Exception {
    }

    /**
     * Locked inputs are re-applied only to a group where they are both a member and active. For
     * unlocked inputs, the first group they belong to is made active again. The group number is
     * passed 1-based (_g + 1).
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
     * Does nothing unless the device is marked Connected. Clearing the flag makes a second call a
     * no-op.
     */
    public String _tcpipclose(int _deviceid) throws Exception {
        if (mda._devlist[_deviceid].Connected) {
            _tcp[_deviceid]._close();
            mda._devlist[_deviceid].Connected = false;
        }
        return "";
    }

    /**
     * Maps a status value to an ARGB colour: 0 grey, 1 green, 2 red, 3 yellow. Any other value
     * gives 0, which is fully transparent.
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
     * Each tick flips _togla and redraws the blinking icons. The interval then alternates, so the
     * "on" images stay for 800 ms and the "off" images for 300 ms.
     */
    public String _timeblink_tick() throws Exception {
        _itemvalue _v = null;
        int _deviceid = 0;
        _togla = anywheresoftware.b4a.keywords.Common.Not(_togla);
        int _last = _clv1._getsize() - 1;
        for (int _g = 0; _g <= _last; _g++) {
            _v = (_itemvalue) _clv1._getvalue(_g);
            _deviceid = _v.idItemDev;
            // Devices whose edit page is open are not blinked here.
            if (mda._devlist[_deviceid].AddedDev && mda._devlist[_deviceid].EditOpen == false) {
                if (mda._preset_sys[_deviceid].Mute == 1) {
                    _v.imgMute.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(), BA.ObjectToString(_togla ? "MuteOn.png" : "MuteOff.png")).getObject());
                }
                if (mda._preset_sys[_deviceid].StandBy == 1) {
                    _v.imgStby.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(), BA.ObjectToString(_togla ? "StandByNewON.png" : "StandByNewOFF.png")).getObject());
                }
                if (_fidentify[_deviceid]) {
                    _v.ImgIdentify.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(), BA.ObjectToString(_togla ? "Identify_on.png" : "Identify_off.png")).getObject());
                    // The identify icon runs for a fixed number of ticks. The counter goes from 0
                    // to 10, and on the 11th tick it stops, shows the off image and resets to 0.
                    // That is roughly five on/off cycles.
                    if (_nblink[_deviceid] < 10) _nblink[_deviceid] = (int) (_nblink[_deviceid] + 1);
                    else {
                        _fidentify[_deviceid] = false;
                        _v.ImgIdentify.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(), "Identify_off.png").getObject());
                        _nblink[_deviceid] = 0;
                    }
                }
            }
        }

        _timerbink.setInterval(_togla ? 800L : 300L);
        return "";
    }

    public String _timeudpcheck_tick() throws Exception {
        // The timer is disabled first, so it fires only once per stored packet.
        _timerforudp.setEnabled(false);
        _announcement();
        return "";
    }

    public String _udp_packetarrived(SocketWrapper.UDPSocket.UDPPacket _udpdata) throws Exception {
        String _tipd = "";
        b4xmainpage._refuseddevicestruct _r = null;
        _refuseddevicestruct _r2 = null;
        // Only one announcement is handled at a time. Once _fwaitudp is set below, every packet is
        // dropped until the flag is cleared again. Packets are also ignored while _fnoannounce is
        // set during an auto-update, and while any added device has its edit page open.
        if (_fwaitudp) return "";
        if (_fnoannounce) return "";
        int _lastid = mda._max_id - 1;
        for (int _d = 0; _d <= _lastid; _d++) {
            if (mda._devlist[_d].AddedDev && mda._devlist[_d].EditOpen) return "";
        }
        // Only 25-byte packets whose first byte equals _id_mx are treated as announcements.
        // Anything else is dropped before any device lookup.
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

        // A listed, disconnected device that announces itself from a new address only gets its
        // address updated. Handling stops there, so it is not offered as a new device.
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

        // A listed device announcing from its known address with its known id is already handled,
        // so the packet is ignored.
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
        if (_refuseddevice.getSize() > 0) {
            int _lastrefused = _refuseddevice.getSize() - 1;

            // Addresses the user has refused are skipped for as long as their entry keeps fRefused
            // set.
            for (int _d = 0; _d <= _lastrefused; _d++) {
                _r2 = (_refuseddevicestruct) _refuseddevice.Get(_d);
                if (_r2.fRefused) {
                    if (_r2.strTcpIp.equals(_tipd)) return "";
                }
            }
        }

        // The packet is kept in _udpbuff/_udphost, and the timer hands it to _announcement about
        // 20 ms later, outside this event.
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
     * State machine for "unmute all". With an empty list it only shows a message. Otherwise it
     * asks for confirmation, waits for msgbox_result, and only on POSITIVE walks the list.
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
                        CharSequence emptyMessage = BA.ObjectToCharSequence("Can't unmute device(s)." + anywheresoftware.b4a.keywords.Common.CRLF + "Device list empty.");
                        anywheresoftware.b4a.keywords.Common.MsgboxAsync(emptyMessage, BA.ObjectToCharSequence("UNMUTE ALL"), ba);
                        break;
                    case 5:
                        state = 6;
                        CharSequence confirmMessage = BA.ObjectToCharSequence("Unmute all device(s)," + anywheresoftware.b4a.keywords.Common.CRLF + "are you sure?");
                        CharSequence title = BA.ObjectToCharSequence("UNMUTE ALL");
                        CanvasWrapper.BitmapWrapper bitmapWrapper = new CanvasWrapper.BitmapWrapper();
                        anywheresoftware.b4a.keywords.Common.Msgbox2Async(confirmMessage, title, "Yes", "", "No", (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(bitmapWrapper, (Bitmap) anywheresoftware.b4a.keywords.Common.Null), ba, false);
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
                        // Only muted devices are touched. Each has its mute cleared, its icon
                        // reset and the master mute resent.
                        _iv = (_itemvalue) parent._clv1._getvalue(_k);
                        _idx = _iv.idItemDev;
                        break;
                    case 12:
                        state = 15;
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
                        // The dialog answer arrives as the first element of result.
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
     * Pushes a group's gain to every added, connected device, for each input that is both a member
     * of and active in that group.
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
     * The membership checks are repeated here, so this can also be called for a single input
     * without the outer loops.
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

    public String _updategroupmute(int _groupno, int _deviceid, int _inpno) throws Exception {

        // aggiorna il mute sul componente
        if (mda._devlist[_deviceid].AddedDev) {
            if (mda._group[_groupno].Device[_deviceid].Channel[_inpno] == 1) {
                if (mda._group[_groupno].Device[_deviceid].Active[_inpno] == 1) {

                    // Bit _inpno of InpMute follows the group mute: set when the group Mute is 1,
                    // cleared otherwise.
                    mda._preset_t[_deviceid].InpMute = mda._writebit(ba, mda._preset_t[_deviceid].InpMute, _inpno, mda._group[_groupno].Mute == 1 ? true : false);

                    _sendmutes(_deviceid, _inpno);
                }
            }
        }

        return "";
    }

    /**
     * ipUsed changes only when the device has a row in the list. If no row matches, nothing is
     * updated.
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
     * _bff must hold at least _nofbyt bytes. Example: _nofbyt = 500 gives two 192-byte writes at
     * _indadd and _indadd+192, then 116 bytes at _indadd+384.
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
            _c = _c * 192;

            int _lastbyte = _c - 1;
            for (int _g = 0; _g <= _lastbyte; _g += 192) {

                for (int _t = 0; _t <= 191; _t++) {
                    _bf[_t] = _bff[_g + _t];
                }
                _writememory(_deviceid, (int) (_g + _indadd), 192, _bf);
            }
        }

        // _c now holds the byte count already written, so the remainder starts at that offset in
        // both _bff and device memory.
        if (_r > 0) {
            int _lastrest = _r - 1;
            for (int _h = 0; _h <= _lastrest; _h++) {
                _bf[_h] = _bff[_c + _h];
            }
            _writememory(_deviceid, (int) (_indadd + _c), _r, _bf);
        }

        return "";
    }

    /**
     * The data must be copied into the shared _bufftosend before _load_frame is called. Only bytes
     * 1-3 of the address array and bytes 2-3 of the count array go into the frame. Callers here
     * send at most 192 bytes.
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
     * The whole tick is skipped while _fnotimer is set. Otherwise it polls every listed device's
     * meters and refreshes either the edit page or the main list.
     */
    public String _vumetertime_tick() throws Exception {
        int _editopen = 0;
        int _idx = 0;

        if (_fnotimer == false) {
            int _last = _clv1._getsize() - 1;
            for (int _n1 = 0; _n1 <= _last; _n1++) {
                if (mda._devlist[0].AddedDev)
                    if (mda._devlist[0].EditOpen) _editopen = 1;
            }
            if (_editopen == 0) {
                // Example: with 3 devices in the list the title becomes "MAXIMUM AMP Series -
                // (3)". It is pushed to b4xpages only when it changes.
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
                    _ff = _load_frame(_idx, mda._cmd_read_vumeter, (byte) (0), (byte) (0), (byte) (0), (byte) (0), (byte) (0), (byte) (0), (byte) (0), (byte) (0));
                    // Offline devices get the contents of _meteroffline. Connected ones get 50
                    // bytes copied from _rxbyte starting at offset 4.
                    if (mda._devlist[_idx].Connected == false) {
                        mda._buffmeter = _meteroffline._toarray();
                    }
                    if (mda._devlist[_idx].Connected) {
                        for (int _n17 = 0; _n17 <= 49; _n17++) {
                            mda._buffmeter[_n17] = mda._rxbyte[_n17 + 4];
                        }
                    }
                    if (mda._devlist[_idx].EditOpen) {
                        _refreshstatusonlist(_idx);
                        _pageeditdev._refreshmeters(_idx, mda._buffmeter);
                    } else {
                        if (_editopen == 0) {
                            _refreshstatusonlist_mainpage(_idx, _g);
                            _refreshleds(_idx, mda._buffmeter);
                        }
                    }
                    _memchanged = 0;
                    // Bits 1 and 2 of meter byte 48 flag changed memory and a changed preset name.
                    // Announcements are suppressed while _autoupdatefunc runs.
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
     * Only B4XPAGE_CREATED is dispatched by name. Any other sub name returns SubNotFound.
     */
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
            return _b4xpage_created((B4XViewWrapper) args[0]);
        }
        return BA.SubDelegator.SubNotFound;
    }
}
