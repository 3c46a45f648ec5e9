/*
 * Holds the views of the saved recipes screen, including a nested binding for the empty-state
 * layout; the implementing subclass finds the views and passes them to the protected constructor.
 */
package com.ixtatro.shoppercore.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtatro.shoppercore.ui.recipe.view.RecipeRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

public abstract class EgFragmentSavedRecipeBinding extends ViewDataBinding {

  public final AppBarLayout appBarLayout;

  /**
   * May be null, because the implementation binds it only when its included layout was found.
   */
  public final EgLayoutEmptySavedRecipesBinding noRecipeLayout;

  public final RecipeRecyclerView recipeRecyclerView;

  public final CoordinatorLayout recipesContainer;

  public final RecyclerView recyclerViewCategory;

  public final Toolbar toolbar;

  /**
   * This class adds no bindable values, so these view fields are all it holds.
   */
  protected EgFragmentSavedRecipeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout,
      EgLayoutEmptySavedRecipesBinding noRecipeLayout, RecipeRecyclerView recipeRecyclerView,
      CoordinatorLayout recipesContainer, RecyclerView recyclerViewCategory, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.noRecipeLayout = noRecipeLayout;
    this.recipeRecyclerView = recipeRecyclerView;
    this.recipesContainer = recipesContainer;
    this.recyclerViewCategory = recyclerViewCategory;
    this.toolbar = toolbar;
  }
}
