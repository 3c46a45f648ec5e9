/*
 * Declares the view handles and the category variable for a recipe category row, plus the static
 * factories that build it. The two view fields are fixed at construction. mCategory is the only
 * mutable state: the subclass's setCategory writes it and getCategory reads it back. Because
 * mCategory is @Bindable, its changes can be announced to property-change listeners on the
 * binding.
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
 * Holds the id-bearing views of R.layout.eg_row_category. One recipe category.
 */
public abstract class EgRowCategoryBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutSubCat;

  @NonNull
  public final android.widget.TextView tvSubCatTitle;

  /**
   * Stays null until setCategory runs, and getCategory returns it unchanged.
   */
  @Bindable
  protected com.ixtatro.shoppercore.model.recipe.RecipeCategory mCategory;

  /**
   * Parameters follow the alphabetical order of the field names.
   */
  protected EgRowCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout layoutSubCat,
      android.widget.TextView tvSubCatTitle) {
    // The local field count comes from the subclass, which decides how many observable fields it
    // watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutSubCat = layoutSubCat;
    this.tvSubCatTitle = tvSubCatTitle;
  }

  /**
   * The shown implementation stores the value, marks it dirty, notifies listeners and schedules a
   * rebind.
   */
  public abstract void setCategory(@Nullable com.ixtatro.shoppercore.model.recipe.RecipeCategory category);

  @Nullable
  public com.ixtatro.shoppercore.model.recipe.RecipeCategory getCategory() {
    return mCategory;
  }

  @NonNull
  public static EgRowCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EgRowCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EgRowCategoryBinding>inflateInternal(inflater, R.layout.eg_row_category, root, attachToRoot, component);
  }

  @NonNull
  public static EgRowCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row gets no container params and is not attached.
    return ViewDataBinding.<EgRowCategoryBinding>inflateInternal(inflater, R.layout.eg_row_category, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static EgRowCategoryBinding bind(@NonNull View view) {
    // The ViewDataBinding.bind call picks the binding by layout id, and the cast assumes it
    // matches this type.
    return (EgRowCategoryBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.eg_row_category);
  }
}
