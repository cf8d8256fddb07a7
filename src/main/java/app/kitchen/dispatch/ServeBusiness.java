/*
 * Walks an order's kitchen groups, where each group holds wrappers made of a parent line, its
 * child lines and a stack of further wrappers. It flattens those lines for display, marks them
 * cooked or returned, and checks whether a kitchen or an order is finished. A line with an order
 * ID follows the send-status track through markReturned; a line without one follows the
 * booking-status track through markCooked. Marking changes the OrderDetailItem objects in place:
 * cooked quantity, status and edit mode. For combo or dish-by-material items the children are
 * marked first, and the parent follows after a data-layer check. The completion checks read back
 * the statuses these methods write.
 */
package app.kitchen.dispatch;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.format.CollectionUtilsKt;
import app.kitchen.enums.EditMode;
import app.kitchen.enums.ItemType;
import app.kitchen.enums.KitchenSendMode;
import app.kitchen.enums.OrderStatus2;
import app.kitchen.enums.SendStatus;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import vn.com.cyretro.qlnh.obnodex.database.dl.DLBookingDetail;
import vn.com.cyretro.qlnh.obnodex.database.dl.DLOrderDetail;
import vn.com.cyretro.qlnh.obnodex.model.DetailGroupByKitchen;
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItem;
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItemKt;
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItemWrapper;
import vn.com.cyretro.qlnh.obnodex.model.OrderItem;

/**
 * Has no fields, so every method works only on the model objects passed in and on the data-layer
 * singletons it calls.
 */
public final class ServeBusiness {
   /**
    * For each wrapper with a non-empty stack, collects the lines that getStackItemsForCooking
    * marks with no quantity, so each line is marked for its whole available quantity. Returns null
    * when the kitchen has no wrappers. Returns an empty list when no wrapper has a stack or
    * nothing could be marked. Calling it changes line statuses; it does not only read them.
    */
   @Nullable
   public final List<OrderDetailItem> getKitchenPendingItems(@NotNull DetailGroupByKitchen objGroupByKitchen) {
      Intrinsics.checkParameterIsNotNull(objGroupByKitchen, "objGroupByKitchen");
      List<OrderDetailItemWrapper> groupDetailList = objGroupByKitchen.getGroupDetailList();
      if (groupDetailList != null && !groupDetailList.isEmpty()) {
         List<OrderDetailItem> result = new ArrayList<>();
         List<OrderDetailItemWrapper> wrappers = objGroupByKitchen.getGroupDetailList();
         if (wrappers != null) {
            for (OrderDetailItemWrapper wrapper : wrappers) {
               // A null quantity makes the collect methods call markCookedAvailable or
               // markReturnedAvailable instead of adding a fixed amount.
               List<OrderDetailItem> items = this.getStackItemsForCooking((Double) null, wrapper);
               if (items != null && !items.isEmpty()) {
                  result.addAll(items);
               }
            }
         }
         return result;
      }

      return null;
   }

   /**
    * Lists every parent and child line of the kitchen's top-level wrappers, hiding canceled ones
    * on the way; stacked wrappers are not walked. Returns null for a kitchen with no wrappers.
    */
   @Nullable
   public final List<OrderDetailItem> getKitchenAllItems(@NotNull DetailGroupByKitchen objGroupByKitchen) {
      Intrinsics.checkParameterIsNotNull(objGroupByKitchen, "objGroupByKitchen");
      List<OrderDetailItemWrapper> groupDetailList = objGroupByKitchen.getGroupDetailList();
      if (groupDetailList != null && !groupDetailList.isEmpty()) {
         List<OrderDetailItem> result = new ArrayList<>();
         List<OrderDetailItemWrapper> wrappers = objGroupByKitchen.getGroupDetailList();
         // The list was checked as non-empty just above, so this throws only if the getter returns
         // null on its second call.
         if (wrappers == null) {
            Intrinsics.throwNpe();
            throw null;
         }

         for (OrderDetailItemWrapper wrapper : wrappers) {
            List<OrderDetailItem> items = this.flattenItemAndChildren(wrapper);
            if (items != null && !items.isEmpty()) {
               result.addAll(items);
            }
         }
         return result;
      }

      return null;
   }

   /**
    * Returns the parent and child lines of each wrapper in the item's stack, in stack order, with
    * canceled lines hidden. The item's own parent and children get hideIfCanceled applied too, but
    * only the stacked wrappers add lines to the result.
    */
   @NotNull
   public final List<OrderDetailItem> flattenWrapperItems(@NotNull OrderDetailItemWrapper item) {
      Intrinsics.checkParameterIsNotNull(item, "item");
      List<OrderDetailItem> result = new ArrayList<>();
      this.flattenItemAndChildren(item);
      List<OrderDetailItemWrapper> stackList = item.getOrderDetailStackList();
      if (stackList != null) {
         for (OrderDetailItemWrapper stackWrapper : stackList) {
            List<OrderDetailItem> items = this.flattenItemAndChildren(stackWrapper);
            if (items != null && !items.isEmpty()) {
               result.addAll(items);
            }
         }
      }

      return result;
   }

   /**
    * Concatenates getKitchenAllItems over every kitchen group of the order, in group order. Groups
    * with no wrappers add nothing, so the result is empty rather than null. The group list itself
    * must be non-null, since its iterator is taken directly.
    */
   @NotNull
   public final List<OrderDetailItem> getOrderItemsFromKitchens(@NotNull OrderItem orderItem) {
      Intrinsics.checkParameterIsNotNull(orderItem, "orderItem");
      List<OrderDetailItem> result = new ArrayList<>();
      Iterator<DetailGroupByKitchen> kitchens = orderItem.getDetailGroupByKitchenList().iterator();

      while (kitchens.hasNext()) {
         List<OrderDetailItem> items = this.getKitchenAllItems(kitchens.next());
         if (items != null && !items.isEmpty()) {
            result.addAll(items);
         }
      }

      return result;
   }

   /**
    * Returns the parent line first, then its children in list order, after hiding any that are
    * canceled. The parent is added even when hidden, so the list always has at least one element.
    */
   public final List<OrderDetailItem> flattenItemAndChildren(OrderDetailItemWrapper wrapper) {
      OrderDetailItem orderDetail = wrapper.getOrderDetail();
      List<OrderDetailItem> childList = wrapper.getChildList();
      List<OrderDetailItem> result = new ArrayList<>();
      this.hideIfCanceled(orderDetail);
      result.add(orderDetail);
      if (childList != null && !childList.isEmpty()) {
         for (OrderDetailItem child : childList) {
            this.hideIfCanceled(child);
            result.add(child);
         }
      }

      return result;
   }

