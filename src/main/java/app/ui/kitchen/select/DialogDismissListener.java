/*
 * Click handler that closes the given SelectKitchenDialog when its view is clicked, reporting no
 * selection.
 */
package app.ui.kitchen.select;

import android.view.View;

import vn.com.cyretro.qlnh.obnodex.ui.selectkitchen.SelectKitchenDialog;

public final class DialogDismissListener implements View.OnClickListener {
    public final SelectKitchenDialog dialog;

    @Override
    public final void onClick(final View v) {
        dialog.dismiss();
    }

    public DialogDismissListener(SelectKitchenDialog dialog) {
        this.dialog = dialog;
    }
}
