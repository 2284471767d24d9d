/*
 * Shows the claim details of one red packet, whose id comes from the "red_package_id" extra. There
 * is no presenter: loadReceiveList calls the API itself on the IO scheduler, observes on the main
 * thread and ties the subscription to this activity's lifecycle. Each outcome except a failed code
 * check ends in bindData, which switches to the success view and, when data is present, fills the
 * header and the claim list. A network failure or missing data calls bindData with null, so the
 * screen shows with its header left empty. The rules dialog is built lazily and reused, as on the
 * packet list screen.
 */
package com.brametec.planner.ui.mine.activity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.api.RxLifecycleUtil;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ActivityRedReceiveBinding;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.mine.adapter.RedReceiveAdapter;
import com.brametec.planner.ui.mine.bean.RedPackageReceiveBean;
import com.brametec.planner.widget.MyItemDecoration2;

import api.callback.BaseObserver;
import app.image.ImageLoader;
import app.planner.core.ui.base.BasePresenter;
import app.planner.core.ui.base.BaseView;
import app.util.ToastUtils;
import app.util.ResUtils;
import app.util.DensityUtil2;


/**
 * 领取列表
 */
public class RedReceiveActivity extends BaseActivity<BaseView, BasePresenter<BaseView>> {

    public ActivityRedReceiveBinding binding;
    public ConstraintLayout toolbar;
    public RecyclerView recyclerView;

    public RedReceiveAdapter adapter;
    public AlertDialog rulesDialog;
    public String packetId;

