/*
 * Type factory that reports view type 1 for every item, so each list using it has one row type.
 */
package welrirel.detail;

import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.TypeFactory;

public final class SingleTypeFactory2 implements TypeFactory {
   public static final SingleTypeFactory2 INSTANCE = new SingleTypeFactory2();

   @Override
   public final int typeOf(Object data) {
      return 1;
   }
}
