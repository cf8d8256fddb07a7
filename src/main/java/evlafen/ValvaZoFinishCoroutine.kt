/*
 * Finishes the given activity when invoked in a coroutine scope; the view argument is ignored.
 */
package evlafen

import android.view.View
import kotlinx.coroutines.CoroutineScope
import vn.com.cyretro.qlnh.obnodex.ui.valvazo.ValvaZoActivity

class ValvaZoFinishCoroutine(private val activity: ValvaZoActivity) {
    suspend operator fun CoroutineScope.invoke(view: View?) {
        activity.finish()
    }
}
