/*
 * Shows a dialog with an on-screen numeric keypad that edits one field, etMoney, holding a number
 * or a chain of numbers joined by + and -. Every key press goes through onClick, which edits the
 * text through appendKey, backspace, deleteOperator and deleteChar; most edits then regroup the
 * text operand by operand through buildFormula and formatInput, with fraction digits set by the
 * mode. accumulate evaluates the text left to right into result, which the accept, up, down,
 * equals and negate keys read. currentText, formatResult and result are shared scratch state
 * rewritten on each press, so the helpers depend on the call orders onClick uses. Accept checks
 * result against the mode's upper limit and minValue before calling yesCallback; close calls
 * noCallback and dismisses.
 */
package app.dorviza.input

import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import app.base.BaseDialogFragment
import app.format.disableClickFor1s
import app.format.NumberFormatsKt.formatDecimal
import app.format.NumberFormatsKt.formatDecimalAlt
import app.format.NumberFormatsKt.formatInteger
import app.format.NumberFormatsKt.formatSimple
import app.format.getWidthScreen
import app.format.StringParseKt.toDoubleSafe
import app.util.AppNumberFormatter
import app.util.DeviceHelper
import app.util.InfoToast
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.android.synthetic.main.dialog_keyboard_general.*
import vn.com.cyretro.qlnh.obnodex.R
import vn.com.cyretro.qlnh.obnodex.app.App

/**
 * Configuration is read at fixed lifecycle points: initialValue, title and the key setup (comma
 * enabling, 000 label) in onViewCreated, maxLength in onActivityCreated. So the setters and fields
 * must be set before the view is created, because later changes do not reach the keys or labels;
 * mode is also read again on every format and limit check.
 */
class NumberKeyboardDialog : BaseDialogFragment(), View.OnClickListener {

    /**
     * Called from the accept key with the evaluated total, only when it is within the mode's upper
     * limit and at least minValue; the dialog stays open unless the callback dismisses it through
     * the instance it receives.
     */
    var yesCallback: ((NumberKeyboardDialog, Double) -> Unit)? = null

    var noCallback: ((NumberKeyboardDialog, Double) -> Unit)? = null

    /**
     * Shown, formatted for the mode, when the view is created; the value handed to the callbacks
     * comes from the field instead.
     */
    var initialValue = 0.0

    /**
     * Running total: accumulate resets it to 0.0 and rebuilds it from the text, then the up, down
     * and negate keys adjust it before writing it back.
     */
    var result = 0.0

    /**
     * Lower bound checked on accept after the upper limit; a smaller total is not passed to
     * yesCallback and a mode-specific message is shown instead. With the default 0.0 any negative
     * total is rejected.
     */
    var minValue = 0.0

    /**
     * Character limit applied as a LengthFilter in onActivityCreated; 0 or less adds no filter.
     */
    var maxLength = 0

    /**
     * Chooses the formatter, the number of fraction digits, the upper limit, the 000 key's label
     * and the messages shown.
     */
    var mode = InputType.UNIT_PRICE

    /**
     * Output buffer of buildFormula, replaced by a fresh builder on each top-level call; appendKey
     * reads it right after calling buildFormula, sometimes appending to it first.
     */
    var formatResult = StringBuilder()

    /**
     * Minimum-value message for modes not matched in the accept handler when useDefaultMessage is
     * false; null or blank shows nothing.
     */
    var defaultMessage: String? = null

    /**
     * Replaces the built-in minimum-value message in QUANTITY mode when not empty.
     */
    var quantityMessage: String? = null

    /**
     * Characters formatInput treats as operand boundaries; buildFormula, accumulate and
     * getCurrentNumber split only on + and -.
     */
    private val operators = "+-*/"

    /**
     * Working copy of the field text, reloaded from etMoney at the start of deleteOperator,
     * backspace and appendKey and written back with setText.
     */
    private var currentText = ""

    private var title: String? = null

    /**
     * Cursor captured by backspace before deleting a single character at a collapsed cursor, then
     * used to place the new cursor.
     */
    var cursorPos = 0

    /**
     * For modes not matched in the accept handler, true uses the built-in quantity minimum message
     * and false uses defaultMessage.
     */
    var useDefaultMessage = true

    /**
     * Each setter returns this so calls can be chained; the title only reaches tvTitle in
     * setupKeys.
     */
    fun setTitle(title: String): NumberKeyboardDialog {
        this.title = title
        return this
    }

    fun setMode(mode: InputType): NumberKeyboardDialog {
        this.mode = mode
        return this
    }

    fun setValue(value: Double): NumberKeyboardDialog {
        this.initialValue = value
        return this
    }

    /**
     * The close callback comes first and the accept callback second.
     */
    fun setCallbacks(
        noCallback: (NumberKeyboardDialog, Double) -> Unit,
        yesCallback: (NumberKeyboardDialog, Double) -> Unit
    ): NumberKeyboardDialog {
        this.yesCallback = yesCallback
        this.noCallback = noCallback

        return this
    }

    override fun getLayoutId(): Int = R.layout.dialog_keyboard_general

    /**
     * 35% of the activity's screen width, never under 400: a width of 1920 gives 672, while 1080
     * gives 378, raised to 400. Without an activity the 400.0 fallback gives 140, so 400 is
     * returned.
     */
    override fun getDialogWidth(): Int {
        return (0.35 * (activity?.getWidthScreen()?.toDouble() ?: 400.0)).let {
            if (it > 400) it.roundToInt() else 400
        }
    }

    override fun initView(rootView: View) {
    }

    override fun initData() {
    }

    override fun initListeners() {
    }

