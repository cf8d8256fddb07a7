/*
 * Enumerates API service identifiers; constants carry no numeric code beyond their ordinal.
 */
package app.kitchen.enums;

public enum ApiService {
    APIUP,
    APIDOWN,
    COMPANY_AUTH,
    COMPANY_CUSTOM_DATA,
    COMPANY_MOBILE,
    VERSION_SERVICE,
    PUBLIC_SERVICE,
    MOBILE_SERVICE,
    LICENSE_SERVICE,
    FEED_BACK

}
