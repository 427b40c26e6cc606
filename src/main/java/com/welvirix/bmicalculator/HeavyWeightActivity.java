/*
 * Shows a fixed layout under a toolbar that acts as the action bar with an empty title, and treats
 * the toolbar's home-up arrow as a request to close the screen.
 */
package com.welvirix.bmicalculator;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class HeavyWeightActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heavy_weight);

        this.setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // A blank title keeps the activity label from appearing in the toolbar beside the up
        // arrow.
        setTitle("");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Finishing returns to the screen below it in the back stack; the item is still passed
            // to the superclass afterwards.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
