/*
 * Runs the form for applying to become an author. On create it wires the click handlers, locks
 * every input and asks the server for the user's author status; the reply either locks the form
 * for review, closes the activity with RESULT_OK, or unlocks the form. The avatar goes from the
 * photo dialog (gallery, request code 1, or camera, request code 128) through onActivityResult to
 * a square UCrop crop, and the cropped file is uploaded to fill imageUrl. submitApply needs that
 * upload to have finished, since it checks imageUrl before any text field. Requesting a
 * verification code starts a 60-second countdown on the code button.
 */
package com.sylevo.cp365.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.PreferenceUtil;
import com.sylevo.caibo.databinding.ActivityApplyAuthorBinding;
import com.sylevo.caibo.db.ImageUtilities;
import com.sylevo.cp365.caibodata.AuthorStatusData;
import com.sylevo.cp365.caibodata.GetVerifiCodeData;
import com.sylevo.cp365.caibodata.UploadPicData;
import com.sylevo.cp365.network.ErrorConsumer;
import com.sylevo.cp365.util.ImageLoader;
import com.windo.common.util.StringUtil;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.valrovo.expert.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class ApplyAuthorActivity extends BaseActivity{
    /**
     * Set in onCreate before any other method runs; every view access in this class goes through
     * it.
     */
    private ActivityApplyAuthorBinding binding;
    /**
     * Holds the most recently shown photo chooser so its option listeners can dismiss it.
     */
    private AlertDialog photoDialog;
    /**
     * onDestroy cancels this timer when it is non-null.
     */
    private CountDownTimer countDownTimer;
    /**
     * imageUrl is written only by a successful upload; the other fields are read from the form
     * inside submitApply just before the request is sent.
     */
    private String imageUrl, introduction, authorName, idCard, email, mobile, verifyCode;

    /**
     * Validates in a fixed order and stops at the first failure with that field's toast, so only
     * one error shows at a time; for example, an 11-character name is rejected before the
     * description is read.
     */
    private void submitApply() {
        // The avatar is checked first, so a user with no uploaded picture never gets feedback on
        // the text fields.
        if (TextUtils.isEmpty(imageUrl)) {
            ToastUtil.showToast(this, R.string.apply_author_hint_error_img);
            return;
        }
        authorName = binding.etName.getText().toString().trim();
        if (TextUtils.isEmpty(authorName)) {
            ToastUtil.showToast(this, R.string.apply_author_hint_error_name);
            return;
        }
        // Too long and empty share the same message; a name of exactly 10 characters passes.
        if (authorName.length() > 10) {
            ToastUtil.showToast(this, R.string.apply_author_hint_error_name);
            return;
        }
        introduction = binding.etDesc.getText().toString().trim();
        if (TextUtils.isEmpty(introduction)) {
            ToastUtil.showToast(this, R.string.apply_author_hint_error_desc);
            return;
        }
        if (introduction.length() > 300) {
            ToastUtil.showToast(this, R.string.apply_author_hint_error_desc);
            return;
        }
        idCard = binding.etId.getText().toString().trim();
        // The isEmpty check short-circuits, so the validator is never called with an empty string.
        if (TextUtils.isEmpty(idCard) || !StringUtil.isIdCard(idCard)) {
            ToastUtil.showToast(this, R.string.apply_author_hint_error_idcard);
            return;
        }
        email = binding.etEmail.getText().toString().trim();
        if (TextUtils.isEmpty(email) || !StringUtil.isEmail(email)) {
            ToastUtil.showToast(this, R.string.apply_author_hint_error_email);
            return;
        }
        mobile = binding.etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(mobile) || !StringUtil.isMobile(mobile)) {
            ToastUtil.showToast(this, R.string.apply_author_hint_error_phone);
            return;
        }
        // Only emptiness is checked here; the server decides whether the code is correct.
        verifyCode = binding.etCode.getText().toString().trim();
        if (TextUtils.isEmpty(verifyCode)) {
            ToastUtil.showToast(this, R.string.apply_author_hint_error_code);
            return;
        }
        // Both callbacks below dismiss this progress indicator, so it cannot stay on screen after
        // a reply or an error.
        showProgress();
        apiClient.applyAuthor(this, getAccountUserId(), imageUrl, mobile, authorName, introduction, email, idCard, verifyCode, status -> {
            dismissProgress();
            // A "0000" code takes the success path; showReviewStatus gets null so the values the
            // user just typed stay in the locked fields.
            if ("0000".equals(status.getCode())) {
                showReviewStatus(null);
            } else {
                // The hint is hidden on any failure because showReviewStatus may have made it
                // visible earlier.
                binding.tvApplyHint.setVisibility(View.GONE);
                ToastUtil.showToast(ApplyAuthorActivity.this, status.getMessage());
            }
        }, throwable -> {
            dismissProgress();
            binding.tvApplyHint.setVisibility(View.GONE);
            ToastUtil.showToast(this, "数据异常请重试");
        });
    }

    /**
     * When read permission is missing this call only requests it (request code 101) and does not
     * open the picker; the user must tap again.
     */
    private void openGallery() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, "需要存储读取权限才能选择文件", 101);
        } else {
            Intent intent = new Intent();
            intent.setType("image/*"); // 设置文件类型
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            // Request code 1 is matched by the first branch in onActivityResult.
            startActivityForResult(Intent.createChooser(intent, getString(R.string.label_select_picture)), 1);
        }
    }


    /**
     * loadAuthorStatus finishes with RESULT_OK when the status is "1", and a caller only receives
     * that if it starts this intent for a result.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context,ApplyAuthorActivity.class);
        return intent;
    }




    /**
     * Locks the crop frame to a 1:1 square.
     */
    private UCrop applySquareRatio(@NonNull UCrop uCrop) {
        return uCrop.useSourceImageAspectRatio().withAspectRatio(1.0f, 1.0f);
    }

    /**
     * A null error (no error in the result intent) gets its own message; any non-null error shows
     * the picture-not-found toast.
     */
    private void handleCropError(@NonNull Intent result) {
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            if ("No such file or directory".equals(cropError.getMessage())) {
                showToast("图片未找到，请换张图片试试");
            } else {
                showToast("图片未找到，请换张图片试试");
            }
        } else {
            showToast("未知的错误");
        }
    }

    /**
     * Every crop writes to the same file in the cache directory, so each new crop overwrites the
     * last; the result is capped at 300x300 pixels and comes back under UCrop.REQUEST_CROP.
     */
    private void startCrop(@NonNull Uri uri) {
        String destinationFileName = "SampleCropImage.jpg";
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), destinationFileName)));

        uCrop = applySquareRatio(uCrop);
        uCrop = applyCropOptions(uCrop);
        uCrop.withMaxResultSize(300, 300);
        uCrop.start(this);
    }

    /**
     * Locks the form in its under-review state. With null (after a submit) the typed values stay;
     * with an entity (from loadAuthorStatus) the fields and avatar are filled from the server
     * record.
     */
    private void showReviewStatus(AuthorStatusData.DataEntity dataEntity) {
        binding.tvApplyHint.setVisibility(View.VISIBLE);
        binding.btnApply.setText("审核中");
        setTitle("审核中");
        binding.btnApply.setEnabled(false);
        // The code input and its button are hidden, so only the submitted fields stay on screen.
        binding.etCode.setVisibility(View.GONE);
        binding.tvCode.setVisibility(View.GONE);
        if (dataEntity != null) {
            ImageLoader.loadImage(this, dataEntity.getIMAGE_URL(), binding.ivHead, R.drawable.ic_list_head_default
                    , R.drawable.ic_list_head_default);
            binding.etName.setText(dataEntity.getAUTHOR_NAME());
            binding.etDesc.setText(dataEntity.getINTRODUCTION());
            binding.etId.setText(dataEntity.getID_CARD());
            binding.etEmail.setText(dataEntity.getEMAIL());
            binding.etPhone.setText(dataEntity.getMOBILE());
        }
        // Making the picture row non-clickable stops taps from reaching showPhotoDialog.
        binding.llPic.setClickable(false);
        binding.etName.setEnabled(false);
        binding.etDesc.setEnabled(false);
        binding.etId.setEnabled(false);
        binding.etEmail.setEnabled(false);
        binding.etPhone.setEnabled(false);
        binding.etPhone.setEnabled(false);
        // The grey colour marks the locked fields as read-only.
        int color = getResources().getColor(R.color.color_999999);
        binding.etName.setTextColor(color);
        binding.etDesc.setTextColor(color);
        binding.etCode.setTextColor(color);
        binding.etPhone.setTextColor(color);
        binding.etEmail.setTextColor(color);
        binding.etId.setTextColor(color);
    }

    /**
     * Does nothing when the file does not exist. While the upload runs the avatar view is hidden,
     * and both callbacks show it again.
     */
    @SuppressLint("CheckResult")
    private void uploadImage(String path) {
        if (new File(path).exists()) {
            binding.ivHead.setVisibility(View.INVISIBLE);
            showProgress();
            apiClient.uploadPic(path)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<UploadPicData>() {
                        @Override
                        public void accept(UploadPicData response) throws Exception {
                            // This is the value submitApply requires; it changes only on success,
                            // so a failed upload keeps any earlier URL.
                            imageUrl = response.getUrl();
                            dismissProgress();
                            binding.ivHead.setVisibility(View.VISIBLE);
                            ImageLoader.loadImage(ApplyAuthorActivity.this, imageUrl, binding.ivHead, R.drawable.ic_head_default, -1);
                        }
                    }, new ErrorConsumer(this){
                        @Override
                        public void accept(Throwable t) {
                            // The base ErrorConsumer handling runs first; then the avatar is made
                            // visible again so it does not stay hidden after a failure.
                            super.accept(t);
                            hideLoading();
                            binding.ivHead.setVisibility(View.VISIBLE);
                        }
                    });
        }
    }

    /**
     * Output is JPEG at full quality; the three gesture values apply, in order, to UCrop's three
     * tabs.
     */
    private UCrop applyCropOptions(@NonNull UCrop uCrop) {
        final UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(100);
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.NONE, UCropActivity.ALL);
        return uCrop.withOptions(options);
    }

    /**
     * The output Uri is the file Uri built in startCrop, so getPath yields a local file path that
     * uploadImage can check with File.exists.
     */
    private void handleCropResult(@NonNull Intent result) {
        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            uploadImage(resultUri.getPath());
        } else {
            showToast("未检索到裁剪的图像");
        }
    }

    /**
     * Order matters: inputs are locked before the status request, and only that request's reply
     * unlocks them.
     */
    private void initView() {
        StringUtil.setNameInputFilter(binding.etName);
        StringUtil.setDescInputFilter(binding.etDesc);
        StringUtil.setEmailInputFilter(binding.etEmail);
        disableInputs();
        loadAuthorStatus();
    }

    /**
     * The text fields are made non-focusable rather than disabled, so they keep their look but
     * accept no typing; the picture row, submit button and code button are disabled.
     */
    private void disableInputs() {
        binding.llPic.setEnabled(false);
        binding.etName.setFocusable(false);
        binding.etName.setFocusableInTouchMode(false);
        binding.etDesc.setFocusable(false);
        binding.etDesc.setFocusableInTouchMode(false);
        binding.etId.setFocusable(false);
        binding.etId.setFocusableInTouchMode(false);
        binding.etEmail.setFocusable(false);
        binding.etEmail.setFocusableInTouchMode(false);
        binding.etPhone.setFocusable(false);
        binding.etPhone.setFocusableInTouchMode(false);
        binding.etCode.setFocusable(false);
        binding.etCode.setFocusableInTouchMode(false);
        binding.btnApply.setEnabled(false);
        binding.tvCode.setEnabled(false);
    }

    /**
     * Exact inverse of disableInputs; showReviewStatus can still lock fields again afterwards.
     */
    private void enableInputs() {
        binding.llPic.setEnabled(true);
        binding.etName.setFocusable(true);
        binding.etName.setFocusableInTouchMode(true);
        binding.etDesc.setFocusable(true);
        binding.etDesc.setFocusableInTouchMode(true);
        binding.etId.setFocusable(true);
        binding.etId.setFocusableInTouchMode(true);
        binding.etEmail.setFocusable(true);
        binding.etEmail.setFocusableInTouchMode(true);
        binding.etPhone.setFocusable(true);
        binding.etPhone.setFocusableInTouchMode(true);
        binding.etCode.setFocusable(true);
        binding.etCode.setFocusableInTouchMode(true);
        binding.btnApply.setEnabled(true);
        binding.tvCode.setEnabled(true);
    }

    /**
     * Any server reply unlocks the form before its code is checked, so the form is usable even
     * when the reply is not "0000"; a network error leaves it locked and shows a toast.
     */
    private void loadAuthorStatus() {
        apiClient.getAuthorStatus(this, getAccountUserId(), data -> {
            enableInputs();
            if ("0000".equals(data.getCode())) {
                AuthorStatusData.DataEntity dataEntity = data.getData();
                // The status is saved under "key_author_status" before acting on it, so the stored
                // value is current even when the activity then finishes.
                PreferenceUtil.putString(this, "key_author_status", dataEntity.getSTATUS());
                switch (dataEntity.getSTATUS()) {
                    case "0":
                        showReviewStatus(dataEntity);
                        break;
                    case "1":
                        // Status "1" closes the form right away and reports RESULT_OK to the
                        // caller.
                        setResult(RESULT_OK);
                        finish();
                        break;
                    // "-1", "-2" and any unlisted status leave the unlocked, empty form for a new
                    // application.
                    case "-2":
                    case "-1":
                    default:
                        break;
                }
            } else {
                ToastUtil.showToast(this, data.getMessage());
            }
        }, e -> ToastUtil.showToast(this, "数据异常请重试！"));
    }

    /**
     * Requests an SMS code for the typed phone. The number must start with "1" and be exactly 11
     * characters: "12345678901" passes, while "1234567890" (10 characters) is rejected.
     */
    @SuppressLint("CheckResult")
    private void requestVerifyCode() {
        final String phone = binding.etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(this, R.string.apply_author_hint_error_phone);
            return;
        }
        if (!(phone.startsWith("1") && phone.length() == 11)) {
            showToast("手机号有误，请输入正确号码");
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("正在获取，请稍后...");
        builder.setCancelable(false);
        // The wait dialog cannot be cancelled; only the success or error callback dismisses it.
        final AlertDialog dialog = builder.show();
        apiClient.getVerifyCode(phone)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GetVerifiCodeData>() {
                    @Override
                    public void accept(GetVerifiCodeData response) throws Exception {
                        hideLoading();
                        dialog.dismiss();
                        // The reply counts as successful only when its status equals "0000";
                        // otherwise the server message is shown, or a fixed text when there is
                        // none.
                        if (response == null || !response.getStatus().equals("0000")) {
                            if (response != null && !TextUtils.isEmpty(response.getMessage())) {
                                showToast(response.getMessage());
                            } else {
                                showToast("获取失败");
                            }
                        } else {
                            // Counts down 60 seconds in one-second ticks. On each tick the button
                            // is made unclickable and greyed, and the timer cancels itself on the
                            // first tick after the activity starts finishing.
                            new CountDownTimer(60 * 1000, 1000) {
                                public void onTick(long millisUntilFinished) {
                                    if (!isFinishing()) {
                                        binding.tvCode.setClickable(false);
                                        // Integer division drops the fraction, so a tick at 59,990
                                        // ms shows "59".
                                        binding.tvCode.setText(millisUntilFinished / 1000 + "秒");
                                        binding.tvCode.setTextColor(getResources().getColor(R.color.color_999999));
                                    } else {
                                        cancel();
                                    }
                                }

                                // When the countdown ends the button is clickable again and
                                // returns to its normal colour.
                                public void onFinish() {
                                    binding.tvCode.setText("重新获取");
                                    binding.tvCode.setClickable(true);
                                    binding.tvCode.setTextColor(getResources().getColor(R.color.color_333333));
                                }
                            }.start();
                            if (response != null && !TextUtils.isEmpty(response.getMessage())) {
                                showToast(response.getMessage());
                            } else {
                                showToast("获取成功");
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        dialog.dismiss();
                        showToast("获取失败");
                    }
                });

    }


    @Override

    protected void onCreate(Bundle savedInstanceState) {

        // The binding is created before the listeners are attached, and initView runs last so the
        // locked state and status request start only after every handler exists.
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_apply_author);


        setTitle("申请成为作者");
        setTitleColor(getResources().getColor(R.color.color_333333));
        binding.llPic.setOnClickListener(view -> showPhotoDialog());
        binding.btnApply.setOnClickListener(view -> submitApply());
        binding.tvCode.setOnClickListener(view -> requestVerifyCode());


        initView();
    }

    @Override
    protected void onDestroy() {
        // Stops the stored timer, if one is set, so it cannot touch views after destroy.
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }


    /**
     * Resolves a Uri to a file path. A missing or "file" scheme uses the Uri path, and "content"
     * reads the first row's MediaStore DATA column; any other scheme, a null Uri, an empty cursor
     * or a missing column gives null. Here it is used only for the GIF check.
     */
    public String getPathFromUri(Context context, Uri uri) {
        String path = null;
        if (uri != null) {
            String scheme = uri.getScheme();
            if (scheme == null)
                path = uri.getPath();
            else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
                path = uri.getPath();
            } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
                Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
                if (null != cursor) {
                    if (cursor.moveToFirst()) {
                        int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                        if (index > -1)
                            path = cursor.getString(index);
                    }
                    // The cursor is closed whether or not a row was read.
                    cursor.close();
                }
            }
        }

        return path;
    }

    /**
     * 申请单个权限，需要时先弹框说明原因
     */
    protected void requestPermission(final String permission, String rationale, final int requestCode) {
        // When the system says a rationale is due, a dialog explains the need first and the
        // request runs only on confirm; cancel does nothing. Otherwise the permission is requested
        // directly.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            showAlertDialog("需要权限", rationale,
                    (dialog, which) -> ActivityCompat.requestPermissions(this,
                            new String[]{permission},
                            requestCode),
                    "确认", null, "取消");
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{permission},
                    requestCode);
        }
    }

    /**
     * Null listeners are passed to the builder unchanged, so those buttons just close the dialog.
     */
    protected void showAlertDialog(@Nullable String title, @Nullable String message,
                                   @Nullable DialogInterface.OnClickListener onPositiveButtonClickListener,
                                   @NonNull String positiveText,
                                   @Nullable DialogInterface.OnClickListener onNegativeButtonClickListener,
                                   @NonNull String negativeText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(positiveText, onPositiveButtonClickListener);
        builder.setNegativeButton(negativeText, onNegativeButtonClickListener);
        builder.show();
    }

    /**
     * Builds a new chooser each time and stores it in photoDialog. The dialog window is stretched
     * to the full screen width, and each of the three options dismisses it after acting.
     */
    public void showPhotoDialog() {
        AlertDialog.Builder photoBuilder = new AlertDialog.Builder(ApplyAuthorActivity.this, R.style.NoBgDialog);
        LayoutInflater factory = LayoutInflater.from(ApplyAuthorActivity.this);
        final View view = factory.inflate(R.layout.photodialog_layout, null);
        photoBuilder.setView(view);
        photoBuilder.setCancelable(true);
        photoDialog = photoBuilder.show();
        Display display = getWindowManager().getDefaultDisplay(); // 获取屏幕宽
        WindowManager.LayoutParams params = photoDialog.getWindow().getAttributes();
        params.width = display.getWidth();
        photoDialog.getWindow().setAttributes(params);

        TextView takeTxt = view.findViewById(R.id.takephoto);
        TextView galleryTxt = view.findViewById(R.id.gallery);
        Button mCancelBtn = view.findViewById(R.id.photodialog_cancle_btn);
        galleryTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The analytics event is recorded before the gallery opens.
                trackEvent("event_faqizhibo_tianjiafengmian_xiangce");
                openGallery();
                photoDialog.dismiss();
            }
        });

        takeTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                trackEvent("event_faqizhibo_tianjiafengmian_paizhao");
                // When an image directory is available, the camera writes the full photo to a
                // fixed file there; otherwise it only returns a thumbnail in the result extras,
                // which the 128 branch of onActivityResult handles.
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                File file = ImageLoader.getImageDir(ApplyAuthorActivity.this);
                if (file != null) {
                    String fileStr = file + "/image_author_head_pic.jpg";
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(fileStr)));
                }
                // Request code 128 is matched by the camera branch in onActivityResult.
                startActivityForResult(intent, 128);
                photoDialog.dismiss();
            }
        });
        mCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                trackEvent("event_faqizhibo_tianjiafengmian_quxiao");
                photoDialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery, crop and camera results are handled only on RESULT_OK; crop errors are checked
        // separately below.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                Uri uri = data.getData();
                if (uri != null) {
                    String path = uri.getPath();
                    String filePath = getPathFromUri(this, uri);

                    // && binds tighter than ||, so the picture is rejected when either the raw Uri
                    // path or the resolved file path ends in ".gif"; a content Uri whose DATA
                    // column ends in ".gif" is rejected even though its Uri path does not.
                    if (!TextUtils.isEmpty(path) && path.endsWith(".gif") || !TextUtils.isEmpty(filePath) && filePath.endsWith(".gif")) {
                        showToast("不能上传动图，换张图片试试哦~");
                    } else {
                        // The crop starts from the original Uri, not the resolved file path.
                        startCrop(data.getData());

                    }
                } else {
                    Toast.makeText(this, "未检索到所选图像", Toast.LENGTH_SHORT).show();
                }

            } else if (requestCode == UCrop.REQUEST_CROP) {
                handleCropResult(data);
            } else if (requestCode == 128) {
                // The directory is looked up again the same way as in showPhotoDialog. When it
                // exists, the photo is expected at the fixed file name there; otherwise the
                // thumbnail Bitmap from the "data" extra is saved as JPEG in the cache directory
                // and then recycled.
                File file = ImageLoader.getImageDir(this);
                String fileStr;
                if (file != null) {
                    fileStr = "file://" + file + "/image_author_head_pic.jpg";
                } else {
                    Bitmap mBitmap;
                    mBitmap = (Bitmap) data.getExtras().get("data");
                    fileStr = getCacheDir() + "/image_author_head_pic.jpg";
                    ImageUtilities.saveBitMaptoFile(mBitmap, fileStr, Bitmap.CompressFormat.JPEG);
                    mBitmap.recycle();
                    fileStr = "file://" + fileStr;
                }
                startCrop(Uri.parse(fileStr));
            }
        }
        // UCrop reports failures with this result code, so it is checked apart from the RESULT_OK
        // handling.
        if (resultCode == UCrop.RESULT_ERROR) {
            handleCropError(data);
        }
    }

}
