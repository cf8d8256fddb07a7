/*
 * Creates a QuantityProcessDetailViewHolder for every row of the detail list, whatever view type
 * is requested, through a single shared INSTANCE.
 */
package welrirel.detail;

import android.view.ViewGroup;

import app.ui.returnorder.holder.QuantityProcessDetailViewHolder;
import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.ViewHolderFactory;

public final class DetailViewHolderFactory implements ViewHolderFactory {
   public static final DetailViewHolderFactory INSTANCE = new DetailViewHolderFactory();

   @Override
   @NotNull
   public final QuantityProcessDetailViewHolder viewHolderForType(ViewGroup parent, int type) {
      QuantityProcessDetailViewHolder.Factory factory = QuantityProcessDetailViewHolder.Companion;
      return factory.create(parent);
   }
}
