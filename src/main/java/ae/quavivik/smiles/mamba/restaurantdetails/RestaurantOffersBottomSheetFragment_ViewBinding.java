/*
 * Looks up every view the offers bottom sheet fragment needs from its inflated layout and stores
 * each one in the fragment's fields. Any missing id makes it fail. Two of those views, the BOGO
 * text and the cancel image, also get debounced click listeners that call the fragment's
 * onViewBogoClick and onCancelBogoClick. The binder keeps the fragment and the two clickable views
 * so that unbind can later null the fragment fields and detach the listeners. It is built once per
 * view and can be unbound only once.
 */
package ae.quavivik.smiles.mamba.restaurantdetails;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

public final class RestaurantOffersBottomSheetFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private RestaurantOffersBottomSheetFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view it was attached to.
   */
  private View viewBogoClick;

  private View imageViewCancelOfferClick;

  /**
   * Each findRequired call throws IllegalStateException naming the field if the id is absent from
   * source, so a layout lacking any of these ids fails here rather than later through a null
   * field.
   */
  @UiThread
  public RestaurantOffersBottomSheetFragment_ViewBinding(
      final RestaurantOffersBottomSheetFragment target, View source) {
    this.target = target;

    target.viewTopBorder = Utils.findRequiredView(source, R.id.view_top_border, "field 'viewTopBorder'");
    target.textViewOfferAndVoucher = Utils.findRequiredViewAsType(source, R.id.text_view_offer_and_voucher, "field 'textViewOfferAndVoucher'", TextView.class);
    target.divider1 = Utils.findRequiredView(source, R.id.divider1, "field 'divider1'");
    target.cardViewSmilesOffer = Utils.findRequiredViewAsType(source, R.id.card_view_smiles_offer, "field 'cardViewSmilesOffer'", CardView.class);
    target.imageViewSmilesOffer = Utils.findRequiredViewAsType(source, R.id.image_view_smiles_offer, "field 'imageViewSmilesOffer'", ImageView.class);
    target.textViewSubscribeToSmilesTitle = Utils.findRequiredViewAsType(source, R.id.text_view_subscribe_to_smiles_title, "field 'textViewSubscribeToSmilesTitle'", TextView.class);
    target.textViewSubscribeToSmilesDesc = Utils.findRequiredViewAsType(source, R.id.text_view_subscribe_to_smiles_desc, "field 'textViewSubscribeToSmilesDesc'", TextView.class);
    target.divider2 = Utils.findRequiredView(source, R.id.divider2, "field 'divider2'");
    View view;
    // The view is looked up once, cast for the field and reused for the listener, so the field and
    // the click handler refer to one view.
    view = Utils.findRequiredView(source, R.id.view_bogo, "field 'viewVogo' and method 'onViewBogoClick'");
    target.viewVogo = Utils.castView(view, R.id.view_bogo, "field 'viewVogo'", TextView.class);
    viewBogoClick = view;
    // Debounced listener: a click arriving right after another accepted click is dropped, so rapid
    // double taps call onViewBogoClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewBogoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageview_cancel_offer, "field 'imageviewCancelOffer' and method 'onCancelBogoClick'");
    target.imageviewCancelOffer = Utils.castView(view, R.id.imageview_cancel_offer, "field 'imageviewCancelOffer'", ImageView.class);
    imageViewCancelOfferClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelBogoClick();
      }
    });
    target.categoriesTabs = Utils.findRequiredViewAsType(source, R.id.categories_tabs, "field 'categoriesTabs'", TabLayout.class);
    target.viewpagerOffers = Utils.findRequiredViewAsType(source, R.id.viewpager_offers, "field 'viewpagerOffers'", ViewPager2.class);
    target.groupBogo = Utils.findRequiredViewAsType(source, R.id.group_bogo, "field 'groupBogo'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies to a local and nulls the field before clearing anything, so a repeated call throws
    // instead of clearing twice.
    RestaurantOffersBottomSheetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTopBorder = null;
    target.textViewOfferAndVoucher = null;
    target.divider1 = null;
    target.cardViewSmilesOffer = null;
    target.imageViewSmilesOffer = null;
    target.textViewSubscribeToSmilesTitle = null;
    target.textViewSubscribeToSmilesDesc = null;
    target.divider2 = null;
    target.viewVogo = null;
    target.imageviewCancelOffer = null;
    target.categoriesTabs = null;
    target.viewpagerOffers = null;
    target.groupBogo = null;

    // Listeners are removed through the saved views because the fragment's own fields are already
    // null at this point.
    viewBogoClick.setOnClickListener(null);
    viewBogoClick = null;
    imageViewCancelOfferClick.setOnClickListener(null);
    imageViewCancelOfferClick = null;
  }
}
