/*
 * Gson type token that carries the full ArrayList<UserLoginInfo> type, so updateCachedPassword
 * parses the cache into UserLoginInfo elements.
 */
package app.ui.dialog;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import vn.com.cyretro.qlnh.obnodex.model.UserLoginInfo;

public final class UserLoginListToken2 extends TypeToken<ArrayList<UserLoginInfo>> {
}
