/*
 * Fills the ScratchAndWinBannerBinding fields from an inflated banner. mapBindings collects the
 * root CardView and four children into a five-slot array, and the private constructor passes them
 * on by slot. The remaining overrides keep a one-bit dirty flag that invalidateAll sets and
 * executeBindings clears, with nothing else bound.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.View;

public class ScratchAndWinBannerBindingImpl extends ScratchAndWinBannerBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.expiry_layout_content, 1);
        sViewsWithIds.put(R.id.lucky_deal_image_layout, 2);
        sViewsWithIds.put(R.id.lucky_deal_image, 3);
        sViewsWithIds.put(R.id.end_time, 4);
    }

    public ScratchAndWinBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 plus the four ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ScratchAndWinBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // expiryLayout receives bindings[0], the root, while R.id.end_time, registered at 4,
        // arrives as bindings[4].
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[2]
            );
        this.expiryLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that requestRebind schedules the first executeBindings pass.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Stores no variable and reports every id as set.
        boolean variableSet = true;
        return variableSet;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
