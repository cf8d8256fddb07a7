/*
 * Extends LinearLayoutManager so that forward scrolls prefetch extra positions beyond the ones the
 * base class registers. The constructor builds an OrientationHelper for the orientation read at
 * construction. On each prefetch pass, the code adds extraPrefetchCount positions past the last
 * child. Each added position gets the same distance: the last child's decorated end minus the end
 * padding edge, clamped at zero. Backward scrolls add nothing beyond the base class.
 */
package vn.com.cyretro.qlnh.obnodex.util.recycleview.linearmng;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.OrientationHelper;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;

/**
 * LinearLayoutManager that also prefetches extra positions ahead of the scroll direction
 */
public final class PreloadLinearLayoutManager extends LinearLayoutManager {

    /**
     * Defaults to 0, which makes the loop below empty.
     */
    public int extraPrefetchCount;
    public OrientationHelper orientationHelper;

    /**
     * Super applies the XML orientation first, so the helper matches it.
     */
    public PreloadLinearLayoutManager(@Nullable Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initOrientationHelper();
    }

    public final void initOrientationHelper() {
        OrientationHelper helper = OrientationHelper.createOrientationHelper(this, getOrientation());
        Intrinsics.checkNotNullExpressionValue(helper, "OrientationHelper.create\u2026r(this, getOrientation())");
        this.orientationHelper = helper;
    }

    /**
     * When scrolling forward, registers extraPrefetchCount positions after the last child for prefetch
     */
    @Override
    public void collectAdjacentPrefetchPositions(int dx, int dy, @Nullable RecyclerView.State state, @Nullable RecyclerView.LayoutManager.LayoutPrefetchRegistry prefetchRegistry) {
        // The base class registers its usual single adjacent position first.
        super.collectAdjacentPrefetchPositions(dx, dy, state, prefetchRegistry);
        // When getOrientation() returns 0 the dx movement drives prefetching, otherwise dy.
        boolean orientation = getOrientation() == 0;
        int delta;
        if (orientation) {
            delta = dx;
        } else {
            delta = dy;
        }

        int layoutDirection;
        // With no children or no movement along the layout axis, nothing extra is registered.
        if (getChildCount() != 0 && delta != 0) {
            layoutDirection = delta > 0 ? 1 : -1;
            // Forward uses the last child and backward uses the first.
            View referenceChild = this.getEdgeChild(layoutDirection);
            if (referenceChild != null) {
                // Already one past the edge child; the base class covers this position, so the
                // loop starts one further.
                int referenceChildPosition = getPosition(referenceChild) + layoutDirection;
                int extraScrollSpace;
                if (layoutDirection == 1) {
                    OrientationHelper helper = this.orientationHelper;
                    // The helper is set in the constructor; a null here raises
                    // UninitializedPropertyAccessException.
                    if (helper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mOrientationHelper");
                        throw null;
                    }

                    int referenceChildEnd = helper.getDecoratedEnd(referenceChild);
                    helper = this.orientationHelper;
                    if (helper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mOrientationHelper");
                        throw null;
                    }

                    // Positive when the last child runs past the visible end.
                    extraScrollSpace = referenceChildEnd - helper.getEndAfterPadding();
                    // For example, if the last child is at position 9 and extraPrefetchCount is 3,
                    // referenceChildPosition is 10, end is 14, and positions 11 to 13 are
                    // registered.
                    int end = referenceChildPosition + this.extraPrefetchCount + 1;

                    for (int i = referenceChildPosition + 1; i < end; ++i) {
                        // Positions outside 0 to state.getItemCount() are skipped; a null state gives a bound
                        // of 0, so nothing is registered.
                        if (i >= 0 && i < (state != null ? state.getItemCount() : 0)) {
                            if (prefetchRegistry != null) {
                                prefetchRegistry.addPosition(i, Math.max(0, extraScrollSpace));
                            }

                            Log.d("KDS-BAR", "collectAdjacentPrefetchPositions: [" + i + "] " + this.getItemCount());
                        }
                    }
                }
            }
        }
    }

    /**
     * Called only when there are children, so the index is never -1.
     */
    public final View getEdgeChild(int layoutDirection) {
        int i;
        if (layoutDirection == -1) {
            i = 0;
        } else {
            i = getChildCount() - 1;
        }

        return getChildAt(i);
    }
}
