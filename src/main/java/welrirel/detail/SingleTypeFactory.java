/*
 * Reports view type 1 for every item, so the list has a single row type.
 */
package welrirel.detail;

import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.TypeFactory;

public final class SingleTypeFactory implements TypeFactory {
    public static final SingleTypeFactory INSTANCE = new SingleTypeFactory();

    @Override
    public final int typeOf(Object item) {
        return 1;
    }
}
