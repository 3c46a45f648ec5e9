/*
 * Declares the binding for the wallet transaction history layout. It exposes one RecyclerView and
 * holds one bindable WalletViewModel. The view reference is fixed at construction, and the view
 * model is set through the subclass's setWalletVM. The static inflate and bind methods all target
 * the same layout resource and differ only in parent, attachment and binding component.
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
 * Holds the id-bearing views of R.layout.eg_layout_elwallet_transaction_history_fragment. The wallet's transactions.
 */
public abstract class EgLayoutElwalletTransactionHistoryFragmentBinding extends ViewDataBinding {
  /**
   * The only id-bearing child. It is final, so it is assigned once in the constructor and never
   * replaced.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvTransactionHistory;

  @Bindable
  protected com.ixtatro.shoppercore.elWallet.WalletViewModel mWalletVM;

  /**
   * Parameters follow the alphabetical order of the field names.
   */
  protected EgLayoutElwalletTransactionHistoryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvTransactionHistory) {
    // The superclass must be built before the view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvTransactionHistory = rvTransactionHistory;
  }

  /**
   * Abstract so the implementation can set its dirty bit and request a rebind along with storing
   * the value.
   */
  public abstract void setWalletVM(@Nullable com.ixtatro.shoppercore.elWallet.WalletViewModel walletVM);

  @Nullable
  public com.ixtatro.shoppercore.elWallet.WalletViewModel getWalletVM() {
    // Returns null until a view model has been set.
    return mWalletVM;
  }

  @NonNull
  public static EgLayoutElwalletTransactionHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component registered through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EgLayoutElwalletTransactionHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the new view is not added
    // to it.
    return ViewDataBinding.<EgLayoutElwalletTransactionHistoryFragmentBinding>inflateInternal(inflater, R.layout.eg_layout_elwallet_transaction_history_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static EgLayoutElwalletTransactionHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout parameters and is not attached.
    return ViewDataBinding.<EgLayoutElwalletTransactionHistoryFragmentBinding>inflateInternal(inflater, R.layout.eg_layout_elwallet_transaction_history_fragment, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static EgLayoutElwalletTransactionHistoryFragmentBinding bind(@NonNull View view) {
    // Wraps an already inflated root of this layout, using the default component.
    return (EgLayoutElwalletTransactionHistoryFragmentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.eg_layout_elwallet_transaction_history_fragment);
  }
}
