/*
 * Drives a 13-step LED level meter and the row of 13 scale labels beside it, both built from
 * labels in the layout "VuMeterLayout". _designercreateview loads that layout into the base view
 * after a zero-length sleep and wires the labels into two structs: _meterled for the bar and
 * _meterlabel for the scale texts. _printmeterled colours the bar for a level in dB, and
 * _printscalemeter writes the scale in dBu, volts or watts. Both get their 13 steps from
 * _searchoutdb and cap them with _readlimit or _readlimitlabel, which read the device model and
 * gain bits through the mda module's static tables. Both print methods need _designercreateview to
 * have finished first.
 */
package com.Zalrivia.Maximum;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class vumeter extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every instance: the first instance to initialize fills it from its own class, and
     * later instances pass it straight to their BA.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Builds this instance's BA only on the first call, then runs _class_globals on every call. A
     * second initialize therefore resets all fields, including the wired meter structs, to fresh
     * defaults.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.Zalrivia.Maximum.vumeter");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is found and run by reflection; otherwise it is raised as
        // the "class_globals" event through the BA.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.Zalrivia.Maximum.vumeter.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Event name and callback target given to _initialize; nothing shown here raises an event with
 * them.
 */
public String _meventname = "";
public Object _mcallback = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _mbase = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
/**
 * Holds whatever tag the base view carried before _designercreateview replaced it with this
 * instance.
 */
public Object _tag = null;
/**
 * These label fields start as empty wrappers; _designercreateview reads them only after
 * LoadLayout, so they must refer to the layout's views by then.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper _labelclip = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _labellimit = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _labeltclip = null;
public com.Zalrivia.Maximum.seedlabel _labeltitle = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _labeltlimit = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _labeltvm1 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _labeltvm10 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _labeltvm11 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _labeltvm12 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _labeltvm13 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _labeltvm2 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _labeltvm3 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _labeltvm4 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _labeltvm5 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _labeltvm6 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _labeltvm7 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _labeltvm8 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _labeltvm9 = null;
/**
 * _labelvm1 to _labelvm13 become _meterled.Led[0] to Led[12] in that order, so _labelvm1 is the
 * step for the highest level; the _labeltvm labels map the same way onto _meterlabel.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper _labelvm1 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _labelvm10 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _labelvm11 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _labelvm12 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _labelvm13 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _labelvm2 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _labelvm3 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _labelvm4 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _labelvm5 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _labelvm6 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _labelvm7 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _labelvm8 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _labelvm9 = null;
/**
 * Led, LedClip and LedLimit of this struct are coloured by _printmeterled; the matching fields of
 * _meterlabel get their text from _printscalemeter.
 */
public com.Zalrivia.Maximum.vumeter._meterledstruct _meterled = null;
public com.Zalrivia.Maximum.vumeter._meterlabelstruct _meterlabel = null;
/**
 * Scale codes. The first two choose the text table in display mode 0 (0 selects _tabdbu_12, 1
 * selects _tabdbu_18). The next five are the scale type in display mode 1 and for the limit
 * lookups, with values 0 to 4. The two groups share the values 0 and 1, so a number's meaning
 * depends on the mode it is passed with.
 */
public int _scale_db_maxinp_15 = 0;
public int _scale_db_maxinp_21 = 0;
public int _scale_db = 0;
public int _scale_volt = 0;
public int _scale_w_8ohm = 0;
public int _scale_w_4ohm = 0;
public int _scale_w_2ohm = 0;
/**
 * Fixed scale texts, top step first. Each table has nine 3 dB steps and then four 6 dB steps, the
 * same spacing _searchoutdb produces.
 */
public String[] _tabdbu_12 = null;
public String[] _tabdbu_18 = null;
public b4a.example.dateutils _dateutils = null;
public com.Zalrivia.Maximum.main _main = null;
public com.Zalrivia.Maximum.activitysplash _activitysplash = null;
public com.Zalrivia.Maximum.graph _graph = null;
public com.Zalrivia.Maximum.mda _mda = null;
public com.Zalrivia.Maximum.starter _starter = null;
public com.Zalrivia.Maximum.b4xpages _b4xpages = null;
public com.Zalrivia.Maximum.b4xcollections _b4xcollections = null;
public com.Zalrivia.Maximum.xuiviewsutils _xuiviewsutils = null;
/**
 * Converts dBu to volts as 0.7746 * 10^(dBu/20), rounded to two decimals. For example 0 dBu gives
 * 0.7746, shown as 0.77, and 12 dBu gives about 3.0837, shown as 3.08.
 */
