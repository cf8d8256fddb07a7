/*
 * Drives a loading dialog for one print run to a single printer. When the view is built, initView
 * launches RenderPrintDataJob on the main dispatcher. runPrintTask launches ConnectPrintJob on the
 * IO dispatcher. Those jobs reach this object's private state through the static access$ bridges
 * at the end of the class. preparePrintData turns dataPairList, which holds orders with their
 * detail lines, into printDataList. It picks one of two builders from printInfo.isSeparateItem.
 * Failures are logged and the dialog is dismissed allowing state loss. The two launch paths also
 * invoke failureCallback when one is set.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.view.Window;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.fragment.app.FragmentActivity;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.math.MathKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.PermissionManager;
import app.base.BaseDialogFragment;
import app.format.ViewExtensionsKt;
import app.kitchen.enums.ItemType;
import app.kitchen.enums.Language2;
import app.util.DeviceHelper;

import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItem;
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItemWrapper;
import vn.com.cyretro.qlnh.obnodex.model.OrderItem;
import vn.com.cyretro.qlnh.obnodex.model.PrintData;
import vn.com.cyretro.qlnh.obnodex.model.PrintInfo;

public final class PrintLoadingDialog extends BaseDialogFragment {
    /**
     * Target printer and print options. isSeparateItem picks the build mode, and getIpMac is
     * written to the log when launching the render job fails.
     */
    @NotNull
    public PrintInfo printInfo;
    /**
     * Input for the builders. Each pair holds an order and the detail wrappers to print for it. It
     * is only read here.
     */
    @NotNull
    public List<? extends Pair<OrderItem, ? extends List<OrderDetailItemWrapper>>> dataPairList;
    /**
     * Output of preparePrintData. It stays null until a builder runs, and each build replaces it
     * with a fresh list.
     */
    public List<PrintData> printDataList;
    @Nullable
    public Function0<Unit> successCallback;
    /**
     * Invoked when a launch fails. No code in this class assigns it, so a caller must set it
     * beforehand for it to run.
     */
    @Nullable
    public Function0<Unit> failureCallback;
    /**
     * Only read and written here through the access$ bridges below.
     */
    public boolean dismissRequested;
    /**
     * Maps view ids to found views for _$_findCachedViewById. It is created lazily and cleared in
     * releaseView.
     */
    public HashMap _$_findViewCache;

    @NotNull
    public final PrintInfo getPrintInfo() {
        return this.printInfo;
    }

    @Nullable
    public final Function0<Unit> getSuccessCallback() {
        return this.successCallback;
    }

    @Nullable
    public final Function0<Unit> getFailureCallback() {
        return this.failureCallback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_print_loading;
    }

    public PrintLoadingDialog(@NotNull PrintInfo printInfo, @NotNull List<? extends Pair<OrderItem, ? extends List<OrderDetailItemWrapper>>> dataPairList) {
        super();
        PrintInfo printInfo2 = printInfo;
        this.printInfo = printInfo2;
        this.dataPairList = dataPairList;
    }

    @Override
    public void initView(@NotNull View rootView) {
        try {
            // GlobalScope is not bound to this fragment's lifecycle, so the job can keep running
            // after the dialog is dismissed.
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new RenderPrintDataJob(this));
        } catch (Exception e) {
            // Launch failed: notify the caller first, then log and close without waiting for a
            // state save.
            Function0<Unit> function0 = this.failureCallback;
            if (function0 != null) {
                function0.invoke();
            }
            Log.d("KDS-Print", "In lỗi: " + this.printInfo.getIpMac());
            this.dismissAllowingStateLoss();
            DeviceHelper.logException(e);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            if (this.getDialog() != null) {
                this.getDialog().setCanceledOnTouchOutside(false);
                final Dialog dialog = this.getDialog();
                final Window window = dialog.getWindow();
                if (window != null) {
                    // -1 is MATCH_PARENT, so the window fills the screen in both directions.
                    window.setLayout(-1, -1);
                }
            }
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
        // Runs even when the try block failed. Back press can cancel the dialog, while touches
        // outside it were disabled above.
        this.setCancelable(true);
    }

    @Override
    public int getDialogWidth() {
        final FragmentActivity activity = this.getActivity();
        // Falls back to 400 when the fragment is detached. For example, a 1280 px screen gives
        // 1088 px, and with no activity the width is 340 px.
        double n = activity != null ? ViewExtensionsKt.getWidthScreen(activity) : 400;
        return MathKt.roundToInt(n * 0.85);
    }

    public final void runPrintTask() {
        try {
            // Runs on the IO dispatcher. On a launch failure the same callback-dismiss-log steps
            // are taken as in initView.
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ConnectPrintJob(this));
        } catch (Exception e) {
            Function0<Unit> function0 = this.failureCallback;
            if (function0 != null) {
                function0.invoke();
            }
            this.dismissAllowingStateLoss();
            DeviceHelper.logException(e);
        }
    }

    /**
     * Unlike the two launch paths, a failure here does not invoke failureCallback. Entries built
     * before the exception stay in printDataList.
     */
    public final void preparePrintData() {
        try {
            if (this.printInfo.isSeparateItem()) {
                this.buildSeparateDataList();
            } else {
                this.buildPrintDataList();
            }
        } catch (Exception e) {
            DeviceHelper.logException(e);
            this.dismissAllowingStateLoss();
        }
    }

    /**
     * Builds one entry per order line. DISH_BY_MATERIAL and COMBO lines instead get one entry per
     * child, each carrying the child's own quantity.
     */
    public final void buildPrintDataList() {
        try {
            printDataList = new ArrayList<PrintData>();
            for (Pair pair : dataPairList) {
                OrderItem orderItem = (OrderItem) pair.getFirst();
                List<OrderDetailItemWrapper> orderDetailList = (List<OrderDetailItemWrapper>) pair.getSecond();
                boolean isSeparateForCustomers = false;
                // In Germany mode, if any line of this order has a guest index above zero, every
                // entry built for the order is flagged for per-customer printing. Otherwise the
                // flag stays false.
                if (PermissionManager.Companion.getInstance().getNational() == Language2.GERMANY) {
                    boolean bl = false;
                    for (Object element : orderDetailList) {
                        if (((OrderDetailItemWrapper) element).getOrderDetail().getGuestIndex() > 0) {
                            bl = true;
                            break;
                        }
                    }
                    if (bl) isSeparateForCustomers = true;
                }
                for (OrderDetailItemWrapper wrapper : orderDetailList) {
                    if (wrapper.getOrderDetail().getInventoryItemType() == ItemType.DISH_BY_MATERIAL.getType() ||
                            wrapper.getOrderDetail().getInventoryItemType() == ItemType.COMBO.getType()) {
                        List<OrderDetailItem> childList = wrapper.getChildList();
                        // A DISH_BY_MATERIAL or COMBO line with a null child list adds no entry at
                        // all.
                        if (childList != null) {
                            for (OrderDetailItem childItem : childList) {
                                ArrayList childSingleList = new ArrayList();
                                childSingleList.add(childItem);
                                List<PrintData> printDataListRef;
                                if (wrapper.getOrderDetail().getInventoryItemType() == ItemType.DISH_BY_MATERIAL.getType()) {
                                    printDataListRef = this.printDataList;
                                    // Each child gets a new wrapper that keeps the parent detail
                                    // but holds only that child, so each entry prints one child
                                    // under its parent.
                                    OrderDetailItemWrapper childWrapper = new OrderDetailItemWrapper(wrapper.getOrderDetail(), childSingleList);
                                    // Only DISH_BY_MATERIAL entries also pass the total child
                                    // count of the parent line.
                                    PrintData pd = new PrintData(this.printInfo, orderItem, childItem.getQuantity(), childWrapper, childList.size());
                                    pd.setSeparateForCustomers(isSeparateForCustomers);
                                    printDataListRef.add(pd);
                                } else {
                                    printDataListRef = this.printDataList;
                                    OrderDetailItemWrapper childWrapper = new OrderDetailItemWrapper(wrapper.getOrderDetail(), childSingleList);
                                    PrintData pd = new PrintData(this.printInfo, orderItem, childItem.getQuantity(), childWrapper);
                                    pd.setSeparateForCustomers(isSeparateForCustomers);
                                    printDataListRef.add(pd);
                                }
                            }
                        }
                    } else {
                        final List<PrintData> printDataListRef = this.printDataList;
                        // Every other item type is printed whole with the line's quantity,
                        // whatever its size.
                        PrintData pd = new PrintData(this.printInfo, orderItem, wrapper.getOrderDetail().getQuantity(), wrapper);
                        pd.setSeparateForCustomers(isSeparateForCustomers);
                        printDataListRef.add(pd);
                    }
                }
            }
        } catch (Exception e) {
            DeviceHelper.logException(e);
            this.dismissAllowingStateLoss();
        }
    }

    // Splits quantities into entries of at most one unit each, except bottled drinks and other items.
    public final void buildSeparateDataList() {
        try {
            this.printDataList = new ArrayList<PrintData>();
            for (Pair pair : dataPairList) {
                OrderItem orderItem = (OrderItem) pair.getFirst();
                List<OrderDetailItemWrapper> orderDetailList = (List<OrderDetailItemWrapper>) pair.getSecond();
                boolean isSeparateForCustomers = false;
                if (PermissionManager.Companion.getInstance().getNational() == Language2.GERMANY) {
                    boolean bl = false;
                    for (Object element : orderDetailList) {
                        if (((OrderDetailItemWrapper) element).getOrderDetail().getGuestIndex() > 0) {
                            bl = true;
                            break;
                        }
                    }
                    if (bl) isSeparateForCustomers = true;
                }
                // Bottled drinks and OTHER lines come out as single entries with their full
                // quantity. For example, 3 bottles give one entry of 3.
                for (OrderDetailItemWrapper wrapper : orderDetailList) {
                    if (wrapper.getOrderDetail().getInventoryItemType() == ItemType.DRINK_BOTTLED.getType() ||
                            wrapper.getOrderDetail().getInventoryItemType() == ItemType.OTHER.getType()) {
                        final List<PrintData> printDataListRef = this.printDataList;
                        PrintData pd = new PrintData(this.printInfo, orderItem, wrapper.getOrderDetail().getQuantity(), wrapper);
                        pd.setSeparateForCustomers(isSeparateForCustomers);
                        printDataListRef.add(pd);
                    } else if (wrapper.getOrderDetail().getInventoryItemType() == ItemType.DISH_BY_MATERIAL.getType() ||
                            wrapper.getOrderDetail().getInventoryItemType() == ItemType.COMBO.getType()) {
                        List<OrderDetailItem> childList = wrapper.getChildList();
                        if (childList != null) {
                            for (OrderDetailItem childItem : childList) {
                                // This check uses the child's real item type, while the parent
                                // branches above test getInventoryItemType. A bottled drink inside
                                // a combo is therefore kept whole even though its siblings are
                                // split.
                                if (childItem.getRealInventoryItemType() == ItemType.DRINK_BOTTLED.getType() ||
                                        childItem.getRealInventoryItemType() == ItemType.OTHER.getType()) {
                                    ArrayList childSingleList = new ArrayList();
                                    childSingleList.add(childItem);
                                    List<PrintData> printDataListRef;
                                    if (wrapper.getOrderDetail().getInventoryItemType() == ItemType.DISH_BY_MATERIAL.getType()) {
                                        printDataListRef = this.printDataList;
                                        OrderDetailItemWrapper childWrapper = new OrderDetailItemWrapper(wrapper.getOrderDetail(), childSingleList);
                                        PrintData pd4 = new PrintData(this.printInfo, orderItem, childItem.getQuantity(), childWrapper, childList.size());
                                        pd4.setSeparateForCustomers(isSeparateForCustomers);
                                        printDataListRef.add(pd4);
                                    } else {
                                        printDataListRef = this.printDataList;
                                        OrderDetailItemWrapper childWrapper = new OrderDetailItemWrapper(wrapper.getOrderDetail(), childSingleList);
                                        PrintData pd3 = new PrintData(this.printInfo, orderItem, childItem.getQuantity(), childWrapper);
                                        pd3.setSeparateForCustomers(isSeparateForCustomers);
                                        printDataListRef.add(pd3);
                                    }
                                } else {
                                    // Splits into unit entries. For example, a child quantity of
                                    // 2.5 yields 1.0, 1.0, then 0.5. A quantity of zero or below
                                    // yields no entry.
                                    double quantity = childItem.getQuantity();
                                    while (true) {
                                        if (!(quantity > 0)) break;
                                        ArrayList childSingleList = new ArrayList();
                                        childSingleList.add(childItem);
                                        List<PrintData> printDataListRef;
                                        if (wrapper.getOrderDetail().getInventoryItemType() == ItemType.DISH_BY_MATERIAL.getType()) {
                                            // The last pass takes whatever fraction remains. With
                                            // 0.5 left, qtyUsed is 0.5.
                                            double qtyUsed = (quantity >= ((double)1)) ? 1.0 : quantity;
                                            printDataListRef = this.printDataList;
                                            OrderDetailItemWrapper childWrapper = new OrderDetailItemWrapper(wrapper.getOrderDetail(), childSingleList);
                                            PrintData pd4 = new PrintData(this.printInfo, orderItem, qtyUsed, childWrapper, childList.size());
                                            pd4.setSeparateForCustomers(isSeparateForCustomers);
                                            printDataListRef.add(pd4);
                                        } else {
                                            double qtyUsed = (quantity >= ((double)1)) ? 1.0 : quantity;
                                            printDataListRef = this.printDataList;
                                            OrderDetailItemWrapper childWrapper = new OrderDetailItemWrapper(wrapper.getOrderDetail(), childSingleList);
                                            PrintData pd3 = new PrintData(this.printInfo, orderItem, qtyUsed, childWrapper);
                                            pd3.setSeparateForCustomers(isSeparateForCustomers);
                                            printDataListRef.add(pd3);
                                        }
                                        // After the fractional pass the remainder drops to or
                                        // below zero, for example 0.5 becomes -0.5, which ends the
                                        // loop.
                                        quantity -= 1;
                                    }
                                }
                            }
                        }
                    } else {
                        // Plain items use the same unit split on the line's own wrapper. For
                        // example, 1.5 gives entries of 1.0 and 0.5, each pointing at the same
                        // wrapper.
                        double quantity2 = wrapper.getOrderDetail().getQuantity();
                        while (true) {
                            if (!(quantity2 > 0)) {
                                break;
                            }
                            if (quantity2 >= 1.0) {
                                final List<PrintData> printDataListRef3 = this.printDataList;
                                PrintData pd6 = new PrintData(this.printInfo, orderItem, 1.0, wrapper);
                                pd6.setSeparateForCustomers(isSeparateForCustomers);
                                printDataListRef3.add(pd6);
                            } else {
                                final List<PrintData> printDataListRef4 = this.printDataList;
                                PrintData pd7 = new PrintData(this.printInfo, orderItem, quantity2, wrapper);
                                pd7.setSeparateForCustomers(isSeparateForCustomers);
                                printDataListRef4.add(pd7);
                            }
                            quantity2 -= 1;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Dismisses before logging, the reverse of buildPrintDataList. Entries added before
            // the failure are kept.
            this.dismissAllowingStateLoss();
            DeviceHelper.logException(e);
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void releaseView() {
        // Clearing the cache stops views from a destroyed hierarchy being returned once the view
        // is recreated.
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Called after the base teardown so the next lookup after recreation searches the new root
        // view.
        this.releaseView();
    }

    /**
     * Returns null without caching when there is no root view yet. A miss that findViewById also
     * answers with null is stored as null, and that reads like a miss, so the lookup is repeated
     * next time.
     */
    public View _$_findCachedViewById(int n) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        final View value = (View)this._$_findViewCache.get(n);
        if (value == null) {
            final View view = this.getView();
            if (view == null) {
                return null;
            }
            final View viewById = view.findViewById(n);
            this._$_findViewCache.put(n, viewById);
            return viewById;
        }
        return value;
    }

    /**
     * Static bridges let the print jobs read printDataList and dismissRequested, set
     * dismissRequested, and call runPrintTask and preparePrintData.
     */
    public static final List access$getPrintDataList$p(PrintLoadingDialog $this) {
        List print_data_list = $this.printDataList;
        return print_data_list;
    }

    public static final void access$runPrintTask(PrintLoadingDialog $this) {
        $this.runPrintTask();
    }

    public static final void access$preparePrintData(PrintLoadingDialog $this) {
        $this.preparePrintData();
    }

    public static final boolean access$getDismissRequested$p(PrintLoadingDialog $this) {
        return $this.dismissRequested;
    }

    public static final void access$setDismissRequested$p(PrintLoadingDialog $this, boolean dismissRequested) {
        $this.dismissRequested = dismissRequested;
    }
}
