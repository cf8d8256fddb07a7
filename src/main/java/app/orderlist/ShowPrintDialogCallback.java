/*
 * Two-argument callback that passes print settings, and a list of pairs each holding an order with
 * its wrapped detail lines, straight to OrderListFragment.showPrintDialog after null checks.
 */
package app.orderlist;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItemWrapper;
import vn.com.cyretro.qlnh.obnodex.model.OrderItem;
import vn.com.cyretro.qlnh.obnodex.model.PrintInfo;

public final class ShowPrintDialogCallback extends Lambda<Unit> implements Function2<PrintInfo, List<? extends Pair<OrderItem, ? extends List<OrderDetailItemWrapper>>>, Unit> {
    public final OrderListFragment fragment;
    /**
     * Scale value supplied at construction; it may be null, since it is a boxed Double.
     */
    public final Double scale;

    public ShowPrintDialogCallback(OrderListFragment fragment, Double scale) {
        super(2);
        this.fragment = fragment;
        this.scale = scale;
    }

    @Override
    public Unit invoke(PrintInfo printInfo, List<? extends Pair<OrderItem, ? extends List<OrderDetailItemWrapper>>> dataPrintList) {
        // The raw cast narrows the wildcard list type to the one showPrintDialog takes; the
        // elements themselves are not checked.
        showPrintDialog((PrintInfo) printInfo, (List) dataPrintList);
        return Unit.INSTANCE;
    }

    public final void showPrintDialog(@NotNull PrintInfo printInfo, @NotNull List<Pair<OrderItem,
            List<OrderDetailItemWrapper>>> dataPrintList) {
        // Null arguments throw here, before the fragment is touched.
        Intrinsics.checkParameterIsNotNull(printInfo, "printInfo");
        Intrinsics.checkParameterIsNotNull(dataPrintList, "dataPrintList");
        // The list is handed over as received, without copying or filtering.
        this.fragment.showPrintDialog(printInfo, dataPrintList);
    }
}
