/*
 * Holds typed references to a layout with one image and two texts under a ConstraintLayout root.
 * The static bind method looks up each child by id in turn. If all are found it builds the holder;
 * otherwise it throws with the resource name of the first view it could not find.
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

public final class EgLayoutNoCarBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNoCar;

  @NonNull
  public final TextView tvAddCar;

  @NonNull
  public final TextView tvNoCarAdded;

  private EgLayoutNoCarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivNoCar,
      @NonNull TextView tvAddCar, @NonNull TextView tvNoCarAdded) {
    this.rootView = rootView;
    this.ivNoCar = ivNoCar;
    this.tvAddCar = tvAddCar;
    this.tvNoCarAdded = tvNoCarAdded;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EgLayoutNoCarBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.ivNoCar;
      ImageView ivNoCar = ViewBindings.findChildViewById(rootView, id);
      if (ivNoCar == null) {
        break missingId;
      }

      id = R.id.tvAddCar;
      TextView tvAddCar = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCar == null) {
        break missingId;
      }

      id = R.id.tvNoCarAdded;
      TextView tvNoCarAdded = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCarAdded == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new EgLayoutNoCarBinding((ConstraintLayout) rootView, ivNoCar, tvAddCar, tvNoCarAdded);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
