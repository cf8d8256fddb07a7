/*
 * Base holder for an order's item-detail rows that keeps a reference to its item view and maps a
 * dish category to a configured time value from SettingManager.
 */
package vn.com.cyretro.qlnh.obnodex.ui.orderlist.viewholder.itemdetail;

import android.view.View;

import androidx.annotation.IdRes;

import app.adapter.ItemViewHolder;
import app.kds.setting.SettingManager;
import app.kitchen.enums.DishCategory;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.model.OrderItem;

public class ItemDetailBaseViewHolder extends ItemViewHolder {

    @Nullable
    public final View rootView;

    public ItemDetailBaseViewHolder(@Nullable View itemView) {
        super(itemView);
        this.rootView = itemView;
    }

    @IdRes
    public final int getCourseTypeIdRes(@NotNull DishCategory courseType) {
        // Throws on a null category before the switch runs.
        Intrinsics.checkParameterIsNotNull(courseType, "courseType");
        // Each of the three handled categories reads its own setting from the shared
        // SettingManager instance, so the value follows the current configuration.
        switch (courseType) {
            case MAIN_DISH:
                return SettingManager.Companion.getInstance().getTimeMainCourse();
            case DESSERT_DISH:
                return SettingManager.Companion.getInstance().getTimeDessert();
            case APPETITE:
                return SettingManager.Companion.getInstance().getTimeAppetiser();
        }
        // Any category other than MAIN_DISH, DESSERT_DISH or APPETITE falls through to -1, which
        // callers have to check for.
        return -1;
    }

    /**
     * Gives a row a way to fetch its parent OrderItem, which by contract is never null.
     */
    public interface IDataProvider {
        @NotNull
        OrderItem provideOrderItem();
    }
}