   /**
    * True only when every top-level wrapper of every kitchen passes isWrapperCompleted. Stacked
    * wrappers are not checked. An order with no groups, or only groups with null wrapper lists,
    * counts as complete.
    */
   public final boolean isAllWrappersComplete(OrderItem orderItem) {
      Iterator<DetailGroupByKitchen> kitchens = orderItem.getDetailGroupByKitchenList().iterator();

      while (kitchens.hasNext()) {
         List<OrderDetailItemWrapper> wrappers = kitchens.next().getGroupDetailList();
         if (wrappers != null) {
            for (OrderDetailItemWrapper wrapper : wrappers) {
               if (!this.isWrapperCompleted(wrapper)) {
                  return false;
               }
            }
         }
      }

      return true;
   }

   /**
    * Marks the wrapper's lines as cooked and returns those that were marked. For a plain item, the
    * parent and each child below PAID are marked on their own. For a combo or dish-by-material
    * parent, only the children are marked and the parent follows. A null or zero quantity marks
    * each line for its whole available quantity; otherwise that amount is added to each line,
    * capped at its quantity.
    */
   public final List<OrderDetailItem> collectCookableItems(Double quantity, OrderDetailItemWrapper wrapper) {
      OrderDetailItem orderDetail = wrapper.getOrderDetail();
      List<OrderDetailItem> childList = wrapper.getChildList();
      ArrayList<OrderDetailItem> result = new ArrayList<>();
      if (orderDetail.getInventoryItemType() != ItemType.DISH_BY_MATERIAL.getType() && orderDetail.getInventoryItemType() != ItemType.COMBO.getType()) {
         // Lines at PAID or beyond are skipped; this relies on the numeric order of the status
         // types. The && short-circuits, so markCooked runs only for lines that pass. Example:
         // quantity 2 on a line of quantity 3 with 2 cooked gives 4, which is capped to 3, and the
         // line becomes PAID.
         if (orderDetail.getBookingDetailStatus() < OrderStatus2.PAID.getType()
               && (quantity != null && !Intrinsics.areEqual(quantity, 0.0D) ? this.markCooked(quantity.doubleValue(), orderDetail) : this.markCookedAvailable(orderDetail))) {
            result.add(orderDetail);
         }

         if (childList != null && !childList.isEmpty()) {
            for (OrderDetailItem child : childList) {
               if (child.getBookingDetailStatus() < OrderStatus2.PAID.getType()
                     && (quantity != null && !Intrinsics.areEqual(quantity, 0.0D) ? this.markCooked(quantity.doubleValue(), child) : this.markCookedAvailable(child))) {
                  result.add(child);
               }
            }
         }
      } else {
         // The children of a composite are marked before the parent so that the data-layer check
         // below sees them already marked.
         if (childList != null && !childList.isEmpty()) {
            for (OrderDetailItem child : childList) {
               if (child.getBookingDetailStatus() < OrderStatus2.PAID.getType()
                     && (quantity != null && !Intrinsics.areEqual(quantity, 0.0D) ? this.markCooked(quantity.doubleValue(), child) : this.markCookedAvailable(child))) {
                  result.add(child);
               }
            }
         }

         // The parent of a combo or dish-by-material item is listed first when any child was cooked.
         if (!result.isEmpty()) {
            // The marked children are mapped through OrderDetailKeyFunction and joined with ", ";
            // a limit of -1 means the list is never cut short. Only when the data layer returns
            // true is the parent marked for its available quantity, but the parent is listed
            // either way.
            if (this.updateDetailInDatabase(orderDetail, CollectionsKt.joinToString(result, ", ", "", "", -1, "...", OrderDetailKeyFunction.INSTANCE))) {
               this.markCookedAvailable(orderDetail);
            }

            // Inserting at index 0 shifts the children down, so callers see the parent before its
            // children.
            result.add(0, orderDetail);
         }
      }

      return result;
   }

   /**
    * Returns null unless the wrapper has a non-empty stack. The top line's order ID picks the
    * track: with one, the stack goes through the return methods; without one, through the cook
    * methods.
    */
   @Nullable
   public final List<OrderDetailItem> getStackItemsForCooking(@Nullable Double quantity, @NotNull OrderDetailItemWrapper item) {
      Intrinsics.checkParameterIsNotNull(item, "item");
      List<OrderDetailItemWrapper> stackList = item.getOrderDetailStackList();
      if (stackList != null && !stackList.isEmpty()) {
         // A null order ID and an empty one both send the stack down the cooking path.
         CharSequence orderID = item.getOrderDetail().getOrderID();
         return orderID != null && orderID.length() != 0 ? this.flattenReturnableItems(quantity, item) : this.flattenCookableItems(quantity, item);
      }

      return null;
   }

   /**
    * A line counts as canceled if either track says so. It is then hidden and put in edit mode,
    * and the completion checks treat a canceled, hidden line as done. Lines that are not canceled
    * are left untouched, including their hide flag.
    */
   public final void hideIfCanceled(OrderDetailItem item) {
      if (item.getOrderDetailStatus() == SendStatus.CANCELED.getType() || item.getBookingDetailStatus() == OrderStatus2.CANCELED.getType()) {
         item.setIsHide(true);
         item.setEditMode(EditMode.EDIT.getValue());
      }

   }

   /**
    * Hides one line of the groups and stores it.
    */
   public final boolean hideDetail(@NotNull List<DetailGroupByKitchen> groups, @NotNull OrderDetailItem detail) {
      // Wraps the line in a one-element list so that it takes the same storage path as a batch.
      List<OrderDetailItem> details = new ArrayList<>();
      details.add(detail);
      return this.updateServedDetails(false, details);
   }

   /**
    * Hides the lines and stores them, order lines and booking lines each in their own table.
    */
   public final boolean updateServedDetails(boolean isServeAll, @NotNull List<OrderDetailItem> details) {
      // Lines with an order detail ID are split from those without, so each batch goes to its own
      // data layer. A line that has both IDs counts as an order line.
      List<OrderDetailItem> orderDetails = new ArrayList<>();
      List<OrderDetailItem> bookingDetails = new ArrayList<>();
      for (OrderDetailItem detail : details) {
         // The hide flag is set on every line before storing, so the in-memory flags stay set even
         // when a store call returns false.
         detail.setIsHide(true);
         CharSequence orderDetailID = detail.getOrderDetailID();
         (orderDetailID != null && orderDetailID.length() != 0 ? orderDetails : bookingDetails).add(detail);
      }
      // An empty batch counts as success without a call. The && short-circuits, so if the order
      // batch fails the booking batch is not stored. Example: two order lines and one booking line
      // make two calls, and a false from the first returns false without making the second.
      return (orderDetails.isEmpty() || DLOrderDetail.Companion.getInstance().hideOrderDetails(orderDetails))
            && (bookingDetails.isEmpty() || DLBookingDetail.Companion.getInstance().hideBookingDetails(bookingDetails));
   }

