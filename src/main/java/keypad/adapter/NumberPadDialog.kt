/*
 * Shows a dialog with a three-column keypad that edits one text field. The field holds a number,
 * or a chain of numbers joined by + and -, and the result goes back through caller-supplied
 * callbacks. Callers set it up through chained setters for mode, bounds, initial value and
 * callbacks; the mode picks the upper bound, the allowed fraction digits and the display format.
 * handleKey edits the field's raw text at the cursor, reformats every operand through formatInput
 * and formatNumber into the shared formatResult buffer, and moves the cursor by how much
 * formatting changed the length. On Serve, onAccept sums the operands into total with applyInput
 * and checks the bounds, then calls the accept callback or shows a toast. The close icon passes
 * the parsed text to the cancel callback and dismisses the dialog.
 */
package keypad.adapter

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dorviza.input.InputBound
import app.dorviza.input.InputType
import app.dorviza.input.Sign
import app.format.disableClickFor1s
import app.format.NumberFormatsKt.formatDecimal
import app.format.NumberFormatsKt.formatDecimalAlt
import app.format.NumberFormatsKt.formatInteger
import app.format.NumberFormatsKt.formatSimple
import app.format.getWidthScreen
import app.format.StringParseKt.toDoubleSafe
import app.kitchen.enums.ItemServeState
import app.kitchen.enums.KeypadButton
import app.res.ids.Id
import app.ui.GridSpacingDecoration
import app.util.AppNumberFormatter
import app.util.DeviceHelper
import app.util.InfoToast
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import vn.com.cyretro.qlnh.obnodex.R
import vn.com.cyretro.qlnh.obnodex.app.App
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnlyAdapter
import kotlin.math.roundToInt

/**
 * Dialog cho phép nhập số lượng item dạng cho/nhiều phần/món.
 */
@SuppressLint("SetTextI18n")
class NumberPadDialog : DialogFragment(), View.OnClickListener {

    /**
     * Gía trị nhỏ nhất cho phép nhập.
     */
    private var minValue = 0.0

    /**
     * Largest value allowed, when set; it stands in for the input mode's bound.
     */
    private var maxValue: Double? = null

    /**
     * Giá trị ban đầu.
     */
    private var value = 0.0

    /**
     * Tổng giá trị.
     */
    private var total = 0.0

    /**
     * Kiểu nhập hiện tại.
     */
    private var mode = InputType.UNIT_PRICE

    /**
     * Hàm xác nhận (nếu có)
     */
    private var acceptFunction: ((NumberPadDialog, ItemServeState, Double) -> Unit)? = null

    /**
     * Hàm đóng dialog (nếu có)
     */
    private var cancelFunction: ((NumberPadDialog, Double) -> Unit)? = null

    /**
     * Adapter cho number pad.
     */
    private lateinit var numberPadAdapter: OnlyAdapter

    /**
     * Danh sách nút cho number pad.
     */
    private val buttons = mutableListOf<ButtonItem>()

    /**
     * Chuỗi đang nhập.
     */
    var text = ""
        /**
         * Only handleKey and backspace assign it, and each first copies the field's current text.
         * Between key presses it holds the raw string the last edit worked on, which can differ
         * from what the field shows.
         */
        private set

    /**
     * Các kí tự toán tử.
     */
    private val operators = "+-*/"

    /**
     * Chuỗi giá trị kết quả lưu trữ.
     */
    private val formatResult = StringBuilder()

    /**
     * Set mặc định cho [mode].
     * @param mode InputType
     * @return NumberPadDialog
     */
    fun setMode(mode: InputType) = apply {
        // The mode should be set before the view is created, because onViewCreated formats the
        // initial value with it. It also picks the bound, the fraction digits and the messages
        // used later.
        this.mode = mode
    }

    /**
     * Gán hàm lưu giá trị và đóng dialog.
     * @param accceptFunction hàm nhận dialog, trạng thái phục vụ và giá trị đã tính.
     *
     * Gán hàm đóng dialog khi nhấn x.
     * @param cancelFunction hàm nhận dialog và giá trị đang nhập.
     */
    fun setFunctions(
        accceptFunction: (NumberPadDialog, ItemServeState, Double) -> Unit,
        cancelFunction: (NumberPadDialog, Double) -> Unit
    ) = apply {
        // onAccept invokes the accept callback without dismissing the dialog. onClick invokes the
        // cancel callback just before calling dismiss().
        this.acceptFunction = accceptFunction
        this.cancelFunction = cancelFunction
    }

    /**
     * Thông báo khi nhỏ hơn giá trị tối thiểu.
     */
    private var minMessage: String? = null

    /**
     * Chỉ định max length của input quantity
     */
    private var maxLength: Int = 0

    /**
     * Thông báo khi nhỏ hơn giá trị tối thiểu.
     * @param strMessageMin String
     */
    fun setMinMessage(strMessageMin: String) {
        // Used only in QUANTITY mode, where a non-empty message replaces the built-in minimum text
        // in onAccept.
        this.minMessage = strMessageMin
    }

    /**
     * onAccept reads this only for modes other than MONEY, UNIT_PRICE, QUANTITY and PERCENTAGE,
     * and only when useDefaultMinMessage is false. A null or blank value there means no toast is
     * shown.
     */
    private var defaultMinMessage: String? = null