public double  _calcolavolt(double _dbu) throws Exception{
double _calcvolt = 0;
_calcvolt = anywheresoftware.b4a.keywords.Common.Power(10,_dbu/(double)20)*0.7746;
return anywheresoftware.b4a.keywords.Common.Round2(_calcvolt,(int) (2));
}
/**
 * Converts dBu to watts. It squares the voltage ratio and multiplies by 0.60000516 (0.7746
 * squared, the same reference as _calcolavolt), then divides by the load by scaling with 1/8, 1/4
 * or 1/2. Example: 20 dBu gives 10, squared 100, times 0.6 is 60.0005, and at 8 ohm times 0.125 is
 * 7.50.
 */
public double  _calcolawatt(int _tipo,double _savedbu) throws Exception{
double _szv = 0;
_szv = anywheresoftware.b4a.keywords.Common.Power(10,_savedbu/(double)20);
_szv = 0.6000051599999999*_szv*_szv;
// Only the 8 ohm and 4 ohm codes are matched; every other _tipo, the 2 ohm code included, takes
// the 1/2 factor.
switch (BA.switchObjectToInt(_tipo,_scale_w_8ohm,_scale_w_4ohm)) {
case 0: {
_szv = _szv*0.125;
 break; }
case 1: {
_szv = _szv*0.25;
 break; }
default: {
_szv = _szv*0.50;
 break; }
}
// fewer decimals as the power grows
if (_szv<10) { 
return anywheresoftware.b4a.keywords.Common.Round2(_szv,(int) (2));
 }else if(_szv<100) { 
return anywheresoftware.b4a.keywords.Common.Round2(_szv,(int) (1));
 }else {
// Example: 40 dBu at 4 ohm gives 100 squared times 0.6, which is 6000.05, times 0.25, which is
// 1500.01. That is at least 100, so it is shown as 1500.
return anywheresoftware.b4a.keywords.Common.Round2(_szv,(int) (0));
 }
}
/**
 * Recreates every view wrapper and both structs. The structs come back with IsInitialized false
 * and no Led array, so the meter is unwired until _designercreateview runs again. This also sets
 * the scale codes and text tables, which exist nowhere else.
 */
public String  _class_globals() throws Exception{
_meventname = "";
_mcallback = new Object();
_mbase = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_tag = new Object();
_labelclip = new anywheresoftware.b4a.objects.B4XViewWrapper();
_labellimit = new anywheresoftware.b4a.objects.B4XViewWrapper();
_labeltclip = new anywheresoftware.b4a.objects.B4XViewWrapper();
_labeltitle = new com.Zalrivia.Maximum.seedlabel();
_labeltlimit = new anywheresoftware.b4a.objects.B4XViewWrapper();
_labeltvm1 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_labeltvm10 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_labeltvm11 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_labeltvm12 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_labeltvm13 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_labeltvm2 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_labeltvm3 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_labeltvm4 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_labeltvm5 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_labeltvm6 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_labeltvm7 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_labeltvm8 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_labeltvm9 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_labelvm1 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_labelvm10 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_labelvm11 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_labelvm12 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_labelvm13 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_labelvm2 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_labelvm3 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_labelvm4 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_labelvm5 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_labelvm6 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_labelvm7 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_labelvm8 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_labelvm9 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_meterled = new com.Zalrivia.Maximum.vumeter._meterledstruct();
_meterlabel = new com.Zalrivia.Maximum.vumeter._meterlabelstruct();
_scale_db_maxinp_15 = (int) (0);
_scale_db_maxinp_21 = (int) (1);
_scale_db = (int) (0);
_scale_volt = (int) (1);
_scale_w_8ohm = (int) (2);
_scale_w_4ohm = (int) (3);
_scale_w_2ohm = (int) (4);
_tabdbu_12 = new String[]{"+12","+ 9","+ 6","+ 3","   0","- 3","- 6","- 9","-12","-18","-24","-30","-36"};
_tabdbu_18 = new String[]{"+18","+15","+12","+ 9","+ 6","+ 3","   0","- 3","- 6","-12","-18","-24","-30"};
return "";
}
/**
 * Starts the resumable sub and returns to the caller at its Sleep(0). The layout load and label
 * wiring happen later, so the meter is not yet usable when this call returns.
 */
public void  _designercreateview(Object _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
ResumableSub_DesignerCreateView rsub = new ResumableSub_DesignerCreateView(this,_base,_lbl,_props);
rsub.resume(ba, null);
}
/**
 * State machine for _designercreateview. State 0 adopts the base view and sleeps; state 1 loads
 * the layout and wires the structs; state -1 ends.
 */
