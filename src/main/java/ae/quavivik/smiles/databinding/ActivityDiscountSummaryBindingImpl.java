/*
 * Concrete binding for the discount summary layout. mapBindings walks the inflated tree once into
 * 15 slots, guided by the static include and id tables, and the constructor casts each slot into
 * its field. The two included layouts, the app bar at slot 5 and the payment result at slot 6, are
 * contained children observed as local fields. Their change callbacks set bits in mDirtyFlags, and
 * invalidateAll cascades to both children. executeBindings evaluates no expressions of its own: it
 * only clears the flags and runs the children's bindings.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

public class ActivityDiscountSummaryBindingImpl extends ActivityDiscountSummaryBinding {
    /**
     * Slot 0, the root, includes app_bar_layout_no_back into slot 5, and slot 1 includes
     * payment_result_layout_new into slot 6.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot: the view that mapBindings finds with R.id.retryBtn lands in slot
     * 14 and is read back as bindings[14] for retryBtn.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 records a payment result change, bit 2 an app bar change and bit 4 a full
     * invalidation; any nonzero value means bindings are pending.
     */
    private long mDirtyFlags;
    /**
     * Slot 1 has no entry in sViewsWithIds, so mapBindings finds it by its binding tag. It is the
     * parent that receives the payment result include.
     */
    @NonNull
    private final ConstraintLayout mboundView1;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(15);
        sIncludes = includedLayouts;
        // Each setIncludes call takes parallel arrays of include name, target slot and layout
        // resource, and its first argument is the slot of the parent view.
        includedLayouts.setIncludes(0, new String[] {"app_bar_layout_no_back"}, new int[] {5}, new int[] {R.layout.app_bar_layout_no_back});
        includedLayouts.setIncludes(1, new String[] {"payment_result_layout_new"}, new int[] {6}, new int[] {R.layout.payment_result_layout_new});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 2 to 4 hold plain views, which the constructor wraps with the child class's static
        // bind instead of tracking them as contained bindings.
        sparseIntArray.put(R.id.checkout_layout, 2);
        sparseIntArray.put(R.id.offers_for_free_layout, 3);
        sparseIntArray.put(R.id.cbd_smiles_credit_card_layout, 4);
        sparseIntArray.put(R.id.nestedScrollView, 7);
        sparseIntArray.put(R.id.deal_voucher_count, 8);
        sparseIntArray.put(R.id.total_amount_text_view, 9);
        sparseIntArray.put(R.id.totalAmountRecycler, 10);
        sparseIntArray.put(R.id.recommended_offers_layout, 11);
        sparseIntArray.put(R.id.recommended_offers_recycler, 12);
        sparseIntArray.put(R.id.continueButton, 13);
        sparseIntArray.put(R.id.retryBtn, 14);
    }

    public ActivityDiscountSummaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ActivityDiscountSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 covers the two included children. When mapBindings found no
        // view for slot 2, 3 or 4, that field is left null instead of calling bind.
        super(bindingComponent, root, 2, (AppBarLayoutNoBackBinding) bindings[5], bindings[4] != null ? CbdSmilesCreditCardLayoutBinding.bind((View) bindings[4]) : null, bindings[2] != null ? CheckoutLayoutBinding.bind((View) bindings[2]) : null, (AppCompatButton) bindings[13], (CoordinatorLayout) bindings[0], (AppCompatTextView) bindings[8], (NestedScrollView) bindings[7], bindings[3] != null ? OffersForFreeLayoutBinding.bind((View) bindings[3]) : null, (PaymentResultLayoutNewBinding) bindings[6], (LinearLayout) bindings[11], (RecyclerView) bindings[12], (AppCompatButton) bindings[14], (RecyclerView) bindings[10], (AppCompatTextView) bindings[9]);
        this.mDirtyFlags = -1L;
        // Makes this binding the container of the child, so the child's rebind requests are routed
        // through this binding.
        setContainedBinding(this.appBarLayout);
        this.coordinatorLayout.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[1];
        this.mboundView1 = constraintLayout;
        constraintLayout.setTag(null);
        setContainedBinding(this.paymentResultLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        // Both children are invalidated before requestRebind, so one scheduled pass covers all
        // three bindings.
        this.appBarLayout.invalidateAll();
        this.paymentResultLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.appBarLayout.hasPendingBindings()) {
            return true;
        }
        if (this.paymentResultLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id and value is accepted and dropped; nothing is stored or rebound.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.appBarLayout.setLifecycleOwner(lifecycleOwner);
        this.paymentResultLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Local field 0 is the payment result child and 1 is the app bar child; any other id is
        // not handled.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeAppBarLayout((AppBarLayoutNoBackBinding) object, fieldId);
        }
        return onChangePaymentResultLayout((PaymentResultLayoutNewBinding) object, fieldId);
    }

    private boolean onChangePaymentResultLayout(PaymentResultLayoutNewBinding object, int fieldId) {
        // Only fieldId 0 marks the flag bit; any other field id is reported as not handled.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeAppBarLayout(AppBarLayoutNoBackBinding object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared before the children run, so a change that arrives during this
            // pass sets its bit again and is not lost.
            this.mDirtyFlags = 0;
        }
        // executeBindingsOn runs the child's bindings within this same pass.
        ViewDataBinding.executeBindingsOn(this.appBarLayout);
        ViewDataBinding.executeBindingsOn(this.paymentResultLayout);
    }
}
