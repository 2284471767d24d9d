/*
 * Lets the user search for a company by keyword, pick one, browse its departments and send a join
 * request with an optional remark. Each edit of the search field runs presenter.searchJoinTeam,
 * and the results reach showJoinTeam, which fills the search adapter. Picking a result or arriving
 * with a "company" extra calls setSearchText, which loads the company's top-level departments.
 * Department responses arrive either in showDepartmentDetail, which replaces the lists, or in
 * showDepartment, which splices sub-departments after the tapped row. A code of 0 in
 * setDepartmentCount ends the flow by opening MyTeamActivity.
 */
package com.brametec.planner.ui.mine.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeui.model.MessageEvent;
import com.brametec.planner.R;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ActivityJoinTeamBinding;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.mine.adapter.CompanyBranchAdapter;
import com.brametec.planner.ui.mine.adapter.SearchTeamResultAdapter;
import com.brametec.planner.ui.mine.bean.DepartmentBean;
import com.brametec.planner.ui.mine.bean.DepartmentBean.DepartmentListBean;
import com.brametec.planner.ui.mine.bean.JoinTeamBean;
import com.brametec.planner.ui.mine.presenter.JoinTeamPresenter;
import com.brametec.planner.widget.MyItemDecoration2;

import app.ui.mine.contract.DepartmentView;
import app.util.KeyboardUtils;
import app.util.ResUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 申请加入团队
 */
public class JoinTeamActivity extends BaseActivity<DepartmentView, JoinTeamPresenter> implements DepartmentView {

    public ActivityJoinTeamBinding viewBinding;
    public EditText searchInput;
    public ImageView clearButton;
    public RecyclerView searchResultList;
    public RecyclerView companyBranchList;
    public Button submitButton;
    public ConstraintLayout rootLayout;
    public TextView titleView;
    public EditText remarkInput;
    public SearchTeamResultAdapter searchAdapter;
    public CompanyBranchAdapter companyBranchAdapter;
    /**
     * Top-level departments of the chosen company, replaced as a new reference by
     * showDepartmentDetail; each expansion in showDepartment rebuilds the shown list from it.
     */
    public List<DepartmentListBean> departmentList = new ArrayList<>();
    /**
     * Flat list the branch adapter reads, since the same object is passed to its constructor, so
     * it is only ever cleared and refilled in place.
     */
    public final List<DepartmentListBean> shownDepartmentList = new ArrayList<>();
    /**
     * Index in departmentList of the row last tapped, taken with indexOf; it is -1 when the tapped
     * item is not in departmentList.
     */
    public int currentIndexShown;
    public String token;
    public String keyword;
    public String companyId;
    /**
     * Taken only from the launch intent and passed unchanged with the join request.
     */
    public String openMid;
    public String departmentId;
    public String remark;
    public int lastPosition = Integer.MIN_VALUE;

    @Override
    public ViewBinding getViewBinding() {
        // The binding is stored as well as returned because initView reads every view from
        // viewBinding.
        return viewBinding = ActivityJoinTeamBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        searchInput = viewBinding.etTeamName;
        clearButton = viewBinding.ivAvatar;
        searchResultList = viewBinding.rvTeamName;
        companyBranchList = viewBinding.rvTeamMember;
        submitButton = viewBinding.btnJoue;
        rootLayout = viewBinding.constraintLayout;
        titleView = viewBinding.tvValidate;
        remarkInput = viewBinding.etJoinCode;

        viewBinding.include.subtitleView.setText(ResUtils.getString(R.string.join_team));

        searchResultList.setNestedScrollingEnabled(false);
        searchResultList.setLayoutManager(new LinearLayoutManager(this));
        searchResultList.addItemDecoration(new MyItemDecoration2(R.color.color_f9f9f9));

        companyBranchList.setNestedScrollingEnabled(false);
        companyBranchList.setLayoutManager(new LinearLayoutManager(this));
        companyBranchList.addItemDecoration(new MyItemDecoration2(R.color.color_f9f9f9));

        // token is assigned the app token, and that token is what every presenter call here
        // sends.
        token = App.getInstance().getToken();
        // The watcher is attached only after token is set, because any text change sends token to
        // the presenter.
        searchInput.addTextChangedListener(keywordWatcher);

        showSuccessView();
    }

