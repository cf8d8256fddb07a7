/*
 * Binds one OrderDetailItem to a child row of an order-detail list and styles that row by
 * cancellation state, serve mode, item statuses and minutes since the item was sent. The Factory
 * inflates the row layout and builds the holder. The constructor picks a Context and wires click
 * actions on the serve icon, hide icon, quantity text and content area, each given this holder and
 * the action handler. bindData fills the texts, then calls updateItemNameStyle (which calls
 * updateQuantityStyle) and then updateQuantityStyleForCourse, so the course step can replace the
 * quantity look. All view access goes through findView, which caches lookups in viewCache per
 * holder.
 */
package app.orderlist.itemdetail;

import android.content.Context;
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
import app.kitchen.enums.OrderStatus2;
import app.kitchen.enums.DishCategory;
import app.kitchen.enums.OrderStatus;
import app.kitchen.enums.SendStatus;
import app.kds.order.format.ItemTextFormatter;
import app.kds.setting.SettingManager;
import app.util.DeviceHelper;
import app.format.DateUtilsKt;
import app.format.GroupedNumberFormatKt;
import app.format.ViewExtensionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import kotlinx.android.extensions.LayoutContainer;

import org.jetbrains.anko.Sdk27PropertiesKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.app.App;
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItem;
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItemKt;
import vn.com.cyretro.qlnh.obnodex.ui.orderlist.viewholder.IItemDetailActionHandler;
import vn.com.cyretro.qlnh.obnodex.ui.orderlist.viewholder.itemdetail.ItemDetailBaseViewHolder;

public final class ChildItemViewHolder extends ItemDetailBaseViewHolder implements LayoutContainer {

    /**
     * Shared Factory instance, built once through the marker constructor; callers create holders
     * through it.
     */
    public static final Factory factory = new Factory(null);

    /**
     * Inflated row root, returned by getContainerView; when it is null every findView call returns
     * null.
     */
    @Nullable
    public final View itemView;
    @NotNull
    public final ItemDetailBaseViewHolder.IDataProvider dataProvider;
    /**
     * Chosen at construction and fixed for this holder's life; it switches the quantity source,
     * the icon visibility and the quantity colours in every bind.
     */
    public final boolean serveMode;
    /**
     * Context used for colours and drawables; never null after construction because it falls back
     * to the application context.
     */
    @NotNull
    public Context context;

    /**
     * Both providers are checked for null first, which throws before any field is set;
     * actionHandler is not stored and is only handed to the click actions built here.
     */
    public ChildItemViewHolder(@Nullable View view, @NotNull ItemDetailBaseViewHolder.IDataProvider dataProvider,
                                @NotNull IItemDetailActionHandler actionHandler, boolean serveMode) {
        super(view);
        Intrinsics.checkNotNullParameter(dataProvider, "dataProvider");
        Intrinsics.checkNotNullParameter(actionHandler, "actionHandler");
        this.itemView = view;
        this.dataProvider = dataProvider;
        this.serveMode = serveMode;
        // getContainerView returns the itemView field assigned just above, so this must run after
        // that assignment; a null view leads to the application context.
        View containerView = getContainerView();
        Context viewContext = containerView != null ? containerView.getContext() : null;
        this.context = viewContext != null ? viewContext : App.Companion.getAppContext();

        // Listeners are attached once per holder, not per bind; the actions receive this holder,
        // so they see whatever item was bound last.
        AppCompatImageView ivServeItem = (AppCompatImageView) findView(Id.ivServeItem);
        Intrinsics.checkNotNullExpressionValue((Object) ivServeItem, "ivServeItem");
        ViewExtensionsKt.onClickDisable1s(ivServeItem,
                new ServeChildComboOrMaterialAction(this, actionHandler));

        AppCompatImageView tvHideItem = (AppCompatImageView) findView(Id.tvHideItem);
        Intrinsics.checkNotNullExpressionValue((Object) tvHideItem, "tvHideItem");
        ViewExtensionsKt.onClickDisable1s(tvHideItem,
                new HideItemAction(this, actionHandler));

        TextView tvQuantity = (TextView) findView(Id.tvQuantity);
        Intrinsics.checkNotNullExpressionValue((Object) tvQuantity, "tvQuantity");
        ViewExtensionsKt.onClickDisable1s(tvQuantity,
                new EnterServeQuantityAction(this, actionHandler));

        AppCompatImageView tvUndo = (AppCompatImageView) findView(Id.tvUndo);
        Intrinsics.checkNotNullExpressionValue((Object) tvUndo, "tvUndo");
        ViewExtensionsKt.onClickDisable1s(tvUndo, new NoOpItemAction());

        // Whether a tap on the content area does anything also depends on its clickable flag,
        // which updateItemNameStyle sets to false on every path.
        LinearLayout lnContent = (LinearLayout) findView(Id.lnContent);
        Intrinsics.checkNotNullExpressionValue((Object) lnContent, "lnContent");
        ViewExtensionsKt.onClickDisable1s(lnContent,
                new RecipeOrServeAction(this, actionHandler));
    }

