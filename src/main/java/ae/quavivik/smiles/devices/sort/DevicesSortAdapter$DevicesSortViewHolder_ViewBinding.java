/*
 * Finds the sort row's views and stores them in the DevicesSortViewHolder fields on construction,
 * then clears them on unbind.
 */
package ae.quavivik.smiles.devices.sort;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DevicesSortAdapter$DevicesSortViewHolder_ViewBinding implements Unbinder {
  private DevicesSortAdapter.DevicesSortViewHolder target;

  public DevicesSortAdapter$DevicesSortViewHolder_ViewBinding(
      DevicesSortAdapter.DevicesSortViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException if the id is missing from the row
    // layout or the view has another type; the quoted field name goes into that message.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.mRBBrand = Utils.findRequiredViewAsType(source, R.id.rb_brand, "field 'mRBBrand'", RadioButton.class);
    target.mTVBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'mTVBrandName'", TextView.class);
  }

  @Override
  public void unbind() {
    DevicesSortAdapter.DevicesSortViewHolder target = this.target;
    // unbind may run only once: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.mRBBrand = null;
    target.mTVBrandName = null;
  }
}
