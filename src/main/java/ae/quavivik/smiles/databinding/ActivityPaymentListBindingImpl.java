package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public class ActivityPaymentListBindingImpl extends ActivityPaymentListBinding {

    /**
     * No included layouts are registered, so mapBindings creates no nested bindings for this
     * layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is not listed because it is kept for the root view, so the ids take slots 1 to 13
        // and the array size passed to mapBindings is 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
        sViewsWithIds.put(R.id.tv_online_payment, 4);
        sViewsWithIds.put(R.id.tv_payment_description, 5);
        sViewsWithIds.put(R.id.recyclerview, 6);
        sViewsWithIds.put(R.id.footer_view, 7);
        sViewsWithIds.put(R.id.v_shadow, 8);
        sViewsWithIds.put(R.id.footer_layout, 9);
        sViewsWithIds.put(R.id.tv_items_count, 10);
        sViewsWithIds.put(R.id.tv_total_amount, 11);
        sViewsWithIds.put(R.id.tv_vat_included, 12);
        sViewsWithIds.put(R.id.tv_strike_price, 13);
    }

    public ActivityPaymentListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and returns an array of 14 where each entry is the view
        // whose id maps to that index, or null if not found; for example, the view with id
        // footer_layout lands in bindings[9].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityPaymentListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the order the parent constructor declares its parameters, not in slot
        // order; bindings[0], the root, becomes coordinatorLayout, and 0 means no observed local
        // fields.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (CoordinatorLayout) bindings[0]
            , (ConstraintLayout) bindings[9]
            , (LinearLayout) bindings[7]
            , (RecyclerView) bindings[6]
            , (Toolbar) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[13]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[12]
            , (View) bindings[8]
            );
        // The root's tag is cleared before setRootTag links this binding to the root view.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag bit is used here, so any invalidation marks the whole binding
                // dirty.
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
        // No variables are held, so nothing is stored and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock used by invalidateAll and hasPendingBindings keeps
            // reads and writes of the flag word consistent across threads.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, so the object counts as dirty until the constructor's
     * invalidateAll narrows it to the single bit used.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
