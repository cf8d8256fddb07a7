/*
 * Creates the quantity row view holders for the WelriRel list. Each holder is given a click
 * handler that opens the item detail screen.
 */
package welrirel.detail;

import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;

import app.ui.returnorder.holder.QuantityProcessViewHolder;
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.ViewHolderFactory;
import vn.com.cyretro.qlnh.obnodex.ui.welrirel.WelriRelActivity;

public final class QuantityViewHolderFactory implements ViewHolderFactory {
    public final WelriRelActivity activity;

    @Override
    @NotNull
    public final QuantityProcessViewHolder viewHolderForType(ViewGroup parent, int viewType) {
        QuantityProcessViewHolder.Factory companion = QuantityProcessViewHolder.Companion;
        // viewType is ignored. A new ItemDetailClickListener is made for each holder, and it
        // reaches the activity through this factory.
        return companion.create(parent, new ItemDetailClickListener(this));
    }

    public QuantityViewHolderFactory(WelriRelActivity activity) {
        this.activity = activity;
    }
}
