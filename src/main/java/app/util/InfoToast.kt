/*
 * Shows a short info toast with a custom layout near the top of the screen as soon as it is
 * constructed.
 */
package app.util

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast

import vn.com.cyretro.qlnh.obnodex.R

class InfoToast(context: Context, msg: String) : Toast(context) {

    init {
        setupView(context, msg)
    }

    /**
     * Inflates the layout, sets the message, offsets it by the toast_margin_top dimension
     * truncated to whole pixels, and shows it, so each call shows another toast.
     */
    fun setupView(context: Context, message: String) {
        val inflater = LayoutInflater.from(context)
        val topOffset = context.resources.getDimension(R.dimen.toast_margin_top).toInt()
        val view = inflater.inflate(R.layout.view_toast_info, null)

        val tvMessage = view.findViewById<TextView>(R.id.tvMessage)
        tvMessage.text = message

        this.apply {
            this.view = view
            setGravity(Gravity.TOP, 0, topOffset)
            duration = Toast.LENGTH_SHORT
            show()
        }
    }
}
