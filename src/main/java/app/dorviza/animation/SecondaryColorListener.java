/*
 * Copies each animated color value from a ValueAnimator onto the secondary paint of the given
 * DorviZa view.
 */
package app.dorviza.animation;

import android.animation.ValueAnimator;

import vn.com.cyretro.qlnh.obnodex.customview.dorviza.DorviZa;

public class SecondaryColorListener implements ValueAnimator.AnimatorUpdateListener {

    public final DorviZa progressBar;

    public SecondaryColorListener(DorviZa progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast requires the animator to produce Integer color values.
        DorviZa.getSecondaryPaint(progressBar).setColor((Integer) valueAnimator.getAnimatedValue());
    }
}
