/*
 * Captures the generic type List<TotalInventoryItem> at runtime so Gson can deserialize JSON into
 * that list type.
 */
package app.inventory.group;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItem;

public final class InventoryListTypeToken extends TypeToken<List<TotalInventoryItem>> {
}
