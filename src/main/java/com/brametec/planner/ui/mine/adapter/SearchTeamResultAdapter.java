/*
 * Shows company search results under a header that repeats the search keyword and an approximate
 * total. Position 0 is the header, and positions from 1 map to companies shifted by one; with no
 * companies even the header is not shown. updateResults copies keyword and total from the response
 * and swaps in its company list. Tapping a company reports its id and name to
 * CompanySelectListener. The keyword is coloured both in the header and inside company names.
 */
package com.brametec.planner.ui.mine.adapter;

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
import com.brametec.planner.ui.mine.bean.JoinTeamBean;

import app.util.ResUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchTeamResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty so nothing is highlighted before results arrive.
     */
    public String keyword;
    public List<JoinTeamBean.CompanyListBean> companies;
    public CompanySelectListener listener;
    /**
     * Shown in the header as an approximate count.
     */
    public int total;

    public SearchTeamResultAdapter() {
        keyword = "";
        companies = new ArrayList<>();
    }

    public void setListener(CompanySelectListener listener) {
        this.listener = listener;
    }

    /**
     * A null bean is ignored. For a non-null bean, keyword and total are copied, but the company
     * list is replaced and a refresh triggered only when that list is non-null.
     */
    public void updateResults(JoinTeamBean bean) {
        if (bean != null) {
            keyword = bean.getKeyword();
            total = bean.getTotal();
            if (bean.getCompany_list() != null) {
                companies = bean.getCompany_list();
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Attached only when listener was set at bind time.
     */
    private void onCompanyClick(JoinTeamBean.CompanyListBean company, View view) {
        listener.onCompanySelected(company.getCompany_id(), company.getCompany());
    }

    @Override
    public int getItemCount() {
        // Three companies give 4 rows, the header plus three; an empty list gives 0, so the header
        // is not shown either.
        return companies.isEmpty() ? 0 : companies.size() + 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            if (!TextUtils.isEmpty(keyword)) {
                // The text is 与, an opening quote, the keyword, a closing quote, then the suffix.
                // The span runs from index 1 up to keyword length + 3 exclusive, so a 3-character
                // keyword colours indexes 1 to 5: the keyword and both quotes.
                String fullText = "与\"" + keyword + "\"相关的企业";
                SpannableString spannableString = new SpannableString(fullText);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(ResUtils.getColor(2131099953));
                spannableString.setSpan(colorSpan, 1, keyword.length() + 1 + 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                ((HeaderViewHolder) holder).keywordView.setText(spannableString);
            }
            ((HeaderViewHolder) holder).countView.setText("约" + total + "个");
        } else if (holder instanceof MyViewHolder) {
            // Shifted by one because position 0 is the header.
            JoinTeamBean.CompanyListBean company = companies.get(position - 1);
            MyViewHolder viewHolder = (MyViewHolder) holder;

            String companyName = company.getCompany();
            viewHolder.companyNameView.setText(companyName);
            // Only the first occurrence found by indexOf is coloured; a name without the keyword
            // is shown plain.
            if (!TextUtils.isEmpty(keyword) && companyName.contains(keyword)) {
                SpannableString spannableString = new SpannableString(companyName);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(ResUtils.getColor(2131099953));
                spannableString.setSpan(colorSpan, companyName.indexOf(keyword), companyName.indexOf(keyword) + keyword.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                viewHolder.companyNameView.setText(spannableString);
            } else {
                viewHolder.companyNameView.setText(companyName);
            }
            if (listener != null) {
                viewHolder.itemView.setOnClickListener(v -> onCompanyClick(company, v));
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType 0 inflates the header layout and any other value the company row;
        // getItemViewType returns 0 only for position 0.
        if(viewType==0){
            View itemView = LayoutInflater.from(parent.getContext()).inflate(2131493265, parent, false);
            return new HeaderViewHolder(itemView);
        }
        View itemView = LayoutInflater.from(parent.getContext()).inflate(2131493264, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public int getItemViewType(int position) {
        if(position==0){
            return 0;
        }
        return 1;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView companyNameView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            companyNameView = itemView.findViewById(R.id.company_name_view);
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView keywordView;
        public TextView countView;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            keywordView = itemView.findViewById(R.id.keyword_view);
            countView = itemView.findViewById(R.id.count_view);
        }
    }

    public interface CompanySelectListener {
        void onCompanySelected(String corpId, String company);
    }
}
