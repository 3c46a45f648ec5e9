/*
 * Binds the voucher-value row, which has seven id-tracked views and no variables. The public
 * constructor has mapBindings fill an eight-slot array. The private constructor casts slots 1 to 7
 * into the superclass fields, wrapping slot 4 in a NumberPickerCustomLayoutBinding, and then marks
 * the binding dirty. The dirty-flag methods run an update cycle that writes nothing.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.BR;
import ae.quavivik.smiles.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RowDealVoucherValueBindingImpl extends RowDealVoucherValueBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to the slot the private constructor reads, so adding or reordering an entry
        // here means changing the matching argument; number_picker_layout is slot 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.checkedText, 1);
        sViewsWithIds.put(R.id.current_total, 2);
        sViewsWithIds.put(R.id.group_selected_view, 3);
        sViewsWithIds.put(R.id.number_picker_layout, 4);
        sViewsWithIds.put(R.id.previous_total, 5);
        sViewsWithIds.put(R.id.subtitle, 6);
        sViewsWithIds.put(R.id.tvTitle, 7);
    }
    @NonNull
    private final android.view.View mboundView0;

    public RowDealVoucherValueBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 is the seven mapped ids plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings({"unchecked", "deprecation"})
    private RowDealVoucherValueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 holds the root view of the included picker layout, so it is passed to
        // NumberPickerCustomLayoutBinding.bind instead of being cast; an empty slot passes null
        // through.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[3]
            , bindings[4] != null ? ae.quavivik.smiles.databinding.NumberPickerCustomLayoutBinding.bind((View) bindings[4]) : null
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // Slot 0 is the root; clearing its tag removes the marker mapBindings used to find it, and
        // setRootTag links the root back to this binding.
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Every id is reported as set, and nothing is stored.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags; hasPendingBindings then returns false until invalidateAll runs
        // again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
