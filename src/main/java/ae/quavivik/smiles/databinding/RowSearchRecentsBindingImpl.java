/*
 * Binds a RecommendedSearchDto to the row's keyword text view. The constructor maps the layout's
 * views into an array, passes the text view to the parent, tags the root and marks the binding
 * dirty. setRecommendedSearchDto, reached directly or through setVariable, stores the DTO and
 * raises a dirty bit. A scheduled executeBindings then reads and clears the bits under the
 * object's lock and writes the DTO's keyword into the text view. hasPendingBindings reports
 * whether any bit is still set.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.BR;
import ae.quavivik.smiles.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RowSearchRecentsBindingImpl extends RowSearchRecentsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The view with this id lands in slot 1 of the bindings array; slot 0 is the root, which
        // is why mapBindings is asked for 2 slots.
        sViewsWithIds.put(R.id.tvSearchKeyword, 1);
    }
    @NonNull
    private final android.view.View mboundView0;

    public RowSearchRecentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings({"unchecked", "deprecation"})
    private RowSearchRecentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        // Clears the tag read during mapping; setRootTag then attaches this binding to the root so
        // it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full rebind, and executeBindings masks with 0x3, so the keyword
                // is written even if no DTO was ever set; in that case it is null.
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
        if (BR.recommendedSearchDto == variableId) {
            setRecommendedSearchDto((ae.quavivik.smiles.core.models.search.recommendedsearch.RecommendedSearchDto) variable);
        }
        else {
            // Unknown ids return false so a caller can tell this layout has no such variable;
            // nothing is stored.
            variableSet = false;
        }
        return variableSet;
    }

    public void setRecommendedSearchDto(@Nullable ae.quavivik.smiles.core.models.search.recommendedsearch.RecommendedSearchDto recommendedSearchDto) {
        this.mRecommendedSearchDto = recommendedSearchDto;
        synchronized(this) {
            // Example: a set right after construction leaves flags at 0x2 | 0x1 = 0x3, and one
            // executeBindings pass writes the keyword and resets the flags to 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.recommendedSearchDto);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ae.quavivik.smiles.core.models.search.recommendedsearch.RecommendedSearchDto recommendedSearchDto = mRecommendedSearchDto;
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String recommendedSearchDtoTvSearchKeyword = recommendedSearchDto != null ? recommendedSearchDto.getSearchKeyWord() : null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSearchKeyword, recommendedSearchDtoTvSearchKeyword);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recommendedSearchDto
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
