/*
 * Lets the user change how dishes are shown and set a time for each of three courses (appetiser,
 * main course, dessert), storing each value in AppCache. initView attaches listeners to the
 * switches, the plus and minus buttons, the time text that opens a picker, and the modifier radio
 * group. loadSettings runs from onPresenterLoaded and fills those controls and the three time
 * fields from the cache. The time fields are the shared state: every button, picker and load step
 * reads or overwrites them before showing the number. For user changes, the new number is also
 * passed to the presenter's save method for that course. The colour switch writes to the cache
 * directly, not through a handler class.
 */
package app.ui.setting.dishdisplay

import android.app.TimePickerDialog
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.loader.content.Loader

import org.jetbrains.anko.sdk27.coroutines.onCheckedChange
import org.jetbrains.anko.sdk27.coroutines.onClick

import app.base.MvpFragment
import app.ui.setting.dishdisplay.impl.DishDisplaySettingModel
import app.ui.setting.dishdisplay.impl.DishDisplaySettingPresenter
import app.util.AppCache

import app.util.DeviceHelper
import app.util.InfoToast
import app.FireBaseTracker
import vn.com.cyretro.qlnh.obnodex.R
import vn.com.cyretro.qlnh.obnodex.app.App
import vn.com.cyretro.qlnh.obnodex.customview.ItemSettingOrderTime
import vn.com.cyretro.qlnh.obnodex.ui.setting.detail.dishsetting.IDishDisplaySettingContract

/**
 * Settings screen for how dishes appear. Switches and the modifier radio group save their setting;
 * all but the colour switch also reload the order board. The three course times go through the
 * presenter.
 */
