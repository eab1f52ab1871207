package com.Zalrivia.Maximum;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import java.util.Arrays;

/**
 * Device edit page: draws the input, output and final routing lines between channel labels on a
 * shared panel canvas, and writes fader and EQ cursor edits into the preset arrays of mda for page
 * _idpages before they are sent. At most four channels are drawn. The C and D parts are only drawn
 * when _maxch is above 2.
 */
public class pageeditdevice extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public int _idpages =0;
    public b4xmainpage _mpage =null;
    public seedlabeldouble _labelina =null;
    public seedlabeldouble _labelch1 =null;
    public seedlabeldouble _labelcha =null;
    public seedlabeldouble _labelchb =null;
    public seedlabeldouble _labelchc =null;
    public seedlabeldouble _labelchd =null;
    public seedlabeldouble _labelout1 =null;
    public PanelWrapper _panelschema =null;
    public anywheresoftware.b4a.objects.drawable.CanvasWrapper _csv =null;
    public int _dlfchnselect =0;
    public int _eqchnselect =0;
    public int _eqfilterselect =0;
    public fadernew _peqfader1 =null;
    public seedincrdecr _uclabelfq =null;
    public seedincrdecr _uclabelfg =null;
    public clsplot _clsplot1 =null;
    public int _topplot =0;
    public int _leftplot =0;
    public anywheresoftware.b4a.objects.B4XViewWrapper _imagecursor =null;
    public int _minxcursor =0;
    public int _minycursor =0;
    public int _maxxcursor =0;
    public int _maxycursor =0;
    public boolean _fmovegain =false;
    public boolean _fusegain =false;
    public boolean _fuseq =false;
    public int _imagecursortop =0;
    public int _imagecursorleft =0;
    public long _panelbackground =0L;
    public int _maxch =0;
    /**
     * Sets whether the Q and gain controls are usable for the filter type stored in the preset.
     * BA.switchObjectToInt returns the position of the value in the list that follows, not the
     * value itself. So case 0..7 of the first switch means types 0, 3, 6, 9, 12, 13, 14 and 16 use
     * Q, and the other listed types lock Q and show "--".
     */
    public String _configpeqfilter(int _idpage,int _chn,int _fil) throws Exception{
 // filter types that use the Q value
switch (BA.switchObjectToInt(mda._preset_t[_idpage].InpPeqFilterType[_chn][_fil],(byte) 0,(byte) 3,(byte) 6,(byte) 9,(byte) 12,(byte) 13,(byte) 14,(byte) 16,(byte) 1,(byte) 2,(byte) 4,(byte) 5,(byte) 7,(byte) 8,(byte) 10,(byte) 11,(byte) 15)) {
case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: {
_uclabelfq._lockunlok(true,true);
_printpeqq(_idpage,_chn,_fil);
_fuseq = anywheresoftware.b4a.keywords.Common.True;
 break; }
case 8: case 9: case 10: case 11: case 12: case 13: case 14: case 15: case 16: {
_uclabelfq._lockunlok(true,false);
_uclabelfq._setvalue("--");
_fuseq = anywheresoftware.b4a.keywords.Common.False;
 break; }
// A type outside 0..16 gives -1 and lands here. The controls and _fuseq then keep whatever state
// the previous filter left.
default:
 break;
}
;
 // filter types that use the gain value
switch (BA.switchObjectToInt(mda._preset_t[_idpage].InpPeqFilterType[_chn][_fil],(byte) 0,(byte) 1,(byte) 2,(byte) 3,(byte) 4,(byte) 5,(byte) 6,(byte) 13,(byte) 7,(byte) 8,(byte) 9,(byte) 10,(byte) 11,(byte) 12,(byte) 14,(byte) 15,(byte) 16)) {
// Positions 0..7 here are types 0..6 and 13. These are the types whose gain is editable on both
// the label and the fader.
case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: {
_uclabelfg._lockunlok(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
_peqfader1._lockfader(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
_printpeqgain(_idpage,_chn,_fil);
_fusegain = anywheresoftware.b4a.keywords.Common.True;
 break; }
case 8: case 9: case 10: case 11: case 12: case 13: case 14: case 15: case 16: {
_uclabelfg._lockunlok(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
_peqfader1._lockfader(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
_uclabelfg._setvalue("--");
_fusegain = anywheresoftware.b4a.keywords.Common.False;
 break; }
default:
 break;
}
;
return "";
}
public String _drawfinalrouting() throws Exception{
float _startx =0f;
float _finex =0f;
float[] _startyout =null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r =null;
int _i =0;
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_startyout = new float[(int) (4)];

_startx = (float) (_labelch1._mbase.getLeft()+_labelch1._mbase.getWidth());
_finex = (float) (_labelout1._mbase.getLeft());
_startyout[(int) (0)] = (float) (_labelcha._mbase.getTop()+0.5*_labelcha._mbase.getHeight());
_startyout[(int) (1)] = (float) (_labelchb._mbase.getTop()+0.5*_labelchb._mbase.getHeight());
_startyout[(int) (2)] = (float) (_labelchc._mbase.getTop()+0.5*_labelchc._mbase.getHeight());
_startyout[(int) (3)] = (float) (_labelchd._mbase.getTop()+0.5*_labelchd._mbase.getHeight());
// The cleared band runs from 1 dip above the first channel row to 1 dip below the fourth. This
// covers every 1 dip line drawn below without touching the labels at either end.
_r.Initialize((int) (_startx),(int) (_startyout[(int) (0)]-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),(int) (_finex),(int) (_startyout[(int) (3)]+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
_csv.Initialize(_panelschema.getObject());
 // clear the area before drawing the lines
_csv.DrawRect(_r.getObject(),(int) (_panelbackground),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
{
final int step = 1;
final int limit = (int) (_maxch-1);
_i = (int) (0) ;
// Loops over _maxch channels, but only indexes 0..3 have a case. Any channel beyond the fourth is
// not drawn.
for (;(step > 0 && _i <= limit) || (step < 0 && _i >= limit) ;_i = ((int)(0 + _i + step)) ) {
switch (BA.switchObjectToInt(_i,(int) (0),(int) (1),(int) (2),(int) (3))) {
case 0: {
_csv.DrawLine(_startx,_startyout[_i],_finex,_startyout[_i],anywheresoftware.b4a.keywords.Common.Colors.Red,(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
 break; }
case 1: {
_csv.DrawLine(_startx,_startyout[_i],_finex,_startyout[_i],anywheresoftware.b4a.keywords.Common.Colors.Green,(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
 break; }
case 2: {
// RGB 0, 255, 255 is the same colour as Colors.Cyan, which the other routing drawings use for
// channel C.
_csv.DrawLine(_startx,_startyout[_i],_finex,_startyout[_i],anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (255),(int) (255)),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
 break; }
case 3: {
_csv.DrawLine(_startx,_startyout[_i],_finex,_startyout[_i],anywheresoftware.b4a.keywords.Common.Colors.Yellow,(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
 break; }
}
;
 }
};
// Canvas drawing only shows after the panel is invalidated.
_panelschema.Invalidate();
return "";
}
public String _drawinprouting() throws Exception{
float _startx =0f;
float _finex =0f;
float[] _startyout =null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r =null;
int _i =0;
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_startyout = new float[(int) (4)];

_startx = (float) (_labelina._mbase.getLeft()+_labelina._mbase.getWidth());
_finex = (float) (_labelcha._mbase.getLeft());
_startyout[(int) (0)] = (float) (_labelcha._mbase.getTop()+0.5*_labelcha._mbase.getHeight());
_startyout[(int) (1)] = (float) (_labelchb._mbase.getTop()+0.5*_labelchb._mbase.getHeight());
_startyout[(int) (2)] = (float) (_labelchc._mbase.getTop()+0.5*_labelchc._mbase.getHeight());
_startyout[(int) (3)] = (float) (_labelchd._mbase.getTop()+0.5*_labelchd._mbase.getHeight());
_r.Initialize((int) (_startx),(int) (_startyout[(int) (0)]-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),(int) (_finex),(int) (_startyout[(int) (3)]+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
_csv.Initialize(_panelschema.getObject());
_csv.DrawRect(_r.getObject(),(int) (_panelbackground),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
// With the generator enabled, all four straight lines are drawn whatever InpRouting holds and
// whatever _maxch is.
if (mda._preset_sys[_idpages].GenEnable==1) { 
 // generator enabled: every input goes straight to its own channel
_csv.DrawLine(_startx,_startyout[(int) (0)],_finex,_startyout[(int) (0)],anywheresoftware.b4a.keywords.Common.Colors.Red,(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
_csv.DrawLine(_startx,_startyout[(int) (1)],_finex,_startyout[(int) (1)],anywheresoftware.b4a.keywords.Common.Colors.Green,(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
_csv.DrawLine(_startx,_startyout[(int) (2)],_finex,_startyout[(int) (2)],anywheresoftware.b4a.keywords.Common.Colors.Cyan,(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
_csv.DrawLine(_startx,_startyout[(int) (3)],_finex,_startyout[(int) (3)],anywheresoftware.b4a.keywords.Common.Colors.Yellow,(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
 } else {
 // channel A and B
{
final int step = 1;
final int limit = (int) (1);
_i = (int) (0) ;
for (;(step > 0 && _i <= limit) || (step < 0 && _i >= limit) ;_i = ((int)(0 + _i + step)) ) {
// Routing code 0 takes the first input, 1 the second, and 2 or 3 take both. A code not in the list
// draws nothing for that channel. Line colour follows the destination channel: red for A, green
// for B.
switch (BA.switchObjectToInt(mda._preset_t[_idpages].InpRouting[_i],(byte) 0,(byte) 1,(byte) 2,(byte) 3)) {
case 0: {
_csv.DrawLine(_startx,_startyout[(int) (0)],_finex,_startyout[_i],(int) BA.ObjectToNumber((_i==0)?anywheresoftware.b4a.keywords.Common.Colors.Red:anywheresoftware.b4a.keywords.Common.Colors.Green),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
 break; }
case 1: {
_csv.DrawLine(_startx,_startyout[(int) (1)],_finex,_startyout[_i],(int) BA.ObjectToNumber((_i==0)?anywheresoftware.b4a.keywords.Common.Colors.Red:anywheresoftware.b4a.keywords.Common.Colors.Green),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
 break; }
case 2: case 3: {
_csv.DrawLine(_startx,_startyout[(int) (0)],_finex,_startyout[_i],(int) BA.ObjectToNumber((_i==0)?anywheresoftware.b4a.keywords.Common.Colors.Red:anywheresoftware.b4a.keywords.Common.Colors.Green),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
_csv.DrawLine(_startx,_startyout[(int) (1)],_finex,_startyout[_i],(int) BA.ObjectToNumber((_i==0)?anywheresoftware.b4a.keywords.Common.Colors.Red:anywheresoftware.b4a.keywords.Common.Colors.Green),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
 break; }
}
;
 }
};
if (_maxch>2) { 
 // channel C and D
{
final int step = 1;
final int limit = (int) (3);
_i = (int) (2) ;
for (;(step > 0 && _i <= limit) || (step < 0 && _i >= limit) ;_i = ((int)(0 + _i + step)) ) {
// C and D accept codes 0..7. Codes 0..3 pick from the first two inputs as for A and B. Codes 4, 5
// and 6/7 pick the third input, the fourth input, or both.
switch (BA.switchObjectToInt(mda._preset_t[_idpages].InpRouting[_i],(byte) 0,(byte) 1,(byte) 2,(byte) 3,(byte) 4,(byte) 5,(byte) 6,(byte) 7)) {
case 0: {
_csv.DrawLine(_startx,_startyout[(int) (0)],_finex,_startyout[_i],(int) BA.ObjectToNumber((_i==2)?anywheresoftware.b4a.keywords.Common.Colors.Cyan:anywheresoftware.b4a.keywords.Common.Colors.Yellow),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
 break; }
case 1: {
_csv.DrawLine(_startx,_startyout[(int) (1)],_finex,_startyout[_i],(int) BA.ObjectToNumber((_i==2)?anywheresoftware.b4a.keywords.Common.Colors.Cyan:anywheresoftware.b4a.keywords.Common.Colors.Yellow),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
 break; }
case 2: case 3: {
_csv.DrawLine(_startx,_startyout[(int) (0)],_finex,_startyout[_i],(int) BA.ObjectToNumber((_i==2)?anywheresoftware.b4a.keywords.Common.Colors.Cyan:anywheresoftware.b4a.keywords.Common.Colors.Yellow),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
_csv.DrawLine(_startx,_startyout[(int) (1)],_finex,_startyout[_i],(int) BA.ObjectToNumber((_i==2)?anywheresoftware.b4a.keywords.Common.Colors.Cyan:anywheresoftware.b4a.keywords.Common.Colors.Yellow),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
 break; }
case 4: {
_csv.DrawLine(_startx,_startyout[(int) (2)],_finex,_startyout[_i],(int) BA.ObjectToNumber((_i==2)?anywheresoftware.b4a.keywords.Common.Colors.Cyan:anywheresoftware.b4a.keywords.Common.Colors.Yellow),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
 break; }
case 5: {
_csv.DrawLine(_startx,_startyout[(int) (3)],_finex,_startyout[_i],(int) BA.ObjectToNumber((_i==2)?anywheresoftware.b4a.keywords.Common.Colors.Cyan:anywheresoftware.b4a.keywords.Common.Colors.Yellow),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
 break; }
case 6: case 7: {
_csv.DrawLine(_startx,_startyout[(int) (2)],_finex,_startyout[_i],(int) BA.ObjectToNumber((_i==2)?anywheresoftware.b4a.keywords.Common.Colors.Cyan:anywheresoftware.b4a.keywords.Common.Colors.Yellow),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
_csv.DrawLine(_startx,_startyout[(int) (3)],_finex,_startyout[_i],(int) BA.ObjectToNumber((_i==2)?anywheresoftware.b4a.keywords.Common.Colors.Cyan:anywheresoftware.b4a.keywords.Common.Colors.Yellow),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
 break; }
}
;
 }
};
 };
 };
_panelschema.Invalidate();
return "";
}
public String _drawoutrouting() throws Exception{
float _startx =0f;
float _finex =0f;
float[] _startyout =null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r =null;
int _i =0;
int _j =0;
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_startyout = new float[(int) (4)];

_startx = (float) (_labelcha._mbase.getLeft()+_labelcha._mbase.getWidth());
_finex = (float) (_labelch1._mbase.getLeft());
_startyout[(int) (0)] = (float) (_labelcha._mbase.getTop()+0.5*_labelcha._mbase.getHeight());
_startyout[(int) (1)] = (float) (_labelchb._mbase.getTop()+0.5*_labelchb._mbase.getHeight());
_startyout[(int) (2)] = (float) (_labelchc._mbase.getTop()+0.5*_labelchc._mbase.getHeight());
_startyout[(int) (3)] = (float) (_labelchd._mbase.getTop()+0.5*_labelchd._mbase.getHeight());
_r.Initialize((int) (_startx),(int) (_startyout[(int) (0)]-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),(int) (_finex),(int) (_startyout[(int) (3)]+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
_csv.Initialize(_panelschema.getObject());
_csv.DrawRect(_r.getObject(),(int) (_panelbackground),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
 // channel A and B
for (_i = 0; _i <= 1; _i++) {
for (_j = 0; _j <= 1; _j++) {
// Bit 7 of Routing[i][j] set means output i is fed from channel j of its group. For outputs 0 and
// 1 the group is A and B. For outputs 2 and 3 it is C and D, so a line starts at row j+2. Colour
// follows j, red or green, in both groups.
if (mda._readbit7(ba,mda._preset_t[_idpages].Routing[_i][_j])==1) { 
if (_j==0) { 
_csv.DrawLine(_startx,_startyout[_j],_finex,_startyout[_i],anywheresoftware.b4a.keywords.Common.Colors.Red,(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
 } else if (_j==1) { 
_csv.DrawLine(_startx,_startyout[_j],_finex,_startyout[_i],anywheresoftware.b4a.keywords.Common.Colors.Green,(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
 };
 };
 }
};
if (_maxch>2) { 
 // channel C and D
for (_i = 2; _i <= 3; _i++) {
for (_j = 0; _j <= 1; _j++) {
if (mda._readbit7(ba,mda._preset_t[_idpages].Routing[_i][_j])==1) { 
if (_j==0) { 
_csv.DrawLine(_startx,_startyout[_j+2],_finex,_startyout[_i],anywheresoftware.b4a.keywords.Common.Colors.Red,(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
 } else if (_j==1) { 
_csv.DrawLine(_startx,_startyout[_j+2],_finex,_startyout[_i],anywheresoftware.b4a.keywords.Common.Colors.Green,(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
 };
 };
 }
};
 };
_panelschema.Invalidate();
return "";
}
public String _drgimagecursor_ondrag(float _dx,float _dy,Object _sender) throws Exception{
float _vgain =0f;
int _vfreq =0;
int _mute =0;
byte[] _array =null;
// Vertical moves, and therefore gain changes, are only allowed when _fmovegain is set. Horizontal
// moves are always allowed, clamped to the cursor limits.
if (_fmovegain) { 
_imagecursor.setTop((int) (anywheresoftware.b4a.keywords.Common.Max(_minycursor,anywheresoftware.b4a.keywords.Common.Min(_imagecursor.getTop()+_dy,_maxycursor))));
 };
_imagecursor.setLeft((int) (anywheresoftware.b4a.keywords.Common.Max(_minxcursor,anywheresoftware.b4a.keywords.Common.Min(_imagecursor.getLeft()+_dx,_maxxcursor))));
// Gain and frequency are each written and sent only when that axis actually moved. _imagecursortop
// and _imagecursorleft hold the last sent position.
if (_imagecursortop!=_imagecursor.getTop()) { 
// The cursor centre, relative to the plot's top edge, is converted to dB.
_vgain = (float) (_clsplot1._convertytodb(_imagecursor.getTop()+0.5*_imagecursor.getHeight()-_topplot));
 // limit the gain to +/-15 dB
if (_vgain>15.0F) { 
_vgain = 15.0F;};
if (_vgain<-15.0F) { 
_vgain = -15.0F;};
_vgain = (float) (_searchfiltergain(_vgain));
 // keep the flag stored in bit 7
_mute = mda._readbit7(ba,mda._preset_t[_idpages].InpPeqFilterGain[_eqchnselect][_eqfilterselect]);
// The flag read from bit 7 is added back as 128 above the gain. For example, gain 5 with the flag
// set gives 133, stored in the byte as -123 (0x85).
mda._preset_t[_idpages].InpPeqFilterGain[_eqchnselect][_eqfilterselect] = (byte) (_vgain+_mute*128);
_setpeqfilter(_idpages,_eqchnselect,_eqfilterselect);
_imagecursortop = _imagecursor.getTop();
 };
if (_imagecursorleft!=_imagecursor.getLeft()) { 
// The cursor centre, relative to the plot's left edge, is converted to Hz.
_vfreq = (int) (_clsplot1._convertxtohz(_imagecursor.getLeft()+0.5*_imagecursor.getWidth()-_leftplot));
 // limit the frequency to 20 Hz - 20 kHz
if (_vfreq>20000) { 
_vfreq = 20000;};
if (_vfreq<20) { 
_vfreq = 20;};
// Only bytes 2 and 3 of the returned array are kept, as the high and low frequency bytes.
_array = mda._calcolabytes(ba,_vfreq);
mda._preset_t[_idpages].InpPeqFilterFreqH[_eqchnselect][_eqfilterselect] = _array[(int) (2)];
mda._preset_t[_idpages].InpPeqFilterFreqL[_eqchnselect][_eqfilterselect] = _array[(int) (3)];
_setpeqfilter(_idpages,_eqchnselect,_eqfilterselect);
_imagecursorleft = _imagecursor.getLeft();
 };
return "";
}
public String _faderdlf_gainchanged(int _gain) throws Exception{
int _num =0;
int _mute =0;
// The sending fader's tag selects the band. Tag 0 is the low frequency boost, which keeps its bit
// 7 flag. Any other tag writes the high frequency boost as the plain gain.
_num = (int) (BA.ObjectToNumber(((dynamicloudness)(anywheresoftware.b4a.keywords.Common.Sender(ba)))._tag));
if (_num==0) { 
_mute = (int) (mda._readbit7(ba,mda._preset_t[_idpages].InpLoudnessLowFreqBoost[_dlfchnselect]));
mda._preset_t[_idpages].InpLoudnessLowFreqBoost[_dlfchnselect] = (byte) (_gain+_mute*128);
 }else {
mda._preset_t[_idpages].InpLoudnessHighFreqBoost[_dlfchnselect] = (byte) (_gain);
 };
// The label is refreshed, the values are sent to the device, and then the linked channels are
// updated.
_printfederdlf(_idpages,_dlfchnselect,_num);
_mpage._senddynloudness(_idpages,_dlfchnselect);
_linkdynloudness(_idpages,_dlfchnselect);
return "";
}
public void _faderdlf_gaintextclicked() throws Exception{
// Runs asynchronously; this returns before the resumable sub finishes.
new ResumableSub_FaderDLF_GainTextClicked(this).resume(ba, null);
}
public String _faderng_changed(int _value) throws Exception{
int _num =0;
int _mute =0;
// Tag 0 is threshold, 1 is release (bit 7 flag kept), 2 is attack. Any other tag changes nothing,
// but the gate is still sent and linked.
_num = (int) (BA.ObjectToNumber(((noisegate)(anywheresoftware.b4a.keywords.Common.Sender(ba)))._tag));
if (_num==0) { 
mda._preset_t[_idpages].InpNoiseGateThr[_dlfchnselect] = (byte) (_value);
 } else if (_num==1) { 
_mute = mda._readbit7(ba,mda._preset_t[_idpages].InpNoiseGateRel[_dlfchnselect]);
mda._preset_t[_idpages].InpNoiseGateRel[_dlfchnselect] = (byte) (_value+_mute*128);
 } else if (_num==2) { 
mda._preset_t[_idpages].InpNoiseGateAtk[_dlfchnselect] = (byte) (_value);
 };
_mpage._sendgate(_idpages,_dlfchnselect);
_linkgate(_idpages,_dlfchnselect);
return "";
}
public void _faderng_textclicked() throws Exception{
new ResumableSub_FaderNG_TextClicked(this).resume(ba, null);
}
public byte[] _filetobytes(String _dir,String _filename) throws Exception{
// Reads the whole file into memory. A missing file throws from File.OpenInput.
return Bit.InputStreamToBytes(File.OpenInput(_dir,_filename).getObject());
}
public void _imagerecallprogram_click() throws Exception{
new ResumableSub_ImageRecallProgram_Click(this).resume(ba, null);
}
public String _imagesnap_click() throws Exception{
int _tag =0;
// Button tags: 0 saves, 1 loads and 2 removes the channel snapshot file, and 3 shows the info box.
// Other tags do nothing. Removal takes no page index.
_tag = (int) (BA.ObjectToNumber(((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),anywheresoftware.b4a.keywords.Common.Sender(ba))).getTag()));
if (_tag==0) { 
_savechnsnapshotstofile(_idpages);
 } else if (_tag==1) { 
_loadchnsnapshotsfromfile(_idpages);
 } else if (_tag==2) { 
_removechnsnapshotsfromfile();
 } else if (_tag==3) { 
String[] _lines = new String[7];
Arrays.fill(_lines,"");
_lines[0] = "Parameters inside the channel snapshot's file:";
_lines[1] = " - Inputs Gain";
_lines[2] = " - Inputs Mute";
_lines[3] = " - Inputs Gate";
_lines[4] = " - Inputs Dynamic Loudness Filter";
_lines[5] = " - Inputs Equalizer";
_lines[6] = "The parameter are referred to the selected channel";
String _msg = "";
for (int _n = 0; _n <= 6; _n++) {
// Each line, including the last, ends with a newline.
_msg = _msg+_lines[_n]+"\n";
}
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(_msg),BA.ObjectToCharSequence("CHANNEL SNAPSHOTS INFO"),ba);
 };
return "";
}
}