public static class ResumableSub_DesignerCreateView extends BA.ResumableSub {
public ResumableSub_DesignerCreateView(com.Zalrivia.Maximum.vumeter parent,Object _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) {
this.parent = parent;
this._base = _base;
this._lbl = _lbl;
this._props = _props;
}
com.Zalrivia.Maximum.vumeter parent;
Object _base;
anywheresoftware.b4a.objects.LabelWrapper _lbl;
anywheresoftware.b4a.objects.collections.Map _props;

@Override
public void resume(final BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
// The previous tag is kept in _tag before the base view's tag is pointed at this meter instance.
parent._mbase = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _base);
parent._tag = parent._mbase.getTag();
parent._mbase.setTag(parent);
// let the base view settle before loading the layout
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,0);
this.state = 1;
return;
case 1:
this.state = -1;
// The layout must be loaded before the lines below, because they convert the label fields that
// LoadLayout fills into the struct slots.
parent._mbase.LoadLayout("VuMeterLayout",ba);
// Initialize sets IsInitialized, which lets _printmeterled past its guard. It also creates
// placeholder wrappers that the following lines replace with the layout's labels.
parent._meterled.Initialize();
parent._meterled.LedLimit = (anywheresoftware.b4a.objects.LabelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(parent._labellimit.getObject())));
parent._meterled.LedClip = (anywheresoftware.b4a.objects.LabelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(parent._labelclip.getObject())));
parent._meterled.Led[(int) (0)] = (anywheresoftware.b4a.objects.LabelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(parent._labelvm1.getObject())));
parent._meterled.Led[(int) (1)] = (anywheresoftware.b4a.objects.LabelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(parent._labelvm2.getObject())));
parent._meterled.Led[(int) (2)] = (anywheresoftware.b4a.objects.LabelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(parent._labelvm3.getObject())));
parent._meterled.Led[(int) (3)] = (anywheresoftware.b4a.objects.LabelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(parent._labelvm4.getObject())));
parent._meterled.Led[(int) (4)] = (anywheresoftware.b4a.objects.LabelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(parent._labelvm5.getObject())));
parent._meterled.Led[(int) (5)] = (anywheresoftware.b4a.objects.LabelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(parent._labelvm6.getObject())));
parent._meterled.Led[(int) (6)] = (anywheresoftware.b4a.objects.LabelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(parent._labelvm7.getObject())));
parent._meterled.Led[(int) (7)] = (anywheresoftware.b4a.objects.LabelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(parent._labelvm8.getObject())));
parent._meterled.Led[(int) (8)] = (anywheresoftware.b4a.objects.LabelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(parent._labelvm9.getObject())));
parent._meterled.Led[(int) (9)] = (anywheresoftware.b4a.objects.LabelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(parent._labelvm10.getObject())));
parent._meterled.Led[(int) (10)] = (anywheresoftware.b4a.objects.LabelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(parent._labelvm11.getObject())));
parent._meterled.Led[(int) (11)] = (anywheresoftware.b4a.objects.LabelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(parent._labelvm12.getObject())));
parent._meterled.Led[(int) (12)] = (anywheresoftware.b4a.objects.LabelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(parent._labelvm13.getObject())));
// Same wiring for the scale text labels, index for index with the LED labels, so Led[k] of both
// structs describe the same step.
parent._meterlabel.Initialize();
parent._meterlabel.LedLimit = (anywheresoftware.b4a.objects.LabelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(parent._labeltlimit.getObject())));
parent._meterlabel.LedClip = (anywheresoftware.b4a.objects.LabelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(parent._labeltclip.getObject())));
parent._meterlabel.Led[(int) (0)] = (anywheresoftware.b4a.objects.LabelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(parent._labeltvm1.getObject())));
parent._meterlabel.Led[(int) (1)] = (anywheresoftware.b4a.objects.LabelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(parent._labeltvm2.getObject())));
parent._meterlabel.Led[(int) (2)] = (anywheresoftware.b4a.objects.LabelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(parent._labeltvm3.getObject())));
parent._meterlabel.Led[(int) (3)] = (anywheresoftware.b4a.objects.LabelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(parent._labeltvm4.getObject())));
parent._meterlabel.Led[(int) (4)] = (anywheresoftware.b4a.objects.LabelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(parent._labeltvm5.getObject())));
parent._meterlabel.Led[(int) (5)] = (anywheresoftware.b4a.objects.LabelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(parent._labeltvm6.getObject())));
parent._meterlabel.Led[(int) (6)] = (anywheresoftware.b4a.objects.LabelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(parent._labeltvm7.getObject())));
parent._meterlabel.Led[(int) (7)] = (anywheresoftware.b4a.objects.LabelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(parent._labeltvm8.getObject())));
parent._meterlabel.Led[(int) (8)] = (anywheresoftware.b4a.objects.LabelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(parent._labeltvm9.getObject())));
parent._meterlabel.Led[(int) (9)] = (anywheresoftware.b4a.objects.LabelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(parent._labeltvm10.getObject())));
parent._meterlabel.Led[(int) (10)] = (anywheresoftware.b4a.objects.LabelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(parent._labeltvm11.getObject())));
parent._meterlabel.Led[(int) (11)] = (anywheresoftware.b4a.objects.LabelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(parent._labeltvm12.getObject())));
parent._meterlabel.Led[(int) (12)] = (anywheresoftware.b4a.objects.LabelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(parent._labeltvm13.getObject())));
// Leaves the switch with state -1, so the next pass of the loop returns and the sub ends.
break;

            }
        }
    }
}
/**
 * innerInitialize runs _class_globals, which clears _meventname and _mcallback, so they must be
 * assigned after it as done here.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
_meventname = _eventname;
_mcallback = _callback;
return "";
}
/**
 * _metern indexes the mda device and preset tables. A _dispvumeter below 4 uses a fixed colour
 * pattern. _tiposcale picks the limit row, and _valdb is the level to show. A non-zero _deviceclip
 * or _devicelimit lights that indicator brightly; zero leaves it dim.
 */
