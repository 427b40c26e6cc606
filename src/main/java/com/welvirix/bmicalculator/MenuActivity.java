/*
 * Main menu screen. Its buttons open the calculator, a details screen, a heavy-weight screen, or
 * the shared PointsViewActivity. For the two PointsViewActivity buttons, it first stores titles,
 * description rows and image rows in DataHolder under the SHARE_ keys; that activity reads them in
 * onCreate, so the puts must come before startActivity. onCreate also loads a banner ad and asks
 * for the SMS permission. When the permission is granted, the SIM operator name picks a dialog
 * whose YES button opens a messaging app with a number and registration text filled in. onDestroy
 * releases the banner.
 */
package com.welvirix.bmicalculator;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.welvirix.bmicalculator.common.Constants;
import com.welvirix.bmicalculator.common.DataHolder;

public class MenuActivity extends AppCompatActivity{
    /**
     * Created in initAds and released in onDestroy; the null check there covers the case where
     * onCreate stopped before initAds ran.
     */
    private AdView adView;
    TextView closeBtn;
    Button navCalculateBMI;
    Button navViewBMI;
    Button navHighWeght;
    Button navGoodWeight;
    Button navNutro;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        closeBtn = (TextView) findViewById(R.id.txtClose);
        navCalculateBMI = (Button) findViewById(R.id.txtViewBMI);
        navViewBMI = (Button) findViewById(R.id.txtViewOwn);
        navHighWeght = (Button) findViewById(R.id.txtViewWeight);
        navGoodWeight = (Button) findViewById(R.id.txtViewCorrect);
        navNutro = (Button) findViewById(R.id.txtViewMal);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing alone would only close this screen; System.exit(0) then ends the whole
                // process, including any other activities below it.
                finish();
                System.exit(0);
            }
        });

        navCalculateBMI.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MenuActivity.this,CalculateBMIActivity.class);
                MenuActivity.this.startActivity(intent);
            }
        });

        navViewBMI.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MenuActivity.this,ViewBMIDetailsActivity.class);
                MenuActivity.this.startActivity(intent);
            }
        });

        navHighWeght.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MenuActivity.this,HeavyWeightActivity.class);

                MenuActivity.this.startActivity(intent);
            }
        });

        navGoodWeight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MenuActivity.this,PointsViewActivity.class);

                // PointsViewActivity indexes descriptions and images with the same page index it
                // uses for titles. Each set must therefore have at least as many description rows
                // and image rows as there are titles.
                DataHolder.getInstance().putData(Constants.SHARE_DESCRIPTIONS,new String[][]{getResources().getStringArray(R.array.loseweight_1),getResources().getStringArray(R.array.loseweight_2),getResources().getStringArray(R.array.loseweight_3)});
                // Each inner array lines up with the matching descriptions row; UNDEFINE entries fill a
                // row that has no pictures.
                DataHolder.getInstance().putData(Constants.SHARE_IMAGES,new int[][]{{R.drawable.pic_5,R.drawable.pic_18,R.drawable.pic_8,R.drawable.pic_19,R.drawable.pic_9},{R.drawable.pic_1,R.drawable.pic_14,R.drawable.pic_4,R.drawable.pic_16,R.drawable.pic_6,R.drawable.pic_17,R.drawable.pic_13,R.drawable.pic_19,R.drawable.pic_11,R.drawable.pic_3,R.drawable.pic_10,R.drawable.pic_12},{Constants.UNDEFINE,Constants.UNDEFINE,Constants.UNDEFINE,Constants.UNDEFINE,Constants.UNDEFINE}});
                // The title count sets how many pages PointsViewActivity can page through.
                DataHolder.getInstance().putData(Constants.SHARE_TITLES,getResources().getStringArray(R.array.loseweight_headers));

                MenuActivity.this.startActivity(intent);
            }
        });

        navNutro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MenuActivity.this,PointsViewActivity.class);

                // A single row and a single title set, so PointsViewActivity starts with both
                // paging buttons disabled.
                DataHolder.getInstance().putData(Constants.SHARE_DESCRIPTIONS,new String[][]{getResources().getStringArray(R.array.mandaposhanaya)});
                DataHolder.getInstance().putData(Constants.SHARE_IMAGES,new int[][]{{R.drawable.pic_1,R.drawable.pic_2,R.drawable.pic_4,R.drawable.pic_6,R.drawable.pic_7}});
                DataHolder.getInstance().putData(Constants.SHARE_TITLES,getResources().getStringArray(R.array.mandaposhanaya_headers));

                MenuActivity.this.startActivity(intent);
            }
        });

        // The ads library is set up before the permission request, so the banner loads whatever
        // the user decides.
        initAds();
        // Asked on every creation of the menu; the answer comes back in onRequestPermissionsResult
        // with this request code.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.SEND_SMS}, Constants.CODE_PERMISSIONS_SEND_SMS);
    }

    private void initAds() {
        // Initialization comes before the AdView is built, as the ads library expects.
        AudienceNetworkAds.initialize(getApplicationContext());
        adView = new AdView(this, getString(R.string.fb_banner_ad_id), AdSize.BANNER_HEIGHT_50);
        LinearLayout adsBarLayout = (LinearLayout) findViewById(R.id.adsBar);
        adsBarLayout.addView(adView);
        adView.loadAd();
    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * The operator name is compared case-insensitively with the constants. Three of the groups
     * share one number and message, and one group has its own. A name that matches none of them
     * shows no dialog.
     */
    private void smsNotify() {
        String operator = getServiceProvider();
        //Dialog comparisons
        if (operator.equalsIgnoreCase(Constants.DIALOG_OP1) || operator.equalsIgnoreCase(Constants.DIALOG_OP2) || operator.equalsIgnoreCase(Constants.DIALOG_OP3)) {
            alert("SMS on Dialog mobile", "Obe sirure mana bara pawathwa ganeemata upades sms magin laba ganeemata kamathida? 5LKR + TAX P/D", Constants.NO_IDEAMART, "REG BMIX");
        } else if (operator.equalsIgnoreCase(Constants.MOBITEL_OP)) {

            alert("SMS on Mobitel mobile", "Obe sirure mana bara pawathwa ganeemata upades sms magin laba ganeemata kamathida? 2 LKR +TAX MO", Constants.NO_MOBITEL, "REG HEALTHYX");

        } else if (operator.equalsIgnoreCase(Constants.HUTCH_OP)) {

            alert("SMS on Hutch mobile", "Obe sirure mana bara pawathwa ganeemata upades sms magin laba ganeemata kamathida? 5LKR + TAX P/D", Constants.NO_IDEAMART, "REG BMIX");

        } else if (operator.equalsIgnoreCase(Constants.AIRTEL_OP)) {
            alert("SMS on Airtel mobile", "Obe sirure mana bara pawathwa ganeemata upades sms magin laba ganeemata kamathida? 5LKR + TAX P/D", Constants.NO_IDEAMART, "REG BMIX");

        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case Constants.CODE_PERMISSIONS_SEND_SMS: {
                // grantResults can be empty when the request is interrupted, so the length is
                // checked before index 0 is read.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    smsNotify();
                }
            }
        }
    }

    public String getServiceProvider() {
        // Returns the service provider name stored on the SIM, which smsNotify uses to choose a
        // dialog.
        return ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).getSimOperatorName();
    }
