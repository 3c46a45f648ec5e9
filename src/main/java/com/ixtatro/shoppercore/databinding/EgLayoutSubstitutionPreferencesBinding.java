/*
 * Exposes the substitution preference layout's heading container, its edit icon and
 * cancelReasonRow, which is a binding of another layout rather than a plain view. Inflation goes
 * through ViewDataBinding.inflateInternal with this layout's id, and bind wraps an existing view.
 * A subclass sets the three final fields once, in its constructor.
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
 * Holds the id-bearing views of R.layout.eg_layout_substitution_preferences. The chosen substitution preference.
 */
public abstract class EgLayoutSubstitutionPreferencesBinding extends ViewDataBinding {
  /**
   * Typed as a binding rather than a View, so the row's inner views are reached through this
   * object's own fields.
   */
  @NonNull
  public final com.ixtatro.shoppercore.databinding.EgRowCancelReasonBinding cancelReasonRow;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clsubstitutionPreferenceHeading;

  @NonNull
  public final android.widget.ImageView ivEditPreference;

  /**
   * Parameters follow the alphabetical order of the field names.
   */
  protected EgLayoutSubstitutionPreferencesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ixtatro.shoppercore.databinding.EgRowCancelReasonBinding cancelReasonRow,
      androidx.constraintlayout.widget.ConstraintLayout clsubstitutionPreferenceHeading,
      android.widget.ImageView ivEditPreference) {
    // This layout's subclass passes 0 as the local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelReasonRow = cancelReasonRow;
    this.clsubstitutionPreferenceHeading = clsubstitutionPreferenceHeading;
    this.ivEditPreference = ivEditPreference;
  }

  @NonNull
  public static EgLayoutSubstitutionPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls through to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EgLayoutSubstitutionPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters even when attachToRoot is false.
    return ViewDataBinding.<EgLayoutSubstitutionPreferencesBinding>inflateInternal(inflater, R.layout.eg_layout_substitution_preferences, root, attachToRoot, component);
  }

  @NonNull
  public static EgLayoutSubstitutionPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and has no parent layout parameters.
    return ViewDataBinding.<EgLayoutSubstitutionPreferencesBinding>inflateInternal(inflater, R.layout.eg_layout_substitution_preferences, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static EgLayoutSubstitutionPreferencesBinding bind(@NonNull View view) {
    // The cast holds only for a view inflated from this layout.
    return (EgLayoutSubstitutionPreferencesBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.eg_layout_substitution_preferences);
  }
}
