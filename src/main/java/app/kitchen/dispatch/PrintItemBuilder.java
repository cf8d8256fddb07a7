/*
 * Turns one kitchen print job's PrintData into an ordered list of printable row objects: a header
 * from the order type (with send round and guest details for the German market), then the dish
 * line with its additions and child lines, then order-level label and value rows. buildPrintItems
 * calls the three add methods in that fixed order, and each appends to the same shared list. Each
 * add method catches and logs its own exceptions, so a failing section stops early while rows
 * already appended stay in the list. Every label comes from getString, which reads resources in
 * the locale chosen by getLocale rather than the device locale, so the printout's language follows
 * the national setting or the resolved app language.
 */
package app.kitchen.dispatch;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

import app.PermissionManager;
import app.format.CollectionUtilsKt;
import app.util.DateFormats;
import app.format.DateUtilsKt;
import app.format.GroupedNumberFormatKt;
import app.kitchen.enums.Language2;
import app.kitchen.enums.ItemType;
import app.kitchen.enums.OrderType;
import app.print.item.HeaderItem;
import app.print.item.OptionItem;
import app.print.item.TitleInfoItem;
import app.print.item.ToggleItem;
import app.util.DeviceHelper;
import app.util.LanguageHandler;
import vn.com.cyretro.qlnh.obnodex.R;
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItem;
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItemKt;
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItemWrapper;
import vn.com.cyretro.qlnh.obnodex.model.OrderItem;
import vn.com.cyretro.qlnh.obnodex.model.PrintData;

/**
 * Utility class for building print items from print data
 */
public final class PrintItemBuilder {
    
    /**
     * Shared instance; the class declares no fields, so every method works only on its arguments,
     * the list it is given and the global permission and language settings.
     */
    public static final PrintItemBuilder INSTANCE = new PrintItemBuilder();
    
    /**
     * Builds the list of items to print
     */
    @NotNull
    public final List<Object> buildPrintItems(@NotNull PrintData printData, @NotNull Context context, boolean isTimingBasedPrinting) {
        // The add methods catch their own errors, so this handler mainly sees failures from the
        // getters in the arguments below, such as a null print info or wrapper; it then returns an
        // empty list even if some rows were already built.
        try {
            ArrayList<Object> list = new ArrayList<>();
            
            // The header comes first and reads the wrapper's root detail for its send round and
            // guest index; the dish rows follow, and the order information goes at the bottom.
            addSendTimeInfo(isTimingBasedPrinting, printData.getOrderItem(), printData.getOrderDetailItemWrapper().getOrderDetail(), list, context);
            // The print info flags decide whether unit names are appended and whether the split
            // quantity replaces the stored quantity.
            addOrderDetails(printData.getPrintInfo().isShowUnitName(), printData.getPrintInfo().isSeparateItem(),
                printData.getOrderItem(), printData.getOrderDetailItemWrapper(), 
                printData.getSeparateQuantity(), printData.getCountChild(), list, context);
            addOrderInfo(printData.getOrderItem(), list, context);
            
            return list;
        } catch (Exception ex) {
            DeviceHelper.logException(ex);
            return new ArrayList<>();
        }
    }
    
    /**
     * Appends one TitleInfoItem per filled-in order field, always in the same order. A null or
     * empty value adds no row, so this block can be empty.
     */
    public final void addOrderInfo(OrderItem orderItem, List<Object> list, Context context) {
        try {
            CharSequence orderNo = orderItem.getOrderNo();
            // Null and zero-length values both skip the row rather than printing a label with a
            // blank value.
            if (!(orderNo == null || orderNo.length() == 0)) {
                list.add(new TitleInfoItem(
                    getString(context, R.string.order_list_label_order_any_print),
                    CollectionUtilsKt.orEmpty(orderItem.getOrderNo())));
            }
            
            // Dates use the date-time AM/PM slash pattern from DateFormats; a null date adds no
            // row.
            Date modifiedDate = orderItem.getModifiedDate();
            if (modifiedDate != null) {
                list.add(new TitleInfoItem(
                    getString(context, R.string.date),
                    DateUtilsKt.formatDate(modifiedDate, DateFormats.instance.getDateTimeAmPmSlashPattern())));
            }
            
            CharSequence employeeName = orderItem.getEmployeeName();
            if (!(employeeName == null || employeeName.length() == 0)) {
                list.add(new TitleInfoItem(
                    getString(context, R.string.order_list_label_employee_name_print),
                    CollectionUtilsKt.orEmpty(orderItem.getEmployeeName())));
            }
            
            Date shippingDueDate = orderItem.getShippingDueDate();
            if (shippingDueDate != null) {
                list.add(new TitleInfoItem(
                    getString(context, R.string.order_list_label_customer_date_delivery_print),
                    DateUtilsKt.formatDate(shippingDueDate, DateFormats.instance.getDateTimeAmPmSlashPattern())));
            }
            
            CharSequence customerName = orderItem.getCustomerName();
            if (!(customerName == null || customerName.length() == 0)) {
                list.add(new TitleInfoItem(
                    getString(context, R.string.customer_name_print),
                    CollectionUtilsKt.orEmpty(orderItem.getCustomerName())));
            }
            
            CharSequence customerTel = orderItem.getCustomerTel();
            if (!(customerTel == null || customerTel.length() == 0)) {
                list.add(new TitleInfoItem(
                    getString(context, R.string.customer_tel),
                    CollectionUtilsKt.orEmpty(orderItem.getCustomerTel())));
            }
        } catch (Exception ex) {
            // Only the rows after the failing field are lost; rows already appended stay in the
            // list.
            DeviceHelper.logException(ex);
        }
    }
    
