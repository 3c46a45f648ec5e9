/*
 * Concrete binding for story_bottom that maps the root ConstraintLayout and 13 views with ids into
 * a 14-slot array. It keeps a one-bit dirty flag; with no variables or observed fields, a rebind
 * only clears the flag. When included by fragment_story_display, the parent binding invalidates
 * it, asks it for pending work and runs it through executeBindingsOn.
 */
package com.c2m.storiesviewer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.c2m.storiesviewer.R;

@SuppressWarnings("unchecked")
public class StoryBottomBindingImpl extends StoryBottomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 13 follow declaration order; slot 0 is the root.
        sViewsWithIds.put(R.id.offer_description, 1);
        sViewsWithIds.put(R.id.FreeAndpointsAndAedLayout, 2);
        sViewsWithIds.put(R.id.pointsAndAedLayout, 3);
        sViewsWithIds.put(R.id.smiley, 4);
        sViewsWithIds.put(R.id.pointsTextView, 5);
        sViewsWithIds.put(R.id.orTextView, 6);
        sViewsWithIds.put(R.id.aedText, 7);
        sViewsWithIds.put(R.id.freeLayout, 8);
        sViewsWithIds.put(R.id.buttons_layout, 9);
        sViewsWithIds.put(R.id.btn_order_now, 10);
        sViewsWithIds.put(R.id.img_list, 11);
        sViewsWithIds.put(R.id.img_share, 12);
        sViewsWithIds.put(R.id.lottie_favorite, 13);
    }

    public StoryBottomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root plus the 13 views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private StoryBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the abstract constructor's parameter order, not slot order; for
        // example, FreeAndpointsAndAedLayout comes from slot 2 and aedText from slot 7.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            , (AppCompatTextView) bindings[7]
            , (AppCompatButton) bindings[10]
            , (ConstraintLayout) bindings[9]
            , (AppCompatTextView) bindings[8]
            , (AppCompatImageView) bindings[11]
            , (AppCompatImageView) bindings[12]
            , (LottieAnimationView) bindings[13]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[6]
            , (LinearLayout) bindings[3]
            , (AppCompatTextView) bindings[5]
            , (AppCompatImageView) bindings[4]
            , (ConstraintLayout) bindings[0]
            );
        // The root's layout tag is cleared after mapping, then setRootTag attaches this binding to
        // it.
        this.storyViewLyt.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One flag bit meaning a rebind is due; executeBindings resets it.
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
        // Every id is reported as set, though nothing is stored, because the layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no field change can request a rebind here.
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
