/*
 * A QMUI dialog button listener that dismisses the dialog and then calls
 * AppDetailFragment.toggleDialogFragment on the target, cast to AppDetailFragment. Types 0 and 1
 * take exactly the same steps. Any other type throws a NullPointerException before the dialog is
 * dismissed.
 */
package unnamed;

import com.normevo.box.module.home.game.detail.AppDetailFragment;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

public final class DetailClickAction implements QMUIDialogAction.ActionListener {
    public final int type;
    public final Object target;

    @Override
    public final void onClick(QMUIDialog dialog, int i) {
        int type = this.type;
        if (type != 0) {
            if (type == 1) {
                dialog.dismiss();
                AppDetailFragment.toggleDialogFragment((AppDetailFragment) this.target);
                return;
            }
            throw null;
        }
        dialog.dismiss();
        AppDetailFragment.toggleDialogFragment((AppDetailFragment) this.target);
    }

    public DetailClickAction(int type, Object target) {
        this.type = type;
        this.target = target;
    }
}
