/*
 * Binds the restaurant details screen's views to fields of a RestaurantDetailsInfoActivity and
 * wires six of them to the activity's click handlers. The constructor first lets the base activity
 * binding work on the same source view. It then looks up each id in source, checks the view's type
 * and assigns it to the target's field. For the six clickable layouts it also keeps the view in a
 * field of this class and installs a debounced click listener that calls the matching target
 * method. Every lookup is required, so the layout must already be set on source before binding.
 */
package ae.quavivik.smiles.mamba.restaurantdetails;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.mamba.MambaBaseActivity_ViewBinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import at.blogc.android.views.ExpandableTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class RestaurantDetailsInfoActivity_ViewBinding extends MambaBaseActivity_ViewBinding {
  /**
   * The activity whose fields are filled; the click listeners reach it through the final
   * constructor parameter rather than through this field.
   */
  private RestaurantDetailsInfoActivity target;

  /**
   * Holds the direction layout that got a click listener; the call, share, favourite, all-branches
   * and offers fields below follow the same pattern.
   */
  private View directionLayoutView;

  private View callLayoutView;

  private View shareLayoutView;

  private View favoriteLayoutView;

  private View allBranchesLayoutView;

  private View offersLayoutView;

  public RestaurantDetailsInfoActivity_ViewBinding(final RestaurantDetailsInfoActivity target,
      View source) {
    // The base binding runs on the same target and source before any field of this screen is
    // touched.
    super(target, source);

    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is absent from source or the view is not
    // of the given class. The quoted description names the field in that error, and a throw stops
    // the binding, so the fields after it stay unset.
    target.restaurantImageView = Utils.findRequiredViewAsType(source, R.id.restaurant_image_view, "field 'restaurantImageView'", AppCompatImageView.class);
    target.CardImgLogo = Utils.findRequiredViewAsType(source, R.id.card_img_logo, "field 'CardImgLogo'", CardView.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", AppCompatRatingBar.class);
    target.linearLayoutratingBar = Utils.findRequiredViewAsType(source, R.id.linear_layout_rating, "field 'linearLayoutratingBar'", LinearLayout.class);
    target.favoriteIcon = Utils.findRequiredViewAsType(source, R.id.favoriteIcon, "field 'favoriteIcon'", AppCompatImageView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", AppCompatImageView.class);
    target.ratingTextView = Utils.findRequiredViewAsType(source, R.id.rating_text_view, "field 'ratingTextView'", AppCompatTextView.class);
    target.restaurantNameTv = Utils.findRequiredViewAsType(source, R.id.restaurantNameTv, "field 'restaurantNameTv'", AppCompatTextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", AppCompatTextView.class);
    target.cuisinesRv = Utils.findRequiredViewAsType(source, R.id.cuisinesRv, "field 'cuisinesRv'", RecyclerView.class);
    target.photosRv = Utils.findRequiredViewAsType(source, R.id.photosRv, "field 'photosRv'", RecyclerView.class);
    target.openNowLayout = Utils.findRequiredViewAsType(source, R.id.openNowLayout, "field 'openNowLayout'", LinearLayout.class);
    target.closedNowLayout = Utils.findRequiredViewAsType(source, R.id.closedNowLayout, "field 'closedNowLayout'", LinearLayout.class);
    target.closeErrorLabel = Utils.findRequiredViewAsType(source, R.id.close_error_text_view, "field 'closeErrorLabel'", AppCompatTextView.class);
    target.openAtLabel = Utils.findRequiredViewAsType(source, R.id.open_at_text_view, "field 'openAtLabel'", AppCompatTextView.class);
    target.openTimeValue = Utils.findRequiredViewAsType(source, R.id.open_time_value_text_view, "field 'openTimeValue'", AppCompatTextView.class);
    target.textViewOpenTime = Utils.findRequiredViewAsType(source, R.id.open_time_text_view, "field 'textViewOpenTime'", AppCompatTextView.class);
    target.closedTextView = Utils.findRequiredViewAsType(source, R.id.closed_text_view, "field 'closedTextView'", AppCompatTextView.class);
    target.minOrder = Utils.findRequiredViewAsType(source, R.id.min_order_text_view, "field 'minOrder'", AppCompatTextView.class);
    target.perPersonAmount = Utils.findRequiredViewAsType(source, R.id.amount_per_person_text_view, "field 'perPersonAmount'", AppCompatTextView.class);
    target.deliveryTiming = Utils.findRequiredViewAsType(source, R.id.deliveryTiming, "field 'deliveryTiming'", AppCompatTextView.class);
    target.expandableTextView = Utils.findRequiredViewAsType(source, R.id.expandableTextView, "field 'expandableTextView'", ExpandableTextView.class);
    target.readMoreToggle = Utils.findRequiredViewAsType(source, R.id.button_toggle, "field 'readMoreToggle'", Button.class);
    target.imgDeliveryIcon = Utils.findRequiredViewAsType(source, R.id.deliveryIcon, "field 'imgDeliveryIcon'", ImageView.class);
    // Only the presence of this view is checked, with no class check, and it is stored as a plain
    // View.
    target.dividerOrderType = Utils.findRequiredView(source, R.id.divider_order_type, "field 'dividerOrderType'");
    target.imgPickUp = Utils.findRequiredViewAsType(source, R.id.pickupIcon, "field 'imgPickUp'", ImageView.class);
    target.tvPickupTime = Utils.findRequiredViewAsType(source, R.id.pickupTiming, "field 'tvPickupTime'", TextView.class);
    // The view is found once and used twice: it is cast into the field and given a listener. The
    // description names both uses, so an error for a missing id points at the field and at the
    // handler.
    view = Utils.findRequiredView(source, R.id.directionLayout, "field 'directionLayout' and method 'onDirectionClicked'");
    // castView throws if the found view is not a LinearLayout.
    target.directionLayout = Utils.castView(view, R.id.directionLayout, "field 'directionLayout'", LinearLayout.class);
    directionLayoutView = view;
    // The debouncing listener ignores taps that arrive right after one it has just handled, so a
    // quick double tap calls onDirectionClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDirectionClicked();
      }
    });
    target.minOrderLayout = Utils.findRequiredViewAsType(source, R.id.min_order_layout, "field 'minOrderLayout'", LinearLayout.class);
    target.amountPerPersonLayout = Utils.findRequiredViewAsType(source, R.id.amount_per_person_layout, "field 'amountPerPersonLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.callLayout, "field 'callLayout' and method 'onCallClicked'");
    target.callLayout = Utils.castView(view, R.id.callLayout, "field 'callLayout'", LinearLayout.class);
    callLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCallClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.shareLayout, "field 'shareLayout' and method 'onShareClicked'");
    target.shareLayout = Utils.castView(view, R.id.shareLayout, "field 'shareLayout'", LinearLayout.class);
    shareLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.favoriteLayout, "field 'favoriteLayout' and method 'onFavoriteClicked'");
    target.favoriteLayout = Utils.castView(view, R.id.favoriteLayout, "field 'favoriteLayout'", LinearLayout.class);
    favoriteLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFavoriteClicked();
      }
    });
    // Unlike the call, share and favourite layouts, this one is cast to RelativeLayout, so the
    // layout file must declare it as that class.
    view = Utils.findRequiredView(source, R.id.allBranchesLayout, "field 'allBranchesLayout' and method 'onAllBranchesClicked'");
    target.allBranchesLayout = Utils.castView(view, R.id.allBranchesLayout, "field 'allBranchesLayout'", RelativeLayout.class);
    allBranchesLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllBranchesClicked();
      }
    });
    // The offers row is wired to onPromoClick, not to a method named after the layout.
    view = Utils.findRequiredView(source, R.id.offersLayout, "field 'offersLayout' and method 'onPromoClick'");
    target.offersLayout = Utils.castView(view, R.id.offersLayout, "field 'offersLayout'", RelativeLayout.class);
    offersLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPromoClick();
      }
    });
    target.offers = Utils.findRequiredViewAsType(source, R.id.offers, "field 'offers'", TextView.class);
    target.textViewBuy1Get1 = Utils.findRequiredViewAsType(source, R.id.buy1get1, "field 'textViewBuy1Get1'", TextView.class);
    target.deliveryPickupInfoLayout = Utils.findRequiredViewAsType(source, R.id.deliveryPickupInfoLayout, "field 'deliveryPickupInfoLayout'", LinearLayout.class);
    target.constraintLayoutContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'constraintLayoutContainer'", ConstraintLayout.class);
  }
}
