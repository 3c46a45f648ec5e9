/*
 * Exposes five views of R.layout.eg_fragment_recipe_boutique as typed final fields, along with
 * static factories that inflate or bind that layout. The factories route through ViewDataBinding,
 * which picks the subclass for this layout id. That subclass finds the views and passes them to
 * the protected constructor, which stores each one exactly once.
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
 * Holds the id-bearing views of R.layout.eg_fragment_recipe_boutique. The recipe boutique.
 */
public abstract class EgFragmentRecipeBoutiqueBinding extends ViewDataBinding {
  /**
   * Typed as the app's ChefsRecyclerView rather than a plain RecyclerView, so the layout must
   * declare that class for the matching id.
   */
  @NonNull
  public final com.ixtatro.shoppercore.ui.recipe.view.ChefsRecyclerView chefRecyclerView;

  @NonNull
  public final android.widget.TextView chefTitleTextView;

  /**
   * An EditText. Text typed into it is not read by the binding, so callers attach their own
   * listeners.
   */
  @NonNull
  public final android.widget.EditText etSearchRecipe;

  @NonNull
  public final android.widget.TextView recipeTitleTextView;

  /**
   * A plain RecyclerView, so its adapter and layout manager are set by the caller.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewCategory;

  /**
   * Parameters follow the alphabetical order of the field names.
   */
  protected EgFragmentRecipeBoutiqueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ixtatro.shoppercore.ui.recipe.view.ChefsRecyclerView chefRecyclerView,
      android.widget.TextView chefTitleTextView,
      android.widget.EditText etSearchRecipe,
      android.widget.TextView recipeTitleTextView,
      androidx.recyclerview.widget.RecyclerView recyclerViewCategory) {
    // _localFieldCount is how many observable fields the base class tracks. The subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.chefRecyclerView = chefRecyclerView;
    this.chefTitleTextView = chefTitleTextView;
    this.etSearchRecipe = etSearchRecipe;
    this.recipeTitleTextView = recipeTitleTextView;
    this.recyclerViewCategory = recyclerViewCategory;
  }

  @NonNull
  public static EgFragmentRecipeBoutiqueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component registered with DataBindingUtil, which is null unless
    // one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EgFragmentRecipeBoutiqueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root. False uses root only for layout params.
    return ViewDataBinding.<EgFragmentRecipeBoutiqueBinding>inflateInternal(inflater, R.layout.eg_fragment_recipe_boutique, root, attachToRoot, component);
  }

  @NonNull
  public static EgFragmentRecipeBoutiqueBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return ViewDataBinding.<EgFragmentRecipeBoutiqueBinding>inflateInternal(inflater, R.layout.eg_fragment_recipe_boutique, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static EgFragmentRecipeBoutiqueBinding bind(@NonNull View view) {
    // The view must be the root of this layout, since the layout id selects the class that is cast
    // to this type.
    return (EgFragmentRecipeBoutiqueBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.eg_fragment_recipe_boutique);
  }
}
