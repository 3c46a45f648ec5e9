/*
 * Adapts the data-binding text-change callback to a shared Listener. Each instance holds a fixed
 * source id. Every onTextChanged call is forwarded to the listener with that id first, followed by
 * the text, start, before and count arguments unchanged.
 */
package ae.quavivik.smiles.generated.callback;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class OnTextChanged implements TextViewBindingAdapter.OnTextChanged {

    public interface Listener {
        void _internalCallbackOnTextChanged(int sourceId , CharSequence callbackArg_1, int callbackArg_2, int callbackArg_3, int callbackArg_4);
    }
    final Listener mListener;
    final int mSourceId;

    public OnTextChanged(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The source id lets a single Listener tell apart the views that share it.
        mListener._internalCallbackOnTextChanged(
            mSourceId,
            s, start, before, count);
    }
}
