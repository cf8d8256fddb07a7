/*
 * Builds fixed Kitchen entries for the three station filters: all bar, all kitchen and all. Each
 * factory method makes a new Kitchen with a hard-coded kitchen ID and area service ID, and takes
 * its kitchen type from the matching StationFilter. Callers reach the methods through the single
 * INSTANCE that the static initializer creates.
 */
package app.kitchen.dispatch;

import org.jetbrains.annotations.NotNull;

import app.kitchen.enums.StationFilter;
import vn.com.cyretro.qlnh.obnodex.model.Kitchen;

public final class KitchenDefaults {
    /**
     * Assigned once when the class loads. Each factory call on it returns a newly constructed
     * Kitchen, so a caller can change the result without affecting later calls.
     */
    public static final KitchenDefaults INSTANCE;

    @NotNull
    public final Kitchen createAllBarKitchen() {
        Kitchen kitchen = new Kitchen();
        kitchen.setKitchenID("72d03c4c-a0fd-48f2-0000-2d701d3b0afe");
        kitchen.setAreaServiceID("00000000-0000-0000-0000-000000000000");
        // The kitchen type comes from the enum's type code rather than a literal, so these
        // defaults follow any change to StationFilter.ALL_BAR.
        kitchen.setKitchenType(StationFilter.ALL_BAR.getType());
        return kitchen;
    }

    @NotNull
    public final Kitchen createAllKitchen() {
        Kitchen kitchen = new Kitchen();
        kitchen.setKitchenID("6db0a98a-d34d-4ec8-0000-2215bce00eff");
        kitchen.setAreaServiceID("00000000-0000-0000-0000-000000000000");
        kitchen.setKitchenType(StationFilter.ALL_KITCHEN.getType());
        return kitchen;
    }

    @NotNull
    public final Kitchen createUnassignedKitchen() {
        Kitchen kitchen = new Kitchen();
        kitchen.setKitchenID("00000000-0000-0000-0000-000000000000");
        kitchen.setAreaServiceID("00000000-0000-0000-0000-000000000000");
        kitchen.setKitchenType(StationFilter.ALL.getType());
        return kitchen;
    }

    static {
        INSTANCE = new KitchenDefaults();
    }
}
