/*
 * Handles the result of the user-info request made from the exchange screen. On success it first
 * copies the SDK's current session into NetConfig, then branches on the user's identity status to
 * either show a toast or start real-name registration with the fragment's activity. Failures do
 * nothing.
 */
package app.exchange;

import com.normevo.box.module.home.profile.task.exchange.ExchangeFragment;
import com.normevo.sdk.AiWanSDK;
import com.normevo.sdk.data.AwUserInfo;
import com.normevo.sdk.data.AwUserSession;
import com.normevo.sdk.extend.AwSDKExtend;
import com.normevo.sdk.extend.RequestCallback;
import com.normevo.sdk.tools.ToastUtils;
import com.peldevia.net.NetConfig;

import kotlin.jvm.internal.Intrinsics;

public final class ExchangeRequestCallback implements RequestCallback {

  public final ExchangeFragment fragment;

  @Override
  public void onSuccess(Object data) {
    // The cast assumes the SDK hands back an AwUserInfo; any other type throws ClassCastException.
    AwUserInfo user = (AwUserInfo) data;
    AwUserSession userSession = AwSDKExtend.getUserSession();
    NetConfig netConfig = NetConfig.INSTANCE;
    // The Kotlin checks throw if the session object or its session string is null, so saveSession
    // never receives a null session.
    Intrinsics.checkExpressionValueIsNotNull(userSession, "userSession");
    String session = userSession.getSession();
    Intrinsics.checkExpressionValueIsNotNull(session, "userSession.session");
    netConfig.saveSession(session, userSession.getId());

    int verified = user.getIdentityVerified();
    // Only status 4 shows the toast; every other value, including 0, opens real-name registration.
    if (4 == verified) {
      ToastUtils.toast("去兑换金币正在紧张开发中~");
    } else {
      AiWanSDK.realNameRegister(fragment.getActivity());
    }
  }

  @Override
  public void onFail(Throwable throwable) {

  }

  public ExchangeRequestCallback(ExchangeFragment fragment) {
    this.fragment = fragment;
  }
}
