/*
 * Concrete binding for the life-savings layout. The constructor looks up three views by id, wraps
 * the included empty-state view in its own binding, and passes all three to the parent class. With
 * no variables or observed fields, a rebind pass only clears the dirty flags.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentLifeSavingListingBindingImpl extends FragmentLifeSavingListingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers index the bindings array from mapBindings. Slot 0 holds the root, so the
        // empty-state include is 1, the chart 2 and the list 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.no_life_time_savings_layout, 1);
        sViewsWithIds.put(R.id.pieChart, 2);
        sViewsWithIds.put(R.id.lifeSavingsRecyclerView, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentLifeSavingListingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentLifeSavingListingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The empty-state view is bound only when it is found. If slot 1 is null, the field
        // receives null despite its annotation.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (bindings[1] != null) ? ae.quavivik.smiles.databinding.EmptyLayoutBinding.bind((View) bindings[1]) : null
            , (com.github.mikephil.charting.charts.PieChart) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules one rebind. That rebind clears the flags, after
        // which no pending work is reported.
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
            // There are no views to update, and clearing the flags to zero makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
}
