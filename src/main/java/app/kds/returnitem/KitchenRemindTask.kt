/*
 * Turns a kitchen reminder into one notification per listed kitchen id and saves them through the
 * presenter's model. Only after a successful save, it shows the reminder popup if the currently
 * selected kitchen is among the targets and the reminder's area service fits that kitchen. Nothing
 * is shown when there is no model, no selected kitchen, or the save fails.
 */
package app.kds.returnitem

import app.kitchen.change.NotificationCreator
import app.kitchen.enums.OrderOperation
import app.util.DeviceHelper
import vn.com.cyretro.qlnh.obnodex.model.DataRemindKitchen
import vn.com.cyretro.qlnh.obnodex.model.Notification

class KitchenRemindTask(
    private val presenter: MainPresenter,
    private val kitchen: DataRemindKitchen)
{
     suspend fun run() {
        // Ids are separated by semicolons, e.g. "K1;K2" gives two targets; a null list ends the
        // task before anything is saved.
        val kitchenIds = kitchen.listKitchenID?.split(";")
        if (kitchenIds.isNullOrEmpty())
            return

        val notifications = arrayListOf<Notification>()
        kitchenIds.forEach {
            val notification = NotificationCreator.NotificationCreatorBuilder()
                .withKitchenID(it)
                .withAreaServiceID(kitchen.areaServiceID)
                .withRemindKitchenData(kitchen)
                .withDateCreated(DeviceHelper.gmtDate)
                .createNotification(OrderOperation.REMIND_KITCHEN)
            // Kitchens for which the builder yields no notification are left out of the save.
            notification?.let { noti ->
                notifications.add(noti)
            }
        }

        // A missing model counts as a failed save, so no popup follows.
        val checkSaved = presenter.model?.saveNotification(notifications) ?: false
        if (checkSaved) {
            val kitchenSelected = presenter.model?.dataMemory?.kitchenSelected
            kitchenSelected?.let { data ->
                val kitchenId = data.kitchenID
                val idServiceDefault = data.areaServiceIDWithDefault

                //Kiem tra remind kitchen co gan cho kitchen dang chon va area service
                kitchenIds.forEach { id ->
                    val areaServiceId = kitchen.areaServiceID

                    // True for the selected kitchen when the reminder has no area, the all-zero
                    // area, or the kitchen's default area. For a different area it is true only
                    // when the default is itself empty or all-zero. E.g. with default A, reminder
                    // area B gives false; with an empty default, area B gives true.
                    val checkValidAreaServiceID = kotlin.run {
                        if (id != kitchenId) return@run false

                        if(!areaServiceId.takeIf { it != null }.isNullOrEmpty()
                            && areaServiceId != "00000000-0000-0000-0000-000000000000" && areaServiceId != idServiceDefault){
                            // Reminder for another area: show it only when the kitchen has no default area
                            if (areaServiceId.takeIf { it != null }.isNullOrEmpty()
                                || areaServiceId == "00000000-0000-0000-0000-000000000000" || (!idServiceDefault.takeIf { it != null }
                                    .isNullOrEmpty() && idServiceDefault != "00000000-0000-0000-0000-000000000000")) {
                                return@run false
                            } else {
                                return@run true
                            }
                        } else {
                            return@run true
                        }
                    }

                    // Each matching id shows the popup, so a selected kitchen id listed twice
                    // shows it twice.
                    if (checkValidAreaServiceID) {
                        MainPresenter.accessView(presenter)?.showRemindKitchenPopup(kitchen)
                    }
                }
            }
        }
    }
}
