/*
 * Declares the data-binding holder for the recipe tile layout: six views exposed as final fields
 * and a bindable RecipeInfo that a subclass writes into them through setRecipe. The static inflate
 * methods create the layout through data binding and return it typed as this holder.
 */
package com.ixtatro.shoppercore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatro.shoppercore.R;
import com.ixtatro.shoppercore.model.recipe.RecipeInfo;

public abstract class EgLayoutRecipeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRecipe;

  @NonNull
  public final ImageView ivSaveRecipe;

  @NonNull
  public final ConstraintLayout recipeTile;

  @NonNull
  public final View shadowView;

  @NonNull
  public final TextView tvChefName;

  @NonNull
  public final TextView tvRecipeTitle;

  @Bindable
  protected RecipeInfo mRecipe;

  /**
   * The views arrive already found and cast, and the subclass supplies them from the inflated
   * layout.
   */
  protected EgLayoutRecipeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRecipe, ImageView ivSaveRecipe, ConstraintLayout recipeTile, View shadowView,
      TextView tvChefName, TextView tvRecipeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRecipe = ivRecipe;
    this.ivSaveRecipe = ivSaveRecipe;
    this.recipeTile = recipeTile;
    this.shadowView = shadowView;
    this.tvChefName = tvChefName;
    this.tvRecipeTitle = tvRecipeTitle;
  }

  public abstract void setRecipe(@Nullable RecipeInfo recipe);

  @NonNull
  public static EgLayoutRecipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which can be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EgLayoutRecipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is still used to build the layout parameters for the
    // inflated view.
    return ViewDataBinding.<EgLayoutRecipeBinding>inflateInternal(inflater, R.layout.eg_layout_recipe, root, attachToRoot, component);
  }
}
