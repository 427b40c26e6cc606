/*
 * Drives the BMI calculator as a user would: each case opens it from the menu, types a weight and
 * a height, presses calculate and reads the result fields, the toasts and the focus. Every call to
 * the helper starts a fresh menu and calculator, but the toast count is not reset between calls
 * within one test, and the count assertions rely on that.
 */
package com.welvirix.bmicalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CalculateBMIActivityTest {

    /**
     * Returns the activity after the click so that callers can read its result views.
     */
    private CalculateBMIActivity calculate(String weight, String height) throws Exception {
        CalculateBMIActivity activity = (CalculateBMIActivity) App.open(App.menu(), R.id.txtViewBMI);
        ((EditText) activity.findViewById(R.id.txtInputWeight)).setText(weight);
        ((EditText) activity.findViewById(R.id.txtInputHight)).setText(height);
        activity.findViewById(R.id.btnCalculate).performClick();
        return activity;
    }

    private static String text(CalculateBMIActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void menuOpensTheCalculatorThatGivesTheBmiAndItsBand() throws Exception {
        // 70 kg at 170 cm gives 70 / 1.7² = 70 / 2.89 ≈ 24.22145, which falls in the band checked
        // next.
        CalculateBMIActivity activity = calculate("70", "170");

        assertEquals("24.22145", text(activity, R.id.txtResult));
        assertEquals("Tng we;af;A Wig irs,k nrla", text(activity, R.id.txtResult2));
        // The band text only reads correctly in the bundled font asset, so the typeface is
        // compared as well as the string.
        assertEquals(Typeface.createFromAsset(activity.getAssets(), "font/SINDIC1.TTF"),
                ((TextView) activity.findViewById(R.id.txtResult2)).getTypeface());
    }

    @Test
    public void bandUpperBoundsAreInclusive() throws Exception {
        // At 100 cm the BMI equals the weight.
        String[][] cases = {
                {"18.5", "Tng we;af;A ukao fmdaIKhhs"},
                {"24.9", "Tng we;af;A Wig irs,k nrla"},
                {"24.95", "Tnf.a nr jevs"},
                {"29.9", "Tnf.a nr jevs"},
                {"30", "Tn ;rndrehs"}};
        // The weight doubles as the assertion message, so a failure names its case. 24.9 and 24.95
        // sit on either side of the second boundary, and 29.9 and 30 on either side of the third.
        for (String[] c : cases) {
            assertEquals(c[0], c[1], text(calculate(c[0], "100"), R.id.txtResult2));
        }
    }

    @Test
    public void anEmptyFieldShowsTwoToastsAndTakesTheFocus() throws Exception {
        CalculateBMIActivity activity = calculate("", "170");
        // One click on an empty field gives two toasts, and only the latest one is checked.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("\u0d9a\u0dbb\u0dd4\u0db1\u0dcf\u0d9a\u0dbb \u0d94\u0db6\u0dda \u0db6\u0dbb \u0d87\u0dad\u0dd4\u0dbd\u0dad\u0dca \u0d9a\u0dbb\u0db1\u0dca\u0db1\u200b", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.findViewById(R.id.txtInputWeight).isFocused());
        assertEquals("", text(activity, R.id.txtResult));

        activity = calculate("70", "");
        // Counts add up within a test, so the second click's two toasts bring the total to 4.
        assertEquals(4, ShadowToast.shownToastCount());
        assertEquals("\u0d9a\u0dbb\u0dd4\u0db1\u0dcf\u0d9a\u0dbb \u0d94\u0db6\u0dda \u0d8b\u0dc3 \u0d85\u0dd0\u0dad\u0dd4\u0dbd\u0dad\u0dca \u0d9a\u0dbb\u0db1\u0dca\u0db1\u200b", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.findViewById(R.id.txtInputHight).isFocused());
    }

    @Test
    public void aDecimalPointAloneGivesNoResultAndTheGeneralToast() throws Exception {
        // A lone decimal point is not empty, yet it yields no number: one toast, instead of the
        // two an empty field produces, and a blank result.
        CalculateBMIActivity activity = calculate(".", "170");
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("", text(activity, R.id.txtResult));
    }

    @Test
    public void homeUpFinishes() throws Exception {
        CalculateBMIActivity activity = (CalculateBMIActivity) App.open(App.menu(), R.id.txtViewBMI);
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
