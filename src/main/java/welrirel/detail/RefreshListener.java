/*
 * Handles swipe-to-refresh on the WelriRel screen. It hides the refresh indicator and reloads data
 * for the selected day period with forceReload set to true.
 */
package welrirel.detail;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.res.ids.Id;
import app.kitchen.enums.RelativeDay;
import app.util.DeviceHelper;

import vn.com.cyretro.qlnh.obnodex.ui.welrirel.IWelriRelContract;
import vn.com.cyretro.qlnh.obnodex.ui.welrirel.WelriRelActivity;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final WelriRelActivity activity;

    @Override
    public final void onRefresh() {
        try {
            SwipeRefreshLayout layout = (SwipeRefreshLayout) activity.findCachedViewById(Id.swRefresh);
            // The indicator is turned off at once, before loading starts, so it does not show for
            // the length of the load.
            layout.setRefreshing(false);
            IWelriRelContract.IPresenter presenter = activity.getPresenter();
            if (presenter != null) {
                // Passes true, unlike choosing a time range, which passes false. An out-of-range
                // selected index throws, and the exception is logged; a null presenter skips the
                // load.
                presenter.loadData((RelativeDay) WelriRelActivity.getDayPeriods(activity)
                        .get(WelriRelActivity.getSelectedDayIndex(activity)), true);
            }
        } catch (Exception exception) {
            DeviceHelper.logException(exception);
        }
    }

    public RefreshListener(WelriRelActivity activity) {
        this.activity = activity;
    }
}
