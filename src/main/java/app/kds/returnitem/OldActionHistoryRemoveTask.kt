/*
 * Deletes action history older than four hours through the presenter's model, passing the cutoff
 * as a formatted timestamp string.
 */
package app.kds.returnitem

import app.format.DateUtilsKt.formatDate
import java.util.Calendar
import java.util.Date

class OldActionHistoryRemoveTask(private val presenter: MainPresenter) {
    suspend fun run() {
        val calendarToDelete = Calendar.getInstance()
        calendarToDelete.time = Date()
        // E.g. a run at 10:30 gives a cutoff of 06:30 the same day.
        calendarToDelete.add(Calendar.HOUR_OF_DAY, -4)
        presenter.model?.let { model ->
            model.removeActionHistoryOutOfDate(formatDate(calendarToDelete.time, "yyyy-MM-dd HH:mm:ss"))
        }

    }
}