public String  _printmeterled(int _metern,int _dispvumeter,int _tiposcale,int _valdb,int _deviceclip,int _devicelimit) throws Exception{
long[] _led = null;
long[] _ledspent = null;
int[] _vuout = null;
int _vumlimit = 0;
int _k = 0;
int _vumcolor = 0;
// Returns without drawing until _designercreateview has initialized and wired _meterled.
if (_meterled.IsInitialized==anywheresoftware.b4a.keywords.Common.False) { 
return "";};
_meterled.LedLimit.setColor((int) (BA.ObjectToNumber(((_devicelimit==0)?anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (176),(int) (176),(int) (0)):anywheresoftware.b4a.keywords.Common.Colors.Yellow))));
_meterled.LedClip.setColor((int) (BA.ObjectToNumber(((_deviceclip==0)?anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (137),(int) (0),(int) (0)):anywheresoftware.b4a.keywords.Common.Colors.Red))));
// Two palettes per step: _led holds the bright colour for steps at or below the level, and
// _ledspent holds the dim colour for steps above it.
_led = new long[(int) (13)];
_ledspent = new long[(int) (13)];
// In these display modes only the top step is amber and the other twelve are green, whatever the
// device.
if (_dispvumeter<4) { 
_led[(int) (0)] = (long) (anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (182),(int) (0)));
_ledspent[(int) (0)] = (long) (anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (197),(int) (140),(int) (0)));
{
final int step38 = 1;
final int limit38 = (int) (12);
for (_k = (int) (1) ; (step38 > 0 && _k <= limit38) || (step38 < 0 && _k >= limit38); _k = ((int)(0 + _k + step38)) ) {
_led[_k] = (long) (anywheresoftware.b4a.keywords.Common.Colors.Green);
_ledspent[_k] = (long) (anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (124),(int) (0)));
 }
}
;
 }else {
// Otherwise the colour of each step depends on the device. With a limit of 39 and steps 47, 44,
// 41, 38, the first three steps are amber and the step at 38 and every step below it are green.
_vuout = _searchoutdb(_metern);
_vumlimit = _readlimit(_metern,_tiposcale);
{
final int step51 = 1;
final int limit51 = (int) (12);
for (_k = (int) (0) ; (step51 > 0 && _k <= limit51) || (step51 < 0 && _k >= limit51); _k = ((int)(0 + _k + step51)) ) {
// steps above the device limit are drawn in the warning colour
if (_vuout[_k]>_vumlimit) { 
_led[_k] = (long) (anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (182),(int) (0)));
_ledspent[_k] = (long) (anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (197),(int) (140),(int) (0)));
 }else {
_led[_k] = (long) (anywheresoftware.b4a.keywords.Common.Colors.Green);
_ledspent[_k] = (long) (anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (124),(int) (0)));
 };
 }
};
 };
