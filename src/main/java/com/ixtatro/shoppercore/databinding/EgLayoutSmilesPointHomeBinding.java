/*
 * Declares the single points text view and the SmilesViewModel variable for the home points
 * layout. Its static factories inflate or bind that layout and cast the binding the library
 * creates for the layout id. Setting the variable is left to the concrete subclass.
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
 * Holds the id-bearing views of R.layout.eg_layout_smiles_point_home. Smiles points on the grocery home.
 */
public abstract class EgLayoutSmilesPointHomeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvSmilesPoints;

  @Bindable
  protected com.ixtatro.shoppercore.smiles.SmilesViewModel mSmilesVM;

  /**
   * Parameters follow the alphabetical order of the field names.
   */
  protected EgLayoutSmilesPointHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvSmilesPoints) {
    // The count is passed through to ViewDataBinding; the concrete class tracks no observable
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSmilesPoints = tvSmilesPoints;
  }

  public abstract void setSmilesVM(@Nullable com.ixtatro.shoppercore.smiles.SmilesViewModel smilesVM);

  @Nullable
  public com.ixtatro.shoppercore.smiles.SmilesViewModel getSmilesVM() {
    return mSmilesVM;
  }

  @NonNull
  public static EgLayoutSmilesPointHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EgLayoutSmilesPointHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EgLayoutSmilesPointHomeBinding>inflateInternal(inflater, R.layout.eg_layout_smiles_point_home, root, attachToRoot, component);
  }

  @NonNull
  public static EgLayoutSmilesPointHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<EgLayoutSmilesPointHomeBinding>inflateInternal(inflater, R.layout.eg_layout_smiles_point_home, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static EgLayoutSmilesPointHomeBinding bind(@NonNull View view) {
    // Attaches a binding to an already inflated tree; the view must be this layout's root.
    return (EgLayoutSmilesPointHomeBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.eg_layout_smiles_point_home);
  }
}
