/*
 * RxJava consumer that refilters the WelriRel data each time a search text value arrives.
 */
package welrirel.detail;

import io.reactivex.functions.Consumer;

import vn.com.cyretro.qlnh.obnodex.ui.welrirel.IWelriRelContract;
import vn.com.cyretro.qlnh.obnodex.ui.welrirel.WelriRelActivity;

public final class SearchTextConsumer implements Consumer<String> {
    public final WelriRelActivity activity;

    @Override
    public final void accept(String text) {
        IWelriRelContract.IPresenter presenter = activity.getPresenter();
        if (presenter != null) {
            presenter.filterData();
        }
    }

    public SearchTextConsumer(WelriRelActivity activity) {
        this.activity = activity;
    }
}
