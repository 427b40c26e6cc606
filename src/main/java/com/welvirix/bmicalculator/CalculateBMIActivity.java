/*
 * Reads a weight in kilograms and a height in centimetres from two fields and works out body mass
 * index when the button is pressed. It shows the number in one view and a category string in
 * another. onCreate sets up the toolbar and views and registers the click listener. That listener
 * checks for empty text, parses both values, converts the height to metres, then calls
 * calculateBMIValue and passes its result to txtBMI. The toolbar's up arrow closes the screen.
 */
package com.welvirix.bmicalculator;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class CalculateBMIActivity extends AppCompatActivity {

    // The general toast, shown when a field is empty or holds text that is not a number.
    private static final String GENERAL_TOAST = "\u0d9a\u0dbb\u0dd4\u0db1\u0dcf\u0d9a\u0dbb \u0d94\u0db6\u0dda \u0d8b\u0dc3 \u0dc3\u0dc4 \u0db6\u0dbb \u0d85\u0dd0\u0dad\u0dd4\u0dbd\u0dad\u0dca \u0d9a\u0dbb\u0db1\u0dca\u0db1\u200b";

    EditText txtEditWeight;
    EditText txtEditHeight;
    Button btnSubmit;
    TextView txtViewResult;
    TextView txtViewResult2;

    /**
     * Last computed index and its category text; only the click listener writes them, and each
     * successful press overwrites both.
     */
    float bmi;
    String bmiText;

    /**
     * Raw field text, captured afresh on every press before any checks run.
     */
    String tempWeght;
    String tempHeight;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculate_bmi);

        // Loaded once per onCreate and applied only to the category view, each time a result is
        // shown.
        Typeface myTypeface = Typeface.createFromAsset(getAssets(),"font/SINDIC1.TTF");

        this.setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        setTitle("");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        txtEditWeight = (EditText) findViewById(R.id.txtInputWeight);
        txtEditHeight = (EditText) findViewById(R.id.txtInputHight);
        btnSubmit = (Button) findViewById(R.id.btnCalculate);
        txtViewResult = (TextView) findViewById(R.id.txtResult);
        txtViewResult2 = (TextView) findViewById(R.id.txtResult2);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                tempWeght = txtEditWeight.getText().toString();
                tempHeight = txtEditHeight.getText().toString();

                // Both toasts below are queued, so the general message shows first and then the
                // one naming the missing field; focus ends on weight unless only height is empty.
                if (TextUtils.isEmpty(tempWeght) || TextUtils.isEmpty(tempHeight)) {

                    Toast.makeText(getBaseContext(), GENERAL_TOAST, Toast.LENGTH_LONG).show();
                    txtEditWeight.requestFocus();

                    if (TextUtils.isEmpty(tempWeght)) {
                        Toast.makeText(getBaseContext(), "\u0d9a\u0dbb\u0dd4\u0db1\u0dcf\u0d9a\u0dbb \u0d94\u0db6\u0dda \u0db6\u0dbb \u0d87\u0dad\u0dd4\u0dbd\u0dad\u0dca \u0d9a\u0dbb\u0db1\u0dca\u0db1\u200b", Toast.LENGTH_LONG).show();
                        txtEditWeight.requestFocus();
                    } else {
                        Toast.makeText(getBaseContext(), "\u0d9a\u0dbb\u0dd4\u0db1\u0dcf\u0d9a\u0dbb \u0d94\u0db6\u0dda \u0d8b\u0dc3 \u0d85\u0dd0\u0dad\u0dd4\u0dbd\u0dad\u0dca \u0d9a\u0dbb\u0db1\u0dca\u0db1\u200b", Toast.LENGTH_LONG).show();
                        txtEditHeight.requestFocus();
                    }

                } else {

                    float weightKg;
                    float heightM;
                    try {
                        weightKg = Float.parseFloat(tempWeght);
                        // The height field is taken as centimetres, so 170 becomes 1.7 metres
                        // here.
                        heightM = Float.parseFloat(tempHeight)/100;
                    } catch (NumberFormatException e) {
                        // Only emptiness is checked above, so text that is not a number, such as
                        // ".", gets the general toast and no result.
                        Toast.makeText(getBaseContext(), GENERAL_TOAST, Toast.LENGTH_LONG).show();
                        return;
                    }

                    // Example: 68 kg and 170 cm give 68 / 1.7 / 1.7 ≈ 23.53. A height of 0 gives
                    // Infinity, or NaN when the weight is also 0, and both reach txtBMI's last
                    // branch.
                    bmi = calculateBMIValue(weightKg,heightM);
                    bmiText=txtBMI(bmi);

                    // String.valueOf prints the full float, for example 23.529411, with no
                    // rounding.
                    txtViewResult.setText(String.valueOf(bmi));
                    txtViewResult2.setText(bmiText);

                    txtViewResult2.setTypeface(myTypeface);
                }

            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home id is the toolbar's up arrow; finishing returns to the screen that started this
        // one.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Dividing by the height twice gives the same result as dividing by its square.
     */
    private float calculateBMIValue(float weightKg, float heightm){
        return weightKg/heightm/heightm;
    }

    private String txtBMI(float bmi){
        // Bands are tested in ascending order with inclusive upper bounds, so 18.5 takes the first
        // branch. A value such as 24.95 passes the second test and lands in the third band. NaN
        // fails every test and falls to the last branch.
        if(bmi<=18.5){
            return "Tng we;af;A ukao fmdaIKhhs";
        }else if(bmi<=24.9){
            return "Tng we;af;A Wig irs,k nrla";
        }else if(bmi<=29.9){
            return "Tnf.a nr jevs";
        }else{
            return "Tn ;rndrehs";
        }
    }
}
