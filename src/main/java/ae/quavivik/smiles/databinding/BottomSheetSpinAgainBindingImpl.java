/*
 * Concrete binding for the spin-again sheet, with no binding variables or expressions. The static
 * table maps five view IDs to slots in the array that `mapBindings` fills, slot 0 being the root,
 * and the constructor passes those slots to the base-class fields. The dirty flag lets the
 * standard rebind cycle run and clear, but `executeBindings` writes nothing to any view.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class BottomSheetSpinAgainBindingImpl extends BottomSheetSpinAgainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the indexes read in the constructor below. For example,
        // `tvTitle` is stored in slot 1 and read back as `bindings[1]`.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvDesc, 2);
        sViewsWithIds.put(R.id.action_buttons_layout, 3);
        sViewsWithIds.put(R.id.btn_play_again, 4);
        sViewsWithIds.put(R.id.btn_view_prize, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public BottomSheetSpinAgainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size: slot 0 for the root plus slots 1 to 5 for the IDs in
        // `sViewsWithIds`.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BottomSheetSpinAgainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since this layout observes nothing. This is why `onFieldChange` never
        // has anything to handle.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (AppCompatButton) bindings[4]
            , (AppCompatButton) bindings[5]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag once the views are mapped, so the tag is free for later use.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so `DataBindingUtil.getBinding` can retrieve it
        // from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit stands for every binding, so any invalidation marks the whole
                // layout dirty before `requestRebind` schedules a pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work from `invalidateAll` until `executeBindings` resets the flag to
            // zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is registered, so no change can require a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass: there are no expressions to evaluate, so views
            // keep the values they were inflated with.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
