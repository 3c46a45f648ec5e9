/*
 * Declares the image and name views of a chef layout and its chef variable, along with the static
 * factories that create the binding. The views are fixed at construction. mChef is the only
 * mutable state: the subclass's setChef writes it and getChef reads it. The field is @Bindable, so
 * its changes can be reported to property-change listeners on the binding.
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
 * Holds the id-bearing views of R.layout.eg_view_chef. A chef's picture and name.
 */
public abstract class EgViewChefBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivChef;

  @NonNull
  public final android.widget.TextView tvChefName;

  /**
   * Stays null until setChef runs, and getChef returns whatever value was last stored.
   */
  @Bindable
  protected com.ixtatro.shoppercore.model.recipe.Chef mChef;

  /**
   * Parameters follow the alphabetical order of the field names.
   */
  protected EgViewChefBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivChef,
      android.widget.TextView tvChefName) {
    // The base class keeps the component, root and count of observable fields to watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChef = ivChef;
    this.tvChefName = tvChefName;
  }

  /**
   * A subclass decides how the chef reaches ivChef and tvChefName.
   */
  public abstract void setChef(@Nullable com.ixtatro.shoppercore.model.recipe.Chef chef);

  @Nullable
  public com.ixtatro.shoppercore.model.recipe.Chef getChef() {
    return mChef;
  }

  @NonNull
  public static EgViewChefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EgViewChefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EgViewChefBinding>inflateInternal(inflater, R.layout.eg_view_chef, root, attachToRoot, component);
  }

  @NonNull
  public static EgViewChefBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so there are no container params and no attachment.
    return ViewDataBinding.<EgViewChefBinding>inflateInternal(inflater, R.layout.eg_view_chef, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static EgViewChefBinding bind(@NonNull View view) {
    // The bound result is cast, so view must be the root of this chef layout.
    return (EgViewChefBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.eg_view_chef);
  }
}
