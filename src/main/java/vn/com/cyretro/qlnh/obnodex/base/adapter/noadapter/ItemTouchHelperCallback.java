/*
 * Receives drag moves with the list and both positions, swipe dismissals by position, and the end
 * of a drag.
 */
package vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ItemTouchHelperCallback {
    /**
     * 拖动
     */
    void onItemMove(@NotNull List<?> list, int fromPosition, int toPosition);

    /**
     * 滑动
     */
    void onItemDismiss(int position);

    /**
     * 停止拖动
     */
    void onMoveFinish();
}
