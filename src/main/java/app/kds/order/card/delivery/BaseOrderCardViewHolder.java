/*
 * Base card view holder for one order on the kitchen list. The constructor reads the restaurant
 * type once, builds the detail adapter and data provider, and creates a waiting timer tied to the
 * given handler. bindData accepts only OrderItem data: it tags the card view with the order,
 * refills itemDetails from the order's mapped detail list, hands off to the subclass's bindItem,
 * and then reschedules the timer. run() reacts by calling the subclass's refresh(). release()
 * unschedules the timer and clears the tag, so getTaggedItem returns null for a released card. The
 * remaining helpers format the booking time, the priority colour and the waiting number for
 * subclasses.
 */
package app.kds.order.card.delivery;

import android.content.Context;
import android.os.Handler;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.adapter.ItemViewHolder;
import app.AppController;
import app.kitchen.enums.OrderStatus;
import app.kitchen.enums.ServiceType;
import app.kds.order.format.TimerTaskRunnable;
import app.kds.setting.SettingManager;
import app.util.DeviceHelper;
import app.format.ViewExtensionsKt;
import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.app.App;
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnlyAdapter;
import vn.com.cyretro.qlnh.obnodex.model.DBOptionValues;
import vn.com.cyretro.qlnh.obnodex.model.OrderItem;
import vn.com.cyretro.qlnh.obnodex.ui.orderlist.viewholder.IItemDetailActionHandler;
import vn.com.cyretro.qlnh.obnodex.ui.orderlist.viewholder.TimerTaskListener;
import vn.com.cyretro.qlnh.obnodex.ui.orderlist.viewholder.itemdetail.ItemDetailBaseViewHolder;

/**
 * T is the type that getTaggedItem casts the view tag to. Subclasses supply the item view, the
 * expandable flag, bindItem and refresh.
 */
public abstract class BaseOrderCardViewHolder<T> extends ItemViewHolder implements TimerTaskListener {
    public static final Companion companion = new Companion(null);
    /**
     * Handler passed in by the creator; bindData posts waitTimer to it and release removes it
     * again.
     */
    public final Handler waitingTimeHandler;
    @Nullable
    public TimerTaskRunnable waitTimer;
    @NotNull
    public Context context;
    @Nullable
    public final View containerView;
    @NotNull
    public OnlyAdapter mItemDetailAdapter;
    @Nullable
    public List<Object> itemDetails;
    /**
     * Set once in the constructor. It is true only when the stored option's restaurant type equals
     * the fast-food or serving-bar type, and false when no option is stored.
     */
    public boolean fastFoodOrBar;
    @NotNull
    public IItemDetailActionHandler actionHandler;
    @Nullable
    public MutableLiveData<OrderItem> orderItemLiveData;
    /**
     * Set by bindData; getOrderItem throws until the first OrderItem has been bound.
     */
    @NotNull
    public OrderItem mOrderItem;
    @Nullable
    public MutableLiveData<Boolean> flagLiveData;
    @NotNull
    public ItemDetailBaseViewHolder.IDataProvider dataProvider;

    public BaseOrderCardViewHolder(@Nullable View containerView, @NotNull Handler waitingTimeHandler) {
        super(containerView);
        this.containerView = containerView;
        this.waitingTimeHandler = waitingTimeHandler;

        // Fall back to the application context when there is no view context
        View view = this.containerView;
        Context viewContext;
        if (view == null || (viewContext = view.getContext()) == null) {
            viewContext = App.getAppContext();
        }
        this.context = viewContext;
        this.itemDetails = new ArrayList<>();

        this.orderItemLiveData = new MutableLiveData<>();
        this.flagLiveData = new MutableLiveData<>();
        // The timer gets this holder as its TimerTaskListener, which is why the holder exposes
        // run().
        this.waitTimer = new TimerTaskRunnable(this.waitingTimeHandler, this);
        DBOptionValues dbOption = AppController.Companion.getInstance().getDataMemoryStore().getDbOption();
        Integer restaurantType;
        if (dbOption != null) {
            restaurantType = dbOption.getRestaurantType();
        } else {
            restaurantType = null;
        }

        fastFoodOrBar = (restaurantType != null && restaurantType == ServiceType.FASTFOOD.getType())
                || (restaurantType != null && restaurantType == ServiceType.SERVING_BAR.getType());

        // initAdapter has to run before anything calls getItemDetailAdapter, which throws while
        // mItemDetailAdapter is unset. dataProvider is built last and receives this holder.
        this.initAdapter();
        this.dataProvider = new OrderItemDataProvider(this);
    }

