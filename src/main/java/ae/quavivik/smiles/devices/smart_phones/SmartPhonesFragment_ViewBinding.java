/*
 * ButterKnife binding that finds the RecyclerView with id rv_smart_phones in the given root and
 * assigns it to mRVSmartPhones, throwing if the view is missing.
 */
package ae.quavivik.smiles.devices.smart_phones;

import ae.quavivik.smiles.R;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the devices list; unbind may run only once.
 */
public class SmartPhonesFragment_ViewBinding implements Unbinder {
  private SmartPhonesFragment target;

  public SmartPhonesFragment_ViewBinding(SmartPhonesFragment target, View source) {
    this.target = target;

    target.mRVSmartPhones = Utils.findRequiredViewAsType(source, R.id.rv_smart_phones, "field 'mRVSmartPhones'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SmartPhonesFragment target = this.target;
    // A null target marks the binding as already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRVSmartPhones = null;
  }
}