   /**
    * Returns null when the wrapper has no stack; otherwise returns flattenWrapperItems' lines for
    * the stacked wrappers. Unlike getStackItemsForCooking, it changes only hide flags and edit
    * mode, not quantities or statuses.
    */
   @Nullable
   public final List<OrderDetailItem> getStackItemsIfAny(@NotNull OrderDetailItemWrapper item) {
      Intrinsics.checkParameterIsNotNull(item, "item");
      List<OrderDetailItemWrapper> stackList = item.getOrderDetailStackList();
      if (stackList != null && !stackList.isEmpty()) {
         return this.flattenWrapperItems(item);
      }

      return null;
   }

   /**
    * Mirrors collectCookableItems on the send-status track. Lines below RETURNED are marked
    * through markReturned or markReturnedAvailable. For combo or dish-by-material items, the
    * parent is checked with the data layer and placed first.
    */
   public final List<OrderDetailItem> collectReturnableItems(Double quantity, OrderDetailItemWrapper wrapper) {
      OrderDetailItem orderDetail = wrapper.getOrderDetail();
      List<OrderDetailItem> childList = wrapper.getChildList();
      ArrayList<OrderDetailItem> result = new ArrayList<>();
      if (orderDetail.getInventoryItemType() != ItemType.DISH_BY_MATERIAL.getType() && orderDetail.getInventoryItemType() != ItemType.COMBO.getType()) {
         // Whatever its status number, a canceled line is kept out of the result because
         // markReturned returns false for it.
         if (orderDetail.getOrderDetailStatus() < SendStatus.RETURNED.getType()
               && (quantity != null && !Intrinsics.areEqual(quantity, 0.0D) ? this.markReturned(quantity.doubleValue(), orderDetail) : this.markReturnedAvailable(orderDetail))) {
            result.add(orderDetail);
         }

         if (childList != null && !childList.isEmpty()) {
            for (OrderDetailItem child : childList) {
               if (child.getOrderDetailStatus() < SendStatus.RETURNED.getType()
                     && (quantity != null && !Intrinsics.areEqual(quantity, 0.0D) ? this.markReturned(quantity.doubleValue(), child) : this.markReturnedAvailable(child))) {
                  result.add(child);
               }
            }
         }
      } else {
         if (childList != null && !childList.isEmpty()) {
            for (OrderDetailItem child : childList) {
               if (child.getOrderDetailStatus() < SendStatus.RETURNED.getType()
                     && (quantity != null && !Intrinsics.areEqual(quantity, 0.0D) ? this.markReturned(quantity.doubleValue(), child) : this.markReturnedAvailable(child))) {
                  result.add(child);
               }
            }
         }

         // The parent of a combo or dish-by-material item is listed first when any child was returned.
         if (!result.isEmpty()) {
            // Same gate as on the cooking path: the parent is marked returned only when the data
            // layer accepts the joined child keys, yet it is still listed first.
            if (this.updateDetailInDatabase(orderDetail, CollectionsKt.joinToString(result, ", ", "", "", -1, "...", OrderDetailKeyFunction.INSTANCE))) {
               this.markReturnedAvailable(orderDetail);
            }

            result.add(0, orderDetail);
         }
      }

      return result;
   }

   /**
    * Returns a new mutable one-element list after the same cancel-hiding the flatten methods
    * apply, so a single line can go where a list is expected.
    */
   @NotNull
   public final List<OrderDetailItem> wrapSingleItem(@NotNull OrderDetailItem orderDetailItem) {
      Intrinsics.checkParameterIsNotNull(orderDetailItem, "orderDetailItem");
      this.hideIfCanceled(orderDetailItem);
      return CollectionsKt.mutableListOf(new OrderDetailItem[]{orderDetailItem});
   }

   /**
    * Runs getKitchenPendingItems over every kitchen group, marking stacked lines as it goes, and
    * concatenates the results. Returns an empty list, not null, when nothing is marked.
    */
   @Nullable
   public final List<OrderDetailItem> getKitchenPendingItemsForOrder(@NotNull OrderItem orderItem) {
      Intrinsics.checkParameterIsNotNull(orderItem, "orderItem");
      List<OrderDetailItem> result = new ArrayList<>();
      Iterator<DetailGroupByKitchen> kitchens = orderItem.getDetailGroupByKitchenList().iterator();

      while (kitchens.hasNext()) {
         List<OrderDetailItem> items = this.getKitchenPendingItems(kitchens.next());
         if (items != null && !items.isEmpty()) {
            result.addAll(items);
         }
      }

      return result;
   }

