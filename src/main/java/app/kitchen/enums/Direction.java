/*
 * Four bare direction values with no numeric code; only their names and declaration order tell
 * them apart.
 */
package app.kitchen.enums;

public enum Direction {
    ALL, RIGHT, LEFT, NONE
}
