/*
 * Starts MainActivity through Robolectric's full lifecycle and checks that the grid lays out one
 * child per entry of imageResIds, each with an image view holding a decoded drawable.
 */
package com.Live.City;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void gridShowsOneDecodedImagePerRawResource() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.grid);

        assertEquals(MainActivity.imageResIds.length, grid.getChildCount());
        for (int i = 0; i < grid.getChildCount(); i++) {
            ImageView image = grid.getChildAt(i).findViewById(R.id.image);
            assertNotNull(image.getDrawable());
            // Each raw image must decode to a drawable 64 pixels wide.
            assertEquals(64, image.getDrawable().getIntrinsicWidth());
        }
    }
}
