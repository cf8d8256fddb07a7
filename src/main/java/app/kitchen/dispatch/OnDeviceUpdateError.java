/*
 * On any failure of the device report it still records the check time, so the next attempt waits
 * the full interval.
 */
package app.kitchen.dispatch;

import io.reactivex.functions.Consumer;

public final class OnDeviceUpdateError<T> implements Consumer<Throwable> {

  public final DeviceManagementUpdater updater;
  @Override
  public void accept(Throwable e) {
    DeviceManagementUpdater.refresh(this.updater);
  }

  public OnDeviceUpdateError(DeviceManagementUpdater updater) {
    this.updater = updater;
  }

}
