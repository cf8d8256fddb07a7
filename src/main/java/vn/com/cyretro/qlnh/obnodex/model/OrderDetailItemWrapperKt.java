/*
 * Converts an OrderDetailItemWrapper to an OrderDetailItemWrapperSimple by serializing it with the
 * shared Gson and parsing the JSON back.
 */
package vn.com.cyretro.qlnh.obnodex.model;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.util.GsonHelper;

public final class OrderDetailItemWrapperKt {
    @NotNull
    public static final OrderDetailItemWrapperSimple convertToSimpleObj(@NotNull OrderDetailItemWrapper receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$this$convertToSimpleObj");
        // Only properties whose names match fields of the simple class come through, and the
        // checks throw if Gson returns null.
        String json = GsonHelper.getSharedGson().toJson(receiver, OrderDetailItemWrapper.class);
        Intrinsics.checkExpressionValueIsNotNull((Object) json, "GsonHelper.getSharedGson()\u2026Json(this, T::class.java)");
        Object fromJson = GsonHelper.getSharedGson().fromJson(json, OrderDetailItemWrapperSimple.class);
        Intrinsics.checkExpressionValueIsNotNull(fromJson, "GsonHelper.getSharedGson()\u2026Json(this, T::class.java)");
        return (OrderDetailItemWrapperSimple) fromJson;
    }
}
