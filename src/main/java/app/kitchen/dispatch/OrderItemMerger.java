/*
 * Collapses kitchen order lines so that a repeated dish shows once, with combined quantities and
 * totals. For inventory summaries, additions are summed per addition, order and parent, then
 * written into their main line's description. The main lines are then grouped per order and
 * sorted, and whole items are grouped by ItemID after a JSON copy, with totals recomputed for
 * dishes built from materials. For order details, the wrap methods first pull child lines out of
 * the caller's list and attach them to their parent, and the stack methods then fold each wrapper
 * into an earlier entry whenever the pair checks accept it. Several methods change the objects
 * they receive in place.
 */
package app.kitchen.dispatch;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.format.CollectionUtilsKt;
import app.format.NumberFormatsKt;
import app.kds.setting.SettingManager;
import app.kitchen.enums.ItemType;
import app.kitchen.enums.SendStatus;
import app.util.Amount;
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItem;
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItemKt;
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItemSimple;
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItemSimpleKt;
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItemWrapper;
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItemWrapperSimple;
import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItem;
import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItemDetail;
import vn.com.cyretro.qlnh.obnodex.util.GsonHelper;

/**
 * Holder of the merge routines, with no state besides the shared INSTANCE through which callers
 * reach it.
 */
public final class OrderItemMerger {
    /**
     * Shared instance, created once in the static initializer at the end of the class.
     */
    public static final OrderItemMerger INSTANCE;

    /**
     * Gộp các món thêm có cùng InventoryItemAdditionID, OrderID và ParentID,
     * cộng dồn số lượng.
     */
    public final List<TotalInventoryItemDetail> mergeByAddition(List<TotalInventoryItemDetail> list) {
        // Each detail is compared with every accumulator kept so far, so the cost grows with the
        // square of the list size. The first detail of each key stays in the result and absorbs
        // the later ones, so its quantity on the caller's own object grows. For example, three
        // details sharing addition, order and parent with quantities 1, 2 and 1 leave one entry
        // with quantity 4. Null IDs match each other, since TextUtils.equals treats two nulls as
        // equal.
        List<TotalInventoryItemDetail> result = new ArrayList<>();
        for (TotalInventoryItemDetail current : list) {
            if (result.isEmpty()) {
                result.add(current);
            } else {
                boolean merged = false;
                // The loop does not stop on a match, but every accumulator has a distinct key, so
                // at most one of them can match.
                for (TotalInventoryItemDetail acc : result) {
                    if (TextUtils.equals(acc.getInventoryItemAdditionID(), current.getInventoryItemAdditionID()) &&
                            TextUtils.equals(acc.getOrderID(), current.getOrderID()) &&
                            TextUtils.equals(acc.getParentID(), current.getParentID())) {
                        acc.setQuantity(acc.getQuantity() + current.getQuantity());
                        merged = true;
                    }
                }
                // A detail that matched no accumulator starts a new group keyed by its own IDs.
                if (!merged) result.add(current);
            }
        }
        return result;
    }

