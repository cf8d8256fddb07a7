/*
 * Holds a printer's IP address string, required at construction and replaceable through the
 * setter; @NotNull is not enforced at run time.
 */
package vn.com.cyretro.qlnh.obnodex.model;

import org.jetbrains.annotations.NotNull;

public final class Printer {

    @NotNull
    public final String getIpAddress() {
        return ipAddress;
    }

    public final void setIpAddress(@NotNull String str) {
        ipAddress = str;
    }

    @NotNull
    public String ipAddress;

    public Printer(@NotNull String ipAddress) {
        this.ipAddress = ipAddress;
    }
}
