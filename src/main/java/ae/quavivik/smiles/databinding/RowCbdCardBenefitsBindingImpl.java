/*
 * Binds a CbdCardDetailsList to the row's title and description text views. setBenefits, or
 * setVariable with BR.benefits, stores the item, raises dirty bit 0x1 and requests a rebind, while
 * invalidateAll raises bit 0x2. executeBindings swaps the flags out under the lock and, if either
 * bit is set, copies the item's title and description into the two views.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.BR;
import ae.quavivik.smiles.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RowCbdCardBenefitsBindingImpl extends RowCbdCardBenefitsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvDesc, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
    }
    @NonNull
    private final android.view.View mboundView0;

    public RowCbdCardBenefitsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings({"unchecked", "deprecation"})
    private RowCbdCardBenefitsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the catch-all flag; executeBindings tests it together with the
                // benefits bit, so a full invalidate rewrites both texts from the current
                // mBenefits.
                mDirtyFlags = 0x2L;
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
        // Only BR.benefits is accepted, and any other id returns false. A value of another type
        // fails the cast with ClassCastException.
        if (BR.benefits == variableId) {
            setBenefits((ae.quavivik.smiles.core.models.cbd.getusercbddetails.CbdCardDetailsList) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBenefits(@Nullable ae.quavivik.smiles.core.models.cbd.getusercbddetails.CbdCardDetailsList benefits) {
        this.mBenefits = benefits;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the property are told first, then a rebind is queued; the view texts change
        // only when executeBindings runs.
        notifyPropertyChanged(BR.benefits);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setBenefits that lands during the pass
            // sets a fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ae.quavivik.smiles.core.models.cbd.getusercbddetails.CbdCardDetailsList benefits = mBenefits;
        // The mask 0x3 covers both flags. Right after construction the flags are 0x2 and mBenefits
        // is null, so both views get null text; after setBenefits the flags are 0x1 and the item's
        // getTitle and getDesc values are shown.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String benefitsTvTitle = benefits != null ? benefits.getTitle() : null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, benefitsTvTitle);
            java.lang.String benefitsTvDesc = benefits != null ? benefits.getDesc() : null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, benefitsTvDesc);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): benefits
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
