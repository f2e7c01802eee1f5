/*
 * Shows the signed-in main account's nickname and avatar above a server-fetched list of its
 * sub-accounts, with an extra row at the end for adding one, and turns a tap on a sub-account into
 * a login result for the listener held in SDKData. start launches the screen, initView reads the
 * cached user and the refresh flag, and loadData optionally refreshes the main account before
 * requestSideAccounts fills subAccounts and binds the adapter. A row tap goes through
 * requestSmallAccountLogin to loginSuccess. Cancel and failure paths report onFail to the same
 * listener and then clear it, so each login attempt is answered at most once.
 */
package com.normevo.sdk.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.normevo.kwhttp.error.AwRequestException;
import com.normevo.kwhttp.image.AWImage;
import com.normevo.sdk.AiWanAccountInfo;
import com.normevo.sdk.arch.BaseActivity;
import com.normevo.sdk.data.AwUserInfo;
import com.normevo.sdk.data.AwUserManager;
import com.normevo.sdk.data.SDKData;
import com.normevo.sdk.data.SideAccountLogin;
import com.normevo.sdk.data.SubAccount;
import com.normevo.sdk.net.BaseCallback;
import com.normevo.sdk.net.LoadingCallback;
import com.normevo.sdk.tools.AppContext;
import com.normevo.sdk.tools.ResourceUtils;
import com.normevo.sdk.tools.StrUtils;
import com.normevo.sdk.tools.ToastUtils;
import com.normevo.sdk.tools.url.UrlUtils;
import com.normevo.sdk.view.dialog.SideAccountAppenedDialog;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 功能: 账号列表
 */
public class SideAccountActivity extends BaseActivity {

    /**
     * Intent extra key shared by start, which writes it, and initView, which reads it back as
     * mNeedRefresh.
     */
    private final static String KEY_ACCOUNT_NEED_REFRESH = "KEY_ACCOUNT_NEED_REFRESH";
    public AwUserInfo awUserInfo;//母鱼账号数据
    public List<SubAccount> subAccounts;// 小鱼账号数据集合
    public boolean mNeedRefresh;

    public TextView tvTitle;
    public ImageView ivAvatar;

    public LinearLayout llAccountList;
    public ListView listView;


