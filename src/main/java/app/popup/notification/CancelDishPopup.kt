/*
 * Shows a notification's title in a small popup window that drops below an anchor view and closes
 * itself after five seconds. The constructor inflates the popup_cancel_dish layout, writes the
 * title and configures the window, and callers then call showPopup to display it. Any exception
 * during construction or showing is caught and passed to DeviceHelper.logException instead of
 * being thrown.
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

class CancelDishPopup(val context: Context, val viewAnchor: View, data: Notification){
    lateinit var tvTitle: TextView
    lateinit var popupWindow: PopupWindow

    init {
        try{
            // inflateView must run first because it assigns tvTitle, which bindTitle writes to; if
            // it throws, both lateinit fields stay unset.
            val view = inflateView()
            bindTitle(data)
            setupPopup(view)
        }catch (e : Exception){
            DeviceHelper.logException(e)
        }
    }

    fun inflateView() : View{
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val viewPopup = inflater.inflate(R.layout.popup_cancel_dish, null, false)
        tvTitle = viewPopup.requireViewById(R.id.tvTitle)
        return viewPopup
    }

    fun showPopup(){
        try {
            // If construction failed before setupPopup, reading popupWindow throws here and the
            // catch below logs it, so nothing is shown.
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

    fun bindTitle(data: Notification){
        tvTitle.text = data.title
    }
}
