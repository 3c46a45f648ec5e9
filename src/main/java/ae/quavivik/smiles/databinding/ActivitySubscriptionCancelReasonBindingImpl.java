/*
 * Concrete binding for the cancel-reason layout. The public constructor has mapBindings fill an
 * 8-slot array using the id table below, with slot 0 holding the root ConstraintLayout, and the
 * private constructor casts the slots into the parent's fields. Because the parent declares no
 * field for the root, this class keeps the root in its own field, mboundView0. No variables are
 * bound, so the dirty flag only records whether executeBindings has run since the last
 * invalidateAll.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public class ActivitySubscriptionCancelReasonBindingImpl extends ActivitySubscriptionCancelReasonBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Seven view ids are mapped to slots 1 to 7. With the root at slot 0, this gives the array
     * size of 8 passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.animation_view, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_description, 3);
        sViewsWithIds.put(R.id.view_divider, 4);
        sViewsWithIds.put(R.id.tv_additional_notes, 5);
        sViewsWithIds.put(R.id.reasonRv, 6);
        sViewsWithIds.put(R.id.continue_button, 7);
    }

    public ActivitySubscriptionCancelReasonBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivitySubscriptionCancelReasonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, reasonRv takes bindings[6] because R.id.reasonRv was put at 6, and
        // continueButton takes bindings[7].
        super(bindingComponent, root, 0, (LottieAnimationView) bindings[1], (AppCompatButton) bindings[7], (RecyclerView) bindings[6], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2], (View) bindings[4]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true from construction onward until the first rebind clears the flag.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
