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
        // A null device, or one whose class lookup throws, compares as -1, which places lhs first
        // in either order.
        if (lhs != null) {
            if (rhs != null) {
                try {
                    BluetoothClass bluetoothClass = lhs.getBluetoothClass();
                    int first = bluetoothClass.getMajorDeviceClass();
                    BluetoothClass bluetoothClass2 = rhs.getBluetoothClass();
                    // Major class values are small masked constants, so the subtraction cannot
                    // overflow.
                    return first - bluetoothClass2.getMajorDeviceClass();
                } catch (Exception e) {
                    DeviceHelper.logException(e);
                    return -1;
                }
            }
        }
        return -1;
    }
}
