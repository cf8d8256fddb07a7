/*
 * Shows one line of an order's item list: quantities, name, promotion, take-away, change note,
 * description and additions, then styles it by cancel status, payment or return status, and
 * elapsed time. The Creator inflates the row layout and the constructor picks a Context and wires
 * click actions once, so bindData can be called again each time the row gets new data. bindData
 * fills the text, then calls updateItemStyle, which calls updateQuantityStyle;
 * updateQuantityStyleByCourse runs last, so its quantity styling wins over the earlier call. All
 * views are fetched through findCachedView, which keeps found views in viewCache for reuse across
 * binds.
 */
package app.orderlist.itemdetail;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import java.util.Arrays;
import java.util.HashMap;

import app.res.ids.Id;
import app.kitchen.enums.DishCategory;
import app.kitchen.enums.OrderStatus;
import app.kitchen.enums.OrderStatus2;
import app.kitchen.enums.SendStatus;
import app.kds.order.format.ItemTextFormatter;
import app.kds.setting.SettingManager;
import app.util.DeviceHelper;
import app.format.DateUtilsKt;
import app.format.GroupedNumberFormatKt;
import app.format.ViewExtensionsKt;

import kotlinx.android.extensions.LayoutContainer;

import org.jetbrains.anko.Sdk27PropertiesKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.app.App;
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItem;
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItemKt;
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItemWrapper;
import vn.com.cyretro.qlnh.obnodex.ui.orderlist.viewholder.IItemDetailActionHandler;
import vn.com.cyretro.qlnh.obnodex.ui.orderlist.viewholder.itemdetail.ItemDetailBaseViewHolder;

/**
 * Row holder for an order line, bound with an OrderDetailItemWrapper; serveMode switches which
 * quantity is shown, which action icons appear and which colours the quantity uses.
 */
public final class ItemDetailViewHolder extends ItemDetailBaseViewHolder implements LayoutContainer {

    /**
     * Root of the inflated row; getContainerView returns it, and findCachedView searches under it,
     * so a null here makes every lookup return null.
     */
    @Nullable
    public final View itemView;

    @Override
    @Nullable
    public View getContainerView() {
        return this.itemView;
    }