    @Override
    @Nullable
    public View getContainerView() {
        return itemView;
    }

    /**
     * Clears the item stored as the root tag by bindData so it no longer references the released
     * item; any failure, including a missing view, is logged and not rethrown.
     */
    @Override
    public void release() {
        super.release();
        try {
            LinearLayout linearLayout = (LinearLayout) findView(Id.lnRootView);
            Intrinsics.checkNotNullExpressionValue((Object) linearLayout, "lnRootView");
            linearLayout.setTag(null);
        } catch (Exception exception) {
            DeviceHelper.logException(exception);
        }
    }

    @NotNull
    public final IDataProvider getDataProvider() {
        return this.dataProvider;
    }

    public final boolean isServeMode() {
        return this.serveMode;
    }

    /**
     * Objects that are not OrderDetailItem are passed only to the base class, and the row keeps
     * its previous contents.
     */
    @Override
    public void bindData(@Nullable Object obj) {
        super.bindData(obj);
        if (obj instanceof OrderDetailItem) {
            LinearLayout lnRoot = (LinearLayout) findView(Id.lnRootView);
            Intrinsics.checkNotNullExpressionValue((Object) lnRoot, "lnRootView");
            // The bound item is stored as the root view's tag and stays there until release clears
            // it.
            lnRoot.setTag(obj);
            // Serve mode shows the full ordered quantity; otherwise it shows what
            // getQuantityAvailableForCooking derives from the item.
            double quantity = serveMode ? ((OrderDetailItem) obj).getQuantity() : OrderDetailItemKt.getQuantityAvailableForCooking((OrderDetailItem) obj);

            // Bind data
            AppCompatTextView tvItemName = (AppCompatTextView) findView(Id.tvItemName);
            Intrinsics.checkNotNullExpressionValue((Object) tvItemName, "tvItemName");
            tvItemName.setText(ItemTextFormatter.INSTANCE.format(context, ((OrderDetailItem) obj)));
            // A null or zero-length description hides the text view; in both cases the text is
            // still set below, so a hidden view holds null or an empty string.
            boolean isDescEmpty = ((OrderDetailItem) obj).getDescription() == null || ((OrderDetailItem) obj).getDescription().length() == 0;
            if (isDescEmpty) {
                TextView tvDescription = (TextView) findView(Id.tvDescription);
                Intrinsics.checkNotNullExpressionValue((Object) tvDescription, "tvDescription");
                ViewExtensionsKt.setGone(tvDescription);
            } else {
                TextView tvDescription = (TextView) findView(Id.tvDescription);
                Intrinsics.checkNotNullExpressionValue((Object) tvDescription, "tvDescription");
                ViewExtensionsKt.setVisible(tvDescription);
            }
            TextView tvDescription = (TextView) findView(Id.tvDescription);
            Intrinsics.checkNotNullExpressionValue((Object) tvDescription, "tvDescription");
            tvDescription.setText(((OrderDetailItem) obj).getDescription());
            TextView tvQuantity = (TextView) findView(Id.tvQuantity);
            Intrinsics.checkNotNullExpressionValue((Object) tvQuantity, "tvQuantity");
            tvQuantity.setText(GroupedNumberFormatKt.format(quantity));


            // The info row is shown only when the cooked amount is strictly between zero and the
            // ordered amount: cooked 1 of 3 shows it, while cooked 0 of 3 or 3 of 3 hides it. Both
            // labels are still filled either way.
            boolean isVisibleInfo = ((OrderDetailItem) obj).getCookedQuantity() > 0 && ((OrderDetailItem) obj).getCookedQuantity() <
                    ((OrderDetailItem) obj).getQuantity();
            if (isVisibleInfo) {
                LinearLayout lnInfoItem = (LinearLayout) findView(Id.lnInfoItem);
                Intrinsics.checkNotNullExpressionValue((Object) lnInfoItem, "lnInfoItem");
                ViewExtensionsKt.setVisible(lnInfoItem);
            } else {
                LinearLayout lnInfoItem = (LinearLayout) findView(Id.lnInfoItem);
                Intrinsics.checkNotNullExpressionValue((Object) lnInfoItem, "lnInfoItem");
                ViewExtensionsKt.setGone(lnInfoItem);
            }
            TextView tvCookedQuantity = (TextView) findView(Id.tvCookedQuantity);
            Intrinsics.checkNotNullExpressionValue((Object) tvCookedQuantity, "tvCookedQuantity");
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            // The labels come from the application context, not the holder's context, and are
            // filled with String.format in the default locale; each argument is the grouped-number
            // text of the quantity.
            String label = App.Companion.getAppContext().getString(R.string.order_list_label_served_quantity);
            Intrinsics.checkNotNullExpressionValue((Object) label, "App.getAppContext()\u2026st_label_served_quantity)");
            Object[] formatArgs = {GroupedNumberFormatKt.format(((OrderDetailItem) obj).getCookedQuantity())};
            String formatRtn = String.format(label, Arrays.copyOf(formatArgs, formatArgs.length));
            Intrinsics.checkNotNullExpressionValue((Object) formatRtn, "java.lang.String.format(format, *args)");
            tvCookedQuantity.setText(formatRtn);
            TextView tvOriginalQuantity = (TextView) findView(Id.tvOriginalQuantity);
            Intrinsics.checkNotNullExpressionValue((Object) tvOriginalQuantity, "tvOriginalQuantity");
            StringCompanionObject stringCompanion2 = StringCompanionObject.INSTANCE;
            String label2 = App.Companion.getAppContext().getString(R.string.order_list_label_ordered_quantity);
            Intrinsics.checkNotNullExpressionValue((Object) label2, "App.getAppContext()\u2026t_label_ordered_quantity)");
            Object[] formatArgs2 = {GroupedNumberFormatKt.format(((OrderDetailItem) obj).getQuantity())};
            String formatRtn2 = String.format(label2, Arrays.copyOf(formatArgs2, formatArgs2.length));
            Intrinsics.checkNotNullExpressionValue((Object) formatRtn2, "java.lang.String.format(format, *args)");
            tvOriginalQuantity.setText(formatRtn2);
            //state layout
            updateItemNameStyle(((OrderDetailItem) obj));
            updateQuantityStyleForCourse(DateUtilsKt.minutesSince((((OrderDetailItem) obj)).getSendKitchenBarDate()),
                    ((OrderDetailItem) obj));
        }
    }

