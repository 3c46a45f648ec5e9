/*
 * Shows an OSMSearchModel's title and display name in the place row. setItem and setVariable store
 * the model, raise bit 0x1 and request a rebind, while invalidateAll raises 0x2. executeBindings
 * takes and clears the bits under the lock and writes both texts when either bit is set. Unlike
 * the other rows here, the root is held in the layout field rather than a separate private view.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.BR;
import ae.quavivik.smiles.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RowOsmSearchPlaceBindingImpl extends RowOsmSearchPlaceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The root is not listed: it fills slot 0 and becomes the layout field.
        sViewsWithIds.put(R.id.place_address, 1);
        sViewsWithIds.put(R.id.place_name, 2);
    }

    public RowOsmSearchPlaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings({"unchecked", "deprecation"})
    private RowOsmSearchPlaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the tag on the root (the layout field) before setRootTag stores this binding
        // there.
        this.layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh, so the first pass writes both texts even when no item
                // is set.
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
        // Any other id returns false and leaves mItem untouched; a non-null value of another type
        // makes the cast throw ClassCastException.
        if (BR.item == variableId) {
            setItem((ae.quavivik.smiles.core.models.osm.OSMSearchModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable ae.quavivik.smiles.core.models.osm.OSMSearchModel item) {
        this.mItem = item;
        synchronized(this) {
            // Raised even when the same item is set again, so both texts are written again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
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
            // Reading and zeroing together under the lock keeps a concurrent setItem from being
            // lost: its bit lands after the reset and asks for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ae.quavivik.smiles.core.models.osm.OSMSearchModel item = mItem;
        // For example, after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so both texts are
        // written. With a null item both texts become null and the views are left empty.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String itemPlaceName = item != null ? item.getTitle() : null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.placeName, itemPlaceName);
            java.lang.String itemPlaceAddress = item != null ? item.getDisplay_name() : null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.placeAddress, itemPlaceAddress);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
