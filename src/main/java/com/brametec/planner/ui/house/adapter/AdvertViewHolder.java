/*
 * Holds the one image and the title of a single-image advert item, taken from its view binding
 * when the holder is built so an adapter can set them directly.
 */
package com.brametec.planner.ui.house.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brametec.planner.databinding.ItemAdvertHouseBinding;

public class AdvertViewHolder extends RecyclerView.ViewHolder {
    public ImageView image;
    public TextView titleView;

    public AdvertViewHolder(@NonNull ItemAdvertHouseBinding binding) {
        super(binding.getRoot());
        image = binding.imageView1;
        titleView = binding.textView1;
    }
}