class DishDisplaySettingFragment : MvpFragment<IDishDisplaySettingContract.IView, IDishDisplaySettingContract.IPresenter>(), IDishDisplaySettingContract.IView {
    /**
     * Course times in minutes, as the picker handlers show by splitting them into hours and
     * minutes. They are kept here so that plus, minus and the picker all start from the last
     * value, and loadSettings overwrites them from the cache.
     */
    var appetiserTime: Int = 0
    var mainCourseTime: Int = 0
    var dessertTime: Int = 0
    override fun initView(view: View?) {
        try {
            // Each lookup uses !!, so a missing view throws and is caught by the outer handler,
            // which leaves every listener after it unattached.
            requireView().findViewById<SwitchCompat>(R.id.swHideServedItem)!!.onCheckedChange(handler = SaveHideServedItemSetting())
            requireView().findViewById<SwitchCompat>(R.id.swDisplayDishPrice)!!.onCheckedChange(handler = SaveDisplayDishPriceSetting())
            requireView().findViewById<SwitchCompat>(R.id.swDisplayUnitName)!!.onCheckedChange(handler = SaveDisplayUnitNameSetting())
            requireView().findViewById<SwitchCompat>(R.id.swDisplayModifierPrice)!!.onCheckedChange(handler = SaveDisplayModifierPriceSetting())
            // Saves with putBooleanSync and shows or hides the colour options row at once; the row
            // is found through the activity, whose view tree includes this fragment's.
            requireView().findViewById<SwitchCompat>(R.id.swChangeItemColor)!!.onCheckedChange { view, ischecked ->
                try {
                    AppCache.getInstance().putBooleanSync("CACHE_SETTING_CHANGE_COLOR_ITEM", ischecked)
                    requireActivity().findViewById<LinearLayout>(R.id.lnChangeColorItem)!!.setVisibility(if (ischecked) View.VISIBLE else View.GONE)
                } catch (ex: Exception) {
                    DeviceHelper.logException(ex);
                }
            }
            requireView().findViewById<ItemSettingOrderTime>(R.id.itemSettingTimeAppetiser)!!.findViewById<AppCompatImageView>(R.id.img_add)!!.onClick {
                try {
                    // Plus has no upper limit: each tap adds one minute, redraws the number, then
                    // saves it.
                    appetiserTime++
                    requireView().findViewById<ItemSettingOrderTime>(R.id.itemSettingTimeAppetiser)!!.setTimeText("" + appetiserTime)
                    // The ?. call skips the save when getPresenter returns null, while the number
                    // on screen has already changed.
                    getPresenter()?.saveTimeAppetiser(appetiserTime)
                } catch (ex: Exception) {
                    DeviceHelper.logException(ex);
                }
            }
            requireView().findViewById<ItemSettingOrderTime>(R.id.itemSettingTimeAppetiser)!!.findViewById<AppCompatImageView>(R.id.img_minus)!!.onClick {
                try {
                    // Minus stops at zero: at 0 the value is left as it is and a message is shown,
                    // with "0" filled into the validation text as the lower bound. These buttons
                    // therefore never make a time negative.
                    if (appetiserTime > 0) {
                        appetiserTime--
                        requireView().findViewById<ItemSettingOrderTime>(R.id.itemSettingTimeAppetiser)!!.setTimeText("" + appetiserTime)
                        getPresenter()?.saveTimeAppetiser(appetiserTime)
                    } else {
                        val strMessage = String.format(getString(R.string.setting_msg_validate_minus_time), "0")
                        InfoToast(App.appContext, strMessage)
                    }
                } catch (ex: Exception) {
                    DeviceHelper.logException(ex);
                }
            }
            requireView().findViewById<ItemSettingOrderTime>(R.id.itemSettingTimeMainCourse)!!.findViewById<AppCompatImageView>(R.id.img_add)!!.onClick {
                try {
                    mainCourseTime++
                    requireView().findViewById<ItemSettingOrderTime>(R.id.itemSettingTimeMainCourse)!!.setTimeText("" + mainCourseTime)
                    getPresenter()?.saveTimeMainCourse(mainCourseTime)
                } catch (ex: Exception) {
                    DeviceHelper.logException(ex);
                }
            }
            requireView().findViewById<ItemSettingOrderTime>(R.id.itemSettingTimeMainCourse)!!.findViewById<AppCompatImageView>(R.id.img_minus)!!.onClick {
                try {
                    if (mainCourseTime > 0) {
                        mainCourseTime--
                        requireView().findViewById<ItemSettingOrderTime>(R.id.itemSettingTimeMainCourse)!!.setTimeText("" + mainCourseTime)
                        getPresenter()?.saveTimeMainCourse(mainCourseTime)
                    } else {
                        val strMessage = String.format(getString(R.string.setting_msg_validate_minus_time), "0")
                        InfoToast(App.appContext, strMessage)
                    }
                } catch (ex: Exception) {
                    DeviceHelper.logException(ex);
                }
            }
            requireView().findViewById<ItemSettingOrderTime>(R.id.itemSettingTimeDessert)!!.findViewById<AppCompatImageView>(R.id.img_add)!!.onClick {
                if (dessertTime >= 0) {
                    dessertTime++
                    requireView().findViewById<ItemSettingOrderTime>(R.id.itemSettingTimeDessert)!!.setTimeText("" + dessertTime)
                    getPresenter()?.saveTimeDessert(dessertTime)
                } else {
                    val strMessage = String.format(getString(R.string.setting_msg_validate_minus_time), "0")
                    InfoToast(App.appContext, strMessage)
                }
            }
            requireView().findViewById<ItemSettingOrderTime>(R.id.itemSettingTimeDessert)!!.findViewById<AppCompatImageView>(R.id.img_minus)!!.onClick {
                try {
                    if (dessertTime > 0) {
                        dessertTime--
                        requireView().findViewById<ItemSettingOrderTime>(R.id.itemSettingTimeDessert)!!.setTimeText("" + dessertTime)
                        getPresenter()?.saveTimeDessert(dessertTime)
                    } else {
                        val strMessage = String.format(getString(R.string.setting_msg_validate_minus_time), "0")
                        InfoToast(App.appContext, strMessage)
                    }
                } catch (ex: Exception) {
                    DeviceHelper.logException(ex);
                }
            }
            requireView().findViewById<ItemSettingOrderTime>(R.id.itemSettingTimeAppetiser)!!.findViewById<TextView>(R.id.tv_priority_time)!!.onClick {
                try {
                    // The dialog opens at the stored minutes split into hours and minutes. The picked
                    // time is turned back into total minutes, so picking 1:25 saves 85.
                    TimePickerDialog(context, TimePickerDialog.OnTimeSetListener { timePicker, hourOfDay, minute ->
                        appetiserTime = hourOfDay * 60 + minute
                        // Unlike the buttons, the picker saves before redrawing. The dialog is in
                        // 24-hour mode, so a pick is always between 0 and 23*60+59 = 1439 minutes.
                        getPresenter()?.saveTimeAppetiser(appetiserTime)
                        requireView().findViewById<ItemSettingOrderTime>(R.id.itemSettingTimeAppetiser)?.setTimeText("" + appetiserTime)
                    }, appetiserTime / 60, appetiserTime % 60, true).show()
                } catch (ex: Exception) {
                    DeviceHelper.logException(ex);
                }
            }
            // Works like the appetiser picker: a stored 15 opens at 0:15, and picking 0:45 saves
            // 45.
            requireView().findViewById<ItemSettingOrderTime>(R.id.itemSettingTimeMainCourse)!!.findViewById<TextView>(R.id.tv_priority_time)!!.onClick {
                try {
                    TimePickerDialog(context, TimePickerDialog.OnTimeSetListener { timePicker, hourOfDay, minute ->
                        mainCourseTime = hourOfDay * 60 + minute
                        getPresenter()?.saveTimeMainCourse(mainCourseTime)
                        requireView().findViewById<ItemSettingOrderTime>(R.id.itemSettingTimeMainCourse)?.setTimeText("" + mainCourseTime)
                    }, mainCourseTime / 60, mainCourseTime % 60, true).show()
                } catch (ex: Exception) {
                    DeviceHelper.logException(ex);
                }
            }
            requireView().findViewById<ItemSettingOrderTime>(R.id.itemSettingTimeDessert)!!.findViewById<TextView>(R.id.tv_priority_time)!!.onClick {
                try {
                    // Works like the other pickers: a stored 30 opens at 0:30, and picking 1:00
                    // saves 60.
                    TimePickerDialog(context, TimePickerDialog.OnTimeSetListener { timePicker, hourOfDay, minute ->
                        dessertTime = hourOfDay * 60 + minute
                        getPresenter()?.saveTimeDessert(dessertTime)
                        requireView().findViewById<ItemSettingOrderTime>(R.id.itemSettingTimeDessert)?.setTimeText("" + dessertTime)
                    }, dessertTime / 60, dessertTime % 60, true).show()
                } catch (ex: Exception) {
                    DeviceHelper.logException(ex);
                }
            }
            // The radio listener is an object built with this fragment, unlike the switch
            // handlers, which are created without arguments.
            requireView().findViewById<RadioGroup>(R.id.rgDisplayModifier)!!.setOnCheckedChangeListener(DisplayModifierRadioListener(this))
        } catch (ex: Exception) {
            DeviceHelper.logException(ex);
        }
    }

