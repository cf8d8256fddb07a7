/*
 * Three-flag Kotlin callback for a hide result on the order at a fixed position in
 * OrderListFragment. On success it posts OnHideItemSuccessEvent. When the third flag is set it
 * removes the row and schedules a refresh; otherwise it marks only that row changed. It then
 * redraws the preview adapter, reloads order data and reloads the related-message view.
 */
package app.orderlist;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import app.util.DeviceHelper;
import com.hwangjr.rxbus.RxBus;

import vn.com.cyretro.qlnh.obnodex.model.OnHideItemSuccessEvent;

public final class HideItemRefreshCallback extends Lambda<Unit> implements Function3<Boolean, Boolean, Boolean, Unit> {
    public final OrderListFragment fragment;
    public final int position;

    public HideItemRefreshCallback(OrderListFragment fragment, int position) {
        super(3);
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public Unit invoke(Boolean obj, Boolean obj2, Boolean obj3) {
        // Unboxes the flags in order: success, request-delete change, database sync. They are
        // unboxed outside the try block, so each must be non-null.
        onHideResult(((Boolean) obj).booleanValue(), ((Boolean) obj2).booleanValue(), ((Boolean) obj3).booleanValue());
        return Unit.INSTANCE;
    }

    public final void onHideResult(boolean isSuccess, boolean isChangeToRequestDelete, boolean isSyncDatabase) {
        if (isSuccess) {
            try {
                // The event goes out first, before any list change, so subscribers hear of the
                // hide even if a later step throws.
                RxBus.get().post(new OnHideItemSuccessEvent());
                if (isSyncDatabase) {
                    fragment.removeOrderAndNotifyData(position);
                    fragment.scheduleRefresh();
                }

                RecyclerView.Adapter previewAdapter = fragment.getAdapter();
                if (!isSyncDatabase && previewAdapter != null) {
                    // This runs only when the row was not removed; the notifications and the
                    // reload below see the updated list.
                    previewAdapter.notifyItemChanged(position);
                }

                fragment.getOrderPreviewAdapter().notifyDataSetChanged();
                // Order data is reloaded with both arguments true only after the adapters have
                // been told of the local change.
                fragment.loadOrderData(true, true);
                fragment.performReloadViewRelativeMessage();
            } catch (Exception ex) {
                DeviceHelper.logException(ex);
            }
        }
    }
}
