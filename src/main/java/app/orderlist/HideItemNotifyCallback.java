/*
 * Kotlin two-argument function object that handles the result of hiding the order at a known
 * position in OrderListFragment. When the first flag is true it posts an OnHideItemSuccessEvent on
 * the RxBus. It then either removes the row and schedules a refresh, or redraws the order list
 * adapter, and finally redraws the order preview adapter.
 */
package app.orderlist;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.util.DeviceHelper;
import com.hwangjr.rxbus.RxBus;

import vn.com.cyretro.qlnh.obnodex.model.OnHideItemSuccessEvent;

public final class HideItemNotifyCallback extends Lambda<Unit> implements Function2<Boolean, Boolean, Unit> {
    public final OrderListFragment fragment;
    /**
     * Adapter position captured when the callback is built and used unchanged for the removal, so
     * it must still point at the hidden order when the result arrives.
     */
    public final int position;

    public HideItemNotifyCallback(OrderListFragment fragment, int position) {
        super(2);
        this.fragment = fragment;
        this.position = position;
    }

    public final void onHideResult(boolean isSuccess, boolean isSyncDatabase) {
        if (isSuccess) {
            try {
                // Posted before any list change, so subscribers hear of the hide even if a later
                // step throws.
                RxBus.get().post(new OnHideItemSuccessEvent());
                // A database sync removes the row and schedules a refresh. Otherwise only the
                // order list adapter is fully redrawn.
                if (isSyncDatabase) {
                    fragment.removeOrderAndNotifyData(position);
                    fragment.scheduleRefresh();
                } else {
                    RecyclerView.Adapter previewAdapter = fragment.getAdapter();
                    if (previewAdapter != null) {
                        previewAdapter.notifyDataSetChanged();
                    }
                }

                fragment.getOrderPreviewAdapter().notifyDataSetChanged();
            } catch (Exception ex) {
                // Any failure while posting or notifying is logged and swallowed, so the caller
                // never sees it.
                DeviceHelper.logException(ex);
            }
        }
    }

    @Override
    public Unit invoke(Boolean obj, Boolean obj2) {
        // Unboxes the flags in order, success then database sync, and returns Unit for the Kotlin
        // caller.
        onHideResult((Boolean) obj, (Boolean) obj2);
        return Unit.INSTANCE;
    }
}
