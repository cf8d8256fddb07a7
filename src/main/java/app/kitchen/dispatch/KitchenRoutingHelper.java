/*
 * Works out the set of (station ID, area ID) routes that an order or booking item is sent to. Both
 * entry methods route a dish-by-material or combo that has no parent ID through its child items,
 * and route any other item directly. They then append the all-zero pair when anything was found.
 * Direct routing prefers the item's own print kitchen/bar IDs. When it has none, it falls back to
 * the kitchens looked up through DLBookingDetail or DLOrderDetail, plus fixed kitchen-side and
 * bar-side pairs chosen from the station types cached for the current branch. Results are
 * LinkedHashSets, so duplicates collapse and insertion order is kept.
 */
package app.kitchen.dispatch;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.kitchen.enums.ItemType;
import app.kitchen.enums.Station;
import app.util.AppCache;

import app.format.CollectionUtilsKt;
import vn.com.cyretro.qlnh.obnodex.database.dl.DLBookingDetail;
import vn.com.cyretro.qlnh.obnodex.database.dl.DLOrderDetail;
import vn.com.cyretro.qlnh.obnodex.model.Kitchen;
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItem;
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItemKt;
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItemSimple;
import vn.com.cyretro.qlnh.obnodex.model.SendKitchenWrapper;
import vn.com.cyretro.qlnh.obnodex.util.GsonHelper;

public final class KitchenRoutingHelper {
    /**
     * Shared instance; the class holds no other state, so calls need no setup.
     */
    public static final KitchenRoutingHelper INSTANCE;

    static {
        KitchenRoutingHelper kitchenRoutingHelper = new KitchenRoutingHelper();
        INSTANCE = kitchenRoutingHelper;
    }

    /**
     * Routes a booking item. A child matches when its parent ID equals the new item's booking
     * detail ID, compared case-sensitively; each match is converted to the simple form and routed
     * directly. Example: a combo whose children route to (K1, A) and (K2, A) yields (K1, A), (K2,
     * A) and then the all-zero pair. A top-level dish or combo whose children are not in the list
     * yields an empty set.
     */
    @NotNull
    public final Set<Pair<String, String>> resolveRoutesWithChildren(@NotNull OrderDetailItemSimple newBookingDetail, @NotNull List<OrderDetailItem> bookingDetailList) {
        Set<Pair<String, String>> linkedHashSet = new LinkedHashSet<>();
        ItemType fromType = ItemType.Companion.fromType(newBookingDetail.getInventoryItemType());
        CharSequence parentID = newBookingDetail.getParentID();
        if ((parentID == null || parentID.length() == 0) && (fromType == ItemType.DISH_BY_MATERIAL || fromType == ItemType.COMBO)) {
            // A top-level dish or combo is routed through its child items
            if (!bookingDetailList.isEmpty()) {
                for (OrderDetailItem orderDetailItem : bookingDetailList) {
                    if (StringsKt.equals(orderDetailItem.getParentID(), newBookingDetail.getBookingDetailID(), false)) {
                        linkedHashSet.addAll(INSTANCE.resolveDirectRoutes(OrderDetailItemKt.convertToSimpleObject(orderDetailItem)));
                    }
                }
            }
        } else {
            // Replaces the empty set with the direct result, which is itself a LinkedHashSet, so
            // the add below still works.
            linkedHashSet = resolveDirectRoutes(newBookingDetail);
        }
        if (!linkedHashSet.isEmpty()) {
            // The all-zero pair is added last and only to a non-empty result, so an item with no
            // routes stays empty.
            linkedHashSet.add(new Pair<>("00000000-0000-0000-0000-000000000000", "00000000-0000-0000-0000-000000000000"));
        }
        return linkedHashSet;
    }

    /**
     * Same as resolveRoutesWithChildren but for order items: children are matched on the order
     * detail ID instead of the booking detail ID.
     */
    @NotNull
    public final Set<Pair<String, String>> resolveRoutesForOrderDetail(@NotNull OrderDetailItemSimple newOrderDetail, @NotNull List<OrderDetailItem> orderDetailList) {
        Set<Pair<String, String>> linkedHashSet = new LinkedHashSet<>();
        ItemType fromType = ItemType.Companion.fromType(newOrderDetail.getInventoryItemType());
        CharSequence parentID = newOrderDetail.getParentID();
        if ((parentID == null || parentID.length() == 0) && (fromType == ItemType.DISH_BY_MATERIAL || fromType == ItemType.COMBO)) {
            if (!orderDetailList.isEmpty()) {
                for (OrderDetailItem orderDetailItem : orderDetailList) {
                    if (StringsKt.equals(orderDetailItem.getParentID(), newOrderDetail.getOrderDetailID(), false)) {
                        linkedHashSet.addAll(INSTANCE.resolveDirectRoutes(OrderDetailItemKt.convertToSimpleObject(orderDetailItem)));
                    }
                }
            }
        } else {
            linkedHashSet = resolveDirectRoutes(newOrderDetail);
        }
        if (!linkedHashSet.isEmpty()) {
            linkedHashSet.add(new Pair<>("00000000-0000-0000-0000-000000000000", "00000000-0000-0000-0000-000000000000"));
        }
        return linkedHashSet;
    }

