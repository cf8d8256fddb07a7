/*
 * Suspend click handler that passes the card's tagged item to actionHandler.openDetailOrderDialog
 * and ignores its scope and view arguments. A null tagged item makes it do nothing, and any
 * Exception is logged rather than thrown.
 */
package app.kds.order.card.delivery

import android.view.View
import app.util.DeviceHelper

import kotlinx.coroutines.CoroutineScope

class OpenDetailAction2(val adapterOf: DineInOrderCard)
              : suspend (CoroutineScope, View?) -> Unit  {
                    override suspend fun invoke(scope: CoroutineScope, view: View?) {
                        try {
                            val item = adapterOf.taggedItem
                            if (item != null) {
                                adapterOf.actionHandler.openDetailOrderDialog(item)
                            }
                        } catch (e: Exception) {
                            DeviceHelper.logException(e)
                        }
                    }
                }
