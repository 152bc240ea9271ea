/*
 * Shows activity_main and gives its grid an ImageGridAdapter built over this activity.
 */
package com.Live.City;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;

public class MainActivity extends Activity {

    /**
     * MainActivityTest expects one grid cell per entry of this array.
     */
    static int[] imageResIds = {R.raw.image_red, R.raw.image_green, R.raw.image_blue};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ((GridView) findViewById(R.id.grid)).setAdapter(new ImageGridAdapter(this));
    }
}
