/*
 * Receives the filtered list on the main thread and passes it to the result callback given to
 * filterList, but drops it when the presenter has no view at that moment.
 */
package app.kds.actionhistory.filter;

import io.reactivex.functions.Consumer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import vn.com.cyretro.qlnh.obnodex.model.ActionHistory;

public final class FilterResultConsumer<T> implements Consumer<List<ActionHistory>> {
    public final SylaLinPresenter presenter;
    /**
     * Callback supplied by the caller; it runs at most once per subscription, since toList emits a
     * single list.
     */
    public final Function1<? super List<ActionHistory>, Unit> result;

    @Override
    public final void accept(List<ActionHistory> list) {
        // Only deliver the result while a view is attached
        if (SylaLinPresenter.getViewOf(presenter) != null) {
            Function1<? super List<ActionHistory>, Unit> result = this.result;
            result.invoke(list);
        }
    }

    public FilterResultConsumer(SylaLinPresenter presenter,
            Function1<? super List<ActionHistory>, Unit> result) {
        this.presenter = presenter;
        this.result = result;
    }
}
