/*
 * Copies each animated color value from a ValueAnimator onto the primary paint of the given
 * DorviZa view.
 */
package app.dorviza.animation;

import android.animation.ValueAnimator;

import vn.com.cyretro.qlnh.obnodex.customview.dorviza.DorviZa;

public class PrimaryColorListener implements ValueAnimator.AnimatorUpdateListener {

    public final DorviZa progressBar;

    public PrimaryColorListener(DorviZa progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast requires the animator to produce Integer color values.
        DorviZa.getPrimaryPaint(progressBar).setColor((Integer) valueAnimator.getAnimatedValue());
    }
}
