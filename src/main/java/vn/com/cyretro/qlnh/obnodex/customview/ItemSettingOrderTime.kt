/*
 * LinearLayout row that inflates item_setting_order_time and shows a time string in its
 * tv_priority_time child. The text comes from an optional string attribute when built from XML, or
 * from setTimeText later. Child lookups pass through findChildView, which caches views by id.
 */
package vn.com.cyretro.qlnh.obnodex.customview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.IdRes
import app.res.ids.Id
import vn.com.cyretro.qlnh.obnodex.R

class ItemSettingOrderTime : LinearLayout {
    /**
     * getOrPut treats a stored null as absent, so an id that is not found is searched again on
     * every call.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    private var timeText: String? = null

    /**
     * The cast throws if tv_priority_time is missing from the inflated layout.
     */
    fun setTimeText(time: String) {
        timeText = time
        (findChildView(Id.tv_priority_time) as TextView).text = timeText
    }

    /**
     * This constructor inflates the layout as well, so child views like tv_priority_time are
     * present.
     */
    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.item_setting_order_time, this, true)
    }

    @SuppressLint("CustomViewStyleable")
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.item_setting_order_time, this, true)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ItemSettingOrderTimeAttr, 0, 0)
        try {
            // -1 marks the attribute as absent; in that case the inflated layout's own text stays.
            typedArray.getResourceId(0, -1).takeIf {
                it != -1
            }?.let { resourceId ->
                (findChildView(Id.tv_priority_time) as TextView).text = context.getString(resourceId)
            }
        } catch (exp: Exception) {
            exp.printStackTrace()
        } finally {
            typedArray.recycle()
        }
    }

    fun findChildView(@IdRes id: Int) = viewCache.getOrPut(id) {
        findViewById<View>(id)
    }
}
