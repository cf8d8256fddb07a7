package app.orderlist.serve

import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItemKt

import app.kitchen.dispatch.OrderItemMerger
import kotlinx.coroutines.CoroutineScope
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItem
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItemWrapper
import vn.com.cyretro.qlnh.obnodex.model.OrderItem

/**
 *          Class lưu lịch sử cho món dính kèm
 **/
data class SaveSylaLinForWrapper(
    // Tham chiếu đến đối tượng OrderListPresenter.
    private val processor: OrderListPresenter,

    // Danh sách chi tiết đơn hàng.
    private val orderDetails: MutableList<OrderDetailItem>,

    // Thông tin chi tiết đơn hàng dính kèm.
    private val orderDetailWrapper: OrderDetailItemWrapper,

    // Thông tin chung của đơn hàng.
    private val orderItem: OrderItem,

    // Danh sách tomItem (item tổng hợp) cần lưu lịch sử.
    private val tomItems: List<OrderDetailItem>
) {
    /**
     * Hàm chính để xử lý việc lưu lịch sử ra món cho lịch sử hành động dính kèm.
     *
     * @param scope Coroutine scope được sử dụng trong lớp OrderListPresenter.
     * @return Kết quả của việc lưu lịch sử, null nếu không có mô hình.
     */
    suspend operator fun invoke(scope: CoroutineScope): Boolean? {
        // Tạo một MutableList từ orderDetails để thực hiện các hoạt động biến đổi.
        val itemsConverted = orderDetails.toTypedArray().toMutableList()

        // Nếu danh sách chi tiết không rỗng, thêm chi tiết dính kèm để hợp nhất.
        if (itemsConverted.isNotEmpty()) {
            // Thêm orderDetailWrapper vào đầu MutableList.
            itemsConverted.add(0, orderDetailWrapper.orderDetail)
        }

        // Lấy tham chiếu đến mô hình OrderListPresenter. Nếu mô hình là null, trả về null.
        val model = processor.model ?: return null

        // Xây dựng một danh sách các mục con cho lịch sử hành động.
        val itemChildList = processor.buildActionHistories(
            order = orderItem,
            detailWrapperList =OrderItemMerger.INSTANCE.stackOrderDetailsSimple(OrderDetailItemKt.convertToSimpleObject(itemsConverted)),
            orderDetails = tomItems,
        )

        // Trả về kết quả của việc gọi hàm saveSylaLin từ mô hình OrderListPresenter.
        return (model.saveSylaLin(itemChildList))
    }
}