    /**
     * Appends the main item line, an optional take-away note, the description and additions, then
     * the children that are not additions. When isSplit is true, separateQuantity replaces the
     * stored quantity for ordinary dishes and is used to scale paid additions.
     */
    public final void addOrderDetails(boolean isShowUnitName, boolean isSplit, OrderItem orderItem, 
                                OrderDetailItemWrapper orderDetailItem, double separateQuantity, 
                                int countChild, List<Object> list, Context context) {
        try {
            OrderDetailItem rootItem = orderDetailItem.getOrderDetail();
            // Items of type DRINK_BOTTLED, OTHER or DISH_BY_MATERIAL always print their full
            // stored quantity and ignore isSplit.
            boolean isDrinkUnpackagedOrOther = rootItem.getInventoryItemType() == ItemType.DRINK_BOTTLED.getType()
                    || rootItem.getInventoryItemType() == ItemType.OTHER.getType()
                    || rootItem.getInventoryItemType() == ItemType.DISH_BY_MATERIAL.getType();
            
            if (isDrinkUnpackagedOrOther) {
                String content = isShowUnitName
                        ? String.format("%s: %s %s",
                        CollectionUtilsKt.orEmpty(OrderDetailItemKt.getItemNameVisible(rootItem)),
                        GroupedNumberFormatKt.format(rootItem.getQuantity()),
                        CollectionUtilsKt.orEmpty(rootItem.getUnitName()))
                        : String.format("%s: %s",
                        CollectionUtilsKt.orEmpty(OrderDetailItemKt.getItemNameVisible(rootItem)),
                        GroupedNumberFormatKt.format(rootItem.getQuantity()));
                // Root-level rows pass true as the ToggleItem flag, and child rows further down
                // pass false.
                list.add(new ToggleItem(content, true));
                
            } else if (rootItem.getInventoryItemType() == ItemType.COMBO.getType()) {
                // A combo prints its name alone with no quantity; its children that are not
                // additions are printed later as their own lines.
                String comboText = CollectionUtilsKt.orEmpty(OrderDetailItemKt.getItemNameVisible(rootItem));
                list.add(new ToggleItem(comboText, true));
                
            } else {
                // Example with isShowUnitName and isSplit both true, the name Pho,
                // separateQuantity 2 and the unit Bowl: the row reads "Pho: 2 Bowl", with the
                // number formatted by GroupedNumberFormatKt.
                String content = isShowUnitName
                        ? String.format("%s: %s %s",
                        CollectionUtilsKt.orEmpty(OrderDetailItemKt.getItemNameVisible(rootItem)),
                        isSplit ? GroupedNumberFormatKt.format(separateQuantity) : GroupedNumberFormatKt.format(rootItem.getQuantity()),
                        CollectionUtilsKt.orEmpty(rootItem.getUnitName()))
                        : String.format("%s: %s",
                        CollectionUtilsKt.orEmpty(OrderDetailItemKt.getItemNameVisible(rootItem)),
                        isSplit ? GroupedNumberFormatKt.format(separateQuantity) : GroupedNumberFormatKt.format(rootItem.getQuantity()));
                list.add(new ToggleItem(content, true));
            }
            
            // The take-away note is added only for dine-in orders whose item is flagged as
            // take-away.
            if (orderItem.getOrderType() == OrderType.AT_RESTAURANT.getType() && rootItem.getIsTakeAwayItem()) {
                String noteText = getString(context, R.string.note_bring_home);
                list.add(new OptionItem(noteText, true));
            }
            
            // The item's own description starts the description text, and unpriced additions are
            // appended after it.
            String descriptionText = "";
            CharSequence descriptionCheck = rootItem.getDescription();
            if (!(descriptionCheck == null || descriptionCheck.length() == 0)) {
                descriptionText = descriptionText + rootItem.getDescription();
            }
            
            // Paid additions are collected apart from the main list so that the combined
            // description row can be placed in front of them before everything is added.
            ArrayList<OptionItem> extraItems = new ArrayList<>();
            
            List<OrderDetailItem> childList = orderDetailItem.getChildList();
            if (childList != null) {
                for (OrderDetailItem child : childList) {
                    CharSequence addonId = child.getInventoryItemAdditionID();
                    if (addonId == null || addonId.length() == 0) {
                        // Only additions are listed here
                        continue;
                    }
                    
                    // Only additions with a positive unit price and a positive quantity get their
                    // own row. Any other addition, including one with zero quantity, is folded
                    // into the description by name.
                    if (child.getUnitPrice() > 0 && child.getQuantity() > 0) {
                        // When splitting, the addition is scaled to the split's share of the
                        // original quantity. For example, 3 toppings on an original quantity of 6
                        // with separateQuantity 2 print 3 * 2 / 6 = 1. A non-positive original
                        // quantity skips the division and keeps the child's full quantity.
                        double quantity = (rootItem.getQuantityOriginalForPrint() > 0 && isSplit)
                                ? child.getQuantity() * separateQuantity / rootItem.getQuantityOriginalForPrint()
                                : child.getQuantity();
                        
                        // With unit names the row is read per root unit, as in "+ 1 Egg/Bowl"; the
                        // unit comes from the root item, not from the addition.
                        String addionText = isShowUnitName
                                ? String.format("+ %s %s/%s",
                                GroupedNumberFormatKt.format(quantity),
                                CollectionUtilsKt.orEmpty(child.getItemName()),
                                CollectionUtilsKt.orEmpty(rootItem.getUnitName()))
                                : String.format("+ %s %s",
                                GroupedNumberFormatKt.format(quantity),
                                CollectionUtilsKt.orEmpty(child.getItemName()));
                        extraItems.add(new OptionItem(addionText, true));
                    } else {
                        // Free additions are joined into the description line
                        descriptionText += (descriptionText.length() == 0
                                ? child.getItemName()
                                : ", " + child.getItemName());
                    }
                }
            }
            
            // Example: the description "no onion" with unpriced additions Chili and Lime gives "+
            // no onion, Chili, Lime". It is inserted at index 0 so it prints above the paid
            // additions.
            if (descriptionText.length() > 0) {
                String descriptionOption = "+ " + descriptionText;
                extraItems.add(0, new OptionItem(descriptionOption, true));
            }
            
            if (!extraItems.isEmpty()) {
                list.addAll(extraItems);
            }
            
            // A second pass over the same children prints those that are not additions, after all
            // additions. The printed order is therefore item, take-away note, extras, then
            // sub-items.
            List<OrderDetailItem> children = orderDetailItem.getChildList();
            if (children != null && !children.isEmpty()) {
                for (OrderDetailItem child : children) {
                    CharSequence addonId = child.getInventoryItemAdditionID();
                    if (addonId == null || addonId.length() == 0) {
                        // Children that are not additions get their own lines
                        if (child.getRealInventoryItemType() == ItemType.DRINK_BOTTLED.getType()
                                || child.getRealInventoryItemType() == ItemType.OTHER.getType()) {
                            // Children of type DRINK_BOTTLED or OTHER print their own quantity,
                            // while other children print separateQuantity when splitting. This
                            // check uses the child's real item type, whereas the root check uses
                            // the inventory item type.
                            String childContent = isShowUnitName
                                    ? String.format("%s: %s %s",
                                    CollectionUtilsKt.orEmpty(OrderDetailItemKt.getItemNameVisible(child)),
                                    GroupedNumberFormatKt.format(child.getQuantity()),
                                    CollectionUtilsKt.orEmpty(child.getUnitName()))
                                    : String.format("%s: %s",
                                    CollectionUtilsKt.orEmpty(OrderDetailItemKt.getItemNameVisible(child)),
                                    GroupedNumberFormatKt.format(child.getQuantity()));
                            list.add(new ToggleItem(childContent, false));
                        } else {
                            String childContent = isShowUnitName
                                    ? String.format("%s: %s %s",
                                    CollectionUtilsKt.orEmpty(OrderDetailItemKt.getItemNameVisible(child)),
                                    isSplit ? GroupedNumberFormatKt.format(separateQuantity) : GroupedNumberFormatKt.format(child.getQuantity()),
                                    CollectionUtilsKt.orEmpty(child.getUnitName()))
                                    : String.format("%s: %s",
                                    CollectionUtilsKt.orEmpty(OrderDetailItemKt.getItemNameVisible(child)),
                                    isSplit ? GroupedNumberFormatKt.format(separateQuantity) : GroupedNumberFormatKt.format(child.getQuantity()));
                            list.add(new ToggleItem(childContent, false));
                        }
                        
                        // A filled-in child description follows that child's line as its own
                        // OptionItem, without the "+ " prefix used for root extras.
                        CharSequence childDescriptionCheck = child.getDescription();
                        if (!(childDescriptionCheck == null || childDescriptionCheck.length() == 0)) {
                            String childDescription = child.getDescription();
                            if (childDescription == null) {
                                throw null;
                            }
                            list.add(new OptionItem(childDescription, false));
                        }
                    }
                }
            }
        } catch (Exception ex) {
            // Rows added before the error remain in the list, so a partial item block can still be
            // printed.
            DeviceHelper.logException(ex);
        }
    }
    
