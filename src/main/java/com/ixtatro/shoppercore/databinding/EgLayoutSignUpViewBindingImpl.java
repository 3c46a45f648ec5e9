/*
 * Binds the email-and-password sign-up layout. mapBindings fills a 9-slot array using
 * sViewsWithIds, and the private constructor casts slots 1 to 8 into the superclass fields. Slot
 * 0, the root ConstraintLayout, is kept in mboundView0. Rebind state lives in mDirtyFlags, which
 * invalidateAll sets, executeBindings clears and hasPendingBindings tests; no variables or
 * observed fields take part.
 */
package com.ixtatro.shoppercore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatro.shoppercore.R;

public class EgLayoutSignUpViewBindingImpl extends EgLayoutSignUpViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Gives each id its slot, from tvEnterEmail at 1 to btnNext at 8; slot 0 is left for the
        // root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvEnterEmail, 1);
        sViewsWithIds.put(R.id.editUser, 2);
        sViewsWithIds.put(R.id.tvEmailError, 3);
        sViewsWithIds.put(R.id.layoutPassword, 4);
        sViewsWithIds.put(R.id.etPasswordSignUp, 5);
        sViewsWithIds.put(R.id.visibleToggle, 6);
        sViewsWithIds.put(R.id.tvPasswordError, 7);
        sViewsWithIds.put(R.id.btnNext, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public EgLayoutSignUpViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root plus the eight mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private EgLayoutSignUpViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 8 comes first because btnNext is the superclass's first view parameter. Slots 2 and
        // 5 are the two EditTexts, editUser and etPasswordSignUp.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            );
        // The root is kept privately and its tag cleared after mapping, and setRootTag then links
        // the root view back to this binding.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with bit 1 and queues the first binding pass.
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
            // Non-zero, whether the initial all-ones value or bit 1 from invalidateAll, means a
            // pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass only resets the flag, which makes hasPendingBindings return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