    /**
     * Shared spans for the amount text: the digits are scaled 2.33 times and made bold.
     */
    public final RelativeSizeSpan sizeSpan = new RelativeSizeSpan(2.33f);
    public final StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);

    /**
     * 返回
     *
     * @param view /
     */
    private void onBackClick(View view) {
        finish();
    }

    /**
     * 规则
     *
     * @param view /
     */
    private void onRuleClick(View view) {
        showRuleDialog();
    }

    /**
     * 关闭弹窗
     *
     * @param view /
     */
    private void onPopupClose(View view) {
        this.rulesDialog.dismiss();
    }

    /**
     * 关闭弹窗
     *
     * @param view /
     */
    private void onPopupDismiss(View view) {
        this.rulesDialog.dismiss();
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        // No presenter, since this screen makes its request itself in loadReceiveList.
        return null;
    }

    @Override
    public void init() {
        //设置状态栏透明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Makes the status bar translucent, so initView adds the bar height to the toolbar.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    public void initView() {
        toolbar = binding.include.container;
        recyclerView = binding.scRedReceicer;

        //设置高度
        ViewGroup.LayoutParams params = toolbar.getLayoutParams();
        // Grows the toolbar by the status bar height and pads its top by the same amount, so the
        // back and rule buttons sit below the bar.
        int statusBarHeight = DensityUtil2.getStatusBarHeight();
        params.height = params.height + statusBarHeight;
        toolbar.setLayoutParams(params);
        toolbar.setPadding(0, statusBarHeight, 0, 0);
        toolbar.setBackgroundColor(ResUtils.getColor(R.color.color_white));
        binding.include.firstIcon.setImageResource(R.drawable.icon_back_1);
        binding.include.secondIcon.setImageResource(R.drawable.icon_share_3);
        binding.include.secondIcon.setVisibility(View.VISIBLE);
        binding.include.subtitleView.setText(ResUtils.getString(R.string.red_package_txt18));
        binding.include.subtitleView.setTextColor(ResUtils.getColor(R.color.color_black_2));

        //列表
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new MyItemDecoration2(0f, 0f));

        binding.include.firstLayout.setOnClickListener(this::onBackClick);
        binding.include.secondLayout.setOnClickListener(this::onRuleClick);
    }

    @Override
    public void initData() {
        // A missing extra leaves packetId null, and it is sent to the API as is.
        this.packetId = getIntent().getStringExtra("red_package_id");
        adapter = new RedReceiveAdapter();
        recyclerView.setAdapter(adapter);

        loadReceiveList();
    }

    public void loadReceiveList() {
        // The token and packet id go to the receive-list request. Disposal is bound to this
        // activity's lifecycle, so no result is delivered after it ends.
        HttpUtil.getInstance().getApiService().requestRedReceiveList(App.getInstance().getToken(),
                        this.packetId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtil.bindLifecycle(this))
                .subscribe(new BaseObserver<ResultEntity<RedPackageReceiveBean>>() {
                    @Override
                    public void onFailure(String e) {
                        // Shows a network error toast, then still binds null so the success view
                        // replaces any loading state.
                        ToastUtils.showShortToast(ResUtils.getString(R.string.check_net_error));
                        bindData(null);
                    }

                    @Override
                    public void onSuccess(ResultEntity<RedPackageReceiveBean> resultEntity) {
                        // When checkCode returns false nothing is bound, and the handling is left
                        // to that check.
                        if (ResultCodeCheck.checkCode(RedReceiveActivity.this, resultEntity.getCode(),
                                resultEntity.getMsg())) {
                            if (resultEntity.getData() != null) {
                                bindData(resultEntity.getData());
                            } else {
                                bindData(null);
                            }
                        }
                    }
                });
    }

    /**
     * 红包规则
     */
    public final void showRuleDialog() {
        if (this.rulesDialog == null) {
            View layout =
                    LayoutInflater.from(this).inflate(R.layout.dialog_red, new ConstraintLayout(this));
            TextView textView = layout.findViewById(R.id.text_view);
            textView.setText(ResUtils.getString(R.string.red_package_txt12));
            TextView confirmView = layout.findViewById(R.id.confirm_view);
            ImageView imageView = layout.findViewById(R.id.close_view);
            AlertDialog.Builder builder = new AlertDialog.Builder(this)
                    .setCancelable(true);
            builder.setView(layout);
            this.rulesDialog = builder.create();
            this.rulesDialog.setCanceledOnTouchOutside(false);
            Window window = this.rulesDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(Gravity.CENTER);
            }
            //设置监听
            imageView.setOnClickListener(this::onPopupClose);
            confirmView.setOnClickListener(this::onPopupDismiss);
        }
        this.rulesDialog.show();
    }

    public void bindData(RedPackageReceiveBean data) {
        showSuccessView();
        if (data != null) {
            // The amount is divided by 100 and shown between "共" and "元". For example, "1250"
            // gives 12.5 and "共12.5元", and the spans cover indices 1 to 5, which is just "12.5". A
            // value that is not a number throws NumberFormatException.
            double result = Double.parseDouble(data.getMoney()) / 100d;
            SpannableString spannableString = new SpannableString("共" + result + "元");

            spannableString.setSpan(sizeSpan, 1, spannableString.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(boldSpan, 1, spannableString.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            binding.tvMoneyCountPril.setText(data.getTitle());
            binding.tvMoneyCount.setText(spannableString);
            binding.tvMemberCountPril.setText(data.getUsername() + "的红包");
            // Shows claimed count over total; for example, 3 of 10 reads "已领取了3/10个红包".
            binding.tvCount.setText("已领取了" + data.getRobbed_num() + "/" + data.getCount() + "个红包");

            ImageLoader.loadImage(this, data.getThumb(), binding.ivReceiver);

            // The adapter is only set when the claim list has rows; an empty list leaves it as it
            // was.
            if (!data.getRobbed_list().isEmpty()) {
                adapter.setItems(data.getRobbed_list());
            }
        }
    }

    @Override
    public ViewBinding getViewBinding() {
        // The binding is stored here, since initView and bindData read every view through it.
        this.binding = ActivityRedReceiveBinding.inflate(getLayoutInflater());
        return binding;
    }
}
