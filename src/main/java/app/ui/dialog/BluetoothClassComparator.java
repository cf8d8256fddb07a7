package app.ui.dialog;

import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;

import app.util.DeviceHelper;

import java.util.Comparator;

// Orders devices by their major Bluetooth device class
public final class BluetoothClassComparator<T> implements Comparator<BluetoothDevice> {
    public static final BluetoothClassComparator INSTANCE = new BluetoothClassComparator<>();

    @Override
    public final int compare(BluetoothDevice lhs, BluetoothDevice rhs) {
        // A null device, or one whose class lookup throws, is given the key -1, which places it
        // before all other devices.
        int first = majorClass(lhs);
        // Major class values are small masked constants, so the subtraction cannot
        // overflow.
        return first - majorClass(rhs);
    }

    private static int majorClass(BluetoothDevice device) {
        if (device != null) {
            try {
                BluetoothClass bluetoothClass = device.getBluetoothClass();
                return bluetoothClass.getMajorDeviceClass();
            } catch (Exception e) {
                DeviceHelper.logException(e);
            }
        }
        return -1;
    }
}
