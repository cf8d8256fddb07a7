/*
 * Limits ViewPager swiping by checking each touch event before the base class sees it. Both the
 * intercept path and the touch path ask isSwipeAllowed first and return false at once when it
 * refuses. The only shared state is the x recorded on the down event, so each move is judged
 * against the down that began its gesture.
 */
package vn.com.cyretro.qlnh.obnodex.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import app.kitchen.enums.Direction;

/**
 * A ViewPager whose swiping can be limited to one direction or turned off.
 */
public class MISAViewPager extends ViewPager {
    /**
     * ALL is the default, so a pager whose direction is never set behaves as a plain ViewPager.
     */
    private Direction allowedSwipeDirection = Direction.ALL;
    private float initialX;

    public MISAViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAllowedSwipeDirection(Direction direction) {
        this.allowedSwipeDirection = direction;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return isSwipeAllowed(event) && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return isSwipeAllowed(event) && super.onTouchEvent(event);
    }

    private boolean isSwipeAllowed(MotionEvent event) {
        if (allowedSwipeDirection == Direction.ALL) {
            return true;
        }
        if (allowedSwipeDirection == Direction.NONE) {
            return false;
        }
        // The down event always reaches the base class, and its x becomes the origin for later
        // moves.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            initialX = event.getX();
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // For example, with RIGHT, a down at x=100 and then a move at x=140 give diffX 40,
            // which is passed on. A move at x=60 gives -40 and is refused. A diffX of exactly 0 is
            // refused for both directions.
            float diffX = event.getX() - initialX;
            // RIGHT allows a finger moving to the right, LEFT one moving to the left.
            return allowedSwipeDirection == Direction.RIGHT ? diffX > 0 : diffX < 0;
        }
        // Up, cancel and other actions pass through, so the base class can finish the gesture.
        return true;
    }
}
