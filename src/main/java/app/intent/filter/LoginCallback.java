/*
 * Handles the login result for profile tasks. On success it copies the SDK's current session token
 * and id into the network configuration, then starts the home screen from the stored context. On
 * failure it only shows a toast, and the user object passed in is cast but not otherwise used.
 */
package app.intent.filter;

import android.content.Context;

import com.normevo.box.module.home.HomeActivity;
import com.normevo.sdk.data.AwUserInfo;
import com.normevo.sdk.extend.AwSDKExtend;
import com.normevo.sdk.extend.RequestCallback;
import com.normevo.sdk.tools.ToastUtils;
import com.peldevia.net.NetConfig;

public class LoginCallback implements RequestCallback {
    public final IntentFilterFragment fragment;
    public final Context context;

    public LoginCallback(IntentFilterFragment intentFilterFragment, Context context) {
        fragment = intentFilterFragment;
        this.context = context;
    }

    @Override
    public void onSuccess(Object user) {
        AwUserInfo userInfo = (AwUserInfo)user;
        NetConfig.INSTANCE.saveSession(AwSDKExtend.getUserSession().getSession(), AwSDKExtend.getUserSession().getId());
        HomeActivity.Companion.startFromContext(context);
    }

    @Override
    public void onFail(Throwable th) {
        ToastUtils.toast("登录失败");
    }
}