    /**
     * The list holds one row per sub-account plus one final add row, so subAccounts must be set
     * before this adapter is attached; requestSideAccounts attaches it only after assigning a
     * non-null result.
     */
    public BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            // With 3 sub-accounts this gives 4 rows: positions 0 to 2 are accounts and position 3
            // is the add row.
            return subAccounts.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            return SideAccountActivity.this.subAccounts.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public int getItemViewType(int position) {
            // Only the position equal to the list size, which is the last row, is type 2 (the add
            // row); every earlier position is type 1, an account row.
            return subAccounts.size() == position ? 2 : 1;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            int type = getItemViewType(position);
            View view;
            Context context = parent.getContext();
            if (type == 1) {
                //展示账号列表
                view = View.inflate(context, ResourceUtils.getLayoutId(context, "aw_item_small_number"), null);
                TextView tvName = ResourceUtils.findViewByName(context, view, "tvName");
                TextView tvLastLoginTime = ResourceUtils.findViewByName(context, view, "tvLastLoginTime");
                SubAccount subAccount = SideAccountActivity.this.subAccounts.get(position);
                tvName.setText(subAccount.getTitle());
                // The last login value is formatted to minute precision, for example as 2023-04-05
                // 14:30, and placed after a fixed label.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String timeStr = simpleDateFormat.format(subAccount.getLastLoginAt());
                tvLastLoginTime.setText(String.format("上次打开时间： %s", timeStr));
            } else {
                //展示添加角色
                view = View.inflate(context, ResourceUtils.getLayoutId(context, "aw_item_add_side_account"), null);
                TextView tvAddAccount = ResourceUtils.findViewByName(context, view, "tvAddAccount");
                FrameLayout.LayoutParams addParams = (FrameLayout.LayoutParams) tvAddAccount.getLayoutParams();
                // A count of 2 or less means zero or one account above the add row, so the add
                // button gets a larger 44dp top gap; with more accounts it sits 8dp below them.
                if (getCount() <= 2) {
                    addParams.topMargin = ResourceUtils.dip2px(context, 44);
                } else {
                    addParams.topMargin = ResourceUtils.dip2px(context, 8);
                }
                // The add row handles its own clicks, which is why the list's item listener
                // ignores positions at or past the account count.
                tvAddAccount.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        createSideAccount();
                    }
                });
            }
            return view;
        }
    };

    /**
     * 验证是否可以创建账号。 最多十个
     */
    private void createSideAccount() {
        // Nothing happens before the list has loaded; at 10 or more sub-accounts a toast is shown
        // instead of the create dialog.
        if (subAccounts != null) {
            //是否可以创建
            if (!(subAccounts.size() >= 10)) {
                SideAccountAppenedDialog appenedDialog = new SideAccountAppenedDialog(SideAccountActivity.this);
                // When the dialog reports a new account, the whole list is fetched again rather
                // than patched locally.
                appenedDialog.setCallback(new SideAccountAppenedDialog.Callback() {
                    @Override
                    public void onUpdateAccountList() {
                        requestSideAccounts();
                    }
                });
                appenedDialog.show();
            } else {
                ToastUtils.toast(ResourceUtils.getString(SideAccountActivity.this, "aw_cannot_more_ten_roles"));
            }
        }
    }


    @Override
    public int getLayoutId() {
        return ResourceUtils.getLayoutId(AppContext.INSTANCE, "aw_small_account");
    }

    @Override
    public void initView() {
        // Starts from the locally cached main account so the header can be drawn before any
        // network call returns.
        awUserInfo = AwUserManager.getUser();
        //需要从母鱼拉取小号
        mNeedRefresh = getIntent().getBooleanExtra(KEY_ACCOUNT_NEED_REFRESH, false);

        findViewById();
        initAccountUi();
        //注册更新用户信息广播
        IntentFilter intentFilter = new IntentFilter();
        // Other SDK screens send this local broadcast after changing the user; the receiver
        // registered here is removed in onDestroy.
        intentFilter.addAction("com.awsdk.broadcast.update.user");
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter);

        // The close button takes the same path as the system back key, so closing also reports a
        // cancelled login.
        ImageButton ibClose = findViewByStr("ib_close");
        ibClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    private void findViewById() {
        tvTitle = findViewByStr("tvTitle");
        ivAvatar = findViewByStr("view_icon");
        llAccountList = findViewByStr("llAccountList");
        listView = findViewByStr("listView");
    }

    /**
     * 初始化界面占位数据。防止接口异常时影响用户查看
     */
    private void initAccountUi() {
        String nickname = awUserInfo.getNickname();
        // An empty nickname becomes the visitor label for visitor accounts; other accounts get
        // that label followed by the first 8 characters of an MD5 hash of a fixed prefix plus the
        // user id, so the name is stable for each id.
        if (TextUtils.isEmpty(nickname)) {
            if (awUserInfo.isVisitor()) {
                nickname = "游客";
            } else {
                nickname = "游客" + StrUtils.md5Hash("aiwan" + awUserInfo.getId()).substring(0, 8);
            }
        }

        tvTitle.setText(nickname);
        String imageUrl = awUserInfo.getAvatar();
        // An empty avatar shows the bundled default icon; otherwise the stored path is turned into
        // a full URL and loaded asynchronously into the view.
        if (imageUrl.isEmpty()) {
            ivAvatar.setImageDrawable(ResourceUtils.getDrawable(this, "aw_sdk_ic_morentouxiang"));
        } else {
            AWImage.getInstance().show(UrlUtils.getImageUrl(imageUrl), ivAvatar);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // loadData reads mNeedRefresh, so it has to run after initView has read the intent extra.
        loadData();
    }

    /**
     * After an error the reload button repeats the full load, including the optional main-account
     * refresh.
     */
    @Override
    public void onClickErrorReload() {
        super.onClickErrorReload();
        loadData();
    }

    private void loadData() {
        //需要刷新母号信息时先拉取用户信息
        if (mNeedRefresh) {
            // When a refresh is requested, the main account is fetched first and the sub-account
            // list is requested only after it succeeds.
            getMainApi().getAwUserInfo().observe(SideAccountActivity.class.getName(), new LoadingCallback<AwUserInfo>(getLoadingStatus()) {
                @Override
                public void onSuccess(AwUserInfo awUserInfo) {
                    // The fresh copy replaces the field and the cache, so loginSuccess later reads
                    // the updated username.
                    SideAccountActivity.this.awUserInfo = awUserInfo;
                    //刷新母鱼信息
                    AwUserManager.saveAwUserInfo(SideAccountActivity.this.awUserInfo);
                    requestSideAccounts();
                    handleAnyDialog();
                }
            });
        } else {
            requestSideAccounts();
            handleAnyDialog();
        }
    }

    /**
     * 在显示了主界面后弹出弹框的位置，目前为空
     */
    private void handleAnyDialog() {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back is treated as a cancelled login: the listener is told once and then cleared so
        // later calls do not notify it again.
        if (SDKData.getAiWanLoginListener() != null) {
            SDKData.getAiWanLoginListener().onFail(ResourceUtils.getString(SideAccountActivity.this, "aw_login_cancel"));
            SDKData.setAiWanLoginListener(null);
        }
    }

    /**
     * 拉取小号列表
     */
    private void requestSideAccounts() {
        // The same observer key is reused for every request, covering both the initial load and
        // the reload after a sub-account is added.
        getMainApi().getAccountList().observe(SideAccountActivity.class.getName(), new LoadingCallback<List<SubAccount>>(getLoadingStatus()) {
            @Override
            public void onFailure(AwRequestException e) {
                super.onFailure(e);
                // If the list cannot be loaded, the login fails as a whole and the screen closes.
                loginFail(ResourceUtils.getString(SideAccountActivity.this, "aw_role_empty"));
            }

            @Override
            public void onSuccess(List<SubAccount> result) {

                super.onSuccess(result);
                // A null result leaves the previous list and adapter in place.
                if (result != null) {
                    SideAccountActivity.this.subAccounts = result;
                    // The adapter and click listener are set again on every successful load, and
                    // the listener captures the newest result list.
                    listView.setAdapter(adapter);
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Positions at or past the number of accounts belong to the add row,
                            // which has its own handler.
                            if (subAccounts != null && position < result.size()) {
                                requestSmallAccountLogin(subAccounts.get(position));
                            }
                        }
                    });
                }

            }
        });
    }

    private void requestSmallAccountLogin(SubAccount subAccount) {
        //请求小号登陆
        getMainApi().loginSideAccount(subAccount.getId()).observe(SideAccountActivity.class.getName(), new BaseCallback<SideAccountLogin>() {
            @Override
            public void onFailure(AwRequestException e) {
                // A failed sub-account login is only logged, so the screen stays open for another
                // choice.
                e.printStackTrace();
            }

            @Override
            public void onSuccess(SideAccountLogin sideAccountLogin) {
                loginSuccess(subAccount, sideAccountLogin);
            }
        });
    }

    /**
     * Reports the failure to the pending login listener, if any, and always closes the screen.
     */
    private void loginFail(String remark) {
        if (SDKData.getAiWanLoginListener() != null) {
            SDKData.getAiWanLoginListener().onFail(remark);
            SDKData.setAiWanLoginListener(null);
        }
        finish();
    }

    private void loginSuccess(SubAccount subAccount, SideAccountLogin sideAccountLogin) {
        if (SDKData.getAiWanLoginListener() != null && subAccount != null) {
            // The login result combines the sub-account id with the main account's username and
            // the session returned for the sub-account; the fourth value is left null.
            AiWanAccountInfo accountInfo = new AiWanAccountInfo(subAccount.getId(),
                    awUserInfo.getUsername(), sideAccountLogin.getSession(), null);
            AwUserManager.saveSideAccount(accountInfo);
            // The exit flag in SDKData is cleared before the success callback is invoked.
            SDKData.setExitFlag(false);
            SDKData.getAiWanLoginListener().onLoginSuccess(accountInfo);
            SDKData.setAiWanLoginListener(null);

            // Calls the parent finish directly, skipping this class's override, so a successful
            // login does not show the choose-a-role toast.
            super.finish();
        } else {
            //查询小号信息失败
            loginFail(ResourceUtils.getString(SideAccountActivity.this, "aw_role_empty"));
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Every other close path with a non-empty list shows a toast reminding the user to choose
        // a role; the default back handling closes through this method as well.
        if (this.subAccounts != null && this.subAccounts.size() > 0) {
            ToastUtils.toast(ResourceUtils.getString(this, "aw_choose_role_enter_game"));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Re-reads the cached user rather than parsing the intent, then redraws only the
            // header.
            SideAccountActivity.this.awUserInfo = AwUserManager.getUser();
            // 更新界面UI
            initAccountUi();
        }
    };

    public static void start(Context context, final boolean isNeedRefresh) {
        // When SDKData.inBox is set, no screen opens: the pending extended-login callback receives
        // the cached user and is then cleared.
        if (SDKData.inBox) {
            if (SDKData.extendLoginCallBack != null) {
                SDKData.extendLoginCallBack.onSuccess(AwUserManager.getUser());
                SDKData.setExtendLoginCallBack(null);
            }
            return;
        }
        Intent intent = new Intent(context, SideAccountActivity.class);
        intent.putExtra(KEY_ACCOUNT_NEED_REFRESH, isNeedRefresh);
        // Suppresses the opening transition animation for this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    @Override
    public int getStatusContainViewId() {
        return ResourceUtils.getResourceId(this, "kw_app_content");
    }

}
