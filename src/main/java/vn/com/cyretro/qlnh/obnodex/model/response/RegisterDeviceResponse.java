/*
 * Adds one boolean activation flag, false unless set, to the response type it extends.
 */
package vn.com.cyretro.qlnh.obnodex.model.response;

public final class RegisterDeviceResponse extends MISAServiceResponse {
    public boolean IsActived;

    public final boolean getIsActived() {
        return IsActived;
    }

    public final void setIsActived(boolean isActived) {
        this.IsActived = isActived;
    }
}
