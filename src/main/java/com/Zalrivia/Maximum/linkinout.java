/*
 * Builds a B4A custom view with a title and six toggle buttons labelled A, B, C, D, A&B and C&D,
 * and keeps their on/off state in two small int arrays. _initialize stores a callback and event
 * name. The designer path then wraps the base view, loads "LinkLayout", clears the state and fills
 * _btnlink.lblBtn. A click updates the arrays, redraws every button through _printlink and sends
 * the state, packed into one byte, to "<eventname>_Changed". _upload goes the other way, unpacking
 * a byte and redrawing, while _configlink lays the buttons out for a width.
 */
package com.Zalrivia.Maximum;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class linkinout extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Static, so the sub table loaded by the first instance's innerInitialize is reused by every
     * later instance.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public String _meventname = "";
    public Object _mcallback = null;
    public B4XViewWrapper _mbase = null;
    public B4XViewWrapper.XUI _xui = null;
    public Object _tag = null;
    public seedbutton _labellink1 = null;
    public seedbutton _labellink12 = null;
    public seedbutton _labellink2 = null;
    public seedbutton _labellink3 = null;
    public seedbutton _labellink34 = null;
    public seedbutton _labellink4 = null;
    public seedbutton _labellinktitle = null;
    public _btnlinktype _btnlink = null;
    public String[] _strlinkinp = null;
    /**
     * One 0/1 flag per single input: index 0 is A, 1 is B, 2 is C and 3 is D.
     */
    public int[] _linkmn = null;
    /**
     * One 0/1 flag per pair: index 0 is A&B and 1 is C&D. A set pair flag and its two single flags
     * are kept from both being 1 by the click and upload code.
     */
    public int[] _linkst = null;
    public B4XViewWrapper _panel1 = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public activitysplash _activitysplash = null;
    public graph _graph = null;
    public mda _mda = null;
    public starter _starter = null;
    public b4xpages _b4xpages = null;
    public b4xcollections _b4xcollections = null;
    public xuiviewsutils _xuiviewsutils = null;

/**
 * The BA object is built only once per instance, so calling _initialize again keeps the first one.
 */
private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new BA(_ba, this, htSubs, "com.Zalrivia.Maximum.linkinout");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", com.Zalrivia.Maximum.linkinout.class).invoke(this, new Object[] {null});
} else {
ba.raiseEvent2(null, true, "class_globals", false);
}
}
public String  _class_globals() throws Exception{
_meventname = "";
_mcallback = new Object();
_mbase = new B4XViewWrapper();
_xui = new B4XViewWrapper.XUI();
_tag = new Object();
_labellink1 = new seedbutton();
_labellink12 = new seedbutton();
_labellink2 = new seedbutton();
_labellink3 = new seedbutton();
_labellink34 = new seedbutton();
_labellink4 = new seedbutton();
_labellinktitle = new seedbutton();
_btnlink = new _btnlinktype();
// The order matches lblBtn slots 0 to 5, so each label index in _configlink lines up with the slot
// _inizializelink assigns.
_strlinkinp = new String[]{"A","B","C","D","A&B","C&D"};
_linkmn = new int[(int) (4)];
_linkst = new int[(int) (2)];
_panel1 = new B4XViewWrapper();
return "";
}
/**
 * Runs the designer setup as a state machine so the Sleep(0) can suspend it. _designercreateview
 * returns at the first yield, and the layout, cleared state and lblBtn slots exist only after
 * state 5 resumes.
 */
public static class ResumableSub_DesignerCreateView extends BA.ResumableSub {
    public ResumableSub_DesignerCreateView(com.Zalrivia.Maximum.linkinout parent,
             Object _base, LabelWrapper _lbl, Map _props) {
        this.parent = parent;
        this._base = _base;
        this._lbl = _lbl;
        this._props = _props;
    }
    int limit;
    int step;
    int _k = 0;
    com.Zalrivia.Maximum.linkinout parent;
    Object _base;
    LabelWrapper _lbl;
    Map _props;

    @Override
    public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
                    return;

                case 0:
this.state = 1;
_k = 0;
parent._mbase = (B4XViewWrapper) (AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _base));
// The base view's previous tag is saved in _tag before the tag is replaced with this instance.
parent._tag = parent._mbase.getTag();
parent._mbase.setTag((Object)(parent));
// Yield once before loading the layout; resumes at state 5
Common.Sleep(ba,this,(int) (0));
this.state = 5;
return;

