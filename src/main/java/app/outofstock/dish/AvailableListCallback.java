/*
 * Takes a fresh list of available items and stores it on the fragment. It then re-applies the text
 * in the available search field through the presenter. SortedAvailableFilterCallback receives the
 * filtered result, sorts it by name and shows it in the available adapter.
 */
package app.outofstock.dish;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.res.ids.Id;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import vn.com.cyretro.qlnh.obnodex.customview.CCEditText;
import vn.com.cyretro.qlnh.obnodex.model.InventoryItem;
import vn.com.cyretro.qlnh.obnodex.ui.outofstock.outofstockdish.IOutOfStockDishContract;

public final class AvailableListCallback extends Lambda implements Function1 {
    public final OutOfStockDishFragment fragment;

    public final void invoke(@NotNull List<InventoryItem> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        fragment.setMAvailableList(it);
        IOutOfStockDishContract.IPresenter presenter = OutOfStockDishFragment.presenterOf(fragment);
        // With no presenter, the new list is still stored, but this callback never updates the
        // adapter.
        if (presenter != null) {
            List<InventoryItem> items = fragment.getMAvailableList();
            String text = ((CCEditText)fragment._$_findCachedViewById(Id.edSearchAvailable)).getText();
            // A null field text becomes an empty string, so filterList always gets a non-null
            // query.
            if (text == null) {
                text = "";
            }

            presenter.filterList(items, text, new SortedAvailableFilterCallback(this));
        }

    }

    /**
     * This untyped entry point is the one Kotlin callers use. It casts to List and returns Unit.
     */
    @Override
    public Object invoke(Object o) {
        invoke((List) o);
        return Unit.INSTANCE;
    }

    public AvailableListCallback(OutOfStockDishFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