    @Override
    public void initData() {
        // With a company passed in, openMid and companyId must be read before setSearchText,
        // because it sends companyId to loadDepartment; the keyboard then stays hidden, while an
        // empty launch shows it for typing.
        String companyName = getIntent().getStringExtra("company");
        if (!TextUtils.isEmpty(companyName)) {
            openMid = getIntent().getStringExtra("open_mid");
            companyId = getIntent().getStringExtra("company_id");
            setSearchText(companyName);
            clearButton.setVisibility(View.VISIBLE);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        } else {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        searchAdapter = new SearchTeamResultAdapter();
        searchResultList.setAdapter(searchAdapter);

        companyBranchAdapter = new CompanyBranchAdapter(shownDepartmentList);
        companyBranchList.setAdapter(companyBranchAdapter);

        searchInput.setOnKeyListener(this::onSearchKey);
        clearButton.setOnClickListener(this::onClearClick);
        submitButton.setOnClickListener(this::onSubmitClick);
        viewBinding.include.firstLayout.setOnClickListener(this::onBackClick);
        searchAdapter.setListener(this::onCompanySelected);
        companyBranchAdapter.setSelectListener(new CompanyBranchAdapter.DepartmentSelectListener() {
            @Override
            public void onItemClick(int position) {
                // The position is an index into shownDepartmentList, which may contain inserted
                // sub-departments, so it is mapped back to an index in departmentList for
                // showDepartment.
                showProgress("");
                DepartmentListBean item = shownDepartmentList.get(position);
                currentIndexShown = departmentList.indexOf(item);
                departmentId = item.getId();
                Logger.d("departmentId = " + departmentId
                        + "\n-----点击展开position----- = " + currentIndexShown);
                presenter.loadDepartment(token, companyId, departmentId);
            }

            @Override
            public void onDepartmentSelected(String id) {
                // Only records the choice; the id is sent when the submit button is pressed.
                departmentId = id;
            }
        });
    }

    public final TextWatcher keywordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Any edit disables submit and hides the departments and remark, so a request can only go
        // out after a company is picked again; non-empty text starts a search on every change.
        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() > 0) {
                keyword = s.toString();
                clearButton.setVisibility(View.VISIBLE);
                presenter.searchJoinTeam(token, keyword);
            } else {
                clearButton.setVisibility(View.GONE);
                searchResultList.setVisibility(View.GONE);
            }
            submitButton.setEnabled(false);
            companyBranchList.setVisibility(View.GONE);
            remarkInput.setVisibility(View.GONE);
        }
    };

    /**
     * Enter on key-up repeats the search for the stored keyword; returning false leaves the key
     * event to the EditText as well.
     */
    private boolean onSearchKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            if (!TextUtils.isEmpty(keyword)) {
                presenter.searchJoinTeam(token, keyword);
            } else {
                showToast(ResUtils.getString(R.string.please_enter_a_keyword));
            }
        }
        return false;
    }

    private void onClearClick(View v) {
        // Setting empty text runs the watcher's empty branch, which hides the clear button and the
        // results.
        searchInput.setText("");
    }

    private void onSubmitClick(View view) {
        showProgress("");
        // departmentId may still be null here if no department was chosen for the current company.
        remark = remarkInput.getText().toString().trim();
        presenter.requestJoinTeam(token, companyId, openMid, departmentId, remark);
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * The watcher is removed around setText so filling in the chosen name neither starts a new
     * search nor disables submit; a null department id asks for the company's top-level
     * departments.
     */
    public final void setSearchText(String companyName) {
        searchInput.removeTextChangedListener(keywordWatcher);
        searchInput.setText(companyName);
        searchInput.setSelection(companyName.length());
        searchInput.addTextChangedListener(keywordWatcher);
        submitButton.setEnabled(true);
        presenter.loadDepartment(token, companyId, null);
    }

    private void onCompanySelected(String id, String companyName) {
        companyId = id;
        // Cleared so a department from a previously chosen company is not sent with the new
        // companyId.
        departmentId = null;
        KeyboardUtils.hideKeyboard(this);
        setSearchText(companyName);
        searchResultList.setVisibility(View.GONE);
    }

    @Override
    public JoinTeamPresenter createPresenter() {
        return new JoinTeamPresenter(this);
    }

    @Override
    public void showJoinTeam(JoinTeamBean bean) {
        bean.setKeyword(keyword);
        // The total shown by the adapter is simply the size of the returned company list.
        bean.setTotal(bean.getCompany_list().size());
        searchAdapter.updateResults(bean);
        searchResultList.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDepartmentDetail(DepartmentBean bean) {
        // With no departments, only the remark field is shown and the branch list stays hidden, as
        // the watcher left it.
        if (bean == null || bean.getDepartment_list() == null
                || bean.getDepartment_list().isEmpty()) {
            remarkInput.setVisibility(View.VISIBLE);
            return;
        }
        companyBranchList.setVisibility(View.VISIBLE);
        departmentList = bean.getDepartment_list();

        // Refilled in place rather than reassigned because companyBranchAdapter holds this same
        // list.
        shownDepartmentList.clear();
        shownDepartmentList.addAll(departmentList);
        companyBranchAdapter.notifyDataSetChanged();
        remarkInput.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDepartment(DepartmentBean bean) {
        // A null response leaves the shown list untouched and only closes the progress dialog
        // opened by the tap.
        if (bean == null || bean.getDepartment_list() == null) {
            dismissProgressDialog();
            return;
        }

        // Rebuilding from departmentList each time means only one department's children are shown
        // at once. Example: departmentList [A,B,C], tapping B (index 1) with children x,y gives
        // insertIndex 2 then 3, so [A,B,x,y,C]; tapping C (index 2 = size-1) appends, so
        // [A,B,C,x,y].
        int size = departmentList.size();
        shownDepartmentList.clear();
        shownDepartmentList.addAll(departmentList);
        if (currentIndexShown == size - 1) {
            for (DepartmentListBean child : bean.getDepartment_list()) {
                // View type 1 marks the inserted rows as sub-departments for the adapter.
                child.setViewType(1);
                shownDepartmentList.add(child);
            }
        } else {
            // insert the sub-departments right after the expanded item
            int insertIndex = currentIndexShown;
            for (DepartmentListBean child : bean.getDepartment_list()) {
                child.setViewType(1);
                shownDepartmentList.add(++insertIndex, child);
            }
        }
        // Because children are inserted only after the tapped row, its index in departmentList is
        // also its index in shownDepartmentList.
        companyBranchAdapter.selectItem(currentIndexShown);
        dismissProgressDialog();
    }

    @Override
    public void setDepartmentCount(int code) {
        // Only code 0 is handled as success: two events are posted and MyTeamActivity replaces
        // this screen; the progress dialog is closed on every code.
        if (code == 0) {
            EventBus.getDefault().post(new MessageEvent(1091));
            EventBus.getDefault().post(new MessageEvent("is_audited"));
            startActivity(new Intent(this, MyTeamActivity.class));
            finish();
        }
        dismissProgressDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showTip(String msg) {
        showToast(msg);
    }
}