   /**
    * Marks one line by quantity. It then finds the wrapper whose parent is this line's parent and,
    * in each composite stacked wrapper, marks the child that matches the line. Returns that
    * wrapper (null if none) paired with the children that were marked. The wrapper's parent is
    * then marked, but only when the data layer accepts the joined child keys and none of the
    * marked children has quantity left.
    */
   @NotNull
   public final Pair<OrderDetailItemWrapper, List<OrderDetailItem>> cookItemAndCollect(double quantity, @NotNull OrderItem orderItem, @NotNull OrderDetailItem item) {
      Intrinsics.checkParameterIsNotNull(orderItem, "orderItem");
      Intrinsics.checkParameterIsNotNull(item, "item");
      // An order ID selects the send-status track and matching by order detail ID; without one,
      // the booking track and booking detail IDs are used.
      CharSequence orderID = item.getOrderID();
      boolean hasOrderID = orderID != null && orderID.length() != 0;
      // The line itself is marked first, on the track its order ID picks.
      this.getItemsForCooking(quantity, item);
      List<OrderDetailItem> cookedList = new ArrayList<>();
      OrderDetailItemWrapper wrapper = this.findWrapperForItem(orderItem.getDetailGroupByKitchenList(), item);
      if (wrapper != null) {
         List<OrderDetailItemWrapper> stackList = wrapper.getOrderDetailStackList();
         if (stackList != null) {
            for (OrderDetailItemWrapper stackWrapper : stackList) {
               OrderDetailItem orderDetail = stackWrapper.getOrderDetail();
               List<OrderDetailItem> childList = stackWrapper.getChildList();
               // Only stacked wrappers that are combo or dish-by-material and have children are
               // searched; plain stacked lines are skipped.
               if (orderDetail.getInventoryItemType() != ItemType.DISH_BY_MATERIAL.getType()
                     && orderDetail.getInventoryItemType() != ItemType.COMBO.getType()
                     || childList == null || childList.isEmpty()) {
                  continue;
               }

               // Children are matched by order detail ID for orders, else by booking detail ID.
               OrderDetailItem matchedChild = null;
               for (OrderDetailItem child : childList) {
                  String childID;
                  String itemID;
                  if (hasOrderID) {
                     childID = child.getOrderDetailID();
                     itemID = item.getOrderDetailID();
                  } else {
                     childID = child.getBookingDetailID();
                     itemID = item.getBookingDetailID();
                  }

                  // Intrinsics.areEqual treats two nulls as equal, so a child and a line that both
                  // lack the compared ID also match. Only the first matching child in each stacked
                  // wrapper is used.
                  if (Intrinsics.areEqual((Object) childID, (Object) itemID)) {
                     matchedChild = child;
                     break;
                  }
               }

               if (matchedChild != null) {
                  if (hasOrderID && matchedChild.getOrderDetailStatus() < SendStatus.RETURNED.getType()) {
                     // A quantity of zero marks the whole available quantity instead of adding
                     // nothing.
                     if (quantity == 0.0D ? this.markReturnedAvailable(matchedChild) : this.markReturned(quantity, matchedChild)) {
                        cookedList.add(matchedChild);
                     }
                     continue;
                  }

                  if (matchedChild.getBookingDetailStatus() < OrderStatus2.PAID.getType()
                        && (quantity == 0.0D ? this.markCookedAvailable(matchedChild) : this.markCooked(quantity, matchedChild))) {
                     cookedList.add(matchedChild);
                  }
               }
            }
         }

         OrderDetailItem parentDetail = wrapper.getOrderDetail();
         // The joined keys of the children marked above go to the data layer, keyed by the found
         // wrapper's parent line.
         boolean updated = this.updateDetailInDatabase(parentDetail, CollectionsKt.joinToString(cookedList, ", ", "", "", -1, "...", OrderDetailKeyFunction.INSTANCE));
         OrderDetailItem stillCookable = null;
         for (OrderDetailItem cooked : cookedList) {
            // The first marked child with a positive available quantity stops the search and keeps
            // the parent from being marked.
            if (OrderDetailItemKt.getQuantityAvailableForCooking(cooked) > 0) {
               stillCookable = cooked;
               break;
            }
         }

         // The parent gets the same quantity. A combo or dish-by-material parent with no parent ID
         // is set to its full quantity by markCooked or markReturned anyway. Example: a parent of
         // quantity 1 given 0.5 still ends with 1 cooked.
         if (updated && stillCookable == null) {
            OrderDetailItem wrapperDetail = wrapper.getOrderDetail();
            if (hasOrderID) {
               if (wrapperDetail.getOrderDetailStatus() < SendStatus.RETURNED.getType()) {
                  this.markReturned(quantity, wrapperDetail);
               }
            } else if (wrapperDetail.getBookingDetailStatus() < OrderStatus2.PAID.getType()) {
               this.markCooked(quantity, wrapperDetail);
            }
         }
      }

      return new Pair<>(wrapper, cookedList);
   }

   /**
    * Keeps only the groups whose header type is ITEMS_BY_KITCHEN_GROUP, in their original order,
    * in a new list; the order's own list is not changed.
    */
   @NotNull
   public final List<DetailGroupByKitchen> getItemsByKitchenGroups(@NotNull OrderItem orderItem) {
      Intrinsics.checkParameterIsNotNull(orderItem, "orderItem");
      List<DetailGroupByKitchen> kitchens = orderItem.getDetailGroupByKitchenList();
      ArrayList<DetailGroupByKitchen> result = new ArrayList<>();

      for (DetailGroupByKitchen kitchen : kitchens) {
         if (kitchen.getEDetailGroupHeaderType() == KitchenSendMode.ITEMS_BY_KITCHEN_GROUP) {
            result.add(kitchen);
         }
      }

      return result;
   }

   /**
    * Marks one line by quantity on the track its order ID picks and returns it in a one-element
    * list. Returns an empty list when the line was already done or is canceled.
    */
   @NotNull
   public final List<OrderDetailItem> getItemsForCooking(double quantity, @NotNull OrderDetailItem item) {
      Intrinsics.checkParameterIsNotNull(item, "item");
      CharSequence orderID = item.getOrderID();
      return orderID != null && orderID.length() != 0 ? this.getReturnableItem(quantity, item) : this.getItemIfProcessed(quantity, item);
   }

   /**
    * Concatenates collectReturnableItems over the stacked wrappers, in order. The top wrapper is
    * run through collectReturnableItems first, so its lines are marked before the stacked ones,
    * but only the stacked wrappers' lines are returned.
    */
   public final List<OrderDetailItem> flattenReturnableItems(Double quantity, OrderDetailItemWrapper wrapper) {
      List<OrderDetailItem> result = new ArrayList<>();
      this.collectReturnableItems(quantity, wrapper);
      List<OrderDetailItemWrapper> stackList = wrapper.getOrderDetailStackList();
      if (stackList != null) {
         for (OrderDetailItemWrapper stackWrapper : stackList) {
            List<OrderDetailItem> items = this.collectReturnableItems(quantity, stackWrapper);
            if (items != null && !items.isEmpty()) {
               result.addAll(items);
            }
         }
      }

      return result;
   }

   /**
    * Cooking-track twin of flattenReturnableItems. The top wrapper's lines are marked first, and
    * the lines marked in the stacked wrappers are returned.
    */
   public final List<OrderDetailItem> flattenCookableItems(Double quantity, OrderDetailItemWrapper wrapper) {
      List<OrderDetailItem> result = new ArrayList<>();
      this.collectCookableItems(quantity, wrapper);
      List<OrderDetailItemWrapper> stackList = wrapper.getOrderDetailStackList();
      if (stackList != null) {
         for (OrderDetailItemWrapper stackWrapper : stackList) {
            List<OrderDetailItem> items = this.collectCookableItems(quantity, stackWrapper);
            if (items != null && !items.isEmpty()) {
               result.addAll(items);
            }
         }
      }

      return result;
   }

   /**
    * The status check comes first, so a line already at RETURNED or beyond is neither marked nor
    * listed.
    */
   public final List<OrderDetailItem> getReturnableItem(double quantity, OrderDetailItem item) {
      List<OrderDetailItem> result = new ArrayList<>();
      if (item.getOrderDetailStatus() < SendStatus.RETURNED.getType() && this.markReturned(quantity, item)) {
         result.add(item);
      }

      return result;
   }

