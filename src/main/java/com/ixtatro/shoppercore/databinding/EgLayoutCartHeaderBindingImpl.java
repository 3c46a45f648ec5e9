/*
 * Builds the cart header binding over a view tree that has already been inflated. A static table
 * maps each view id to a slot in an Object array, ViewDataBinding.mapBindings fills that array by
 * walking the tree, and the constructor casts each slot into the parent's typed field. A single
 * long of dirty flags, guarded by synchronized(this), records whether a rebind is pending.
 * invalidateAll raises it and requestRebind schedules executeBindings, which only clears it
 * because nothing here binds expressions. Construction ends by invalidating, so a new binding
 * reports pending work until its first execution.
 */
package com.ixtatro.shoppercore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatro.shoppercore.R;

public class EgLayoutCartHeaderBindingImpl extends EgLayoutCartHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layoutCases, 1);
        sViewsWithIds.put(R.id.layoutCompleteAddress, 2);
        sViewsWithIds.put(R.id.ivAddressInfo, 3);
        sViewsWithIds.put(R.id.tvDeliveryDetailsToPlaceOrder, 4);
        sViewsWithIds.put(R.id.btnAddAddress, 5);
        sViewsWithIds.put(R.id.layoutLogin, 6);
        sViewsWithIds.put(R.id.ivLoginLogo, 7);
        sViewsWithIds.put(R.id.tvLoginToPlaceOrder, 8);
        sViewsWithIds.put(R.id.btnSignIn, 9);
        sViewsWithIds.put(R.id.btnSignUp, 10);
        sViewsWithIds.put(R.id.layoutEditOrderSearch, 11);
        sViewsWithIds.put(R.id.ivSearchViewLogo, 12);
        sViewsWithIds.put(R.id.tvSearchPlaceholder, 13);
        sViewsWithIds.put(R.id.layoutSelectedRetailer, 14);
        sViewsWithIds.put(R.id.ivRetailer, 15);
        sViewsWithIds.put(R.id.tvRetailer, 16);
        sViewsWithIds.put(R.id.tvRetailerReturn, 17);
        sViewsWithIds.put(R.id.layoutCartIndicator, 18);
        sViewsWithIds.put(R.id.indicator, 19);
        sViewsWithIds.put(R.id.fullIndicator, 20);
        sViewsWithIds.put(R.id.ivFullIndicator, 21);
        sViewsWithIds.put(R.id.halfIndicator, 22);
        sViewsWithIds.put(R.id.guidelineIndicator, 23);
        sViewsWithIds.put(R.id.viewHalfIndicator, 24);
        sViewsWithIds.put(R.id.tvCartIndicator, 25);
        sViewsWithIds.put(R.id.layoutContinueShopping, 26);
        sViewsWithIds.put(R.id.tvOrderDetails, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public EgLayoutCartHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the array length, one past the highest slot, 27. The table, this count and the
        // casts below must change together when a view id is added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private EgLayoutCartHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked. Arguments follow the
        // parent's field order, not slot order, so each index must match the table above.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[7]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[24]
            );
        // Slot 0 holds the root ConstraintLayout, which mapBindings places there without an id
        // entry. Its view tag is cleared once mapping has read it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, which is how DataBindingUtil.getBinding finds it
        // later.
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones. It replaces that value
        // with 0x1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. After construction the value is 0x1, so this returns
            // true until executeBindings resets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change notification never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags and updates no view, so the pending state ends without
            // touching the tree.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
