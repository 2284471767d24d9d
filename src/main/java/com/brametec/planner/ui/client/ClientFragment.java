/*
 * Shows a paged, filterable client list in a pull-to-refresh view, with a search box and four
 * filter tabs that share one drop-down popup. Every list request goes through requestFirstPage or
 * onLoadMore. Each passes the keyword, the filter values, statusFilterCode and channelId to the
 * presenter, which answers through showClient. Filter and search changes only update fields and
 * call autoRefresh, so the refresh listener sends the actual first-page request. EventBus messages
 * from other screens either patch the row at selectedPosition in place or reload from page 1.
 */
package com.brametec.planner.ui.client;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.DisplayCutout;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeui.model.MessageEvent;
import com.brametec.planner.R;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.FragmentClientBinding;
import com.brametec.planner.ui.base.BaseFragment;
import com.brametec.planner.ui.client.activity.AddFollowRecordActivity;
import com.brametec.planner.ui.client.activity.ClientDetailActivity;
import com.brametec.planner.ui.client.activity.WaitFollowClientActivity;
import com.brametec.planner.ui.client.adapter.ClientListAdapter;
import com.brametec.planner.ui.client.bean.ClientBean;
import com.brametec.planner.ui.client.bean.FollowOptionBean;
import com.brametec.planner.ui.client.presenter.ClientPresenter;
import com.brametec.planner.ui.home.activity.AddClientActivity;
import com.brametec.planner.ui.house.adapter.PopupSortAdapter;
import com.brametec.planner.widget.MyItemDecoration2;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import api.callback.RefreshHelper;
import app.client.view.ClientListView;
import app.util.DensityUtil2;
import app.util.DateUtils;
import app.util.KeyboardUtils;
import app.util.PhoneUtils;
import app.util.ResUtils;
import app.util.SharedPrefsUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as both the fragment and the ClientListView the presenter calls back. Binding fields are
 * filled in initView and must not be used before it runs.
 */
public class ClientFragment extends BaseFragment<ClientListView, ClientPresenter> implements ClientListView {

    public FragmentClientBinding binding;
    public ConstraintLayout rootLayout;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public PopupWindow sortPopup;
    public View anchorView;
    public TextView filterTabOne, filterTabTwo, filterTabThree, filterTabFour;
    public EditText searchEditText;
    /**
     * Each arrow drawable gets explicit bounds in initView because setCompoundDrawables draws
     * nothing without them.
     */
    public Drawable arrowNormal, arrowDown, arrowUp, arrowDownAlt, arrowUpAlt;
    public ClientListAdapter clientAdapter;
    public PopupSortAdapter sortAdapter;
    /**
     * Selected row in each tab's option list; 0 means the tab's "all" entry.
     */
    public int firstFilterIndex, secondFilterIndex, thirdFilterIndex, fourthFilterIndex;
    /**
     * currentFilterTab says which tab the open popup belongs to, 0 to 3. selectedPosition is the
     * last tapped row, or -1 if none, and events use it to patch that row.
     */
    public int currentFilterTab = 0, selectedPosition = -1;
    /**
     * searchKeyword is trimmed. channelId stays null unless fragment arguments supply one.
     */
    public String searchKeyword = "", channelId = null;
    /**
     * ownerId is read from the app token when the fragment is constructed and read again on event
     * 110.
     */
    public String ownerId = App.getInstance().getToken(), reportStatusNum;
    /**
     * pageNo is the last page requested; showClient clears the list only when it is 1. popupHeight
     * is computed once and cached.
     */
    public int pageNo = 1, popupHeight;
    public List<FollowOptionBean.LevelListBean> levelList;
    /**
     * Backs the adapter directly, so it is cleared and refilled in place rather than replaced.
     */
    public final List<ClientBean.ClientListBean> clientList = new ArrayList<>();
    public final List<String> firstFilterOptions = Arrays.asList(ResUtils.getStringArray(R.array.progress));
    public final List<String> secondFilterOptions = Arrays.asList(ResUtils.getStringArray(R.array.projectType));
    /**
     * Filled by showClientFollowOption: index 0 is a fixed label and index i matches levelList
     * entry i - 1.
     */
    public final List<String> thirdFilterOptions = new ArrayList<>();
    public final List<String> fourthFilterOptions = Arrays.asList(ResUtils.getStringArray(R.array.follow_status));
    /**
     * The value names do not follow the tab numbers: tab two sets thirdFilterValue and tab three
     * sets secondFilterValue. statusFilterCode defaults to "1", the code sent for "all".
     */
    public String firstFilterValue, secondFilterValue, statusFilterCode = "1", thirdFilterValue;

