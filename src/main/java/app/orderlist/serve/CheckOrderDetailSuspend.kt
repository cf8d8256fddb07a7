package app.orderlist.serve

import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItem

/**
 * Returns the serve business's `checkOrderDetail` result for [list] and
 * [orderDetail].
 */
fun DetailListHelper.checkOrderDetail(
    list: List<OrderDetailItem>,
    orderDetail: OrderDetailItem,
): Boolean = getServeBusiness().checkOrderDetail(list, orderDetail)
