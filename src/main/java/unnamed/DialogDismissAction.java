/*
 * A QMUI dialog button listener that dismisses the dialog and then calls
 * VideoAdActivity.Companion.launch. The call passes the target, cast to GameListFragment, with the
 * fixed arguments false, false, 1, null and null. Types 0 and 1 behave identically. Any other type
 * throws a NullPointerException, and in that case the dialog is not dismissed.
 */
package unnamed;

import com.normevo.box.module.ad.video.VideoAdActivity;
import com.normevo.box.module.home.game.list.GameListFragment;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

public final class DialogDismissAction implements QMUIDialogAction.ActionListener {
    public final int type;
    public final Object target;

    @Override
    public final void onClick(QMUIDialog dialog, int i) {
        int type = this.type;
        if (type != 0) {
            if (type == 1) {
                dialog.dismiss();
                VideoAdActivity.Companion.launch((GameListFragment) this.target, false, false, 1, null, null);
                return;
            }
            throw null;
        }
        dialog.dismiss();
        VideoAdActivity.Companion.launch((GameListFragment) this.target, false, false, 1, null, null);
    }

    public DialogDismissAction(int type, Object target) {
        this.type = type;
        this.target = target;
    }
}
