/*
 * Shows a modal alert for a NotificationEvent, with a message and buttons that depend on the
 * event, and reports the user's choice to a listener. The secondary constructor stores the event,
 * an optional format argument and the listener. It then inflates the layout, binds the title,
 * message and two button views, and makes each button dismiss the dialog before calling back with
 * the event. It fills the message last through buildMessage, which also relabels the buttons and
 * may pass the cancel button to setGone, so it needs the views bound first. Any exception during
 * setup is logged and swallowed, so the dialog object still exists but may be only partly set up.
 */
package vn.com.cyretro.qlnh.obnodex.ui.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.TextView
import app.kitchen.enums.NotificationEvent
import app.kitchen.enums.NotificationEvent.*
import app.util.DeviceHelper
import app.format.setGone
import org.jetbrains.anko.sdk27.coroutines.onClick
import vn.com.cyretro.qlnh.obnodex.R
import java.util.Locale

/**
 * The primary constructor only passes ctx to Dialog and leaves every lateinit field unset.
 * buildMessage and the click handlers read these fields, so using them on an instance made this
 * way throws UninitializedPropertyAccessException.
 */
class ConcurrencyDialog(val ctx: Context) : Dialog(ctx) {

    /**
     * Used as the single argument when formatting event templates that are passed through
     * String.format; events from FORCE_VERSION onward ignore it.
     */
    private var formatArg: String? = null
    /**
     * Chooses the branch in buildMessage and is handed back unchanged to whichever listener
     * callback a button fires.
     */
    private lateinit var concurrency: NotificationEvent
    private lateinit var listener: IConcurrencyDialogListener
    lateinit var titleView: TextView
    lateinit var messageView: TextView
    lateinit var acceptButton: TextView
    lateinit var cancelButton: TextView

    /**
     * Does all of the dialog's setup, so the dialog must be created through this constructor.
     */
    constructor(
        context: Context,
        arg: String?,
        concurrency: NotificationEvent,
        listener: IConcurrencyDialogListener
    ) : this(context) {

        // These fields must be assigned before buildMessage runs, because it reads concurrency and
        // formatArg.
        this.concurrency = concurrency
        this.formatArg = arg
        this.listener = listener
        // Covers inflation, view lookup, casts and message building. A failure at any step is
        // logged, and later steps are skipped, such as the click handlers or the message text.
        try {

            // Must come before setContentView; Android rejects requestFeature once content has
            // been added.
            window?.requestFeature(Window.FEATURE_NO_TITLE)

            // Inflated with ctx rather than the Dialog's own context, so the views use ctx's theme
            // and not any theme the Dialog wraps around it.
            val root = createContentView()

            setContentView(root)

            // The cast means each of these ids must point to a TextView or subclass; any other
            // type throws ClassCastException, which is caught below.
            titleView = root.findViewById<View>(R.id.tvTitle) as TextView
            messageView = root.findViewById<View>(R.id.tvMessage) as TextView
            acceptButton = root.findViewById<View>(R.id.btnAccept) as TextView
            cancelButton = root.findViewById<View>(R.id.btnCancel) as TextView

            // The handler dismisses first and only then calls the listener with the stored event,
            // so the callback runs after the dialog has been asked to close.
            acceptButton.onClick {
                dismiss()
                listener.onOK(concurrency)
            }

            cancelButton.onClick {
                dismiss()
                listener.onCancel(concurrency)
            }

            // Must stay after the views are bound, because buildMessage writes button text and may
            // call setGone on cancelButton as a side effect of building the string.
            messageView.text = buildMessage()
        } catch (exception: Exception) {
            DeviceHelper.logException(exception)
        }
    }

    /**
     * Runs each time the dialog starts, so setCancelable(false) holds for every showing.
     */
    override fun onStart() {
        super.onStart()
        // Blocks the back key and touches outside the window, so the user can close the dialog
        // only through its buttons.
        setCancelable(false)
    }

    /**
     * Inflating with a null parent means any layout_ attributes on the layout's root view are not
     * applied. The Dialog supplies the window layout when the view is set as its content.
     */
    fun createContentView(): View {

        val inflater = ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        return inflater.inflate(R.layout.dialog_concurrency_alert, null, false)
    }