    /**
     * The red, struck-through branch needs the whole order not to be canceled and the line
     * canceled at either status: if the whole order is canceled, a canceled line is drawn in black
     * without strike-through. Both branches restyle the quantity and set the icons, and both leave
     * the content area not clickable.
     */
    public final void updateItemNameStyle(OrderDetailItem orderDetailItem) {
        if (dataProvider.provideOrderItem().getOrderStatus() != OrderStatus.CANCELED.getStatus()
                && (orderDetailItem.getOrderDetailStatus() == SendStatus.CANCELED.getType()
                || orderDetailItem.getBookingDetailStatus() == OrderStatus2.CANCELED.getType())) {
            AppCompatTextView tvItemName = (AppCompatTextView) findView(Id.tvItemName);
            Intrinsics.checkNotNullExpressionValue((Object) tvItemName, "tvItemName");
            Sdk27PropertiesKt.setTextColor(tvItemName,
                    ContextCompat.getColor(context, R.color.color_red));
            TextView tvItemName1 = (AppCompatTextView) findView(Id.tvItemName);
            Intrinsics.checkNotNullExpressionValue((Object) tvItemName1, "tvItemName");
            // 16 is Paint.STRIKE_THRU_TEXT_FLAG; setPaintFlags replaces every flag, which clears
            // anti-aliasing, so it is turned back on just after.
            tvItemName1.setPaintFlags(16);
            TextView tvItemName2 = ((TextView) findView(Id.tvItemName));
            Intrinsics.checkNotNullExpressionValue((Object) tvItemName2, "tvItemName");
            TextPaint paint = tvItemName2.getPaint();
            Intrinsics.checkNotNullExpressionValue((Object) paint, "tvItemName.paint");
            paint.setAntiAlias(true);
            //qty
            updateQuantityStyle(orderDetailItem);
            //icon
            if (serveMode) {
                AppCompatImageView tvHideItem = (AppCompatImageView) findView(Id.tvHideItem);
                Intrinsics.checkNotNullExpressionValue((Object) tvHideItem, "tvHideItem");
                ViewExtensionsKt.setGone(tvHideItem);
                AppCompatImageView ivServeItem = (AppCompatImageView) findView(Id.ivServeItem);
                Intrinsics.checkNotNullExpressionValue((Object) ivServeItem, "ivServeItem");
                ViewExtensionsKt.setGone(ivServeItem);
            } else {
                AppCompatImageView tvHideItem = (AppCompatImageView) findView(Id.tvHideItem);
                Intrinsics.checkNotNullExpressionValue((Object) tvHideItem, "tvHideItem");
                ViewExtensionsKt.setVisible(tvHideItem);
                AppCompatImageView ivServeItem = (AppCompatImageView) findView(Id.ivServeItem);
                Intrinsics.checkNotNullExpressionValue((Object) ivServeItem, "ivServeItem");
                ViewExtensionsKt.setGone(ivServeItem);
            }
            //lnContent
            LinearLayout lnContent = (LinearLayout) findView(Id.lnContent);
            Intrinsics.checkNotNullExpressionValue((Object) lnContent, "lnContent");
            lnContent.setClickable(false);
        } else {
            AppCompatTextView tvItemName = (AppCompatTextView) findView(Id.tvItemName);
            Intrinsics.checkNotNullExpressionValue((Object) tvItemName, "tvItemName");
            Sdk27PropertiesKt.setTextColor(tvItemName,
                    ContextCompat.getColor(context, R.color.color_black));
            TextView tvItemName1 = (AppCompatTextView) findView(Id.tvItemName);
            Intrinsics.checkNotNullExpressionValue((Object) tvItemName1, "tvItemName");
            // 257 is ANTI_ALIAS_FLAG plus DEV_KERN_TEXT_FLAG; as a full replacement it removes any
            // strike-through left over from an earlier bind of this reused row.
            tvItemName1.setPaintFlags(257);
            TextView tvItemName2 = ((TextView) findView(Id.tvItemName));
            Intrinsics.checkNotNullExpressionValue((Object) tvItemName2, "tvItemName");
            TextPaint paint = tvItemName2.getPaint();
            Intrinsics.checkNotNullExpressionValue((Object) paint, "tvItemName.paint");
            paint.setAntiAlias(true);
            //qty
            updateQuantityStyle(orderDetailItem);
            // A line that is not canceled shows the serve icon only outside serve mode; in serve
            // mode both icons are gone.
            if (serveMode) {
                AppCompatImageView tvHideItem = (AppCompatImageView) findView(Id.tvHideItem);
                Intrinsics.checkNotNullExpressionValue((Object) tvHideItem, "tvHideItem");
                ViewExtensionsKt.setGone(tvHideItem);
                AppCompatImageView ivServeItem = (AppCompatImageView) findView(Id.ivServeItem);
                Intrinsics.checkNotNullExpressionValue((Object) ivServeItem, "ivServeItem");
                ViewExtensionsKt.setGone(ivServeItem);
            } else {
                AppCompatImageView tvHideItem = (AppCompatImageView) findView(Id.tvHideItem);
                Intrinsics.checkNotNullExpressionValue((Object) tvHideItem, "tvHideItem");
                ViewExtensionsKt.setGone(tvHideItem);
                AppCompatImageView ivServeItem = (AppCompatImageView) findView(Id.ivServeItem);
                Intrinsics.checkNotNullExpressionValue((Object) ivServeItem, "ivServeItem");
                ViewExtensionsKt.setVisible(ivServeItem);
            }
            // Both statuses must be below their thresholds to enable the ring; if either one has
            // reached it, the icon shows the disabled ring with no background and stops taking
            // clicks. The icon's look is set even when the icon is hidden in serve mode.
            boolean isOrderNotServed = orderDetailItem.getOrderDetailStatus() < SendStatus.RETURNED.getType()
                    && orderDetailItem.getBookingDetailStatus() < OrderStatus2.PAID.getType();
            if (isOrderNotServed) {
                AppCompatImageView ivServeItem = (AppCompatImageView) findView(Id.ivServeItem);
                Intrinsics.checkNotNullExpressionValue((Object) ivServeItem, "ivServeItem");
                ivServeItem.setBackground(ContextCompat.getDrawable(context,
                        R.drawable.selector_view_transparent));
                AppCompatImageView ivServeItem2 = (AppCompatImageView) findView(Id.ivServeItem);
                Intrinsics.checkNotNullExpressionValue((Object) ivServeItem2, "ivServeItem");
                Sdk27PropertiesKt.setImageResource(ivServeItem2, R.drawable.ic_ring);
                ImageView ivServeItem3 = ((ImageView) findView(Id.ivServeItem));
                Intrinsics.checkNotNullExpressionValue((Object) ivServeItem3, "ivServeItem");
                ivServeItem3.setClickable(true);
                LinearLayout lnContent = (LinearLayout) findView(Id.lnContent);
                Intrinsics.checkNotNullExpressionValue((Object) lnContent, "lnContent");
                lnContent.setClickable(false);
            } else {
                AppCompatImageView ivServeItem4 = (AppCompatImageView) findView(Id.ivServeItem);
                Intrinsics.checkNotNullExpressionValue((Object) ivServeItem4, "ivServeItem");
                ivServeItem4.setBackground(null);
                AppCompatImageView ivServeItem5 = (AppCompatImageView) findView(Id.ivServeItem);
                Intrinsics.checkNotNullExpressionValue((Object) ivServeItem5, "ivServeItem");
                Sdk27PropertiesKt.setImageResource(ivServeItem5, R.drawable.ic_ring_disable);
                ImageView ivServeItem6 = (AppCompatImageView) findView(Id.ivServeItem);
                Intrinsics.checkNotNullExpressionValue((Object) ivServeItem6, "ivServeItem");
                ivServeItem6.setClickable(false);
                LinearLayout lnContent2 = (LinearLayout) findView(Id.lnContent);
                Intrinsics.checkNotNullExpressionValue((Object) lnContent2, "lnContent");
                lnContent2.setClickable(false);
            }
        }
    }

