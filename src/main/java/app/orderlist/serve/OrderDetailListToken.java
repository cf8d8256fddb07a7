package app.orderlist.serve;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItem;

/**
 * Gson type token that keeps the generic type List<OrderDetailItem> so JSON can be read into that
 * list type.
 */
public final class OrderDetailListToken extends TypeToken<List<OrderDetailItem>> {
}
