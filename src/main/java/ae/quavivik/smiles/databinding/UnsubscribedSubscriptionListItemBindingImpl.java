/*
 * Locates the collapsed row's nine views and passes them to the base class: the root
 * ConstraintLayout in slot 0 and eight id-tagged children in slots 1 to 8. It has no variables and
 * no observed fields, so it binds nothing. mDirtyFlags is set to 0x1 by invalidateAll and back to
 * 0 by executeBindings, and hasPendingBindings reports whether the value is nonzero.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class UnsubscribedSubscriptionListItemBindingImpl extends UnsubscribedSubscriptionListItemBinding {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each child id maps to a slot index that must stay below the array size of 9 passed to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.collapsed_row_card_view, 1);
        sViewsWithIds.put(R.id.collapsed_inner_layout, 2);
        sViewsWithIds.put(R.id.icon_container, 3);
        sViewsWithIds.put(R.id.collapsed_icon, 4);
        sViewsWithIds.put(R.id.collapsed_title, 5);
        sViewsWithIds.put(R.id.collapsed_description, 6);
        sViewsWithIds.put(R.id.collapsed_price, 7);
        sViewsWithIds.put(R.id.collapsed_free_trial, 8);
    }

    /**
     * -1L keeps the binding pending until the constructor's invalidateAll sets the single 0x1 bit.
     */
    private long mDirtyFlags = -1L;

    public UnsubscribedSubscriptionListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private UnsubscribedSubscriptionListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0. Slot 0 is the root and becomes collapsedLayout, while, for
        // example, slot 6 (collapsed_description) becomes the first view parameter,
        // collapsedDescription.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.cardview.widget.CardView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.cardview.widget.CardView) bindings[3]
                );
        // Clears the tag that was used to locate the root during mapping.
        this.collapsedLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the single full-invalidation bit; there are no other
                // bits to keep.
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
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions, so executing only clears the pending state.
            mDirtyFlags = 0;
        }
    }
}
