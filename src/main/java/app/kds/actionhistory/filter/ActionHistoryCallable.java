/*
 * Wraps one action history query so it can run later: call passes the stored kitchen, area service
 * and date to the DLActionHistory instance and returns its list, which may be null.
 */
package app.kds.actionhistory.filter;

import java.util.List;
import java.util.concurrent.Callable;

import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.database.dl.DLActionHistory;
import vn.com.cyretro.qlnh.obnodex.model.ActionHistory;

public final class ActionHistoryCallable implements Callable<List<ActionHistory>> {
    public final String kitchenId;
    public final String areaServiceId;
    /**
     * The query's lower bound, kept as text; SylaLinPresenter passes a yyyy-MM-dd HH:mm:ss string.
     */
    public final String date;

    @Override
    @Nullable
    public final List<ActionHistory> call() throws Exception {
        return DLActionHistory.Companion.getInstance().getActionHistoryFromDate(kitchenId, areaServiceId, date);
    }

    public ActionHistoryCallable(String kitchenId, String areaServiceId, String date) {
        this.kitchenId = kitchenId;
        this.areaServiceId = areaServiceId;
        this.date = date;
    }
}
