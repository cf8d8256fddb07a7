/*
 * Gson type token for string-keyed maps of Kitchen lists; parses the cached kitchen map.
 */
package app.kitchen.dispatch;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import vn.com.cyretro.qlnh.obnodex.model.Kitchen;

public final class KitchenMapTypeToken extends TypeToken<Map<String, List<? extends Kitchen>>> {
}
