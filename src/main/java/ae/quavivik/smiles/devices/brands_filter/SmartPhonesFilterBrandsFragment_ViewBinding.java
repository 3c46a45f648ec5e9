/*
 * Binds the brand filter sheet's views by id into the fragment's fields and wires the apply button
 * to onApplyBrandsClick; unbind undoes both. Each lookup throws if the id is missing from the
 * inflated layout, and the message names the field or method.
 */
package ae.quavivik.smiles.devices.brands_filter;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SmartPhonesFilterBrandsFragment_ViewBinding implements Unbinder {
  private SmartPhonesFilterBrandsFragment target;

  /**
   * Kept so that unbind can remove the click listener from the apply button.
   */
  private View view7f0a13cb;

  @UiThread
  public SmartPhonesFilterBrandsFragment_ViewBinding(final SmartPhonesFilterBrandsFragment target,
      View source) {
    this.target = target;

    View view;
    target.mRLFilterContainer = Utils.findRequiredViewAsType(source, R.id.rl_filter_dialog_container, "field 'mRLFilterContainer'", LinearLayout.class);
    target.mLVBrands = Utils.findRequiredViewAsType(source, R.id.lv_brands, "field 'mLVBrands'", RecyclerView.class);
    target.resetLayout = Utils.findRequiredView(source, R.id.rl_reset, "field 'resetLayout'");
    target.headerText = Utils.findRequiredViewAsType(source, R.id.tv_smart_phone_filter_brand, "field 'headerText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_apply_filters, "method 'onApplyBrandsClick'");
    view7f0a13cb = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the main
    // thread, so a quick double tap does not apply twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyBrandsClick();
      }
    });
  }

  @Override
  public void unbind() {
    SmartPhonesFilterBrandsFragment target = this.target;
    // A second unbind throws IllegalStateException, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRLFilterContainer = null;
    target.mLVBrands = null;
    target.resetLayout = null;
    target.headerText = null;

    // Removing the listener drops the button's reference to the fragment through the anonymous
    // class.
    view7f0a13cb.setOnClickListener(null);
    view7f0a13cb = null;
  }
}
