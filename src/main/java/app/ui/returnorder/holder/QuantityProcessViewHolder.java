/*
 * View holder for one summary row of returned kitchen quantities per inventory item. The nested
 * Factory inflates the row and hands over the click listener function. bindData writes the unit,
 * the quantity figures and a two-line code and name into text views taken from a lazy per-holder
 * cache. It then hooks the row root to an ItemClickListener that passes the bound item to that
 * function. The listener is supplied when the holder is created, and each bind only changes which
 * item it receives.
 */
package app.ui.returnorder.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.res.ids.Id;
import app.adapter.ItemViewHolder;
import app.util.DeviceHelper;
import app.format.CollectionUtilsKt;
import app.format.GroupedNumberFormatKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import kotlinx.android.extensions.LayoutContainer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.model.response.QuantityInventoryItemFromKitchen;

import java.util.Arrays;
import java.util.HashMap;

public final class QuantityProcessViewHolder extends ItemViewHolder implements LayoutContainer {

    /**
     * Filled on demand by findViewCached, keyed by boxed view id.
     */
    public HashMap viewCache;

    @Nullable public final View itemView;

    /**
     * Receives the bound item when the row root is clicked; it is set in the constructor.
     */
    @NotNull public Function1<? super QuantityInventoryItemFromKitchen, Unit> listener;

    /**
     * Single shared factory; the marker constructor only calls the no-argument one.
     */
    public static final Factory Companion = new Factory(null);

    public static final class Factory {
        public Factory() {
        }

        @NotNull
        public final QuantityProcessViewHolder create(@NotNull ViewGroup parent, @NotNull Function1<? super QuantityInventoryItemFromKitchen, Unit> listener) {
            // Both arguments are checked before inflating, so a null listener fails here rather
            // than at click time.
            Intrinsics.checkParameterIsNotNull(parent, "parent");
            Intrinsics.checkParameterIsNotNull(listener, "listener");

            // attachToRoot is false because the RecyclerView attaches rows itself; the parent only
            // supplies layout parameters.
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_item_quantity_process_return, parent, false);
            QuantityProcessViewHolder viewHolder = new QuantityProcessViewHolder(itemView, listener);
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

    @NotNull
    public final Function1<QuantityInventoryItemFromKitchen, Unit> getListener() {
        // Narrows the stored wildcard type to the exact item type, so ItemClickListener can invoke
        // it with the bound object.
        return (Function1<QuantityInventoryItemFromKitchen, Unit>) this.listener;
    }

    public QuantityProcessViewHolder(@Nullable View itemView, @NotNull Function1<? super QuantityInventoryItemFromKitchen, Unit> listener) {
        super(itemView);
        // Only the listener is checked; itemView may be null, and then findViewCached returns null
        // and binding stops at the first check.
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        this.itemView = itemView;
        this.listener = listener;
    }

    @Override
    public void bindData(@Nullable Object data) {
        super.bindData(data);

        try {

            // Any other data type, null included, leaves the previous texts and click handler in
            // place.
            if (data instanceof QuantityInventoryItemFromKitchen) {

                TextView tvUnit = (TextView) findViewCached(Id.tvUnit);
                // A missing view throws here; the catch logs the error and skips every later
                // field, including the click handler.
                Intrinsics.checkExpressionValueIsNotNull(tvUnit, "tvUnit");
                tvUnit.setText(CollectionUtilsKt.orEmpty(((QuantityInventoryItemFromKitchen) data).getUnitName()));

                TextView tvQuantity = (TextView) findViewCached(Id.tvQuantity);
                Intrinsics.checkExpressionValueIsNotNull(tvQuantity, "tvQuantity");
                tvQuantity.setText(GroupedNumberFormatKt.format(((QuantityInventoryItemFromKitchen) data).getQuantity()));

                TextView tvQuantityCancel = (TextView) findViewCached(Id.tvQuantityCancel);
                Intrinsics.checkExpressionValueIsNotNull(tvQuantityCancel, "tvQuantityCancel");
                tvQuantityCancel.setText(GroupedNumberFormatKt.format(((QuantityInventoryItemFromKitchen) data).getQuantityCancel()));

                TextView tvQuantityReturn = (TextView) findViewCached(Id.tvQuantityReturn);
                Intrinsics.checkExpressionValueIsNotNull(tvQuantityReturn, "tvQuantityReturn");
                tvQuantityReturn.setText(GroupedNumberFormatKt.format(((QuantityInventoryItemFromKitchen) data).getQuantityReturn()));

                TextView tvTotalQuantityCancel = (TextView) findViewCached(Id.tvTotalQuantityCancel);
                Intrinsics.checkExpressionValueIsNotNull(tvTotalQuantityCancel, "tvTotalQuantityCancel");
                tvTotalQuantityCancel.setText(GroupedNumberFormatKt.format(((QuantityInventoryItemFromKitchen) data).getTotalQuantityCancel()));

                TextView tvQuantityReturnSAInvoice = (TextView) findViewCached(Id.tvQuantityReturnSAInvoice);
                Intrinsics.checkExpressionValueIsNotNull(tvQuantityReturnSAInvoice, "tvQuantityReturnSAInvoice");
                tvQuantityReturnSAInvoice.setText(GroupedNumberFormatKt.format(((QuantityInventoryItemFromKitchen) data).getQuantityReturnSAInvoice()));

                TextView tvRealityQuantity = (TextView) findViewCached(Id.tvRealityQuantity);
                Intrinsics.checkExpressionValueIsNotNull(tvRealityQuantity, "tvRealityQuantity");
                tvRealityQuantity.setText(GroupedNumberFormatKt.format(((QuantityInventoryItemFromKitchen) data).getRealityQuantity()));

                TextView tvNameDish = (TextView) findViewCached(Id.tvNameDish);
                Intrinsics.checkExpressionValueIsNotNull(tvNameDish, "tvNameDish");
                StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                // Code and name go on separate lines: code A12 and name Rice give the text A12
                // with Rice on the next line.
                String format = "%s\n%s";
                Object[] args = new Object[]{
                       CollectionUtilsKt.orEmpty(((QuantityInventoryItemFromKitchen) data).getInventoryItemCode()),
                        CollectionUtilsKt.orEmpty(((QuantityInventoryItemFromKitchen) data).getInventoryItemName())
                };


                String nameDish = String.format(format, Arrays.copyOf(args, args.length));
                Intrinsics.checkExpressionValueIsNotNull(nameDish, "java.lang.String.format(format, *args)");
                      tvNameDish.setText(nameDish);

                LinearLayout layoutRoot = (LinearLayout) findViewCached(Id.layoutRoot);
                // A new ItemClickListener is set on every bind and replaces the previous one, so a
                // reused row reports the item it currently shows.
                layoutRoot.setOnClickListener(new ItemClickListener(this, data));


            }
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }

    // Looks up child views by id once and keeps them in a cache.
    public View findViewCached(int id) {

        // The map is created on the first lookup, not in the constructor.
        if ( this.viewCache  == null) {
            this.viewCache = new HashMap();
        }

        View cachedView;

        // Null means not yet found: a miss searches the container view and stores the result, even
        // a null one, so ids absent from the layout are searched on every call.
        if (this.viewCache.get(id) == null) {
            View view = this.getContainerView();
            // With no container view, the method returns null and leaves the cache unchanged.
            if (view == null) {
                return null;
            }

            cachedView = view.findViewById(id);

            this.viewCache.put(id, cachedView);
        } else {

            cachedView = (View) this.viewCache.get(id);

        }

        return cachedView;
    }
}