    /**
     * Returns the routes of one item on its own, without the all-zero pair that the entry methods
     * append.
     */
    public final Set<Pair<String, String>> resolveDirectRoutes(OrderDetailItemSimple orderDetailItemSimple) {
        // Look up by booking detail only when there is a booking detail but no order detail
        CharSequence bookingDetailID = orderDetailItemSimple.getBookingDetailID();
        boolean isBookingDetail;
        if (!(bookingDetailID == null || bookingDetailID.length() == 0)) {
            CharSequence orderDetailID = orderDetailItemSimple.getOrderDetailID();
            isBookingDetail = orderDetailID == null || orderDetailID.length() == 0;
        } else {
            isBookingDetail = false;
        }
        Set<Pair<String, String>> linkedHashSet2 = new LinkedHashSet<>();
        CharSequence areaServiceID = orderDetailItemSimple.getAreaServiceID();
        String str;
        // A missing or empty area becomes the all-zero ID, so every printer pair built below
        // carries a non-empty area.
        if (areaServiceID == null || areaServiceID.length() == 0) {
            str = "00000000-0000-0000-0000-000000000000";
        } else {
            str = orderDetailItemSimple.getAreaServiceID();
        }
        CharSequence printKitchenBarID = orderDetailItemSimple.getPrintKitchenBarID();
        // Each non-empty printer ID, main and other, becomes a pair with the same area; two equal
        // IDs collapse to one pair.
        if (!(printKitchenBarID == null || printKitchenBarID.length() == 0)) {
            linkedHashSet2.add(new Pair<>(CollectionUtilsKt.orEmpty(orderDetailItemSimple.getPrintKitchenBarID()), str));
        }
        CharSequence otherPrintKitchenBarID = orderDetailItemSimple.getOtherPrintKitchenBarID();
        if (!(otherPrintKitchenBarID == null || otherPrintKitchenBarID.length() == 0)) {
            linkedHashSet2.add(new Pair<>(CollectionUtilsKt.orEmpty(orderDetailItemSimple.getOtherPrintKitchenBarID()), str));
        }
        if (linkedHashSet2.isEmpty()) {
            // No printer assigned: fall back to the kitchens the item was already sent to
            List<SendKitchenWrapper> kitchenList;
            // The flag picks the lookup key: the booking detail ID when no order detail ID exists
            // yet, otherwise the order detail ID.
            if (isBookingDetail) {
                kitchenList = DLBookingDetail.getInstance().getKitchenListByBookingDetailId(CollectionUtilsKt.orEmpty(orderDetailItemSimple.getBookingDetailID()));
            } else {
                kitchenList = DLOrderDetail.Companion.getInstance().getKitchenListByOrderDetailID(CollectionUtilsKt.orEmpty(orderDetailItemSimple.getOrderDetailID()));
            }
            if (!(kitchenList == null || kitchenList.isEmpty())) {
                for (SendKitchenWrapper sendKitchenWrapper : kitchenList) {
                    String kitchenID = sendKitchenWrapper.getKitchenID();
                    String wrapperAreaServiceID = sendKitchenWrapper.getAreaServiceID();
                    CharSequence areaServiceIDByKitchen = sendKitchenWrapper.getAreaServiceIDByKitchen();
                    // A wrapper area with no per-kitchen area is replaced by the all-zero ID.
                    // Example: area A with an empty per-kitchen area gives (kitchen, all-zero),
                    // while area A with per-kitchen area B keeps (kitchen, A).
                    if (!(wrapperAreaServiceID == null || wrapperAreaServiceID.length() == 0) && (areaServiceIDByKitchen == null || areaServiceIDByKitchen.length() == 0)) {
                        wrapperAreaServiceID = "00000000-0000-0000-0000-000000000000";
                    }
                    if (!(wrapperAreaServiceID == null || wrapperAreaServiceID.length() == 0) && !(areaServiceIDByKitchen == null || areaServiceIDByKitchen.length() == 0)) {
                        if (wrapperAreaServiceID == null || wrapperAreaServiceID.length() == 0) {
                            wrapperAreaServiceID = "00000000-0000-0000-0000-000000000000";
                        } else {
                            wrapperAreaServiceID = sendKitchenWrapper.getAreaServiceID();
                        }
                    }
                    // The area is passed through orDefault with the all-zero ID as its fallback.
                    linkedHashSet2.add(new Pair<>(CollectionUtilsKt.orEmpty(kitchenID), CollectionUtilsKt.orDefault(wrapperAreaServiceID, "00000000-0000-0000-0000-000000000000")));
                }
                // Station-type pairs derived from the same kitchen list are added after the
                // per-kitchen pairs.
                Collection<Pair<String, String>> resolveRoutesFromSentKitchens = resolveRoutesFromSentKitchens(kitchenList);
                if (!(resolveRoutesFromSentKitchens == null || resolveRoutesFromSentKitchens.isEmpty())) {
                    linkedHashSet2.addAll(resolveRoutesFromSentKitchens);
                }
            }
        }
        // Empty exactly when the item has no printer IDs and the lookup returned no kitchens.
        return linkedHashSet2;
    }

