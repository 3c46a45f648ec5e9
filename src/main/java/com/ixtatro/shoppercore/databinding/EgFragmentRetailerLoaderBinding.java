/*
 * Binds the retailer loader layout by finding a rounded image and a progress bar under a
 * RelativeLayout root and keeping them, with the root, in final fields. bind throws a
 * NullPointerException naming the first missing child id.
 */
package com.ixtatro.shoppercore.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatro.shoppercore.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class EgFragmentRetailerLoaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView imageView;

  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final ProgressBar progressBar;

  private EgFragmentRetailerLoaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView imageView, @NonNull RelativeLayout parent,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.parent = parent;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EgFragmentRetailerLoaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      RoundedImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // No lookup here: parent is the root view itself, so parent and getRoot() return the same
      // object, and a root that is not a RelativeLayout fails this cast.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new EgFragmentRetailerLoaderBinding((RelativeLayout) rootView, imageView, parent,
          progressBar);
    }
    // id still holds the last id tried, the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
