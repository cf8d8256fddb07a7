/*
 * Gson type token that keeps the generic type ArrayList<UserLoginInfo> available at runtime for
 * deserialization.
 */
package app.feedback.impl;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import vn.com.cyretro.qlnh.obnodex.model.UserLoginInfo;

public final class UserLoginInfoListToken extends TypeToken<ArrayList<UserLoginInfo>> {
}
