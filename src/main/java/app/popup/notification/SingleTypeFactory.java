/*
 * Type factory that reports view type 1 for every item, so any list using it has one kind of row.
 */
package app.popup.notification;

import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.TypeFactory;

public final class SingleTypeFactory implements TypeFactory {
    public static final SingleTypeFactory instance = new SingleTypeFactory();


    @Override
    public final int typeOf(Object item) {
        return 1;
    }
}
