package app.inventory.group;

import h.b.ca;

import io.reactivex.functions.Consumer;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItem;

/**
 * Holds sortType and onSuccess for the UserLoginInfoListToken block, which receives this consumer
 * and the list. Unlike the other handlers, it does not check for an owner view here.
 */
public final class InventoryLaunchingConsumer<T> implements Consumer<List<TotalInventoryItem>> {
    public final ReturnOrderResult presenter;
    public final int sortType;
    public final Function1 onSuccess;

    @Override
    public final void accept(List<TotalInventoryItem> totalList) {
        // Continues the list handling in a coroutine on the presenter's scope
        BuildersKt.b(this.presenter, ca.a(), null, new UserLoginInfoListToken(this, totalList, null), 2, null);
    }

    public InventoryLaunchingConsumer(ReturnOrderResult presenter, int sortType, Function1 onSuccess) {
        this.presenter = presenter;
        this.sortType = sortType;
        this.onSuccess = onSuccess;
    }
}
