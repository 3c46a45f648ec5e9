/*
 * Holds typed references to every view of the recipe detail screen, plus the three values bound
 * into it: the recipe detail model and the adapters for the ingredient and step lists. A subclass
 * finds the views, passes them to the protected constructor and implements the three abstract
 * setters. Those setters store into the protected fields and schedule a rebind. Once built, the
 * view fields never change, while the three protected fields are replaced each time a setter is
 * called.
 */
package com.ixtatro.shoppercore.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixtatro.shoppercore.model.recipe.detail.RecipeDetail;
import com.ixtatro.shoppercore.ui.adapter.IngredientAdapter;
import com.ixtatro.shoppercore.ui.adapter.StepAdapter;
import com.ixtatro.shoppercore.utils.AspectRatioImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.rd.PageIndicatorView;

public abstract class EgFragmentRecipeDetailBinding extends ViewDataBinding {

  public final AppBarLayout appBarLayout;

  public final TextView btnAddAll;

  public final TextView btnOpenBasket;

  public final FrameLayout btnOpenBasketContainer;

  public final AppCompatButton btnSave;

  public final AppCompatButton btnShare;

  public final View ingredientsSeparator;

  public final ImageView ivBack;

  /**
   * Shows the image of the recipe detail's chef when bindings run; the implementation passes a
   * null URL when either the recipe detail or its chef is null.
   */
  public final RoundedImageView ivChef;

  public final AspectRatioImageView ivRecipe;

  public final LinearLayout layoutAddToBasket;

  public final LinearLayout llRecipeValues;

  public final PageIndicatorView pageIndicatorView;

  public final ConstraintLayout parentLayout;

  public final View recipeNameSeparator;

  public final View recipeValuesSeparator;

  /**
   * Its adapter is the one given to setRecipeIngredientsAdapter, applied on the next binding pass
   * rather than at once.
   */
  public final RecyclerView recyclerViewIngredients;

  public final RecyclerView recyclerViewSteps;

  public final Toolbar toolbar;

  public final TextView tvCategory;

  public final TextView tvHowTo;

  public final TextView tvIngredientCount;

  public final TextView tvIngredientTitle;

  public final TextView tvPrepTime;

  public final TextView tvRecipeDescription;

  public final TextView tvRecipeTitle;

  public final TextView tvServing;

  public final TextView tvTotalItems;

  public final ViewPager viewPager;

  /**
   * Last value passed to setRecipeIngredientsAdapter; each binding pass reads it without clearing
   * it, so setting null detaches the list's adapter.
   */
  protected IngredientAdapter mRecipeIngredientsAdapter;

  /**
   * Source of the title, description and category texts, the chef and recipe images, and the
   * servings, prep time and ingredient count texts; null leaves the text values null and the
   * numbers at zero.
   */
  protected RecipeDetail mRecipeDetails;

  protected StepAdapter mRecipeStepsAdapter;

  /**
   * Stores each view as given, so the caller must pass them in matching order and type;
   * _localFieldCount is forwarded untouched to the base class.
   */
  protected EgFragmentRecipeDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, TextView btnAddAll, TextView btnOpenBasket,
      FrameLayout btnOpenBasketContainer, AppCompatButton btnSave, AppCompatButton btnShare,
      View ingredientsSeparator, ImageView ivBack, RoundedImageView ivChef,
      AspectRatioImageView ivRecipe, LinearLayout layoutAddToBasket, LinearLayout llRecipeValues,
      PageIndicatorView pageIndicatorView, ConstraintLayout parentLayout, View recipeNameSeparator,
      View recipeValuesSeparator, RecyclerView recyclerViewIngredients,
      RecyclerView recyclerViewSteps, Toolbar toolbar, TextView tvCategory, TextView tvHowTo,
      TextView tvIngredientCount, TextView tvIngredientTitle, TextView tvPrepTime,
      TextView tvRecipeDescription, TextView tvRecipeTitle, TextView tvServing, TextView tvTotalItems,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnAddAll = btnAddAll;
    this.btnOpenBasket = btnOpenBasket;
    this.btnOpenBasketContainer = btnOpenBasketContainer;
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.ingredientsSeparator = ingredientsSeparator;
    this.ivBack = ivBack;
    this.ivChef = ivChef;
    this.ivRecipe = ivRecipe;
    this.layoutAddToBasket = layoutAddToBasket;
    this.llRecipeValues = llRecipeValues;
    this.pageIndicatorView = pageIndicatorView;
    this.parentLayout = parentLayout;
    this.recipeNameSeparator = recipeNameSeparator;
    this.recipeValuesSeparator = recipeValuesSeparator;
    this.recyclerViewIngredients = recyclerViewIngredients;
    this.recyclerViewSteps = recyclerViewSteps;
    this.toolbar = toolbar;
    this.tvCategory = tvCategory;
    this.tvHowTo = tvHowTo;
    this.tvIngredientCount = tvIngredientCount;
    this.tvIngredientTitle = tvIngredientTitle;
    this.tvPrepTime = tvPrepTime;
    this.tvRecipeDescription = tvRecipeDescription;
    this.tvRecipeTitle = tvRecipeTitle;
    this.tvServing = tvServing;
    this.tvTotalItems = tvTotalItems;
    this.viewPager = viewPager;
  }

  /**
   * Null is allowed and clears the ingredients list's adapter on the next binding pass.
   */
  public abstract void setRecipeIngredientsAdapter(@Nullable IngredientAdapter recipeIngredientsAdapter);

  public abstract void setRecipeDetails(@Nullable RecipeDetail recipeDetails);

  public abstract void setRecipeStepsAdapter(@Nullable StepAdapter recipeStepsAdapter);
}
