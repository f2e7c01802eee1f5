package app.ui;

import com.normevo.box.widget.LuckyPanelView;

import v.a.a.d;

public final class ContinueStepRunnable implements Runnable {
    public final LuckyPanelView panel;

    @Override
    public final void run() {
        LuckyPanelView target = this.panel;
        // The current position is read before the update, so nextItemIndex advances from it. The
        // step then redraws, logs, and schedules the next step.
        int position = this.panel.mSelectItemPosition;
        LuckyPanelView source = this.panel;
        target.mSelectItemPosition = LuckyPanelView.nextItemIndex(source, position);
        this.panel.invalidate();
        d.a("continueStep-" + this.panel.mSelectItemPosition, new Object[0]);
        LuckyPanelView.continueStep(this.panel);
    }

    public ContinueStepRunnable(LuckyPanelView panel) {
        this.panel = panel;
    }
}
