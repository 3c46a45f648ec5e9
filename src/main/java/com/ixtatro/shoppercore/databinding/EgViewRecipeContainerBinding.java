/*
 * Looks up the views of the recipe container layout by id and holds them as fields, with the
 * ConstraintLayout root returned by getRoot. Both inflate overloads end in bind, which checks each
 * required child in turn. It builds the binding only when all four children are present; otherwise
 * it throws a NullPointerException naming the missing id. The one-argument inflate uses no parent
 * and leaves the root detached.
 */
package com.ixtatro.shoppercore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatro.shoppercore.R;

/**
 * Binds R.layout.eg_view_recipe_container. Recipes and chefs on the home page.
 */
public final class EgViewRecipeContainerBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvChefs;

  @NonNull
  public final com.ixtatro.shoppercore.ui.custom.RecipeSliderView rvRecipes;

  @NonNull
  public final android.widget.TextView selectedRecipeTitle;

  @NonNull
  public final android.widget.TextView tvRecipeViewAll;

  private EgViewRecipeContainerBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull androidx.recyclerview.widget.RecyclerView rvChefs,
      @NonNull com.ixtatro.shoppercore.ui.custom.RecipeSliderView rvRecipes,
      @NonNull android.widget.TextView selectedRecipeTitle,
      @NonNull android.widget.TextView tvRecipeViewAll) {
    this.rootView = rootView;
    this.rvChefs = rvChefs;
    this.rvRecipes = rvRecipes;
    this.selectedRecipeTitle = selectedRecipeTitle;
    this.tvRecipeViewAll = tvRecipeViewAll;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EgViewRecipeContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EgViewRecipeContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built against it, but attaching is left
    // to the next step. When attachToParent is true the parent must be non-null, because addView
    // is called on it.
    View root = inflater.inflate(R.layout.eg_view_recipe_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EgViewRecipeContainerBinding bind(@NonNull View rootView) {
    // The first required child that is absent is reported by its resource name.
    int id;
    missingId: {
      // id is reassigned before each lookup, so when a break leaves the block it still holds the
      // id that failed. For example, if rvChefs is found but rvRecipes is not, the message names
      // rvRecipes.
      id = R.id.rvChefs;
      androidx.recyclerview.widget.RecyclerView rvChefs = ViewBindings.findChildViewById(rootView, id);
      if (rvChefs == null) {
        break missingId;
      }

      id = R.id.rvRecipes;
      com.ixtatro.shoppercore.ui.custom.RecipeSliderView rvRecipes = ViewBindings.findChildViewById(rootView, id);
      if (rvRecipes == null) {
        break missingId;
      }

      id = R.id.selectedRecipeTitle;
      android.widget.TextView selectedRecipeTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectedRecipeTitle == null) {
        break missingId;
      }

      id = R.id.tvRecipeViewAll;
      android.widget.TextView tvRecipeViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipeViewAll == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a view of any other type fails here with a
      // ClassCastException.
      return new EgViewRecipeContainerBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, rvChefs, rvRecipes, selectedRecipeTitle, tvRecipeViewAll);
    }

    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
