/*
 * Binds the views of an offer-details app bar layout whose root is an AppBarLayout, giving callers
 * typed references to the collapsing toolbar, offer image, overlay, texts and action icons. A
 * caller passes an already inflated view to the static bind method. bind looks up each required
 * child by resource id and, if all are found, builds an instance through the private constructor.
 * If any lookup returns null, bind stops at that view and throws a NullPointerException naming the
 * missing id, so a layout/binding mismatch fails at bind time rather than later.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.sherlockshi.widget.AspectRatioImageView;

public final class AppBarLayoutOfferDetailsBinding implements ViewBinding {
  /**
   * Kept separately from appBarLayout but set from the same view, because getRoot must return the
   * root regardless of which public fields exist.
   */
  @NonNull
  private final AppBarLayout rootView;

  /**
   * The root view itself, cast in bind, not a child found by id.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapseToolbar;

  @NonNull
  public final AppCompatTextView discount;

  @NonNull
  public final AppCompatCheckedTextView favouriteCheckedText;

  @NonNull
  public final AspectRatioImageView imgOffer;

  @NonNull
  public final FrameLayout offerImageOverlay;

  @NonNull
  public final ConstraintLayout offerImgLayout;

  @NonNull
  public final AppCompatImageView partnerPhoto;

  @NonNull
  public final AppCompatImageView share;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final AppCompatTextView tvOfferDesc;

  @NonNull
  public final AppCompatTextView tvOfferTitle;

  private AppBarLayoutOfferDetailsBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapseToolbar,
      @NonNull AppCompatTextView discount, @NonNull AppCompatCheckedTextView favouriteCheckedText,
      @NonNull AspectRatioImageView imgOffer, @NonNull FrameLayout offerImageOverlay,
      @NonNull ConstraintLayout offerImgLayout, @NonNull AppCompatImageView partnerPhoto,
      @NonNull AppCompatImageView share, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView toolbarTitle, @NonNull AppCompatTextView tvOfferDesc,
      @NonNull AppCompatTextView tvOfferTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapseToolbar = collapseToolbar;
    this.discount = discount;
    this.favouriteCheckedText = favouriteCheckedText;
    this.imgOffer = imgOffer;
    this.offerImageOverlay = offerImageOverlay;
    this.offerImgLayout = offerImgLayout;
    this.partnerPhoto = partnerPhoto;
    this.share = share;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvOfferDesc = tvOfferDesc;
    this.tvOfferTitle = tvOfferTitle;
  }

  /**
   * Returns the AppBarLayout that bind received, so callers can attach it or pass it to a host.
   */
  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarLayoutOfferDetailsBinding bind(@NonNull View rootView) {
    // The root must be an AppBarLayout; any other view type fails here with a ClassCastException
    // before any child lookup.
    AppBarLayout appBarLayout = (AppBarLayout) rootView;
    int id;
    // Each lookup breaks out of this labeled block on null, skipping the return and falling
    // through to the error path below. Only a complete set of views reaches the constructor.
    missingId: {
      // id is reassigned before every lookup, so after a break it still holds the id that failed.
      // For example, if collapse_toolbar is found but discount is not, id equals R.id.discount
      // when the block exits.
      id = R.id.collapse_toolbar;
      // findChildViewById searches the root's children, not the root itself, which is why the root
      // is taken by cast above rather than looked up.
      CollapsingToolbarLayout collapseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapseToolbar == null) {
        break missingId;
      }

      id = R.id.discount;
      AppCompatTextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.favouriteCheckedText;
      AppCompatCheckedTextView favouriteCheckedText = ViewBindings.findChildViewById(rootView, id);
      if (favouriteCheckedText == null) {
        break missingId;
      }

      id = R.id.img_offer;
      AspectRatioImageView imgOffer = ViewBindings.findChildViewById(rootView, id);
      if (imgOffer == null) {
        break missingId;
      }

      id = R.id.offer_image_overlay;
      FrameLayout offerImageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (offerImageOverlay == null) {
        break missingId;
      }

      id = R.id.offerImgLayout;
      ConstraintLayout offerImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (offerImgLayout == null) {
        break missingId;
      }

      id = R.id.partner_photo;
      AppCompatImageView partnerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (partnerPhoto == null) {
        break missingId;
      }

      id = R.id.share;
      AppCompatImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_OfferDesc;
      AppCompatTextView tvOfferDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferDesc == null) {
        break missingId;
      }

      id = R.id.tv_OfferTitle;
      AppCompatTextView tvOfferTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views. The root is passed twice:
      // once as the stored root and once as the public appBarLayout field.
      return new AppBarLayoutOfferDetailsBinding((AppBarLayout) rootView, appBarLayout,
          collapseToolbar, discount, favouriteCheckedText, imgOffer, offerImageOverlay,
          offerImgLayout, partnerPhoto, share, toolbar, toolbarTitle, tvOfferDesc, tvOfferTitle);
    }
    // Turns the failing numeric id into its full resource name for the message. With the discount
    // example above, the message ends with the app's resource name for discount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
