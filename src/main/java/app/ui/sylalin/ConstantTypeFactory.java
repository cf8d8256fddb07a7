/*
 * Reports the same view type, -1, for every item, so the adapter treats all rows as one kind.
 */
package app.ui.sylalin;

import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.TypeFactory;

public final class ConstantTypeFactory implements TypeFactory {
    @Override
    public final int typeOf(final Object it) {
        return -1;
    }

    public ConstantTypeFactory() {
    }

    public static final ConstantTypeFactory instance;

    static {
        instance = new ConstantTypeFactory();
    }
}
