/*
 * Checks the launcher's first screen: that it is the menu, that each control carries its label
 * string, and that the ad bar holds exactly one banner view. The second test traps System.exit
 * through a security manager, so the close button's exit status can be read without ending the
 * test JVM.
 */
package com.welvirix.bmicalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdView;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    @Test
    public void launcherOpensTheMenuWithItsControlsAndBanner() throws Exception {
        Activity activity = App.launch();

        assertTrue(activity instanceof MenuActivity);
        // controls and labels are parallel: index i of one matches index i of the other.
        int[] controls = {R.id.txtClose, R.id.txtViewBMI, R.id.txtViewOwn, R.id.txtViewWeight, R.id.txtViewCorrect, R.id.txtViewMal};
        int[] labels = {R.string.close, R.string.calculate_bmi, R.string.bmi_details, R.string.overweight, R.string.healthy_weight, R.string.malnutrition};
        for (int i = 0; i < controls.length; i++) {
            assertEquals(activity.getString(labels[i]), ((TextView) activity.findViewById(controls[i])).getText().toString());
        }
        LinearLayout adsBar = activity.findViewById(R.id.adsBar);
        assertEquals(1, adsBar.getChildCount());
        assertTrue(adsBar.getChildAt(0) instanceof AdView);
    }

    @Test
    public void closeFinishesAndExitsTheProcessWithStatusZero() throws Exception {
        Activity activity = App.launch();
        // -1 stays if no exit is attempted, so the final assertion tells "no exit" apart from
        // status 0.
        int[] status = {-1};
        // checkExit records the code and throws to stop the exit. The empty checkPermission lets
        // every other check pass, including the later removal of this manager.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit trapped");
            }

            @Override
            public void checkPermission(Permission permission) {
            }
        });
        try {
            activity.findViewById(R.id.txtClose).performClick();
        } catch (SecurityException expected) {
        } finally {
            // Removed in finally so that later tests run without the trap, whether or not an exit
            // happened.
            System.setSecurityManager(null);
        }
        assertTrue(activity.isFinishing());
        assertEquals(0, status[0]);
    }
}
