/*
 * Drives the notify volume seek bar of the general settings fragment. While the bar moves,
 * onProgressChanged swaps the volume icon and its tint by level. On release, onStopTrackingTouch
 * logs an analytics event and passes the final progress to the presenter. Both callbacks catch
 * every exception and log it through DeviceHelper instead of throwing into the widget.
 */
package app.setting.action;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import app.FireBaseTracker;
import app.res.ids.Id;
import app.util.DeviceHelper;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.anko.Sdk27PropertiesKt;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.app.App;
import vn.com.cyretro.qlnh.obnodex.ui.setting.detail.generalsetting.IGeneralSettingContract;

// Updates the volume icon while dragging and saves the notify volume when released.
public final class NotifyVolumeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Fragment that supplies the view holding the volume icon, and the presenter.
     */
    public final GeneralSettingFragment owner;

    /**
     * fromUser is ignored, so programmatic progress changes also update the icon. Progress 0 gives
     * the off icon tinted with the disabled colour. 1 to 50 gives the down icon and any other
     * value gives the up icon, both in the primary colour. Example: 50 shows down and 51 shows up.
     */
    @Override
    public void onProgressChanged(@Nullable SeekBar seekBar, int progress, boolean fromUser) {
        // A missing fragment view makes requireView throw here; the catch logs it and the icon is
        // left unchanged.
        try {
            AppCompatImageView volumeIcon;
            if(progress == 0) {
                volumeIcon = (AppCompatImageView)this.owner.requireView().findViewById(Id.imgServeVolume);
                Intrinsics.checkExpressionValueIsNotNull(volumeIcon, "imgServeVolume");
                Sdk27PropertiesKt.setImageResource(volumeIcon, R.drawable.ic_volume_off_black);
                ((AppCompatImageView)this.owner.requireView().findViewById(Id.imgServeVolume))
                        .setColorFilter(ContextCompat
                                .getColor(App.Companion
                                        .getInstance(), R.color.color_disable),
                                PorterDuff.Mode.SRC_IN);
            } else if(1 <= progress && 50 >= progress) {
                volumeIcon = (AppCompatImageView)this.owner.requireView().findViewById(Id.imgServeVolume);
                Intrinsics.checkExpressionValueIsNotNull(volumeIcon, "imgServeVolume");
                Sdk27PropertiesKt.setImageResource(volumeIcon, R.drawable.ic_volume_down_black);
                ((AppCompatImageView)this.owner.requireView().findViewById(Id.imgServeVolume)).setColorFilter(ContextCompat.getColor(App.Companion.getInstance(), R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
            } else {
                volumeIcon = (AppCompatImageView)this.owner.requireView().findViewById(Id.imgServeVolume);
                Intrinsics.checkExpressionValueIsNotNull(volumeIcon, "imgServeVolume");
                Sdk27PropertiesKt.setImageResource(volumeIcon, R.drawable.ic_volume_up_black);
                ((AppCompatImageView)this.owner.requireView().findViewById(Id.imgServeVolume)).setColorFilter(ContextCompat.getColor(App.Companion.getInstance(), R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
            }
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }

    }

    @Override
    public void onStopTrackingTouch(@Nullable SeekBar seekBar) {
        try {
            // The event is logged before the presenter check, so it is recorded even when nothing
            // gets saved.
            FireBaseTracker.Companion.getInstance().logEvent("SETTING_Chinh am luong thong bao", new Bundle());
            IGeneralSettingContract.IPresenter presenter = this.owner.getPresenter();
            if(presenter == null) {
                return;
            }

            // A null bar raises NullPointerException, which the catch below logs, so no volume is
            // saved.
            if(seekBar != null) {
                presenter.saveNotifyVolume(seekBar.getProgress());
            } else {
                Intrinsics.throwNpe();
            }
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }

    }

    /**
     * Nothing happens when dragging starts; the save waits for release.
     */
    @Override
    public void onStartTrackingTouch(@Nullable SeekBar seekBar) {
    }

    public NotifyVolumeSeekBarListener(GeneralSettingFragment owner) {
        super();
        this.owner = owner;
    }
}
