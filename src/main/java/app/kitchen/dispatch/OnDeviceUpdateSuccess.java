/*
 * On a completed device report it records the check time without reading the response, so the next
 * report waits the full interval.
 */
package app.kitchen.dispatch;

import io.reactivex.functions.Consumer;

import vn.com.cyretro.qlnh.obnodex.model.response.MISAServiceResponse;

public final class OnDeviceUpdateSuccess<T> implements Consumer<MISAServiceResponse> {

  @Override
  public void accept(MISAServiceResponse misaServiceResponse) {
    DeviceManagementUpdater.refresh(this.updater);
  }

  public OnDeviceUpdateSuccess(DeviceManagementUpdater updater) {
    this.updater = updater;
  }

  public final DeviceManagementUpdater updater;
}
