/*
 * Orders items for kitchen sending by send count, guest index, take-away flag, menu category,
 * priority and sort order, each ascending and consulted only when all earlier keys tie. Example:
 * with equal send counts, items of guest 1 come before those of guest 2 whatever their priority.
 */
package app.kitchen.dispatch;

import java.util.Comparator;

import org.apache.commons.lang3.builder.CompareToBuilder;

import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItem;
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItemKt;

public final class KitchenOrderComparator<T> implements Comparator<OrderDetailItem> {
  @Override
  public int compare(OrderDetailItem lhs, OrderDetailItem rhs) {
    return new CompareToBuilder()
      .append(lhs.getTimesToSendKitchenInOrder(), rhs.getTimesToSendKitchenInOrder())
      .append(lhs.getGuestIndex(), rhs.getGuestIndex())
      .append(lhs.getIsTakeAwayItem(), rhs.getIsTakeAwayItem())
      .append(lhs.getInventoryItemMenuCategoryID(), rhs.getInventoryItemMenuCategoryID())
      .append(OrderDetailItemKt.getPriority(lhs), OrderDetailItemKt.getPriority(rhs))
      .append(lhs.getSortOrder(), rhs.getSortOrder())
      .toComparison();
  }

  public static final KitchenOrderComparator INSTANCE = new KitchenOrderComparator();
}
