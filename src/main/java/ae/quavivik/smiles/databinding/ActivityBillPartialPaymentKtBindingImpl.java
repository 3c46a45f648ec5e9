/*
 * Binds the partial-payment screen. Static tables direct mapBindings to place views into a 27-slot
 * array. The private constructor casts those slots into the superclass fields, wraps the footer
 * view in its own binding and links the included error layout. mDirtyFlags is guarded by
 * synchronizing on this: invalidateAll and onChangeClMambaErrorLayout set bits, hasPendingBindings
 * reads them, and executeBindings clears them before running the included binding's pending work.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityBillPartialPaymentKtBindingImpl extends ActivityBillPartialPaymentKtBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    static {
        // Slot 0 is the root FrameLayout, slot 1 the tagged LLTotalLayout, slot 2 the footer view,
        // slot 3 the included error layout, and slots 4–26 the id-mapped views below. The include
        // is registered under view index 0 and stored in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(0, 
            new String[] {"layout_mamba_error_view"},
            new int[] {3},
            new int[] {R.layout.layout_mamba_error_view});
        sViewsWithIds = new android.util.SparseIntArray();
        // footer_view is mapped as a plain view here; the constructor turns it into a binding.
        sViewsWithIds.put(R.id.footer_view, 2);
        sViewsWithIds.put(R.id.app_bar_layout, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.refreshLayout, 6);
        sViewsWithIds.put(R.id.iv_icon, 7);
        sViewsWithIds.put(R.id.available_points, 8);
        sViewsWithIds.put(R.id.amount_due, 9);
        sViewsWithIds.put(R.id.point_edit_layout, 10);
        sViewsWithIds.put(R.id.redeem_text, 11);
        sViewsWithIds.put(R.id.value_edit_text, 12);
        sViewsWithIds.put(R.id.pts, 13);
        sViewsWithIds.put(R.id.seek_bar, 14);
        sViewsWithIds.put(R.id.points_layout, 15);
        sViewsWithIds.put(R.id.points_value, 16);
        sViewsWithIds.put(R.id.aed_layout, 17);
        sViewsWithIds.put(R.id.aed_amount, 18);
        sViewsWithIds.put(R.id.card_layout, 19);
        sViewsWithIds.put(R.id.iv_card_icon, 20);
        sViewsWithIds.put(R.id.credit_title, 21);
        sViewsWithIds.put(R.id.credit_subtitle, 22);
        sViewsWithIds.put(R.id.change_card, 23);
        sViewsWithIds.put(R.id.new_card_layout, 24);
        sViewsWithIds.put(R.id.text_view_add_new, 25);
        sViewsWithIds.put(R.id.imageview_arrow_next, 26);
    }

    public ActivityBillPartialPaymentKtBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 27 must equal the slot range used by both tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityBillPartialPaymentKtBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 counts the included binding as the one observed field. Casts follow the superclass
        // parameter order; for example aedAmount is bindings[18] because R.id.aed_amount maps to
        // 18. Slot 2 is wrapped with FoodPaymemtFooterLayoutBinding.bind, or null is passed when
        // that view was not found.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (ae.quavivik.smiles.databinding.LayoutMambaErrorViewBinding) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , bindings[2] != null ? ae.quavivik.smiles.databinding.FoodPaymemtFooterLayoutBinding.bind((android.view.View) bindings[2]) : null
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (android.widget.SeekBar) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
            );
        // LLTotalLayout is not in the id table, so mapBindings found it by its tag; that tag is
        // cleared here, as with the root.
        this.LLTotalLayout.setTag(null);
        // Makes this the included binding's parent so its changes reach onFieldChange.
        setContainedBinding(this.clMambaErrorLayout);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Passes the invalidation down so the error layout rebinds too.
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
        // The included binding's pending work counts here even when this binding's flags are 0.
        if (clMambaErrorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared; any id returns true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        clMambaErrorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included error binding, is handled; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeClMambaErrorLayout((ae.quavivik.smiles.databinding.LayoutMambaErrorViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeClMambaErrorLayout(ae.quavivik.smiles.databinding.LayoutMambaErrorViewBinding ClMambaErrorLayout, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1 and returns true so the library requests a rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the included binding runs, so a change raised during
            // that run sets a fresh bit.
            mDirtyFlags = 0;
        }
        executeBindingsOn(clMambaErrorLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
