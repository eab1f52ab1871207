package com.Zalrivia.Maximum;
import android.view.View;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.streams.File;

import flm.b4a.gesturedetector.GestureDetectorForB4A;

/**
 * Edit page for one device, indexed by _idpages into the mda preset arrays. Handlers change a
 * preset field, redraw, send it through _mpage, and then copy it to linked channels where that
 * applies.
 */
public class pageeditdevice extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	public B4XViewWrapper _root = null;
	public b4xdialog _dialog = null;
	public b4xinputtemplate _inputtemplate = null;
	
	public int _idpages = 0;
	public b4xmainpage _mpage = null;
	
	public int _scaleoutput = 0;
	//GAIN
	public int[] _mutes = null;
	public int[] _gains = null;
	public int[] _gainsgrp = null;
	public int _linkmode = 0;
	public int[] _linkinp = null;
	public clscalcolafilters _calcfdt = null;
	public float[] _strqbell = null;
	//Buttons
	public String[] _strbtnpage = null;

	public seedbutton _btnlinkmode = null;
	
	public vumeter _vumeter2 = null;
	public vumeter _vumeter6 = null;
	
	public _gainstype _fadergain = null;
	public _mutestype _btnmutes = null;
	public seedbutton _btnmastermute = null;
	public seedbutton _btnstandby = null;
	
	public int _dlfchnselect = 0;
	
	public GestureDetectorForB4A _drg = null;
	public B4XViewWrapper _imagecursor = null;
	public long _panelbackground = 0L;
	public LabelWrapper[] _mbtn = null;
	
	public int _snapchnselected = 0;
	public int _maxch = 0;
	
	public int _leftmeter2 = 0;
	public int _leftmeter6 = 0;
	
	public String _b4xpage_created(B4XViewWrapper Root1) throws Exception {
		_root=Root1;
		Root1.LoadLayout("EditLayout", ba);
				
		_panelbackground = -6250336L;
		B4XViewWrapper p1= B4XViewWrapper.XUI.CreatePanel(ba, "p1");
		p1.SetLayoutAnimated(0, 0, 0, Common.PerXToCurrent(60.0F, ba), Common.PerYToCurrent(9.0F, ba));
		// _mbtn and _strbtnpage must hold at least 6 entries.
		for(int i=0;i<=5;i++) {
			_mbtn[i].Initialize(ba, "mBtn");
			_mbtn[i].setTag(i);
			_mbtn[i].setText(BA.ObjectToCharSequence(_strbtnpage[i]));
			_mbtn[i].setTextSize(16.0F);
			_mbtn[i].setTextColor(0xFF000000);
			_mbtn[i].setColor(0);
			_mbtn[i].setSingleLine(true);
			_mbtn[i].setEllipsize("END");
			_mbtn[i].setGravity(Bit.Or(Gravity.CENTER_HORIZONTAL,Gravity.CENTER_VERTICAL));
			double spaceW=p1.getWidth();
			int w =(int) (spaceW / 7.0);
			int h = (int) (p1.getHeight()* 0.8);
			_mbtn[i].setWidth(w);_mbtn[i].setHeight(h);
			// Buttons are right-aligned, each 1 dip plus one width apart. With width 700, w=100
			// and 1 dip = 2 px: i=0 sits at 88 and i=5 at 598.
			int left = p1.getWidth() - ((Common.DipToCurrent(1) + w) * (6 - i));
			int top = (int) (p1.getHeight() * 0.5d - h * 0.5d);
			p1.AddView(_mbtn[i].getObject(), left, top, w, h);
		}
		b4xpages._getmanager(ba)._actionbar.RunMethod("setCustomView", new Object[]{p1.getObject()});
		// 16 is the ActionBar custom-view display flag, given as both value and mask, so the panel
		// above is shown.
		b4xpages._getmanager(ba)._actionbar.RunMethod("setDisplayOptions", new Object[]{ 16, 16});

		_refreshstatusconnection(_idpages);
		_dialog._initialize(ba, _root);
		_inputtemplate._initialize(ba);
		
		_calcfdt._initialize(ba, 19691709,48000,16384);
		_drg.SetOnGestureListener(ba, (View) _imagecursor.getObject(), "DRGImageCursor");
		// Meter positions are read after LoadLayout, which creates the meters' base views.
		_leftmeter2=_vumeter2._mbase.getLeft();
		_leftmeter6=_vumeter6._mbase.getLeft();
		_scaleoutput=0;
		_snapchnselected=0;
		return "";
	}
	
	public String _b4xpage_disappear() throws Exception {
		// Clearing EditOpen marks this device's editor as closed.
		mda._devlist[_idpages].EditOpen=false;
		// Mask 16 with value 0 hides the custom action bar view again when the page leaves.
		b4xpages._getmanager(ba)._actionbar.RunMethod("setDisplayOptions", new Object[]{ 0, 16});
		return "";
	}
	
	public String _b4xseekbar2_valuechanged(int Value) throws Exception {
		mda._preset_sys[_idpages].GenLevel=(byte)Value;
		_printnoisegenerator(_idpages);
		_mpage._sendnoisegen(_idpages);
		return "";
	}
	
	public String _buttonngenen_click() throws Exception {
		// 1-x toggles between 0 and 1 and assumes the field is 0 or 1.
		mda._preset_sys[_idpages].GenEnable=(byte)(1-mda._preset_sys[_idpages].GenEnable);
		_printnoisegenerator(_idpages);
		_mpage._sendnoisegen(_idpages);
		return "";
	}

	public String _buttonngentype_click() throws Exception {
		seedbutton s =(seedbutton)Common.Sender(ba);
		int wid=(int) BA.ObjectToNumber(s._tag);
		// The device is sent an update only when the type actually changes.
		if(mda._preset_sys[_idpages].GenType!=wid) {
			mda._preset_sys[_idpages].GenType=(byte)wid;
			_printnoisegenerator(_idpages);
			_mpage._sendnoisegen(_idpages);
		}
		else _printnoisegenerator(_idpages);
		return "";
	}
	
	public String _btnrecallmode_click() throws Exception {
		boolean Recallbit1;
		int wid=(int) BA.ObjectToNumber(((seedbutton)Common.Sender(ba))._tag);
		// Button 2 shares state with bit 3. If bit 3 is set, it is cleared and bit 2 is set;
		// otherwise bit 2 toggles.
		if(wid==2){
			Recallbit1=mda._readbit(ba, mda._preset_sys[_idpages].PresetRecallMode,2);
			if (mda._readbit(ba, mda._preset_sys[_idpages].PresetRecallMode,3)) {
				mda._preset_sys[_idpages].PresetRecallMode=mda._writebit(ba, mda._preset_sys[_idpages].PresetRecallMode,3,false);
				mda._preset_sys[_idpages].PresetRecallMode=mda._writebit(ba, mda._preset_sys[_idpages].PresetRecallMode,2,true);
			}
			else mda._preset_sys[_idpages].PresetRecallMode=mda._writebit(ba, mda._preset_sys[_idpages].PresetRecallMode,wid,!Recallbit1);	
		}
		else {
			Recallbit1=mda._readbit(ba, mda._preset_sys[_idpages].PresetRecallMode,wid);
			mda._preset_sys[_idpages].PresetRecallMode=mda._writebit(ba, mda._preset_sys[_idpages].PresetRecallMode,wid,!Recallbit1);
		}
		_printrecallmode(_idpages,wid);
		_mpage._sendrecallmode(_idpages);
		return "";
	}


	public String _btnstandby_click() throws Exception {
		// The whole page is reprinted after the send.
		int standby=1-mda._preset_sys[_idpages].StandBy;
		mda._preset_sys[_idpages].StandBy=(byte)standby;
		_btnstandby._configbutton((String)(standby==0 ? "OFF" :"ON"), standby, 0xFF888888, 0xFF000000, 0xFF000000, 0xFFFF8C00, 0xFF000000, 0xFF000000);
		_mpage._sendstandby(_idpages);
		_printeditpage();
		return "";
	}

	public String _btnampgain_click() throws Exception {
		int wid=(int) BA.ObjectToNumber(((seedbutton)Common.Sender(ba))._tag);
		boolean b0=mda._readbit(ba, mda._preset_t[_idpages].AmpGain,0);
		boolean b1=mda._readbit(ba, mda._preset_t[_idpages].AmpGain,1);
		boolean b2=mda._readbit(ba, mda._preset_t[_idpages].AmpGain,2);
		// Bit 0 selects between buttons 0 and 1. Bits 1 and 2 encode buttons 2..4, with bit 2 set
		// meaning button 4. Pressing the button that is already active only redraws.
		switch(wid) {
		case 0:{
			if(b0==false){ _printampgain(); return "";} break;}
		case 1:{
			if(b0==true) {_printampgain(); return "";} break;}
		case 2:{
			if(b1==false&&b2==false) {_printampgain(); return "";} break;}
		case 3:{
			if(b1==true&&b2==false) {_printampgain(); return "";} break;}
		case 4:{
			if(b2==true) {_printampgain(); return "";} break;}
		}
		//Qui si arriva solo se il tasto premuto cambia lo stato attuale
		switch (wid) {
		case 0:{
			mda._preset_t[_idpages].AmpGain=mda._writebit(ba, mda._preset_t[_idpages].AmpGain,0, !b0);break;}
		case 1:{
			mda._preset_t[_idpages].AmpGain=mda._writebit(ba, mda._preset_t[_idpages].AmpGain,0,!b0);break;}
		case 2:{
			mda._preset_t[_idpages].AmpGain=mda._writebit(ba, mda._preset_t[_idpages].AmpGain,1,!b1);
			mda._preset_t[_idpages].AmpGain=mda._writebit(ba, mda._preset_t[_idpages].AmpGain,2,false);break;}
		case 3:{
			mda._preset_t[_idpages].AmpGain=mda._writebit(ba, mda._preset_t[_idpages].AmpGain,1,!b1);
			mda._preset_t[_idpages].AmpGain=mda._writebit(ba, mda._preset_t[_idpages].AmpGain,2,false);
			break;}
		case 4:{
			mda._preset_t[_idpages].AmpGain=mda._writebit(ba, mda._preset_t[_idpages].AmpGain,2,!b2);
			break;}
		}
		_printampgain();
		// Only the noise gate of the channel selected in the DLF section is refreshed.
		_refreshpagenoisegate(_idpages,_dlfchnselect);
		//Aggiorna il noise gate del solo canale selezionato nel dlf
		_mpage._sendampgain(_idpages);
		return "";
	}
	
	public String _btnautostandby_click() throws Exception {
		int k=(int) BA.ObjectToNumber(((seedbutton)Common.Sender(ba))._tag);
		// Tag 3 toggles the enable flag. Any other tag is itself stored as the time value.
		if(k==3) mda._preset_sys[_idpages].AutoStandbyEnable=(byte)(1-mda._preset_sys[_idpages].AutoStandbyEnable);
		else {
			if(mda._preset_sys[_idpages].AutoStandbyTime!=k) {
			mda._preset_sys[_idpages].AutoStandbyTime=(byte)k;
			}
		}
		_printautostandbymode();
		_mpage._sendautostandbymode(_idpages);
		return "";
	}
	
	public String _btnautosleep_click() throws Exception {
		int k=(int) BA.ObjectToNumber(((seedbutton)Common.Sender(ba))._tag);
		// Tag 3 toggles the enable flag. Any other tag is itself stored as the time value.
		if(k==3) {
			mda._preset_sys[_idpages].AutoSleepEnable=(byte)(1-mda._preset_sys[_idpages].AutoSleepEnable);
		}
		else {
			if(mda._preset_sys[_idpages].AutoSleepTime!=k) {
			mda._preset_sys[_idpages].AutoSleepTime=(byte)k;
			}
		}
		_printautosleepmode();
		_mpage._sendautosleepmode(_idpages);
		return "";
	}
	
	
	public String _btnlinkmode_click() throws Exception {
		// Link mode toggles only while inputs are linked. Otherwise the button is forced to OFF
		// and nothing is sent.
		if(mda._preset_t[_idpages].InpLink!=0) {
			_linkmode=1-_linkmode;
			mda._preset_t[_idpages].InpLinkMode=(byte)_linkmode;
			_btnlinkmode._configbutton((String)(_linkmode==0 ? "OFF" :"ON"), _linkmode, 0xFF888888, 0xFF000000, 0xFF000000, 0xFFFF8C00, 0xFF000000, 0xFF000000);
			_mpage._sendinplinkmode(_idpages);
		}
		else {
			_btnlinkmode._configbutton("OFF", 0, 0xFF888888, 0xFF000000, 0xFF000000, 0xFFFF8C00, 0xFF000000, 0xFF000000);
		}
		return "";
	}
	
	public String _btnmutes_click() throws Exception {
		int wid=(int) BA.ObjectToNumber(((seedbutton)Common.Sender(ba))._tag);
		// _mutes mirrors bit wid of InpMute. The change is sent before it is copied to the linked
		// channels.
		_mutes[wid]=1-_mutes[wid];
		mda._preset_t[_idpages].InpMute=mda._writebit(ba, mda._preset_t[_idpages].InpMute,wid,(BA.ObjectToBoolean( _mutes[wid]==1)));
		_btnmutes.M[wid]._configbutton((String)("MUTE"), _mutes[wid], 0xFF888888, 0xFF000000, 0xFF000000, 0xFFFF0000, 0xFF000000, 0xFF000000);
		_mpage._sendmutes(_idpages,wid);
		_linkmutes(_idpages,wid);
		return "";
	}
	
	
	public String _btnmastermute_click() throws Exception {
		int mute=1-mda._preset_sys[_idpages].Mute;
		mda._preset_sys[_idpages].Mute =(byte)mute;
		_btnmastermute._configbutton((String)("MUTE"), mute, 0xFF888888, 0xFF000000, 0xFF000000, 0xFFFF0000, 0xFF000000, 0xFF000000);
		_mpage._sendmastermute(_idpages);
		return "";
	}
	
	
	public String _btndlfenable_click() throws Exception {
		// Bit 7 is the enable flag. The lower bits of the byte are kept by writing only bit 7.
		int b=1- mda._readbit7(ba, mda._preset_t[_idpages].InpLoudnessLowFreqBoost[_dlfchnselect]);
		mda._preset_t[_idpages].InpLoudnessLowFreqBoost[_dlfchnselect]=mda._writebit(ba, mda._preset_t[_idpages].InpLoudnessLowFreqBoost[_dlfchnselect],7,BA.ObjectToBoolean(b == 1));
		_printenabledlf(_idpages,_dlfchnselect);
		_mpage._senddynloudness(_idpages,_dlfchnselect);
		_linkdynloudness(_idpages,_dlfchnselect);
		return "";
	}
	
	public String _btnrel_click() throws Exception {
		int wid=(int) BA.ObjectToNumber(((seedbutton)Common.Sender(ba))._tag);
		switch(wid) {
		// Each preset sets attack and release to the same value (4, 2 or 0). Re-pressing the
		// active preset only redraws and sends nothing.
		case 0: if(mda._preset_t[_idpages].InpLoudnessRel[_dlfchnselect]!=4) {
		mda._preset_t[_idpages].InpLoudnessRel[_dlfchnselect]=4;
		mda._preset_t[_idpages].InpLoudnessAtk[_dlfchnselect]=4;
		_printbtnatkrel(_idpages,_dlfchnselect);
		_mpage._senddynloudness(_idpages,_dlfchnselect);
		_linkdynloudness(_idpages,_dlfchnselect);
		}
			else _printbtnatkrel(_idpages,_dlfchnselect);
		break;
		case 1: if(mda._preset_t[_idpages].InpLoudnessRel[_dlfchnselect]!=2) {
			mda._preset_t[_idpages].InpLoudnessRel[_dlfchnselect]=2;
			mda._preset_t[_idpages].InpLoudnessAtk[_dlfchnselect]=2;
			_printbtnatkrel(_idpages,_dlfchnselect);
			_mpage._senddynloudness(_idpages,_dlfchnselect);
			_linkdynloudness(_idpages,_dlfchnselect);
			}
			else _printbtnatkrel(_idpages,_dlfchnselect);
		break;
		case 2: if(mda._preset_t[_idpages].InpLoudnessRel[_dlfchnselect]!=0) {
			mda._preset_t[_idpages].InpLoudnessRel[_dlfchnselect]=0;
			mda._preset_t[_idpages].InpLoudnessAtk[_dlfchnselect]=0;
			_printbtnatkrel(_idpages,_dlfchnselect);
			_mpage._senddynloudness(_idpages,_dlfchnselect);
			_linkdynloudness(_idpages,_dlfchnselect);
			}
			else _printbtnatkrel(_idpages,_dlfchnselect);
		break;
		}	
		return "";
	}
	
	public String _btnngenable_click() throws Exception {
		// Bit 7 of the release byte is the gate enable flag.
		int b=1- mda._readbit7(ba, mda._preset_t[_idpages].InpNoiseGateRel[_dlfchnselect]);
		mda._preset_t[_idpages].InpNoiseGateRel[_dlfchnselect]=mda._writebit(ba, mda._preset_t[_idpages].InpNoiseGateRel[_dlfchnselect],7,BA.ObjectToBoolean(b == 1));
		_printenablegate(_idpages,_dlfchnselect);
		_mpage._sendgate(_idpages,_dlfchnselect);
		_linkgate(_idpages,_dlfchnselect);
		return "";
	}
	
	// Moves all linked input gains by the same amount, kept within 0..300
	public String _calcnewgains(int page,int ch,int value) throws Exception {
		int[] w=new int[4];
		int i,dif;
		// A link value of 2 ties the pairs 0/1 and 2/3. The partner takes the moved channel's
		// gain, or channel 0's (2's) when ch is outside the pair.
		if(_linkinp[0]==2||_linkinp[1]==2) {
			if(ch==1) _gains[0]=_gains[1];
			else _gains[1]=_gains[0];
		}
		if(_linkinp[2]==2||_linkinp[3]==2) {
			if(ch==3) _gains[2]=_gains[3];
			else _gains[3]=_gains[2];
		}
		for (int k=0;k<=3;k++) w[k]=_gains[k];
		// dif is shrunk until every other linked channel stays within 0..300. With w[0]=290, ch=1,
		// value=120: dif starts at 20, and 290+20 exceeds 300, so dif becomes 10 and channel 1
		// only moves to 110.
		dif=value-w[ch];
		for( i = 0;i<=_maxch-1;i++) {
			if(i!=ch && _linkinp[i]!=0) {
				boolean flag=false;
				while(flag==false) {
					if(w[i]+dif>300) {dif--;}
					else if(w[i]+dif<0) {dif++;}
					else flag=true;
				}
			}
		}
		// Only channels with a non-zero link flag are written and sent, so the moved channel
		// itself is saved only when its own flag is set. w has 4 slots, so _maxch must not exceed
		// 4.
		for(int k=0;k<=_maxch-1;k++) {
			if(_linkinp[k]!=0) {
				w[k]+=dif;
				_savepargain(page,k,w[k]);
				_fadergain.G[k]._upload(_gains[k],_gainsgrp[k]);
				_mpage._sendgains(page,k);
			}
		}
		return "";
	}
	
	public String _bytestofile(String dir, String fileName, byte[] data) throws Exception {
		// false opens the file for overwrite, not append.
		File.OutputStreamWrapper out = File.OpenOutput(dir, fileName, false);
		out.WriteBytes(data, 0, data.length);
		out.Close();
		return "";
	}
	
	public String _calcolapeqfdt(int page, int ch, int node) throws Exception {
		int type = mda._ubyte(ba, mda._preset_t[page].InpPeqFilterType[ch][node]);
		// High and low bytes form the frequency: H=3, L=232 gives 3*256+232 = 1000.
		float freq = mda._ubyte(ba, mda._preset_t[page].InpPeqFilterFreqH[ch][node]) * 256
				+ mda._ubyte(ba, mda._preset_t[page].InpPeqFilterFreqL[ch][node]);
		double gainSteps = mda._read7bit(ba, mda._preset_t[page].InpPeqFilterGain[ch][node]);
		// Each step is 0.5 above -15: 30 steps gives 0, 0 steps gives -15.
		float gain = (float) (gainSteps * 0.5 + -15.0);
		float q = (float) Double.parseDouble(_stringq(page, ch, node));
		// Bit 7 of the gain byte set: curve computed with zero gain and cursor hidden
		if (mda._readbit7(ba, mda._preset_t[page].InpPeqFilterGain[ch][node]) == 1) {
			graph._peq[node].Magn = _calcfdt._getmodbuff(0, type, freq, q, 0.0);
			_imagecursor.setVisible(false);
		} else {
			graph._peq[node].Magn = _calcfdt._getmodbuff(0, type, freq, q, gain);
			_imagecursor.setVisible(true);
		}
		return "";
	}
	
	// Returns the index of the Q step nearest to q for the filter type of the node
	public int _checkqvalue(int page, int ch, int node, double q) throws Exception {
		Byte type = mda._preset_t[page].InpPeqFilterType[ch][node];
		// Types 0, 13, 14, 15 and 16 map to cases 0..4, and every other type uses the default step
		// table.
		int kind = BA.switchObjectToInt(type, new Object[]{(byte) 0, (byte) 13, (byte) 14, (byte) 15, (byte) 16});
		int lower = 0;
		// Stays 100 when q is above every step.
		int result = 100;
		switch (kind) {
		case 0:
			for (int k = 0; k <= 100; k++) {
				// This offset reads _strqbell[5..105], so the table needs at least 106 entries.
				// Cases 3 and 4 read [0..100].
				double step = _strqbell[k + 5];
				if (q > step) {
					lower = k;
				} else if (q == step) {
					result = k;
					break;
				} else if (q < step) {
					double lowerStep = _strqbell[lower + 5];
					result = (q - step > lowerStep - q) ? k : lower;
					break;
				}
			}
			return result;
		case 1:
		case 2:
			for (int k = 0; k <= 100; k++) {
				// Steps run 4, 5 … 104.
				double step = k + 4;
				if (q > step) {
					lower = k;
				} else if (q == step) {
					result = k;
					break;
				} else if (q < step) {
					double lowerStep = lower + 4;
					result = (q - step > lowerStep - q) ? k : lower;
					break;
				}
			}
			return result;
		case 3:
		case 4:
			for (int k = 0; k <= 100; k++) {
				double step = _strqbell[k];
				if (q > step) {
					lower = k;
				} else if (q == step) {
					result = k;
					break;
				} else if (q < step) {
					double lowerStep = _strqbell[lower];
					result = (q - step > lowerStep - q) ? k : lower;
					break;
				}
			}
			return result;
		default:
			for (int k = 0; k <= 100; k++) {
				// Steps run 0.10, 0.15 … 5.10.
				double step = k * 0.05 + 0.1;
				if (q > step) {
					lower = k;
				} else if (q == step) {
					result = k;
					break;
				} else if (q < step) {
					double lowerStep = lower * 0.05 + 0.1;
					result = (q - step > lowerStep - q) ? k : lower;
					break;
				}
			}
			return result;
		}
	}

	/**
	 * These handlers run as resumable subs, so they can wait without blocking the caller.
	 */
	public void _btnstorelock_click() throws Exception {
		new ResumableSub_BtnStoreLock_Click(this).resume(ba, null);
	}
	
	public void _btnresetgrp_click() throws Exception {
		new ResumableSub_BtnResetGrp_Click(this).resume(ba, null);
	}
	
	public void _btnpanellock_click() throws Exception {
		new ResumableSub_BtnPanelLock_Click(this).resume(ba, null);
	}
	
}
