/*
 * Runs clscalcolafilters._getmodbuff for filter types 1 to 16 and reads the returned dB curve at
 * chosen frequencies. Each test checks shelves, low and high passes, notch, band-pass or all-pass
 * against their textbook magnitudes.
 */
package com.Zalrivia.Maximum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

/** The PEQ response curves that the editor draws, as the editor asks for them (48 kHz, 16384). */
public class ClsCalcolaFiltersTest {
    private clscalcolafilters calc;

    @Before
    public void setUp() throws Exception {
        calc = new clscalcolafilters();
        // A null BA: the calculator runs in plain JUnit with no Android context.
        calc._initialize(null, 19691709, 48000, 16384);
    }

    /** dB of the curve at f Hz (1 Hz bins up to 700 Hz, then 3 Hz bins). */
    private double at(double[] curve, int f) throws Exception {
        // For example, 1000 Hz is bin 700 + 300 / 3 = 800. Above 700 Hz, f must be 700 plus a
        // multiple of 3, as 15001 is; otherwise the bin's frequency misses f by more than 0.5 and
        // the check fails.
        int bin = f <= 700 ? f : 700 + (f - 700) / 3;
        assertEquals(f, calc._getfreqbuff()[bin], 0.5);
        return curve[bin];
    }

    private double[] peq(int type, double freq, double q, double gain) throws Exception {
        return calc._getmodbuff(0, type, freq, q, gain);
    }

    @Test
    public void shelvesLiftOneSideOfTheCorner() throws Exception {
        // Types 1 to 3 are tested as high shelves and types 4 to 6 as low shelves, each at +6 dB
        // with a 1 kHz corner.
        for (int type = 1; type <= 3; type++) {
            double[] hi = peq(type, 1000, 0.7, 6);
            assertEquals("high shelf " + type, 6, at(hi, 15001), 0.6);
            assertEquals("high shelf " + type, 0, at(hi, 50), 0.6);
        }
        for (int type = 4; type <= 6; type++) {
            double[] lo = peq(type, 1000, 0.7, 6);
            assertEquals("low shelf " + type, 6, at(lo, 50), 0.6);
            assertEquals("low shelf " + type, 0, at(lo, 15001), 0.6);
        }
    }

    @Test
    public void lowAndHighPassAreDownAtTheCornerAndFallAway() throws Exception {
        double[] lp1 = peq(7, 1000, 1, 0), lp2 = peq(8, 1000, 0.707, 0), hp1 = peq(10, 1000, 1, 0), hp2 = peq(11, 1000, 0.707, 0);
        assertEquals(-3, at(lp1, 1000), 0.2);
        assertEquals(-3, at(lp2, 1000), 0.2);
        assertEquals(-3, at(hp1, 1000), 0.2);
        assertEquals(-3, at(hp2, 1000), 0.2);
        assertEquals(0, at(lp2, 100), 0.1);
        assertEquals(0, at(hp2, 10000), 0.1);
        // two octaves past the corner: 6 dB/octave for first order, 12 for second
        assertEquals(-12.3, at(lp1, 4000), 1);
        // Second order at four times the corner is 1 / sqrt(1 + 4^4), about -24.1 dB; the
        // first-order line above is 1 / sqrt(1 + 4^2), about -12.3 dB.
        assertEquals(-24, at(lp2, 4000), 1);
        assertEquals(-24, at(hp2, 250), 1);
        assertEquals(-12.3, at(hp1, 250), 1);
        // the Q variants take the Q given: 2 peaks 6 dB at the corner
        assertEquals(6, at(peq(9, 1000, 2, 0), 1000), 0.2);
        // A gain of 2 at the corner is 20 log10(2), about 6.02 dB.
        assertEquals(6, at(peq(12, 1000, 2, 0), 1000), 0.2);
    }

    @Test
    public void bandPassNotchAndAllPass() throws Exception {
        double[] notch = peq(14, 1000, 1, 0);
        // The notch is deep at its centre and flat far below it; the band-pass is the reverse, at
        // 0 dB in the centre.
        assertTrue(at(notch, 1000) < -30);
        assertEquals(0, at(notch, 50), 0.3);
        double[] bp = peq(13, 1000, 1, 0);
        assertEquals(0, at(bp, 1000), 0.2);
        assertTrue(at(bp, 100) < -15);
        for (int type = 15; type <= 16; type++) {
            double[] ap = peq(type, 1000, 1, 0);
            // All-pass filters change only phase, so the magnitude is held to 0 dB within 0.01 at
            // every frequency checked.
            for (int f : new int[] {50, 1000, 15001}) assertEquals("all-pass " + type, 0, at(ap, f), 0.01);
        }
    }
}
