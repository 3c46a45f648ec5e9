/*
 * Connects SmartPhonesFilterFragment's bound fields to views in its inflated layout and wires four
 * click targets to its handler methods. The constructor looks up each id in the source view and
 * stores the results on the target. Each lookup is "required", so a missing id or wrong view type
 * fails at bind time. unbind reverses this by clearing the fields and detaching the listeners, and
 * it may run only once per binding.
 */
package ae.quavivik.smiles.devices.device_filter;

import ae.quavivik.smiles.R;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.apptik.widget.MultiSlider;

@SuppressLint("WrongConstant")
public class SmartPhonesFilterFragment_ViewBinding implements Unbinder {
  private SmartPhonesFilterFragment target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View viewRlBrand;

  private View viewRlColor;

  private View viewRlReset;

  private View viewTvApplyFilters;

  @UiThread
  public SmartPhonesFilterFragment_ViewBinding(final SmartPhonesFilterFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTVSliderLeft = Utils.findRequiredViewAsType(source, R.id.tv_slider_left, "field 'mTVSliderLeft'", TextView.class);
    target.mTVSliderRight = Utils.findRequiredViewAsType(source, R.id.tv_slider_right, "field 'mTVSliderRight'", TextView.class);
    target.mSliderRange = Utils.findRequiredViewAsType(source, R.id.range_slider, "field 'mSliderRange'", MultiSlider.class);
    target.mTVStaticSliderLeft = Utils.findRequiredViewAsType(source, R.id.tv_static_slider_left, "field 'mTVStaticSliderLeft'", TextView.class);
    target.mTVStaticSliderRight = Utils.findRequiredViewAsType(source, R.id.tv_static_slider_right, "field 'mTVStaticSliderRight'", TextView.class);
    target.mTVSelectedBrand = Utils.findRequiredViewAsType(source, R.id.tv_selected_brand, "field 'mTVSelectedBrand'", TextView.class);
    target.mTVSelectedColor = Utils.findRequiredViewAsType(source, R.id.tv_selected_color, "field 'mTVSelectedColor'", TextView.class);
    target.mRVInternalMemorySize = Utils.findRequiredViewAsType(source, R.id.rv_internal_memory_size, "field 'mRVInternalMemorySize'", RecyclerView.class);
    target.mRLFilterContainer = Utils.findRequiredViewAsType(source, R.id.rl_filter_dialog_container, "field 'mRLFilterContainer'", RelativeLayout.class);
    target.mIVBrand = Utils.findRequiredViewAsType(source, R.id.iv_brand, "field 'mIVBrand'", ImageView.class);
    target.mIVColor = Utils.findRequiredViewAsType(source, R.id.iv_color, "field 'mIVColor'", ImageView.class);
    target.tvBrands = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrands'", TextView.class);
    // rl_brand is both a bound field and a click target, so it is looked up once and then cast to
    // RelativeLayout. rl_color follows the same pattern.
    view = Utils.findRequiredView(source, R.id.rl_brand, "field 'rlBrands' and method 'OnBrandsClick'");
    target.rlBrands = Utils.castView(view, R.id.rl_brand, "field 'rlBrands'", RelativeLayout.class);
    viewRlBrand = view;
    // DebouncingOnClickListener ignores rapid repeat clicks on bound views, so a fast double tap
    // cannot open two brand sheets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnBrandsClick();
      }
    });
    target.tvColors = Utils.findRequiredViewAsType(source, R.id.tv_colors, "field 'tvColors'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_color, "field 'rlColors' and method 'OnColorClick'");
    target.rlColors = Utils.castView(view, R.id.rl_color, "field 'rlColors'", RelativeLayout.class);
    viewRlColor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnColorClick();
      }
    });
    target.tvCapacity = Utils.findRequiredViewAsType(source, R.id.tv_capacity, "field 'tvCapacity'", TextView.class);
    // rl_reset and tv_apply_filters are only click targets with no matching field, so nothing is
    // assigned on the fragment for them.
    view = Utils.findRequiredView(source, R.id.rl_reset, "method 'OnResetClick'");
    viewRlReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnResetClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply_filters, "method 'OnApplyFilterClick'");
    viewTvApplyFilters = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnApplyFilterClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartPhonesFilterFragment target = this.target;
    // A second unbind throws, because the target reference is cleared at the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTVSliderLeft = null;
    target.mTVSliderRight = null;
    target.mSliderRange = null;
    target.mTVStaticSliderLeft = null;
    target.mTVStaticSliderRight = null;
    target.mTVSelectedBrand = null;
    target.mTVSelectedColor = null;
    target.mRVInternalMemorySize = null;
    target.mRLFilterContainer = null;
    target.mIVBrand = null;
    target.mIVColor = null;
    target.tvBrands = null;
    target.rlBrands = null;
    target.tvColors = null;
    target.rlColors = null;
    target.tvCapacity = null;

    // Removing the listeners stops these views from keeping the fragment reachable through the
    // anonymous click handlers.
    viewRlBrand.setOnClickListener(null);
    viewRlBrand = null;
    viewRlColor.setOnClickListener(null);
    viewRlColor = null;
    viewRlReset.setOnClickListener(null);
    viewRlReset = null;
    viewTvApplyFilters.setOnClickListener(null);
    viewTvApplyFilters = null;
  }
}
