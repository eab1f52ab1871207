/*
 * Implements a vertical fader: the user drags a thumb view between a top and a bottom limit, and
 * the code turns its position into an integer step that it reports to a callback. _initialize
 * stores the callback and event prefix. _designercreateview then wraps the base view, loads the
 * layout after a zero-length sleep and attaches a gesture detector to the thumb, which sends drags
 * and double taps to the GdImageThumb handlers. Dragging raises <prefix>_Changed with the new
 * step, and double tapping raises <prefix>_DoubleClick, each only if the callback defines that
 * sub. _upload works the other way and places the thumb for a value supplied by the host.
 */
package com.Zalrivia.Maximum;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;

import flm.b4a.gesturedetector.GestureDetectorForB4A;

import java.lang.reflect.Method;
import java.util.HashMap;

public class inoutfader extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by every instance; the first instance to initialize builds it by
     * reflection, and later instances reuse it.
     */
    private static HashMap<String, Method> htSubs;

    public Common __c = null;
    public String _meventname = "";
    public Object _mcallback = null;
    public B4XViewWrapper _mbase = null;
    public B4XViewWrapper.XUI _xui = null;
    /**
     * Holds whatever tag the base view had before the fader stored itself there.
     */
    public Object _tag = null;
    /**
     * Number of steps the full travel spans; creation sets it to 240, and each _upload replaces
     * it.
     */
    public int _step_fader = 0;
    public int _mintopfader = 0;
    /**
     * Thumb top at the bottom of its travel, in pixels, set to 80% of the base height once the
     * layout is loaded.
     */
    public int _maxtopfader = 0;
    public B4XViewWrapper _imagethumb = null;
    /**
     * Thumb top at the last reported change, so _Changed is skipped when a clamped drag leaves the
     * top where it was.
     */
    public int _imagethumbtop = 0;
    public GestureDetectorForB4A _gd = null;
    public B4XViewWrapper _imageview1 = null;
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
     * Creates this instance's BA only once, then resets the globals through _class_globals, either
     * by direct reflection in shell mode or by raising class_globals.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "com.Zalrivia.Maximum.inoutfader");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", inoutfader.class).invoke(this, new Object[]{null});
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
        _step_fader = 0;
        _mintopfader = 0;
        _maxtopfader = 0;
        _imagethumb = new B4XViewWrapper();
        _imagethumbtop = 0;
        _gd = new GestureDetectorForB4A();
        _imageview1 = new B4XViewWrapper();
        return "";
    }

    public void _designercreateview(Object _base, LabelWrapper _lbl, Map _props) throws Exception {
        // Runs as a resumable sub so the layout loads after its internal sleep; the call returns
        // as soon as that sleep is reached.
        new ResumableSub_DesignerCreateView(this, _base, _lbl, _props).resume(ba, null);
    }

    public String _gdimagethumb_ondoubletap(float _x, float _y, Object _motionevent) throws Exception {
        // Raised only when the callback defines the sub, so a host may leave double taps
        // unhandled.
        if (Common.SubExists(ba, _mcallback, _meventname + "_DoubleClick")) {
            Common.CallSubNew(ba, _mcallback, _meventname + "_DoubleClick");
        }
        return "";
    }

    public String _gdimagethumb_ondrag(float _x, float _y, Object _motionevent) throws Exception {
        // Moves the thumb by the drag's y value and clamps the new top to [_mintopfader,
        // _maxtopfader]; for example, a top of 390 plus 30 with a maximum of 400 gives 400.
        _imagethumb.setTop((int) Common.Max(_mintopfader, Common.Min(_imagethumb.getTop() + _y, _maxtopfader)));
        if (_imagethumbtop != _imagethumb.getTop()) {
            // Thumb position mapped to a fader step (top = Step_Fader, bottom = 0)
            int _result_fader = (int) (_step_fader - (((_imagethumb.getTop() - _mintopfader) / (double) (_maxtopfader - _mintopfader)) * _step_fader));
            if (Common.SubExists(ba, _mcallback, _meventname + "_Changed")) {
                Common.CallSubNew2(ba, _mcallback, _meventname + "_Changed", _result_fader);
            }
            _imagethumbtop = _imagethumb.getTop();
        }
        return "";
    }

    public String _initialize(BA _ba, Object _callback, String _eventname) throws Exception {
        innerInitialize(_ba);
        _meventname = _eventname;
        _mcallback = _callback;
        return "";
    }

    /**
     * _visibility shows or hides both views, and _enabled true enables them.
     */
    public String _lockunlock(boolean _visibility, boolean _enabled) throws Exception {
        _imagethumb.setVisible(_visibility);
        _imagethumb.setEnabled(_enabled);
        _imageview1.setVisible(_visibility);
        _imageview1.setEnabled(_enabled);
        return "";
    }

    public String _upload(int _newvalue, int _maxfader) throws Exception {
        // The step count is stored even when the thumb is not initialized yet, so later drags use
        // it.
        _step_fader = _maxfader;
        if (_imagethumb.IsInitialized()) {
            // Inverse of the drag mapping: a value of 180 of 240 steps with a maximum of 400 gives
            // 0 + 0.25 * 400 = 100, and a value of 240 puts the thumb at the top.
            _imagethumb.setTop((int) (_mintopfader - ((_newvalue - _step_fader) / (double) _step_fader) * (_maxtopfader - _mintopfader)));
            // The next drag compares against the uploaded top too.
            _imagethumbtop = _imagethumb.getTop();
        }
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        // Returning SubNotFound leaves event dispatch to the method table held in htSubs.
        return BA.SubDelegator.SubNotFound;
    }

    public String _base_resize(double _width, double _height) throws Exception {
        // Resizing moves nothing, so the thumb limits stay the ones computed at creation.
        return "";
    }

    public static class ResumableSub_DesignerCreateView extends BA.ResumableSub {
        inoutfader parent;
        Object _base;
        LabelWrapper _lbl;
        Map _props;

        public ResumableSub_DesignerCreateView(inoutfader parent, Object _base, LabelWrapper _lbl, Map _props) {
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
                        // Keeps the earlier tag in _tag and makes the fader itself the base view's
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
                        parent._mbase.LoadLayout("InpOutFaderLayout", ba);
                        parent._step_fader = 240;
                        parent._mintopfader = 0;
                        parent._maxtopfader = (int) (parent._mbase.getHeight() * 0.8);
                        parent._gd = new GestureDetectorForB4A();
                        // Gestures on the thumb go to handlers named GdImageThumb_*, which is how
                        // the drag and double-tap methods above are reached.
                        parent._gd.SetOnGestureListener(ba, (View) parent._imagethumb.getObject(), "GdImageThumb");
                        // Leaves the switch, and the loop then meets state -1 and ends the sub.
                        break;
                }
            }
        }
    }
}
