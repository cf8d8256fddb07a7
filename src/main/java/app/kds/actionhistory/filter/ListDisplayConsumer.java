/*
 * Receives the queried action history list on the main thread and hands it to the presenter's
 * current view for display; with no view the list is dropped.
 */
package app.kds.actionhistory.filter;

import io.reactivex.functions.Consumer;

import java.util.List;

import vn.com.cyretro.qlnh.obnodex.model.ActionHistory;
import vn.com.cyretro.qlnh.obnodex.ui.sylalin.ISylaLinContract;

public final class ListDisplayConsumer<T> implements Consumer<List<ActionHistory>> {
    public final SylaLinPresenter presenter;

    @Override
    public final void accept(List<ActionHistory> items) {
        // The view is read at delivery time, not at construction, so a view that went away while
        // the query ran is not touched.
        ISylaLinContract.IView view = SylaLinPresenter.getViewOf(presenter);
        if (view != null) {
            view.displayListActionHistory(items);
        }
    }

    public ListDisplayConsumer(SylaLinPresenter presenter) {
        this.presenter = presenter;
    }
}