    @Override
    public ViewBinding getViewBinding() {
        binding = FragmentClientBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public ClientPresenter createPresenter() {
        return new ClientPresenter(getContext());
    }

    @Override
    public void initView(View rootView) {
        // Tab three is bound to textView4 and tab four to textView3; the click ids in onClick
        // follow the same crossing.
        rootLayout = binding.statusBarBinding.container;
        anchorView = binding.divider;
        filterTabOne = binding.textView1;
        filterTabTwo = binding.textView2;
        filterTabThree = binding.textView4;
        filterTabFour = binding.textView3;
        searchEditText = binding.editText;
        recyclerView = binding.refreshBinding.recyclerView;
        refreshLayout = binding.refreshBinding.refreshLayout;
        binding.textView5.setOnClickListener(this::onClick);
        filterTabOne.setOnClickListener(this::onClick);
        filterTabThree.setOnClickListener(this::onClick);
        filterTabFour.setOnClickListener(this::onClick);
        filterTabTwo.setOnClickListener(this::onClick);
        binding.imageView2.setOnClickListener(this::onClick);
        // Sizes the top spacer to the status bar height so the content starts below it.
        ViewGroup.LayoutParams layoutParams = rootLayout.getLayoutParams();
        layoutParams.height = DensityUtil2.getStatusBarHeight();
        rootLayout.setLayoutParams(layoutParams);
        setupRefresh();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        arrowNormal = ResUtils.getDrawable(R.mipmap.img_normal);
        arrowNormal.setBounds(0, 0, arrowNormal.getMinimumWidth(), arrowNormal.getMinimumHeight());
        arrowDown = ResUtils.getDrawable(R.mipmap.img_down);
        arrowDown.setBounds(0, 0, arrowDown.getMinimumWidth(), arrowDown.getMinimumHeight());
        arrowUp = ResUtils.getDrawable(R.mipmap.img_up);
        arrowUp.setBounds(0, 0, arrowUp.getMinimumWidth(), arrowUp.getMinimumHeight());
        arrowDownAlt = ResUtils.getDrawable(R.mipmap.ally_down);
        arrowDownAlt.setBounds(0, 0, arrowDownAlt.getMinimumWidth(), arrowDownAlt.getMinimumHeight());
        arrowUpAlt = ResUtils.getDrawable(R.mipmap.up);
        arrowUpAlt.setBounds(0, 0, arrowUpAlt.getMinimumWidth(), arrowUpAlt.getMinimumHeight());
        // Registering here lets onMessageEvent receive main-thread events for as long as the
        // fragment stays registered.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        searchEditText.addTextChangedListener(searchWatcher);
        // Enter in the search box triggers the actual search; typing alone only records the
        // keyword.
        searchEditText.setOnKeyListener((view, keyCode, event) -> onSearchKey(view, keyCode, event));
        clientAdapter = new ClientListAdapter(getContext(), clientList);
        recyclerView.setAdapter(clientAdapter);
        // Row taps open the detail screen and remember the position so that later events can
        // update that row without a reload.
        clientAdapter.setOnClientActionListener(new ClientListAdapter.OnClientActionListener() {
            @Override
            public void onCallClick(String phone) {
                PhoneUtils.call(getContext(), phone);
            }

            @Override
            public void onDetailClick(String clientId) {
                startActivity(new Intent(getContext(), AddFollowRecordActivity.class).putExtra("client_id", clientId));
            }

            @Override
            public void onItemClick(int position) {
                selectedPosition = position;
                Intent intent = new Intent(getContext(), ClientDetailActivity.class);
                // The position comes straight from the adapter and indexes clientList, which the
                // adapter shares.
                intent.putExtra("client_id", clientList.get(position).getClient_id());
                intent.putExtra("need_confirm", clientList.get(position).getNeed_confirm());
                startActivity(intent);
            }
        });
        // Fetches the level options for tab three. Until they arrive, thirdFilterOptions stays
        // empty.
        presenter.loadFollowLevels();
        // Arguments mean the fragment is hosted for one channel. A back button is shown, the
        // waiting-follow link, add button and status tab (textView3) are hidden, and channelId
        // joins every request.
        if (getArguments() != null) {
            channelId = getArguments().getString("channel_id");
            binding.imageView1.setVisibility(View.VISIBLE);
            binding.imageView1.setOnClickListener(view -> onBackClick(view));
            binding.textView5.setVisibility(View.GONE);
            binding.imageView2.setVisibility(View.GONE);
            binding.textView3.setVisibility(View.GONE);
        }
        requestFirstPage();
    }

    private boolean onSearchKey(View view, int keyCode, KeyEvent event) {
        // Acts once per press, on key release, so the down event does not refresh a second time.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            refreshLayout.autoRefresh();
            KeyboardUtils.hideKeyboard(getActivity());
        }
        // Returning false leaves the key event unconsumed, so the EditText still handles it as
        // usual.
        return false;
    }

