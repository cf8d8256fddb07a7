package app.orderlist.serve

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import vn.com.cyretro.qlnh.obnodex.model.OrderItem
import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItemDetail

/**
 *          Class tìm món tổng hợp chế biến theo đơn hàng để trả món
 **/
data class CollectTotalItemsJob(
    /**
     * Tham chiếu đến đối tượng OrderListPresenter.
     */
    private val processor: OrderListPresenter,

    /**
     * Danh sách các mục đơn hàng cần trả món.
     * Nếu danh sách này không có giá trị, trả về một danh sách rỗng.
     */
    private val orderItems: MutableList<OrderItem>?,

    /**
     * Danh sách các mục chi tiết đơn hàng cần trả món (kèm).
     * Nếu danh sách này không có giá trị, cũng trả về một danh sách rỗng.
     */
    private val dishDetails: MutableList<TotalInventoryItemDetail>?,

    /**
     * Số lượng cụ thể của mỗi loại mục ăn được trả đi trong mỗi lần trả món.
     */
    private val totalDishQuantity: Double?
) {
    /**
     * Hàm chính để xử lý việc tìm món tổng hợp chế biến theo đơn hàng.
     *
     * @param scope Coroutine scope được sử dụng trong lớp OrderListPresenter.
     * @return Danh sách các mục tổng hợp cần chế biến.
     */
    suspend operator fun invoke(scope: CoroutineScope): MutableList<Any> {
        // Tạo một danh sách mới để lưu trữ các mục cần trả món.
        val serialTotalItemForKitchen = mutableListOf<Any>()

        // Nếu orderItems hoặc dishDetails là null hoặc rỗng, trả về danh sách rỗng.
        if (orderItems.isNullOrEmpty() || dishDetails.isNullOrEmpty()) {
            // A null or empty list in either input yields a new empty list, so the caller can
            // always add to the result. Otherwise every order item goes to serveTotalItems
            // with its index. Each call wraps the same list in its own CollectPrintDataLambda, so
            // results from all items build up in one list in the order of orderItems.
            return serialTotalItemForKitchen
        }

        // Ghi log để chỉ ra việc xử lý món ăn.
        Log.d(
            "KDS-Print",
            "${Thread.currentThread().name} serveItemForTotalItemProcessing: " +
                    "Tìm món tổng hợp chế biến theo order để Trả món"
        )

        // Duyệt qua từng mục trong orderItems để tìm mục cần trả.
        orderItems.forEachIndexed { index, orderItem ->
            // Gọi serveTotalItems để xử lý việc trả món cho mục hiện tại.
            processor.serveTotalItems(
                totalDishQuantity,
                index,
                orderItem,
                dishDetails,
                CollectPrintDataLambda(serialTotalItemForKitchen)
            )
        }

        // Trả về danh sách các mục cần trả món đã được xử lý.
        return serialTotalItemForKitchen
    }
}
