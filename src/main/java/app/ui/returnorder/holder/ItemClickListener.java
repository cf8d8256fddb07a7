/*
 * Row click handler that captures a view holder and the item bound to it. A click passes that item
 * to the holder's listener, which is read at click time, and any exception the listener throws is
 * logged instead of propagated.
 */
package app.ui.returnorder.holder;

import android.view.View;

import kotlin.jvm.functions.Function1;

import app.util.DeviceHelper;

public final class ItemClickListener implements View.OnClickListener {
    public final QuantityProcessViewHolder holder;
    public final Object item;

    @Override
    public final void onClick(View v) {

        try {
            ((Function1) this.holder.getListener()).invoke(this.item);
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }

    }

    public ItemClickListener(QuantityProcessViewHolder holder, Object item) {
        this.holder = holder;
        this.item = item;

    }
}
