/*
 * Defines the MVP contract for the ActionHistory list screen: the view receives a nullable list,
 * the presenter loads the list and filters a given one by keyword, and the model supplies history
 * as an RxJava Observable along with the shared DataMemoryStore.
 */
package vn.com.cyretro.qlnh.obnodex.ui.sylalin;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.model.ActionHistory;
import vn.com.cyretro.qlnh.obnodex.model.DataMemoryStore;

public interface ISylaLinContract {
    interface IView extends vn.com.cyretro.qlnh.obnodex.base.mvp.IView {

        void displayListActionHistory(@Nullable List<ActionHistory> lst);
    }

    interface IPresenter extends vn.com.cyretro.qlnh.obnodex.base.mvp.IPresenter<IView> {

        void getListSylaLin();

        /**
         * The filtered list comes back through the Kotlin onFilterSuccessed callback, not through
         * a return value.
         */
        void filterList(@NotNull List<ActionHistory> lst, @NotNull String keyword, @NotNull Function1<? super List<ActionHistory>, Unit> onFilterSuccessed);
    }

    interface IModel extends vn.com.cyretro.qlnh.obnodex.base.mvp.IModel {

        @NotNull
        io.reactivex.Observable<List<ActionHistory>> getActionHistoryFromDate(@NotNull String fromDate, @NotNull String toDate, @NotNull String typeEvent);

        @NotNull
        DataMemoryStore getDataMemory();
    }
}
