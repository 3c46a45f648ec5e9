/*
 * Looks up the left and right speciality TextViews in the header layout and keeps them with the
 * ConstraintLayout root. The inflate overloads inflate the layout and feed its root to bind. bind
 * checks each required child in turn and either builds the binding or throws a
 * NullPointerException naming the first child that is missing.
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
 * Binds R.layout.eg_layout_stores_specialities_header. The two specialities of a store under its header.
 */
public final class EgLayoutStoresSpecialitiesHeaderBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.TextView tvSpecialityLeft;

  @NonNull
  public final android.widget.TextView tvSpecialityRight;

  private EgLayoutStoresSpecialitiesHeaderBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull android.widget.TextView tvSpecialityLeft,
      @NonNull android.widget.TextView tvSpecialityRight) {
    this.rootView = rootView;
    this.tvSpecialityLeft = tvSpecialityLeft;
    this.tvSpecialityRight = tvSpecialityRight;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EgLayoutStoresSpecialitiesHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EgLayoutStoresSpecialitiesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. The addView below attaches the view when
    // asked, and it fails if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.eg_layout_stores_specialities_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EgLayoutStoresSpecialitiesHeaderBinding bind(@NonNull View rootView) {
    // The first required child that is absent is reported by its resource name.
    int id;
    // id holds the last id looked up, so the error names the first missing view. If both views are
    // absent, the break happens while id still holds tvSpecialityLeft, and only that view is
    // named.
    missingId: {
      id = R.id.tvSpecialityLeft;
      android.widget.TextView tvSpecialityLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialityLeft == null) {
        break missingId;
      }

      id = R.id.tvSpecialityRight;
      android.widget.TextView tvSpecialityRight = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialityRight == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast needs the root to be a ConstraintLayout.
      return new EgLayoutStoresSpecialitiesHeaderBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, tvSpecialityLeft, tvSpecialityRight);
    }

    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
