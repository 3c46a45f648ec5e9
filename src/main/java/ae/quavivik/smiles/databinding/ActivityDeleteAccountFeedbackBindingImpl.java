/*
 * Binds the delete-account feedback layout to its views and to one included app bar layout. The
 * static tables map view IDs and the include to slots in a four-entry array. The public
 * constructor fills that array through mapBindings, and the private constructor passes each slot
 * to the superclass. The long mask mDirtyFlags records pending work: bit 0 for the included app
 * bar, bit 1 for the view model and bit 2 for a full invalidation. Setters and change callbacks
 * set bits, and executeBindings clears the mask and runs the included app bar's bindings.
 * Lifecycle owner and invalidation are passed on to the included binding so both bindings stay in
 * step.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.BR;
import ae.quavivik.smiles.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityDeleteAccountFeedbackBindingImpl extends ActivityDeleteAccountFeedbackBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 4 must equal the slot count given to mapBindings. The include is declared on
        // slot 0 (the root) and lands in slot 2 as the app bar binding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"app_bar_layout"},
            new int[] {2},
            new int[] {R.layout.app_bar_layout});
        // IDs take slots 1 and 3; slot 0 is the root and slot 2 the include, so each index from 0
        // to 3 is used once.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.continueButton, 1);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    @NonNull
    private final android.view.View mboundView0;

    public ActivityDeleteAccountFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns an array of 4 whose indices match
        // the tables above; the private constructor casts each entry by its index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings({"unchecked", "deprecation"})
    private ActivityDeleteAccountFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; its only id, 0, is the included app bar
        // handled in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (ae.quavivik.smiles.databinding.AppBarLayoutBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Registers the included binding as a child so its changes arrive in onFieldChange as
        // local field 0.
        setContainedBinding(this.layoutAppBar);
        this.mboundView0 = (android.view.View) bindings[0];
        // Clears the root's tag; setRootTag then ties this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first binding pass; without it nothing is bound until a setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any earlier bits with bit 2 alone, which is nonzero,
                // so hasPendingBindings reports true until the next pass.
                mDirtyFlags = 0x4L;
        }
        layoutAppBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the mask under the same lock the setters use. When no bit is set, the included
            // app bar still decides the result.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutAppBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted. Any other id returns false and changes nothing, so a
        // caller can tell the variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((ae.quavivik.smiles.kt.presentation.deleteaccount.viewmodel.DeleteAccountFeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ae.quavivik.smiles.kt.presentation.deleteaccount.viewmodel.DeleteAccountFeedbackViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 1 (0x2) marks the view model as changed. It is set under the lock so that it is
            // not lost to a concurrent clear in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutAppBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutAppBar((ae.quavivik.smiles.databinding.AppBarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutAppBar(ae.quavivik.smiles.databinding.AppBarLayoutBinding LayoutAppBar, int fieldId) {
        // Only BR._all, meaning every property changed, sets bit 0 and returns true; a change to a
        // single property returns false and leaves the mask as it is.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is reset before any work, so a change flagged during this pass sets a fresh
            // bit and triggers another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutAppBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutAppBar
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
