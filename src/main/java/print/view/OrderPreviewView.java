/*
 * Supplies BasePrintView with four mappings from item class to binder, so that items built from a
 * PrintData render as header, name, description and order-info rows.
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

public final class OrderPreviewView extends BasePrintView {

    /**
     * MultiTypeAdapter is keyed here by Kotlin class, hence getOrCreateKotlinClass. Each item in
     * the list must be one of these four classes to get a row.
     */
    @Override
    public void registerItemTypes(
            @NotNull MultiTypeAdapter i_Adapter) {
        i_Adapter.register(Reflection.getOrCreateKotlinClass(HeaderItem.class), new HeaderItemAdapter());
        i_Adapter.register(Reflection.getOrCreateKotlinClass(ToggleItem.class), new NameItemAdapter());
        i_Adapter.register(Reflection.getOrCreateKotlinClass(OptionItem.class), new DescriptionItemAdapter());
        i_Adapter.register(Reflection.getOrCreateKotlinClass(TitleInfoItem.class), new OrderInfoAdapter());
    }

    /**
     * The base constructor has already called registerItemTypes by the time this returns.
     */
    public OrderPreviewView(@NotNull Context context) {
        super(context);
    }

    public OrderPreviewView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderPreviewView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }



}
