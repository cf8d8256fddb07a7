/*
 * Base holder shared by the classical order rows. It keeps the item view and maps a waiting time
 * in minutes to three resources: a text color plus body and header backgrounds. The thresholds
 * come from SettingManager on each call, so changed settings apply on the next computation.
 */
package obnodex.ui.orderpreview.classical;

import android.view.View;

import app.adapter.ItemViewHolder;
import app.kds.setting.SettingManager;

import kotlin.Triple;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.R;

public class OrderItemBaseViewHolder extends ItemViewHolder {
    /**
     * The item view given to the constructor. Subclasses keep their own reference for view
     * lookups.
     */
    @Nullable
    public final View rootView;

    // Orange between the normal and high priority thresholds, red from the high one on, green below.
    @NotNull
    public final Triple<Integer, Integer, Integer> computeColors(int waitingTime) {
        int normalPriorityTime = SettingManager.Companion.getInstance().getTimePriorityNormal();
        int highPriorityTime = SettingManager.Companion.getInstance().getTimePriorityHigh();
        int bgTextColor;
        int viewColor;
        int bgHeadColor;
        // With a normal threshold of 10 and a high threshold of 20: 15 gives orange, 20 gives red,
        // 5 gives green. If the normal threshold is not below the high one, this branch can never
        // match, leaving only red and green.
        if (normalPriorityTime <= waitingTime && highPriorityTime > waitingTime) {
            viewColor = R.drawable.bg_orange_order_time_classical;
            bgHeadColor = R.drawable.bg_orange_order_time_header_classical;
            bgTextColor = R.color.color_tint_immediate_order;
        } else if (waitingTime >= highPriorityTime) {
            viewColor = R.drawable.bg_red_order_time_classical;
            bgHeadColor = R.drawable.bg_red_order_time_header_classical;
            bgTextColor = R.color.color_tint_high_order;
        } else {
            viewColor = R.drawable.bg_green_order_time_classical;
            bgHeadColor = R.drawable.bg_green_order_time_header_classical;
            bgTextColor = R.color.color_tint_low_order;
        }

        // Order is the text color resource, then the body drawable, then the header drawable;
        // callers unpack it in this order.
        return new Triple<>(bgTextColor, viewColor, bgHeadColor);
    }

    public OrderItemBaseViewHolder(@Nullable View itemView) {
        super(itemView);
        this.rootView = itemView;
    }
}
