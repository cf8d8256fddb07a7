/*
 * Orders items by guest index, take-away flag, priority and sort order, each ascending; unlike the
 * kitchen comparator it ignores send count and menu category, so each guest's items stay together.
 */
package app.kitchen.dispatch;

import java.util.Comparator;

import org.apache.commons.lang3.builder.CompareToBuilder;

import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItem;
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItemKt;

public final class OrderItemPriorityComparator<T> implements Comparator<OrderDetailItem> {
  @Override
  public int compare(OrderDetailItem lhs, OrderDetailItem rhs) {
    return new CompareToBuilder()
      .append(lhs.getGuestIndex(), rhs.getGuestIndex())
      .append(lhs.getIsTakeAwayItem(), rhs.getIsTakeAwayItem())
      .append(OrderDetailItemKt.getPriority(lhs), OrderDetailItemKt.getPriority(rhs))
      .append(lhs.getSortOrder(), rhs.getSortOrder())
      .toComparison();
  }

  public static final OrderItemPriorityComparator INSTANCE = new OrderItemPriorityComparator();
}
