package keypad.adapter;

import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.TypeFactory;

public final class SingleViewTypeFactory implements TypeFactory {

    // Every item uses the same view type
    @Override
    public final int typeOf(Object item) {
        // Any constant works here; KeypadButtonViewHolderFactory never reads the view type.
        return 1;
    }

    public static final SingleViewTypeFactory INSTANCE = new SingleViewTypeFactory();

}