    /**
     * Uses the same cancellation test as updateItemNameStyle, so the two always agree on whether a
     * line counts as canceled.
     */
    public final void updateQuantityStyle(OrderDetailItem orderDetailItem) {
        if (dataProvider.provideOrderItem().getOrderStatus() != OrderStatus.CANCELED.getStatus()
                && (orderDetailItem.getOrderDetailStatus() == SendStatus.CANCELED.getType()
                || orderDetailItem.getBookingDetailStatus() == OrderStatus2.CANCELED.getType())) {
            TextView tvQuantity = (TextView) findView(Id.tvQuantity);
            Intrinsics.checkNotNullExpressionValue((Object) tvQuantity, "tvQuantity");
            // A background resource of 0 removes any background left from a previous bind.
            Sdk27PropertiesKt.setBackgroundResource(tvQuantity, 0);
            TextView tvQuantity2 = (TextView) findView(Id.tvQuantity);
            Intrinsics.checkNotNullExpressionValue((Object) tvQuantity2, "tvQuantity");
            Sdk27PropertiesKt.setTextColor(tvQuantity2,
                    ContextCompat.getColor(context, R.color.color_red));
            TextView tvQuantity3 = (TextView) findView(Id.tvQuantity);
            Intrinsics.checkNotNullExpressionValue((Object) tvQuantity3, "tvQuantity");
            tvQuantity3.setPaintFlags(16);
            TextView tvQuantity4 = ((TextView) findView(Id.tvQuantity));
            Intrinsics.checkNotNullExpressionValue((Object) tvQuantity4, "tvQuantity");
            TextPaint paint = tvQuantity4.getPaint();
            Intrinsics.checkNotNullExpressionValue((Object) paint, "tvQuantity.paint");
            paint.setAntiAlias(true);
        } else {
            // In serve mode the quantity is always grey with no background; otherwise it gets the
            // selector background and turns grey only when the quantity available for cooking is
            // exactly 0.0, else it uses the primary colour.
            if (serveMode) {
                TextView tvQuantity = (TextView) findView(Id.tvQuantity);
                Intrinsics.checkNotNullExpressionValue((Object) tvQuantity, "tvQuantity");
                Sdk27PropertiesKt.setBackgroundResource(tvQuantity, 0);
                TextView tvQuantity2 = (TextView) findView(Id.tvQuantity);
                Intrinsics.checkNotNullExpressionValue((Object) tvQuantity2, "tvQuantity");
                Sdk27PropertiesKt.setTextColor(tvQuantity2,
                        ContextCompat.getColor(context, R.color.color_disable_dard));
            } else {
                TextView tvQuantity3 = (TextView) findView(Id.tvQuantity);
                Intrinsics.checkNotNullExpressionValue((Object) tvQuantity3, "tvQuantity");
                Sdk27PropertiesKt.setBackgroundResource(tvQuantity3, R.drawable.selector_quantity_item_normal);
                TextView tvQuantity4 = (TextView) findView(Id.tvQuantity);
                Intrinsics.checkNotNullExpressionValue((Object) tvQuantity4, "tvQuantity");
                Sdk27PropertiesKt.setTextColor(tvQuantity4,
                        OrderDetailItemKt.getQuantityAvailableForCooking(orderDetailItem) == 0.0D ?
                                ContextCompat.getColor(context, R.color.color_disable_dard) :
                                ContextCompat.getColor(context, R.color.colorPrimary));
            }
            TextView tvQuantity5 = (TextView) findView(Id.tvQuantity);
            Intrinsics.checkNotNullExpressionValue((Object) tvQuantity5, "tvQuantity");
            // Flags are reset here for both modes, removing strike-through that a canceled item
            // bound earlier to this row could have left.
            tvQuantity5.setPaintFlags(257);
            TextView tvQuantity6 = ((TextView) findView(Id.tvQuantity));
            Intrinsics.checkNotNullExpressionValue((Object) tvQuantity6, "tvQuantity");
            TextPaint paint = tvQuantity6.getPaint();
            Intrinsics.checkNotNullExpressionValue((Object) paint, "tvQuantity.paint");
            paint.setAntiAlias(true);
        }
    }

