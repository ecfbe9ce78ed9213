/*
 * A CircularSeekBar that can animate its progress from zero up to a target value.
 */
package com.syrira.apps.customs.animatingCircularSeekBar;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;

import me.tankery.lib.circularseekbar.CircularSeekBar;

public class AnimCircularSeekBar extends CircularSeekBar {

    public AnimCircularSeekBar(Context context) {
        super(context);
    }

    public void animateProgress(float targetProgress) {
        // ObjectAnimator drives the "progress" property through the seek bar's float setter,
        // always starting at 0, over 1123 ms with a slowing curve.
        ObjectAnimator animator = ObjectAnimator.ofFloat(AnimCircularSeekBar.this, "progress", 0, targetProgress);
        animator.setDuration(1123);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
        // clearAnimation only touches view Animations, so this animator keeps running.
        this.clearAnimation();
    }

    public AnimCircularSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AnimCircularSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
