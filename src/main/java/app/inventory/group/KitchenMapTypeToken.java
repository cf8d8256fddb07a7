/*
 * Captures this string-keyed map of kitchen lists as a runtime type for Gson.
 */
package app.inventory.group;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import vn.com.cyretro.qlnh.obnodex.model.Kitchen;

public final class KitchenMapTypeToken extends TypeToken<Map<String, List<? extends Kitchen>>> {
}
