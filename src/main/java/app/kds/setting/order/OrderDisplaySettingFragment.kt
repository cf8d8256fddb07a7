/*
 * Shows and edits kitchen order-display settings: a high and a normal priority time, an order
 * size, and two switches. When the presenter loader finishes, onPresenterLoaded sets the switches
 * from SettingManager, wires every tap handler, and picks which rows are visible from roles,
 * offline mode and restaurant type. It then loads the priority times from AppCache. Each time or
 * size edit, whether typed on the number keypad or stepped with the plus and minus icons, updates
 * a field, redraws the row text and writes the value to AppCache under a fixed key. Order-size
 * edits also post OnOrderSizeChanged on RxBus.
 */
package app.kds.setting.order

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.loader.content.Loader
import com.hwangjr.rxbus.RxBus
import org.jetbrains.anko.sdk27.coroutines.onClick
import app.AppController
import app.FireBaseTracker
import app.PermissionManager
import app.base.MvpFragment
import app.format.setGone
import app.format.setVisible
import app.kitchen.enums.RoleType
import app.kitchen.enums.ServiceType
import app.kds.setting.SettingManager
import app.kds.setting.order.data.OrderDisplayModel
import app.kds.setting.order.data.OrderDisplayPresenter
import app.util.DeviceHelper
import app.util.AppCache
import app.dorviza.input.InputType
import app.dorviza.input.NumberKeyboardDialog

import vn.com.cyretro.qlnh.obnodex.R
import vn.com.cyretro.qlnh.obnodex.customview.ItemSettingOrderTime
import vn.com.cyretro.qlnh.obnodex.event.OnOrderSizeChanged
import vn.com.cyretro.qlnh.obnodex.ui.setting.detail.ordersetting.IOrderDisplaySettingContract

class OrderDisplaySettingFragment : MvpFragment<IOrderDisplaySettingContract.IView, IOrderDisplaySettingContract.IPresenter>(), IOrderDisplaySettingContract.IView {

    /**
     * The three fields mirror the numbers shown in the rows, and the stepper handlers read and
     * change them in place. Edits keep both times within 1..60, but the values loaded by
     * loadPriorityTimes are taken as stored.
     */
    var priorityTimeHigh = 0
    var priorityTimeNormal = 0
    /**
     * Current order size. It is read from SettingManager when the handlers are bound, and edits
     * keep it within 2..5.
     */
    var orderSize = 0

    override fun initView(view: View?) {}

    override fun initData() {}

    override fun getLayoutId(): Int {
        return R.layout.fragment_order_display_setting
    }

    /**
     * Logs this screen to Firebase when it becomes visible to the user
     *
     * @param isVisibleToUser is visible to user or not
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            activity?.let {
                FireBaseTracker.getInstance().setCurrentScreen(it,
                    "M\u00e0n h\u00ecnh thi\u1ebft l\u1eadp hi\u1ec3n th\u1ecb order",
                    "M\u00e0n h\u00ecnh thi\u1ebft l\u1eadp hi\u1ec3n th\u1ecb order")
            }
        }
    }

    override fun createView(): IOrderDisplaySettingContract.IView = this

    override fun createPresenter(): IOrderDisplaySettingContract.IPresenter = OrderDisplayPresenter(OrderDisplayModel())

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLoaderId(): Int {
        return 1006
    }

    /**
     * Call when model of presenter has been initialized successful
     *
     * @param loader    is loader
     * @param data      is presenter
     */
    override fun onPresenterLoaded(loader: Loader<IOrderDisplaySettingContract.IPresenter>, data: IOrderDisplaySettingContract.IPresenter?) {
        // Switch states are set before bindClickListeners attaches the checked-change listeners,
        // so setting isChecked here does not fire them. Swapping the two calls would run the
        // listeners with the stored values on every load.
        try {
            loadSwitchStates()
            bindClickListeners()
            bindOrderSizeListeners()
            updateLayoutVisibility()
        } catch (e: Exception) {
            // A failure, such as requireView throwing after the view is gone or a missing view
            // under a non-null assertion, is logged and skips the remaining steps in this block.
            DeviceHelper.logException(e)
        }
        // Kept outside the try so the priority times still load when an earlier step throws;
        // loadPriorityTimes has its own catch.
        loadPriorityTimes()
    }

