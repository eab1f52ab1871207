/*
 * Builds a gain control that combines a fader, press-and-hold minus and plus labels, a label
 * showing the gain, and a separate group-gain label. The gain runs from 0 to 300 and is shown as
 * -18 dB plus 0.1 dB per step. Every input ends in _gain: the fader's _Changed event, the
 * repeating buttons, and the host's calls to _upload and _uploadgain. Changes made by the user
 * update the gain text and raise <prefix>_GainChanged, and button steps also move the fader. Host
 * uploads refresh the labels and the fader without raising the event. Holding a button relies on a
 * timer plus the static flag mda._usetimerincrdecr, which all instances share.
 */
package com.Zalrivia.Maximum;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;

import flm.b4a.gesturedetector.GestureDetectorForB4A;

import java.lang.reflect.Method;
import java.util.HashMap;

public class inpgain extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by every instance, filled by reflection on first initialization.
     */
    private static HashMap<String, Method> htSubs;

    public Common __c = null;
    public String _meventname = "";
    public Object _mcallback = null;
    public B4XViewWrapper _mbase = null;
    public B4XViewWrapper.XUI _xui = null;
    public Object _tag = null;
    /**
     * Touch action codes compared in both touch handlers; _class_globals sets them to 0 and 1, the
     * values Android uses for a press and a release.
     */
    public int _event_down = 0;
    public int _event_up = 0;
    /**
     * Direction of the running repeat: 0 decrements and 1 increments.
     */
    public int _sindex = 0;
    public fadernew _inoutfader1 = null;
    public B4XViewWrapper _labelminus = null;
    public B4XViewWrapper _labelplus = null;
    public B4XViewWrapper _labelgain = null;
    public seedlabel _labelgrp = null;
    public seedlabel _labelgaintitle = null;
    public seedlabel _labelchntitle = null;
    /**
     * Gain step, kept between 0 and _maxvalue by the buttons; 180 reads as 0 dB.
     */
    public int _gain = 0;
    /**
     * Group gain step, only displayed in _labelgrp and never clamped.
     */
    public int _grpgain = 0;
    public int _maxvalue = 0;
    public GestureDetectorForB4A _gdl = null;
    /**
     * Repeats the step while a button is held; its ticks reach _timeinc_tick through the TimeInc
     * event name.
     */
    public Timer _timerincrdecr = null;
    /**
     * Last maximum handed to the fader's _config; _upload reconfigures only when this differs from
     * _maxvalue.
     */
    public int _tmaxvalue = 0;
    /**
     * Passed as the second _config argument; 180 is also the step that _readstrgain shows as 0 dB.
     */
    public int _maxvaluedoubleclick = 0;
    public seedlabel _labelgainfix = null;
    public seedlabel _labelplusfix = null;
    public seedlabel _labelminusfix = null;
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
     * Creates this instance's BA once, then resets the globals through _class_globals, either by
     * reflection in shell mode or by raising class_globals.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "com.Zalrivia.Maximum.inpgain");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", inpgain.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    public String _class_globals() throws Exception {
        _meventname = "";
        _mcallback = new Object();
        _mbase = new B4XViewWrapper();
        _xui = new B4XViewWrapper.XUI();
        _tag = new Object();
        _event_down = 0;
        _event_up = 1;
        _sindex = 0;
        _inoutfader1 = new fadernew();
        _labelminus = new B4XViewWrapper();
        _labelplus = new B4XViewWrapper();
        _labelgain = new B4XViewWrapper();
        _labelgrp = new seedlabel();
        _labelgaintitle = new seedlabel();
        _labelchntitle = new seedlabel();
        _gain = 0;
        _grpgain = 0;
        _maxvalue = 0;
        _gdl = new GestureDetectorForB4A();
        _timerincrdecr = new Timer();
        _tmaxvalue = 0;
        _maxvaluedoubleclick = 0;
        _labelgainfix = new seedlabel();
        _labelplusfix = new seedlabel();
        _labelminusfix = new seedlabel();
        return "";
    }

    public String _configgaintype(int _indextype) throws Exception {
        // Reconfigures the fader for 300 steps but leaves _tmaxvalue as it was, so the next
        // _upload still compares against the earlier value.
        _maxvalue = 300;
        _inoutfader1._config(_maxvalue, 180, true, -6250336, -8355712, 0);
        return "";
    }

    public void _designercreateview(Object _base, LabelWrapper _lbl, Map _props) throws Exception {
        new ResumableSub_DesignerCreateView(this, _base, _lbl, _props).resume(ba, null);
    }

    public String _gdlabelminus_ontouch(int _action, float _x, float _y, Object _motionevent) throws Exception {
        // Yields 0 for a press, 1 for a release and -1 for any other action, which is ignored.
        switch (BA.switchObjectToInt(_action, _event_down, _event_up)) {
            case 0:
                // Takes one step at once, then the timer repeats the step every 150 ms while the
                // shared flag stays set.
                _sindex = 0;
                _incdecrgain(0);
                _timerincrdecr.setInterval(150L);
                _timerincrdecr.setEnabled(true);
                mda._usetimerincrdecr = true;
                break;
            case 1:
                // Release stops the timer and clears the shared flag, which also halts any other
                // instance's repeat at its next tick.
                _timerincrdecr.setEnabled(false);
                mda._usetimerincrdecr = false;
                break;
        }
        return "";
    }

    public String _gdlabelplus_ontouch(int _action, float _x, float _y, Object _motionevent) throws Exception {
        switch (BA.switchObjectToInt(_action, _event_down, _event_up)) {
            case 0:
                // Same sequence as the minus handler, but upward.
                _sindex = 1;
                _incdecrgain(1);
                _timerincrdecr.setInterval(150L);
                _timerincrdecr.setEnabled(true);
                mda._usetimerincrdecr = true;
                break;
            case 1:
                _timerincrdecr.setEnabled(false);
                mda._usetimerincrdecr = false;
                break;
        }
        return "";
    }

    public String _incdecrgain(int _fsindex) throws Exception {
        // Decrements stop at 0 and increments stop at _maxvalue; at a limit nothing changes and no
        // event is raised. Each accepted step updates the label, notifies the host and moves the
        // fader.
        if (_fsindex == 0) {
            if (_gain > 0) {
                _gain = _gain - 1;
                _printgain();
                _sendeventgain();
                _inoutfader1._upload(_gain);
            }
        } else {
            if (_gain < _maxvalue) {
                _gain = _gain + 1;
                _printgain();
                _sendeventgain();
                _inoutfader1._upload(_gain);
            }
        }
        return "";
    }

    public String _initialize(BA _ba, Object _callback, String _eventname) throws Exception {
        innerInitialize(_ba);
        _meventname = _eventname;
        _mcallback = _callback;
        return "";
    }

    public String _inoutfader1_changed(int _value) throws Exception {
        // The fader already shows this value, so it is not uploaded back; only the label and the
        // host event follow.
        _gain = _value;
        _printgain();
        _sendeventgain();
        return "";
    }

    public String _labelgain_click() throws Exception {
        // Both gain labels raise this same _GainTextClicked event.
        if (Common.SubExists(ba, _mcallback, _meventname + "_GainTextClicked")) {
            Common.CallSubNew(ba, _mcallback, _meventname + "_GainTextClicked");
        }
        return "";
    }

    public String _labelgainfix_click() throws Exception {
        if (Common.SubExists(ba, _mcallback, _meventname + "_GainTextClicked")) {
            Common.CallSubNew(ba, _mcallback, _meventname + "_GainTextClicked");
        }
        return "";
    }

    /**
     * _visivility shows or hides the controls, and _enabled enables them.
     */
    public String _lockunlok(boolean _visivility, boolean _enabled) throws Exception {
        // Passes the same flags to the fader first, then to each label.
        _inoutfader1._lockfader(_visivility, _enabled);
        _labelgain.setVisible(_visivility);
        _labelgain.setEnabled(_enabled);
        _labelminus.setVisible(_visivility);
        _labelminus.setEnabled(_enabled);
        _labelplus.setVisible(_visivility);
        _labelplus.setEnabled(_enabled);
        _labelminusfix._mbase.setVisible(_visivility);
        _labelminusfix._mbase.setEnabled(_enabled);
        _labelplusfix._mbase.setVisible(_visivility);
        _labelplusfix._mbase.setEnabled(_enabled);
        return "";
    }

    public String _printgain() throws Exception {
        // The text goes to the fixed label, not to _labelgain.
        _labelgainfix._settext(_readstrgain());
        return "";
    }

    public String _printgrpgain() throws Exception {
        _labelgrp._settext(_readgrpgainstr());
        return "";
    }

    public String _readgrpgainstr() throws Exception {
        // 120 is 0 dB; one step is 0.1 dB
        if (_grpgain == 120) {
            return "";
        }
        if (_grpgain > 120) {
            // Example: 150 gives -12 + 15.0 = 3, shown with a leading plus sign; 100 gives -2,
            // which carries its own minus sign. The inner Round2 trims float error from 0.1 * step
            // before the offset is added.
            return "+" + BA.NumberToString(Common.Round2(-12.0 + Common.Round2(0.1 * _grpgain, 1), 1)) + " dB";
        }
        return BA.NumberToString(Common.Round2(-12.0 + Common.Round2(0.1 * _grpgain, 1), 1)) + " dB";
    }

    public String _readstrgain() throws Exception {
        // Example: 0 gives -18, 180 gives 0 and 300 gives 12, with no plus sign added for positive
        // values.
        return BA.NumberToString(Common.Round2(-18.0 + Common.Round2(0.1 * _gain, 1), 1)) + " dB";
    }

    public String _sendeventgain() throws Exception {
        if (Common.SubExists(ba, _mcallback, _meventname + "_GainChanged")) {
            Common.CallSubNew2(ba, _mcallback, _meventname + "_GainChanged", _gain);
        }
        return "";
    }

    public String _timeinc_tick() throws Exception {
        // Repeats only while the shared flag is set; if another instance cleared the flag, this
        // timer switches itself off instead.
        if (mda._usetimerincrdecr) {
            _incdecrgain(_sindex);
        } else if (_timerincrdecr.getEnabled()) {
            _timerincrdecr.setEnabled(false);
            mda._usetimerincrdecr = false;
        }
        return "";
    }

    public String _upload(int _ugain, int _ugrpgain) throws Exception {
        // Range and _config value are fixed here. The first call after creation always
        // reconfigures, because creation sets _tmaxvalue to 355.
        _maxvalue = 300;
        _maxvaluedoubleclick = 180;
        if (_maxvalue != _tmaxvalue) {
            _inoutfader1._config(_maxvalue, _maxvaluedoubleclick, true, -6250336, -8355712, 0);
        }
        _tmaxvalue = _maxvalue;
        _grpgain = _ugrpgain;
        // Values are taken as given, with no clamping, and no _GainChanged is raised.
        _gain = _ugain;
        _printgain();
        _printgrpgain();
        _inoutfader1._upload(_gain);
        return "";
    }

    public String _uploadchntitle(String _pannotitle, String _gaintitle) throws Exception {
        _labelchntitle._settext(_pannotitle);
        _labelgaintitle._settext(_gaintitle);
        return "";
    }

    public String _uploadgain(int _ugain) throws Exception {
        // Like _upload but for the gain alone: it skips fader configuration and the group label.
        _gain = _ugain;
        _printgain();
        _inoutfader1._upload(_gain);
        return "";
    }

    public String _uploadgrpgain(int _ugrpgain) throws Exception {
        // Only the label changes; the fader and the host event are untouched.
        _grpgain = _ugrpgain;
        _printgrpgain();
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }

    public String _base_resize(double _width, double _height) throws Exception {
        return "";
    }

    public static class ResumableSub_DesignerCreateView extends BA.ResumableSub {
        inpgain parent;
        Object _base;
        LabelWrapper _lbl;
        Map _props;

        public ResumableSub_DesignerCreateView(inpgain parent, Object _base, LabelWrapper _lbl, Map _props) {
            this.parent = parent;
            this._base = _base;
            this._lbl = _lbl;
            this._props = _props;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = -1;
                        // Keeps the earlier tag in _tag and makes this control the base view's
                        // tag.
                        parent._mbase = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _base);
                        parent._tag = parent._mbase.getTag();
                        parent._mbase.setTag(parent);
                        // Wait one cycle before loading the layout
                        Common.Sleep(ba, this, 0);
                        this.state = 1;
                        return;
                    case 1:
                        this.state = -1;
                        // Runs in state 1, after the zero sleep has yielded control once.
                        parent._mbase.LoadLayout("InpGainLayout", ba);
                        // Each label gets its own detector, so the field ends up holding the minus
                        // one. The prefixes route touches to _gdlabelplus_ontouch and
                        // _gdlabelminus_ontouch.
                        parent._gdl = new GestureDetectorForB4A();
                        parent._gdl.SetOnGestureListener(ba, (View) parent._labelplus.getObject(), "GdLabelPlus");
                        parent._gdl = new GestureDetectorForB4A();
                        parent._gdl.SetOnGestureListener(ba, (View) parent._labelminus.getObject(), "GdLabelMinus");
                        parent._maxvalue = 300;
                        // 355 differs from 300, so the first _upload configures the fader.
                        parent._tmaxvalue = 355;
                        // The 50 ms interval is replaced by 150 ms on every press, and the timer
                        // stays off until then.
                        parent._timerincrdecr.Initialize(ba, "TimeInc", 50L);
                        parent._timerincrdecr.setEnabled(false);
                        break;
                }
            }
        }
    }
}
