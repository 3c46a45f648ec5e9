/*
 * Finds the sort sheet's list and apply button and stores them in the DevicesSortFragment fields
 * on construction, then clears them on unbind.
 */
package ae.quavivik.smiles.devices.sort;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DevicesSortFragment_ViewBinding implements Unbinder {
  private DevicesSortFragment target;

  public DevicesSortFragment_ViewBinding(DevicesSortFragment target, View source) {
    this.target = target;

    target.mLVBrands = Utils.findRequiredViewAsType(source, R.id.lv_sort_items, "field 'mLVBrands'", RecyclerView.class);
    // A missing id or a view of the wrong type throws an IllegalStateException here.
    target.applyButton = Utils.findRequiredViewAsType(source, R.id.tv_apply_filters, "field 'applyButton'", Button.class);
  }

  @Override
  public void unbind() {
    DevicesSortFragment target = this.target;
    // unbind may run only once: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLVBrands = null;
    target.applyButton = null;
  }
}
