/*
 * Ranks a TotalInventoryItem for sorting. Its inventory item type is mapped through
 * ItemType.Companion.fromType, five item types get fixed ranks, and every other type is ranked by
 * its course type through DishCategory.Companion.fromValue. The eleven ranks, 1 to 11, are all
 * distinct.
 */
package vn.com.cyretro.qlnh.obnodex.model;

import kotlin.jvm.internal.Intrinsics;

import app.kitchen.enums.DishCategory;
import app.kitchen.enums.ItemType;

import org.jetbrains.annotations.NotNull;

public final class TotalInventoryItemKt {

   public static final int getPriority(@NotNull TotalInventoryItem $this$getPriority) {
      Intrinsics.checkParameterIsNotNull($this$getPriority, "$this$getPriority");
      ItemType itemType = ItemType.Companion.fromType($this$getPriority.getInventoryItemType());
      int priority;
      // For example, a combo gets 5, which falls between an APPETITE dish (4) and a MAIN_DISH (6)
      // from the course-type branch.
      switch(itemType) {
      case DRINK_BOTTLED:
         priority = 1;
         return priority;
      case CONCOCTION:
         priority = 2;
         return priority;
      case COMBO:
         priority = 5;
         return priority;
      case OTHER:
         priority = 3;
         return priority;
      case OTHER_DIFFERENT:
         priority = 9;
         return priority;
      default:
         // Other item types are ranked by their course type
         DishCategory dishCategory = DishCategory.Companion.fromValue($this$getPriority.getCourseTypeSort());
         // A category outside the five listed gets 11 rather than throwing.
         switch(dishCategory) {
         case APPETITE:
            priority = 4;
            break;
         case MAIN_DISH:
            priority = 6;
            break;
         case DESSERT_DISH:
            priority = 10;
            break;
         case NONE:
            priority = 7;
            break;
         case OTHER:
            priority = 8;
            break;
         default:
            priority = 11;
         }

         return priority;
      }
   }
}
