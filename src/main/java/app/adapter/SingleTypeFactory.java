/*
 * TypeFactory that returns type 0 for every item, so all items share one type. Instances of
 * exactly this class are equal and hash to 0.
 */
package app.adapter;

import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.TypeFactory;

public class SingleTypeFactory implements TypeFactory {
  @Override
  public int typeOf(Object item) {
    return 0;
  }

  @Override
  public boolean equals(Object obj) {
    if(this==obj)return true;
    if(obj ==null || SingleTypeFactory.class != obj.getClass())return false;
    return true;
  }

  @Override
  public int hashCode() {
    return 0;
  }
}
