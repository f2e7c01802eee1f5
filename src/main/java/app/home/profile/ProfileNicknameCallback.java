/*
 * Saves the SDK's session token and id into NetConfig, as the login callback does, then opens the
 * SDK's nickname editor for the profile fragment's activity instead of going to the home screen.
 */
package app.home.profile;

import com.normevo.box.module.home.profile.ProfileFragment;
import com.normevo.sdk.data.AwUserInfo;
import com.normevo.sdk.extend.AwSDKExtend;
import com.normevo.sdk.extend.RequestCallback;
import com.peldevia.net.NetConfig;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileNicknameCallback implements RequestCallback {
    public final ProfileFragment profileFragment;

    public ProfileNicknameCallback(ProfileFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    @Override
    public void onSuccess(Object data) {
        AwUserInfo info = (AwUserInfo) data;
        NetConfig kwNetConfig = NetConfig.INSTANCE;
        String s = AwSDKExtend.getUserSession().getSession();
        Intrinsics.checkExpressionValueIsNotNull(s, "AwSDKExtend.getUserSession().session");
        kwNetConfig.saveSession(s, AwSDKExtend.getUserSession().getId());
        // getActivity returns null once the fragment is detached, and that null is passed to
        // editNickname unchecked.
        AwSDKExtend.editNickname(profileFragment.getActivity());
    }

    @Override
    public void onFail(Throwable ex) {

    }
}
