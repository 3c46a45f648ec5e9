/*
 * Gives typed access to the four id-bearing views of the add-funds layout and to the
 * WalletViewModel variable bound to it. A caller gets an instance from one of the inflate
 * overloads or from bind, all of which hand the layout id to ViewDataBinding, which builds the
 * concrete subclass. That subclass's constructor fills the view fields, and its setWalletVM stores
 * the model and schedules a rebind.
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
 * Holds the id-bearing views of R.layout.eg_layout_add_funds_fragment. The add-funds screen: an amount paid from a saved card.
 */
public abstract class EgLayoutAddFundsFragmentBinding extends ViewDataBinding {
  /**
   * The view fields are final and set only in the constructor. The subclass casts each mapped view
   * to the type declared here, so a widget type changed in the layout must change here too.
   */
  @NonNull
  public final android.widget.TextView btnAddFunds;

  @NonNull
  public final android.widget.EditText etAmount;

  @NonNull
  public final android.widget.TextView tvCardNumber;

  @NonNull
  public final android.widget.TextView tvError;

  /**
   * Stays null until setWalletVM runs; getWalletVM reads it and the subclass setter writes it.
   */
  @Bindable
  protected com.ixtatro.shoppercore.elWallet.WalletViewModel mWalletVM;

  /**
   * Parameters follow the alphabetical order of the field names.
   */
  protected EgLayoutAddFundsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnAddFunds,
      android.widget.EditText etAmount,
      android.widget.TextView tvCardNumber,
      android.widget.TextView tvError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddFunds = btnAddFunds;
    this.etAmount = etAmount;
    this.tvCardNumber = tvCardNumber;
    this.tvError = tvError;
  }

  public abstract void setWalletVM(@Nullable com.ixtatro.shoppercore.elWallet.WalletViewModel walletVM);

  @Nullable
  public com.ixtatro.shoppercore.elWallet.WalletViewModel getWalletVM() {
    return mWalletVM;
  }

  @NonNull
  public static EgLayoutAddFundsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls through to the deprecated overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EgLayoutAddFundsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EgLayoutAddFundsFragmentBinding>inflateInternal(inflater, R.layout.eg_layout_add_funds_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static EgLayoutAddFundsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is not attached and the caller must add it to a
    // parent itself.
    return ViewDataBinding.<EgLayoutAddFundsFragmentBinding>inflateInternal(inflater, R.layout.eg_layout_add_funds_fragment, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static EgLayoutAddFundsFragmentBinding bind(@NonNull View view) {
    // Looks up the binding for a view already inflated from this layout and casts it to this type.
    return (EgLayoutAddFundsFragmentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.eg_layout_add_funds_fragment);
  }
}
