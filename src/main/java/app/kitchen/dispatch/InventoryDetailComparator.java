/*
 * Orders inventory details by sort priority, then by sort time, both ascending; time only decides
 * when priorities tie, as CompareToBuilder keeps the first non-zero result.
 */
package app.kitchen.dispatch;

import java.util.Comparator;

import org.apache.commons.lang3.builder.CompareToBuilder;

import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItemDetail;
import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItemDetailKt;

public final class InventoryDetailComparator<T> implements Comparator<TotalInventoryItemDetail> {
  @Override
  public int compare(TotalInventoryItemDetail lhs, TotalInventoryItemDetail rhs) {
    return new CompareToBuilder()
      .append(TotalInventoryItemDetailKt.getPriorityToSort(lhs), TotalInventoryItemDetailKt.getPriorityToSort(rhs))
      .append(TotalInventoryItemDetailKt.getTimeToSort(lhs), TotalInventoryItemDetailKt.getTimeToSort(rhs))
      .toComparison();
  }

  /**
   * Holds no state, so one shared instance serves every sort.
   */
  public static final InventoryDetailComparator INSTANCE = new InventoryDetailComparator();
}
