/*
 * Gson type token capturing List<OrderDetailItem>, so deserialized lists hold OrderDetailItem
 * elements rather than generic maps.
 */
package app.orderlist.serve;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItem;

public final class OrderDetailListTypeTokenAlt extends TypeToken<List<OrderDetailItem>> {
    public OrderDetailListTypeTokenAlt() {
    }
}
