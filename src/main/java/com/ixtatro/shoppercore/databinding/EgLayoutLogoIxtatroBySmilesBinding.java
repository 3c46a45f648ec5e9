/*
 * Wraps the three-logo layout. bind looks up three ImageViews by id under the given root and keeps
 * them with that root, which getRoot returns as a ConstraintLayout.
 */
package com.ixtatro.shoppercore.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatro.shoppercore.R;

public final class EgLayoutLogoIxtatroBySmilesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogoBy;

  @NonNull
  public final ImageView ivLogoIxtatro;

  @NonNull
  public final ImageView ivLogoSmiles;

  /**
   * Private, so instances come only from bind, which has already checked that each view is
   * non-null.
   */
  private EgLayoutLogoIxtatroBySmilesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLogoBy, @NonNull ImageView ivLogoIxtatro,
      @NonNull ImageView ivLogoSmiles) {
    this.rootView = rootView;
    this.ivLogoBy = ivLogoBy;
    this.ivLogoIxtatro = ivLogoIxtatro;
    this.ivLogoSmiles = ivLogoSmiles;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Any missing view makes bind throw a NullPointerException naming the first one missing, checked
   * in the order ivLogoBy, ivLogoIxtatro, ivLogoSmiles.
   */
  @NonNull
  public static EgLayoutLogoIxtatroBySmilesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    missingId: {
      id = R.id.ivLogoBy;
      ImageView ivLogoBy = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoBy == null) {
        break missingId;
      }

      id = R.id.ivLogoIxtatro;
      ImageView ivLogoIxtatro = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoIxtatro == null) {
        break missingId;
      }

      id = R.id.ivLogoSmiles;
      ImageView ivLogoSmiles = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoSmiles == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other view type throws
      // ClassCastException.
      return new EgLayoutLogoIxtatroBySmilesBinding((ConstraintLayout) rootView, ivLogoBy,
          ivLogoIxtatro, ivLogoSmiles);
    }
    // The labelled block is left only through break, so id holds the view that failed;
    // getResourceName converts it to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
