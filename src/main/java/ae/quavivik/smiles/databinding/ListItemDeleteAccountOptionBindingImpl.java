/*
 * Binds one DeleteAccountOptions item to a checkbox and a text view inside a ConstraintLayout.
 * setItem stores the item and sets dirty bit 0x1, invalidateAll sets bit 0x2, and both schedule a
 * rebind instead of touching the views at once. executeBindings later takes and clears the pending
 * bits, reads value and checked from the item, and pushes them into the text view and checkbox.
 * The methods shown read and write mDirtyFlags only while holding the lock on this.
 */
package ae.quavivik.smiles.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ListItemDeleteAccountOptionBindingImpl extends ListItemDeleteAccountOptionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListItemDeleteAccountOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 3-slot array from the root; the private constructor reads slot 0 as
        // the root layout, slot 1 as the checkbox and slot 2 as the description text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemDeleteAccountOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // The tags are reset to null once the views have been mapped, so the views carry no
        // leftover tag values.
        this.cbFilter.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCheckDescription.setTag(null);
        setRootTag(root);
        // This runs last, after every view field is assigned, because it queues the first
        // executeBindings pass that writes into those views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: any pending bits are replaced by 0x2, which
                // still passes the 0x3 mask in executeBindings, so every view is refreshed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 15 leaves variableSet false, which tells the caller this layout has no
        // such variable.
        boolean variableSet = true;
        // 15 is the generated id of the "item" variable
        if (15 == variableId) {
            setItem((ae.quavivik.smiles.core.models.settings.deleteaccount.DeleteAccountOptions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ae.quavivik.smiles.core.models.settings.deleteaccount.DeleteAccountOptions Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding tracks no observable fields (local field count 0), so changes made inside an
        // item never trigger a rebind; only setItem or invalidateAll do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock means a setItem that arrives during this pass
            // sets fresh bits and queues another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ae.quavivik.smiles.core.models.settings.deleteaccount.DeleteAccountOptions item = mItem;
        boolean itemChecked = false;
        java.lang.String stringValue = null;

        // 0x3 covers both bits; after invalidateAll dirtyFlags is 0x2, and 0x2 & 0x3 = 2, which is
        // non-zero, so the views update.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the defaults stay in place, so the checkbox is set unchecked
                // and the text is set to null.
                if (item != null) {
                    // read item.value
                    stringValue = item.getValue();
                    // read item.checked
                    itemChecked = item.isChecked();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbFilter, itemChecked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCheckDescription, stringValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
