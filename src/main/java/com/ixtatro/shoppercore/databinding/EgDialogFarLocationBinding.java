/*
 * Binds a dialog layout whose root is a RelativeLayout to typed fields for its buttons, images,
 * text and scrolling container. inflate creates the view tree from its layout resource and hands
 * the root to bind. bind looks up nine children by id in a fixed order and throws naming the first
 * absent one. Only when all nine are found is the binding built.
 */
package com.ixtatro.shoppercore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatro.shoppercore.R;

public final class EgDialogFarLocationBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, which is cast to RelativeLayout only when the binding is
   * built.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCancel;

  /**
   * The only field typed as Button, so a view under btnChangeLocation that is not a Button fails
   * bind with ClassCastException.
   */
  @NonNull
  public final Button btnChangeLocation;

  @NonNull
  public final TextView btnDontChangeLocation;

  @NonNull
  public final RelativeLayout emptySpace;

  @NonNull
  public final ImageView ivCross;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final ScrollView layoutFarLocation;

  @NonNull
  public final TextView tvLocationInfo;

  @NonNull
  public final TextView tvLocationWarning;

  private EgDialogFarLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnCancel, @NonNull Button btnChangeLocation,
      @NonNull TextView btnDontChangeLocation, @NonNull RelativeLayout emptySpace,
      @NonNull ImageView ivCross, @NonNull ImageView ivMap,
      @NonNull ScrollView layoutFarLocation, @NonNull TextView tvLocationInfo,
      @NonNull TextView tvLocationWarning) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnChangeLocation = btnChangeLocation;
    this.btnDontChangeLocation = btnDontChangeLocation;
    this.emptySpace = emptySpace;
    this.ivCross = ivCross;
    this.ivMap = ivMap;
    this.layoutFarLocation = layoutFarLocation;
    this.tvLocationInfo = tvLocationInfo;
    this.tvLocationWarning = tvLocationWarning;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the returned root is
   * unattached and the caller adds it.
   */
  @NonNull
  public static EgDialogFarLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EgDialogFarLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value instead of parent. The view is
    // added to parent afterwards only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.eg_dialog_far_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a RelativeLayout containing all nine ids, and the cast happens
   * only after every lookup succeeds.
   */
  @NonNull
  public static EgDialogFarLocationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnChangeLocation;
      Button btnChangeLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeLocation == null) {
        break missingId;
      }

      id = R.id.btnDontChangeLocation;
      TextView btnDontChangeLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnDontChangeLocation == null) {
        break missingId;
      }

      // emptySpace is a child looked up like the others, though it shares the root's
      // RelativeLayout type.
      id = R.id.emptySpace;
      RelativeLayout emptySpace = ViewBindings.findChildViewById(rootView, id);
      if (emptySpace == null) {
        break missingId;
      }

      id = R.id.ivCross;
      ImageView ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.ivMap;
      ImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.layoutFarLocation;
      ScrollView layoutFarLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutFarLocation == null) {
        break missingId;
      }

      id = R.id.tvLocationInfo;
      TextView tvLocationInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationInfo == null) {
        break missingId;
      }

      id = R.id.tvLocationWarning;
      TextView tvLocationWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationWarning == null) {
        break missingId;
      }

      // A root of another type passes every lookup and then throws ClassCastException here rather
      // than the missing-view error.
      return new EgDialogFarLocationBinding((RelativeLayout) rootView, btnCancel, btnChangeLocation,
          btnDontChangeLocation, emptySpace, ivCross, ivMap, layoutFarLocation, tvLocationInfo,
          tvLocationWarning);
    }
    // Example: with btnCancel present and btnChangeLocation absent, id equals
    // R.id.btnChangeLocation here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