    override fun onStart() {
        super.onStart()

        try {
            if (dialog != null) {
                // Keeps the system soft keyboard hidden so input comes only from the dialog's own
                // keys.
                dialog!!.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
            }
        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstance: Bundle?) {
        super.onActivityCreated(savedInstance)

        try {
            // Fragment callbacks run onViewCreated before onActivityCreated, so the initial
            // formatted value is already in the field when this watcher is attached.
            this.etMoney.addTextChangedListener(MinusKeyWatcher(this))

            if (maxLength > 0) {
                this.etMoney.filters = arrayOf<InputFilter>(
                    InputFilter.LengthFilter(maxLength)
                )
            }
        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try {
            // The initial value is written formatted and fully selected; while the whole text is
            // selected, a digit key skips the limit check and appendKey replaces the text with the
            // digit. Focus then moves to the title view.
            etMoney.setText(initialValue.formatByMode())
            etMoney.setSelectAllOnFocus(true)
            etMoney.selectAll()
            etMoney.requestFocus()
            tvTitle.isFocusable = true
            tvTitle.requestFocus()

            setupKeys()
            updateZeroKeyLabel(mode)
        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
        }
    }

    /**
     * Each branch returns once its key is handled; an exception thrown during handling is logged
     * and the press is otherwise dropped.
     */
    override fun onClick(view: View) {
        try {
            when (view.id) {
                R.id.ivBack -> {
                    backspace()
                    return
                }

                R.id.ivClose -> {
                    // The callback runs before dismiss, so it still sees the dialog attached.
                    noCallback?.invoke(this, toDoubleSafe(etMoney.text.toString(), true))
                    dismiss()
                    return
                }

                R.id.tvKeyAccept -> {
                    view.disableClickFor1s()
                    // Evaluating first makes result hold the total even while the text still shows
                    // operators, such as 15 for 12+3; the empty check below looks at the raw text.
                    accumulate(etMoney.text.toString(), Sign.PLUS, true)
                    val value = etMoney.text.toString()
                    if (value.trim().equals("")) {
                        if (context != null) {
                            val msg: String =
                                App.appContext.getString(R.string.common_key_msg_quantity_must_not_be_null)
                            InfoToast(context!!, msg).show()
                        }

                        return
                    }

                    // Only the upper bound is tested here; negative totals pass it and are then
                    // caught by the minValue check.
                    if (result.isWithinLimit()) {
                        if (result >= minValue) {
                            // This branch does not dismiss; the callback receives the dialog to do
                            // that.
                            yesCallback?.invoke(this, result)
                        } else {
                            val msg: String? = when (mode) {
                                InputType.QUANTITY -> {
                                    if (!TextUtils.isEmpty(quantityMessage)) {
                                        quantityMessage
                                    } else {
                                        App.appContext.getString(
                                            R.string.common_key_msg_keyboard_quantity_min_value,
                                            minValue.formatByMode()
                                        )
                                    }
                                }
                                InputType.MONEY -> {
                                    App.appContext.getString(
                                        R.string.common_key_msg_keyboard_money_min_value,
                                        minValue.formatByMode()
                                    )
                                }
                                InputType.PERCENTAGE -> {
                                    App.appContext.getString(
                                        R.string.common_key_msg_keyboard_percent_min_value,
                                        minValue.formatByMode()
                                    )
                                }
                                // Same money resource as MONEY, filled through String.format
                                // instead of the getString overload with arguments.
                                InputType.UNIT_PRICE -> {
                                    String.format(
                                        App.appContext.getString(R.string.common_key_msg_keyboard_money_min_value),
                                        minValue.formatByMode()
                                    )
                                }
                                InputType.TIME -> {
                                    App.appContext.getString(
                                        R.string.common_key_msg_keyboard_time_min_value,
                                        minValue.formatByMode()
                                    )
                                }
                                else -> {
                                    if (useDefaultMessage) {
                                        App.appContext.getString(
                                            R.string.common_key_msg_keyboard_quantity_min_value,
                                            minValue.formatByMode()
                                        )
                                    } else {
                                        defaultMessage
                                    }
                                }
                            }

                            // Nothing is shown when the chosen message is null or blank, or the
                            // fragment has no context.
                            if (!msg.isNullOrBlank() && context != null) {
                                InfoToast(context!!, msg).show()
                            }
                        }
                    } else {
                        showLimitError(InputBound.MAX_INPUT)
                    }

                    return
                }

                R.id.tvKeyDown -> {
                    accumulate(etMoney.text.toString(), Sign.PLUS, true)
                    // Decrements by one but never below zero: 3 becomes 2 and 1.5 becomes 0.5,
                    // while 1, 0.4 and -5 all become 0.0. The total is written with
                    // formatWithSymbols, not formatByMode, and the cursor goes to the end.
                    if (result > 1) {
                        result -= 1
                    } else {
                        result = 0.0
                    }

                    etMoney.setText(formatWithSymbols(result, AppNumberFormatter.instance.getDecimalFormatSymbols()))
                    etMoney.setSelection(etMoney.text.length)

                    return
                }

                R.id.tvKeyUp -> {
                    accumulate(etMoney.text.toString(), Sign.PLUS, true)

                    // If the incremented value would pass the mode's limit, the key does nothing
                    // unless the whole text is selected: in PERCENTAGE mode 100 stays 100 with a
                    // plain cursor, but with all text selected it still becomes 101.
                    if (!abs(result + 1).isWithinLimit()) {
                        if (etMoney.selectionStart == 0 && etMoney.selectionEnd == etMoney.text.length) {
                            // NOTE: can be proceeded
                        } else {
                            return
                        }
                    }

                    result += 1
                    etMoney.setText(formatWithSymbols(result, AppNumberFormatter.instance.getDecimalFormatSymbols()))
                    etMoney.setSelection(etMoney.text.length)

                    return
                }

                R.id.tvKeyEqual -> {
                    accumulate(etMoney.text.toString(), Sign.PLUS, true)

                    // Clearing first sends appendKey down its empty-field path, which writes the
                    // formatted total unchanged, so 12+3 becomes 15; then accept is shown in place
                    // of equals.
                    etMoney.setText("")
                    appendKey(result.formatByMode())

                    tvKeyAccept?.visibility = View.VISIBLE
                    tvKeyEqual?.visibility = View.GONE
                    return
                }

                R.id.tvKeyNegative -> {
                    accumulate(etMoney.text.toString(), Sign.PLUS, true)
                    // Negation works on the evaluated total, so 10-3 becomes -7, written back by
                    // the same empty-field path as the equals key.
                    result *= -1

                    etMoney.setText("")
                    appendKey(result.formatByMode())

                    tvKeyAccept?.visibility = View.VISIBLE
                    tvKeyEqual?.visibility = View.GONE
                    return
                }

                R.id.tvKeyClear -> {
                    clearInput()
                    return
                }

                R.id.tvKeyComma -> {
                    // A selection starting at 0, such as the initial select-all, is collapsed to
                    // the end so the separator follows the number instead of replacing it. Other
                    // selections and a plain cursor go through deleteOperator, which collapses a
                    // selection to its start and drops a + or - just before a cursor at the end.
                    if (etMoney.selectionStart != etMoney.selectionEnd) {
                        if (etMoney.selectionStart == 0) {
                            etMoney.setSelection(etMoney.text.length)
                        } else {
                            deleteOperator()
                        }
                    } else {
                        deleteOperator()
                    }

                    // The separator is added only when the operand around the cursor has none: in
                    // 1.5+2, with '.' as separator, the 2 can take one but the 1.5 cannot.
                    if (canAddDecimalSeparator()) {
                        appendKey(AppNumberFormatter.instance.getDecimalFormatSymbols().decimalSeparator.toString())
                    }

                    return
                }

                R.id.tvKeyPlus -> {
                    // Plus and minus share this sequence: clear around the cursor as for the
                    // separator key, remove a + or - touching the cursor with deleteChar, then
                    // insert the new operator, so an operator pressed next to another replaces it.
                    if (etMoney.selectionStart != etMoney.selectionEnd) {
                        if (etMoney.selectionStart == 0) {
                            etMoney.setSelection(etMoney.text.length)
                        } else {
                            deleteOperator()
                        }
                    } else {
                        deleteOperator()
                    }

                    deleteChar()

                    appendKey("+")
                    return
                }

                R.id.tvKeyMinus -> {
                    if (etMoney.selectionStart != etMoney.selectionEnd) {
                        if (etMoney.selectionStart == 0) {
                            etMoney.setSelection(etMoney.text.length)
                        } else {
                            deleteOperator()
                        }
                    } else {
                        deleteOperator()
                    }

                    // With | marking the cursor, 12+|5 is left alone by deleteOperator, deleteChar
                    // removes the + giving 12|5, and appendKey inserts - giving 12-|5 and swaps
                    // accept for equals.
                    deleteChar()

                    appendKey("-")
                    return
                }

                R.id.tvKey1, R.id.tvKey2, R.id.tvKey3, R.id.tvKey4, R.id.tvKey5,
                R.id.tvKey6, R.id.tvKey7, R.id.tvKey8, R.id.tvKey9, R.id.tvKey0,
                R.id.tvKey000 -> {
                    val key: String = (view as TextView).text.toString()

                    // Checks the operand around the cursor with the key appended, sign ignored: in
                    // QUANTITY mode an operand 9999999 followed by 1 gives 99999991, over
                    // 10000000, so the key is ignored unless the whole text is selected.
                    val newTotal = abs(toDoubleSafe("${getCurrentNumber()}$key", true))
                    if (!newTotal.isWithinLimit()) {
                        if (etMoney.selectionStart == 0 && etMoney.selectionEnd == etMoney.text.length) {
                            // NOTE: can be proceeded
                        } else {
                            return
                        }
                    }

                    appendKey(key)
                    return
                }
            }

            return
        } catch (e: Exception) {
            DeviceHelper.logException(e)
        }
    }

    /**
     * Takes the character before the cursor plus any selected text; only with no selection can
     * that be a lone + or -. At the end of the text it is removed and the cursor steps back;
     * elsewhere the text is kept, but a +, - or decimal separator right after the cursor is
     * dropped when the one before is also such a character, so 12+|+5 becomes 12+|5. The text is
     * always rewritten, and the cursor set to the selection start.
     */
    private fun deleteOperator() {
        try {
            currentText = etMoney.text.toString()

            var cursorStartCache = etMoney.selectionStart
            val cursorEnd = etMoney.selectionEnd

            var operatorCache = currentText.substring(cursorStartCache - 1, cursorEnd)

            if (operatorCache == "-" || operatorCache == "+") {
                if (cursorEnd == etMoney.length()) {
                    currentText = currentText.substring(0, cursorStartCache - 1)
                    cursorStartCache -= 1
                } else {
                    val subs = currentText.substring(0, cursorStartCache)
                    var rest = currentText.substring(cursorEnd)

                    // avoid two operators or separators in a row
                    if (subs.isEmpty()) {
                        if (rest.isNotEmpty()) {
                            val endChar = rest.substring(0, 1)
                            if (isOperatorOrSeparator(endChar)) {
                                rest = rest.substring(1)
                            }
                        }
                    } else {
                        val startChar = subs.substring(subs.length - 1)
                        if (isOperatorOrSeparator(startChar) && rest.isNotEmpty()) {
                            val endChar = rest.substring(0, 1)
                            if (isOperatorOrSeparator(endChar)) {
                                rest = rest.substring(1)
                            }
                        }
                    }

                    currentText = subs + rest
                }
            }

            etMoney.setText(currentText)
            etMoney.setSelection(cursorStartCache)
        } catch (e: Exception) {
            DeviceHelper.logException(e)
        }
    }

    /**
     * Resets to 0 rather than empty, because appendKey and backspace treat a lone 0 as a blank
     * field that the next key replaces.
     */
    private fun clearInput() {
        etMoney.setText("0")
        etMoney.requestFocus()
        etMoney.setSelection(etMoney.text.length)
    }

    /**
     * Deletes left of the cursor, or the selection, then reformats the rest through formatInput
     * and shifts the cursor by diff, the change in length. Removing the last remaining character
     * or the whole selection yields 0; a field holding 0, or a cursor at 0 with no selection, is
     * left unchanged.
     */
    private fun backspace() {
        try {
            currentText = etMoney.text.toString()
            if (currentText == "0") {
                return
            }

            if (etMoney.selectionStart <= 0 && etMoney.selectionEnd <= 0) {
                return
            }

            if (etMoney.selectionStart == etMoney.selectionEnd) {
                if (currentText.isEmpty()) {
                    etMoney.setText(currentText)
                } else if (currentText.length == 1) {
                    currentText = "0"
                    etMoney.setText(currentText)
                    etMoney.setSelection(etMoney.text.length)
                } else {
                    // With ',' as grouping separator: at 1,|234 the separator and the digit before
                    // it go together, giving 234 with the cursor at 2-2+0=0; at 1,234| only the 4
                    // goes, formatInput turns 1,23 into 123 (diff -1), and the cursor lands at
                    // 5-1-1=3, the end.
                    var cursorStop = 2
                    cursorPos = etMoney.selectionStart

                    // NOTE: xoá . , hoặc xoá - + hoặc các ký tự còn lại
                    if (cursorPos > 1 && currentText.substring(cursorPos - 1, cursorPos) == AppNumberFormatter.instance.getDecimalFormatSymbols().groupingSeparator.toString()) {
                        currentText = "${currentText.substring(0, cursorPos - 2)}${
                            currentText.substring(
                                cursorPos
                            )
                        }"
                    } else {
                        cursorStop = 1
                        currentText =
                            "${currentText.substring(0, cursorPos - 1)}${currentText.substring(cursorPos)}"
                    }

                    val newText = formatInput(currentText)
                    val diff = newText.length - currentText.length

                    etMoney.setText(newText)
                    // A result of 0 puts the cursor after it, as clearInput does.
                    if (newText == "0") {
                        etMoney.setSelection(newText.length)
                    } else {
                        etMoney.setSelection(cursorPos - cursorStop + diff)
                    }
                }

                etMoney.requestFocus()
            } else {
                // The selected range is cut, an empty remainder becomes 0, and the cursor lands at
                // the selection start plus diff, or after a lone 0.
                val cursorStart = etMoney.selectionStart
                val cursorEnd = etMoney.selectionEnd

                currentText = currentText.substring(0, cursorStart) + currentText.substring(cursorEnd)

                if (currentText.isEmpty()) {
                    currentText = "0"
                }

                val newText = formatInput(currentText)
                val diff = newText.length - currentText.length

                etMoney.setText(newText)
                etMoney.requestFocus()
                etMoney.setSelection(cursorStart + diff)

                if (currentText == "0") {
                    etMoney.setSelection(currentText.length)
                } else {
                    etMoney.setSelection(cursorStart + diff)
                }
            }
        } catch (e: Exception) {
            DeviceHelper.logException(e)
        }
    }

    /**
     * Sets the key labels and click listeners.
     */
    private fun setupKeys() {
        tvKeyComma.text = AppNumberFormatter.instance.getDecimalFormatSymbols().decimalSeparator.toString()

        tvKey0.setOnClickListener(this)
        tvKey1.setOnClickListener(this)
        tvKey2.setOnClickListener(this)
        tvKey3.setOnClickListener(this)
        tvKey4.setOnClickListener(this)
        tvKey5.setOnClickListener(this)
        tvKey6.setOnClickListener(this)
        tvKey7.setOnClickListener(this)
        tvKey8.setOnClickListener(this)
        tvKey9.setOnClickListener(this)
        tvKey0.setOnClickListener(this)
        tvKey000.setOnClickListener(this)
        tvKeyComma.setOnClickListener(this)

        tvKeyUp.setOnClickListener(this)
        tvKeyDown.setOnClickListener(this)
        tvKeyPlus.setOnClickListener(this)
        tvKeyMinus.setOnClickListener(this)
        tvKeyEqual.setOnClickListener(this)
        tvKeyNegative.setOnClickListener(this)

        ivBack.setOnClickListener(this)
        tvKeyClear.setOnClickListener(this)
        tvKeyAccept.setOnClickListener(this)
        ivClose.setOnClickListener(this)

        if (getDecimalDigits() > 0) {
            tvKeyComma.isEnabled = true
            tvKeyComma.setOnClickListener(this)
        } else {
            tvKeyComma.isEnabled = false
        }

        tvTitle?.text = title
    }

    /**
     * The label is also the text the key inserts, since onClick appends the pressed view's text:
     * money, unit price and percentage with a supported currency get 00; every other case gets
     * 000.
     */
    private fun updateZeroKeyLabel(type: InputType) {
        when (type) {
            InputType.MONEY, InputType.UNIT_PRICE, InputType.PERCENTAGE -> {
                val isSupportedCurrency = AppNumberFormatter.instance.isSupportedCurrency()
                tvKey000.text = if (isSupportedCurrency) "00" else "000"
            }
            else -> {
                tvKey000.text = "000"
            }
        }
    }

    /**
     * Used for the initial value, for minValue in messages and for the totals written by equals
     * and negate; QUANTITY, TIME and unmatched modes all use formatInteger.
     */
    private fun Double.formatByMode(): String {
        val result = when (mode) {
            InputType.MONEY -> {
                formatDecimal(this)
            }
            InputType.UNIT_PRICE -> {
                formatSimple(this)
            }
            InputType.QUANTITY -> {
                formatInteger(this)
            }
            InputType.PERCENTAGE -> {
                formatDecimalAlt(this)
            }
            InputType.TIME -> {
                formatInteger(this)
            }
            else -> {
                formatInteger(this)
            }
        }

        return result
    }

    /**
     * Removes a + or - directly on either side of the cursor. Both ends are taken from
     * selectionStart, so the cursor counts as collapsed there: 12+|5 becomes 12|5, and 12|-5
     * becomes 12|5.
     */
    private fun deleteChar() {
        try {
            val inputValue = etMoney.text.toString()
            var beforeChar = ""
            var afterChar = ""

            var cursorStart = etMoney.selectionStart
            var cursorEnd = etMoney.selectionStart

            if (inputValue.isEmpty() || (cursorStart == 0 && cursorEnd == inputValue.length)) {
                return
            }

            if (cursorStart == cursorEnd) {
                if (cursorStart == 0) {
                    afterChar = inputValue.substring(0, 1)
                } else if (cursorEnd == inputValue.length) {
                    beforeChar = inputValue.substring(inputValue.length - 1)
                } else {
                    beforeChar = inputValue.substring(cursorStart - 1, cursorStart)
                    afterChar = inputValue.substring(cursorEnd, cursorEnd + 1)
                }
            } else {
                beforeChar = inputValue.substring(cursorStart - 1, cursorStart)
                afterChar = inputValue.substring(cursorEnd, cursorEnd + 1)
            }

            var newValue = ""
            if (beforeChar == "-" || beforeChar == "+") {
                newValue = inputValue.substring(0, cursorStart - 1)
                cursorStart -= 1
            } else {
                newValue = inputValue.substring(0, cursorStart)
            }

            newValue += if (afterChar == "-" || afterChar == "+") {
                "${inputValue.substring(cursorEnd + 1)}"
            } else {
                "${inputValue.substring(cursorEnd)}"
            }

            etMoney.setText(newValue)
            etMoney.setSelection(cursorStart)
        } catch (e: Exception) {
            DeviceHelper.logException(e)
        }
    }

    /**
     * Inserts key (a digit group, the decimal separator, + or -) at the cursor, replacing any
     * selection, and most paths regroup the text through buildFormula. A field that is empty or a
     * lone 0 is simply replaced: the separator becomes 0 followed by it, and +, - or the 000 label
     * become 0. The cursor is then placed using diff, the length change that formatting caused.
     */
    private fun appendKey(key: String) {
        try {
            var newTotal = key
            currentText = etMoney.text.toString()
            if (currentText.isNotEmpty() && currentText != "0") {
                var cursorStart = etMoney.selectionStart
                var cursorEnd = etMoney.selectionEnd
                var hasMinus = false

                // buildFormula drops a sign with nothing before it, so a leading minus is taken
                // off here and the cursor shifted left; both are put back after formatting.
                if (currentText.substring(0, 1) == "-") {
                    currentText = currentText.substring(1)
                    hasMinus = true
                    cursorStart--
                    cursorEnd--
                    cursorStart = if (cursorStart < 0) 0 else cursorStart
                    cursorEnd = if (cursorEnd < 0) 0 else cursorEnd
                }

                var diff = 0
                var text = ""
                var stop = false
                var isDoSearchDecimalPoint = false
                if (key == AppNumberFormatter.instance.getDecimalFormatSymbols().decimalSeparator.toString()) {
                    // At the end of the text the selection is dropped and a trailing + or -
                    // removed, so 12+ followed by the separator gives 12 and the separator; the
                    // raw text is shown unformatted, and buildFormula only supplies diff.
                    if (cursorEnd == currentText.length) {
                        currentText = currentText.substring(0, cursorStart)
                        val endText = currentText.substring(currentText.length - 1)
                        if (endText == "-" || endText == "+") {
                            currentText = currentText.substring(0, currentText.length - 1)
                            cursorStart--
                        }

                        buildFormula(currentText, Sign.PLUS, true)
                        text = formatResult.toString()
                        diff = text.length - currentText.length
                        currentText = "$currentText$key"
                        text = currentText
                    } else {
                        // Mid-text, the separator is inserted and a + or - before it removed.
                        // Formatting drops a fraction that parses to zero, so when the rest after
                        // the cursor is such a value the separator is added back and the cursor
                        // sent to the end: 12|00 becomes 12.00, formats to 12 and shows as 12.
                        // with two digits.
                        val next = currentText.substring(cursorEnd)
                        isDoSearchDecimalPoint =
                            (!next.contains("+") && !next.contains("-") && toDoubleSafe(next, true) == 0.0 && key == AppNumberFormatter.instance.getDecimalFormatSymbols().decimalSeparator.toString())

                        currentText = currentText.substring(0, cursorStart) + newTotal +
                                currentText.substring(cursorEnd)

                        val endChar = currentText.substring(cursorStart - 1, cursorStart)
                        if (endChar == "-" || endChar == "+") {
                            currentText = currentText.substring(
                                0,
                                cursorStart - 1
                            ) + currentText.substring(cursorStart)
                            cursorStart--
                        }

                        buildFormula(currentText, Sign.PLUS, true)
                        text = formatResult.toString()
                        diff = text.length - currentText.length
                        text = if (isDoSearchDecimalPoint) {
                            "$text${AppNumberFormatter.instance.getDecimalFormatSymbols().decimalSeparator}"
                        } else {
                            text
                        }
                    }
                } else if (key == "-" || key == "+") {
                    // Operator at the end: the selection is dropped and a trailing separator
                    // removed, so 12. followed by + gives 12+; the raw text plus operator is
                    // shown.
                    if (cursorEnd == currentText.length) {
                        currentText = currentText.substring(0, cursorStart)
                        val endText = currentText.substring(currentText.length - 1)
                        if (endText == AppNumberFormatter.instance.getDecimalFormatSymbols().decimalSeparator.toString()) {
                            currentText = currentText.substring(0, currentText.length - 1)
                            cursorStart--
                        }

                        buildFormula(currentText, Sign.PLUS, true)
                        text = formatResult.toString()
                        diff = text.length - currentText.length
                        currentText = "$currentText$key"
                        text = currentText
                        isDoSearchDecimalPoint = false
                    } else {
                        // Operator mid-text: inserted over the selection, a separator right before
                        // it removed, and the whole text reformatted.
                        val next = currentText.substring(cursorEnd)
                        isDoSearchDecimalPoint =
                            toDoubleSafe(next, true) == 0.0 && key == AppNumberFormatter.instance.getDecimalFormatSymbols().decimalSeparator.toString()
                        currentText = currentText.substring(0, cursorStart) + key +
                                currentText.substring(cursorEnd)

                        val endChar = currentText.substring(cursorStart - 1, cursorStart)
                        if (endChar == AppNumberFormatter.instance.getDecimalFormatSymbols().decimalSeparator.toString()) {
                            currentText = currentText.substring(
                                0,
                                cursorStart - 1
                            ) + currentText.substring(cursorStart)
                            cursorStart--
                        }

                        buildFormula(currentText, Sign.PLUS, true)
                        text = formatResult.toString()
                        diff = text.length - currentText.length
                    }
                } else {
                    // Digit keys, including 00 and 000: inserted over the selection and the whole
                    // formula reformatted, except in the trailing-zero case handled next.
                    val next = currentText.substring(cursorEnd)
                    isDoSearchDecimalPoint =
                        (toDoubleSafe(next, true) == 0.0 && key == AppNumberFormatter.instance.getDecimalFormatSymbols().decimalSeparator.toString())

                    val decimalSepator: String =
                        "${AppNumberFormatter.instance.getDecimalFormatSymbols().decimalSeparator}0"

                    // a trailing zero after the separator is kept as typed instead of being formatted away
                    if (key == "0" && cursorEnd > 0 && cursorEnd == currentText.length) {
                        // When the text ends with the separator, or with the separator and one 0,
                        // the text before the key is formatted and the separator plus 0 appended,
                        // with the cursor sent to the end: 12. followed by 0 shows 12.0.
                        val endChar =
                            currentText.substring(cursorEnd - 1)
                        if (endChar == AppNumberFormatter.instance.getDecimalFormatSymbols().decimalSeparator.toString()) {
                            buildFormula(currentText, Sign.PLUS, true)
                            formatResult.append(decimalSepator)
                            stop = true
                            isDoSearchDecimalPoint = true
                        } else {
                            if (cursorEnd < 2) {
                                // NOTE: can be proceeded
                            } else {
                                val endChar = currentText.substring(cursorEnd - 2)
                                if (endChar == decimalSepator) {
                                    buildFormula(currentText, Sign.PLUS, true)
                                    formatResult.append(decimalSepator)
                                    stop = true
                                    isDoSearchDecimalPoint = true
                                } else {
                                    // NOTE: can be proceeded
                                }
                            }
                        }
                    }

                    if (stop) {
                        // NOTE: stop here
                    } else {
                        currentText = currentText.substring(0, cursorStart) + key +
                                currentText.substring(cursorEnd)
                        buildFormula(currentText, Sign.PLUS, true)
                    }

                    text = formatResult.toString()
                    diff = text.length - currentText.length
                }

                // diff grows by one for the restored minus so the cursor arithmetic below still
                // lands in place.
                if (hasMinus) {
                    diff++
                    text = "%s%s".format("-", text)
                }

                // An operator after position 0 means an unevaluated expression, so equals replaces
                // accept; a lone leading minus keeps accept.
                if (text.isNotEmpty() && (text.lastIndexOf("-") > 0 || text.lastIndexOf("+") > 0)) {
                    tvKeyAccept?.visibility = View.GONE
                    tvKeyEqual?.visibility = View.VISIBLE
                } else {
                    tvKeyAccept?.visibility = View.VISIBLE
                    tvKeyEqual?.visibility = View.GONE
                }

                etMoney.setText(text)
                etMoney.requestFocus()

                // Cursor rules: to the end when a separator was added back or a trailing zero
                // kept; right after the separator when that key was pressed; otherwise the start
                // plus the key length plus diff.
                if (isDoSearchDecimalPoint) {
                    etMoney.setSelection(text.length)
                } else if (key == AppNumberFormatter.instance.getDecimalFormatSymbols().decimalSeparator.toString()) {
                    etMoney.setSelection(cursorStart + key.length + (if (hasMinus) 1 else 0))
                } else {
                    // At 1234| typing 5 gives 12345, formatted 12,345 (diff 1), so the cursor goes
                    // to 4+1+1=6, the end; the value is capped at the text length.
                    var newLocation = (cursorStart + key.length + diff).let {
                        if (it > text.length) text.length else it
                    }
                    etMoney.setSelection(newLocation)
                }
            } else {
                // Pressing 000 or an operator on a blank or 0 field leaves 0, so no leading zeros
                // or leading operator are created.
                if (key == AppNumberFormatter.instance.getDecimalFormatSymbols().decimalSeparator.toString()) {
                    newTotal = "0$key"
                } else if (key == "-" || key == "+") {
                    newTotal = "0"
                } else if (key == tvKey000.text) {
                    newTotal = "0"
                }

                currentText = newTotal

                etMoney.setText(currentText)
                etMoney.requestFocus()
                etMoney.setSelection(currentText.length)
            }
        } catch (e: Exception) {
            DeviceHelper.logException(e)
        }
    }

    /**
     * Rebuilds [formatResult] from [input], formatting each operand between the + and - signs.
     */
    private fun buildFormula(input: String, sign: Sign, isFirst: Boolean) {
        try {
            // Only the top-level call resets the buffer; recursive calls append to it.
            if (isFirst) {
                formatResult = StringBuilder()
            }

            val pPlus = input.indexOf("+")
            val pMinus = input.indexOf("-")
            // A sign is written only after something is in the buffer, so a leading sign with an
            // empty operand is lost: -5 builds as 5, which is why appendKey strips the minus
            // first.
            if (formatResult.isNotEmpty()) {
                if (sign == Sign.PLUS) {
                    formatResult.append("+")
                } else {
                    formatResult.append("-")
                }
            }

            if (pPlus == -1 && pMinus == -1) {
                formatResult.append(formatInput(input))
            } else {
                // Splits at whichever of + and - comes first, formats the left operand and
                // recurses on the rest with that sign: with ',' grouping, 1234+5-6 builds 1,234,
                // then +5, then -6.
                if (pMinus != -1 && (pPlus == -1 || pPlus >= pMinus)) {
                    val number = input.substring(0, pMinus)
                    formatResult.append(formatInput(number))
                    buildFormula(input.substring(pMinus + 1), Sign.MINUS, false)
                } else {
                    val number = input.substring(0, pPlus)
                    formatResult.append(formatInput(number))
                    buildFormula(input.substring(pPlus + 1), Sign.PLUS, false)
                }
            }
        } catch (e: Exception) {
            DeviceHelper.logException(e)
        }
    }

    /**
     * Evaluates the + and - expression in [input] into [result].
     */
    private fun accumulate(input: String, sign: Sign, isFirst: Boolean) {
        try {
            // Evaluates strictly left to right by splitting at the first operator, as buildFormula
            // does: 10-3+2 adds 10, then the call on 3+2 subtracts 3 and the call on 2 adds 2,
            // giving 9.
            if (isFirst) {
                result = 0.0
            }

            val pPlus = input.indexOf("+")
            val pMinus = input.indexOf("-")
            if (pPlus == -1 && pMinus == -1) {
                applyOperation(sign, toDoubleSafe(input, true))
            } else {
                if (pMinus != -1 && (pPlus == -1 || pPlus >= pMinus)) {
                    val number = input.substring(0, pMinus)
                    applyOperation(sign, toDoubleSafe(number, true))
                    accumulate(input.substring(pMinus + 1), Sign.MINUS, false)
                } else {
                    val number = input.substring(0, pPlus)
                    applyOperation(sign, toDoubleSafe(number, true))
                    accumulate(input.substring(pPlus + 1), Sign.PLUS, false)
                }
            }
        } catch (e: Exception) {
            DeviceHelper.logException(e)
        }
    }

    /**
     * Any sign other than PLUS or MINUS leaves result unchanged.
     */
    private fun applyOperation(operator: Sign, number: Double) {
        when (operator) {
            Sign.PLUS -> {
                result += number
            }

            Sign.MINUS -> {
                result -= number
            }

            else -> {
            }
        }
    }

    /**
     * Normalizes text by trimming the fraction to the mode's digits, removing grouping, turning
     * the locale separator into '.', then formatting the whole number, or each operand between
     * operators, with formatWithSymbols, keeping the operators. Empty input returns an empty
     * string; a parse failure is logged and returns what was built before it.
     */
    fun formatInput(strInput: String): String {
        var result: String = ""
        var input = strInput

        try {
            if (input.isNotEmpty()) {
                // Only the first separator is examined, and its fraction runs to the next
                // operator: with two digits, 1.2345+6 becomes 1.23+6.
                if (input.length > (getDecimalDigits() + 1) && input.contains(
                        AppNumberFormatter.instance.getDecimalFormatSymbols().decimalSeparator.toString()
                    )
                ) {
                    val sepIndex = input.indexOf(AppNumberFormatter.instance.getDecimalFormatSymbols().decimalSeparator)
                    val fractionEnd = input.indexOfAny(operators.toCharArray(), sepIndex + 1).let {
                        if (it == -1) input.length else it
                    }
                    if (fractionEnd > (sepIndex + getDecimalDigits() + 1)) {
                        input = input.substring(
                            0,
                            sepIndex + getDecimalDigits() + 1
                        ) + input.substring(fractionEnd)
                    }
                }

                input = input.replace(AppNumberFormatter.instance.getDecimalFormatSymbols().groupingSeparator.toString(), "")
                input = input.replace(AppNumberFormatter.instance.getDecimalFormatSymbols().decimalSeparator.toString(), ".")

                if (input.indexOf("+") == -1 && input.indexOf("-") == -1 &&
                    input.indexOf("*") == -1 && input.indexOf("/") == -1
                ) {
                    // Extra fraction digits and a trailing separator vanish here: with two digits,
                    // 12. and 12.50 come back as 12 and 12.5.
                    result = formatWithSymbols(input.toDouble(), AppNumberFormatter.instance.getDecimalFormatSymbols())
                } else {
                    var format: String = ""
                    var number = ""

                    // Each operator flushes the operand before it; an operator with no operand
                    // before it, such as a leading minus, is copied alone, and a trailing operator
                    // stays at the end.
                    for (i in 0 until input.length) {
                        val c = input[i].toString()
                        if (!operators.contains(c)) {
                            number += c
                        } else {
                            if (number.isNotEmpty()) {
                                format = formatWithSymbols(number.toDouble(), AppNumberFormatter.instance.getDecimalFormatSymbols())
                            }

                            result += format
                            result += input[i].toString()
                            format = ""
                            number = ""
                        }
                    }

                    if (number.isNotEmpty()) {
                        if (!operators.contains(number)) {
                            result += formatWithSymbols(number.toDouble(), AppNumberFormatter.instance.getDecimalFormatSymbols())
                        } else {
                            result += number
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
        }

        return result
    }

    /**
     * Limits shown in over-limit messages: one less than 99999999999999 for money and unit price,
     * 100 for percentage, 10000000 otherwise and on failure. isWithinLimit keeps its own values,
     * which for money and unit price is 99999999999999 itself.
     */
    private fun getMaxValue(): Double {
        try {
            return when (mode) {
                InputType.UNIT_PRICE, InputType.MONEY -> {
                    BigDecimal.valueOf(99999999999999.0).subtract(BigDecimal.ONE).toDouble()
                }

                InputType.PERCENTAGE -> {
                    BigDecimal.valueOf(100.0).toDouble()
                }

                else -> {
                    BigDecimal.valueOf(10000000.0).toDouble()
                }
            }
        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
        }

        return 10000000.0
    }

    /**
     * Fraction digits allowed per mode, taken from AppNumberFormatter; TIME and unmatched modes
     * get 0, which disables the separator key and makes formatWithSymbols round to whole numbers.
     */
    private fun getDecimalDigits(): Int {
        val result = when (mode) {
            InputType.MONEY -> {
                AppNumberFormatter.instance.getAmountDecimalDigits()
            }
            InputType.UNIT_PRICE -> {
                AppNumberFormatter.instance.getUnitPriceDecimalDigits()
            }
            InputType.PERCENTAGE -> {
                AppNumberFormatter.instance.getCoefficientDecimalDigits()
            }
            InputType.QUANTITY -> {
                AppNumberFormatter.instance.getQuantityDecimals()
            }
            InputType.TIME -> {
                0
            }
            else -> {
                0
            }
        }

        return result
    }

    /**
     * Grouped output with at most getDecimalDigits fraction digits and no forced trailing zeros:
     * with ',' and '.' symbols and two digits, 1234.567 gives 1,234.57. A null symbols argument
     * falls back to the app's symbols.
     */
    private fun formatWithSymbols(dValue: Double, symbols: DecimalFormatSymbols?): String {
        val fm = DecimalFormat()
        fm.decimalFormatSymbols = symbols ?: AppNumberFormatter.instance.getDecimalFormatSymbols()
        fm.maximumFractionDigits = getDecimalDigits()
        fm.isGroupingUsed = true
        return fm.format(dValue)
    }

    /**
     * Returns the operand the cursor is in, with selected text left out: the whole text when there
     * is no + or -, otherwise from the last operator before the cursor, sign included, to just
     * before the next operator after the selection end, so 12+34|5-6 gives +345. Returns an empty
     * string if reading fails.
     */
    private fun getCurrentNumber(): String {
        try {
            val money = etMoney.text.toString()
            val cursorStart = etMoney.selectionStart
            val cursorEnd = etMoney.selectionEnd
            val pPlus = money.indexOf("+")
            val pMinus = money.indexOf("-")

            if (pPlus == -1 && pMinus == -1) {
                return money
            } else {
                var left = money.substring(0, cursorStart)
                var right = money.substring(cursorEnd)

                val lastPlus = left.lastIndexOf("+")
                val lastMinus = left.lastIndexOf("-")

                val nextPlus = right.indexOf("+")
                val nextMinus = right.indexOf("-")

                left = if (lastPlus != -1 && lastPlus > lastMinus) {
                    left.substring(lastPlus)
                } else if (lastMinus != -1 && lastMinus > lastPlus) {
                    left.substring(lastMinus)
                } else {
                    left
                }

                right = if (nextPlus != -1 && (nextMinus == -1 || nextPlus < nextMinus)) {
                    right.substring(0, nextPlus)
                } else if (nextMinus != -1 && (nextPlus == -1 || nextMinus < nextPlus)) {
                    right.substring(0, nextMinus)
                } else {
                    right
                }

                return "$left$right"
            }
        } catch (e: Exception) {
            DeviceHelper.logException(e)
            return ""
        }
    }

    /**
     * Inclusive upper bound only, compared as BigDecimal: 99999999999999 for money and unit price,
     * 100 for percentage, 10000000 otherwise. A NaN or infinite value makes BigDecimal.valueOf
     * throw, which is logged and counts as over the limit.
     */
    private fun Double.isWithinLimit(): Boolean {
        try {
            val maxValue = when (mode) {
                InputType.UNIT_PRICE, InputType.MONEY -> {
                    BigDecimal.valueOf(99999999999999.0)
                }

                InputType.PERCENTAGE -> {
                    BigDecimal.valueOf(100.0)
                }

                else -> {
                    BigDecimal.valueOf(10000000.0)
                }
            }

            val isWithin = maxValue >= BigDecimal.valueOf(this)
            return isWithin

        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
        }

        return false
    }

    /**
     * Only the decimal separator, + and - count; grouping separators do not.
     */
    private fun isOperatorOrSeparator(char: String): Boolean {
        try {
            return char == AppNumberFormatter.instance.getDecimalFormatSymbols().decimalSeparator.toString() ||
                    char == "+" || char == "-"
        } catch (e: Exception) {
            DeviceHelper.logException(e)
            return false
        }
    }

    /**
     * False when the operand around the cursor already holds a decimal separator, which keeps each
     * operand to one.
     */
    private fun canAddDecimalSeparator(): Boolean {
        try {
            return !getCurrentNumber().contains(AppNumberFormatter.instance.getDecimalFormatSymbols().decimalSeparator.toString())
        } catch (e: Exception) {
            DeviceHelper.logException(e)
            return false
        }
    }

    /**
     * Builds the message from mode and bound, formatting the getMaxValue limit with formatInteger
     * for QUANTITY, formatDecimalAlt for PERCENTAGE and formatDecimal for every other mode, and
     * shows it as a toast when the fragment has a context. The accept key calls it with MAX_INPUT.
     */
    private fun showLimitError(inputBound: InputBound) {
        try {
            var message: String = ""

            if (mode == InputType.QUANTITY) {
                message = if (inputBound == InputBound.MIN_INPUT) {
                    App.appContext.getString(R.string.common_key_msg_keyboard_quantity_than_0)
                } else {
                    App.appContext.getString(
                        R.string.common_key_msg_keyboard_quantity_max_value,
                        formatInteger(getMaxValue())
                    )
                }
            } else if (mode == InputType.PERCENTAGE) {
                message = if (inputBound == InputBound.MIN_INPUT) {
                    App.appContext.getString(R.string.common_key_msg_keyboard_percent_than_0)
                } else {
                    App.appContext.getString(
                        R.string.common_key_msg_keyboard_value_max_value,
                        formatDecimalAlt(getMaxValue())
                    )
                }
            } else if (mode == InputType.MONEY) {
                message = if (inputBound == InputBound.MIN_INPUT) {
                    App.appContext.getString(R.string.common_key_msg_keyboard_money_than_0)
                } else {
                    App.appContext.getString(
                        R.string.common_key_msg_keyboard_money_max_value,
                        formatDecimal(getMaxValue())
                    )
                }
            } else if (mode == InputType.UNIT_PRICE) {
                message = if (inputBound == InputBound.MIN_INPUT) {
                    App.appContext.getString(R.string.common_key_msg_keyboard_money_than_0)
                } else {
                    App.appContext.getString(
                        R.string.common_key_msg_keyboard_money_max_value,
                        formatDecimal(getMaxValue())
                    )
                }
            } else if (mode == InputType.TIME) {
                message = if (inputBound == InputBound.MIN_INPUT) {
                    App.appContext.getString(R.string.common_key_msg_keyboard_time_than_0)
                } else {
                    App.appContext.getString(
                        R.string.common_key_msg_keyboard_time_max_value,
                        formatDecimal(getMaxValue())
                    )
                }
            } else {
                message = if (inputBound == InputBound.MIN_INPUT) {
                    App.appContext.getString(R.string.common_key_msg_keyboard_quantity_than_0)
                } else {
                    App.appContext.getString(
                        R.string.common_key_msg_keyboard_quantity_max_value,
                        formatDecimal(getMaxValue())
                    )
                }
            }

            if (context != null) {
                InfoToast(context!!, message).show()
            }
        } catch (e: Exception) {
            DeviceHelper.logException(e)
        }
    }
}
