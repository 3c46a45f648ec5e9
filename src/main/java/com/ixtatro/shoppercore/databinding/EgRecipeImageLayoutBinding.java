/*
 * Wraps an inflated recipe image layout in a view-binding object that holds its root
 * ConstraintLayout and four child views. Both inflate paths end in bind, which looks up each
 * required child by id below the root. It builds the binding only when all four are found, and
 * otherwise it throws an exception naming the first missing id. The fields are final and set once,
 * so a binding stays tied to the view tree it was made from.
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
 * Binds R.layout.eg_recipe_image_layout. One recipe picture, with its story.
 */
public final class EgRecipeImageLayoutBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.ImageView imageView;

  @NonNull
  public final android.view.View overLay;

  @NonNull
  public final com.fentavio.peltedor.PeltedorView peltedorView;

  @NonNull
  public final android.widget.ImageView playButton;

  private EgRecipeImageLayoutBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull android.widget.ImageView imageView,
      @NonNull android.view.View overLay,
      @NonNull com.fentavio.peltedor.PeltedorView peltedorView,
      @NonNull android.widget.ImageView playButton) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.overLay = overLay;
    this.peltedorView = peltedorView;
    this.playButton = playButton;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EgRecipeImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EgRecipeImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params, and attaching is
    // done by hand afterwards. So attachToParent true needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.eg_recipe_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EgRecipeImageLayoutBinding bind(@NonNull View rootView) {
    // The first required child that is absent is reported by its resource name.
    int id;
    // The labelled block lets any failed lookup jump to the error path with id still holding the
    // missing view's id. Lookups run in field order, so a layout lacking both overLay and
    // playButton reports overLay.
    missingId: {
      id = R.id.imageView;
      // findChildViewById searches the root's children and their subtrees, and it returns null
      // when rootView is not a ViewGroup.
      android.widget.ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.overLay;
      android.view.View overLay = ViewBindings.findChildViewById(rootView, id);
      if (overLay == null) {
        break missingId;
      }

      id = R.id.peltedorView;
      com.fentavio.peltedor.PeltedorView peltedorView = ViewBindings.findChildViewById(rootView, id);
      if (peltedorView == null) {
        break missingId;
      }

      id = R.id.playButton;
      android.widget.ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      // The root is cast, so bind on a view that is not a ConstraintLayout throws
      // ClassCastException even when all four children are present.
      return new EgRecipeImageLayoutBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, imageView, overLay, peltedorView, playButton);
    }

    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
