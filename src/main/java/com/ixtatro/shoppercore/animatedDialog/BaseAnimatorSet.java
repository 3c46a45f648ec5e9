/*
 * Runs a view animation that a subclass builds, with shared timing, delay, easing and callbacks.
 * Callers set options through chained setters and then call playOn. playOn resets the view, has
 * the subclass fill a fresh AnimatorSet, applies the options and starts it. The options persist
 * between plays, so a listener set once fires on every later play until it is replaced or cleared
 * with null.
 */
package com.ixtatro.shoppercore.animatedDialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;
import android.view.animation.Interpolator;

/**
 * An enter or exit animation of a dialog's content view. Subclasses fill {@link #animatorSet}
 * in {@link #setAnimation(View)}.
 */
public abstract class BaseAnimatorSet {

    /**
     * Default length in milliseconds. A subclass may change it in its constructor, as
     * BounceTopEnter does with 700.
     */
    protected long duration = 500;
    protected AnimatorSet animatorSet = new AnimatorSet();
    private Interpolator interpolator;
    private long delay;
    private AnimatorListener listener;

    public abstract void setAnimation(View view);

    /**
     * Puts the view back to its resting state before an animation runs.
     */
    public static void reset(View view) {
        view.setAlpha(1);
        view.setScaleX(1);
        view.setScaleY(1);
        view.setTranslationX(0);
        view.setTranslationY(0);
        view.setRotation(0);
        view.setRotationY(0);
        view.setRotationX(0);
    }

    public BaseAnimatorSet duration(long duration) {
        this.duration = duration;
        return this;
    }

    public BaseAnimatorSet delay(long delay) {
        this.delay = delay;
        return this;
    }

    public BaseAnimatorSet interpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    public BaseAnimatorSet listener(AnimatorListener listener) {
        this.listener = listener;
        return this;
    }

    public void playOn(View view) {
        reset(view);
        // A new set for each play. Reusing the old one would keep the animators an earlier
        // setAnimation added alongside the new ones.
        animatorSet = new AnimatorSet();
        setAnimation(view);
        // This runs after setAnimation, so it overrides the length of every child animator the
        // subclass added.
        animatorSet.setDuration(duration);
        if (interpolator != null) {
            animatorSet.setInterpolator(interpolator);
        }
        if (delay > 0) {
            animatorSet.setStartDelay(delay);
        }
        if (listener != null) {
            // Forwards start, end and cancel to the custom listener. Repeat has no counterpart
            // there and is dropped.
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    listener.onAnimationStart(animator);
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    listener.onAnimationEnd(animator);
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                    listener.onAnimationCancel(animator);
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });
        }
        animatorSet.start();
    }

    public interface AnimatorListener {
        void onAnimationStart(Animator animator);

        void onAnimationEnd(Animator animator);

        void onAnimationCancel(Animator animator);
    }
}