   /**
    * Looks only in groups whose ID equals the line's group ID. Returns the first top-level wrapper
    * whose parent line is this line's parent. If several groups share the ID, they are tried in
    * order until one matches.
    */
   @Nullable
   public final OrderDetailItemWrapper findWrapperForItem(@NotNull List<DetailGroupByKitchen> detailGroupByKitchenList, @NotNull OrderDetailItem item) {
      Intrinsics.checkParameterIsNotNull(detailGroupByKitchenList, "detailGroupByKitchenList");
      Intrinsics.checkParameterIsNotNull(item, "item");
      for (DetailGroupByKitchen group : detailGroupByKitchenList) {
         if (Intrinsics.areEqual((Object) group.getDetailGroupByKitchenID(), (Object) item.getDetailGroupByKitchenID())) {
            List<OrderDetailItemWrapper> groupDetailList = group.getGroupDetailList();
            if (groupDetailList != null && !groupDetailList.isEmpty()) {
               OrderDetailItemWrapper wrapper = this.findParentWrapper(groupDetailList, item);
               if (wrapper != null) {
                  return wrapper;
               }
            }
         }
      }

      return null;
   }

   /**
    * True when no top-level wrapper has a line still to cook or return. A kitchen with a null
    * wrapper list counts as idle.
    */
   public final boolean isKitchenIdle(@NotNull DetailGroupByKitchen detailGroupKitchen) {
      Intrinsics.checkParameterIsNotNull(detailGroupKitchen, "detailGroupKitchen");
      List<OrderDetailItemWrapper> wrappers = detailGroupKitchen.getGroupDetailList();
      if (wrappers != null) {
         for (OrderDetailItemWrapper wrapper : wrappers) {
            if (this.hasActionableWrapper(wrapper)) {
               return false;
            }
         }
      }

      return true;
   }

   /**
    * Finds the line's kitchen and parent wrapper and reports whether that whole wrapper is
    * complete. Returns false for a line with no matching parent wrapper, such as a top-level line
    * with no parent ID.
    */
   public final boolean isItemCompleted(@NotNull List<DetailGroupByKitchen> detailGroupByKitchenList, @NotNull OrderDetailItem item) {
      Intrinsics.checkParameterIsNotNull(detailGroupByKitchenList, "detailGroupByKitchenList");
      Intrinsics.checkParameterIsNotNull(item, "item");
      DetailGroupByKitchen kitchen = this.findKitchenForItem(detailGroupByKitchenList, item);
      if (kitchen != null) {
         List<OrderDetailItemWrapper> groupDetailList = kitchen.getGroupDetailList();
         if (groupDetailList != null && !groupDetailList.isEmpty()) {
            // findKitchenForItem has already found a parent wrapper in this kitchen; this repeats
            // the lookup to get the wrapper itself.
            OrderDetailItemWrapper wrapper = this.findParentWrapper(kitchen.getGroupDetailList(), item);
            if (wrapper != null) {
               return this.isWrapperCompleted(wrapper);
            }
         }
      }

      return false;
   }

   /**
    * Returns false for a line whose booking status is canceled. Otherwise it saves the previous
    * cooked quantity, raises it, sets the status and returns true. Example: quantity 3 with 1
    * cooked; adding 1 gives 2 and PROCESSING, while adding 5 gives 6, capped to 3, and PAID.
    */
   public final boolean markCooked(double quantity, @NotNull OrderDetailItem detailItem) {
      Intrinsics.checkParameterIsNotNull(detailItem, "detailItem");
      if (detailItem.getBookingDetailStatus() != OrderStatus2.CANCELED.getType()) {
         // Saved before any change, so it holds the cooked quantity from before this call.
         detailItem.setCookedQuantityBefore(detailItem.getCookedQuantity());
         // A combo or dish-by-material parent is served in full at once.
         boolean isParentOfComposite = false;
         if (detailItem.getInventoryItemType() == ItemType.DISH_BY_MATERIAL.getType() || detailItem.getInventoryItemType() == ItemType.COMBO.getType()) {
            CharSequence parentID = detailItem.getParentID();
            if (parentID == null || parentID.length() == 0) {
               isParentOfComposite = true;
            }
         }

         if (isParentOfComposite) {
            // A composite top-level line ignores the given quantity and is filled to its full
            // quantity.
            detailItem.setCookedQuantity(detailItem.getQuantity());
            detailItem.setBookingDetailStatus(OrderStatus2.PAID.getType());
         } else {
            detailItem.setCookedQuantity(detailItem.getCookedQuantity() + quantity);
            // The cap keeps the cooked quantity from passing the ordered quantity, so adding too
            // much simply completes the line.
            if (detailItem.getCookedQuantity() > detailItem.getQuantity()) {
               detailItem.setCookedQuantity(detailItem.getQuantity());
            }

            if (detailItem.getCookedQuantity() < detailItem.getQuantity()) {
               detailItem.setBookingDetailStatus(OrderStatus2.PROCESSING.getType());
            } else {
               detailItem.setBookingDetailStatus(OrderStatus2.PAID.getType());
            }

         }

         // Every successful mark sets edit mode, the same way hideIfCanceled does.
         detailItem.setEditMode(EditMode.EDIT.getValue());
         return true;
      } else {
         return false;
      }
   }

   /**
    * Same steps as markCooked on the send-status track; it refuses lines whose send status is
    * canceled. Example: quantity 2 with 0 cooked; adding 2 gives 2 and RETURNED, while adding 0.5
    * gives 0.5 and PROCESSING.
    */
   public final boolean markReturned(double quantity, @NotNull OrderDetailItem detailItem) {
      Intrinsics.checkParameterIsNotNull(detailItem, "detailItem");
      if (detailItem.getOrderDetailStatus() != SendStatus.CANCELED.getType()) {
         detailItem.setCookedQuantityBefore(detailItem.getCookedQuantity());
         // A combo or dish-by-material parent is returned in full at once.
         boolean isParentOfComposite = false;
         if (detailItem.getInventoryItemType() == ItemType.DISH_BY_MATERIAL.getType() || detailItem.getInventoryItemType() == ItemType.COMBO.getType()) {
            CharSequence parentID = detailItem.getParentID();
            if (parentID == null || parentID.length() == 0) {
               isParentOfComposite = true;
            }
         }

         if (isParentOfComposite) {
            detailItem.setCookedQuantity(detailItem.getQuantity());
            detailItem.setOrderDetailStatus(SendStatus.RETURNED.getType());
         } else {
            detailItem.setCookedQuantity(detailItem.getCookedQuantity() + quantity);
            if (detailItem.getCookedQuantity() > detailItem.getQuantity()) {
               detailItem.setCookedQuantity(detailItem.getQuantity());
            }

            if (detailItem.getCookedQuantity() < detailItem.getQuantity()) {
               detailItem.setOrderDetailStatus(SendStatus.PROCESSING.getType());
            } else {
               detailItem.setOrderDetailStatus(SendStatus.RETURNED.getType());
            }

         }

         detailItem.setEditMode(EditMode.EDIT.getValue());
         return true;
      } else {
         return false;
      }
   }

