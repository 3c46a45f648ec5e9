/*
 * Looks up the views of the profile subscription item under a given root and wraps them in a
 * binding whose fields are fixed at construction. bind casts the root to ConstraintLayout and uses
 * it both as the root view and as smilesSubscription. It then finds the four child views one by
 * one, and the first one not found stops the search and becomes the subject of a
 * NullPointerException. A binding that is returned therefore has no null view field.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemProfileSubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout smilesSubscription;

  @NonNull
  public final AppCompatTextView smilesSubscriptionDays;

  @NonNull
  public final AppCompatTextView smilesSubscriptionPrice;

  @NonNull
  public final AppCompatTextView smilesSubscriptionTitle;

  @NonNull
  public final AppCompatImageView startIcon;

  private ItemProfileSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout smilesSubscription,
      @NonNull AppCompatTextView smilesSubscriptionDays,
      @NonNull AppCompatTextView smilesSubscriptionPrice,
      @NonNull AppCompatTextView smilesSubscriptionTitle,
      @NonNull AppCompatImageView startIcon) {
    this.rootView = rootView;
    this.smilesSubscription = smilesSubscription;
    this.smilesSubscriptionDays = smilesSubscriptionDays;
    this.smilesSubscriptionPrice = smilesSubscriptionPrice;
    this.smilesSubscriptionTitle = smilesSubscriptionTitle;
    this.startIcon = startIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps out of this labelled block while id still holds the id that was not
    // found. Reaching the return means all four lookups succeeded.
    missingId: {
      // Throws ClassCastException if the root is not a ConstraintLayout, before any child is
      // searched.
      ConstraintLayout smilesSubscription = (ConstraintLayout) rootView;

      id = R.id.smiles_subscription_days;
      AppCompatTextView smilesSubscriptionDays = ViewBindings.findChildViewById(rootView, id);
      if (smilesSubscriptionDays == null) {
        break missingId;
      }

      id = R.id.smiles_subscription_price;
      AppCompatTextView smilesSubscriptionPrice = ViewBindings.findChildViewById(rootView, id);
      if (smilesSubscriptionPrice == null) {
        break missingId;
      }

      id = R.id.smiles_subscription_title;
      AppCompatTextView smilesSubscriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (smilesSubscriptionTitle == null) {
        break missingId;
      }

      id = R.id.start_icon;
      AppCompatImageView startIcon = ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      return new ItemProfileSubscriptionBinding((ConstraintLayout) rootView, smilesSubscription,
          smilesSubscriptionDays, smilesSubscriptionPrice, smilesSubscriptionTitle, startIcon);
    }
    // For example, if smiles_subscription_price is absent, id still equals
    // R.id.smiles_subscription_price, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
