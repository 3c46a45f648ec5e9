/*
 * Builds a row from a root ConstraintLayout that includes the collapsed list-item layout and the
 * expanded layout. It maps three slots and treats the two child bindings as observed fields 0 and
 * 1. mDirtyFlags uses bit 0x1 for a collapsed-view change, 0x2 for an expanded-view change and 0x4
 * for a full invalidation. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each cover this binding's own state and both children, handling collapseView
 * before expandView.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class UnsubscribedSubscriptionRowItemBindingImpl extends UnsubscribedSubscriptionRowItemBinding {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table is sized for three slots. Index 0 means the root holds both includes, and they
        // land in slots 1 and 2 in the order of the arrays: the list item first, then the expanded
        // layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"unsubscribed_subscription_list_item", "unsubscribed_subscription_lv_item_expand"}, new int[]{1, 2}, new int[]{R.layout.unsubscribed_subscription_list_item, R.layout.unsubscribed_subscription_lv_item_expand});
        // No views are located by id alone; every slot comes from the root or an include.
        sViewsWithIds = null;
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public UnsubscribedSubscriptionRowItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus the two included bindings.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private UnsubscribedSubscriptionRowItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, one per child binding; the casts take the children from
        // slots 1 and 2.
        super(bindingComponent, root, 2
                , (ae.quavivik.smiles.databinding.UnsubscribedSubscriptionListItemBinding) bindings[1]
                , (ae.quavivik.smiles.databinding.UnsubscribedSubscriptionLvItemExpandBinding) bindings[2]
                );
        // Links each child binding to this one as its container.
        setContainedBinding(this.collapseView);
        setContainedBinding(this.expandView);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the full-invalidation bit, dropping any pending child-change bits 0x1
                // and 0x2.
                mDirtyFlags = 0x4L;
        }
        // Both children are invalidated too, so the whole row becomes pending before the rebind is
        // requested.
        collapseView.invalidateAll();
        expandView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flags are clear; the row is pending if either child
        // still is.
        if (collapseView.hasPendingBindings()) {
            return true;
        }
        if (expandView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is accepted and ignored.
        return true;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both children receive the same owner after the parent, so all three bindings observe one
        // lifecycle.
        collapseView.setLifecycleOwner(lifecycleOwner);
        expandView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is collapseView and 1 is expandView; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCollapseView((ae.quavivik.smiles.databinding.UnsubscribedSubscriptionListItemBinding) object, fieldId);
            case 1 :
                return onChangeExpandView((ae.quavivik.smiles.databinding.UnsubscribedSubscriptionLvItemExpandBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCollapseView(ae.quavivik.smiles.databinding.UnsubscribedSubscriptionListItemBinding CollapseView, int fieldId) {
        // Only fieldId 0 counts as a change, and it sets bit 0x1; other field ids are ignored and
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExpandView(ae.quavivik.smiles.databinding.UnsubscribedSubscriptionLvItemExpandBinding ExpandView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets bit 0x2, which is distinct from the collapsed bit, so both changes can
                    // be pending at once, giving a value of 0x3.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The row has no expressions of its own. Executing clears its flags and then runs any
            // pending work in collapseView, followed by expandView.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(collapseView);
        ViewDataBinding.executeBindingsOn(expandView);
    }
}