   /**
    * Asks the order detail layer when the line has an order detail ID; otherwise asks the booking
    * detail layer, keyed by the booking detail ID. In the callers, the boolean it returns decides
    * whether a composite parent gets marked.
    */
   public final boolean updateDetailInDatabase(OrderDetailItem item, String cookedIds) {
      CharSequence orderDetailID = item.getOrderDetailID();
      return orderDetailID != null && orderDetailID.length() != 0
            ? DLOrderDetail.Companion.getInstance().hasNoUnservedChildren(CollectionUtilsKt.orEmpty(item.getOrderDetailID()), cookedIds)
            : DLBookingDetail.Companion.getInstance().areChildMaterialsServed(CollectionUtilsKt.orEmpty(item.getBookingDetailID()), cookedIds);
   }

   /**
    * Passes the amount from getQuantityAvailableForCooking to markCooked. A zero or negative
    * amount still sets status and edit mode.
    */
   public final boolean markCookedAvailable(@NotNull OrderDetailItem detailItem) {
      Intrinsics.checkParameterIsNotNull(detailItem, "detailItem");
      return this.markCooked(OrderDetailItemKt.getQuantityAvailableForCooking(detailItem), detailItem);
   }

   /**
    * Also uses the available-for-cooking amount; there is no separate returnable amount.
    */
   public final boolean markReturnedAvailable(@NotNull OrderDetailItem detailItem) {
      Intrinsics.checkParameterIsNotNull(detailItem, "detailItem");
      return this.markReturned(OrderDetailItemKt.getQuantityAvailableForCooking(detailItem), detailItem);
   }

   /**
    * A plain wrapper is judged by its parent line; a combo or dish-by-material wrapper only by its
    * children. On the order track a line is done at RETURNED or beyond, and on the booking track
    * at PAID or beyond; a canceled line is done only once hidden. A line with neither ID, or a
    * composite wrapper with null children, counts as done.
    */
   public final boolean isWrapperCompleted(@NotNull OrderDetailItemWrapper itemWraper) {
      Intrinsics.checkParameterIsNotNull(itemWraper, "itemWraper");
      OrderDetailItem orderDetail = itemWraper.getOrderDetail();
      List<OrderDetailItem> childList = itemWraper.getChildList();
      ItemType itemType = ItemType.Companion.fromType(orderDetail.getInventoryItemType());
      if (itemType != ItemType.COMBO && itemType != ItemType.DISH_BY_MATERIAL) {
         CharSequence orderDetailID = orderDetail.getOrderDetailID();
         if (orderDetailID != null && orderDetailID.length() != 0) {
            // Canceled is checked before the ordering test, so a canceled line is judged by its
            // hide flag alone.
            if (orderDetail.getOrderDetailStatus() == SendStatus.CANCELED.getType()) {
               if (!orderDetail.getIsHide()) {
                  return false;
               }
            } else if (orderDetail.getOrderDetailStatus() < SendStatus.RETURNED.getType()) {
               return false;
            }
         } else {
            CharSequence bookingDetailID = orderDetail.getBookingDetailID();
            if (bookingDetailID != null && bookingDetailID.length() != 0) {
               if (orderDetail.getBookingDetailStatus() == OrderStatus2.CANCELED.getType()) {
                  if (!orderDetail.getIsHide()) {
                     return false;
                  }
               } else if (orderDetail.getBookingDetailStatus() < OrderStatus2.PAID.getType()) {
                  return false;
               }
            }
         }
      } else if (childList != null) {
         // Each child picks its own track: an order detail ID wins, a booking detail ID is checked
         // next, and a child with neither ID is skipped.
         for (OrderDetailItem child : childList) {
            CharSequence orderDetailID = child.getOrderDetailID();
            if (orderDetailID != null && orderDetailID.length() != 0) {
               if (child.getOrderDetailStatus() == SendStatus.CANCELED.getType()) {
                  if (!child.getIsHide()) {
                     return false;
                  }
                  continue;
               }

               if (child.getOrderDetailStatus() < SendStatus.RETURNED.getType()) {
                  return false;
               }
               continue;
            }

            CharSequence bookingDetailID = child.getBookingDetailID();
            if (bookingDetailID != null && bookingDetailID.length() != 0) {
               if (child.getBookingDetailStatus() == OrderStatus2.CANCELED.getType()) {
                  if (!child.getIsHide()) {
                     return false;
                  }
                  continue;
               }

               if (child.getBookingDetailStatus() < OrderStatus2.PAID.getType()) {
                  return false;
               }
            }
         }
      }

      return true;
   }

   /**
    * Adds the parameter null check, then applies isAllWrappersComplete.
    */
   public final boolean isOrderComplete(@NotNull OrderItem orderItem) {
      Intrinsics.checkParameterIsNotNull(orderItem, "orderItem");
      return this.isAllWrappersComplete(orderItem);
   }