    /**
     * Copies every setting from AppCache into the controls and the three time fields. If
     * initView's listeners are already attached, setting isChecked or calling check fires them
     * whenever the new state differs from the current one, just as a tap would.
     */
    fun loadSettings() {
        try {
            requireView().findViewById<SwitchCompat>(R.id.swDisplayDishPrice)!!.isChecked =
                AppCache.getInstance().getBoolean("CACHE_SETTING_DISPLAY_DISH_PRICE")
            requireView().findViewById<SwitchCompat>(R.id.swDisplayUnitName)!!.isChecked =
                AppCache.getInstance().getBoolean("CACHE_SETTING_DISPLAY_UNIT_NAME")
            requireView().findViewById<SwitchCompat>(R.id.swDisplayModifierPrice)!!.isChecked =
                AppCache.getInstance().getBoolean("CACHE_SETTING_DISPLAY_MODIFIER_PRICE")
            requireView().findViewById<SwitchCompat>(R.id.swHideServedItem)!!.isChecked =
                AppCache.getInstance().getBoolean("CACHE_SETTING_HIDE_SERVED_ITEM")
            requireView().findViewById<SwitchCompat>(R.id.swChangeItemColor)!!.isChecked =
                AppCache.getInstance().getBoolean("CACHE_SETTING_CHANGE_COLOR_ITEM")
            // Visibility follows the colour switch that was just set, matching what its handler
            // does on a tap.
            requireView().findViewById<LinearLayout>(R.id.lnChangeColorItem)!!.setVisibility(
                if (requireView().findViewById<SwitchCompat>(R.id.swChangeItemColor)!!.isChecked)
                    View.VISIBLE
                else
                    View.GONE
            )
            // 5, 15 and 30 are passed as the second argument of getIntOrDefault. The values read
            // here only redraw the numbers and are not saved back through the presenter.
            appetiserTime =
                AppCache.getInstance().getIntOrDefault("CACHE_SETTING_TIME_APPETISER", 5)
            mainCourseTime =
                AppCache.getInstance().getIntOrDefault("CACHE_SETTING_TIME_MAIN_COURSE", 15)
            dessertTime =
                AppCache.getInstance().getIntOrDefault("CACHE_SETTING_TIME_DESSERT", 30)
            requireView().findViewById<ItemSettingOrderTime>(R.id.itemSettingTimeMainCourse)!!
                .setTimeText("" + mainCourseTime)
            requireView().findViewById<ItemSettingOrderTime>(R.id.itemSettingTimeAppetiser)!!
                .setTimeText("" + appetiserTime)
            requireView().findViewById<ItemSettingOrderTime>(R.id.itemSettingTimeDessert)!!
                .setTimeText("" + dessertTime)
            // One stored boolean chooses the button: true checks the multiline option, false the
            // inline one.
            requireView().findViewById<RadioGroup>(R.id.rgDisplayModifier)!!.check(
                if (AppCache.getInstance()
                        .getBoolean("CACHE_SETTING_DISPLAY_MODIFIER_MULTI_LINE")
                )
                    R.id.rbDisplayModifierInMultiline
                else
                    R.id.rbDisplayModifierInLine
            )
        } catch (ex: Exception) {
            DeviceHelper.logException(ex);
        }

    }

    /**
     * Reports the screen to the tracker only when it becomes visible and an activity is attached;
     * the same fixed text is passed as both names.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            activity?.let {
                FireBaseTracker.getInstance()
                    .setCurrentScreen(it, "Màn hình thiết lập hiển thị món", "Màn hình thiết lập hiển thị món")
            }
        }
    }

    override fun onPresenterLoaded(
        loader: Loader<IDishDisplaySettingContract.IPresenter>,
        presenter: IDishDisplaySettingContract.IPresenter?
    ) {
        // Settings load only once the presenter is delivered, so the three time fields stay 0
        // until this runs.
        loadSettings()
    }

    override fun createView(): IDishDisplaySettingContract.IView {
        return this
    }

    override fun createPresenter(): IDishDisplaySettingContract.IPresenter {
        // Each call builds a new presenter with a new model.
        return DishDisplaySettingPresenter(DishDisplaySettingModel())
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_dish_display_setting
    }

    override fun initData() {
    }

    override fun releaseView() {
    }

    override fun getLoaderId(): Int {
        return 1004
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // releaseView has no body here, so only super.onDestroyView has any effect.
        releaseView()
    }
}