    @NotNull
    public final IItemDetailActionHandler getActionHandler() {
        IItemDetailActionHandler handler = this.actionHandler;
        if (handler != null) {
            return handler;
        } else {
            // Throws when setActionHandler has not been called yet; the return after it is never
            // reached.
            Intrinsics.throwUninitializedPropertyAccessException("actionHandler");
            return null;
        }
    }

    public final void setActionHandler(@NotNull IItemDetailActionHandler actionHandler) {
        this.actionHandler = actionHandler;
    }

    @NotNull
    public abstract ViewGroup getItemView();

    public abstract boolean isExpandable();

    public boolean isSelectable() {
        return false;
    }

    @Override
    public void bindData(@Nullable Object data) {
        super.bindData(data);

        // Any other data type reaches only super.bindData, which leaves the previous order, tag
        // and timer as they were.
        if (data instanceof OrderItem) {
            // The layout listeners and timer tasks read the order back from this tag through
            // getTaggedItem.
            getItemView().setTag(data);

            mOrderItem = (OrderItem) data;

            if (itemDetails == null) {
                itemDetails = new ArrayList<>();
            }
            // The list is cleared and refilled in place rather than replaced, so anyone holding a
            // reference to it sees the new details. A null mapping list leaves it empty.
            List<Object> details = itemDetails;
            if (details != null) {
                details.clear();
            }

            OrderItem orderItem = mOrderItem;
            if (orderItem == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mOrderItem");
                throw null;
            }
            List<Object> mappingViewItemDetailList = orderItem.getMappingViewItemDetailList();
            if (mappingViewItemDetailList != null) {
                List<Object> currentDetails = itemDetails;
                if (currentDetails != null) {
                    currentDetails.addAll(mappingViewItemDetailList);
                }
            }

            // bindItem runs after itemDetails is filled, so subclasses can read the current
            // details.
            this.bindItem(data);
            TimerTaskRunnable timer = this.waitTimer;
            if (timer != null) {
                timer.cancel();
            }

            // Restart the waiting timer, which fires after one minute
            waitingTimeHandler.postDelayed(this.waitTimer, 60000L);
        }
    }

    public abstract void bindItem(@Nullable Object data);

    @Override
    public void release() {
        super.release();

        // Failures while stopping the timer or clearing the tag are logged here and not rethrown.
        try {
            TimerTaskRunnable timer = this.waitTimer;
            if (timer != null) {
                timer.cancel();
            }

            // This drops any run that bindData posted and that is still queued on the handler.
            waitingTimeHandler.removeCallbacks(this.waitTimer);
            this.getItemView().setTag(null);
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }

    }

    @Nullable
    public T getTaggedItem() {
        Object tag = this.getItemView().getTag();
        // With no tag the result is null. Any other tag is cast to T without a check, so a
        // mismatched tag only fails where the caller uses the value.
        return !(tag instanceof Object) ? null : (T) tag;
    }

    @NotNull
    public final OnlyAdapter getItemDetailAdapter() {
        OnlyAdapter adapter = this.mItemDetailAdapter;
        if (adapter != null) {
            return adapter;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mItemDetailAdapter");
            return null;
        }
    }

    @NotNull
    public final OrderItem getOrderItem() {
        OrderItem orderItem = this.mOrderItem;
        if (orderItem != null) {
            return orderItem;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mOrderItem");
            return null;
        }
    }

    @Nullable
    public final MutableLiveData<Boolean> getFlagLiveData() {
        return this.flagLiveData;
    }

    @Nullable
    public final MutableLiveData<OrderItem> getOrderItemLiveData() {
        return this.orderItemLiveData;
    }

    @NotNull
    public final ItemDetailBaseViewHolder.IDataProvider getDataProvider() {
        return dataProvider;
    }

