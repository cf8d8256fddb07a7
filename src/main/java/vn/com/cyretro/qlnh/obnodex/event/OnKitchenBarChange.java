/*
 * Wraps a single Kitchen that the constructor requires to be non-null; the final field and getter
 * return that same reference, so the Kitchen's own state can still change.
 */
package vn.com.cyretro.qlnh.obnodex.event;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.model.Kitchen;

public final class OnKitchenBarChange
{
    @NotNull
    public final Kitchen kitchen;

    /**
     * Gets kitchen.
     *
     * @return the kitchen.
     */
    @NotNull
    public final Kitchen getKitchen()
    {
        return this.kitchen;
    }

    public OnKitchenBarChange(@NotNull Kitchen kitchen)
    {
        Intrinsics.checkNotNullParameter(kitchen, "kitchen");
        this.kitchen = kitchen;
    }
}