    /**
     * Builds the header text from the print title plus the table name or the order mode, then
     * appends one or two HeaderItem rows. Send round and guest index change the header only when
     * the national setting is GERMANY.
     */
    public final void addSendTimeInfo(boolean isTimingBasedPrinting, OrderItem orderItem, OrderDetailItem orderDetailItem, List<Object> list, Context context) {
        try {
            String headerText;
            
            // For dine-in, a table name gives "title - table"; without one only the title is used,
            // the same as for an unrecognised order type.
            if (orderItem.getOrderType() == OrderType.AT_RESTAURANT.getType()) {
                if (!TextUtils.isEmpty(orderItem.getTableName())) {
                    String tablePrefix = getString(context, R.string.item_print_title);
                    String tableName = String.format(
                        getString(context, R.string.order_list_label_table_any),
                        orderItem.getTableName());
                    headerText = tablePrefix + " - " + tableName;
                } else {
                    headerText = getString(context, R.string.item_print_title);
                }
                
            } else if (orderItem.getOrderType() == OrderType.DELIVERY.getType()) {
                headerText = getString(context, R.string.item_print_title) + " - "
                        + getString(context, R.string.order_list_label_delivery);
                
            } else if (orderItem.getOrderType() == OrderType.TAKE_AWAY.getType()) {
                headerText = getString(context, R.string.item_print_title) + " - "
                        + getString(context, R.string.order_list_label_bring_home);
                
            } else if (orderItem.getOrderType() == OrderType.BOOKING.getType()) {
                headerText = getString(context, R.string.item_print_title) + " - "
                        + getString(context, R.string.order_list_label_booking);
                
            } else {
                headerText = getString(context, R.string.item_print_title);
            }
            
            // There are four cases, based on a non-zero timesToSend and on isTimingBasedPrinting.
            // When both hold, two rows are added: the title, then "(round - guest)". A round alone
            // gives "title/round", timing alone gives "title/guest", and neither gives the title
            // alone.
            if (PermissionManager.Companion.getInstance().getNational() == Language2.GERMANY) {
                int timesToSend = orderDetailItem.getTimesToSendKitchenInOrder();
                if (timesToSend != 0 && isTimingBasedPrinting) {
                    list.add(new HeaderItem(headerText));
                    
                    String sendTimeText;
                    // A value of -1 prints the server-now label instead of a number. Any other
                    // non-zero value is put through the times format string, so 2 is inserted as
                    // the text "2".
                    if (timesToSend == -1) {
                        sendTimeText = getString(context, R.string.text_server_now);
                    } else {
                        sendTimeText = String.format(
                            getString(context, R.string.text_format_times_number),
                            String.valueOf(timesToSend));
                    }
                    
                    String guestText;
                    // A guest index of 1 or more names that guest; 0 or a negative value prints
                    // the shared-by-all label.
                    if (orderDetailItem.getGuestIndex() > 0) {
                        guestText = String.format(
                            getString(context, R.string.text_format_guest_number),
                            String.valueOf(orderDetailItem.getGuestIndex()));
                    } else {
                        guestText = getString(context, R.string.inventoryItem_share_all);
                    }
                    
                    String content = String.format("(%s - %s)", sendTimeText, guestText);
                    list.add(new HeaderItem(content));
                } else if (timesToSend != 0) {
                    String sendTimeText;
                    if (timesToSend == -1) {
                        sendTimeText = getString(context, R.string.text_server_now);
                    } else {
                        sendTimeText = String.format(
                            getString(context, R.string.text_format_times_number),
                            String.valueOf(timesToSend));
                    }
                    
                    String content = String.format("%s/%s", headerText, sendTimeText);
                    list.add(new HeaderItem(content));
                } else if (isTimingBasedPrinting) {
                    String guestText;
                    if (orderDetailItem.getGuestIndex() > 0) {
                        guestText = String.format(
                            getString(context, R.string.text_format_guest_number),
                            String.valueOf(orderDetailItem.getGuestIndex()));
                    } else {
                        guestText = getString(context, R.string.inventoryItem_share_all);
                    }
                    
                    String content = String.format("%s/%s", headerText, guestText);
                    list.add(new HeaderItem(content));
                } else {
                    list.add(new HeaderItem(headerText));
                }
            } else {
                list.add(new HeaderItem(headerText));
            }
        } catch (Exception ex) {
            // A failure here can leave no header row, or only the first of the two, in the list.
            DeviceHelper.logException(ex);
        }
    }
    
