package com.Zalrivia.Maximum;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

/**
 * Device edit page. Each click handler below is a resumable sub that stops at a dialog and
 * continues from the same object when the dialog's result arrives.
 */
public class pageeditdevice extends B4AClass.ImplB4AClass
		implements BA.SubDelegator{

	public Common __c = null;
	public b4xmainpage _mpage = null;
	public B4XViewWrapper.XUI _xui = null;
	public b4xdialog _dialog = null;
	/**
	 * Index into the per-device arrays of _mda (_preset_sys, _preset_t, _devlist) and into the
	 * group Device arrays.
	 */
	public int _idpages = 0;
	public String[] _strinpch = null;
	public _gainstype _fadergain = null;
	public mda _mda = null;
	/**
	 * Each Initialize fills every slot with a fresh object, so no slot of the fixed-size array is
	 * null afterwards. Calling it again replaces the whole array.
	 */
	public static class _gainstype {
		public boolean IsInitialized;
		public inpgain[] G;

		public void Initialize() {
			IsInitialized = true;
			G = new inpgain[4];
			int i = 0;
			int n = G.length;
			while (i < n) {
				G[i] = new inpgain();
				i++;
			}
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
	public static class _inprouttype {
		public boolean IsInitialized;
		public seedlabeldouble[] R;

		public void Initialize() {
			IsInitialized = true;
			R = new seedlabeldouble[4];
			int i = 0;
			int n = R.length;
			while (i < n) {
				R[i] = new seedlabeldouble();
				i++;
			}
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
	public static class _mutestype {
		public boolean IsInitialized;
		public seedbutton[] M;

		public void Initialize() {
			IsInitialized = true;
			M = new seedbutton[4];
			int i = 0;
			int n = M.length;
			while (i < n) {
				M[i] = new seedbutton();
				i++;
			}
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
	public static class _outrouttype {
		public boolean IsInitialized;
		public routingcheckbox[] r;

		public void Initialize() {
			IsInitialized = true;
			// Eight slots, unlike the four-slot arrays beside it.
			r = new routingcheckbox[8];
			int i = 0;
			int n = r.length;
			while (i < n) {
				r[i] = new routingcheckbox();
				i++;
			}
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
	public static class _gatetype {
		public boolean IsInitialized;
		public noisegate[] G;

		public void Initialize() {
			IsInitialized = true;
			G = new noisegate[3];
			int i = 0;
			int n = G.length;
			while (i < n) {
				G[i] = new noisegate();
				i++;
			}
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
	public static class _dlftype {
		public boolean IsInitialized;
		public dynamicloudness[] G;

		public void Initialize() {
			IsInitialized = true;
			G = new dynamicloudness[2];
			int i = 0;
			int n = G.length;
			while (i < n) {
				G[i] = new dynamicloudness();
				i++;
			}
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
	public static class _chndlftype {
		public boolean IsInitialized;
		public seedbutton[] Btn;

		public void Initialize() {
			IsInitialized = true;
			Btn = new seedbutton[4];
			int i = 0;
			int n = Btn.length;
			while (i < n) {
				Btn[i] = new seedbutton();
				i++;
			}
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
	public static class _chneqtype {
		public boolean IsInitialized;
		public seedbutton[] Btn;

		public void Initialize() {
			IsInitialized = true;
			Btn = new seedbutton[4];
			int i = 0;
			int n = Btn.length;
			while (i < n) {
				Btn[i] = new seedbutton();
				i++;
			}
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
	public static class _filtereqtype {
		public boolean IsInitialized;
		public seedbutton[] Btn;

		public void Initialize() {
			IsInitialized = true;
			Btn = new seedbutton[12];
			int i = 0;
			int n = Btn.length;
			while (i < n) {
				Btn[i] = new seedbutton();
				i++;
			}
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
	public static class _labelxtype {
		public boolean IsInitialized;
		public B4XViewWrapper[] lbl;

		public void Initialize() {
			IsInitialized = true;
			lbl = new B4XViewWrapper[16];
			int i = 0;
			int n = lbl.length;
			while (i < n) {
				lbl[i] = new B4XViewWrapper();
				i++;
			}
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
	public static class _labelrecallm {
		public boolean IsInitialized;
		public seedbutton[] lbl;

		public void Initialize() {
			IsInitialized = true;
			lbl = new seedbutton[8];
			int i = 0;
			int n = lbl.length;
			while (i < n) {
				lbl[i] = new seedbutton();
				i++;
			}
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
	public static class _labelautosleep {
		public boolean IsInitialized;
		public seedbutton[] lbl;

		public void Initialize() {
			IsInitialized = true;
			lbl = new seedbutton[4];
			int i = 0;
			int n = lbl.length;
			while (i < n) {
				lbl[i] = new seedbutton();
				i++;
			}
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
	public static class _labelautostandby {
		public boolean IsInitialized;
		public seedbutton[] lbl;

		public void Initialize() {
			IsInitialized = true;
			lbl = new seedbutton[4];
			int i = 0;
			int n = lbl.length;
			while (i < n) {
				lbl[i] = new seedbutton();
				i++;
			}
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
	public static class _labelesetgroup {
		public boolean IsInitialized;
		public seedbutton[] lbl;

		public void Initialize() {
			IsInitialized = true;
			lbl = new seedbutton[4];
			int i = 0;
			int n = lbl.length;
			while (i < n) {
				lbl[i] = new seedbutton();
				i++;
			}
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
	public static class _chnsnaptype {
		public boolean IsInitialized;
		public seedlabel[] Btn;

		public void Initialize() {
			IsInitialized = true;
			Btn = new seedlabel[4];
			int i = 0;
			int n = Btn.length;
			while (i < n) {
				Btn[i] = new seedlabel();
				i++;
			}
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
	public static class _labelytype {
		public boolean IsInitialized;
		public B4XViewWrapper[] lbl;

		public void Initialize() {
			IsInitialized = true;
			lbl = new B4XViewWrapper[7];
			int i = 0;
			int n = lbl.length;
			while (i < n) {
				lbl[i] = new B4XViewWrapper();
				i++;
			}
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
	public static class _labelampgain {
		public boolean IsInitialized;
		public seedbutton[] lbl;

		public void Initialize() {
			IsInitialized = true;
			lbl = new seedbutton[5];
			int i = 0;
			int n = lbl.length;
			while (i < n) {
				lbl[i] = new seedbutton();
				i++;
			}
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	/**
	 * Toggles the admin store lock after the admin password is checked. The lock button is redrawn
	 * on every outcome, including cancel and a wrong password, so it never keeps a half-changed
	 * look.
	 */
	public static class ResumableSub_BtnStoreLock_Click
			extends BA.ResumableSub {
		public ResumableSub_BtnStoreLock_Click(
				pageeditdevice parent) {
			this.parent = parent;
		}

		pageeditdevice parent;

		b4xinputtemplate _input = null;
		String _strpswadmin = "";
		int _result = 0;
		boolean _flock = false;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;

					case 0:
						state = 1;
						_input = new b4xinputtemplate();
						_strpswadmin = "";
						_input._initialize(ba);
						_input._lbltitle.setText(
								BA.ObjectToCharSequence("Admin Password:"));
						parent._dialog._title = "Password";
						parent._dialog._borderwidth = 0;
						// The sub returns here; when the dialog completes, resume runs again with
						// state 13 and the button response in result[0].
						parent.__c.WaitFor("complete", ba, this,
								parent._dialog._showtemplate(
										_input, "OK", "", "CANCEL"));
						state = 13;
						return;

					case 13:
						state = 1;
						_result = (Integer) result[0];
						break;

					case 1:
						state = 12;
						if (_result == parent._xui.DialogResponse_Positive) {
							state = 3;
						} else {
							state = 11;
						}
						break;

					case 3:
						state = 4;
						// Only the first six bytes of the stored password are decoded, so the
						// typed text has to equal that six-byte string exactly.
						_strpswadmin = parent.__c.BytesToString(
								parent._mda._preset_sys[parent._idpages].AdminPwd, (int) (0), (int) (6),
								"UTF8");
						break;

					case 4:
						state = 9;
						if (_input._text.equals(_strpswadmin)) {
							state = 6;
						} else {
							state = 8;
						}
						break;

					case 6:
						state = 9;
						// Bit 0 of AdminLockMode[0] holds the lock; it is read, inverted and
						// written back, leaving the other bits as they were.
						_flock = parent._mda._readbit(ba,
								parent._mda._preset_sys[parent._idpages].AdminLockMode[0], (int) (0));
						_flock = parent.__c.Not(_flock);
						parent._mda._preset_sys[parent._idpages].AdminLockMode[0] = parent._mda
								._writebit(ba,
										parent._mda._preset_sys[parent._idpages].AdminLockMode[0], (int) (0),
										_flock);
						// Redraw first, then send the new state for this page.
						parent._printstorelock();
						parent._mpage._sendstorelock(parent._idpages);
						break;

					case 8:
						state = 9;
						parent.__c.MsgboxAsync(
								BA.ObjectToCharSequence("Worng Password"),
								BA.ObjectToCharSequence("Admin Password"), ba);
						parent._printstorelock();
						break;

					case 9:
						state = 12;
						break;

					case 11:
						state = 12;
						parent._printstorelock();
						break;

					case 12:
						state = -1;
						break;
				}
			}
		}
	}

	/**
	 * Same flow as the store lock, but checked against UserPwd and toggling PanelLock.
	 */
	public static class ResumableSub_BtnPanelLock_Click
			extends BA.ResumableSub {
		public ResumableSub_BtnPanelLock_Click(
				pageeditdevice parent) {
			this.parent = parent;
		}

		pageeditdevice parent;

		b4xinputtemplate _input = null;
		String _strpswuser = "";
		int _result = 0;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;

					case 0:
						state = 1;
						_input = new b4xinputtemplate();
						_strpswuser = "";
						_input._initialize(ba);
						_input._lbltitle.setText(
								BA.ObjectToCharSequence("User Password:"));
						parent._dialog._title = "Password";
						parent._dialog._borderwidth = 0;
						parent.__c.WaitFor("complete", ba, this,
								parent._dialog._showtemplate(
										_input, "OK", "", "CANCEL"));
						state = 13;
						return;

					case 13:
						state = 1;
						_result = (Integer) result[0];
						break;

					case 1:
						state = 12;
						if (_result == parent._xui.DialogResponse_Positive) {
							state = 3;
						} else {
							state = 11;
						}
						break;

					case 3:
						state = 4;
						_strpswuser = parent.__c.BytesToString(
								parent._mda._preset_sys[parent._idpages].UserPwd, (int) (0), (int) (6),
								"UTF8");
						break;

					case 4:
						state = 9;
						if (_input._text.equals(_strpswuser)) {
							state = 6;
						} else {
							state = 8;
						}
						break;

					case 6:
						state = 9;
						// 1 - value turns 0 into 1 and 1 into 0.
						parent._mda._preset_sys[parent._idpages].PanelLock = (byte) (1
								- parent._mda._preset_sys[parent._idpages].PanelLock);
						parent._printpanellock();
						parent._mpage._sendpanellock(parent._idpages);
						break;

					case 8:
						state = 9;
						parent.__c.MsgboxAsync(
								BA.ObjectToCharSequence("Worng Password"),
								BA.ObjectToCharSequence("User Password"), ba);
						parent._printpanellock();
						break;

					case 9:
						state = 12;
						break;

					case 11:
						state = 12;
						parent._printpanellock();
						break;

					case 12:
						state = -1;
						break;
				}
			}
		}
	}

	/**
	 * Resets one channel's group settings. The clicked button's tag gives the channel index, which
	 * also indexes _strinpch and the four-entry fader array, so it must be 0 to 3.
	 */
	public static class ResumableSub_BtnResetGrp_Click
			extends BA.ResumableSub {
		public ResumableSub_BtnResetGrp_Click(
				pageeditdevice parent) {
			this.parent = parent;
		}

		pageeditdevice parent;

		seedbutton _lbl = null;
		int _ix = 0;
		int _result = 0;
		int _ga = 0;
		int _gagrp = 0;
		int _k = 0;
		int step;
		int limit;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;

					case 0:
						state = 1;
						_lbl = (seedbutton) parent.__c.Sender(ba);
						_ix = (int) BA.ObjectToNumber(_lbl._tag);
						break;

					case 1:
						state = 4;
						// Reset is refused while the device is offline; the button is redrawn and
						// the sub ends without any dialog to wait on.
						if (parent._mda._devlist[parent._idpages].Connected == false) {
							state = 3;
						}
						break;

					case 3:
						state = 4;
						parent.__c.MsgboxAsync(
								BA.ObjectToCharSequence("Reset available only in ON-LINE mode"),
								BA.ObjectToCharSequence("Reset" + parent._strinpch[_ix] + " group settings"),
								ba);
						parent._printbtnresetgroup(_ix);
						// The state set just above is never used, because nothing resumes this sub
						// after the return.
						if (true)
							return;
						break;

					case 4:
						state = 7;
						// A channel still assigned in a group is refused too, so group membership
						// is never cleared behind the user's back.
						if (parent._mpage._chngroupused(
								parent._idpages, _ix)) {
							state = 6;
						}
						break;

					case 6:
						state = 7;
						parent.__c.MsgboxAsync(BA.ObjectToCharSequence(
								"The selected channel can't be reset, it is used in the group. Please remove it from the Group Assignment"),
								BA.ObjectToCharSequence("Reset" + parent._strinpch[_ix] + " group settings"),
								ba);
						parent._printbtnresetgroup(_ix);
						if (true)
							return;
						break;

					case 7:
						state = 8;
						parent.__c.Msgbox2Async(
								BA.ObjectToCharSequence("Are you sure?"),
								BA.ObjectToCharSequence(
										"Reset " + parent._strinpch[_ix] + " group settings"),
								"Yes", "Cancel", "",
								(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(
										new CanvasWrapper.BitmapWrapper(), (Bitmap) parent.__c.Null),
								ba, false);
						// Waits for the Yes/Cancel answer; anything other than Yes redraws the
						// button and stops with nothing changed.
						parent.__c.WaitFor("msgbox_result", ba, this, null);
						state = 16;
						return;

					case 16:
						state = 8;
						_result = (Integer) result[0];
						break;

					case 8:
						state = 11;
						if (_result != parent.__c.DialogResponse.POSITIVE) {
							state = 10;
						}
						break;

					case 10:
						state = 11;
						parent._printbtnresetgroup(_ix);
						if (true)
							return;
						break;

					case 11:
						state = 12;
						// Group gain goes back to 120. It is stored before the send call, which is
						// given only the page and channel indices.
						parent._mda._preset_sys[parent._idpages].GroupGain[_ix] = (byte) (120);
						parent._mpage._sendgroupgains(parent._idpages, _ix);
						_ga = 0;
						_gagrp = 0;
						// Input gain is the unsigned high and low bytes read as a 16-bit value,
						// minus 420. For example, H=3 and L=32 give 3*256+32-420 = 380, and H=1
						// and L=164 give 0.
						_ga = parent._mda._ubyte(ba,
								parent._mda._preset_t[parent._idpages].InpGainH[_ix]) * 256
								+ parent._mda._ubyte(ba,
										parent._mda._preset_t[parent._idpages].InpGainL[_ix])
								- 420;
						_gagrp = parent._mda._ubyte(ba,
								parent._mda._preset_sys[parent._idpages].GroupGain[_ix]);
						// The fader is reloaded with the recomputed input gain and the reset group
						// gain, so it shows the new values.
						parent._fadergain.G[_ix]._upload(_ga,
								_gagrp);
						// Both PEQ/filter lock entries for this channel are cleared before the
						// group update is sent.
						parent._mda._preset_sys[parent._idpages].GroupPeqFilterLock[_ix][0] = (byte) (0);
						parent._mda._preset_sys[parent._idpages].GroupPeqFilterLock[_ix][1] = (byte) (0);
						parent._mpage._sendpeqfilterlockgroup(
								parent._idpages, _ix);
						_k = 0;
						// clear this channel in all four groups
						step = 1;
						// limit is inclusive, so k runs 0, 1, 2, 3 and covers all four groups.
						limit = (int) (3);
						_k = (int) (0);
						state = 17;
						break;

					case 17:
						state = 15;
						if ((step > 0 && _k <= limit)
								|| (step < 0 && _k >= limit)) {
							state = 14;
						}
						break;

					case 18:
						state = 17;
						_k = _k + step;
						break;

					case 14:
						state = 18;
						// Both the channel byte and the active flag are zeroed for this device in
						// group k.
						parent._mda._group[_k].Device[parent._idpages].Channel[_ix] = (byte) (0);
						parent._mda._group[_k].Device[parent._idpages].Active[_ix] = (byte) (0);
						break;

					case 15:
						state = -1;
						// The GroupLock bit for this channel is cleared last, after gains, filter
						// locks and group membership, and then sent and redrawn.
						parent._mda._preset_sys[parent._idpages].GroupLock = (byte) (parent._mda
								._writebit(ba,
										parent._mda._preset_sys[parent._idpages].GroupLock, (int) (_ix),
										parent.__c.False));
						parent._mpage._sendgrouplock(parent._idpages);
						parent._printbtnresetgroup(_ix);
						break;
				}
			}
		}
	}

}
