/*
 * Declares the points text view and the SmilesViewModel variable for the profile points layout.
 * Its static inflate and bind methods delegate to ViewDataBinding with this layout id and cast the
 * binding the library returns. The concrete subclass implements setSmilesVM, and getSmilesVM reads
 * the stored value back.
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
 * Holds the id-bearing views of R.layout.eg_layout_smiles_point_profile. Smiles points on the account page.
 */
public abstract class EgLayoutSmilesPointProfileBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvSmilesPoints;

  @Bindable
  protected com.ixtatro.shoppercore.smiles.SmilesViewModel mSmilesVM;

  /**
   * Parameters follow the alphabetical order of the field names.
   */
  protected EgLayoutSmilesPointProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvSmilesPoints) {
    // Passes the observable-field count to ViewDataBinding; the concrete class passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSmilesPoints = tvSmilesPoints;
  }

  public abstract void setSmilesVM(@Nullable com.ixtatro.shoppercore.smiles.SmilesViewModel smilesVM);

  @Nullable
  public com.ixtatro.shoppercore.smiles.SmilesViewModel getSmilesVM() {
    return mSmilesVM;
  }

  @NonNull
  public static EgLayoutSmilesPointProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which may be null when none has been configured.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EgLayoutSmilesPointProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EgLayoutSmilesPointProfileBinding>inflateInternal(inflater, R.layout.eg_layout_smiles_point_profile, root, attachToRoot, component);
  }

  @NonNull
  public static EgLayoutSmilesPointProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<EgLayoutSmilesPointProfileBinding>inflateInternal(inflater, R.layout.eg_layout_smiles_point_profile, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static EgLayoutSmilesPointProfileBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from this layout.
    return (EgLayoutSmilesPointProfileBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.eg_layout_smiles_point_profile);
  }
}
