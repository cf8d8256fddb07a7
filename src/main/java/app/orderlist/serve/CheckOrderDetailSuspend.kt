package app.orderlist.serve

import vn.com.cyretro.qlnh.obnodex.model.DetailGroupByKitchen
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItem

/**
 * Hides [orderDetail] through the serve business and returns its result; [list] is
 * the order's kitchen groups.
 */
fun OrderListPresenter.checkOrderDetail(
    list: List<DetailGroupByKitchen>,
    orderDetail: OrderDetailItem,
): Boolean = serveBusiness.hideDetail(list, orderDetail)
