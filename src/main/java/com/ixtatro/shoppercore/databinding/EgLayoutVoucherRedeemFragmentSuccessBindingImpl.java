/*
 * Keeps the voucher-redeem success screen in step with a WalletViewModel: its LiveData isSuccess,
 * redeemedAmount and redeemedCode drive a status text, the visibility of btnFailureCase and two
 * more text views. setWalletVM, invalidateAll and the onChange handlers that onFieldChange
 * dispatches to record changes as bits in mDirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits under the lock and updates only the views whose masks match. It also
 * registers the three LiveData in slots 0 to 2, and value changes come back to onFieldChange under
 * those slot numbers.
 */
package com.ixtatro.shoppercore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatro.shoppercore.BR;
import com.ixtatro.shoppercore.R;

public class EgLayoutVoucherRedeemFragmentSuccessBindingImpl extends EgLayoutVoucherRedeemFragmentSuccessBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only backToElWallet is mapped by id, to index 1, which the constructor casts and hands to
    // the base class.
    sViewsWithIds.put(R.id.backToElWallet, 1);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  private final android.widget.TextView mboundView4;
  @NonNull
  private final android.widget.TextView mboundView5;
  // variables

  public EgLayoutVoucherRedeemFragmentSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the root plus every mapped view and included layout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private EgLayoutVoucherRedeemFragmentSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 is the number of LiveData slots, matching localFieldIds 0, 1 and 2 in onFieldChange;
    // bindings[1] and bindings[2] become backToElWallet and btnFailureCase in the base class's
    // parameter order.
    super(bindingComponent, root, 3
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The tags of the bound views are cleared once mapping is done; backToElWallet, found by id,
    // is left alone.
    this.mboundView0.setTag(null);
    this.btnFailureCase.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    setRootTag(root);
    // Queues the first rebind; until it runs, hasPendingBindings reports true.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // No setter or listener sets 0x10. Because 0x19, 0x1a, 0x1c and 0x1f all contain it, a full
      // invalidation runs every branch of executeBindings.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any id other than BR.walletVM leaves the binding untouched and returns false; a value of
    // another type fails the cast with ClassCastException.
    if (BR.walletVM == variableId) {
      setWalletVM((com.ixtatro.shoppercore.elWallet.WalletViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setWalletVM(@Nullable com.ixtatro.shoppercore.elWallet.WalletViewModel walletVM) {
    this.mWalletVM = walletVM;
    synchronized(this) {
      // 0x8 is in each of 0x19, 0x1a and 0x1c, so a new model re-reads and re-registers all three
      // LiveData. For example, setWalletVM(null) leaves every read null, which shows the failure
      // text, a visible btnFailureCase and null amount and code.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.walletVM);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // LiveData values are observed only once a lifecycle owner is set; without one, value changes
    // never reach onFieldChange and the views keep what the last rebind read.
    super.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration: 0 isSuccess, 1 redeemedAmount,
    // 2 redeemedCode; any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeWalletVMIsSuccess((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeWalletVMRedeemedAmount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeWalletVMRedeemedCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeWalletVMIsSuccess(androidx.lifecycle.MutableLiveData<java.lang.Boolean> WalletVMIsSuccess, int fieldId) {
    // Only a change reported as BR._all sets 0x1 and returns true, which makes the base class
    // request a rebind; other fieldIds are ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeWalletVMRedeemedAmount(androidx.lifecycle.MutableLiveData<java.lang.String> WalletVMRedeemedAmount, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeWalletVMRedeemedCode(androidx.lifecycle.MutableLiveData<java.lang.String> WalletVMRedeemedCode, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing the flags together under the lock means changes that arrive while
      // views are updated set fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> walletVMIsSuccess = null;
    java.lang.Boolean walletVMIsSuccessGetValue = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxWalletVMIsSuccessGetValue = false;
    java.lang.String walletVMIsSuccessMboundView3AndroidStringEgVoucherRedeemedSuccessMboundView3AndroidStringEgVoucherRedeemedFailure = null;
    int walletVMIsSuccessViewGONEViewVISIBLE = 0;
    androidx.lifecycle.MutableLiveData<java.lang.String> walletVMRedeemedAmount = null;
    java.lang.String walletVMRedeemedAmountGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> walletVMRedeemedCode = null;
    java.lang.String walletVMRedeemedCodeGetValue = null;
    com.ixtatro.shoppercore.elWallet.WalletViewModel walletVM = mWalletVM;

    // 0x1f covers bits 0x1 to 0x10, so any pending change enters here. Each inner mask joins one
    // LiveData bit with the model bit 0x8 and the full-refresh bit 0x10, for example 0x19 =
    // 0x10|0x8|0x1.
    if ((dirtyFlags & 0x1fL) != 0) {
      if ((dirtyFlags & 0x19L) != 0) {
        if (walletVM != null) {
          // read walletVM.isSuccess
          walletVMIsSuccess = walletVM.isSuccess();
        }
        // Runs even when walletVMIsSuccess is null, so slot 0 always matches the model now held.
        updateLiveDataRegistration(0, walletVMIsSuccess);
        if (walletVMIsSuccess != null) {
          // read walletVM.isSuccess.getValue()
          walletVMIsSuccessGetValue = walletVMIsSuccess.getValue();
        }
        // read androidx.databinding.ViewDataBinding.safeUnbox(walletVM.isSuccess.getValue())
        androidxDatabindingViewDataBindingSafeUnboxWalletVMIsSuccessGetValue = androidx.databinding.ViewDataBinding.safeUnbox(walletVMIsSuccessGetValue);
        if((dirtyFlags & 0x19L) != 0) {
          if(androidxDatabindingViewDataBindingSafeUnboxWalletVMIsSuccessGetValue) {
            dirtyFlags |= 0x40L;
            dirtyFlags |= 0x100L;
          }
          else {
            dirtyFlags |= 0x20L;
            dirtyFlags |= 0x80L;
          }
        }
        // read androidx.databinding.ViewDataBinding.safeUnbox(walletVM.isSuccess.getValue()) ? @android:string/eg_voucher_redeemed_success : @android:string/eg_voucher_redeemed_failure
        walletVMIsSuccessMboundView3AndroidStringEgVoucherRedeemedSuccessMboundView3AndroidStringEgVoucherRedeemedFailure = ((androidxDatabindingViewDataBindingSafeUnboxWalletVMIsSuccessGetValue) ? (mboundView3.getResources().getString(R.string.eg_voucher_redeemed_success)) : (mboundView3.getResources().getString(R.string.eg_voucher_redeemed_failure)));
        // read androidx.databinding.ViewDataBinding.safeUnbox(walletVM.isSuccess.getValue()) ? View.GONE : View.VISIBLE
        walletVMIsSuccessViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxWalletVMIsSuccessGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
      }
      // Example: a redeemedAmount change sets only 0x2, so 0x1a matches while 0x19 and 0x1c do
      // not, and only mboundView4 is rewritten.
      if ((dirtyFlags & 0x1aL) != 0) {
        if (walletVM != null) {
          // read walletVM.redeemedAmount
          walletVMRedeemedAmount = walletVM.getRedeemedAmount();
        }
        updateLiveDataRegistration(1, walletVMRedeemedAmount);
        if (walletVMRedeemedAmount != null) {
          // read walletVM.redeemedAmount.getValue()
          walletVMRedeemedAmountGetValue = walletVMRedeemedAmount.getValue();
        }
      }
      if ((dirtyFlags & 0x1cL) != 0) {
        if (walletVM != null) {
          // read walletVM.redeemedCode
          walletVMRedeemedCode = walletVM.getRedeemedCode();
        }
        updateLiveDataRegistration(2, walletVMRedeemedCode);
        if (walletVMRedeemedCode != null) {
          // read walletVM.redeemedCode.getValue()
          walletVMRedeemedCodeGetValue = walletVMRedeemedCode.getValue();
        }
      }
    }
    // batch finished
    if ((dirtyFlags & 0x19L) != 0) {
      // api target 1
      this.btnFailureCase.setVisibility(walletVMIsSuccessViewGONEViewVISIBLE);
      // isSuccess true gives the success string and hides btnFailureCase with GONE; false or null
      // gives the failure string and leaves it VISIBLE.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, walletVMIsSuccessMboundView3AndroidStringEgVoucherRedeemedSuccessMboundView3AndroidStringEgVoucherRedeemedFailure);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      // api target 1
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, walletVMRedeemedAmountGetValue);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      // api target 1
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, walletVMRedeemedCodeGetValue);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): walletVM.isSuccess
      flag 1 (0x2L): walletVM.redeemedAmount
      flag 2 (0x4L): walletVM.redeemedCode
      flag 3 (0x8L): walletVM
      flag 4 (0x10L): null
      flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(walletVM.isSuccess.getValue()) ? @android:string/eg_voucher_redeemed_success : @android:string/eg_voucher_redeemed_failure
      flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(walletVM.isSuccess.getValue()) ? @android:string/eg_voucher_redeemed_success : @android:string/eg_voucher_redeemed_failure
      flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(walletVM.isSuccess.getValue()) ? View.GONE : View.VISIBLE
      flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(walletVM.isSuccess.getValue()) ? View.GONE : View.VISIBLE
  flag mapping end*/
}