// index of the first lit led for the given level
_vumcolor = 0;
// Maps the level onto the same thresholds as _tabdbu_12. Example: _valdb 7 is at least 6, so
// _vumcolor is 2: Led[0] and Led[1] take their dim colour and Led[2] to Led[12] their bright
// colour. A level below -36 gives 13, so all steps are dim.
if (_valdb>=12) { 
_vumcolor = (int) (0);
 }else if(_valdb>=9) { 
_vumcolor = (int) (1);
 }else if(_valdb>=6) { 
_vumcolor = (int) (2);
 }else if(_valdb>=3) { 
_vumcolor = (int) (3);
 }else if(_valdb>=0) { 
_vumcolor = (int) (4);
 }else if(_valdb>=-3) { 
_vumcolor = (int) (5);
 }else if(_valdb>=-6) { 
_vumcolor = (int) (6);
 }else if(_valdb>=-9) { 
_vumcolor = (int) (7);
 }else if(_valdb>=-12) { 
_vumcolor = (int) (8);
 }else if(_valdb>=-18) { 
_vumcolor = (int) (9);
 }else if(_valdb>=-24) { 
_vumcolor = (int) (10);
 }else if(_valdb>=-30) { 
_vumcolor = (int) (11);
 }else if(_valdb>=-36) { 
_vumcolor = (int) (12);
 }else {
_vumcolor = (int) (13);
 };
// _vumcolor 0 means a level of 12 or more, so no step is dim and every step is drawn by the loop
// below.
if (_vumcolor>0) { 
{
final int step88 = 1;
final int limit88 = (int) (_vumcolor-1);
for (_k = (int) (0) ; (step88 > 0 && _k <= limit88) || (step88 < 0 && _k >= limit88); _k = ((int)(0 + _k + step88)) ) {
_meterled.Led[_k].setColor((int) (_ledspent[_k]));
 }
};
 };
{
final int step93 = 1;
final int limit93 = (int) (12);
// Starts at _vumcolor, so for 13 the loop body never runs and the dim colours set above stay.
for (_k = _vumcolor ; (step93 > 0 && _k <= limit93) || (step93 < 0 && _k >= limit93); _k = ((int)(0 + _k + step93)) ) {
_meterled.Led[_k].setColor((int) (_led[_k]));
 }
};
return "";
}
/**
 * _dispvumeter 0 writes the fixed dBu texts and 1 writes values computed for the device; any other
 * value changes nothing. _tipos is read as a table code in mode 0 and as a scale type in mode 1.
 * This method uses _meterlabel.Led without a guard, so the structs must already be wired.
 */