    /**
     * Gets a string from resources in the print locale
     */
    @NotNull
    public final String getString(@NotNull Context context, int resourceId) {
        // Resources are read through a configuration carrying getLocale's locale instead of the
        // device locale, so labels match the print language whatever the UI language is.
        Resources resources = context.getResources();
        Locale locale = getLocale();
        
        Configuration configuration = new Configuration(resources.getConfiguration());
        
        String result;
        // On API 26+ the locale list is applied to a copy of the configuration and temporarily set
        // as the process default while a configuration context is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LocaleList localeList = new LocaleList(locale);
            // The process-wide default locale list is saved first and restored in the finally
            // block, so it is switched back even if the lookup throws.
            LocaleList previousDefault = LocaleList.getDefault();
            LocaleList.setDefault(localeList);
            try {
                configuration.setLocales(localeList);
                configuration.setLocale(locale);
                Context configurationContext = context.createConfigurationContext(configuration);
                // getText is converted with toString, so any styling spans in the resource are
                // dropped.
                result = configurationContext.getText(resourceId).toString();
            } finally {
                LocaleList.setDefault(previousDefault);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // On API 17–25 a copy of the configuration is localized, and the default locale is
            // switched while the text is read.
            Configuration config = new Configuration(resources.getConfiguration());
            // Configuration.setLocale and createConfigurationContext need API 17, which sets this
            // branch's lower bound.
            config.setLocale(locale);
            Locale previousLocale = Locale.getDefault();
            Locale.setDefault(locale);
            Context configurationContext = context.createConfigurationContext(config);
            result = configurationContext.getText(resourceId).toString();
            Locale.setDefault(previousLocale);
        } else {
            // Below API 17 the shared Resources object itself is switched to the print locale and
            // then switched back. Because the configuration is changed in place, both restore
            // steps must stay after the lookup.
            Configuration config = resources.getConfiguration();
            Locale currentLocale = config.locale;
            config.locale = locale;
            resources.updateConfiguration(config, null);
            result = resources.getString(resourceId);
            config.locale = currentLocale;
            resources.updateConfiguration(config, null);
        }
        
        return result;
    }
    
    /**
     * Gets the print locale: German for the German market, otherwise the configured language
     */
    public final Locale getLocale() {
        // The German market always prints in German whatever the app language is; otherwise the
        // language code resolved by LanguageHandler is used. Only a language code is given, so the
        // locale has no country part.
        return PermissionManager.Companion.getInstance().getNational() == Language2.GERMANY
                ? new Locale(LanguageHandler.LanguageHandlerCompanion.getGermanCode())
                : new Locale(LanguageHandler.LanguageHandlerCompanion.getInstance().getResolveLanguageCode());
    }
}
