/*
 * Reacts to the result of a login request made from the profile screen. On success it copies the
 * SDK's current session token and id into NetConfig through saveSession, then starts HomeActivity
 * from the fragment's context. On failure it shows a login-failed toast if the fragment is still
 * attached.
 */
package app.home.profile;

import android.content.Context;

import app.util.ApkProgressHelper;

import com.normevo.box.module.home.HomeActivity;
import com.normevo.box.module.home.profile.ProfileFragment;
import com.normevo.sdk.data.AwUserInfo;
import com.normevo.sdk.extend.AwSDKExtend;
import com.normevo.sdk.extend.RequestCallback;
import com.peldevia.net.NetConfig;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileLoginCallback implements RequestCallback {

    public final ProfileFragment profileFragment;

    public ProfileLoginCallback(ProfileFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    @Override
    public void onSuccess(Object data) {
        AwUserInfo info = (AwUserInfo) data;
        NetConfig kwNetConfig = NetConfig.INSTANCE;
        // The session is read from AwSDKExtend.getUserSession(), not from the returned AwUserInfo,
        // so the SDK must already hold the new session when onSuccess is called.
        String s = AwSDKExtend.getUserSession().getSession();
        Intrinsics.checkExpressionValueIsNotNull(s, "AwSDKExtend.getUserSession().session");
        kwNetConfig.saveSession(s, AwSDKExtend.getUserSession().getId());
        HomeActivity.Companion comp = HomeActivity.Companion;
        Context context = profileFragment.getContext();
        // With a detached fragment this throws a NullPointerException after the session has
        // already been saved. The session is kept, but HomeActivity is not started.
        if (context == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
        comp.startFromContext(context);
    }

    @Override
    public void onFail(Throwable ex) {
        Context context = profileFragment.getContext();
        // When the fragment is detached no toast is shown and nothing is thrown, unlike the
        // success path.
        if (context != null) {
            ApkProgressHelper.showToast(context, "登录失败");
        }
    }
}
