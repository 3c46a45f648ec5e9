/*
 * Declares the start-shopping button, the points text view and the SmilesViewModel variable for
 * the Smiles points page. Its static factories inflate or bind the layout through ViewDataBinding
 * and cast the binding the library creates for it. The concrete subclass stores the variable and
 * schedules rebinds.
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
 * Holds the id-bearing views of R.layout.eg_layout_smiles_points. The Smiles points page.
 */
public abstract class EgLayoutSmilesPointsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnStartShopping;

  @NonNull
  public final android.widget.TextView tvSmilesPoints;

  @Bindable
  protected com.ixtatro.shoppercore.smiles.SmilesViewModel mSmilesVM;

  /**
   * Parameters follow the alphabetical order of the field names.
   */
  protected EgLayoutSmilesPointsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnStartShopping,
      android.widget.TextView tvSmilesPoints) {
    // Forwards the observable-field count to ViewDataBinding; the concrete class passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStartShopping = btnStartShopping;
    this.tvSmilesPoints = tvSmilesPoints;
  }

  public abstract void setSmilesVM(@Nullable com.ixtatro.shoppercore.smiles.SmilesViewModel smilesVM);

  @Nullable
  public com.ixtatro.shoppercore.smiles.SmilesViewModel getSmilesVM() {
    return mSmilesVM;
  }

  @NonNull
  public static EgLayoutSmilesPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EgLayoutSmilesPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id under root and builds the matching binding.
    return ViewDataBinding.<EgLayoutSmilesPointsBinding>inflateInternal(inflater, R.layout.eg_layout_smiles_points, root, attachToRoot, component);
  }

  @NonNull
  public static EgLayoutSmilesPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<EgLayoutSmilesPointsBinding>inflateInternal(inflater, R.layout.eg_layout_smiles_points, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static EgLayoutSmilesPointsBinding bind(@NonNull View view) {
    // Attaches to an existing tree whose root must come from this layout.
    return (EgLayoutSmilesPointsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.eg_layout_smiles_points);
  }
}
