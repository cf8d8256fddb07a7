/*
 * Binds an OrderItem into a cancelled-order row. The label is the formatted table name, or the
 * order number when no table name is set. A status icon appears only when the item's change type
 * is CANCELED. Views are fetched through findView, which caches each lookup by id under the
 * container view kept in the constructor. The nested Factory inflates the cancelled layout using
 * the parent's context.
 */
package obnodex.ui.orderpreview.classical;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.res.ids.Id;
import app.kitchen.enums.ChangeType;
import app.format.CollectionUtilsKt;
import app.format.ViewExtensionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.android.extensions.LayoutContainer;

import java.util.Arrays;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.app.App;
import vn.com.cyretro.qlnh.obnodex.model.OrderItem;
import vn.com.cyretro.qlnh.obnodex.ui.orderlist.viewholder.orderpreview.touchhelper.ItemTouchHelperViewHolder;

public final class CancelledOrderViewHolder extends OrderItemBaseViewHolder implements LayoutContainer, ItemTouchHelperViewHolder {
    /**
     * One shared Factory, built through the marker overload, which only delegates to the
     * no-argument constructor.
     */
    public static final Factory factory = new Factory(null);
    /**
     * Created lazily on the first findView call; maps a view id to the view found under the
     * container.
     */
    public HashMap viewCache;
    @Nullable
    public final View rootView4;

    @Override
    @Nullable
    public View getContainerView() {
        return this.rootView4;
    }

    @Override
    public void bindData(@Nullable Object item) {
        // The base binding runs before the type check, for any item.
        super.bindData(item);
        if (item instanceof OrderItem) {
            TextView tvTableOrOrderNo = (TextView) this.findView(Id.tvTableOrOrderNo);
            String tableOrOrderNo;
            CharSequence tableName = ((OrderItem) item).getTableName();
            // A null or empty table name falls back to getOrderNo. Otherwise the table resource
            // string is used as a format with the name as its single argument.
            if (tableName == null || tableName.length() == 0) {
                tableOrOrderNo = ((OrderItem) item).getOrderNo();
            } else {
                String oderLabelTablePrefix = App.getAppContext().getString(R.string.order_list_label_table_any);
                String format1 = oderLabelTablePrefix;
                // orEmpty maps a null name to an empty string; this branch already has a non-empty
                // name.
                Object[] args1 = new Object[]{CollectionUtilsKt.orEmpty(((OrderItem) item).getTableName())};
                String tableLabel = String.format(format1, Arrays.copyOf(args1, args1.length));

                tableOrOrderNo = tableLabel;
            }

            tvTableOrOrderNo.setText(tableOrOrderNo);
            // Only CANCELED shows the icon, with the ic_changed drawable. Every other change type
            // hides it with setGone.
            if (((OrderItem) item).getEDataChangedType() == ChangeType.CANCELED) {
                AppCompatImageView ivStatus1 = (AppCompatImageView) this.findView(Id.ivStatus);
                ViewExtensionsKt.setVisible(ivStatus1);
                ((AppCompatImageView) this.findView(Id.ivStatus)).setImageResource(R.drawable.ic_changed);
            } else {
                AppCompatImageView ivStatus2 = (AppCompatImageView) this.findView(Id.ivStatus);
                ViewExtensionsKt.setGone(ivStatus2);
            }

        }
    }

    /**
     * Cached lookup: searches the container on a miss and stores the result. Returns null when
     * there is no container.
     */
    public View findView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View containerView = this.getContainerView();
            if (containerView == null) {
                return null;
            }

            View currentView = containerView;
            view = currentView.findViewById(id);
            // A null result is stored, but because get returns null it is searched again next
            // time.
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Selection and clear callbacks from the touch helper do nothing for this row.
     */
    @Override
    public void onItemSelected() {
    }

    @Override
    public void onItemClear() {
    }

    /**
     * rootView4 must be set before findView runs here, since findView searches from
     * getContainerView. The label is then marked selected once, for the holder's whole life.
     */
    public CancelledOrderViewHolder(@Nullable View itemView) {
        super(itemView);
        this.rootView4 = itemView;
        TextView tvTableOrOrderNo = (TextView) this.findView(Id.tvTableOrOrderNo);
        tvTableOrOrderNo.setSelected(true);
    }

    public static final class Factory {
        @NotNull
        public final CancelledOrderViewHolder create(@Nullable Context context, @NotNull ViewGroup parent) {
            // Takes the context from the parent and ignores the context argument. The view is
            // inflated without being attached to the parent.
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View inflatedView = inflater.inflate(R.layout.item_cancelled_order_classical_horizontal, parent, false);
            View itemView = inflatedView;

            return new CancelledOrderViewHolder(itemView);
        }

        public Factory() {
        }

        /**
         * Exists only to delegate to the no-argument constructor.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
