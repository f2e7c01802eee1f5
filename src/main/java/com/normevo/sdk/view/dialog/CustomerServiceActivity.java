/*
 * Shows a list of customer-service contacts fetched from the main API and opens the matching
 * contact channel when a row is tapped. onCreate starts loadData, whose callback replaces the
 * shared services list and attaches the adapter; the adapter and the click listener both read that
 * list by position. Each entry's type string is run through four switches that choose the row's
 * title, icon and tag and the action on tap. The qq type opens a chat deep link, weixin launches a
 * chat app and copies the id, phone opens the dialer, and any other type shows a toast.
 */
package com.normevo.sdk.view.dialog;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.normevo.sdk.arch.BaseActivity;
import com.normevo.sdk.data.CustomerService2;
import com.normevo.sdk.net.LoadingCallback;
import com.normevo.sdk.tools.DeviceUtils;
import com.normevo.sdk.tools.ResourceUtils;
import com.normevo.sdk.tools.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomerServiceActivity extends BaseActivity {

    /**
     * Values compared against CustomerService2.getType. An entry with any other type falls into
     * the default branch of every switch below.
     */
    public static final String  METHOD_QQ = "qq";
    public static final String METHOD_WEIXIN = "weixin";
    public static final String METHOD_PHONE = "phone";

    public ListView listView;
    /**
     * Caches a row's two text views, so getView looks them up by resource name only when a row is
     * first inflated.
     */
    public static class ViewHolder {
        public TextView tvInfo;
        public TextView tvTag;

        private ViewHolder() {}
    }

    /**
     * The adapter and the item click listener share this list, so a clicked position and a drawn
     * row refer to the same entry.
     */
    public List<CustomerService2> services = new ArrayList<>();

    //适配器
    public BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return services.size();
        }

        @Override
        public Object getItem(int i) {
            return services.get(i);
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            Context context = viewGroup.getContext();
            ViewHolder viewHolder;
            // A null view means the ListView has no recycled row to offer. Otherwise the holder
            // stored in the recycled row's tag is reused.
            if (view == null) {
                view = View.inflate(context, ResourceUtils.getLayoutId(context, "aw_item_customer_service"), null);
                viewHolder = new ViewHolder();
                viewHolder.tvInfo = view.findViewById(ResourceUtils.getResourceId(context, "tvInfo"));
                viewHolder.tvTag = view.findViewById(ResourceUtils.getResourceId(context, "tvTag"));
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

            CustomerService2 service = services.get(i);

            String type = service.getType();
            // The label is the type's title prefix followed directly by the number, with no
            // separator added here.
            viewHolder.tvInfo.setText(getTitle(type) + service.getNumber());

            String icon = getIcon(type);
            // An empty icon name marks an unknown type. Its info text is hidden but still takes up
            // space, because it is INVISIBLE rather than GONE. Both branches set visibility
            // because a recycled row may carry the previous row's state.
            if(icon.isEmpty()){
                viewHolder.tvInfo.setVisibility(View.INVISIBLE);
            }else{
                viewHolder.tvInfo.setVisibility(View.VISIBLE);
                // Places the icon on the left of the text only. The zeros mean no drawable on the
                // other sides.
                viewHolder.tvInfo.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawableId(context,icon), 0, 0, 0);
            }

            viewHolder.tvTag.setText(getTag(type));

            return view;
        }
    };

    private void loadData() {
        // Results are observed under this activity's class name. LoadingCallback is given the
        // activity's loading status to drive the status views. On success the list is cleared
        // before adding, so a reload after an error does not duplicate rows, and setting the
        // adapter again makes the ListView rebuild its rows.
        getMainApi()
                .getCustomerServiceList()
                .observe(CustomerServiceActivity.class.getName(), new LoadingCallback<List<CustomerService2>>(getLoadingStatus()) {
            @Override
            public void onSuccess(List<CustomerService2> data) {
                super.onSuccess(data);
                services.clear();
                services.addAll(data);
                listView.setAdapter(adapter);
            }
        });
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, CustomerServiceActivity.class));
    }

    @Override
    public int getLayoutId() {
        return ResourceUtils.getLayoutId(this, "aw_customer_service_dialog");
    }

    //状态容器View的ID
    @Override
    public int getStatusContainViewId() {
        return ResourceUtils.getResourceId(this, "kw_app_content");
    }

    @Override
    public void initView() {
        findViewByStr("ivBack").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        listView = findViewByStr("listView");

        //item对应点击功能（通过字段类型）
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The position indexes services directly, matching getItem in the adapter.
                CustomerService2 service = services.get(i);
                String type = service.getType();
                String number = service.getNumber();
                handleClickType(type, number);
            }
        });
    }

    /**
     * 标签文字
     * @param type qq、weixin、phone
     */
    private String getTag(String type) {
        // The qq and weixin types share one tag text. Unknown types get a generic one.
        switch (type){
            case METHOD_QQ:
                return "聊天";
            case METHOD_PHONE:
                return "拨打";
            case METHOD_WEIXIN:
                return "聊天";
            default:
                return "联系";
        }
    }

    /**
     * 图标
     * @param type qq、weixin、phone
     * @return 图标名字
     */
    private String getIcon(String type){
        // An empty string tells getView that the type has no icon, and getView then hides the info
        // text.
        switch (type){
            case METHOD_QQ:
                return "aw_sdk_ic_qqkefu";
            case METHOD_PHONE:
                return "aw_sdk_ic_dianhuakefu";
            case METHOD_WEIXIN:
                return "aw_ic_sdk_wechatkefu";
            default:
                return "";
        }
    }

    /**
     * 标题提示
     * @param type qq、weixin、phone
     */
    private String getTitle(String type) {
        switch (type){
            case METHOD_QQ:
                return "客服QQ：";
            case METHOD_PHONE:
                return "客服电话：";
            case METHOD_WEIXIN:
                return "客服微信：";
            default:
                return "客服联系";
        }
    }

    /**
     * 进行点击响应
     * @param type qq、weixin、phone
     * @param number 联系号码
     */
    private void handleClickType(String type, String number) {
        // Uses the same type strings as the display switches. An unknown type starts no intent and
        // only shows a toast.
        switch (type){
            case METHOD_QQ:
                openQQ(number);
                break;
            case METHOD_WEIXIN:
                openWeChat(number);
                break;
            case METHOD_PHONE:
                call(number);
                break;
            default:
                ToastUtils.toast("应用打开失败，请前往相关应用联系客服");
                break;
        }
    }

    private void openQQ(String qq) {
        try {
            // The contact number is put into the uin query parameter of the chat deep link.
            String url = "mqqwpa://im/chat?chat_type=wpa&uin="+qq;
            Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.toast("QQ打开失败，请自行添加QQ好友");
        }
    }

    private void openWeChat(String number) {
        try {
            //微信
            Intent intent = new Intent();
            // An explicit component starts the chat app's launcher activity. This intent carries
            // no number, so the id is handed over through the clipboard instead.
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
            //复制微信号到粘贴板
            DeviceUtils.setClipboardGiftCode(number);
            ToastUtils.toast("微信号已复制到粘贴板");
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.toast("微信打开失败，请自行添加微信好友");
        }
    }

    private void call(String phoneNumber) {
        // ACTION_DIAL only fills in the number in the dialer. The user still places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNumber);
        intent.setData(data);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.toast("拨号打开失败，请自行拨打客服电话");
        }
    }

    @Override
    public void onClickErrorReload() {
        super.onClickErrorReload();
        // After the base class handles the click on the error view, the fetch is run again in
        // full.
        loadData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data is fetched once for each creation, so a recreated activity fetches again.
        loadData();
    }
}
