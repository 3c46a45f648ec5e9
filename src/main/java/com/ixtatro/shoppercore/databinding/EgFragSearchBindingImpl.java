/*
 * Builds the concrete search binding. mapBindings fills a 22-entry array from the inflated root:
 * the static table places 17 views by id, while slots 0, 1, 2, 4 and 5 come from the layout's
 * binding tags. The constructor casts the slots and turns slots 3, 4 and 5 into nested bindings
 * with bind(). It passes the public references to EgFragSearchBinding, clears the tags on the
 * tagged views and marks everything dirty.
 */
package com.ixtatro.shoppercore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatro.shoppercore.R;

public class EgFragSearchBindingImpl extends EgFragSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 3 is the only entry below 6. Indices 0, 1, 2, 4 and 5 are filled another way, so a
        // new id entry must not reuse them.
        sViewsWithIds.put(R.id.indicators, 3);
        sViewsWithIds.put(R.id.clSubParentLayout, 6);
        sViewsWithIds.put(R.id.searchLayout, 7);
        sViewsWithIds.put(R.id.editSearch, 8);
        sViewsWithIds.put(R.id.ivCrossOnSearchField, 9);
        sViewsWithIds.put(R.id.tvShoppingListTitle, 10);
        sViewsWithIds.put(R.id.rvSubCategories, 11);
        sViewsWithIds.put(R.id.layoutProductsAndBanners, 12);
        sViewsWithIds.put(R.id.appBarLayout, 13);
        sViewsWithIds.put(R.id.searchBanners, 14);
        sViewsWithIds.put(R.id.rvProducts, 15);
        sViewsWithIds.put(R.id.rvTrendingSearch, 16);
        sViewsWithIds.put(R.id.buttonCard, 17);
        sViewsWithIds.put(R.id.llGoToStoreMainPage, 18);
        sViewsWithIds.put(R.id.btnGoToStoreMainPage, 19);
        sViewsWithIds.put(R.id.llSearchOtherStores, 20);
        sViewsWithIds.put(R.id.btnSearchOtherStores, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Nested binding for the included layout in slot 4, or null when mapBindings left that slot
     * empty; mboundView2 does the same for slot 5.
     */
    @Nullable
    private final com.ixtatro.shoppercore.databinding.EgCustomSearchEtNewDesignBinding mboundView1;
    @Nullable
    private final com.ixtatro.shoppercore.databinding.EgLayoutNoSearchResultBinding mboundView2;

    public EgFragSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 covers slots 0 through 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private EgFragSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // searchLayoutParent and llNotFound come from the tagged slots 1 and 2. indicators is the
        // only argument that is not a view: slot 3 is wrapped with bind(), and a null slot yields
        // a null binding rather than an exception.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.EditText) bindings[8]
            , (bindings[3] != null) ? com.ixtatro.shoppercore.databinding.EgLayoutShoppingListIndicatorsBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.ImageView) bindings[9]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.ixtatro.shoppercore.ui.custom.BannerSliderView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[10]
            );
        // This call and those on slots 0 and 1 below clear the tags that let mapBindings find
        // views without an id. llNotFound can be used here because super has already assigned it.
        this.llNotFound.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slots 4 and 5 are wrapped the same way as slot 3, each guarded so that an empty slot
        // stays null.
        this.mboundView1 = (bindings[4] != null) ? com.ixtatro.shoppercore.databinding.EgCustomSearchEtNewDesignBinding.bind((android.view.View) bindings[4]) : null;
        this.mboundView2 = (bindings[5] != null) ? com.ixtatro.shoppercore.databinding.EgLayoutNoSearchResultBinding.bind((android.view.View) bindings[5]) : null;
        this.searchLayoutParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag bit; setting it keeps hasPendingBindings true until
                // executeBindings clears it.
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
        // Every call is accepted and reports true, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is reset; the views and nested bindings are left untouched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
