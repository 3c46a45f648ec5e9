/*
 * Base binding type for story_bottom, holding typed references to its views. These are text views,
 * image views, an AppCompatButton, a LottieAnimationView and the layouts that group them; there
 * are no variables. StoryBottomBindingImpl fills these from its bindings array, and
 * FragmentStoryDisplayBinding exposes an instance as storyViewBottomLayout.
 */
package com.c2m.storiesviewer.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

@SuppressWarnings("unchecked")
public abstract class StoryBottomBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout FreeAndpointsAndAedLayout;

    @NonNull
    public final AppCompatTextView aedText;

    /**
     * No click handler is set by this binding, so callers attach their own.
     */
    @NonNull
    public final AppCompatButton btnOrderNow;

    @NonNull
    public final ConstraintLayout buttonsLayout;

    @NonNull
    public final AppCompatTextView freeLayout;

    @NonNull
    public final AppCompatImageView imgList;

    @NonNull
    public final AppCompatImageView imgShare;

    /**
     * Nothing in this binding starts or configures the animation; that is left to the caller.
     */
    @NonNull
    public final LottieAnimationView lottieFavorite;

    @NonNull
    public final AppCompatTextView offerDescription;

    @NonNull
    public final AppCompatTextView orTextView;

    @NonNull
    public final LinearLayout pointsAndAedLayout;

    @NonNull
    public final AppCompatTextView pointsTextView;

    @NonNull
    public final AppCompatImageView smiley;

    /**
     * The layout's root view, taken from slot 0 of the bindings array.
     */
    @NonNull
    public final ConstraintLayout storyViewLyt;

    /**
     * Only stores the references; StoryBottomBindingImpl decides which slot each view comes from,
     * for example aedText from slot 7.
     */
    protected StoryBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout FreeAndpointsAndAedLayout, AppCompatTextView aedText,
        AppCompatButton btnOrderNow, ConstraintLayout buttonsLayout, AppCompatTextView freeLayout,
        AppCompatImageView imgList, AppCompatImageView imgShare, LottieAnimationView lottieFavorite,
        AppCompatTextView offerDescription, AppCompatTextView orTextView,
        LinearLayout pointsAndAedLayout, AppCompatTextView pointsTextView,
        AppCompatImageView smiley, ConstraintLayout storyViewLyt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.FreeAndpointsAndAedLayout = FreeAndpointsAndAedLayout;
        this.aedText = aedText;
        this.btnOrderNow = btnOrderNow;
        this.buttonsLayout = buttonsLayout;
        this.freeLayout = freeLayout;
        this.imgList = imgList;
        this.imgShare = imgShare;
        this.lottieFavorite = lottieFavorite;
        this.offerDescription = offerDescription;
        this.orTextView = orTextView;
        this.pointsAndAedLayout = pointsAndAedLayout;
        this.pointsTextView = pointsTextView;
        this.smiley = smiley;
        this.storyViewLyt = storyViewLyt;
    }
}
