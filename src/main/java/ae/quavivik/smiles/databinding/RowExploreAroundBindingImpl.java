/*
 * Binds an OfferCategory to the row's category text view. setOfferCategory or setVariable store
 * the value, raise dirty bit 0x1 and request a binding pass, while invalidateAll raises 0x2 for a
 * full refresh. executeBindings later takes and clears the bits under the object lock and, if
 * either bit is set, writes the category name into tvCategoryName. mDirtyFlags is the state shared
 * between the setters and the binding pass.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.BR;
import ae.quavivik.smiles.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RowExploreAroundBindingImpl extends RowExploreAroundBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 belongs to the root, so
        // these start at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bg_color, 1);
        sViewsWithIds.put(R.id.tvCategoryName, 2);
    }
    @NonNull
    private final android.view.View mboundView0;

    public RowExploreAroundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an array of 3 slots: the root in 0 and the two
        // views listed above in 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings({"unchecked", "deprecation"})
    private RowExploreAroundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        // Clears the tag the root carried from the layout, before setRootTag records this binding
        // on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have already run, so this replaces the all-ones start value with 0x2
        // and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only the offerCategory id is accepted; any other id leaves mOfferCategory as it was and
        // returns false.
        if (BR.offerCategory == variableId) {
            setOfferCategory((ae.quavivik.smiles.core.models.offerlisting.offerscategory.OfferCategory) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOfferCategory(@Nullable ae.quavivik.smiles.core.models.offerlisting.offerscategory.OfferCategory offerCategory) {
        this.mOfferCategory = offerCategory;
        synchronized(this) {
            // Setting the same object again still raises the bit, so the text is written again on
            // the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.offerCategory);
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
            // Copying and zeroing under the lock means a setter running during the pass raises a
            // fresh bit and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ae.quavivik.smiles.core.models.offerlisting.offerscategory.OfferCategory offerCategory = mOfferCategory;
        // 0x3 covers both the variable bit and the full-refresh bit. For example, after
        // setOfferCategory the flags are 0x1, and 0x1 & 0x3 = 1, so the text is written. A null
        // category writes null text, which leaves the view empty.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String offerCategoryTvCategoryName = offerCategory != null ? offerCategory.getCategoryName() : null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCategoryName, offerCategoryTvCategoryName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): offerCategory
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
