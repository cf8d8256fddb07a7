/*
 * Creates settings rows for the list adapter through SettingItemViewHolder's creator.
 */
package app.ui.setting.adapter;

import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;

import app.ui.setting.item.SettingItemViewHolder;

import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.ViewHolderFactory;

public final class SettingViewHolderFactory implements ViewHolderFactory {
    public static final SettingViewHolderFactory INSTANCE = new SettingViewHolderFactory();

    @Override
    @NotNull
    public final SettingItemViewHolder viewHolderForType(ViewGroup parent, int viewType) {

        // viewType is ignored because SettingTypeFactory only ever reports one type.
        return SettingItemViewHolder.CREATOR.create(parent);
    }
}
