/*
 * Concrete smiles card binding that owns one included app bar binding. The static tables tell
 * mapBindings to create that binding in slot 1 and to place four views by id in slots 2 to 5, with
 * the root in slot 0. Changes reported for local field 0 set dirty bit 0x1, while invalidateAll
 * sets bit 0x2. Invalidation, pending checks, lifecycle owner and binding execution are each
 * forwarded to the included binding, so the two stay in step.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ActivitySmilesCardBindingImpl extends ActivitySmilesCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The argument is the slot count, matching the 6 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Index 0 means the include sits directly under the root view; the tag name, target slot 1
        // and layout resource line up by position across the three arrays.
        sIncludes.setIncludes(0, 
            new String[] {"app_bar_layout"},
            new int[] {1},
            new int[] {R.layout.app_bar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_child, 2);
        sViewsWithIds.put(R.id.show_your_smiles_card_text, 3);
        sViewsWithIds.put(R.id.pin_copied_view, 4);
        sViewsWithIds.put(R.id.promo_code_applied_text, 5);
    }
    @NonNull
    private final CoordinatorLayout mboundView0;

    public ActivitySmilesCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 root, 1 included binding, 2 content_child, 3 show_your_smiles_card_text, 4
        // pin_copied_view, 5 promo_code_applied_text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySmilesCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class to track one observed local field; slot 1 already holds a
        // binding object built by mapBindings, so it is cast, not bound here.
        super(bindingComponent, root, 1
            , (AppBarLayoutBinding) bindings[1]
            , (FrameLayout) bindings[2]
            , (CardView) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[3]
            );
        // Links the included binding to this one as its container.
        setContainedBinding(this.appBarLayoutSmilesCard);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation; bit 0x1 is kept for changes reported by the
                // included binding.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so a full rebind also refreshes its views.
        appBarLayoutSmilesCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are zero.
        if (appBarLayoutSmilesCard.hasPendingBindings()) {
            return true;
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
        // Local field 0 is the included binding; any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeAppBarLayoutSmilesCard((AppBarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppBarLayoutSmilesCard(AppBarLayoutBinding AppBarLayoutSmilesCard, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // OR keeps bits already set; for example, 0x2 from invalidateAll stays and the
                    // word becomes 0x3.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so both follow one lifecycle.
        this.appBarLayoutSmilesCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work after this binding's flags are cleared.
        executeBindingsOn(appBarLayoutSmilesCard);
    }

    /**
     * Every bit set at first; the constructor's invalidateAll replaces this with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
