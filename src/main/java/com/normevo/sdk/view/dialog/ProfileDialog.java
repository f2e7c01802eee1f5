/*
 * A profile screen shown as a dialog that shows the cached user's nickname, avatar, masked phone
 * number and identity status, then refreshes them from the server. Its rows and buttons open child
 * dialogs for nickname, password, phone binding and verification. Each child first hides this
 * dialog and gets mChildDialogOnDismissListener, which shows this dialog again when the child
 * closes. Child callbacks write the updated user back into awUserInfo and redraw only the affected
 * row. Avatar changes take two steps: showOptionsDialog starts a gallery or camera activity on the
 * host, and uploadAvatar, given that request's code, uploads the picked image and saves its URI
 * through editProfile.
 */
package com.normevo.sdk.view.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.normevo.kwhttp.CommonResponse;
import com.normevo.kwhttp.FilePair;
import com.normevo.kwhttp.error.AwRequestException;
import com.normevo.kwhttp.image.AWImage;
import com.normevo.sdk.arch.BaseDialog;
import com.normevo.sdk.data.AwUserInfo;
import com.normevo.sdk.data.AwUserManager;
import com.normevo.sdk.data.EditProfileParams;
import com.peldevia.net.upload.UploadResult;
import com.normevo.sdk.net.LoadingCallback;
import com.normevo.sdk.tools.AWLog;
import com.normevo.sdk.tools.AppContext;
import com.normevo.sdk.tools.PermissionUtils;
import com.normevo.sdk.tools.ResourceUtils;
import com.normevo.sdk.tools.StrUtils;
import com.normevo.sdk.tools.ToastUtils;
import com.normevo.sdk.tools.url.UrlUtils;
import com.normevo.sdk.view.ProfileActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * The dialog reads and writes the shared user store (AwUserManager). Its awUserInfo field is the
 * source for every bind method, so it must be set before any of them run.
 */
public class ProfileDialog extends BaseDialog {
    /**
     * The request codes passed to the host activity's startActivityForResult; uploadAvatar tells
     * gallery results from camera results by comparing against them.
     */
    public static final int IMAGE_REQUEST_CODE = 3;
    public static final int CAMERA_REQUEST_CODE = 4;
    /**
     * The same name is used for both camera output paths, so each capture overwrites the previous
     * file.
     */
    public static final String IMAGE_FILE_NAME = "avatar.jpeg";
    public TextView tvTitle;
    public ImageView ivAvatar;
    public TextView tvNumberState;
    public TextView tvVericationState;
    public RelativeLayout rlBindPhone;
    public RelativeLayout rlVerification;
    /**
     * This is null when the dialog's context is not a ProfileActivity; in that case the gallery
     * and camera options do nothing.
     */
    public ProfileActivity activity;
    public AwUserInfo awUserInfo;
    /**
     * Set only by the camera option, and read back by uploadAvatar for CAMERA_REQUEST_CODE,
     * because the capture intent writes to this URI instead of returning it in the result intent.
     */
    public Uri imageUri;

