/*
 * Routes actions from one order card to the fragment's presenter and pairs each request with
 * callback objects that update the card and list once the presenter reports back. Each handler is
 * bound to one view holder and, through its factory, to the fragment. Presenter calls are skipped
 * whenever getPresenter returns null. Quantity actions first open the fragment's quantity dialog,
 * whose callback re-enters serveWrappedWithQuantity or serveDetailWithQuantity. The result
 * callbacks keep the order so they can push it into the card's LiveData later.
 */
package app.orderlist;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import app.FireBaseTracker;
import app.ui.dialog.RecipeDialog;
import app.kds.order.adapter.OrderItemDetailDialog;
import app.kds.order.card.delivery.BaseOrderCardViewHolder;
import app.util.DeviceHelper;
import app.format.CollectionUtilsKt;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.model.DetailGroupByKitchen;
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItem;
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItemKt;
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItemWrapper;
import vn.com.cyretro.qlnh.obnodex.model.OrderItem;
import vn.com.cyretro.qlnh.obnodex.ui.orderlist.OrderListContract;
import vn.com.cyretro.qlnh.obnodex.ui.orderlist.viewholder.IItemDetailActionHandler;
import androidx.lifecycle.MutableLiveData;

public final class OrderItemActionHandler implements IItemDetailActionHandler {
    /**
     * Path to the fragment, its presenter and its adapters. Every callback reaches the screen
     * through handler.factory.fragment.
     */
    public final OrderCardViewHolderFactory factory;
    /**
     * The card this handler acts for. Callbacks read its adapter position, detail adapter and
     * LiveData at result time.
     */
    public final BaseOrderCardViewHolder viewHolder;

    @Override
    public void processItem(int position, @NotNull OrderDetailItemWrapper item, @NotNull OrderItem order) {
    }

    @Override
    public void processAllItems(int type, @NotNull DetailGroupByKitchen groupByKitchen) {
    }

    @Override
    public void processAllItems(@NotNull OrderItem order) {
    }

    /**
     * Serves a given quantity of a wrapped detail item. The presenter gets a PrintWrapperCallback
     * for printing and a ServeItemCallback that removes or redraws the card.
     */
    public final void serveWrappedWithQuantity(double quantity, int position, @NotNull OrderDetailItemWrapper item, @NotNull OrderItem order) {
        OrderListContract.IPresenter presenter = this.factory.fragment.getPresenter();
        if (presenter != null) {
            presenter.serverItem(quantity, position, item, order, new PrintWrapperCallback(this), new ServeItemCallback(this, order));
        }
    }