    /**
     * Gộp theo orderNo, description, unitPrice, parentID,...
     */
    public final List<TotalInventoryItemDetail> mergeByOrder(List<TotalInventoryItemDetail> list) {
        // Uses the same grouping pattern as mergeByAddition, but with a wider key, and it sums
        // total as well as quantity. Because description is part of the key, main lines whose
        // appended addition text differs stay in separate groups.
        List<TotalInventoryItemDetail> result = new ArrayList<>();
        for (TotalInventoryItemDetail current : list) {
            if (result.isEmpty()) {
                // The leader of each group is added to its own child list, so the list holds every
                // merged line with the leader first. For example, lines with quantities 2 and 3
                // end as one entry with quantity 5 and two entries in its child list.
                current.getChildList().add(current);
                result.add(current);
            } else {
                boolean merged = false;
                for (TotalInventoryItemDetail acc : result) {
                    // Unit prices are compared as exact doubles, and the send dates go through
                    // Intrinsics.areEqual, which treats two nulls as equal.
                    if (TextUtils.equals(acc.getOrderNo(), current.getOrderNo()) &&
                            TextUtils.equals(acc.getOrderID(), current.getOrderID()) &&
                            TextUtils.equals(acc.getDescription(), current.getDescription()) &&
                            acc.getIsTakeAwayItem() == current.getIsTakeAwayItem() &&
                            Intrinsics.areEqual(acc.getSendKitchenBarDate(), current.getSendKitchenBarDate()) &&
                            acc.getUnitPrice() == current.getUnitPrice() &&
                            TextUtils.equals(acc.getParentID(), current.getParentID())) {
                        acc.getChildList().add(current);
                        acc.setTotal(acc.getTotal() + current.getTotal());
                        acc.setQuantity(acc.getQuantity() + current.getQuantity());
                        merged = true;
                    }
                }
                if (!merged) {
                    current.getChildList().add(current);
                    result.add(current);
                }
            }
        }
        // Grouping keeps first-seen order; the result is then passed to
        // ListSorter.sortInventoryDetails before it is returned.
        ListSorter.INSTANCE.sortInventoryDetails(result);
        return result;
    }

