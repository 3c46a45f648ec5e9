/*
 * Wraps the snackbar layout: inflate creates the view tree, and bind finds its image and message
 * views by id and keeps them with the ConstraintLayout root. The two finds run in order, image
 * first, and the binding exists only when both succeed.
 */
package com.ixtatro.shoppercore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatro.shoppercore.R;

/**
 * Binds R.layout.eg_view_snackbar. The app's snackbar.
 */
public final class EgViewSnackbarBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.ImageView imageView;

  @NonNull
  public final android.widget.TextView messageTextView;

  private EgViewSnackbarBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull android.widget.ImageView imageView,
      @NonNull android.widget.TextView messageTextView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.messageTextView = messageTextView;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EgViewSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EgViewSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with the parent for its layout params but not attached. Attaching
    // happens below only when asked, and in that case the parent cannot be null.
    View root = inflater.inflate(R.layout.eg_view_snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EgViewSnackbarBinding bind(@NonNull View rootView) {
    // The first required child that is absent is reported by its resource name.
    int id;
    missingId: {
      // Before each find, id takes the view's id, so a failed find breaks out with that id set.
      // For example, a layout without messageTextView ends in a NullPointerException naming
      // messageTextView.
      id = R.id.imageView;
      android.widget.ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      android.widget.TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or the cast throws.
      return new EgViewSnackbarBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, imageView, messageTextView);
    }

    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
