/*
 * Holds two fixed int tables that let code switch over small case numbers instead of over
 * ApiService constants; each table is indexed by a constant's ordinal().
 */
package app.net.client;

import app.kitchen.enums.ApiService;

/**
 * Two lookup tables from ApiService ordinal to a switch case number, one per switch. Both list
 * all ten endpoints in different orders: APIUP is case 1 in the first table and case 2 in the
 * second.
 */
public final class EndpointSwitchMap {
    /**
     * Sized to the whole enum, so any ApiService constant not assigned below reads as 0, which
     * matches no numbered case and falls to a switch's default branch.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[ApiService.values().length];
    /**
     * Assigned in the static block only after the first table is filled. Besides the APIUP/APIDOWN
     * swap, FEED_BACK and MOBILE_SERVICE also trade places: FEED_BACK is 9 in the first table but
     * 8 here.
     */
    public static final int[] $EnumSwitchMapping$1;

    static {
        $EnumSwitchMapping$0[ApiService.APIUP.ordinal()] = 1;
        $EnumSwitchMapping$0[ApiService.APIDOWN.ordinal()] = 2;
        $EnumSwitchMapping$0[ApiService.COMPANY_AUTH.ordinal()] = 3;
        $EnumSwitchMapping$0[ApiService.COMPANY_CUSTOM_DATA.ordinal()] = 4;
        $EnumSwitchMapping$0[ApiService.COMPANY_MOBILE.ordinal()] = 5;
        $EnumSwitchMapping$0[ApiService.VERSION_SERVICE.ordinal()] = 6;
        $EnumSwitchMapping$0[ApiService.PUBLIC_SERVICE.ordinal()] = 7;
        $EnumSwitchMapping$0[ApiService.MOBILE_SERVICE.ordinal()] = 8;
        $EnumSwitchMapping$0[ApiService.FEED_BACK.ordinal()] = 9;
        $EnumSwitchMapping$0[ApiService.LICENSE_SERVICE.ordinal()] = 10;
        $EnumSwitchMapping$1 = new int[ApiService.values().length];
        $EnumSwitchMapping$1[ApiService.APIDOWN.ordinal()] = 1;
        $EnumSwitchMapping$1[ApiService.APIUP.ordinal()] = 2;
        $EnumSwitchMapping$1[ApiService.COMPANY_AUTH.ordinal()] = 3;
        $EnumSwitchMapping$1[ApiService.COMPANY_CUSTOM_DATA.ordinal()] = 4;
        $EnumSwitchMapping$1[ApiService.COMPANY_MOBILE.ordinal()] = 5;
        $EnumSwitchMapping$1[ApiService.VERSION_SERVICE.ordinal()] = 6;
        $EnumSwitchMapping$1[ApiService.PUBLIC_SERVICE.ordinal()] = 7;
        $EnumSwitchMapping$1[ApiService.FEED_BACK.ordinal()] = 8;
        $EnumSwitchMapping$1[ApiService.MOBILE_SERVICE.ordinal()] = 9;
        $EnumSwitchMapping$1[ApiService.LICENSE_SERVICE.ordinal()] = 10;
    }
}
