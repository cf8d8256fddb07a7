/*
 * Second Gson type token for a LastChangeInfo list, with the same captured type.
 */
package app.sync.kitchen;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import vn.com.cyretro.qlnh.obnodex.model.LastChangeInfo;

public final class LastChangeInfoListTypeTokenAlt
extends TypeToken<List<? extends LastChangeInfo>> {
}
