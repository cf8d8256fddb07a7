package app.dorviza.animation;

import android.view.animation.Animation;

import vn.com.cyretro.qlnh.obnodex.customview.dorviza.DorviZa;

public class RepeatAnimationListener extends BaseAnimationListener {

    public final DorviZa progressBar;

    public RepeatAnimationListener(DorviZa progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // Move to the next dot and wrap around after the last one
        DorviZa.incrementDotPosition(progressBar);
        // Wraps to 0 when the position reaches the dot count, so 3 dots cycle 0, 1, 2, 0.
        if (DorviZa.getDotPosition(progressBar) == DorviZa.getDotAmount(progressBar)) {
            DorviZa.setDotPosition(progressBar, 0);
        }

        DorviZa.getStartAnimator(progressBar).start();

        // The end animator is skipped on the first repeat only
        if (!DorviZa.isFirstLaunch(progressBar))
            DorviZa.getEndAnimator(progressBar).start();

        // This must stay after the check above; clearing it earlier would start the end animator
        // on the first repeat too.
        DorviZa.setFirstLaunch(progressBar, false);
    }
}