    @Override
    public void hideItem(int orderPosition, @NotNull OrderItem order) {
        // The try covers both the tracking call and the presenter call, so an exception from
        // either is logged and not thrown.
        try {
            FireBaseTracker.Companion.getInstance().logEvent("ORDERLIST_An mon", new Bundle());
            OrderListContract.IPresenter presenter = this.factory.fragment.getPresenter();
            if (presenter != null) {
                presenter.hideItem(orderPosition, order, new HideOrderItemCallback2(this, order));
            }
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }

    @Override
    public void openDetailOrderDialog(@NotNull OrderItem order) {
        try {
            OrderListFragment orderListFragment = this.factory.fragment;
            // The dialog is keyed by the order ID, or by the booking ID when the order ID is null,
            // and that value is passed through orEmpty. The dialog also receives the card's two
            // LiveData objects.
            OrderItemDetailDialog newInstance = OrderItemDetailDialog.Companion.newInstance(this.factory.fragment.isGridEnabled(), CollectionUtilsKt.orEmpty(order.getOrderID() != null ? order.getOrderID() : order.getBookingID()), this.viewHolder.getFlagLiveData(), this.viewHolder.getOrderItemLiveData());
            // The dialog gets the card's own action handler, so actions taken in the dialog follow
            // the same presenter paths as actions on the card.
            newInstance.setActionHandler(this.viewHolder.getActionHandler());
            // The dialog is stored on the fragment and then read back. show is skipped if the
            // stored dialog comes back null.
            orderListFragment.setOrderDetailDialog(newInstance);
            DialogFragment detailDialog = this.factory.fragment.getOrderDetailDialog();
            if (detailDialog != null) {
                detailDialog.show(this.factory.fragment.getFragmentManager(), OrderItemDetailDialog.class.getSimpleName());
            }
            // The order and a false flag are set after show. The serve, hide and return callbacks
            // later update these same LiveData.
            MutableLiveData orderItemLiveData = this.viewHolder.getOrderItemLiveData();
            if (orderItemLiveData != null) {
                orderItemLiveData.setValue(order);
            }
            MutableLiveData flagLiveData = this.viewHolder.getFlagLiveData();
            if (flagLiveData != null) {
                flagLiveData.setValue(Boolean.valueOf(false));
            }
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }

    @Override
    public void openEnterServeQuantityDialog(int orderPosition, @NotNull OrderDetailItem item, @NotNull OrderItem order) {
        // The first argument is the uncooked amount. For example, a quantity of 5 with 2 cooked
        // gives 3. The entered value comes back through ServeDetailQuantityCallback into
        // serveDetailWithQuantity.
        this.factory.fragment.showQuantityInputDialog(item.getQuantity() - item.getCookedQuantity(), new ServeDetailQuantityCallback(this, orderPosition, item, order));
    }

    @Override
    public void openRecipeDialog(@NotNull OrderDetailItem item) {
        new RecipeDialog(item).show(this.factory.fragment.getFragmentManager(), "");
    }

    @Override
    public void returnOrder(@NotNull OrderItem order) {
        OrderListContract.IPresenter presenter = this.factory.fragment.getPresenter();
        if (presenter != null) {
            presenter.returnOrder(order, new ReturnOrderCallback(this, order));
        }
    }

    @Override
    public void serveChildComboOrMaterialItem(int position, @NotNull OrderDetailItem item, @NotNull OrderItem order) {
        // Serves the full quantity available for cooking without opening a dialog. The tracking
        // event is logged after the request.
        serveDetailWithQuantity(OrderDetailItemKt.getQuantityAvailableForCooking(item), position, item, order);
        FireBaseTracker.Companion.getInstance().logEvent("ORDERLIST_Tra mon con NVL/Combo", new Bundle());
    }

    @Override
    public void serveItem(int position, @NotNull OrderDetailItemWrapper item, @NotNull OrderItem order) {
        // Takes the quantity from the wrapper's inner detail item and sends the wrapper itself to
        // the presenter.
        serveWrappedWithQuantity(OrderDetailItemKt.getQuantityAvailableForCooking(item.getOrderDetail()), position, item, order);
        FireBaseTracker.Companion.getInstance().logEvent("ORDERLIST_Tra mon cụ the cua order", new Bundle());
    }

    @Override
    public void serveOrder(@NotNull OrderItem order) {
        // In this method the event is logged before the presenter call, while the single-item
        // serve methods log it afterward.
        FireBaseTracker.Companion.getInstance().logEvent("ORDERLIST_Tra toan bo mon cua order", new Bundle());
        OrderListContract.IPresenter presenter = this.factory.fragment.getPresenter();
        if (presenter != null) {
            // The whole-order serve is paired with ServeOrderCallback, which finds the card to
            // remove by looking up the order in the list.
            presenter.serveOrder(order, new PrintOrderCallback(this), new ServeOrderCallback(this, order));
        }
    }

    @Override
    public void openEnterServeQuantityDialog(int orderPosition, @NotNull OrderDetailItemWrapper item, @NotNull OrderItem order) {
        // Works like the detail overload but reads quantities from the wrapper's inner detail
        // item. The entered value goes back through ServeWrappedQuantityCallback.
        this.factory.fragment.showQuantityInputDialog(item.getOrderDetail().getQuantity() - item.getOrderDetail().getCookedQuantity(), new ServeWrappedQuantityCallback(this, orderPosition, item, order));
    }

    /**
     * Shared by serveChildComboOrMaterialItem and the detail quantity dialog's callback.
     */
    public final void serveDetailWithQuantity(double quantity, int position, @NotNull OrderDetailItem item, @NotNull OrderItem order) {
        OrderListContract.IPresenter presenter = this.factory.fragment.getPresenter();
        if (presenter != null) {
            presenter.serverChildItem(quantity, position, item, order, new PrintServeCallback(this), new HideOrderItemResultCallback(this, order));
        }
    }

    @Override
    public void serveItem(int position, @NotNull DetailGroupByKitchen groupByKitchen, @NotNull OrderItem order) {
        FireBaseTracker.Companion.getInstance().logEvent("ORDERLIST_Tra het mon them nhom", new Bundle());
        OrderListContract.IPresenter presenter = this.factory.fragment.getPresenter();
        if (presenter != null) {
            // Serving a kitchen group goes to ServeGroupCallback, whose second flag decides
            // whether the card is removed.
            presenter.serverItem(position, groupByKitchen, order, new PrintGroupCallback(this), new ServeGroupCallback(this, order));
        }
    }

    @Override
    public void hideItem(int position, @NotNull OrderDetailItemWrapper item, @NotNull OrderItem order) {
        FireBaseTracker.Companion.getInstance().logEvent("ORDERLIST_An mon", new Bundle());
        try {
            // Only the presenter call sits inside the try, so the tracking call before it is not
            // guarded.
            OrderListContract.IPresenter presenter = this.factory.fragment.getPresenter();
            if (presenter != null) {
                presenter.hideItem(position, item, order, new HideOrderItemCallback(this, order));
            }
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }

    @Override
    public void hideItem(int position, @NotNull OrderDetailItem item, @NotNull OrderItem order) {
        FireBaseTracker.Companion.getInstance().logEvent("ORDERLIST_An mon", new Bundle());
        OrderListContract.IPresenter presenter = this.factory.fragment.getPresenter();
        if (presenter != null) {
            // This overload has no try block. HideDetailItemCallback reads the third flag as the
            // ready flag.
            presenter.hideItem(position, item, order, new HideDetailItemCallback(this, order));
        }
    }

    public OrderItemActionHandler(BaseOrderCardViewHolder viewHolder, OrderCardViewHolderFactory factory) {
        this.viewHolder = viewHolder;
        this.factory = factory;
    }
}
