/*
 * Shows tags as inflated views in tagsLayout and lets the user add, delete and toggle them, in one
 * of two modes chosen by the enter_type extra. With enter_type 1, tags arrive as a comma-joined
 * "my_tag" string and the limit is 5. Each add or delete rewrites the whole joined list through
 * presenter.updateLabels, and the list is handed back to the caller on leaving if a save
 * succeeded. Otherwise tags are loaded from the server for client_id, and each add, delete, select
 * or unselect has its own presenter call whose result returns through the TagView callbacks. The
 * toolbar title switches the list between managing and editing display.
 */
package com.brametec.planner.ui.client.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeui.model.MessageEvent;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ActivityAddTagsBinding;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.client.bean.TagListBean;
import com.brametec.planner.ui.client.presenter.AddTagsPresenter;

import app.client.view.TagView;
import app.util.KeyboardUtils;
import app.util.ResUtils;
import app.util.DensityUtil2;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 联系人自定义标签
 */
public class AddTagsActivity extends BaseActivity<TagView, AddTagsPresenter>
        implements TagView {

    public ActivityAddTagsBinding binding;

    public boolean editMode;// 是否为编辑模式
    public boolean tagSelected;// 当前需要删除的标签被选中
    public boolean adding, changed;// adding：新增 / 删除；changed：标签已保存过修改
    public int deletePosition;// 当前需要删除的标签位置
    public int maxTags = 300;// 最多可以拥有的标签数
    public int enterType;// 进入该页面的方式：1 时使用传入的标签，否则从服务器获取
    public String token, tagId, clientId, newTag = "";// tagId - 单个删除的传参；newTag - 新增标签内容
    public StringBuilder tagsBuilder;// 拼接用户自定义标签
    public AlertDialog inputDialog, deleteDialog;
    public EditText inputEdit;
    public TextView selectedView;// 当前需要删除的标签文字
    /**
     * Filled by addTagView only when enterType is 0. Every view added in that mode is appended
     * here too, so an index in this list is also the child index in tagsLayout.
     */
    public final List<TagListBean.TagBean> tagBeans = new ArrayList<>();
    /**
     * In mode 1, holds the tags confirmed saved, in the same order as the child views. It serves
     * as the rollback source when a save fails.
     */
    public final List<String> checkedTags = new ArrayList<>();
    /**
     * The pending list in mode 1: it is edited first, then joined and saved by syncMyTags.
     */
    public final List<String> myTags = new ArrayList<>();

    @Override
    public void initView() {
        binding.toolbar.subtitleView.setText(2131821407);
        binding.toolbar.titleView.setText(2131821505);
        binding.toolbar.titleView.setTextColor(ResUtils.getColor(2131099903));
        binding.toolbar.titleView.setVisibility(View.VISIBLE);
        binding.toolbar.firstLayout.setOnClickListener(this::onClick);
        binding.toolbar.titleView.setOnClickListener(this::onClick);
        binding.tagText.setOnClickListener(this::onClick);
    }

    @Override
    public ViewBinding getViewBinding() {
        return binding = ActivityAddTagsBinding.inflate(getLayoutInflater());
    }

    @Override
    public AddTagsPresenter createPresenter() {
        return new AddTagsPresenter(this);
    }

    @Override
    public void initData() {
        // The token is what gets passed to every presenter call.
        token = App.getInstance().getToken();
        // A missing extra reads as 0, which takes the server-loading branch.
        enterType = getIntent().getIntExtra("enter_type", 0);
        if (enterType == 1) {// 使用传入的已有标签
            maxTags = 5;
            tagsBuilder = new StringBuilder();
            String joinedTags = getIntent().getStringExtra("my_tag");
            if (!TextUtils.isEmpty(joinedTags)) {
                // Splits on commas; commaFilter keeps commas out of new tag names, so names added
                // here round-trip through this split. These views are not added to tagBeans
                // because enterType is 1.
                String[] checkedTagArray = joinedTags.split(",");
                for (String checkedTag : checkedTagArray) {
                    checkedTags.add(checkedTag);
                    myTags.add(checkedTag);
                    addTagView(new TagListBean.TagBean(checkedTag));
                }
            }
            showSuccessView();
        } else {// 从服务器获取标签列表
            clientId = getIntent().getStringExtra("client_id");
            presenter.getAllTags(token, clientId);
        }
        // The formatted text, containing maxTags, also serves as the toast shown when the limit is
        // reached.
        binding.tagCountText.setText(String.format(Locale.CHINA, ResUtils.getString(2131821409), maxTags));
    }

    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        if (v.getId() == 2131296720) {
            // tagsBuilder exists only in mode 1, so the enterType check must come first. changed
            // is set only after a successful save, so an unsaved list is never returned.
            if (enterType == 1 && changed) {// 新增/编辑的已有客户标签
                setResult(RESULT_OK, new Intent().putExtra("my_tag", tagsBuilder.toString()));
            }
            finish();
        } else if (v.getId() == 2131299006) {// 管理标签
            showProgressWithMessage("", false);
            // The loop reads editMode before it is toggled. Leaving edit hides the delete icons
            // and restores selection from tagBeans; entering edit shows the icons, clears
            // selection and makes the names unclickable. The i < tagBeans.size() guard matters in
            // mode 1, where tagBeans stays empty.
            for (int i = 0; i < binding.tagsLayout.getChildCount(); i++) {
                // Each child is a root inflated by addTagView, which this cast and the getViewById
                // lookups depend on.
                ConstraintLayout childLayout = (ConstraintLayout) binding.tagsLayout.getChildAt(i);
                if (editMode) {
                    childLayout.getViewById(2131297146).setVisibility(View.GONE);
                    if (i < tagBeans.size() && tagBeans.get(i).isSelected()) {
                        childLayout.getViewById(2131298340).setSelected(true);
                    }
                    childLayout.getViewById(2131298340).setClickable(true);
                } else {
                    childLayout.getViewById(2131297146).setVisibility(View.VISIBLE);
                    childLayout.getViewById(2131298340).setSelected(false);
                    childLayout.getViewById(2131298340).setClickable(false);
                }
            }
            if (editMode) {
                binding.toolbar.titleView.setText(2131821505);

                binding.tagText.setVisibility(View.VISIBLE);
            } else {
                binding.toolbar.titleView.setText(2131821481);

                binding.tagText.setVisibility(View.GONE);
            }
            editMode = !editMode;//切换模式 管理状态 ==》编辑状态；编辑状态 ==》 管理状态
            dismissProgressDialog();
        } else if (v.getId() == 2131298210) {
            // Mode 1 counts in checkedTags and mode 0 in tagBeans, so either list reaching maxTags
            // blocks adding.
            if (checkedTags.size() >= maxTags || tagBeans.size() >= maxTags) {
                showToast(binding.tagCountText.getText().toString());//标签数已达上限时，提示用户
            } else {
                showInputDialog();
            }
        }
    }

    @Override
    public void showTagList(TagListBean tagsBean) {
        // Existing views are cleared, then checked tags are added before unchecked ones, so
        // selected tags appear first.
        binding.tagsLayout.removeAllViews();
        if (tagsBean.getChecked_tag_list() != null) {
            for (TagListBean.TagBean checkedTag : tagsBean.getChecked_tag_list()) {
                checkedTag.setSelected(true);
                addTagView(checkedTag);
            }
        }
        if (tagsBean.getUnchecked_tag_list() != null) {
            for (TagListBean.TagBean uncheckedTag : tagsBean.getUnchecked_tag_list()) {
                addTagView(uncheckedTag);
            }
        }
        // With no tags, the title that toggles edit mode is hidden; onTagAdded shows it again.
        if (binding.tagsLayout.getChildCount() == 0) {
            binding.toolbar.titleView.setVisibility(View.GONE);
        }
        showSuccessView();
    }

    public void addTagView(TagListBean.TagBean tag) {
        // Inflated with attachToRoot false so the view is added explicitly by addView below, after
        // its listeners are set.
        View tagLayout = LayoutInflater.from(this).inflate(2131493293,
                binding.tagsLayout, false);
        TextView tagNameText = tagLayout.findViewById(2131298340);
        ImageView tagIcon = tagLayout.findViewById(2131297146);
        if (tag.isSelected()) {
            tagNameText.setSelected(true);
        }
        tagNameText.setText(tag.getTag());

        if (enterType == 1) {// 选择标签界面进来时，不能选中标签
            tagNameText.setClickable(false);
        } else {
            // The lambda captures both the bean and its text view, so the presenter's reply
            // updates exactly this tag.
            tagNameText.setOnClickListener(v -> onTagClick(tag, tagNameText, v));
        }
        // The delete icon is wired in both modes; only name taps differ.
        tagIcon.setOnClickListener(v -> onTagDeleteClick(tag, tagNameText, v));
        binding.tagsLayout.addView(tagLayout);
        if (enterType == 0) {
            tagBeans.add(tag);
        }
    }

    //region 标签点击事件

    /**
     * 根据原标签的选中样式，决定是选中还是取消选中
     */
    private void onTagClick(TagListBean.TagBean tag, TextView tagNameText, View v) {
        // The presenter reports back through onTagSelected or onTagUnselected, which flip the
        // bean's state; nothing changes here.
        if (tag.isSelected()) {
            presenter.unselectTag(token, clientId, tagNameText, tag);
        } else {
            presenter.selectTag(token, clientId, tagNameText, tag);
        }
    }

    /**
     * 删除标签
     */
    private void onTagDeleteClick(TagListBean.TagBean tag, TextView tagNameText, View v) {
        if (enterType == 1) {
            // Mode 1 looks the position up by tag text in checkedTags, so duplicate names resolve
            // to the first match. Mode 0 looks up the bean in tagBeans. Either index equals the
            // child view index used later by removeViewAt.
            deletePosition = checkedTags.indexOf(tag.getTag());
        } else {
            deletePosition = tagBeans.indexOf(tag);
        }
        Logger.d("deletePosition = " + deletePosition + "\n" + tag.toString());
        tagId = tag.getId();
        tagSelected = tag.isSelected();
        selectedView = tagNameText;
        // Highlights the tag while the confirm dialog is up; onDeleteCancel removes the highlight.
        selectedView.setSelected(true);
        showDeleteDialog();
    }
    //endregion

    //region 添加标签

    private void onInputCancel(View v) {
        inputDialog.dismiss();
    }

    /**
     * 点击保存按钮，获取编辑框输入的标签名称
     */
    private void onInputConfirm(View v) {
        // Input is trimmed, so "  " counts as empty; that case shows the hint toast and keeps the
        // dialog open.
        newTag = inputEdit.getText().toString().trim();
        if (TextUtils.isEmpty(newTag)) {
            showToast(ResUtils.getString(2131821408));
            return;
        }

        if (enterType == 1) {
            // The adding flag tells onLabelsUpdated which branch to run. The view is only added
            // after the save result arrives.
            adding = true;
            // myTags changes before the save. If updateLabels fails, onLabelsUpdated rebuilds
            // myTags from checkedTags, dropping this entry.
            myTags.add(newTag);
            syncMyTags();
        } else {
            // Mode 0 saves the tag on the server; the new view is added in onTagAdded with the
            // returned id.
            presenter.addTag(token, newTag);
        }
        inputDialog.dismiss();
    }

    /**
     * 添加完成，显示新标签
     */
    @Override
    public void onTagAdded(String name, TagListBean.TagBean response) {
        // 根据请求数据生成标签(ID需请求后获取)
        TagListBean.TagBean targetTag = new TagListBean.TagBean(response.getTag_id(), name, false);
        // The tag starts unselected, and in mode 0 addTagView also appends it to tagBeans.
        addTagView(targetTag);

        // The title was hidden when the list was empty, so the first added tag brings it back.
        if (binding.toolbar.titleView.getVisibility() == View.GONE) {
            binding.toolbar.titleView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 添加标签，展示输入框
     */
    public final void showInputDialog() {
        // The dialog is built once. Later calls reuse it and clear the previous text first.
        if (inputDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this).setCancelable(true);
            @SuppressLint("InflateParams")
            View inputView = View.inflate(this, 2131493080, null);
            builder.setView(inputView);
            inputDialog = builder.create();
            inputDialog.setCanceledOnTouchOutside(false);
            TextView titleText = inputView.findViewById(2131298393);
            titleText.setText(2131821407);
            inputEdit = inputView.findViewById(2131296949);
            inputEdit.setHint(2131821408);
            // Names are capped at 10 characters and commas are stripped, because commas separate
            // tags in the joined string.
            inputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10), commaFilter});
            inputView.findViewById(2131298314).setOnClickListener(v -> onInputCancel(v));
            inputView.findViewById(2131298977).setOnClickListener(v -> onInputConfirm(v));
            inputDialog.show();

            Window window = inputDialog.getWindow();
            if (window != null) {
                // Window attributes are applied after show(), giving a transparent background and
                // a fixed 270dp width centred on screen.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(Gravity.CENTER);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = DensityUtil2.dp(270.0f);
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(lp);
            }
        } else {
            inputEdit.setText("");
            inputDialog.show();
        }
        KeyboardUtils.showKeyboard(this, inputEdit);
    }

    /**
     * 输入框内禁止输入逗号
     */
    public InputFilter commaFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Commas anywhere in the source are dropped. Returning null keeps the input
            // unchanged.
            String text = source.subSequence(start, end).toString();
            // Pasting "a,b" yields "ab", while "ab" passes through untouched.
            if (!text.contains(",")) return null;
            return text.replace(",", "");
        }
    };
    //endregion

    //region 删除标签

    /**
     * 删除标签的确认弹窗
     */
    public final void showDeleteDialog() {
        // Built once. Back and outside touches cannot close it, so only the two buttons do, and
        // the cancel button also clears the tag's highlight.
        if (deleteDialog == null) {
            View deleteView = View.inflate(this, 2131493086, new ConstraintLayout(this));
            TextView titleText = deleteView.findViewById(2131299003);// 标题
            TextView infoText = deleteView.findViewById(2131298997);// 提示文字
            TextView cancelText = deleteView.findViewById(2131298314);
            TextView confirmText = deleteView.findViewById(2131298977);

            titleText.setVisibility(View.GONE);
            infoText.setTextSize(16);
            infoText.setTextColor(ResUtils.getColor(2131099989));
            infoText.setText("标签已被使用\n删除后其他位置的标签将不再显示。\n确定删除此标签吗？");

            cancelText.setOnClickListener(this::onDeleteCancel);
            confirmText.setOnClickListener(this::onDeleteConfirm);
            AlertDialog.Builder builder = new AlertDialog.Builder(this).setCancelable(false);
            builder.setView(deleteView);
            deleteDialog = builder.create();
            deleteDialog.setCanceledOnTouchOutside(false);

            Window window = deleteDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(Gravity.CENTER);
            }
        }
        deleteDialog.show();
    }

    private void onDeleteCancel(View v) {
        // Reverses the highlight set in onTagDeleteClick.
        selectedView.setSelected(false);
        deleteDialog.dismiss();
    }

    /**
     * 删除列表中的标签
     */
    private void onDeleteConfirm(View v) {
        Logger.d("confirm delete position = " + deletePosition + "\tid = " + tagId + "\tselected = " + tagSelected);
        // In mode 1, setting adding to false makes onLabelsUpdated remove the view at
        // deletePosition. myTags drops the entry before the save.
        if (enterType == 1) {
            adding = false;
            myTags.remove(deletePosition);
            syncMyTags();
        } else {
            // Mode 0 passes the selected flag and position to the presenter; they return in
            // onTagDeleted.
            presenter.deleteTag(token, tagId, tagSelected, deletePosition);
        }
        deleteDialog.dismiss();
    }
    //endregion

    /**
     * 用逗号拼接标签，用来更新用户标签
     */
    public final void syncMyTags() {
        // The builder is cleared first, so the string is rebuilt from myTags alone.
        tagsBuilder.delete(0, tagsBuilder.length());
        if (!myTags.isEmpty()) {
            for (int i = 0; i < myTags.size(); i++) {
                tagsBuilder.append(myTags.get(i));
                if (i < myTags.size() - 1) {
                    tagsBuilder.append(",");
                }
            }
        } else {// 全部删除了，传一个空字符过去
            tagsBuilder.append("");
        }
        Logger.d("操作后的我的标签：" + tagsBuilder.toString());
        presenter.updateLabels(token, tagsBuilder.toString());
    }

    @Override
    public void onLabelsUpdated(boolean success) {
        if (success) {
            // Success applies the pending change to the views and checkedTags, posts an event, and
            // sets changed so leaving returns the list.
            if (adding) {// 新增时：添加自定义标签，并显示在标签列表中
                addTagView(new TagListBean.TagBean(newTag));
                checkedTags.add(newTag);
                newTag = "";
            } else {// 删除已有标签
                // deletePosition came from checkedTags, and views and checkedTags have always been
                // added and removed together, so the same index points at the matching view.
                binding.tagsLayout.removeViewAt(deletePosition);
                checkedTags.remove(deletePosition);
            }
            EventBus.getDefault().post(new MessageEvent(1091));
            changed = true;
        } else {
            // On failure the pending list is rolled back to the saved one. The builder is rebuilt
            // with a comma after each tag, so ["a","b"] gives "a,b,"; the next syncMyTags clears
            // it again.
            myTags.clear();
            myTags.addAll(checkedTags);
            tagsBuilder.delete(0, tagsBuilder.length());
            for (String restoredTag : myTags) {
                tagsBuilder.append(restoredTag).append(",");
            }
            Logger.d("保存失败后的标签：" + tagsBuilder.toString());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key runs the same onClick path as tapping firstLayout, then returns false
        // instead of calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            binding.toolbar.firstLayout.performClick();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onTagDeleted(boolean tagSelected, int adapterPosition) {
        // Removing the view and the bean at the same index keeps tagBeans aligned with the
        // children. The event is posted only if the deleted tag was selected.
        binding.tagsLayout.removeViewAt(adapterPosition);
        tagBeans.remove(adapterPosition);
        if (tagSelected) {// 删除的标签已被选中时发送事件
            EventBus.getDefault().post(new MessageEvent(141));
        }
    }

    @Override
    public void onTagUnselected(TextView textView, TagListBean.TagBean tag) {
        // The view is set explicitly and the bean is flipped, both only after the presenter
        // confirms the change.
        textView.setSelected(false);
        tag.setSelected(!tag.isSelected());// 改变选中状态
        EventBus.getDefault().post(new MessageEvent(141));
    }

    @Override
    public void onTagSelected(TextView textView, TagListBean.TagBean tag) {
        // Mirrors onTagUnselected: the view is set to selected and the bean's flag is flipped
        // after confirmation.
        textView.setSelected(true);
        tag.setSelected(!tag.isSelected());// 改变选中状态
        EventBus.getDefault().post(new MessageEvent(141));
    }

}
