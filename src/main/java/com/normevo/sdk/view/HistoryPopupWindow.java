/*
 * Shows a drop-down list of saved accounts, where the user can pick one or delete one. Rows are
 * built from the caller's KwAccount list. Tapping a row closes the popup and passes the click on
 * to the caller's listener. A row's close icon asks for confirmation first, then removes that
 * account from the same list and from AccountStore.
 */
package com.normevo.sdk.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.normevo.sdk.data.AccountStore;
import com.normevo.sdk.data.AccountStore.KwAccount;
import com.normevo.sdk.tools.AppContext;
import com.normevo.sdk.tools.ResourceUtils;
import com.normevo.sdk.view.dialog.ConfirmDialog;

import java.util.List;

/**
 * 缩进下拉列表
 */
public class HistoryPopupWindow extends PopupWindow {

    /**
     * width sets the popup's width and the height wraps the list. accountList is used as given, so
     * deletions made here change the caller's list.
     */
    public HistoryPopupWindow(final Context context, int width, final List<KwAccount> accountList, final AdapterView.OnItemClickListener listener) {
        super(context);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(width);
        setOutsideTouchable(true);
        setFocusable(true);
        // 监听返回键
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//添加后 点击屏幕之外 返回键才会消失

        // Layouts and view ids are looked up by name through ResourceUtils, so resources with
        // these names must exist at run time.
        View view = LayoutInflater.from(context).inflate(ResourceUtils.getLayoutId(context, "aw_account_drop_popupwindow"), null, false);
        setContentView(view);
        ListView listView = view.findViewById(ResourceUtils.getResourceId(context, "listView"));
        listView.setAdapter(new BaseAdapter() {

            @Override
            public int getCount() {
                return accountList.size();
            }

            @Override
            public Object getItem(int position) {
                return accountList.get(position);
            }

            @Override
            public long getItemId(int position) {
                // The position doubles as the item id, so ids shift after a deletion.
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                int resId = ResourceUtils.getLayoutId(AppContext.INSTANCE, "aw_item_login_account_selector");
                ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(resId, parent, false);
                final KwAccount item = (KwAccount) getItem(position);
                TextView tvAccount = view.findViewById(ResourceUtils.getResourceId(AppContext.INSTANCE, "tvAccount"));
                TextView tvGameName = view.findViewById(ResourceUtils.getResourceId(AppContext.INSTANCE, "tvGameName"));
                tvAccount.setText(item.getUserName());
                // The second line shows the label of the app where this account last logged in,
                // after a fixed prefix.
                tvGameName.setText("最近登录：" + item.getAppLabel());
                ImageView ivClose = view.findViewById(ResourceUtils.getResourceId(AppContext.INSTANCE, "ivClose"));
                ivClose.setOnClickListener(new View.OnClickListener() {

                    // Cancel does nothing. On confirm the account is removed from the shared list
                    // first, then the adapter refreshes so its row disappears, and then
                    // AccountStore drops it as well.
                    private void showDelete(final KwAccount account) {
                        new ConfirmDialog(context, "确定删除此账号？", new ConfirmDialog.ConfirmListener() {
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onSure() {
                                accountList.remove(account);
                                notifyDataSetChanged();
                                AccountStore.getInstance().removeAccount(account);
                            }
                        }).show();
                    }

                    @Override
                    public void onClick(View v) {
                        // item is captured per row, so the close icon deletes the account that
                        // this row was built for.
                        showDelete(item);
                    }
                });
                return view;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup is dismissed before the click is passed on, so the caller's handler
                // runs with the popup already closed.
                dismiss();
                listener.onItemClick(parent, view, position, id);
            }
        });
    }
}
