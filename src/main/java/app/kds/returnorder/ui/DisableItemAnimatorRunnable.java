/*
 * Runnable that removes the item animator from the fragment's return-order RecyclerView, logging
 * any exception instead of throwing it.
 */
package app.kds.returnorder.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.res.ids.Id;
import app.util.DeviceHelper;

public final class DisableItemAnimatorRunnable implements Runnable {
    public final ReturnOrderFragment fragment;

    @Override
    public final void run() {
        try {
            // requireView throws IllegalStateException when the fragment has no view, and the
            // catch below logs it.
            RecyclerView rvReturnOrderList = (RecyclerView) fragment.requireView().findViewById(Id.rvReturnOrderList);
            if (rvReturnOrderList != null) {
                rvReturnOrderList.setItemAnimator(null);
            }
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }

    public DisableItemAnimatorRunnable(ReturnOrderFragment fragment) {
        this.fragment = fragment;
    }
}
