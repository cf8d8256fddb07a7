/*
 * Click handler that passes the dialog's current selectedKitchen, as last set by a row tap, to the
 * dialog's kitchen listener.
 */
package app.ui.kitchen.select;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import vn.com.cyretro.qlnh.obnodex.model.Kitchen;
import vn.com.cyretro.qlnh.obnodex.ui.selectkitchen.SelectKitchenDialog;

public final class KitchenConfirmClickListener implements View.OnClickListener {
    public final SelectKitchenDialog dialog;

    @Override
    public final void onClick(final View v) {
        final Function1<Kitchen, Unit> listener = dialog.getKitchenListener();
        // With no listener set the click does nothing; the dialog is not dismissed here in either
        // case.
        if (listener != null)
            listener.invoke(dialog.selectedKitchen);
    }

    public KitchenConfirmClickListener(SelectKitchenDialog dialog) {
        this.dialog = dialog;
    }
}