    private void onBackClick(View view) {
        if (null != getActivity()) getActivity().finish();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // Pull-down and autoRefresh both land here, so every filter or search change restarts at
        // page 1.
        requestFirstPage();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // Pre-increments pageNo before the call, so showClient sees a value above 1 and appends
        // rather than clears. For example, after page 1 this requests page 2.
        presenter.loadMyClient(ownerId, "", "", searchKeyword, firstFilterValue, secondFilterValue, statusFilterCode, thirdFilterValue, channelId, ++pageNo);
    }

    private void dismissPopup(View view) {
        sortPopup.dismiss();
    }

    private void updateFilterTabs() {
        // Runs on popup dismiss to restore the tab that was open. Index 0 turns the text back to
        // gray with a down arrow. Otherwise the red text set in onClick stays and an up arrow
        // marks an active filter.
        switch (currentFilterTab) {
            case 0:
                if (firstFilterIndex == 0) {
                    filterTabOne.setTextColor(ResUtils.getColor(R.color.gray1));
                    filterTabOne.setCompoundDrawables(null, null, arrowDown, null);
                } else {
                    filterTabOne.setCompoundDrawables(null, null, arrowUp, null);
                }
                break;
            case 1:
                if (secondFilterIndex == 0) {
                    filterTabTwo.setTextColor(ResUtils.getColor(R.color.gray1));
                    filterTabTwo.setCompoundDrawables(null, null, arrowDownAlt, null);
                } else {
                    filterTabTwo.setCompoundDrawables(null, null, arrowUpAlt, null);
                }
                break;
            case 2:
                if (thirdFilterIndex == 0) {
                    filterTabThree.setTextColor(ResUtils.getColor(R.color.gray1));
                    filterTabThree.setCompoundDrawables(null, null, arrowDown, null);
                } else {
                    filterTabThree.setCompoundDrawables(null, null, arrowUp, null);
                }
                break;
            case 3:
                if (fourthFilterIndex == 0) {
                    filterTabFour.setTextColor(ResUtils.getColor(R.color.gray1));
                    filterTabFour.setCompoundDrawables(null, null, arrowDown, null);
                } else {
                    filterTabFour.setCompoundDrawables(null, null, arrowUp, null);
                }
                break;
        }
    }

