/*
 * Concrete binding for fragment_story_display that maps 18 slots out of the inflated tree. Among
 * them is the story_bottom layout nested in bottomLayout, built as its own StoryBottomBinding. The
 * layout has no variables; its dirty flags track only this binding (bit 1) and the included child
 * (bit 0). invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward
 * to the child, so the two rebind together.
 */
package com.c2m.storiesviewer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.c2m.storiesviewer.BR;
import com.c2m.storiesviewer.R;
import com.c2m.storiesviewer.customview.StoriesProgressView;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("unchecked")
public class FragmentStoryDisplayBindingImpl extends FragmentStoryDisplayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 18 slots: 0 is the root, 1 the include's parent, 2 the included binding, and 3 to 17 the
        // views with ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // The view in slot 1 contains an include of story_bottom, whose binding is stored in slot
        // 2.
        sIncludes.setIncludes(1, 
            new String[] {"story_bottom"},
            new int[] {2},
            new int[] {R.layout.story_bottom});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 3);
        sViewsWithIds.put(R.id.storyDisplayVideo, 4);
        sViewsWithIds.put(R.id.playpause, 5);
        sViewsWithIds.put(R.id.storyDisplayImage, 6);
        sViewsWithIds.put(R.id.controlStoryLyt, 7);
        sViewsWithIds.put(R.id.previous, 8);
        sViewsWithIds.put(R.id.next, 9);
        sViewsWithIds.put(R.id.storyDisplayVideoProgress, 10);
        sViewsWithIds.put(R.id.storyOverlay, 11);
        sViewsWithIds.put(R.id.storiesProgressView, 12);
        sViewsWithIds.put(R.id.storyDisplayProfile, 13);
        sViewsWithIds.put(R.id.storyDisplayProfilePicture, 14);
        sViewsWithIds.put(R.id.img_cross, 15);
        sViewsWithIds.put(R.id.storyDisplayNick, 16);
        sViewsWithIds.put(R.id.tvRating, 17);
    }

    public FragmentStoryDisplayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentStoryDisplayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, giving field id 0 to the included binding handled in
        // onFieldChange; slot 0, the root, becomes storyContainerLyt.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[1]
            , (FrameLayout) bindings[3]
            , (LinearLayout) bindings[7]
            , (AppCompatImageView) bindings[15]
            , (View) bindings[9]
            , (View) bindings[5]
            , (View) bindings[8]
            , (StoriesProgressView) bindings[12]
            , (RelativeLayout) bindings[0]
            , (AppCompatImageView) bindings[6]
            , (TextView) bindings[16]
            , (ConstraintLayout) bindings[13]
            , (CircleImageView) bindings[14]
            , (StyledPlayerView) bindings[4]
            , (ProgressBar) bindings[10]
            , (ConstraintLayout) bindings[11]
            , (StoryBottomBinding) bindings[2]
            , (AppCompatTextView) bindings[17]
            );
        // The two views that carried layout tags, the include's parent and the root, have them
        // cleared after mapping.
        this.bottomLayout.setTag(null);
        this.storyContainerLyt.setTag(null);
        // Links the child to this binding, so the child's rebind requests go through this parent.
        setContainedBinding(this.storyViewBottomLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 marks this binding dirty; bit 0 is reserved for child changes set in
                // onChangeStoryViewBottomLayout.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well means a full rebind also refreshes the included layout.
        storyViewBottomLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, even when this binding's own flags are
        // 0.
        if (storyViewBottomLayout.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        storyViewBottomLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the included StoryBottomBinding; any other id is ignored.
                return onChangeStoryViewBottomLayout((StoryBottomBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStoryViewBottomLayout(StoryBottomBinding StoryViewBottomLayout, int fieldId) {
        // Only a whole-binding change (_all) sets bit 0. Example: with flags at 0, the child
        // reporting _all gives 0x1, so hasPendingBindings returns true.
        if (fieldId == BR._all) {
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
            mDirtyFlags = 0;
        }
        // Own flags are cleared first, then the child's pending bindings run in the same pass.
        executeBindingsOn(storyViewBottomLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): storyViewBottomLayout
    flag mapping end*/
}
