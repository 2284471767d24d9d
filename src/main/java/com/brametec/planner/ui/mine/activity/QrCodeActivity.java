/*
 * Shows one QR or mini-program code with a title and a tip, and lets the user save the rendered
 * card as an image in the gallery. initData picks a mode from the first non-empty extra in the
 * order company_id, app_load_down, poster_show_url, article_id, and falls back to a fixed image.
 * savePicture repeats that order to name the file. In article mode the code is fetched in two
 * network steps, and the progress dialog stays up until they end. Saving runs capturePoster, then
 * createImage, then a storage permission request, then savePicture with the bitmap field that
 * createImage filled.
 */
package com.brametec.planner.ui.mine.activity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.Base64;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeui.R;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.api.RxLifecycleUtil;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ActivityQrCodeBinding;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.home.bean.AcodeBean;
import com.brametec.planner.ui.home.bean.ArticleShareBean;

import app.image.ImageLoader;
import api.callback.BaseObserver;
import app.planner.core.ui.base.BasePresenter;
import app.planner.core.ui.base.BaseView;
import app.util.DateUtils;
import app.util.DensityUtil2;
import app.util.ImageFileUtils;
import app.util.MiscUtils;
import app.util.PermissionUtils;
import app.util.ResUtils;
import app.util.ToastUtils;
import app.widget.qrcode.encoder.QrCodeEncoder;
import com.orhanobut.logger.Logger;

import java.util.List;

public class QrCodeActivity extends BaseActivity<BaseView, BasePresenter<BaseView>> {
	public ActivityQrCodeBinding binding;
	public ConstraintLayout posterLayout;
	public TextView titleView, tipView, saveButton;
	public ImageView qrImageView, posterImageView;
	/**
	 * Last captured image, overwritten by each capture and recycled in onDestroy; the QR bitmaps
	 * in initData are locals and are never stored here.
	 */
	public Bitmap bitmap;

	public String companyId, downloadUrl, posterUrl, articleId;
	public String houseId, shareId;
	/**
	 * Read from the house_id_list extra and sent with the article share request.
	 */
	public List<String> houseIds;

	@Override
	public ViewBinding getViewBinding() {
		return binding = ActivityQrCodeBinding.inflate(getLayoutInflater());
	}

	@Override
	public BasePresenter<BaseView> createPresenter() {
		// No presenter is used: the network calls are made directly from this activity.
		return null;
	}

	@Override
	public void initView() {
		binding.include3.subtitleView.setText(2131821533);
		binding.include3.firstLayout.setOnClickListener(view -> finish());

		// The toolbar's title view is reused as the save button.
		saveButton = binding.include3.titleView;
		posterLayout = binding.cl1;
		titleView = binding.tv;
		qrImageView = binding.qrCode;
		tipView = binding.tipsTv;
		posterImageView = binding.iconImg;

		saveButton.setText(R.string.save);
		saveButton.setTextColor(ResUtils.getColor(2131099953));
		saveButton.setOnClickListener(v -> capturePoster());
		saveButton.setVisibility(View.VISIBLE);

		// Long-pressing the poster card opens a context menu whose one item, id 0, also triggers
		// capturePoster.
		registerForContextMenu(posterLayout);
	}

