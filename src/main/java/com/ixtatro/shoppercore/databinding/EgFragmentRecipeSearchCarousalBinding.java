/*
 * Looks up the four required child views of the recipe search carousel layout and holds them
 * together with its ConstraintLayout root. inflate creates the layout and hands the root to bind.
 * bind fails with an exception naming the first view id it cannot find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatro.shoppercore.R;

public final class EgFragmentRecipeSearchCarousalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView rvSearchRecipes;

  @NonNull
  public final TextView selectedRecipeTitle;

  @NonNull
  public final TextView viewAllButton;

  private EgFragmentRecipeSearchCarousalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull RecyclerView rvSearchRecipes,
      @NonNull TextView selectedRecipeTitle, @NonNull TextView viewAllButton) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.rvSearchRecipes = rvSearchRecipes;
    this.selectedRecipeTitle = selectedRecipeTitle;
    this.viewAllButton = viewAllButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EgFragmentRecipeSearchCarousalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call returns the layout's own root rather than the parent,
    // then attaches by hand when asked; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.eg_fragment_recipe_search_carousal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EgFragmentRecipeSearchCarousalBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its id, so breaking out of this block leaves id naming the missing
    // view; the lookups run in a fixed order and stop at the first miss.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.rvSearchRecipes;
      RecyclerView rvSearchRecipes = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchRecipes == null) {
        break missingId;
      }

      id = R.id.selectedRecipeTitle;
      TextView selectedRecipeTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectedRecipeTitle == null) {
        break missingId;
      }

      id = R.id.view_all_button;
      TextView viewAllButton = ViewBindings.findChildViewById(rootView, id);
      if (viewAllButton == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, otherwise this cast throws.
      return new EgFragmentRecipeSearchCarousalBinding((ConstraintLayout) rootView, imageView,
          rvSearchRecipes, selectedRecipeTitle, viewAllButton);
    }
    // For example, if rvSearchRecipes is absent, id still holds R.id.rvSearchRecipes and its
    // resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
