/*
 * Builds the spin-wheel banner binding from an inflated FrameLayout. mapBindings gathers the root
 * and fifteen tagged children into a sixteen-slot array, and the private constructor hands each
 * slot to the matching SpinWheelBannerBinding field. Later, invalidateAll sets a one-bit dirty
 * flag and requests a rebind, and executeBindings just clears it, because there are no variables
 * or observed fields to write into the views.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.View;

public class SpinWheelBannerBindingImpl extends SpinWheelBannerBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is left for the
     * root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.spin_the_wheel_card, 1);
        sViewsWithIds.put(R.id.spin_banner_card, 2);
        sViewsWithIds.put(R.id.spin_icon_container, 3);
        sViewsWithIds.put(R.id.spin_icon, 4);
        sViewsWithIds.put(R.id.constraint_layout, 5);
        sViewsWithIds.put(R.id.rv_spin_reward_stack, 6);
        sViewsWithIds.put(R.id.spin_arrow_icon, 7);
        sViewsWithIds.put(R.id.spin_wheel_linear_layout, 8);
        sViewsWithIds.put(R.id.card_tv_turns, 9);
        sViewsWithIds.put(R.id.tv_spin_turns_left, 10);
        sViewsWithIds.put(R.id.tv_spin_title, 11);
        sViewsWithIds.put(R.id.tv_spin_desc, 12);
        sViewsWithIds.put(R.id.spinWheelExpiryTimer, 13);
        sViewsWithIds.put(R.id.spin_the_wheel_progress_layout, 14);
        sViewsWithIds.put(R.id.progress_bar, 15);
    }

    public SpinWheelBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Sixteen slots: the root plus the fifteen ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private SpinWheelBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are chosen by name, not by position: R.id.progress_bar was registered at 15, so
        // bindings[15] becomes progressBar, while bindings[0] is the root,
        // spinTheWheelBannerLayout.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.FrameLayout) bindings[14]
            , (ae.quavivik.smiles.kt.utility.fliptimer.CountDownClock) bindings[13]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        // Clears the root's tag after mapping, before setRootTag records this binding on the root.
        this.spinTheWheelBannerLayout.setTag(null);
        setRootTag(root);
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
            // Stays true from construction until the first executeBindings run, because
            // invalidateAll leaves bit 0x1 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field id, since nothing was registered for observation.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
