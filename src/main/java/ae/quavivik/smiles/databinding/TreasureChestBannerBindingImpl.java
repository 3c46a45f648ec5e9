/*
 * Binds the treasure chest banner layout's views to typed fields and binds no variables. Two
 * static tables describe nine view slots: one id-tagged view per slot from 3 to 8, plus an
 * included expiry layout in slot 2. The constructor casts those slots into the base class fields.
 * Its only state is mDirtyFlags, where bit 0x1 marks a change in the included expiry binding and
 * bit 0x2 marks a full invalidation. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each also act on the included expiry binding, keeping it in step with this one.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class TreasureChestBannerBindingImpl extends TreasureChestBannerBinding {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table is sized for the nine slots. setIncludes at index 1 means the view in slot 1
        // holds the include, whose binding lands in slot 2 and is inflated from the expiry layout
        // resource.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[]{"treasure_chest_expiry_layout"}, new int[]{2}, new int[]{R.layout.treasure_chest_expiry_layout});
        // Maps the id of each remaining view to its slot, 3 through 8; slots 0 to 2 are filled
        // from the root and the include instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageview_banner_bg, 3);
        sViewsWithIds.put(R.id.treasure_lucky_deal_image, 4);
        sViewsWithIds.put(R.id.banner_text, 5);
        sViewsWithIds.put(R.id.pick_text, 6);
        sViewsWithIds.put(R.id.treasure_chest_progress_layout, 7);
        sViewsWithIds.put(R.id.progress_bar, 8);
    }

    /**
     * -1L sets every bit, so the binding counts as pending until the constructor's invalidateAll
     * replaces the value.
     */
    private long mDirtyFlags = -1L;

    public TreasureChestBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root's view tree and fills a 9-element array using the two tables
        // above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private TreasureChestBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed field, the included expiry binding, which
        // onFieldChange handles as local field 0.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (android.widget.ProgressBar) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.FrameLayout) bindings[0]
                , (ae.quavivik.smiles.databinding.TreasureChestExpiryLayoutBinding) bindings[2]
                , (android.widget.FrameLayout) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                );
        // Clears the tags that were used to locate these two containers during mapping.
        this.treasureChestBannerContent.setTag(null);
        this.treasureChestBannerLayout.setTag(null);
        // Links the expiry binding to this one as its container.
        setContainedBinding(this.treasureChestExpiryLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 bit is dropped and only the
                // full-invalidation bit remains.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so both bindings end up pending together.
        treasureChestExpiryLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean work is pending here; otherwise the included child's state
            // decides the result.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (treasureChestExpiryLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is accepted and ignored.
        return true;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        treasureChestExpiryLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included expiry binding; any other id falls through to
                // false.
                return onChangeTreasureChestExpiryLayout((ae.quavivik.smiles.databinding.TreasureChestExpiryLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTreasureChestExpiryLayout(ae.quavivik.smiles.databinding.TreasureChestExpiryLayoutBinding TreasureChestExpiryLayout, int fieldId) {
        // Only fieldId 0 marks this binding dirty, by setting bit 0x1; other field ids leave the
        // flags unchanged and return false.
        if (fieldId == 0) {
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
            // This binding has no expressions of its own, so executing it only resets the flags
            // and then runs the included binding's pending work.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(treasureChestExpiryLayout);
    }
}
