/*
 * Gson type token for the branch-ID-to-kitchens map that updateOrderSendTimes parses from cache.
 */
package app.sync.kitchen;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import vn.com.cyretro.qlnh.obnodex.model.Kitchen;

public final class KitchenBranchMapTypeToken
extends TypeToken<Map<String, List<? extends Kitchen>>> {
}
