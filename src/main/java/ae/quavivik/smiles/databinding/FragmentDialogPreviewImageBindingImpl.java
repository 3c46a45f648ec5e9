/*
 * Concrete binding for the image preview dialog. mapBindings fills a three-slot array: slot 0 is
 * the root, and slots 1 and 2 come from the sViewsWithIds table. The private constructor casts
 * those slots into the fields. Unlike the map binding, the root is itself a public field,
 * clParent, so no separate root reference is kept. There are no variables or observed fields, so a
 * rebind only clears the dirty flags and never touches the views.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentDialogPreviewImageBindingImpl extends FragmentDialogPreviewImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot indexes must stay below the 3 given to mapBindings and match the constructor's
        // casts: 1 is imgCancel and 2 is imgPreview.
        sViewsWithIds.put(R.id.img_cancel, 1);
        sViewsWithIds.put(R.id.img_preview, 2);
    }

    public FragmentDialogPreviewImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentDialogPreviewImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[2]
            );
        // clParent is the slot 0 root, so its tag is cleared through that field.
        this.clParent.setTag(null);
        setRootTag(root);
        // Sets the flags to 1 and requests a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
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
        // Reports success for any variableId while storing nothing.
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
     * Its initializer runs between the super call and the constructor body, so invalidateAll
     * replaces all bits set with 1. Access shown here always holds the lock on this.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