    /**
     * Maps sent kitchens to at most two fixed pairs, one for kitchen-type stations and one for
     * bar-type stations, each with the all-zero area. Each sent kitchen is looked up in the cached
     * branch kitchens by ID and type. A missing cache gives an empty set, and a sent kitchen with
     * no cached match adds nothing.
     */
    @NotNull
    public final Set<Pair<String, String>> resolveRoutesFromSentKitchens(@NotNull List<SendKitchenWrapper> kitchenSentListOfOrderList) {
        Set<Pair<String, String>> linkedHashSet = new LinkedHashSet<>();
        List<Kitchen> kitchensFromCache = getKitchensFromCache();
        if (kitchensFromCache != null) {
            // The flags record which of the two pairs is already present, so the loop can stop
            // once both are.
            boolean hasBar = false;
            boolean hasKitchen = false;
            for (SendKitchenWrapper sendKitchenWrapper : kitchenSentListOfOrderList) {
                Kitchen allKitchen = null;
                for (Kitchen kitchen : kitchensFromCache) {
                    if (Intrinsics.areEqual(kitchen.getKitchenID(), sendKitchenWrapper.getKitchenID()) && kitchen.getKitchenType() == Station.ALL.getType()) {
                        allKitchen = kitchen;
                        break;
                    }
                }
                // A station serving both kitchen and bar completes the set at once
                if (allKitchen != null) {
                    // Only the pairs not yet present are added before returning.
                    if (!hasKitchen) {
                        linkedHashSet.add(new Pair<>("6db0a98a-d34d-4ec8-0000-2215bce00eff", "00000000-0000-0000-0000-000000000000"));
                    }
                    if (!hasBar) {
                        linkedHashSet.add(new Pair<>("72d03c4c-a0fd-48f2-0000-2d701d3b0afe", "00000000-0000-0000-0000-000000000000"));
                    }
                    return linkedHashSet;
                }
                Kitchen productKitchen = null;
                for (Kitchen kitchen : kitchensFromCache) {
                    if (Intrinsics.areEqual(kitchen.getKitchenID(), sendKitchenWrapper.getKitchenID()) && kitchen.getKitchenType() == Station.KITCHEN.getType()) {
                        productKitchen = kitchen;
                        break;
                    }
                }
                if (productKitchen != null) {
                    linkedHashSet.add(new Pair<>("6db0a98a-d34d-4ec8-0000-2215bce00eff", "00000000-0000-0000-0000-000000000000"));
                    hasKitchen = true;
                }
                Kitchen barKitchen = null;
                for (Kitchen kitchen : kitchensFromCache) {
                    if (Intrinsics.areEqual(kitchen.getKitchenID(), sendKitchenWrapper.getKitchenID()) && kitchen.getKitchenType() == Station.BAR.getType()) {
                        barKitchen = kitchen;
                        break;
                    }
                }
                if (barKitchen != null) {
                    linkedHashSet.add(new Pair<>("72d03c4c-a0fd-48f2-0000-2d701d3b0afe", "00000000-0000-0000-0000-000000000000"));
                    hasBar = true;
                }
                // Stop early once both pairs exist, since later kitchens cannot add anything new.
                if (hasKitchen && hasBar) {
                    return linkedHashSet;
                }
            }
        }
        return linkedHashSet;
    }

    /**
     * Reads the cached JSON map from branch ID to kitchens and returns the list for the cached
     * branch ID. Gson returns null for a null string, so a missing cache entry yields null. An
     * empty map or a branch with no entry also yields null.
     */
    @Nullable
    public final List<Kitchen> getKitchensFromCache() {
        String stringOrNull = AppCache.getInstance().getStringOrNull("Cache_Sync_Branch_Map_Kitchen");
        // The raw Map cast relies on KitchenMapTypeToken to give Gson the element types.
        Map map = (Map) GsonHelper.getSharedGson().fromJson(stringOrNull, new KitchenMapTypeToken().getType());
        if (map != null && !map.isEmpty()) {
            return (List<Kitchen>) map.get(AppCache.getInstance().getStringOrNull("Cache_Sync_BranchID"));
        }
        return null;
    }
}