   /**
    * When a line is RETURNED or PAID, copies that finished state to matching lines in the stacks
    * of its kitchen group. Each match is marked for its available quantity. Matching uses the
    * order detail ID only when the line has that ID and no booking detail ID; otherwise it uses
    * the booking detail ID.
    */
   public final void propagateUpdate(@NotNull OrderItem order, @NotNull OrderDetailItem orderDetail) {
      Intrinsics.checkParameterIsNotNull(order, "order");
      Intrinsics.checkParameterIsNotNull(orderDetail, "orderDetail");
      CharSequence orderDetailID = orderDetail.getOrderDetailID();
      boolean isByOrderDetail;
      if (orderDetailID != null && orderDetailID.length() != 0) {
         CharSequence bookingDetailID = orderDetail.getBookingDetailID();
         isByOrderDetail = bookingDetailID == null || bookingDetailID.length() == 0;
      } else {
         isByOrderDetail = false;
      }

      List<DetailGroupByKitchen> kitchens = order.getDetailGroupByKitchenList();
      // Nothing happens for lines not yet RETURNED or PAID, or for orders with a null or empty
      // group list.
      if (kitchens != null && !kitchens.isEmpty()
            && (orderDetail.getOrderDetailStatus() == SendStatus.RETURNED.getType()
            || orderDetail.getBookingDetailStatus() == OrderStatus2.PAID.getType())) {
         List<DetailGroupByKitchen> kitchensToSearch = order.getDetailGroupByKitchenList();
         if (kitchensToSearch != null && !kitchensToSearch.isEmpty()) {
            Iterator<DetailGroupByKitchen> kitchenIterator = order.getDetailGroupByKitchenList().iterator();
            DetailGroupByKitchen kitchen;
            // The loop returns when no group has the line's group ID; only the first matching
            // group is used.
            do {
               if (!kitchenIterator.hasNext()) {
                  return;
               }

               kitchen = kitchenIterator.next();
            } while (!Intrinsics.areEqual((Object) kitchen.getDetailGroupByKitchenID(), (Object) orderDetail.getDetailGroupByKitchenID()));

            List<OrderDetailItemWrapper> groupDetailList = kitchen.getGroupDetailList();
            if (groupDetailList != null) {
               Iterator<OrderDetailItemWrapper> wrapperIterator = groupDetailList.iterator();
               // Stops at the first top-level wrapper whose stack held a match; the loop body is
               // empty because updateWrapperTree does the work.
               while (wrapperIterator.hasNext() && !this.updateWrapperTree(isByOrderDetail, wrapperIterator.next(), orderDetail)) {
               }
            }
         }
      }
   }

   /**
    * Walks the wrapper's stack, updating stacked parents and children that match, and returns true
    * at the first stacked wrapper where something matched. A matching child returns at once,
    * leaving later children unvisited; after a parent matches, its children are still checked
    * first. The top wrapper's own lines are not compared.
    */
   public final boolean updateWrapperTree(boolean isByOrderDetail, OrderDetailItemWrapper wrapper, OrderDetailItem orderDetail) {
      List<OrderDetailItemWrapper> stackList = wrapper.getOrderDetailStackList();
      boolean updated = false;
      if (stackList != null) {
         for (OrderDetailItemWrapper stackWrapper : stackList) {
            OrderDetailItem stackDetail = stackWrapper.getOrderDetail();
            List<OrderDetailItem> childList = stackWrapper.getChildList();
            // Overwritten for each stacked wrapper, so only the current wrapper's parent match
            // decides the early return.
            updated = this.updateMatchingItem(isByOrderDetail, stackDetail, orderDetail);
            if (childList != null && !childList.isEmpty()) {
               for (OrderDetailItem child : childList) {
                  if (this.updateMatchingItem(isByOrderDetail, child, orderDetail)) {
                     return true;
                  }
               }
            }

            if (updated) {
               return updated;
            }
         }
      }

      return updated;
   }

   /**
    * On the order track a match is marked returned, on the booking track cooked, each for its
    * available quantity. The result is true on an ID match even if the mark was refused because
    * the line is canceled.
    */
   public final boolean updateMatchingItem(boolean isByOrderDetail, OrderDetailItem item, OrderDetailItem orderDetail) {
      if (isByOrderDetail) {
         if (Intrinsics.areEqual((Object) item.getOrderDetailID(), (Object) orderDetail.getOrderDetailID())) {
            this.markReturnedAvailable(item);
            return true;
         }
      } else if (Intrinsics.areEqual((Object) item.getBookingDetailID(), (Object) orderDetail.getBookingDetailID())) {
         this.markCookedAvailable(item);
         return true;
      }

      return false;
   }

   /**
    * Booking-track twin of getReturnableItem: marks and lists the line only when it is below PAID
    * and not canceled.
    */
   public final List<OrderDetailItem> getItemIfProcessed(double quantity, OrderDetailItem item) {
      List<OrderDetailItem> result = new ArrayList<>();
      if (item.getBookingDetailStatus() < OrderStatus2.PAID.getType() && this.markCooked(quantity, item)) {
         result.add(item);
      }

      return result;
   }

   /**
    * True as soon as any top-level wrapper in any group has a line left to cook or return; this is
    * the same as some group failing isKitchenIdle.
    */
   public final boolean hasActionableItems(@NotNull OrderItem orderItem) {
      Intrinsics.checkParameterIsNotNull(orderItem, "orderItem");
      Iterator<DetailGroupByKitchen> kitchens = orderItem.getDetailGroupByKitchenList().iterator();

      while (kitchens.hasNext()) {
         List<OrderDetailItemWrapper> wrappers = kitchens.next().getGroupDetailList();
         if (wrappers != null) {
            for (OrderDetailItemWrapper wrapper : wrappers) {
               if (this.hasActionableWrapper(wrapper)) {
                  return true;
               }
            }
         }
      }

      return false;
   }

   /**
    * Returns the first group whose ID equals the wrapper's group ID and whose top-level list holds
    * a wrapper equal to it. Equality goes through equals, not identity.
    */
   @Nullable
   public final DetailGroupByKitchen findKitchenOfWrapper(@NotNull List<DetailGroupByKitchen> detailGroupByKitchenList, @NotNull OrderDetailItemWrapper itemWrapper) {
      Intrinsics.checkParameterIsNotNull(detailGroupByKitchenList, "detailGroupByKitchenList");
      Intrinsics.checkParameterIsNotNull(itemWrapper, "itemWrapper");
      for (DetailGroupByKitchen kitchen : detailGroupByKitchenList) {
         if (Intrinsics.areEqual((Object) kitchen.getDetailGroupByKitchenID(), (Object) itemWrapper.getDetailGroupByKitchenID())) {
            List<OrderDetailItemWrapper> groupDetailList = kitchen.getGroupDetailList();
            if (groupDetailList != null) {
               for (OrderDetailItemWrapper wrapper : groupDetailList) {
                  if (Intrinsics.areEqual(wrapper, itemWrapper)) {
                     return kitchen;
                  }
               }
            }
         }
      }

      return null;
   }

