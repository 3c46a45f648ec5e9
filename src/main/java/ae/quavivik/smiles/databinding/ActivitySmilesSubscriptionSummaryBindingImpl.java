/*
 * Concrete binding for the subscription summary layout. Its constructor gathers fifteen views, two
 * of them included layouts bound as child bindings, passes them to the parent and registers both
 * children as contained bindings. mDirtyFlags records what is stale, and onFieldChange sets a bit
 * when a child reports a change. invalidateAll, hasPendingBindings, executeBindings and
 * setLifecycleOwner each forward to both children, so the three bindings are refreshed and scoped
 * together.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySmilesSubscriptionSummaryBindingImpl extends ActivitySmilesSubscriptionSummaryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for all 15 slots. Each setIncludes call gives the slot of the containing view, the
        // include name, the slot the child binding takes and the child's layout. Slot 0, the root
        // CoordinatorLayout, holds the app bar in slot 2, and slot 1, the inner ConstraintLayout,
        // holds the payment result layout in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"app_bar_layout"},
            new int[] {2},
            new int[] {ae.quavivik.smiles.R.layout.app_bar_layout});
        sIncludes.setIncludes(1, 
            new String[] {"payment_result_layout_new"},
            new int[] {3},
            new int[] {ae.quavivik.smiles.R.layout.payment_result_layout_new});
        sViewsWithIds = new android.util.SparseIntArray();
        // Id slots start at 4 because slots 0 to 3 are taken by the two containers and the two
        // includes.
        sViewsWithIds.put(R.id.nestedScrollView, 4);
        sViewsWithIds.put(R.id.bills_paid_group, 5);
        sViewsWithIds.put(R.id.bills_paid_separator, 6);
        sViewsWithIds.put(R.id.tv_your_purchase, 7);
        sViewsWithIds.put(R.id.img_offer, 8);
        sViewsWithIds.put(R.id.bills_paid_title, 9);
        sViewsWithIds.put(R.id.totalAmountRecycler, 10);
        sViewsWithIds.put(R.id.tv_offer_title, 11);
        sViewsWithIds.put(R.id.totalAmountPaidLayout, 12);
        sViewsWithIds.put(R.id.continueButton, 13);
        sViewsWithIds.put(R.id.viewSubscriptionButton, 14);
    }
    /**
     * The root and the inner container are kept privately, since the parent class exposes no field
     * for either.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ActivitySmilesSubscriptionSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivitySmilesSubscriptionSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots are reserved; onFieldChange maps slot 0 to the payment result
        // child and slot 1 to the app bar child.
        super(bindingComponent, root, 2
            , (ae.quavivik.smiles.databinding.AppBarLayoutBinding) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (ae.quavivik.smiles.databinding.PaymentResultLayoutNewBinding) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            );
        // Makes this binding the container of the app bar binding, so the child's rebind requests
        // go through this one; paymentResultLayout is registered the same way below.
        setContainedBinding(this.appBarLayout);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the container's tag once the reference is held; mboundView1 is handled the same
        // way.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.paymentResultLayout);
        setRootTag(root);
        // Starts the first pass for this binding and, through invalidateAll, for both children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidation uses its own bit, 0x4, and overwrites the all-ones initial
                // value; executeBindings clears it like any other bit.
                mDirtyFlags = 0x4L;
        }
        appBarLayout.invalidateAll();
        paymentResultLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's flags are read under its lock first; only if they are zero is each child
        // asked in turn.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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
        // Each child gets the same owner, so observers in the included layouts follow the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        appBarLayout.setLifecycleOwner(lifecycleOwner);
        paymentResultLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the payment result child and 1 the app bar child; any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangePaymentResultLayout((ae.quavivik.smiles.databinding.PaymentResultLayoutNewBinding) object, fieldId);
            case 1 :
                return onChangeAppBarLayout((ae.quavivik.smiles.databinding.AppBarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePaymentResultLayout(ae.quavivik.smiles.databinding.PaymentResultLayoutNewBinding paymentResultLayout, int fieldId) {
        // Only field id 0 marks the child dirty. For example, flags 0x0 become 0x1 and true is
        // returned so a rebind is requested; other ids leave the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppBarLayout(ae.quavivik.smiles.databinding.AppBarLayoutBinding appBarLayout, int fieldId) {
        // Same rule for the app bar child with bit 0x2; if both children report field 0, the flags
        // become 0x3.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared under the lock before the children run, so a change reported during
        // the pass sets them again and leads to another pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This binding sets no view values itself; it only runs each child's pending bindings, app
        // bar first.
        executeBindingsOn(appBarLayout);
        executeBindingsOn(paymentResultLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): paymentResultLayout
        flag 1 (0x2L): appBarLayout
        flag 2 (0x4L): null
    flag mapping end*/
}
