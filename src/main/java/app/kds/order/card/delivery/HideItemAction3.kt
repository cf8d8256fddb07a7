/*
 * Suspend click handler that hides the card's tagged item. If taggedItem is non-null, it passes
 * the card's adapterPosition and that item to actionHandler.hideItem. Any Exception is logged and
 * swallowed.
 */
package app.kds.order.card.delivery

import android.view.View
import app.util.DeviceHelper

import kotlinx.coroutines.CoroutineScope
import vn.com.cyretro.qlnh.obnodex.model.OrderItem

class HideItemAction3(val adapterOf: DineInOrderCard) : suspend (CoroutineScope, View?) -> Unit {

            override suspend fun invoke(scope: CoroutineScope, view: View?) {
                try {
                    val item = adapterOf.taggedItem
                    if (item != null) {
                        adapterOf.actionHandler.hideItem(adapterOf.adapterPosition, item)
                    }
                } catch (e: Exception) {
                    DeviceHelper.logException(e)
                }
            }
        }
