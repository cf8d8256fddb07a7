/*
 * Pairs an order detail item with its child items and can make a deep copy. The copy sends each
 * item through the shared Gson instance, writing it to JSON and reading it back. Because of that
 * round trip, the copy shares no item objects with the source.
 */
package vn.com.cyretro.qlnh.obnodex.model

import vn.com.cyretro.qlnh.obnodex.util.GsonHelper

class OrderDetailItemWrapper {
    lateinit var DetailGroupByKitchenID: String
    var orderDetailStackList: MutableList<OrderDetailItemWrapper>? = ArrayList()
        get() = field
    lateinit var orderDetail: OrderDetailItem
    var childList: MutableList<OrderDetailItem>? = null

    constructor()

    constructor(orderDetail: OrderDetailItem, childList: MutableList<OrderDetailItem>?) {
        this.orderDetail = orderDetail
        this.childList = childList
    }

    /**
     * Only orderDetail and childList are copied. The copy's DetailGroupByKitchenID stays
     * uninitialized, its orderDetailStackList starts empty, and a null childList stays null.
     */
    fun clone(): OrderDetailItemWrapper {
        val gson = GsonHelper.getSharedGson()
        return OrderDetailItemWrapper(
            gson.fromJson(
                gson.toJson(
                    orderDetail,
                    OrderDetailItem::class.java
                ), OrderDetailItem::class.java
            ), this.childList?.mapNotNullTo(ArrayList<OrderDetailItem>()) {
                // mapNotNullTo drops any child whose JSON round trip comes back as null.
                gson.fromJson(
                    gson.toJson(
                        it,
                        OrderDetailItem::class.java
                    ), OrderDetailItem::class.java
                )
            })
    }
}
