/*
 * Fills the payment-list binding from a 29-slot array of views and keeps one child binding, the
 * error view, in step with itself. mapBindings fills the slots from the include table and the id
 * table. The private constructor then casts each slot and wraps four included roots with their
 * static bind methods. A dirty-flag word with two bits tracks the error view and a forced
 * invalidate. executeBindings clears it and runs only the error view's bindings, since no layout
 * variables exist.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityVoucherPaymentListBindingImpl extends ActivityVoucherPaymentListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 29 slots cover indices 0 to 28: 0 to 2 are roots, 3 to 6 are included roots found by
        // id, 7 is the error-view binding, and 8 to 28 are views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        // The error-view include is nested under slot 0 and yields a child binding in slot 7. It
        // is the only include inflated as a binding here.
        sIncludes.setIncludes(0, 
            new String[] {"layout_mamba_error_view"},
            new int[] {7},
            new int[] {R.layout.layout_mamba_error_view});
        // Slots 3 to 6 are include roots mapped by id as plain views. The constructor wraps them,
        // so they never become tracked child bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 3);
        sViewsWithIds.put(R.id.checkout_layout, 4);
        sViewsWithIds.put(R.id.free_offers_layout, 5);
        sViewsWithIds.put(R.id.cbd_credit_card_layout, 6);
        sViewsWithIds.put(R.id.LL_totalLayout, 8);
        sViewsWithIds.put(R.id.insufficientPointsLayout, 9);
        sViewsWithIds.put(R.id.insufficientText, 10);
        sViewsWithIds.put(R.id.divide_top_promo_code, 11);
        sViewsWithIds.put(R.id.promo_code_layout, 12);
        sViewsWithIds.put(R.id.havePromoCode, 13);
        sViewsWithIds.put(R.id.img_tag, 14);
        sViewsWithIds.put(R.id.tv_applied_promo_title, 15);
        sViewsWithIds.put(R.id.tv_applied_promo_detail, 16);
        sViewsWithIds.put(R.id.tv_remove, 17);
        sViewsWithIds.put(R.id.group_promo_code_applied, 18);
        sViewsWithIds.put(R.id.availablePoints, 19);
        sViewsWithIds.put(R.id.pay_with_smiles_recycler, 20);
        sViewsWithIds.put(R.id.remain_payment_recycler, 21);
        sViewsWithIds.put(R.id.add_new_card, 22);
        sViewsWithIds.put(R.id.v_shadow, 23);
        sViewsWithIds.put(R.id.footer_layout, 24);
        sViewsWithIds.put(R.id.tv_items_count, 25);
        sViewsWithIds.put(R.id.tv_total_amount, 26);
        sViewsWithIds.put(R.id.tv_vat_included, 27);
        sViewsWithIds.put(R.id.tv_strike_price, 28);
    }
    @NonNull
    private final android.widget.LinearLayout rootLinearLayout;
    @NonNull
    private final android.widget.FrameLayout rootFrameLayout;

    /**
     * Walks the inflated tree once into 29 slots, then delegates to the private constructor.
     */
    public ActivityVoucherPaymentListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityVoucherPaymentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 counts the single observed field, the error view. Each ternary wraps an included
        // root with its bind method only when mapBindings found it; otherwise that parent field
        // receives null.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , bindings[3] != null ? ae.quavivik.smiles.databinding.AppBarLayoutNewElevationBinding.bind((android.view.View) bindings[3]) : null
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , bindings[6] != null ? ae.quavivik.smiles.databinding.CbdSmilesCreditCardLayoutBinding.bind((android.view.View) bindings[6]) : null
            , bindings[4] != null ? ae.quavivik.smiles.databinding.CheckoutLayoutBinding.bind((android.view.View) bindings[4]) : null
            , (ae.quavivik.smiles.databinding.LayoutMambaErrorViewBinding) bindings[7]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.view.View) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , bindings[5] != null ? ae.quavivik.smiles.databinding.OffersForFreeLayoutBinding.bind((android.view.View) bindings[5]) : null
            , (androidx.constraintlayout.widget.Group) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (LinearLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (android.view.View) bindings[23]
            );
        // Only the error view is registered as contained. The four wrapped bindings stay outside
        // dirty tracking and executeBindings.
        setContainedBinding(this.clMambaErrorLayout);
        // Tags on the coordinator and both inner roots were needed only for mapping, so they are
        // cleared.
        this.coordinatorLayout.setTag(null);
        this.rootLinearLayout = (android.widget.LinearLayout) bindings[1];
        this.rootLinearLayout.setTag(null);
        this.rootFrameLayout = (android.widget.FrameLayout) bindings[2];
        this.rootFrameLayout.setTag(null);
        // Makes DataBindingUtil.getBinding(root) return this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, mapped to no field, so the word is nonzero until the next
                // executeBindings. The error view is then invalidated directly.
                mDirtyFlags = 0x2L;
        }
        clMambaErrorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the error view also counts as pending here.
        if (clMambaErrorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing. Every id and value is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Only the error view gets the owner; the four wrapped bindings are not told.
        clMambaErrorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Only localFieldId 0 exists. Other ids return false and trigger no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeClMambaErrorLayout((ae.quavivik.smiles.databinding.LayoutMambaErrorViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeClMambaErrorLayout(ae.quavivik.smiles.databinding.LayoutMambaErrorViewBinding ClMambaErrorLayout, int fieldId) {
        // A whole-object change (fieldId 0) sets bit 0x1, taking the word from 0 to 1, so
        // hasPendingBindings turns true. Other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the lock before the child runs, so a change that arrives during
            // execution sets a new bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(clMambaErrorLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clMambaErrorLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
