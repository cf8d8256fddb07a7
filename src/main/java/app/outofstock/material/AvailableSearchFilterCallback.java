/*
 * Takes a freshly loaded available list, stores it on the fragment, then asks the presenter to
 * filter that stored list by the text now in the available search box. The filtered result goes to
 * AvailableSortedCallback, which sorts it by name before it reaches the adapter. Storing first
 * matters because later keystrokes, handled by AvailableSearchObserver, filter whatever list the
 * fragment holds.
 */
package app.outofstock.material;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.res.ids.Id;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import vn.com.cyretro.qlnh.obnodex.customview.CCEditText;
import vn.com.cyretro.qlnh.obnodex.model.InventoryItem;
import vn.com.cyretro.qlnh.obnodex.ui.outofstock.outofstockmaterial.IOutOfStockMaterialContract;
import app.format.CollectionUtilsKt;

/**
 * Stores the available list, then filters it by the current search text.
 */
public final class AvailableSearchFilterCallback extends Lambda implements Function1 {
    public final OutOfStockMaterialFragment host;

    public final void invoke(@NotNull List<InventoryItem> inventoryItems) {
        // This runs before the presenter check, so without a presenter the list is still kept but
        // nothing new is displayed.
        host.setAvailableList(inventoryItems);
        IOutOfStockMaterialContract.IPresenter presenter = host.getPresenter();
        if (presenter != null) {
            presenter.filterList(host.getAvailableList(),
                    CollectionUtilsKt.orEmpty(((CCEditText) host.findCachedView(Id.edSearchAvailable)).getText()), new AvailableSortedCallback(this));
        }
    }

    @Override
    public Object invoke(Object o) {
        invoke((List) o);
        return Unit.INSTANCE;
    }

    public AvailableSearchFilterCallback(OutOfStockMaterialFragment host) {
        super(1);
        this.host = host;
    }
}
