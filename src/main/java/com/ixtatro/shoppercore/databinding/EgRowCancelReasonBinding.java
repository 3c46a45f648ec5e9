/*
 * Wraps an inflated cancel-reason row in a view-binding object that holds its root and three child
 * views. inflate always goes through bind, which finds each child by id and returns a binding only
 * when all three exist. If one is missing, it throws NullPointerException naming the first missing
 * id. The references are final, so one binding serves one inflated row for its whole life.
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
 * Binds R.layout.eg_row_cancel_reason. One reason row with a selection mark.
 */
public final class EgRowCancelReasonBinding implements ViewBinding {
  /**
   * getRoot returns this field, which is the same view object that bind received.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.ImageView ivSelection;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutRowCancelReasonParent;

  @NonNull
  public final android.widget.TextView tvTitle;

  private EgRowCancelReasonBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull android.widget.ImageView ivSelection,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout layoutRowCancelReasonParent,
      @NonNull android.widget.TextView tvTitle) {
    this.rootView = rootView;
    this.ivSelection = ivSelection;
    this.layoutRowCancelReasonParent = layoutRowCancelReasonParent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EgRowCancelReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // The row is inflated with no container, so it has no parent layout params until something
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EgRowCancelReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, and it is added below only on request.
    // Passing attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.eg_row_cancel_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EgRowCancelReasonBinding bind(@NonNull View rootView) {
    // The first required child that is absent is reported by its resource name.
    int id;
    // Each failed lookup breaks out with id set to the view that was not found, and the checks run
    // in field order.
    missingId: {
      id = R.id.ivSelection;
      android.widget.ImageView ivSelection = ViewBindings.findChildViewById(rootView, id);
      if (ivSelection == null) {
        break missingId;
      }

      // This ConstraintLayout is searched for below the root like the other children, so the root
      // itself never satisfies this id.
      id = R.id.layoutRowCancelReasonParent;
      androidx.constraintlayout.widget.ConstraintLayout layoutRowCancelReasonParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutRowCancelReasonParent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      android.widget.TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise the cast throws ClassCastException.
      return new EgRowCancelReasonBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, ivSelection, layoutRowCancelReasonParent, tvTitle);
    }

    // Reached only through a break, so id always names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