case 5:
this.state = 1;
parent._mbase.LoadLayout("LinkLayout",ba);
break;

// States 1, 6, 3 and 7 form a counted loop over _k from 0 to 3, zeroing each of the four _linkmn
// flags.
case 1:
this.state = 4;
step = 1;
limit = 3;
_k = 0;
this.state = 6;
break;

case 7:
this.state = 6;
_k = _k + step ;
break;

case 6:
this.state = 4;
if ((step > 0 && _k <= limit) || (step < 0 && _k >= limit)) this.state = 3;
break;

case 3:
this.state = 7;
parent._linkmn[_k] = 0;
break;

case 4:
this.state = -1;
parent._linkst[(int) (0)] = (int) (0);
parent._linkst[(int) (1)] = (int) (0);
// Runs last, so lblBtn captures the seedbutton fields as they stand after LoadLayout. _printlink
// and _upload index lblBtn and so need this step done first.
parent._inizializelink();
break;

            }
        }
    }
}
/**
 * Right-aligns the buttons from the panel's right edge, right to left in the order C&D, A&B, D, C,
 * B, A, with a 4 dip gap. For example, a width of 300, buttons 40 wide and a scale where 4 dip is
 * 4 pixels give lefts of 256, 212, 168, 124, 80 and 36. The title is not moved here.
 */
public String  _configlink(float _w,int _maxch) throws Exception{
_panel1.setWidth((int) (_w));
if (_maxch>2) { 
_labellink34._mbase.setLeft((int) (_panel1.getWidth()-_labellink34._mbase.getWidth()-Common.DipToCurrent(4)));
_labellink12._mbase.setLeft((int) (_labellink34._mbase.getLeft()-_labellink12._mbase.getWidth()-Common.DipToCurrent(4)));
_labellink4._mbase.setLeft((int) (_labellink12._mbase.getLeft()-_labellink4._mbase.getWidth()-Common.DipToCurrent(4)));
_labellink3._mbase.setLeft((int) (_labellink4._mbase.getLeft()-_labellink3._mbase.getWidth()-Common.DipToCurrent(4)));
_labellink2._mbase.setLeft((int) (_labellink3._mbase.getLeft()-_labellink2._mbase.getWidth()-Common.DipToCurrent(4)));
_labellink1._mbase.setLeft((int) (_labellink2._mbase.getLeft()-_labellink1._mbase.getWidth()-Common.DipToCurrent(4)));
_labellinktitle._configbutton("INP LINK",(int) (0),12632256,12632256,-16777216,12632256,12632256,-16777216);
_labellink1._configbutton(_strlinkinp[(int) (0)],(int) (0),-7829368,-16777216,-16777216,-29696,-16777216,-16777216);
_labellink2._configbutton(_strlinkinp[(int) (1)],(int) (0),-7829368,-16777216,-16777216,-29696,-16777216,-16777216);
_labellink3._configbutton(_strlinkinp[(int) (2)],(int) (0),-7829368,-16777216,-16777216,-29696,-16777216,-16777216);
_labellink4._configbutton(_strlinkinp[(int) (3)],(int) (0),-7829368,-16777216,-16777216,-29696,-16777216,-16777216);
_labellink12._configbutton(_strlinkinp[(int) (4)],(int) (0),-7829368,-16777216,-16777216,-29696,-16777216,-16777216);
_labellink34._configbutton(_strlinkinp[(int) (5)],(int) (0),-7829368,-16777216,-16777216,-29696,-16777216,-16777216);
 }else {
// When _maxch is 2 or less, only the title and the A&B button are set up, and the A&B button is
// placed using the C&D button's width.
_labellink12._mbase.setLeft((int) (_panel1.getWidth()-_labellink34._mbase.getWidth()-Common.DipToCurrent(4)));
_labellinktitle._configbutton("INP LINK",(int) (0),12632256,12632256,-16777216,12632256,12632256,-16777216);
_labellink12._configbutton(_strlinkinp[(int) (4)],(int) (0),-7829368,-16777216,-16777216,-29696,-16777216,-16777216);
 };
// Visibility is set on every call, so a later call with _maxch of 2 or less hides the five buttons
// an earlier call showed.
_labellink34._mbase.setVisible(_maxch>2);
_labellink4._mbase.setVisible(_maxch>2);
_labellink3._mbase.setVisible(_maxch>2);
_labellink2._mbase.setVisible(_maxch>2);
_labellink1._mbase.setVisible(_maxch>2);
return "";
}
public void  _designercreateview(Object _base,LabelWrapper _lbl,Map _props) throws Exception{
ResumableSub_DesignerCreateView rsub = new ResumableSub_DesignerCreateView(this,_base,_lbl,_props);
rsub.resume(ba, null);
}
public String  _initialize(BA ba,Object _callback,String _eventname) throws Exception{
innerInitialize(ba);
_meventname = _eventname;
_mcallback = _callback;
return "";
}
public String  _inizializelink() throws Exception{
_btnlink.Initialize();
_btnlink.lblBtn[(int) (0)] = _labellink1;
_btnlink.lblBtn[(int) (1)] = _labellink2;
_btnlink.lblBtn[(int) (2)] = _labellink3;
_btnlink.lblBtn[(int) (3)] = _labellink4;
_btnlink.lblBtn[(int) (4)] = _labellink12;
_btnlink.lblBtn[(int) (5)] = _labellink34;
return "";
}
/**
 * The clicked seedbutton's _tag selects the case, 0 to 5 in lblBtn order. Any other tag changes no
 * flags, but the redraw and the event still run.
 */
