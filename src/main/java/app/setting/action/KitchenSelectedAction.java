/*
 * Handles the kitchen chosen in SelectKitchenDialog for the general settings fragment. invoke
 * forwards to selectKitchen. selectKitchen hands the kitchen to the presenter as a JSON string
 * built by the shared Gson, writes its localized name into the fragment's label, posts
 * OnKitchenBarChange on RxBus and then dismisses the dialog.
 */
package app.setting.action;

import android.widget.TextView;

import app.res.ids.Id;

import com.hwangjr.rxbus.RxBus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.event.OnKitchenBarChange;
import vn.com.cyretro.qlnh.obnodex.model.Kitchen;
import vn.com.cyretro.qlnh.obnodex.model.KitchenKt;
import vn.com.cyretro.qlnh.obnodex.ui.selectkitchen.SelectKitchenDialog;
import vn.com.cyretro.qlnh.obnodex.ui.setting.detail.generalsetting.IGeneralSettingContract;
import vn.com.cyretro.qlnh.obnodex.util.GsonHelper;

/**
 * Saves the kitchen picked in the dialog, shows its name and announces the change.
 */
public final class KitchenSelectedAction extends Lambda<Unit> implements Function1<Kitchen, Unit> {
    /**
     * Fragment whose presenter and view receive the selection. Its view must exist when a kitchen
     * is picked, because requireView throws otherwise.
     */
    public final GeneralSettingFragment owner;
    public final SelectKitchenDialog dialog;

    @Override
    public Unit invoke(Kitchen kitchen) {
        this.selectKitchen(kitchen);
        return Unit.INSTANCE;
    }

    public final void selectKitchen(@NotNull Kitchen kitchen) {
        Intrinsics.checkParameterIsNotNull(kitchen, "kitchen");
        // With no presenter the choice is not persisted, but the label, the event and the
        // dismissal still happen.
        IGeneralSettingContract.IPresenter presenter = this.owner.getPresenter();
        if (presenter != null) {
            presenter.saveKitchenSelected(GsonHelper.getSharedGson().toJson(kitchen, Kitchen.class));
        }

        // This runs after the save. If the view is gone, the save has already happened, but the
        // event is not posted and the dialog stays open.
        TextView kitchenName = (TextView) this.owner.requireView().findViewById(Id.tvKitchenName);
        Intrinsics.checkExpressionValueIsNotNull(kitchenName, "tvKitchenName");
        kitchenName.setText(KitchenKt.getKitchenNameLocalize(kitchen));
        RxBus.get().post(new OnKitchenBarChange(kitchen));
        this.dialog.dismiss();
    }

    public KitchenSelectedAction(GeneralSettingFragment owner, SelectKitchenDialog dialog) {
        // Arity 1, matching Function1.
        super(1);
        this.owner = owner;
        this.dialog = dialog;
    }
}