    /**
     * Giá trị max cho mỗi kiểu nhập sl tiền, phần trăm, số lượng...
     * @return Double
     */
    private fun getMaxValue() = maxValue ?: try {
        // A caller-set maxValue wins. Otherwise the per-mode bound matches the one isWithinLimit
        // checks, so the number shown in the over-limit toast is the number that was tested.
        when (mode) {
            // 9.9999999999999E13 is 99,999,999,999,999, the bound isWithinLimit accepts. This value
            // is used only to fill the over-limit messages.
            InputType.MONEY,
            InputType.UNIT_PRICE -> BigDecimal.valueOf(9.9999999999999E13).toDouble()

            InputType.PERCENTAGE -> BigDecimal.valueOf(100.0).toDouble()
            else -> BigDecimal.valueOf(1e7).toDouble()
        }
    } catch (ex: Exception) {
        // If building the bound throws, 1e7 is used, the same value as the fallback branch.
        DeviceHelper.logException(ex)
        1e7
    }

    /**
     * Số lượng phần thập phân sau dấu phẩy cho phép
     * tuỳ theo mode mà gía trị  decimal seperator có khác nhau
     * @return Int
     */
    private fun getMaxDecimalDigits(): Int {
        // Digit counts come from AppNumberFormatter.instance, and modes not listed allow 0
        // fraction digits. In that case formatNumber cuts every digit after the separator, and
        // formatValue rounds to whole numbers.
        return when (mode) {
            InputType.MONEY -> AppNumberFormatter.instance.amountDecimalDigits
            InputType.QUANTITY -> AppNumberFormatter.instance.quantityDecimals
            InputType.UNIT_PRICE -> AppNumberFormatter.instance.unitPriceDecimalDigits
            InputType.PERCENTAGE -> AppNumberFormatter.instance.coefficientDecimalDigits
            else -> 0
        }
    }

    /**
     * Format số theo locale
     * @param value Double giá trị đầu vào cần xử lý trả về chuỗi string
     * @param decimalSymbols DecimalFormatSymbols? cấu trúc của decimal format
     * @return String
     */
    private fun formatValue(value: Double, decimalSymbols: DecimalFormatSymbols?): String {
        // Null symbols fall back to the app formatter's symbols. DecimalFormat rounds to
        // getMaxDecimalDigits and always groups: with ',' grouping, '.' decimal and 2 digits,
        // 1234.567 becomes 1,234.57.
        val symbols = decimalSymbols ?: AppNumberFormatter.instance.decimalFormatSymbols
        val df = DecimalFormat()
        df.decimalFormatSymbols = symbols
        df.maximumFractionDigits = getMaxDecimalDigits()
        df.isGroupingUsed = true
        return df.format(value)
    }

    /**
     * Format gía trị tuỳ theo mode
     * @param value Double
     * @return String
     */
    private fun formatByMode(value: Double): String {
        // Used for the initial field text and for the minimum value inside messages. Modes not
        // listed fall back to integer formatting.
        return when (mode) {
            InputType.MONEY -> formatDecimal(value)
            InputType.QUANTITY -> formatInteger(value)
            InputType.UNIT_PRICE -> formatSimple(value)
            InputType.PERCENTAGE -> formatDecimalAlt(value)
            else -> formatInteger(value)
        }
    }

    /**
     * Writing back "0" matters because handleKey treats a field holding exactly "0" like an empty
     * one. The next key then replaces it instead of being appended. The cursor goes to the end.
     */
    fun resetInput() {
        requireView().findViewById<EditText>(Id.edCookedQuantity).setText("0")
        requireView().findViewById<EditText>(Id.edCookedQuantity).requestFocus()
        requireView().findViewById<EditText>(Id.edCookedQuantity)
            .setSelection(requireView().findViewById<EditText>(Id.edCookedQuantity).text.length)
    }

    /**
     * Vế số tại vị trí con trỏ, tách bởi dấu + hoặc -.
     * @return String
     */
    internal fun getExpressionValue(): String {
        try {
            var result = ""
            val str =
                requireView().findViewById<EditText>(Id.edCookedQuantity).text.toString()
            val start = requireView().findViewById<EditText>(Id.edCookedQuantity).selectionStart
            val end = requireView().findViewById<EditText>(Id.edCookedQuantity).selectionEnd

            // When the whole text has no + or -, the whole text is the operand, wherever the
            // cursor is.
            val indexOfPlus: Int = str.indexOf("+")
            val indexOfMinus: Int = str.indexOf("-")

            //nếu không có các ký tự phép toán + -
            if (indexOfPlus == -1 && indexOfMinus == -1) {
                result = str
                return result
            }

            // chỉ làm với + -
            var start1Str = str.substring(0, start)
            var end1Str = str.substring(end)

            // Example: "12+34-5" with the cursor between 3 and 4 gives left "12+3" and right
            // "4-5". The last sign on the left is + at index 2, and the first sign on the right is
            // - at index 1.
            val indexOfPlusLeft: Int = start1Str.lastIndexOf("+")
            val indexOfMinusLeft: Int = start1Str.lastIndexOf("-")

            val indexOfPlusRight: Int = end1Str.indexOf("+")
            val indexOfMinusRight: Int = end1Str.indexOf("-")

            // The left part is cut from its last sign onward, so that sign stays in the result:
            // the example's left part becomes "+3".
            if (indexOfPlusLeft != -1 && indexOfPlusLeft > indexOfMinusLeft) {
                start1Str = start1Str.substring(indexOfPlusLeft, start1Str.length)
            } else if (indexOfMinusLeft != -1 && indexOfMinusLeft > indexOfPlusLeft) {
                start1Str = start1Str.substring(indexOfMinusLeft, start1Str.length)
            }

            // The right part is cut just before its nearest sign, giving "4", so the example
            // returns "+34". A part with no sign is kept whole.
            if (indexOfPlusRight != -1 && (indexOfMinusRight == -1 || indexOfPlusRight < indexOfMinusRight)) {
                end1Str = end1Str.substring(0, indexOfPlusRight)
            } else if (indexOfMinusRight != -1 && (indexOfPlusRight == -1 || indexOfMinusRight < indexOfPlusRight)) {
                end1Str = end1Str.substring(0, indexOfMinusRight)
            }

            result = "$start1Str$end1Str"
            return result
        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
            return ""
        }
    }

