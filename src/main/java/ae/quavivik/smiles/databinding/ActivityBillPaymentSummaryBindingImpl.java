/*
 * Builds the bill payment summary binding from an inflated view tree. Static tables give each view
 * with an id and each included layout a slot in a 19-entry array, mapBindings fills that array
 * from the root, and the private constructor casts the slots into the typed fields. The layout has
 * no variables of its own, so binding work only forwards to the two included bindings. A long of
 * dirty flags, guarded by synchronizing on this, records pending work that child change callbacks
 * set and executeBindings clears.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.BR;
import ae.quavivik.smiles.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityBillPaymentSummaryBindingImpl extends ActivityBillPaymentSummaryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root CoordinatorLayout and slot 1 the inner ConstraintLayout. Slots 2 and
        // 3 hold the included bindings and slots 4 to 18 the views with ids, giving 19 in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // This include sits inside the view at slot 0, and its binding is stored at slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"app_bar_layout_no_back"},
            new int[] {2},
            new int[] {R.layout.app_bar_layout_no_back});
        // This include sits inside the view at slot 1 and is stored at slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"payment_result_layout_new"},
            new int[] {3},
            new int[] {R.layout.payment_result_layout_new});
        // Maps a view id to its slot; for example the view with R.id.okButton lands in slot 17,
        // which the constructor passes on as okButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 4);
        sViewsWithIds.put(R.id.bills_paid_group, 5);
        sViewsWithIds.put(R.id.bills_paid_separator, 6);
        sViewsWithIds.put(R.id.bills_paid_title, 7);
        sViewsWithIds.put(R.id.bills_recycler, 8);
        sViewsWithIds.put(R.id.recharge_group, 9);
        sViewsWithIds.put(R.id.recharge_separator, 10);
        sViewsWithIds.put(R.id.recharge_title, 11);
        sViewsWithIds.put(R.id.recharge_recycler, 12);
        sViewsWithIds.put(R.id.total_amount_paid_group, 13);
        sViewsWithIds.put(R.id.total_amount_paid_separator, 14);
        sViewsWithIds.put(R.id.total_amount_paid_title, 15);
        sViewsWithIds.put(R.id.total_amount_recycler, 16);
        sViewsWithIds.put(R.id.okButton, 17);
        sViewsWithIds.put(R.id.retryBtn, 18);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ActivityBillPaymentSummaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityBillPaymentSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 covers the included bindings, whose changes arrive as local
        // fields 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (ae.quavivik.smiles.databinding.AppBarLayoutNoBackBinding) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[17]
            , (ae.quavivik.smiles.databinding.PaymentResultLayoutNewBinding) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.view.View) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[18]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (android.view.View) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            );
        // Marks the included binding as contained by this one, tying its rebind requests to this
        // binding.
        setContainedBinding(this.appBarLayout);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.paymentResultLayout);
        setRootTag(root);
        // Schedules the first binding pass as soon as construction ends.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 2, the one not tied to a child; the children are invalidated
                // directly just below rather than through their flag bits.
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
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner down to both included bindings so anything they observe follows the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        appBarLayout.setLifecycleOwner(lifecycleOwner);
        paymentResultLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the payment result include and 1 is the app bar include; any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePaymentResultLayout((ae.quavivik.smiles.databinding.PaymentResultLayoutNewBinding) object, fieldId);
            case 1 :
                return onChangeAppBarLayout((ae.quavivik.smiles.databinding.AppBarLayoutNoBackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePaymentResultLayout(ae.quavivik.smiles.databinding.PaymentResultLayoutNewBinding PaymentResultLayout, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit; a change to a single field returns
        // false and marks nothing dirty here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppBarLayout(ae.quavivik.smiles.databinding.AppBarLayoutNoBackBinding AppBarLayout, int fieldId) {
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
            // Flags are cleared before the children run, so a change raised while they rebind is
            // recorded as new pending work rather than wiped out.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the child's pending bindings now instead of waiting for its own
        // scheduled pass.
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
