/*
 * Presenter for a total-inventory item screen: it loads items from the model, filters them by
 * name, marks new items, and for a managing kitchen builds a separate item group for each kitchen
 * it covers. loadData fetches on a computation thread and hands the list, along with the kitchen
 * group, to a consumer on the main thread. groupForKitchenManagerV2 starts one IO coroutine per
 * matching kitchen, and collectWrappersAsync gathers their wrappers into one list. Items of type
 * DISH_BY_MATERIAL are kept only when material children can be attached for the kitchen. Every
 * method tolerates a null model by doing nothing or returning an empty or false result.
 */
package app.inventory.group;

import android.text.TextUtils;
import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.base.BasePresenter;
import app.kitchen.dispatch.ListSorter;
import app.kitchen.dispatch.OrderItemMerger;
import app.kitchen.enums.OrderStatus2;
import app.kitchen.enums.ItemType;
import app.kitchen.enums.SendStatus;
import app.kitchen.enums.Station;
import app.kitchen.enums.StationFilter;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.model.DetailGroupByKitchen;
import vn.com.cyretro.qlnh.obnodex.model.Kitchen;
import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItem;
import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItemByKitchenWrapper;
import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItemDetail;
import vn.com.cyretro.qlnh.obnodex.ui.totalinventoryitemmaster.ITotalInventoryItemMasterContract;
import vn.com.cyretro.qlnh.obnodex.util.GsonHelper;

