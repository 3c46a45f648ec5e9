/*
 * Binds the store-search layout. mapBindings fills a 13-slot array from sViewsWithIds, and the
 * private constructor casts the slots into the superclass fields. It also keeps the root and an
 * inner ConstraintLayout from slot 1 as private fields. Slot 2 is turned into an
 * EgLayoutNoSearchResultBinding only when a view was found there. mDirtyFlags drives rebind state:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings tests it.
 */
package com.ixtatro.shoppercore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatro.shoppercore.R;

public class EgLayoutSearchStoresFragmentBindingImpl extends EgLayoutSearchStoresFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0 and 1 have no entry here: slot 0 is the root and slot 1 is the inner
        // ConstraintLayout. Ids start at slot 2; for example, R.id.editSearch lands in slot 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutNoResult, 2);
        sViewsWithIds.put(R.id.searchLayout, 3);
        sViewsWithIds.put(R.id.editSearch, 4);
        sViewsWithIds.put(R.id.ivCrossOnSearchField, 5);
        sViewsWithIds.put(R.id.storesCarousel, 6);
        sViewsWithIds.put(R.id.searchResultContainer, 7);
        sViewsWithIds.put(R.id.tvStoresLabel, 8);
        sViewsWithIds.put(R.id.viewPager, 9);
        sViewsWithIds.put(R.id.tvStoreProductsLabel, 10);
        sViewsWithIds.put(R.id.storeSearches, 11);
        sViewsWithIds.put(R.id.recipeFragmentContainer, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout contentView;

    public EgLayoutSearchStoresFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root at 0, the inner layout at 1, and slots 2 to 12 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private EgLayoutSearchStoresFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order. As a result, slot 12
        // (recipeFragmentContainer) is passed fourth and slot 11 (storeSearches) comes before slot
        // 6 (storesCarousel).
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , bindings[2] != null ? com.ixtatro.shoppercore.databinding.EgLayoutNoSearchResultBinding.bind((android.view.View) bindings[2]) : null
            , (androidx.fragment.app.FragmentContainerView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (androidx.viewpager2.widget.ViewPager2) bindings[9]
            );
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        // Slot 1 is an id-less ConstraintLayout held only privately. As with the root, its tag is
        // cleared once mapping has located it.
        this.contentView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with bit 1 and schedules the first
        // executeBindings.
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
            // Non-zero means executeBindings has not run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id without storing the value and reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the entire binding pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
