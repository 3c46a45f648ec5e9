/*
 * Wraps the error-retry layout: a root ConstraintLayout with one required TextView found by id.
 * Both inflate overloads end in bind. bind returns a binding holding the root and that view, or
 * throws a NullPointerException naming the missing id.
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
 * Binds R.layout.eg_layout_error_retry. An error message with a retry button.
 */
public final class EgLayoutErrorRetryBinding implements ViewBinding {
  /**
   * The view the binding was created from, returned by getRoot.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * The only child looked up, and it is required.
   */
  @NonNull
  public final android.widget.TextView tvRetry;

  private EgLayoutErrorRetryBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull android.widget.TextView tvRetry) {
    this.rootView = rootView;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EgLayoutErrorRetryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EgLayoutErrorRetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached, and attachment happens through addView. With attachToParent
    // true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.eg_layout_error_retry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EgLayoutErrorRetryBinding bind(@NonNull View rootView) {
    // The first required child that is absent is reported by its resource name.
    int id;
    // Breaking out of this block leaves id set to the child that was not found.
    missingId: {
      id = R.id.tvRetry;
      android.widget.TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the view is not a ConstraintLayout.
      return new EgLayoutErrorRetryBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, tvRetry);
    }

    // The message gives the resource name in package:type/entry form instead of the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
