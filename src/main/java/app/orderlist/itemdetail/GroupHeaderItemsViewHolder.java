/*
 * Renders the header row of an order-detail group. The Factory inflates the header layout and
 * builds the holder, and the constructor wires the serve-all button's click to a
 * ServeKitchenAction. bindData then sets the header text and the serve-all icon, clickability and
 * visibility from a DetailGroupByKitchen. Views are fetched through findCachedView, which fills
 * viewCache lazily from the container view, so repeated binds reuse earlier lookups.
 */
package app.orderlist.itemdetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.res.ids.Id;
import app.kitchen.enums.KitchenSendMode;
import app.format.ViewExtensionsKt;

import kotlinx.android.extensions.LayoutContainer;

import java.util.Arrays;
import java.util.HashMap;

import org.jetbrains.anko.Sdk27PropertiesKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.model.DetailGroupByKitchen;
import vn.com.cyretro.qlnh.obnodex.ui.orderlist.viewholder.IItemDetailActionHandler;
import vn.com.cyretro.qlnh.obnodex.ui.orderlist.viewholder.itemdetail.ItemDetailBaseViewHolder;

/**
 * ViewHolder hiển thị header nhóm chi tiết.
 */
public final class GroupHeaderItemsViewHolder extends ItemDetailBaseViewHolder implements LayoutContainer {

    public static final Factory FACTORY = new Factory();

    @NotNull
    public final IDataProvider dataProvider;
    public final boolean showServeAll;
    @Nullable
    public final View containerView;

    /**
     * The listener is registered once per holder here, not in bindData. Per-bind data reaches the
     * button only through the tag that bindData sets.
     */
    public GroupHeaderItemsViewHolder(@Nullable View containerView, @NotNull IDataProvider dataProvider, @NotNull IItemDetailActionHandler actionHandler, boolean showServeAll) {
        super(containerView);
        this.containerView = containerView;
        this.dataProvider = dataProvider;
        this.showServeAll = showServeAll;

        AppCompatImageView serveAllView = (AppCompatImageView) this.findCachedView(Id.tvServeAll);
        // Gán Action Handler khi Click vào nút Serve All
        ViewExtensionsKt.onClickDisable1s(serveAllView
                , new ServeKitchenAction(this, actionHandler));
    }

    @Override
    @Nullable
    public View getContainerView() {
        return this.containerView;
    }

    @NotNull
    public final IDataProvider getDataProvider() {
        return this.dataProvider;
    }

    @Override
    public void bindData(@Nullable Object data) {
        super.bindData(data);
        // Any other data type only reaches the base class, and the header views keep whatever a
        // previous bind left in them.
        if (data instanceof DetailGroupByKitchen) {
            // 1. Thiết lập Data Tag cho nút Serve All (để sử dụng trong Action)
            ImageView serveAllView = (AppCompatImageView) this.findCachedView(Id.tvServeAll);
            serveAllView.setTag(data);

            // 2. Thiết lập trạng thái hiển thị/kích hoạt của nút Serve All
            DetailGroupByKitchen group = (DetailGroupByKitchen) data;
            // Enabled groups get the normal ring icon and a clickable button. Disabled groups get
            // the disable ring and setClickable(false), so taps on the button are not handled as
            // clicks.
            if (group.getIsEnableServe()) {
                ImageView ringView = (AppCompatImageView) this.findCachedView(Id.tvServeAll);
                Sdk27PropertiesKt.setImageResource(ringView, R.drawable.ic_ring);
                ImageView clickView = (AppCompatImageView) this.findCachedView(Id.tvServeAll);
                clickView.setClickable(true);
            } else {
                ImageView ringView = (AppCompatImageView) this.findCachedView(Id.tvServeAll);
                Sdk27PropertiesKt.setImageResource(ringView, R.drawable.ic_ring_disable);
                ImageView clickView = (AppCompatImageView) this.findCachedView(Id.tvServeAll);
                clickView.setClickable(false);
            }

            String text;
            // 3. Thiết lập văn bản Header (TvGroupHeader)
            if (group.getEDetailGroupHeaderType() == KitchenSendMode.SERVE_NOW) {
                // SERVE_NOW uses a fixed string resource. With no container view or no context the
                // text stays null, which clears the header.
                TextView headerView = (TextView) this.findCachedView(Id.tvGroupHeader);
                View rootView = this.getContainerView();
                String serveNowText;
                if (rootView != null) {
                    Context context = rootView.getContext();
                    if (context != null) {
                        serveNowText = context.getString(R.string.text_server_now);
                    } else {
                        serveNowText = null;
                    }
                } else {
                    serveNowText = null;
                }

                headerView.setText(serveNowText);
            } else if (group.getEDetailGroupHeaderType() != KitchenSendMode.TIMES_SEND_KITCHEN_BAR && group.getEDetailGroupHeaderType() != KitchenSendMode.CUSTOMER_ITEM_GROUP) {
                if (group.getEDetailGroupHeaderType() == KitchenSendMode.ITEMS_BY_KITCHEN_GROUP) {
                    TextView headerView = (TextView) this.findCachedView(Id.tvGroupHeader);
                    headerView.setText(group.getKitchenName());
                }
            } else {
                TextView headerView = (TextView) this.findCachedView(Id.tvGroupHeader);
                View rootView = this.getContainerView();
                text = null;
                if (rootView != null) {
                    Context context = rootView.getContext();
                    if (context != null) {
                        // The kitchen name fills the format's placeholder. For example, with
                        // kitchen name "2" and a format holding one %s, the header shows the
                        // format with 2 in place of %s. A missing context or format leaves text
                        // null and clears the header.
                        String format = context.getString(R.string.text_format_times_number);
                        if (format != null) {
                            Object[] args = new Object[]{group.getKitchenName()};
                            String formatted = String.format(format, Arrays.copyOf(args, args.length));
                            text = formatted;
                        }
                    }
                }

                headerView.setText(text);
            }

            // 4. Cập nhật hiển thị nút Serve All
            if (this.showServeAll) {
                ImageView serveAllButton = (AppCompatImageView) this.findCachedView(Id.tvServeAll);
                ViewExtensionsKt.setGone(serveAllButton);
            } else {
                ImageView serveAllButton = (AppCompatImageView) this.findCachedView(Id.tvServeAll);
                ViewExtensionsKt.setVisible(serveAllButton);
            }
        }

    }

    // Bộ nhớ đệm view theo id
    public HashMap viewCache;

    /**
     * Creates the cache on first use, then returns the cached view for an id, or finds it under
     * the container view and stores it. Without a container view it returns null and caches
     * nothing. A null lookup result is stored, but it reads back as null, so the next call
     * searches again.
     */
    public View findCachedView(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(viewId);
        if (view == null) {
            View rootView = getContainerView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return view;
    }

    // Factory tạo ViewHolder từ layout
    public static final class Factory {
        public Factory() {
        }

        @NotNull
        public final GroupHeaderItemsViewHolder create(@NotNull IDataProvider dataProvider, @NotNull IItemDetailActionHandler actionHandler, boolean showServeAll, @NotNull ViewGroup parent) {
            // Inflates against parent so the root's layout params resolve, but with attachToRoot
            // false so the view itself is returned, unattached, for the new holder.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_group_header_items, parent, false);
            return new GroupHeaderItemsViewHolder(view, dataProvider, actionHandler, showServeAll);
        }

    }
}
