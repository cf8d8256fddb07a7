/*
 * Reacts to each emitted search keyword by filtering the fragment's stored available list through
 * the presenter and showing the result via AvailableListCallback, which does not sort it. With no
 * presenter the keyword is dropped and the adapter keeps its current data.
 */
package app.outofstock.material;

import io.reactivex.functions.Consumer;
import vn.com.cyretro.qlnh.obnodex.ui.outofstock.outofstockmaterial.IOutOfStockMaterialContract;
import app.format.CollectionUtilsKt;

/**
 * Available Search Observer
 */
public final class AvailableSearchObserver<T> implements Consumer<String> {
    public final OutOfStockMaterialFragment host;

    @Override
    public final void accept(String keyword) {
        IOutOfStockMaterialContract.IPresenter presenter = host.getPresenter();
        if (presenter != null) {
            presenter.filterList(host.getAvailableList(), CollectionUtilsKt.orEmpty(keyword), new AvailableListCallback(this));
        }
    }

    public AvailableSearchObserver(OutOfStockMaterialFragment host) {
        this.host = host;
    }
}