    /**
     * Kiểm tra vế hiện tại chưa có dấu thập phân.
     * @return Boolean
     */
    fun hasNoDecimalSeparator(): Boolean {
        try {
            // Only the operand under the cursor is checked, so each term of "1,5+2" can have its
            // own separator. If anything throws, the answer is false.
            val decimalSeparator = AppNumberFormatter.instance.decimalFormatSymbols.decimalSeparator
            return !getExpressionValue().contains(decimalSeparator.toString())
        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
            return false
        }
    }

    /**
     * Đảm bảo vẫn trong giá trị cho phép.
     * @param value Double
     * @return Boolean
     */
    fun isWithinLimit(value: Double): Boolean {
        try {
            // These bounds do not subtract one: 9.9999999999999E13 is 99,999,999,999,999.
            // getMaxValue gives the same value for these modes.
            val maxValue = this.maxValue?.let { BigDecimal.valueOf(it) } ?: when (mode) {
                InputType.MONEY,
                InputType.UNIT_PRICE -> BigDecimal.valueOf(9.9999999999999E13)

                InputType.PERCENTAGE -> BigDecimal.valueOf(100.0)
                else -> BigDecimal.valueOf(1e7)
            }
            return maxValue.compareTo(BigDecimal.valueOf(value)) >= 0
        } catch (ex: Exception) {
            // A failure counts as over the limit, so onAccept shows the max message instead of
            // accepting.
            DeviceHelper.logException(ex)
            return false
        }
    }

    /**
     * Hiện message nếu vượt số cho phép.
     * @param value InputBound
     */
    @SuppressLint("StringFormatInvalid")
    private fun showLimitMessage(value: InputBound) {
        try {
            // The text depends on the mode and on which bound was crossed. Each max message embeds
            // getMaxValue, formatted the way that mode's values are formatted, except that the
            // fallback branch uses formatDecimal.
            var message = when (mode) {
                InputType.MONEY, InputType.UNIT_PRICE -> when (value) {
                    InputBound.MIN_INPUT -> App.appContext
                        .getString(R.string.common_key_msg_keyboard_money_than_0)

                    InputBound.MAX_INPUT -> App.appContext
                        .getString(R.string.common_key_msg_keyboard_money_max_value, formatDecimal(getMaxValue()))
                }

                InputType.QUANTITY -> when (value) {
                    InputBound.MIN_INPUT -> App.appContext
                        .getString(R.string.common_key_msg_keyboard_quantity_than_0)

                    InputBound.MAX_INPUT -> App.appContext
                        .getString(R.string.common_key_msg_keyboard_quantity_max_value, formatInteger(getMaxValue()))
                }

                InputType.PERCENTAGE -> when (value) {
                    InputBound.MIN_INPUT -> App.appContext
                        .getString(R.string.common_key_msg_keyboard_percent_than_0)

                    InputBound.MAX_INPUT -> App.appContext
                        .getString(R.string.common_key_msg_keyboard_value_max_value, formatDecimalAlt(getMaxValue()))
                }

                else -> when (value) {
                    InputBound.MIN_INPUT -> App.appContext.getString(R.string.common_key_msg_keyboard_quantity_than_0)
                    InputBound.MAX_INPUT -> App.appContext
                        .getString(R.string.common_key_msg_keyboard_quantity_max_value, formatDecimal(getMaxValue()))
                }
            }
            // No toast is shown once the fragment has no context, for example after it is
            // detached.
            var context = context
            if (context != null) {
                InfoToast(context, message).show()
            }
        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
        }
    }

    /**
     * Phím xoá.
     */
    fun backspace() {
        try {
            text = requireView().findViewById<EditText>(Id.edCookedQuantity).text.toString()
            var start = requireView().findViewById<EditText>(Id.edCookedQuantity).selectionStart
            val end = requireView().findViewById<EditText>(Id.edCookedQuantity).selectionEnd

            // charBefore runs from the character before the cursor to the selection end, so it can
            // equal a single sign only when nothing is selected. With the cursor at 0, substring
            // throws and the catch logs it.
            val charBefore: String = text.substring(start - 1, end)
            if (charBefore == "-" || charBefore == "+") {
                // With the cursor at the end of the field, the trailing sign is cut off and the
                // cursor moves back one.
                if (end == requireView().findViewById<EditText>(Id.edCookedQuantity).length()) {
                    text = text.substring(0, start - 1)
                    start -= 1
                } else {
                    // In the middle of the text, leftStr still ends with the sign. What gets
                    // dropped is one sign or decimal separator right after the cursor, so that
                    // character does not stand directly after the sign.
                    val leftStr: String = text.substring(0, start)
                    var rightStr: String = text.substring(end)
                    if (leftStr.isEmpty()) {
                        // ở ngoài dấu cộng trừ ban đầu số lượng đang là 0 và chỉ nhập dấu cộng hoặc trừ
                        if (rightStr.isNotEmpty()) {
                            val charAfter: String = rightStr.substring(0, 1)
                            if (isOperatorOrDecimal(charAfter)) {
                                rightStr = rightStr.substring(1)
                            }
                        }

                    } else {
                        val charLeftEnd: String = leftStr.substring(leftStr.length - 1)
                        if (isOperatorOrDecimal(charLeftEnd) && rightStr.isNotEmpty()) {
                            val charAfter: String = rightStr.substring(0, 1)
                            if (isOperatorOrDecimal(charAfter)) {
                                rightStr = rightStr.substring(1)
                            }
                        }
                    }

                    text = leftStr + rightStr
                }
            }

            // The field is rewritten even when the text did not change, and the cursor lands on
            // the adjusted start.
            requireView().findViewById<EditText>(Id.edCookedQuantity).setText(text)
            requireView().findViewById<EditText>(Id.edCookedQuantity).setSelection(start)

        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
        }
    }

