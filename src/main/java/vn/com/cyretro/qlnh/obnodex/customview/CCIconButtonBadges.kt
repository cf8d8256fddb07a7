/*
 * Compound RelativeLayout that shows an icon with a numeric badge over an optional background.
 * Every constructor inflates the layout and looks up its children. The attribute constructors then
 * read the styled attributes and render them. Setting numberBadges stores the count and calls
 * updateView, which reapplies background, icon, tint and badge in one pass. Fields written by
 * readAttributes are only read in updateView.
 */
package vn.com.cyretro.qlnh.obnodex.customview

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.util.DeviceHelper
import vn.com.cyretro.qlnh.obnodex.R

class CCIconButtonBadges : RelativeLayout {
    /**
     * Kept so that the numberBadges setter can pass a context to updateView, which needs one to
     * resolve the tint colour.
     */
    private var mContext: Context? = null

    // Views
    private var layoutBadges: LinearLayout? = null
    private var tvBadges: TextView? = null
    private var imageIcon: ImageView? = null

    // Properties
    private var iconResId: Int = 0
    private var backgroundDrawable: Drawable? = null
    private var tintColorRes: Int = 0
    private var badgeCount: Int = 0
    /**
     * Each assignment re-renders the whole view, not only the badge text.
     */
    var numberBadges: Int
        get() = badgeCount
        set(value) {
            badgeCount = value
            updateView(mContext)
        }

    constructor(context: Context) : super(context) {
        mContext = context
        // This constructor never calls updateView, so nothing renders until numberBadges is set,
        // and tintColorRes stays 0, which means no tint.
        initViews()
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        mContext = context
        initViews()
        initAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        mContext = context
        initViews()
        initAttributes(context, attrs)
    }


    private fun initViews() {
        try {
            View.inflate(mContext, R.layout.view_icon_button_badges, this)
        } catch (e: Exception) {
            DeviceHelper.logException(e)
        }
        // These casts throw if inflation failed or the layout lacks these ids, because the try
        // above only logs the inflate error.
        layoutBadges = findViewById<View>(R.id.lnNumberBadges) as LinearLayout
        tvBadges = findViewById<View>(R.id.tvNumberBadges) as TextView
        imageIcon = findViewById<View>(R.id.ivIcon) as ImageView
    }

    private fun initAttributes(context: Context, attrs: AttributeSet) {
        readAttributes(context, attrs)
        updateView(context)
    }

    fun setImageResource(resImage: Int) {
        imageIcon?.setImageResource(resImage)
    }

    override fun setOnClickListener(l: View.OnClickListener?) {
        super.setOnClickListener(l)
    }

    /**
     * Indices 0 to 3 are positions in the R.styleable.CCIconButtonBadges array, so they must follow
     * that array's order.
     */
    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        if (attrs == null) return
        val ta = context.obtainStyledAttributes(
            attrs,
            R.styleable.CCIconButtonBadges, 0, 0
        )
        try {
            backgroundDrawable = ta.getDrawable(0)
            // When the icon attribute is missing, the id R.color.color_white is kept and later
            // passed to setImageResource.
            iconResId = ta.getResourceId(1, R.color.color_white)
            tintColorRes = ta.getResourceId(2, R.color.colorPrimary)
            // Writes the backing field and not numberBadges, so the view is not rendered here;
            // initAttributes calls updateView right after.
            badgeCount = ta.getInteger(3, 0)
        } catch (e: Exception) {
            DeviceHelper.logException(e)
        } finally {
            // Recycled in finally so the TypedArray is released even when a read throws.
            ta.recycle()
        }
    }

    private fun updateView(context: Context?) {
        backgroundDrawable?.let {
            // set the background of the button
            setBackgroundDrawable(it)
        }
        // set the icon
        imageIcon!!.setImageResource(iconResId)
        // Zero means no tint. From XML, a missing tint attribute falls back to colorPrimary, so
        // those views are always tinted.
        if (tintColorRes != 0) {
            imageIcon!!.setColorFilter(ContextCompat.getColor(context!!, tintColorRes), PorterDuff.Mode.SRC_IN)
        }

        // Example: 0 hides the badge, 42 shows "42" and 150 shows "99+"; any non-zero count,
        // negative ones included, keeps the badge visible.
        layoutBadges!!.visibility = if (numberBadges == 0) View.GONE else View.VISIBLE
        tvBadges!!.text = if (numberBadges > 99) "99+" else numberBadges.toString()
    }
}
