/*
 * Gives typed access to the views of the activity_lease_recording layout. inflate builds the tree
 * from that layout and hands its root to bind. bind looks up each required child by id in a fixed
 * order and throws a NullPointerException naming the first id it cannot find. A successful bind
 * returns one holder whose final fields point at the live views, with getRoot returning the
 * RelativeLayout at the top. Each call builds a new, independent holder, and no state is shared
 * between holders.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;

/**
 * Every field is final and set once in the constructor, so a holder keeps the same view references
 * for its whole lifetime. It does not follow a view that is later replaced in the tree.
 */
public final class ActivityLeaseRecordingBinding implements ViewBinding {
    /**
     * The top of the bound tree. bind casts the view it receives to RelativeLayout, so a layout
     * whose root is another type fails at that cast with ClassCastException rather than during the
     * id lookups.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final EditText etInvoiceNum;

    @NonNull
    public final EditText etRemark;

    @NonNull
    public final EditText etRepaymentTime;

    @NonNull
    public final EditText etRepresentative;

    /**
     * Holds a nested binding object rather than a View. Reach the children of that sub-layout
     * through the nested binding's own fields.
     */
    @NonNull
    public final ToolbarNoLineBinding layoutBtnLine;

    /**
     * The RecyclerView fields are exposed as found in the tree, and no adapter or layout manager
     * is attached to them here.
     */
    @NonNull
    public final RecyclerView rvRateInvoice;

    @NonNull
    public final RecyclerView rvRateIssue;

    @NonNull
    public final RecyclerView rvRepayType;

    @NonNull
    public final RecyclerView rvRepayment;

    @NonNull
    public final RecyclerView rvVoucher;

    @NonNull
    public final TextView tvChooseType;

    @NonNull
    public final TextView tvUpVoucher;