//alert(Title of alert box,Message on the body,Carrier number(77177 ),sms Contents(REG BMIX))
    private void alert(String title, String message,final String number,final String regMsg) {
        // The wrapper applies the custom dialog style to this builder only, not to the whole
        // activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(
                new ContextThemeWrapper(this, R.style.AlertDialogCustom));
        builder.setTitle(title);
        builder.setMessage(message);

        // YES hands off to the messaging app first, then closes the dialog; NO only closes it.
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                sendSmsByManager(number,regMsg);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        final AlertDialog alert = builder.create();

        // The button views exist only once the dialog is shown, so their widths are set in the
        // show listener.
        alert.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                Button positiveButton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
                Button negativeButton = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
                LinearLayout parent = (LinearLayout) positiveButton.getParent();
                parent.setGravity(Gravity.CENTER_HORIZONTAL);
                parent.setWeightSum(2f);
                // Each button gets half the row minus a twentieth. For a 600 px row, that is 300 −
                // 30 = 270 px each, leaving 60 px of space.
                int width = parent.getWidth()/2-(parent.getWidth()/20);
                positiveButton.setWidth(width);
                negativeButton.setWidth(width);
            }
        });
        alert.show();
    }
    /**
     * The smsto: URI with ACTION_SENDTO opens a messaging app with the number and the sms_body
     * text filled in; this method does not send the message itself.
     */
    public void sendSmsByManager(String number,String smsBody) {
        Uri uri = Uri.parse("smsto:"+number);
        Intent i = new Intent(Intent.ACTION_SENDTO, uri);
        i.putExtra("sms_body", smsBody);
        this.startActivity(i);
    }
}