    /**
     * Check có phải kí tự toán tử hoặc decimal point.
     * @param op String
     * @return Boolean
     */
    private fun isOperatorOrDecimal(op: String): Boolean {
        try {
            val decimalSeparator =
                AppNumberFormatter.instance.decimalFormatSymbols.decimalSeparator

            // Only the decimal separator, + and - count here; * and / from operators do not.
            return ((op == decimalSeparator.toString() || op == "+" || op == "-"))

        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
            return false
        }
    }

    /**
     * Công trừ giá trị.
     * @param action Sign
     * @param num Double
     */
    private fun addOrSubtract(action: Sign, num: Double) {
        // This changes the shared total, so it has to be zeroed first; applyInput does that when
        // isReset is true.
        when (action) {
            Sign.PLUS -> {
                total += num
            }

            Sign.MINUS -> {
                total -= num
            }
        }
    }

    /**
     * Tính toán giá trị.
     * @param input String chuỗi đầu vào cần tính toán và trả về đầu vào biểu thức
     * @param action Sign hành động cần thực hiện
     * @param isReset Boolean reset lại số ban đầu
     */
    private fun applyInput(input: String, action: Sign, isReset: Boolean) {
        try {
            // Only the outer call resets total. Recursive calls pass false, so each operand adds
            // onto the running total.
            if (isReset) {
                total = 0.0
            }
            // 5 + 2
            val indexOfPlus: Int = input.indexOf("+")
            val indexOfMinus: Int = input.indexOf("-")

            // A piece with no sign is the last operand, and it is applied with the sign that came
            // before it.
            if (indexOfPlus == -1 && indexOfMinus == -1) {
                addOrSubtract(action, toDoubleSafe(input, true))
                return
            }

            // Whichever sign comes first splits the text: the operand before it gets the incoming
            // action, and the rest is parsed recursively with that sign. Example "5+2-3": +5, then
            // "2-3" with PLUS gives +2, then "3" with MINUS gives -3, so total is 4.
            if (indexOfMinus != -1 && (indexOfPlus == -1 || indexOfPlus >= indexOfMinus)) {
                val temp: String = input.substring(0, indexOfMinus)
                addOrSubtract(action, toDoubleSafe(temp, true))

                applyInput(input.substring(indexOfMinus + 1), Sign.MINUS, false)
                return
            }

            val temp: String = input.substring(0, indexOfPlus)
            addOrSubtract(action, toDoubleSafe(temp, true))

            applyInput(input.substring(indexOfPlus + 1), Sign.PLUS, false)

        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
        }
    }

    /**
     * Format chữ số.
     * @param input String chuỗi đầu vào cần format
     * @return String
     */
    private fun formatNumber(input: String): String {
        var result =
            ""
        try {
            var strInput: String = input
            if (strInput.isNotEmpty()) {
                val decimalSeparator: Char =
                    AppNumberFormatter.instance.decimalFormatSymbols.decimalSeparator
                val groupSeparator: Char =
                    AppNumberFormatter.instance.decimalFormatSymbols.groupingSeparator
                // Fraction digits beyond getMaxDecimalDigits are cut, not rounded, starting from
                // the first separator. With '.' decimal and 2 digits, "12.3456" has length 7, more
                // than 5 = 2 + 2 + 1, so it becomes "12.34".
                if (strInput.length > getMaxDecimalDigits() + 1 && strInput.contains(decimalSeparator.toString())) {
                    val llength: Int = strInput.indexOf(decimalSeparator)
                    if (strInput.length > llength + getMaxDecimalDigits() + 1) {
                        val lastIndex: Int = strInput.indexOf(decimalSeparator) + getMaxDecimalDigits() + 1
                        strInput = strInput.substring(0, lastIndex)
                    }
                }
                strInput = strInput.replace(groupSeparator.toString(), "")
                strInput = strInput.replace(decimalSeparator.toString(), ".")

                // Text that still holds one of the operator characters is rebuilt run by run, with
                // each operator copied through unchanged.
                if (strInput.contains("+") || strInput.contains("-") || strInput.contains("*") || strInput.contains("/")) {
                    var numberStr: String = ""
                    var formattedNumber: String =
                        ""
                    var operator: String =
                        ""
                    for (i in 0 until strInput.length) {
                        if (!operators.contains(strInput[i].toString())) {
                            numberStr += strInput[i].toString()
                            continue
                        }
                        if (numberStr.isEmpty()) {
                            formattedNumber =
                                formatValue(numberStr.toDouble(), AppNumberFormatter.instance.decimalFormatSymbols)
                        }
                        operator += strInput[i].toString()
                        result += formattedNumber + operator
                        numberStr =
                            ""
                        formattedNumber =
                            ""
                        operator =
                            ""
                    }
                    // The run after the last operator is formatted as a number unless it is itself
                    // an operator.
                    if (numberStr.isNotEmpty()) {
                        if (!operators.contains(numberStr)) {
                            formattedNumber =
                                formatValue(numberStr.toDouble(), AppNumberFormatter.instance.decimalFormatSymbols)
                        } else {
                            formattedNumber = numberStr
                        }
                        result += formattedNumber
                    }
                    return result
                } else {
                    // A plain number is re-rendered by formatValue, which drops trailing fraction
                    // zeros and a lone trailing separator. For example, "12." renders as "12" and
                    // "12.50" as "12.5".
                    result = formatValue(strInput.toDouble(), AppNumberFormatter.instance.decimalFormatSymbols)
                }
            }
        } catch (ex: Exception) {
            // On an exception the string built so far is returned; for a plain number that string
            // is empty.
            DeviceHelper.logException(ex)
        }
        return result
    }

