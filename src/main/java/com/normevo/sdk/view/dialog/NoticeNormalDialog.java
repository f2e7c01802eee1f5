/*
 * Shows a list of notices one at a time. initView wires the close icon and, when the list is
 * non-empty, renders index 0. setUpNotice fills the title, formatted post time and content, and
 * previews the next notice's title. When the list holds more than one notice, the bottom bar calls
 * setUpNotice for the following index, so taps step forward to the last notice, where a toast says
 * there are no more. With a single notice the bottom bar is hidden.
 */
package com.normevo.sdk.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.normevo.sdk.arch.BaseDialog;
import com.normevo.sdk.data.Notice;
import com.normevo.sdk.tools.AppContext;
import com.normevo.sdk.tools.ResourceUtils;
import com.normevo.sdk.tools.ToastUtils;
import com.normevo.sdk.tools.ViewUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NoticeNormalDialog extends BaseDialog {

    /**
     * With a null or empty list only the close icon is wired; setUpNotice reads the size again on
     * every call.
     */
    public List<Notice> mList;

    public NoticeNormalDialog(Context context, List<Notice> list) {
        super(context);
        this.mList = list;
    }

    @Override
    public int getLayoutId() {
        return ResourceUtils.getLayoutId(AppContext.INSTANCE,"aw_notice_normal_dialog");
    }

    @Override
    public boolean enableCancel() {
        return true;

    }

    @Override
    public void initView() {
        findViewByStr("ivClose").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });
        if (mList != null && mList.size() > 0) {
            setUpNotice(0);
        }
    }

    private void setUpNotice(final int index) {

        // An index at or past the end does nothing.
        if (index < mList.size()) {
            final int topSize = mList.size();
            final Notice notice = mList.get(index);
            Notice next = null;
            // For example, with 3 notices at index 1, t is 2, so next is the third notice and a
            // tap renders index 2. At index 2, t is 3, next stays null and a tap only shows a
            // toast.
            int t = index + 1;
            if (t < topSize) {
                next = mList.get(t);
            }
            final int nextIndex = t;
            final Notice finalNext = next;
            TextView tvTitle = (TextView) findViewByStr("tvTitle");
            TextView tvPostTime = (TextView) findViewByStr("tvPostTime");
            TextView tvContent = (TextView) findViewByStr("tvContent");
            TextView tvNextTitle = (TextView) findViewByStr("tvNextTitle");
            View layBottomNav = findViewByStr("layBottomNav");
            tvTitle.setText(notice.getName());
            tvContent.setText(notice.getDes());
            String time="";
            try {
                // getCreateTime is passed to Date as a millisecond timestamp; if creating or
                // formatting throws, the post time stays an empty string.
                SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyy-MM-dd HH:mm:ss");
                 time=simpleDateFormat.format(new Date(notice.getCreateTime()));
            } catch (Exception e) {
                e.printStackTrace();
            }

            tvPostTime.setText(time);


            if (finalNext != null) {
                tvNextTitle.setText(finalNext.getName());
            } else {
                tvNextTitle.setText(ResourceUtils.getString(getContext(),"aw_no_next_one"));
                // The placeholder shown when there is no next notice is drawn in grey.
                tvNextTitle.setTextColor(0xFF999999);

            }

            if (topSize > 1) {
                // Each call replaces the bar's listener, so it always targets the notice after the
                // one currently shown.
                layBottomNav.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (finalNext != null) {
                            setUpNotice(nextIndex);
                        } else {
                            ToastUtils.toast(ResourceUtils.getString(getContext(),"aw_no_more_notice"));
                        }
                    }
                });
            } else {
                ViewUtils.hide(layBottomNav);
            }
        }
    }
}
