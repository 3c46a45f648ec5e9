/*
 * Declares the binding for the wallet checkout layout. It exposes no child views and holds one
 * bindable WalletViewModel. Subclasses implement setWalletVM, and the getter returns the stored
 * field. The static inflate and bind methods all target the same layout resource and differ only
 * in parent, attachment and binding component.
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
 * Holds the id-bearing views of R.layout.eg_layout_elwallet_checkout. The wallet row of checkout.
 */
public abstract class EgLayoutElwalletCheckoutBinding extends ViewDataBinding {
  @Bindable
  protected com.ixtatro.shoppercore.elWallet.WalletViewModel mWalletVM;

  /**
   * Parameters follow the alphabetical order of the field names.
   */
  protected EgLayoutElwalletCheckoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // No views are passed because the layout exposes none with ids.
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so that the implementation can mark the binding dirty and request a rebind, not just
   * store the value.
   */
  public abstract void setWalletVM(@Nullable com.ixtatro.shoppercore.elWallet.WalletViewModel walletVM);

  @Nullable
  public com.ixtatro.shoppercore.elWallet.WalletViewModel getWalletVM() {
    // Returns null until setWalletVM has been called with a value.
    return mWalletVM;
  }

  @NonNull
  public static EgLayoutElwalletCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component registered through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EgLayoutElwalletCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the inflated view is not
    // added to it.
    return ViewDataBinding.<EgLayoutElwalletCheckoutBinding>inflateInternal(inflater, R.layout.eg_layout_elwallet_checkout, root, attachToRoot, component);
  }

  @NonNull
  public static EgLayoutElwalletCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container.
    return ViewDataBinding.<EgLayoutElwalletCheckoutBinding>inflateInternal(inflater, R.layout.eg_layout_elwallet_checkout, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static EgLayoutElwalletCheckoutBinding bind(@NonNull View view) {
    // Wraps an already inflated root of this layout, using the default component.
    return (EgLayoutElwalletCheckoutBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.eg_layout_elwallet_checkout);
  }
}
