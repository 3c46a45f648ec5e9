/*
 * Connects the partial-payment screen's inflated views to the fields of its abstract parent
 * binding. The static tables tell mapBindings which slot of a 27-entry array each view fills, and
 * the private constructor casts those slots into the parent's fields. Two included layouts, the
 * app bar and the error view, are child bindings. This object tracks them through one shared
 * dirty-flag word: field changes set their bits, invalidateAll sets a third, and executeBindings
 * clears the word and runs both children. No layout variables exist, so a rebind only refreshes
 * the children.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityVoucherPartialPaymentBindingImpl extends ActivityVoucherPartialPaymentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 27 matches the size passed to mapBindings, and every slot from 0 to 26 is used.
        // Slots 0 and 1 are the roots, 2 is the tagged total layout, 4 and 5 are include bindings,
        // and the rest come from the id table.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        // The error-view include sits inside the view in slot 0, and mapBindings places its child
        // binding in slot 5.
        sIncludes.setIncludes(0, 
            new String[] {"layout_mamba_error_view"},
            new int[] {5},
            new int[] {R.layout.layout_mamba_error_view});
        // The app bar include sits inside the coordinator layout in slot 1, and its binding lands
        // in slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"app_bar_layout"},
            new int[] {4},
            new int[] {R.layout.app_bar_layout});
        // Maps views that are found by id to their array slots. Each slot number must match the
        // cast at the same index in the private constructor. Slot 3 (footer_view) is kept as a
        // plain View and wrapped later with FoodPaymemtFooterLayoutBinding.bind.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.footer_view, 3);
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
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootCoordinatorLayout;
    @NonNull
    private final FrameLayout rootFrameLayout;

    /**
     * Walks the inflated tree once to fill a 27-slot array, then hands that array to the private
     * constructor.
     */
    public ActivityVoucherPartialPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityVoucherPartialPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: onFieldChange ids 0 and 1, the app bar and
        // the error-view child bindings. The argument order must follow the parent constructor's
        // parameters, or a cast fails here. The footer wrapper is built only when slot 3 was
        // found; otherwise null is passed.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (LinearLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (ae.quavivik.smiles.databinding.AppBarLayoutBinding) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (LinearLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (ae.quavivik.smiles.databinding.LayoutMambaErrorViewBinding) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , bindings[3] != null ? FoodPaymemtFooterLayoutBinding.bind((android.view.View) bindings[3]) : null
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (LinearLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[10]
            , (LinearLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (android.widget.SeekBar) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
            );
        // The tag only located this view while mapping, so it is cleared once the reference is
        // held.
        this.LLTotalLayout.setTag(null);
        // Registers the included binding as a child, so its rebinds run through this binding.
        setContainedBinding(this.appBarLayout);
        setContainedBinding(this.clMambaErrorLayout);
        this.rootFrameLayout = (android.widget.FrameLayout) bindings[0];
        this.rootFrameLayout.setTag(null);
        this.rootCoordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.rootCoordinatorLayout.setTag(null);
        // Links the root view to this binding, so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        // Forces a first full pass, so the children bind before the first frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2, which the flag mapping ties to no field. It only makes the word
                // nonzero until executeBindings runs. It overwrites bits 0 and 1, and the children
                // are invalidated directly just after.
                mDirtyFlags = 0x4L;
        }
        appBarLayout.invalidateAll();
        clMambaErrorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own flags under the lock first, then each child, so pending work anywhere
            // in this small tree counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appBarLayout.hasPendingBindings()) {
            return true;
        }
        if (clMambaErrorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing. Any id and value, null included, is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same lifecycle owner down to both included bindings.
        super.setLifecycleOwner(lifecycleOwner);
        appBarLayout.setLifecycleOwner(lifecycleOwner);
        clMambaErrorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // localFieldId is an index below the field count of 2: 0 is the app bar and 1 is the error
        // view. Any other id returns false, which requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeAppBarLayout((ae.quavivik.smiles.databinding.AppBarLayoutBinding) object, fieldId);
            case 1 :
                return onChangeClMambaErrorLayout((ae.quavivik.smiles.databinding.LayoutMambaErrorViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppBarLayout(ae.quavivik.smiles.databinding.AppBarLayoutBinding AppBarLayout, int fieldId) {
        // Only fieldId 0, a change of the whole child, marks this binding dirty. For example, the
        // word goes from 0 to 0x1. Other field ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClMambaErrorLayout(ae.quavivik.smiles.databinding.LayoutMambaErrorViewBinding ClMambaErrorLayout, int fieldId) {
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
        synchronized(this) {
            // Clears the flags under the lock before the children run, so a change that arrives
            // meanwhile sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        // Runs the children in a fixed order, app bar first and then error view.
        executeBindingsOn(appBarLayout);
        executeBindingsOn(clMambaErrorLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appBarLayout
        flag 1 (0x2L): clMambaErrorLayout
        flag 2 (0x4L): null
    flag mapping end*/
}
