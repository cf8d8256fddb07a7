/*
 * sendDeviceInfo gates on isCheckDue, builds a device record, serialises it to JSON and posts it
 * off the main thread. Both result consumers call refresh, which stores the current time, so a
 * failed report also starts a new waiting period.
 */
package app.kitchen.dispatch;

import java.util.Calendar;
import java.util.Date;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import app.service.client.PublicService;
import app.util.DateFormats;
import app.util.DeviceHelper;
import app.util.AppCache;

import app.util.NetworkUtils;
import app.format.DateUtilsKt;
import vn.com.cyretro.qlnh.obnodex.model.UpdateDeviceManagement;
import vn.com.cyretro.qlnh.obnodex.model.request.UpdateDeviceManagementParam;
import vn.com.cyretro.qlnh.obnodex.model.response.MISAServiceResponse;
import vn.com.cyretro.qlnh.obnodex.util.GsonHelper;

/**
 * Reports device identity to the public service only when the last saved check is over two hours
 * old. That time is kept in AppCache.
 */
public final class DeviceManagementUpdater {
  public final void saveLastCheckDate() {
    Date now = DeviceHelper.Companion.getGmtDate();
    // Stored as text in the full date-time pattern; isCheckDue parses it back with the same
    // pattern, so the two must stay in step.
    AppCache.getInstance().putStringSync("LAST_CHECK_DATE_UPDATE_DEVICE_MANAGEMENT", DateUtilsKt.formatDate(now, DateFormats.instance.getFullDateTimePattern()));
  }

  public final void sendDeviceInfo() {
    if (this.isCheckDue()) {
      UpdateDeviceManagementParam updateDeviceManagementParam = new UpdateDeviceManagementParam();
      UpdateDeviceManagement updateDeviceManagement = new UpdateDeviceManagement();
      updateDeviceManagement.setHardwareID(DeviceHelper.getDeviceId());
      updateDeviceManagement.setIPAddress(NetworkUtils.INSTANCE.getIpAddress(true));
      updateDeviceManagement.setMACAddress(NetworkUtils.INSTANCE.getMacAddress("wlan0"));
      updateDeviceManagement.setProductVersionInfo("76.1.0.0");
      updateDeviceManagement.setDeviceType(3);
      updateDeviceManagement.setProductType(3);

      // If reading the IMEI throws, the serial is not read either and the report still goes out
      // without them.
      try {
        updateDeviceManagement.setImei(DeviceHelper.Companion.getImei());
        updateDeviceManagement.setSerialNr(DeviceHelper.Companion.getSerialNumber());
      } catch (Exception ignored) {
      }

      // The record travels as a JSON string inside the param object, not as nested fields.
      String deviceJson = GsonHelper.getSharedGson().toJson(updateDeviceManagement, UpdateDeviceManagement.class);
      kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(deviceJson, "GsonHelper.getSharedGson()\u2026Json(this, T::class.java)");
      updateDeviceManagementParam.setParam(deviceJson);
      Single<MISAServiceResponse> request = PublicService.Companion.getInstance().updateDeviceManagement(updateDeviceManagementParam);
      // Runs on the io scheduler and delivers on the main thread; the subscription joins the
      // shared bag, so clearing that bag drops a pending call and neither consumer runs.
      this.disposables.add(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new OnDeviceUpdateSuccess(this), new OnDeviceUpdateError(this)));
    }

  }

  public final boolean isCheckDue() {
    String lastCheckDate = AppCache.getInstance().getStringOrDefault("LAST_CHECK_DATE_UPDATE_DEVICE_MANAGEMENT", "");
    // An empty stored value means no check was ever recorded, so a report is due at once.
    if (lastCheckDate.length() == 0) {
      return true;
    }

    // two hours before now
    Calendar calendar = Calendar.getInstance();
    calendar.add(11, -2);
    Date lastCheckDateObj = DeviceHelper.Companion.parseDate(lastCheckDate, DateFormats.instance.getFullDateTimePattern());
    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(calendar, "calendar");
    // Example: last check 09:00 and now 11:30 give a cutoff of 09:30, so 09:00 is before it and a
    // report is due; a 10:00 check is not.
    return lastCheckDateObj.before(calendar.getTime());
  }

  public static final void refresh(DeviceManagementUpdater updater) {
    updater.saveLastCheckDate();
  }

  public DeviceManagementUpdater(@NotNull CompositeDisposable mCompositeDisposable) {
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(mCompositeDisposable, "mCompositeDisposable");
    // The caller owns this bag; the updater only adds to it.
    this.disposables = mCompositeDisposable;
  }

  @NotNull
  public CompositeDisposable disposables;
}
