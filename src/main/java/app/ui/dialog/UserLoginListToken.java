/*
 * Gson type token that keeps the generic type ArrayList of UserLoginInfo at runtime, since erasure
 * would lose the element type.
 */
package app.ui.dialog;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import vn.com.cyretro.qlnh.obnodex.model.UserLoginInfo;

public final class UserLoginListToken extends TypeToken<ArrayList<UserLoginInfo>> {
}
