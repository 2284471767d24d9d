/*
 * Lists contacts with name and phone, coloring the first match of a search keyword inside each
 * phone number. Call-button and row taps are reported to a ContactActionListener. updateContacts
 * sets the keyword and the list together and redraws all rows, so highlighting follows the current
 * search. Click handlers are attached only while binding, so the listener must be set before rows
 * are bound; each new holder reads the mode passed at construction.
 */
package com.brametec.planner.ui.mine.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brametec.planner.R;
import com.brametec.planner.ui.mine.bean.ContactBean;

import app.util.ResUtils;

import java.util.ArrayList;
import java.util.List;

public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ContactViewHolder> {

    public ContactActionListener listener;
    /**
     * An empty keyword means no highlighting, and TextUtils.isEmpty treats a null keyword as empty
     * too.
     */
    public String keyword = "";
    public List<ContactBean> contacts = new ArrayList<>();

    public final int mode;

    public ContactAdapter(int mode) {
        this.mode = mode;
    }

    @NonNull
    @Override
    public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact, parent, false);
        return new ContactViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ContactViewHolder holder, int position) {
        ContactBean bean = contacts.get(position);
        String phone = bean.getPhone();
        // Only the first occurrence is colored, because indexOf finds the earliest match: phone
        // 13812345678 with keyword 234 gives a span from index 4 to 7.
        if (!TextUtils.isEmpty(keyword) && phone.contains(keyword)) {
            SpannableString spannableString = new SpannableString(phone);
            ForegroundColorSpan span = new ForegroundColorSpan(ResUtils.getColor(R.color.error_c9));
            spannableString.setSpan(span, phone.indexOf(keyword), phone.indexOf(keyword) + keyword.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            holder.phoneText.setText(spannableString);
        } else {
            holder.phoneText.setText(phone);
        }

        holder.nameText.setText(bean.getName());

        // Handlers read the layout position at click time and look the phone up again, so a row
        // that moved after binding reports the contact now at its position.
        if (listener != null) {
            holder.callButton.setOnClickListener(v -> {
                int pos = holder.getLayoutPosition();
                listener.onCallClick(contacts.get(pos).getPhone());
            });

            holder.itemView.setOnClickListener(v -> {
                int pos = holder.getLayoutPosition();
                listener.onItemClick(contacts.get(pos).getPhone());
            });
        }
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    public void updateContacts(List<ContactBean> beans, String keyword) {
        this.keyword = keyword;
        this.contacts = beans;
        notifyDataSetChanged();
    }

    public void setListener(ContactActionListener listener) {
        this.listener = listener;
    }

    /**
     * Declared as an inner class rather than a static one so the constructor can read the
     * adapter's mode when the holder is created.
     */
    public class ContactViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView phoneText;
        public ImageView callButton;

        public ContactViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.name_text);
            phoneText = itemView.findViewById(R.id.phone_text);
            callButton = itemView.findViewById(R.id.call_btn);

            // Mode 1 hides the call button
            if (mode == 1) {
                callButton.setVisibility(View.GONE);
            }
        }
    }

    public interface ContactActionListener {
        void onCallClick(String phone);

        void onItemClick(String phone);
    }
}
