/*
 * Declares one getter that returns a primary name as a string.
 */
package vn.com.cyretro.qlnh.obnodex.database.base;

public interface ICustomPrimary {
    String getPrimaryName();
}
