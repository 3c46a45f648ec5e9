/*
 * Declares the binding for the shopping list layout. It exposes a TextView, an EditText and an
 * included indicators layout, and has no bindable variables. The subclass passes the views in
 * alphabetical field order, and they are fixed at construction. The static inflate and bind
 * methods all target the same layout resource and differ only in parent, attachment and binding
 * component.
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
 * Holds the id-bearing views of R.layout.eg_layout_fragment_shopping_list. The shopping list.
 */
public abstract class EgLayoutFragmentShoppingListBinding extends ViewDataBinding {
  /**
   * Final, so it is assigned once by the constructor.
   */
  @NonNull
  public final android.widget.TextView btnSearchShop;

  /**
   * The editable field of the layout. Like the other fields, it is never replaced after
   * construction.
   */
  @NonNull
  public final android.widget.EditText etShoppingList;

  /**
   * The included indicators layout, exposed as its own binding object rather than as a raw view.
   */
  @NonNull
  public final com.ixtatro.shoppercore.databinding.EgLayoutShoppingListIndicatorsBinding indicators;

  /**
   * Parameters follow the alphabetical order of the field names.
   */
  protected EgLayoutFragmentShoppingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnSearchShop,
      android.widget.EditText etShoppingList,
      com.ixtatro.shoppercore.databinding.EgLayoutShoppingListIndicatorsBinding indicators) {
    // The superclass must be built before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSearchShop = btnSearchShop;
    this.etShoppingList = etShoppingList;
    this.indicators = indicators;
  }

  @NonNull
  public static EgLayoutFragmentShoppingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component registered through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EgLayoutFragmentShoppingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the inflated view is not
    // added to it.
    return ViewDataBinding.<EgLayoutFragmentShoppingListBinding>inflateInternal(inflater, R.layout.eg_layout_fragment_shopping_list, root, attachToRoot, component);
  }

  @NonNull
  public static EgLayoutFragmentShoppingListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout parameters and is not attached.
    return ViewDataBinding.<EgLayoutFragmentShoppingListBinding>inflateInternal(inflater, R.layout.eg_layout_fragment_shopping_list, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static EgLayoutFragmentShoppingListBinding bind(@NonNull View view) {
    // Wraps an already inflated root of this layout, using the default component.
    return (EgLayoutFragmentShoppingListBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.eg_layout_fragment_shopping_list);
  }
}
