package app.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

public class BluetoothHelper {

  // Returns null and switches Bluetooth on when the adapter is disabled
  public static BluetoothDevice getDeviceByAddress(String btAdress) {
    BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    if (bluetoothAdapter == null) return null;
    if (bluetoothAdapter.isEnabled()) {
      return bluetoothAdapter.getRemoteDevice(btAdress);
    } else bluetoothAdapter.enable();
    return null;
  }
}
