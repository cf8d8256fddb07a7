/*
 * Draws a row of dots with one highlighted and moves the highlight along the row. A no-op alpha
 * animation repeats forever, once every STEP_DURATION, and the listeners built with this view
 * drive the dot position and the two colour animators. The static accessors expose private state
 * to those listener classes, which share dotPosition, firstLaunch and the two paints with onDraw.
 * The step animation starts on attach, and on detach it is cleared and both animators are
 * cancelled.
 */
package vn.com.cyretro.qlnh.obnodex.customview.dorviza;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import app.dorviza.animation.PrimaryColorListener;
import app.dorviza.animation.RepeatAnimationListener;
import app.dorviza.animation.SecondaryColorListener;

/**
 * A row of dots progress bar: each repeat of a blank animation moves the highlight to the next
 * dot (RepeatAnimationListener); the new dot fades to the start colour while the one before
 * fades back to the end colour.
 */
public class DorviZa extends View {
    private static final long STEP_DURATION = 300L;
    private final int startColor = Color.parseColor("#2196F3");
    private final int endColor = Color.parseColor("#BBDEFB");
    /**
     * onDraw divides the width by this value, so it must stay above zero.
     */
    private final int dotAmount = 3;
    private final Paint primaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint secondaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint idlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The two animators run in opposite directions between the same pair of colours, each for
     * STEP_DURATION, so the fade-in and the fade-out take the same time.
     */
    private final ValueAnimator startAnimator = ValueAnimator.ofArgb(endColor, startColor);
    private final ValueAnimator endAnimator = ValueAnimator.ofArgb(startColor, endColor);
    /**
     * An alpha animation from 1 to 1 changes nothing visible. It serves only as a timer whose
     * repeats reach RepeatAnimationListener.
     */
    private final Animation stepAnimation = new AlphaAnimation(1f, 1f);
    private int dotPosition;
    /**
     * While true, the dot before the highlighted one uses the idle paint instead of the secondary
     * paint, so no fade-out is drawn before the first step.
     */
    private boolean firstLaunch = true;

    public DorviZa(Context context, AttributeSet attrs) {
        super(context, attrs);
        idlePaint.setColor(endColor);
        primaryPaint.setColor(startColor);
        secondaryPaint.setColor(endColor);
        startAnimator.setDuration(STEP_DURATION);
        startAnimator.addUpdateListener(new PrimaryColorListener(this));
        endAnimator.setDuration(STEP_DURATION);
        endAnimator.addUpdateListener(new SecondaryColorListener(this));
        stepAnimation.setDuration(STEP_DURATION);
        stepAnimation.setRepeatCount(Animation.INFINITE);
        stepAnimation.setAnimationListener(new RepeatAnimationListener(this));
    }

    public static Paint getPrimaryPaint(DorviZa view) {
        return view.primaryPaint;
    }

    public static Paint getSecondaryPaint(DorviZa view) {
        return view.secondaryPaint;
    }

    public static void incrementDotPosition(DorviZa view) {
        view.dotPosition++;
    }

    public static int getDotPosition(DorviZa view) {
        return view.dotPosition;
    }

    public static void setDotPosition(DorviZa view, int dotPosition) {
        view.dotPosition = dotPosition;
    }

    public static int getDotAmount(DorviZa view) {
        return view.dotAmount;
    }

    public static ValueAnimator getStartAnimator(DorviZa view) {
        return view.startAnimator;
    }

    public static ValueAnimator getEndAnimator(DorviZa view) {
        return view.endAnimator;
    }

    public static boolean isFirstLaunch(DorviZa view) {
        return view.firstLaunch;
    }

    public static void setFirstLaunch(DorviZa view, boolean firstLaunch) {
        view.firstLaunch = firstLaunch;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The step timer runs only while the view is attached.
        startAnimation(stepAnimation);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clearing the view animation stops the repeats, and cancelling both animators stops
        // colour updates to a detached view.
        clearAnimation();
        startAnimator.cancel();
        endAnimator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For a 300x60 view, step is 100 and radius is min(100, 60)/4 = 15, so dot i is centred at
        // (100*i + 50, 30).
        float step = getWidth() / (float) dotAmount;
        float radius = Math.min(step, getHeight()) / 4f;
        // Adding dotAmount before the modulo keeps the result non-negative. With dotPosition 0,
        // the previous dot is (0 + 3 - 1) % 3 = 2, so the fade wraps around to the last dot.
        int previous = (dotPosition + dotAmount - 1) % dotAmount;
        for (int i = 0; i < dotAmount; i++) {
            // The highlighted dot takes priority over the fading one, and every other dot uses the
            // idle paint.
            Paint paint = i == dotPosition ? primaryPaint : (i == previous && !firstLaunch ? secondaryPaint : idlePaint);
            canvas.drawCircle(step * i + step / 2f, getHeight() / 2f, radius, paint);
        }
    }
}
