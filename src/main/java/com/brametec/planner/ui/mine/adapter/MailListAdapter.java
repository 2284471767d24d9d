/*
 * Lists phone-book entries with a formatted number, a status line, a client or non-client label
 * and a swipe menu, driven by a mode fixed at construction. Mode 1 shows a row index, enables
 * swiping and maps call-status codes to labels. Mode 2 shows the record time plus a formatted call
 * duration, and other modes show the raw call status. Taps go to OnMailActionListener with the
 * row's layout position and mobile number. The swipe item manager inherited from
 * RecyclerSwipeAdapter tracks which row is open by position.
 */
package com.brametec.planner.ui.mine.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.brametec.planner.R;
import com.brametec.planner.databinding.ItemMailListBinding;
import com.brametec.planner.ui.mine.bean.OcrPhoneBean;

import app.util.PhoneUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MailListAdapter extends RecyclerSwipeAdapter<MailListAdapter.MyViewHolder> {

    public final int mode;

    public MailListAdapter(int mode) {
        this.mode = mode;
    }

    public OnMailActionListener listener;
    public List<OcrPhoneBean.BookListBean> books = new ArrayList<>();

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemMailListBinding binding = ItemMailListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int pos) {
        OcrPhoneBean.BookListBean bean = books.get(pos);
        holder.phoneText.setText(PhoneUtils.formatPhone(bean.getMobile()));
        // This is the default status text; modes 1 and 2 overwrite it below, and mode 1 keeps this
        // raw value for codes other than 1, 2 and 3.
        holder.statusText.setText(bean.getCall_status());

        // Only the exact string 1 marks a client; null or any other value shows the non-client
        // label. INVISIBLE rather than GONE keeps the hidden label's space in the layout.
        if (TextUtils.equals(bean.getIs_client(), "1")) {
            holder.clientLabel.setVisibility(View.VISIBLE);
            holder.unclientLabel.setVisibility(View.INVISIBLE);
        } else {
            holder.unclientLabel.setVisibility(View.VISIBLE);
            holder.clientLabel.setVisibility(View.INVISIBLE);
        }

        if (1 == this.mode) {
            String call_status = bean.getCall_status();
            switch (call_status) {
                case "1":
                    holder.statusText.setText("未拨打");
                    break;
                case "2":
                    holder.statusText.setText("未接通");
                    break;
                case "3":
                    holder.statusText.setText("已接通");
                    break;
                default:
            }
        } else if (2 == this.mode) {
            if (TextUtils.isEmpty(bean.getCall_time())) {
                holder.statusText.setText(bean.getTime());
            } else {
                // call_time must be a decimal integer string here, or parseInt throws
                // NumberFormatException. Example: call_time 75 shows the time, a dot and 1 minute
                // 15 seconds; a value of 0 shows the time alone.
                int duration = Integer.parseInt(bean.getCall_time());
                if (duration > 0) {
                    holder.statusText.setText(bean.getTime() + " · " + formatDuration(duration));
                } else {
                    holder.statusText.setText(bean.getTime());
                }
            }
        }
        // The index is one-based and taken from the bind position, so it only renumbers when rows
        // are rebound, as removeBook's full refresh does.
        holder.indexText.setText(String.valueOf(pos + 1));

        if (listener != null) {
            holder.unclientLabel.setOnClickListener(v -> {
                int position = holder.getLayoutPosition();
                listener.onMessageClick(position, bean.getMobile());
            });

            holder.callLayout.setOnClickListener(v -> {
                int position = holder.getLayoutPosition();
                listener.onDetailClick(position, bean.getMobile());
            });

            holder.cancelButton.setOnClickListener(v -> {
                int position = holder.getLayoutPosition();
                mItemManger.closeItem(position);
            });

            // First step of deletion: the action button hides itself and the cancel button and
            // reveals the delete button, which must then be tapped to delete.
            holder.actionButton.setOnClickListener(v -> {
                holder.actionButton.setVisibility(View.GONE);
                holder.cancelButton.setVisibility(View.GONE);
                holder.deleteButton.setVisibility(View.VISIBLE);
            });

            // Closes the open row before handing its position and number to the listener.
            holder.deleteButton.setOnClickListener(v -> {
                int position = holder.getLayoutPosition();
                mItemManger.closeItem(position);
                listener.onDeleteClick(position, bean.getMobile());
            });
        }

        // Holders are recycled, so the previous listener is removed first; otherwise each bind
        // would stack another listener on the same SwipeLayout.
        holder.swipeLayout.removeSwipeListener(holder.swipeListener);
        holder.swipeLayout.addSwipeListener(holder.swipeListener = new SwipeLayout.SwipeListener() {
            @Override
            public void onClose(SwipeLayout layout) {
                // Closing the swipe resets the delete confirmation, so the next open shows the
                // action and cancel buttons again.
                if (holder.deleteButton.getVisibility() == View.VISIBLE) {
                    holder.actionButton.setVisibility(View.VISIBLE);
                    holder.cancelButton.setVisibility(View.VISIBLE);
                    holder.deleteButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {

            }

            @Override
            public void onOpen(SwipeLayout layout) {

            }

            @Override
            public void onStartClose(SwipeLayout layout) {

            }

            @Override
            public void onStartOpen(SwipeLayout layout) {

            }

            @Override
            public void onUpdate(SwipeLayout layout, int left, int top) {

            }
        });

        // Lets the swipe item manager restore or close this row's swipe state for its position
        // when the holder is reused.
        this.mItemManger.bindView(holder.itemView, pos);
    }

    public void addBooks(List<OcrPhoneBean.BookListBean> books) {
        this.books.addAll(books);
        notifyDataSetChanged();
    }

    public void removeBook(int position) {
        // Closes the swipe at this position first, then removes the entry and redraws every row,
        // so indices and positions after it shift down by one.
        mItemManger.closeItem(position);
        books.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Converts seconds into text with Chinese units. %2d pads single digits with a space, while
     * the minutes after hours use %02d. Examples: 45 gives 45 seconds, 75 gives a padded 1 minute
     * and 15 seconds, and 3725 gives 1 hour, 02 minutes and a padded 5 seconds.
     */
    public final String formatDuration(int duration) {
        if (duration < 60) {
            return String.format(Locale.CHINA, "%2d秒", duration % 60);
        } else if (duration < 3600) {
            return String.format(Locale.CHINA, "%2d分%2d秒", duration / 60, duration % 60);
        } else {
            return String.format(Locale.CHINA, "%2d小时%02d分%2d秒", duration / 3600, (duration % 3600) / 60, duration % 60);
        }
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    @Override
    public int getSwipeLayoutResourceId(int i) {
        return R.id.swipe_layout;
    }

    /**
     * Keeps the caller's list itself, so later addBooks calls append into that list.
     */
    public void setBooks(List<OcrPhoneBean.BookListBean> books) {
        this.books = books;
        notifyDataSetChanged();
    }

    public void setListener(OnMailActionListener listener) {
        this.listener = listener;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView indexText;
        public TextView phoneText;
        public TextView statusText;
        public TextView clientLabel;
        public TextView unclientLabel;
        public RelativeLayout callLayout;
        public Button actionButton;
        public Button cancelButton;
        public Button deleteButton;
        public SwipeLayout swipeLayout;
        private SwipeLayout.SwipeListener swipeListener;

        public MyViewHolder(@NonNull ItemMailListBinding binding) {
            super(binding.getRoot());
            // The binding's view ids differ from these roles; for example replyButton serves as
            // the cancel button and timeText as the index, so follow this mapping when editing the
            // layout.
            cancelButton = binding.replyButton;
            actionButton = binding.forwardButton;
            deleteButton = binding.deleteButton;
            callLayout = binding.actionLayout;
            indexText = binding.timeText;
            phoneText = binding.previewText;
            statusText = binding.countText;
            unclientLabel = binding.senderText;
            clientLabel = binding.subjectText;
            swipeLayout = binding.swipeLayout;

            // Only mode 1 shows the index and allows swiping; other unknown modes keep the layout defaults
            switch (mode) {
                case 1:
                    indexText.setVisibility(View.VISIBLE);
                    swipeLayout.setSwipeEnabled(true);
                    break;
                case 0:
                case 2:
                    indexText.setVisibility(View.GONE);
                    swipeLayout.setSwipeEnabled(false);
                    break;
                default:
                    break;
            }
        }
    }

    public interface OnMailActionListener {
        void onMessageClick(int position, String phone);

        void onDetailClick(int position, String phone);

        void onDeleteClick(int position, String phone);
    }

    public void markAsClient(int position) {
        // Sets the flag to the string 1 that onBindViewHolder checks, then rebinds only that row
        // to swap its labels.
        books.get(position).setIs_client("1");
        notifyItemChanged(position);
    }
}
