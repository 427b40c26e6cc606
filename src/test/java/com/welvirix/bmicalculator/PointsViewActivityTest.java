/*
 * Pages through the tip screens opened from the menu and checks, after each move, the title, the
 * row count, whether the first row has a picture, and which of previous and next are enabled.
 * assertPage idles the main looper first, so posted updates land before the views are read. The
 * last test clears the shared pages, then builds the screen directly with a saved state, as after
 * a process restore, and expects it to finish rather than crash.
 */
package com.welvirix.bmicalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvirix.bmicalculator.common.Constants;
import com.welvirix.bmicalculator.common.DataHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PointsViewActivityTest {

    private PointsViewActivity activity;

    /**
     * pictures is true only when the first row's image is visible and has a drawable, so a hidden
     * image and an empty one both count as no picture.
     */
    private void assertPage(String title, int rows, boolean pictures, boolean previous, boolean next) {
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(title, ((TextView) activity.findViewById(R.id.titleText)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.listView);
        assertEquals(rows, list.getAdapter().getItemCount());
        ImageView picture = list.getChildAt(0).findViewById(R.id.picImageView);
        assertEquals(pictures, picture.getVisibility() == View.VISIBLE && picture.getDrawable() != null);
        assertEquals(previous, activity.findViewById(R.id.previousButton).isEnabled());
        assertEquals(next, activity.findViewById(R.id.nextButton).isEnabled());
    }

    @Test
    public void healthyWeightTipsPageThroughThreePages() throws Exception {
        activity = (PointsViewActivity) App.open(App.menu(), R.id.txtViewCorrect);
        // The expected titles are read from the loseweight_headers resource. The three pages hold
        // 5, 12 and 5 rows, and only the last one has no picture.
        String[] titles = activity.getResources().getStringArray(R.array.loseweight_headers);
        assertPage(titles[0], 5, true, false, true);

        activity.findViewById(R.id.nextButton).performClick();
        assertPage(titles[1], 12, true, true, true);
        activity.findViewById(R.id.nextButton).performClick();
        assertPage(titles[2], 5, false, true, false);

        // Going back must restore each earlier page as it was, including which buttons are
        // enabled.
        activity.findViewById(R.id.previousButton).performClick();
        assertPage(titles[1], 12, true, true, true);
        activity.findViewById(R.id.previousButton).performClick();
        assertPage(titles[0], 5, true, false, true);
    }

    @Test
    public void malnutritionTipsAreOnePage() throws Exception {
        activity = (PointsViewActivity) App.open(App.menu(), R.id.txtViewMal);
        assertPage(activity.getResources().getStringArray(R.array.mandaposhanaya_headers)[0], 5, true, false, false);
    }

    @Test
    public void aTipScreenRestoredWithoutItsPagesClosesInsteadOfCrashing() {
        // After the process is restored, the tip screen comes back before the menu stores any pages.
        for (String key : new String[]{Constants.SHARE_TITLES, Constants.SHARE_DESCRIPTIONS, Constants.SHARE_IMAGES}) {
            // Nulls are written explicitly because the holder is shared and an earlier test may
            // have stored pages in it.
            DataHolder.getInstance().putData(key, null);
        }
        activity = Robolectric.buildActivity(PointsViewActivity.class).setup(new Bundle()).get();
        assertTrue(activity.isFinishing());
    }
}
