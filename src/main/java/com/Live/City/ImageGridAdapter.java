/*
 * Gives the grid one cell for each raw image resource listed in MainActivity.imageResIds. Cell
 * views are recycled, and each one keeps a ViewHolder in its tag. Each bind decodes the image
 * again from its raw resource.
 */
package com.Live.City;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.io.IOException;
import java.io.InputStream;

public class ImageGridAdapter extends BaseAdapter {

    final MainActivity activity;

    public ImageGridAdapter(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return MainActivity.imageResIds.length;
    }

    @Override
    public Object getItem(int position) {
        // No data object backs a cell, so the position alone identifies the image.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.item_grid_image, parent, false);
            holder = new ViewHolder(this);
            assert convertView != null;
            holder.imageView = convertView.findViewById(R.id.image);
            convertView.setTag(holder);
        } else {
            // A recycled view already carries its holder, so inflation and the view lookup are not
            // repeated.
            holder = (ViewHolder) convertView.getTag();
        }

        InputStream stream = activity.getResources().openRawResource(MainActivity.imageResIds[position]);
        Drawable image = Drawable.createFromStream(stream, "image_name");
        try {
            // The drawable has already been decoded from the stream, so the stream can be closed
            // before the drawable is used.
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        holder.imageView.setImageDrawable(image);
        return convertView;
    }
}