    private void onSortItemSelected(View view, int position) {
        switch (currentFilterTab) {
            case 0:
                // Picking the option already selected does nothing beyond closing the popup, so no
                // duplicate request is sent.
                if (firstFilterIndex != position) {
                    firstFilterIndex = position;
                    if (position == 0) {
                        firstFilterValue = null;
                        filterTabOne.setText(R.string.all_progress);
                    } else {
                        // Progress codes are the list positions themselves: position 2 sends "2".
                        firstFilterValue = Integer.toString(position);
                        filterTabOne.setText(firstFilterOptions.get(position));
                    }
                    refreshLayout.autoRefresh();
                }
                break;
            case 1:
                if (secondFilterIndex != position) {
                    secondFilterIndex = position;
                    if (position == 0) {
                        thirdFilterValue = null;
                        filterTabTwo.setText(R.string.alls);
                    } else {
                        // Map the list position to the type code sent with the request
                        if (position == 1) {
                            thirdFilterValue = "9";
                        } else if (position == 2) {
                            thirdFilterValue = "1";
                        } else if (position == 3) {
                            thirdFilterValue = "7";
                        } else if (position == 9) {
                            thirdFilterValue = "8";
                        } else {
                            thirdFilterValue = Integer.toString(position - 1);
                        }
                        filterTabTwo.setText(secondFilterOptions.get(position));
                    }
                    refreshLayout.autoRefresh();
                }
                break;
            case 2:
                if (thirdFilterIndex != position) {
                    thirdFilterIndex = position;
                    if (position == 0) {
                        secondFilterValue = null;
                        filterTabThree.setText(R.string.all_client);
                    } else {
                        // Option lists are offset by the "all" entry: position 3 sends the code of
                        // levelList entry 2.
                        secondFilterValue = levelList.get(position - 1).getCode();
                        filterTabThree.setText(thirdFilterOptions.get(position));
                    }
                    refreshLayout.autoRefresh();
                }
                break;
            case 3:
                if (fourthFilterIndex != position) {
                    fourthFilterIndex = position;
                    if (position == 0) {
                        statusFilterCode = "1";
                        filterTabFour.setText(R.string.client_follow_status);
                    } else {
                        // Statuses come after "all" ("1") in list order: option 1 sends "2".
                        statusFilterCode = Integer.toString(position + 1);
                        filterTabFour.setText(fourthFilterOptions.get(position));
                    }
                    refreshLayout.autoRefresh();
                }
                break;
        }
        // Dismissing also fires the dismiss listener, which redraws the tab through
        // updateFilterTabs.
        sortPopup.dismiss();
    }

    /**
     * Passed to the popup adapter when showSortPopup first builds it.
     */
    public PopupSortAdapter.OnItemClickListener sortItemListener = (view, pos) -> onSortItemSelected(view, pos);

