/*
 * Two-flag form of the item-change refresh. On success it removes the row at the stored position
 * and schedules a refresh when the item changed to waiting, or otherwise marks that row changed.
 * It then redraws the preview adapter, reloads order data and reloads the related-message view.
 */
package app.orderlist;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.util.DeviceHelper;

public final class ReloadItemNotifyCallback extends Lambda<Unit> implements Function2<Boolean, Boolean, Unit> {
    public final OrderListFragment fragment;
    /**
     * Position captured at construction, used both for removal and for the single-row change
     * notice.
     */
    public final int position;

    public ReloadItemNotifyCallback(OrderListFragment fragment, int position) {
        super(2);
        this.fragment = fragment;
        this.position = position;
    }

    public final void onItemChanged(boolean isSuccess, boolean changeToWaiting) {
        if (isSuccess) {
            try {
                if (changeToWaiting) {
                    fragment.removeOrderAndNotifyData(position);

                    fragment.scheduleRefresh();
                }
                RecyclerView.Adapter previewAdapter = fragment.getAdapter();
                if (!changeToWaiting && previewAdapter != null) {
                    previewAdapter.notifyItemChanged(position);
                }

                fragment.getOrderPreviewAdapter().notifyDataSetChanged();
                // Runs in both branches, after the adapters have been told of the local change.
                fragment.loadOrderData(true, true);
                fragment.performReloadViewRelativeMessage();
            } catch (Exception ex) {
                DeviceHelper.logException(ex);
            }
        }
    }

    @Override
    public Unit invoke(Boolean obj, Boolean obj2) {
        // Unboxes success and then the waiting flag; a null flag throws outside the try block.
        onItemChanged((Boolean) obj, (Boolean) obj2);
        return Unit.INSTANCE;
    }
}
