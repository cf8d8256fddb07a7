package app.orderlist.serve

import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItemKt

import app.kitchen.dispatch.OrderItemMerger
import kotlinx.coroutines.CoroutineScope
import vn.com.cyretro.qlnh.obnodex.model.ActionHistory
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItem
import vn.com.cyretro.qlnh.obnodex.model.OrderItem

/**
 *          Class lưu lịch sử Bếp đã ra món
 **/
data class SaveSylaLinByKitchen(
    /**
     * Tham chiếu đến đối tượng OrderListPresenter.
     */
    private val processor: OrderListPresenter,

    /**
     * Danh sách chi tiết đơn hàng.
     */
    private val orderDetails: MutableList<OrderDetailItem>,

    /**
     * Thông tin chung của đơn hàng.
     */
    private val orderItem: OrderItem,

    /**
     * Danh sách tomItem (item tổng hợp) cần ra món.
     */
    private val tomItems: List<OrderDetailItem>
) {
    /**
     * Hàm chính để xử lý việc lưu lịch sử ra món.
     *
     * @param scope Coroutine scope được sử dụng trong lớp OrderListPresenter.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // Tạo một HashMap để nhóm chi tiết đơn hàng theo khu vực chế biến.
        val detailGroupByKitchenArea = linkedMapOf<String?, MutableList<OrderDetailItem>>()

        // Duyệt qua mỗi chi tiết đơn hàng và thêm vào nhóm thích hợp.
        for (detail in orderDetails) {
            // Lấy ID của khu vực chế biến từ chi tiết đơn hàng và sử dụng nó làm khóa.
            val detailGroupByKitchenIDs = detail.detailGroupByKitchenID

            // Nếu khu vực chưa tồn tại trong HashMap, tạo một danh sách mới cho nó.
            val detailList = detailGroupByKitchenArea.getOrPut(detailGroupByKitchenIDs) { mutableListOf() }

            // Thêm chi tiết đơn hàng vào danh sách tương ứng với khu vực chế biến.
            detailList.add(detail)
        }

        // Nếu không có khu vực chế biến nào được nhóm, thoát khỏi hàm sớm.
        if (detailGroupByKitchenArea.isEmpty()) return

        // Tạo một danh sách để giữ tất cả các lịch sử hành động.
        val actionHistoryItems = mutableListOf<ActionHistory>()

        // Duyệt qua mỗi nhóm khu vực chế biến.
        detailGroupByKitchenArea.forEach { (detailGroupByKitchenIDs, list) ->
            // Chuyển đổi các chi tiết đơn hàng của khu vực thành một danh sách duy nhất.
            val detailItems = OrderItemMerger.INSTANCE.stackOrderDetailsSimple(OrderDetailItemKt.convertToSimpleObject(list))

            // Sử dụng các item và chi tiết đơn hàng đã chuyển đổi để tạo một danh sách các mục con.
            val childList = processor.buildActionHistories(orderItem, detailItems, tomItems)

            // Thêm các mục con đã tạo vào danh sách chung các mục lịch sử hành động.
            if (childList.isNotEmpty()) {
                // Each kitchen area is stacked on its own, so identical dishes from different
                // areas are never merged into one history entry. Details with a null area ID form
                // a group of their own, since the linked map accepts a null key. Groups keep the
                // order in which their areas first appear, and the history items from all areas
                // are saved together in a single call after the loop.
                actionHistoryItems.addAll(childList)
            }
        }


        // Gọi API để lưu lịch sử ra món vào backend.
        processor.model?.saveSylaLin(actionHistoryItems)
    }
}
