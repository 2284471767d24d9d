/*
 * Shows a numbered list of phone calls to place, each with an editable mobile number, a status
 * line and action buttons. setCalls supplies the list and must be called before the RecyclerView
 * asks for a count, since getItemCount reads the list without a null check. Status codes 0 to 3
 * choose the status text, its color and which buttons appear. Entering a complete valid number in
 * an editable row locks the input, reports the number through CallActionListener, stores it in the
 * bean and rebinds the row; client and remove clicks are forwarded as positions.
 */
package com.brametec.planner.ui.mine.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brametec.planner.ui.mine.bean.CallBean;
import com.brametec.planner.widget.MobileEditText;

import app.util.KeyboardUtils;
import app.util.ToastUtils;
import app.util.ResUtils;
import app.util.PhoneUtils;

import java.util.List;

public class CallAdapter extends RecyclerView.Adapter<CallAdapter.CallViewHolder> {

    /**
     * Null until setCalls is called.
     */
    public List<CallBean> calls;
    public final Activity activity;
    public final int activeColor;
    public final int idleColor;
    /**
     * When true, rows that are not editable drop the mobile input's bottom constraint; set through
     * setCompact.
     */
    public boolean compactLayout;
    public CallActionListener listener;

    /**
     * The active and idle status colors are resolved once here and reused for every bind.
     */
    public CallAdapter(final Activity activity) {
        compactLayout = false;
        this.activity = activity;
        activeColor = ResUtils.getColor(2131099970);
        idleColor = ResUtils.getColor(2131099994);
    }

