/*
 * Binds a search-by-brand screen layout whose root is a ConstraintLayout, placing its 21 id-keyed
 * views into the fields of the parent binding class. The public constructor calls mapBindings with
 * sViewsWithIds to fill a 22-slot array, with slot 0 as the root. The private constructor then
 * passes each slot, cast to its widget type, to the superclass constructor, and wraps slot 1 in
 * EgLayoutNoSearchResultBinding when a view was found there. Rebind state lives in the single
 * mDirtyFlags field: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is non-zero.
 */
package com.ixtatro.shoppercore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatro.shoppercore.R;

public class EgLayoutSearchBrandFragmentBindingImpl extends EgLayoutSearchBrandFragmentBinding {

    /**
     * Null include table, so mapBindings resolves every view through sViewsWithIds alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. The slot number, not the put order,
        // decides which constructor argument gets the view; for example, R.id.appBarLayout goes to
        // slot 4, which becomes the first widget argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutNoResult, 1);
        sViewsWithIds.put(R.id.brandSearchProgressBar, 2);
        sViewsWithIds.put(R.id.layoutBrand, 3);
        sViewsWithIds.put(R.id.appBarLayout, 4);
        sViewsWithIds.put(R.id.ivBanner, 5);
        sViewsWithIds.put(R.id.rvBrandProducts, 6);
        sViewsWithIds.put(R.id.layoutProduct, 7);
        sViewsWithIds.put(R.id.ivCrossImage, 8);
        sViewsWithIds.put(R.id.ivProduct, 9);
        sViewsWithIds.put(R.id.ivShare, 10);
        sViewsWithIds.put(R.id.tvName, 11);
        sViewsWithIds.put(R.id.tvUnit, 12);
        sViewsWithIds.put(R.id.promoView, 13);
        sViewsWithIds.put(R.id.txtActualPrice, 14);
        sViewsWithIds.put(R.id.txtPercentageBasket, 15);
        sViewsWithIds.put(R.id.tvCurrency, 16);
        sViewsWithIds.put(R.id.tv_unit_price, 17);
        sViewsWithIds.put(R.id.tvDescription, 18);
        sViewsWithIds.put(R.id.buttonCard, 19);
        sViewsWithIds.put(R.id.btnAddFromStore, 20);
        sViewsWithIds.put(R.id.tvPlaceOrder, 21);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public EgLayoutSearchBrandFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array size: slot 0 for the root plus slots 1 to 21 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private EgLayoutSearchBrandFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields. The slots are read out of sequence (4, 2, 20, 19, ...)
        // because they must follow the superclass parameter order, and each cast throws
        // ClassCastException if the inflated view has a different type.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (com.ixtatro.shoppercore.utils.AspectRatioImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (com.ixtatro.shoppercore.utils.AspectRatioImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[3]
            , bindings[1] != null ? com.ixtatro.shoppercore.databinding.EgLayoutNoSearchResultBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        // Slot 0 is the root. Its tag is cleared once mapping has found it, and setRootTag then
        // links the root view back to this binding.
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, narrowing it to bit 1
        // and scheduling the first executeBindings.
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
        // Any non-zero value, including the all-ones initial value, counts as a pending rebind.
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The whole pass only clears the flag, after which hasPendingBindings returns false until
        // the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
