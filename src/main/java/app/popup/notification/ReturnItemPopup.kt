/*
 * Builds a bold-formatted message about returned order items and shows it in a popup window below
 * an anchor view for five seconds. The constructor inflates the layout and sets up the window
 * before binding text, and binding sorts the item list, takes the sender from its last entry,
 * picks a table or non-table format and fills it with the sender, an HTML list of items, the order
 * number and the table name. Html.fromHtml renders the result so the items' bold tags take effect.
 * Errors in construction or display are caught and logged by DeviceHelper.logException.
 */
package app.popup.notification

import android.content.Context
import android.os.Handler
import android.text.Html
import android.text.SpannableString
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import app.format.setBold
import app.util.DeviceHelper
import app.util.Amount
import vn.com.cyretro.qlnh.obnodex.R
import vn.com.cyretro.qlnh.obnodex.database.entities.OrderDetailBase
import vn.com.cyretro.qlnh.obnodex.model.DataReturnItemNotification
import vn.com.cyretro.qlnh.obnodex.model.OrderItem

class ReturnItemPopup(val context: Context, val viewAnchor: View, dataReturnItemNotification: DataReturnItemNotification){
    lateinit var popupWindow: PopupWindow
    lateinit var tvTitle: TextView

    init {
        try{
            val view = inflateView()
            setupPopup(view)
            // Binding after setupPopup is safe because tvTitle is already assigned by inflateView;
            // an exception here still leaves the window set up but without its text.
            bindReturnItem(dataReturnItemNotification)
        }catch (e : Exception){
            DeviceHelper.logException(e)

        }
    }

    fun inflateView() : View{
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val viewPopup = inflater.inflate(R.layout.popup_return_item_notification, null, false)
        tvTitle = viewPopup.requireViewById(R.id.tvTitle)
        return viewPopup
    }

    fun showPopup(){
        try{
            popupWindow.showAsDropDown(viewAnchor)
            // Hide the popup automatically after 5 seconds
            Handler().postDelayed({ popupWindow.dismiss() }, 5000)
        }catch (e: Exception){
            DeviceHelper.logException(e)
        }
    }

    fun setupPopup(view: View){
        popupWindow = PopupWindow(context)
        popupWindow.contentView = view
        popupWindow.width = WindowManager.LayoutParams.WRAP_CONTENT
        popupWindow.height = WindowManager.LayoutParams.WRAP_CONTENT
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true
        popupWindow.setBackgroundDrawable(context.resources.getDrawable(R.drawable.bg_conner_shadow))
    }

    fun bindReturnItem(data: DataReturnItemNotification){
        val listReturnItem = data.listReturnItem
        // Lists of zero or one item are left alone; longer lists are sorted in place, so the
        // caller's list object is reordered too.
        if (listReturnItem != null && listReturnItem.size > 1) {
            listReturnItem.sortWith(OrderModifiedDateComparator())
        }
        val order : OrderItem? = data.orderItem
        // The last item after sorting (the most recently modified) supplies the sender; a null or
        // empty list gives an empty name.
        val orderDetailLasted = listReturnItem?.lastOrNull()
        val senderName: String = orderDetailLasted?.senderName.orEmpty()
        var format = context.getString(R.string.format_return_item_popup_table)
        val formatNonTable  = context.getString(R.string.format_return_item_popup_non_table)
        // A null or empty table name selects the non-table format; the table name argument is
        // still passed as an empty string, and String.format ignores arguments the format does not
        // use.
        format = if(TextUtils.isEmpty(order?.tableName)) formatNonTable else format
        val spanSender = SpannableString(senderName)
        spanSender.setBold(0, senderName.length)
        // Returns an empty string for a null or empty list, so the message then has no item text.
        val itemsText = buildItemsText(listReturnItem)
        // Arguments: sender, returned items, order number, table name
        val formatWithTableName =
            String.format(format,
                spanSender,
                itemsText,
                order?.orderNo.orEmpty(),
                order?.tableName.orEmpty())
        // Html.fromHtml parses the bold tags produced by buildItemsText, so the items appear in
        // bold.
        tvTitle.text = Html.fromHtml(formatWithTableName)

    }

    /**
     * Joins each item as a bold HTML fragment followed by a comma, including after the last one:
     * two items give "<b>2 cup tea</b>,<b>1 plate rice</b>,".
     */
    fun buildItemsText(listReturnItem: List<OrderDetailBase>?) : String {
        val str = StringBuilder()
        listReturnItem?.forEach {
            // The displayed quantity is the value Amount.factory.add2 returns from the item's
            // returnQuantity and returnSAInvoiceQuantity.
            val quantity = Amount.factory.add2(it.returnQuantity, it.returnSAInvoiceQuantity)
            val formatWithTableName =
                String.format("<b>%s %s %s</b>", quantity.value,
                        it.unitName.orEmpty(),
                        it.itemName.orEmpty())
            // A missing unit or item name is written as an empty string, leaving an extra space
            // inside the bold fragment.
            str.append(formatWithTableName).append(",")
        }
        return str.toString()
    }
}
