/*
 * Animator listener attached by ViewAnimationsKt.slideOut that calls ViewExtensionsKt.setGone on
 * its view once the slide ends, after the view has moved down and faded to zero alpha; other
 * callbacks do nothing.
 */
package app.format;

import android.animation.Animator;
import android.view.View;

import org.jetbrains.annotations.Nullable;

public final class SlideOutListener implements Animator.AnimatorListener {
    public final View view;

    public SlideOutListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(@Nullable Animator animation) {
    }

    @Override
    public void onAnimationRepeat(@Nullable Animator animation) {
    }

    @Override
    public void onAnimationEnd(@Nullable Animator animation) {
        ViewExtensionsKt.setGone(this.view);
    }

    @Override
    public void onAnimationCancel(@Nullable Animator animation) {
    }
}