    private fun loadSwitchStates() {
        val swDisplayPickByCustomerOnOrder = requireView().findViewById<SwitchCompat>(R.id.swDisplayPickByCustomerOnOrder)!!
        swDisplayPickByCustomerOnOrder.isChecked = SettingManager.getInstance().isDisplayPickByCustomerOnOrder
        val swHideOrderPaid = requireView().findViewById<SwitchCompat>(R.id.swHideOrderPaid)!!
        swHideOrderPaid.isChecked = SettingManager.getInstance().isHideOrderPaid
    }

    private fun updateLayoutVisibility() {
        val isOfflineMode = AppController.getInstance().dataMemoryStore.isOfflineMode
        // The pick-by-customer row shows only when the user has one of the five kitchen or manager
        // roles, the store is in offline mode, and the user also has RETURN_ORDER. If any one of
        // these is missing, the row is gone.
        if (PermissionManager.getInstance().hasRole(RoleType.COOKER, RoleType.BAR, RoleType.QLCHUOI, RoleType.QL, RoleType.ADMIN) && isOfflineMode
            && PermissionManager.getInstance().hasRole(RoleType.RETURN_ORDER)) {
            requireView().findViewById<LinearLayout>(R.id.lnDisplayPickByCustomerOnOrder)!!.setVisible()
        } else {
            requireView().findViewById<LinearLayout>(R.id.lnDisplayPickByCustomerOnOrder)!!.setGone()
        }
        // A null dbOption gives a null restaurant type, which matches neither FASTFOOD nor
        // SERVING_BAR. In that case the paid-order row stays visible.
        val dbOptionValues = AppController.getInstance().dataMemoryStore.dbOption
        val serviceType = dbOptionValues?.restaurantType
        val isFastFood =
            serviceType == ServiceType.FASTFOOD.type || serviceType == ServiceType.SERVING_BAR.type
        if (isFastFood) {
            requireView().findViewById<LinearLayout>(R.id.lnDisplayOrderPaid)!!.setGone()
        } else {
            requireView().findViewById<LinearLayout>(R.id.lnDisplayOrderPaid)!!.setVisible()
        }
    }

