/*
 * Gives typed access to the seven LinearLayout items of the bottom bar layout. The layout declares
 * no variables, so unlike the wallet bindings there is no setter or getter, and a caller only
 * reads the item fields. Every factory method passes R.layout.eg_layout_bottom_bar to
 * ViewDataBinding, which builds the concrete subclass whose constructor fills the fields.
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
 * Holds the id-bearing views of R.layout.eg_layout_bottom_bar. The grocery bottom bar.
 */
public abstract class EgLayoutBottomBarBinding extends ViewDataBinding {
  /**
   * Fields are listed alphabetically, matching the constructor parameters and the slot numbers the
   * subclass assigns.
   */
  @NonNull
  public final android.widget.LinearLayout llCategory;

  @NonNull
  public final android.widget.LinearLayout llHome;

  @NonNull
  public final android.widget.LinearLayout llNavCart;

  @NonNull
  public final android.widget.LinearLayout llProfile;

  @NonNull
  public final android.widget.LinearLayout llRecipes;

  @NonNull
  public final android.widget.LinearLayout llSearch;

  @NonNull
  public final android.widget.LinearLayout llStore;

  /**
   * Parameters follow the alphabetical order of the field names.
   */
  protected EgLayoutBottomBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llCategory,
      android.widget.LinearLayout llHome,
      android.widget.LinearLayout llNavCart,
      android.widget.LinearLayout llProfile,
      android.widget.LinearLayout llRecipes,
      android.widget.LinearLayout llSearch,
      android.widget.LinearLayout llStore) {
    // The subclass passes 0 here because it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.llCategory = llCategory;
    this.llHome = llHome;
    this.llNavCart = llNavCart;
    this.llProfile = llProfile;
    this.llRecipes = llRecipes;
    this.llSearch = llSearch;
    this.llStore = llStore;
  }

  @NonNull
  public static EgLayoutBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EgLayoutBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EgLayoutBottomBarBinding>inflateInternal(inflater, R.layout.eg_layout_bottom_bar, root, attachToRoot, component);
  }

  @NonNull
  public static EgLayoutBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the bar unattached, so the caller must add the
    // root to a container.
    return ViewDataBinding.<EgLayoutBottomBarBinding>inflateInternal(inflater, R.layout.eg_layout_bottom_bar, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static EgLayoutBottomBarBinding bind(@NonNull View view) {
    // Returns the binding for an already inflated bottom bar root, cast to this type.
    return (EgLayoutBottomBarBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.eg_layout_bottom_bar);
  }
}
