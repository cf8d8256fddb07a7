/*
 * Supplies the presenter's data: an Observable that queries action history through
 * ActionHistoryCallable, and the in-memory store the presenter reads the selected kitchen from.
 */
package app.kds.actionhistory.filter;

import io.reactivex.Observable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.model.ActionHistory;
import vn.com.cyretro.qlnh.obnodex.model.DataMemoryStore;
import vn.com.cyretro.qlnh.obnodex.ui.sylalin.ISylaLinContract;

public final class SylaLinModel implements ISylaLinContract.IModel {
    @NotNull
    public final DataMemoryStore dataMemoryStore;

    public SylaLinModel(@NotNull DataMemoryStore dataMemoryStore) {
        this.dataMemoryStore = dataMemoryStore;
    }

    @Override
    @NotNull
    public Observable<List<ActionHistory>> getActionHistoryFromDate(@NotNull String kitchenID,
            @NotNull String areaServiceID, @NotNull String date) {
        // fromCallable defers the database query until subscription and runs it on the subscribing
        // scheduler, which the presenter sets to io; each new subscription runs the query again,
        // and in RxJava 2 a null result is emitted as an error.
        Observable<List<ActionHistory>> observable =
                Observable.fromCallable(new ActionHistoryCallable(kitchenID, areaServiceID, date));
        return observable;
    }

    @Override
    @NotNull
    public DataMemoryStore getDataMemory() {
        return dataMemoryStore;
    }
}
