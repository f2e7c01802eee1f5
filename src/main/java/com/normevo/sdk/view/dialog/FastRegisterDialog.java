/*
 * Shows a one-tap registration screen that fills in a generated account name and an 8-character
 * password, registers them with the server, and then saves an image of the credentials to the
 * device's pictures. If the start info already holds a user id, the credentials are generated at
 * once; otherwise the start request runs first and they are generated when it succeeds. A
 * successful registration saves the session and account, then renders an off-screen layout to a
 * bitmap on the UI thread and writes it on a worker thread. The worker reports back through
 * MyHandler, which closes the dialog and its host Activity in both the success and the failure
 * case.
 */
package com.normevo.sdk.view.dialog;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.normevo.kwhttp.error.AwRequestException;
import com.normevo.sdk.arch.BaseDialog;
import com.normevo.sdk.data.AccountStore;
import com.normevo.sdk.data.AwStartInfo;
import com.normevo.sdk.data.AwUserInfo;
import com.normevo.sdk.data.AwUserManager;
import com.normevo.sdk.data.SDKData;
import com.normevo.sdk.net.BaseCallback;
import com.normevo.sdk.net.LoadingCallback;
import com.normevo.sdk.net.ObservableLoadStatus;
import com.normevo.sdk.tools.AWLog;
import com.normevo.sdk.tools.AppContext;
import com.normevo.sdk.tools.DeviceUtils;
import com.normevo.sdk.tools.ResourceUtils;
import com.normevo.sdk.tools.ToastUtils;
import com.normevo.sdk.tools.VerificationUtils;
import com.normevo.sdk.tools.ViewUtils;
import com.normevo.sdk.view.SideAccountActivity;
import com.normevo.sdk.widget.ClearAbleEditText;

import common.util.text.helper.LogHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.Executors;

/**
 * 快速注册
 */
public class FastRegisterDialog extends BaseDialog {
    /**
     * Length of both the random account name and the password, and the minimum length a
     * user-id-based name is padded to.
     */
    public static final int ACCOUNT_LENGTH = 8;
    public static final int SCREENSHOT_SUCCESS = 1;//截屏成功
    public static final int SCREENSHOT_FAIL = 2;//截屏失败
    public static final int NETWORK_ERROR = 5;//网络错误
    public static final String IMAGE_DIR = "usersys";
    public static final String SCREEN_SHOT = "screenshot.png";
    public Bitmap bmp = null;//视图的位图对象;
    public String mPassword;
    public String mUserName;
    public CheckBox cbAgreePolicy;
    public TextView btnSubmit;
    public TextView tvPrivacyPolicy;

    public ClearAbleEditText etPassword;
    public TextView etUserName;
    /**
     * Created in initView on the UI thread, so it is tied to that thread's looper; the save worker
     * and the start request's onStart both use it to get back to that thread.
     */
    public MyHandler mHandler;

    public FastRegisterDialog(Context context) {
        super(context);
    }


    @Override
    public int getLayoutId() {
        return ResourceUtils.getLayoutId(getContext(), "aw_fast_register_success_dialog");
    }


    /**
     * 退出Dialog和Activity
     */
    private void dismissAndFinishActivity() {
        // Closing the dialog first clears MyHandler's queue (see dismiss) before the host Activity
        // is finished.
        dismiss();
        if (getActivityContext() instanceof Activity) {
            ((Activity) getActivityContext()).finish();
        }
    }

    /**
     * 生成账号密码方式
     * <p>
     * 1.如果已有用户id，则账号为高位补0至8位的id，密码为8位随机字符
     * 2.如果没有用户id，则账号和密码都是8位随机字符
     */
    private void genUserNameAndPassword() {
        AwUserInfo user = AwUserManager.getUser();
        // 32 lowercase hex characters; the random name takes the first 8 and the password the last
        // 8, so the two never overlap.
        String uuid = UUID.randomUUID().toString().replaceAll("-", "").toLowerCase(Locale.getDefault());
        // A null or non-positive id falls back to the random name taken from the same uuid.
        mUserName = (user.getId() != null && user.getId() > 0) ? genUserNameByUserId(user.getId()) : getUserNameByRandom(uuid);
        mPassword = uuid.substring(uuid.length() - ACCOUNT_LENGTH);
    }

