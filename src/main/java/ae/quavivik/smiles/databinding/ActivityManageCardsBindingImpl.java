/*
 * Builds the manage-cards binding over a tree that contains one include of app_bar_layout and one
 * view bound to a nested empty-layout binding. sIncludes tells mapBindings to bind the include
 * into slot 3 as an AppBarLayoutBinding, and sViewsWithIds places the other id'd views. The app
 * bar binding is observed as local field 0 and registered as a contained binding. Invalidation,
 * pending checks, lifecycle owner and execution all pass through to it. Bit 0x2 marks a full
 * invalidate, and bit 0x1 marks a change reported by the app bar binding.
 */
package ae.quavivik.smiles.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityManageCardsBindingImpl extends ActivityManageCardsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 8 is the slot count. setIncludes(0, ...) says the view in slot 0 holds the include,
        // which is bound into slot 3 with R.layout.app_bar_layout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"app_bar_layout"},
            new int[] {3},
            new int[] {ae.quavivik.smiles.R.layout.app_bar_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // empty_layout has slot 2 but no include entry, so slot 2 holds a raw View that the
        // constructor wraps itself.
        sViewsWithIds.put(ae.quavivik.smiles.R.id.empty_layout, 2);
        sViewsWithIds.put(ae.quavivik.smiles.R.id.refreshLayout, 4);
        sViewsWithIds.put(ae.quavivik.smiles.R.id.removeCardMessageLayout, 5);
        sViewsWithIds.put(ae.quavivik.smiles.R.id.removeCardText, 6);
        sViewsWithIds.put(ae.quavivik.smiles.R.id.cards_recycler, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public ActivityManageCardsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 slots are: 0 for the root CoordinatorLayout, 1 for the FrameLayout kept in
        // mboundView1, 2 to 7 as listed in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityManageCardsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, for layoutAppBar. The empty-layout binding is
        // built only when slot 2 was filled; otherwise null is passed.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (bindings[2] != null) ? ae.quavivik.smiles.databinding.EmptyLayoutBinding.bind((android.view.View) bindings[2]) : null
            , (ae.quavivik.smiles.databinding.AppBarLayoutBinding) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.coordinatorLayout.setTag(null);
        // Links the app bar binding to this one, so its rebind requests go through this binding.
        setContainedBinding(this.layoutAppBar);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit. The app bar binding is invalidated too, so it
                // also re-executes.
                mDirtyFlags = 0x2L;
        }
        layoutAppBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are clear.
        if (layoutAppBar.hasPendingBindings()) {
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
        // Passing the owner down keeps the included binding on the same lifecycle as this one.
        layoutAppBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the app bar binding; any other id falls through and returns
                // false.
                return onChangeLayoutAppBar((ae.quavivik.smiles.databinding.AppBarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutAppBar(ae.quavivik.smiles.databinding.AppBarLayoutBinding LayoutAppBar, int fieldId) {
        switch (fieldId) {
            // BR._all is the id for a whole-object change. It sets bit 0x1, and returning true
            // makes the base class schedule a rebind.
            case ae.quavivik.smiles.BR._all: {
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
            mDirtyFlags = 0;
        }
        // Runs the app bar binding's pending work inside this same pass, after this binding's own
        // flags are cleared.
        executeBindingsOn(layoutAppBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutAppBar
        flag 1 (0x2L): null
    flag mapping end*/
}
