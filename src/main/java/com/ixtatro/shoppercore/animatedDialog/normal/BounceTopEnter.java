/*
 * Enter animation: the view fades in while dropping from 250dp above its place, then overshoots
 * and settles.
 */
package com.ixtatro.shoppercore.animatedDialog.normal;

import android.animation.ObjectAnimator;
import android.util.DisplayMetrics;
import android.view.View;

import com.ixtatro.shoppercore.animatedDialog.BaseAnimatorSet;

/**
 * Drops the view in from above the screen with a small bounce.
 */
public class BounceTopEnter extends BaseAnimatorSet {

    public BounceTopEnter() {
        duration = 700;
    }

    @Override
    public void setAnimation(View view) {
        DisplayMetrics dm = view.getContext().getResources().getDisplayMetrics();
        // Four keyframes over 700 ms. Alpha reaches 1 after the first third and holds there. The
        // overshoot steps 30 and -10 are raw pixels, not scaled by density.
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "alpha", 0, 1, 1, 1),
                ObjectAnimator.ofFloat(view, "translationY", -250 * dm.density, 30, -10, 0));
    }
}
