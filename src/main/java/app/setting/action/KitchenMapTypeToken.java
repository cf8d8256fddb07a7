package app.setting.action;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import vn.com.cyretro.qlnh.obnodex.model.Kitchen;

// Gson type of a map from a key to a list of kitchens.
public final class KitchenMapTypeToken extends TypeToken<Map<String, List<? extends Kitchen>>> {
}
