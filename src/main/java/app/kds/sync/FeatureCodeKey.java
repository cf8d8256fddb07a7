/*
 * Stateless singleton giving ICustomPrimary the fixed primary name "FeatureCode"; every call
 * returns that same constant string.
 */
package app.kds.sync;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.database.base.ICustomPrimary;

public final class FeatureCodeKey implements ICustomPrimary {
    public static final FeatureCodeKey INSTANCE = new FeatureCodeKey();

    @Override
    @NotNull
    public final String getPrimaryName() {
        return "FeatureCode";
    }
}
