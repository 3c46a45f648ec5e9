/*
 * Connects the inflated partial-payment screen layout to typed view references and drives its
 * rebinding. A static table maps view ids to slots in a 28-element array that mapBindings fills
 * from the root view. The private constructor hands those slots to the superclass, so slot numbers
 * in the table and in the casts must agree. The included error-view layout is tracked as local
 * field 0: its changes set dirty bit 0x1 and invalidateAll sets 0x2. executeBindings clears the
 * bits and runs that child's pending bindings; the class declares no variables of its own, so it
 * computes no view values here.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySubscriptionPartialPaymentKtBindingImpl extends ActivitySubscriptionPartialPaymentKtBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(28);
        // Include index 0 names the parent view at slot 0, the root FrameLayout, which contains
        // the error-view include; that include's binding is placed at slot 3 and is built from the
        // layout resource given.
        sIncludes.setIncludes(0, 
            new String[] {"layout_mamba_error_view"},
            new int[] {3},
            new int[] {R.layout.layout_mamba_error_view});
        // Views that have an id but no binding expression get fixed slots: 4 to 27, plus the
        // footer at slot 2. Slot 1 is absent from this table, and the constructor clears that
        // view's tag after binding, as it does for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.footer_view, 2);
        sViewsWithIds.put(R.id.app_bar_layout, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.toolbar_title, 6);
        sViewsWithIds.put(R.id.refreshLayout, 7);
        sViewsWithIds.put(R.id.iv_icon, 8);
        sViewsWithIds.put(R.id.available_points, 9);
        sViewsWithIds.put(R.id.amount_due, 10);
        sViewsWithIds.put(R.id.point_edit_layout, 11);
        sViewsWithIds.put(R.id.redeem_text, 12);
        sViewsWithIds.put(R.id.value_edit_text, 13);
        sViewsWithIds.put(R.id.pts, 14);
        sViewsWithIds.put(R.id.seek_bar, 15);
        sViewsWithIds.put(R.id.points_layout, 16);
        sViewsWithIds.put(R.id.points_value, 17);
        sViewsWithIds.put(R.id.aed_layout, 18);
        sViewsWithIds.put(R.id.aed_amount, 19);
        sViewsWithIds.put(R.id.card_layout, 20);
        sViewsWithIds.put(R.id.iv_card_icon, 21);
        sViewsWithIds.put(R.id.credit_title, 22);
        sViewsWithIds.put(R.id.credit_subtitle, 23);
        sViewsWithIds.put(R.id.change_card, 24);
        sViewsWithIds.put(R.id.new_card_layout, 25);
        sViewsWithIds.put(R.id.text_view_add_new, 26);
        sViewsWithIds.put(R.id.imageview_arrow_next, 27);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivitySubscriptionPartialPaymentKtBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and returns the 28-slot array that the private
        // constructor consumes; a slot stays null when no view was found for it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivitySubscriptionPartialPaymentKtBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, here only the included error layout. Each
        // argument takes a fixed slot, so reordering the table or these casts breaks binding. The
        // footer is the only slot checked for null, and when present it is wrapped with its own
        // bind method rather than taken from the includes table.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (ae.quavivik.smiles.databinding.LayoutMambaErrorViewBinding) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , bindings[2] != null ? ae.quavivik.smiles.databinding.FoodPaymemtFooterLayoutBinding.bind((android.view.View) bindings[2]) : null
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            , (android.widget.SeekBar) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[13]
            );
        // Clearing the tags of LLTotalLayout and the root removes the markers used while mapping;
        // setContainedBinding registers the error layout as a child of this binding.
        this.LLTotalLayout.setTag(null);
        setContainedBinding(this.clMambaErrorLayout);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll runs last, after every field is assigned, so the first rebind sees
        // complete state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh and replaces the initial all-ones value; the
                // included layout is invalidated separately below.
                mDirtyFlags = 0x2L;
        }
        clMambaErrorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists when any bit is set here or when the included error layout still
            // has pending bindings; the lock guards only the flag read.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (clMambaErrorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared for this layout, so every id is reported as accepted without
        // storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so the included layout observes with the same lifecycle as this
        // binding.
        clMambaErrorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included error-view binding, the only field counted in the
        // constructor; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeClMambaErrorLayout((ae.quavivik.smiles.databinding.LayoutMambaErrorViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeClMambaErrorLayout(ae.quavivik.smiles.databinding.LayoutMambaErrorViewBinding ClMambaErrorLayout, int fieldId) {
        // Only field id 0 from the included binding sets bit 0x1 and returns true to request a
        // rebind; other field ids are ignored.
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
            // Flags are cleared under the lock before work starts, so a change arriving during
            // execution sets fresh bits rather than being wiped. No views of this binding depend
            // on the flags, so the only work is flushing the included layout's pending bindings.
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
