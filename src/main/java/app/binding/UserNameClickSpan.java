/*
 * Clickable text span for a comment's user name. Tapping it opens the person screen for the
 * comment's thread user, using the context of the text view that shows the span.
 */
package app.binding;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.normevo.box.data.bean.content.CommentInfo;
import com.normevo.box.module.person.PersonFragment;
import com.normevo.sdk.data.AwUserInfo;

import app.base.util.FragmentLauncher;

public final class UserNameClickSpan extends ClickableSpan {

    public final CommentInfo comment;
    public final TextView textView;

    public UserNameClickSpan(CommentInfo commentInfo, TextView textView2) {
        this.comment = commentInfo;
        this.textView = textView2;
    }

    @Override
    public void onClick(View view) {
        AwUserInfo threadUser;
        Number id;
        // Both the thread user and its id must be present; if either is null, the click does
        // nothing.
        if ((threadUser = this.comment.getThreadUser()) != null && (id = threadUser.getId()) != null) {
            long longValue = id.longValue();
            Context context = this.textView.getContext();
            FragmentLauncher launcher = new FragmentLauncher(context);
            // The numeric id is converted to a long and passed under the key "id".
            launcher.put("id", Long.valueOf(longValue));
            launcher.launch(PersonFragment.class);
        }
    }
}
