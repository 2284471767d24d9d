/*
 * Shows a client's checked tags as chips and a memo line, with buttons that open the tag editor
 * and the memo editor. The first resume with arguments takes the client id and the app token and
 * loads the tags. After that, EventBus messages reload the tags or replace the memo text. Tag
 * loading runs on the io scheduler, returns on the main thread and is bound to the lifecycle. A
 * passing result code rebuilds the chip row from the checked list only.
 */
package com.brametec.planner.ui.client.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeui.model.MessageEvent;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.api.RxLifecycleUtil;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.FragmentClientLabelBinding;
import com.brametec.planner.ui.base.BaseFragment;
import com.brametec.planner.ui.client.activity.AddTagsActivity;
import com.brametec.planner.ui.client.activity.ClientMemoUpdateActivity;
import com.brametec.planner.ui.client.bean.TagListBean;

import api.callback.BaseObserver;
import app.planner.core.ui.base.BasePresenter;
import app.planner.core.ui.base.BaseView;
import app.util.DensityUtil2;
import app.util.ResUtils;
import app.util.ToastUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ClientLabelFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {
    public FragmentClientLabelBinding binding;
    /**
     * Holds the app token, which getAllTag receives as its first argument.
     */
    public String ownerId;
    public String clientId;
    @Override
    public ViewBinding getViewBinding() {
        binding = FragmentClientLabelBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return null;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view) {
        // Registered once the views exist, because handlers write to them. Since the subscriber is
        // sticky, the last sticky MessageEvent posted before registration is delivered at once.
        EventBus.getDefault().register(this);
        binding.labelText1.setOnClickListener(this::openAddTags);
        binding.labelText3.setOnClickListener(this::openMemoEditor);
    }

    /**
     * Code 141 reloads with the stored ids, which onResume sets. Codes 140 and 1401 put the event
     * message into the memo view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getWhat()) {
            // tags changed: reload them
            case 141:
                loadTags(ownerId,clientId);
                break;
            // memo text changed
            case 140:
            case 1401:
                binding.labelText2.setText(event.getMessage());
                break;
        }
    }

    private void openMemoEditor(View view) {
        Intent intent = new Intent(getContext(), ClientMemoUpdateActivity.class);
        intent.putExtra("client_id", clientId);
        // Passes the memo text currently shown, so the editor receives what the user sees.
        intent.putExtra("client_Memo",binding.labelText2.getText().toString());
        startActivity(intent);
    }

    private void openAddTags(View view) {
        startActivity(new Intent(getContext(), AddTagsActivity.class).putExtra("client_id",clientId));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getArguments()!=null){
            // The empty-clientId check limits loading to the first resume with arguments. Later
            // resumes keep the chips until an event reloads them.
            if (TextUtils.isEmpty(clientId)) {
                clientId = getArguments().getString("client_id");
                ownerId = App.getInstance().getToken();
                loadTags(ownerId, clientId);
            }
        }

    }

    public final void loadTags(String ownerId, String clientId) {
        HttpUtil.getInstance().getApiService().getAllTag(ownerId,clientId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtil.bindLifecycle(this))
                .subscribe(new BaseObserver<ResultEntity<TagListBean>>() {
                    @Override
                    public void onFailure(String e) {
                        // A failure shows a toast from a string resource, then the timeout state.
                        ToastUtils.showShortToast(ResUtils.getString(2131821027));
                        showTimeout();
                    }

                    @Override
                    public void onSuccess(ResultEntity<TagListBean> resultEntity) {
                        // A failing result code shows the timeout state instead of the tags.
                        if (ResultCodeCheck.checkCode(getContext(), resultEntity.getCode(), resultEntity.getMsg()))
                            handleTagList(ClientLabelFragment.this, resultEntity.getData());
                        else showTimeout();

                    }
                });
    }

    /**
     * Clears the old chips first, so a reload never duplicates them. A null checked list leaves
     * the row empty but still shows content. Unchecked tags are never drawn.
     */
    public final void showTagList(TagListBean data) {
        binding.flowLayout.removeAllViews();
        if (data.getChecked_tag_list()!=null){
            binding.flowLayout.removeAllViews();
            data.getChecked_tag_list().forEach(this::addTagView);
            binding.flowLayout.setVisibility(View.VISIBLE);
        }
        showContent();
    }

    /**
     * Builds one chip per tag with sizes from DensityUtil2.toPx: 11 for horizontal padding, 5 for
     * vertical padding, 14 for the top margin and 10 for the right margin. The text size is 12sp.
     */
    public final void addTagView(TagListBean.TagBean data) {
        TextView textView = new TextView(getContext());
        int px5 = DensityUtil2.toPx(5.0F);
        int px11 = DensityUtil2.toPx(11.0F);
        textView.setPadding(px11,px5,px11,px5);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, DensityUtil2.toPx(14.0F),DensityUtil2.toPx(10.0F),0);
        textView.setLayoutParams(params);
        textView.setText(data.getTag());
        textView.setTextSize(12);
        textView.setTextColor(ResUtils.getColor(2131099994));
        textView.setBackgroundResource(2131231872);
        binding.flowLayout.addView(textView);
    }

    /**
     * A static bridge that hands the tag list to the given fragment's showTagList.
     */
    public static void handleTagList(ClientLabelFragment fragment, TagListBean data) {
        fragment.showTagList(data);
    }

}
