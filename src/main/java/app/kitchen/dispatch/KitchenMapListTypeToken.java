/*
 * Gson type token that captures a map from string keys to lists of Kitchen subtypes.
 */
package app.kitchen.dispatch;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import vn.com.cyretro.qlnh.obnodex.model.Kitchen;

public final class KitchenMapListTypeToken extends TypeToken<Map<String, List<? extends Kitchen>>> {
}
