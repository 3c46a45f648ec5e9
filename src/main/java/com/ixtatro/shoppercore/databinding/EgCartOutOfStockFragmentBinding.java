/*
 * Declares typed fields for the five id-bearing views of the out-of-stock cart layout, and the
 * entry points to inflate or bind that layout through the data binding library. A subclass
 * supplies the views through the protected constructor. Every static method passes
 * R.layout.eg_cart_out_of_stock_fragment to ViewDataBinding.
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
 * Holds the id-bearing views of R.layout.eg_cart_out_of_stock_fragment. Out-of-stock items of the cart.
 */
public abstract class EgCartOutOfStockFragmentBinding extends ViewDataBinding {
  /**
   * Like the other fields, this one is final and is assigned once from the view with the matching
   * id.
   */
  @NonNull
  public final android.widget.LinearLayout noteOutOfStock;

  /**
   * Nothing in this class sets the list's adapter or layout manager.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvAlternatives;

  @NonNull
  public final android.widget.TextView tvConfirmReplacement;

  @NonNull
  public final android.widget.TextView tvNoteOutOfStock;

  @NonNull
  public final android.widget.TextView tvRemoveAll;

  /**
   * Parameters follow the alphabetical order of the field names.
   */
  protected EgCartOutOfStockFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout noteOutOfStock,
      androidx.recyclerview.widget.RecyclerView rvAlternatives,
      android.widget.TextView tvConfirmReplacement,
      android.widget.TextView tvNoteOutOfStock,
      android.widget.TextView tvRemoveAll) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.noteOutOfStock = noteOutOfStock;
    this.rvAlternatives = rvAlternatives;
    this.tvConfirmReplacement = tvConfirmReplacement;
    this.tvNoteOutOfStock = tvNoteOutOfStock;
    this.tvRemoveAll = tvRemoveAll;
  }

  @NonNull
  public static EgCartOutOfStockFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component set for the app, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EgCartOutOfStockFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so the caller chooses only the parent, attaching and component.
    return ViewDataBinding.<EgCartOutOfStockFragmentBinding>inflateInternal(inflater, R.layout.eg_cart_out_of_stock_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static EgCartOutOfStockFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return ViewDataBinding.<EgCartOutOfStockFragmentBinding>inflateInternal(inflater, R.layout.eg_cart_out_of_stock_fragment, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static EgCartOutOfStockFragmentBinding bind(@NonNull View view) {
    // The view must be the root of an inflated eg_cart_out_of_stock_fragment layout.
    return (EgCartOutOfStockFragmentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.eg_cart_out_of_stock_fragment);
  }
}