    private fun bindClickListeners() {
        requireView().findViewById<ItemSettingOrderTime>(R.id.itemSettingTimeHigh)!!
            .findViewById<TextView>(R.id.tv_priority_time)!!
            .onClick {
                // The typed time is clamped to 1..60. A typed 0 or 1 becomes 1, 25 is kept, and 75
                // becomes 60, which is shown and saved on the early-return path.
                showKeypad(priorityTimeHigh, InputType.TIME, R.string.select_time) { value ->
                            val priority: Int
                            if (value < 2) {
                                priority = 1
                            } else {
                                if (value > 60) {
                                    priorityTimeHigh = 60
                                    requireView().findViewById<ItemSettingOrderTime>(R.id.itemSettingTimeHigh)
                                        .setTimeText("60")
                                    AppCache.getInstance().putIntSync("CACHE_SETTING_TIME_PRIORITY_HIGH", 60)
                                    return@showKeypad
                                }
                                priority = value
                            }
                            priorityTimeHigh = priority
                            requireView().findViewById<ItemSettingOrderTime>(R.id.itemSettingTimeHigh)
                                .setTimeText(priority.toString())
                            AppCache.getInstance().putIntSync("CACHE_SETTING_TIME_PRIORITY_HIGH", priority)
                }
            }
        requireView().findViewById<ItemSettingOrderTime>(R.id.itemSettingTimeNormal)!!
            .findViewById<TextView>(R.id.tv_priority_time)!!
            .onClick {
                // Same 1..60 clamp as the high-priority handler, with the lower test on value < 1.
                // A typed 0 becomes 1 and 80 becomes 60.
                showKeypad(priorityTimeNormal, InputType.TIME, R.string.select_time) { value ->
                            val newValue: Int
                            if (value < 1) {
                                newValue = 1
                            } else {
                                if (value > 60) {
                                    priorityTimeNormal = 60
                                    requireView().findViewById<ItemSettingOrderTime>(R.id.itemSettingTimeNormal)
                                        .setTimeText("60")
                                    AppCache.getInstance().putIntSync("CACHE_SETTING_TIME_PRIORITY_NORMAL", 60)
                                    return@showKeypad
                                }
                                newValue = value
                            }
                            priorityTimeNormal = newValue
                            requireView().findViewById<ItemSettingOrderTime>(R.id.itemSettingTimeNormal)
                                .setTimeText(newValue.toString())
                            AppCache.getInstance().putIntSync("CACHE_SETTING_TIME_PRIORITY_NORMAL", newValue)
                }
            }
        requireView().findViewById<ItemSettingOrderTime>(R.id.itemSettingTimeHigh)!!
            .findViewById<AppCompatImageView>(R.id.img_add)!!
            .onClick {
                // Increment first, then clamp. At 60 the field briefly becomes 61 and is set back
                // to 60, and the handler returns without redrawing or writing because nothing
                // changed.
                priorityTimeHigh++
                if (priorityTimeHigh > 60) {
                    priorityTimeHigh = 60
                    return@onClick
                }
                requireView().findViewById<ItemSettingOrderTime>(R.id.itemSettingTimeHigh)!!
                    .setTimeText(priorityTimeHigh.toString())
                AppCache.getInstance().putIntSync("CACHE_SETTING_TIME_PRIORITY_HIGH", priorityTimeHigh)
            }
        requireView().findViewById<ItemSettingOrderTime>(R.id.itemSettingTimeHigh)!!
            .findViewById<AppCompatImageView>(R.id.img_minus)!!
            .onClick {
                // Floor of 1. From 2 the value drops to 1, and from 1 it goes to 0 and is raised
                // back to 1, then redrawn and rewritten.
                priorityTimeHigh--
                if (priorityTimeHigh < 2) {
                    priorityTimeHigh = 1
                }
                requireView().findViewById<ItemSettingOrderTime>(R.id.itemSettingTimeHigh)!!
                    .setTimeText(priorityTimeHigh.toString())
                AppCache.getInstance().putIntSync("CACHE_SETTING_TIME_PRIORITY_HIGH", priorityTimeHigh)
            }
        requireView().findViewById<ItemSettingOrderTime>(R.id.itemSettingTimeNormal)!!
            .findViewById<AppCompatImageView>(R.id.img_add)!!
            .onClick {
                // Same increment-then-clamp as the high-priority plus icon, so a tap at 60 leaves
                // text and cache untouched.
                priorityTimeNormal++
                if (priorityTimeNormal > 60) {
                    priorityTimeNormal = 60
                    return@onClick
                }
                requireView().findViewById<ItemSettingOrderTime>(R.id.itemSettingTimeNormal)!!
                    .setTimeText(priorityTimeNormal.toString())
                AppCache.getInstance().putIntSync("CACHE_SETTING_TIME_PRIORITY_NORMAL", priorityTimeNormal)
            }
        requireView().findViewById<ItemSettingOrderTime>(R.id.itemSettingTimeNormal)!!
            .findViewById<AppCompatImageView>(R.id.img_minus)!!
            .onClick {
                // Works like the high-priority minus icon but through a local copy. At 1 the field
                // becomes 0, then both the copy and the field are reset to 1 before the text and
                // cache are updated.
                priorityTimeNormal--
                var finalPriorityNormal = priorityTimeNormal
                if (finalPriorityNormal < 1) {
                    finalPriorityNormal = 1
                    priorityTimeNormal = finalPriorityNormal
                }
                requireView().findViewById<ItemSettingOrderTime>(R.id.itemSettingTimeNormal)!!
                    .setTimeText(finalPriorityNormal.toString())
                AppCache.getInstance().putIntSync("CACHE_SETTING_TIME_PRIORITY_NORMAL", finalPriorityNormal)
            }
        requireView().findViewById<SwitchCompat>(R.id.swDisplayPickByCustomerOnOrder)!!
            .setOnCheckedChangeListener(OrderSizeToggleListener.instance)
        requireView().findViewById<SwitchCompat>(R.id.swHideOrderPaid)!!
            .setOnCheckedChangeListener(HideOrderPaidToggleListener.instance)
    }

