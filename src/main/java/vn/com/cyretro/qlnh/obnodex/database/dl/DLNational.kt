/*
 * Reads the single National record through the stored procedure dbo.Proc_GetMyNational, using an
 * IDAL that defaults to the app's, and hands out one lazily created shared instance.
 */
package vn.com.cyretro.qlnh.obnodex.database.dl

import androidx.annotation.Keep
import libraries.sqlite.IDAL
import vn.com.cyretro.qlnh.obnodex.app.App
import vn.com.cyretro.qlnh.obnodex.model.National

class DLNational(private val dal: IDAL? = App.app.getDal()) {

    /**Hàm lấy thông tin đối tượng National
     */
    fun getNational(): National? {
        val myNationals = dal?.excuteDataTable("dbo.Proc_GetMyNational", null, National::class.java)
        // Only the first row is used; a null dal or an empty result gives null.
        return if (myNationals != null && !myNationals.isEmpty()) myNationals[0] else null
    }

    companion object {

        var cachedInstance: DLNational? = null

        @JvmStatic
        @Keep
        fun getInstance(): DLNational {
            if (cachedInstance == null) {
                cachedInstance = DLNational()
            }
            return cachedInstance as DLNational
        }
    }
}
