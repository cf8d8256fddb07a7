/*
 * Gson type token capturing ArrayList<UserLoginInfo>, so Gson can rebuild that list type despite
 * erasure.
 */
package app.feedback.impl;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import vn.com.cyretro.qlnh.obnodex.model.UserLoginInfo;

public final class UserLoginInfoListTypeToken extends TypeToken<ArrayList<UserLoginInfo>> {
}
