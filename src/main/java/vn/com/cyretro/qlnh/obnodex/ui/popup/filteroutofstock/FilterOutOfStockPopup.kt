/*
 * Builds a dropdown PopupWindow holding one checkbox, whose checked state is read from AppCache.
 * The popup is constructed in init and displayed only when show is called. A click on the checkbox
 * is handed to filterOutOfStockAction together with this popup and its view.
 */
package vn.com.cyretro.qlnh.obnodex.ui.popup.filteroutofstock

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatCheckBox
import app.res.ids.Id
import app.popup.filter.filterOutOfStockAction
import app.popup.filter.NoOpDismissListener
import app.util.AppCache

import app.util.DeviceHelper
import org.jetbrains.anko.sdk27.coroutines.onClick
import vn.com.cyretro.qlnh.obnodex.R

class FilterOutOfStockPopup(
    private val activity: Activity,
    private val anchorView: View,
    val listener: IItemOptionPopupListener
) {
    /**
     * Stays null if initPopup throws inside init, which turns show into a no-op.
     */
    private var popupWindow: PopupWindow? = null

    init {
        try {
            initPopup()
        } catch (e: Exception) {
            DeviceHelper.logException(e)
        }
    }

    fun show() {
        popupWindow?.showAsDropDown(anchorView)
    }

    fun initPopup() {
        // With a null parent, the root layout params from the XML are ignored, so size comes only
        // from the WRAP_CONTENT values below.
        val view = LayoutInflater.from(activity).inflate(R.layout.popup_filter_out_of_stock, null)
        popupWindow = PopupWindow(
            view,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        popupWindow?.setBackgroundDrawable(activity.resources.getDrawable(R.drawable.bg_conner_shadow))
        popupWindow?.setOnDismissListener(NoOpDismissListener.instance)
        popupWindow?.isOutsideTouchable = true
        popupWindow?.isFocusable = true

        // The fallback is the checkbox's own state from the layout, so when
        // FILTER_SHOW_ONLY_KITCHEN has never been stored the box keeps its XML value.
        view.findViewById<AppCompatCheckBox>(Id.cbShowOnlyInKitchen)!!.isChecked =
            AppCache.getInstance().getBooleanOrDefault(
                "FILTER_SHOW_ONLY_KITCHEN",
                view.findViewById<AppCompatCheckBox>(Id.cbShowOnlyInKitchen)!!.isChecked
            )

        view.findViewById<AppCompatCheckBox>(Id.cbShowOnlyInKitchen)!!.onClick(handler = filterOutOfStockAction(this, view))
    }

    /**
     * listener is a public val, so code that is given this popup, such as filterOutOfStockAction,
     * can reach onClickFilter.
     */
    interface IItemOptionPopupListener {
        fun onClickFilter()
    }
}
