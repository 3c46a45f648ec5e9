/*
 * Abstract binding for the chef recipe screen that keeps final references to the screen's views
 * plus one bound Chef variable. The constructor stores views supplied by a concrete subclass.
 * setChef, implemented there, updates mChef and triggers a rebind that pushes the chef into
 * chefView.
 */
package com.ixtatro.shoppercore.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.fentavio.peltedor.PeltedorView;
import com.ixtatro.shoppercore.model.recipe.Chef;
import com.ixtatro.shoppercore.ui.recipe.view.ChefView;
import com.google.android.material.appbar.AppBarLayout;

public abstract class EgFragmentChefRecipeBinding extends ViewDataBinding {
  
  public final AppBarLayout appBarLayout;
  
  public final LinearLayout chefStoryContainer;
  
  public final TextView chefStoryTitle;
  
  public final ChefView chefView;
  
  public final EditText etSearchRecipe;
  
  /**
   * Current value of the chef variable; it is not final because setChef replaces it after
   * construction, and it is null until then.
   */
  protected Chef mChef;
  
  public final FragmentContainerView recipeFragmentContainer;
  
  public final CoordinatorLayout recipesContainer;
  
  public final RecyclerView recyclerViewCategory;
  
  public final PeltedorView peltedorView;
  
  public final Toolbar toolbar;
  
  public final LinearLayout toolbarCollapsingLayout;
  
  public final TextView tvNoRecipeFound;
  
  /**
   * The view arguments are stored under matching names in parameter order, without null checks, so
   * a subclass must pass them in exactly this order.
   */
  protected EgFragmentChefRecipeBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBarLayout, LinearLayout chefStoryContainer, TextView chefStoryTitle, ChefView chefView, EditText etSearchRecipe, FragmentContainerView recipeFragmentContainer, CoordinatorLayout recipesContainer, RecyclerView recyclerViewCategory, PeltedorView peltedorView, Toolbar toolbar, LinearLayout toolbarCollapsingLayout, TextView tvNoRecipeFound) {
    super(bindingComponent, root, localFieldCount);
    this.appBarLayout = appBarLayout;
    this.chefStoryContainer = chefStoryContainer;
    this.chefStoryTitle = chefStoryTitle;
    this.chefView = chefView;
    this.etSearchRecipe = etSearchRecipe;
    this.recipeFragmentContainer = recipeFragmentContainer;
    this.recipesContainer = recipesContainer;
    this.recyclerViewCategory = recyclerViewCategory;
    this.peltedorView = peltedorView;
    this.toolbar = toolbar;
    this.toolbarCollapsingLayout = toolbarCollapsingLayout;
    this.tvNoRecipeFound = tvNoRecipeFound;
  }
  
  /**
   * Entry point for supplying the chef; the subclass records it and marks the binding dirty so the
   * next pass updates chefView.
   */
  public abstract void setChef(Chef chef);
}