    /**
     * Format từng vế của biểu thức vào [formatResult].
     * @param input String
     * @param action Sign
     * @param isReset Boolean
     */
    private fun formatInput(input: String, action: Sign, isReset: Boolean) {
        try {
            var strInput: String = input
            // formatResult is shared. Only the outer call clears it, and handleKey reads it right
            // after the call returns.
            if (isReset) {
                formatResult.setLength(0)
            }
            //1567.5- 2.1+3
            val indexOfPlus: Int = strInput.indexOf("+")
            val indexOfMinus: Int = strInput.indexOf("-")
            // A sign is written before every operand except the first. This is why handleKey
            // strips a leading minus before calling and puts it back afterwards.
            if (formatResult.isNotEmpty()) {
                if (action == Sign.PLUS) {
                    formatResult.append("+")
                } else {
                    formatResult.append("-")
                }
            }
            if (indexOfPlus == -1 && indexOfMinus == -1) {
                formatResult.append(formatNumber(strInput))
                return
            }
            // The split and recursion mirror applyInput. With ',' grouping and '.' decimal,
            // "1567.5-2.1+3" produces "1,567.5", then "-2.1", then "+3", giving "1,567.5-2.1+3".
            if (indexOfMinus != -1 && (indexOfPlus == -1 || indexOfPlus >= indexOfMinus)) {
                val temp: String = strInput.substring(0, indexOfMinus)
                formatResult.append(formatNumber(temp))
                strInput = strInput.substring(indexOfMinus + 1)
                formatInput(strInput, Sign.MINUS, false)
                return
            }
            val temp: String = strInput.substring(0, indexOfPlus)
            formatResult.append(formatNumber(temp))
            strInput = strInput.substring(indexOfPlus + 1)
            formatInput(strInput, Sign.PLUS, false)
        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
        }
    }

