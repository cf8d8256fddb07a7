/*
 * Drives the action history screen: getListSylaLin reads the selected kitchen from the model's
 * memory store, queries history from four hours ago on the io scheduler and shows the result on
 * the main thread. filterList runs an already loaded list through an ActionHistoryFilter built
 * from the filter text. Both chains are added to the base presenter's disposables and send errors
 * to ErrorConsumer. The consumer classes reach the view through getViewOf and skip delivery when
 * it is null.
 */
package app.kds.actionhistory.filter;

import app.base.BasePresenter;
import app.format.DateUtilsKt;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.model.ActionHistory;
import vn.com.cyretro.qlnh.obnodex.model.DataMemoryStore;
import vn.com.cyretro.qlnh.obnodex.model.Kitchen;
import vn.com.cyretro.qlnh.obnodex.ui.sylalin.ISylaLinContract;

public final class SylaLinPresenter extends BasePresenter<ISylaLinContract.IView, ISylaLinContract.IModel>
        implements ISylaLinContract.IPresenter {
    public SylaLinPresenter(@NotNull ISylaLinContract.IModel model) {
        super(model);
    }

    /**
     * Static accessor so the separate consumer classes can read the view held by BasePresenter.
     */
    public static final ISylaLinContract.IView getViewOf(SylaLinPresenter presenter) {
        return presenter.getView();
    }

    // History is loaded starting four hours before now
    public final String getFromDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Subtracting hours through Calendar also rolls the date back: at 02:30:00 the result is
        // 22:30:00 on the previous day.
        calendar.add(Calendar.HOUR_OF_DAY, -4);
        return DateUtilsKt.formatDate(calendar.getTime(), "yyyy-MM-dd HH:mm:ss");
    }

    @Override
    public void filterList(@NotNull List<ActionHistory> mData, @NotNull String filter,
            @NotNull Function1<? super List<ActionHistory>, Unit> result) {
        // Filtering runs off the main thread; toList gathers every matching item into one list
        // once the source completes, so a filter with no match still delivers an empty list.
        getDisposables().add(Observable.fromIterable(mData)
                .subscribeOn(Schedulers.io())
                .filter(new ActionHistoryFilter(filter))
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterResultConsumer<>(this, result), ErrorConsumer.INSTANCE));
    }

    @Override
    public void getListSylaLin() {
        ISylaLinContract.IModel model = getModel();
        Observable<List<ActionHistory>> observable = null;
        DataMemoryStore dataMemory;
        Kitchen kitchenSelected;
        // A missing model, memory store or selected kitchen all end with kitchenSelected null, and
        // then no query is started and the view gets no new list.
        if (model != null && (dataMemory = model.getDataMemory()) != null) {
            kitchenSelected = dataMemory.getKitchenSelected();
        } else {
            kitchenSelected = null;
        }
        if (kitchenSelected != null) {
            String kitchenID = kitchenSelected.getKitchenID();
            String areaServiceIDWithDefault = kitchenSelected.getAreaServiceIDWithDefault();
            ISylaLinContract.IModel currentModel = getModel();
            if (currentModel != null) {
                // The area service id is the kitchen's value with its default applied, and the
                // date is passed as a formatted string, not a Date.
                observable = currentModel.getActionHistoryFromDate(kitchenID, areaServiceIDWithDefault, getFromDate());
            }
            if (observable != null) {
                getDisposables().add(observable
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ListDisplayConsumer<>(this), ErrorConsumer.INSTANCE));
            }
        }
    }
}
