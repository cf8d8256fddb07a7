package app.kitchen.dispatch;

import com.google.gson.reflect.TypeToken;

import vn.com.cyretro.qlnh.obnodex.model.PrintInfo;

/**
 * Gson type token for PrintInfo
 */
public final class PrintInfoTypeToken extends TypeToken<PrintInfo> {}
