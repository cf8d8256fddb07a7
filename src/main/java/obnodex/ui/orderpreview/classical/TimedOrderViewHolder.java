/*
 * Binds an OrderItem into a common order row and keeps its waiting time current. Each OrderItem
 * bind first fills the label, status icon and waiting time. It then replaces the holder's Timer
 * with one whose RefreshTimerTask fires right away and then every minute. Each tick posts a
 * RefreshRunnable to the main thread, which calls updateOrderItem. That call re-binds only if the
 * holder still holds the same item object, tracked in boundItem. The colors for the waiting
 * minutes come from computeColors in the base holder, and release cancels the Timer.
 */
package obnodex.ui.orderpreview.classical;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.res.ids.Id;
import app.util.DeviceHelper;
import app.format.CollectionUtilsKt;
import app.format.DateUtilsKt;
import app.format.ViewExtensionsKt;

import kotlin.Triple;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.android.extensions.LayoutContainer;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Timer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.app.App;
import vn.com.cyretro.qlnh.obnodex.model.OrderItem;
import vn.com.cyretro.qlnh.obnodex.ui.orderlist.viewholder.orderpreview.touchhelper.ItemTouchHelperViewHolder;

public final class TimedOrderViewHolder extends OrderItemBaseViewHolder implements LayoutContainer, ItemTouchHelperViewHolder {
    /**
     * One shared Factory, built through the marker overload, which only delegates to the
     * no-argument constructor.
     */
    public static final Factory factory = new Factory(null);
    /**
     * Lazily created cache from a view id to the view found under rootView2.
     */
    public HashMap viewCache;
    @NotNull
    public Timer refreshTimer;
    @Nullable
    public final View rootView2;
    /**
     * The last object passed to bindData, of any type. updateOrderItem compares against it by
     * identity to drop ticks for an item no longer shown.
     */
    private Object boundItem;

    @Override
    public void release() {
        super.release();

        // Stops further refresh ticks. A failure here is logged rather than thrown.
        try {
            this.refreshTimer.cancel();
        } catch (Exception ex) {
            DeviceHelper.logException(ex);
        }
    }

    @Override
    @Nullable
    public View getContainerView() {
        return this.rootView2;
    }

    @Override
    public void bindData(@Nullable Object item) {
        super.bindData(item);
        // Stored before the type check, so binding a non-OrderItem also makes ticks for the
        // earlier item skip their update.
        this.boundItem = item;
        if (item instanceof OrderItem) {
            TextView textView = (TextView) this.findView(Id.tvTableOrOrderNo);
            textView.setSelected(true);
            this.bindOrderInfo((OrderItem) item);
            // Refresh the waiting time every minute.
            this.refreshTimer.cancel();
            // A cancelled Timer rejects new schedules, so a fresh one is needed for each bind.
            this.refreshTimer = new Timer();
            // A zero delay posts an immediate rebind. Later runs come 60000 ms (one minute) apart
            // and rebind the item captured here while it is still bound.
            this.refreshTimer.schedule(new RefreshTimerTask(this, item), 0L, 60000L);
        }
    }

    public final void bindWaitingTime(OrderItem item) {
        // Whole minutes since the item was last sent to the kitchen or bar. For example, 12
        // minutes gives colors for 12 and the text 12'.
        int waitingTime = DateUtilsKt.minutesSince(item.getLatestSendKitchenBarDate());
        Triple<Integer, Integer, Integer> ret = this.computeColors(waitingTime);
        int bgTextColor = ((Number) ret.getFirst()).intValue();
        int viewColor = ((Number) ret.getSecond()).intValue();
        int bgHeadColor = ((Number) ret.getThird()).intValue();
        // The body and header backgrounds both change with the waiting time, using drawables from
        // computeColors.
        LinearLayout body = (LinearLayout) this.findView(Id.lnRootView);
        body.setBackgroundResource(viewColor);
        LinearLayout header = (LinearLayout) this.findView(Id.lnHeader);
        header.setBackgroundResource(bgHeadColor);
        TextView tvWaitingTime = (TextView) this.findView(Id.tvWaitingTime);
        // The minute count is followed by a single quote, so 7 becomes 7'.
        String format1 = "%s'";
        Object[] args = new Object[]{waitingTime};
        String waitingText = String.format(format1, Arrays.copyOf(args, args.length));

        tvWaitingTime.setText(waitingText);
    }

    /**
     * Called from bindData and from every timer tick. Each refresh rewrites the label and status
     * icon as well as the waiting time.
     */
    public final void bindOrderInfo(OrderItem item) {
        TextView tvTableOrOrderNo = (TextView) this.findView(Id.tvTableOrOrderNo);
        String tableOrOrderNo;
        CharSequence tableName = item.getTableName();
        // A blank table name shows the order number. Otherwise the table resource string is used
        // as a format with the name as its only argument.
        if (tableName == null || tableName.length() == 0) {
            tableOrOrderNo = item.getOrderNo();
        } else {
            String oderLabelTablePrefix = App.getAppContext().getString(R.string.order_list_label_table_any);
            String format2 = oderLabelTablePrefix;
            Object[] args2 = new Object[]{CollectionUtilsKt.orEmpty(item.getTableName())};
            String tableLabel = String.format(format2, Arrays.copyOf(args2, args2.length));

            tableOrOrderNo = tableLabel;
        }

        tvTableOrOrderNo.setText(tableOrOrderNo);

        // NEW shows ic_new and NORMAL hides the icon. Every other change type falls to default and
        // shows ic_changed.
        switch (item.getEDataChangedType()) {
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


        // The waiting time is bound last, after the label and icon.
        this.bindWaitingTime(item);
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
            // A stored null result is searched again next time, because get returns null for it.
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Selection and clear callbacks from the touch helper do nothing for this row.
     */
    @Override
    public void onItemSelected() {
    }

    @Override
    public void onItemClear() {
    }

    /**
     * Reached on the main thread through RefreshRunnable. If the holder has since been bound to a
     * different object, even an equal one, the tick is dropped.
     */
    public static final void updateOrderItem(TimedOrderViewHolder host, OrderItem item) {
        if (host.boundItem != item) {
            return;
        }
        host.bindOrderInfo(item);
    }

    /**
     * Starts with an unused Timer so that the first bind's cancel call has a Timer to act on.
     */
    public TimedOrderViewHolder(@Nullable View itemView) {
        super(itemView);
        this.rootView2 = itemView;
        this.refreshTimer = new Timer();
    }

    public static final class Factory {
        @NotNull
        public final TimedOrderViewHolder create(@Nullable Context context, @NotNull ViewGroup parent) {
            // Inflates with the given context. The parent gives layout params but the view is not
            // attached to it.
            LayoutInflater inflater = LayoutInflater.from(context);
            View inflatedView = inflater.inflate(R.layout.item_common_order_classical_horizontal, parent, false);
            View itemView = inflatedView;

            return new TimedOrderViewHolder(itemView);
        }

        public Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
