/*
 * Type factory that reports view type 1 for every object, so the adapter has a single row type.
 */
package valvazo.adapter;

import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.TypeFactory;

 public final class SingleTypeFactory implements TypeFactory{
    @Override
    public final int typeOf(Object it) {
        return 1;
    }

    public static final SingleTypeFactory instance = new SingleTypeFactory();
}
