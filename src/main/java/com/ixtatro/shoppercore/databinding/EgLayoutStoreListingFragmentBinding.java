/*
 * Exposes the store listing layout's two RecyclerViews and its search TextView as public final
 * fields. All inflate overloads reach ViewDataBinding.inflateInternal with this layout's id, while
 * bind wraps an existing view. The returned abstract type is completed by a subclass that sets the
 * three fields once, in its constructor.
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
 * Holds the id-bearing views of R.layout.eg_layout_store_listing_fragment. The store list.
 */
public abstract class EgLayoutStoreListingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvStoreCategories;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvStores;

  @NonNull
  public final android.widget.TextView tvSearch;

  /**
   * Parameters follow the alphabetical order of the field names.
   */
  protected EgLayoutStoreListingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvStoreCategories,
      androidx.recyclerview.widget.RecyclerView rvStores,
      android.widget.TextView tvSearch) {
    // This layout's subclass passes 0 here because no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvStoreCategories = rvStoreCategories;
    this.rvStores = rvStores;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static EgLayoutStoreListingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent() as the component, so both overloads
    // behave alike.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EgLayoutStoreListingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout parameters to the inflated view even when attachToRoot is false. When
    // attachToRoot is true, the view is also added to root.
    return ViewDataBinding.<EgLayoutStoreListingFragmentBinding>inflateInternal(inflater, R.layout.eg_layout_store_listing_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static EgLayoutStoreListingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the returned root is unattached and carries no parent layout parameters,
    // so the caller must attach it.
    return ViewDataBinding.<EgLayoutStoreListingFragmentBinding>inflateInternal(inflater, R.layout.eg_layout_store_listing_fragment, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static EgLayoutStoreListingFragmentBinding bind(@NonNull View view) {
    // Works only on a view inflated from this layout, as the cast requires.
    return (EgLayoutStoreListingFragmentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.eg_layout_store_listing_fragment);
  }
}
