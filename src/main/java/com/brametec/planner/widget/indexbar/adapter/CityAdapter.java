/*
 * Fills each row with its CityItem's title; inflation, row count and click wiring come from
 * CommonAdapter.
 */
package com.brametec.planner.widget.indexbar.adapter;

import android.content.Context;

import com.brametec.planner.R;
import com.brametec.planner.widget.indexbar.util.CommonAdapter;
import com.brametec.planner.widget.indexbar.util.ViewHolder;

import app.widget.index.bean.CityItem;

import java.util.List;

/**
 * The list of all cities, one name a row.
 */
public class CityAdapter extends CommonAdapter<CityItem> {

    public CityAdapter(Context context, int layoutId, List<CityItem> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, CityItem cityItem) {
        // The layout passed in must hold a TextView with id city_text, since setText casts the
        // view it finds.
        holder.setText(R.id.city_text, cityItem.getTitle());
    }
}
