/*
 * Concrete holder for the OTP verification layout. The public constructor has mapBindings gather
 * the inflated views into an array by slot. The private constructor hands slots 1 to 11 to the
 * superclass fields and keeps slot 0, the root, for itself. A single SmilesViewModel variable can
 * be set, but executeBindings writes nothing to any view. Setting it therefore only raises a dirty
 * bit, notifies observers and schedules a rebind that clears the bits again. Every read and write
 * of mDirtyFlags happens under the instance lock.
 */
package com.ixtatro.shoppercore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatro.shoppercore.BR;
import com.ixtatro.shoppercore.R;

public class EgLayoutSmilesOtpVerificationBindingImpl extends EgLayoutSmilesOtpVerificationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is the root, so numbering starts
   * at 1.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnNext, 1);
    sViewsWithIds.put(R.id.btnResendCode, 2);
    sViewsWithIds.put(R.id.btnRetry, 3);
    sViewsWithIds.put(R.id.imgBack, 4);
    sViewsWithIds.put(R.id.ivLogo, 5);
    sViewsWithIds.put(R.id.smilesOtpView, 6);
    sViewsWithIds.put(R.id.tvLogin, 7);
    sViewsWithIds.put(R.id.tvResendIn, 8);
    sViewsWithIds.put(R.id.tvSubTitle, 9);
    sViewsWithIds.put(R.id.tvTerms, 10);
    sViewsWithIds.put(R.id.txtErrorMessage, 11);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public EgLayoutSmilesOtpVerificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 is the root plus every mapped view and included layout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private EgLayoutSmilesOtpVerificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observable fields are tracked, which is why onFieldChange always returns
    // false. Each cast must match the view type in that slot of the layout; for example, slot 6
    // must be an OtpView.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatButton) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (com.mukesh.OtpView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag that data binding uses on the layout root; it is needed only while the views
    // are being resolved.
    this.mboundView0.setTag(null);
    // Tags the root with this binding, so a later lookup from the view returns this instance.
    setRootTag(root);
    // Runs after every view field has been assigned, because it schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Uses bit 0x2, which is separate from the 0x1 bit that setSmilesVM raises. Any nonzero
      // value keeps hasPendingBindings true until executeBindings resets the flags to 0.
      mDirtyFlags = 0x2L;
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
    // Returns false for any other id, so callers can tell the variable is not part of this layout.
    // A value of another type throws ClassCastException at the cast.
    if (BR.smilesVM == variableId) {
      setSmilesVM((com.ixtatro.shoppercore.smiles.SmilesViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setSmilesVM(@Nullable com.ixtatro.shoppercore.smiles.SmilesViewModel smilesVM) {
    this.mSmilesVM = smilesVM;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of BR.smilesVM are told of the change before the rebind is scheduled.
    notifyPropertyChanged(BR.smilesVM);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The layout has no binding expressions; a rebind only clears the flags.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
