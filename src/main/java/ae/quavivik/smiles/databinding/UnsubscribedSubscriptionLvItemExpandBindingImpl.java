/*
 * Finds the expanded row's sixteen views in its root and assigns them to the base class fields:
 * the root ConstraintLayout in slot 0 and fifteen id-tagged views in slots 1 to 15. It declares no
 * variables or observed fields and binds no expressions, so its only work is tracking mDirtyFlags,
 * which is 0x1 after invalidateAll and 0 after executeBindings. When this layout is included in
 * the row item, the row binding forwards invalidation, lifecycle and execution calls to the
 * instance held in its expandView field.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class UnsubscribedSubscriptionLvItemExpandBindingImpl extends UnsubscribedSubscriptionLvItemExpandBinding {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each child id to a slot from 1 to 15. Every index must stay below the array size of
        // 16 passed to mapBindings, so a new view needs both a new entry here and a larger size
        // there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.row_card_view, 1);
        sViewsWithIds.put(R.id.inner_layout, 2);
        sViewsWithIds.put(R.id.icon_container, 3);
        sViewsWithIds.put(R.id.icon, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.free_trial, 6);
        sViewsWithIds.put(R.id.price, 7);
        sViewsWithIds.put(R.id.divider_view, 8);
        sViewsWithIds.put(R.id.tv_benefits_title, 9);
        sViewsWithIds.put(R.id.rules_recycler, 10);
        sViewsWithIds.put(R.id.get_recycler, 11);
        sViewsWithIds.put(R.id.btn_subscribe, 12);
        sViewsWithIds.put(R.id.view, 13);
        sViewsWithIds.put(R.id.cancel_message_layout, 14);
        sViewsWithIds.put(R.id.cancel_message_text_view, 15);
    }

    /**
     * -1L keeps the binding pending until the constructor's invalidateAll sets the single 0x1 bit.
     */
    private long mDirtyFlags = -1L;

    public UnsubscribedSubscriptionLvItemExpandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size 16 is the root plus the fifteen ids mapped above; sIncludes is null
        // because nothing is included.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private UnsubscribedSubscriptionLvItemExpandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot chosen for each parameter decides which view a field receives. For example,
        // slot 12 (btn_subscribe) goes to the first parameter, btnSubscribe, and root slot 0 goes
        // to expandedLayout.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[12]
                , (android.widget.LinearLayout) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (android.view.View) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.cardview.widget.CardView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.cardview.widget.CardView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (android.view.View) bindings[13]
                );
        // Clears the tag that was used to locate the root during mapping.
        this.expandedLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidation bit; it is cleared again in executeBindings.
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
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, nothing can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so this only ends the pending state.
            mDirtyFlags = 0;
        }
    }
}
