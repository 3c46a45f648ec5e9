/*
 * Exposes the wallet screen's views (an included EgLayoutNoCardsBinding, three RecyclerViews and
 * three TextViews) plus a WalletViewModel slot, and supplies static factories for
 * R.layout.eg_layout_wallet_fragment. EgLayoutWalletFragmentBindingImpl fills these fields, wires
 * clicks on the three TextViews to the model and shows the model's funds and voucher count.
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
 * Holds the id-bearing views of R.layout.eg_layout_wallet_fragment. The grocery wallet.
 */
public abstract class EgLayoutWalletFragmentBinding extends ViewDataBinding {
  /**
   * A binding object for an included layout rather than a View; its own views are reached through
   * it.
   */
  @NonNull
  public final com.ixtatro.shoppercore.databinding.EgLayoutNoCardsBinding noCards;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvActiveVouchers;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvManageCards;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvTransactionHistory;

  /**
   * The subclass sets click listeners on tvCardsViewAll, tvTransactionViewAll and tvVoucherViewAll
   * that call viewCards, viewHistory and viewVouchers on the model.
   */
  @NonNull
  public final android.widget.TextView tvCardsViewAll;

  @NonNull
  public final android.widget.TextView tvTransactionViewAll;

  @NonNull
  public final android.widget.TextView tvVoucherViewAll;

  /**
   * The subclass's click handler reads this field at click time, so after a new model is set,
   * later clicks go to that model.
   */
  @Bindable
  protected com.ixtatro.shoppercore.elWallet.WalletViewModel mWalletVM;

  /**
   * Parameters follow the alphabetical order of the field names.
   */
  protected EgLayoutWalletFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ixtatro.shoppercore.databinding.EgLayoutNoCardsBinding noCards,
      androidx.recyclerview.widget.RecyclerView rvActiveVouchers,
      androidx.recyclerview.widget.RecyclerView rvManageCards,
      androidx.recyclerview.widget.RecyclerView rvTransactionHistory,
      android.widget.TextView tvCardsViewAll,
      android.widget.TextView tvTransactionViewAll,
      android.widget.TextView tvVoucherViewAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noCards = noCards;
    this.rvActiveVouchers = rvActiveVouchers;
    this.rvManageCards = rvManageCards;
    this.rvTransactionHistory = rvTransactionHistory;
    this.tvCardsViewAll = tvCardsViewAll;
    this.tvTransactionViewAll = tvTransactionViewAll;
    this.tvVoucherViewAll = tvVoucherViewAll;
  }

  public abstract void setWalletVM(@Nullable com.ixtatro.shoppercore.elWallet.WalletViewModel walletVM);

  @Nullable
  public com.ixtatro.shoppercore.elWallet.WalletViewModel getWalletVM() {
    return mWalletVM;
  }

  @NonNull
  public static EgLayoutWalletFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with whatever DataBindingUtil.getDefaultComponent
    // returns.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EgLayoutWalletFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EgLayoutWalletFragmentBinding>inflateInternal(inflater, R.layout.eg_layout_wallet_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static EgLayoutWalletFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and attachToRoot false: the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<EgLayoutWalletFragmentBinding>inflateInternal(inflater, R.layout.eg_layout_wallet_fragment, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static EgLayoutWalletFragmentBinding bind(@NonNull View view) {
    // The cast fails with ClassCastException if the binding found for the view is of another
    // class.
    return (EgLayoutWalletFragmentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.eg_layout_wallet_fragment);
  }
}
