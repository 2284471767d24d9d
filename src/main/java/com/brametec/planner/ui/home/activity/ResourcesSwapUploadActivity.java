/*
 * Lets the user upload a group QR image with a name and region for resource swapping. Picking a
 * gallery image decodes it with ZXing, and a link with the expected group prefix goes to the
 * presenter for a duplicate check. The answer arrives in showError, where the image file is
 * located, checked to be at most seven days old, and displayed. Submitting validates the image,
 * name and province, then uses a cached upload token or fetches one through onTempToken. It then
 * asks for storage read permission, uploads the file with the Qiniu SDK, and on success passes the
 * stored image URL and form fields to the presenter, after which setLoading(true) closes the
 * screen with RESULT_OK.
 */
package com.brametec.planner.ui.home.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.brametec.planner.R;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ActivityResourcesSwapUploadBinding;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.mine.bean.TempTokenBean;
import com.qiniu.android.common.AutoZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import app.follow.presenter.GroupPresenter;
import app.home.TempTokenView;
import app.util.KeyboardUtils;
import app.util.SharedPrefsUtils;
import app.util.PermissionUtils;
import app.util.ResUtils;
import app.util.DateUtils;
import app.util.DensityUtil2;
import app.util.ImageFileUtils;
import app.util.PhoneUtils;
import app.ui.AddressPicker;
import app.planner.core.widget.zxing.decoding.BitmapLuminanceSource;
import app.planner.core.widget.zxing.image.ImageUtils;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.Hashtable;

import org.json.JSONObject;

/**
 * 资源互换-添加群二维码
 */
public class ResourcesSwapUploadActivity extends BaseActivity<TempTokenView, GroupPresenter> implements TempTokenView {

    /**
     * Set in getViewBinding; all view fields are read from it in initView.
     */
    public ActivityResourcesSwapUploadBinding binding;
    public TextView helpView;
    public TextView noticeView;
    public TextView downloadTimesView;
    public TextView mobileView;
    public ImageView qrImageView;
    public EditText groupNameEdit;
    public TextView regionView;
    /**
     * Non-null means a picked image is still accepted; every rejection path sets it back to null,
     * and submit refuses to proceed while it is null.
     */
    public Uri qrImageUri;
    /**
     * qrFile, fileName and uploadTime are filled only when the duplicate check passes and the file
     * is located; the upload reads qrFile and fileName.
     */
    public File qrFile;
    /**
     * Bitmap decoded for QR reading; it is recycled once the image is shown and again on destroy.
     */
    public Bitmap qrBitmap;
    public String companyId;
    public String qrContent;
    public String groupName;
    /**
     * Region codes, not names, from the address picker; only province is checked on submit.
     */
    public String province;
    public String city;
    public String district;
    /**
     * Storage object key: the server-provided path prefix followed by fileName.
     */
    public String uploadKey;
    public String fileName;
    public String uploadTime;
    public AddressPicker regionPicker;
    /**
     * Volatile so the upload's cancellation check sees the flag that onDestroy sets.
     */
    public volatile boolean destroyed = false;

    /**
     * 名称：createPresenter
     * 描述：创建presenter对象
     *
     * @return presenter对象
     */
    @Override
    public GroupPresenter createPresenter() {
        return new GroupPresenter();
    }

    /**
     * 名称：initView
     * 描述：初始化视图
     */
    @Override
    public void initView() {
        // The toolbar's title view is reused as a 22dp "?" help button; its id is what onClick
        // matches to open the help page.
        helpView = binding.toolbar.titleView;
        noticeView = binding.tvNotice;
        downloadTimesView = binding.tvDownloadTimes;
        mobileView = binding.tvMobile;
        qrImageView = binding.ivQrCode;
        groupNameEdit = binding.etGroupName;
        regionView = binding.tvRegion;

        binding.toolbar.firstLayout.setOnClickListener(this::onClick);
        helpView.setOnClickListener(this::onClick);
        binding.llQrCode.setOnClickListener(this::onClick);
        binding.llRegion.setOnClickListener(this::onClick);
        binding.btnSubmit.setOnClickListener(this::onClick);
        binding.btnBuyTimes.setOnClickListener(this::onClick);

        binding.toolbar.subtitleView.setText("上传群二维码");

        helpView.setWidth(DensityUtil2.dp2px(22.0F));
        helpView.setHeight(DensityUtil2.dp2px(22.0F));
        helpView.setBackground(ResUtils.getDrawable(2131230885));
        helpView.setTextColor(ResUtils.getColor(2131099899));
        helpView.setText("?");
        helpView.setVisibility(View.VISIBLE);

        // After two seconds the notice view is selected, which starts marquee scrolling when the
        // view is set to ellipsize as a marquee.
        new Handler().postDelayed(() -> enableMarquee(), 2000L);
    }

