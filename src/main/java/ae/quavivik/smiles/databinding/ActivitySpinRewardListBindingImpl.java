/*
 * Builds the concrete spin reward list binding. A static table maps each view id to a slot index,
 * mapBindings walks the inflated tree into 16 slots, and the constructor passes those slots to the
 * parent's fields. The layout has no binding variables and no observed fields. As a result,
 * setVariable accepts any value, onFieldChange never reports a change, and executeBindings only
 * clears the dirty flag. The constructor ends with invalidateAll, which schedules a single initial
 * rebind pass.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivitySpinRewardListBindingImpl extends ActivitySpinRewardListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts, so there is no include table.
        sIncludes = null;
        // Ids map to slots 1 to 15; slot 0 is not listed here because the constructor reads the
        // root ConstraintLayout from that slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_reward_header, 1);
        sViewsWithIds.put(R.id.tv_reward_desc, 2);
        sViewsWithIds.put(R.id.rv_reward, 3);
        sViewsWithIds.put(R.id.lbl_hours, 4);
        sViewsWithIds.put(R.id.lbl_seconds, 5);
        sViewsWithIds.put(R.id.lbl_mins, 6);
        sViewsWithIds.put(R.id.tv_minutes, 7);
        sViewsWithIds.put(R.id.tv_dot1, 8);
        sViewsWithIds.put(R.id.tv_dot2, 9);
        sViewsWithIds.put(R.id.tv_hours, 10);
        sViewsWithIds.put(R.id.tv_secs, 11);
        sViewsWithIds.put(R.id.grp_expiry, 12);
        sViewsWithIds.put(R.id.btn_later, 13);
        sViewsWithIds.put(R.id.btn_get_now, 14);
        sViewsWithIds.put(R.id.lbl_deal_ends, 15);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public ActivitySpinRewardListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root plus the 15 ids in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivitySpinRewardListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed. Slots are reordered to match the parent constructor, so
        // slot 14 (btn_get_now) is passed first, to btnGetNow, and slot 1 (tv_reward_header) is
        // passed next to last.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag left on the root layout before setRootTag records this binding on the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, the single bit 0x1 stands for everything needing a rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use to write
        // it, so a rebind running concurrently is not missed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
                // Returns true for every id and stores nothing, because the layout declares no
                // variables.
                return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change is ever reported and no rebind is requested from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flag is the whole pass; after
            // it, hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
