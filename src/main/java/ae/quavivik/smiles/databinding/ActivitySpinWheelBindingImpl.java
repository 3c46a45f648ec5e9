/*
 * Wires the spin wheel screen's views and its nested confirm-play binding. The static tables place
 * that included layout in slot 4, inside the ConstraintLayout at slot 1, and map 18 other ids to
 * slots 2, 3 and 5 to 20. mapBindings fills 21 slots, and the constructor hands them to the
 * parent's fields. The nested binding is tracked as local field 0. Invalidation, pending checks,
 * the lifecycle owner and binding execution are all passed down to it. A change it reports sets
 * bit 0x1 here, while invalidateAll sets 0x2.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivitySpinWheelBindingImpl extends ActivitySpinWheelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 21 slots. The view in slot 1 holds one include, bottom_sheet_confirm_play,
        // whose binding is placed in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(1
            , new String[] {"bottom_sheet_confirm_play"}
            , new int[] {4}
            , new int[] {R.layout.bottom_sheet_confirm_play});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.select_color1, 2);
        sViewsWithIds.put(R.id.select_color2, 3);
        sViewsWithIds.put(R.id.empty_view, 5);
        sViewsWithIds.put(R.id.main_bg, 6);
        sViewsWithIds.put(R.id.gl_view, 7);
        sViewsWithIds.put(R.id.btn_info, 8);
        sViewsWithIds.put(R.id.tv_spin_title, 9);
        sViewsWithIds.put(R.id.tv_spin_desc, 10);
        sViewsWithIds.put(R.id.refView, 11);
        sViewsWithIds.put(R.id.wheel_frame, 12);
        sViewsWithIds.put(R.id.luckyWheel, 13);
        sViewsWithIds.put(R.id.progressBar, 14);
        sViewsWithIds.put(R.id.confetti, 15);
        sViewsWithIds.put(R.id.giftName, 16);
        sViewsWithIds.put(R.id.card_tv_turns, 17);
        sViewsWithIds.put(R.id.tv_spin_turns_left, 18);
        sViewsWithIds.put(R.id.tvMultipleTries, 19);
        sViewsWithIds.put(R.id.colorSelectionGroup, 20);
    }

    public ActivitySpinWheelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: root, the ConstraintLayout, the include, and 18 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivitySpinWheelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 covers the nested confirm-play binding. Slot 0 is the root
        // CoordinatorLayout given to parentLayout. The two colour selection views are turned into
        // bindings only when their slot is non-null; otherwise null is passed.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (androidx.constraintlayout.widget.Group) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (ae.quavivik.smiles.customviews.luckywheelview.LuckyWheelView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (ae.quavivik.smiles.databinding.BottomSheetConfirmPlayBinding) bindings[4]
            , (android.widget.ProgressBar) bindings[14]
            , (android.view.View) bindings[11]
            , (bindings[2] != null) ? SpinWheelColorSelectionBinding.bind((android.view.View) bindings[2]) : null
            , (bindings[3] != null) ? SpinWheelColorSelectionBinding.bind((android.view.View) bindings[3]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[12]
            );
        this.parentLayout.setTag(null);
        // Registers the nested binding as contained, so its rebind requests are routed through
        // this binding.
        setContainedBinding(this.playConfirmationView);
        this.spinMotionLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means invalidate everything; bit 0x1 is reserved for a change reported
                // by the nested binding.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the nested binding as well, so a full refresh reaches the bottom sheet views
        // too.
        playConfirmationView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding stays pending while the nested one has work, even when its own flags are
        // clear.
        if (playConfirmationView.hasPendingBindings()) {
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
                // Local field 0 is the nested confirm-play binding; any other id returns false.
                return onChangePlayConfirmationView((ae.quavivik.smiles.databinding.BottomSheetConfirmPlayBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlayConfirmationView(ae.quavivik.smiles.databinding.BottomSheetConfirmPlayBinding PlayConfirmationView, int fieldId) {
        // Only fieldId 0 marks this binding dirty; any other fieldId returns false and leaves the
        // flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets bit 0x1 and returns true, which lets the caller schedule a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the nested binding so its lifecycle-aware observers follow this
        // screen.
        this.playConfirmationView.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Clears its own flags first, then runs any pending bindings of the nested binding.
        executeBindingsOn(playConfirmationView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
