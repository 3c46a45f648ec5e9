/*
 * Exposes the close icon, the only id-bearing view of the substitution preference bottom sheet
 * layout. The inflate overloads pass this layout's id to ViewDataBinding.inflateInternal, and bind
 * wraps an existing view. A subclass sets ivClose once, in its constructor.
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
 * Holds the id-bearing views of R.layout.eg_layout_substitution_preferences_bottom_sheet. The substitution preference sheet.
 */
public abstract class EgLayoutSubstitutionPreferencesBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivClose;

  /**
   * Parameters follow the alphabetical order of the field names.
   */
  protected EgLayoutSubstitutionPreferencesBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivClose) {
    // This layout's subclass passes 0 here because it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
  }

  @NonNull
  public static EgLayoutSubstitutionPreferencesBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Equivalent to the four-argument overload called with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EgLayoutSubstitutionPreferencesBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters even when attachToRoot is false.
    return ViewDataBinding.<EgLayoutSubstitutionPreferencesBottomSheetBinding>inflateInternal(inflater, R.layout.eg_layout_substitution_preferences_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static EgLayoutSubstitutionPreferencesBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent and no attachment, so the caller must add it where it is
    // needed.
    return ViewDataBinding.<EgLayoutSubstitutionPreferencesBottomSheetBinding>inflateInternal(inflater, R.layout.eg_layout_substitution_preferences_bottom_sheet, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static EgLayoutSubstitutionPreferencesBottomSheetBinding bind(@NonNull View view) {
    // The view must come from this layout for the cast to hold.
    return (EgLayoutSubstitutionPreferencesBottomSheetBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.eg_layout_substitution_preferences_bottom_sheet);
  }
}
