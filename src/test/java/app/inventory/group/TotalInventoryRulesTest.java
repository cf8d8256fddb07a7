/*
 * Merges four input lines into rows with OrderItemMerger, then sorts copies of the merged list
 * with ItemSortComparator under keys 1, 2 and 3. Each list is rendered as name and total and
 * compared with an expected string. The helpers build items from seconds and compare plain text,
 * so any change in order or totals shows up in the assertion message.
 */
package app.inventory.group;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.kitchen.dispatch.OrderItemMerger;
import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItem;

/** The rules under the total dishes list: lines of one item summed into one row, and the three sort orders of the sort popup. */
@RunWith(RobolectricTestRunner.class)
public class TotalInventoryRulesTest {
    @Test
    public void sumsLinesByItemAndSortsByNameSendTimeOrKind() {
        // The two Pho lines share the id pho and are summed, 2 + 1 = 3.0, in the place of the
        // first Pho line. Water and Iced tea pass through unchanged.
        List<TotalInventoryItem> merged = OrderItemMerger.INSTANCE.mergeInventoryItems(List.of(item("pho", "Pho", 1, 2, 30),
                item("water", "Water", 5, 1, 10), item("pho", "Pho", 1, 1, 20), item("tea", "Iced tea", 6, 3, 40)));
        assertEquals("[Pho 3.0, Water 1.0, Iced tea 3.0]", rows(merged));
        // Key 1 sorts by name: Iced tea, Pho, Water.
        assertEquals("[Iced tea 3.0, Pho 3.0, Water 1.0]", sorted(merged, 1));
        // Key 2 sorts by send time, earliest first: Water at 10 s, then Pho, whose merged row
        // falls between 20 and 30 s, then Iced tea at 40 s.
        assertEquals("[Water 1.0, Pho 3.0, Iced tea 3.0]", sorted(merged, 2));
        // Bottled drinks first, then mixed drinks, then dishes by course.
        assertEquals("[Water 1.0, Iced tea 3.0, Pho 3.0]", sorted(merged, 3));
    }

    private static TotalInventoryItem item(String id, String name, int type, double total, long sentAt) {
        TotalInventoryItem item = new TotalInventoryItem();
        item.setItemID(id);
        item.setItemName(name);
        item.setInventoryItemType(type);
        item.setTotal(total);
        // sentAt is in seconds, while Date takes milliseconds.
        item.setSendKitchenBarDate(new Date(sentAt * 1000));
        return item;
    }

    private static String sorted(List<TotalInventoryItem> items, int sortKey) {
        // Sorting a copy leaves the merged list in merge order for the next key.
        List<TotalInventoryItem> copy = new ArrayList<>(items);
        copy.sort(new ItemSortComparator<>(sortKey));
        return rows(copy);
    }

    private static String rows(List<TotalInventoryItem> items) {
        return items.stream().map(i -> i.getItemName() + " " + i.getTotal()).collect(Collectors.toList()).toString();
    }
}
