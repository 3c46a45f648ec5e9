/*
 * Holds the card view of R.layout.eg_item_chef and a bindable Chef property, and provides
 * factories to inflate or bind that layout. The factories route through ViewDataBinding, which
 * picks the concrete subclass. That subclass supplies setChef; the getter here just returns the
 * stored value.
 */
package com.ixtatro.shoppercore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatro.shoppercore.R;

/**
 * Holds the id-bearing views of R.layout.eg_item_chef. One chef in a list.
 */
public abstract class EgItemChefBinding extends ViewDataBinding {
  /**
   * The card arrives already cast by the subclass and never changes afterwards.
   */
  @NonNull
  public final com.google.android.material.card.MaterialCardView card;

  /**
   * Written only by the subclass's setChef, and null until a chef is set.
   */
  @Bindable
  protected com.ixtatro.shoppercore.model.recipe.Chef mChef;

  /**
   * Parameters follow the alphabetical order of the field names.
   */
  protected EgItemChefBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.card.MaterialCardView card) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
  }

  /**
   * The subclass stores the value, marks it dirty, and notifies property observers of the change.
   */
  public abstract void setChef(@Nullable com.ixtatro.shoppercore.model.recipe.Chef chef);

  @Nullable
  public com.ixtatro.shoppercore.model.recipe.Chef getChef() {
    // Returns the last value passed to setChef, or null before any call.
    return mChef;
  }

  @NonNull
  public static EgItemChefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EgItemChefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EgItemChefBinding>inflateInternal(inflater, R.layout.eg_item_chef, root, attachToRoot, component);
  }

  @NonNull
  public static EgItemChefBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<EgItemChefBinding>inflateInternal(inflater, R.layout.eg_item_chef, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static EgItemChefBinding bind(@NonNull View view) {
    // The view must be the root of this layout, and the result is cast to this type.
    return (EgItemChefBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.eg_item_chef);
  }
}
