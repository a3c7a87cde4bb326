/*
 * Unit tests for the static formulas in LLogaritjet, comparing each result against a value worked
 * out by hand, within 0.001. The second test fixes one set of ten inputs and checks that four
 * frequency formulas differ only in their first term, by reusing a correction derived from
 * p304Rezultati.
 */
package talsavo.de.blainallinapps;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LLogaritjetTest {

    @Test
    public void formulasFollowTheirWorkedExamples() {
        // Arguments are positional, so swapping the parameter order in any formula changes these
        // results.
        assertEquals(169.6464f, LLogaritjet.PumpflowCalc(2f, 1000f, 0.9f, 1f), 0.001f);
        assertEquals(16f, LLogaritjet.p314Rezultati(100f, 2f, 3f, 1f, 4f, 10f), 0.001f);
        assertEquals(20f, LLogaritjet.p311Rezultati(10f, 25f, 0f, 50f, 100f), 0.001f);
        assertEquals(170f, LLogaritjet.p705Rezultati(200f, 100f), 0.001f);
        assertEquals(500f, LLogaritjet.p802Rezultati(6f, 1f, 10f, 0f, 10f), 0.001f);
    }

    @Test
    public void frequencyFormulasDifferOnlyInTheirFirstTerm() {
        // speed 2750, empty-car flow 100, 1-bar flow 110, leveling flow 10, 25 cSt flow 90,
        // 100 cSt flow 95, temperatures 54 and 25, reference 40, nominal flow 120.
        Float[] a = {2750f, 100f, 110f, 10f, 90f, 95f, 54f, 25f, 40f, 120f};
        // The correction is p304's result minus its first term, 2750·20/6000 ≈ 9.167, so only the
        // shared remainder is carried into the four checks below.
        float correction = LLogaritjet.p304Rezultati(a[0], a[1], a[2], a[3], a[4], a[5], a[6], a[7], a[8], a[9])
                - 2750f * 20f / 6000f;
        assertEquals(2750f * 130f / 6000f + correction,
                LLogaritjet.p301Rezultati(a[0], a[1], a[2], a[3], a[4], a[5], a[6], a[7], a[8], a[9]), 0.001f);
        assertEquals(2750f * 10f / 6000f + correction,
                LLogaritjet.p307Rezultati(a[0], a[1], a[2], a[3], a[4], a[5], a[6], a[7], a[8], a[9]), 0.001f);
        assertEquals(2750f * 135f / (95f * 60f) + correction,
                LLogaritjet.p305Rezultati(a[0], a[1], a[2], a[3], a[4], a[5], a[6], a[7], a[8], a[9]), 0.001f);
        // p302 takes an eleventh argument, here 60, on top of the shared ten.
        assertEquals(2750f * 70f / 6000f + correction,
                LLogaritjet.p302Rezultati(a[0], a[1], a[2], a[3], a[4], a[5], a[6], a[7], a[8], a[9], 60f), 0.001f);
    }
}
