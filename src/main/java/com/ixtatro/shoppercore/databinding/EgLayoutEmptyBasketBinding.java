/*
 * Wraps the empty-basket layout: a root ConstraintLayout with one required TextView found by id.
 * Both inflate overloads end in bind. bind either returns a binding holding the root and the
 * child, or throws if the child is absent. The cart binding calls bind on its included view in the
 * same way, so that failure also stops the cart binding from being built.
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
 * Binds R.layout.eg_layout_empty_basket. The empty basket message.
 */
public final class EgLayoutEmptyBasketBinding implements ViewBinding {
  /**
   * The root that the layout was inflated or bound from, returned by getRoot.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.TextView btnContinueShopping;

  private EgLayoutEmptyBasketBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull android.widget.TextView btnContinueShopping) {
    this.rootView = rootView;
    this.btnContinueShopping = btnContinueShopping;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EgLayoutEmptyBasketBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EgLayoutEmptyBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view afterwards, so the binding wraps the layout's own
    // root rather than the parent. With attachToParent true, parent must not be null or addView
    // throws.
    View root = inflater.inflate(R.layout.eg_layout_empty_basket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EgLayoutEmptyBasketBinding bind(@NonNull View rootView) {
    // The first required child that is absent is reported by its resource name.
    int id;
    // The labelled block lets a missing child break out to the error path, with id still holding
    // the id that was not found.
    missingId: {
      id = R.id.btnContinueShopping;
      android.widget.TextView btnContinueShopping = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueShopping == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed in is not a ConstraintLayout.
      return new EgLayoutEmptyBasketBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, btnContinueShopping);
    }

    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
