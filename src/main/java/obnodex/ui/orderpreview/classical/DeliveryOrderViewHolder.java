/*
 * Binds an OrderItem into a delivery-order row. The label always shows the order number. The
 * waiting-time view shows the remaining order date. A status icon is chosen from the change type:
 * ic_new for NEW, hidden for NORMAL, ic_changed otherwise. Views come from findView, which caches
 * lookups by id under the container view kept in the constructor. The nested Factory inflates the
 * delivery layout with the given context.
 */
package obnodex.ui.orderpreview.classical;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.res.ids.Id;
import app.format.ViewExtensionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.android.extensions.LayoutContainer;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.model.OrderItem;
import vn.com.cyretro.qlnh.obnodex.ui.orderlist.viewholder.orderpreview.touchhelper.ItemTouchHelperViewHolder;

public final class DeliveryOrderViewHolder extends OrderItemBaseViewHolder implements LayoutContainer, ItemTouchHelperViewHolder {
    /**
     * One shared Factory, built through the marker overload, which only delegates to the
     * no-argument constructor.
     */
    public static final Factory factory = new Factory(null);
    /**
     * Lazily created cache from a view id to the view found under rootView5.
     */
    public HashMap viewCache;
    @Nullable
    public final View rootView5;

    @Override
    @Nullable
    public View getContainerView() {
        return this.rootView5;
    }

    @Override
    public void bindData(@Nullable Object item) {
        super.bindData(item);
        if (item instanceof OrderItem) {
            TextView tvTableOrOrderNo = (TextView) this.findView(Id.tvTableOrOrderNo);
            // Delivery rows ignore the table name and always show the order number.
            tvTableOrOrderNo.setText(((OrderItem) item).getOrderNo());
            TextView tvWaitingTime = (TextView) this.findView(Id.tvWaitingTime);
            // The remaining order date string is shown as is. Nothing here computes minutes or
            // colors for it.
            tvWaitingTime.setText(((OrderItem) item).getRemainOrderDate());
            // The default case sits first but only catches change types other than NEW and NORMAL.
            // It shows ic_changed.
            switch (((OrderItem) item).getEDataChangedType()) {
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

    /**
     * Cached lookup: searches the container on a miss and stores the result. Returns null when
     * there is no container.
     */
    public View findView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View containerView = this.getContainerView();
            if (containerView == null) {
                return null;
            }

            View currentView = containerView;
            view = currentView.findViewById(id);
            // A stored null result does not count as cached, because get returns null for it.
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Selection and clear callbacks from the touch helper leave the row unchanged.
     */
    @Override
    public void onItemSelected() {
    }

    @Override
    public void onItemClear() {
    }

    /**
     * Stores the item view as the container that findView searches.
     */
    public DeliveryOrderViewHolder(@Nullable View itemView) {
        super(itemView);
        this.rootView5 = itemView;
    }

    public static final class Factory {
        @NotNull
        public final DeliveryOrderViewHolder create(@Nullable Context context, @NotNull ViewGroup parent) {
            // The view is inflated against the parent for layout params but not attached, because
            // attachToRoot is false.
            LayoutInflater inflater = LayoutInflater.from(context);
            View inflatedView = inflater.inflate(R.layout.item_delivery_order_classical_horizontal, parent, false);
            View itemView = inflatedView;

            return new DeliveryOrderViewHolder(itemView);
        }

        public Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