public final class TotalInventoryItemMasterPresenter
        extends BasePresenter<ITotalInventoryItemMasterContract.IView, ITotalInventoryItemMasterContract.IModel>
        implements ITotalInventoryItemMasterContract.IPresenter {

    /**
     * getModel() may return null later, so every method below checks it before use instead of
     * relying on this argument.
     */
    public TotalInventoryItemMasterPresenter(@Nullable ITotalInventoryItemMasterContract.IModel iModel) {
        super(iModel);
    }

    /**
     * Static forwarders let other classes reach the instance methods through a presenter
     * reference.
     */
    public static final Deferred accessCollectWrappersAsync(TotalInventoryItemMasterPresenter presenter, List list) {
        return presenter.collectWrappersAsync(list);
    }

    public static final ITotalInventoryItemMasterContract.IView accessGetView(TotalInventoryItemMasterPresenter presenter) {
        return presenter.getView();
    }

    public static final List accessGroupForKitchenManagerV2(TotalInventoryItemMasterPresenter presenter, Kitchen kitchen,
            List list, int sortKey) {
        return presenter.groupForKitchenManagerV2(kitchen, list, sortKey);
    }

    /**
     * Keeps every item, except dishes made from materials that have no material children for the kitchen.
     */
    @NotNull
    public final List<TotalInventoryItem> filterInventoryItems(@NotNull List<TotalInventoryItem> inputList,
            @NotNull Kitchen kitchen) {
        List<TotalInventoryItem> list = new ArrayList<>();
        if (!inputList.isEmpty()) {
            // Example: [A (DISH_BY_MATERIAL, children found), B (other type), C (DISH_BY_MATERIAL,
            // no children)] gives [A, B]. Items are kept in input order, and A also gets its
            // material child list set, so kept input items are changed in place.
            for (TotalInventoryItem item : inputList) {
                if (item.getInventoryItemType() == ItemType.DISH_BY_MATERIAL.getType()) {
                    if (attachMaterialChildren(item, kitchen)) {
                        list.add(item);
                    }
                    continue;
                }
                list.add(item);
            }
        }
        return list;
    }

    /**
     * Marks every item of the new list that is not in the old list as new.
     */
    @Override
    @Nullable
    public List<TotalInventoryItem> compareDifferent(@NotNull List<TotalInventoryItem> oldList,
            @NotNull List<TotalInventoryItem> newList) {
        // With an empty old list nothing is flagged, so the first load marks no item as new.
        // Matching uses TotalInventoryItem.equals, costs old×new comparisons, and sets the flag on
        // the passed-in objects before returning that same list.
        if (!oldList.isEmpty()) {
            for (TotalInventoryItem item : newList) {
                boolean found = false;
                for (TotalInventoryItem oldItem : oldList) {
                    if (oldItem.equals(item)) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    item.setNew(true);
                }
            }
        }
        return newList;
    }

    @Override
    public void filterListOriginal(@Nullable List<TotalInventoryItem> items, @NotNull String filter, int sortKey,
            @NotNull Function1<? super List<TotalInventoryItem>, Unit> result,
            @NotNull Function1<? super String, Unit> error) {
        // Two paths: a managing kitchen gets a name filter on an IO thread with no sorting, so
        // sortKey is unused there; otherwise items are filtered by showing name and sorted by
        // sortKey, with filtering subscribed on the main thread.
        ITotalInventoryItemMasterContract.IModel model = getModel();
        Kitchen kitchenSelected;
        StationFilter kitchenAllType;
        // With no model or no selected kitchen, kitchenAllType stays null, which is not NONE, so
        // the first path is taken.
        if (model != null && (kitchenSelected = model.getKitchenSelected()) != null) {
            kitchenAllType = kitchenSelected.getKitchenAllType();
        } else {
            kitchenAllType = null;
        }
        if (kitchenAllType != StationFilter.NONE) {
            // If items is null, nothing is started, and neither result nor error is called.
            if (items != null) {
                getDisposables().add(Observable.fromIterable(items).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .filter(new ItemNameFilter(filter)).toList()
                        .subscribe(new InventoryListSuccessHandler(this, result), new InventoryErrorHandler(this, error)));
            }
        } else if (items != null) {
            // A null list here also starts nothing, and neither callback is called.
            getDisposables().add(Observable.fromIterable(items).subscribeOn(AndroidSchedulers.mainThread())
                    .filter(new ShowingNameFilter(filter)).toSortedList(new ItemSortComparator(sortKey)).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new InventoryListSuccessHandler2(this, result), new InventoryErrorHandler2(this, error)));
        }
    }

    @Override
    public boolean isKitchenManager() {
        ITotalInventoryItemMasterContract.IModel model = getModel();
        Kitchen kitchenSelected;
        StationFilter kitchenAllType;
        // A null model or no selected kitchen yields null, which differs from NONE, so this
        // returns true in that case.
        if (model != null && (kitchenSelected = model.getKitchenSelected()) != null) {
            kitchenAllType = kitchenSelected.getKitchenAllType();
        } else {
            kitchenAllType = null;
        }
        return kitchenAllType != StationFilter.NONE;
    }

    @Override
    public void loadData(final int kitchenGroup, @NotNull Function1<? super List<TotalInventoryItem>, Unit> result,
            @NotNull Function1<? super String, Unit> error) {
        ITotalInventoryItemMasterContract.IModel model = getModel();
        Observable<List<TotalInventoryItem>> observable;
        // Without a model, or if the model returns no observable, nothing is subscribed and
        // neither result nor error is called.
        if (model != null) {
            observable = model.fetchTotalInventoryItemData();
        } else {
            observable = null;
        }
        if (observable != null) {
            // The subscription is added to the presenter's disposables; kitchenGroup is not used
            // here and only travels to the consumer.
            getDisposables().add(observable.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new InventoryLaunchingConsumer(this, kitchenGroup, result), new InventoryErrorHandler3(this, error)));
        }
    }

    public final Deferred<List<TotalInventoryItem>> collectWrappersAsync(List<TotalInventoryItemByKitchenWrapper> list) {
        // Runs InventoryItemCollector on the IO dispatcher, with this presenter as the coroutine
        // scope; the caller awaits the returned Deferred.
        return BuildersKt.async(this, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> new InventoryItemCollector(list).collect());
    }

    @Nullable
    public final Object filterForKitchen(@NotNull Kitchen kitchen, @NotNull List<TotalInventoryItem> list,
            @NotNull Continuation<? super List<TotalInventoryItem>> completion) {
        // Suspends while LoadInventoryCoroutine runs on the IO dispatcher, and its result resumes
        // the caller through completion.
        return BuildersKt.withContext(Dispatchers.getIO(), (scope, continuation) -> new LoadInventoryCoroutine(this, list, kitchen).invoke(), completion);
    }

    /**
     * Starts one asynchronous grouping per kitchen that belongs to the managing kitchen.
     */
    public final List<Deferred<TotalInventoryItemByKitchenWrapper>> groupForKitchenManagerV2(Kitchen managerKitchen,
            List<TotalInventoryItem> itemList, int sortKey) {
        ITotalInventoryItemMasterContract.IModel model = getModel();
        Iterable<Kitchen> kitchenList;
        // Without a model or kitchen list the loop sees no kitchens, so an empty Deferred list is
        // returned.
        if (model == null || (kitchenList = model.getKitchenList()) == null) {
            kitchenList = new ArrayList<>();
        }
        ArrayList<Kitchen> matchedKitchens = new ArrayList<>();
        for (Kitchen kitchen : kitchenList) {
            // && binds tighter than ||. A kitchen matches when its kitchen type equals the
            // manager's all-type value and it is not itself an ALL_KITCHEN or ALL_BAR aggregate,
            // or whenever its kitchen type is Station.ALL. buildKitchenWrapper repeats this test,
            // so both must change together.
            if (managerKitchen.getKitchenAllType().getType() == kitchen.getKitchenType()
                    && kitchen.getKitchenAllType().getType() != StationFilter.ALL_KITCHEN.getType()
                    && kitchen.getKitchenAllType().getType() != StationFilter.ALL_BAR.getType()
                    || kitchen.getKitchenType() == Station.ALL.getType()) {
                matchedKitchens.add(kitchen);
            }
        }
        ArrayList<Deferred<TotalInventoryItemByKitchenWrapper>> deferredList =
                new ArrayList<>(CollectionsKt.collectionSizeOrDefault(matchedKitchens, 10));
        for (Kitchen kitchen : matchedKitchens) {
            Log.d("===========", "groupForKitchenManagerV2: async " + kitchen.getKitchenName());
            // CoroutineStart.DEFAULT starts each job right away on IO, so kitchens are processed
            // concurrently; all jobs share the same itemList and sortKey.
            deferredList.add(BuildersKt.async(this, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                    (scope, continuation) -> new MapByKitchenCoroutine(kitchen, this, managerKitchen, itemList, sortKey).invoke(continuation)));
        }
        return deferredList;
    }

    /**
     * Attaches to the item every parent material that has child materials in the kitchen.
     */
    public final boolean attachMaterialChildren(TotalInventoryItem item, Kitchen kitchen) {
        // Builds a flat list of each qualifying parent followed by its children. Example: parents
        // P1 (c1, c2), P2 (none), P3 (c3) give [P1, c1, c2, P3, c3]; P2 is dropped.
        ArrayList<TotalInventoryItemDetail> list = new ArrayList<>();
        ITotalInventoryItemMasterContract.IModel model = getModel();
        List<TotalInventoryItemDetail> parentInventoryMaterialList;
        if (model != null) {
            parentInventoryMaterialList = model.getParentInventoryMaterialList(item);
        } else {
            parentInventoryMaterialList = null;
        }
        if (parentInventoryMaterialList != null && !parentInventoryMaterialList.isEmpty()) {
            // The parent list returned by the model is sorted in place, and that order fixes the
            // order of groups in the flat list.
            ListSorter.INSTANCE.sortInventoryDetails(parentInventoryMaterialList);
            for (TotalInventoryItemDetail detail : parentInventoryMaterialList) {
                // The model is fetched again on each pass; a null model here just skips that
                // parent.
                ITotalInventoryItemMasterContract.IModel detailModel = getModel();
                Collection<? extends TotalInventoryItemDetail> childInventoryMaterialList;
                if (detailModel != null) {
                    childInventoryMaterialList = detailModel.getChildInventoryMaterialList(detail.getDetailID(), kitchen);
                } else {
                    childInventoryMaterialList = null;
                }
                if (childInventoryMaterialList != null && !childInventoryMaterialList.isEmpty()) {
                    list.add(detail);
                    list.addAll(childInventoryMaterialList);
                }
            }
            // If no parent has children, the item's material list is left as it was and false is
            // returned, which removes the item in filterInventoryItems.
            if (!list.isEmpty()) {
                item.setMaterialChildList(list);
                return true;
            }
        }
        return false;
    }

    /**
     * Puts a header item with the kitchen name and the active item count at the top of a non-empty list.
     */
    public final void insertKitchenHeader(List<TotalInventoryItem> items, Kitchen kitchen) {
        // The list must be mutable, since the header is inserted at index 0. The count is taken
        // before insertion, so the header does not count itself.
        if (items != null && !items.isEmpty()) {
            TotalInventoryItem item = new TotalInventoryItem();
            DetailGroupByKitchen detailGroupByKitchen = new DetailGroupByKitchen();
            detailGroupByKitchen.setKitchenName(kitchen.getKitchenName());
            detailGroupByKitchen.setItemCount(countActiveItems(items));
            item.setDetailGroupByKitchen(detailGroupByKitchen);
            items.add(0, item);
        }
    }

    /**
     * Counts sent or processing items: combo children, or items without a parent for any other type.
     */
    public final int countActiveItems(List<TotalInventoryItem> list) {
        int count;
        // An empty list returns 0 without iterating.
        if (list instanceof Collection && list.isEmpty()) {
            count = 0;
        } else {
            Iterator<TotalInventoryItem> iterator = list.iterator();
            count = 0;
            while (iterator.hasNext()) {
                TotalInventoryItem item = iterator.next();
                boolean active;
                // Only items whose order status is SENT or PROCESSING, or whose booking status is
                // SENT or OrderStatus2.PROCESSING, are considered; all others are never counted.
                if (item.getOrderDetailStatus() != SendStatus.SENT.getType()
                        && item.getOrderDetailStatus() != SendStatus.PROCESSING.getType()
                        && item.getBookingDetailStatus() != SendStatus.SENT.getType()
                        && item.getBookingDetailStatus() != OrderStatus2.PROCESSING.getType()) {
                    active = false;
                } else {
                    int inventoryItemType = item.getInventoryItemType();
                    int type = ItemType.COMBO.getType();
                    active = true;
                    // Combo items count only with a non-empty parentID, while other types count
                    // only without one. Example: a sent combo without a parent and its two sent
                    // children with parents give 2.
                    if (inventoryItemType == type) {
                        CharSequence parentID = item.getParentID();
                        active = parentID != null && parentID.length() != 0;
                    } else {
                        CharSequence parentID = item.getParentID();
                        if (parentID != null && parentID.length() != 0) {
                            active = false;
                        }
                    }
                }
                // Pre-increment past Integer.MAX_VALUE turns negative; throwCountOverflow then
                // throws, so the throw null after it is never reached.
                if (active && ++count < 0) {
                    CollectionsKt.throwCountOverflow();
                    throw null;
                }
            }
        }
        return count;
    }

    /**
     * Attaches to the item only the parent material it refers to, if that material has child materials in the kitchen.
     */
    public final boolean attachMatchedChildren(TotalInventoryItem item, Kitchen kitchen) {
        // Unlike attachMaterialChildren, only the single parent referenced by the item's
        // refDetailID is used, so the result is either empty or [parent, its children...].
        ArrayList<TotalInventoryItemDetail> list = new ArrayList<>();
        ITotalInventoryItemMasterContract.IModel model = getModel();
        Collection<? extends TotalInventoryItemDetail> childInventoryMaterialList = null;
        List<TotalInventoryItemDetail> parentInventoryMaterialList;
        if (model != null) {
            parentInventoryMaterialList = model.getParentInventoryMaterialList(item);
        } else {
            parentInventoryMaterialList = null;
        }
        if (parentInventoryMaterialList != null && !parentInventoryMaterialList.isEmpty()) {
            ListSorter.INSTANCE.sortInventoryDetails(parentInventoryMaterialList);
            for (TotalInventoryItemDetail detail : parentInventoryMaterialList) {
                // TextUtils.equals treats two nulls as equal, so a parent with a null detail ID
                // matches an item with a null ref ID.
                if (!TextUtils.equals(detail.getDetailID(), item.getRefDetailID())) {
                    continue;
                }
                ITotalInventoryItemMasterContract.IModel detailModel = getModel();
                if (detailModel != null) {
                    childInventoryMaterialList = detailModel.getChildInventoryMaterialList(detail.getDetailID(), kitchen);
                }
                if (childInventoryMaterialList != null && !childInventoryMaterialList.isEmpty()) {
                    list.add(detail);
                    list.addAll(childInventoryMaterialList);
                }
                // The loop stops at the first matching parent, even if it has no children, so
                // later parents are never checked.
                break;
            }
            if (!list.isEmpty()) {
                item.setMaterialChildList(list);
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Builds the item group of one kitchen from a copy of the original list.
     */
    @NotNull
    public final TotalInventoryItemByKitchenWrapper buildKitchenWrapper(@NotNull Kitchen managerKitchen, @NotNull Kitchen targetKitchen,
            @NotNull List<TotalInventoryItem> originList, int sortKey) {
        // Deep copy through JSON so the items of other kitchens stay untouched
        String json = GsonHelper.getSharedGson().toJson(originList, List.class);
        // The type token makes Gson build TotalInventoryItem elements instead of generic maps,
        // which makes the cast below valid.
        Object copied = GsonHelper.getSharedGson().fromJson(json, new InventoryListTypeToken().getType());
        List<TotalInventoryItem> copiedList = (List<TotalInventoryItem>) copied;
        List<TotalInventoryItem> list = new ArrayList<>();
        // Same kitchen test as groupForKitchenManagerV2. A kitchen that fails it gets a wrapper
        // around an empty list, with no header.
        if (managerKitchen.getKitchenAllType().getType() == targetKitchen.getKitchenType()
                && targetKitchen.getKitchenAllType().getType() != StationFilter.ALL_KITCHEN.getType()
                && targetKitchen.getKitchenAllType().getType() != StationFilter.ALL_BAR.getType()
                || targetKitchen.getKitchenType() == Station.ALL.getType()) {
            for (TotalInventoryItem item : copiedList) {
                // Material dishes bypass the print-kitchen match and are kept only when their
                // referenced parent has children in the target kitchen.
                if (item.getInventoryItemType() == ItemType.DISH_BY_MATERIAL.getType()) {
                    if (attachMatchedChildren(item, targetKitchen)) {
                        list.add(item);
                    }
                    continue;
                }
                CharSequence printKitchenBarID = item.getPrintKitchenBarID();
                boolean noPrintKitchenBar;
                // noPrintKitchenBar is true only when both print IDs are null or empty.
                if (printKitchenBarID == null || printKitchenBarID.length() == 0) {
                    CharSequence otherPrintKitchenBarID = item.getOtherPrintKitchenBarID();
                    noPrintKitchenBar = otherPrintKitchenBarID == null || otherPrintKitchenBarID.length() == 0;
                } else {
                    noPrintKitchenBar = false;
                }
                // The item's own kitchen counts only when no print kitchen or bar is set
                boolean matched = TextUtils.equals(item.getPrintKitchenBarID(), targetKitchen.getKitchenID())
                        || TextUtils.equals(item.getOtherPrintKitchenBarID(), targetKitchen.getKitchenID())
                        || TextUtils.equals(item.getKitchenID(), targetKitchen.getKitchenID()) && noPrintKitchenBar;
                // Example: an item with printKitchenBarID K2 and kitchenID K1 matches target K2
                // but not K1. An item with neither print ID and kitchenID K1 matches K1.
                if (matched) {
                    // This is set on the copy, so one original item can appear in several kitchen
                    // groups with a different display kitchen in each.
                    item.setDisplayKitchenID(targetKitchen.getKitchenID());
                    list.add(item);
                }
            }
            // Merge first, then sort, then add the header last, so the header stays at index 0 and
            // its count reflects the merged entries.
            list = OrderItemMerger.INSTANCE.mergeInventoryItems(list);
            CollectionsKt.sortWith(list, new ItemSortComparator2(sortKey));
            insertKitchenHeader(list, targetKitchen);
        }
        // A wrapper is always returned, even when its list is empty.
        return new TotalInventoryItemByKitchenWrapper(list);
    }
}
