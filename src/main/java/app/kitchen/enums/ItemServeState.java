/*
 * Two serve states for an item, with no numeric code attached.
 */
package app.kitchen.enums;

public enum ItemServeState {
    SERVE_ITEM, PROCESSING_ITEM
}
