/*
 * View holder for one detail row of returned kitchen quantities. The nested Factory inflates the
 * row layout and wraps it. bindData copies the order number, the quantity figures and the serving
 * and cashier names of a QuantityInventoryItemFromKitchenDetail into text views. findViewCached
 * supplies those views from a per-holder map that is filled lazily from the container view, so
 * each id that is found in the layout is searched only once per holder.
 */
package app.ui.returnorder.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.res.ids.Id;
import app.adapter.ItemViewHolder;
import app.util.DeviceHelper;
import app.format.CollectionUtilsKt;
import app.format.GroupedNumberFormatKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.android.extensions.LayoutContainer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.model.response.QuantityInventoryItemFromKitchenDetail;

import java.util.HashMap;

public final class QuantityProcessDetailViewHolder extends ItemViewHolder implements LayoutContainer {

    /**
     * Created on the first lookup; it maps boxed view ids to the views found and lives as long as
     * the holder.
     */
    public HashMap viewCache;

    /**
     * The same view that is passed to the superclass; getContainerView returns it and
     * findViewCached searches it.
     */
    @Nullable public final View itemView;

    /**
     * Shared factory instance; the marker constructor only delegates to the no-argument one.
     */
    public static final Factory Companion = new Factory(null);

    public static final class Factory {
        public Factory() {
        }

        @NotNull
        public final QuantityProcessDetailViewHolder create(@NotNull ViewGroup parent) {
            Intrinsics.checkParameterIsNotNull(parent, "parent");

            // Inflated with the parent for layout parameters but not attached, since the
            // RecyclerView adds the row itself.
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_item_quantity_process_return_detail, parent, false);
            QuantityProcessDetailViewHolder viewHolder = new QuantityProcessDetailViewHolder(itemView);
            return viewHolder;
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    @Nullable
    public View getContainerView() {
        return this.itemView;
    }

    public QuantityProcessDetailViewHolder(@Nullable View itemView) {
        super(itemView);
        this.itemView = itemView;
    }

    @Override
    public void bindData(@Nullable Object data) {
       // Base binding runs before any field value is written.
       super.bindData(data);

        try {

            // Data of any other type, including null, leaves every text as the previous binding of
            // this holder set it.
            if (data instanceof QuantityInventoryItemFromKitchenDetail) {

                TextView tvOrder = (TextView) findViewCached(Id.tvOrder);
                // Each lookup is checked: a missing view throws here, the catch logs it, and the
                // remaining fields are left unwritten.
                Intrinsics.checkExpressionValueIsNotNull(tvOrder, "tvOrder");
                tvOrder.setText(CollectionUtilsKt.orEmpty(((QuantityInventoryItemFromKitchenDetail) data).getOrderNo()));

                TextView tvQuantity = (TextView) findViewCached(Id.tvQuantity);
                Intrinsics.checkExpressionValueIsNotNull(tvQuantity, "tvQuantity");
                tvQuantity.setText(GroupedNumberFormatKt.format(((QuantityInventoryItemFromKitchenDetail) data).getQuantity()));

                TextView tvQuantityCancel = (TextView) findViewCached(Id.tvQuantityCancel);
                Intrinsics.checkExpressionValueIsNotNull(tvQuantityCancel, "tvQuantityCancel");
                tvQuantityCancel.setText(GroupedNumberFormatKt.format(((QuantityInventoryItemFromKitchenDetail) data).getQuantityCancel()));

                TextView tvQuantityReturn = (TextView) findViewCached(Id.tvQuantityReturn);
                Intrinsics.checkExpressionValueIsNotNull(tvQuantityReturn, "tvQuantityReturn");
                tvQuantityReturn.setText(GroupedNumberFormatKt.format(((QuantityInventoryItemFromKitchenDetail) data).getQuantityReturn()));

                TextView total = (TextView) findViewCached(Id.tvTotal);
                Intrinsics.checkExpressionValueIsNotNull(total, "tvTotal");
                // tvTotal shows the total cancelled quantity from getTotalQuantityCancel.
                total.setText(GroupedNumberFormatKt.format(((QuantityInventoryItemFromKitchenDetail) data).getTotalQuantityCancel()));

                TextView tvRealityQuantity = (TextView) findViewCached(Id.tvRealityQuantity);
                Intrinsics.checkExpressionValueIsNotNull(tvRealityQuantity, "tvRealityQuantity");
                tvRealityQuantity.setText(GroupedNumberFormatKt.format(((QuantityInventoryItemFromKitchenDetail) data).getRealityQuantity()));

                TextView tvServe = (TextView) findViewCached(Id.tvServe);
                Intrinsics.checkExpressionValueIsNotNull(tvServe, "tvServe");
                tvServe.setText(CollectionUtilsKt.orEmpty(((QuantityInventoryItemFromKitchenDetail) data).getWaiterEmployeeName()));

                TextView tvCashier = (TextView) findViewCached(Id.tvCashier);
                Intrinsics.checkExpressionValueIsNotNull(tvCashier, "tvCashier");
                tvCashier.setText(CollectionUtilsKt.orEmpty(((QuantityInventoryItemFromKitchenDetail) data).getCasherName()));

                TextView tvQuantityReturnSAInvoice = (TextView) findViewCached(Id.tvQuantityReturnSAInvoice);
                Intrinsics.checkExpressionValueIsNotNull(tvQuantityReturnSAInvoice, "tvQuantityReturnSAInvoice");
                tvQuantityReturnSAInvoice.setText(GroupedNumberFormatKt.format(((QuantityInventoryItemFromKitchenDetail) data).getQuantityReturnSAInvoice()));


            }
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }

    // Looks up child views by id once and keeps them in a cache.
    public View findViewCached(int id) {

        if ( this.viewCache  == null) {
            this.viewCache = new HashMap();
        }

        View cachedView;

        // A null entry counts as a miss, so an id whose lookup found nothing is stored as null and
        // searched again on every call.
        if (this.viewCache.get(id) == null) {
            View view = this.getContainerView();
            // Without a container view, nothing is cached and null is returned.
            if (view == null) {
                return null;
            }

            cachedView = view.findViewById(id);

            this.viewCache.put(id, cachedView);
        } else {

            // Hit path: the first call for tvOrder searches the layout and stores the view, and
            // later calls return it from the map.
            cachedView = (View) this.viewCache.get(id);

        }

        return cachedView;
    }
}
