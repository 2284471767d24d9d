/*
 * Lists house search results behind one optional header row. headerCount decides whether position
 * 0 is the header (view type 0) and shifts house indices by that amount. setSearchResult copies
 * the keyword, total and a house list from the result bean; the header then shows the keyword in
 * quotes, highlighted, and each house title highlights the first occurrence of the keyword. With
 * no houses only the header rows are counted.
 */
package com.brametec.planner.ui.home.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brametec.planner.R;
import com.brametec.planner.ui.home.bean.HouseBean;
import com.brametec.planner.ui.mine.bean.RecommendHouseListBean;

import app.util.ResUtils;

import java.util.ArrayList;
import java.util.List;

public class MatchingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Offset between adapter positions and indices in houses; setHeaderCount does not notify, so
     * change it before binding.
     */
    public int headerCount = 1;
    public List<HouseBean> houses;
    public String keyword = "";
    public String total = "0";

    public MatchingAdapter() {
        houses = new ArrayList<>();
    }

    @Override
    public int getItemViewType(int position) {
        // With headerCount 0 every position, including 0, is a house row.
        if (position == 0 && headerCount != 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(2131493265, parent, false);
            return new MatchingHeaderViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(2131493264, parent, false);
            return new MatchingHouseViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MatchingHeaderViewHolder) {
            if (!TextUtils.isEmpty(keyword)) {
                String text = "与\"" + keyword + "\"相关的楼盘";
                SpannableString spannableString = new SpannableString(text);

                // 高亮带引号的关键词
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(ResUtils.getColor(2131099953));
                // The text is 与, quote, keyword, quote, suffix, so index 1 is the opening quote
                // and end adds 2 for both quotes. For keyword "abc" the span covers indices 1 to
                // 5, the quoted "abc".
                int start = 1;
                int end = start + keyword.length() + 2;
                spannableString.setSpan(colorSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                ((MatchingHeaderViewHolder) holder).title.setText(spannableString);
            } else {
                ((MatchingHeaderViewHolder) holder).title.setText("当前城市全部楼盘");
            }
            ((MatchingHeaderViewHolder) holder).count.setText("约" + total + "套");
        } else if (holder instanceof MatchingHouseViewHolder) {
            // Header rows are skipped: with headerCount 1, position 3 maps to houses index 2.
            HouseBean item = houses.get(position - headerCount);

            String titleText = item.getTitle();
            // getTitle has to be non-null for contains; only the first match found by indexOf is
            // highlighted, even if the keyword appears more than once.
            if (!TextUtils.isEmpty(keyword) && titleText.contains(keyword)) {
                SpannableString spannableString = new SpannableString(titleText);

                ForegroundColorSpan colorSpan = new ForegroundColorSpan(ResUtils.getColor(2131099953));
                int start = titleText.indexOf(keyword);
                int end = start + keyword.length();
                spannableString.setSpan(colorSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                ((MatchingHouseViewHolder) holder).title.setText(spannableString);
            } else {
                ((MatchingHouseViewHolder) holder).title.setText(titleText);
            }

            // Same area-business rule as elsewhere, but with no area the view is hidden instead of
            // cleared.
            if (!TextUtils.isEmpty(item.getArea()) && !TextUtils.isEmpty(item.getBusiness())) {
                ((MatchingHouseViewHolder) holder).area.setText(item.getArea() + "-" + item.getBusiness());
                ((MatchingHouseViewHolder) holder).area.setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(item.getArea())) {
                ((MatchingHouseViewHolder) holder).area.setText(item.getArea());
                ((MatchingHouseViewHolder) holder).area.setVisibility(View.VISIBLE);
            } else {
                ((MatchingHouseViewHolder) holder).area.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Both branches equal houses.size() + headerCount, so an empty list shows just the header.
        return houses.isEmpty() ? headerCount : houses.size() + headerCount;
    }

    public int getHeaderCount() {
        return headerCount;
    }

    public void setHeaderCount(int headerCount) {
        this.headerCount = headerCount;
    }

    public class MatchingHouseViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public TextView area;

        public MatchingHouseViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.house_name);
            area = itemView.findViewById(R.id.source_text);
        }
    }

    public class MatchingHeaderViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public TextView count;

        public MatchingHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title_text);
            count = itemView.findViewById(R.id.count_text);
        }
    }

    /**
     * A null bean is ignored. Otherwise keyword and total are always replaced, and houses comes
     * from getHousess, then getHouses_list; if both are empty the old list stays and nothing is
     * notified, so the new header text only shows on a later bind.
     */
    public void setSearchResult(RecommendHouseListBean bean) {
        if (bean != null) {
            this.keyword = bean.getKeyword();
            this.total = bean.getTotal();

            if (bean.getHousess() != null && !bean.getHousess().isEmpty()) {
                this.houses = bean.getHousess();
                notifyDataSetChanged();
            } else if (bean.getHouses_list() != null && !bean.getHouses_list().isEmpty()) {
                this.houses = bean.getHouses_list();
                notifyDataSetChanged();
            }
        }
    }

}
