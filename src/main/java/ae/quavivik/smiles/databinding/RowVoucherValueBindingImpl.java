/*
 * Wraps an already inflated voucher-value row and exposes its LinearLayout root and nine text
 * views as typed fields of the base binding. The public constructor collects the views through
 * mapBindings and hands them, by slot, to the base constructor. After that, invalidateAll,
 * requestRebind and executeBindings only set and clear a one-bit dirty flag, because no variables
 * or observable fields are bound.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.View;

public class RowVoucherValueBindingImpl extends RowVoucherValueBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.voucherOf, 1);
        sViewsWithIds.put(R.id.voucherValueAED, 2);
        sViewsWithIds.put(R.id.aed, 3);
        sViewsWithIds.put(R.id.redeemUsing, 4);
        sViewsWithIds.put(R.id.redeemPTS, 5);
        sViewsWithIds.put(R.id.pts, 6);
        sViewsWithIds.put(R.id.or, 7);
        sViewsWithIds.put(R.id.redeemAED, 8);
        sViewsWithIds.put(R.id.aedR, 9);
    }

    public RowVoucherValueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots: slot 0 holds the root, and the other nine follow the ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RowVoucherValueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's field order, not slot order: R.id.aed was registered
        // at 3, so bindings[3] is passed first.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the tag on the root layout once mapBindings has located it.
        this.layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, because no variable or field has a flag of its own.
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
        // Reports success for every id but stores nothing.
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
            // Only clears the flag and writes to no view, so hasPendingBindings turns false after
            // the first pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
