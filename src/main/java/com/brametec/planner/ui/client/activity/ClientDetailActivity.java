/*
 * Shows one client's detail screen. It reads the client id and the screen flags from the launching
 * intent, then asks the presenter for the profile and the tags, and fills the header when the view
 * callbacks come back. A four-page pager holds an info page, two house pages and a label page, and
 * is tied to a tab strip whose third tab may carry a badge. The client category is changed through
 * an options picker, and the previous choice is kept so a failed update can restore it. EventBus
 * messages reload data or open a visit confirmation dialog, and the back key and the toolbar back
 * button share one exit path.
 */
package com.brametec.planner.ui.client.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeui.model.MessageEvent;
import com.brametec.planner.R;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ActivityClientDetailBinding;
import com.brametec.planner.helper.IndicatorVpAdapter;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.client.bean.ClientDetailBean;
import com.brametec.planner.ui.client.bean.ClientInfoBean;
import com.brametec.planner.ui.client.bean.IntentDateBean;
import com.brametec.planner.ui.client.bean.TagListBean;
import com.brametec.planner.ui.client.fragment.ClientDetailHouseFragment;
import com.brametec.planner.ui.client.fragment.ClientInfoFragment;
import com.brametec.planner.ui.client.fragment.ClientLabelFragment;
import com.brametec.planner.ui.client.presenter.ClientDetailPresenter;

