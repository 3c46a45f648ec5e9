/*
 * Base binding type for fragment_story_display, holding typed references to its views. These
 * include a StyledPlayerView and an image view for story content, a StoriesProgressView, and a
 * profile header with a CircleImageView. It also exposes the included story_bottom layout as its
 * own StoryBottomBinding. The inflate methods build the tree from R.layout.fragment_story_display
 * through ViewDataBinding.inflateInternal, which reaches the data binding mapper; for this layout
 * the mapper constructs FragmentStoryDisplayBindingImpl.
 */
package com.c2m.storiesviewer.databinding;

import android.view.LayoutInflater;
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.c2m.storiesviewer.R;
import com.c2m.storiesviewer.customview.StoriesProgressView;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("unchecked")
public abstract class FragmentStoryDisplayBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout bottomLayout;

    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final LinearLayout controlStoryLyt;

    @NonNull
    public final AppCompatImageView imgCross;

    /**
     * next, playpause and previous are typed as plain View, so only View methods are available on
     * them without a cast.
     */
    @NonNull
    public final View next;

    @NonNull
    public final View playpause;

    @NonNull
    public final View previous;

    @NonNull
    public final StoriesProgressView storiesProgressView;

    @NonNull
    public final RelativeLayout storyContainerLyt;

    @NonNull
    public final AppCompatImageView storyDisplayImage;

    @NonNull
    public final TextView storyDisplayNick;

    @NonNull
    public final ConstraintLayout storyDisplayProfile;

    @NonNull
    public final CircleImageView storyDisplayProfilePicture;

    @NonNull
    public final StyledPlayerView storyDisplayVideo;

    @NonNull
    public final ProgressBar storyDisplayVideoProgress;

    @NonNull
    public final ConstraintLayout storyOverlay;

    /**
     * Child binding of the included story_bottom layout; its views are reached through it, for
     * example storyViewBottomLayout.btnOrderNow.
     */
    @NonNull
    public final StoryBottomBinding storyViewBottomLayout;

    @NonNull
    public final AppCompatTextView tvRating;

    /**
     * Stores each reference as given; FragmentStoryDisplayBindingImpl passes 1 as
     * _localFieldCount, reserving a field for the included binding.
     */
    protected FragmentStoryDisplayBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout bottomLayout, FrameLayout contentLayout, LinearLayout controlStoryLyt,
        AppCompatImageView imgCross, View next, View playpause, View previous,
        StoriesProgressView storiesProgressView, RelativeLayout storyContainerLyt,
        AppCompatImageView storyDisplayImage, TextView storyDisplayNick,
        ConstraintLayout storyDisplayProfile, CircleImageView storyDisplayProfilePicture,
        StyledPlayerView storyDisplayVideo, ProgressBar storyDisplayVideoProgress,
        ConstraintLayout storyOverlay, StoryBottomBinding storyViewBottomLayout,
        AppCompatTextView tvRating) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout = bottomLayout;
        this.contentLayout = contentLayout;
        this.controlStoryLyt = controlStoryLyt;
        this.imgCross = imgCross;
        this.next = next;
        this.playpause = playpause;
        this.previous = previous;
        this.storiesProgressView = storiesProgressView;
        this.storyContainerLyt = storyContainerLyt;
        this.storyDisplayImage = storyDisplayImage;
        this.storyDisplayNick = storyDisplayNick;
        this.storyDisplayProfile = storyDisplayProfile;
        this.storyDisplayProfilePicture = storyDisplayProfilePicture;
        this.storyDisplayVideo = storyDisplayVideo;
        this.storyDisplayVideoProgress = storyDisplayVideoProgress;
        this.storyOverlay = storyOverlay;
        this.storyViewBottomLayout = storyViewBottomLayout;
        this.tvRating = tvRating;
    }

    /**
     * Uses the app-wide default DataBindingComponent from DataBindingUtil.
     */
    @NonNull
    public static FragmentStoryDisplayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentStoryDisplayBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with a null parent and attachToParent false, so the returned root is detached
        // and its layout_* attributes are not resolved against any parent until the caller adds it
        // to a container.
        return ViewDataBinding.<FragmentStoryDisplayBinding>inflateInternal(inflater, R.layout.fragment_story_display, null, false, component);
    }
}
