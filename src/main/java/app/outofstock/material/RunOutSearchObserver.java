/*
 * For each keyword the search stream emits, asks the presenter to filter the fragment's saved
 * run-out list and sends the result to RunOutListCallback, which shows it unsorted. If the
 * fragment has no presenter, the keyword has no effect.
 */
package app.outofstock.material;

import io.reactivex.functions.Consumer;
import vn.com.cyretro.qlnh.obnodex.ui.outofstock.outofstockmaterial.IOutOfStockMaterialContract;
import app.format.CollectionUtilsKt;

/**
 * Run Out Search Observer
 */
public final class RunOutSearchObserver<T> implements Consumer<String> {
    public final OutOfStockMaterialFragment host;

    @Override
    public final void accept(String keyword) {
        IOutOfStockMaterialContract.IPresenter presenter = host.getPresenter();
        if (presenter != null) {
            presenter.filterList(host.getRunOutList(), CollectionUtilsKt.orEmpty(keyword), new RunOutListCallback(this));
        }
    }

    public RunOutSearchObserver(OutOfStockMaterialFragment host) {
        this.host = host;
    }
}
