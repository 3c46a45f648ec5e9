/*
 * Declares the typed view fields and the SmilesViewModel variable for the checkout points layout.
 * Its static factories inflate or bind that layout through ViewDataBinding. Each factory passes
 * the layout id and a component along and casts the binding that the library builds for that id.
 * The variable lives in mSmilesVM, which subclasses write through setSmilesVM and callers read
 * through getSmilesVM.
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
 * Holds the id-bearing views of R.layout.eg_layout_smiles_point_checkout. Paying with Smiles points at checkout.
 */
public abstract class EgLayoutSmilesPointCheckoutBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.SwitchCompat toggleSmiles;

  @NonNull
  public final android.widget.TextView tvSmilesError;

  @NonNull
  public final android.widget.TextView tvSmilesPointAmount;

  @NonNull
  public final android.widget.TextView tvSmilesPoints;

  @NonNull
  public final android.widget.TextView tvSmilesSubTitle;

  @Bindable
  protected com.ixtatro.shoppercore.smiles.SmilesViewModel mSmilesVM;

  /**
   * Parameters follow the alphabetical order of the field names.
   */
  protected EgLayoutSmilesPointCheckoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.SwitchCompat toggleSmiles,
      android.widget.TextView tvSmilesError,
      android.widget.TextView tvSmilesPointAmount,
      android.widget.TextView tvSmilesPoints,
      android.widget.TextView tvSmilesSubTitle) {
    // _localFieldCount is the number of observable fields the subclass tracks; the concrete class
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.toggleSmiles = toggleSmiles;
    this.tvSmilesError = tvSmilesError;
    this.tvSmilesPointAmount = tvSmilesPointAmount;
    this.tvSmilesPoints = tvSmilesPoints;
    this.tvSmilesSubTitle = tvSmilesSubTitle;
  }

  /**
   * Abstract so that the concrete class can raise its dirty flag and request a rebind when it
   * stores the value.
   */
  public abstract void setSmilesVM(@Nullable com.ixtatro.shoppercore.smiles.SmilesViewModel smilesVM);

  @Nullable
  public com.ixtatro.shoppercore.smiles.SmilesViewModel getSmilesVM() {
    return mSmilesVM;
  }

  @NonNull
  public static EgLayoutSmilesPointCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which may be null if none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EgLayoutSmilesPointCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id under root and returns the binding the library maps
    // to it.
    return ViewDataBinding.<EgLayoutSmilesPointCheckoutBinding>inflateInternal(inflater, R.layout.eg_layout_smiles_point_checkout, root, attachToRoot, component);
  }

  @NonNull
  public static EgLayoutSmilesPointCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<EgLayoutSmilesPointCheckoutBinding>inflateInternal(inflater, R.layout.eg_layout_smiles_point_checkout, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static EgLayoutSmilesPointCheckoutBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from this layout; the result is cast to this
    // type.
    return (EgLayoutSmilesPointCheckoutBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.eg_layout_smiles_point_checkout);
  }
}
