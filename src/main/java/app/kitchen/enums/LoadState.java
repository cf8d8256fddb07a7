/*
 * Two load states, NONE and LOADING, with no numeric code attached.
 */
package app.kitchen.enums;

public enum LoadState {
    NONE,LOADING
}
