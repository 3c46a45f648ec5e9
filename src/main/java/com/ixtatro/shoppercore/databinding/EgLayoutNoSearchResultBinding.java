/*
 * Holds typed references to five TextViews under a ConstraintLayout root, one of them used as a
 * return-to-home button. An instance can only be obtained through bind. bind resolves the five
 * children by id in a fixed order and hands them to the private constructor. The instance then
 * only exposes the fields and the root, and never reassigns them.
 */
package com.ixtatro.shoppercore.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatro.shoppercore.R;

public final class EgLayoutNoSearchResultBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnReturnToHome;

  @NonNull
  public final TextView tvAtOutStores;

  @NonNull
  public final TextView tvSearchItemName;

  @NonNull
  public final TextView tvSearchItemTitle;

  @NonNull
  public final TextView tvTryOtherSpelling;

  private EgLayoutNoSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnReturnToHome, @NonNull TextView tvAtOutStores,
      @NonNull TextView tvSearchItemName, @NonNull TextView tvSearchItemTitle,
      @NonNull TextView tvTryOtherSpelling) {
    this.rootView = rootView;
    this.btnReturnToHome = btnReturnToHome;
    this.tvAtOutStores = tvAtOutStores;
    this.tvSearchItemName = tvSearchItemName;
    this.tvSearchItemTitle = tvSearchItemTitle;
    this.tvTryOtherSpelling = tvTryOtherSpelling;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EgLayoutNoSearchResultBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of the labeled block straight to the error path, skipping the
    // remaining lookups and the constructor.
    missingId: {
      // Because lookups run in this order, when several views are absent the exception names the
      // earliest one, starting with btnReturnToHome.
      id = R.id.btnReturnToHome;
      TextView btnReturnToHome = ViewBindings.findChildViewById(rootView, id);
      if (btnReturnToHome == null) {
        break missingId;
      }

      id = R.id.tvAtOutStores;
      TextView tvAtOutStores = ViewBindings.findChildViewById(rootView, id);
      if (tvAtOutStores == null) {
        break missingId;
      }

      id = R.id.tvSearchItemName;
      TextView tvSearchItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchItemName == null) {
        break missingId;
      }

      id = R.id.tvSearchItemTitle;
      TextView tvSearchItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchItemTitle == null) {
        break missingId;
      }

      id = R.id.tvTryOtherSpelling;
      TextView tvTryOtherSpelling = ViewBindings.findChildViewById(rootView, id);
      if (tvTryOtherSpelling == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new EgLayoutNoSearchResultBinding((ConstraintLayout) rootView, btnReturnToHome,
          tvAtOutStores, tvSearchItemName, tvSearchItemTitle, tvTryOtherSpelling);
    }
    // id is assigned just before each search, so here it still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
