/*
 * Holds five nullable identifier strings with read-only getters; since it has no setters, it is
 * filled by writing the public fields directly.
 */
package vn.com.cyretro.qlnh.obnodex.model;

import org.jetbrains.annotations.Nullable;

public final class ReturnItemWrapper {

    /**
     * Every field starts null until it is assigned, and the getter returns null for any field that
     * was never written.
     */
    @Nullable
    public String ReturnAreaServiceID;

    @Nullable
    public final String getReturnAreaServiceID() {
        return ReturnAreaServiceID;
    }

    @Nullable
    public String AreaServiceIDByKitchen;

    @Nullable
    public final String getAreaServiceIDByKitchen() {
        return AreaServiceIDByKitchen;
    }

    @Nullable
    public String KitchenID;

    @Nullable
    public final String getKitchenID() {
        return KitchenID;
    }

    @Nullable
    public String PrintKitchenBarID;

    @Nullable
    public final String getPrintKitchenBarID() {
        return PrintKitchenBarID;
    }

    @Nullable
    public String OtherPrintKitchenBarID;

    @Nullable
    public final String getOtherPrintKitchenBarID() {
        return OtherPrintKitchenBarID;
    }

}
