/*
 * Builds digital filter coefficients for equaliser-style filters and evaluates their frequency
 * response on a shared frequency grid. The filter types are peaking bells, shelves, high and low
 * pass, band pass and notch, allpass, and table-tuned shelves. `_initialize` must run first: it
 * resets all globals, stores the sample rate, loads the interpolation tables and fills `_fdtfreq`,
 * and only a matching eqtype code enables the two public entry points. `_getmodbuff` and
 * `_getphasebuffrad` map a filter-type code and a selector code to one of the `*_compute_filter`
 * methods, each of which returns a `_coestruct`. That section is then evaluated into per-bin dB
 * values by `_calcolamodulo` or radians by `_calcolaphaserad`. Cascades add their per-section dB
 * arrays, and paired allpass sections are combined by `_calcolamoduloxnf`.
 */
package com.Zalrivia.Maximum;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class clscalcolafilters
        extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Sub lookup map shared by every instance; the first instance whose `innerInitialize` runs
     * loads it from the class, and later instances reuse it.
     */
    private static HashMap<String, Method> htSubs;

    /**
     * One filter section. The transfer function is (b0 + b1·z⁻¹ + b2·z⁻²) / (1 − a1·z⁻¹ − a2·z⁻²),
     * so `a1` and `a2` hold the negated feedback terms, and the evaluators negate them back.
     * First-order sections leave `b2` and `a2` at 0. A struct made with `new` and never filled has
     * all five fields at 0, which `_calcolamodulo` reports as −120 dB in every bin.
     */
    public static class _coestruct {
        public boolean IsInitialized;
        public double a1;
        public double a2;
        public double b0;
        public double b1;
        public double b2;

        /**
         * Only sets the flag and zeroes the coefficients; the compute methods never call it, so
         * their results keep `IsInitialized` false.
         */
        public void Initialize() {
            this.IsInitialized = true;
            this.b0 = 0.0;
            this.b1 = 0.0;
            this.b2 = 0.0;
            this.a1 = 0.0;
            this.a2 = 0.0;
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }


    /**
     * Creates this instance's BA once, then always reruns class_globals, which resets every field
     * to its default. Any state set before this call is therefore lost, which is why `_initialize`
     * calls it first.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "com.Zalrivia.Maximum.clscalcolafilters");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }

        }
        // In shell mode the globals routine is reached by reflection; otherwise it is raised as
        // the "class_globals" event through the BA.
        if (BA.isShellModeRuntimeCheck(this.ba))
            getClass().getMethod("_class_globals", new Class[]{clscalcolafilters.class}).invoke(this, new Object[]{null});
        else
            this.ba.raiseEvent2(null, true, "class_globals", false);
    }

    public Common __c = null;
    /**
     * Becomes true only when `_initialize` receives the accepted eqtype code. While false,
     * `_getmodbuff` and `_getphasebuffrad` return an empty array.
     */
    public boolean _isinizialized = false;
    /**
     * Sample rate in Hz, divided into the angular frequency by every `_fs`-based compute and
     * evaluate method. It stays 0 until `_initialize` accepts the eqtype, so those methods need
     * that call first.
     */
    public int _fs = 0;
    /**
     * Upper clamp for the high LR shelf corner in `_shelv_compute_filter_lr`; 12800 Hz is also the
     * last frequency node (12.8 kHz) used by `_interpolateshelvlrfs48k`.
     */
    public int _max_freq_hslr = 0;
    /**
     * Upper clamp for the low LR shelf corner; 6980 Hz equals the 6.98 kHz node where
     * `_interpolatelowshelvlrq48k` switches polynomial branches, so clamped corners always use its
     * lower branch.
     */
    public int _max_freq_lslr = 0;
    /**
     * Flat list of (sample-rate value, negative-gain factor) pairs, five pairs per 10-entry row.
     * `_inizializetabshelvinglr_48khz` copies the first 50 entries to the high-shelf buffer and
     * the next 50 to the low-shelf buffer.
     */
    public double[] _shelvlrfsvsgaincoef48k_table = null;
    /**
     * Sixteen values per slope index: four frequency rows, each holding the Q at the gain nodes 6,
     * 9, 12 and 15 dB, read by `_interpolatelowshelvlrq48k`.
     */
    public double[] _lowshelvlrqvsslopecoef48k_table = null;
    /**
     * Q of the low LR shelf at the 1 kHz frequency node, one entry per slope index; its seven
     * entries bound the slope index to 0..6.
     */
    public double[] _lowshelvlrqcoef48k_table = null;
    /**
     * Q of the high LR shelf per slope index, scaled by 1/1.1 in `_shelv_compute_filter_lr`.
     */
    public double[] _highshelvlr_slopetoq_table = null;
    /**
     * Multipliers applied to the interpolated sample-rate values; entries 0..6 serve the high
     * shelf and entries 7..13 the low shelf.
     */
    public double[] _shelvlr_slopetokfs_table = null;
    /**
     * Rows 0..4 of the shelving rate table (high shelf), passed as the first argument of
     * `_interpolateshelvlrfs48k`.
     */
    public double[] _shelvlrfsvsgaincoef48k_0_49_buf = null;
    /**
     * Rows 5..9 of the shelving rate table (low shelf), indexed from 0 so
     * `_interpolateshelvlrfs48k` can use the same row offsets.
     */
    public double[] _shelvlrfsvsgaincoef48k_50_99_buf = null;
    /**
     * High-shelf slice of the slope multipliers, indexed directly by the slope index.
     */
    public double[] _slopetokfs_0_6_buf = null;
    /**
     * Low-shelf slice of the slope multipliers; entries 0..6 are filled from table positions
     * 7..13.
     */
    public double[] _slopetokfs_7_13_buf = null;
    /**
     * Filter-type codes (`_peq_type` 0, `_hplp_type` 1) and selector codes, all assigned in
     * `_class_globals`. Dispatch compares against them with `BA.switchObjectToInt`, which returns
     * the position of the first match, so the selector values must stay distinct.
     */
    public int _peq_type = 0;
    public int _hplp_type = 0;
    public int _bell = 0;
    public int _hi_shelv_1 = 0;
    public int _hi_shelv_2 = 0;
    public int _hi_shelv_q = 0;
    public int _lo_shelv_1 = 0;
    public int _lo_shelv_2 = 0;
    public int _lo_shelv_q = 0;
    public int _lp_1 = 0;
    public int _lp_2 = 0;
    public int _lp_q = 0;
    public int _hp_1 = 0;
    public int _hp_2 = 0;
    public int _hp_q = 0;
    public int _bp_filt = 0;
    public int _notch_filt = 0;
    public int _ap_1_filt = 0;
    public int _ap_2_filt = 0;
    public int _peq_highshelvlr_filter = 0;
    public int _peq_lowshelvlr_filter = 0;
    public int _peq_bell_aq_filter = 0;
    public int _peq_bell_cq_filter = 0;
    /**
     * Frequency grid in Hz where every response is evaluated; filled by `_initialize` and returned
     * as the same array by `_getfreqbuff`.
     */
    public double[] _fdtfreq = null;

    /**
     * Per-bin sin²(π·f/48000) values computed in `_initialize`.
     */
    public double[] _omega48khz = null;

    /**
     * Length of `_fdtfreq`. It sets the output length and loop bound of the two-section
     * evaluators, which read `_fdtfreq` directly.
     */
    public int _lenbufreq = 0;
    public dateutils _dateutils = null;

    public main _main = null;
    public activitysplash _activitysplash = null;

    public graph _graph = null;

    public mda _mda = null;

    public starter _starter = null;

    public b4xpages _b4xpages = null;

    public b4xcollections _b4xcollections = null;

    public xuiviewsutils _xuiviewsutils = null;

    public clscalcolafilters() {
    }

    /**
     * Allpass coefficients at the current `_fs`. Type 1 gives a first-order section (c + z⁻¹)/(1 +
     * c·z⁻¹) with c = (tan(π·f/fs) − 1)/(tan(π·f/fs) + 1). Type 2 gives a second-order section
     * whose numerator is the reversed denominator. Any other type returns all zeros.
     */
    public _coestruct _allpass_compute_filter(int _typefilter, double _corner, double _q_filter) throws Exception {
        _coestruct _ss = new _coestruct();
        double _curfreq = _fs;

        if (_typefilter != 1) {
            if (_typefilter == 2) {
                // Second-order case. For example, at fs 48000, a corner of 12000 Hz and Q 0.707,
                // w0 = π/2, so the cosine is 0, `b1` and `a1` are 0, and `b0` = (1 − 0.707)/(1 +
                // 0.707) ≈ 0.172.
                double _w0 = 6.283185307179586 * _corner / _curfreq;
                double _a = Common.Sin(_w0) / (_q_filter * 2.0);
                double _cs = Common.Cos(_w0);
                double _norm = _a + 1.0;
                _ss.b1 = _cs / _norm * -2.0;
                _ss.b0 = (1.0 - _a) / _norm;
                // (1 + α)/norm is exactly 1 because norm = 1 + α, so `b2` is set directly.
                _ss.b2 = 1.0;

                _ss.a1 = -_ss.b1;
                _ss.a2 = -_ss.b0;
            }
        } else {
            // First-order case. At fs 48000 and a 12000 Hz corner, tan(π/4) = 1, so the
            // coefficient is 0 and the section reduces to a pure one-sample delay.
            double _w0 = _corner * 3.141592653589793 / _curfreq;
            double _tmp = (Common.Tan(_w0) - 1.0) / (Common.Tan(_w0) + 1.0);
            _ss.b1 = 1.0;
            _ss.b0 = _tmp;
            _ss.b2 = 0.0;

            _ss.a1 = _tmp * -1.0;
            _ss.a2 = 0.0;
        }

        return _ss;
    }

    /**
     * Same allpass formulas as `_allpass_compute_filter`, but with 48000 Hz fixed as the rate, so
     * the result does not depend on `_fs` or on `_initialize`.
     */
    public _coestruct _allpass_compute_filter_mir(int _typefilter, double _corner, double _q_filter) throws Exception {
        _coestruct _ss = new _coestruct();

        if (_typefilter != 1) {
            if (_typefilter == 2) {
                double _w0 = 6.283185307179586 * _corner / 48000.0;
                double _a = Common.Sin(_w0) / (_q_filter * 2.0);
                double _cs = Common.Cos(_w0);
                double _norm = _a + 1.0;
                _ss.b1 = _cs / _norm * -2.0;
                _ss.b0 = (1.0 - _a) / _norm;
                _ss.b2 = 1.0;

                _ss.a1 = -_ss.b1;
                _ss.a2 = -_ss.b0;
            }
        } else {
            double _w0 = _corner * 3.141592653589793 / 48000.0;
            double _tmp = (Common.Tan(_w0) - 1.0) / (Common.Tan(_w0) + 1.0);
            _ss.b1 = 1.0;
            _ss.b0 = _tmp;
            _ss.b2 = 0.0;

            _ss.a1 = _tmp * -1.0;
            _ss.a2 = 0.0;
        }
        return _ss;
    }

    /**
     * Band pass (`_bp_filt`) or notch (`_notch_filt`) section built around a first-order allpass
     * coefficient. A type code matching neither leaves every coefficient 0.
     */
    public _coestruct _bandpassnotch_compute_filter(int _typefilter, double _corner, double _bandwidth, double _gain) throws Exception {
        _coestruct _ss = new _coestruct();

        // The bandwidth argument divides the corner, so the tangent below is taken at
        // π·corner/(bandwidth·fs). `_getmodbuff` passes the Q value as this bandwidth.
        double _w0 = _corner / _bandwidth * 3.141592653589793;
        double _tmp = (Common.Tan(_w0 / (double) _fs) - 1.0) / (Common.Tan(_w0 / (double) _fs) + 1.0);
        // Holds −cos(2π·corner/fs), so the `a1` products below carry the sign needed by the
        // negated-feedback convention.
        double _cs = Common.Cos(6.283185307179586 * _corner / (double) _fs) * -1.0;
        // Linear gain 10^(gain/20), applied only in the band-pass branch; the notch ignores gain.
        // Example: 6 dB gives about 1.995.
        double _k = Common.Power(10.0, 0.05 * _gain);

        // Index 0 means the band-pass code matched and index 1 the notch code; −1 falls through
        // with zero coefficients.
        int _sel = BA.switchObjectToInt(_typefilter, _bp_filt, _notch_filt);
        if (_sel != 0) {
            if (_sel == 1) {
                // Notch: the numerator has equal end taps (1 − c)/2 and shares its middle tap with
                // the feedback, so the response falls to zero at the corner.
                double _oneminus = 1.0 - _tmp;
                _ss.b1 = _cs * _oneminus;
                _ss.b0 = _oneminus * 0.5;
                _ss.b2 = _ss.b0;

                _ss.a1 = _ss.b1 * -1.0;
                _ss.a2 = _tmp;
            }
        } else {
            // Band pass: b1 = 0 and b2 = −b0 put zeros at DC and at Nyquist.
            _ss.b1 = 0.0;
            _ss.b0 = (_tmp + 1.0) * 0.5 * _k;
            _ss.b2 = _ss.b0 * -1.0;

            _ss.a1 = _cs * (1.0 - _tmp) * -1.0;
            _ss.a2 = _tmp;
        }

        return _ss;
    }

    /**
     * Magnitude response in dB of one section at each frequency in `_freq`, for sample rate `_f`
     * (0 falls back to 48000). Numerator and denominator are evaluated as complex sums and divided
     * per bin. An empty `_freq` throws at the `_freq[0]` check, which is outside the try block.
     */
    public double[] _calcolamodulo(_coestruct _coe, double[] _freq, double _f) throws Exception {
        double _b0 = _coe.b0;
        double _b1 = _coe.b1;
        double _b2 = _coe.b2;
        // Negating back the stored feedback terms gives denominator coefficients 1, `_a1`, `_a2`.
        double _a1 = -_coe.a1;
        double _a2 = -_coe.a2;
        double[] _gainarray = new double[_freq.length];
        // Bins are evaluated at the sample rate _f (0 falls back to 48000), as in
        // _calcolaphaserad; at 48 kHz, 1000 Hz gives w ≈ 0.1309 rad.
        double _a = 3.141592653589793 / (_f == 0.0 ? 48000.0 : _f) * 2.0;
        // Writes into the caller's array, so passing `_fdtfreq` edits the shared grid; a 0 Hz
        // first bin becomes 0.1 Hz.
        if (_freq[0] == 0.0) {
            _freq[0] = 0.1;
        }

        // An exception in the loop is stored with `ba.setLastException` and the partly filled
        // array is returned; bins not reached stay 0 dB.
        try {
            int _limit = _freq.length - 1;
            for (int _i = 0; _i <= _limit; _i++) {
                double _qq = _a * _freq[_i];
                double _qq2 = 2.0 * _qq;
                // The sums use +sin, which yields complex conjugates of the response at z =
                // e^{jω}; the conjugate has the same modulus, so the dB value is unaffected.
                double _br = _b0 + Common.Cos(_qq) * _b1 + Common.Cos(_qq2) * _b2;
                double _bim = Common.Sin(_qq) * _b1 + Common.Sin(_qq2) * _b2;
                double _dr = 1.0 + Common.Cos(_qq) * _a1 + Common.Cos(_qq2) * _a2;
                double _di = Common.Sin(_qq) * _a1 + Common.Sin(_qq2) * _a2;
                double _dd = _dr * _dr + _di * _di;
                double _hr = (_br * _dr + _bim * _di) / _dd;
                double _hi = (_br * _di - _bim * _dr) / _dd;
                double _mag2 = _hr * _hr + _hi * _hi;

                // A zero modulus would make the logarithm undefined, so −120 dB is used. An
                // all-zero struct hits this in every bin because its numerator is 0 while the
                // denominator stays 1.
                if (_mag2 == 0.0) {
                    _gainarray[_i] = -120.0;
                } else {
                    _gainarray[_i] = Common.Logarithm(Common.Sqrt(_mag2), 10.0) * 20.0;
                }
            }
            return _gainarray;
        } catch (Exception e) {
            ba.setLastException(e);
            return _gainarray;
        }
    }

    /**
     * Combined response of a first-order allpass H1 (from `_coea`) and a second-order section H2
     * (from `_coeb`) at a fixed 48 kHz, over `_fdtfreq`. `_n` = 1 uses the sum H1 + H2; any other
     * value uses the difference.
     */
    public double[] _calcolamodulohardman_mir(int _n, _coestruct _coea, _coestruct _coeb) throws Exception {
        _coestruct _coec = new _coestruct();
        _coestruct _coed = new _coestruct();
        double[] _h = new double[_lenbufreq];

        _coec.b0 = _coea.b0;
        _coec.b1 = _coea.b1;
        _coec.a1 = -_coea.a1;

        _coed.b0 = _coeb.b0;
        _coed.b1 = _coeb.b1;
        _coed.b2 = _coeb.b2;
        _coed.a1 = -_coeb.a1;
        _coed.a2 = -_coeb.a2;

        int _limit = _lenbufreq - 1;
        for (int _i = 0; _i <= _limit; _i++) {
            double _freq = _fdtfreq[_i];
            // 0.0001308996938995747 is 2π/48000, so `_w1` is the angular frequency of the bin at
            // 48 kHz and `_w2` on the later line is twice it.
            double _w1 = 0.0001308996938995747 * _freq;
            // H1 is rebuilt from `b0` alone as (b0 + e^{jω})/(1 + b0·e^{jω}), the form
            // `_allpass_compute_filter` type 1 produces; the copied `b1` and `a1` do not enter.
            double _nr1 = _coec.b0 + Common.Cos(_w1);
            double _ni1 = Common.Sin(_w1);
            double _dr1 = _coec.b0 * Common.Cos(_w1) + 1.0;
            double _di1 = _coec.b0 * Common.Sin(_w1);
            double _dd1 = _dr1 * _dr1 + _di1 * _di1;
            double _hr1 = (_nr1 * _dr1 + _ni1 * _di1) / _dd1;
            double _hi1 = (_nr1 * _di1 - _ni1 * _dr1) / _dd1;

            double _w2 = 0.0002617993877991494 * _freq;
            // H2 uses all five coefficients with the same conjugate-form division as
            // `_calcolamodulo`.
            double _nr2 = _coed.b0 + _coed.b1 * Common.Cos(_w1) + _coed.b2 * Common.Cos(_w2);
            double _ni2 = _coed.b1 * Common.Sin(_w1) + _coed.b2 * Common.Sin(_w2);
            double _dr2 = _coed.a1 * Common.Cos(_w1) + 1.0 + _coed.a2 * Common.Cos(_w2);
            double _di2 = _coed.a1 * Common.Sin(_w1) + _coed.a2 * Common.Sin(_w2);
            double _dd2 = _dr2 * _dr2 + _di2 * _di2;
            double _hr2 = (_nr2 * _dr2 + _ni2 * _di2) / _dd2;
            double _hi2 = (_nr2 * _di2 - _ni2 * _dr2) / _dd2;

            double _re;
            double _im;
            // The real and imaginary parts expand (H1 + H2)² for `_n` = 1, or −(H1 − H2)²
            // otherwise; squaring doubles the phase, and the sign flip is for the difference path.
            if (_n == 1) {
                _re = _hr1 * _hr1 - _hi1 * _hi1 + _hr2 * _hr2 - _hi2 * _hi2 + _hr1 * _hr2 * 2.0 - _hi1 * _hi2 * 2.0;
                _im = (_hr1 * _hi1 + _hr2 * _hi2 + _hr1 * _hi2 + _hi1 * _hr2) * 2.0;
            } else {
                _re = -(_hr1 * _hr1 - _hi1 * _hi1 + _hr2 * _hr2 - _hi2 * _hi2 - _hr1 * _hr2 * 2.0 + _hi1 * _hi2 * 2.0);
                _im = -2.0 * (_hr1 * _hi1 + _hr2 * _hi2 - _hr1 * _hi2 - _hi1 * _hr2);
            }

            // re² + im² equals |H1 ± H2|⁴, so 10·log10(value/16) is 40·log10(|H1 ± H2|/2). Two
            // in-phase unit allpass outputs give |sum| = 2 and exactly 0 dB.
            _h[_i] = Common.Logarithm((Common.Power(_re, 2.0) + Common.Power(_im, 2.0)) * 0.0625, 10.0) * 10.0;
        }
        return _h;
    }

    /**
     * Same sum or difference construction as `_calcolamodulohardman_mir`, but at the current
     * `_fs`. `_getmodbuff` calls it with `_n` = selector % 2, so odd selectors take the sum path.
     */
    public double[] _calcolamoduloxnf(int _n, _coestruct _coea, _coestruct _coeb) throws Exception {
        _coestruct _coec = new _coestruct();
        _coestruct _coed = new _coestruct();
        double[] _h = new double[_lenbufreq];
        // π/fs, doubled and quadrupled into the per-Hz angle steps for z⁻¹ and z⁻²; at 48 kHz the
        // first step equals the fixed constant of the 48 kHz variant.
        double _delta = 3.141592653589793 / (double) _fs;
        double _step1 = _delta * 2.0;
        double _step2 = _delta * 4.0;
        _coec.b0 = _coea.b0;
        _coec.b1 = _coea.b1;
        _coec.a1 = -_coea.a1;
        _coed.b0 = _coeb.b0;
        _coed.b1 = _coeb.b1;
        _coed.b2 = _coeb.b2;
        _coed.a1 = -_coeb.a1;
        _coed.a2 = -_coeb.a2;
        int _limit = _lenbufreq - 1;
        for (int _j = 0; _j <= _limit; _j++) {
            double _freq = _fdtfreq[_j];
            double _w1 = _step1 * _freq;
            double _nr1 = _coec.b0 + Common.Cos(_w1);
            double _ni1 = Common.Sin(_w1);
            double _dr1 = _coec.b0 * Common.Cos(_w1) + 1.0;
            double _di1 = _coec.b0 * Common.Sin(_w1);
            double _dd1 = _dr1 * _dr1 + _di1 * _di1;
            double _hr1 = (_nr1 * _dr1 + _ni1 * _di1) / _dd1;
            double _hi1 = (_nr1 * _di1 - _ni1 * _dr1) / _dd1;

            double _w2 = _freq * _step2;
            double _nr2 = _coed.b0 + _coed.b1 * Common.Cos(_w1) + _coed.b2 * Common.Cos(_w2);
            double _ni2 = _coed.b1 * Common.Sin(_w1) + _coed.b2 * Common.Sin(_w2);
            double _dr2 = _coed.a1 * Common.Cos(_w1) + 1.0 + _coed.a2 * Common.Cos(_w2);
            double _di2 = _coed.a1 * Common.Sin(_w1) + _coed.a2 * Common.Sin(_w2);
            double _dd2 = _dr2 * _dr2 + _di2 * _di2;
            double _hr2 = (_nr2 * _dr2 + _ni2 * _di2) / _dd2;
            double _hi2 = (_nr2 * _di2 - _ni2 * _dr2) / _dd2;

            double _re;
            double _im;
            if (_n == 1) {
                _re = _hr1 * _hr1 - _hi1 * _hi1 + _hr2 * _hr2 - _hi2 * _hi2 + _hr1 * _hr2 * 2.0 - _hi1 * _hi2 * 2.0;
                _im = (_hr1 * _hi1 + _hr2 * _hi2 + _hr1 * _hi2 + _hi1 * _hr2) * 2.0;
            } else {
                _re = -(_hr1 * _hr1 - _hi1 * _hi1 + _hr2 * _hr2 - _hi2 * _hi2 - _hr1 * _hr2 * 2.0 + _hi1 * _hi2 * 2.0);
                _im = -2.0 * (_hr1 * _hi1 + _hr2 * _hi2 - _hr1 * _hi2 - _hi1 * _hr2);
            }

            // 20·log10 of the modulus of the squared value is 40·log10|H1 ± H2|, and the −12 dB
            // offset approximates dividing by 2 (40·log10 2 ≈ 12.04). Two in-phase unit outputs
            // therefore give about 0.04 dB, not 0.
            _h[_j] = Common.Logarithm(Common.Sqrt(Common.Power(_re, 2.0) + Common.Power(_im, 2.0)), 10.0) * 20.0 + -12.0;
        }
        return _h;
    }

    /**
     * Phase in radians at `_fs` for the pair of sections used by the allpass modes. Both the sum
     * and the difference combinations are computed in every bin, and the one whose magnitude is
     * larger is kept.
     */
    public double[] _calcolaphasenxr_rad(_coestruct _coea, _coestruct _coeb) throws Exception {
        _coestruct _coec = new _coestruct();
        _coestruct _coed = new _coestruct();
        double[] _h = new double[_lenbufreq];
        double _delta = 3.141592653589793 / (double) _fs;
        double _step1 = _delta * 2.0;
        double _step2 = _delta * 4.0;
        _coec.b0 = _coea.b0;
        _coec.b1 = _coea.b1;
        _coec.a1 = -_coea.a1;
        _coed.b0 = _coeb.b0;
        _coed.b1 = _coeb.b1;
        _coed.b2 = _coeb.b2;
        _coed.a1 = -_coeb.a1;
        _coed.a2 = -_coeb.a2;
        int _limit = _lenbufreq - 1;
        for (int _j = 0; _j <= _limit; _j++) {
            double _freq = _fdtfreq[_j];
            double _w1 = _step1 * _freq;
            double _nr1 = _coec.b0 + Common.Cos(_w1);
            double _ni1 = Common.Sin(_w1);
            double _dr1 = _coec.b0 * Common.Cos(_w1) + 1.0;
            double _di1 = _coec.b0 * Common.Sin(_w1);
            double _dd1 = _dr1 * _dr1 + _di1 * _di1;
            double _hr1 = (_nr1 * _dr1 + _ni1 * _di1) / _dd1;
            double _hi1 = (_nr1 * _di1 - _ni1 * _dr1) / _dd1;

            double _w2 = _freq * _step2;
            double _nr2 = _coed.b0 + _coed.b1 * Common.Cos(_w1) + _coed.b2 * Common.Cos(_w2);
            double _ni2 = _coed.b1 * Common.Sin(_w1) + _coed.b2 * Common.Sin(_w2);
            double _dr2 = _coed.a1 * Common.Cos(_w1) + 1.0 + _coed.a2 * Common.Cos(_w2);
            double _di2 = _coed.a1 * Common.Sin(_w1) + _coed.a2 * Common.Sin(_w2);
            double _dd2 = _dr2 * _dr2 + _di2 * _di2;
            double _hr2 = (_nr2 * _dr2 + _ni2 * _di2) / _dd2;
            double _hi2 = (_nr2 * _di2 - _ni2 * _dr2) / _dd2;

            // Shared partial products of the two squared expansions: `_mrb` and `_mrs` are common
            // to both, and `_f`, `_g`, `_mia` and `_mri` enter with opposite signs.
            double _mrb = _hr1 * _hr1 - _hi1 * _hi1 + _hr2 * _hr2 - _hi2 * _hi2;
            double _f = _hr1 * _hr2 * 2.0;
            double _g = _hi1 * _hi2 * 2.0;
            double _rem = _mrb + _f - _g;
            double _mrs = _hr1 * _hi1 + _hr2 * _hi2;
            double _mia = _hr1 * _hi2;
            double _mri = _hi1 * _hr2;
            double _imm = (_mrs + _mia + _mri) * 2.0;

            // `_matan2` returns the angle of the squared value, which is twice the angle of H1 +
            // H2.
            double _phase = _matan2(_imm, _rem);
            double _magn = Common.Sqrt(Common.Power(_rem, 2.0) + Common.Power(_imm, 2.0));

            // −(H1 − H2)², the same as the `_n` ≠ 1 branch of the magnitude methods.
            double _rem2 = -(_mrb - _f + _g);
            double _imm2 = -2.0 * (_mrs - _mia - _mri);

            double _phase2 = _matan2(_imm2, _rem2);
            double _magn2 = Common.Sqrt(Common.Power(_rem2, 2.0) + Common.Power(_imm2, 2.0));

            // keep the phase of the branch with the larger magnitude
            if (Common.Abs(_magn) > Common.Abs(_magn2)) {
                _h[_j] = _phase;
            } else {
                _h[_j] = _phase2;
            }
        }
        return _h;
    }

    /**
     * Phase in radians of one section per frequency, at rate `_f` (0 means 48000). Like
     * `_calcolamodulo`, it raises a 0 Hz first bin in the caller's array to 0.1 Hz.
     */
    public double[] _calcolaphaserad(_coestruct _coe, double[] _freq, double _f) throws Exception {
        double _a = 3.141592653589793 / (_f == 0.0 ? 48000.0 : _f) * 2.0;
        double _a2x = 2.0 * _a;

        double _b0 = _coe.b0;
        double _b1 = _coe.b1;
        double _b2 = _coe.b2;
        double _a1 = -_coe.a1;
        double _a2 = -_coe.a2;

        double[] _phase = new double[_freq.length];
        if (_freq[0] == 0.0) {
            _freq[0] = 0.1;
        }
        int _limit = _freq.length - 1;
        for (int _k = 0; _k <= _limit; _k++) {
            double _qq = _freq[_k] * _a;
            double _qq2 = _freq[_k] * _a2x;
            double _nr = _b0 + Common.Cos(_qq) * _b1 + Common.Cos(_qq2) * _b2;
            double _ni = Common.Sin(_qq) * _b1 + Common.Sin(_qq2) * _b2;
            double _dr = 1.0 + Common.Cos(_qq) * _a1 + Common.Cos(_qq2) * _a2;
            double _di = Common.Sin(_qq) * _a1 + Common.Sin(_qq2) * _a2;

            _phase[_k] = Common.ATan2(_nr * _di - _ni * _dr, _nr * _dr + _ni * _di);
        }
        return _phase;
    }

    /**
     * Same sum-versus-difference phase selection as `_calcolaphasenxr_rad`, but at a fixed 48 kHz
     * using the 2π/48000 and 4π/48000 steps.
     */
    public double[] _calcolaphaserad_mir(_coestruct _coea, _coestruct _coeb) throws Exception {
        _coestruct _coec = new _coestruct();
        _coestruct _coed = new _coestruct();
        double[] _h = new double[_lenbufreq];

        _coec.b0 = _coea.b0;
        _coec.b1 = _coea.b1;
        _coec.a1 = -_coea.a1;
        _coed.b0 = _coeb.b0;
        _coed.b1 = _coeb.b1;
        _coed.b2 = _coeb.b2;
        _coed.a1 = -_coeb.a1;
        _coed.a2 = -_coeb.a2;
        int _limit = _lenbufreq - 1;
        for (int _j = 0; _j <= _limit; _j++) {
            double _freq = _fdtfreq[_j];
            double _w1 = 0.0001308996938995747 * _freq;
            double _nr1 = _coec.b0 + Common.Cos(_w1);
            double _ni1 = Common.Sin(_w1);
            double _dr1 = _coec.b0 * Common.Cos(_w1) + 1.0;
            double _di1 = _coec.b0 * Common.Sin(_w1);
            double _dd1 = _dr1 * _dr1 + _di1 * _di1;
            double _hr1 = (_nr1 * _dr1 + _ni1 * _di1) / _dd1;
            double _hi1 = (_nr1 * _di1 - _ni1 * _dr1) / _dd1;

            double _w2 = 0.0002617993877991494 * _freq;
            double _nr2 = _coed.b0 + _coed.b1 * Common.Cos(_w1) + _coed.b2 * Common.Cos(_w2);
            double _ni2 = _coed.b1 * Common.Sin(_w1) + _coed.b2 * Common.Sin(_w2);
            double _dr2 = _coed.a1 * Common.Cos(_w1) + 1.0 + _coed.a2 * Common.Cos(_w2);
            double _di2 = _coed.a1 * Common.Sin(_w1) + _coed.a2 * Common.Sin(_w2);
            double _dd2 = _dr2 * _dr2 + _di2 * _di2;
            double _hr2 = (_nr2 * _dr2 + _ni2 * _di2) / _dd2;
            double _hi2 = (_nr2 * _di2 - _ni2 * _dr2) / _dd2;

            double _mrb = _hr1 * _hr1 - _hi1 * _hi1 + _hr2 * _hr2 - _hi2 * _hi2;
            double _f = _hr1 * _hr2 * 2.0;
            double _g = _hi1 * _hi2 * 2.0;
            double _rem = _mrb + _f - _g;
            double _mrs = _hr1 * _hi1 + _hr2 * _hi2;
            double _mia = _hr1 * _hi2;
            double _mri = _hr2 * _hi1;
            double _imm = (_mrs + _mia + _mri) * 2.0;

            double _phase = _matan2(_imm, _rem);
            double _magn = Common.Sqrt(Common.Power(_rem, 2.0) + Common.Power(_imm, 2.0));

            double _rem2 = -(_mrb - _f + _g);
            double _imm2 = -2.0 * (_mrs - _mia - _mri);

            double _phase2 = _matan2(_imm2, _rem2);
            double _magn2 = Common.Sqrt(Common.Power(_rem2, 2.0) + Common.Power(_imm2, 2.0));

            // keep the phase of the branch with the larger magnitude
            if (Common.Abs(_magn) > Common.Abs(_magn2)) {
                _h[_j] = _phase;
            } else {
                _h[_j] = _phase2;
            }
        }
        return _h;
    }

    /**
     * Resets every field to its starting value; `innerInitialize` runs it on each initialisation,
     * so it wipes any previously loaded tables, grid or sample rate.
     */
    public String _class_globals() throws Exception {
        // Keeps the object disabled until `_initialize` accepts the eqtype.
        _isinizialized = false;
        _fs = 0;
        // Corner caps for the LR shelves: high shelf 12.8 kHz, low shelf 6.98 kHz.
        _max_freq_hslr = 12800;
        _max_freq_lslr = 6980;
        // Empty placeholders; `_inizializetabshelvinglr_48khz` replaces them with the real tables.
        _shelvlrfsvsgaincoef48k_table = new double[0];
        _lowshelvlrqvsslopecoef48k_table = new double[0];
        _lowshelvlrqcoef48k_table = new double[0];
        _highshelvlr_slopetoq_table = new double[0];
        _shelvlr_slopetokfs_table = new double[0];
        _shelvlrfsvsgaincoef48k_0_49_buf = new double[0];
        _shelvlrfsvsgaincoef48k_50_99_buf = new double[0];
        _slopetokfs_0_6_buf = new double[0];
        _slopetokfs_7_13_buf = new double[0];
        _peq_type = 0;
        // Filter-type codes: 0 selects the single-section selector path, 1 the high/low-pass slope
        // path.
        _hplp_type = 1;
        _bell = 0;
        _hi_shelv_1 = 1;
        _hi_shelv_2 = 2;
        _hi_shelv_q = 3;
        _lo_shelv_1 = 4;
        _lo_shelv_2 = 5;
        _lo_shelv_q = 6;
        _lp_1 = 7;
        _lp_2 = 8;
        _lp_q = 9;
        _hp_1 = 10;
        _hp_2 = 11;
        _hp_q = 12;
        _bp_filt = 13;
        _notch_filt = 14;
        _ap_1_filt = 15;
        _ap_2_filt = 16;

        // The LR shelf and bell-variant selectors are numbered after the allpass codes and are
        // checked by the same `switchObjectToInt` calls.
        _peq_highshelvlr_filter = 18;
        _peq_lowshelvlr_filter = 19;
        _peq_bell_aq_filter = 20;
        _peq_bell_cq_filter = 21;
        _fdtfreq = new double[0];
        _omega48khz = new double[0];
        _lenbufreq = 0;
        return "";
    }

    /**
     * Converts five fixed-point coefficients into a section. The array order is a2, a1, b2, b1,
     * b0, so at least five entries are required. Entries 0–1 are scaled by 32/2³¹ and the rest by
     * twice that. Example: 33554432 (2²⁵) at index 4 gives `b0` = 1.0, and at index 0 gives `a2` =
     * 0.5.
     */
    public _coestruct _custom_compute_filter(double[] _allpolefiltercoe) throws Exception {
        _coestruct _ss = new _coestruct();
        long _len = _allpolefiltercoe.length;
        double[] _buf = new double[(int) _len];
        int _limit = (int) (_len - 1L);
        for (int _i = 0; _i <= _limit; _i++) {
            double _coe = _allpolefiltercoe[_i];
            // The two feedback entries get half the scale of the three feed-forward entries.
            if (_i < 2) {
                _buf[_i] = _coe / 2.147483648E09 * 32.0;
            } else {
                _buf[_i] = _coe / 2.147483648E09 * 32.0 * 2.0;
            }
        }
        _ss.b0 = _buf[4];
        _ss.b1 = _buf[3];
        _ss.b2 = _buf[2];
        _ss.a1 = _buf[1];
        _ss.a2 = _buf[0];
        return _ss;
    }

    /**
     * Returns the live grid array itself, so a caller writing to it changes the frequencies used
     * by later evaluations.
     */
    public double[] _getfreqbuff() throws Exception {
        return _fdtfreq;
    }

    /**
     * Magnitude response in dB over `_fdtfreq`. Type `_peq_type` builds one section from the
     * selector; type `_hplp_type` builds a cascade from the slope index in `_filterq`. Any other
     * type, or an uninitialised object, returns an empty array.
     */
    public double[] _getmodbuff(int _filtertype, int _selfilter, double _cornerfreq, double _filterq, double _gainfilter) throws Exception {
        double[] _h = new double[0];
        _coestruct _s1 = new _coestruct();
        _coestruct _s2 = new _coestruct();
        _coestruct _s3 = new _coestruct();
        _coestruct _s4 = new _coestruct();
        _coestruct _s5 = new _coestruct();

        // The coefficient formulas need `_fs` and the grid from `_initialize`, so nothing is
        // computed before that.
        if (!_isinizialized) {
            return _h;
        }

        int _typesel = BA.switchObjectToInt(_filtertype, _peq_type, _hplp_type);
        if (_typesel != 0) {
            if (_typesel == 1) {
                // Odd selectors give type 1, which `_hplp_compute_filter` treats as low pass
                // (unity gain at DC); even selectors give high pass.
                int _typefilter = _selfilter % 2;
                // The slope index is the integer part of `_filterq`. Index 0 returns an empty
                // array, and indexes with no case (13, 14 or above 22) leave `_h` empty after both
                // switches.
                int _slopeidx = (int) _filterq;
                switch (_slopeidx) {
                    case 0:
                        return _h;
                    case 1:
                        _s2 = _hplp_compute_filter(1, _typefilter, _cornerfreq, 1.0);
                        break;
                    case 2:
                        _s2 = _hplp_compute_filter(2, _typefilter, _cornerfreq, 0.707);
                        break;
                    case 3:
                        _s2 = _hplp_compute_filter(1, _typefilter, _cornerfreq, 1.0);
                        // Reusing the same struct cascades two identical first-order sections,
                        // doubling the dB response.
                        _s3 = _s2;
                        break;
                    case 4:
                        _s2 = _hplp_compute_filter(2, _typefilter, _cornerfreq, 0.48);
                        break;
                    case 5:
                        _s2 = _hplp_compute_filter(1, _typefilter, _cornerfreq, 1.0);
                        _s3 = _hplp_compute_filter(2, _typefilter, _cornerfreq, 1.0);
                        break;
                    case 6:
                        _s2 = _hplp_compute_filter(2, _typefilter, _cornerfreq, 0.54);
                        _s3 = _hplp_compute_filter(2, _typefilter, _cornerfreq, 1.3);
                        break;
                    case 7:
                        _s2 = _hplp_compute_filter(2, _typefilter, _cornerfreq, 0.707);
                        _s3 = _s2;
                        break;
                    case 8:
                        _s2 = _hplp_compute_filter(2, _typefilter, _cornerfreq, 0.54);
                        _s3 = _hplp_compute_filter(2, _typefilter, _cornerfreq, 0.806);
                        break;
                    case 9:
                        _s2 = _hplp_compute_filter(2, _typefilter, _cornerfreq, 0.518);
                        _s3 = _hplp_compute_filter(2, _typefilter, _cornerfreq, 0.7);
                        _s4 = _hplp_compute_filter(2, _typefilter, _cornerfreq, 1.932);
                        break;
                    case 10:
                        _s2 = _hplp_compute_filter(2, _typefilter, _cornerfreq, 0.54);
                        _s3 = _hplp_compute_filter(2, _typefilter, _cornerfreq, 0.707);
                        _s4 = _hplp_compute_filter(2, _typefilter, _cornerfreq, 1.3);
                        break;
                    case 11:
                        _s2 = _hplp_compute_filter(2, _typefilter, _cornerfreq, 0.51);
                        _s3 = _hplp_compute_filter(2, _typefilter, _cornerfreq, 0.6);
                        _s4 = _hplp_compute_filter(2, _typefilter, _cornerfreq, 0.9);
                        _s5 = _hplp_compute_filter(2, _typefilter, _cornerfreq, 2.583);
                        break;
                    case 12:
                        _s3 = _hplp_compute_filter(2, _typefilter, _cornerfreq, 0.54);
                        _s4 = _hplp_compute_filter(2, _typefilter, _cornerfreq, 1.3);
                        // Two copies each of the Q 0.54 and Q 1.3 sections: the case-6 pair
                        // cascaded twice, so four dB arrays are summed.
                        _s2 = _s3;
                        _s5 = _s4;
                        break;
                    case 15:
                    case 16:
                    case 17:
                    case 18:
                    case 19:
                    case 20:
                    case 21:
                    case 22:
                        // Allpass modes combine a first-order section with a second-order one
                        // whose Q comes from the table at slope − 15. For example, slope 15 uses Q
                        // 1.66 and slope 22 uses Q 1.0.
                        _s2 = _allpass_compute_filter(1, _cornerfreq, 1.0);
                        _s3 = _allpass_compute_filter(2, _cornerfreq,
                                (new double[]{1.66, 1.5, 1.39, 1.3, 1.23, 1.19, 1.15, 1.0})[_slopeidx - 15]);
                        break;
                    default:
                        break;
                }

                // Cascade sections multiply their linear responses, so their dB arrays are added
                // bin by bin.
                switch (_slopeidx) {
                    case 1:
                    case 2:
                    case 4:
                        _h = _calcolamodulo(_s2, _fdtfreq, _fs);
                        break;
                    case 3:
                    case 5:
                    case 6:
                    case 7:
                    case 8: {
                        double[] _h1 = _calcolamodulo(_s2, _fdtfreq, _fs);
                        double[] _h2 = _calcolamodulo(_s3, _fdtfreq, _fs);
                        double[] _freqs = _fdtfreq;
                        _h = new double[_freqs.length];
                        int _limit = _freqs.length - 1;
                        for (int _i = 0; _i <= _limit; _i++) {
                            _h[_i] = _h1[_i] + _h2[_i];
                        }
                        break;
                    }
                    case 9:
                    case 10: {
                        double[] _h1 = _calcolamodulo(_s2, _fdtfreq, _fs);
                        double[] _h2 = _calcolamodulo(_s3, _fdtfreq, _fs);
                        double[] _h3 = _calcolamodulo(_s4, _fdtfreq, _fs);
                        double[] _freqs = _fdtfreq;
                        _h = new double[_freqs.length];
                        int _limit = _freqs.length - 1;
                        for (int _i = 0; _i <= _limit; _i++) {
                            _h[_i] = _h1[_i] + _h2[_i] + _h3[_i];
                        }
                        break;
                    }
                    case 11:
                    case 12: {
                        double[] _h1 = _calcolamodulo(_s2, _fdtfreq, _fs);
                        double[] _h2 = _calcolamodulo(_s3, _fdtfreq, _fs);
                        double[] _h3 = _calcolamodulo(_s4, _fdtfreq, _fs);
                        double[] _h4 = _calcolamodulo(_s5, _fdtfreq, _fs);
                        double[] _freqs = _fdtfreq;
                        _h = new double[_freqs.length];
                        int _limit = _freqs.length - 1;
                        for (int _i = 0; _i <= _limit; _i++) {
                            _h[_i] = _h1[_i] + _h2[_i] + _h3[_i] + _h4[_i];
                        }
                        break;
                    }
                    case 15:
                    case 16:
                    case 17:
                    case 18:
                    case 19:
                    case 20:
                    case 21:
                    case 22:
                        // The allpass pair is combined in complex form, not by adding dB.
                        _h = _calcolamoduloxnf(_typefilter, _s2, _s3);
                        break;
                    default:
                        break;
                }
            }
        } else {
            // Maps the selector to its position in this list: 0–2 bells, 3–8 shelves, 9–14 low and
            // high pass, 15 band pass, 16 notch, 17–18 allpass, 19–20 LR shelves. An unknown
            // selector leaves `_s1` all zero, so the result is −120 dB in every bin.
            switch (BA.switchObjectToInt(_selfilter, _bell, _peq_bell_aq_filter, _peq_bell_cq_filter, _hi_shelv_1, _hi_shelv_2,
                    _hi_shelv_q, _lo_shelv_1, _lo_shelv_2, _lo_shelv_q, _lp_1, _lp_2, _lp_q, _hp_1, _hp_2, _hp_q,
                    _bp_filt, _notch_filt, _ap_1_filt, _ap_2_filt, _peq_highshelvlr_filter, _peq_lowshelvlr_filter)) {
                case 0:
                    _s1 = _peq_compute_filter(_cornerfreq, _filterq, _gainfilter);
                    break;
                case 1:
                    _s1 = _peq_compute_filter_aq(_cornerfreq, _filterq, _gainfilter);
                    break;
                case 2:
                    _s1 = _peq_compute_filter_cq(_cornerfreq, _filterq, _gainfilter);
                    break;
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                    _s1 = _shelv_compute_filter(_selfilter, _cornerfreq, _filterq, _gainfilter);
                    break;
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                    // The inner switch picks order and Q: variants 1 and 2 use fixed Q 1.0 and
                    // 0.707, while the Q variants pass `_filterq` through.
                    switch (BA.switchObjectToInt(_selfilter, _lp_1, _lp_2, _lp_q, _hp_1, _hp_2, _hp_q)) {
                        case 0:
                            _s1 = _hplp_compute_filter(1, 1, _cornerfreq, 1.0);
                            break;
                        case 1:
                            _s1 = _hplp_compute_filter(2, 1, _cornerfreq, 0.707);
                            break;
                        case 2:
                            _s1 = _hplp_compute_filter(2, 1, _cornerfreq, _filterq);
                            break;
                        case 3:
                            _s1 = _hplp_compute_filter(1, 0, _cornerfreq, 1.0);
                            break;
                        case 4:
                            _s1 = _hplp_compute_filter(2, 0, _cornerfreq, 0.707);
                            break;
                        case 5:
                            _s1 = _hplp_compute_filter(2, 0, _cornerfreq, _filterq);
                            break;
                        default:
                            break;
                    }
                    break;
                case 15:
                    _s1 = _bandpassnotch_compute_filter(_bp_filt, _cornerfreq, _filterq, _gainfilter);
                    break;
                case 16:
                    _s1 = _bandpassnotch_compute_filter(_notch_filt, _cornerfreq, _filterq, _gainfilter);
                    break;
                case 17:
                    _s1 = _allpass_compute_filter(1, _cornerfreq, _filterq);
                    break;
                case 18:
                    _s1 = _allpass_compute_filter(2, _cornerfreq, _filterq);
                    break;
                case 19:
                    // The LR shelves take the integer part of `_filterq` as their slope index
                    // (0..6).
                    _s1 = _shelv_compute_filter_lr(_peq_highshelvlr_filter, _cornerfreq, (int) _filterq, _gainfilter);
                    break;
                case 20:
                    _s1 = _shelv_compute_filter_lr(_peq_lowshelvlr_filter, _cornerfreq, (int) _filterq, _gainfilter);
                    break;
                default:
                    break;
            }
            // Every single-section selector reaches this same evaluation at the current `_fs`.
            _h = _calcolamodulo(_s1, _fdtfreq, _fs);
        }
        return _h;
    }

    /**
     * Phase response in radians for the single-section selectors, built with the same dispatch as
     * `_getmodbuff`. Type `_hplp_type`, or any other type, returns an empty array.
     */
    public double[] _getphasebuffrad(int _filtertype, int _selfilter, double _cornerfreq, double _filterq, double _gainfilter) throws Exception {
        double[] _h = new double[0];
        _coestruct _s1 = new _coestruct();
        if (!_isinizialized) {
            return _h;
        }
        if (BA.switchObjectToInt(_filtertype, _peq_type, _hplp_type) == 0) {
            switch (BA.switchObjectToInt(_selfilter, _bell, _peq_bell_aq_filter, _peq_bell_cq_filter, _hi_shelv_1, _hi_shelv_2,
                    _hi_shelv_q, _lo_shelv_1, _lo_shelv_2, _lo_shelv_q, _lp_1, _lp_2, _lp_q, _hp_1, _hp_2, _hp_q,
                    _bp_filt, _notch_filt, _ap_1_filt, _ap_2_filt, _peq_highshelvlr_filter, _peq_lowshelvlr_filter)) {
                case 0:
                    _s1 = _peq_compute_filter(_cornerfreq, _filterq, _gainfilter);
                    break;
                case 1:
                    _s1 = _peq_compute_filter_aq(_cornerfreq, _filterq, _gainfilter);
                    break;
                case 2:
                    _s1 = _peq_compute_filter_cq(_cornerfreq, _filterq, _gainfilter);
                    break;
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                    _s1 = _shelv_compute_filter(_selfilter, _cornerfreq, _filterq, _gainfilter);
                    break;
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                    switch (BA.switchObjectToInt(_selfilter, _lp_1, _lp_2, _lp_q, _hp_1, _hp_2, _hp_q)) {
                        case 0:
                            _s1 = _hplp_compute_filter(1, 1, _cornerfreq, 1.0);
                            break;
                        case 1:
                            _s1 = _hplp_compute_filter(2, 1, _cornerfreq, 0.707);
                            break;
                        case 2:
                            _s1 = _hplp_compute_filter(2, 1, _cornerfreq, _filterq);
                            break;
                        case 3:
                            _s1 = _hplp_compute_filter(1, 0, _cornerfreq, 1.0);
                            break;
                        case 4:
                            _s1 = _hplp_compute_filter(2, 0, _cornerfreq, 0.707);
                            break;
                        case 5:
                            _s1 = _hplp_compute_filter(2, 0, _cornerfreq, _filterq);
                            break;
                        default:
                            break;
                    }
                    break;
                case 15:
                    _s1 = _bandpassnotch_compute_filter(_bp_filt, _cornerfreq, _filterq, _gainfilter);
                    break;
                case 16:
                    _s1 = _bandpassnotch_compute_filter(_notch_filt, _cornerfreq, _filterq, _gainfilter);
                    break;
                case 17:
                    _s1 = _allpass_compute_filter(1, _cornerfreq, _filterq);
                    break;
                case 18:
                    _s1 = _allpass_compute_filter(2, _cornerfreq, _filterq);
                    break;
                case 19:
                    _s1 = _shelv_compute_filter_lr(_peq_highshelvlr_filter, _cornerfreq, (int) _filterq, _gainfilter);
                    break;
                case 20:
                    _s1 = _shelv_compute_filter_lr(_peq_lowshelvlr_filter, _cornerfreq, (int) _filterq, _gainfilter);
                    break;
                default:
                    break;
            }
            _h = _calcolaphaserad(_s1, _fdtfreq, _fs);
        }
        return _h;
    }

    /**
     * High or low pass section at `_fs`. Order 0 is a unity pass-through, order 1 a first-order
     * section, and order 2 a biquad. Orders above 2 return all zeros, and type 1 is low pass while
     * any other type is high pass.
     */
    public _coestruct _hplp_compute_filter(int _h_order, int _typefilter, double _corner, double _q_filter) throws Exception {
        _coestruct _ss = new _coestruct();
        double _curfreq = _fs;
        if (_h_order != 0) {
            if (_h_order != 1) {
                if (_h_order == 2) {
                    double _w0 = 6.283185307179586 * _corner / _curfreq;
                    double _sn = Common.Sin(_w0);
                    double _cs = Common.Cos(_w0);
                    double _a = _sn / (_q_filter * 2.0);
                    double _norm = _a + 1.0;
                    // Low pass: at DC the numerator sum 2(1 − cos)/norm equals the denominator 1 −
                    // a1 − a2, so the gain there is exactly 1.
                    if (_typefilter == 1) {
                        double _b = 1.0 - _cs;
                        _ss.b1 = _b / _norm;
                        _ss.b0 = _b / 2.0 / _norm;
                        _ss.b2 = _ss.b0;
                    } else {
                        // High pass uses 1 + cos with a negative middle tap, so its gain is unity
                        // at Nyquist and zero at DC.
                        double _b = _cs + 1.0;
                        _ss.b1 = _b * -1.0 / _norm;
                        _ss.b0 = _b / 2.0 / _norm;
                        _ss.b2 = _ss.b0;
                    }
                    // Shared feedback terms, stored negated; for example, at cos = 0 and Q 0.707,
                    // `a1` = 0 and `a2` ≈ −0.172.
                    _ss.a1 = _cs * 2.0 / _norm;
                    _ss.a2 = (1.0 - _a) * -1.0 / _norm;
                }
            } else {
                // First-order form with the same tangent coefficient as the allpass; the low pass
                // averages (1 + c)/2 over two taps, and the high pass uses ±(1 − c)/2.
                double _w0 = 3.141592653589793 * _corner / _curfreq;
                double _tmp = (Common.Tan(_w0) - 1.0) / (Common.Tan(_w0) + 1.0);
                if (_typefilter == 1) {
                    _ss.b1 = (1.0 + _tmp) * 0.5;
                    _ss.b0 = _ss.b1;
                    _ss.b2 = 0.0;
                    _ss.a1 = _tmp * -1.0;
                    _ss.a2 = 0.0;
                } else {
                    double _oneminus = 1.0 - _tmp;
                    _ss.b1 = -0.5 * _oneminus;
                    _ss.b0 = _oneminus * 0.5;
                    _ss.b2 = 0.0;
                    _ss.a1 = _tmp * -1.0;
                    _ss.a2 = 0.0;
                }
            }
        } else {
            _ss.b1 = 0.0;
            _ss.b0 = 1.0;
            _ss.b2 = 0.0;
            _ss.a1 = 0.0;
            _ss.a2 = 0.0;
        }
        return _ss;
    }

    /**
     * Must run before any response method. It resets all globals, sizes the grid to half of
     * `_buffsize`, and stops, leaving the object disabled, unless `_eqtype` equals the required
     * code. Otherwise it stores the rate, loads the tables and fills the frequency grid.
     */
    public String _initialize(BA _ba, int _eqtype, int _samplefreq, int _buffsize) throws Exception {
        innerInitialize(_ba);
        // For example, a `_buffsize` of 2048 gives 1024 bins.
        double _lenfreq = _buffsize / 2.0;
        _fdtfreq = new double[(int) _lenfreq];
        // Any other code leaves `_isinizialized` false and `_fs` 0, and the grid allocated but
        // unfilled.
        if (_eqtype != 19691709) {
            _isinizialized = false;
            return "";
        }
        _isinizialized = true;
        _fs = _samplefreq;
        _inizializetabshelvinglr_48khz();

        // 1 Hz steps up to 700 Hz, then 3 Hz steps
        for (int _k = 0; _k <= 700; _k++) {
            // Bins 0..700 are written unconditionally, so `_buffsize` must be at least 1402 or
            // this loop runs past the array.
            _fdtfreq[_k] = _k;
        }
        int _limit = (int) (_lenfreq - 1.0);
        for (int _k = 701; _k <= _limit; _k++) {
            // For example, bin 701 is 703 Hz, and with 1024 bins the last bin (1023) is 323·3 +
            // 700 = 1669 Hz.
            _fdtfreq[_k] = (_k - 700) * 3 + 700;
        }

        _lenbufreq = _fdtfreq.length;
        _omega48khz = new double[_lenbufreq];
        // Replacing 0 Hz with 0.1 Hz here means the evaluators' own 0 Hz check does not change the
        // grid again.
        if (_fdtfreq[0] == 0.0) {
            _fdtfreq[0] = 0.1;
        }

        int _limit2 = _fdtfreq.length - 1;
        for (int _k = 0; _k <= _limit2; _k++) {
            // 6.544984694978735e-05 is π/48000, so each entry becomes sin²(π·f/48000).
            _omega48khz[_k] = Common.Sin(_fdtfreq[_k] * 6.544984694978735e-05);
            _omega48khz[_k] = _omega48khz[_k] * _omega48khz[_k];
        }
        return "";
    }

    /**
     * Loads the shelving tables and splits them into the high-shelf and low-shelf slices that
     * `_shelv_compute_filter_lr` passes to the interpolators.
     */
    public String _inizializetabshelvinglr_48khz() throws Exception {
        _shelvlrfsvsgaincoef48k_table = new double[]{48000.0, 1.0, 48000.0, 0.99, 48900.0, 0.967, 49200.0, 0.953,
                49400.0, 0.946, 48000.0, 1.0, 48000.0, 1.0, 48000.0, 0.995, 48900.0, 0.975, 48900.0, 0.975, 57500.0,
                1.0, 57500.0, 0.985, 57000.0, 0.975, 56000.0, 0.965, 55000.0, 0.965, 65700.0, 1.0, 64800.0, 1.0,
                64000.0, 0.975, 63000.0, 0.96, 61500.0, 0.958, 73000.0, 1.0, 72000.0, 1.0, 71000.0, 0.99, 69500.0,
                0.985, 67000.0, 0.99, 48000.0, 1.0, 48000.0, 0.99, 48900.0, 0.967, 49200.0, 0.953, 49400.0, 0.946,
                48000.0, 1.0, 48000.0, 1.0, 48000.0, 0.995, 48900.0, 0.975, 48900.0, 0.975, 39700.0, 1.0, 40700.0,
                0.985, 41200.0, 0.975, 42600.0, 0.965, 43600.0, 0.965, 35100.0, 1.0, 35800.0, 1.0, 37200.0, 0.975,
                39300.0, 0.96, 41000.0, 0.958, 31600.0, 1.0, 32300.0, 1.0, 33800.0, 0.99, 35800.0, 0.985, 37800.0, 0.99};

        // Entries 0..49 (five 10-entry rows) serve the high shelf and entries 50..99 the low
        // shelf.
        _shelvlrfsvsgaincoef48k_0_49_buf = new double[50];
        for (int _k = 0; _k <= 49; _k++) {
            _shelvlrfsvsgaincoef48k_0_49_buf[_k] = _shelvlrfsvsgaincoef48k_table[_k];
        }
        _shelvlrfsvsgaincoef48k_50_99_buf = new double[50];
        for (int _k = 0; _k <= 49; _k++) {
            _shelvlrfsvsgaincoef48k_50_99_buf[_k] = _shelvlrfsvsgaincoef48k_table[_k + 50];
        }

        _lowshelvlrqvsslopecoef48k_table = new double[]{3.355, 3.36, 3.5, 3.65, 3.95, 4.35, 5.0, 6.55, 6.1, 14.35, 16.0,
                14.5, 16.0, 13.0, 11.5, 10.5, 2.85, 2.85, 2.88, 2.95, 3.2, 3.275, 3.475, 3.85, 3.8, 4.8, 6.4, 15.0, 8.0,
                14.0, 12.0, 10.9, 2.47, 2.47, 2.47, 2.5, 2.73, 2.75, 2.75, 2.9, 3.0, 3.15, 3.45, 4.4, 4.0, 5.5, 8.5,
                10.1, 2.1, 2.1, 2.184, 2.184, 2.3, 2.3, 2.3, 2.4, 2.55, 2.55, 2.6, 2.92, 2.95, 3.1, 3.4, 4.9, 1.925,
                1.925, 1.925, 1.925, 2.0, 2.0, 2.0, 2.055, 2.15, 2.15, 2.15, 2.3, 2.4, 2.4, 2.4, 2.81, 1.705, 1.705,
                1.725, 1.745, 1.76, 1.76, 1.76, 1.8, 1.8, 1.8, 1.8, 1.935, 1.9, 1.9, 1.9, 2.14, 1.568, 1.568, 1.568,
                1.568, 1.548, 1.568, 1.568, 1.61, 1.548, 1.548, 1.548, 1.68, 1.64, 1.64, 1.64, 1.74};
        _lowshelvlrqcoef48k_table = new double[]{3.136, 2.69, 2.35, 2.095, 1.885, 1.72, 1.568};
        _highshelvlr_slopetoq_table = new double[]{3.136, 2.69, 2.35, 2.095, 1.885, 1.72, 1.568};
        _shelvlr_slopetokfs_table = new double[]{2.0, 1.724, 1.505, 1.34, 1.206, 1.097, 1.0, 0.5, 0.583, 0.666, 0.75,
                0.833, 0.916, 1.0};

        _slopetokfs_0_6_buf = new double[7];
        for (int _k = 0; _k <= 6; _k++) {
            _slopetokfs_0_6_buf[_k] = _shelvlr_slopetokfs_table[_k];
        }

        // Allocated with 50 slots, but only 0..6 are filled, with table entries 7..13.
        _slopetokfs_7_13_buf = new double[50];
        for (int _j = 0; _j <= 6; _j++) {
            _slopetokfs_7_13_buf[_j] = _shelvlr_slopetokfs_table[_j + 7];
        }
        return "";
    }

    /**
     * Q of the low LR shelf for a gain, slope index (0..6) and corner in Hz. It first interpolates
     * over gain within each of four frequency rows, then over frequency.
     */
    public double _interpolatelowshelvlrq48k(double _gain_db, int _slopecoefidx, double _vfreq48) throws Exception {
        double[] _coe = new double[5];
        // Corner in kHz, raised to at least 1 kHz, the lowest frequency node.
        double _a = 0.001 * _vfreq48;
        if (_a < 1.0) {
            _a = 1.0;
        }
        if (_gain_db < 0.0) {
            _gain_db = -1.0 * _gain_db;
        }

        for (int _p = 0; _p <= 3; _p++) {
            double[] _table = _lowshelvlrqvsslopecoef48k_table;
            // Each slope index owns 16 entries, and row `_p` starts at p·4. For example, slope 2,
            // row 1 starts at 36.
            int _base_idx = _slopecoefidx * 16 + _p * 4;
            _coe[_p] = _table[_base_idx];
            // Newton interpolation over the gain nodes 6, 9, 12 and 15 dB, whose values are the
            // four row entries. At 6 dB or below, the 6 dB value is used unchanged, and the sign
            // of the gain is already discarded.
            if (_gain_db > 6.0) {
                double _x = (_table[_base_idx + 1] - _table[_base_idx]) * 0.333333333333333;
                double _y1 = (_table[_base_idx + 2] - _table[_base_idx + 1]) * 0.333333333333333;
                double _y = (_y1 - _x) * 0.166666666666667;
                double _z = (((_table[_base_idx + 3] - _table[_base_idx + 2]) * 0.333333333333333 - _y1) * 0.166666666666667 - _y)
                        * 0.111111111111111;
                double _g6 = _gain_db - 6.0;
                double _g69 = (_gain_db - 9.0) * _g6;
                _coe[_p] = _coe[_p] + _x * _g6 + _y * _g69 + _z * ((_gain_db - 12.0) * _g69);
            }
        }

        double _result;
        // Quadratic through the nodes 1 kHz (table Q), 4.02 kHz (row 0) and 6.98 kHz (row 1); the
        // reciprocals are 1/3.02, 1/2.96 and 1/5.98. At `_a` = 1 the result is exactly the table
        // Q.
        if (_a <= 6.98) {
            double[] _qtable = _lowshelvlrqcoef48k_table;
            double _x = (_coe[0] - _qtable[_slopecoefidx]) * 0.33112582781457;
            double _y = ((_coe[1] - _coe[0]) * 0.337837837837838 - _x) * 0.167224080267559;
            double _a1 = _a - 1.0;
            _result = _qtable[_slopecoefidx] + _x * _a1 + _y * ((_a - 4.02) * _a1);
        } else {
            // Quadratic through 6.98 kHz (row 1), 10 kHz (row 2) and 12.8 kHz (row 3). The low LR
            // shelf clamps its corner to 6980 Hz, so it does not reach this branch.
            double _x = (_coe[2] - _coe[1]) * 0.33112582781457;
            double _y = ((_coe[3] - _coe[2]) * 0.357142857142857 - _x) * 0.171821305841924;
            double _a698 = _a - 6.98;
            _result = _coe[1] + _x * _a698 + _y * ((_a - 10.0) * _a698);
        }
        return _result;
    }

    /**
     * Effective sample rate used to warp the fixed-slope shelves of `_shelv_compute_filter`, as a
     * function of |gain| and corner. `_typefilter` 0..3 selects a 30-entry block of coefficients,
     * with separate tables for 48 kHz and for any other `_fs`.
     */
    public double _interpolateshelvfs(int _typefilter, double _gain_db, double _vfreq) throws Exception {
        double[] _scoe = new double[3];
        double[] _table;
        // tables of shelving frequency coefficients, 48 kHz or other sample rate
        if (_fs == 48000) {
            _table = new double[]{220000.0, -200.0, -5.55555555555556, -5.55555555555556, 1.02089268755935, 190000.0,
                    -800.0, -77.7777777777778, 7.93650793650794, -0.488400488400488, 145000.0, 0.0, -55.5555555555556,
                    3.17460317460317, -0.318816985483652, 235000.0, -200.0, -227.777777777778, 23.015873015873,
                    -1.25491792158459, 199000.0, -1000.0, -55.5555555555556, 7.93650793650794, -0.678334011667345,
                    144000.0, 0.0, -55.5555555555556, 3.17460317460317, -0.318816985483652, 132400.0, -80.0,
                    -18.8888888888889, -3.01587301587302, 0.571157237823905, 123000.0, -600.0, 66.6666666666667,
                    -7.93650793650794, 0.583367250033917, 111000.0, -200.0, -5.55555555555556, 0.793650793650794,
                    -0.0915750915750916, 132400.0, -80.0, -18.8888888888889, -3.01587301587302, 0.452448785782119,
                    121400.0, -80.0, -18.8888888888889, 0.158730158730159, 0.0149233482566816, 111000.0, 0.0,
                    -27.7777777777778, 2.38095238095238, -0.179758513091846, 40000.0, 600.0, 16.6666666666667,
                    3.96825396825397, -0.6003256003256, 48000.0, 600.0, -11.1111111111111, 4.76190476190476,
                    -0.38325871659205, 60000.0, 600.0, -11.1111111111111, 0.0, 0.332383665716999, 41000.0, 600.0,
                    44.4444444444444, -1.58730158730159, 0.135666802333469, 49000.0, 600.0, -11.1111111111111,
                    6.34920634920635, -0.780084113417447, 62000.0, 400.0, 11.1111111111111, 1.58730158730159,
                    -0.254375254375254, 69000.0, 200.0, 33.3333333333333, -2.38095238095238, 0.191629358296025, 75500.0,
                    0.0, 55.5555555555556, -5.55555555555556, 0.557929724596391, 83000.0, 0.0, 13.8888888888889,
                    0.396825396825397, -0.0101750101750102, 68000.0, 600.0, -66.6666666666667, 11.1111111111111,
                    -1.13960113960114, 75500.0, 100.0, 30.5555555555556, -1.19047619047619, -0.0525708859042192,
                    82000.0, 200.0, 5.55555555555556, 0.793650793650794, -0.18654185320852};
        } else {
            _table = new double[]{117000.0, -1600.0, 108.333333333333, -41.6666666666667, 6.01851851851852, 98000.0,
                    -1200.0, -102.777777777778, 5.95238095238095, 0.607108940442274, 76500.0, -800.0, -50.0,
                    3.17460317460317, 0.702075702075702, 112000.0, -1000.0, -125.0, -5.15873015873016,
                    0.274725274725275, 94000.0, -800.0, -91.6666666666667, -3.17460317460317, 0.134818884818885,
                    73000.0, -400.0, -52.7777777777778, -2.77777777777778, 0.136514719848053, 67100.0, -420.0,
                    -54.7222222222222, 3.45238095238095, -0.036290869624203, 61600.0, -320.0, -38.0555555555556,
                    2.65873015873016, -0.00407000407000406, 56000.0, -200.0, -26.3888888888889, 2.42063492063492,
                    -0.0205196038529372, 66200.0, -400.0, -34.7222222222222, -0.515873015873016, 0.0725817392484059,
                    60700.0, -270.0, -25.5555555555556, -0.396825396825397, 0.51943426943427, 55000.0, -150.0,
                    -11.1111111111111, -0.873015873015873, 0.503154253154253, 20000.0, 1000.0, 41.6666666666667,
                    -2.77777777777778, 0.0118708452041785, 24000.0, 800.0, 50.0, -4.36507936507937, 0.189085605752272,
                    30000.0, 600.0, 30.5555555555556, -2.3015873015873, -0.0122100122100122, 21000.0, 900.0,
                    45.8333333333333, -2.57936507936508, 0.190781440781441, 24500.0, 800.0, 29.1666666666667,
                    -0.277777777777778, -0.00474833808167141, 31500.0, 450.0, 33.3333333333333, -0.714285714285715,
                    -0.420906254239588, 34500.0, 400.0, 27.7777777777778, -1.58730158730159, -0.0127187627187627,
                    37500.0, 300.0, 22.2222222222222, -1.19047619047619, -0.0407000407000407, 41250.0, 200.0,
                    15.2777777777778, -1.15079365079365, -0.0298466965133632, 35000.0, 350.0, 26.3888888888889,
                    -0.674603174603175, 0.011362094695428, 38000.0, 250.0, 20.8333333333333, -0.198412698412698,
                    -0.250135666802333, 41850.0, 140.0, 13.6111111111111, -0.0396825396825397, -0.251831501831502};
        }
        // The fallback value is the current rate, returned unchanged for small gains and used as
        // the 6 dB node of the gain polynomial.
        int _samplefreq = _fs;
        double _a = _samplefreq;

        // no shift of the sample frequency between -6 and +6 dB
        if (_gain_db >= -6.0 && _gain_db <= 6.0) {
            return _samplefreq;
        }
        // low shelving uses the second half of each block
        int _off = _gain_db < -6.0 ? 15 : 0;

        // Corner in kHz, raised to at least 2 kHz, the first node of the frequency polynomial.
        double _ff = _vfreq / 1000.0;
        if (_ff <= 2.0) {
            _ff = 2.0;
        }

        // Newton basis products for nodes 2, 7, 11 and 16 kHz: each 5-entry row gives c0 + c1·x +
        // c2·y + c3·z + c4·k.
        double _x = _ff - 2.0;
        double _y = (_ff - 7.0) * _x;
        double _z = (_ff - 11.0) * _y;
        double _k = (_ff - 16.0) * _z;

        for (int _p = 0; _p <= 2; _p++) {
            // Rows p = 0, 1 and 2 of the block hold the rate at 15, 12 and 9 dB respectively, as
            // the gain interpolation below shows.
            int _idx = _typefilter * 30 + _off + _p * 5;
            _scoe[_p] = _table[_idx + 0];
            _scoe[_p] += _table[_idx + 1] * _x;
            _scoe[_p] += _table[_idx + 2] * _y;
            _scoe[_p] += _table[_idx + 3] * _z;
            _scoe[_p] += _table[_idx + 4] * _k;
        }

        // Newton divided differences over the gain nodes 6 dB (`_fs`), 9 dB (row 2), 12 dB (row 1)
        // and 15 dB (row 0).
        double _x11 = (_scoe[2] - (double) _fs) * 0.333333333333;
        double _y11a = (_scoe[1] - _scoe[2]) * 0.333333333333;
        double _z11a = (_scoe[0] - _scoe[1]) * 0.333333333333;
        double _y11 = (_y11a - _x11) * 0.166666666666667;
        double _z11 = ((_z11a - _y11a) * 0.166666666666667 - _y11) * 0.111111111111111;

        if (_gain_db < 0.0) {
            _gain_db = -1.0 * _gain_db;
        }

        double _g6 = _gain_db - 6.0;
        double _g69 = _g6 * (_gain_db - 9.0);
        // At |gain| = 9 this reduces to `_fs` + 3·`_x11` = row 2's value. At exactly 6 it returns
        // `_fs`, matching the early return, and beyond 15 dB the cubic extrapolates.
        return _a + _x11 * _g6 + _y11 * _g69 + _z11 * (_g69 * (_gain_db - 12.0));
    }

    /**
     * Effective sample rate for an LR shelf. It interpolates each of five gain rows over
     * frequency, then interpolates the results over |gain|. Rows scale by the slope multiplier
     * and, for negative gain, by the per-entry factor.
     */
    public double _interpolateshelvlrfs48k(double[] _shelvlrfsvsgaincoef48k, double[] _slopetokfsmap, double _gain_db, int _slopek, double _vfreq) throws Exception {
        double[] _pcoeff = new double[5];
        double _ft = 0.001 * _vfreq;
        if (_ft < 1.0) {
            _ft = 1.0;
        }
        // The slope index must fit the multiplier slice passed in, which is 0..6 for both shelves.
        double _sf = _slopetokfsmap[_slopek];

        for (int _i = 0; _i <= 4; _i++) {
            // Each row is five (rate, factor) pairs at the frequency nodes 1, 4.02, 6.98, 10 and
            // 12.8 kHz.
            int _rowstart = _i * 10;

            double _a = _shelvlrfsvsgaincoef48k[_rowstart] * _sf;
            double _b = _shelvlrfsvsgaincoef48k[_rowstart + 2] * _sf;
            double _c = _shelvlrfsvsgaincoef48k[_rowstart + 4] * _sf;
            double _d = _shelvlrfsvsgaincoef48k[_rowstart + 6] * _sf;
            double _e = _shelvlrfsvsgaincoef48k[_rowstart + 8] * _sf;
            // negative gain: apply the low shelving correction factors
            if (_gain_db < 0.0) {
                _a *= _shelvlrfsvsgaincoef48k[_rowstart + 1];
                _b *= _shelvlrfsvsgaincoef48k[_rowstart + 3];
                _c *= _shelvlrfsvsgaincoef48k[_rowstart + 5];
                _d *= _shelvlrfsvsgaincoef48k[_rowstart + 7];
                _e *= _shelvlrfsvsgaincoef48k[_rowstart + 9];
            }

            // Newton divided differences over those five nodes. The reciprocals 1/3.02, 1/2.96,
            // 1/5.98, 1/2.8, 1/5.82, 1/8.78 and 1/11.8 are the node spacings, and at 1 kHz the row
            // value is `_a` exactly.
            double _x = (_b - _a) * 0.33112582781457;
            double _y1 = (_c - _b) * 0.337837837837838;
            double _y = (_y1 - _x) * 0.167224080267559;
            double _z1 = (_d - _c) * 0.33112582781457;
            double _z2 = (_z1 - _y1) * 0.167224080267559;
            double _z = (_z2 - _y) * 0.111111111111111;
            double _f1 = _ft - 1.0;
            double _f2 = (_ft - 4.02) * _f1;
            double _f3 = (_ft - 6.98) * _f2;
            _pcoeff[_i] = _a + _x * _f1 + _y * _f2 + _z * _f3 + ((((_e - _d) * 0.357142857142857 - _z1)
                    * 0.171821305841924 - _z2) * 0.113895216400911 - _z) * 0.0847457627118644 * ((_ft - 10.0) * _f3);
        }

        if (_gain_db < 0.0) {
            _gain_db = -1.0 * _gain_db;
        }

        double _result;
        // Below 6 dB, linear through 3 dB (row 0) and 6 dB (row 1). For example, 4.5 dB gives the
        // midpoint, and gains under 3 dB extrapolate the line.
        if (_gain_db < 6.0) {
            _result = _pcoeff[0] + (_pcoeff[1] - _pcoeff[0]) * 0.333333333333333 * (_gain_db - 3.0);
        } else {
            double _x = (_pcoeff[2] - _pcoeff[1]) * 0.333333333333333;
            double _y1 = (_pcoeff[3] - _pcoeff[2]) * 0.333333333333333;
            double _y = (_y1 - _x) * 0.166666666666667;
            double _z = (((_pcoeff[4] - _pcoeff[3]) * 0.333333333333333 - _y1) * 0.166666666666667 - _y) * 0.111111111111111;
            double _g6 = _gain_db - 6.0;
            double _g69 = (_gain_db - 9.0) * _g6;
            _result = _pcoeff[1] + _x * _g6 + _y * _g69 + _z * ((_gain_db - 12.0) * _g69);
        }
        return _result;
    }

    /**
     * Four-quadrant arctangent built from ATan. With x < 0, the angle is shifted by ±π according
     * to the sign of y, so x = −1, y = 0 gives π. At x = 0 it returns ±π/2, including +π/2 when y
     * is also 0.
     */
    public double _matan2(double _y, double _x) throws Exception {
        if (_x > 0.0) {
            return Common.ATan(_y / _x);
        } else if (_x < 0.0) {
            if (_y < 0.0) {
                return Common.ATan(_y / _x) + -3.141592653589793;
            } else {
                return Common.ATan(_y / _x) + 3.141592653589793;
            }
        } else {
            if (_y < 0.0) {
                return -1.5707963267948966;
            } else {
                return 1.5707963267948966;
            }
        }
    }

    /**
     * Peaking bell at `_fs`, using the bilinear transform with tan(π·f/fs) and a Q scaled by
     * `_q_adj`. A cut is the exact reciprocal of the boost of the same |gain| because numerator
     * and denominator swap, and the gain at DC is always 1. A gain of 0 returns a pass-through.
     */
    public _coestruct _peq_compute_filter(double _corner, double _q_filter, double _gain_db) throws Exception {
        _coestruct _ss = new _coestruct();

        if (_gain_db == 0.0) {
            _ss.b0 = 1.0;
            _ss.b1 = 0.0;
            _ss.b2 = 0.0;
            _ss.a1 = 0.0;
            _ss.a2 = 0.0;
        } else {
            // Linear gain from |gain|; the sign only chooses which side of the transfer function
            // it scales.
            double _gleveloverzero = Common.Power(10.0, Common.Abs(_gain_db) * 0.05);
            double _qadj = _q_adj(_q_filter, Common.Abs(_gain_db));
            // Pre-warped corner: at fs 48000 and 12000 Hz, tan(π/4) = 1, so `_tref2` = 1 and
            // `_twice` = 0.
            double _tref = Common.Tan(3.141592653589793 * _corner / (double) _fs);
            double _tref2 = Common.Power(_tref, 2.0);
            double _pp = _tref * (1.0 / _qadj);
            double _k = _pp + 1.0 + _tref2;
            double _gp = _gleveloverzero * _pp;
            double _k2 = _gp + 1.0 + _tref2;
            double _twice = (_tref2 - 1.0) * 2.0;
            // Boost divides by the unscaled term `_k`, and cut divides by `_k2`, which holds the
            // gain-scaled term; both normalise the leading denominator coefficient to 1.
            if (_gain_db > 0.0) {
                _ss.b1 = _twice / _k;
                _ss.b0 = (_gp + 1.0 + _tref2) / _k;
                _ss.b2 = (1.0 - _gp + _tref2) / _k;

                _ss.a1 = _twice * -1.0 / _k;
                _ss.a2 = (1.0 - _pp + _tref2) * -1.0 / _k;
            } else {
                _ss.b1 = _twice / _k2;
                _ss.b0 = (_pp + 1.0 + _tref2) / _k2;
                _ss.b2 = (1.0 - _pp + _tref2) / _k2;

                _ss.a1 = _twice * -1.0 / _k2;
                _ss.a2 = (1.0 - _gp + _tref2) * -1.0 / _k2;
            }
        }

        return _ss;
    }

    /**
     * Same bell formulas as `_peq_compute_filter`, but the Q is scaled by `_q_adj_aq` instead of
     * `_q_adj`.
     */
    public _coestruct _peq_compute_filter_aq(double _corner, double _q_filter, double _gain_db) throws Exception {
        _coestruct _ss = new _coestruct();

        if (_gain_db == 0.0) {
            _ss.b0 = 1.0;
            _ss.b1 = 0.0;
            _ss.b2 = 0.0;
            _ss.a1 = 0.0;
            _ss.a2 = 0.0;
        } else {
            double _gleveloverzero = Common.Power(10.0, Common.Abs(_gain_db) * 0.05);
            double _qadj = _q_adj_aq(_q_filter, Common.Abs(_gain_db));
            double _tref = Common.Tan(3.141592653589793 * _corner / (double) _fs);
            double _tref2 = Common.Power(_tref, 2.0);
            double _pp = _tref * (1.0 / _qadj);
            double _k = _pp + 1.0 + _tref2;
            double _gp = _gleveloverzero * _pp;
            double _k2 = _gp + 1.0 + _tref2;
            double _twice = (_tref2 - 1.0) * 2.0;
            if (_gain_db > 0.0) {
                _ss.b1 = _twice / _k;
                _ss.b0 = (_gp + 1.0 + _tref2) / _k;
                _ss.b2 = (1.0 - _gp + _tref2) / _k;

                _ss.a1 = _twice * -1.0 / _k;
                _ss.a2 = (1.0 - _pp + _tref2) * -1.0 / _k;
            } else {
                _ss.b1 = _twice / _k2;
                _ss.b0 = (_pp + 1.0 + _tref2) / _k2;
                _ss.b2 = (1.0 - _pp + _tref2) / _k2;

                _ss.a1 = _twice * -1.0 / _k2;
                _ss.a2 = (1.0 - _gp + _tref2) * -1.0 / _k2;
            }
        }

        return _ss;
    }

    /**
     * Bell whose Q is multiplied by a gain-dependent factor from `_adjmacq`, then built with A =
     * 10^(gain/40), a numerator term e·A and a denominator term e/A, where e = sin(ω)/Q. A gain of
     * 0 returns a pass-through.
     */
    public _coestruct _peq_compute_filter_cq(double _corner, double _q_filter, double _gain_db) throws Exception {
        _coestruct _ss = new _coestruct();

        if (_gain_db == 0.0) {
            _ss.b0 = 1.0;
            _ss.b1 = 0.0;
            _ss.b2 = 0.0;
            _ss.a1 = 0.0;
            _ss.a2 = 0.0;
        } else {
            double[] _adjmacq = {0.88, 0.896, 0.912, 0.928, 0.944, 0.96, 0.968, 0.976, 0.984, 0.992, 1.0, 1.008, 1.016, 1.024,
                    1.032, 1.04, 1.042, 1.044, 1.046, 1.048, 1.05, 1.052, 1.054, 1.056, 1.058, 1.06, 1.06, 1.062, 1.064,
                    1.066, 1.068, 1.07, 1.07, 1.07, 1.07, 1.07, 1.07, 1.072, 1.074, 1.076, 1.078, 1.08, 1.084, 1.088,
                    1.092, 1.096, 1.1, 1.106, 1.112, 1.118, 1.124, 1.13, 1.136, 1.142, 1.148, 1.154, 1.16, 1.17, 1.18,
                    1.19, 1.2, 1.21, 1.22, 1.23, 1.24, 1.25, 1.252, 1.254, 1.256, 1.258, 1.26, 1.272, 1.284, 1.296,
                    1.308, 1.32, 1.332, 1.344, 1.356, 1.368, 1.38, 1.394, 1.408, 1.422, 1.436, 1.45, 1.462, 1.474,
                    1.486, 1.498, 1.51, 1.522, 1.534, 1.546, 1.558, 1.57, 1.582, 1.594, 1.606, 1.618, 1.63, 1.636,
                    1.642, 1.648, 1.654, 1.66, 1.654, 1.648, 1.642, 1.636, 1.63, 1.63, 1.63, 1.63, 1.63, 1.63, 1.63,
                    1.63, 1.63, 1.63, 1.63, 1.63, 1.63, 1.63, 1.63, 1.63, 1.63, 1.63, 1.63, 1.63, 1.63, 1.63, 1.63,
                    1.63, 1.63, 1.63, 1.63, 1.63, 1.63, 1.63, 1.63, 1.63, 1.63, 1.63, 1.63, 1.63, 1.63, 1.63, 1.63,
                    1.63, 1.0};

            // The index steps by 0.1 dB from −15 dB (index 0). For example, +6 dB gives 210,
            // mirrored to 90, the same entry as −6 dB. Gains whose index falls outside the table
            // throw.
            int _idxn = (int) (_gain_db * 10.0 + 150.0);
            // A = 10^(gain/40), the square root of the linear gain: at 6 dB about 1.413.
            double _asq = Common.Power(10.0, 0.025 * _gain_db);
            // the table is mirrored around index 150
            double _qcq = _q_filter * (_idxn < 150 ? _adjmacq[_idxn] : _adjmacq[300 - _idxn]);
            double _d = 6.283185307179586 * _corner / (double) _fs;
            double _e = Common.Sin(_d) / _qcq;
            double _enum = _e * _asq;
            double _eden = _e / _asq;
            // Normalises by the denominator's leading term 1 + e/A so that term becomes 1.
            double _norm = 1.0 / (_eden + 1.0);

            _ss.b0 = (_enum + 1.0) * _norm;
            _ss.b1 = Common.Cos(_d) * -2.0 * _norm;
            _ss.b2 = (1.0 - _enum) * _norm;

            _ss.a1 = Common.Cos(_d) * 2.0 * _norm;
            _ss.a2 = (_eden + -1.0) * _norm;
        }
        return _ss;
    }

    /**
     * Shelving section with three variants per side. The Q variants derive a slope term from
     * `_q_filter` and warp with `_fs`. The fixed variants use a constant slope and warp with
     * `_interpolateshelvfs`, so their effective rate moves with gain and corner. A gain of 0 or an
     * unknown selector returns a pass-through or all zeros respectively.
     */
    public _coestruct _shelv_compute_filter(int _selfilter, double _corner, double _q_filter, double _gain_db) throws Exception {
        _coestruct _ss = new _coestruct();

        if (_gain_db == 0.0) {
            _ss.b0 = 1.0;
            _ss.b1 = 0.0;
            _ss.b2 = 0.0;
            _ss.a1 = 0.0;
            _ss.a2 = 0.0;
        } else {
            // Positions 0–1 are the Q variants, 2–3 the first fixed variants and 4–5 the second;
            // the exact selector is then tested again inside each branch.
            int _sel = BA.switchObjectToInt(_selfilter, _hi_shelv_q, _lo_shelv_q, _hi_shelv_1, _lo_shelv_1,
                    _hi_shelv_2, _lo_shelv_2);
            if (_sel == 0 || _sel == 1) {
                // `_asq` = 10^(gain/40); for example, +12 dB gives about 1.995.
                double _asq = Common.Sqrt(Common.Power(10.0, _gain_db * 0.05));
                double _tref = 6.283185307179586 * _corner / (double) _fs;
                double _sn = Common.Sin(_tref);
                double _cs = Common.Cos(_tref);
                // Slope term from Q: Q 0.5 gives (1.0/0.5)·√A = 2√A, and Q 2 gives (1.5 + 0.12)/2
                // = 0.81·√A.
                double _s = (_q_filter < 1.0 ? _q_filter + 0.5 : 1.5 + 0.06 * _q_filter) / _q_filter * Common.Sqrt(_asq);
                double _ap1 = _asq + 1.0;
                double _am1 = _asq - 1.0;
                double _amcs = _am1 * _cs;
                double _plus = _ap1 + _amcs;
                double _sns = _sn * _s;
                double _plusnorm = _plus + _sns;
                double _minus = _ap1 - _amcs;
                double _minusnorm = _minus + _sns;

                // The high shelf normalises by the term built with (A + 1) − (A − 1)·cos, and the
                // low shelf by the one with +(A − 1)·cos.
                if (_selfilter == _hi_shelv_q) {
                    double _apcs = _ap1 * _cs;
                    _ss.b1 = _asq * -2.0 * (_am1 + _apcs) / _minusnorm;
                    _ss.b0 = _plusnorm * _asq / _minusnorm;
                    _ss.b2 = _asq * (_plus - _sns) / _minusnorm;
                    _ss.a1 = (_am1 - _apcs) * -2.0 / _minusnorm;
                    _ss.a2 = (_minus - _sns) * -1.0 / _minusnorm;
                } else if (_selfilter == _lo_shelv_q) {
                    double _apcs = _ap1 * _cs;
                    _ss.b1 = _asq * 2.0 * (_am1 - _apcs) / _plusnorm;
                    _ss.b0 = _minusnorm * _asq / _plusnorm;
                    _ss.b2 = _asq * (_minus - _sns) / _plusnorm;
                    _ss.a1 = (_am1 + _apcs) * 2.0 / _plusnorm;
                    _ss.a2 = (_plus - _sns) * -1.0 / _plusnorm;
                }
            } else if (_sel == 2 || _sel == 3) {
                double _asq = Common.Sqrt(Common.Power(10.0, _gain_db * 0.05));
                // Fixed slope 2.25·√A for the first variants, whose rate tables are block 2 (low)
                // and block 0 (high) of `_interpolateshelvfs`.
                double _sq = 2.25 * Common.Sqrt(_asq);

                if (_selfilter == _lo_shelv_1) {
                    double _tref = 6.283185307179586 * _corner / _interpolateshelvfs(2, _gain_db, _corner);
                    double _sn = Common.Sin(_tref);
                    double _cs = Common.Cos(_tref);
                    double _ap1 = _asq + 1.0;
                    double _am1 = _asq - 1.0;
                    double _amcs = _am1 * _cs;
                    double _plus = _ap1 + _amcs;
                    double _snsq = _sn * _sq;
                    double _norm = _plus + _snsq;
                    double _apcs = _cs * _ap1;
                    _ss.b1 = _asq * 2.0 * (_am1 - _apcs) / _norm;
                    double _minus = _ap1 - _amcs;
                    _ss.b0 = (_minus + _snsq) * _asq / _norm;
                    _ss.b2 = _asq * (_minus - _snsq) / _norm;
                    _ss.a1 = (_am1 + _apcs) * 2.0 / _norm;
                    _ss.a2 = (_plus - _snsq) * -1.0 / _norm;
                } else if (_selfilter == _hi_shelv_1) {
                    double _tref = 6.283185307179586 * _corner / _interpolateshelvfs(0, _gain_db, _corner);
                    double _sn = Common.Sin(_tref);
                    double _cs = Common.Cos(_tref);
                    double _ap1 = _asq + 1.0;
                    double _am1 = _asq - 1.0;
                    double _amcs = _am1 * _cs;
                    double _minus = _ap1 - _amcs;
                    double _snsq = _sn * _sq;
                    double _norm = _minus + _snsq;
                    double _apcs = _cs * _ap1;
                    _ss.b1 = _asq * -2.0 * (_am1 + _apcs) / _norm;
                    double _plus = _ap1 + _amcs;
                    _ss.b0 = (_plus + _snsq) * _asq / _norm;
                    _ss.b2 = _asq * (_plus - _snsq) / _norm;
                    _ss.a1 = (_am1 - _apcs) * -2.0 / _norm;
                    _ss.a2 = (_minus - _snsq) * -1.0 / _norm;
                }
            } else if (_sel == 4 || _sel == 5) {
                double _asq = Common.Sqrt(Common.Power(10.0, _gain_db * 0.05));
                // Fixed slope 1.2067013225288588·√A for the second variants, using rate blocks 3
                // (low) and 1 (high).
                double _sq = 1.2067013225288588 * Common.Sqrt(_asq);
                if (_selfilter == _lo_shelv_2) {
                    double _tref = 6.283185307179586 * _corner / _interpolateshelvfs(3, _gain_db, _corner);
                    double _sn = Common.Sin(_tref);
                    double _cs = Common.Cos(_tref);
                    double _ap1 = _asq + 1.0;
                    double _am1 = _asq - 1.0;
                    double _amcs = _am1 * _cs;
                    double _plus = _ap1 + _amcs;
                    double _snsq = _sn * _sq;
                    double _norm = _plus + _snsq;
                    double _apcs = _cs * _ap1;
                    _ss.b1 = _asq * 2.0 * (_am1 - _apcs) / _norm;
                    double _minus = _ap1 - _amcs;
                    _ss.b0 = (_minus + _snsq) * _asq / _norm;
                    _ss.b2 = _asq * (_minus - _snsq) / _norm;
                    _ss.a1 = (_am1 + _apcs) * 2.0 / _norm;
                    _ss.a2 = (_plus - _snsq) * -1.0 / _norm;
                } else if (_selfilter == _hi_shelv_2) {
                    double _tref = 6.283185307179586 * _corner / _interpolateshelvfs(1, _gain_db, _corner);
                    double _sn = Common.Sin(_tref);
                    double _cs = Common.Cos(_tref);
                    double _ap1 = _asq + 1.0;
                    double _am1 = _asq - 1.0;
                    double _amcs = _am1 * _cs;
                    double _minus = _ap1 - _amcs;
                    double _snsq = _sn * _sq;
                    double _norm = _minus + _snsq;
                    double _apcs = _cs * _ap1;
                    _ss.b1 = _asq * -2.0 * (_am1 + _apcs) / _norm;
                    double _plus = _ap1 + _amcs;
                    _ss.b0 = (_plus + _snsq) * _asq / _norm;
                    _ss.b2 = _asq * (_plus - _snsq) / _norm;
                    _ss.a1 = (_am1 - _apcs) * -2.0 / _norm;
                    _ss.a2 = (_minus - _snsq) * -1.0 / _norm;
                }
            }
        }
        return _ss;
    }

    /**
     * Shelf whose Q and effective sample rate come from the 48 kHz tables by slope index
     * `_idxcoef` (0..6), with corners clamped to 12.8 kHz (high) or 6.98 kHz (low). A selector
     * matching neither LR code leaves all coefficients 0.
     */
    public _coestruct _shelv_compute_filter_lr(int _selfilter, double _corner, int _idxcoef, double _gain_db) throws Exception {
        _coestruct _ss = new _coestruct();

        // Position 0 is the high shelf (handled in the else branch) and 1 the low shelf.
        int _sel = BA.switchObjectToInt(_selfilter, _peq_highshelvlr_filter, _peq_lowshelvlr_filter);
        if (_sel != 0) {
            if (_sel == 1) {
                // A = 10^(gain/40); the slope term below multiplies by Q·√A.
                double _a = Common.Power(10.0, _gain_db * 0.025);
                double _sq = Common.Sqrt(_a);
                int _maxfreq = _max_freq_lslr;
                if (_corner > _maxfreq) {
                    _corner = _maxfreq;
                }
                // Table Q scaled by 1/1.1 (0.909090…).
                double _q = _interpolatelowshelvlrq48k(_gain_db, _idxcoef, _corner) * 0.909090909090909;
                double _fsadj = _interpolateshelvlrfs48k(_shelvlrfsvsgaincoef48k_50_99_buf, _slopetokfs_7_13_buf, _gain_db, _idxcoef, _corner);
                // The effective rate is kept at least 2.1 × corner, so the angle stays below
                // 2π/2.1 ≈ 2.99 rad, under π.
                double _minfs = 2.1 * _corner;
                double _d = 6.283185307179586 * _corner / (_fsadj < _minfs ? _minfs : _fsadj);
                double _cs = Common.Cos(_d);
                double _s = Common.Sin(_d) * _q * _sq;
                double _ap1 = _a + 1.0;
                double _am1 = _a - 1.0;
                double _amcs = _am1 * _cs;
                // Stores 1/a0 and multiplies by it; `a2` = (s − (A + 1) − (A − 1)·cos)/a0 is the
                // negated standard term.
                double _norm = 1.0 / (_ap1 + _amcs + _s);
                double _apcs = _cs * _ap1;
                _ss.a1 = (_am1 + _apcs) * 2.0 * _norm;
                _ss.a2 = (_s - _ap1 - _amcs) * 1.0 * _norm;
                double _minus = _ap1 - _amcs;
                _ss.b0 = (_minus + _s) * _a * _norm;
                _ss.b1 = 2.0 * _a * (_am1 - _apcs) * _norm;
                _ss.b2 = _a * (_minus - _s) * _norm;
            }
        } else {
            double _a = Common.Power(10.0, _gain_db * 0.025);
            double _sq = Common.Sqrt(_a);
            int _maxfreq = _max_freq_hslr;
            if (_corner > _maxfreq) {
                _corner = _maxfreq;
            }
            // The high shelf reads Q directly from its table by slope index rather than
            // interpolating, and its effective rate has no 2.1 × corner floor.
            double _q = _highshelvlr_slopetoq_table[_idxcoef] * 0.909090909090909;
            double _d = 6.283185307179586 * _corner
                    / _interpolateshelvlrfs48k(_shelvlrfsvsgaincoef48k_0_49_buf, _slopetokfs_0_6_buf, _gain_db, _idxcoef, _corner);
            double _cs = Common.Cos(_d);
            double _s = Common.Sin(_d) * _q * _sq;
            double _ap1 = _a + 1.0;
            double _am1 = _a - 1.0;
            double _amcs = _am1 * _cs;
            double _norm = 1.0 / (_ap1 - _amcs + _s);
            double _apcs = _cs * _ap1;
            _ss.a1 = (_am1 - _apcs) * -2.0 * _norm;
            _ss.a2 = (_amcs - _ap1 + _s) * 1.0 * _norm;
            double _plus = _ap1 + _amcs;
            _ss.b0 = (_plus + _s) * _a * _norm;
            _ss.b1 = -2.0 * _a * (_am1 + _apcs) * _norm;
            _ss.b2 = _a * (_plus - _s) * _norm;
        }
        return _ss;
    }

    /**
     * Records the sender and reports every sub name as not found, so nothing is dispatched through
     * this delegator.
     */
    @Override
    public Object callSub(String s, Object o, Object[] os) throws Exception {
        BA.senderHolder.set(o);
        return BA.SubDelegator.SubNotFound;
    }

    /**
     * Q multiplier for `_peq_compute_filter` as a Newton polynomial in gain over the nodes 3, 6, 9
     * and 12 dB, capped at 1.9799. Examples: 3 dB gives 1.9799·Q and 6 dB gives 1.9799 −
     * 3·0.19327634 ≈ 1.4001·Q, while gains below 3 dB, where the polynomial exceeds the cap, give
     * 1.9799·Q.
     */
    public double _q_adj(double _q, double _gain) throws Exception {
        double _g3 = _gain - 3.0;
        double _g36 = _g3 * (_gain - 6.0);
        double _g369 = _g36 * (_gain - 9.0);
        double _factor = 1.9799 - 0.19327634 * _g3 + 0.01610636 * _g36 - 0.00052378412 * _g369 - _g369 * (_gain - 12.0) * 3.2736507e-05;
        return _factor > 1.9799 ? _q * 1.9799 : _q * _factor;
    }

    /**
     * Uncapped polynomial Q multiplier over the same gain nodes for `_peq_compute_filter_aq`: 3 dB
     * gives 0.6152·Q, and 6 dB gives about 0.7283·Q.
     */
    public double _q_adj_aq(double _q, double _gain) throws Exception {
        double _g3 = _gain - 3.0;
        double _g3x = _g3 * (_gain - 6.0);
        double _g3x9 = _g3x * (_gain - 9.0);
        return _q * (0.0377124567 * _g3 + 0.615184449 + 0.00117851427 * _g3x + 4.36486767e-05 * _g3x9
                - _g3x9 * (_gain - 12.0) * 7.27477945e-06);
    }
}
