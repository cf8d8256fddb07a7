/*
 * Extension helpers for the UI layer: whole-string checks on email and phone input, screen size
 * lookup, opening links in a Custom Tab, visibility and keyboard toggles, HTML and span styling
 * for text, and a gzip-plus-Base64 codec for strings. compress and decompress form a pair, because
 * decompress skips the 4-byte header that compress writes in front of the gzip data.
 * onClickDisable1s hands a suspend handler to ClickListener. disableClickFor1s turns a view off
 * right away and schedules EnableViewRunnable for later. openUrl and setHtmlText catch their own
 * failures and pass them to DeviceHelper.logException rather than throwing.
 */
package app.format

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.Base64
import android.util.DisplayMetrics
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import app.util.DeviceHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import kotlin.coroutines.CoroutineContext
import vn.com.cyretro.qlnh.obnodex.R
import vn.com.cyretro.qlnh.obnodex.app.App

fun String.isValidEmail(): Boolean {
    val pattern: Regex = "[a-zA-Z0-9._-]+@[a-zA-Z]+.*\\.[a-zA-Z]+".toRegex()
    return this.matches(pattern)
}

fun String.isValidPhoneNumber(): Boolean {
    // matches() must cover the whole string, so "0912345678" (10 digits) passes, while
    // "+84912345678" or a number with spaces fails.
    val pattern: Regex = "[0-9]{9,11}".toRegex()
    return this.matches(pattern)
}

fun Activity.getWidthScreen(): Int {
    val displayMetrics = DisplayMetrics()
    getWindowManager().getDefaultDisplay().getMetrics(displayMetrics)
    return displayMetrics.widthPixels
}

fun Activity.getHeightScreen(): Int {
    val displayMetrics = DisplayMetrics()
    getWindowManager().getDefaultDisplay().getMetrics(displayMetrics)
    return displayMetrics.heightPixels
}

/**
 * An empty url does nothing. A launch failure, such as a malformed Uri or no handler for it, is
 * logged, not thrown.
 */
fun Context.openUrl(url: String) {
    try {
        if (url.length > 0) {
            CustomTabsIntent.Builder()
                .setToolbarColor(resources.getColor(R.color.colorPrimary))
                .setStartAnimations(this, R.anim.fragment_in, R.anim.fragment_out)
                .setExitAnimations(this, android.R.anim.slide_in_left, android.R.anim.slide_out_right)
                .build()
                .launchUrl(this, Uri.parse(url))
        }
    }catch(ex: Exception){
        DeviceHelper.logException(ex)
    }
}

fun View.setVisible() {
    visibility = View.VISIBLE
}

fun View.setInvisible() {
    visibility = View.INVISIBLE
}

fun View.setGone() {
    visibility = View.GONE
}

@Throws(IOException::class)
fun String.compress(): String {
    // Header is this.length, the UTF-16 char count, written little-endian, so "abc" gives the
    // bytes 03 00 00 00.
    val byteBuffer: ByteBuffer = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN)
    byteBuffer.putInt(this.length)
    val bytes: ByteArray = byteBuffer.array()

    val obj = ByteArrayOutputStream(this.length)
    val gZIPOutputStream = GZIPOutputStream(obj)
    // toByteArray() encodes as UTF-8, which matches the UTF-8 decode in decompress.
    gZIPOutputStream.write(this.toByteArray())
    gZIPOutputStream.close()
    obj.close()

    // Output layout is the 4 header bytes followed by the full gzip stream, then Base64 with
    // DEFAULT flags over the whole thing.
    val byteBuffer2 = ByteArray(obj.toByteArray().size + 4)
    System.arraycopy(bytes, 0, byteBuffer2, 0, 4)
    System.arraycopy(obj.toByteArray(), 0, byteBuffer2, 4, obj.toByteArray().size)
    return Base64.encodeToString(byteBuffer2, Base64.DEFAULT)
}

@Throws(IOException::class)
fun String.decompress(): String {
    var strin = 0
    val value = Base64.decode(this, Base64.DEFAULT)
    // Four or fewer decoded bytes cannot hold any gzip data after the header, so an empty string
    // comes back. The header itself is never read back.
    if (value.size <= 4) return ""
    val data = GZIPInputStream(ByteArrayInputStream(value, 4, value.size - 4))
    val byteArrayOutputStream = ByteArrayOutputStream()
    // Reads one byte at a time until the stream reports -1 at its end.
    while (strin != -1) {
        strin = data.read()
        if (strin != -1) {
            byteArrayOutputStream.write(strin)
        }
    }
    data.close()
    byteArrayOutputStream.close()
    return byteArrayOutputStream.toByteArray().toString(charset("UTF-8"))

}

@Suppress("DEPRECATION")
fun TextView.setHtmlText(str: String?) {
    try {
        // A null input clears the text. API 24 and up use the compact mode flag, and older
        // releases use the single-argument form. If parsing throws, the old text stays.
        this.text = if (str != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(str, Html.FROM_HTML_MODE_COMPACT)
            } else {
                Html.fromHtml(str)
            }
        } else {
            ""
        }
    }catch(ex: Exception){
        DeviceHelper.logException(ex)
    }
}

fun View?.showKeyboard() {
    // A null receiver is a no-op. The view takes focus first, since the input method shows for the
    // focused view.
    this?.let {
        val manager = it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        it.requestFocus()
        manager.showSoftInput(it, 0)
    }
}

fun View?.hideKeyboard() {
    this?.let {
        (it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(it.windowToken, 0)
    }
}

/**
 * Only lowercase accented letters are mapped. Uppercase letters and all other characters pass
 * through unchanged.
 */
fun String.removeVietnameseAccents(): String?{
    return this
        .replace("[àáãạảăằắẵặẳâầấẫậẩ]".toRegex(), "a")
        .replace("[đ]".toRegex(), "d")
        .replace("[èéẽẹẻêềếễệể]".toRegex(), "e")
        .replace("[ùúũụủưừứữựử]".toRegex(), "u")
        .replace("[òóõọỏôồốỗộổơờớỡợở]".toRegex(), "o")
        .replace("[ìíĩịỉ]".toRegex(), "i")
        .replace("[ỳýỹỵỷ]".toRegex(), "y")
}

fun SpannableString.setColor(color: Int, start: Int, end: Int): SpannableString{
    // color is a color resource id, resolved against App.appContext, not an ARGB value.
    val spanColor = ForegroundColorSpan(ContextCompat.getColor(App.appContext, color))
    this.setSpan(spanColor, start, end, 0)
    return this
}

fun SpannableString.setBold(start: Int, end: Int): SpannableString{
    this.setSpan(StyleSpan(Typeface.BOLD), start, end, 0)
    return this
}

fun SpannableString.setSize(size: Float, start: Int, end: Int): SpannableString{
    // size multiplies the current text size, so 1.5f makes the range from start to end half again
    // as large.
    this.setSpan(RelativeSizeSpan(size), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}

fun View.disableClickFor1s(){
    this.isEnabled = false
    // Handler() binds to the calling thread's Looper, so this must run on a thread that has one,
    // such as the main thread.
    Handler().postDelayed(EnableViewRunnable(this), 1000L)
}

@JvmOverloads
fun View.onClickDisable1s(context: CoroutineContext = Dispatchers.Main, onClick: suspend CoroutineScope.(view: View) -> Unit){
    // Dispatchers.Main is the default context that is passed to ClickListener with the handler.
    setOnClickListener(ClickListener(context, onClick as Function3<*, *, *, *>))
}
