/*
 * Presents a notification's title in the popup_move_items layout as a popup window that drops
 * below an anchor view and hides itself after five seconds. All setup runs in the constructor, and
 * showPopup displays the ready window. Exceptions from setup or display are caught and logged via
 * DeviceHelper.logException.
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
import vn.com.cyretro.qlnh.obnodex.model.Notification

class MoveItemsPopup(val context: Context, val viewAnchor: View, data: Notification){
    lateinit var tvTitle: TextView
    lateinit var popupWindow: PopupWindow

    init {
        try {
            // inflateView sets tvTitle, so it has to come before bindTitle.
            val view = inflateView()
            bindTitle(data)
            setupPopup(view)
        }catch (e: Exception){
            DeviceHelper.logException(e)
        }

    }

    fun inflateView() : View{
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val viewPopup = inflater.inflate(R.layout.popup_move_items, null, false)
        // requireViewById throws if the layout lacks this id; the constructor's catch then logs it
        // and popupWindow stays unset.
        tvTitle = viewPopup.requireViewById(R.id.tvTitle)
        return viewPopup
    }

    fun showPopup(){
        try{
            // Places the window just below the anchor's bottom-left corner.
            popupWindow.showAsDropDown(viewAnchor)
            // Hide the popup automatically after 5 seconds
            Handler().postDelayed({ popupWindow.dismiss() }, 5000)
        }catch (e : Exception){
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

    fun bindTitle(data: Notification){
        tvTitle.text = data.title
    }
}
