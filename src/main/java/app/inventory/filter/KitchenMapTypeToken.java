package app.inventory.filter;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import vn.com.cyretro.qlnh.obnodex.model.Kitchen;

/** Gson type of the cached map from branch ID to its kitchens. */
public final class KitchenMapTypeToken extends TypeToken<Map<String, List<? extends Kitchen>>> {
}
