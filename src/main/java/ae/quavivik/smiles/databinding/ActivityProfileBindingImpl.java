/*
 * Concrete profile binding: mapBindings fills a one-slot array holding only the root, which is
 * also the content container, and setVariable routes variable ids to the two string setters. The
 * setters only store values in the parent's fields, and executeBindings clears the dirty flag
 * without touching any view.
 */
package ae.quavivik.smiles.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityProfileBindingImpl extends ActivityProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view ids are mapped, so the array holds only slot 0, the root view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public ActivityProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 1 covers just the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ActivityProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root itself is the FrameLayout exposed as contentChild.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            );
        this.contentChild.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is set here and the setters below set no bits, so the word is 0x4 after
                // construction and 0 after executeBindings.
                mDirtyFlags = 0x4L;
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
        // Id 38 goes to setVersion and 17 to setLanguage; any other id leaves both fields
        // unchanged and returns false. A value that is not a String throws ClassCastException.
        if (38 == variableId) {
            setVersion((String) variable);
        }
        else if (17 == variableId) {
            setLanguage((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value; it neither marks the binding dirty nor requests a rebind.
     */
    public void setLanguage(@Nullable String Language) {
        this.mLanguage = Language;
    }
    public void setVersion(@Nullable String Version) {
        this.mVersion = Version;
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
     * Every bit set at first; the constructor's invalidateAll replaces this with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