    /**
     * 名称：initData
     * 描述：获取数据并应用
     */
    @Override
    public void initData() {
        companyId = App.getInstance().getCompanyId();

        // The remaining download count arrives as a string and is shown unchanged.
        String downloadTimes = getIntent().getStringExtra("download_times");
        downloadTimesView.setText(downloadTimes);

        String mobile = SharedPrefsUtils.getString("mobile", "");
        mobile = PhoneUtils.maskMobile(mobile);
        mobileView.setText(mobile);

        // The picker reports codes and names; the codes are kept for submission, and the names are
        // joined with "-" for display.
        regionPicker = new AddressPicker(this, "群所属地区", new AddressPicker.AddressSelectedListener() {
            @Override
            public void onAddressSelected(String provinceCode, String provinceName, String cityCode, String cityName, String districtCode, String districtName) {
                ResourcesSwapUploadActivity.this.province = provinceCode;
                ResourcesSwapUploadActivity.this.city = cityCode;
                ResourcesSwapUploadActivity.this.district = districtCode;
                regionView.setText(provinceName + "-" + cityName + "-" + districtName);
            }
        });
        showSuccessView();
    }

    /**
     * 名称：onClick
     * 描述：视图点击回调响应方法
     *
     * @param view 点击视图
     */
    public void onClick(View view) {
        // Every click first hides the keyboard and drops focus from the name field.
        KeyboardUtils.hideKeyboard(this);
        groupNameEdit.clearFocus();
        if (view.getId() == R.id.firstLayout) {
            finish();
        } else if (view.getId() == R.id.titleView) {
            Intent helpIntent = new Intent(this, HtmlActivity.class);
            helpIntent.putExtra("html_tag", 13);
            helpIntent.putExtra("html_title", "资源互换帮助说明");
            startActivity(helpIntent);
        } else if (view.getId() == R.id.btn_buy_times) {
            showToast("购买次数");
        } else if (view.getId() == R.id.ll_qr_code) {
            // 打开相册
            Intent albumIntent = new Intent(Intent.ACTION_GET_CONTENT);
            albumIntent.setType("image/*");
            // 162 is the request code onActivityResult matches to recognise the gallery result.
            startActivityForResult(albumIntent, 162);
        } else if (view.getId() == R.id.ll_region) {
            regionPicker.show();
        } else if (view.getId() == R.id.btn_submit) {
            // The checks run in the order image, name, province, and each stops at its first
            // failure with a toast.
            if (qrImageUri == null) {
                showToast("请选择群二维码");
                return;
            }
            groupName = groupNameEdit.getText().toString().trim();
            if (TextUtils.isEmpty(groupName)) {
                showToast("请输入群名称");
                return;
            }
            if (TextUtils.isEmpty(province)) {
                showToast("请选择所属地区");
                return;
            }
            Logger.d("提交\n" + qrContent + "\n" + regionView.getText().toString());
            String token = SharedPrefsUtils.getString("qiniu_token", "");
            String timestamp = SharedPrefsUtils.getString("qiniu_timestamp", "0");
            String uploadPath = SharedPrefsUtils.getString("head_path", "");
            // The cached token is reused only if the token and path exist and the current time in
            // seconds is below the stored expiry. For example, an expiry of 1000 with now at 999 s
            // reuses it, while at 1000 s it is refreshed. The default "0" always forces a refresh,
            // which continues in onTempToken.
            if (TextUtils.isEmpty(token) || TextUtils.isEmpty(uploadPath) || DateUtils.currentMillis() / 1000L >= Long.parseLong(timestamp)) {
                presenter.requestTempToken(companyId);
                return;
            }
            requestUploadPermission(uploadPath, token);
        }
    }