	@Override
	public void initData() {
		String agent = getIntent().getStringExtra("open_mid");
		companyId = getIntent().getStringExtra("company_id");
		downloadUrl = getIntent().getStringExtra("app_load_down");
		posterUrl = getIntent().getStringExtra("poster_show_url");
		String houseName = getIntent().getStringExtra("house_name");
		houseId = getIntent().getStringExtra("house_id");
		articleId = getIntent().getStringExtra("article_id");
		if (!TextUtils.isEmpty(companyId)) {
			// 加入企业
			String company = getIntent().getStringExtra("company");
			titleView.setText(company);
			tipView.setText("请使用蓝鲸经纪人APP扫一扫，即可加入企业");
			// The join payload is JSON text built by concatenating company, open_mid and
			// company_id. It is then Base64-encoded with DEFAULT flags, which insert line breaks,
			// and drawn into a square code of 255 dp.
			String json = "{" +
				"\"company\":\"" + company + "\"," +
				"\"open_mid\":\"" + agent + "\"," +
				"\"company_id\":\"" + companyId + "\"" +
				"}";
			String content = Base64.encodeToString(json.getBytes(), Base64.DEFAULT);
			Logger.i("" + content);
			int px = DensityUtil2.dp2px(255);
			Bitmap bitmap = QrCodeEncoder.encode("" + content, px, px);
			qrImageView.setImageBitmap(bitmap);

		} else if (!TextUtils.isEmpty(downloadUrl)) {
			// 经纪人APP下载
			titleView.setText(2131821415);
			tipView.setText(2131821567);

			// This mode shows a bundled image instead of encoding a code.
			ImageLoader.load(this, 2131231281, qrImageView);
		} else if (!TextUtils.isEmpty(posterUrl)) {
			// 海报分享
			if (TextUtils.isEmpty(houseName)) {
				titleView.setVisibility(View.GONE);
			} else {
				titleView.setText(houseName);
			}
			tipView.setText(2131821600);

			int px = DensityUtil2.dp2px(255);
			Bitmap bitmap = QrCodeEncoder.encode(posterUrl, px, px);
			qrImageView.setImageBitmap(bitmap);

		} else if (!TextUtils.isEmpty(articleId)) {
			// 文章分享
			titleView.setText("文章小程序码");
			tipView.setText(ResUtils.getString(2131821596));

			houseIds = getIntent().getStringArrayListExtra("house_id_list");
			// The dialog blocks the screen until the request chain ends in showQrCode or in a
			// failure branch.
			showProgressWithMessage("", false);
			fetchArticleShare();

		} else {
			// 客服
			titleView.setText(2131821461);
			tipView.setText(2131821569);

			// This mode also shows a bundled image rather than an encoded code.
			ImageLoader.load(this, 2131230921, qrImageView);
		}
		// Marks the screen as loaded right away; in article mode the code fills in later.
		showSuccessView();
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		if (item.getItemId() == 0) {
			capturePoster();
			return true;
		}
		return super.onContextItemSelected(item);
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		// Item id 0 matches the check in onContextItemSelected.
		menu.add(0, 0, 1, "");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (null != bitmap) {
			bitmap.recycle();
		}
	}

	public final void capturePoster() {
		// Poster mode re-renders the card at a fixed width. The card is drawn into a bitmap, and
		// posterImageView is sized 1000 px wide with the card's aspect ratio: a 750x1000 card
		// gives a ratio of 0.75 and a height of 1333. After layout, that view is drawn again for
		// saving.
		if (!TextUtils.isEmpty(posterUrl)) {
			bitmap = Bitmap.createBitmap(posterLayout.getWidth(), posterLayout.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			posterLayout.draw(canvas);

			float ratio = (float) posterLayout.getWidth() / posterLayout.getHeight();
			ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) posterImageView.getLayoutParams();
			params.width = 1000;
			params.height = (int) (1000 / ratio);
			posterImageView.setLayoutParams(params);

			posterImageView.setImageBitmap(bitmap);
			// post defers the capture until the new layout params have been applied, so the view
			// is drawn at its new size.
			posterImageView.post(() -> createImage(posterImageView));
		} else {
			// Other modes capture the card as it is displayed.
			createImage(posterLayout);
		}
	}

	/**
	 * Runs only after the permission request succeeds, and saves whatever createImage last stored.
	 */
	private void onStoragePermissionGranted() {
		savePicture(bitmap);
	}

