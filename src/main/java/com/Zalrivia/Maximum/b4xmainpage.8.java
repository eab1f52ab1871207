package com.Zalrivia.Maximum;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public seedtcpip[] _tcp = null;
    public ecustomlistview _clv1 = null;
    public boolean _fnoannounce = false;
    public List _refuseddevice = null;
    public byte _tmpmodel = 0;
    public boolean _fwaitudp = false;
    public byte[] _udpbuff = null;
    public String _udphost = "";
    public mda _mda = null;

    // Device announcement handling: reads a discovered unit's identity from the UDP buffer,
    // asks the unit for its model over TCP, checks it against the known device list, asks
    // the user how to handle a clash, and adds the new device with its default presets and
    // image to the item list.
    public static class ResumableSub_Announcement extends BA.ResumableSub {
        Object[] imageFiles;
        int imageCount;
        int imageIndex;
        int devLimit;
        int udidLimit;
        int devStep;
        int udidStep;
        String _host = "";
        byte _idm = 0;
        byte _interface = 0;
        String _udid = "";
        ByteConverter _conv = null;
        byte[] _b = null;
        int _k = 0;
        String _name = "";
        int _model = 0;
        int _modelext = 0;
        int _modelid = 0;
        boolean _result = false;
        String _str1 = "";
        String _str2 = "";
        String _str3 = "";
        String _str4 = "";
        String _str5 = "";
        int _result1 = 0;
        int _itemlist = 0;
        _refuseddevicestruct _remlist = null;
        int _idx = 0;
        List _images = null;
        String _f = "";
        _itemvalue _iv = null;
        b4xmainpage parent;

        public ResumableSub_Announcement(b4xmainpage parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] params) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                return;
                            case 0:
                                state = 1;
                                _host = parent._udphost;
                                // Byte 0 of the announcement identifies the sender family;
                                // anything other than mda._id_mx is ignored and the sub ends here.
                                _idm = parent._udpbuff[0];
                                continue;
                            case 1:
                                state = 6;
                                if (_idm != mda._id_mx) {
                                    state = 3;
                                }
                                continue;
                            case 3:
                                state = 6;
                                return;
                            case 6:
                                state = 7;
                                // Buffer layout read here: byte 1 is the interface, bytes 3 to 8
                                // the unique id, and bytes 9 to 24 the device name.
                                _interface = parent._udpbuff[1];
                                _udid = "";
                                _conv = new ByteConverter();
                                _b = new byte[6];
                                continue;
                            case 7:
                                // copy the 6 bytes of the unique id
                                state = 10;
                                // Step 1 and limit 5 give k = 0..5, copying udpbuff[3]..udpbuff[8]
                                // into _b.
                                udidStep = 1;
                                udidLimit = 5;
                                _k = 0;
                                state = 90;
                                continue;
                            case 9:
                                state = 91;
                                _b[_k] = parent._udpbuff[_k + 3];
                                continue;
                            case 10:
                                state = 11;
                                _udid = _conv.HexFromBytes(_b);
                                // The name field is a fixed 16 bytes (offset 9), padded with
                                // spaces, so trailing spaces are trimmed before use.
                                _name = Common.BytesToString(parent._udpbuff, 9, 16, "UTF8");
                                _name = mda._rtrimspaces(ba, _name);
                                _model = 0;
                                _modelext = 0;
                                _modelid = 0;
                                // -2 marks "model unknown". It is set before the query so a value
                                // left by an earlier announcement is never reused when the
                                // connection fails.
                                parent._tmpmodel = -2;
                                continue;
                            case 11:
                                state = 28;
                                // From here until case 28, any exception jumps to case 27 instead
                                // of ending the sub.
                                catchState = 27;
                                state = 13;
                                continue;
                            case 13:
                                state = 14;
                                catchState = 27;
                                continue;
                            case 14:
                                state = 17;
                                // Slot 33 of the TCP array is the one used for this model query;
                                // it is initialized on first use only.
                                if (!parent._tcp[33].IsInitialized()) {
                                    state = 16;
                                }
                                continue;
                            case 16:
                                state = 17;
                                parent._tcp[33]._initialize(ba);
                                continue;
                            case 17:
                                state = 18;
                                // Waits for the "complete" event of the connect call (port 1001,
                                // timeout argument 3000). Execution resumes in case 92, which
                                // stores the result before going to case 18.
                                Common.WaitFor("complete", ba, this, parent._tcp[33]._connect(_host, 1001, 3000));
                                state = 92;
                                return;
                            case 18:
                                state = 25;
                                // With no connection the model query is skipped and _tmpmodel
                                // stays -2.
                                if (parent._tcp[33]._isconnected) {
                                    state = 20;
                                }
                                continue;
                            case 20:
                                state = 21;
                                continue;
                            case 21:
                                state = 24;
                                if (parent._getdevmodel(33)) {
                                    state = 23;
                                }
                                continue;
                            case 23:
                                state = 24;
                                parent._tcp[33]._close();
                                continue;
                            case 24:
                                state = 25;
                                continue;
                            case 25:
                                state = 28;
                                continue;
                            case 27:
                                state = 28;
                                catchState = 0;
                                // A failure anywhere in the connect or query step falls back to
                                // the "model unknown" marker, and the sub carries on.
                                parent._tmpmodel = -2;
                                continue;
                            case 28:
                                state = 29;
                                catchState = 0;
                                // All three values are derived from the same _tmpmodel, whether it
                                // came from the query or is still the -2 marker.
                                _model = mda._readmodel(ba, parent._tmpmodel);
                                _modelext = mda._readmodelext(ba, parent._tmpmodel);
                                _modelid = mda._readmodelid(ba, parent._tmpmodel);
                                continue;
                            case 29:
                                state = 32;
                                // A non-zero model id ends the sub without adding anything;
                                // _fwaitudp is cleared so the next announcement can be handled.
                                if (_modelid != 0) {
                                    state = 31;
                                }
                                continue;
                            case 31:
                                state = 32;
                                parent._fwaitudp = false;
                                return;
                            case 32: {
                                state = 37;
                                // Only the six listed MDA2/MDA4 models are accepted; any other
                                // model value, including one decoded from the -2 marker, ends the
                                // sub in case 36.
                                int modelIndex = BA.switchObjectToInt(_model,
                                        mda._dev_mda4_12kem, mda._dev_mda4_24kem, mda._dev_mda4_40kem,
                                        mda._dev_mda2_12kem, mda._dev_mda2_24kem, mda._dev_mda2_40kem);
                                if (modelIndex != 0 && modelIndex != 1 && modelIndex != 2
                                        && modelIndex != 3 && modelIndex != 4 && modelIndex != 5) {
                                    state = 36;
                                    continue;
                                }
                                state = 34;
                                continue;
                            }
                            case 34:
                                state = 37;
                                continue;
                            case 36:
                                state = 37;
                                parent._fwaitudp = false;
                                return;
                            case 37:
                                state = 38;
                                parent._fwaitudp = false;
                                continue;
                            case 38:
                                // look for an already added device with the same IP
                                state = 55;
                                devStep = 1;
                                // Scans every device slot, k = 0..mda._max_id - 1.
                                devLimit = mda._max_id - 1;
                                _k = 0;
                                state = 93;
                                continue;
                            case 40:
                                state = 41;
                                continue;
                            case 41:
                                state = 54;
                                if (mda._devlist[_k].AddedDev) {
                                    state = 43;
                                }
                                continue;
                            case 43:
                                state = 44;
                                continue;
                            case 44:
                                state = 53;
                                // A clash needs an added device with the same IP but a different
                                // model. Same IP with the same model raises no dialog, and the
                                // scan goes on.
                                if (mda._devlist[_k].ipUsed.equals(_host)) {
                                    if (mda._devlist[_k].Model != _model) {
                                        state = 46;
                                    }
                                }
                                continue;
                            case 46:
                                state = 47;
                                // Set while the dialog is open and cleared after either answer.
                                parent._fnoannounce = true;
                                _str1 = "Device mismatch.";
                                _str2 = "Found " + _name + " - IP:" + _host;
                                _str3 = "There is already a device (" + mda._devlist[_k].NameDevice
                                        + ") in the list with the same IP";
                                _str4 = "The app will remove the " + mda._devlist[_k].NameDevice + " and add the "
                                        + _name;
                                _str5 = "Do you want to continue?";
                                // "Yes" maps to DialogResponse.POSITIVE and "No" to the negative
                                // button. The empty cancel text leaves no third button, and the
                                // last argument stops the dialog being dismissed without an
                                // answer.
                                Common.Msgbox2Async(
                                        BA.ObjectToCharSequence(_str1 + "\n" + _str2 + "\n" + _str3 + "\n\n"
                                                + _str4 + "\n" + _str5),
                                        BA.ObjectToCharSequence("Discovery"), "Yes", "", "No",
                                        (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(
                                                new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),
                                        ba, false);
                                // Resumes in case 95, which reads the integer answer from
                                // params[0] before going to case 47.
                                Common.WaitFor("msgbox_result", ba, this, null);
                                state = 95;
                                return;
                            case 47:
                                state = 52;
                                if (_result1 == DialogResponse.POSITIVE) {
                                    state = 49;
                                    continue;
                                }
                                state = 51;
                                continue;
                            case 49:
                                // replace the old device
                                state = 52;
                                // The list position is looked up while slot _k still holds the old
                                // device, before the slot is replaced.
                                _itemlist = parent._checkitem(_k);
                                mda._devlist[_k] = mda._removefromdevlist(ba);
                                parent._clv1._removeat(_itemlist);
                                // After a replacement the scan continues over the remaining slots,
                                // and the new device is then added in a free slot.
                                parent._saveproject();
                                parent._fnoannounce = false;
                                continue;
                            case 51:
                                // remember the refused device
                                state = 52;
                                (_remlist = new _refuseddevicestruct()).Initialize();
                                // The IP is recorded as refused, and the sub ends without adding
                                // the device.
                                _remlist.strTcpIp = _host;
                                _remlist.fRefused = true;
                                parent._refuseddevice.Add(_remlist);
                                parent._fnoannounce = false;
                                return;
                            case 52:
                                state = 53;
                                continue;
                            case 53:
                                state = 54;
                                continue;
                            case 54:
                                state = 94;
                                continue;
                            case 55:
                                state = 56;
                                _idx = parent._checkidfree();
                                continue;
                            case 56:
                                state = 89;
                                // A negative index from _checkidfree means every slot is taken;
                                // the user is told and nothing is added.
                                if (_idx < 0) {
                                    state = 58;
                                    continue;
                                }
                                state = 60;
                                continue;
                            case 58:
                                state = 89;
                                Common.MsgboxAsync(BA.ObjectToCharSequence("Can't add new Device, max device number reached"),
                                        BA.ObjectToCharSequence("Add Device"), ba);
                                continue;
                            case 60:
                                state = 61;
                                continue;
                            case 61:
                                state = 66;
                                // A slot is initialized only on first use; every field is then
                                // overwritten below, so values left by an earlier occupant do not
                                // survive.
                                if (!mda._devlist[_idx].IsInitialized) {
                                    state = 63;
                                }
                                continue;
                            case 63:
                                state = 66;
                                mda._devlist[_idx].Initialize();
                                continue;
                            case 66:
                                state = 67;
                                mda._devlist[_idx].AddedDev = true;
                                mda._devlist[_idx].Connected = false;
                                mda._devlist[_idx].EditOpen = false;
                                // A new device starts as added but not connected, with no editor
                                // open and idUsed 0.
                                mda._devlist[_idx].idUsed = 0;
                                mda._devlist[_idx].ipUsed = _host;
                                mda._devlist[_idx].Interface = _interface;
                                mda._devlist[_idx].Model = _model;
                                mda._devlist[_idx].NameDevice = _name;
                                mda._devlist[_idx].UniqueiD = _udid;
                                mda._devlist[_idx].fBridgeable = false;
                                mda._devlist[_idx].ExtBoard = _modelext;
                                continue;
                            case 67:
                                state = 72;
                                if (!mda._preset_sys[_idx].IsInitialized) {
                                    state = 69;
                                }
                                continue;
                            case 69:
                                state = 72;
                                mda._preset_sys[_idx].Initialize();
                                continue;
                            case 72:
                                state = 73;
                                continue;
                            case 73:
                                state = 78;
                                if (!mda._preset_t[_idx].IsInitialized) {
                                    state = 75;
                                }
                                continue;
                            case 75:
                                state = 78;
                                mda._preset_t[_idx].Initialize();
                                continue;
                            case 78:
                                state = 79;
                                continue;
                            case 79:
                                state = 84;
                                if (!mda._preset[_idx].IsInitialized) {
                                    state = 81;
                                }
                                continue;
                            case 81:
                                state = 84;
                                mda._preset[_idx].Initialize();
                                continue;
                            case 84:
                                state = 85;
                                // Presets are always reset to their defaults, even when the
                                // structures above were already initialized.
                                mda._preset_sys[_idx] = mda._inizialize_preset_sys(ba, _idx);
                                mda._preset_t[_idx] = mda._inizialize_preset_t(ba, _idx);
                                mda._preset[_idx] = mda._inizialize_preset(ba, _idx);
                                (_images = new List()).Initialize();
                                continue;
                            case 85:
                                // device images, indexed by model
                                state = 88;
                                // The list position equals the model number, because the bitmap is
                                // later fetched with _images.Get(_model). A model value of 9 or
                                // more would be outside this nine-entry list.
                                imageFiles = new Object[]{"MDAkEM_2Rack_Front.png",
                                        "MDA4-kEM_FrontRear.png", "MDA4-kEM_FrontRear.png",
                                        "MDA2-kEM_FrontRear.png", "MDA2-kEM_FrontRear.png",
                                        "MDA2-kEM_FrontRear.png", "MDAkEM_2Rack_Front.png",
                                        "MDAkEM_2Rack_Front.png", "MDAkEM_2Rack_Front.png"};
                                imageIndex = 0;
                                imageCount = imageFiles.length;
                                state = 96;
                                continue;
                            case 87:
                                state = 97;
                                // Every entry is loaded and scaled to fit 986 x 184 dip with its
                                // aspect ratio kept, so _images has the same order and length as
                                // imageFiles.
                                _images.Add(Common.LoadBitmapResize(File.getDirAssets(), _f,
                                        Common.DipToCurrent(986), Common.DipToCurrent(184), true).getObject());
                                continue;
                            case 88:
                                state = 89;
                                (_iv = new _itemvalue()).Initialize();
                                parent._clv1._add(parent._createitem(_idx,
                                        (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                                                (Bitmap) _images.Get(_model)), _iv), _iv);
                                parent._refreshitem(_idx);
                                // Saved only after the item is in the list and refreshed.
                                parent._saveproject();
                                continue;
                            case 89:
                                state = -1;
                                continue;
                            case 90:
                                state = 10;
                                // Generic loop test that works for either step sign; with step +1
                                // it means k <= udidLimit.
                                if (udidStep > 0 && _k <= udidLimit || udidStep < 0 && _k >= udidLimit) {
                                    state = 9;
                                }
                                continue;
                            case 91:
                                state = 90;
                                _k = _k + 0 + udidStep;
                                continue;
                            case 92:
                                state = 18;
                                _result = (Boolean) params[0];
                                continue;
                            case 93:
                                state = 55;
                                // Same loop test for the device scan; with step +1 it means k <=
                                // devLimit.
                                if (devStep > 0 && _k <= devLimit || devStep < 0 && _k >= devLimit) {
                                    state = 40;
                                }
                                continue;
                            case 94:
                                state = 93;
                                _k = _k + 0 + devStep;
                                continue;
                            case 95:
                                state = 47;
                                _result1 = (Integer) params[0];
                                continue;
                            case 96:
                                state = 88;
                                if (imageIndex < imageCount) {
                                    state = 87;
                                    _f = BA.ObjectToString(imageFiles[imageIndex]);
                                }
                                continue;
                            case 97:
                                state = 96;
                                imageIndex++;
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // Outside a guarded section (catchState 0) the exception is rethrown. Inside
                    // one, execution resumes at the handler state and the exception is kept on ba.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

/**
 * Record of a device whose replacement the user declined, keyed by its IP.
 */
public static class _refuseddevicestruct{
public boolean IsInitialized;
public String strTcpIp;
public boolean fRefused;

/**
 * Defaults: an empty IP and not refused; callers set both fields afterwards.
 */
public void Initialize(){
IsInitialized = true;
strTcpIp = "";
fRefused = false;
}

@Override
public String toString(){
return BA.TypeToString(this, false);
}
    }
/**
 * Holds the views of one device row in the list.
 */
public static class _itemvalue{
public boolean IsInitialized;
public int idItemDev;
public seedlabel LblName;
public seedlabel LblUID;
public seedlabel LblIP;
public seedlabel LblCon;
public seedlabel LblCon1;
public anywheresoftware.b4a.objects.ImageViewWrapper imgStby;
public anywheresoftware.b4a.objects.ImageViewWrapper imgMute;
public anywheresoftware.b4a.objects.ImageViewWrapper ImgDev;
public int imgDevTogle;
public seedlabel LblFwVer;
public seedlabel[] LblGrp;
public seedlabel[] LblVum;
public seedlabel[] LblAmpGain;
public seedlabel[] LblBtl;
public seedlabel[] LblTProt;
public seedlabel[] LblSpDrv;
public anywheresoftware.b4a.objects.ImageViewWrapper ImgIdentify;
public seedlabel LblAuto;

/**
 * Every view and every array element is created here, so no field is null after Initialize.
 */
public void Initialize(){
IsInitialized = true;
idItemDev = 0;
LblName = new seedlabel();
LblUID = new seedlabel();
LblIP = new seedlabel();
LblCon = new seedlabel();
LblCon1 = new seedlabel();
imgStby = new anywheresoftware.b4a.objects.ImageViewWrapper();
imgMute = new anywheresoftware.b4a.objects.ImageViewWrapper();
ImgDev = new anywheresoftware.b4a.objects.ImageViewWrapper();
imgDevTogle = (int)(0);
LblFwVer = new seedlabel();
// 4 group labels.
LblGrp = new seedlabel[(int) (4)];
{
int d0 = LblGrp.length;
for (int i0 = 0;i0 < d0;i0++) {
LblGrp[i0] = new seedlabel();
}
}
// 8 meter labels.
LblVum = new seedlabel[(int) (8)];
{
int d0 = LblVum.length;
for (int i0 = 0;i0 < d0;i0++) {
LblVum[i0] = new seedlabel();
}
}
// 2 labels each for amp gain and BTL.
LblAmpGain = new seedlabel[(int) (2)];
{
int d0 = LblAmpGain.length;
for (int i0 = 0;i0 < d0;i0++) {
LblAmpGain[i0] = new seedlabel();
}
}
LblBtl = new seedlabel[(int) (2)];
{
int d0 = LblBtl.length;
for (int i0 = 0;i0 < d0;i0++) {
LblBtl[i0] = new seedlabel();
}
}
// 4 labels each for thermal protection and speaker drive.
LblTProt = new seedlabel[(int) (4)];
{
int d0 = LblTProt.length;
for (int i0 = 0;i0 < d0;i0++) {
LblTProt[i0] = new seedlabel();
}
}
LblSpDrv = new seedlabel[(int) (4)];
{
int d0 = LblSpDrv.length;
for (int i0 = 0;i0 < d0;i0++) {
LblSpDrv[i0] = new seedlabel();
}
}
ImgIdentify = new anywheresoftware.b4a.objects.ImageViewWrapper();
LblAuto = new seedlabel();
}

@Override
public String toString(){
return BA.TypeToString(this, false);
}
    }
}
