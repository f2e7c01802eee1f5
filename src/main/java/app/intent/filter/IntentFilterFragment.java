/*
 * Handles a request carried in the arguments as an integer action plus a string map of parameters,
 * then removes itself. onActivityCreated validates the arguments and checks that the requested
 * account is the signed-in one, switching accounts by name and secret or by phone when it differs.
 * It then calls handleAction, which dispatches on the action code to a task screen, a video ad, an
 * app detail page or the user center. Each path reaches dismiss, either directly or from a login
 * or account-switch callback.
 */
package app.intent.filter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.normevo.box.data.bean.profile.UserManager;
import com.normevo.box.module.ad.video.VideoAdActivity;
import com.normevo.box.module.home.IntentFilterActivity;
import com.normevo.box.module.home.game.detail.AppDetailFragment;
import com.normevo.box.module.home.profile.task.center.TaskCenterFragment;
import com.normevo.sdk.AiWanSDK;
import com.normevo.sdk.data.AwUserInfo;
import com.normevo.sdk.extend.AwSDKExtend;
import com.normevo.sdk.extend.RequestCallback;
import com.normevo.sdk.tools.ToastUtils;
import com.baidu.mobstat.StatService;
import com.peldevia.net.NetConfig;

import app.base.util.FragmentLauncher;

import java.io.Serializable;
import java.util.Collections;
import java.util.Map;

import timber.log.Timber;

public class IntentFilterFragment extends Fragment {

    /**
     * Set in onActivityCreated; 0 means missing, since Bundle.getInt returns 0 for an absent key.
     */
    public int action;
    /**
     * Read by handleAction and isInBox, so both must run only after onActivityCreated has set it.
     */
    public Map<String, String> params;

