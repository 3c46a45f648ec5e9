/*
 * Binds the SDK home page layout's views into the fields of its abstract parent. mapBindings fills
 * an array with slots matched through the static id table. The private constructor reorders those
 * slots into the parent's parameter order and then raises the single dirty bit. No variable or
 * observed field exists, so invalidateAll, hasPendingBindings and executeBindings only set, report
 * and clear that bit.
 */
package com.ixtatro.shoppercore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatro.shoppercore.R;

public class EgLayoutHomeSdkSmilePageBindingImpl extends EgLayoutHomeSdkSmilePageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 8 of the bindings array, with slot 0 kept for the root, which is why
        // mapBindings below is given a size of 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutLocationError, 1);
        sViewsWithIds.put(R.id.nestedScrollView, 2);
        sViewsWithIds.put(R.id.smilesView, 3);
        sViewsWithIds.put(R.id.rvStoreCategories, 4);
        sViewsWithIds.put(R.id.sdkHomeBanner, 5);
        sViewsWithIds.put(R.id.tvAvailableStoresTitle, 6);
        sViewsWithIds.put(R.id.rvStores, 7);
        sViewsWithIds.put(R.id.orderSliderView, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public EgLayoutHomeSdkSmilePageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private EgLayoutHomeSdkSmilePageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered into the parent's field order: slot 4 becomes rvStoreCategories and
        // slot 7 becomes rvStores. Both are RecyclerViews, so a swap would cast cleanly and go
        // unnoticed. Slot 1 is wrapped through EgLayoutLocationErrorBinding.bind, or passed as
        // null when absent.
        super(bindingComponent, root, 0
            , (bindings[1] != null) ? com.ixtatro.shoppercore.databinding.EgLayoutLocationErrorBinding.bind((android.view.View) bindings[1]) : null
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.ixtatro.shoppercore.ui.custom.OrdersSliderView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.ixtatro.shoppercore.ui.custom.BannerSliderView) bindings[5]
            , (com.ixtatro.shoppercore.ui.custom.smilesPoints.SmilePointsView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called after the fields are set, so the all-ones starting flags become 0x1 and a first
        // rebind is queued.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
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
        // Returns true for any id without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is updated here; dropping the bit only ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
