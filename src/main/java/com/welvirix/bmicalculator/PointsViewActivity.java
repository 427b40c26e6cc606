/*
 * Pages through the titles, description rows and image rows that MenuActivity stores in
 * DataHolder, showing one page at a time. onCreate binds the views and attaches the button
 * listeners, then reads the three arrays. It closes the screen if no titles are present. Otherwise
 * initUI sets the buttons' starting state and viewContents renders the page at position. The next
 * and previous buttons change position, render again and update which buttons are enabled, which
 * keeps position between 0 and headers.length − 1.
 */
package com.welvirix.bmicalculator;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.innovazense.fbadsadapter.FBNativeAdAdapter;
import com.welvirix.bmicalculator.adapter.BulletListAdapter;
import com.welvirix.bmicalculator.common.Constants;
import com.welvirix.bmicalculator.common.DataHolder;

public class PointsViewActivity extends AppCompatActivity {

    private RecyclerView listView;
    private TextView titleText;
    private ImageButton nextButton;
    private ImageButton previousButton;
    /**
     * Index of the current page in headers, descs and imgs; each screen instance starts at the
     * first page.
     */
    private int position = 0;
    private String[] headers;
    private String[][] descs;
    private int[][] imgs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_points_view);
        listView = (RecyclerView) findViewById(R.id.listView);
        // A grid with one span lays the items out as a single column.
        listView.setLayoutManager(new GridLayoutManager(this,1));
        listView.setItemAnimator(new DefaultItemAnimator());


        listView.setNestedScrollingEnabled(false);
        titleText = (TextView) findViewById(R.id.titleText);
        nextButton = (ImageButton) findViewById(R.id.nextButton);
        previousButton = (ImageButton) findViewById(R.id.previousButton);
        this.setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        setTitle("");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // The listeners only touch the arrays when a button is clicked, so attaching them before
        // initData runs is safe.
        actionMethods();
        initData();
        // Restored after the process was gone, the screen has no pages until the menu stores them again.
        if (headers == null) {
            finish();
            return;
        }
        initUI();
        viewContents();
    }

    private void initUI() {
        // The first page has no previous page. A set with one title, such as the nutrition set,
        // also has no next page.
        previousButton.setEnabled(false);
        if(headers.length==1){
            nextButton.setEnabled(false);
        }
    }

    private void initData() {
        // The casts must match the types MenuActivity stored; any other type stored under these
        // keys throws ClassCastException.
        headers = (String[])DataHolder.getInstance().getData(Constants.SHARE_TITLES);
        descs = (String[][])DataHolder.getInstance().getData(Constants.SHARE_DESCRIPTIONS);
        imgs = (int[][])DataHolder.getInstance().getData(Constants.SHARE_IMAGES);
    }


    private void viewContents() {
        titleText.setText(headers[position]);

        // A new list adapter is built for every page from that page's image row and description
        // row.
        RecyclerView.Adapter dataAdapter = new BulletListAdapter(this,imgs[position],descs[position]);

        // Wrap the list adapter so a native ad appears every 3 items
        RecyclerView.Adapter fbAdapter = FBNativeAdAdapter.Builder.with(getString(R.string.fb_native_ad_id), dataAdapter)
                .adItemInterval(3)
                .build();
        // Setting the adapter replaces the previous page's list each time the page changes.
        listView.setAdapter(fbAdapter);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void actionMethods() {
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is advanced before rendering. With three titles, clicks move 0 → 1,
                // which enables previous, then 1 → 2, which disables next because 3 − 1 ≤ 2.
                position++;
                viewContents();

                if(headers.length-1>=position){
                    previousButton.setEnabled(true);
                }
                if(headers.length-1<=position){
                    nextButton.setEnabled(false);
                }
            }
        });

        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors next: from page 1, a click moves to 0, re-enables next and disables
                // previous, so position never goes below 0.
                position--;
                viewContents();

                if(position>=0){
                    nextButton.setEnabled(true);
                }
                if(position<=0){
                    previousButton.setEnabled(false);
                }
            }
        });
    }




}
