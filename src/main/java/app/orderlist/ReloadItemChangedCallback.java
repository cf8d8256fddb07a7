/*
 * Three-flag callback that refreshes the order list after an item's state changes at a fixed
 * position. On success, when the third flag says the item changed to waiting, the row is removed
 * and a refresh scheduled; otherwise only that row is marked changed. In both cases the preview
 * adapter is redrawn, order data reloaded and the related-message view reloaded.
 */
package app.orderlist;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import app.util.DeviceHelper;

public final class ReloadItemChangedCallback extends Lambda<Unit> implements Function3<Boolean, Boolean, Boolean, Unit> {
    public final OrderListFragment fragment;
    public final int position;

    public ReloadItemChangedCallback(OrderListFragment fragment, int position) {
        super(3);
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public Unit invoke(Boolean obj, Boolean obj2, Boolean obj3) {
        onItemChanged(((Boolean) obj).booleanValue(), ((Boolean) obj2).booleanValue(), ((Boolean) obj3).booleanValue());
        return Unit.INSTANCE;
    }

    public final void onItemChanged(boolean isSuccess, boolean isSyncDatabase, boolean changeToWaiting) {
        if (isSuccess) {
            try {
                // Removal here follows the waiting flag, not the sync flag used by the hide
                // callbacks.
                if (changeToWaiting) {
                    fragment.removeOrderAndNotifyData(position);
                    fragment.scheduleRefresh();
                }
                RecyclerView.Adapter previewAdapter = fragment.getAdapter();
                // Skipped after a removal, since the stored position then holds the next row.
                if (!changeToWaiting && previewAdapter != null) {
                    previewAdapter.notifyItemChanged(position);
                }
                fragment.getOrderPreviewAdapter().notifyDataSetChanged();
                fragment.loadOrderData(true, true);
                fragment.performReloadViewRelativeMessage();
            } catch (Exception ex) {
                // Failures are logged and swallowed, and the remaining reload steps are skipped.
                DeviceHelper.logException(ex);
            }
        }
    }
}
