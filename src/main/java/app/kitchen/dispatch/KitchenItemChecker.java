/*
 * Tells whether any order item has a non-zero send-to-kitchen count, stopping at the first match.
 */
package app.kitchen.dispatch;

import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.Nullable;

import app.util.DeviceHelper;
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItem;

public final class KitchenItemChecker {
  /**
   * Null or empty lists give false; counts 0, 0, 2 give true on the third item. Any exception
   * while scanning is logged and also gives false.
   */
  public final boolean hasItemsToSend(@Nullable List<OrderDetailItem> orderItems) {
    try {
      OrderDetailItem sentItem = null;
      if (orderItems != null) {
        Iterator<OrderDetailItem> iterator = orderItems.iterator();

        while (iterator.hasNext()) {
          OrderDetailItem item = iterator.next();
          if (item.getTimesToSendKitchenInOrder() != 0) {
            sentItem = item;
            break;
          }
        }
      }

      return sentItem != null;
    } catch (Exception e) {
      DeviceHelper.logException(e);
      return false;
    }
  }

  public static final KitchenItemChecker INSTANCE = new KitchenItemChecker();
}