    /**
     * 名称：onActivityResult
     * 描述：页面返回结果回调
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored without a message.
        if (requestCode == 162 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                onImagePicked(data);
            } else {
                showToast("图片获取失败！");
            }
        }
    }

    /**
     * 名称：onImagePicked
     * 描述：图片选择回调
     * 功能：调用方法识别图片二维码内容
     */
    public final void onImagePicked(Intent data) {
        qrImageUri = data.getData();
        // onActivityResult already runs on the main thread, so runOnUiThread executes the decode
        // at once rather than posting it.
        runOnUiThread(() -> decodeQrFromImage());
    }

    /**
     * 名称：decodeQrFromImage
     * 描述：执行二维码识别
     */
    private void decodeQrFromImage() {
        Result result = decodeQrCode(qrImageUri);
        if (result != null) {
            handleScanResult(result.getText());
        } else {
            // A failed decode drops the picked URI, so submit stays blocked.
            qrImageUri = null;
            showToast(ResUtils.getString(2131821173));
        }
    }

    /**
     * 名称：decodeQrCode
     * 描述：识别二维码内容
     */
    public Result decodeQrCode(Uri imagePath) {
        if (imagePath == null) {
            return null;
        }
        // Character-set hint so the payload is decoded as UTF-8.
        Hashtable<DecodeHintType, String> hints = new Hashtable<>();
        hints.put(DecodeHintType.CHARACTER_SET, "UTF8");
        Bitmap bitmap = ImageUtils.loadBitmap(this, imagePath, 500, 500);
        // Kept in a field so it can be recycled after display or on destroy.
        qrBitmap = bitmap;
        BitmapLuminanceSource source = new BitmapLuminanceSource(bitmap);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
        QRCodeReader reader = new QRCodeReader();
        // Not-found, checksum and format errors are all turned into null, which the caller treats
        // as an unreadable code.
        try {
            return reader.decode(binaryBitmap, hints);
        } catch (NotFoundException e) {
            e.printStackTrace();
        } catch (ChecksumException e) {
            e.printStackTrace();
        } catch (FormatException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 名称：enableMarquee
     * 描述：开启公告跑马灯
     */
    private void enableMarquee() {
        if (noticeView != null) {
            noticeView.setSelected(true);
        }
    }

    @Override
    public ViewBinding getViewBinding() {
        binding = ActivityResourcesSwapUploadBinding.inflate(getLayoutInflater());
        return binding;
    }

    /**
     * 名称：handleScanResult
     * 描述：处理从图片识别出的二维码内容
     *
     * @param qr 二维码内容
     */
    public final void handleScanResult(String qr) {
        Logger.d("扫描结果：" + qr);
        // Empty content and content without the group-link prefix are rejected the same way: the
        // URI is cleared and the same toast is shown.
        if (TextUtils.isEmpty(qr)) {
            qrImageUri = null;
            showToast(ResUtils.getString(2131821173));
            return;
        }

        // 判断是否为群二维码，执行相应逻辑
        if (qr.startsWith("https://weixin.qq.com/g")) {
            // The presenter's duplicate check answers through showError; qrContent is kept for
            // that callback's toast and for the final submission.
            presenter.checkExists(companyId, qr);
            qrContent = qr;
        } else {
            qrImageUri = null;
            showToast(ResUtils.getString(2131821173));
        }
    }

    @Override
    public void setLoading(boolean isSuccess) {
        // On success the result is set to RESULT_OK and the screen closes; otherwise only the
        // progress dialog is removed, so the user can retry.
        dismissProgressDialog();
        if (isSuccess) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    /**
     * 名称：showError
     * 描述：群二维码查重结果回调
     *
     * @param errorMessage 查重结果，"1" 表示已存在
     */
    @Override
    public void showError(String errorMessage) {
        if ("1".equals(errorMessage)) {
            qrImageUri = null;
            showToast("微信群二维码已存在");
        } else {
            // The content URI is resolved to a file path because the upload sends a File; without
            // a path the image is rejected.
            String qrImagePath = ImageFileUtils.getPath2(this, qrImageUri);
            if (!TextUtils.isEmpty(qrImagePath)) {
                qrFile = new File(qrImagePath);
                fileName = qrFile.getName();
                long lastModified = qrFile.lastModified();
                uploadTime = DateUtils.formatMillis(lastModified, "yyyyMMddHHmmss");
                Logger.d("图片真实path : " + qrImagePath + "\ndate = " + uploadTime);
                long currentTime = DateUtils.currentMillis();
                // Seven days is 604,800,000 ms, which fits in an int. A file last modified eight
                // days ago gives 691,200,000 ms and is rejected as expired. The age is taken from
                // the file's modification time, not from the QR content.
                if (currentTime - lastModified > 7 * 24 * 60 * 60 * 1000) {
                    qrImageUri = null;
                    showToast("微信群二维码已过期！");
                } else {
                    qrImageView.setImageURI(qrImageUri);
                    if (qrBitmap != null) {
                        // The decode bitmap is no longer needed once the URI is shown in the image
                        // view.
                        qrBitmap.recycle();
                    }
                    showWarningToast("识别链接：" + qrContent);
                }
            } else {
                qrImageUri = null;
                showToast("图片处理失败！");
            }
        }
    }

    /**
     * 名称：onTempToken
     * 描述：获取临时上传路径和上传凭证回调
     *
     * @param result 相关信息
     */
    @Override
    public void onTempToken(TempTokenBean result) {
        // The path, token and expiry are cached, so later submits before the expiry skip this
        // request.
        SharedPrefsUtils.putString("head_path", result.getPath());
        SharedPrefsUtils.putString("qiniu_token", result.getToken());
        SharedPrefsUtils.putString("qiniu_timestamp", result.getToken_expire());
        requestUploadPermission(result.getPath(), result.getToken());
    }

    /**
     * 名称：requestUploadPermission
     * 描述：请求存储权限
     */
    public final void requestUploadPermission(String uploadPath, String uploadToken) {
        // The upload runs only from the granted callback of the storage read permission request.
        PermissionUtils.getInstance().requestPermissions(this, () -> onStoragePermitted(uploadPath, uploadToken), Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * 名称：onStoragePermitted
     * 描述：拥有存储权限后图片上传
     */
    private void onStoragePermitted(String uploadPath, String uploadToken) {
        uploadToQiniu(uploadPath, uploadToken);
    }

    /**
     * 名称：uploadToQiniu
     * 描述：上传图片到七牛云
     */
    public void uploadToQiniu(String uploadPath, String uploadToken) {
        showProgressWithMessage("正在上传...", false);
        // For example, path prefix "a/" and file "b.png" give key "a/b.png"; the success branch
        // builds the stored image URL from the key returned to it.
        uploadKey = uploadPath + fileName;
        // AutoZone lets the SDK choose the upload region.
        Configuration config = new Configuration.Builder()
                .zone(AutoZone.autoZone) // 设置机房区域
                .build();
        UploadManager uploadManager = new UploadManager(config);
        uploadManager.put(qrFile, uploadKey, uploadToken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                // On success the progress dialog stays up through the presenter submission; on
                // failure it is dismissed here with a toast.
                if (info.isOK()) {
                    Logger.d("qiniu Upload Success");
                    presenter.submitQrCode(companyId, groupName, province, city, district, "https://img.assets.example/" + key, qrContent, uploadTime);
                } else {
                    Logger.e("qiniu Upload Fail\n" + info);
                    showToast("图片上传失败");
                    dismissProgressDialog();
                }
                Logger.d("qiniu: \n" + key + ",\r\n "
                        + info + ",\r\n "
                        + response);
            }
        }, new UploadOptions(null, null, false,
                null, () -> isCancelled()));
    }

    /**
     * 名称：isCancelled
     * 描述：返回状态
     *
     * @return true：结束 false：正常
     */
    private boolean isCancelled() {
        return destroyed;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Raising the flag lets an upload still in progress cancel itself through isCancelled.
        destroyed = true;
        if (qrBitmap != null) {
            qrBitmap.recycle();
        }
    }
}
