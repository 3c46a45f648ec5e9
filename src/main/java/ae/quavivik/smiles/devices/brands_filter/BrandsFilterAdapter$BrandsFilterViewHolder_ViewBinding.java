/*
 * Looks up the three views of a brand row by id and assigns them to the holder's fields, then
 * clears those fields on unbind. findRequiredView throws if a view is missing from the row layout,
 * and the message names the field.
 */
package ae.quavivik.smiles.devices.brands_filter;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BrandsFilterAdapter$BrandsFilterViewHolder_ViewBinding implements Unbinder {
  private BrandsFilterAdapter.BrandsFilterViewHolder target;

  @UiThread
  public BrandsFilterAdapter$BrandsFilterViewHolder_ViewBinding(
      BrandsFilterAdapter.BrandsFilterViewHolder target, View source) {
    this.target = target;

    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
    target.mRBBrand = Utils.findRequiredViewAsType(source, R.id.rb_brand, "field 'mRBBrand'", RadioButton.class);
    target.mTVBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'mTVBrandName'", TextView.class);
  }

  @Override
  public void unbind() {
    BrandsFilterAdapter.BrandsFilterViewHolder target = this.target;
    // A second unbind throws IllegalStateException, because the first one already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.mRBBrand = null;
    target.mTVBrandName = null;
  }
}
