/*
 * Wires the splash screen binding. The root RelativeLayout fills slot 0, the included error view
 * binding is placed in slot 1, and the shimmer frame is found by id into slot 2. The included
 * binding is tracked as local field 0. Invalidation, pending checks, the lifecycle owner and
 * binding execution are passed down to it, since this binding has no variables of its own.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivitySplashBindingImpl extends ActivitySplashBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 3 slots. The root in slot 0 holds the layout_mamba_error_view include,
        // whose binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0
            , new String[] {"layout_mamba_error_view"}
            , new int[] {1}
            , new int[] {R.layout.layout_mamba_error_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shimmer_frame_layout, 2);
    }

    public ActivitySplashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: root, included binding, and shimmer frame.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ae.quavivik.smiles.databinding.LayoutMambaErrorViewBinding) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[2]
            );
        // Registers the included binding as contained, so its rebind requests go through this
        // binding.
        setContainedBinding(this.clMambaErrorLayout);
        this.layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means invalidate everything, while 0x1 marks a change reported by the
                // included binding; the included binding is then invalidated too.
                mDirtyFlags = 0x2L;
        }
        clMambaErrorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Stays pending while the included binding has work, even after this binding's own flags
        // are cleared.
        if (clMambaErrorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
                return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeClMambaErrorLayout((ae.quavivik.smiles.databinding.LayoutMambaErrorViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeClMambaErrorLayout(ae.quavivik.smiles.databinding.LayoutMambaErrorViewBinding ClMambaErrorLayout, int fieldId) {
        // Only fieldId 0 marks this binding dirty, by setting bit 0x1; any other fieldId leaves
        // the flags unchanged and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the included binding so it observes the same lifecycle.
        this.clMambaErrorLayout.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Clears its own flags first, then runs the included binding's pending work.
        executeBindingsOn(clMambaErrorLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
