/*
 * Binds the activity's annotated view fields and click handlers to the views under a given root,
 * and undoes this in unbind. The constructor looks up each required view by id and fails with the
 * quoted field description if a view is missing or has the wrong type. It wires the three
 * clickable views to the activity's methods through debouncing listeners. It keeps the target and
 * those three views so that unbind can null every field, detach the listeners and then let the
 * base binding clear its own fields.
 */
package ae.quavivik.smiles.mamba.cart;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.customviews.ClearableEditText;
import ae.quavivik.smiles.mamba.MambaBaseActivity_ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class RestaurantOfferActivity_ViewBinding extends MambaBaseActivity_ViewBinding {
  /**
   * Set to null by unbind; a second unbind then throws.
   */
  private RestaurantOfferActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View bogoClickView;

  private View cancelBogoClickView;

  private View applyPromoCodeClickView;

  public RestaurantOfferActivity_ViewBinding(RestaurantOfferActivity target, View source) {
    // The base binding binds the parent activity's own views first.
    super(target, source);

    this.target = target;

    View view;
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.viewTopBorder = Utils.findRequiredView(source, R.id.view_top_border, "field 'viewTopBorder'");
    target.textViewOfferAndVoucher = Utils.findRequiredViewAsType(source, R.id.text_view_offer_and_voucher, "field 'textViewOfferAndVoucher'", TextView.class);
    target.etEnterPromoCode = Utils.findRequiredViewAsType(source, R.id.et_enter_promo_code, "field 'etEnterPromoCode'", ClearableEditText.class);
    target.tvPromoCodeError = Utils.findRequiredViewAsType(source, R.id.tv_promo_code_error, "field 'tvPromoCodeError'", TextView.class);
    target.divider1 = Utils.findRequiredView(source, R.id.divider1, "field 'divider1'");
    target.cardViewSmilesOffer = Utils.findRequiredViewAsType(source, R.id.card_view_smiles_offer, "field 'cardViewSmilesOffer'", CardView.class);
    target.imageViewSmilesOffer = Utils.findRequiredViewAsType(source, R.id.image_view_smiles_offer, "field 'imageViewSmilesOffer'", ImageView.class);
    target.textViewSubscribeToSmilesTitle = Utils.findRequiredViewAsType(source, R.id.text_view_subscribe_to_smiles_title, "field 'textViewSubscribeToSmilesTitle'", TextView.class);
    target.textViewSubscribeToSmilesDesc = Utils.findRequiredViewAsType(source, R.id.text_view_subscribe_to_smiles_desc, "field 'textViewSubscribeToSmilesDesc'", TextView.class);
    target.divider2 = Utils.findRequiredView(source, R.id.divider2, "field 'divider2'");
    target.viewOfferBg = Utils.findRequiredView(source, R.id.view_offer_bg, "field 'viewOfferBg'");
    // view_bogo is both a field and a click source, so it is looked up once under a combined
    // description, then cast to TextView and wired to onViewBogoClick.
    view = Utils.findRequiredView(source, R.id.view_bogo, "field 'viewVogo' and method 'onViewBogoClick'");
    target.viewVogo = Utils.castView(view, R.id.view_bogo, "field 'viewVogo'", TextView.class);
    bogoClickView = view;
    // A debouncing listener collapses rapid repeated taps, so the subscription screen is not
    // started twice from one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewBogoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageview_cancel_offer, "field 'imageviewCancelOffer' and method 'onCancelBogoClick'");
    target.imageviewCancelOffer = Utils.castView(view, R.id.imageview_cancel_offer, "field 'imageviewCancelOffer'", ImageView.class);
    cancelBogoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelBogoClick();
      }
    });
    target.categoriesTabs = Utils.findRequiredViewAsType(source, R.id.categories_tabs, "field 'categoriesTabs'", TabLayout.class);
    target.viewpagerOffers = Utils.findRequiredViewAsType(source, R.id.viewpager_offers, "field 'viewpagerOffers'", ViewPager2.class);
    target.groupBogo = Utils.findRequiredViewAsType(source, R.id.group_bogo, "field 'groupBogo'", Group.class);
    // The Apply button calls the same method that the keyboard Done action in initUI calls.
    view = Utils.findRequiredView(source, R.id.textView_apply_promo_code, "field 'textViewApplyPromoCode' and method 'onApplyPromoCodeClick'");
    target.textViewApplyPromoCode = Utils.castView(view, R.id.textView_apply_promo_code, "field 'textViewApplyPromoCode'", TextView.class);
    applyPromoCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyPromoCodeClick();
      }
    });
    target.recyclerviewOffer = Utils.findRequiredViewAsType(source, R.id.recyclerview_offer, "field 'recyclerviewOffer'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RestaurantOfferActivity target = this.target;
    // Guards against clearing twice; target is set to null right after, so any later call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.viewTopBorder = null;
    target.textViewOfferAndVoucher = null;
    target.etEnterPromoCode = null;
    target.tvPromoCodeError = null;
    target.divider1 = null;
    target.cardViewSmilesOffer = null;
    target.imageViewSmilesOffer = null;
    target.textViewSubscribeToSmilesTitle = null;
    target.textViewSubscribeToSmilesDesc = null;
    target.divider2 = null;
    target.viewOfferBg = null;
    target.viewVogo = null;
    target.imageviewCancelOffer = null;
    target.categoriesTabs = null;
    target.viewpagerOffers = null;
    target.groupBogo = null;
    target.textViewApplyPromoCode = null;
    target.recyclerviewOffer = null;

    // Removing the listeners stops these views from calling into an activity whose fields are now
    // null.
    bogoClickView.setOnClickListener(null);
    bogoClickView = null;
    cancelBogoClickView.setOnClickListener(null);
    cancelBogoClickView = null;
    applyPromoCodeClickView.setOnClickListener(null);
    applyPromoCodeClickView = null;

    // The base class clears its own bindings last, after this class has released every field it
    // set.
    super.unbind();
  }
}
