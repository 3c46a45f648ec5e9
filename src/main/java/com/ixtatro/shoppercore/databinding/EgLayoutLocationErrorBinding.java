/*
 * Wraps the location error layout. bind finds its four child views by id under a given root and
 * returns them together with that root. If a child is missing, it throws and names the first one
 * it cannot find. The home page bindings reach this class by passing their included view to bind,
 * and getRoot returns the root as a ConstraintLayout.
 */
package com.ixtatro.shoppercore.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatro.shoppercore.R;

public final class EgLayoutLocationErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnLocationError;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  private EgLayoutLocationErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnLocationError, @NonNull ImageView ivIcon, @NonNull TextView tvMsg,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnLocationError = btnLocationError;
    this.ivIcon = ivIcon;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Children are checked in the order btnLocationError, ivIcon, tvMsg, tvTitle. For example, if
   * ivIcon is absent, id still holds R.id.ivIcon when the block is left, so the message names
   * ivIcon even if tvMsg is missing too.
   */
  @NonNull
  public static EgLayoutLocationErrorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    missingId: {
      id = R.id.btnLocationError;
      TextView btnLocationError = ViewBindings.findChildViewById(rootView, id);
      if (btnLocationError == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other view type throws
      // ClassCastException here.
      return new EgLayoutLocationErrorBinding((ConstraintLayout) rootView, btnLocationError,
          ivIcon, tvMsg, tvTitle);
    }
    // Reached only through break; getResourceName turns the numeric id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
