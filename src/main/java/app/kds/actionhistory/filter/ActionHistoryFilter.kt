/*
 * Decides whether an ActionHistory entry matches a search query by decoding its JSON in stages:
 * the entry's dataContent first, then the order master and order detail stored inside it. Each
 * test parses afresh with the shared Gson instance, and a null at any stage makes the matching
 * branches false rather than throwing.
 */
package app.kds.actionhistory.filter

import app.format.removeVietnameseAccents
import io.reactivex.functions.Predicate
import vn.com.cyretro.qlnh.obnodex.model.ActionHistory
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItemWrapperSimple
import vn.com.cyretro.qlnh.obnodex.model.OrderItemSimple
import vn.com.cyretro.qlnh.obnodex.model.sync.ActionHistoryData
import vn.com.cyretro.qlnh.obnodex.util.GsonHelper

class ActionHistoryFilter(
    private val query: String
): Predicate<ActionHistory> {
    /**
     * The query is lowercased and accent-stripped again for each comparison. The three checks are
     * joined with OR, so the first field that contains the query ends the test.
     */
    override fun test(it: ActionHistory): Boolean {
        // A null dataContent leaves data null, so refMaster and refDetail are null too and the
        // test returns false.
        val data = it.dataContent?.let { content ->
            GsonHelper.getSharedGson().fromJson(
                content,
                ActionHistoryData::class.java
            )
        }
        val refMaster = data?.refMaster?.let { master ->
            GsonHelper.getSharedGson().fromJson(
                master,
                OrderItemSimple::class.java
            )
        }
        // refDetail holds a wrapper whose orderDetail carries the item, so it takes one more step
        // than refMaster to reach the fields compared below.
        val refDetailWrapper = data?.refDetail?.let { detail ->
            GsonHelper.getSharedGson().fromJson(
                detail,
                OrderDetailItemWrapperSimple::class.java
            )
        }
        val refDetail = refDetailWrapper?.orderDetail
        // Matches the query against order number, table name or item name, ignoring case and accents
        return (refMaster != null && refMaster.orderNo?.toLowerCase()?.removeVietnameseAccents()?.contains(query.toLowerCase().removeVietnameseAccents().toString()) == true) ||
                (refMaster != null && refMaster.tableName?.toLowerCase()?.removeVietnameseAccents()?.contains(query.toLowerCase().removeVietnameseAccents().toString()) == true) ||
                (refDetail != null && refDetail.itemName?.toLowerCase()?.removeVietnameseAccents()?.contains(query.toLowerCase().removeVietnameseAccents().toString()) == true)
    }
}
