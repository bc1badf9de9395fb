package com.valmedor.generated.callback;

/** Data binding's generated click callback: forwards a click with its source id to the binding. */
public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, android.view.View callbackArg);
    }
}