    private fun bindOrderSizeListeners() {
        try {
            // The starting size comes from SettingManager, while every edit below writes to
            // AppCache under CACHE_SETTING_ORDER_SIZE. Each edit then posts OnOrderSizeChanged so
            // RxBus subscribers learn of the change.
            orderSize = SettingManager.getInstance().orderSize
            view?.findViewById<ItemSettingOrderTime>(R.id.itemSettingOrder)?.setTimeText(orderSize.toString())
            // The non-null assertions throw if the row or its child views are missing. The catch
            // at the end of this method logs that, and the handlers not yet bound stay unbound.
            view?.findViewById<ItemSettingOrderTime>(R.id.itemSettingOrder)!!
                ?.findViewById<TextView>(R.id.tv_priority_time)!!
                ?.onClick {
                    // The typed size is clamped to 2..5. A typed 1 becomes 2 and 4 stays 4, while
                    // 9 becomes 5 and is shown, stored and announced on the early-return path.
                    showKeypad(orderSize, InputType.QUANTITY, R.string.setting_label_size_order) { value ->
                                val finalValue: Int
                                if (value < 2) {
                                    finalValue = 2
                                } else {
                                    if (value > 5) {
                                        orderSize = 5
                                        requireView().findViewById<ItemSettingOrderTime>(R.id.itemSettingOrder)
                                            .setTimeText("5")
                                        AppCache.getInstance().putIntSync("CACHE_SETTING_ORDER_SIZE", 5)
                                        RxBus.get().post(OnOrderSizeChanged())
                                        return@showKeypad
                                    }
                                    finalValue = value
                                }
                                orderSize = finalValue
                                requireView().findViewById<ItemSettingOrderTime>(R.id.itemSettingOrder)
                                    .setTimeText(finalValue.toString())
                                AppCache.getInstance().putIntSync("CACHE_SETTING_ORDER_SIZE", finalValue)
                                RxBus.get().post(OnOrderSizeChanged())
                    }
                }
            view?.findViewById<ItemSettingOrderTime>(R.id.itemSettingOrder)!!
                ?.findViewById<AppCompatImageView>(R.id.img_add)!!
                ?.onClick {
                    // Same increment-then-clamp as the time steppers. At 5 the value becomes 6, is
                    // set back to 5, and no write or event happens.
                    orderSize++
                    if (orderSize > 5) {
                        orderSize = 5
                        return@onClick
                    }
                    requireView().findViewById<ItemSettingOrderTime>(R.id.itemSettingOrder)!!
                        .setTimeText(orderSize.toString())
                    AppCache.getInstance().putIntSync("CACHE_SETTING_ORDER_SIZE", orderSize)
                    RxBus.get().post(OnOrderSizeChanged())
                }
            view?.findViewById<ItemSettingOrderTime>(R.id.itemSettingOrder)!!
                ?.findViewById<AppCompatImageView>(R.id.img_minus)!!
                ?.onClick {
                    // Order size never goes below 2
                    if (orderSize > 2) {
                        // Decrementing only above 2 means a tap at 2 changes nothing and posts no
                        // event. From 3 the size becomes 2, is saved, and is announced.
                        orderSize--
                        requireView().findViewById<ItemSettingOrderTime>(R.id.itemSettingOrder)!!
                            .setTimeText(orderSize.toString())
                        AppCache.getInstance().putIntSync("CACHE_SETTING_ORDER_SIZE", orderSize)
                        RxBus.get().post(OnOrderSizeChanged())
                    }
                }
        } catch (e: Exception) {
            DeviceHelper.logException(e)
        }
    }

    /**
     * Opens the number keypad on [value]; on accept it closes and hands [confirm] the whole number
     * typed, which the three typed-value handlers bound.
     */
    private fun showKeypad(value: Int, mode: InputType, title: Int, confirm: (Int) -> Unit) {
        // The keypad is dismissed before confirm runs, so the dialog is already closed even if a
        // handler then throws.
        NumberKeyboardDialog().setCallbacks(DismissDialogLambda.instance) { keypad, typed ->
            keypad.dismiss()
            confirm(typed.toInt())
        }.setValue(value.toDouble()).setMode(mode).setTitle(getString(title))
            .show(parentFragmentManager, NumberKeyboardDialog::class.java.simpleName)
    }

    private fun loadPriorityTimes() {
        try {
            // Defaults apply when nothing is cached: 10 for high priority and 5 for normal. Cached
            // values are shown as stored, without the 1..60 clamp that the edit handlers apply.
            priorityTimeHigh = AppCache.getInstance().getIntOrDefault("CACHE_SETTING_TIME_PRIORITY_HIGH", 10)
            priorityTimeNormal = AppCache.getInstance().getIntOrDefault("CACHE_SETTING_TIME_PRIORITY_NORMAL", 5)
            requireView().findViewById<ItemSettingOrderTime>(R.id.itemSettingTimeHigh)!!.setTimeText(priorityTimeHigh.toString())
            requireView().findViewById<ItemSettingOrderTime>(R.id.itemSettingTimeNormal)!!.setTimeText(priorityTimeNormal.toString())
        } catch (e: Exception) {
            DeviceHelper.logException(e)
        }
    }
}
