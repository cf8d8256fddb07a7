package vn.com.cyretro.qlnh.obnodex.customview

import android.app.Activity
import android.content.res.Resources
import android.view.View
import android.widget.PopupWindow

/**
 * A popup of fixed size that opens under an anchor view, its right edge lined up with the anchor's.
 */
class RelativePopupWindow(contentView: View, width: Int, height: Int) : PopupWindow(contentView, width, height) {

    /**
     * Shows the popup under [anchor], moved by [xOff] and [yOff] pixels. With [fitInScreen] the
     * popup is kept inside the screen. Nothing is shown once [activity] is finishing.
     */
    fun showAtAnchor(activity: Activity, anchor: View, xOff: Int, yOff: Int, fitInScreen: Boolean) {
        if (activity.isFinishing) return
        isClippingEnabled = fitInScreen
        showAsDropDown(anchor, anchor.width - width + xOff, yOff)
    }

    companion object {
        fun convertDpToPixel(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density
    }
}
