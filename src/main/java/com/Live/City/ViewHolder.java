/*
 * Caches a grid cell's ImageView so recycled views skip findViewById.
 */
package com.Live.City;

import android.widget.ImageView;

class ViewHolder {
    final ImageGridAdapter adapter;
    ImageView imageView;
    ViewHolder(ImageGridAdapter adapter) {
        this.adapter = adapter;
    }
}
