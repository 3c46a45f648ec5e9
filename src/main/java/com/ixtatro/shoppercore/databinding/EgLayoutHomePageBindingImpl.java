/*
 * Binds the home page layout's views. The constructor has mapBindings collect views from the
 * inflated tree into an array, using the id-to-slot table built in the static block, and hands
 * them to the superclass in its parameter order. No variable is stored and no field is observed,
 * so the dirty-flag cycle only raises and drops a single bit: invalidateAll sets it and asks for a
 * rebind, hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package com.ixtatro.shoppercore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatro.shoppercore.R;

public class EgLayoutHomePageBindingImpl extends EgLayoutHomePageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array; slot 0 is kept for the
        // root, so these ids fill slots 1 to 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutLocationError, 1);
        sViewsWithIds.put(R.id.scroll, 2);
        sViewsWithIds.put(R.id.rlStoreCategories, 3);
        sViewsWithIds.put(R.id.storeCategories, 4);
        sViewsWithIds.put(R.id.tvGreatDeals, 5);
        sViewsWithIds.put(R.id.dealBanners, 6);
        sViewsWithIds.put(R.id.tvRecipes, 7);
        sViewsWithIds.put(R.id.recipeRecyclerView, 8);
        sViewsWithIds.put(R.id.orderSliderView, 9);
        sViewsWithIds.put(R.id.peltedorView, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public EgLayoutHomePageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size: the root at slot 0 plus the ten id slots registered in the static
        // block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private EgLayoutHomePageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; for example slot 6 goes
        // first and slot 5 ninth. The slot-1 view is wrapped by EgLayoutLocationErrorBinding.bind,
        // which throws if one of its children is missing, and null is passed when that view is
        // absent.
        super(bindingComponent, root, 0
            , (com.ixtatro.shoppercore.ui.custom.BannerSliderView) bindings[6]
            , (bindings[1] != null) ? com.ixtatro.shoppercore.databinding.EgLayoutLocationErrorBinding.bind((android.view.View) bindings[1]) : null
            , (com.ixtatro.shoppercore.ui.custom.OrdersSliderView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.ixtatro.shoppercore.ui.custom.home_views.HomeTitlesView) bindings[4]
            , (com.fentavio.peltedor.PeltedorView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, after the field initializer has set every bit, and narrows the flags to 0x1
        // before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses, so this replaces whatever was pending.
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
        // Any id is reported as set, and the value is not stored.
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
            // Clearing the bit under the same lock as invalidateAll makes hasPendingBindings
            // return false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
