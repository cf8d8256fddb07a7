/*
 * Sorts order items or inventory details in place with the shared comparators; each sort is
 * stable, so items equal on every key keep their input order.
 */
package app.kitchen.dispatch;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItem;
import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItemDetail;

public final class ListSorter {
  /**
   * Uses guest, take-away, priority and sort order keys, ignoring send count and category.
   */
  public final void sortByGuestAndPriority(@NotNull List<OrderDetailItem> orderItemDetailList) {
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(orderItemDetailList, "orderItemDetailList");
    CollectionsKt.sortWith(orderItemDetailList, OrderItemPriorityComparator.INSTANCE);
  }

  /**
   * Groups by send count first, then by guest and category before priority.
   */
  public final void sortByKitchenPriority(@NotNull List<OrderDetailItem> orderItemDetailList) {
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(orderItemDetailList, "orderItemDetailList");
    CollectionsKt.sortWith(orderItemDetailList, KitchenOrderComparator.INSTANCE);
  }

  @NotNull
  public final List<TotalInventoryItemDetail> sortInventoryDetails(@NotNull List<TotalInventoryItemDetail> result) {
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(result, "result");
    CollectionsKt.sortWith(result, InventoryDetailComparator.INSTANCE);

    return result;
  }

  public static final ListSorter INSTANCE = new ListSorter();
}