    public ActivityLeaseRecordingBinding(@NonNull RelativeLayout rootView, @NonNull Button btnConfirm,
            @NonNull EditText etInvoiceNum, @NonNull EditText etRemark, @NonNull EditText etRepaymentTime,
            @NonNull EditText etRepresentative, @NonNull ToolbarNoLineBinding layoutBtnLine,
            @NonNull LinearLayout llInvoice, @NonNull RecyclerView rvRateInvoice,
            @NonNull RecyclerView rvRateIssue, @NonNull RecyclerView rvRepayType,
            @NonNull RecyclerView rvRepayment, @NonNull RecyclerView rvVoucher,
            @NonNull TextView tvChooseType, @NonNull TextView tvInvoice, @NonNull TextView tvRemark,
            @NonNull TextView tvRepayment, @NonNull TextView tvRepaymentTime,
            @NonNull TextView tvRepaymentType, @NonNull TextView tvRepresentative,
            @NonNull TextView tvSign, @NonNull TextView tvSignRate,
            @NonNull TextView tvUpVoucher) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.etInvoiceNum = etInvoiceNum;
        this.etRemark = etRemark;
        this.etRepaymentTime = etRepaymentTime;
        this.etRepresentative = etRepresentative;
        this.layoutBtnLine = layoutBtnLine;
        this.rvRateInvoice = rvRateInvoice;
        this.rvRateIssue = rvRateIssue;
        this.rvRepayType = rvRepayType;
        this.rvRepayment = rvRepayment;
        this.rvVoucher = rvVoucher;
        this.tvChooseType = tvChooseType;
        this.tvUpVoucher = tvUpVoucher;
    }

    /**
     * Satisfies ViewBinding with the concrete RelativeLayout type, so callers need no cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for detached inflation. With no parent, the root's layout_ attributes from the XML
     * are not resolved against any container, and the view is not added anywhere.
     */
    @NonNull
    public static ActivityLeaseRecordingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. With true and a null parent, the
     * addView call below throws NullPointerException.
     */
    @NonNull
    public static ActivityLeaseRecordingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed to false so that LayoutInflater returns the layout's own root
        // instead of parent. parent still supplies the LayoutParams used for the root's layout_
        // attributes, and bind needs that own root both to find the children and for its cast.
        View root = inflater.inflate(R.layout.activity_lease_recording, parent, false);
        // Attaching by hand after inflation lets the tree end up inside parent while the returned
        // binding still wraps the inflated root.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view, whether it came from inflate or from an existing tree, as long as its
     * subtree holds every listed id and the view itself is a RelativeLayout.
     */
    @NonNull
    public static ActivityLeaseRecordingBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so after a break it still holds the id of the view
        // that was missing.
        int id;
        // The labeled block gives every failed lookup one exit. A break jumps straight to the
        // error code after the block and skips the remaining lookups, and only full success
        // reaches the return inside. Because lookups run in a fixed order, a layout missing both
        // btnConfirm and tvUpVoucher reports btnConfirm.
        missingId: {
            id = R.id.btnConfirm;
            Button btnConfirm = rootView.findViewById(id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.etInvoiceNum;
            EditText etInvoiceNum = rootView.findViewById(id);
            if (etInvoiceNum == null) {
                break missingId;
            }

            id = R.id.etRemark;
            EditText etRemark = rootView.findViewById(id);
            if (etRemark == null) {
                break missingId;
            }

            id = R.id.etRepaymentTime;
            EditText etRepaymentTime = rootView.findViewById(id);
            if (etRepaymentTime == null) {
                break missingId;
            }

            id = R.id.etRepresentative;
            EditText etRepresentative = rootView.findViewById(id);
            if (etRepresentative == null) {
                break missingId;
            }

            // layout_btn_line is fetched as a plain View and null-checked before its nested
            // binding is made. A missing sub-layout is therefore reported under this id rather
            // than failing inside the nested bind.
            id = R.id.layout_btn_line;
            View layoutBtnLine = rootView.findViewById(id);
            if (layoutBtnLine == null) {
                break missingId;
            }
            // The nested binding is built from the found view and is what the holder stores; the
            // raw View is not kept.
            ToolbarNoLineBinding binding_layoutBtnLine = ToolbarNoLineBinding.bind(layoutBtnLine);

            // ll_invoice is required like every other id here, and taking it out of the layout
            // makes bind throw with this name.
            id = R.id.ll_invoice;
            LinearLayout llInvoice = rootView.findViewById(id);
            if (llInvoice == null) {
                break missingId;
            }

            id = R.id.rvRateInvoice;
            RecyclerView rvRateInvoice = rootView.findViewById(id);
            if (rvRateInvoice == null) {
                break missingId;
            }

            id = R.id.rvRateIssue;
            RecyclerView rvRateIssue = rootView.findViewById(id);
            if (rvRateIssue == null) {
                break missingId;
            }

            id = R.id.rvRepayType;
            RecyclerView rvRepayType = rootView.findViewById(id);
            if (rvRepayType == null) {
                break missingId;
            }

            id = R.id.rvRepayment;
            RecyclerView rvRepayment = rootView.findViewById(id);
            if (rvRepayment == null) {
                break missingId;
            }

            id = R.id.rvVoucher;
            RecyclerView rvVoucher = rootView.findViewById(id);
            if (rvVoucher == null) {
                break missingId;
            }

            id = R.id.tvChooseType;
            TextView tvChooseType = rootView.findViewById(id);
            if (tvChooseType == null) {
                break missingId;
            }

            id = R.id.tvInvoice;
            TextView tvInvoice = rootView.findViewById(id);
            if (tvInvoice == null) {
                break missingId;
            }

            id = R.id.tvRemark;
            TextView tvRemark = rootView.findViewById(id);
            if (tvRemark == null) {
                break missingId;
            }

            id = R.id.tvRepayment;
            TextView tvRepayment = rootView.findViewById(id);
            if (tvRepayment == null) {
                break missingId;
            }

            id = R.id.tvRepaymentTime;
            TextView tvRepaymentTime = rootView.findViewById(id);
            if (tvRepaymentTime == null) {
                break missingId;
            }

            id = R.id.tvRepaymentType;
            TextView tvRepaymentType = rootView.findViewById(id);
            if (tvRepaymentType == null) {
                break missingId;
            }

            id = R.id.tvRepresentative;
            TextView tvRepresentative = rootView.findViewById(id);
            if (tvRepresentative == null) {
                break missingId;
            }

            id = R.id.tvSign;
            TextView tvSign = rootView.findViewById(id);
            if (tvSign == null) {
                break missingId;
            }

            id = R.id.tvSignRate;
            TextView tvSignRate = rootView.findViewById(id);
            if (tvSignRate == null) {
                break missingId;
            }

            id = R.id.tvUpVoucher;
            TextView tvUpVoucher = rootView.findViewById(id);
            if (tvUpVoucher == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The RelativeLayout cast happens here,
            // after the lookups, so a wrong root type shows up as ClassCastException and not as a
            // missing id.
            return new ActivityLeaseRecordingBinding((RelativeLayout) rootView, btnConfirm,
                    etInvoiceNum, etRemark, etRepaymentTime, etRepresentative, binding_layoutBtnLine,
                    llInvoice, rvRateInvoice, rvRateIssue, rvRepayType, rvRepayment, rvVoucher,
                    tvChooseType, tvInvoice, tvRemark, tvRepayment, tvRepaymentTime, tvRepaymentType,
                    tvRepresentative, tvSign, tvSignRate, tvUpVoucher);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Failure is an unchecked NullPointerException with the resource name appended. For
        // example, a missing btnConfirm gives "Missing required view with ID:
        // com.brametec.planner:id/btnConfirm".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
