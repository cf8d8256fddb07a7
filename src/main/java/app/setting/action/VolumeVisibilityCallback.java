/*
 * Reacts to SettingNotifyDialog asking whether the volume row should be visible. It finds the
 * llVolume layout in the view of the fragment held by the ShowNotifyDialogAction owner and shows
 * or hides it.
 */
package app.setting.action;

import android.widget.LinearLayout;

import app.format.ViewExtensionsKt;
import app.res.ids.Id;

import kotlin.jvm.internal.Intrinsics;

import vn.com.cyretro.qlnh.obnodex.ui.dialog.SettingNotifyDialog;

// Shows or hides the volume row when the notify dialog asks for it.
public final class VolumeVisibilityCallback implements SettingNotifyDialog.CallBack {
    public final ShowNotifyDialogAction owner;

    public VolumeVisibilityCallback(ShowNotifyDialogAction owner) {
        super();
        this.owner = owner;
    }

    /**
     * Both branches use requireView, so this throws if the fragment has no view when the dialog
     * calls back.
     */
    @Override
    public void isShowVolume(boolean isShow) {
        if(isShow) {
            LinearLayout layout = (LinearLayout)this.owner.getFragment().requireView().findViewById(Id.llVolume);
            Intrinsics.checkExpressionValueIsNotNull(layout, "llVolume");
            ViewExtensionsKt.setVisible(layout);
        } else {
            LinearLayout layout = (LinearLayout)this.owner.getFragment().requireView().findViewById(Id.llVolume);
            Intrinsics.checkExpressionValueIsNotNull(layout, "llVolume");
            ViewExtensionsKt.setGone(layout);
        }

    }
}
