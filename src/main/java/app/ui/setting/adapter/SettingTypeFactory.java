/*
 * Reports one view type, 1, for every item, so the settings list uses a single row layout.
 */
package app.ui.setting.adapter;

import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.TypeFactory;

public final class SettingTypeFactory implements TypeFactory {
    @Override
    public final int typeOf(Object item) {
        return 1;
    }


    public static final SettingTypeFactory INSTANCE;

    static {
        SettingTypeFactory instance = new SettingTypeFactory();
        INSTANCE = instance;
    }
}
