/*
 * Holds the title, description and three image views of a three-image advert item, taken once from
 * the generated view binding so an adapter can fill them without lookups.
 */
package com.brametec.planner.ui.house.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brametec.planner.databinding.ItemAdvertImageThreeBinding;

public class AdvertThreeViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView, descriptionView;
    public ImageView imageOne, imageTwo, imageThree;

    public AdvertThreeViewHolder(@NonNull ItemAdvertImageThreeBinding binding) {
        super(binding.getRoot());
        // The mapping is crossed: textView2 is the title and textView1 is the description.
        titleView = binding.textView2;
        imageOne = binding.imageView1;
        imageTwo = binding.imageView2;
        imageThree = binding.imageView3;
        descriptionView = binding.textView1;
    }
}