public String  _printscalemeter(int _metern,int _offset,int _dispvumeter,int _tipos) throws Exception{
double _saved_dbu = 0;
int[] _vuout = null;
int _k = 0;
int _vumlimit = 0;
double _valnoti = 0;
String _toscreen = "";
switch (_dispvumeter) {
case 0: {
_meterlabel.LedLimit.setText(BA.ObjectToCharSequence("Limit"));
_meterlabel.LedClip.setText(BA.ObjectToCharSequence("Over"));
_labeltitle._settext("dBu");
// A _tipos that matches neither table code leaves the step texts as they were, though the limit,
// clip and title texts are still set.
switch (BA.switchObjectToInt(_tipos,_scale_db_maxinp_15,_scale_db_maxinp_21)) {
case 0: {
{
final int step6 = 1;
final int limit6 = (int) (12);
for (_k = (int) (0) ; (step6 > 0 && _k <= limit6) || (step6 < 0 && _k >= limit6); _k = ((int)(0 + _k + step6)) ) {
_meterlabel.Led[_k].setText(BA.ObjectToCharSequence(_tabdbu_12[_k]));
 }
};
 break; }
case 1: {
{
final int step8 = 1;
final int limit8 = (int) (12);
for (_k = (int) (0) ; (step8 > 0 && _k <= limit8) || (step8 < 0 && _k >= limit8); _k = ((int)(0 + _k + step8)) ) {
_meterlabel.Led[_k].setText(BA.ObjectToCharSequence(_tabdbu_18[_k]));
 }
};
 break; }
}
;
 break; }
case 1: {
_meterlabel.LedLimit.setText(BA.ObjectToCharSequence("Limit"));
_meterlabel.LedClip.setText(BA.ObjectToCharSequence("Over"));
// The fresh steps from _searchoutdb are lowered by 6 dB for the labels, so a bar step of 47 is
// labelled 41.
_vuout = _searchoutdb(_metern);
{
final int step15 = 1;
final int limit15 = (int) (12);
for (_k = (int) (0) ; (step15 > 0 && _k <= limit15) || (step15 < 0 && _k >= limit15); _k = ((int)(0 + _k + step15)) ) {
_vuout[_k] = (int) (_vuout[_k]-6);
 }
};
// The label limit is compared with the already lowered values.
_vumlimit = _readlimitlabel(_metern,_tipos);
switch (BA.switchObjectToInt(_tipos,_scale_db,_scale_volt,_scale_w_8ohm,_scale_w_4ohm,_scale_w_2ohm)) {
case 0: {
{
final int step20 = 1;
final int limit20 = (int) (12);
for (_k = (int) (0) ; (step20 > 0 && _k <= limit20) || (step20 < 0 && _k >= limit20); _k = ((int)(0 + _k + step20)) ) {
if (_vuout[_k]>_vumlimit) { 
_meterlabel.Led[_k].setText(BA.ObjectToCharSequence("---"));
 }else if(_vuout[_k]==0) { 
_meterlabel.Led[_k].setText(BA.ObjectToCharSequence("  0"));
 }else {
// Positive values get a leading "+"; negatives print their own minus sign, so the texts are like
// "+5" and "-1".
_meterlabel.Led[_k].setText(BA.ObjectToCharSequence((_vuout[_k]<0)?(Object) (_vuout[_k]):("+"+BA.NumberToString(_vuout[_k]))));
 };
 }
};
_labeltitle._settext("dBu");
 break; }
case 1: {
{
final int step18 = 1;
final int limit18 = (int) (12);
for (_k = (int) (0) ; (step18 > 0 && _k <= limit18) || (step18 < 0 && _k >= limit18); _k = ((int)(0 + _k + step18)) ) {
// The volt value is rounded again to one decimal for display: 12 dBu gives 3.08 from _calcolavolt
// and then 3.1.
_valnoti = _calcolavolt(_vuout[_k]);
if (_vuout[_k]>_vumlimit) { 
_meterlabel.Led[_k].setText(BA.ObjectToCharSequence("---"));
 }else {
_meterlabel.Led[_k].setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Round2(_valnoti,(int) (1))));
 };
 }
};
_labeltitle._settext("Vrms");
 break; }
case 2:
case 3:
case 4: {
{
final int step30 = 1;
final int limit30 = (int) (12);
for (_k = (int) (0) ; (step30 > 0 && _k <= limit30) || (step30 < 0 && _k >= limit30); _k = ((int)(0 + _k + step30)) ) {
// The integer step is widened to double before the watt conversion.
_saved_dbu = _vuout[_k];
_valnoti = _calcolawatt(_tipos,_saved_dbu);
_toscreen = "";
if (_vuout[_k]>_vumlimit) { 
_toscreen = "---";
 }else {
// values above 9999 W are shown in kW with one decimal
if (_valnoti>9999) { 
// Example: 12340 W gives Round(12.34) = 12 and a tenth of Round(0.34 * 10) = 3, so the text is
// "12.3K".
_toscreen = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round(_valnoti*0.001))+"."+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round((_valnoti*0.001-anywheresoftware.b4a.keywords.Common.Round(_valnoti*0.001))*10))+"K";
 }else {
_toscreen = BA.NumberToString(_valnoti);
 };
 };
_meterlabel.Led[_k].setText(BA.ObjectToCharSequence(_toscreen));
 }
};
// Any watt code other than 8 ohm or 4 ohm is titled as 2 ohm.
if (_tipos==_scale_w_8ohm) { 
_labeltitle._settext("W@8Ohm");
 }else if(_tipos==_scale_w_4ohm) { 
_labeltitle._settext("W@4Ohm");
 }else {
_labeltitle._settext("W@2Ohm");
 };
 break; }
}
;
 break; }
}
;
return "";
}
// highest dBu step allowed on the led bar for the device model and scale
public int  _readlimit(int _mn,int _tipo) throws Exception{
// Starts at 0, so a model not in the list, or a scale code not matched in an inner switch, yields
// 0. With a limit of 0, every positive step is drawn amber.
int _vumlimit = 0;
_vumlimit = (int) (0);
switch (BA.switchObjectToInt(mda._devlist[_mn].Model,mda._dev_mda4_24kem,mda._dev_mda4_40kem,mda._dev_mda2_40kem,mda._dev_mda4_06kem,mda._dev_mda2_03kem,mda._dev_mda4_12kem,mda._dev_mda2_06kem,mda._dev_mda2_12kem,mda._dev_mda2_24kem)) {
case 0: {
_vumlimit = (int) (39);
 break; }
case 1: {
_vumlimit = (int) (42);
 break; }
case 2: {
_vumlimit = (int) (47);
 break; }
case 3: 
case 4: {
// The inner order is 4 ohm, 2 ohm, 8 ohm here, so case 4 is the 8 ohm scale, which gets 30; the
// other scales get 33.
switch (BA.switchObjectToInt(_tipo,_scale_db,_scale_volt,_scale_w_4ohm,_scale_w_2ohm,_scale_w_8ohm)) {
case 0: 
case 1: 
case 2: 
case 3: {
_vumlimit = (int) (33);
 break; }
case 4: {
_vumlimit = (int) (30);
 break; }
}
;
 break; }
case 5: 
case 6: {
_vumlimit = (int) (36);
 break; }
case 7: {
// Here the order is 8 ohm, 4 ohm, 2 ohm, so case 4 is the 2 ohm scale, which gets 42; the other
// scales get 41.
switch (BA.switchObjectToInt(_tipo,_scale_db,_scale_volt,_scale_w_8ohm,_scale_w_4ohm,_scale_w_2ohm)) {
case 0: 
case 1: 
case 2: 
case 3: {
_vumlimit = (int) (41);
 break; }
case 4: {
_vumlimit = (int) (42);
 break; }
}
;
 break; }
case 8: {
_vumlimit = (int) (45);
 break; }
}
;
return _vumlimit;
}
// highest dBu value shown on the scale labels for the device model and scale
public int  _readlimitlabel(int _mn,int _tipo) throws Exception{
int _vumlimit = 0;
// Starts at 0, so an unlisted model or unmatched scale code gives 0, and every positive label then
// shows "---". The model order in this switch differs from _readlimit, so the case numbers of the
// two methods do not line up.
_vumlimit = (int) (0);
switch (BA.switchObjectToInt(mda._devlist[_mn].Model,mda._dev_mda4_24kem,mda._dev_mda4_06kem,mda._dev_mda2_03kem,mda._dev_mda4_12kem,mda._dev_mda2_06kem,mda._dev_mda4_40kem,mda._dev_mda2_40kem,mda._dev_mda2_24kem,mda._dev_mda2_12kem)) {
case 0: {
_vumlimit = (int) (35);
 break; }
case 1: 
case 2: {
// For these two models the 8 ohm scale gets 33, the 2 ohm scale 36, and dBu, volt and 4 ohm get
// 30.
switch (BA.switchObjectToInt(_tipo,_scale_db,_scale_volt,_scale_w_8ohm,_scale_w_4ohm,_scale_w_2ohm)) {
case 0: 
case 1: 
case 3: {
_vumlimit = (int) (30);
 break; }
case 2: {
_vumlimit = (int) (33);
 break; }
case 4: {
_vumlimit = (int) (36);
 break; }
}
;
 break; }
case 3: 
case 4: {
switch (BA.switchObjectToInt(_tipo,_scale_db,_scale_volt,_scale_w_8ohm,_scale_w_4ohm,_scale_w_2ohm)) {
case 0: 
case 1: 
case 2: 
case 3: {
_vumlimit = (int) (35);
 break; }
case 4: {
_vumlimit = (int) (36);
 break; }
}
;
 break; }
case 5: {
_vumlimit = (int) (38);
 break; }
case 6: {
_vumlimit = (int) (43);
 break; }
case 7: {
_vumlimit = (int) (41);
 break; }
case 8: {
switch (BA.switchObjectToInt(_tipo,_scale_db,_scale_volt,_scale_w_8ohm,_scale_w_4ohm,_scale_w_2ohm)) {
case 0: 
case 1: 
case 2: 
case 3: {
_vumlimit = (int) (41);
 break; }
case 4: {
_vumlimit = (int) (42);
 break; }
}
;
 break; }
}
;
return _vumlimit;
}
// builds the 13 dBu steps of the meter from the device model and the amplifier gain bits
public int[]  _searchoutdb(int _id) throws Exception{
// Each listed model has three offsets; an unlisted model leaves all three at 0, giving a top step
// of 12 or 18.
int _over_levacc = 0;
int _over_diffo = 0;
int _over_diffe = 0;
boolean _gainbit0 = false;
boolean _gainbit1 = false;
boolean _gainbit2 = false;
int _base_dbu = 0;
int[] _vumetermaxdbu = null;
int _k = 0;
switch (BA.switchObjectToInt(mda._devlist[_id].Model,mda._dev_mda4_24kem,mda._dev_mda4_40kem,mda._dev_mda2_40kem,mda._dev_mda2_24kem,mda._dev_mda2_12kem,mda._dev_mda4_12kem,mda._dev_mda2_06kem,mda._dev_mda4_06kem,mda._dev_mda2_03kem)) {
case 0: {
_over_levacc = (int) (23);
_over_diffo = (int) (29);
_over_diffe = (int) (35);
 break; }
case 1: {
_over_levacc = (int) (26);
_over_diffo = (int) (32);
_over_diffe = (int) (38);
 break; }
case 2: {
_over_levacc = (int) (31);
_over_diffo = (int) (37);
_over_diffe = (int) (43);
 break; }
case 3: {
_over_levacc = (int) (29);
_over_diffo = (int) (35);
_over_diffe = (int) (41);
 break; }
case 4: {
_over_levacc = (int) (27);
_over_diffo = (int) (33);
_over_diffe = (int) (39);
 break; }
case 5: 
case 6: {
_over_levacc = (int) (21);
_over_diffo = (int) (27);
_over_diffe = (int) (33);
 break; }
case 7: 
case 8: {
_over_levacc = (int) (18);
_over_diffo = (int) (24);
_over_diffe = (int) (30);
 break; }
default: {
_over_levacc = (int) (0);
_over_diffo = (int) (0);
_over_diffe = (int) (0);
 break; }
}
;
// Only bits 0 to 2 of the preset's AmpGain are used.
_gainbit0 = mda._readbit(ba,mda._preset_t[_id].AmpGain,(int) (0));
_gainbit1 = mda._readbit(ba,mda._preset_t[_id].AmpGain,(int) (1));
_gainbit2 = mda._readbit(ba,mda._preset_t[_id].AmpGain,(int) (2));
// With bit 0 set, bit 2 set gives the first offset plus 18; with bit 2 clear, bit 1 chooses the
// third or second offset plus 18. With bit 0 clear, bit 1 chooses the same pair plus 12, and bit 2
// is ignored. Example: the first model with only bit 0 set gives 18 + 29 = 47.
if (_gainbit0) { 
if (_gainbit2) { 
_base_dbu = (int) (_over_levacc+18);
 }else {
_base_dbu = (int) (18+(_gainbit1 ? _over_diffe : _over_diffo));
 };
 }else {
_base_dbu = (int) (12+(_gainbit1 ? _over_diffe : _over_diffo));
 };
// A new array is built on each call, so the in-place 6 dB shift in _printscalemeter never reaches
// later calls.
_vumetermaxdbu = new int[(int) (13)];
{
final int step62 = 1;
final int limit62 = (int) (12);
for (_k = (int) (0) ; (step62 > 0 && _k <= limit62) || (step62 < 0 && _k >= limit62); _k = ((int)(0 + _k + step62)) ) {
// 3 dB steps for the first nine leds, then 6 dB steps
if (_k<9) { 
_vumetermaxdbu[_k] = (int) (_base_dbu-(_k*3));
 }else {
// Steps 9 to 12 continue from step 8 at 6 dB intervals. With a base of 47, steps 0 to 8 are 47
// down to 23 and steps 9 to 12 are 17, 11, 5 and -1.
_vumetermaxdbu[_k] = (int) (_vumetermaxdbu[(int) (8)]-6-((_k-9)*6));
 }}
};
return _vumetermaxdbu;
}
/**
 * Stores the sender but always answers SubNotFound, so no sub of this class is dispatched by name
 * through this path.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * Returns without acting on the new size; the labels keep whatever geometry the layout gives them.
 */