    @NonNull
    @Override
    public CallViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(2131493179, parent, false);
        return new CallViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return calls.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final CallViewHolder holder, final int position) {
        final CallBean bean = calls.get(position);
        // Row numbers start at one: position 0 shows "1".
        holder.indexView.setText(String.valueOf(position + 1));
        // Off before setText, or an earlier bind's listener calls notifyItemChanged during layout.
        holder.mobileInput.setTextChangeListener(null);
        holder.mobileInput.setText(bean.getMobile());

        // Resets the color and the three optional views first, because a recycled holder still
        // carries the previous row's state and only some status branches change them.
        holder.statusView.setTextColor(idleColor);
        holder.clientLabel.setVisibility(View.GONE);
        holder.clientCallView.setVisibility(View.GONE);
        holder.deleteButton.setVisibility(View.GONE);

        // Status 0 is waiting, 1 is dialing and 2 is paused, none of them with actions; only 3
        // (called) shows delete plus either the client-call view or the client label. A status
        // outside 0 to 3 sets no text, so the view keeps what it showed before.
        if (0 == bean.getStatus()) {
            holder.statusView.setText("等待中。。。");
        } else if (1 == bean.getStatus()) {
            holder.statusView.setText("正在拨号。。。");
            holder.statusView.setTextColor(activeColor);
        } else if (2 == bean.getStatus()) {
            holder.statusView.setText("已暂停");
            holder.statusView.setTextColor(activeColor);
        } else if (3 == bean.getStatus()) {
            holder.statusView.setText("已拨打");
            holder.deleteButton.setVisibility(View.VISIBLE);
            // is_client equal to "1" shows the client-call view; any other value, including null,
            // shows the client label, which carries the onClientClick handler.
            if ("1".equals(bean.getIs_client())) {
                holder.clientCallView.setVisibility(View.VISIBLE);
                holder.clientLabel.setVisibility(View.GONE);
            } else {
                holder.clientCallView.setVisibility(View.GONE);
                holder.clientLabel.setVisibility(View.VISIBLE);
            }
        }

        // Only editable rows reattach the text listener removed above, so typing in any other row
        // never reaches onMobileEntered.
        if (bean.isEditable()) { //可编辑
            holder.mobileInput.setTextChangeListener(text -> onMobileEntered(holder, text));
            holder.editButton.setOnClickListener(v -> onEditClicked(holder, v));
            holder.editButton.setVisibility(View.VISIBLE);

        } else { //不可编辑
            // In compact mode the input's bottom constraint is unset so it is no longer pinned to
            // the row's bottom; the changed LayoutParams are set again so the layout picks them
            // up.
            if (compactLayout) {
                final ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) holder.mobileInput.getLayoutParams();
                lp.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
                holder.mobileInput.setLayoutParams(lp);
            }
            holder.editButton.setVisibility(View.GONE);
        }

        // The client label and delete button are wired on every row when a listener exists; their
        // visibility, set above by status, decides whether they can be tapped.
        if (null != listener) {
            holder.clientLabel.setOnClickListener(v -> onCallClicked(holder, v));
            holder.deleteButton.setOnClickListener(v -> onRemoveClicked(holder, v));
        }

    }

    /**
     * Acts only once the text reaches 11 characters, so shorter input is ignored and the toast for
     * an invalid number appears from the 11th character on. A valid number locks the input and
     * hides the keyboard. The listener is told before the bean is updated, so it can still read
     * the old number from the list, and notifyItemChanged then rebinds the row with the stored
     * number.
     */
    private void onMobileEntered(final CallViewHolder holder, final String text) {
        final int pos = holder.getLayoutPosition();

        if (text.length() >= 11) {
            if (PhoneUtils.isMobile(text)) {
                holder.mobileInput.setEnabled(false);

                KeyboardUtils.hideKeyboard(activity);

                if (null != listener) {
                    listener.onMobileChanged(pos, text);

                }
                calls.get(pos).setMobile(text);
                notifyItemChanged(pos);


            } else {
                ToastUtils.showShortToast("请输入正确的手机号");
            }
        }
    }

    /**
     * Enables the input again, puts the cursor after the last character and opens the keyboard on
     * it; the number is committed later by onMobileEntered.
     */
    private void onEditClicked(final CallViewHolder holder, final View v) {
        holder.mobileInput.setEnabled(true);
        if (holder.mobileInput.getText() != null) {
            holder.mobileInput.setSelection(holder.mobileInput.getText().toString().length());
        }
        KeyboardUtils.showKeyboard(activity, holder.mobileInput);

    }

    /**
     * Reads the position at click time; it is only attached when a listener exists, so listener is
     * non-null here.
     */
    private void onCallClicked(final CallViewHolder holder, final View v) {
        final int pos = holder.getLayoutPosition();
        listener.onClientClick(pos);
    }

    /**
     * Same as the client handler: the position comes from the holder at click time and goes
     * straight to the listener.
     */
    private void onRemoveClicked(final CallViewHolder holder, final View v) {
        final int pos = holder.getLayoutPosition();
        listener.onRemoveClick(pos);

    }

    /**
     * Replaces the list reference and redraws every row.
     */
    public void setCalls(final List<CallBean> calls) {
        this.calls = calls;
        notifyDataSetChanged();
    }

    /**
     * Does not notify, so only rows bound after this call use the new mode.
     */
    public void setCompact(final boolean compact) {
        compactLayout = compact;
    }

    public void setListener(final CallActionListener listener) {
        this.listener = listener;
    }

    public static class CallViewHolder extends RecyclerView.ViewHolder {
        public TextView indexView;
        public MobileEditText mobileInput;
        public TextView statusView;
        public ImageView editButton;
        public ImageView deleteButton;
        public TextView clientLabel;
        public TextView clientCallView;

        /**
         * Looks up each child view once per holder, so binds do not search the view tree.
         */
        public CallViewHolder(@NonNull View itemView) {
            super(itemView);
            indexView = itemView.findViewById(2131298548);
            mobileInput = itemView.findViewById(2131297554);
            statusView = itemView.findViewById(2131298623);
            editButton = itemView.findViewById(2131297185);
            deleteButton = itemView.findViewById(2131297184);
            clientLabel = itemView.findViewById(2131298546);
            clientCallView = itemView.findViewById(2131298547);
        }
    }

    /**
     * Positions are layout positions read at the time of the click or edit; onMobileChanged also
     * carries the validated number.
     */
    public interface CallActionListener {
        void onClientClick(final int pos);

        void onMobileChanged(final int pos, final String mobile);

        void onRemoveClick(final int pos);

    }
}