    public void onClick(View view) {
        // Every click must pass two gates in order: a login check, then a stored real-name flag
        // equal to "1". Failing either stops the click before any screen or popup opens.
        KeyboardUtils.hideKeyboard(getActivity());
        if (!App.getInstance().isLoggedIn()) {
            navigateToLogin();
            return;
        }
        if (!TextUtils.equals(SharedPrefsUtils.getString2("has_check_real_name", ""), "1")) {
            showPopup(getActivity(), view, 0);
            return;
        }
        int id = view.getId();
        if (id == R.id.textView5_0ae9) {
            startActivity(new Intent(getContext(), WaitFollowClientActivity.class));
        } else if (id == R.id.textView1_081b) {
            currentFilterTab = 0;
            // showSortPopup must run before sortAdapter.updateData, because it creates sortAdapter
            // the first time a tab is tapped.
            showSortPopup();
            filterTabOne.setTextColor(ResUtils.getColor(R.color.red));
            filterTabOne.setCompoundDrawables(null, null, arrowNormal, null);
            sortAdapter.updateData(firstFilterOptions, firstFilterIndex);
        } else if (id == R.id.textView2_0822) {
            currentFilterTab = 1;
            showSortPopup();
            filterTabTwo.setTextColor(ResUtils.getColor(R.color.red));
            // Tab two shows its up arrow while open, while the other tabs show the neutral arrow.
            filterTabTwo.setCompoundDrawables(null, null, arrowUpAlt, null);
            sortAdapter.updateData(secondFilterOptions, secondFilterIndex);
        } else if (id == R.id.textView4_08e0) {
            currentFilterTab = 2;
            showSortPopup();
            filterTabThree.setTextColor(ResUtils.getColor(R.color.red));
            filterTabThree.setCompoundDrawables(null, null, arrowNormal, null);
            sortAdapter.updateData(thirdFilterOptions, thirdFilterIndex);
        } else if (id == R.id.textView3_0825) {
            currentFilterTab = 3;
            showSortPopup();
            filterTabFour.setTextColor(ResUtils.getColor(R.color.red));
            filterTabFour.setCompoundDrawables(null, null, arrowNormal, null);
            sortAdapter.updateData(fourthFilterOptions, fourthFilterIndex);
        } else if (id == R.id.imageView2_0379) {
            // This repeats the login check already made at the top of onClick.
            if(!App.getInstance().isLoggedIn()){
                navigateToLogin();
                return;
            }
            startActivity(new Intent(getContext(), AddClientActivity.class));
        }
    }

    public TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // A non-empty keyword is only stored; the next refresh uses it.
            searchKeyword = editable.toString().trim();
            // Clearing the box reloads at once without the keyword. setText("") from event 112
            // takes this path too.
            if (TextUtils.isEmpty(searchKeyword)) {
                refreshLayout.autoRefresh();
                KeyboardUtils.hideKeyboard(getActivity());
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Numeric event codes come from other screens. Codes 110, 132 and 1321 reload from page 1,
        // and code 110 also rereads the token first.
        switch (messageEvent.getWhat()) {
            case 110:
                ownerId = App.getInstance().getToken();
                requestFirstPage();
                break;
            case 112:
                showEmpty();
                // Besides clearing the keyword, this empties the box, which fires searchWatcher
                // and so a refresh.
                searchEditText.setText("");
                resetFilters();
                break;
            case 139:
                // The bounds check covers a list shortened by a refresh after the tap. Without a
                // valid row, the whole list reloads instead.
                if (-1 != selectedPosition && selectedPosition < clientList.size()) {
                    clientList.get(selectedPosition).setLevel(messageEvent.getMessage());
                    clientList.get(selectedPosition).setLast_follow_time(DateUtils.formatNow("yyyy-MM-dd"));
                    clientAdapter.notifyItemChanged(selectedPosition);
                } else {
                    requestFirstPage();
                }
                break;
            case 138:
                if (-1 != selectedPosition && selectedPosition < clientList.size()) {
                    clientList.get(selectedPosition).setNeed_confirm("0");
                    clientAdapter.notifyItemChanged(selectedPosition);
                    // Lowers the pending-confirm count held in reportStatusNum by one and
                    // broadcasts it as event 135. For example, "5" is posted as "4". The stored
                    // reportStatusNum itself is not changed.
                    if (!TextUtils.isEmpty(reportStatusNum))
                        EventBus.getDefault().post(new MessageEvent(135, "" + (Integer.parseInt(reportStatusNum) - 1)));
                }
                break;
            case 132:
                requestFirstPage();
                break;
            case 140:
                if (-1 != selectedPosition && selectedPosition < clientList.size()) {
                    clientList.get(selectedPosition).setMemo(messageEvent.getMessage());
                    clientAdapter.notifyItemChanged(selectedPosition);
                } else {
                    requestFirstPage();
                }
                break;
            case 144:
                // The tag list arrives as a raw List from the event and replaces the row's tags as
                // is.
                List pList = messageEvent.getParcelableList();
                if (-1 != selectedPosition && selectedPosition < clientList.size()) {
                    clientList.get(selectedPosition).setTag_list(pList);
                    clientAdapter.notifyItemChanged(selectedPosition);
                } else {
                    requestFirstPage();
                }
                break;
            case 142:
                if (-1 != selectedPosition && selectedPosition < clientList.size()) {
                    clientList.get(selectedPosition).setName(messageEvent.getMessage());
                    clientAdapter.notifyItemChanged(selectedPosition);
                } else {
                    requestFirstPage();
                }
                break;
            case 1321:
                requestFirstPage();
                break;
        }
    }

