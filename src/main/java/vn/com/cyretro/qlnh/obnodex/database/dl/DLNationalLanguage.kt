package vn.com.cyretro.qlnh.obnodex.database.dl

import androidx.annotation.Keep
import libraries.sqlite.IDAL
import vn.com.cyretro.qlnh.obnodex.app.App
import vn.com.cyretro.qlnh.obnodex.model.NationalLanguage

/**
 * nationalLanguages queries on every read, with no caching. It is null, not empty, when dal is
 * null.
 */
class DLNationalLanguage(private val dal: IDAL? = App.appContext.dal) {

    /**Hàm mặc định , trả về List<NationalLanguage> , để lấy tất cả các nationalLanguage
     */
    val nationalLanguages: List<NationalLanguage>?
        get() = if (dal != null) dal.excuteDataTable("dbo.Proc_SelectNationalLanguage",null, NationalLanguage::class.java) else null

    companion object {

        var cachedInstance: DLNationalLanguage? = null

        @Keep
        fun getInstance(): DLNationalLanguage {
            // The instance is created on the first call, with no locking.
            if (cachedInstance == null) {
                cachedInstance = DLNationalLanguage()
            }
            return cachedInstance as DLNationalLanguage
        }
    }

}
