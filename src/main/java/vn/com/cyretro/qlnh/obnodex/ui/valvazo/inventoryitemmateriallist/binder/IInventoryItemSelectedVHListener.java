/*
 * Callbacks raised by a selected-item row: close with a nullable id and its position, quantity
 * entry that returns the new value through a Double callback, and a change of unit conversion.
 */
package vn.com.cyretro.qlnh.obnodex.ui.valvazo.inventoryitemmateriallist.binder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.inventory.binder.actions.InventoryItemWrapper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.model.InventoryItemUnitConvert;

public interface IInventoryItemSelectedVHListener {

    void onClickClose(@Nullable String Id, int position);

    void onClickEnterQuantity(@NotNull InventoryItemWrapper inventoryItemWrapper, int position, @NotNull Function1<? super Double, Unit> callBack);

    void onChangeUnitConvert(@Nullable InventoryItemUnitConvert unitConvert);
}