    /**
     * Nút nhập đã được nhấn, thêm nút đó vào văn bản hiện tại.
     * @param button String
     */
    fun handleKey(button: String) {
        try {
            text = requireView().findViewById<EditText>(Id.edCookedQuantity).text.toString()
            val length = text.length
            // An empty field or a lone "0" is replaced rather than edited. The separator key gives
            // "0" plus the separator, a sign key gives "0", and any other label becomes the whole
            // text. The cursor goes to the end.
            if (length == 0 || text == "0") {
                text = if (button == AppNumberFormatter.instance.decimalFormatSymbols.decimalSeparator.toString()) "0$button" else if (button == "-" || button == "+") "0" else button
                requireView().findViewById<EditText>(Id.edCookedQuantity).setText(text)
                requireView().findViewById<EditText>(Id.edCookedQuantity).requestFocus()
                requireView().findViewById<EditText>(Id.edCookedQuantity).setSelection(text.length)
                return
            }

            var start = requireView().findViewById<EditText>(Id.edCookedQuantity).selectionStart
            var end = requireView().findViewById<EditText>(Id.edCookedQuantity).selectionEnd

            val isMinusSign: Boolean
            var isFromBeginEnd = false
            // chênh lệch độ dài giữa chuỗi đã format và chuỗi gốc
            var lengthDiff: Int
            var displayText: String

            // A leading minus is set aside because formatInput would drop it. start and end shift
            // left by one, clamped at 0, and the minus is put back before display.
            if (text.substring(0, 1) == "-") {
                text = text.substring(1)
                isMinusSign = true
                start -= 1
                end -= 1
                if (end < 0) {
                    end = 0
                }
                if (start < 0) {
                    start = 0
                }

            } else {
                isMinusSign = false
            }

            if (button == AppNumberFormatter.instance.decimalFormatSymbols.decimalSeparator.toString()) {
                // Separator key with the selection reaching the end: everything from the cursor on
                // is dropped, a trailing sign is removed, and the separator is appended. The field
                // then shows this raw text; formatInput is called here only to measure lengthDiff.
                if (end == text.length) {
                    text = text.substring(0, start)
                    if (text.isNotEmpty() && (text.substring(text.length - 1) == "-" || text.substring(text.length - 1) == "+")) {
                        text = text.substring(0, text.length - 1)
                        start -= 1
                    }
                    formatInput(text, Sign.PLUS, true)
                    lengthDiff = formatResult.toString().length - text.length
                    text += button
                    displayText = text
                } else {
                    // Separator key inside the text: isFromBeginEnd is set when the tail after the
                    // selection holds no sign and parses to 0. In that case the separator is added
                    // after the formatted text and the cursor goes to the end, because formatting
                    // would render a zero fraction without the separator.
                    if (!text.substring(end).contains("+")) {
                        if (!text.substring(end).contains("-")) {
                            if (toDoubleSafe(text.substring(end), true) == 0.0 && button == AppNumberFormatter.instance.decimalFormatSymbols.decimalSeparator.toString()
                            ) {
                                isFromBeginEnd = true
                            }
                        }
                    }
                    text = text.substring(0, start) + button + text.substring(end)
                    // A sign just before the inserted separator is removed. With the cursor at 0,
                    // start - 1 is negative, so the substring throws into the catch.
                    if (text.substring(start - 1, start) == "-" || text.substring(start - 1, start) == "+") {
                        text = text.substring(0, start - 1) + text.substring(start)
                        start -= 1
                    }
                    formatInput(text, Sign.PLUS, true)
                    lengthDiff = formatResult.toString().length - text.length
                    displayText = if (isFromBeginEnd) {
                        formatResult.toString() + AppNumberFormatter.instance.decimalFormatSymbols.decimalSeparator.toString()
                    } else {
                        formatResult.toString()
                    }
                }

            } else {
                if (button == "-" || button == "+") {

                    // Sign key at the end: a trailing separator is removed before the sign is
                    // appended. With ',' as the separator, "12," plus "+" gives "12+". As in the
                    // separator case, the raw text is what gets displayed.
                    if (end == text.length) {
                        text = text.substring(0, start)
                        // If start is 0, the cut text is empty, so this substring throws into the
                        // catch and the field is left as it was.
                        if (text.substring(text.length - 1) == AppNumberFormatter.instance.decimalFormatSymbols.decimalSeparator.toString()) {
                            text = text.substring(0, text.length - 1)
                            start -= 1
                        }
                        formatInput(text, Sign.PLUS, true)
                        lengthDiff = formatResult.toString().length - text.length
                        text += button
                        displayText = text
                    } else {
                        if (
                            toDoubleSafe(text.substring(end), true) == 0.0
                            && button == AppNumberFormatter.instance.decimalFormatSymbols.decimalSeparator.toString()
                        ) {
                            isFromBeginEnd = true
                        }

                        // A sign inside the text is inserted at the cursor, a separator right
                        // before it is removed, and the whole expression is reformatted.
                        text = text.substring(0, start) + button + text.substring(end)
                        if (text.substring(start - 1, start) == AppNumberFormatter.instance.decimalFormatSymbols.decimalSeparator.toString()) {
                            text = text.substring(0, start - 1) + text.substring(start)
                            start -= 1
                        }

                        formatInput(text, Sign.PLUS, true)
                        displayText = formatResult.toString()
                        lengthDiff = displayText.length - text.length
                    }

                } else {
                    if (toDoubleSafe(text.substring(end), true) == 0.0
                        && button == AppNumberFormatter.instance.decimalFormatSymbols.decimalSeparator.toString()
                    ) {
                        isFromBeginEnd = true
                    }

                    val decimalSeparator = AppNumberFormatter.instance.decimalFormatSymbols.decimalSeparator.toString()
                    val decimalZero = decimalSeparator + "0"
                    // A 0 typed at the end needs special handling because formatting drops
                    // trailing fraction zeros. The two branches below build the display text by
                    // hand.
                    val isZeroAtEnd = button == "0" &&
                            end == requireView().findViewById<EditText>(Id.edCookedQuantity).length()

                    // When the text ends in the separator, the text is formatted and the separator
                    // plus "0" is appended, so "12," shows as "12,0" with ',' as decimal. The text
                    // field itself is not given the zero here.
                    if (isZeroAtEnd && text.substring(end - 1) == decimalSeparator) {
                        formatInput(text, Sign.PLUS, true)
                        formatResult.append(decimalZero)
                        isFromBeginEnd = true
                    } else if (isZeroAtEnd && start == end && text.lastIndexOf(decimalSeparator) > maxOf(text.lastIndexOf("+"), text.lastIndexOf("-"))) {
                        // The fraction typed so far is kept as typed, so its trailing zeros stay.
                        val fraction = text.substring(text.lastIndexOf(decimalSeparator))
                        // Example with ',' decimal and 2 digits: "1,5" gives the fraction ",5",
                        // whose length 2 is not over 2, so the display becomes "1" followed by
                        // ",50". The fraction includes the separator, so at ",55" (length 3) no
                        // zero is added and the digit cap holds.
                        formatInput(text.substring(0, text.lastIndexOf(decimalSeparator)), Sign.PLUS, true)
                        formatResult.append(if (fraction.length <= getMaxDecimalDigits()) fraction + "0" else fraction)
                        isFromBeginEnd = true
                    } else {
                        // Any other digit replaces the selection and the whole expression is
                        // reformatted. This is also how a fully selected initial value gets
                        // replaced by the first key.
                        text = text.substring(0, start) + button + text.substring(end)
                        formatInput(text, Sign.PLUS, true)
                    }

                    displayText = formatResult.toString()
                    lengthDiff = displayText.length - text.length
                }
            }

            // lengthDiff grows by one so the cursor position accounts for the restored minus.
            if (isMinusSign) {
                lengthDiff += 1
                displayText = String.format("%s%s", "-", displayText)
            }

            requireView().findViewById<EditText>(Id.edCookedQuantity)
                .setText(displayText)
            requireView().findViewById<EditText>(Id.edCookedQuantity).requestFocus()

            // The cursor goes to the end when isFromBeginEnd is set, and one place past the
            // insertion for the separator key. Otherwise it is shifted by lengthDiff, the length
            // that formatting added or removed. With ',' grouping, "999" plus "9" at the end
            // reformats to "9,999", lengthDiff is 1, and the cursor goes to 3 + 1 + 1 = 5, clamped
            // to the display length.
            if (isFromBeginEnd) {
                requireView().findViewById<EditText>(Id.edCookedQuantity)
                    .setSelection(displayText.length)

            } else if (button == AppNumberFormatter.instance.decimalFormatSymbols.decimalSeparator.toString()) {
                requireView().findViewById<EditText>(Id.edCookedQuantity)
                    .setSelection(start + button.length)

            } else {
                val position: Int = start + button.length + lengthDiff
                val lLength: Int =
                    if (position > displayText.length) displayText.length else position
                requireView().findViewById<EditText>(Id.edCookedQuantity).setSelection(lLength)
            }

        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
        }
    }

    /**
     * Set minimum value.
     */
    fun setMinValue(minValue: Double): NumberPadDialog {
        // onAccept compares total against this inclusively, so a total equal to minValue is
        // accepted.
        this.minValue = minValue
        return this
    }

