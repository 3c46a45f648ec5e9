/*
 * Concrete binding for the promo code terms layout: three ids map to slots 1 to 3, mapBindings
 * fills a four-slot array with slot 0 as the root ConstraintLayout, and the constructor wraps slot
 * 1 in its own nested binding before storing the rest. A single dirty bit tracks pending work, and
 * with no variables or observed fields executeBindings only clears it.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ActivityPromoCodeTermsConditionBindingImpl extends ActivityPromoCodeTermsConditionBinding {

    /**
     * No includes are registered, so the header arrives as a plain view, not as a ready binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Mapped as an ordinary view id, so slot 1 holds a raw view that the constructor binds
        // itself.
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.rules_recycler, 3);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityPromoCodeTermsConditionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityPromoCodeTermsConditionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // AppBarLayoutNewElevationBinding.bind runs only when the header view was found; otherwise
        // null is passed on to the field.
        super(bindingComponent, root, 0
            , bindings[1] != null ? AppBarLayoutNewElevationBinding.bind((View) bindings[1]) : null
            , (RecyclerView) bindings[3]
            , (AppCompatTextView) bindings[2]
            );
        // The root is held privately because the parent class has no field for it.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit marks the whole binding dirty.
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
        // No variables are held, so true is returned for every id without storing anything.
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
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
