/*
 * An animation listener that does nothing, so a caller overrides only the callbacks it needs.
 */
package com.dordavel.channel.plugin.android.view.handler;

import android.view.animation.Animation;

public class SimpleAnimationListener implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
