/*
 * Opens each of the two information screens from the menu in turn. It checks the class of the
 * activity the click started, that exactly one view shows that screen's string resource, and that
 * the toolbar's home item finishes it.
 */
package com.welvirix.bmicalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {

    @Test
    public void detailsAndOverweightOpenWithTheirTextAndHomeUpFinishes() throws Exception {
        // Each row pairs a menu control with the string its screen must show, and types holds the
        // expected class at the same index.
        int[][] screens = {{R.id.txtViewOwn, R.string.bmi_details_text}, {R.id.txtViewWeight, R.string.heavy_weight_text}};
        Class<?>[] types = {ViewBMIDetailsActivity.class, HeavyWeightActivity.class};
        for (int i = 0; i < screens.length; i++) {
            Activity activity = App.open(App.menu(), screens[i][0]);
            assertEquals(types[i], activity.getClass());
            ArrayList<View> shown = new ArrayList<>();
            activity.getWindow().getDecorView().findViewsWithText(shown, activity.getString(screens[i][1]), View.FIND_VIEWS_WITH_TEXT);
            assertEquals(1, shown.size());

            shadowOf(activity).clickMenuItem(android.R.id.home);
            assertTrue(activity.isFinishing());
        }
    }
}
