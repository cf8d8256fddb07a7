/*
 * Single-method callback with no data, called to let the license flow go on.
 */
package vn.com.cyretro.qlnh.obnodex.ui.login.callback;

public interface ICheckLicenseCallback {
    void onAccept();
}