    /**
     * Set maximum value.
     */
    fun setMaxValue(maxValue: Double): NumberPadDialog {
        // Replaces the per-mode upper bound in both isWithinLimit and getMaxValue, so the check
        // and its message use the same number.
        this.maxValue = maxValue
        return this
    }

    /**
     * Set giá trị ban đầu.
     * @param value Double
     * @return NumberPadDialog
     */
    fun setValue(value: Double): NumberPadDialog {
        // onViewCreated shows this through formatByMode, so it has to be set before the view is
        // created to appear.
        this.value = value
        return this
    }

    /**
     * Chooses between the built-in minimum text and defaultMinMessage for modes that have no
     * message of their own.
     */
    private var useDefaultMinMessage = true

    /**
     * Chỉ định độ dài tối đa khi nhập so lượng.
     * @param maxLength Int
     */
    fun setMaxLength(maxLength: Int) {
        try {
            // This needs the view: if it is called before the view exists, requireView throws and
            // the failure is only logged. The new filter replaces any filters already on the
            // field.
            requireView().findViewById<EditText>(Id.edCookedQuantity).filters =
                arrayOf<InputFilter>(LengthFilter(maxLength))
        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
        }
    }


    /**
     * Set up bàn phím.
     * onClickListener - sự kiện click.
     */
    private fun setupNumberPad() {
        // numberPadAdapter is lateinit, so this has to run before fillButtons; onViewCreated keeps
        // that order. The item click listener receives this dialog.
        val builder = OnlyAdapter.Builder().apply {
            setTypeFactory(SingleViewTypeFactory.INSTANCE)
            setViewHolderFactory(KeypadButtonViewHolderFactory.INSTANCE)
            setItemClickListener(KeypadItemClickListener(this@NumberPadDialog))
        }
        numberPadAdapter = builder.build()
        requireView().findViewById<RecyclerView>(Id.rcvNumberPad).setHasFixedSize(true)
        // The three columns match fillButtons, whose twelve keys form the rows 7 8 9, 4 5 6, 1 2 3
        // and C 0 ,.
        requireView().findViewById<RecyclerView>(Id.rcvNumberPad)
            .layoutManager = GridLayoutManager(requireContext(), 3, RecyclerView.VERTICAL, false)
        // The span count given here is 3, the same as the layout manager's column count. Spacing
        // comes from margin_normal.
        requireView().findViewById<RecyclerView>(Id.rcvNumberPad)
            .addItemDecoration(
                GridSpacingDecoration(
                    3,
                    resources.getDimensionPixelOffset(R.dimen.margin_normal),
                    false
                )
            )
        requireView().findViewById<RecyclerView>(Id.rcvNumberPad).adapter = numberPadAdapter
    }

    private fun fillButtons() {
        buttons.add(
            ButtonItem(
                "7",
                KeypadButton.TEXT_BUTTON
            )
        )
        buttons.add(
            ButtonItem(
                "8",
                KeypadButton.TEXT_BUTTON
            )
        )
        buttons.add(
            ButtonItem(
                "9",
                KeypadButton.TEXT_BUTTON
            )
        )

        buttons.add(
            ButtonItem(
                "4",
                KeypadButton.TEXT_BUTTON
            )
        )
        buttons.add(
            ButtonItem(
                "5",
                KeypadButton.TEXT_BUTTON
            )
        )
        buttons.add(
            ButtonItem(
                "6",
                KeypadButton.TEXT_BUTTON
            )
        )

        buttons.add(
            ButtonItem(
                "1",
                KeypadButton.TEXT_BUTTON
            )
        )
        buttons.add(
            ButtonItem(
                "2",
                KeypadButton.TEXT_BUTTON
            )
        )
        buttons.add(
            ButtonItem(
                "3",
                KeypadButton.TEXT_BUTTON
            )
        )

        // C is a CLEAR_BUTTON and ',' is a COMMA_BUTTON; all other keys are TEXT_BUTTON. The label
        // string is what ButtonItem.value carries.
        buttons.add(
            ButtonItem(
                "C",
                KeypadButton.CLEAR_BUTTON
            )
        )
        buttons.add(
            ButtonItem(
                "0",
                KeypadButton.TEXT_BUTTON
            )
        )
        buttons.add(
            ButtonItem(
                ",",
                KeypadButton.COMMA_BUTTON
            )
        )

        numberPadAdapter.updateData(buttons)
        numberPadAdapter.notifyDataSetChanged()
    }

