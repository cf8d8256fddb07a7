/*
 * Binds one notification to a list row, setting four things: a title whose text depends on the
 * operation type, a time-ago label, a bold title for anything not yet viewed, and an icon for each
 * operation. Row views are looked up once by ID and kept in a map created lazily, so binding a
 * recycled holder again does not repeat findViewById. The nested Factory inflates the
 * item_notification layout into a new holder, and NotificationViewHolderFactory uses its static
 * instance.
 */
package app.popup.notification;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.HashMap;

import app.res.ids.Id;
import app.adapter.ItemViewHolder;
import app.kitchen.enums.NotificationStatus;
import app.kitchen.enums.OrderOperation;
import app.format.CollectionUtilsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.android.extensions.LayoutContainer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.model.Notification;

public final class NotificationViewHolder extends ItemViewHolder implements LayoutContainer {
    /**
     * Maps a boxed view ID to the view found for it; it is created on first use by findItemView.
     */
    public HashMap viewCache;
    @Nullable
    public final View itemView;
    /**
     * Shared factory; the null argument only selects the marker constructor.
     */
    public static final NotificationViewHolder.Factory factory = new NotificationViewHolder.Factory((DefaultConstructorMarker)null);

    @Override
    @Nullable
    public View getContainerView() {
        return this.itemView;
    }

    @Override
    public void bindData(@Nullable Object data) {
        super.bindData(data);
        if (data instanceof Notification) {
            // fromValue may give null for an unknown type; then the title takes the last else
            // branch and the icon falls to the ISMAC one.
            OrderOperation operation = OrderOperation.Companion.fromValue(((Notification)data).getNotificationType());
            // Any status other than VIEWED, including an unrecognised one that gives null, makes
            // the title bold.
            NotificationStatus status = NotificationStatus.Companion.fromStatus(((Notification)data).getStatus());
            // Default icon; only MERGE_ORDER and MOVE_INVENTORY_ITEM keep it, and every other case
            // below replaces it.
            int iconRes = R.drawable.ic_merge_order;
            // Only REMIND_KITCHEN uses its own description text; ISMAC, CUKCUK_ISMAC, RETURN_ITEM
            // and every other type show the plain title.
            if (operation != OrderOperation.ISMAC && operation != OrderOperation.CUKCUK_ISMAC) {
                if (operation == OrderOperation.REMIND_KITCHEN) {
                    TextView titleView = (TextView)this.findItemView(Id.tvTitle);
                    // The check throws with the name tvTitle if the lookup returned null.
                    Intrinsics.checkNotNullExpressionValue(titleView, "tvTitle");
                    titleView.setText(((Notification)data).getRemindKitchenDescription());
                } else if (operation == OrderOperation.RETURN_ITEM) {
                    TextView titleView = (TextView)this.findItemView(Id.tvTitle);
                    Intrinsics.checkNotNullExpressionValue(titleView, "tvTitle");
                    titleView.setText(((Notification)data).getTitle());
                } else {
                    TextView titleView = (TextView)this.findItemView(Id.tvTitle);
                    Intrinsics.checkNotNullExpressionValue(titleView, "tvTitle");
                    titleView.setText(((Notification)data).getTitle());
                }
            } else {
                TextView titleView = (TextView)this.findItemView(Id.tvTitle);
                Intrinsics.checkNotNullExpressionValue(titleView, "tvTitle");
                titleView.setText(((Notification)data).getTitle());
            }

            // A missing time-ago description is shown as empty text.
            String timeAgo = CollectionUtilsKt.orDefault(((Notification)data).getTimeAgoDescription(), "");
            TextView timeView = (TextView)this.findItemView(Id.tvTime);
            Intrinsics.checkNotNullExpressionValue(timeView, "tvTime");
            timeView.setText(timeAgo);
            // Both branches set the typeface, because a recycled holder would otherwise keep the
            // weight of the row it showed before.
            if (status == NotificationStatus.VIEWED) {
                ((TextView)this.findItemView(Id.tvTitle)).setTypeface(null, Typeface.NORMAL);
            } else {
                ((TextView)this.findItemView(Id.tvTitle)).setTypeface(null, Typeface.BOLD);
            }

            AppCompatImageView iconView = (AppCompatImageView)this.findItemView(Id.ivIcon);
            // The null check is needed: a switch on a null enum reference throws
            // NullPointerException.
            if (operation != null) {
                switch (operation) {
                    case RETURN_ITEM:
                        iconRes = R.drawable.ic_return_item;
                        break;
                    case CANCEL_ITEM:
                        iconRes = R.drawable.ic_cancel_dish;
                        break;
                    case CANCEL_ORDER:
                        iconRes = R.drawable.ic_cancel_order;
                        break;
                    // These two cases fall through to break and keep the merge-order icon set
                    // above.
                    case MERGE_ORDER:
                    case MOVE_INVENTORY_ITEM:
                        break;
                    // Every other known operation, ISMAC types included, gets the ISMAC
                    // notification icon.
                    default:
                        iconRes = R.drawable.ic_notification_ismac;
                }
            } else {
                iconRes = R.drawable.ic_notification_ismac;
            }

            iconView.setImageResource(iconRes);
        }

    }

    @Nullable
    public View findItemView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // The integer ID is boxed as the map key.
        View view = (View)this.viewCache.get(id);
        if (view == null) {
            View container = this.getContainerView();
            // With no container the method returns null and caches nothing, so a later call tries
            // again.
            if (container == null) {
                return null;
            }

            view = container.findViewById(id);
            // A null result is stored as well, but get returns null for it, so the next call
            // searches the view tree again.
            this.viewCache.put(id, view);
        }

        return view;
    }

    public NotificationViewHolder(@Nullable View itemView) {
        super(itemView);
        this.itemView = itemView;
    }

    public static final class Factory {
        @NotNull
        public final NotificationViewHolder createHolder(@NotNull ViewGroup parent) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            // Inflated with attachToRoot false, so the parent's layout params apply while the
            // adapter adds the row itself later.
            return new NotificationViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false));
        }

        public Factory() {
        }

        /**
         * The marker argument is ignored; this overload only delegates to the no-argument
         * constructor.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