    /**
     * Clears the data tag that bindData put on the root layout, so a released row no longer holds
     * the last bound wrapper; any exception from the lookup or cast is logged and swallowed rather
     * than thrown.
     */
    @Override
    public void release() {
        super.release();
        try {
            LinearLayout lnRootView = (LinearLayout) this.findCachedView(Id.lnRootView);
            lnRootView.setTag(null);
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }

    /**
     * Source of the whole order that owns this line; the cancel checks read the order's status
     * from it, so a cancelled order switches off the per-item cancel styling.
     */
    @NotNull
    public final ItemDetailBaseViewHolder.IDataProvider dataProvider;
    /**
     * True shows the full ordered quantity and hides both action icons; false shows the quantity
     * left for cooking and shows the hide or serve icon.
     */
    public final boolean serveMode;

    /**
     * Taken from the row view when it has one, else from the application context; used to resolve
     * colours and drawables and to format the item name.
     */
    @NotNull
    public Context context;

    @NotNull
    public final ItemDetailBaseViewHolder.IDataProvider getDataProvider() {
        return this.dataProvider;
    }

    public final boolean isServeMode() {
        return this.serveMode;
    }

    /**
     * Does nothing beyond the base call unless data is an OrderDetailItemWrapper; every visibility
     * is set both ways, so a reused row never keeps state from an earlier item.
     */
    @Override
    public void bindData(@Nullable Object data) {
        super.bindData(data);
        if (data instanceof OrderDetailItemWrapper) {
            LinearLayout lnRootView = (LinearLayout) this.findCachedView(Id.lnRootView);
            // Stores the wrapper on the root layout; release sets it back to null.
            lnRootView.setTag(data);
            OrderDetailItem orderDetail = ((OrderDetailItemWrapper) data).getOrderDetail();
            double quantity;
            //tvQuantity
            if (this.serveMode) {
                quantity = orderDetail.getQuantity();
            } else {
                quantity = OrderDetailItemKt.getQuantityAvailableForCooking(orderDetail);
            }
            TextView tvQuantity = (TextView) this.findCachedView(Id.tvQuantity);
            tvQuantity.setText(GroupedNumberFormatKt.format(quantity));
            // The cooked and ordered info is shown only while cooking is partly done: quantity 5
            // with cooked 2 shows it, cooked 0 or cooked 5 hides it.
            if (orderDetail.getCookedQuantity() > (double) 0 && orderDetail.getCookedQuantity() < orderDetail.getQuantity()) {
                LinearLayout lnInfoItem = (LinearLayout) this.findCachedView(Id.lnInfoItem);
                ViewExtensionsKt.setVisible(lnInfoItem);
            } else {
                LinearLayout lnInfoItem = (LinearLayout) this.findCachedView(Id.lnInfoItem);
                ViewExtensionsKt.setGone(lnInfoItem);
            }

            //tvCookedQuantity
            TextView tvCookedQuantity = (TextView) this.findCachedView(Id.tvCookedQuantity);
            // The resource string is used as a format pattern with the grouped cooked quantity as
            // its one argument; String.format uses the default locale.
            String servedFormat = App.Companion.getAppContext().getString(R.string.order_list_label_served_quantity);
            Object[] servedArgs = new Object[]{GroupedNumberFormatKt.format(orderDetail.getCookedQuantity())};
            // Arrays.copyOf passes a copy of the argument array as the varargs, so the formatted
            // text is the same as passing servedArgs directly.
            String servedText = String.format(servedFormat, Arrays.copyOf(servedArgs, servedArgs.length));
            tvCookedQuantity.setText(servedText);

            //tvOriginalQuantity
            TextView tvOriginalQuantity = (TextView) this.findCachedView(Id.tvOriginalQuantity);
            String orderedFormat = App.Companion.getAppContext().getString(R.string.order_list_label_ordered_quantity);
            Object[] orderedArgs = new Object[]{GroupedNumberFormatKt.format(orderDetail.getQuantity())};
            String orderedText = String.format(orderedFormat, Arrays.copyOf(orderedArgs, orderedArgs.length));
            tvOriginalQuantity.setText(orderedText);

            //tvItemName
            ItemTextFormatter itemTextFormatter = ItemTextFormatter.INSTANCE;
            Context context = this.context;
            TextView tvItemName = (AppCompatTextView) this.findCachedView(Id.tvItemName);
            // The item name text is built by ItemTextFormatter from the whole detail, not only its
            // name field.
            tvItemName.setText(itemTextFormatter.format(context, orderDetail));

            //tvPromotion
            CharSequence promotionID = orderDetail.getPromotionID();
            // A null or empty promotion ID hides the promotion label; any non-empty ID shows it.
            boolean isPromotion = promotionID != null && promotionID.length() != 0;
            if (isPromotion) {
                TextView tvPromotion = (TextView) this.findCachedView(Id.tvPromotion);
                ViewExtensionsKt.setVisible(tvPromotion);
            } else {
                TextView tvPromotion = (TextView) this.findCachedView(Id.tvPromotion);
                ViewExtensionsKt.setGone(tvPromotion);
            }

            //tvTakeAway
            if (orderDetail.getIsTakeAwayItem()) {
                TextView tvTakeAway = (TextView) this.findCachedView(Id.tvTakeAway);
                ViewExtensionsKt.setVisible(tvTakeAway);
            } else {
                TextView tvTakeAway = (TextView) this.findCachedView(Id.tvTakeAway);
                ViewExtensionsKt.setGone(tvTakeAway);
            }

            //tvLastChangeInfoDesc
            CharSequence lastChangeInfoDescription = orderDetail.getLastChangeInfoDescription();
            // A non-empty change note is shown wrapped in parentheses, so a note of "Added 1"
            // shows as "(Added 1)"; a null or empty note clears the text and hides the view.
            if (lastChangeInfoDescription != null && lastChangeInfoDescription.length() != 0) {
                TextView tvLastChangeInfoDesc = (TextView) this.findCachedView(Id.tvLastChangeInfoDesc);
                ViewExtensionsKt.setVisible(tvLastChangeInfoDesc);
                TextView tvLastChangeInfoDesc1 = (TextView) this.findCachedView(Id.tvLastChangeInfoDesc);
                Object[] changeArgs = new Object[]{orderDetail.getLastChangeInfoDescription()};
                String changeText = String.format("(%s)", Arrays.copyOf(changeArgs, changeArgs.length));
                tvLastChangeInfoDesc1.setText(changeText);
            } else {
                TextView tvLastChangeInfoDesc = (TextView) this.findCachedView(Id.tvLastChangeInfoDesc);
                tvLastChangeInfoDesc.setText(null);

                TextView tvLastChangeInfoDesc1 = (TextView) this.findCachedView(Id.tvLastChangeInfoDesc);
                ViewExtensionsKt.setGone(tvLastChangeInfoDesc1);
            }


            //tvDescription
            CharSequence description = orderDetail.getDescription();
            if (description != null && description.length() != 0) {
                TextView tvDescription = (TextView) this.findCachedView(Id.tvDescription);
                ViewExtensionsKt.setVisible(tvDescription);
            } else {
                TextView tvDescription = (TextView) this.findCachedView(Id.tvDescription);
                ViewExtensionsKt.setGone(tvDescription);
            }

            TextView tvDescription = (TextView) this.findCachedView(Id.tvDescription);
            tvDescription.setText(orderDetail.getDescription());

            //tvAdditionList
            CharSequence additionValue = orderDetail.getAdditionValue();
            if (additionValue != null && additionValue.length() != 0) {
                TextView tvAdditionList = (TextView) this.findCachedView(Id.tvAdditionList);
                ViewExtensionsKt.setVisible(tvAdditionList);
            } else {
                TextView tvAdditionList = (TextView) this.findCachedView(Id.tvAdditionList);
                ViewExtensionsKt.setGone(tvAdditionList);
            }

            TextView tvAdditionList = (TextView) this.findCachedView(Id.tvAdditionList);
            tvAdditionList.setText(orderDetail.getAdditionValue());

            // Item styling runs before course styling because updateItemStyle resets the quantity
            // style that updateQuantityStyleByCourse may then override.
            this.updateItemStyle(orderDetail);
            // The minutes since the line was sent feed the course check; a value of -1 makes that
            // check fall back to the plain quantity style.
            int time = DateUtilsKt.minutesSince(orderDetail.getSendKitchenBarDate());
            this.updateQuantityStyleByCourse(time, orderDetail);
        }
    }

    /**
     * Picks one of two styles for the name, description and additions; the cancel style applies
     * only when the order as a whole is not cancelled and the line is cancelled by either its send
     * status or its booking status.
     */
    public final void updateItemStyle(OrderDetailItem item) {
        if (this.dataProvider.provideOrderItem().getOrderStatus() != OrderStatus.CANCELED.getStatus() && (item.getOrderDetailStatus() == SendStatus.CANCELED.getType() || item.getBookingDetailStatus() == OrderStatus2.CANCELED.getType())) {
            AppCompatTextView tvItemName = (AppCompatTextView) this.findCachedView(Id.tvItemName);
            Sdk27PropertiesKt.setTextColor(tvItemName, ContextCompat.getColor(this.context, R.color.color_red));
            TextView textView = (AppCompatTextView) this.findCachedView(Id.tvItemName);
            final int strikeThruFlags = Paint.STRIKE_THRU_TEXT_FLAG;
            // setPaintFlags replaces the whole flag set, so strike-through becomes the only flag
            // and anti-aliasing is switched back on through the paint right after.
            textView.setPaintFlags(strikeThruFlags);
            textView = (AppCompatTextView) this.findCachedView(Id.tvItemName);
            TextPaint itemNamePaint = textView.getPaint();
            itemNamePaint.setAntiAlias(true);
            TextView tvDescription = (TextView) this.findCachedView(Id.tvDescription);
            Sdk27PropertiesKt.setTextColor(tvDescription, ContextCompat.getColor(this.context, R.color.color_red));
            textView = (TextView) this.findCachedView(Id.tvDescription);
            textView.setPaintFlags(strikeThruFlags);
            textView = (TextView) this.findCachedView(Id.tvDescription);
            TextPaint descriptionPaint = textView.getPaint();
            descriptionPaint.setAntiAlias(true);
            TextView tvAdditionList = (TextView) this.findCachedView(Id.tvAdditionList);
            Sdk27PropertiesKt.setTextColor(tvAdditionList, ContextCompat.getColor(this.context, R.color.color_red));
            textView = (TextView) this.findCachedView(Id.tvAdditionList);
            textView.setPaintFlags(strikeThruFlags);
            textView = (TextView) this.findCachedView(Id.tvAdditionList);
            TextPaint additionListPaint = textView.getPaint();
            additionListPaint.setAntiAlias(true);
            // The quantity style must be set here as well, since the branch above does not touch
            // the quantity view.
            this.updateQuantityStyle(item);
            // A cancelled line keeps only the hide icon, and only outside serve mode; the serve
            // icon is hidden in both modes.
            if (this.serveMode) {
                AppCompatImageView tvHideItem = (AppCompatImageView) this.findCachedView(Id.tvHideItem);
                ViewExtensionsKt.setGone(tvHideItem);
                AppCompatImageView ivServeItem = (AppCompatImageView) this.findCachedView(Id.ivServeItem);
                ViewExtensionsKt.setGone(ivServeItem);
            } else {
                AppCompatImageView tvHideItem = (AppCompatImageView) this.findCachedView(Id.tvHideItem);
                ViewExtensionsKt.setVisible(tvHideItem);
                AppCompatImageView ivServeItem = (AppCompatImageView) this.findCachedView(Id.ivServeItem);
                ViewExtensionsKt.setGone(ivServeItem);
            }

            LinearLayout lnContent = (LinearLayout) this.findCachedView(Id.lnContent);
            // Tapping a cancelled line's content area is switched off.
            lnContent.setClickable(false);

        } else {
            // The normal style must reset everything the cancel style set (red colour,
            // strike-through, click state), because a reused row may carry it from an earlier
            // item.
            AppCompatTextView tvItemName = (AppCompatTextView) this.findCachedView(Id.tvItemName);
            Sdk27PropertiesKt.setTextColor(tvItemName, ContextCompat.getColor(this.context, R.color.color_black));
            TextView textView = (AppCompatTextView) this.findCachedView(Id.tvItemName);
            // ANTI_ALIAS_FLAG | DEV_KERN_TEXT_FLAG
            final int normalFlags = 257;
            textView.setPaintFlags(normalFlags);
            textView = (AppCompatTextView) this.findCachedView(Id.tvItemName);
            TextPaint itemNamePaint = textView.getPaint();
            itemNamePaint.setAntiAlias(true);
            TextView tvDescription = (TextView) this.findCachedView(Id.tvDescription);
            Sdk27PropertiesKt.setTextColor(tvDescription, ContextCompat.getColor(this.context, R.color.colorPrimary));
            textView = (TextView) this.findCachedView(Id.tvDescription);
            textView.setPaintFlags(normalFlags);
            textView = (TextView) this.findCachedView(Id.tvDescription);
            TextPaint descriptionPaint = textView.getPaint();
            descriptionPaint.setAntiAlias(true);
            TextView tvAdditionList = (TextView) this.findCachedView(Id.tvAdditionList);
            Sdk27PropertiesKt.setTextColor(tvAdditionList, ContextCompat.getColor(this.context, R.color.colorPrimary));
            textView = (TextView) this.findCachedView(Id.tvAdditionList);
            textView.setPaintFlags(normalFlags);
            textView = (TextView) this.findCachedView(Id.tvAdditionList);
            TextPaint additionListPaint = textView.getPaint();
            additionListPaint.setAntiAlias(true);
            this.updateQuantityStyle(item);
            // A line that is not cancelled shows the serve icon outside serve mode and no icon in
            // serve mode.
            if (this.serveMode) {
                AppCompatImageView tvHideItem = (AppCompatImageView) this.findCachedView(Id.tvHideItem);
                ViewExtensionsKt.setGone(tvHideItem);
                AppCompatImageView ivServeItem = (AppCompatImageView) this.findCachedView(Id.ivServeItem);
                ViewExtensionsKt.setGone(ivServeItem);
            } else {
                AppCompatImageView tvHideItem = (AppCompatImageView) this.findCachedView(Id.tvHideItem);
                ViewExtensionsKt.setGone(tvHideItem);
                AppCompatImageView ivServeItem = (AppCompatImageView) this.findCachedView(Id.ivServeItem);
                ViewExtensionsKt.setVisible(ivServeItem);
            }

            // Status checks use the numeric order of the status types: a send status at or above
            // RETURNED, or a booking status at or above PAID, locks the line. The serve icon then
            // shows the disabled ring with no background, and both the icon and the content area
            // stop taking clicks.
            if (item.getOrderDetailStatus() >= SendStatus.RETURNED.getType() || item.getBookingDetailStatus() >= OrderStatus2.PAID.getType()) {
                ImageView ivServeItem = (AppCompatImageView) this.findCachedView(Id.ivServeItem);
                ivServeItem.setBackground(null);
                AppCompatImageView ivServeItem1 = (AppCompatImageView) this.findCachedView(Id.ivServeItem);
                Sdk27PropertiesKt.setImageResource(ivServeItem1, R.drawable.ic_ring_disable);
                ImageView ivServeItem2 = (AppCompatImageView) this.findCachedView(Id.ivServeItem);
                ivServeItem2.setClickable(false);
                LinearLayout lnContent = (LinearLayout) this.findCachedView(Id.lnContent);
                lnContent.setClickable(false);
            } else {
                // An open line gets the active ring and the transparent selector background, and
                // both views are made clickable again; this runs in serve mode too, where the icon
                // itself is gone.
                ImageView ivServeItem = (AppCompatImageView) this.findCachedView(Id.ivServeItem);
                ivServeItem.setBackground(ContextCompat.getDrawable(this.context, R.drawable.selector_view_transparent));
                AppCompatImageView ivServeItem1 = (AppCompatImageView) this.findCachedView(Id.ivServeItem);
                Sdk27PropertiesKt.setImageResource(ivServeItem1, R.drawable.ic_ring);
                ImageView ivServeItem2 = (AppCompatImageView) this.findCachedView(Id.ivServeItem);
                ivServeItem2.setClickable(true);
                LinearLayout lnContent = (LinearLayout) this.findCachedView(Id.lnContent);
                lnContent.setClickable(true);
            }

        }
    }

    /**
     * Recolours the quantity once the elapsed minutes pass the threshold for the line's course,
     * but only when the setting is enabled and the line is neither returned nor paid. For example,
     * with a threshold of 15 and time 20 the quantity turns orange outside serve mode; with time
     * 10, or a threshold of -1, updateQuantityStyle is applied instead.
     */
    public final void updateQuantityStyleByCourse(int time, OrderDetailItem item) {
        if ((time != -1) && SettingManager.Companion.getInstance().isChangeColorItem()) {
            // The course comes from the detail's course sort value, and getCourseTypeIdRes maps it
            // to the minute count that time is compared against.
            @NotNull DishCategory dishCategory = DishCategory.Companion.fromValue(item.getCourseTypeSort());
            int courseTypeIdRes = getCourseTypeIdRes(dishCategory);

            // A strict comparison is used, so time equal to the threshold does not trigger the
            // course colour.
            if (courseTypeIdRes != -1 && courseTypeIdRes < time && (item.getOrderDetailStatus() < SendStatus.RETURNED.getType() && item.getBookingDetailStatus() < OrderStatus2.PAID.getType())) {
                TextView tvQuantity = (TextView) this.findCachedView(Id.tvQuantity);
                // Strike-through is cleared here as well, so a style set earlier by
                // updateQuantityStyle does not carry over.
                tvQuantity.setPaintFlags(257);
                TextView tvQuantity1 = (TextView) this.findCachedView(Id.tvQuantity);
                TextPaint quantityPaint = tvQuantity1.getPaint();
                quantityPaint.setAntiAlias(true);
                // In serve mode a late line still gets the plain grey style with no background;
                // only outside serve mode does it get the orange text on the nude background.
                if (this.serveMode) {
                    TextView tvQuantity2 = (TextView) this.findCachedView(Id.tvQuantity);
                    Sdk27PropertiesKt.setBackgroundResource(tvQuantity2, 0);
                    TextView tvQuantity3 = (TextView) this.findCachedView(Id.tvQuantity);
                    Sdk27PropertiesKt.setTextColor(tvQuantity3, ContextCompat.getColor(this.context, R.color.color_disable_dard));
                } else {
                    TextView tvQuantity2 = (TextView) this.findCachedView(Id.tvQuantity);
                    Sdk27PropertiesKt.setBackgroundResource(tvQuantity2, R.drawable.selector_nude_quantity_item);
                    TextView tvQuantity3 = (TextView) this.findCachedView(Id.tvQuantity);
                    Sdk27PropertiesKt.setTextColor(tvQuantity3, ContextCompat.getColor(this.context, R.color.color_orange));
                }
            } else {
                // Both fallbacks restore the regular quantity style, so a row reused from a late
                // item loses its orange colour.
                this.updateQuantityStyle(item);
            }
        } else {
            this.updateQuantityStyle(item);
        }

    }

    /**
     * Styles the quantity alone, using the same cancel test as updateItemStyle. A cancelled line
     * gets red strike-through text with no background; otherwise the style depends on serveMode
     * and on how much is left to cook.
     */
    public final void updateQuantityStyle(OrderDetailItem item) {
        if (this.dataProvider.provideOrderItem().getOrderStatus() != OrderStatus.CANCELED.getStatus() && (item.getOrderDetailStatus() == SendStatus.CANCELED.getType() || item.getBookingDetailStatus() == OrderStatus2.CANCELED.getType())) {
            TextView tvQuantity = (TextView) this.findCachedView(Id.tvQuantity);
            Sdk27PropertiesKt.setBackgroundResource(tvQuantity, 0);
            TextView tvQuantity1 = (TextView) this.findCachedView(Id.tvQuantity);
            Sdk27PropertiesKt.setTextColor(tvQuantity1, ContextCompat.getColor(this.context, R.color.color_red));
            TextView flagsView = (TextView) this.findCachedView(Id.tvQuantity);
            final int strikeThruFlags = Paint.STRIKE_THRU_TEXT_FLAG;
            // Replacing the flags with strike-through alone drops anti-aliasing, which the paint
            // call below turns back on.
            flagsView.setPaintFlags(strikeThruFlags);
            TextView tvQuantity2 = (TextView) this.findCachedView(Id.tvQuantity);
            TextPaint quantityPaint = tvQuantity2.getPaint();
            quantityPaint.setAntiAlias(true);
        } else {
            // Serve mode always shows the quantity grey with no background, whatever has been
            // cooked.
            if (this.serveMode) {
                TextView tvQuantity = (TextView) this.findCachedView(Id.tvQuantity);
                Sdk27PropertiesKt.setBackgroundResource(tvQuantity, 0);
                TextView tvQuantity1 = (TextView) this.findCachedView(Id.tvQuantity);
                Sdk27PropertiesKt.setTextColor(tvQuantity1, ContextCompat.getColor(this.context, R.color.color_disable_dard));
            } else {
                TextView backgroundView = (TextView) this.findCachedView(Id.tvQuantity);
                Sdk27PropertiesKt.setBackgroundResource(backgroundView, R.drawable.selector_quantity_item_normal);
                TextView colorView = (TextView) this.findCachedView(Id.tvQuantity);
                // Outside serve mode the quantity is grey when nothing is left for cooking and
                // uses the primary colour otherwise, on the normal quantity background.
                Sdk27PropertiesKt.setTextColor(colorView, OrderDetailItemKt.getQuantityAvailableForCooking(item) == (double) 0 ? ContextCompat.getColor(this.context, R.color.color_disable_dard) : ContextCompat.getColor(this.context, R.color.colorPrimary));
            }

            TextView flagsView = (TextView) this.findCachedView(Id.tvQuantity);
            // ANTI_ALIAS_FLAG | DEV_KERN_TEXT_FLAG
            final int normalFlags = 257;
            flagsView.setPaintFlags(normalFlags);
            TextView paintView = (TextView) this.findCachedView(Id.tvQuantity);
            TextPaint quantityPaint = paintView.getPaint();
            quantityPaint.setAntiAlias(true);
        }
    }

    /**
     * Maps boxed view IDs to the views found under the root; created on first use and kept for the
     * life of the holder.
     */
    public HashMap viewCache;

    /**
     * Returns the view with this ID under the root, searching the tree only on a cache miss. A
     * null search result is stored, but since get then returns null, the ID is searched again on
     * the next call. With no root view it returns null and caches nothing.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View cachedView = (View) this.viewCache.get(id);
        if (cachedView == null) {
            View view = this.getContainerView();
            if (view == null) {
                return null;
            } else {
                cachedView = view.findViewById(id);
                this.viewCache.put(id, cachedView);
            }
        }
        return cachedView;
    }

    /**
     * Shared factory; it holds no state, so one instance serves all callers.
     */
    public static final Creator creator = new Creator();

    /**
     * Sets the fields before any view lookup, because findCachedView reads itemView through
     * getContainerView. Click actions are attached here once, so bindData never has to rebind
     * them.
     */
    public ItemDetailViewHolder(@Nullable View itemView, @NotNull ItemDetailBaseViewHolder.IDataProvider dataProvider, @NotNull IItemDetailActionHandler actionHandler, boolean serveMode) {
        super(itemView);
        this.itemView = itemView;
        this.dataProvider = dataProvider;
        this.serveMode = serveMode;
        View containerView = this.getContainerView();
        Context context;
        // The assignment inside the condition runs only when the root view exists; the application
        // context is used when there is no root view or it gives no context.
        if (containerView == null || (context = containerView.getContext()) == null) {
            context = App.Companion.getAppContext();
        }

        this.context = context;
        // One ItemWrapperProvider built from this holder is shared by all click actions, so each
        // action works from the same holder state.
        ItemWrapperProvider provider = new ItemWrapperProvider(this);

        AppCompatImageView ivServeItem = (AppCompatImageView) this.findCachedView(Id.ivServeItem);
        // The serve icon, hide icon, quantity and content area each get their own action object,
        // all built from this holder, the shared provider and the handler, and attached through
        // onClickDisable1s.
        ViewExtensionsKt.onClickDisable1s(ivServeItem, new ServeWrapperAction(this, provider, actionHandler));
        AppCompatImageView tvHideItem = (AppCompatImageView) this.findCachedView(Id.tvHideItem);
        ViewExtensionsKt.onClickDisable1s(tvHideItem, new HideWrapperAction(this, provider, actionHandler));
        TextView tvQuantity = (TextView) this.findCachedView(Id.tvQuantity);
        ViewExtensionsKt.onClickDisable1s(tvQuantity, new EnterServeQuantityWrapperAction(this, provider, actionHandler));
        AppCompatImageView tvUndo = (AppCompatImageView) this.findCachedView(Id.tvUndo);
        // The undo view gets the shared NoOpClickListener instance as its click listener.
        NoOpClickListener undoListener = NoOpClickListener.instance;
        tvUndo.setOnClickListener(undoListener);

        LinearLayout lnContent = (LinearLayout) this.findCachedView(Id.lnContent);
        ViewExtensionsKt.onClickDisable1s(lnContent, new RecipeOrServeWrapperAction(this, provider, actionHandler));

    }

    /**
     * Builds rows with the layout this holder expects; callers should use it rather than the
     * constructor so the view IDs it looks up exist.
     */
    public static final class Creator {

        /**
         * Inflates the row with the parent's context and layout parameters but leaves it
         * unattached (false), so the parent adds the view itself later.
         */
        @NotNull
        public final ItemDetailViewHolder createViewHolder(@NotNull ItemDetailBaseViewHolder.IDataProvider dataProvider, @NotNull IItemDetailActionHandler actionHandler, boolean serveMode, @NotNull ViewGroup parent) {
            Context context = parent.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            int layoutId = R.layout.view_item_detail_items;
            View itemView = inflater.inflate(layoutId, parent, false);
            return new ItemDetailViewHolder(itemView, dataProvider, actionHandler, serveMode);
        }

        public Creator() {
        }

    }


}