    public final void initAdapter() {
        OnlyAdapter.Builder builder = OnlyAdapter.newBuilder();
        builder.setTypeFactory(ItemTypeFactory.INSTANCE);
        builder.setViewHolderFactory(new ItemDetailViewHolderFactory(this));
        builder.setDiffCallback(new ItemDiffCallback());
        mItemDetailAdapter = builder.build();
    }

    public final boolean isFastFoodOrBar() {
        return this.fastFoodOrBar;
    }

    public abstract void refresh();

    @Override
    public void run() {
        try {
            this.refresh();
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }

    public final boolean isOrderCancelled(@NotNull OrderItem $this$isOrderCancelled) {
        return $this$isOrderCancelled.getOrderStatus() == OrderStatus.CANCELED.getStatus();
    }

    /**
     * Builds the offset from the absolute hour and minute, skipping any part that is zero. It then
     * uses the early template when bookingTime is zero or positive and the over template when it
     * is negative. Example: bookingTime -90, hour -1, minute -30 gives "1h30'" in the over
     * template. Hour 0 with minute 0 fills the template with an empty offset.
     */
    @NotNull
    public final String formatBookingTime(int bookingTime, int hour, int minute) {
        String time = "";
        String formatted;
        if (hour != 0) {
            Object[] hourArgs = new Object[]{Math.abs(hour)};
            formatted = String.format("%sh", Arrays.copyOf(hourArgs, hourArgs.length));
            time = time + formatted;
        }

        if (minute != 0) {
            Object[] minuteArgs = new Object[]{Math.abs(minute)};
            formatted = String.format("%s'", Arrays.copyOf(minuteArgs, minuteArgs.length));
            time = time + formatted;
        }

        if (bookingTime >= 0) {
            String format = App.getAppContext().getString(R.string.order_list_label_booking_time_early);
            Object[] timeArgs = new Object[]{time};
            return String.format(format, Arrays.copyOf(timeArgs, timeArgs.length));
        } else {
            String format = App.getAppContext().getString(R.string.order_list_label_booking_time_over);
            Object[] timeArgs = new Object[]{time};
            return String.format(format, Arrays.copyOf(timeArgs, timeArgs.length));
        }
    }

    /**
     * Compares a value with the two priority thresholds from settings. Example with normal 10 and
     * high 20: 15 gives the immediate colour, 20 or more gives the high colour, and below 10 gives
     * the low colour. If normal is not below high, the immediate band is empty.
     */
    public final int getOrderTitleColor(int $this$getOrderTitleColor) {
        int normalPriority = SettingManager.Companion.getInstance().getTimePriorityNormal();
        int highPriority = SettingManager.Companion.getInstance().getTimePriorityHigh();
        return normalPriority <= $this$getOrderTitleColor && highPriority > $this$getOrderTitleColor ? R.color.color_immediate_order_title : ($this$getOrderTitleColor >= highPriority ? R.color.color_high_order_title : R.color.color_low_order_title);
    }

    /**
     * Returns null for a missing or empty waiting number. Otherwise the whole text is bold, and
     * the colour and the 1.5x size start just after the first colon. If the formatted text has no
     * colon, indexOf gives -1, the range starts at 0, and the whole text is coloured and enlarged.
     */
    @Nullable
    public final SpannableString getWaitNumberSpannable(@NotNull OrderItem $this$getWaitNumberSpanable) {
        CharSequence waitingNumber = $this$getWaitNumberSpanable.getWaitingNumber();
        if (waitingNumber == null || waitingNumber.length() == 0) {
            return null;
        }

        String format = App.getAppContext().getString(R.string.format_wait_no);
        Object[] args = new Object[]{$this$getWaitNumberSpanable.getWaitingNumber()};
        String text = String.format(format, Arrays.copyOf(args, args.length));
        SpannableString waitNoSpanable = new SpannableString(text);
        // The part after ":" is highlighted and enlarged
        ViewExtensionsKt.setBold(waitNoSpanable, 0, text.length());
        ViewExtensionsKt.setColor(waitNoSpanable, R.color.colorPrimary, text.indexOf(":") + 1, text.length());
        ViewExtensionsKt.setSize(waitNoSpanable, 1.5F, text.indexOf(":") + 1, text.length());
        return waitNoSpanable;
    }

    /**
     * Empty companion; it declares no members.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
