/*
 * Connects a phone list row holder to its layout. The constructor looks up each required view by
 * id, stores it in the holder's fields, and wires the whole-row container to the holder's click
 * handler. unbind() reverses this by clearing every field and removing the click listener, and it
 * may be called only once per binding.
 */
package ae.quavivik.smiles.devices.smart_phones;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SmartPhonesAdapter$ViewHolderPackage_ViewBinding implements Unbinder {
  private SmartPhonesAdapter.ViewHolderPackage target;

  /**
   * Kept so unbind() can still detach the click listener after the holder's own field has been
   * cleared.
   */
  private View rlContainerView;

  public SmartPhonesAdapter$ViewHolderPackage_ViewBinding(
      final SmartPhonesAdapter.ViewHolderPackage target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing from the inflated layout or
    // the view has another type. Both row layouts the adapter can inflate must therefore contain
    // every one of these ids.
    target.mIVPhoneImage = Utils.findRequiredViewAsType(source, R.id.iv_mobile_image, "field 'mIVPhoneImage'", ImageView.class);
    target.mTVFeaturedBrandName = Utils.findRequiredViewAsType(source, R.id.tv_featured_brand_name, "field 'mTVFeaturedBrandName'", TextView.class);
    target.mTVDealDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_deal_device_name, "field 'mTVDealDeviceName'", TextView.class);
    target.mLLPriceRangeLayout = Utils.findRequiredViewAsType(source, R.id.ll_price_range, "field 'mLLPriceRangeLayout'", LinearLayout.class);
    target.mLLActualPriceLayout = Utils.findRequiredViewAsType(source, R.id.ll_actual_price, "field 'mLLActualPriceLayout'", LinearLayout.class);
    target.mTVPriceWithRange = Utils.findRequiredViewAsType(source, R.id.tv_price_with_range, "field 'mTVPriceWithRange'", TextView.class);
    target.mTVPriceWithRangeUnit = Utils.findRequiredViewAsType(source, R.id.tv_price_with_range_unit, "field 'mTVPriceWithRangeUnit'", TextView.class);
    target.mTVRangeUnit = Utils.findRequiredViewAsType(source, R.id.tv_range_unit, "field 'mTVRangeUnit'", TextView.class);
    target.mTVPriceWithoutRange = Utils.findRequiredViewAsType(source, R.id.tv_price_without_range, "field 'mTVPriceWithoutRange'", TextView.class);
    target.mTVActulPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_actul_price_unit, "field 'mTVActulPriceUnit'", TextView.class);
    target.mTVPreOrder = Utils.findRequiredViewAsType(source, R.id.tv_pre_order, "field 'mTVPreOrder'", TextView.class);
    target.mTVPriceInPoints = Utils.findRequiredViewAsType(source, R.id.tv_price_in_points, "field 'mTVPriceInPoints'", TextView.class);
    target.mTVVat = Utils.findRequiredViewAsType(source, R.id.tv_vat, "field 'mTVVat'", TextView.class);
    target.mTVWasAmount = Utils.findRequiredViewAsType(source, R.id.tv_was, "field 'mTVWasAmount'", TextView.class);
    target.wasLayout = Utils.findRequiredViewAsType(source, R.id.wasLayout, "field 'wasLayout'", LinearLayout.class);
    target.mTVFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'mTVFrom'", TextView.class);
    target.mTVDiscountPercent = Utils.findRequiredViewAsType(source, R.id.tv_discount_percent, "field 'mTVDiscountPercent'", TextView.class);
    // The container is looked up once and used twice: as the mRLAllTheCell field and as the click
    // source. The description string names both uses so an error message points at either.
    View view = Utils.findRequiredView(source, R.id.rl_container, "field 'mRLAllTheCell' and method 'onContainerClick'");
    target.mRLAllTheCell = Utils.castView(view, R.id.rl_container, "field 'mRLAllTheCell'", RelativeLayout.class);
    rlContainerView = view;
    // DebouncingOnClickListener ignores further clicks until the first one has been dispatched,
    // which keeps quick repeated taps on a row from calling onContainerClick several times at
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onContainerClick();
      }
    });
    target.mIVOverlay = Utils.findRequiredViewAsType(source, R.id.iv_overlay, "field 'mIVOverlay'", ImageView.class);
    target.mRVColors = Utils.findRequiredViewAsType(source, R.id.rv_colors, "field 'mRVColors'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SmartPhonesAdapter.ViewHolderPackage target = this.target;
    // Calling unbind() twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIVPhoneImage = null;
    target.mTVFeaturedBrandName = null;
    target.mTVDealDeviceName = null;
    target.mLLPriceRangeLayout = null;
    target.mLLActualPriceLayout = null;
    target.mTVPriceWithRange = null;
    target.mTVPriceWithRangeUnit = null;
    target.mTVRangeUnit = null;
    target.mTVPriceWithoutRange = null;
    target.mTVActulPriceUnit = null;
    target.mTVPreOrder = null;
    target.mTVPriceInPoints = null;
    target.mTVVat = null;
    target.mTVWasAmount = null;
    target.wasLayout = null;
    target.mTVFrom = null;
    target.mTVDiscountPercent = null;
    target.mRLAllTheCell = null;
    target.mIVOverlay = null;
    target.mRVColors = null;

    // Removing the listener drops the anonymous listener's reference to the holder, which the row
    // view would otherwise keep reachable.
    rlContainerView.setOnClickListener(null);
    rlContainerView = null;
  }
}
