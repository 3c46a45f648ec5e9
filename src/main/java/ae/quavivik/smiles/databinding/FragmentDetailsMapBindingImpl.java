/*
 * Concrete binding for the details map layout. mapBindings walks the root once and fills a
 * three-slot array: slot 0 holds the root RelativeLayout, and slots 1 and 2 follow the
 * sViewsWithIds table. The private constructor reads those slots into the fields. With no
 * variables or observed fields, the dirty-flag cycle only runs from set by invalidateAll to
 * cleared by executeBindings, and nothing is written to the views.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.customviews.CustomMapView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentDetailsMapBindingImpl extends FragmentDetailsMapBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each value is a slot index into the bindings array. It must stay below the 3 passed to
        // mapBindings and agree with the casts in the private constructor, where slot 1 becomes
        // mapView and slot 2 becomes imagetrans.
        sViewsWithIds.put(R.id.mapView, 1);
        sViewsWithIds.put(R.id.imagetrans, 2);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentDetailsMapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentDetailsMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields is consistent with onFieldChange returning false for every change.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (CustomMapView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags to 1 and requests a rebind, so hasPendingBindings reports true until
        // executeBindings clears them.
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
        // Returns true for every variableId without storing the value.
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
    /**
     * Its initializer runs after the super call and before the constructor body. invalidateAll
     * then replaces all bits set with 1. Every read and write of it here holds the lock on this.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
