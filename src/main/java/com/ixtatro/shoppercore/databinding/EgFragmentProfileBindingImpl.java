/*
 * Finds the thirty-one id-bearing views of the profile layout plus its root and passes them to the
 * parent as typed fields. The static table numbers the views, mapBindings fills a slot array by
 * those numbers, and the private constructor casts each slot in parameter order. Rebinding only
 * tracks a dirty flag, set by invalidateAll and cleared by executeBindings under the instance
 * lock, because the layout has no expressions or variables.
 */
package com.ixtatro.shoppercore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatro.shoppercore.BR;
import com.ixtatro.shoppercore.R;

public class EgFragmentProfileBindingImpl extends EgFragmentProfileBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers follow the alphabetical order of the ids, which is also the parent
    // constructor's parameter order. A new view therefore shifts the slots after it, the casts
    // below, and the array size.
    sViewsWithIds.put(R.id.btnEdit, 1);
    sViewsWithIds.put(R.id.btnSignIn, 2);
    sViewsWithIds.put(R.id.btnSignOut, 3);
    sViewsWithIds.put(R.id.btnSignUp, 4);
    sViewsWithIds.put(R.id.dividerChangeLanguage, 5);
    sViewsWithIds.put(R.id.dividerElWallet, 6);
    sViewsWithIds.put(R.id.layoutLogin, 7);
    sViewsWithIds.put(R.id.layoutNotLogin, 8);
    sViewsWithIds.put(R.id.llAccountMenuContainer, 9);
    sViewsWithIds.put(R.id.llAddresses, 10);
    sViewsWithIds.put(R.id.llChangeLanguage, 11);
    sViewsWithIds.put(R.id.llChangePassword, 12);
    sViewsWithIds.put(R.id.llChat, 13);
    sViewsWithIds.put(R.id.llDeleteUser, 14);
    sViewsWithIds.put(R.id.llElWallet, 15);
    sViewsWithIds.put(R.id.llFaq, 16);
    sViewsWithIds.put(R.id.llManageCards, 17);
    sViewsWithIds.put(R.id.llNotification, 18);
    sViewsWithIds.put(R.id.llOrders, 19);
    sViewsWithIds.put(R.id.llPrivacyPolicy, 20);
    sViewsWithIds.put(R.id.llRecipes, 21);
    sViewsWithIds.put(R.id.llSavedCars, 22);
    sViewsWithIds.put(R.id.llSavedRecipesSep, 23);
    sViewsWithIds.put(R.id.llSettings, 24);
    sViewsWithIds.put(R.id.llTermConditions, 25);
    sViewsWithIds.put(R.id.tvAccTitle, 26);
    sViewsWithIds.put(R.id.tvEmail, 27);
    sViewsWithIds.put(R.id.tvPhoneNumber, 28);
    sViewsWithIds.put(R.id.tvSettings, 29);
    sViewsWithIds.put(R.id.tvUserName, 30);
    // The highest slot is 31 and the root takes slot 0, which gives the array size of 32 used by
    // the public constructor.
    sViewsWithIds.put(R.id.tvVersion, 31);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public EgFragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 32 is the root plus every mapped view and included layout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
  }

  private EgFragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 5, 6 and 23 are cast to plain View, slots 7 and 8 to ConstraintLayout, and the rest to
    // TextView or LinearLayout. Each cast must match the real view class in the layout, or it
    // throws ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.LinearLayout) bindings[18]
        , (android.widget.LinearLayout) bindings[19]
        , (android.widget.LinearLayout) bindings[20]
        , (android.widget.LinearLayout) bindings[21]
        , (android.widget.LinearLayout) bindings[22]
        , (android.view.View) bindings[23]
        , (android.widget.LinearLayout) bindings[24]
        , (android.widget.LinearLayout) bindings[25]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[29]
        , (android.widget.TextView) bindings[30]
        , (android.widget.TextView) bindings[31]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's plain tag. The binding itself is attached to the root by setRootTag, under
    // a separate key.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Called after every field is set, so the scheduled rebind runs on a fully built object.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Narrows the flag from all ones to 0x1. Either value is non-zero and counts as pending.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reads under the same lock that writers use, so a concurrent invalidateAll is never half
      // seen.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variable ids are declared for this layout, so the result is false for every id, including
    // ones meant for other layouts.
    boolean variableSet = true;
    {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Only delegates, because the binding has no LiveData to observe.
    super.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero local fields registered, no field change can reach this method, so it reports no
    // change.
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
