/*
 * Gives typed access to a FrameLayout root that holds a CardView with an icon, a title, a subtitle
 * and an arrow image. bind looks up five children by id in turn, reuses the root as one more
 * field, and builds the binding through the private constructor. If any lookup returns null, the
 * block is left early and a NullPointerException names the missing view's resource.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OffersForFreeLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView freeOfferIcon;

  @NonNull
  public final AppCompatTextView freeOfferSubTitle;

  @NonNull
  public final AppCompatTextView freeOfferTitle;

  @NonNull
  public final FrameLayout freeOffersLayout;

  @NonNull
  public final AppCompatImageView offerForFreeArrow;

  @NonNull
  public final CardView offersForFreeLayout;

  private OffersForFreeLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView freeOfferIcon, @NonNull AppCompatTextView freeOfferSubTitle,
      @NonNull AppCompatTextView freeOfferTitle, @NonNull FrameLayout freeOffersLayout,
      @NonNull AppCompatImageView offerForFreeArrow, @NonNull CardView offersForFreeLayout) {
    this.rootView = rootView;
    this.freeOfferIcon = freeOfferIcon;
    this.freeOfferSubTitle = freeOfferSubTitle;
    this.freeOfferTitle = freeOfferTitle;
    this.freeOffersLayout = freeOffersLayout;
    this.offerForFreeArrow = offerForFreeArrow;
    this.offersForFreeLayout = offersForFreeLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OffersForFreeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is icon, subtitle, title, arrow, card. id is overwritten before each lookup, so
    // after a break it holds the one that failed.
    missingId: {
      id = R.id.free_offer_icon;
      AppCompatImageView freeOfferIcon = ViewBindings.findChildViewById(rootView, id);
      if (freeOfferIcon == null) {
        break missingId;
      }

      id = R.id.free_offer_sub_title;
      AppCompatTextView freeOfferSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (freeOfferSubTitle == null) {
        break missingId;
      }

      id = R.id.free_offer_title;
      AppCompatTextView freeOfferTitle = ViewBindings.findChildViewById(rootView, id);
      if (freeOfferTitle == null) {
        break missingId;
      }

      // The two similarly named fields are different views. freeOffersLayout is this root
      // FrameLayout, while offersForFreeLayout is the CardView looked up further down.
      FrameLayout freeOffersLayout = (FrameLayout) rootView;

      id = R.id.offer_for_free_arrow;
      AppCompatImageView offerForFreeArrow = ViewBindings.findChildViewById(rootView, id);
      if (offerForFreeArrow == null) {
        break missingId;
      }

      id = R.id.offers_for_free_layout;
      // The card is found by id like any other child, unlike the root, so a layout that lacks it
      // still fails here even though the root exists.
      CardView offersForFreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (offersForFreeLayout == null) {
        break missingId;
      }

      // Argument order must match the private constructor: root, icon, subtitle, title, root again
      // as freeOffersLayout, arrow, card.
      return new OffersForFreeLayoutBinding((FrameLayout) rootView, freeOfferIcon,
          freeOfferSubTitle, freeOfferTitle, freeOffersLayout, offerForFreeArrow,
          offersForFreeLayout);
    }
    // For example, a missing arrow leaves id at the arrow's id, and the message ends with that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
