/*
 * Finds the views of the tier details layout under a given root and wraps them in a binding with
 * every field fixed at construction. bind searches for nine child views in a set order. It also
 * casts the root to LinearLayout and uses it both as the root and as tierLayout. The first lookup
 * that returns null ends the search and leads to a NullPointerException naming that id, so a
 * returned binding has every view field set.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutTierDetailsBinding implements ViewBinding {
  /**
   * Same object as tierLayout. getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView amount;

  @NonNull
  public final AppCompatTextView currentRewardsTier;

  @NonNull
  public final AppCompatTextView expirePoints;

  @NonNull
  public final CardView featureAddLayout;

  @NonNull
  public final AppCompatTextView nextLevel;

  @NonNull
  public final AppCompatTextView nextRewardsTier;

  @NonNull
  public final AppCompatTextView points;

  @NonNull
  public final AppCompatImageView tierImage;

  @NonNull
  public final LinearLayout tierLayout;

  @NonNull
  public final ProgressBar tierProgressBar;

  private LayoutTierDetailsBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView amount,
      @NonNull AppCompatTextView currentRewardsTier, @NonNull AppCompatTextView expirePoints,
      @NonNull CardView featureAddLayout, @NonNull AppCompatTextView nextLevel,
      @NonNull AppCompatTextView nextRewardsTier, @NonNull AppCompatTextView points,
      @NonNull AppCompatImageView tierImage, @NonNull LinearLayout tierLayout,
      @NonNull ProgressBar tierProgressBar) {
    this.rootView = rootView;
    this.amount = amount;
    this.currentRewardsTier = currentRewardsTier;
    this.expirePoints = expirePoints;
    this.featureAddLayout = featureAddLayout;
    this.nextLevel = nextLevel;
    this.nextRewardsTier = nextRewardsTier;
    this.points = points;
    this.tierImage = tierImage;
    this.tierLayout = tierLayout;
    this.tierProgressBar = tierProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTierDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block while id still holds the id just tried. Falling
    // through to the return means all nine views were found.
    missingId: {
      id = R.id.amount;
      AppCompatTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.currentRewardsTier;
      AppCompatTextView currentRewardsTier = ViewBindings.findChildViewById(rootView, id);
      if (currentRewardsTier == null) {
        break missingId;
      }

      id = R.id.expirePoints;
      AppCompatTextView expirePoints = ViewBindings.findChildViewById(rootView, id);
      if (expirePoints == null) {
        break missingId;
      }

      // Each assignment to id must come before its lookup, because the error path reports whatever
      // id holds when the block is left.
      id = R.id.feature_add_layout;
      CardView featureAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (featureAddLayout == null) {
        break missingId;
      }

      id = R.id.nextLevel;
      AppCompatTextView nextLevel = ViewBindings.findChildViewById(rootView, id);
      if (nextLevel == null) {
        break missingId;
      }

      id = R.id.nextRewardsTier;
      AppCompatTextView nextRewardsTier = ViewBindings.findChildViewById(rootView, id);
      if (nextRewardsTier == null) {
        break missingId;
      }

      id = R.id.points;
      AppCompatTextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.tierImage;
      AppCompatImageView tierImage = ViewBindings.findChildViewById(rootView, id);
      if (tierImage == null) {
        break missingId;
      }

      // Casting the root does not change id. A root that is not a LinearLayout therefore throws
      // ClassCastException rather than the missing-view error, and only after the first eight
      // lookups have succeeded.
      LinearLayout tierLayout = (LinearLayout) rootView;

      id = R.id.tier_progress_bar;
      ProgressBar tierProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (tierProgressBar == null) {
        break missingId;
      }

      return new LayoutTierDetailsBinding((LinearLayout) rootView, amount, currentRewardsTier,
          expirePoints, featureAddLayout, nextLevel, nextRewardsTier, points, tierImage, tierLayout,
          tierProgressBar);
    }
    // For example, if tier_progress_bar is absent after the other eight succeed, id equals
    // R.id.tier_progress_bar, and getResourceName turns it into the full resource name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
