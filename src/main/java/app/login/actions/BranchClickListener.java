package app.login.actions;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.res.ids.Id;
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnItemClickListener;
import vn.com.cyretro.qlnh.obnodex.model.Branch;
import vn.com.cyretro.qlnh.obnodex.ui.login.LoginActivity;

/**
 * A branch picked in the branch popup becomes the selected branch and is shown in the selector
 * row; the popup then closes.
 */
public final class BranchClickListener implements OnItemClickListener {
    public final LoginActivity activity;
    public final PopupWindow popup;

    public BranchClickListener(LoginActivity activity, PopupWindow popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public void onItemClick(View view, Object data, int position) {
        if (data instanceof Branch) {
            this.activity.setMBranchSelected((Branch) data);
            ((TextView) this.activity.findViewById(Id.tvNameBranchKitchen)).setText(((Branch) data).getBranchName());
        }
        this.popup.dismiss();
    }
}
