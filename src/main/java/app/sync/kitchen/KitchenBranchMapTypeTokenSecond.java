/*
 * Gson type token capturing Map<String, List<? extends Kitchen>> for deserializing
 * branch-to-kitchen maps.
 */
package app.sync.kitchen;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import vn.com.cyretro.qlnh.obnodex.model.Kitchen;

public final class KitchenBranchMapTypeTokenSecond
extends TypeToken<Map<String, List<? extends Kitchen>>> {
}
