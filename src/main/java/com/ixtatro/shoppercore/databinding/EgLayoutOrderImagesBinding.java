/*
 * Holds direct references to the views of the order images layout: a RecyclerView and a title
 * TextView under a ConstraintLayout root. inflate builds the view tree and passes it to bind,
 * which looks up each required view by id and builds the holder only when both are found.
 */
package com.ixtatro.shoppercore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatro.shoppercore.R;

public final class EgLayoutOrderImagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvProductsImages;

  @NonNull
  public final TextView tvOrderImagesTitle;

  private EgLayoutOrderImagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvProductsImages, @NonNull TextView tvOrderImagesTitle) {
    this.rootView = rootView;
    this.rvProductsImages = rvProductsImages;
    this.tvOrderImagesTitle = tvOrderImagesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EgLayoutOrderImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so bind receives the layout's own
    // root; attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.eg_layout_order_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EgLayoutOrderImagesBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a view is not found the break leaves id naming that
    // view for the error message.
    missingId: {
      id = R.id.rvProductsImages;
      RecyclerView rvProductsImages = ViewBindings.findChildViewById(rootView, id);
      if (rvProductsImages == null) {
        break missingId;
      }

      id = R.id.tvOrderImagesTitle;
      TextView tvOrderImagesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderImagesTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast fails.
      return new EgLayoutOrderImagesBinding((ConstraintLayout) rootView, rvProductsImages,
          tvOrderImagesTitle);
    }
    // getResourceName returns the full package:type/name form of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
