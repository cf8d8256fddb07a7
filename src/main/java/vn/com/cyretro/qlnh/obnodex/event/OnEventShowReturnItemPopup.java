package vn.com.cyretro.qlnh.obnodex.event;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.model.DataReturnItemNotification;

/**
 * Bắn về dữ liệu để show popup trả món
 */
public final class OnEventShowReturnItemPopup
{
    /**
     * Final and non-null by annotation, assigned once in the constructor.
     */
    @NotNull public final DataReturnItemNotification dataReturnItemNotification;

    /**
     * The data object is kept by reference, not copied; changes the sender makes later are seen by
     * whoever reads this event.
     */
    public OnEventShowReturnItemPopup(@NotNull DataReturnItemNotification dataReturnItemNotification)
    {
        Intrinsics.checkNotNullParameter(dataReturnItemNotification, "dataReturnItemNotification");
        this.dataReturnItemNotification = dataReturnItemNotification;
    }

    /**
     * Gets data to open the return item popup.
     *
     * @return the return item notification data.
     */
    @NotNull
    public final DataReturnItemNotification getDataReturnItemNotification()
    {
        return this.dataReturnItemNotification;
    }
}
