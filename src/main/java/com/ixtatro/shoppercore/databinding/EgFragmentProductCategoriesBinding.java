/*
 * Abstract data binding for the product categories layout, holding its container, its list and the
 * binding of a nested search field layout; a subclass supplies all three through the constructor.
 */
package com.ixtatro.shoppercore.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EgFragmentProductCategoriesBinding extends ViewDataBinding {
  
  public final ConstraintLayout categoriesContainer;
  
  /**
   * A binding object rather than a view, so the search field's own views are reached through it.
   */
  public final EgCustomSearchEtNewDesignBinding etSearch;
  
  public final RecyclerView recyclerView;
  
  protected EgFragmentProductCategoriesBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout categoriesContainer, EgCustomSearchEtNewDesignBinding etSearch, RecyclerView recyclerView) {
    super(bindingComponent, root, localFieldCount);
    this.categoriesContainer = categoriesContainer;
    this.etSearch = etSearch;
    this.recyclerView = recyclerView;
  }
}