    /**
     * Shared by every child dialog, so closing any child (by confirm, back or close) brings this
     * profile dialog back.
     */
    public DialogInterface.OnDismissListener mChildDialogOnDismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialogInterface) {
            // re-show current dialog
            ProfileDialog.this.show();
        }
    };

    public ProfileDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return ResourceUtils.getLayoutId(AppContext.INSTANCE, "aw_profile_dialog");
    }

    /**
     * The order matters: activity and awUserInfo must exist before the views are looked up and
     * bound, and the views must exist before the click listeners are attached. The cached user is
     * drawn at once, and requestUserInfo redraws when fresher data arrives.
     */
    @Override
    public void initView() {
        activity = getProfileActivity();
        awUserInfo = AwUserManager.getUser();
        getViewById();
        bindData();
        requestUserInfo();
        handleClickEvent();
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                Log.e("wcc", "show");
            }
        });

    }

    /**
     * Closing the profile also finishes the host activity, so the whole screen goes away. The
     * logout success path and the close button use this same route.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        dismiss();
        Context context = getActivityContext();
        if (context instanceof Activity) {
            ((Activity)context).finish();
        }
    }

    /**
     * Redraws every row from awUserInfo. Requests, child callbacks and initView all call it again
     * after replacing that field.
     */
    private void bindData() {
        initNickName();
        bindAvatar();
        String mobile = awUserInfo.getMobile();
        if (awUserInfo.getBindMobile()) {
            // Keeps the first three and last four characters, so "12345678901" becomes
            // "123****8901". Once a number is bound, the row is greyed and disabled so it cannot
            // be bound again.
            tvNumberState.setText(mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4));
            tvNumberState.setTextColor(0xff999999);
            rlBindPhone.setEnabled(false);
        } else {
            tvNumberState.setText("未绑定");
            tvNumberState.setTextColor(0xffe81b14);
            rlBindPhone.setEnabled(true);
        }
        initIdentityVerified();
    }

    private void requestUserInfo() {
        // Observers are keyed by this class name. On success the fresh user replaces the field, is
        // redrawn, and is saved so that later AwUserManager.getUser() calls see it.
        getMainApi().getAwUserInfo().observe(ProfileDialog.class.getName(), new LoadingCallback<AwUserInfo>(getLoadingStatus()) {
            @Override
            public void onSuccess(AwUserInfo data) {
                super.onSuccess(data);
                awUserInfo = data;
                bindData();
                AwUserManager.saveAwUserInfo(data);
            }
        });
    }

    /**
     * An empty avatar string shows the bundled default drawable. Any other value is treated as a
     * path that UrlUtils turns into a full image URL.
     */
    private void bindAvatar() {
        String avatar = awUserInfo.getAvatar();
        if (avatar.isEmpty()) {
            ivAvatar.setImageDrawable(ResourceUtils.getDrawable(getActivityContext(), "aw_sdk_ic_morentouxiang"));
        } else {
            AWImage.getInstance().show(UrlUtils.getImageUrl(avatar), ivAvatar);
        }
    }

    /**
     * A stored nickname is used as is. Without one, visitors get the plain guest label, and other
     * users get that label plus the first 8 characters of the md5 of "demoapp" followed by their
     * id. The result is stable for a given id.
     */
    private void initNickName() {
        String nickname = awUserInfo.getNickname();
        if (TextUtils.isEmpty(nickname)) {
            if (awUserInfo.isVisitor()) {
                nickname = "游客";
            } else {
                // guest name derived from a hash of the user id
                nickname = new StringBuilder("游客").append(StrUtils.md5Hash(new StringBuilder("demoapp").append(awUserInfo.getId()).toString()).substring(0, 8)).toString();
            }

        }
        tvTitle.setText(nickname);
    }

    private void getViewById() {
        tvTitle = (TextView) findViewByStr("tvTitle");
        ivAvatar = (ImageView) findViewByStr("view_icon");
        tvNumberState = (TextView) findViewByStr("tv_number_state");
        tvVericationState = (TextView) findViewByStr("tv_verication_state");
        rlBindPhone = (RelativeLayout) findViewByStr("rlBindPhone");
        rlVerification = (RelativeLayout) findViewByStr("rlVerification");
    }

    /**
     * Returns null rather than throwing when the dialog sits on some other activity.
     */
    private ProfileActivity getProfileActivity() {
        Context context = getActivityContext();
        if (! (context instanceof ProfileActivity)) {
            return null;
        }
        return ((ProfileActivity) context);
    }

    /**
     * Each option that opens a child dialog follows the same pattern: hide this dialog, create the
     * child, attach the re-show listener, then show the child.
     */
    private void handleClickEvent() {
        ((ImageButton) findViewByStr("ib_close")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        findViewByStr("tvAccountIncrease").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editNicknameAndUsername();
            }
        });

        findViewByStr("tvModifyPassword").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // hide() keeps this dialog's state and views alive so the dismiss listener can
                // show it again unchanged.
                hide();
                ModifyPasswordDialog dialog = new ModifyPasswordDialog(getActivityContext());
                dialog.setOnDismissListener(mChildDialogOnDismissListener);
                dialog.show();
            }
        });

        rlBindPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hide();
                BindNumberDialog dialog = newBindNumberDialog();
                dialog.setOnDismissListener(mChildDialogOnDismissListener);
                dialog.show();
            }
        });

        rlVerification.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                hide();
                VerificationDialog dialog = new VerificationDialog(getActivityContext());
                dialog.setCallback(new VerificationDialog.Callback() {
                    @Override
                    public void onUpdateIdentify() {
                        // The verification dialog is expected to have saved the new status in
                        // AwUserManager, so the user is re-read from there and only the
                        // verification row is redrawn.
                        awUserInfo = AwUserManager.getUser();
                        initIdentityVerified();
                    }
                });
                dialog.setOnDismissListener(mChildDialogOnDismissListener);
                dialog.show();
            }
        });

        findViewByStr("tvLogoutAccount").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The local session is cleared and the logout broadcast sent only after the server
                // confirms sign-out. On failure, LoadingCallback's default handling applies and
                // the user stays signed in.
                getMainApi().signOut().observe(ProfileDialog.class.getName(), new LoadingCallback<Object>(getLoadingStatus()) {
                    @Override
                    public void onSuccess(Object data) {
                        super.onSuccess(data);
                        AWLog.d("awaccount", "login out request success");
                        AwUserManager.loginOut();
                        LocalBroadcastManager.getInstance(AppContext.INSTANCE).sendBroadcast(new Intent("com.awsdk.broadcast.logout.user"));
                        ToastUtils.toast("退出成功");
                        ProfileDialog.this.onBackPressed();
                    }
                });
            }
        });

        // The options sheet appears only after storage and camera permissions are granted. Nothing
        // happens if the context is not a ProfileActivity, because PermissionUtils needs that
        // activity.
        ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context = getActivityContext();
                if (context instanceof ProfileActivity) {
                    PermissionUtils permissionUtils = new PermissionUtils((ProfileActivity) context, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
                    permissionUtils.requestPermissions(new PermissionUtils.Callback() {
                        @Override
                        public void execute() {
                            showOptionsDialog();
                        }
                    });
                }
            }
        });

        tvTitle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                editNicknameAndUsername();
            }
        });

    }

    /*
     * 执行编辑昵称和用户名对话框
     */
    private void editNicknameAndUsername() {
        // Editing the nickname needs a bound phone. Without one, a reminder is shown that can lead
        // straight to a BindNumberDialog.
        boolean isBindMobile = awUserInfo.getBindMobile();
        this.hide();
        BaseDialog dialog;
        if (isBindMobile) {
             dialog = new AccountIncreaseDialog(getActivityContext(), new AccountIncreaseDialog.Callback() {
                @Override
                public void onUpdateNickname() {
                    // The nickname dialog saves through AwUserManager, so the user is re-read from
                    // there before the title is redrawn.
                    awUserInfo = AwUserManager.getUser();
                    initNickName();
                }
            });
        } else {
            // The bind dialog is built here but only shown if the user confirms the reminder. Its
            // callback still updates this dialog's phone row.
            dialog = new RemindBindNumberDialog(getActivityContext(), newBindNumberDialog());
        }

        dialog.setOnDismissListener(mChildDialogOnDismissListener);
        dialog.show();

    }


    /**
     * Builds a bind dialog whose callback stores the returned user and applies the same masking
     * and disabling as bindData. The caller attaches any dismiss listener.
     */
    private BindNumberDialog newBindNumberDialog() {
        BindNumberDialog dialog = new BindNumberDialog(getActivityContext());
        dialog.setCallback(new BindNumberDialog.Callback(){
            @Override
            public void onUpdateNumber(AwUserInfo awUserInfo) {
                ProfileDialog.this.awUserInfo = awUserInfo;
                String mobile = awUserInfo.getMobile();
                tvNumberState.setText(mobile.substring(0,3) + "****" +mobile.substring(mobile.length() - 4));
                tvNumberState.setTextColor(0xff999999);
                rlBindPhone.setEnabled(false);
            }
        });
        return dialog;
    }

    /**
     * Maps the status code to a label and colour. Only code 4 (adult verified) disables the row.
     * Any code outside 0–4 leaves the row's previous text and state unchanged.
     */
    private void initIdentityVerified() {
        int verifiedCode = awUserInfo.getIdentityVerified();
        switch (verifiedCode) {
            case 0:
                tvVericationState.setText("未认证");
                tvVericationState.setTextColor(0xffe81b14);
                rlVerification.setEnabled(true);
            break;
            case 1:
            case 2:
                tvVericationState.setText("认证失败");
                tvVericationState.setTextColor(0xffe81b14);
                rlVerification.setEnabled(true);
            break;
            case 3:
                tvVericationState.setText("未成年认证用户");
                tvVericationState.setTextColor(0xff999999);
                rlVerification.setEnabled(true);
                break;
            case 4:
                tvVericationState.setText("成年认证用户");
                tvVericationState.setTextColor(0xff999999);
                rlVerification.setEnabled(false);
            break;
        }
    }

    /*
     * 头像选择对话框
     */
    public void showOptionsDialog() {
        // A bottom-aligned, full-width sheet with gallery, camera and cancel options. Both pick
        // options dismiss the sheet after starting the activity, and the result comes back to the
        // host activity.
        final Dialog optionsDialog = new Dialog(getContext(), ResourceUtils.getThemeId(getContext(), "ActionSheetDialogStyle"));
        final View inflate = View.inflate(getContext(), ResourceUtils.getLayoutId(getContext(), "aw_set_avatar_menu"), null);
        TextView pickImage = inflate.findViewById(ResourceUtils.getResourceId(getContext(), "pick_image"));
        TextView camera = inflate.findViewById(ResourceUtils.getResourceId(getContext(), "camera"));
        TextView cancel = inflate.findViewById(ResourceUtils.getResourceId(getContext(), "cancel"));

        pickImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (activity == null) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType( MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                activity.startActivityForResult(intent, IMAGE_REQUEST_CODE);
                optionsDialog.dismiss();
            }
        });

        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (activity == null) {
                    return;
                }
                File imageFile;
                // 判断版本,7.0才用此种方式获取,不然获取不到data
                if (Build.VERSION.SDK_INT >= 24) {
                    // 兼容Android7.0及7.0以上版本获取photoUrl的方法, 此处uri中暂未做任何转码处理
                    imageUri = FileProvider.getUriForFile(activity,
                            activity.getApplication().getPackageName() + ".download", new File(activity.getFilesDir() + "/download", IMAGE_FILE_NAME));
                    // mkdir creates only this last directory; getFilesDir() already exists, so a
                    // single level is enough.
                    File dir = new File(activity.getFilesDir() + "/download");
                    if (! dir.exists()) {
                        dir.mkdir();
                    }
                } else {
                    imageFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), IMAGE_FILE_NAME);
                    imageUri = Uri.fromFile(imageFile);
                }
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Read permission is granted on the intent's URIs for the camera app.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                activity.startActivityForResult(intent, CAMERA_REQUEST_CODE);
                optionsDialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optionsDialog.dismiss();
            }
        });

        optionsDialog.setContentView(inflate);
        // Zero offsets plus MATCH_PARENT width plus bottom gravity make the sheet span the screen
        // width along the bottom edge.
        Window dialogWindow = optionsDialog.getWindow();
        WindowManager.LayoutParams wmParams = dialogWindow.getAttributes();
        wmParams.x = 0;
        wmParams.y = 0;
        wmParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(wmParams);
        dialogWindow.setGravity(Gravity.BOTTOM);// 显示在底部
        optionsDialog.show();

    }

    /**
     * For camera results the intent is ignored and the URI saved in imageUri is used, so the
     * camera option must have run first. For gallery results data must be non-null. Any other
     * code, or a missing URI, returns without uploading.
     */
    public void uploadAvatar(int requestCode, Intent data) {
        Uri fileUri = null;
        if (requestCode == CAMERA_REQUEST_CODE) {
            fileUri = imageUri;
        } else if (requestCode == IMAGE_REQUEST_CODE) {
            fileUri = data.getData();
        }
        if (fileUri == null) {
            return;
        }
        // Either part may be null: the name when no display name is found, the bytes when the URI
        // cannot be read.
        FilePair filePair = new FilePair(getFileNameByUri(fileUri), getFileBytes(fileUri));
        getMainApi().uploadFile(filePair, "image").observe(ProfileDialog.class.getName(), new LoadingCallback<UploadResult>(getLoadingStatus()) {
            @Override
            public void onFailure(AwRequestException r) {
                super.onFailure(r);
                ToastUtils.toast("修改头像失败");
            }

            @Override
            public void onSuccess(UploadResult uploadResult) {
                super.onSuccess(uploadResult);
                // Second step: the URI returned by the upload becomes the new avatar through
                // editProfile. Only that call's success updates the field, redraws the avatar and
                // saves the user.
                EditProfileParams params = new EditProfileParams();
                params.setAvatar(uploadResult.getUri());
                ProfileDialog.this.getMainApi().editProfile(params).observe(getClass().getName(), new LoadingCallback<AwUserInfo>(ProfileDialog.this.getLoadingStatus()) {
                    @Override
                    public void onError(CommonResponse<AwUserInfo> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFailure(AwRequestException r) {
                        super.onFailure(r);
                        ToastUtils.toast("修改头像失败");

                    }

                    @Override
                    public void onSuccess(AwUserInfo data) {
                        super.onSuccess(data);
                        ToastUtils.toast("修改头像成功");
                        awUserInfo = data;
                        bindAvatar();
                        AwUserManager.saveAwUserInfo(data);
                    }
                });
            }
        });
    }

    /**
     * Reads the whole resource into memory in 1024-byte chunks. Returns null for schemes other
     * than file and content, when opening fails, or when reading throws.
     */
    private byte[] getFileBytes(Uri uri) {
        InputStream is = null;
        if ("file".equals(uri.getScheme())) {
            String path = uri.getPath();
            try {
                is = new FileInputStream(path);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        } else if ("content".equals(uri.getScheme())) {
            try {
                is = getContext().getContentResolver().openInputStream(uri);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }

        if (is == null) {
            return null;
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        int len;
        try {
            while ((len = is.read(buf)) != -1) {
                bos.write(buf, 0, len);
            }
            return bos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Both streams are closed whether reading succeeded or not. Closing the
            // ByteArrayOutputStream does not affect an array already returned.
            try {
                bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * File URIs give the last path segment. Content URIs give the provider's DISPLAY_NAME from the
     * first row. Any other scheme, or an empty result, gives null.
     */
    private String getFileNameByUri(Uri uri) {
        String displayName = "";
        if ("file".equals(uri.getScheme())) {
            displayName = uri.getLastPathSegment();
        } else if ("content".equals(uri.getScheme())) {
            Cursor cursor = getContext().getContentResolver().query(uri,
                    new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        displayName = cursor.getString(0);
                    }
                } finally {
                    cursor.close();
                }
            }
        }
        if (displayName.isEmpty()) {
            return null;
        }
        return displayName;
    }

}
