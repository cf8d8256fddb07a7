/*
 * Callbacks an implementer supplies: the list of order detail wrappers, notice of which wrapper
 * was selected, and handling of a return action.
 */
package vn.com.cyretro.qlnh.obnodex.ui.totalinventoryitem.callback;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItemWrapper;

public interface ITotalInventoryItemMasterProvider {
    void onClickReturn();
    @NotNull
    List<OrderDetailItemWrapper> provideListOrderDetailItemWrapper();
    void onSelectedOrderDetailItemWrapper(@NotNull OrderDetailItemWrapper orderDetailItemWrapper);
}