	public void savePicture(Bitmap bitmap) {
		String fileName;
		if (!TextUtils.isEmpty(companyId)) {
			// 加入企业
			fileName = "lanjing_planner_" + companyId + ".jpg";
		} else if (!TextUtils.isEmpty(downloadUrl)) {
			// APP下载
			fileName = "lanjing_planner_download.jpg";
		} else if (!TextUtils.isEmpty(posterUrl)) {
			// 海报分享
			fileName = DateUtils.formatNow("") + "_" + houseId + ".jpg";
		} else if (!TextUtils.isEmpty(articleId)) {
			// 文章分享
			fileName = DateUtils.formatNow("") + "_" + articleId + ".jpg";
		} else {
			// 客服
			fileName = "lanjing_planner_customer_service.jpg";
		}
		// A toast is shown only when a non-empty uri comes back; an empty result gives no message.
		String uri = ImageFileUtils.saveImage(this, fileName, bitmap, true);
		if (!TextUtils.isEmpty(uri)) {
			if (!TextUtils.isEmpty(articleId)) {
				showToast("小程序码图片已保存到系统相册！");
			} else {
				showToast("二维码图片已保存到系统相册！");
			}
		}
	}

	public void createImage(View v) {
		// Needs a laid-out view, because Bitmap.createBitmap rejects a zero width or height.
		bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		v.draw(canvas);

		PermissionUtils.getInstance().requestPermissions(this,
			this::onStoragePermissionGranted,
			Manifest.permission.WRITE_EXTERNAL_STORAGE);
	}

	public void fetchArticleShare() {
		// First step of the article chain: it returns the share id that getAcode needs.
		HttpUtil.getInstance().getApiService()
			.articleShare(App.getInstance().getToken(), articleId, houseIds.toArray(new String[0]))
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.as(RxLifecycleUtil.bindLifecycle(this))
			.subscribe(new BaseObserver<ResultEntity<ArticleShareBean>>() {
				@Override
				public void onFailure(String msg) {
					dismissProgressDialog();
					showToast(ResUtils.getString(2131821027));
				}

				@Override
				public void onSuccess(ResultEntity<ArticleShareBean> resultDate) {
					// When the check fails, only the dialog is closed here.
					if (ResultCodeCheck.checkCode(resultDate.getCode(), resultDate.getMsg())) {
						shareId = resultDate.getData().getShare_id();
						fetchAcode(shareId, true);
					} else {
						dismissProgressDialog();
					}
				}
			});
	}

	public void fetchAcode(String shareId, boolean reTry) {
		HttpUtil.getInstance().getApiService()
			.getAcode(shareId, 2, "pageWiki/article_share_page/article_share_page")
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.as(RxLifecycleUtil.bindLifecycle(this))
			.subscribe(new BaseObserver<ResultEntity<AcodeBean>>() {
				@Override
				public void onFailure(String msg) {
					dismissProgressDialog();
					// The toast appears only on the first attempt; a network failure on the retry
					// just closes the dialog.
					if (reTry) {
						ToastUtils.showShortToast(ResUtils.getString(2131821027));
					}
				}

				@Override
				public void onSuccess(ResultEntity<AcodeBean> resultDate) {
					// A non-zero code is logged and retried once with reTry false, so at most two
					// requests are made per share id.
					if (resultDate.getCode() == 0) {
						showQrCode(resultDate.getData().getAcode());
					} else {
						Logger.e(resultDate.getMsg());
						if (reTry) {
							//继续重试
							fetchAcode(QrCodeActivity.this.shareId, false);
						} else {
							dismissProgressDialog();
						}
					}
				}
			});
	}

	public final void showQrCode(String acode) {
		dismissProgressDialog();
		if (!TextUtils.isEmpty(acode)) {
			// The acode string is turned into a bitmap by MiscUtils.decodeBase64Bitmap; an empty
			// string leaves the view unchanged, with only the dialog closed.
			Bitmap bmp = MiscUtils.decodeBase64Bitmap(acode);
			qrImageView.setImageBitmap(bmp);
		}
	}

}
