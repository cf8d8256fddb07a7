/*
 * Animator listener attached by ViewAnimationsKt.fadeIn: it calls ViewExtensionsKt.setVisible on
 * its view when the animation starts, so the rising alpha can be seen, and again when it ends;
 * repeat and cancel are ignored.
 */
package app.format;

import android.animation.Animator;
import android.view.View;

import org.jetbrains.annotations.Nullable;

public final class FadeInListener implements Animator.AnimatorListener {
    public final View view;

    public FadeInListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(@Nullable Animator animation) {
        ViewExtensionsKt.setVisible(this.view);
    }

    @Override
    public void onAnimationRepeat(@Nullable Animator animation) {
    }

    @Override
    public void onAnimationEnd(@Nullable Animator animation) {
        ViewExtensionsKt.setVisible(this.view);
    }

    @Override
    public void onAnimationCancel(@Nullable Animator animation) {
    }
}