    /**
     * Builds the message for the current concurrency event and configures the buttons to match.
     */
    @SuppressLint("DefaultLocale")
    fun buildMessage(): String {

        // Each branch returns the message text and sets the button labels as a side effect. Only
        // ORDER_CHANGE relabels cancelButton; NEW_BRAND leaves it untouched with its layout text;
        // every other listed branch passes it to setGone. An event with no branch returns an empty
        // string and leaves both buttons as the layout defines them.
        return when (concurrency) {
            ORDER_CHANGE -> {

                var msg = context.getString(R.string.concurency_msg_change)

                // With formatArg "T5" and a template containing one %s, the message shows T5 in
                // that spot. A null formatArg prints as the text null. Extra arguments are
                // ignored, but a template needing more than one argument throws
                // MissingFormatArgumentException, which the constructor's catch logs.
                msg = String.format(msg, formatArg)

                // Labels are upper-cased with the device's default locale, so letter casing
                // follows that language's rules.
                cancelButton.text =
                    context.getString(R.string.text_common_no).uppercase(Locale.getDefault())

                acceptButton.text =
                    context.getString(R.string.text_common_accept).uppercase(Locale.getDefault())

                msg
            }

            // This branch and every later one with a listed event call setGone on cancelButton,
            // except NEW_BRAND.
            ORDER_CANCEL -> {

                var msg = context.getString(R.string.concurency_msg_cancel)
                msg = String.format(msg, formatArg)
                cancelButton.setGone()

                // The text_common_close label repeats across most branches that call setGone; the
                // version, server, branch-stop, role and device-id branches use text_common_accept
                // instead.
                acceptButton.text =
                    context.getString(R.string.text_common_close).uppercase(Locale.getDefault())

                msg
            }

            ORDER_DELETE -> {

                var msg = context.getString(R.string.concurency_msg_delete)
                msg = String.format(msg, formatArg)
                cancelButton.setGone()
                acceptButton.text =
                    context.getString(R.string.text_common_close).uppercase(Locale.getDefault())
                msg
            }

            ORDER_DELIVERY -> {

                var msg = context.getString(R.string.concurency_msg_delivery)
                msg = String.format(msg, formatArg)

                cancelButton.setGone()
                acceptButton.text =
                    context.getString(R.string.text_common_close).uppercase(Locale.getDefault())

                msg
            }

            ORDER_JOIN_PAID -> {

                var msg = context.getString(R.string.concurency_msg_join_paid)
                msg = String.format(msg, formatArg)
                cancelButton.setGone()
                acceptButton.text =
                    context.getString(R.string.text_common_close).uppercase(Locale.getDefault())
                msg
            }

            ORDER_JOIN_CANCEL -> {
                var msg = context.getString(R.string.concurency_msg_join_cancel)
                msg = String.format(msg, formatArg)
                cancelButton.setGone()
                acceptButton.text =
                    context.getString(R.string.text_common_close).uppercase(Locale.getDefault())
                msg
            }

            ORDER_JOIN_DELETE -> {
                var msg = context.getString(R.string.concurency_msg_join_delete)
                msg = String.format(msg, formatArg)
                cancelButton.setGone()
                acceptButton.text =
                    context.getString(R.string.text_common_close).uppercase(Locale.getDefault())
                msg
            }

            ORDER_DELETE_BY_OTHER -> {
                var msg = context.getString(R.string.concurency_msg_delete_by_other)
                msg = String.format(msg, formatArg)
                cancelButton.setGone()
                acceptButton.text =
                    context.getString(R.string.text_common_close).uppercase(Locale.getDefault())
                msg
            }

            ORDER_PAID_BY_OTHER -> {
                var msg = context.getString(R.string.concurency_msg_paid_by_other)
                msg = String.format(msg, formatArg)
                cancelButton.setGone()
                acceptButton.text =
                    context.getString(R.string.text_common_close).uppercase(Locale.getDefault())

                msg
            }

            CHANGE_TABLE_CANCEL -> {

                var msg = context.getString(R.string.concurency_msg_change_table_cancel)

                msg = String.format(msg, formatArg)
                cancelButton.setGone()
                acceptButton.text =
                    context.getString(R.string.text_common_close).uppercase(Locale.getDefault())
                msg
            }

            CHANGE_TABLE_DELETE -> {

                var msg = context.getString(R.string.concurency_msg_change_table_delete)
                msg = String.format(msg, formatArg)
                cancelButton.setGone()
                acceptButton.text =
                    context.getString(R.string.text_common_close).uppercase(Locale.getDefault())
                msg
            }

            CHANGE_TABLE_PAID -> {

                var msg = context.getString(R.string.concurency_msg_change_table_paid)
                msg = String.format(msg, formatArg)

                cancelButton.setGone()
                acceptButton.text =
                    context.getString(R.string.text_common_close).uppercase(Locale.getDefault())

                msg
            }

            INVOICE_CANCEL -> {

                var msg = context.getString(R.string.concurency_msg_invoice_cancel)
                msg = String.format(msg, formatArg)
                cancelButton.setGone()
                acceptButton.text =
                    context.getString(R.string.text_common_close).uppercase(Locale.getDefault())
                msg
            }

            INVOICE_PAID -> {

                var msg = context.getString(R.string.concurency_msg_invoice_paid)
                msg = String.format(msg, formatArg)
                cancelButton.setGone()
                acceptButton.text =
                    context.getString(R.string.text_common_close).uppercase(Locale.getDefault())

                msg
            }

            INVOICE_DELETE -> {

                var msg = context.getString(R.string.concurency_msg_invoice_deleted)
                msg = String.format(msg, formatArg)

                cancelButton.setGone()
                acceptButton.text =
                    context.getString(R.string.text_common_close).uppercase(Locale.getDefault())

                msg
            }

            INVOICE_CHANGED -> {

                var msg = context.getString(R.string.concurency_msg_invoice_changed)
                msg = String.format(msg, formatArg)
                cancelButton.setGone()
                acceptButton.text =
                    context.getString(R.string.text_common_close).uppercase(Locale.getDefault())
                msg
            }

            CLOSED_SHIFT -> {

                var msg = context.getString(R.string.concurency_msg_closed_shift)
                // Formatting with no arguments still turns %% escapes into %. A template with an
                // argument placeholder would throw here, and the constructor's catch would log it.
                msg = String.format(msg)
                cancelButton.setGone()
                acceptButton.text =
                    context.getString(R.string.text_common_close).uppercase(Locale.getDefault())
                msg
            }

            INACTION -> {
                var msg = context.getString(R.string.concurency_msg_branch_inactive)
                msg = String.format(msg)
                cancelButton.setGone()
                acceptButton.text =
                    context.getString(R.string.text_common_close).uppercase(Locale.getDefault())
                msg
            }

            FORCE_VERSION -> {
                // From here on the template is used without String.format, so formatArg is ignored
                // and any % escapes in the resource appear as written.
                var msg = context.getString(R.string.concurrency_msg_warning_force_version)
                cancelButton.setGone()
                acceptButton.text =
                    context.getString(R.string.concurrency_msg_check_version_update).uppercase(Locale.getDefault())
                msg
            }

            SERVER_VERSION -> {
                var msg = context.getString(R.string.concurrency_msg_not_support_server_local)
                cancelButton.setGone()
                acceptButton.text =
                    context.getString(R.string.text_common_accept).uppercase(Locale.getDefault())
                msg
            }

            SERVER_INACTIVE -> {
                var msg = context.getString(R.string.concurrency_msg_cukcuk_server_inactive)
                cancelButton.setGone()
                acceptButton.text =
                    context.getString(R.string.text_common_accept).uppercase(Locale.getDefault())
                msg
            }

            BRANCH_STOP -> {
                var msg = context.getString(R.string.concurrency_msg_cukcuk_server_stop)
                cancelButton.setGone()
                acceptButton.text =
                    context.getString(R.string.text_common_accept).uppercase(Locale.getDefault())
                msg
            }

            DOMAIN_CHANGED -> {
                var msg = context.getString(R.string.concurrency_msg_domain_changed)
                cancelButton.setGone()
                acceptButton.text =
                    context.getString(R.string.text_common_close).uppercase(Locale.getDefault())
                msg
            }

            EMPLOYEE_CHANGE_ROLE -> {
                var msg = context.getString(R.string.concurrency_msg_warning_employe_changed_role)
                cancelButton.setGone()

                acceptButton.text =
                    context.getString(R.string.text_common_accept).uppercase(Locale.getDefault())
                msg
            }

            CHANGE_SERVER_DEVICE_ID_LOGIN -> {
                var msg =
                    context.getString(R.string.sync_msg_change_server_device_id_warning_login)
                cancelButton.setGone()

                acceptButton.text =
                    context.getString(R.string.text_common_accept).uppercase(Locale.getDefault())
                msg
            }

            CHANGE_SERVER_DEVICE_ID -> {
                var msg =
                    context.getString(R.string.sync_msg_change_server_device_id_warning_on_main)
                cancelButton.setGone()

                acceptButton.text =
                    context.getString(R.string.text_common_accept).uppercase(Locale.getDefault())
                msg
            }

            RESET_VERSION_LOGIN -> {
                var msg =
                    context.getString(R.string.sync_msg_reset_version_warning_login)
                cancelButton.setGone()

                acceptButton.text =
                    context.getString(R.string.text_common_accept).uppercase(Locale.getDefault())
                msg
            }

            RESET_VERSION -> {
                var msg =
                    context.getString(R.string.sync_msg_reset_version_warning_on_main)
                cancelButton.setGone()

                acceptButton.text =
                    context.getString(R.string.text_common_accept).uppercase(Locale.getDefault())
                msg
            }

            // The only branch other than ORDER_CHANGE that leaves cancelButton usable, with its
            // text from the layout, so the user can choose continue or cancel.
            NEW_BRAND -> {
                var msg =
                    context.getString(R.string.concurency_msg_new_branch_out_sync)
                acceptButton.text =
                    context.getString(R.string.text_common_continue).uppercase(Locale.getDefault())
                msg
            }

            else -> ""
        }
    }

    /**
     * Callbacks for the two buttons. Each receives the event the dialog was built with and runs
     * after dismiss has been called.
     */
    interface IConcurrencyDialogListener {

        fun onOK(concurrency: NotificationEvent)

        /**
         * Reached only from cancelButton's click handler, so it can fire only in branches that do
         * not pass cancelButton to setGone, or for events with no branch.
         */
        fun onCancel(concurrency: NotificationEvent)
    }
}
