/*
 * Binds one internal-storage row's views onto its holder and routes row clicks to the holder's
 * click handler. The constructor fills both fields and keeps the clicked view so unbind can detach
 * its listener. Unbind clears everything and does nothing when called again.
 */
package ae.quavivik.smiles.devices.device_filter;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SmartPhoneFilterInternalStorageAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SmartPhoneFilterInternalStorageAdapter.ViewHolder target;
    private View rlInternalStorageView;

    public SmartPhoneFilterInternalStorageAdapter$ViewHolder_ViewBinding(final SmartPhoneFilterInternalStorageAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.mTVInternalStorage = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_internal_storage, "field 'mTVInternalStorage'", TextView.class);
        // One lookup serves both the field and the click listener, so the description names both.
        View findRequiredView = Utils.findRequiredView(view, R.id.rl_internal_storage, "field 'mRLInternalStorage' and method 'onStorageClick'");
        viewHolder.mRLInternalStorage = (RelativeLayout) Utils.castView(findRequiredView, R.id.rl_internal_storage, "field 'mRLInternalStorage'", RelativeLayout.class);
        rlInternalStorageView = findRequiredView;
        // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs, so
        // a quick double tap triggers onStorageClick once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                viewHolder.onStorageClick();
            }
        });
    }

    @Override
    public void unbind() {
        SmartPhoneFilterInternalStorageAdapter.ViewHolder target = this.target;
        // A null target marks an earlier unbind; returning here avoids touching already released
        // fields.
        if (target == null) {
            return;
        }
        this.target = null;
        target.mTVInternalStorage = null;
        target.mRLInternalStorage = null;
        rlInternalStorageView.setOnClickListener(null);
        rlInternalStorageView = null;
    }
}
