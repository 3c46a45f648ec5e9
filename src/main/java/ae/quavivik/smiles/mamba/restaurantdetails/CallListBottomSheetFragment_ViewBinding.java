/*
 * Connects CallListBottomSheetFragment to its inflated layout. The constructor finds rvPhoneList
 * and btnCancel in source, stores the RecyclerView on the fragment, and sends cancel clicks to
 * onCancel through a debounced listener. unbind reverses both steps and may run only once: a
 * second call finds target already null and throws IllegalStateException.
 */
package ae.quavivik.smiles.mamba.restaurantdetails;

import ae.quavivik.smiles.R;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CallListBottomSheetFragment_ViewBinding implements Unbinder {
    private CallListBottomSheetFragment target;

    /**
     * Holds the cancel button so that unbind can detach its click listener.
     */
    private View view7f0a018a;

    @UiThread
    public CallListBottomSheetFragment_ViewBinding(final CallListBottomSheetFragment target, View source) {
        this.target = target;

        View view;
        target.rvPhone = Utils.findRequiredViewAsType(source, ae.quavivik.smiles.R.id.rvPhoneList, "field 'rvPhone'", RecyclerView.class);
        view = Utils.findRequiredView(source, ae.quavivik.smiles.R.id.btnCancel, "method 'onCancel'");
        view7f0a018a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancel();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CallListBottomSheetFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvPhone = null;

        view7f0a018a.setOnClickListener(null);
        view7f0a018a = null;
    }
}