    /**
     * i is the minute count from bindData. A value of -1, the color setting off, or any failed
     * check all fall back to updateQuantityStyle, so the quantity view is restyled on every path.
     */
    public final void updateQuantityStyleForCourse(int i, OrderDetailItem orderDetailItem) {
        if (i != -1) {
            if (SettingManager.Companion.getInstance().isChangeColorItem()) {
                // The item's course sort value is mapped to a DishCategory, then passed through
                // getCourseTypeIdRes, and the result is compared with the minutes.
                int courseActive = getCourseTypeIdRes(DishCategory.Companion.fromValue(orderDetailItem.getCourseTypeSort()));

                // Needs the color setting on, a course value other than -1 below the elapsed
                // minutes, and both statuses below their thresholds.
                if (courseActive != -1 && courseActive < i && (orderDetailItem.getOrderDetailStatus() < SendStatus.RETURNED.getType() &&
                        orderDetailItem.getBookingDetailStatus() < OrderStatus2.PAID.getType())) {
                    TextView tvQuantity = (TextView) findView(Id.tvQuantity);
                    Intrinsics.checkNotNullExpressionValue((Object) tvQuantity, "tvQuantity");
                    // The paint flags are reset here as well, because this branch does not pass
                    // through updateQuantityStyle's reset.
                    tvQuantity.setPaintFlags(257);
                    TextView tvQuantity2 = ((TextView) findView(Id.tvQuantity));
                    Intrinsics.checkNotNullExpressionValue((Object) tvQuantity2, "tvQuantity");
                    TextPaint paint = tvQuantity2.getPaint();
                    Intrinsics.checkNotNullExpressionValue((Object) paint, "tvQuantity.paint");
                    paint.setAntiAlias(true);
                    // Serve mode stays grey without a background even when the time limit is
                    // passed; outside serve mode the quantity turns orange on its selector
                    // background.
                    if (serveMode) {
                        TextView tvQuantity3 = (TextView) findView(Id.tvQuantity);
                        Intrinsics.checkNotNullExpressionValue((Object) tvQuantity3, "tvQuantity");
                        Sdk27PropertiesKt.setBackgroundResource(tvQuantity3, 0);
                        TextView tvQuantity4 = (TextView) findView(Id.tvQuantity);
                        Intrinsics.checkNotNullExpressionValue((Object) tvQuantity4, "tvQuantity");
                        Sdk27PropertiesKt.setTextColor(tvQuantity4,
                                ContextCompat.getColor(context, R.color.color_disable_dard));
                    } else {
                        TextView tvQuantity5 = (TextView) findView(Id.tvQuantity);
                        Intrinsics.checkNotNullExpressionValue((Object) tvQuantity5, "tvQuantity");
                        Sdk27PropertiesKt.setBackgroundResource(tvQuantity5, R.drawable.selector_nude_quantity_item);
                        TextView tvQuantity6 = (TextView) findView(Id.tvQuantity);
                        Intrinsics.checkNotNullExpressionValue((Object) tvQuantity6, "tvQuantity");
                        Sdk27PropertiesKt.setTextColor(tvQuantity6,
                                ContextCompat.getColor(context, R.color.color_orange));
                    }
                } else {
                    updateQuantityStyle(orderDetailItem);
                }
            } else {
                updateQuantityStyle(orderDetailItem);
            }
        } else {
            updateQuantityStyle(orderDetailItem);
        }
    }

