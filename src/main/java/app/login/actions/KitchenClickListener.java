package app.login.actions;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.res.ids.Id;
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnItemClickListener;
import vn.com.cyretro.qlnh.obnodex.model.Kitchen;
import vn.com.cyretro.qlnh.obnodex.model.KitchenKt;
import vn.com.cyretro.qlnh.obnodex.ui.login.LoginActivity;

/**
 * A kitchen picked in the kitchen popup becomes the selected kitchen and is shown, by its localized
 * name, in the selector row; the popup then closes.
 */
public final class KitchenClickListener implements OnItemClickListener {
    public final LoginActivity activity;
    public final PopupWindow popup;

    public KitchenClickListener(LoginActivity activity, PopupWindow popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public void onItemClick(View view, Object data, int position) {
        if (data instanceof Kitchen) {
            this.activity.setMKitchenSelected((Kitchen) data);
            ((TextView) this.activity.findViewById(Id.tvNameBranchKitchen)).setText(KitchenKt.getKitchenNameLocalize((Kitchen) data));
        }
        this.popup.dismiss();
    }
}
