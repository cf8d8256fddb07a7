/*
 * Reshapes a flat list of inventory item details into sections keyed by description; the presenter
 * runs it as the map step of its grouping stream.
 */
package app.ui.inventory.outofstock;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.app.App;
import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItemDetail;

public final class GroupByDescriptionFunction<T, R> implements Function<List<TotalInventoryItemDetail>, List<TotalInventoryItemDetail>> {
  public static final GroupByDescriptionFunction INSTANCE = new GroupByDescriptionFunction();

  public GroupByDescriptionFunction() {
  }

  // Groups the details by description; each group is preceded by a header row holding the group's total.
  @NotNull
  @Override
  public final List<TotalInventoryItemDetail> apply(@NotNull List<TotalInventoryItemDetail> it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      // LinkedHashMap keeps groups in the order each description first appears, so section order
      // follows the input.
      Map groups = new LinkedHashMap();
      for (Object item : it) {
          String str = ((TotalInventoryItemDetail) item).getDescription();
          // A null description joins the empty-description group, so both land in one section.
          if (str == null) {
              str = "";
          }
          Object obj = groups.get(str);
          if (obj == null) {
              obj = new ArrayList();
              groups.put(str, obj);
          }
          ((List) obj).add(item);
      }
      List newList = new ArrayList();
      for (Map.Entry next : (Set<Map.Entry>) groups.entrySet()) {
          TotalInventoryItemDetail newItem = new TotalInventoryItemDetail();
          Iterable groupItems = (Iterable) next.getValue();
          // Example: two rows with totals 2.0 and 1.5 under one description give a header total of
          // 3.5.
          double total = 0.0d;
          for (Object child : groupItems) {
              total += ((TotalInventoryItemDetail) child).getTotal();
          }
          newItem.setTotal(total);
          // The empty-description group takes its header title from the title_process_normal
          // string resource instead of showing a blank.
          newItem.setDescription(((CharSequence) next.getKey()).length() == 0 ? App.Companion.getAppContext().getString(vn.com.cyretro.qlnh.obnodex.R.string.title_process_normal) : (String) next.getKey());
          newItem.setHeader(true);
          newList.add(newItem);
          // Each header is followed by its group's rows in input order; the result is a new list
          // holding the same row objects.
          newList.addAll((Collection) next.getValue());
      }
      return newList;
  }
}
