/*
 * Concrete binding for a layout with no variables or binding expressions. The public constructor
 * has mapBindings walk the root and fill a three-slot array: slot 0 is the root and slots 1 and 2
 * are set from the ids in sViewsWithIds. The private constructor casts these slots into the
 * parent's fields. Dirty flags only track whether a rebind is pending, and executeBindings just
 * clears them.
 */
package ae.quavivik.smiles.addressbook.databinding;

import ae.quavivik.smiles.addressbook.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityLocationAccessV2BindingImpl extends ActivityLocationAccessV2Binding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spin_motion_layout, 1);
        sViewsWithIds.put(R.id.location_access_compose, 2);
    }

    public ActivityLocationAccessV2BindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 is the slot count: the root plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityLocationAccessV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must agree with sViewsWithIds: 2 is the ComposeView, 1 the ConstraintLayout,
        // 0 the root.
        super(bindingComponent, root, 0
            , (ComposeView) bindings[2]
            , (CoordinatorLayout) bindings[0]
            , (ConstraintLayout) bindings[1]
            );
        // The root's tag was only needed to choose this binding during mapping, so it is cleared
        // here.
        this.parentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, because there are no variables to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables exist, so the argument is ignored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so running the bindings only clears the pending state.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true even before invalidateAll narrows
     * the value to 0x1; executeBindings then sets it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