    /**
     * Called with isLogin true once the requested account is signed in, and with false for in-box
     * requests when no SDK user is present.
     */
    public final void handleAction(final Boolean isLogin, final Map<String, String> params) {
        final int action = this.action;
        int gameId = 0;
        // A missing or non-numeric game id leaves gameId at 0; the parse failure is only printed.
        final String gameIdStr = this.params.get("sdk_key_game_id");
        if (!TextUtils.isEmpty(gameIdStr)) {
            try {
                gameId = Integer.parseInt(gameIdStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            dismiss();
            return;
        } else if (isLogin && (action <= 0 || gameId <= 0)) {
            dismiss();
            return;
        }
        final boolean inBox = isInBox();
        switch (action) {
            // Action 14 carries a task event string. A missing event skips the switch, which would
            // throw on a null string, and goes straight to dismiss.
            case 14:
                final String taskEvent = this.params.get("sdk_key_task_event");
                if (taskEvent != null) {
                    final Map<String, String> params2 = this.params;
                    switch (taskEvent) {
                        // Java runs default only when no case label matches, even though it is
                        // written first; it handles app events that end in an app id.
                        default:
                            String appPrefix = "app:start:";
                            if (taskEvent.startsWith(appPrefix) || taskEvent.startsWith("app:open:") || taskEvent.startsWith("app:install:")) {
                                int appId = 0;
                                try {
                                    // Strips whichever prefix matched and parses the rest, so
                                    // "app:open:123" becomes 123; a non-numeric remainder leaves
                                    // appId at 0 and nothing opens. The prefixes contain only
                                    // letters and colons, so replaceAll matches them literally.
                                    appId = Integer.parseInt(taskEvent.replaceAll(taskEvent.startsWith("app:start:") ? appPrefix : taskEvent.startsWith("app:open:") ? "app:open:" : taskEvent.startsWith("app:install:") ? "app:install:" : "", ""));
                                } catch (Exception ignore) {
                                }
                                if (appId > 0 && getActivity() != null) {
                                    // The task is registered with the delegate before the detail
                                    // page opens, and the page is flagged as reached from the task
                                    // center.
                                    IntentFilterDelegate.Companion.registerTask(14, params2);
                                    StatService.onEvent(getContext(), "goto_detail", "任务", 1, Collections.singletonMap("应用", String.valueOf(appId)));
                                    FragmentLauncher launcher = new FragmentLauncher(getActivity());
                                    launcher.put("id", Integer.valueOf(appId));
                                    launcher.put("from_task_center", Boolean.valueOf(true));
                                    launcher.launch(AppDetailFragment.class);
                                }
                            } else {
                                ToastUtils.toast("当前任务无法处理，请升级应用");
                            }
                            break;
                        // Profile tasks open the user center when the SDK already has a signed-in
                        // user; otherwise they start a login handled by LoginCallback.
                        case "user:edit:nickname":
                        case "user:mobile:bind":
                        case "user:edit:avatar":
                        case "user:identity:valid":
                            final Context context = getContext();
                            if (context == null) break;
                            if (AiWanSDK.isLogin()) {
                                AiWanSDK.goUserCenter(getActivity());
                            } else {
                                AwSDKExtend.login(context, new LoginCallback(this, context));
                            }
                            break;
                        case "thread:add":
                            ToastUtils.toast("发布帖子无法处理，请升级应用");
                            break;
                        case "thread:comment:add":
                            ToastUtils.toast("发布评论无法处理，请升级应用");
                            break;
                        case "ad:show:video":
                            // Registered under action 14 before the ad launches; the ad is told
                            // whether the request came from outside the box.
                            IntentFilterDelegate.Companion.registerTask(14, params2);
                            VideoAdActivity.Companion.launch(getActivity(), true, !isInBox(), 0, 14, "ad:show:video");
                            break;
                    }
                }
                // Reached for every task event, including one that started an asynchronous login,
                // so this fragment is removed before any login callback runs.
                dismiss();
                return;
            case 10:
                // Action 10 opens the task center at once when signed in; otherwise it waits for
                // an SDK login.
                if (isLogin) {
                    TaskCenterFragment.Companion.start(activity, !inBox);
                } else {
                    AwSDKExtend.login(activity, new RequestCallback() {
                        @Override
                        public void onSuccess(Object data) {
                            AwUserInfo userInfo = (AwUserInfo) data;
                            TaskCenterFragment.Companion.start(activity, !inBox);
                            dismiss();
                        }

                        @Override
                        public void onFail(Throwable throwable) {
                            dismiss();
                        }
                    });
                    // Returns without dismissing, so the fragment stays until the login callback,
                    // which dismisses on both success and failure.
                    return;
                }
                dismiss();
                return;
            case 9:
                // Action 9 registers the task under its own code before launching the video ad.
                IntentFilterDelegate.Companion.registerTask(action, params);
                VideoAdActivity.Companion.launch(activity, true, !inBox, 0, action, "ad:video");
                dismiss();
                return;
            default:
                ToastUtils.toast("功能待开发或需要升级版本");
                dismiss();
                return;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without a context nothing is read and the fragment is left in place.
        if (getContext() == null) return;
        Bundle arguments = getArguments();
        if (arguments == null) {
            dismiss();
            return;
        }
        action = arguments.getInt("sdk_key_action");
        Serializable param = arguments.getSerializable("sdk_key_params");
        // The serializable is cast to a string map; only its entries are read afterwards.
        if (param != null) params = (Map<String, String>) param;
        Timber.d(new StringBuilder().append("action|").append(action).append(" params|").append(params).toString(), new Object[0]);
        // Action 0 or an empty parameter map is rejected with an error toast.
        if (action == 0 || (params == null || params.size() == 0)) {
            dismiss();
            ToastUtils.toast("参数错误");
            return;
        }
        final boolean inBox = isInBox();
        final String uNameJson = params.get("sdk_key_uname");
        final String pwdJson = params.get("key_usecret_code");
        final String phoneJson = params.get("sdk_key_uphone");
        long uidJson = 0L;
        try {
            // A missing or non-numeric uid leaves 0, which skips the account-check branch below.
            uidJson = Long.parseLong(params.get("sdk_key_uid"));
        } catch (Exception ignore) {
        }

        // Taken only when the SDK reports a signed-in user and the request names a uid. For
        // example, SDK user 5 with "sdk_key_uid" "5" runs the action at once, while "7" forces an
        // account switch.
        if (AwSDKExtend.getUserInfo().getId() > 0L && uidJson > 0) {
            AwUserInfo userInfo = UserManager.INSTANCE.getUserInfo(getContext());
            // A missing stored user counts as a mismatch and leads to an account switch.
            boolean isEqualsId = userInfo != null ? Long.valueOf(uidJson).equals(userInfo.getId()) : false;
            if (isEqualsId) {
                handleAction(true, params);
                return;
            }

            // A different account is requested: switch to it before handling the action.
            final ApplicationViewModel2.DataCallback callback = new ApplicationViewModel2.DataCallback() {
                public void onSuccess() {
                    Toast.makeText(getContext(), "切换账户成功", Toast.LENGTH_SHORT).show();
                    // Uses the field, which still holds the map read in onActivityCreated.
                    handleAction(true, IntentFilterFragment.this.params);
                }

                public void onFailure() {
                    Toast.makeText(getContext(), "切换账户失败", Toast.LENGTH_SHORT).show();
                    dismiss();
                }
            };
            // The old session is cleared before logging in to the requested account; with neither
            // name and secret nor phone, the request is dropped.
            NetConfig.INSTANCE.clearSession();
            if (!TextUtils.isEmpty(uNameJson) && !TextUtils.isEmpty(pwdJson)) {
                final ApplicationViewModel2 viewModel = new ApplicationViewModel2();
                viewModel.loginByName(uNameJson, pwdJson, callback);
            } else if (!TextUtils.isEmpty(phoneJson)) {
                final ApplicationViewModel2 viewModel = new ApplicationViewModel2();
                viewModel.loginByPhone(phoneJson, callback);
            } else {
                dismiss();
            }
            return;
        }
        else if (inBox) {
            handleAction(false, params);
            return;
        }
        dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * True whenever the "sdk_key_in_box" parameter is present and non-empty, whatever its value.
     */
    public final boolean isInBox() {
        String val = params.get("sdk_key_in_box");
        return !TextUtils.isEmpty(val);
    }

    /**
     * Each step checks for null first, so it can run after detachment. commitAllowingStateLoss
     * lets the removal go through after the host has saved its state, and the host is finished
     * only when it is an IntentFilterActivity.
     */
    public final void dismiss() {
        if (getFragmentManager() != null)
            getFragmentManager().beginTransaction().remove(IntentFilterFragment.this).commitAllowingStateLoss();
        if (getActivity() != null && getActivity() instanceof IntentFilterActivity)
            getActivity().finish();
    }
}
