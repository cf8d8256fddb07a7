/*
 * Binds an OrderItem that carries a booking ID into a booking row. The row shows a label, the
 * remaining order date, and a status icon picked from the item's change type. The label is either
 * a generic booking string or the table name put into a format string. Every view is fetched
 * through findView, which searches from the container view set in the constructor and caches each
 * result by id. The nested Factory inflates the booking layout for a parent and wraps it in a new
 * holder.
 */
package obnodex.ui.orderpreview.classical;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.res.ids.Id;
import app.format.CollectionUtilsKt;
import app.format.ViewExtensionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.android.extensions.LayoutContainer;

import java.util.Arrays;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.app.App;
import vn.com.cyretro.qlnh.obnodex.model.OrderItem;
import vn.com.cyretro.qlnh.obnodex.ui.orderlist.viewholder.orderpreview.touchhelper.ItemTouchHelperViewHolder;

public final class BookingOrderViewHolder extends OrderItemBaseViewHolder implements LayoutContainer, ItemTouchHelperViewHolder {
    /**
     * One shared Factory, built through the marker overload, which only delegates to the
     * no-argument constructor.
     */
    public static final Factory factory = new Factory(null);
    /**
     * Created lazily on the first findView call; maps a view id to the view found under the
     * container.
     */
    public HashMap viewCache;
    /**
     * The item view given to the constructor; getContainerView returns it, so every findView
     * search starts here.
     */
    @Nullable
    public final View rootView3;

    @Override
    @Nullable
    public View getContainerView() {
        return this.rootView3;
    }

    @Override
    public void bindData(@Nullable Object item) {
        // The base binding runs for every item, even ones that are not an OrderItem.
        super.bindData(item);
        if (item instanceof OrderItem) {
            OrderItem orderItem = (OrderItem) item;
            CharSequence bookingId = orderItem.getBookingID();
            // A null or empty booking ID skips all binding, so the label, time and icon keep
            // whatever they showed before.
            if (bookingId != null && bookingId.length() != 0) {
                TextView tvTableOrOrderNo = (TextView) this.findView(Id.tvTableOrOrderNo);
                String tableOrOrderNo;
                CharSequence tableName = orderItem.getTableName();
                // A blank table name shows the generic booking label. Otherwise the table resource
                // string is used as a format with the table name as its only argument.
                if (tableName == null || tableName.length() == 0) {
                    tableOrOrderNo = App.getAppContext().getString(R.string.order_list_label_booking);
                } else {
                    String oderLabelTablePrefix = App.getAppContext().getString(R.string.order_list_label_table_any);
                    String format1 = oderLabelTablePrefix;
                    // orEmpty maps a null name to an empty string, though the branch has already
                    // ruled out a null or empty name.
                    Object[] args1 = new Object[]{CollectionUtilsKt.orEmpty(orderItem.getTableName())};
                    String tableLabel = String.format(format1, Arrays.copyOf(args1, args1.length));

                    tableOrOrderNo = tableLabel;
                }

                tvTableOrOrderNo.setText(tableOrOrderNo);
                TextView tvBookingTime = (TextView) this.findView(Id.tvBookingTime);
                tvBookingTime.setText(orderItem.getRemainOrderDate());
                // NEW shows ic_new and NORMAL hides the icon. Every other change type falls to
                // default and shows ic_changed.
                switch (orderItem.getEDataChangedType()) {
                    // Java matches case labels whatever their order, so this default only receives
                    // values other than NEW and NORMAL.
                    default:
                        AppCompatImageView ivStatus1 = (AppCompatImageView) this.findView(Id.ivStatus);
                        ViewExtensionsKt.setVisible(ivStatus1);
                        ((AppCompatImageView) this.findView(Id.ivStatus)).setImageResource(R.drawable.ic_changed);
                        break;
                    case NEW:
                        AppCompatImageView ivStatus2 = (AppCompatImageView) this.findView(Id.ivStatus);
                        ViewExtensionsKt.setVisible(ivStatus2);
                        ((AppCompatImageView) this.findView(Id.ivStatus)).setImageResource(R.drawable.ic_new);
                        break;
                    case NORMAL:
                        AppCompatImageView ivStatus3 = (AppCompatImageView) this.findView(Id.ivStatus);
                        ViewExtensionsKt.setGone(ivStatus3);
                }
            }

        }
    }

    /**
     * On a cache hit the stored view is returned. On a miss the container is searched and the
     * result is cached. With no container it returns null.
     */
    public View findView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View containerView = this.getContainerView();
            // A missing container returns null without caching anything, so later calls search
            // again.
            if (containerView == null) {
                return null;
            }

            View currentView = containerView;
            view = currentView.findViewById(id);
            // A null search result is stored too, but get then yields null, so that id is searched
            // again on the next call.
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Selection and clear callbacks from the touch helper leave this row unchanged.
     */
    @Override
    public void onItemSelected() {
    }

    @Override
    public void onItemClear() {
    }

    /**
     * Keeps its own reference to the item view as the container used by findView.
     */
    public BookingOrderViewHolder(@Nullable View itemView) {
        super(itemView);
        this.rootView3 = itemView;
    }

    public static final class Factory {
        @NotNull
        public final BookingOrderViewHolder create(@Nullable Context context, @NotNull ViewGroup parent) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View inflatedView = inflater.inflate(R.layout.item_booking_order_classical_horizontal, parent, false);
            View itemView = inflatedView;

            return new BookingOrderViewHolder(itemView);
        }

        public Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
