/*
 * Gson type token that captures Map<String, List<? extends Kitchen>>, so the full generic type
 * survives erasure for deserialization.
 */
package app.orderlist.serve;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import vn.com.cyretro.qlnh.obnodex.model.Kitchen;

public final class KitchenMapTypeToken extends TypeToken<Map<String, List<? extends Kitchen>>> {
    public KitchenMapTypeToken() {
    }
}