   /**
    * Like findKitchenOfWrapper but for a child line: the group must also hold a wrapper that is
    * this line's parent, as findParentWrapper decides.
    */
   @Nullable
   public final DetailGroupByKitchen findKitchenForItem(@NotNull List<DetailGroupByKitchen> detailGroupByKitchenList, @NotNull OrderDetailItem item) {
      Intrinsics.checkParameterIsNotNull(detailGroupByKitchenList, "detailGroupByKitchenList");
      Intrinsics.checkParameterIsNotNull(item, "item");
      for (DetailGroupByKitchen kitchen : detailGroupByKitchenList) {
         if (Intrinsics.areEqual((Object) kitchen.getDetailGroupByKitchenID(), (Object) item.getDetailGroupByKitchenID())) {
            List<OrderDetailItemWrapper> groupDetailList = kitchen.getGroupDetailList();
            if (groupDetailList != null && !groupDetailList.isEmpty()
                  && this.findParentWrapper(groupDetailList, item) != null) {
               return kitchen;
            }
         }
      }

      return null;
   }

   /**
    * Returns the first wrapper that has children and whose parent line's order detail ID or
    * booking detail ID equals the line's parent ID. Wrappers without children never match. A line
    * with no parent ID gives null, because equals against null is false.
    */
   @Nullable
   public final OrderDetailItemWrapper findParentWrapper(@Nullable List<OrderDetailItemWrapper> wrappers, @NotNull OrderDetailItem item) {
      Intrinsics.checkParameterIsNotNull(item, "item");
      if (wrappers != null && !wrappers.isEmpty()) {
         for (OrderDetailItemWrapper wrapper : wrappers) {
            OrderDetailItem orderDetail = wrapper.getOrderDetail();
            List<OrderDetailItem> childList = wrapper.getChildList();
            if (childList != null && !childList.isEmpty()) {
               String orderDetailID = orderDetail.getOrderDetailID();
               if (orderDetailID == null || !orderDetailID.equals(item.getParentID())) {
                  String bookingDetailID = orderDetail.getBookingDetailID();
                  if (bookingDetailID == null || !bookingDetailID.equals(item.getParentID())) {
                     continue;
                  }
               }

               return wrapper;
            }
         }
      }

      return null;
   }

   /**
    * Uses the same track and wrapper rules as isWrapperCompleted but has no canceled branch, so a
    * canceled line is judged only by how its status compares with RETURNED or PAID. A line with
    * neither ID never counts.
    */
   public final boolean hasActionableWrapper(OrderDetailItemWrapper wrapper) {
      OrderDetailItem orderDetail = wrapper.getOrderDetail();
      List<OrderDetailItem> childList = wrapper.getChildList();
      ItemType itemType = ItemType.Companion.fromType(orderDetail.getInventoryItemType());
      if (itemType != ItemType.COMBO && itemType != ItemType.DISH_BY_MATERIAL) {
         CharSequence orderDetailID = orderDetail.getOrderDetailID();
         if (orderDetailID != null && orderDetailID.length() != 0) {
            if (orderDetail.getOrderDetailStatus() < SendStatus.RETURNED.getType()) {
               return true;
            }
         } else {
            CharSequence bookingDetailID = orderDetail.getBookingDetailID();
            if (bookingDetailID != null && bookingDetailID.length() != 0
                  && orderDetail.getBookingDetailStatus() < OrderStatus2.PAID.getType()) {
               return true;
            }
         }
      } else if (childList != null) {
         for (OrderDetailItem child : childList) {
            CharSequence orderDetailID = child.getOrderDetailID();
            if (orderDetailID != null && orderDetailID.length() != 0) {
               if (child.getOrderDetailStatus() < SendStatus.RETURNED.getType()) {
                  return true;
               }
               continue;
            }

            CharSequence bookingDetailID = child.getBookingDetailID();
            if (bookingDetailID != null && bookingDetailID.length() != 0
                  && child.getBookingDetailStatus() < OrderStatus2.PAID.getType()) {
               return true;
            }
         }
      }

      return false;
   }

   /**
    * True when isItemActionable accepts every line, and also for an empty list; the first pending
    * line stops the loop.
    */
   public final boolean allItemsActionable(@NotNull List<OrderDetailItem> itemDetailList) {
      Intrinsics.checkParameterIsNotNull(itemDetailList, "itemDetailList");
      for (OrderDetailItem item : itemDetailList) {
         if (!this.isItemActionable(item)) {
            return false;
         }
      }

      return true;
   }

   /**
    * Checks only top-level plain lines and child lines of composites; a composite top-level line,
    * or a plain line with a parent ID, always passes. A checked line passes once it is RETURNED or
    * PAID on its track, or canceled and hidden, and a line with neither ID passes. Example: a
    * top-level plain order line still below RETURNED returns false.
    */
   public final boolean isItemActionable(OrderDetailItem item) {
      ItemType itemType = ItemType.Companion.fromType(item.getInventoryItemType());
      if (itemType != ItemType.COMBO && itemType != ItemType.DISH_BY_MATERIAL) {
         CharSequence parentID = item.getParentID();
         if (parentID == null || parentID.length() == 0) {
            CharSequence orderDetailID = item.getOrderDetailID();
            if (orderDetailID != null && orderDetailID.length() != 0) {
               if (item.getOrderDetailStatus() == SendStatus.CANCELED.getType()) {
                  if (!item.getIsHide()) {
                     return false;
                  }
               } else if (item.getOrderDetailStatus() < SendStatus.RETURNED.getType()) {
                  return false;
               }
            } else {
               CharSequence bookingDetailID = item.getBookingDetailID();
               if (bookingDetailID != null && bookingDetailID.length() != 0) {
                  if (item.getBookingDetailStatus() == OrderStatus2.CANCELED.getType()) {
                     if (!item.getIsHide()) {
                        return false;
                     }
                  } else if (item.getBookingDetailStatus() < OrderStatus2.PAID.getType()) {
                     return false;
                  }
               }
            }
         }
      } else {
         // A composite line with a parent ID is judged by the same rules as a top-level plain
         // line.
         CharSequence parentID = item.getParentID();
         if (parentID != null && parentID.length() != 0) {
            CharSequence orderDetailID = item.getOrderDetailID();
            if (orderDetailID != null && orderDetailID.length() != 0) {
               if (item.getOrderDetailStatus() == SendStatus.CANCELED.getType()) {
                  if (!item.getIsHide()) {
                     return false;
                  }
               } else if (item.getOrderDetailStatus() < SendStatus.RETURNED.getType()) {
                  return false;
               }
            } else {
               CharSequence bookingDetailID = item.getBookingDetailID();
               if (bookingDetailID != null && bookingDetailID.length() != 0) {
                  if (item.getBookingDetailStatus() == OrderStatus2.CANCELED.getType()) {
                     if (!item.getIsHide()) {
                        return false;
                     }
                  } else if (item.getBookingDetailStatus() < OrderStatus2.PAID.getType()) {
                     return false;
                  }
               }
            }
         }
      }

      return true;
   }
}
