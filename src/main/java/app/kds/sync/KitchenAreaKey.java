/*
 * Stateless singleton giving ICustomPrimary the fixed primary name "KitchenAreaID"; every call
 * returns that same constant string.
 */
package app.kds.sync;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.database.base.ICustomPrimary;

public final class KitchenAreaKey implements ICustomPrimary {
    public static final KitchenAreaKey INSTANCE = new KitchenAreaKey();

    @Override
    @NotNull
    public final String getPrimaryName() {
        return "KitchenAreaID";
    }
}
