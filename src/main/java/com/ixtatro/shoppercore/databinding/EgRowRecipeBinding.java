/*
 * Declares the single RecipeView handle and the recipe variable for a recipe list row, along with
 * the static factories that create the binding. recipeView is fixed when the binding is built.
 * mRecipe is the only changing state: the subclass's setRecipe writes it and getRecipe reads it.
 * The subclass's rebind reads the variable and passes it to recipeView, so the row shows whichever
 * recipe was last set.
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
 * Holds the id-bearing views of R.layout.eg_row_recipe. One recipe in a list.
 */
public abstract class EgRowRecipeBinding extends ViewDataBinding {
  @NonNull
  public final com.ixtatro.shoppercore.ui.recipe.view.RecipeView recipeView;

  /**
   * Stays null until setRecipe runs, and the row's view receives null in that case.
   */
  @Bindable
  protected com.ixtatro.shoppercore.model.recipe.RecipeInfo mRecipe;

  /**
   * Parameters follow the alphabetical order of the field names.
   */
  protected EgRowRecipeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ixtatro.shoppercore.ui.recipe.view.RecipeView recipeView) {
    // The shown subclass passes 0 for the count because it watches no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.recipeView = recipeView;
  }

  /**
   * The implementation stores the value, sets its dirty bit, notifies listeners and schedules a
   * rebind.
   */
  public abstract void setRecipe(@Nullable com.ixtatro.shoppercore.model.recipe.RecipeInfo recipe);

  @Nullable
  public com.ixtatro.shoppercore.model.recipe.RecipeInfo getRecipe() {
    return mRecipe;
  }

  @NonNull
  public static EgRowRecipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EgRowRecipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EgRowRecipeBinding>inflateInternal(inflater, R.layout.eg_row_recipe, root, attachToRoot, component);
  }

  @NonNull
  public static EgRowRecipeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unparented and unattached, with no container layout params.
    return ViewDataBinding.<EgRowRecipeBinding>inflateInternal(inflater, R.layout.eg_row_recipe, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static EgRowRecipeBinding bind(@NonNull View view) {
    // Expects the root of this layout, because the bound result is cast to this type.
    return (EgRowRecipeBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.eg_row_recipe);
  }
}