    @Override
    public void showClient(ClientBean clientBean) {
        // A null client list leaves the current rows untouched. The result is still handed to
        // RefreshHelper below.
        if (null != clientBean.getClient_list()) {
            // Page 1 replaces the list and broadcasts the report status count from the response as
            // event 135.
            if (pageNo == 1) {
                clientList.clear();
                reportStatusNum = clientBean.getReport_status_num();
                EventBus.getDefault().post(new MessageEvent(135, reportStatusNum));
            }
            clientList.addAll(clientBean.getClient_list());
            clientAdapter.notifyDataSetChanged();
        }
        // RefreshHelper receives the raw list, page number and layout to finish the refresh or
        // load-more state.
        RefreshHelper.getInstance().handleResultFragment(clientBean.getClient_list(), pageNo, refreshLayout, this);
    }

    @Override
    public void retry(View view) {
        // After the base class handles retry, the list reloads from page 1.
        super.retry(view);
        requestFirstPage();
    }

    @Override
    public View getLoadTargetView() {
        // Gives the base fragment the refresh layout's content view as the target for loading
        // states.
        return binding.refreshBinding.refreshLayout.getLayout();
    }

    public final void showSortPopup() {
        // Builds the popup and its adapter once; later taps reuse them and only swap the data in
        // onClick.
        if (sortPopup == null) {
            View popView = View.inflate(getContext(), R.layout.dialog_recyclerview, null);
            RecyclerView listView = popView.findViewById(R.id.rv);
            LinearLayout rootLayout = popView.findViewById(R.id.ll);
            listView.setLayoutManager(new LinearLayoutManager(getContext()));
            listView.addItemDecoration(new MyItemDecoration2(R.color.gray_bg1));
            sortAdapter = new PopupSortAdapter();
            sortAdapter.setOnItemClickListener(sortItemListener);
            listView.setAdapter(sortAdapter);
            // A tap on the popup's root layout closes the popup.
            rootLayout.setOnClickListener(this::dismissPopup);
            // The height is measured on first show, when the anchor has a position in the window.
            if (popupHeight == 0) computePopupHeight();
            sortPopup = new PopupWindow(popView, ConstraintLayout.LayoutParams.MATCH_PARENT, popupHeight, true);
            sortPopup.setOutsideTouchable(true);
            // Sets a background drawable together with outside-touchable so that touches outside
            // the popup dismiss it.
            sortPopup.setBackgroundDrawable(new ColorDrawable());
            sortPopup.setOnDismissListener(() -> updateFilterTabs());
        }
        // Drops down below the divider, so the list covers the area computed in
        // computePopupHeight.
        sortPopup.showAsDropDown(anchorView);
    }