    /**
     * Gán data binding.
     * Gán sự kiện click.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {

            //sự kiện chọn chọn dialog
            requireView().findViewById<AppCompatButton>(Id.btnServe).setOnClickListener { v -> onClick(v) }

            requireView().findViewById<AppCompatImageView>(Id.imgClose).setOnClickListener { v -> onClick(v) }

            //gán data cho adapter
            setupNumberPad()

            //Gán button vào adapter
            fillButtons()

            // The initial value is formatted for the mode and fully selected. With selectionStart
            // 0 and selectionEnd at the end, handleKey's first digit replaces the value.
            requireView().findViewById<EditText>(Id.edCookedQuantity)
                .setText(formatByMode(value))
            requireView().findViewById<EditText>(Id.edCookedQuantity).setSelectAllOnFocus(true)
            requireView().findViewById<EditText>(Id.edCookedQuantity).selectAll()
            requireView().findViewById<EditText>(Id.edCookedQuantity).requestFocus()

        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
        }
    }

    /**
     * Gán giới hạn độ dài cho ô nhập.
     * @param savedInstanceState Bundle?
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        try {
            // The length filter is installed only when maxLength is positive; at 0 the field keeps
            // its filters.
            if (maxLength > 0) {
                requireView().findViewById<EditText>(Id.edCookedQuantity).filters =
                    arrayOf<InputFilter>(
                        LengthFilter(maxLength)
                    )
            }
        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
        }
    }

    /**
     * Bỏ tiêu đề dialog và tạo view.
     * @param inflater LayoutInflater
     * @param container ViewGroup?
     * @param savedInstanceState Bundle?
     * @return View?
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        try {
            // FEATURE_NO_TITLE must be requested before the dialog's content is set, which is why
            // it happens here rather than in onStart. Touching outside the dialog cancels it.
            dialog?.apply {
                window?.let {
                    requestWindowFeature(Window.FEATURE_NO_TITLE)
                }
                setCanceledOnTouchOutside(true)
            }
        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
        }
        return inflater.inflate(R.layout.dialog_serve_multi_part_item, container, false)
    }

    /**
     * Set size dialog.
     * softInputMode - trạng thai bàn phím ảo.
     */
    override fun onStart() {
        super.onStart()
        try {
            if (dialog != null) {
                val window = dialog!!.window
                if (window != null) {
                    // The system soft keyboard is kept hidden so only the keypad in the dialog
                    // edits the field. The width comes from getDialogWidth, and the height wraps
                    // the content.
                    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
                    window.setLayout(getDialogWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
                    window.setBackgroundDrawableResource(R.drawable.bg_common_dialog)
                }
            }
        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
        }
    }

    /**
     * width dialog tuỳ theo màn hình.
     * @return Int
     */
    private fun getDialogWidth(): Int {
        //x màn hình
        val typedValue = TypedValue()
        // width_keyboard_number is read as a float fraction of the screen width: 0.5 with a screen
        // width of 1080 gives 540. When there is no activity, 400 is used as the screen width.
        resources.getValue(
            R.dimen.width_keyboard_number, typedValue, true
        )
        val screenWidth = activity?.getWidthScreen() ?: 400
        return (typedValue.float * screenWidth).roundToInt()
    }

    /**
     * Sự kiện click nút serve, dấu x.
     * @param view View
     */
    override fun onClick(view: View) {
        try {
            when (view.id) {
                R.id.btnServe -> {
                    view.disableClickFor1s()
                    // Serve passes SERVE_ITEM to onAccept.
                    onAccept(ItemServeState.SERVE_ITEM)
                }

                R.id.imgClose, R.id.ivClose -> {
                    cancelFunction?.invoke(
                        this,
                        toDoubleSafe(requireView().findViewById<EditText>(Id.edCookedQuantity).text.toString(), true)
                    )
                    dismiss()
                }
            }

        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
        }
    }

    /**
     * Tính toán và xử lí giá trị số.
     * @param menuItemState ItemServeState
     */
    fun onAccept(menuItemState: ItemServeState) {
        // total is rebuilt from the field text on every accept, starting again from 0.
        applyInput(
            requireView().findViewById<EditText>(Id.edCookedQuantity).text.toString(),
            Sign.PLUS,
            true
        )
        // Blank text shows the must-not-be-null message, and nothing is accepted.
        if (requireView().findViewById<EditText>(Id.edCookedQuantity).text.toString().trim()
                .isEmpty()
        ) {
            val context = context // Call the context property once
            if (context != null) {
                val message =
                    App.appContext.getString(R.string.common_key_msg_quantity_must_not_be_null)
                InfoToast(context, message).show()
            }
        } else {
            // The upper bound is tested before the minimum, so an over-limit total always gets the
            // max message. Only a total that passes both checks reaches acceptFunction.
            when {
                !isWithinLimit(total) -> showLimitMessage(InputBound.MAX_INPUT)
                total >= minValue ->
                    acceptFunction?.invoke(this, menuItemState, total)

                else -> {
                    var message: String? =
                        null
                    // Each mode has its own minimum text, with minValue formatted by formatByMode.
                    // MONEY and UNIT_PRICE use the same resource, but UNIT_PRICE fills it in
                    // through String.format.
                    when (mode) {
                        InputType.MONEY -> message = App.appContext
                            .getString(
                                R.string.common_key_msg_keyboard_money_min_value,
                                formatByMode(minValue)
                            )

                        InputType.UNIT_PRICE -> message = String.format(
                            App.appContext.getString(
                                R.string.common_key_msg_keyboard_money_min_value
                            ), formatByMode(minValue)
                        )

                        InputType.QUANTITY ->
                            message =
                                when {
                                    // In QUANTITY mode, a caller message from setMinMessage takes
                                    // priority over the built-in text.
                                    !TextUtils.isEmpty(minMessage) -> minMessage
                                    else -> App.appContext
                                        .getString(
                                            R.string.common_key_msg_keyboard_quantity_min_value,
                                            formatByMode(minValue)
                                        )
                                }

                        InputType.PERCENTAGE ->
                            message = App.appContext
                                .getString(
                                    R.string.common_key_msg_keyboard_percent_min_value,
                                    formatByMode(minValue)
                                )

                        else -> message = when (useDefaultMinMessage) {
                            true -> App.appContext
                                .getString(
                                    R.string.common_key_msg_keyboard_quantity_min_value,
                                    formatByMode(minValue)
                                )

                            else -> defaultMinMessage
                        }
                    }
                    // A null or blank message ends here without a toast.
                    if (message.isNullOrBlank()) return
                    message?.let {
                        val context = context // Call the context property once
                        if (context != null) {
                            InfoToast(context, it).show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Hàm lớp khởi tạo nút.
     * @property value String
     * @property buttonKeyBoard KeypadButton
     * @constructor
     */
    class ButtonItem(
        val value: String,
        val buttonKeyBoard: KeypadButton
    )

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
