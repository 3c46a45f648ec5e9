/*
 * Connects the filter sheet's views and apply button to a SmartPhonesFilterColorsFragment. The
 * constructor assigns the four view fields by resource id and fails if any is missing. It also
 * attaches a debouncing click listener to tv_apply_filters that calls onApplyBrandsClick. unbind
 * undoes all of this and may run only once.
 */
package ae.quavivik.smiles.devices.color_filter;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SmartPhonesFilterColorsFragment_ViewBinding implements Unbinder {
  private SmartPhonesFilterColorsFragment target;

  /**
   * Keeps the apply button so that unbind can detach its listener.
   */
  private View view7f0a13cb;

  @UiThread
  public SmartPhonesFilterColorsFragment_ViewBinding(
      final SmartPhonesFilterColorsFragment target, View source) {
    this.target = target;

    target.mRLFilterContainer = Utils.findRequiredViewAsType(source, R.id.rl_filter_dialog_container, "field 'mRLFilterContainer'", LinearLayout.class);
    target.mLVBrands = Utils.findRequiredViewAsType(source, R.id.lv_brands, "field 'mLVBrands'", RecyclerView.class);
    target.resetLayout = Utils.findRequiredView(source, R.id.rl_reset, "field 'resetLayout'");
    target.headerText = Utils.findRequiredViewAsType(source, R.id.tv_smart_phone_filter_brand, "field 'headerText'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.tv_apply_filters, "method 'onApplyBrandsClick'");
    view7f0a13cb = view;
    // The debouncing listener ignores a rapid second tap instead of running apply twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onApplyBrandsClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartPhonesFilterColorsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRLFilterContainer = null;
    target.mLVBrands = null;
    target.resetLayout = null;
    target.headerText = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    view7f0a13cb.setOnClickListener(null);
    view7f0a13cb = null;
  }
}