    // The popup fills the screen below the anchor; display cutout insets are added on API 28+
    public final void computePopupHeight() {
        int[] location = new int[2];
        anchorView.getLocationInWindow(location);
        int anchorY = location[1];
        int anchorHeight = anchorView.getLayoutParams().height;
        // The screen height minus the anchor's top and its declared height. For example, 2000 -
        // 300 - 2 gives 1698 pixels.
        popupHeight = DensityUtil2.getScreenHeight() - anchorY - anchorHeight;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && getActivity() != null) {
            int mSafeInsetTop = 0;
            int mSafeInsetBottom = 0;
            // getRootWindowInsets can only report cutouts once the decor view is attached to a
            // window.
            DisplayCutout displayCutout = getActivity().getWindow().getDecorView().getRootWindowInsets().getDisplayCutout();
            if (displayCutout != null) {
                mSafeInsetTop = displayCutout.getSafeInsetTop();
                mSafeInsetBottom = displayCutout.getSafeInsetBottom();
                Logger.d("mSafeInsetTop = " + mSafeInsetTop + "\nmSafeInsetBottom = " + mSafeInsetBottom);
            }
            // Both safe insets are added; without a cutout both stay 0 and the height is
            // unchanged.
            popupHeight += mSafeInsetTop + mSafeInsetBottom;
        }
    }

    public void setupRefresh() {
        // Auto load-more fires onLoadMore when the list scrolls near its end, without a pull-up.
        refreshLayout.setEnableAutoLoadMore(true);
        MaterialHeader materialHeader = new MaterialHeader(App.getAppContext());
        // The Material header cycles through these three colors while refreshing.
        materialHeader.setColorSchemeResources(R.color.red, 2131099683, R.color.blue);
        refreshLayout.setRefreshHeader(materialHeader);
        ClassicsFooter classicsFooter = new ClassicsFooter(App.getAppContext());
        refreshLayout.setRefreshFooter(classicsFooter);
        refreshLayout.setOnRefreshListener(layout -> onRefresh(layout));
        refreshLayout.setOnLoadMoreListener(layout -> onLoadMore(layout));
    }

    public final void requestFirstPage() {
        // Resetting pageNo before the call makes showClient clear the list when the answer
        // arrives.
        pageNo = 1;
        presenter.loadMyClient(ownerId, "", "", searchKeyword, firstFilterValue, secondFilterValue, statusFilterCode, thirdFilterValue, channelId, 1);
    }

    public final void resetFilters() {
        // Clears each of the first three filters that is set, with its text, index and arrow.
        // statusFilterCode and fourthFilterIndex keep their values.
        if (null != firstFilterValue) {
            firstFilterIndex = 0;
            firstFilterValue = null;
            resetFilterText(filterTabOne, R.string.all_progress);
        }
        if (null != secondFilterValue) {
            // secondFilterValue is paired with tab three, so thirdFilterIndex is the one reset
            // here.
            thirdFilterIndex = 0;
            secondFilterValue = null;
            resetFilterText(filterTabThree, R.string.all_client);
        }
        if (null != thirdFilterValue) {
            secondFilterIndex = 0;
            thirdFilterValue = null;
            resetFilterText(filterTabTwo, R.string.alls);
        }
        // sortAdapter is null until a tab has opened the popup once.
        if (null != sortAdapter) sortAdapter.resetSelection();
    }

    public final void resetFilterText(TextView textView, int stringResId) {
        // Restores the unselected look that updateFilterTabs uses for index 0.
        textView.setText(ResUtils.getString(stringResId));
        textView.setTextColor(ResUtils.getColor(R.color.gray1));
        textView.setCompoundDrawables(null, null, arrowDown, null);
    }

    @Override
    public void showClientFollowOption(FollowOptionBean followOptionBean) {
        // A null or empty level list keeps the previous options and levelList.
        if (followOptionBean != null && followOptionBean.getLevel_list() != null && !followOptionBean.getLevel_list().isEmpty()) {
            levelList = followOptionBean.getLevel_list();
            thirdFilterOptions.clear();
            // The fixed first entry is the "all" option at position 0, so entry i + 1 lines up
            // with levelList entry i.
            thirdFilterOptions.add("全部客户");
            for (int i = 0; i < levelList.size(); i++) {
                // Titles longer than one character are used as is. A one-character title such as
                // "A" gets a fixed suffix appended.
                if (levelList.get(i).getTitle().length() > 1) {
                    thirdFilterOptions.add(levelList.get(i).getTitle());
                } else {
                    thirdFilterOptions.add(levelList.get(i).getTitle() + "类客户");
                }
            }
        }
    }

}
