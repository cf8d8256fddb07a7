/*
 * Gson type token that captures a list of LastChangeInfo entries for deserialization.
 */
package app.kitchen.dispatch;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import vn.com.cyretro.qlnh.obnodex.model.LastChangeInfo;

public final class LastChangeItemListTypeToken extends TypeToken<List<? extends LastChangeInfo>> {
}