    /**
     * Builds stacked display entries from raw order details. wrapOrderDetails runs first, so child
     * lines (those with a non-null ParentID) are removed from inputList and travel inside their
     * parent's wrapper. Each wrapper is then checked against the entries already in the result:
     * plain items through isMergeable, and combos or items with additions through
     * isSameOrderDetail plus a child-by-child check. On an accepted match, the wrapper's four
     * counts go to increaseQuantity on the earlier entry and a clone is recorded in that entry's
     * stack list; otherwise the wrapper becomes a new entry.
     */
    @NotNull
    public final List<OrderDetailItemWrapper> stackOrderDetails(@NotNull List<OrderDetailItem> inputList) {
        List<OrderDetailItemWrapper> result = new ArrayList<>();
        List<OrderDetailItemWrapper> wrappers = wrapOrderDetails(inputList);
        for (OrderDetailItemWrapper wrapper : wrappers) {
            OrderDetailItem current = wrapper.getOrderDetail();
            ItemType type = ItemType.Companion.fromType(current.getInventoryItemType());
            // Món thường: không có món thêm và không phải combo
            boolean plainItem = !OrderDetailItemKt.isHaveAddition(current) && type != ItemType.COMBO;
            // Together with how plainItem is defined, this test holds for every item, so each
            // wrapper takes one of the two branches below.
            if (plainItem || type == ItemType.COMBO || OrderDetailItemKt.isHaveAddition(current)) {
                boolean shouldAppend = true;
                if (!result.isEmpty()) {
                    for (OrderDetailItemWrapper item2 : result) {
                        OrderDetailItem current2 = item2.getOrderDetail();
                        if (plainItem) {
                            // The clone, not the wrapper itself, is what gets recorded in the
                            // matched entry's stack list.
                            OrderDetailItemWrapper current3 = wrapper.clone();
                            if (isMergeable(current,current2)) {
                                // Quantity, served, cooking and cooked counts of this line are
                                // passed to increaseQuantity on the earlier entry's detail, in
                                // that order.
                                OrderDetailItemKt.increaseQuantity(current2,
                                        current.getQuantity(),
                                        current.getServedQuantity(),
                                        current.getCookingQuantity(),
                                        current.getCookedQuantity()
                                );
                                List<OrderDetailItemWrapper> childList = item2.getOrderDetailStackList();
                                if (childList != null) {
                                    childList.add(current3);
                                }
                                // Only the first accepted entry takes the line, and the line is
                                // then not appended on its own.
                                shouldAppend = false;
                                break;
                            }

                        } else {
                            if (isSameOrderDetail(current, current2)) {
                                List<OrderDetailItem> childAccumulatedDetailList = wrapper.getChildList();
                                List<OrderDetailItem> childComboDetailList = item2.getChildList();
                                // A null child list and an empty one both count as zero, so two
                                // combos without children pass the size test against each other.
                                int accumulatedSize = childAccumulatedDetailList != null && !childAccumulatedDetailList.isEmpty() ? childAccumulatedDetailList.size() : 0;
                                int comboSize = childComboDetailList != null && !childComboDetailList.isEmpty() ? childComboDetailList.size() : 0;
                                // Số món con khác nhau thì dừng tìm kiếm và thêm mới
                                if (accumulatedSize != comboSize) {
                                    break;
                                }
                                // Mỗi món con phải có món tương ứng trong nhóm đã có
                                boolean canStack = true;
                                // Every child of the new line needs a counterpart among the
                                // existing entry's children. Without additions, a counterpart
                                // shares the ItemID. With additions, it must share the addition ID
                                // and give the same ratio of parent quantity to child quantity. A
                                // single existing child may serve as the counterpart for several
                                // new children.
                                if (accumulatedSize > 0 && childAccumulatedDetailList != null) {
                                    for (OrderDetailItem orderDetailItem : childAccumulatedDetailList) {
                                        if (childComboDetailList != null) {
                                            boolean found = false;
                                            for (OrderDetailItem itemCompare : childComboDetailList) {
                                                // The rule is chosen by whether the parent line has
                                                // additions, not by the child being compared.
                                                if (!OrderDetailItemKt.isHaveAddition(current)) {
                                                    if (Intrinsics.areEqual(orderDetailItem.getItemID(), itemCompare.getItemID())) {
                                                        found = true;
                                                        break;
                                                    }
                                                } else {
                                                    // Children with zero quantity on either side are
                                                    // skipped before the ratio, so no division by zero
                                                    // occurs below.
                                                    if (!Intrinsics.areEqual(orderDetailItem.getInventoryItemAdditionID(), itemCompare.getInventoryItemAdditionID()) || orderDetailItem.getQuantity() == 0.0 || itemCompare.getQuantity() == 0.0) {
                                                        continue;
                                                    }

                                                    // The ratios are compared as exact doubles. For
                                                    // example, a new line of 2 with a child of 4 gives
                                                    // 0.5, and an existing entry of 1 with a child of 2
                                                    // also gives 0.5, so they match; an existing entry
                                                    // of 1 with a child of 3 does not.
                                                    if (current.getQuantity() / orderDetailItem.getQuantity() == current2.getQuantity() / itemCompare.getQuantity()) {
                                                        found = true;
                                                        break;
                                                    }
                                                }
                                            }
                                            if (!found) {
                                                canStack = false;
                                                break;
                                            }
                                        }
                                    }
                                }

                                if (canStack) {
                                    OrderDetailItemWrapper ordersCopy = wrapper.clone();
                                    OrderDetailItemKt.increaseQuantity(current2,
                                            current.getQuantity(),
                                            current.getServedQuantity(),
                                            current.getCookingQuantity(),
                                            current.getCookedQuantity()
                                    );
                                    // A promotion on the newer line replaces the existing entry's
                                    // promotion ID and name; a null or empty one leaves the
                                    // existing promotion in place.
                                    CharSequence promotionID = current.getPromotionID();
                                    boolean noPromotion = promotionID == null || promotionID.length() == 0;
                                    if (!noPromotion) {
                                        current2.setPromotionID(current.getPromotionID());
                                        current2.setPromotionName(current.getPromotionName());
                                    }

                                    // Walking the new line's children by index, each child passes
                                    // its four counts to increaseQuantity on the first existing
                                    // child with the same addition ID, or with the same ItemID
                                    // when the parent has no additions.
                                    if (accumulatedSize > 0) {
                                        for (int idx = 0; idx < accumulatedSize; ++idx) {
                                            List<OrderDetailItem> childList = wrapper.getChildList();
                                            OrderDetailItem itemCompare = childList != null ? childList.get(idx) : null;
                                            if (itemCompare != null && childComboDetailList != null) {
                                                for (OrderDetailItem orderDetail : childComboDetailList) {
                                                    if (OrderDetailItemKt.isHaveAddition(current)) {
                                                        if (Intrinsics.areEqual(itemCompare.getInventoryItemAdditionID(), orderDetail.getInventoryItemAdditionID())) {
                                                            OrderDetailItemKt.increaseQuantity(orderDetail, itemCompare.getQuantity(), itemCompare.getServedQuantity(), itemCompare.getCookingQuantity(), itemCompare.getCookedQuantity());
                                                            break;
                                                        }
                                                    } else if (Intrinsics.areEqual(itemCompare.getItemID(), orderDetail.getItemID())) {
                                                        OrderDetailItemKt.increaseQuantity(orderDetail, itemCompare.getQuantity(), itemCompare.getServedQuantity(), itemCompare.getCookingQuantity(), itemCompare.getCookedQuantity());
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    // A null stack list skips recording the clone, but the counts
                                    // above have already been merged and the line is still not
                                    // appended.
                                    List<OrderDetailItemWrapper> orderDetailStack = item2.getOrderDetailStackList();
                                    if (orderDetailStack != null) {
                                        orderDetailStack.add(ordersCopy);
                                    }

                                    shouldAppend = false;
                                    break;
                                }
                            }
                        }
                    }
                }

                // A new entry whose stack list is present and empty first gets a clone of itself,
                // so its stack includes the first line as well. A stack that is null or already
                // filled is left as it is.
                if (shouldAppend) {
                    List<OrderDetailItemWrapper> stack = wrapper.getOrderDetailStackList();
                    if (stack != null && stack.isEmpty()) {
                        List<OrderDetailItemWrapper> stackList = wrapper.getOrderDetailStackList();
                        if (stackList != null) {
                            stackList.add(wrapper.clone());
                        }
                    }

                    result.add(wrapper);
                }
            }
        }

        return result;
    }

    /**
     * Splits a flat list into parents with their children. Every detail with a non-null ParentID,
     * an empty one included, is removed from the caller's list through the iterator, so the list
     * must be mutable, and afterwards it holds only top-level lines. Each remaining detail looks
     * up its children by OrderDetailID, or by BookingDetailID when that is null. A parent without
     * children gets a null child list, and children whose ParentID matches no remaining parent are
     * left out of the result.
     */
    public final List<OrderDetailItemWrapper> wrapOrderDetails(List<OrderDetailItem> list) {
        HashMap<String, List<OrderDetailItem>> map = new HashMap<>();
        Iterator<OrderDetailItem> iterator = list.iterator();

        // Tách các món con ra khỏi danh sách, nhóm theo ParentID
        while(iterator.hasNext()) {
            OrderDetailItem el = iterator.next();
            String key = el.getParentID();
            if (key != null) {
                if (map.containsKey(key)) {
                    List<OrderDetailItem> children = map.get(key);
                    if (children != null) {
                        children.add(el);
                        map.put(key, children);
                    }
                } else {
                    List<OrderDetailItem> children = new ArrayList<>();
                    children.add(el);
                    map.put(key, children);
                }
                // Removing through the iterator, rather than through the list, avoids a
                // ConcurrentModificationException during the scan.
                iterator.remove();
            }
        }

        List<OrderDetailItemWrapper> result = new ArrayList<>();
        for (OrderDetailItem detail : list) {
            String detailID = detail.getOrderDetailID();
            if (detailID == null) {
                detailID = detail.getBookingDetailID();
            }

            OrderDetailItemWrapper wrapper = new OrderDetailItemWrapper();
            List<OrderDetailItem> children = map.get(detailID);
            wrapper.setOrderDetail(detail);
            wrapper.setChildList(children);
            result.add(wrapper);
        }

        return result;
    }

    /**
     * Applies the same stacking as stackOrderDetails to the simple item types. A null list yields
     * an empty result, and a non-null one loses its child lines to wrapOrderDetailsSimple.
     */
    @NotNull
    public final List<OrderDetailItemWrapperSimple> stackOrderDetailsSimple(@Nullable List<OrderDetailItemSimple> list) {
        List<OrderDetailItemWrapperSimple> result = new ArrayList<>();
        if (list != null) {
            List<OrderDetailItemWrapperSimple> wrappers = wrapOrderDetailsSimple(list);
            for (OrderDetailItemWrapperSimple wrapper : wrappers) {
                OrderDetailItemSimple current = wrapper.getOrderDetail();
                ItemType type = ItemType.Companion.fromType(current.getInventoryItemType());
                // Món thường: không có món thêm và không phải combo
                boolean plainItem = !OrderDetailItemSimpleKt.isHaveAddition(current) && type != ItemType.COMBO;
                if (plainItem || type == ItemType.COMBO || OrderDetailItemSimpleKt.isHaveAddition(current)) {
                    boolean shouldAppend = true;
                    if (!result.isEmpty()) {
                        for (OrderDetailItemWrapperSimple item2 : result) {
                            OrderDetailItemSimple current2 = item2.getOrderDetail();
                            // Plain items are tested with isMergeable for the simple types, and a
                            // match stops the search at the first accepted entry.
                            if (plainItem) {
                                OrderDetailItemWrapperSimple current3 = wrapper.clone();
                                if (isMergeable(current,current2)) {
                                    OrderDetailItemSimpleKt.increaseQuantity(current2,
                                            current.getQuantity(),
                                            current.getServedQuantity(),
                                            current.getCookingQuantity(),
                                            current.getCookedQuantity()
                                    );
                                    List<OrderDetailItemWrapperSimple> childList = item2.getOrderDetailStackList();
                                    if (childList != null) {
                                        childList.add(current3);
                                    }
                                    shouldAppend = false;
                                    break;
                                }

                            } else {
                                // As in the full version, a different child count ends the whole
                                // search rather than moving on to the next entry.
                                if (isSameOrderDetail(current, current2)) {
                                    List<OrderDetailItemSimple> childAccumulatedDetailList = wrapper.getChildList();
                                    List<OrderDetailItemSimple> childComboDetailList = item2.getChildList();
                                    int accumulatedSize = childAccumulatedDetailList != null && !childAccumulatedDetailList.isEmpty() ? childAccumulatedDetailList.size() : 0;
                                    int comboSize = childComboDetailList != null && !childComboDetailList.isEmpty() ? childComboDetailList.size() : 0;
                                    // Số món con khác nhau thì dừng tìm kiếm và thêm mới
                                    if (accumulatedSize != comboSize) {
                                        break;
                                    }
                                    // Mỗi món con phải có món tương ứng trong nhóm đã có
                                    boolean canStack = true;
                                    if (accumulatedSize > 0 && childAccumulatedDetailList != null) {
                                        for (OrderDetailItemSimple orderDetailItem : childAccumulatedDetailList) {
                                            if (childComboDetailList != null) {
                                                boolean found = false;
                                                for (OrderDetailItemSimple itemCompare : childComboDetailList) {
                                                    if (!OrderDetailItemSimpleKt.isHaveAddition(current)) {
                                                        if (Intrinsics.areEqual(orderDetailItem.getItemID(), itemCompare.getItemID())) {
                                                            found = true;
                                                            break;
                                                        }
                                                    } else {
                                                        if (!Intrinsics.areEqual(orderDetailItem.getInventoryItemAdditionID(), itemCompare.getInventoryItemAdditionID()) || orderDetailItem.getQuantity() == 0.0 || itemCompare.getQuantity() == 0.0) {
                                                            continue;
                                                        }

                                                        // Parent-to-child quantity ratios must be exactly
                                                        // equal. For example, 3 over 1 and 6 over 2 both
                                                        // give 3.0 and match.
                                                        if (current.getQuantity() / orderDetailItem.getQuantity() == current2.getQuantity() / itemCompare.getQuantity()) {
                                                            found = true;
                                                            break;
                                                        }
                                                    }
                                                }
                                                if (!found) {
                                                    canStack = false;
                                                    break;
                                                }
                                            }
                                        }
                                    }

                                    if (canStack) {
                                        // The clone is taken before the counts change, and it is
                                        // recorded in the matched entry's stack list further down.
                                        OrderDetailItemWrapperSimple ordersCopy = wrapper.clone();
                                        OrderDetailItemSimpleKt.increaseQuantity(current2,
                                                current.getQuantity(),
                                                current.getServedQuantity(),
                                                current.getCookingQuantity(),
                                                current.getCookedQuantity()
                                        );
                                        CharSequence promotionID = current.getPromotionID();
                                        boolean noPromotion = promotionID == null || promotionID.length() == 0;
                                        if (!noPromotion) {
                                            current2.setPromotionID(current.getPromotionID());
                                            current2.setPromotionName(current.getPromotionName());
                                        }

                                        if (accumulatedSize > 0) {
                                            for (int idx = 0; idx < accumulatedSize; ++idx) {
                                                List<OrderDetailItemSimple> childList = wrapper.getChildList();
                                                OrderDetailItemSimple itemCompare = childList != null ? childList.get(idx) : null;
                                                if (itemCompare != null && childComboDetailList != null) {
                                                    for (OrderDetailItemSimple orderDetail : childComboDetailList) {
                                                        if (OrderDetailItemSimpleKt.isHaveAddition(current)) {
                                                            if (Intrinsics.areEqual(itemCompare.getInventoryItemAdditionID(), orderDetail.getInventoryItemAdditionID())) {
                                                                OrderDetailItemSimpleKt.increaseQuantity(orderDetail, itemCompare.getQuantity(), itemCompare.getServedQuantity(), itemCompare.getCookingQuantity(), itemCompare.getCookedQuantity());
                                                                break;
                                                            }
                                                        } else if (Intrinsics.areEqual(itemCompare.getItemID(), orderDetail.getItemID())) {

                                                            OrderDetailItemSimpleKt.increaseQuantity(orderDetail, itemCompare.getQuantity(), itemCompare.getServedQuantity(), itemCompare.getCookingQuantity(), itemCompare.getCookedQuantity());
                                                            break;
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                        List<OrderDetailItemWrapperSimple> orderDetailStack = item2.getOrderDetailStackList();
                                        if (orderDetailStack != null) {
                                            orderDetailStack.add(ordersCopy);
                                        }

                                        shouldAppend = false;
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    // A new entry gets a clone of itself only when its stack list exists and is
                    // still empty.
                    if (shouldAppend) {
                        List<OrderDetailItemWrapperSimple> stack = wrapper.getOrderDetailStackList();
                        if (stack != null && stack.isEmpty()) {
                            List<OrderDetailItemWrapperSimple> stackList = wrapper.getOrderDetailStackList();
                            if (stackList != null) {
                                stackList.add(wrapper.clone());
                            }
                        }
                        result.add(wrapper);
                    }
                }
            }
        }

        return result;
    }

    /**
     * Simple-type counterpart of wrapOrderDetails, with the same removal of child lines from the
     * caller's list and the same BookingDetailID fallback for the lookup key.
     */
    public final List<OrderDetailItemWrapperSimple> wrapOrderDetailsSimple(List<OrderDetailItemSimple> list) {
        HashMap<String, List<OrderDetailItemSimple>> map = new HashMap<>();
        Iterator<OrderDetailItemSimple> iterator = list.iterator();

        // Tách các món con ra khỏi danh sách, nhóm theo ParentID
        while(iterator.hasNext()) {
            OrderDetailItemSimple el = iterator.next();
            String key = el.getParentID();
            if (key != null) {
                if (map.containsKey(key)) {
                    List<OrderDetailItemSimple> children = map.get(key);
                    if (children != null) {
                        children.add(el);
                        map.put(key, children);
                    }
                } else {
                    List<OrderDetailItemSimple> children = new ArrayList<>();
                    children.add(el);
                    map.put(key, children);
                }
                iterator.remove();
            }
        }

        List<OrderDetailItemWrapperSimple> result = new ArrayList<>();
        for (OrderDetailItemSimple detail : list) {
            String detailID = detail.getOrderDetailID();
            if (detailID == null) {
                detailID = detail.getBookingDetailID();
            }

            OrderDetailItemWrapperSimple wrapper = new OrderDetailItemWrapperSimple();
            List<OrderDetailItemSimple> children = map.get(detailID);
            wrapper.setOrderDetail(detail);
            wrapper.setChildList(children);
            result.add(wrapper);
        }

        return result;
    }

    /**
     * Main lines are those with a null addition ID; every other line, including one with an empty
     * ID, counts as an addition. Additions are merged first, so each appears once per order and
     * parent with its summed quantity, and are then written into their main line's description.
     * Only after that are the main lines grouped, because mergeByOrder keys on description. The
     * additions themselves are not in the returned list.
     */
    @NotNull
    public final List<TotalInventoryItemDetail> mergeInventoryDetails(@NotNull List<TotalInventoryItemDetail> inputList) {
        List<TotalInventoryItemDetail> mainItems = new ArrayList<>();
        for (TotalInventoryItemDetail detail : inputList) {
            if (detail.getInventoryItemAdditionID() == null) {
                mainItems.add(detail);
            }
        }
        List<TotalInventoryItemDetail> addItems = new ArrayList<>();
        for (TotalInventoryItemDetail detail : inputList) {
            if (detail.getInventoryItemAdditionID() != null) {
                addItems.add(detail);
            }
        }

        List<TotalInventoryItemDetail> addMerged = mergeByAddition(addItems);
        appendDescriptions(addMerged, mainItems);

        List<TotalInventoryItemDetail> finalList = mergeByOrder(mainItems);
        return finalList;
    }

    /**
     * Groups whole inventory items by ItemID. The JSON round trip creates new objects, so the
     * child-list additions and total changes below land on copies, and inputList is not changed.
     * The first item with each ItemID leads its group: it lists itself and every later match in
     * its child list and sums their totals. For dishes made from materials, each matching member's
     * material list is also appended to the leader's.
     */
    @NotNull
    public final List<TotalInventoryItem> mergeInventoryItems(@NotNull List<TotalInventoryItem> inputList) {
        List<TotalInventoryItem> result = new ArrayList<>();
        // Sao chép sâu danh sách qua JSON
        String listJson = GsonHelper.getSharedGson().toJson(inputList, List.class);
        List<TotalInventoryItem> newlist = GsonHelper.getSharedGson().fromJson(listJson, new InventoryItemListTypeToken().getType());

        for (TotalInventoryItem current : newlist) {
            if (result.isEmpty()) {
                current.getChildList().add(current);
                result.add(current);
            } else {
                boolean firstAccumulatedDetail = false;

                for (TotalInventoryItem acc : result) {
                    // The search stops at the first leader with the same ItemID; leaders are
                    // unique per ItemID, so no other could match.
                    if (TextUtils.equals(acc.getItemID(), current.getItemID())) {
                        acc.getChildList().add(current);
                        if (current.getInventoryItemType() == ItemType.DISH_BY_MATERIAL.getType() ) {
                            acc.getMaterialChildList().addAll(current.getMaterialChildList());
                        }
                        acc.setTotal(acc.getTotal() + current.getTotal());
                        firstAccumulatedDetail = true;
                        break;
                    }
                }

                if (!firstAccumulatedDetail) {
                    current.getChildList().add(current);
                    result.add(current);
                }
            }
        }

        // For dishes made from materials, the totals summed above are replaced with totals
        // recomputed from the collected materials.
        recalculateMaterialTotals(result);
        return result;
    }

    /**
     * For each dish made from materials, the total becomes the sum over its material details whose
     * ParentID is null or empty and whose status is null or not CANCELED. Other item types keep
     * their total. For example, materials with totals 10 (no parent), 5 (with a parent) and 3 (no
     * parent, canceled) give a total of 10. The same list is returned after being changed in
     * place.
     */
    @NotNull
    public final List<TotalInventoryItem> recalculateMaterialTotals(@NotNull List<TotalInventoryItem> result) {
        // Tính lại tổng cho từng nhóm nguyên liệu: chỉ các nguyên liệu không có ParentID và chưa bị hủy
        for (TotalInventoryItem item : result) {
            if (item.getInventoryItemType() == ItemType.DISH_BY_MATERIAL.getType()) {
                List<TotalInventoryItemDetail> rootMaterials = new ArrayList<>();
                for (TotalInventoryItemDetail it : item.getMaterialChildList()) {
                    CharSequence parentID = it.getParentID();
                    boolean included = false;
                    if (parentID == null || parentID.length() == 0) {
                        Integer status = it.getOrderDetailStatus();
                        int canceledType = SendStatus.CANCELED.getType();
                        // A missing status counts as not canceled, so such a material is included.
                        if (status == null || status.intValue() != canceledType) {
                            included = true;
                        }
                    }
                    if (included) {
                        rootMaterials.add(it);
                    }
                }

                double total = 0.0;
                for (TotalInventoryItemDetail it : rootMaterials) {
                    total += it.getTotal();
                }
                item.setTotal(total);
            }
        }

        return result;
    }

    /**
     * For each main line, every addition with the same OrderID whose ParentID equals the main
     * line's DetailID is appended to the main description, after a comma if text is already there.
     * Non-menu additions without a positive price show only their name. All others show a count
     * computed by Amount.factory.divide2 from the addition quantity and the main quantity, then
     * the name, then the unit. Running this twice on the same lines appends the text a second
     * time.
     */
    public final void appendDescriptions(
            List<TotalInventoryItemDetail> addItems,
            List<TotalInventoryItemDetail> mainItems
    ) {
        for (TotalInventoryItemDetail main : mainItems) {
            for (TotalInventoryItemDetail addItem : addItems) {
                if (TextUtils.equals(main.getOrderID(), addItem.getOrderID()) &&
                        TextUtils.equals(main.getDetailID(), addItem.getParentID())) {

                    String descriptionPrefix = "";
                    CharSequence desc = main.getDescription();
                    if (desc != null && desc.length() > 0) {
                        descriptionPrefix = main.getDescription() + ", ";
                    }
                    // A unit price of zero, below zero or NaN fails the greater-than-zero test, so
                    // a non-menu addition at such a price shows only its name.
                    if (!addItem.getIsMenu() && !(addItem.getUnitPrice() > 0)) {
                        // Chỉ tên món
                        descriptionPrefix += addItem.getItemNameShowing();
                    } else {
                        // Có số lượng, đơn giá, đơn vị
                        String quantityText = String.valueOf(Amount.factory.divide2(addItem.getQuantity(), main.getQuantity()).getValue()) + " x ";
                        // With the modifier-price setting on, the compact unit price goes in
                        // parentheses before the slash and the main line's unit name; with it off,
                        // only the slash and unit name follow.
                        String priceText = SettingManager.Companion.getInstance().isDisplayModifierPrice()
                                ? " (" + NumberFormatsKt.formatCompact(addItem.getUnitPrice()) + ")/" + CollectionUtilsKt.orEmpty(main.getUnitName())
                                : "/" + CollectionUtilsKt.orEmpty(main.getUnitName());

                        descriptionPrefix += quantityText + addItem.getItemNameShowing() + priceText;
                    }

                    // The description is rebuilt from the current text each time, so several
                    // additions on one main line accumulate in list order.
                    main.setDescription(descriptionPrefix);
                }
            }
        }
    }

    public final boolean isSameOrderDetail(OrderDetailItem currentDetail, OrderDetailItem comparisonDetail) {
        return false;
    }

    public final boolean isSameOrderDetail(OrderDetailItemSimple currentDetail, OrderDetailItemSimple comparisonDetail) {
        return false;
    }

    public final boolean isMergeable(OrderDetailItem currentDetail, OrderDetailItem comparisonDetail) {
        return false;
    }

    public final boolean isMergeable(OrderDetailItemSimple currentDetail, OrderDetailItemSimple comparisonDetail) {
        return false;
    }

    static {
        INSTANCE = new OrderItemMerger();
    }

}
