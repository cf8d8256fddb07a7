/*
 * Holds the same wrapper shape as OrderDetailItemWrapper, but for OrderDetailItemSimple: one item,
 * its child items, a grouping key and a nested stack list. clone makes a deep copy by writing each
 * item to JSON with the shared Gson and parsing it back.
 */
package vn.com.cyretro.qlnh.obnodex.model

import vn.com.cyretro.qlnh.obnodex.util.GsonHelper

class OrderDetailItemWrapperSimple {
    constructor()

    constructor(orderDetail: OrderDetailItemSimple, childList: MutableList<OrderDetailItemSimple>?) {
        this.orderDetail = orderDetail
        this.childList = childList
    }

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, and clone
     * never sets it.
     */
    lateinit var DetailGroupByKitchenID: String

    var orderDetailStackList: MutableList<OrderDetailItemWrapperSimple>? = ArrayList()
        get() = field

    lateinit var orderDetail: OrderDetailItemSimple
    var childList: MutableList<OrderDetailItemSimple>? = null

    /**
     * Copies only orderDetail and childList. The new wrapper's orderDetailStackList starts empty,
     * and a null childList stays null.
     */
    fun clone(): OrderDetailItemWrapperSimple {
        val gson = GsonHelper.getSharedGson()
        return OrderDetailItemWrapperSimple(
            gson.fromJson(
                gson.toJson(
                    orderDetail,
                    OrderDetailItemSimple::class.java
                ), OrderDetailItemSimple::class.java
            ), this.childList?.mapNotNullTo(ArrayList<OrderDetailItemSimple>()) {
                gson.fromJson(
                    gson.toJson(
                        it,
                        OrderDetailItemSimple::class.java
                    ), OrderDetailItemSimple::class.java
                )
            })
    }
}
