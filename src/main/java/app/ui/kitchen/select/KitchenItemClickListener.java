/*
 * Handles a tap on a kitchen row: it makes the tapped kitchen the only selected one, stores it as
 * the dialog's selectedKitchen for the confirm handler, and redraws the list.
 */
package app.ui.kitchen.select;

import android.view.View;

import java.util.List;

import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnItemClickListener;
import vn.com.cyretro.qlnh.obnodex.model.Kitchen;
import vn.com.cyretro.qlnh.obnodex.ui.selectkitchen.SelectKitchenDialog;

public final class KitchenItemClickListener implements OnItemClickListener {
    public final SelectKitchenDialog dialog;

    @Override
    public final void onItemClick(final View view, final Object model, final int position) {
        if (model instanceof Kitchen) {
            // Keep a single selection: clear every selected kitchen first.
            if (!dialog.kitchenList.isEmpty()) {
                for (Kitchen kitchenModel : (List<Kitchen>) dialog.kitchenList)
                    if (kitchenModel.isSelected())
                        kitchenModel.setSelected(false);
            }
            ((Kitchen) model).setSelected(!((Kitchen) model).isSelected());
            dialog.selectedKitchen = (Kitchen) model;
            // A full redraw rebinds every row, so each check icon follows the updated flags.
            dialog.adapter.notifyDataSetChanged();
        }
    }

    public KitchenItemClickListener(SelectKitchenDialog dialog) {
        this.dialog = dialog;
    }
}
