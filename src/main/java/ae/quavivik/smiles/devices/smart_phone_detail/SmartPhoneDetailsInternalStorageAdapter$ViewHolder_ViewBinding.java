/*
 * Connects a storage-option ViewHolder to its row by assigning the label TextView and the
 * container layout to the holder's fields. Clicks on the container are routed to the holder's
 * onStorageClick(). unbind() clears both fields and removes that listener, and it can succeed only
 * once.
 */
package ae.quavivik.smiles.devices.smart_phone_detail;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SmartPhoneDetailsInternalStorageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SmartPhoneDetailsInternalStorageAdapter.ViewHolder target;

  /**
   * Kept so that unbind() can remove the click listener from the same view it was set on.
   */
  private View viewRlInternalStorage;

  @UiThread
  public SmartPhoneDetailsInternalStorageAdapter$ViewHolder_ViewBinding(
      final SmartPhoneDetailsInternalStorageAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.mTVInternalStorage = Utils.findRequiredViewAsType(source, R.id.tv_internal_storage, "field 'mTVInternalStorage'", TextView.class);
    // This single lookup backs both the container field and the click handler. It fails with the
    // quoted description if the id is missing or if the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_internal_storage, "field 'mRLInternalStorage' and method 'onStorageClick'");
    target.mRLInternalStorage = Utils.castView(view, R.id.rl_internal_storage, "field 'mRLInternalStorage'", RelativeLayout.class);
    viewRlInternalStorage = view;
    // Debouncing stops a burst of taps from running onStorageClick more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStorageClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartPhoneDetailsInternalStorageAdapter.ViewHolder target = this.target;
    // A second unbind() finds target already null and throws, rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTVInternalStorage = null;
    target.mRLInternalStorage = null;

    // Detaching the listener keeps later clicks from reaching a holder whose views are null.
    viewRlInternalStorage.setOnClickListener(null);
    viewRlInternalStorage = null;
  }
}
