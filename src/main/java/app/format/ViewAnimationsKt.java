/*
 * Starts alpha and translation animations through each view's ViewPropertyAnimator and attaches a
 * listener that calls setVisible or setGone; a null view is ignored. The fade and slide pairs
 * differ in interpolator strength and in whether translationY moves.
 */
package app.format;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import org.jetbrains.annotations.Nullable;

public final class ViewAnimationsKt {

    public static final void fadeIn(@Nullable View view) {
        if (view != null) {
            view.animate().alpha(1f).setInterpolator(new DecelerateInterpolator(0.8f)).setListener(new FadeInListener(view));
        }
    }

    public static final void fadeOut(@Nullable View view) {
        if (view != null) {
            view.animate().alpha(0f).setInterpolator(new AccelerateInterpolator(0.8f)).setListener(new FadeOutListener(view));
        }
    }

    public static final void slideOut(@Nullable View view) {
        if (view != null) {
            // Translating by the view's own height moves it down one full height from its layout
            // position; slideIn animates translationY back to 0.
            view.animate().alpha(0f).translationY((float) view.getHeight()).setInterpolator(new AccelerateInterpolator(1.4f)).setListener(new SlideOutListener(view));
        }
    }

    public static final void slideIn(@Nullable View view) {
        if (view != null) {
            view.animate().alpha(1f).translationY(0f).setInterpolator(new DecelerateInterpolator(1.4f)).setListener(new SlideInListener(view));
        }
    }
}