    /**
     * 根据用户id生成用户账号
     */
    private String genUserNameByUserId(long id) {
        String s = String.valueOf(id);
        // Ids shorter than 8 digits are left-padded, for example 123 becomes "00000123"; ids of 8
        // or more digits, such as 123456789, are kept as they are.
        return LogHelper.buildString("", s.length() < ACCOUNT_LENGTH ? genZero(ACCOUNT_LENGTH - s.length(), s) : s);
    }

    /**
     * 高位补0
     */
    private String genZero(int num, String s) {

        StringBuilder builder = new StringBuilder(s);
        // Each pass prepends one "0", so num zeros end up in front of s.
        for (int i = 0; i < num; i++) {
            builder.insert(0, "0");
        }

        return builder.toString();
    }

    /**
     * 随机生成用户账号
     */
    private String getUserNameByRandom(String uuid) {
        return LogHelper.newStringBuilder("").append(uuid.substring(0, ACCOUNT_LENGTH)).toString();
    }


    /**
     * 保存截图
     *
     * @param bitmap 图片
     * @param id     用户id
     */
    private void saveImage(Bitmap bitmap, Long id) throws IOException {
        Uri imageUri;
        OutputStream outputStream;
        // From Android Q on, the image is inserted through MediaStore under the shared Pictures
        // directory; older versions write a file directly into the public Pictures folder.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = getContext().getContentResolver();
            ContentValues contentValues = new ContentValues();
            // The file name is the user id with a .jpg suffix, so a second save for the same id
            // reuses that name.
            contentValues.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, id + ".jpg");
            contentValues.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
            contentValues.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            outputStream = resolver.openOutputStream(imageUri);
        } else {
            String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
            File file = new File(path, id + ".jpg");
            outputStream = new FileOutputStream(file);
            imageUri = Uri.fromFile(file);
        }
        // Writes the image as JPEG at quality 100; the media scan broadcast then asks the system
        // to index the new image so it appears in galleries.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        getActivityContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, imageUri));
        if (outputStream != null) {
            outputStream.close();
        }

    }

    /**
     * 截取指定视图形成图片 保存至本地
     *
     * @param id 以id命名截图文件
     */
    private void screenshotView(final Long id) {
        int layoutId = ResourceUtils.getLayoutId(getActivityContext(), "aw_one_key_register_png");
        // Inflated with no parent, so this view is never attached to a window; it has to be
        // measured and laid out by hand before it can be drawn.
        final View flSaveArea = getLayoutInflater().inflate(layoutId, null);
        TextView tvScreenUserName = flSaveArea.findViewById(ResourceUtils.getResourceId(getActivityContext(), "tvScreenUserName"));
        TextView tvScreenPassword = flSaveArea.findViewById(ResourceUtils.getResourceId(getActivityContext(), "tvScreenPassword"));
        // The texts come from the fields set at submit time, so the image shows exactly what was
        // sent to the server.
        tvScreenUserName.setText(mUserName);
        tvScreenPassword.setText(mPassword);
        ((Activity) getActivityContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                flSaveArea.setDrawingCacheEnabled(true);
                flSaveArea.buildDrawingCache();
                // Measuring with UNSPECIFIED lets the view take its natural content size, and
                // layout then sizes the drawing cache to match.
                flSaveArea.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                flSaveArea.layout(0, 0, flSaveArea.getMeasuredWidth(), flSaveArea.getMeasuredHeight());
                // The bitmap is taken from the cache before the cache is disabled on the next
                // line, and only that bitmap is handed to the worker.
                final Bitmap bitmap = Bitmap.createBitmap(flSaveArea.getDrawingCache());
                flSaveArea.setDrawingCacheEnabled(false);
                // The JPEG encoding and disk write run off the UI thread; the result goes back to
                // MyHandler as SCREENSHOT_SUCCESS or SCREENSHOT_FAIL.
                Executors.newSingleThreadExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            saveImage(bitmap, id);
                            mHandler.sendEmptyMessage(SCREENSHOT_SUCCESS);
                        } catch (Exception e) {
                            e.printStackTrace();
                            mHandler.sendEmptyMessage(SCREENSHOT_FAIL);
                        }
                    }
                });

            }
        });
    }

    /**
     * Generates new credentials and shows them in the two fields; any text already typed into
     * those fields is overwritten.
     */
    private void setUsernameAndPassword() {
        // 生成账号密码
        genUserNameAndPassword();
        if (!mUserName.isEmpty() && !mPassword.isEmpty()) {
            etUserName.setText(mUserName);
            etPassword.setText(mPassword);
        }
    }


    @Override
    public void initView() {
        cbAgreePolicy = (CheckBox) findViewByStr("cb_agree_policy");
        btnSubmit = (TextView) findViewByStr("btnSubmit");
        tvPrivacyPolicy = (TextView) findViewByStr("tvPrivacyPolicy");
        etUserName = (TextView) findViewByStr("etUserName");
        etPassword = (ClearAbleEditText) findViewByStr("etPassword");
        // Sets the clear mode of the password field; what type 1 means is defined inside
        // ClearAbleEditText.
        etPassword.setClearType(1);
        ImageButton ibClose = (ImageButton) findViewByStr("ib_close");
        ibClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mHandler = new MyHandler(this);
        ViewUtils.setTextLinked(getActivityContext(), tvPrivacyPolicy);
        // A user id in the saved start info means credentials can be generated without a network
        // call.
        if (AwUserManager.getAwStartInfo().getUser() != null && AwUserManager.getAwStartInfo().getUser().getId() != null) {//提前已经注册
            setUsernameAndPassword();

        } else {
            // The start request must finish before credentials are generated; if it fails, the
            // loading state is reset and both fields stay as the layout left them.
            getMainApi().start().observe(FastRegisterDialog.class.getName(), new BaseCallback<AwStartInfo>() {

                @Override
                public void onFailure(AwRequestException e) {
                    super.onFailure(e);
                    getLoadingStatus().setLoading(ObservableLoadStatus.LoadStatus.LOADING_STATUS_LOADED);
                }

                @Override
                public void onStart() {
                    super.onStart();
                    // Posted through the handler so that the loading state changes on the UI
                    // thread.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            getLoadingStatus().setLoading(ObservableLoadStatus.LoadStatus.LOADING_STATUS_LOADING);
                        }
                    });
                }

                @Override
                public void onSuccess(AwStartInfo data) {
                    getLoadingStatus().setLoading(ObservableLoadStatus.LoadStatus.LOADING_STATUS_LOADED);
                    // The start info is saved before the credentials are generated, and that
                    // generation reads the current user from AwUserManager.
                    AwUserManager.saveAwStart(data);
                    setUsernameAndPassword();
                }
            });
        }

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden first so that the toasts and the loading state are not
                // covered.
                if (getCurrentFocus() != null) {
                    DeviceUtils.hideKeyBoard(getCurrentFocus().getWindowToken(), getContext());
                }
                if (!cbAgreePolicy.isChecked()) {
                    ToastUtils.toast("需要您先同意协议");
                    return;
                }
                // The values are read back from the fields, so any edit the user made to the
                // generated password is what gets registered and saved.
                mUserName = etUserName.getText().toString();
                mPassword = etPassword.getText().toString();
                if (!VerificationUtils.checkUserNameValid(mUserName)) {
                    ToastUtils.toast(ResourceUtils.getString(getContext(), "aw_username_format_error"));
                    return;
                }
                if (!VerificationUtils.checkPasswdValid(mPassword)) {
                    ToastUtils.toast(ResourceUtils.getString(getContext(), "aw_user_password_format_error"));
                    return;
                }

                getMainApi().onKeyRegister(mUserName, mPassword).observe(FastRegisterDialog.class.getName(),
                        new LoadingCallback<AwUserInfo>(FastRegisterDialog.this.getLoadingStatus()) {

                            @Override
                            public void onFailure(AwRequestException e) {
                                super.onFailure(e);
                                // A failed registration closes both the dialog and the Activity,
                                // not just shows an error.
                                dismissAndFinishActivity();
                            }

                            @Override
                            public void onSuccess(AwUserInfo data) {
                                super.onSuccess(data);
                                AwUserManager.saveAwUserInfo(data);
                                // The order matters: the user info and login session are saved,
                                // the account is stored for later name login, and the screenshot
                                // closes the screen last.
                                AwUserManager.login(data.getSession(), data.getId());

                                AccountStore.getInstance().storeKwAccount(
                                        AccountStore.KwAccount.createNameLogin(mUserName, mPassword,
                                                SDKData.getLabel(), data.getId(), data.getSession()));
                                screenshotView(data.getId());
                            }
                        });
            }

        });
        findViewByStr("tv_phone_login").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This dialog is closed first, and the next dialog is opened on the same Activity
                // context, so the Activity stays open.
                dismiss();
                new PhoneLoginDialog(getActivityContext()).show();
            }
        });

        findViewByStr("tv_name_login").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                new NameLoginDialog(getActivityContext()).show();
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Drops queued messages and posted runnables, so none of them run after the dialog is
        // closed.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The pending login listener is told the login was cancelled and then cleared, so it is
        // notified at most once.
        if (SDKData.getAiWanLoginListener() != null) {
            SDKData.getAiWanLoginListener().onFail(ResourceUtils.getString(getContext(), "aw_login_cancel"));
            SDKData.setAiWanLoginListener(null);
        }
        dismissAndFinishActivity();
    }

    @Override
    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
        super.onKeyboardChange(isPopup, keyboardHeight);
        // Only in landscape: the input area scrolls 48dp down when the keyboard opens and back to
        // the top when it closes, with a 100 ms delay.
        if (!ResourceUtils.isScreenPORTRAIT(getContext())) {
            // 横屏时键盘弹出后滚动输入区域
            final ScrollView scrollView = (ScrollView) findViewById(ResourceUtils.getResourceId(AppContext.INSTANCE, "scrollViewRoot"));
            final int scrollToFirstEditText = isPopup ? ResourceUtils.dip2px(AppContext.INSTANCE, 48) : 0;
            AWLog.d("BaseDialog", "onKeyboardChange: scrollToFirstEditText " + scrollToFirstEditText);
            scrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollView.scrollTo(0, scrollToFirstEditText);
                }
            }, 100);
        }
    }

    /**
     * Static and holding the dialog only weakly, so queued messages do not keep a closed dialog in
     * memory; a message that arrives after the dialog is collected is ignored.
     */
    public static final class MyHandler extends Handler {
        public WeakReference<FastRegisterDialog> mWeakReference;

        private MyHandler(FastRegisterDialog dialog) {
            mWeakReference = new WeakReference<>(dialog);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            FastRegisterDialog dialog = mWeakReference.get();
            if (dialog == null) return;
            // Only the two screenshot results are acted on; any other message code is ignored.
            switch (msg.what) {
                case SCREENSHOT_SUCCESS://截屏成功
                    ToastUtils.toast(ResourceUtils.getString(AppContext.INSTANCE, "aw_shot_pic_saved"));
                    SideAccountActivity.start(dialog.getActivityContext(), false);
                    dialog.dismissAndFinishActivity();
                    break;
                case SCREENSHOT_FAIL://截屏失败
                    ToastUtils.toast("截图发生未知错误");
                    dialog.dismissAndFinishActivity();
                    break;
                default:
                    break;
            }
        }
    }
}
