/*
 * Declares the typed handles for the EditText edtVoucherCode, the RecyclerView rvActiveVouchers
 * and the TextView tvRedeem of R.layout.eg_layout_vouchers_fragment, plus a WalletViewModel slot
 * and static factories that inflate or bind that layout. A caller obtains the binding from inflate
 * or bind and passes a model through setWalletVM, which EgLayoutVouchersFragmentBindingImpl
 * implements.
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
 * Holds the id-bearing views of R.layout.eg_layout_vouchers_fragment. The wallet's vouchers.
 */
public abstract class EgLayoutVouchersFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText edtVoucherCode;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvActiveVouchers;

  @NonNull
  public final android.widget.TextView tvRedeem;

  /**
   * Returned by getWalletVM and written by the subclass's setWalletVM, though no view in this
   * layout reads from it.
   */
  @Bindable
  protected com.ixtatro.shoppercore.elWallet.WalletViewModel mWalletVM;

  /**
   * Parameters follow the alphabetical order of the field names.
   */
  protected EgLayoutVouchersFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText edtVoucherCode,
      androidx.recyclerview.widget.RecyclerView rvActiveVouchers,
      android.widget.TextView tvRedeem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtVoucherCode = edtVoucherCode;
    this.rvActiveVouchers = rvActiveVouchers;
    this.tvRedeem = tvRedeem;
  }

  public abstract void setWalletVM(@Nullable com.ixtatro.shoppercore.elWallet.WalletViewModel walletVM);

  @Nullable
  public com.ixtatro.shoppercore.elWallet.WalletViewModel getWalletVM() {
    return mWalletVM;
  }

  @NonNull
  public static EgLayoutVouchersFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with whatever DataBindingUtil.getDefaultComponent
    // returns.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EgLayoutVouchersFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EgLayoutVouchersFragmentBinding>inflateInternal(inflater, R.layout.eg_layout_vouchers_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static EgLayoutVouchersFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and attachToRoot false: the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<EgLayoutVouchersFragmentBinding>inflateInternal(inflater, R.layout.eg_layout_vouchers_fragment, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static EgLayoutVouchersFragmentBinding bind(@NonNull View view) {
    // The cast fails with ClassCastException if the binding found for the view is of another
    // class.
    return (EgLayoutVouchersFragmentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.eg_layout_vouchers_fragment);
  }
}
