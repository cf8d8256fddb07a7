/*
 * Takes a new run-out list and stores it on the fragment. It asks the presenter to filter the list
 * by the run-out search text, and SortedRunOutFilterCallback sorts the result into the run-out
 * adapter.
 */
package app.outofstock.dish;

import java.util.Comparator;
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
import kotlin.collections.CollectionsKt;

public final class RunOutListCallback extends Lambda implements Function1 {
    public final OutOfStockDishFragment fragment;

    public final void invoke(@NotNull List<InventoryItem> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // The list is stored first, so both the presenter filter and the unfiltered sort below
        // read the new list.
        fragment.setMRunOutList(it);
        IOutOfStockDishContract.IPresenter presenter = OutOfStockDishFragment.presenterOf(fragment);
        if (presenter != null) {
            List<InventoryItem> items = fragment.getMRunOutList();
            String text = ((CCEditText)fragment._$_findCachedViewById(Id.edSearchRunOut)).getText();
            // A null field text becomes an empty query.
            if (text == null) {
                text = "";
            }

            presenter.filterList(items, text, new SortedRunOutFilterCallback(this));
        }

        // This runs whether or not a presenter exists. The adapter also receives the whole stored
        // run-out list, sorted by RunOutNameSortComparator, with no search text applied.
        fragment.getMRunOutAdapter().updateData(CollectionsKt.sortedWith((Iterable)fragment.getMRunOutList(), (Comparator)(new RunOutNameSortComparator())));
    }

    @Override
    public Object invoke(Object o) {
        invoke((List) o);
        return Unit.INSTANCE;
    }

    public RunOutListCallback(OutOfStockDishFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
