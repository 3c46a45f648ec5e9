/*
 * Binds the voucher summary layout, a coordinator root with a scroll view, text and list views,
 * and buttons. The layout has two data-bound includes, an app bar and a payment result panel, plus
 * three sub-layouts wrapped through their static bind methods. The static tables assign 14 slots:
 * 0 is the root, 1 and 3 are the includes, and 2 and 4 to 13 are views found by ID. mDirtyFlags
 * uses bit 0 for the app bar, bit 1 for the payment panel and bit 2 for a full invalidation. Every
 * pass clears the mask and runs both includes in the order app bar, then payment panel.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.BR;
import ae.quavivik.smiles.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityVoucherSummaryBindingImpl extends ActivityVoucherSummaryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The two includes both hang under slot 0 and take slots 1 and 3, in the same order as the
        // layout names and resources.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"app_bar_layout_no_back", "payment_result_layout_new"},
            new int[] {1, 3},
            new int[] {R.layout.app_bar_layout_no_back, R.layout.payment_result_layout_new});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 2);
        // Slots 4, 5 and 6 hold the roots of the checkout, offers-for-free and credit-card
        // sub-layouts; the constructor wraps them rather than using them directly.
        sViewsWithIds.put(R.id.checkout_layout, 4);
        sViewsWithIds.put(R.id.offers_for_free_layout, 5);
        sViewsWithIds.put(R.id.cbd_smiles_credit_card_layout, 6);
        sViewsWithIds.put(R.id.deal_voucher_count, 7);
        sViewsWithIds.put(R.id.total_amount_text_view, 8);
        sViewsWithIds.put(R.id.totalAmountRecycler, 9);
        sViewsWithIds.put(R.id.recommended_offers_layout, 10);
        sViewsWithIds.put(R.id.recommended_offers_recycler, 11);
        sViewsWithIds.put(R.id.continueButton, 12);
        sViewsWithIds.put(R.id.see_voucher_button, 13);
    }

    public ActivityVoucherSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills 14 slots; any ID not present under root leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings({"unchecked", "deprecation"})
    private ActivityVoucherSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: id 0 for the app bar include and id 1 for the payment result
        // include.
        super(bindingComponent, root, 2
            , (ae.quavivik.smiles.databinding.AppBarLayoutNoBackBinding) bindings[1]
            , bindings[6] != null ? ae.quavivik.smiles.databinding.CbdSmilesCreditCardLayoutBinding.bind((View) bindings[6]) : null
            , bindings[4] != null ? ae.quavivik.smiles.databinding.CheckoutLayoutBinding.bind((View) bindings[4]) : null
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , bindings[5] != null ? ae.quavivik.smiles.databinding.OffersForFreeLayoutBinding.bind((View) bindings[5]) : null
            , (ae.quavivik.smiles.databinding.PaymentResultLayoutNewBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        // Both includes are registered as children, giving them local ids 0 and 1 for
        // onFieldChange.
        setContainedBinding(this.appBarLayout);
        setContainedBinding(this.paymentResultLayout);
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with bit 2 only; both includes are then invalidated too, so
                // every part of the tree is scheduled.
                mDirtyFlags = 0x4L;
        }
        appBarLayout.invalidateAll();
        paymentResultLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own mask first, then each include in turn; the first pending one returns true.
        if (appBarLayout.hasPendingBindings()) {
            return true;
        }
        if (paymentResultLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes receive the owner, in the same order as elsewhere.
        appBarLayout.setLifecycleOwner(lifecycleOwner);
        paymentResultLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by local id: 0 to the app bar handler and 1 to the payment result handler; any
        // other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeAppBarLayout((ae.quavivik.smiles.databinding.AppBarLayoutNoBackBinding) object, fieldId);
            case 1 :
                return onChangePaymentResultLayout((ae.quavivik.smiles.databinding.PaymentResultLayoutNewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppBarLayout(ae.quavivik.smiles.databinding.AppBarLayoutNoBackBinding AppBarLayout, int fieldId) {
        // A whole-object change sets bit 0; for example, a prior mask of 0 becomes 0x1 and the
        // call returns true.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePaymentResultLayout(ae.quavivik.smiles.databinding.PaymentResultLayoutNewBinding PaymentResultLayout, int fieldId) {
        // The same rule for the payment panel on bit 1; with bit 0 already set the mask becomes
        // 0x3.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the includes run, so a change raised while they bind sets a new bit
            // and triggers another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(appBarLayout);
        executeBindingsOn(paymentResultLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appBarLayout
        flag 1 (0x2L): paymentResultLayout
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
