/*
 * Takes each search string and asks the activity's presenter to filter the activity's data by it,
 * with a new SylaLinCallback that returns the result.
 */
package app.ui.sylalin;

import io.reactivex.functions.Consumer;

import vn.com.cyretro.qlnh.obnodex.ui.sylalin.ISylaLinContract;
import vn.com.cyretro.qlnh.obnodex.ui.sylalin.SylaLinActivity;

public final class SearchTextConsumer<T> implements Consumer<String> {
    public final SylaLinActivity activity;

    @Override
    public final void accept(final String it) {
        final ISylaLinContract.IPresenter presenter = SylaLinActivity.accessPresenter(activity);
        if (presenter != null) {
            // Null text is filtered as an empty string; a missing presenter skips filtering.
            presenter.filterList(activity.getMData(), it == null ? "" : it,
                    new SylaLinCallback(this));
        }
    }

    public SearchTextConsumer(final SylaLinActivity activity) {
        this.activity = activity;
    }
}
