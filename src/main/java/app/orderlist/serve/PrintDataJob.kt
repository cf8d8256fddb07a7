package app.orderlist.serve

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import app.kitchen.dispatch.PrinterHelper
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItemWrapper
import vn.com.cyretro.qlnh.obnodex.model.OrderItem
import vn.com.cyretro.qlnh.obnodex.model.PrintInfo
import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItemDetail

/*** class quản lí việc truyền dữ liệu vào in*/
data class PrintDataJob(
    /**
     * Tham chiếu đến đối tượng OrderListPresenter.
     */
    private val processor: OrderListPresenter,

    /**
     * Danh sách các món trong đơn hàng.
     */
    private val orderItems: MutableList<TotalInventoryItemDetail>?,

    /**
     * Số lượng món ăn.
     */
    private val totalDishQuantity: Double?,

    /**
     * Danh sách đơn hàng.
     */
    private val orderList: MutableList<OrderItem>,

    /**
     * Lambda để xử lý dữ liệu in và danh sách món ăn.
     */
    private val handleData: (PrintInfo, MutableList<Pair<OrderItem, MutableList<OrderDetailItemWrapper>>>) -> Unit
) {
    /**
     * Hàm chính để xử lý việc truyền dữ liệu vào in.
     *
     * @param scope Coroutine scope được sử dụng trong lớp OrderListPresenter.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // Nếu danh sách orderItems là null hoặc rỗng, return
        if (orderItems.isNullOrEmpty()) {
            // Returning here means no log, no delay and no call to handleData when there is
            // nothing to serve. After this check, orderItems is known to be non-null, so it can be
            // passed to serveTotalItemsAsync.
            return
        }

        // Ghi log để chỉ ra việc xử lý món ăn.
        Log.d(
            "KDS-Print",
            "${Thread.currentThread().name} Chuẩn bị dữ liệu cần In"
        )

        // Tạo danh sách chế biến theo tổng hợp.
        val serialTotalItemForKitchen =
            processor.serveTotalItemsAsync(totalDishQuantity, orderList, orderItems)

        // Chờ một chút trước khi kiểm tra dữ liệu cần in.
        delay(550)

        // Nếu danh sách chế biến theo tổng hợp không rỗng, ghi log và xử lý in.
        if (serialTotalItemForKitchen.isNotEmpty()) {
            // This check runs only after the 550 ms delay, which suspends the coroutine without
            // blocking its thread. handleData receives the default printer, not an entry of
            // orderList. It is called only when that printer is on and ipMac is non-empty. If
            // the printer is on but ipMac is empty, nothing is printed and nothing is logged.
            Log.d(
                "KDS-Print",
                "${Thread.currentThread().name} Có ${serialTotalItemForKitchen.size} dữ liệu cần In"
            )

            // Lấy thông tin về máy in
            val printerItem = PrinterHelper.loadDefaultPrinter()

            // Nếu máy in đã được bật
            if (printerItem.isOn) {
                // Ghi log để chỉ ra rằng có máy in đã được thiết lập
                Log.d(
                    "KDS-Print",
                    "${Thread.currentThread().name} Có bật thiết lập In!"
                )

                // Nếu địa chỉ IP của máy in không rỗng
                if (!printerItem.ipMac.isNullOrEmpty()) {
                    // Gọi hàm handleData để xử lý dữ liệu in và danh sách món ăn
                    handleData.invoke(
                        printerItem,
                        serialTotalItemForKitchen
                    )
                }
            } else {
                // Nếu máy in chưa được thiết lập, ghi log.
                Log.d(
                    "KDS-Print",
                    "${Thread.currentThread().name} Không bật thiết lập In!"
                )
            }
        } else {
            // Ghi log nếu không có dữ liệu để in.
            Log.d(
                "KDS-Print",
                "${Thread.currentThread().name} Không có dữ liệu cần In!"
            )
        }
    }
}
