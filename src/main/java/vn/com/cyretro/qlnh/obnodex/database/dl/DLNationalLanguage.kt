package vn.com.cyretro.qlnh.obnodex.database.dl

import androidx.annotation.Keep
import libraries.sqlite.IDAL
import vn.com.cyretro.qlnh.obnodex.app.App
import vn.com.cyretro.qlnh.obnodex.model.NationalLanguage

/**
 * getNationalLanguages queries on every call, with no caching. It is null, not empty, when dal is
 * null.
 */
class DLNationalLanguage(private val dal: IDAL? = App.app.getDal()) {

    /**Hàm mặc định , trả về List<NationalLanguage> , để lấy tất cả các nationalLanguage
     */
    fun getNationalLanguages(): List<NationalLanguage>? =
        if (dal != null) dal.excuteDataTable("dbo.Proc_SelectNationalLanguage",null, NationalLanguage::class.java) else null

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