public String  _labellink_click() throws Exception{
int _id = 0;
_id = (int)(BA.ObjectToNumber(((seedbutton)Common.Sender(ba))._tag));
switch (BA.switchObjectToInt(_id,(int) (0),(int) (1),(int) (2),(int) (3),(int) (4),(int) (5))) {
// A single button toggles its own flag and clears its pair's link flag, so a single and its pair
// are never both on.
case 0: {
_linkmn[_id] = (int) ((1-_linkmn[_id]));
_linkst[(int) (0)] = (int) (0);
 break; }
case 1: {
_linkmn[_id] = (int) ((1-_linkmn[_id]));
_linkst[(int) (0)] = (int) (0);
 break; }
case 2: {
_linkmn[_id] = (int) ((1-_linkmn[_id]));
_linkst[(int) (1)] = (int) (0);
 break; }
case 3: {
_linkmn[_id] = (int) ((1-_linkmn[_id]));
_linkst[(int) (1)] = (int) (0);
 break; }
// A pair button toggles the link and clears both of its singles. For example, with A on, a click
// on A&B gives _linkst[0] = 1 and _linkmn[0] = 0, which packs to 10.
case 4: {
_linkst[(int) (0)] = (int) ((1-_linkst[(int) (0)]));
_linkmn[(int) (0)] = (int) (0);
_linkmn[(int) (1)] = (int) (0);
 break; }
case 5: {
_linkst[(int) (1)] = (int) ((1-_linkst[(int) (1)]));
_linkmn[(int) (2)] = (int) (0);
_linkmn[(int) (3)] = (int) (0);
 break; }
}
;
_printlink();
// Pack the link state into one byte: bits 0-3 for A/B, bits 4-7 for C/D
byte _linkinp = (byte) (0);
if (_linkst[(int) (0)]==1) { 
_linkinp = (byte) (10);
 }else {
_linkinp = (byte) (_linkmn[(int) (0)]+_linkmn[(int) (1)]*4);
 };
if (_linkst[(int) (1)]==1) { 
// The addition is done in int and then cast. For example, A on, B off and C&D linked give 1 + 160
// = 161, which becomes the byte -95.
_linkinp = (byte) (_linkinp +160);
 }else {
_linkinp = (byte) (_linkinp+_linkmn[(int) (2)]*16+_linkmn[(int) (3)]*64);
 };
// The event is raised only when the callback has a sub of that name, so an unhandled event is
// skipped without error.
if (Common.SubExists(ba,_mcallback,_meventname+"_Changed")) { 
Common.CallSubNew2(ba,_mcallback,_meventname+"_Changed",(Object)(_linkinp));
 };
return "";
}
/**
 * Buttons with the same index in lblBtn always get the status from the matching flag. When a pair
 * is linked, its two singles show 0 whatever their _linkmn values.
 */