    /**
     * Per-holder cache from view id to view, created on the first findView call.
     */
    public HashMap viewCache;

    // Looks up a child view by id, caching the result.
    public View findView(int i) {
        // The cache is created lazily, so a holder whose views are never looked up never allocates
        // it.
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        // A cached null counts as a miss, so an id that is absent from the layout is searched
        // again on every call.
        View view = (View) viewCache.get(i);
        if (view != null) {
            return view;
        }
        // With no container view the method returns null without caching anything; callers then
        // fail on their null checks.
        View itemView = getContainerView();
        if (itemView == null) {
            return null;
        }
        view = itemView.findViewById(i);
        viewCache.put(i, view);
        return view;
    }

    /**
     * Stateless builder; the marker constructor only delegates to the no-argument one.
     */
    public final static class Factory {
        public Factory() {

        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final ChildItemViewHolder create(@NotNull ItemDetailBaseViewHolder.IDataProvider dataProvider,
                                           @NotNull IItemDetailActionHandler actionHandler, boolean serveMode, @NotNull ViewGroup viewGroup) {
            Intrinsics.checkNotNullParameter(dataProvider, "dataProvider");
            Intrinsics.checkNotNullParameter(actionHandler, "actionHandler");
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            // The row is inflated with the parent's context and layout params but is not attached
            // to the parent here.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_item_child_detail_items, viewGroup, false);
            return new ChildItemViewHolder(view, dataProvider, actionHandler, serveMode);
        }
    }
}
