/*
 * Runnable that smooth-scrolls the fragment's list to the position equal to its current item
 * count.
 */
package valvazo.adapter;

import androidx.recyclerview.widget.RecyclerView;


public final class ScrollToEndRunnable implements Runnable {
   @Override
   public final void run() {
      RecyclerView recyclerView = this.presenter.getRecyclerView();
      // Does nothing if the fragment has no RecyclerView when this runs.
      if (recyclerView != null) {
         recyclerView.smoothScrollToPosition(this.presenter.getItems().size());
      }

   }

   public ScrollToEndRunnable(InventoryItemSelectedFragment presenter) {
      this.presenter = presenter;
   }


   public final InventoryItemSelectedFragment presenter;
}
