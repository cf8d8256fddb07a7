package app.kds.returnitem

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch

import app.format.DateUtilsKt.formatDate
import java.util.Calendar
import java.util.Date

class OldActionHistoryRemoveTask(private val presenter: MainPresenter) {

    /** Runs [run] in the presenter's scope on [context]; the Java presenter starts tasks this way. */

    fun start(context: CoroutineContext) = presenter.launch(context) { run() }


    suspend fun run() {
        val calendarToDelete = Calendar.getInstance()
        calendarToDelete.time = Date()
        // The cutoff is four hours before now. For example, 14:30 passes "… 10:30:00".
        calendarToDelete.add(Calendar.HOUR_OF_DAY, -4)
        presenter.model?.let { model ->
            model.removeActionHistoryOutOfDate(formatDate(calendarToDelete.time, "yyyy-MM-dd HH:mm:ss"))
        }

    }
}
