/*
 * Gives Animation listeners empty start and end callbacks, so subclasses implement only
 * onAnimationRepeat.
 */
package app.dorviza.animation;

import android.view.animation.Animation;

abstract public class BaseAnimationListener implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }
}
