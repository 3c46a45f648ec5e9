/*
 * Gives typed access to the cars layout: an add-car button text, a RecyclerView of cars, and the
 * included no-car layout, which is exposed as its own binding rather than as a view. Instances
 * come from the inflate overloads or bind, each passing the layout id to ViewDataBinding, and the
 * concrete subclass's constructor assigns the three fields. The layout has no bound variables.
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
 * Holds the id-bearing views of R.layout.eg_layout_cars_fragment. The saved cars.
 */
public abstract class EgLayoutCarsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnAddCar;

  /**
   * A nested binding: its views are reached through layoutNoCar's own fields and its root through
   * getRoot().
   */
  @NonNull
  public final com.ixtatro.shoppercore.databinding.EgLayoutNoCarBinding layoutNoCar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvCars;

  /**
   * Parameters follow the alphabetical order of the field names.
   */
  protected EgLayoutCarsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnAddCar,
      com.ixtatro.shoppercore.databinding.EgLayoutNoCarBinding layoutNoCar,
      androidx.recyclerview.widget.RecyclerView rvCars) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddCar = btnAddCar;
    this.layoutNoCar = layoutNoCar;
    this.rvCars = rvCars;
  }

  @NonNull
  public static EgLayoutCarsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component through the deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EgLayoutCarsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EgLayoutCarsFragmentBinding>inflateInternal(inflater, R.layout.eg_layout_cars_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static EgLayoutCarsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller places the root.
    return ViewDataBinding.<EgLayoutCarsFragmentBinding>inflateInternal(inflater, R.layout.eg_layout_cars_fragment, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static EgLayoutCarsFragmentBinding bind(@NonNull View view) {
    // Casts the binding found for an existing cars root view.
    return (EgLayoutCarsFragmentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.eg_layout_cars_fragment);
  }
}