public String  _printlink() throws Exception{
if (_linkst[(int) (0)]==1) { 
_btnlink.lblBtn[(int) (4)]._setstatus((int) (1));
_btnlink.lblBtn[(int) (0)]._setstatus((int) (0));
_btnlink.lblBtn[(int) (1)]._setstatus((int) (0));
 }else {
if ((_linkmn[(int) (0)]==1) || (_linkmn[(int) (1)]==1)) { 
_btnlink.lblBtn[(int) (4)]._setstatus((int) (0));
_btnlink.lblBtn[(int) (0)]._setstatus(_linkmn[(int) (0)]);
_btnlink.lblBtn[(int) (1)]._setstatus(_linkmn[(int) (1)]);
 }else {
_btnlink.lblBtn[(int) (4)]._setstatus((int) (0));
_btnlink.lblBtn[(int) (0)]._setstatus((int) (0));
_btnlink.lblBtn[(int) (1)]._setstatus((int) (0));
 };
 };
if (_linkst[(int) (1)]==1) { 
_btnlink.lblBtn[(int) (5)]._setstatus((int) (1));
_btnlink.lblBtn[(int) (2)]._setstatus((int) (0));
_btnlink.lblBtn[(int) (3)]._setstatus((int) (0));
 }else {
if ((_linkmn[(int) (2)]==1) || (_linkmn[(int) (3)]==1)) { 
_btnlink.lblBtn[(int) (5)]._setstatus((int) (0));
_btnlink.lblBtn[(int) (2)]._setstatus(_linkmn[(int) (2)]);
_btnlink.lblBtn[(int) (3)]._setstatus(_linkmn[(int) (3)]);
 }else {
_btnlink.lblBtn[(int) (5)]._setstatus((int) (0));
_btnlink.lblBtn[(int) (2)]._setstatus((int) (0));
_btnlink.lblBtn[(int) (3)]._setstatus((int) (0));
 };
 };
return "";
}
/**
 * Indexes 0 and 2 are read for A and B, and 4 and 6 for C and D. These pair with the weights 1, 4,
 * 16 and 64 used when _labellink_click packs the byte.
 */
public String  _upload(byte _byteinp) throws Exception{
// Index 1 is checked for the A&B link and index 5 for C&D, matching the 2 inside the 10 and the 32
// inside the 160 that are written when packing. A linked pair clears its two singles, as in the
// click code.
if (mda._readbit(ba,_byteinp,(int) (1))) { 
_linkmn[(int) (0)] = (int) (0);
_linkmn[(int) (1)] = (int) (0);
_linkst[(int) (0)] = (int) (1);
 }else {
_linkmn[(int) (0)] = (int) (mda._readbit(ba,_byteinp,(int) (0))==true ? 1 : 0);
_linkmn[(int) (1)] = (int) (mda._readbit(ba,_byteinp,(int) (2))==true ? 1 : 0);
_linkst[(int) (0)] = (int) (0);
 };
if (mda._readbit(ba,_byteinp,(int) (5))) { 
_linkmn[(int) (2)] = (int) (0);
_linkmn[(int) (3)] = (int) (0);
_linkst[(int) (1)] = (int) (1);
 }else {
_linkmn[(int) (2)] = (int) (mda._readbit(ba,_byteinp,(int) (4))==true ? 1 : 0);
_linkmn[(int) (3)] = (int) (mda._readbit(ba,_byteinp,(int) (6))==true ? 1 : 0);
_linkst[(int) (1)] = (int) (0);
 };
_printlink();
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * Has no body, so resizing the base view leaves the button positions unchanged until _configlink
 * is called again.
 */
public String  _base_resize(double _width,double _height) throws Exception{
return "";
}
/**
 * Holds the six buttons by index, so _printlink can address them without naming each field.
 */
public static class _btnlinktype{
public boolean IsInitialized;
public seedbutton[] lblBtn;
/**
 * Fills each of the six slots with a new seedbutton, which _inizializelink then replaces with the
 * layout's own buttons.
 */
public void Initialize() {
IsInitialized = true;
lblBtn = new seedbutton[(int) (6)];
{
int d0 = lblBtn.length;
for (int i0 = 0;i0 < d0;i0++) {
lblBtn[i0] = new seedbutton();
}
}

}
@Override
 public String toString() {
 return BA.TypeToString(this, false);
}}
}
