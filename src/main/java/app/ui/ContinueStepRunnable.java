/*
 * Advances the lucky panel's highlighted item by one step. It writes the next index, redraws, logs
 * the new position, and then passes control back to the panel's continueStep.
 */
package app.ui;

import com.normevo.box.widget.LuckyPanelView;

import timber.log.Timber;

public final class ContinueStepRunnable implements Runnable {
    public final LuckyPanelView panel;

    @Override
    public final void run() {
        LuckyPanelView target = this.panel;
        int position = this.panel.getMSelectItemPosition();
        LuckyPanelView source = this.panel;
        // The next index is computed from the current position before it is written, so each run
        // moves exactly one item.
        target.setMSelectItemPosition(source.nextItemIndex(source, position));
        this.panel.invalidate();
        Timber.d("continueStep-" + this.panel.getMSelectItemPosition());
        this.panel.continueStep(this.panel);
    }

    public ContinueStepRunnable(LuckyPanelView panel) {
        this.panel = panel;
    }
}
