/*
 * Exposes the two id-bearing views of the add-funds success layout together with a WalletViewModel
 * variable. Instances come from the inflate overloads or bind, which pass the layout id to
 * ViewDataBinding and get back the concrete subclass whose constructor assigns both view fields.
 * The model is held in mWalletVM, written only by the subclass's setWalletVM and read by
 * getWalletVM, which returns null until it has been set.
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
 * Holds the id-bearing views of R.layout.eg_layout_add_funds_fragment_success. The result of adding funds.
 */
public abstract class EgLayoutAddFundsFragmentSuccessBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView backToElWallet;

  @NonNull
  public final android.widget.TextView btnFailureCase;

  /**
   * Protected so the subclass setter can assign it before notifying BR.walletVM.
   */
  @Bindable
  protected com.ixtatro.shoppercore.elWallet.WalletViewModel mWalletVM;

  /**
   * Parameters follow the alphabetical order of the field names.
   */
  protected EgLayoutAddFundsFragmentSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView backToElWallet,
      android.widget.TextView btnFailureCase) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backToElWallet = backToElWallet;
    this.btnFailureCase = btnFailureCase;
  }

  public abstract void setWalletVM(@Nullable com.ixtatro.shoppercore.elWallet.WalletViewModel walletVM);

  @Nullable
  public com.ixtatro.shoppercore.elWallet.WalletViewModel getWalletVM() {
    return mWalletVM;
  }

  @NonNull
  public static EgLayoutAddFundsFragmentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EgLayoutAddFundsFragmentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Takes the component as a plain Object and hands it to inflateInternal unchanged; the other
    // overloads supply the default component.
    return ViewDataBinding.<EgLayoutAddFundsFragmentSuccessBinding>inflateInternal(inflater, R.layout.eg_layout_add_funds_fragment_success, root, attachToRoot, component);
  }

  @NonNull
  public static EgLayoutAddFundsFragmentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<EgLayoutAddFundsFragmentSuccessBinding>inflateInternal(inflater, R.layout.eg_layout_add_funds_fragment_success, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static EgLayoutAddFundsFragmentSuccessBinding bind(@NonNull View view) {
    // Looks up the binding for a view already inflated from this layout and casts it to this type.
    return (EgLayoutAddFundsFragmentSuccessBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.eg_layout_add_funds_fragment_success);
  }
}
