/*
 * Supplies BasePrintView with the same four mappings from item class to binder as
 * OrderPreviewView, so both views draw a given item list in the same way.
 */
package print.view;

import android.content.Context;
import android.util.AttributeSet;

import com.drakeet.multitype.MultiTypeAdapter;
import kotlin.jvm.internal.Reflection;

import app.print.item.HeaderItem;
import app.print.item.OptionItem;
import app.print.item.TitleInfoItem;
import app.print.item.ToggleItem;

import print.view.item.DescriptionItemAdapter;
import print.view.item.HeaderItemAdapter;
import print.view.item.NameItemAdapter;
import print.view.item.OrderInfoAdapter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OrderPrintView extends BasePrintView {

    /**
     * Called from the base constructor, once per instance, before this class's constructor body
     * runs.
     */
    @Override
    public void registerItemTypes(
            @NotNull MultiTypeAdapter i_Adapter) {
        // HeaderItem maps to header rows, ToggleItem to name rows, OptionItem to description rows
        // and TitleInfoItem to order-info rows.
        i_Adapter.register(Reflection.getOrCreateKotlinClass(HeaderItem.class), new HeaderItemAdapter());
        i_Adapter.register(Reflection.getOrCreateKotlinClass(ToggleItem.class), new NameItemAdapter());
        i_Adapter.register(Reflection.getOrCreateKotlinClass(OptionItem.class), new DescriptionItemAdapter());
        i_Adapter.register(Reflection.getOrCreateKotlinClass(TitleInfoItem.class), new OrderInfoAdapter());
    }

    /**
     * No extra setup is needed here; the binders are registered by the time super returns.
     */
    public OrderPrintView(@NotNull Context context) {
        super(context);
    }

    public OrderPrintView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderPrintView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }



}
