/*
 * Gson type token that captures the generic type List<TotalInventoryItem> for deserialization.
 */
package app.kitchen.dispatch;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItem;

public final class InventoryItemListTypeToken extends TypeToken<List<TotalInventoryItem>> {
}
