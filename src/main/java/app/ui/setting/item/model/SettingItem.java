/*
 * Data for one settings row: the page type it opens, its label, its icon resource and whether it
 * is selected. Only the selected flag has a setter; the other values are read through getters.
 */
package app.ui.setting.item.model;

import kotlin.jvm.internal.Intrinsics;

import app.kitchen.enums.DisplayType;

import org.jetbrains.annotations.NotNull;

public final class SettingItem {
    @NotNull
    public final String getName() {
        return this.name;
    }

    @NotNull
    public final DisplayType getType() {
        return this.type;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    @NotNull
    public DisplayType type;
    public boolean selected;
    @NotNull
    public String name;
    public int iconRes;

    public SettingItem(@NotNull DisplayType type, boolean selected, @NotNull String name, int iconRes) {
        // type and name are rejected when null, which the non-null getters rely on.
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(name, "name");
        this.type = type;
        this.selected = selected;
        this.name = name;
        this.iconRes = iconRes;
    }
}