public String  _base_resize(double _width,double _height) throws Exception{
return "";
}
/**
 * Holds the bar's 13 step labels plus the limit and clip indicators. IsInitialized is the flag
 * _printmeterled checks before drawing.
 */
public static class _meterledstruct{
public boolean IsInitialized;
public anywheresoftware.b4a.objects.LabelWrapper[] Led;
public anywheresoftware.b4a.objects.LabelWrapper LedClip;
public anywheresoftware.b4a.objects.LabelWrapper LedLimit;
public void Initialize() {
IsInitialized = true;
LedLimit = new anywheresoftware.b4a.objects.LabelWrapper();
LedClip = new anywheresoftware.b4a.objects.LabelWrapper();
Led = new anywheresoftware.b4a.objects.LabelWrapper[13];
{
// Fills all 13 slots so no Led entry is null after Initialize, even before _designercreateview
// swaps in the layout labels.
int d1 = Led.length;
int d0 = 0;
for (;d0 < d1;d0++) {
Led[d0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}

}
@Override
 public String toString() {
  // Formats the struct's fields as text through the B4A helper.
  return BA.TypeToString(this, false);
}}
/**
 * Same shape as _meterledstruct but carries the scale texts. _printscalemeter does not check its
 * IsInitialized flag before using Led.
 */
public static class _meterlabelstruct{
public boolean IsInitialized;
public anywheresoftware.b4a.objects.LabelWrapper[] Led;
public anywheresoftware.b4a.objects.LabelWrapper LedClip;
public anywheresoftware.b4a.objects.LabelWrapper LedLimit;
public void Initialize() {
IsInitialized = true;
LedLimit = new anywheresoftware.b4a.objects.LabelWrapper();
LedClip = new anywheresoftware.b4a.objects.LabelWrapper();
Led = new anywheresoftware.b4a.objects.LabelWrapper[13];
{
int d1 = Led.length;
int d0 = 0;
for (;d0 < d1;d0++) {
Led[d0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}

}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}

}
