package app.box.databinding.generated.callback;

import android.view.View;

/**
 * A binding's click listener for one expression: forwards the click, with the expression's source
 * id, to the binding that created it.
 */
public final class ClickCallback implements View.OnClickListener {
    final InternalClickCallback mListener;
    final int mSourceId;

    public ClickCallback(InternalClickCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface InternalClickCallback {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
