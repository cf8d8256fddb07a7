/*
 * Gson type token describing a List of LastChangeInfo or its subtypes.
 */
package app.kitchen.dispatch;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import vn.com.cyretro.qlnh.obnodex.model.LastChangeInfo;

public final class LastChangeListTypeToken extends TypeToken<List<? extends LastChangeInfo>> {
}
