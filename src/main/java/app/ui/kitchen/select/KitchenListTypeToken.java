/*
 * Gson type token that keeps the generic type List of Kitchen at runtime for reading kitchen
 * lists.
 */
package app.ui.kitchen.select;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import vn.com.cyretro.qlnh.obnodex.model.Kitchen;

public final class KitchenListTypeToken extends TypeToken<List<? extends Kitchen>> {
}
