/*
 * Checks the SMS offer the menu makes after its permission request: each case sets the SIM
 * operator name, answers the request with a grant or a denial, and reads the dialog that follows.
 * Three operator names each get a dialog with its own title, while another operator or a denied
 * permission gets none. Yes starts an SMS intent and dismisses the dialog, and no dismisses it
 * without starting anything.
 */
package com.welvirix.bmicalculator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SmsOfferTest {

    private MenuActivity menu;

    /** Opens the menu on a SIM of this operator and answers its permission request as the host does. */
    private AlertDialog offer(String operator, int grant) throws Exception {
        menu = App.menu();
        // The operator is set only after the menu has opened, so the menu must read it when the
        // permission result arrives and not earlier.
        shadowOf((TelephonyManager) menu.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperatorName(operator);
        ShadowActivity.PermissionsRequest request = shadowOf(menu).getLastRequestedPermission();
        // Request code 100 and the single SEND_SMS permission are what the reply below echoes
        // back.
        assertEquals(100, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.SEND_SMS}, request.requestedPermissions);
        // Clears the started intents so that later reads see only what the dialog buttons start.
        shadowOf(menu).clearNextStartedActivities();
        menu.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{grant});
        // Idling runs anything the result handler posted, such as showing the dialog.
        shadowOf(Looper.getMainLooper()).idle();
        // This is null when no dialog was shown, which the last test relies on.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private void click(AlertDialog alert, int button) {
        alert.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String title(AlertDialog alert) {
        return ((TextView) alert.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    @Test
    public void yesOnTheDialogOfferOpensTheSmsToRegister() throws Exception {
        AlertDialog alert = offer("413002", PackageManager.PERMISSION_GRANTED);
        assertEquals("SMS on Dialog mobile", title(alert));

        click(alert, DialogInterface.BUTTON_POSITIVE);
        Intent sms = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:77177", sms.getDataString());
        assertEquals("REG BMIX", sms.getStringExtra("sms_body"));
        assertFalse(alert.isShowing());
    }

    @Test
    public void hutchAndAirtelGetTheirOwnOfferAndNoSendsNothing() throws Exception {
        String[][] operators = {{"HUTCH", "SMS on Hutch mobile"}, {"AIRTEL", "SMS on Airtel mobile"}};
        for (String[] operator : operators) {
            AlertDialog alert = offer(operator[0], PackageManager.PERMISSION_GRANTED);
            assertEquals(operator[1], title(alert));

            click(alert, DialogInterface.BUTTON_NEGATIVE);
            assertFalse(alert.isShowing());
            // Null means the no button started nothing after the clear made in offer.
            assertNull(shadowOf(menu).getNextStartedActivity());
        }
    }

    @Test
    public void noOfferForAnotherOperatorOrADeniedPermission() throws Exception {
        assertNull(offer("Mobitel", PackageManager.PERMISSION_GRANTED));
        // A granted permission with another operator and a denied one with a matching operator
        // both leave no dialog.
        assertNull(offer("DIALOG", PackageManager.PERMISSION_DENIED));
    }
}
