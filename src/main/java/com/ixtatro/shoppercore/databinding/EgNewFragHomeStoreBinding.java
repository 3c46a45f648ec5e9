/*
 * Declares typed handles for the store home layout and the static entry points that create its
 * binding. The inflate overloads and bind go through ViewDataBinding and DataBindingUtil, which
 * pick the concrete subclass for the layout id and run its constructor. That constructor fills the
 * four final fields once, and they never change afterwards. Two fields are bindings of included
 * layouts rather than plain views, so their inner views are reached through those bindings.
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
 * Holds the id-bearing views of R.layout.eg_new_frag_home_store. A store's home page.
 */
public abstract class EgNewFragHomeStoreBinding extends ViewDataBinding {
  @NonNull
  public final com.ixtatro.shoppercore.databinding.EgLayoutErrorRetryBinding errorLayout;

  @NonNull
  public final com.ixtatro.shoppercore.databinding.EgLayoutStoreLoadingBinding loadingView;

  @NonNull
  public final com.ixtatro.shoppercore.ui.custom.OrdersSliderView orderSliderView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvHome;

  /**
   * Parameters follow the alphabetical order of the field names.
   */
  protected EgNewFragHomeStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ixtatro.shoppercore.databinding.EgLayoutErrorRetryBinding errorLayout,
      com.ixtatro.shoppercore.databinding.EgLayoutStoreLoadingBinding loadingView,
      com.ixtatro.shoppercore.ui.custom.OrdersSliderView orderSliderView,
      androidx.recyclerview.widget.RecyclerView rvHome) {
    // The base keeps the component, root and count of watched observable fields, and the shown
    // subclass passes 0 for that count.
    super(_bindingComponent, _root, _localFieldCount);
    this.errorLayout = errorLayout;
    this.loadingView = loadingView;
    this.orderSliderView = orderSliderView;
    this.rvHome = rvHome;
  }

  @NonNull
  public static EgNewFragHomeStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default component, which DataBindingUtil returns as null when none has
    // been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EgNewFragHomeStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, where the concrete binding is chosen by the layout id.
    return ViewDataBinding.<EgNewFragHomeStoreBinding>inflateInternal(inflater, R.layout.eg_new_frag_home_store, root, attachToRoot, component);
  }

  @NonNull
  public static EgNewFragHomeStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return ViewDataBinding.<EgNewFragHomeStoreBinding>inflateInternal(inflater, R.layout.eg_new_frag_home_store, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static EgNewFragHomeStoreBinding bind(@NonNull View view) {
    // view must be the root of this layout, because the result is cast straight to this binding
    // type.
    return (EgNewFragHomeStoreBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.eg_new_frag_home_store);
  }
}
