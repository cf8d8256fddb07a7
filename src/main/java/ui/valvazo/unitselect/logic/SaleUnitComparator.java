/*
 * Compares unit conversions by their sale-unit flag in reverse so that sorting puts flagged units
 * first; one shared instance serves every sort.
 */
package ui.valvazo.unitselect.logic;

import java.util.Comparator;

import org.apache.commons.lang3.builder.CompareToBuilder;

import vn.com.cyretro.qlnh.obnodex.model.InventoryItemUnitConvert;

// Orders sale units before the other units
public final class SaleUnitComparator implements Comparator<InventoryItemUnitConvert> {
   @Override
   public final int compare(InventoryItemUnitConvert o1, InventoryItemUnitConvert o2) {
      // Passing o2's flag first flips CompareToBuilder's order, in which false ranks below true,
      // so a true flag sorts ahead.
      return (new CompareToBuilder()).append(o2.getIsSaleUnit(), o1.getIsSaleUnit()).toComparison();
   }

   public static final SaleUnitComparator INSTANCE = new SaleUnitComparator();
}
