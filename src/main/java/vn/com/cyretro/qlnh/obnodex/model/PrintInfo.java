/*
 * Describes one printer's settings (name, address, port, connection, paper and print modes,
 * copies, resolution and three flags) and can be passed between Android components as a
 * Parcelable. writeToParcel writes the fields in a fixed order and the Parcel constructor reads
 * them back in that same order. CREATOR links the two so the framework can rebuild instances. The
 * no-argument constructor yields the field defaults, which the Parcel constructor then overwrites.
 */
package vn.com.cyretro.qlnh.obnodex.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.kitchen.enums.PaperSize;
import app.kitchen.enums.PrintMode;
import app.kitchen.enums.PrinterType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PrintInfo implements Parcelable {

    public PrintInfo() {}

    /**
     * Returns 0, meaning the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Both this nested class and the static field below are named CREATOR; the Android framework
     * looks up the static field to rebuild PrintInfo objects from a Parcel.
     */
    public static final class CREATOR implements Parcelable.Creator<PrintInfo> {

        public CREATOR() {}

        @Override
        @NotNull
        public PrintInfo createFromParcel(@NotNull Parcel parcel) {
            return new PrintInfo(parcel);
        }

        @Override
        @NotNull
        public PrintInfo[] newArray(int size) {
            return new PrintInfo[size];
        }
    }

    /**
     * The order of writes is a contract: the Parcel constructor must read the same types in the
     * same order, or later fields get the wrong values. A new field has to be added at matching
     * places in both methods.
     */
    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        parcel.writeString(printerName);
        parcel.writeString(ipMac);
        parcel.writeInt(port);
        parcel.writeInt(connectType);
        parcel.writeInt(pageType);
        parcel.writeInt(printType);
        parcel.writeInt(copiesQuantity);
        parcel.writeInt(resolution);
        // Each boolean goes out as one byte, 1 for true and 0 for false.
        parcel.writeByte(isSeparateItem ? (byte) 1 : (byte) 0);
        parcel.writeByte(isShowUnitName ? (byte) 1 : (byte) 0);
        parcel.writeByte(isOn ? (byte) 1 : (byte) 0);
    }

    @Nullable
    public final String getPrinterName() {
        return printerName;
    }

    public final void setPrinterName(@Nullable String printerName) {
        this.printerName = printerName;
    }

    @Nullable
    public String printerName;

    @Nullable
    public final String getIpMac() {
        return ipMac;
    }

    public final void setIpMac(@Nullable String ipMac) {
        this.ipMac = ipMac;
    }

    @Nullable
    public String ipMac;

    public final int getPort() {
        return port;
    }

    public final void setPort(int port) {
        this.port = port;
    }

    public int port = 9100;

    public final int getConnectType() {
        return connectType;
    }

    public final void setConnectType(int connectType) {
        this.connectType = connectType;
    }

    /**
     * These defaults come from enum values, so changing those enums changes what a new PrintInfo
     * starts with.
     */
    public int connectType = PrinterType.WIFI.getValue();

    public final int getPageType() {
        return pageType;
    }

    public final void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public int pageType = PaperSize.K80.getValue();

    public final int getPrintType() {
        return printType;
    }

    public final void setPrintType(int printType) {
        this.printType = printType;
    }

    public int printType = PrintMode.PRINT_BITMAP.getValue();

    public final int getCopiesQuantity() {
        return copiesQuantity;
    }

    public final void setCopiesQuantity(int copiesQuantity) {
        this.copiesQuantity = copiesQuantity;
    }

    public int copiesQuantity = 1;

    public final int getResolution() {
        return resolution;
    }

    public final void setResolution(int resolution) {
        this.resolution = resolution;
    }

    public int resolution = 203;

    public final boolean isSeparateItem() {
        return isSeparateItem;
    }

    public final void setSeparateItem(boolean isSeparateItem) {
        this.isSeparateItem = isSeparateItem;
    }

    public boolean isSeparateItem = true;

    public final boolean isShowUnitName() {
        return isShowUnitName;
    }

    public final void setShowUnitName(boolean isShowUnitName) {
        this.isShowUnitName = isShowUnitName;
    }

    public boolean isShowUnitName = true;

    public final boolean isOn() {
        return isOn;
    }

    public final void setOn(boolean isOn) {
        this.isOn = isOn;
    }

    /**
     * Has no initializer, so a new PrintInfo starts with isOn false until it is set.
     */
    public boolean isOn;

    public PrintInfo(@NotNull Parcel parcel) {
        // Runs the no-argument constructor so the field initializers apply before the parcel
        // values overwrite each field.
        this();
        this.printerName = parcel.readString();
        this.ipMac = parcel.readString();
        this.port = parcel.readInt();
        this.connectType = parcel.readInt();
        this.pageType = parcel.readInt();
        this.printType = parcel.readInt();
        this.copiesQuantity = parcel.readInt();
        this.resolution = parcel.readInt();
        // Any nonzero byte reads as true, which matches the 1 and 0 written by writeToParcel.
        this.isSeparateItem = parcel.readByte() != (byte) 0;
        this.isShowUnitName = parcel.readByte() != (byte) 0;
        this.isOn = parcel.readByte() != (byte) 0;
    }

    /**
     * Covers only name, address, port, connection type and page type; print type, copies,
     * resolution and the flags are left out. For example, a new instance with no name or address
     * shows null for both, then Port : 9100.
     */
    @Override
    @NotNull
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("PrinterName : ");
        builder.append(printerName);
        builder.append(" - IpMac : ");
        builder.append(ipMac);
        builder.append(" - Port : ");
        builder.append(port);
        builder.append(" - ConnectType : ");
        builder.append(connectType);
        builder.append(" - PageType : ");
        builder.append(pageType);
        String toString = builder.toString();
        return toString;
    }

    public static final PrintInfo.CREATOR CREATOR = new CREATOR();
}
