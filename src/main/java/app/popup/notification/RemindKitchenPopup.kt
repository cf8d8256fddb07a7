/*
 * Shows a reminder line for a kitchen order in a popup window anchored below a view, closing it
 * after five seconds. Unlike the plain-title popups, the text is assembled from a string resource
 * format filled with the send count, order number and an optional bracketed description. The
 * constructor inflates, binds and configures in that order, and showPopup displays the result;
 * failures are logged through DeviceHelper.logException.
 */
package app.popup.notification

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import app.util.DeviceHelper
import vn.com.cyretro.qlnh.obnodex.R
import vn.com.cyretro.qlnh.obnodex.model.DataRemindKitchen

class RemindKitchenPopup(val context: Context, val viewAnchor: View, data: DataRemindKitchen) {

    lateinit var popupWindow: PopupWindow
    lateinit var tvTitle: TextView

    init {
        try{
            // inflateView must come first since it assigns tvTitle, which bindRemindKitchen fills.
            val view = inflateView()
            bindRemindKitchen(data)
            setupPopup(view)
        }catch (e: Exception){
            DeviceHelper.logException(e)
        }
    }

    fun inflateView() : View{
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val viewPopup = inflater.inflate(R.layout.item_popup_remind_kitchen_notification, null, false)
        tvTitle = viewPopup.requireViewById(R.id.tvTitle)
        return viewPopup
    }

    fun showPopup(){
        try {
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

    fun bindRemindKitchen(data: DataRemindKitchen){
        // A null or empty description yields an empty string, so the format gets no brackets; a
        // description "x" becomes "(x)".
        val viewTime = if(data.remindTimesDescription.isNullOrEmpty()) "" else "(${data.remindTimesDescription})"
        val viewFormat = context.resources.getString(R.string.notification_label_remind_kitchen_format_number)
        // Arguments follow the resource's placeholder order: send count, then order number, then
        // the bracketed description or empty string.
        tvTitle.text = String.format(viewFormat, data.timesToSendKitchen, data.orderNo, viewTime)
    }
}
