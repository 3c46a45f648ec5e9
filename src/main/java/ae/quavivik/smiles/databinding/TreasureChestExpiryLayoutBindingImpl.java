/*
 * Maps the expiry layout's root ConstraintLayout and its eight text views into nine slots and
 * hands them to the base class. It declares no variables and no observed fields and binds no
 * expressions. Its only state is mDirtyFlags, which is 0x1 after invalidateAll and 0 after
 * executeBindings, so hasPendingBindings is true only between those two calls.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class TreasureChestExpiryLayoutBindingImpl extends TreasureChestExpiryLayoutBinding {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each child view id to a slot from 1 to 8. Slot 0 is the root, which is located
        // without this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.seconds, 1);
        sViewsWithIds.put(R.id.minutes, 2);
        sViewsWithIds.put(R.id.hours, 3);
        sViewsWithIds.put(R.id.first_colon2, 4);
        sViewsWithIds.put(R.id.hour_text, 5);
        sViewsWithIds.put(R.id.first_colon, 6);
        sViewsWithIds.put(R.id.minutes_text, 7);
        sViewsWithIds.put(R.id.seconds_text, 8);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public TreasureChestExpiryLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size 9 is the root plus eight mapped views; sIncludes is null because nothing
        // is included.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private TreasureChestExpiryLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                );
        // The root has no base class field, so it is kept privately here, and the tag used during
        // mapping is cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks a full invalidation; it is cleared again in executeBindings.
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
        // No variables exist, so every id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change can make this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so executing only clears the pending state.
            mDirtyFlags = 0;
        }
    }
}
