/*
 * Keeps the wallet screen in step with a WalletViewModel: the LiveData funds and noOfVouchers fill
 * two text views, and four views forward clicks to the model. setWalletVM, invalidateAll and the
 * onChange handlers reached through onFieldChange set bits in mDirtyFlags. executeBindings takes
 * and clears those bits under the lock and updates only the matching views. Clicks pass through
 * four OnClickListener objects created with ids 1 to 4, which call back into
 * _internalCallbackOnClick; it reads mWalletVM at the moment of the click.
 */
package com.ixtatro.shoppercore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatro.shoppercore.BR;
import com.ixtatro.shoppercore.R;

public class EgLayoutWalletFragmentBindingImpl extends EgLayoutWalletFragmentBinding implements com.ixtatro.shoppercore.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The view at index 1 is wrapped with EgLayoutNoCardsBinding.bind in the constructor instead
    // of being cast to a View type.
    sViewsWithIds.put(R.id.noCards, 1);
    sViewsWithIds.put(R.id.rvActiveVouchers, 2);
    sViewsWithIds.put(R.id.rvManageCards, 3);
    sViewsWithIds.put(R.id.rvTransactionHistory, 4);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView8;
  @NonNull
  private final android.widget.TextView mboundView9;
  @NonNull
  private final android.widget.TextView mboundView10;
  // variables
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  @Nullable
  private final android.view.View.OnClickListener mCallback2;
  @Nullable
  private final android.view.View.OnClickListener mCallback3;
  @Nullable
  private final android.view.View.OnClickListener mCallback4;

  public EgLayoutWalletFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the root plus every mapped view and included layout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private EgLayoutWalletFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 is the number of LiveData slots (funds in 0, noOfVouchers in 1); bindings 5 to 7 are the
    // three view-all TextViews, in the base class's parameter order.
    super(bindingComponent, root, 2
        , EgLayoutNoCardsBinding.bind((View) bindings[1])
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView8 = (android.widget.TextView) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (android.widget.TextView) bindings[9];
    this.mboundView9.setTag(null);
    this.mboundView10 = (android.widget.TextView) bindings[10];
    this.mboundView10.setTag(null);
    this.tvCardsViewAll.setTag(null);
    this.tvTransactionViewAll.setTag(null);
    this.tvVoucherViewAll.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new com.ixtatro.shoppercore.generated.callback.OnClickListener(this, 1);
    mCallback2 = new com.ixtatro.shoppercore.generated.callback.OnClickListener(this, 2);
    mCallback3 = new com.ixtatro.shoppercore.generated.callback.OnClickListener(this, 3);
    mCallback4 = new com.ixtatro.shoppercore.generated.callback.OnClickListener(this, 4);
    // Sets the flags to 0x8, the only bit that makes executeBindings attach the click listeners,
    // and queues the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 lies in 0xd, 0xe and 0xf, so a full invalidation reads both LiveData and also
      // re-attaches the four listeners.
      mDirtyFlags = 0x8L;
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
      // 0x4 is in 0xd and 0xe but not in 0x8, so a new model re-reads funds and noOfVouchers
      // without re-setting the listeners, which need no update because they read mWalletVM at
      // click time.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.walletVM);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is funds and slot 1 is noOfVouchers, as registered in executeBindings; each handler
    // returns true only for BR._all.
    switch (localFieldId) {
      case 0 :
        return onChangeWalletVMFunds((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeWalletVMNoOfVouchers((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeWalletVMFunds(androidx.lifecycle.MutableLiveData<java.lang.String> WalletVMFunds, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeWalletVMNoOfVouchers(androidx.lifecycle.MutableLiveData<java.lang.String> WalletVMNoOfVouchers, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Taking and zeroing the flags together under the lock keeps changes made during the update
      // for the next pass.
      mDirtyFlags = 0;
    }
    androidx.lifecycle.MutableLiveData<java.lang.String> walletVMFunds = null;
    java.lang.String walletVMFundsGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> walletVMNoOfVouchers = null;
    java.lang.String walletVMNoOfVouchersGetValue = null;
    com.ixtatro.shoppercore.elWallet.WalletViewModel walletVM = mWalletVM;

    if ((dirtyFlags & 0xfL) != 0) {
      // Example: a funds change sets 0x1, so 0xd (0x8|0x4|0x1) matches and 0xe does not, and only
      // mboundView8 is rewritten.
      if ((dirtyFlags & 0xdL) != 0) {
        if (walletVM != null) {
          // read walletVM.funds
          walletVMFunds = walletVM.getFunds();
        }
        // Registered even when walletVMFunds is null, so slot 0 follows the model now held; a null
        // model leaves the text of mboundView8 null.
        updateLiveDataRegistration(0, walletVMFunds);
        if (walletVMFunds != null) {
          // read walletVM.funds.getValue()
          walletVMFundsGetValue = walletVMFunds.getValue();
        }
      }
      if ((dirtyFlags & 0xeL) != 0) {
        if (walletVM != null) {
          // read walletVM.noOfVouchers
          walletVMNoOfVouchers = walletVM.getNoOfVouchers();
        }
        updateLiveDataRegistration(1, walletVMNoOfVouchers);
        if (walletVMNoOfVouchers != null) {
          // read walletVM.noOfVouchers.getValue()
          walletVMNoOfVouchersGetValue = walletVMNoOfVouchers.getValue();
        }
      }
    }
    // batch finished
    if ((dirtyFlags & 0xdL) != 0) {
      // api target 1
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, walletVMFundsGetValue);
    }
    // Only a full invalidation reaches this branch, because setWalletVM and LiveData changes never
    // set 0x8.
    if ((dirtyFlags & 0x8L) != 0) {
      // api target 1
      this.mboundView9.setOnClickListener(mCallback4);
      this.tvCardsViewAll.setOnClickListener(mCallback1);
      this.tvTransactionViewAll.setOnClickListener(mCallback2);
      this.tvVoucherViewAll.setOnClickListener(mCallback3);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      // api target 1
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, walletVMNoOfVouchersGetValue);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // walletVM
    com.ixtatro.shoppercore.elWallet.WalletViewModel walletVM = mWalletVM;
    // walletVM != null
    boolean walletVMJavaLangObjectNull = (walletVM) != (null);
    // With no model set, a click on any of the four views does nothing.
    if (!walletVMJavaLangObjectNull) {
      return;
    }
    // A source id outside 1 to 4 falls through without any action.
    switch(sourceId) {
      case 1: {
        walletVM.viewCards();
        break;
      }
      case 2: {
        walletVM.viewHistory();
        break;
      }
      case 3: {
        walletVM.viewVouchers();
        break;
      }
      case 4: {
        walletVM.addFundClicked();
        break;
      }
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): walletVM.funds
      flag 1 (0x2L): walletVM.noOfVouchers
      flag 2 (0x4L): walletVM
      flag 3 (0x8L): null
  flag mapping end*/
}
