/*
 * Keeps one shared controller whose DataMemoryStore is filled by launching the session restore on
 * the main dispatcher, which calls back when loading finishes.
 */
package app

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import vn.com.cyretro.qlnh.obnodex.model.DataMemoryStore

class AppController {
    var dataMemoryStore: DataMemoryStore = DataMemoryStore()
        private set

    /**
     * The complete callback is invoked by startupSyncCoroutine on the main thread.
     */
    fun initializeAsync(complete: () -> Unit) {
        GlobalScope.launch(Dispatchers.Main) {
            startupSyncCoroutine(complete)
        }
    }

    companion object {
        private var instance: AppController? = null
        fun getInstance(): AppController {
            if (instance == null) {
                instance = AppController()
            }
            return instance as AppController
        }
    }
}
