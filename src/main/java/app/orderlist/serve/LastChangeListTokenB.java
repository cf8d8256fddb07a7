/*
 * Gson type token capturing a list of LastChangeInfo subtypes, so the element type survives
 * erasure.
 */
package app.orderlist.serve;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import vn.com.cyretro.qlnh.obnodex.model.LastChangeInfo;

public final class LastChangeListTokenB extends TypeToken<List<? extends LastChangeInfo>> {
}
