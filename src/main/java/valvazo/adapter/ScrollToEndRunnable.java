package valvazo.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.res.ids.Id;

/**
 * Scrolls the selected-items list toward its end. Does nothing when rcvData is not found.
 */
public final class ScrollToEndRunnable implements Runnable {
   @Override
   public final void run() {
      RecyclerView recyclerView = (RecyclerView)this.presenter.findViewCached(Id.rcvData);
      if (recyclerView != null) {
         recyclerView.smoothScrollToPosition(InventoryItemSelectedFragment.getItemList(this.presenter).size());
      }

   }

   public ScrollToEndRunnable(InventoryItemSelectedFragment presenter) {
      this.presenter = presenter;
   }


   public final InventoryItemSelectedFragment presenter;
}
