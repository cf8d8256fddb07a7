/*
 * Closes the owning dialog when this observer receives true. A false value leaves the dialog open,
 * and any exception from the dismiss is logged rather than rethrown.
 */
package app.kds.order.adapter;

import app.util.DeviceHelper;
import androidx.lifecycle.Observer;

public final class DismissObserver implements Observer<Boolean> {

    public final OrderItemDetailDialog owner;

    public DismissObserver(OrderItemDetailDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Boolean it) {
        try {
            // Unboxing a null value throws here, and the catch below logs it instead of
            // dismissing.
            if (it) {
                owner.dismiss();
            }
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }
}
