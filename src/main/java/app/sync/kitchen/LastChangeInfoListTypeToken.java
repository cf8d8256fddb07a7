/*
 * Gson type token capturing List<? extends LastChangeInfo> for typed deserialization.
 */
package app.sync.kitchen;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import vn.com.cyretro.qlnh.obnodex.model.LastChangeInfo;

public final class LastChangeInfoListTypeToken
extends TypeToken<List<? extends LastChangeInfo>> {
}
