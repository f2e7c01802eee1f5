/*
 * Click listener that ignores every click; reuse the static instance rather than creating new
 * ones.
 */
package app.base.click;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {

    public static final NoOpClickListener instance = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
    }

}
