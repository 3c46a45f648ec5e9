package com.ixtatro.shoppercore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatro.shoppercore.R;

/**
 * Binds R.layout.eg_layout_empty_saved_recipes, the "no saved recipes" message with a button to
 * the recipe boutique. The root itself carries the id parent.
 */
public final class EgLayoutEmptySavedRecipesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnRecipeBoutique;

  @NonNull
  public final ConstraintLayout parent;

  private EgLayoutEmptySavedRecipesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnRecipeBoutique, @NonNull ConstraintLayout parent) {
    this.rootView = rootView;
    this.btnRecipeBoutique = btnRecipeBoutique;
    this.parent = parent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EgLayoutEmptySavedRecipesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.eg_layout_empty_saved_recipes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EgLayoutEmptySavedRecipesBinding bind(@NonNull View rootView) {
    // The first required child that is absent is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnRecipeBoutique;
      TextView btnRecipeBoutique = ViewBindings.findChildViewById(rootView, id);
      if (btnRecipeBoutique == null) {
        break missingId;
      }

      // parent is the root itself, so it needs no lookup.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      return new EgLayoutEmptySavedRecipesBinding((ConstraintLayout) rootView, btnRecipeBoutique,
          parent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
