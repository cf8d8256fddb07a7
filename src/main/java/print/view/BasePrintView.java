/*
 * Turns a PrintData into a white column of printable rows whose width comes from the printer
 * settings. Each constructor wraps items in adapter2 and has the subclass register its item
 * binders. setData stores the PrintData and calls applyLayout, which sizes the view and passes
 * adapter2 to setAdapter. refreshItems then refills items from PrintItemBuilder and notifies
 * adapter2, whose observer rebuilds the child views.
 */
package print.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.drakeet.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import app.kitchen.dispatch.PrintItemBuilder;
import app.kitchen.dispatch.PrinterHelper;
import app.util.DeviceHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.model.PrintData;

/**
 * Renders the items built from a {@link PrintData} as child views, one per item type binder.
 */
public abstract class BasePrintView extends AdapterLinearLayout {

    /**
     * No constructor sets this, so it is null until setData or setPrintData is called;
     * refreshItems and applyLayout skip their work while it is null.
     */
    @NotNull
    public PrintData printData;
    @NotNull
    public List<Object> items;
    public MultiTypeAdapter adapter2;

    @NotNull
    public final List<Object> getMItems() {
        return items;
    }

    public final void setMItems(@NotNull List<Object> i_Items) {
        items = i_Items;
    }

    @NotNull
    public final PrintData getPrintData() {
        return printData;
    }

    public final void setPrintData(@NotNull PrintData i_PrintData) {
        printData = i_PrintData;
    }

    public BasePrintView(@NotNull Context context) {
        super(context);
        items = new ArrayList<>();
        adapter2 = new MultiTypeAdapter(items);
        // This runs the subclass override from inside this constructor, before any subclass
        // constructor body, so overrides must not use subclass fields.
        bindAdapter();
    }

    public BasePrintView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        items = new ArrayList<>();
        adapter2 = new MultiTypeAdapter(items);
        bindAdapter();
    }

    public BasePrintView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        items = new ArrayList<>();
        adapter2 = new MultiTypeAdapter(items);
        bindAdapter();
    }

    public abstract void registerItemTypes(
            @NotNull MultiTypeAdapter mAdapter);

    public void refreshItems(
            boolean isPreview) {
        try {
            items.clear();
            PrintItemBuilder printItemBuilder = PrintItemBuilder.INSTANCE;
            PrintData printData = this.printData;
            if (printData != null) {
                Context context = getContext();

                items.addAll(printItemBuilder.buildPrintItems(printData, context, isPreview));
                // The notification reaches RebuildObserver only after applyLayout has called
                // setAdapter. Before that, the new items become views when setAdapter rebuilds.
                adapter2.notifyDataSetChanged();
            }
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }

    }

    public final void bindAdapter() {
        try {
            registerItemTypes(adapter2);
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }

    }

    public final void applyLayout() {
        try {
            PrinterHelper printerHelper = PrinterHelper.INSTANCE;
            PrintData printData = this.printData;
            if (printData != null) {
                int width = printerHelper.getPrintWidth(printData.getPrintInfo());
                // -2 is WRAP_CONTENT, so the height follows the rows while the width comes from
                // the print info in printData.
                setLayoutParams(new LinearLayout.LayoutParams(width, -2));
                setPadding(0, 0, 0, 72);
                // Each call moves the single observer onto adapter2 rather than adding another
                // one, and rebuilds the rows.
                setAdapter(adapter2);
                // -1 is opaque white (0xFFFFFFFF).
                setBackgroundColor(-1);
            }
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }

    }

    public final void setData(@NotNull PrintData i_PrintData) {
        printData = i_PrintData;
        applyLayout();
    }
}