import app.image.ImageLoader;
import app.client.view.ClientDetailView;
import app.util.DensityUtil2;
import app.util.MiscUtils;
import app.util.PhoneUtils;
import app.util.ResUtils;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ClientDetailActivity extends BaseActivity<ClientDetailView, ClientDetailPresenter> implements ClientDetailView {

    /**
     * Assigned in getViewBinding; every other method reaches its views through this field.
     */
    public ActivityClientDetailBinding binding;
    /**
     * From the "client_id" extra; sent with every presenter request and passed to each child
     * fragment and each screen launched from here.
     */
    public String clientId;
    /**
     * Filled by showClientDetail; the call button dials it and the phone line displays it.
     */
    public String mobile;
    public String token;
    /**
     * From the "need_confirm" extra; only the value "1" puts a badge on the tab at index 2.
     */
    public String confirmFlag;
    /**
     * Built in showClientDetail and handed to the report screen as "client_info".
     */
    public ClientInfoBean clientInfo;
    public AlertDialog editDialog;
    /**
     * Category names from a resource array; position i matches server label code i + 1, as decoded
     * in showClientDetail.
     */
    public List<String> labels;
    public OptionsPickerView<String> tagPicker;
    /**
     * Zero-based index into labels; it stays -1 until a valid server label arrives or the user
     * picks a row.
     */
    public int selectedLabelIndex = -1;
    /**
     * The index in force before the last picker change, put back by showClientCount when the
     * update fails.
     */
    private int previousLabelIndex = -1;
    /**
     * From the "client_pool_tag" extra, -1 when absent; it is sent along with the new count in
     * event 1302.
     */
    public int clientPoolTag;
    /**
     * Set by event 141. Once true it stays true, so every later showClientTags also broadcasts the
     * tag list.
     */
    public boolean needRefresh;
    /**
     * Forwarded to the related-client screen; when true, this screen also closes right after
     * starting it.
     */
    public boolean needFinish;
    /**
     * Taken from the message of event 137 and read when a visit dialog button is clicked.
     */
    public String visitSignId;

    public List<String> tabTitles;
    public AlertDialog visitDialog;
    /**
     * Rebuilt by initViewPager; the order of its entries fixes the page index of each tab.
     */
    public final List<Fragment> fragments = new ArrayList<>();
    /**
     * Kept so the back path can ask whether the profile is complete.
     */
    public ClientInfoFragment clientInfoFragment;
    /**
     * From the "back_homepage" extra; when true, back goes to the main screen instead of the
     * completeness check.
     */
    public boolean backToHomepage = false;
    /**
     * The latest bean reported by the info fragment's change listener; it stays null until one
     * arrives, and it is passed to the house-intention screen.
     */
    public IntentDateBean intentionData;
    /**
     * Registered in initData and used only to open the add-follow-record screen.
     */
    public ActivityResultLauncher<Intent> resultLauncher;

    private void setIntentData( IntentDateBean intentionData) {
        this.intentionData = intentionData;
    }
     


    /**
     * Only RESULT_OK moves the pager, to index 1, the first house page with tag 0; a cancelled
     * result leaves the current page.
     */
    private void onFollowRecordResult(ActivityResult activityResult){
        if( activityResult.getResultCode() == RESULT_OK ){
            binding.pager.setCurrentItem(1);
        }
    }

    /**
     * Response to updateLabel. On success it shows a toast, sets the category text and posts event
     * 1302 with the count and pool tag as strings; for example, count 12 with pool tag -1 posts
     * {"12", "-1"}.
     */
    @Override
    public void showClientCount(boolean success, int count) {
        // Dismissed before the branch so the progress shown by optionSelectListener ends on both
        // outcomes.
        dismissProgressDialog(); 

        if( success ){
            showToast("修改成功");
            if (labels != null && !labels.isEmpty()) {
                // selectedLabelIndex was already moved to the picked row before the request, so
                // this shows the new choice.
                binding.clientStateTxt.setText(labels.get(selectedLabelIndex));
            }
            EventBus.getDefault().post(new MessageEvent(1302,
                new String[]{String.valueOf(count), String.valueOf(clientPoolTag)}));
        } else {
            // The category text was never changed, so restoring the index is all that is undone;
            // the next picker opening preselects the old row.
            selectedLabelIndex = previousLabelIndex;
        }
    }

    /**
     * Tag chips are rebuilt from scratch on each call, so repeated loads do not duplicate them. A
     * null or empty checked list hides the row.
     */
    @Override
    public void showClientTags(TagListBean bean) {
        binding.tagsLayer.removeAllViews();
        if( bean.getChecked_tag_list() != null && !bean.getChecked_tag_list().isEmpty() ){
            for( TagListBean.TagBean item : bean.getChecked_tag_list() ){
                addTagView(item);
            }
            binding.tagsLayer.setVisibility(View.VISIBLE);
        }else {
            binding.tagsLayer.setVisibility(View.GONE);
        }

        // The load started from initData posts nothing unless event 141 arrived before its
        // response; only reloads after 141 broadcast the checked list as event 144.
        if( needRefresh ){
            /**
             * 发送客户标签内容
             */
            EventBus.getDefault().post(new MessageEvent(144,bean.getChecked_tag_list(),null));
        }
    }

    /**
     * Each chip has 5dp vertical and 11dp horizontal padding and a 10dp end margin, and chips are
     * appended in list order.
     */
    public final void addTagView(TagListBean.TagBean item) {
        TextView textView = new TextView(this);
        int paddingVertical = DensityUtil2.dp2px(5);
        int paddingHorizontal = DensityUtil2.dp2px(11);
        textView.setPadding(paddingHorizontal,paddingVertical,paddingHorizontal,paddingVertical);

        int marginEnd = DensityUtil2.dp2px(10);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, marginEnd, 0);
        textView.setLayoutParams(params);
        textView.setText(item.getTag());
        textView.setTextSize(12);
        textView.setTextColor(ResUtils.getColor(R.color.C666666));
        textView.setBackgroundResource(R.drawable.bg_tag_select2);
        binding.tagsLayer.addView(textView);
    }

    /**
     * options1 is the picked row. Picking the current row sends nothing. Otherwise the old index
     * is saved and the new one is stored before the request, so showClientCount can either display
     * it or roll it back.
     */
    public OnOptionsSelectListener optionSelectListener = new OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int option2, int options3, View v) {
            if( selectedLabelIndex != options1 ){
                previousLabelIndex = selectedLabelIndex;
                selectedLabelIndex = options1;
                showProgress("");
                presenter.updateLabel(token,clientId,selectedLabelIndex);
            }
        }
    };

    /**
     * Only style and title are set here; the row data is supplied by setPicker each time the
     * picker opens.
     */
    public final OptionsPickerView<String> createTagPicker(String title, OnOptionsSelectListener listener){
        OptionsPickerBuilder builder = new OptionsPickerBuilder(this, listener);
        builder.setTitleText(title);
        builder.setContentTextSize(15);
        builder.setLineSpacingMultiplier(2f);
        builder.setSubmitColor(ResUtils.getColor(R.color.C999999));
        builder.setCancelColor(Color.GRAY);
        return builder.build();
    }

    @Override
    public ClientDetailPresenter createPresenter() {
        return new ClientDetailPresenter(this);
    }

    /**
     * Adjust mode makes the titles share the strip's width. The tab count comes from tabTitles,
     * and a null list gives zero tabs.
     */
    public final void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override public int getCount() {
                return tabTitles == null ? 0 : tabTitles.size();
            }

            @Override public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY keeps the underline at the fixed 20dp width set below instead of
                // following the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(ResUtils.getColor(R.color.C578BF6));
                indicator.setLineWidth(DensityUtil2.dp2px(20));
                indicator.setLineHeight(DensityUtil2.dp2px(3));
                indicator.setRoundRadius(DensityUtil2.dp2px(2));
                return indicator;
            }

            // Each title is wrapped in a badge holder. Because auto-cancel is off, swiping to a
            // tab keeps its badge, and only a click on a title clears it.
            @Override public IPagerTitleView getTitleView(Context context, int index) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);

                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(ResUtils.getColor(R.color.C666666));
                simplePagerTitleView.setSelectedColor(ResUtils.getColor(R.color.C405DE5));
                simplePagerTitleView.setText(tabTitles.get(index));
                simplePagerTitleView.setTextSize(15f);
                simplePagerTitleView.setOnClickListener( view -> onTitleClick(index,badgePagerTitleView,view));
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);

                // The badge is attached only to the tab at index 2 and only when confirmFlag is
                // "1".
                if (index == 2 && "1".equals(confirmFlag)) {
                    TextView badgeView = (TextView) View.inflate(ClientDetailActivity.this, R.layout.badge_layout, null);
                    badgePagerTitleView.setBadgeView(badgeView);
                }
                badgePagerTitleView.setXBadgeRule( new BadgeRule(BadgeAnchor.CONTENT_RIGHT, 0));
                badgePagerTitleView.setYBadgeRule( new BadgeRule(BadgeAnchor.CONTENT_TOP, 0));
                badgePagerTitleView.setAutoCancelBadge(false);

                return badgePagerTitleView;
            }

            // Selects the clicked page, then sets the badge of that tab to null.
            private void onTitleClick(int index,BadgePagerTitleView badgePagerTitleView,View view){
                binding.pager.setCurrentItem(index);
                badgePagerTitleView.setBadgeView(null);
            }

        });
        
        binding.expireCircle.setNavigator(commonNavigator);
    }

    /**
     * Page order is 0 info (tag 3), 1 house (tag 0), 2 house (tag 1) and 3 label. Clearing first
     * keeps a second call from appending a duplicate set.
     */
    public void initViewPager() {
        fragments.clear();
        clientInfoFragment = new ClientInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("client_detail_tag", 3);
        bundle.putString("client_id", clientId);
        clientInfoFragment.setArguments(bundle);
        // Keeps intentionData current with whatever the info page reports.
        clientInfoFragment.setChangeListener( bean -> setIntentData(bean));
        fragments.add(clientInfoFragment);
        for (int i = 0; i < 2; ++i) {
            ClientDetailHouseFragment clientDetailHouseFragment = new ClientDetailHouseFragment();
            Bundle b = new Bundle();
            b.putInt("client_detail_tag", i);
            b.putString("client_id", clientId);
            clientDetailHouseFragment.setArguments(b);
            fragments.add(clientDetailHouseFragment);
        }
        ClientLabelFragment clientLabelFragment = new ClientLabelFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("client_id", clientId);
        clientLabelFragment.setArguments(bundle2);
        fragments.add(clientLabelFragment);

        // The strip counts tabs from tabTitles and the pager counts pages from fragments, so the
        // title array needs four entries for tabs and pages to line up. With this behaviour, only
        // the visible page is moved to the resumed state.
        IndicatorVpAdapter adapter = new IndicatorVpAdapter(
                getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
                fragments,
                tabTitles
        );
        binding.pager.setAdapter(adapter);
        // Links pager scrolls and selections to the tab strip so the underline follows swipes.
        ViewPagerHelper.bind(binding.expireCircle, binding.pager);
    }

    @Override
    public ViewBinding getViewBinding() {
        // The binding is stored before it is returned, so later callbacks can use the field.
        binding = ActivityClientDetailBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void initView() {
        // Registers for the events handled by onMessageEvent.
        EventBus.getDefault().register(this);
        binding.toolbar.titleView.setText("关联客户");
        binding.toolbar.titleView.setTextSize(15);
        binding.toolbar.titleView.setTextColor(ResUtils.getColor(R.color.C578BF6));
        binding.toolbar.titleView.setVisibility(View.VISIBLE);
        // Every clickable view is routed to setOnClick, which branches on the view id.
        binding.toolbar.firstLayout.setOnClickListener(this::setOnClick);
        binding.toolbar.secondLayout.setOnClickListener(this::setOnClick);
        binding.clientStateTxt.setOnClickListener(this::setOnClick);
        binding.button.setOnClickListener(this::setOnClick);
        binding.fileStateInDicator.setOnClickListener(this::setOnClick);
        binding.button4.setOnClickListener(this::setOnClick);
        binding.groupShare.setOnClickListener(this::setOnClick);
    }

    @Override
    public View getLoadingView() {
        return binding.constraintLayout;
    }

    @Override
    public void initData() {
        // Missing extras fall back to null strings, false flags and -1 for the pool tag.
        Intent intent = getIntent();
        clientId = intent.getStringExtra("client_id");
        clientPoolTag = intent.getIntExtra("client_pool_tag", -1);
        needFinish = intent.getBooleanExtra("need_finish",false);
        confirmFlag = intent.getStringExtra("need_confirm");
        backToHomepage = intent.getBooleanExtra("back_homepage",false);
        // The app token is passed to every presenter call.
        token = App.getInstance().getToken();

        // labels and tabTitles must be set before initIndicator and initViewPager run and before
        // the presenter responses arrive, because those read them.
        labels = Arrays.asList(ResUtils.getStringArray(R.array.client_label_op));
        
        tabTitles = Arrays.asList(ResUtils.getStringArray(R.array.detail_tab_title));
        // Both requests start before the pager exists; their responses fill the header views
        // later.
        presenter.getClientDetail(token, clientId);
        presenter.getAllTags(token,clientId);

        initIndicator();
        initViewPager();

        // The Activity Result API accepts this registration only before the activity is started.
        this.resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), activityResult -> {
            onFollowRecordResult(activityResult);
        });

    }

    /**
     * Fills the header from the profile and decodes the stored category; the ClientInfoBean gets
     * null for its fourth and fifth fields.
     */
    @Override
    public void showClientDetail(ClientDetailBean bean) {
        clientInfo = new ClientInfoBean(bean.getName(), bean.getSex(), bean.getMobile(), null, null,
                bean.getId_card(),bean.getRemarks(),bean.getLabel());

        // Posted as a sticky event, so a subscriber that registers later still receives the
        // remarks.
        EventBus.getDefault().postSticky(new MessageEvent(1401,bean.getRemarks()));
        // A thumbnail URL is loaded into the icon. Without one, the first character of the name
        // replaces the icon, so "Alice" shows "A". If both are empty, neither view is touched.
        if (!TextUtils.isEmpty(bean.getThumb())) {
            ImageLoader.load(this, bean.getThumb(), binding.clientStateIcon);
        } else if (!TextUtils.isEmpty(bean.getName())) {
            binding.expirationTxt.setText(bean.getName().substring(0, 1));
            binding.expirationTxt.setVisibility(View.VISIBLE);
            binding.clientStateIcon.setVisibility(View.INVISIBLE);
        }

        binding.toolbar.subtitleView.setText(bean.getName());
        binding.fileShareTxt.setText(bean.getName());
        // Sex "1" gives a blue "Mr.", "0" gives a red "Mrs.", and any other value or null clears
        // the text.
        if (TextUtils.equals("1", bean.getSex())) {
            binding.fileStateTxt.setText(MiscUtils.fromHtml("<font color='#4A90E2'>&nbsp;Mr.</font>"));
        } else if (TextUtils.equals("0",bean.getSex())) {
            binding.fileStateTxt.setText(MiscUtils.fromHtml("<font color='#FF2540'>&nbsp;Mrs.</font>"));
        } else {
            binding.fileStateTxt.setText("");
        }
        mobile = bean.getMobile();
        binding.keyShareTxt.setText(MiscUtils.fromHtml("联系电话：<font color='#333333'>" + mobile + "</font>"));
        // 分类编号从 1 开始
        if( !TextUtils.isEmpty(bean.getLabel())){
            // The server label counts from 1, so "3" selects index 2. A value outside 1 to
            // labels.size() leaves the previous selection and text in place.
            int labelIndex = Integer.parseInt(bean.getLabel());
            if( labelIndex > 0 && labelIndex <= labels.size() ){
                selectedLabelIndex = labelIndex -1 ;
                binding.clientStateTxt.setText(labels.get(selectedLabelIndex));
            }
        }
        showSuccessView();
    }

    /**
     * Back first checks backToHomepage. Otherwise an incomplete profile on the info page opens the
     * edit prompt, and a complete one closes the screen.
     */
    public void setOnClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.firstLayout) {
            // 返回首页
            if( backToHomepage ){
                 navigateToMain();
            }else{
                if( !clientInfoFragment.isComplete()){
                    showEditDialog();
                }else{
                    finish();
                }
            }
        } else if (viewId == R.id.secondLayout) {
            Intent intent = new Intent(this, RelationClientActivity.class);
            intent.putExtra("client_id", clientId);
            intent.putExtra("need_finish",needFinish);
            startActivity(intent);
            // The related-client screen is started first; finishing here means backing out of it
            // skips this screen.
            if(needFinish){
                finish();
            }
        } else if (viewId == R.id.client_detail_button) {
            Intent intent = new Intent(this, ReportClientActivity.class);
            intent.putExtra("client_info",clientInfo);
            startActivity(intent);
        } else if (viewId == R.id.file_state_in_dicator) {
            Intent intent = new Intent(this,AddFollowRecordActivity.class).putExtra("client_id",clientId);
            // Launched through resultLauncher so a successful save switches to page 1.
            resultLauncher.launch(intent);
        } else if (viewId == R.id.button4) {
            PhoneUtils.dial(this, mobile);
        } else if (viewId == R.id.client_state_txt) {
            // The picker is created once and reused. setPicker re-applies the rows on every
            // opening, and the current index is preselected.
            if( tagPicker == null ){
                tagPicker =  createTagPicker("选择客户分类", optionSelectListener);             
            }
            tagPicker.setPicker(labels);
            tagPicker.setSelectOptions(selectedLabelIndex);
            tagPicker.show();
        }else if( viewId == R.id.group_share ){  // 添加房源意向
            Intent intent = new Intent(ClientDetailActivity.this, NewHouseActivity.class);
            intent.putExtra("client_id",clientId);
            // intentionData is null until the info page has reported a change.
            intent.putExtra("intention_data", intentionData);
            startActivity(intent);
        }
    }

    /**
     * Built on first use and reused afterwards.
     */
    public final void  showEditDialog(){
        if( editDialog == null ){
            ConstraintLayout p = new ConstraintLayout(this); 
            // With a parent given, inflate attaches the layout and returns that parent, and
            // findViewById still reaches the children inside it.
            View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_confirm_customer, p);
            TextView cancelBtn = contentView.findViewById(R.id.text_cancel);
            TextView keepBtn = contentView.findViewById(R.id.text_edit);
            TextView title = contentView.findViewById(R.id.text_title);
            title.setText("客户资料未编辑\n是否编辑客户");
            cancelBtn.setTextColor(ResUtils.getColor(R.color.C999999));
            keepBtn.setTextColor(ResUtils.getColor(R.color.C405DE5));
            TextView tips = contentView.findViewById(R.id.text_tips);
            tips.setVisibility(View.GONE);

            // Neither the back key nor an outside touch closes it, so the user must pick one of
            // the two buttons.
            AlertDialog.Builder builder = new AlertDialog.Builder(this).setCancelable(false);
            builder.setView(contentView);
            editDialog = builder.create();
            editDialog.setCanceledOnTouchOutside(false);
            Window widow = editDialog.getWindow();
            if (widow != null) {
                // The transparent window background lets the layout's own background show instead
                // of the default dialog frame.
                widow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                widow.setGravity(Gravity.CENTER);
            }
            cancelBtn.setOnClickListener(v -> onEditCancelClick(v));
            keepBtn.setOnClickListener(v -> onEditKeepClick(v));
        }
        editDialog.show();
    }

    /**
     * The dialog is dismissed right away without waiting for the presenter's response.
     */
    private void onVisitConfirmClick(View view){
        presenter.confirmVisit(token,visitSignId,1);
        visitDialog.dismiss();
    }

    private void onVisitCancelClick(View view){
        presenter.confirmVisit(token,visitSignId,2);
        visitDialog.dismiss();
    }

    /**
     * Leaves the screen without editing.
     */
    private void onEditCancelClick(View view){
        editDialog.dismiss();
        finish();
    }
    /**
     * Only closes the prompt, so the user stays on the screen to edit.
     */
    private void onEditKeepClick(View view){
        editDialog.dismiss();
    }



    /**
     * This reuses the confirm layout with the edit button relabelled. Confirm sends 1 and cancel
     * sends 2. visitSignId is read at click time, so a reused dialog sends the latest sign id.
     */
    public final void  showVisitDialog(){
        // Built once with a bold 16sp title and the tips line hidden; later calls only show it
        // again.
        if( visitDialog == null ){
            ConstraintLayout p = new ConstraintLayout(this);
            // As in showEditDialog, the parent is returned and the buttons are found inside it.
            View contentView = View.inflate(this,R.layout.dialog_confirm_customer,p);
            TextView tipsText = contentView.findViewById(R.id.text_tips);

            TextView cancelBtn = contentView.findViewById(R.id.text_cancel);
            TextView keepBtn = contentView.findViewById(R.id.text_edit);
            TextView title = contentView.findViewById(R.id.text_title);

            tipsText.setVisibility(View.GONE);

            title.setTextSize(16);
            title.setTextColor(ResUtils.getColor(R.color.C405DE5));
            title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            title.setText("是否确认到访");

            keepBtn.setText("确认到访");

            cancelBtn.setOnClickListener(v -> onVisitCancelClick(v));
            keepBtn.setOnClickListener(v -> onVisitConfirmClick(v));

            AlertDialog.Builder builder = new AlertDialog.Builder(this).setCancelable(false);
            builder.setView(contentView);
            visitDialog = builder.create();
            visitDialog.setCanceledOnTouchOutside(false);
            Window widow = visitDialog.getWindow();
            if (widow != null) {
                widow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                widow.setGravity(Gravity.CENTER);
            }
        }
        visitDialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Replays the toolbar back click so the key follows the same branch in setOnClick.
        // Returning true consumes the key, so the default finish does not run.
        if( keyCode == KeyEvent.KEYCODE_BACK ){
            binding.toolbar.firstLayout.performClick();
            return true;
        }
           
        return super.onKeyDown(keyCode, event);
    }
    
    /**
     * Delivered on the main thread because every branch touches views or dialogs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getWhat()) {
            // Events 142 and 143 both reload the profile.
            case 142:   
            case 143:    
                presenter.getClientDetail(token, clientId);
                break;
            // Setting the flag before the request makes the coming showClientTags broadcast the
            // tag list.
            case 141:
                needRefresh = true;
                presenter.getAllTags(token,clientId);
                break;
            // The sign id is stored before the dialog opens, because the buttons read it at click
            // time. Event codes not listed here are ignored.
            case 137:
                visitSignId = event.getMessage();
                showVisitDialog();
                break;                                        
        }
    }
    
}
