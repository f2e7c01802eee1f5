/*
 * Hosts ProfileDialog in an activity with no layout of its own and passes results back to it.
 * Successful results for request codes 3 and 4 go to uploadAvatar, and a full grant for permission
 * request 1 reopens the dialog's options.
 */
package com.normevo.sdk.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import com.normevo.sdk.arch.BaseActivity;
import com.normevo.sdk.view.dialog.ProfileDialog;

public class ProfileActivity extends BaseActivity{
    /**
     * Created in initView. Both callbacks check it for null, so a result that arrives before it
     * exists is ignored.
     */
    public ProfileDialog dialog;
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView() {
        dialog = new ProfileDialog(this);
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && (requestCode == 4 || requestCode == 3)) {
            if (dialog != null) {
                dialog.uploadAvatar(requestCode, data);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // An empty result, as when the request is cancelled, counts as denied; otherwise a
            // single denied permission makes it false.
            boolean isPermission = grantResults.length > 0;
            for (int i = 0; i < permissions.length; i++) {
                if(grantResults[i]==PackageManager.PERMISSION_DENIED){
                    isPermission = false;
                    break;
                }
            }
            if (isPermission && dialog != null) {
                dialog.showOptionsDialog();
            }
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, ProfileActivity.class));
    }
}
