/*
 * Holds and draws one order card in the classical order preview: the order number, a change-status
 * icon, and a waiting time in minutes with colors chosen from it. bindData draws the item and
 * starts a Timer. Its WaitingTimerTask hops to the main thread through RefreshRunnable2, which
 * calls refreshOrderItem to redraw the same item every minute. Views are looked up once and kept
 * in viewCache. release cancels the timer, so the ticks stop once the holder is let go.
 */
package obnodex.ui.orderpreview.classical;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.Triple;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.android.extensions.LayoutContainer;

import java.util.HashMap;
import java.util.Timer;

import app.res.ids.Id;
import app.kitchen.enums.ChangeType;
import app.util.DeviceHelper;
import app.format.DateUtilsKt;
import app.format.ViewExtensionsKt;

import org.jetbrains.anko.Sdk27PropertiesKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.model.OrderItem;
import vn.com.cyretro.qlnh.obnodex.ui.orderlist.viewholder.orderpreview.touchhelper.ItemTouchHelperViewHolder;

public final class OrderItemViewHolder extends OrderItemBaseViewHolder implements LayoutContainer, ItemTouchHelperViewHolder {
    public static final Companion Companion = new Companion(null);

    /**
     * Created on first use by findCachedViewById; maps a view id to the view found for it.
     */
    public HashMap<Integer, View> viewCache;

    @Nullable
    public final View viewField;

    /**
     * Replaced on every bind because a cancelled java.util.Timer cannot schedule new tasks.
     */
    @NotNull
    public Timer waitingTimer;

    public OrderItemViewHolder(@Nullable View view) {
        super(view);
        viewField = view;
        waitingTimer = new Timer();
    }

    /**
     * Called by RefreshRunnable2 on the main thread to redraw the holder on each timer tick.
     */
    public static final void refreshOrderItem(OrderItemViewHolder holder, OrderItem item) {
        holder.bindOrderItem(item);
    }

    @Override
    @Nullable
    public View getContainerView() {
        return viewField;
    }

    @Override
    public void bindData(@Nullable Object data) {
        super.bindData(data);
        // Only OrderItem data starts a timer; any other data goes through the base bind alone.
        if (data instanceof OrderItem) {
            bindOrderItem((OrderItem) data);

            /*****************************************
             * Refresh the view every 60 seconds
             ******************************************/
            waitingTimer.cancel();
            // Cancelling the old timer first stops a recycled holder from also redrawing the item
            // it showed before.
            waitingTimer = new Timer();
            // A delay of 0 runs the first tick at once, so the item is drawn a second time just
            // after bind; the 60000 ms period repeats this every minute.
            waitingTimer.schedule(new WaitingTimerTask(this, data), 0L, 60000L);
        }
    }

    @Override
    public void release() {
        super.release();
        try {
            // Stops the per-minute redraws; an error is logged so that release still completes.
            waitingTimer.cancel();
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }

    public final void updateWaitingTime(OrderItem data) {
        // The minutes since the order was last sent to kitchen or bar drive both the label and the
        // colors.
        int minutesSince = DateUtilsKt.minutesSince(data.getLatestSendKitchenBarDate());
        Triple<Integer, Integer, Integer> colors = computeColors(minutesSince);
        colors.getFirst().intValue();
        // The triple's second value becomes the root background and its third the header
        // background; its first value is not applied here.
        int background = colors.getSecond().intValue();
        int color = colors.getThird().intValue();
        LinearLayout lnRootView = (LinearLayout) findCachedViewById(Id.lnRootView);
        Sdk27PropertiesKt.setBackgroundResource(lnRootView, background);
        LinearLayout lnHeader = (LinearLayout) findCachedViewById(Id.lnHeader);
        Sdk27PropertiesKt.setBackgroundResource(lnHeader, color);
        TextView tvWaitingTime = (TextView) findCachedViewById(Id.tvWaitingTime);
        // For 12 minutes, for example, the label reads "12'".
        tvWaitingTime.setText(String.format("%s'", minutesSince));
    }

    public final void bindOrderItem(OrderItem data) {
        TextView tvTableOrOrderNo = (TextView) findCachedViewById(Id.tvTableOrOrderNo);
        tvTableOrOrderNo.setText(data.getOrderNo());
        ChangeType changeType = data.getEDataChangedType();
        // NORMAL hides the status icon, NEW shows ic_new, and every other change type shows
        // ic_changed.
        switch (changeType) {
            case NORMAL: {
                AppCompatImageView ivStatus = (AppCompatImageView) findCachedViewById(Id.ivStatus);
                ViewExtensionsKt.setGone(ivStatus);
                break;
            }
            case NEW: {
                AppCompatImageView ivStatus = (AppCompatImageView) findCachedViewById(Id.ivStatus);
                ViewExtensionsKt.setVisible(ivStatus);
                Sdk27PropertiesKt.setImageResource(ivStatus, R.drawable.ic_new);
                break;
            }
            default: {
                AppCompatImageView ivStatus = (AppCompatImageView) findCachedViewById(Id.ivStatus);
                ViewExtensionsKt.setVisible(ivStatus);
                Sdk27PropertiesKt.setImageResource(ivStatus, R.drawable.ic_changed);
                break;
            }
        }
        // The waiting time is redrawn on every bind, so each timer tick also refreshes the label
        // and colors.
        updateWaitingTime(data);
    }

    // Looks up a view inside the container view and caches it by id
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        // A cached null counts as a miss, so an id that was not found is searched again on the
        // next call; null is returned while there is no container view.
        if (view == null) {
            View containerView = getContainerView();
            if (containerView == null) {
                return null;
            }
            view = containerView.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onItemSelected() {
    }

    @Override
    public void onItemClear() {
        // DO NOTHING
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final OrderItemViewHolder create(@Nullable Context context, @NotNull ViewGroup parent) {
            // attachToRoot is false because the RecyclerView attaches the row itself.
            View view = LayoutInflater.from(context).inflate(R.layout.item_take_away_order_classical_horizontal, parent, false);
            return new OrderItemViewHolder(view);
        }
    }
}
