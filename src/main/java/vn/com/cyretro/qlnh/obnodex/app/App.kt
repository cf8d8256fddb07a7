/*
 * Application subclass that publishes itself through a static instance when constructed, installs
 * MultiDex while the base context is attached, and in onCreate sets up crash reporting, Joda-Time
 * and the on-device database. The data-access object is built lazily on the first getDal call from
 * the path DatabaseManager reports, then reused. resetSingletons tears down the network and sync
 * client singletons that exist at that moment.
 */
package vn.com.cyretro.qlnh.obnodex.app

import android.app.Application
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDex
import database.update.DatabaseManager
import app.DateTimeParser
import app.service.client.ApiProvider
import app.service.client.AuthApiService
import app.service.client.ChangePasswordClient
import app.service.client.CustomDataClient
import app.service.client.FeedBackService
import app.service.client.PublicService
import app.service.client.SyncServiceImpl
import app.service.client.SynchronizeDownService
import app.service.client.SynchronizeUpService
import app.util.DeviceHelper
import libraries.sqlite.IDAL
import libraries.sqlite.SQLiteDAL
import net.danlew.android.joda.JodaTimeAndroid
import org.acra.ACRA
import org.acra.ReportingInteractionMode
import org.acra.annotation.ReportsCrashes
import org.acra.sender.EmailIntentSender
import vn.com.cyretro.qlnh.obnodex.R

/**
 * ACRA sends crash reports by email to the recipients in mailTo and shows a toast with the common
 * error string to the user.
 */
@ReportsCrashes(
    formKey = "",
    formUri = "",
    mailTo = "crash.reports1@mail.example,crash.reports2@mail.example,crash.reports3@mail.example",
    mode = ReportingInteractionMode.TOAST,
    resToastText = R.string.common_msg_something_were_wrong
)
class App : Application() {
    companion object {
        /**
         * Assigned in the instance init block, so it is null only before the Application object is
         * constructed; outside code can read it but not replace it.
         */
        var instance: App? = null
            private set

        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }


        /**
         * The !! throws a NullPointerException if this is read before the App instance exists.
         */
        @JvmStatic
        val appContext: Context
            get() = instance!!.applicationContext

        @JvmStatic
        val app: App
            get() = instance as App
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // MultiDex has to be installed here, before onCreate, so that classes in secondary dex
        // files can be loaded during startup.
        MultiDex.install(base)
    }

    init {
        try {
            instance = this
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private var dal: IDAL? = null

    //  singleton instance
    fun getDal(): IDAL {
        // Built once and cached, so later calls skip DatabaseManager and the builder and return
        // the same DAL.
        if (dal == null) {
            val path: String = DatabaseManager.getInstance().getDatabasePath()
            // Stored procedures come from the "proc/" folder, CRUD support is turned off, and date
            // values go through DateTimeParser.
            dal = SQLiteDAL.DaoBuilder(path, applicationContext)
                .setProcFolder("proc/")
                .setUseCRUD(false)
                .setPaserDateTime(DateTimeParser())
                .build()
        }
        return dal as IDAL
    }

    /**
     * Reset all singlton objects in app
     */
    fun resetSingletons() {
        try {
            // The getInstanceOrNull calls skip clients that were never created; all calls share
            // one try, so an exception in one skips the rest and is only logged.
            AuthApiService.getInstanceOrNull()?.destroy()
            CustomDataClient.getInstanceOrNull()?.destroy()
            FeedBackService.getInstanceOrNull()?.destroy()
            ApiProvider.getInstanceOrNull()?.destroy()
            SyncServiceImpl.getInstance()?.reset()
            SynchronizeDownService.getInstanceOrNull()?.clearInstance()
            SynchronizeUpService.getInstanceOrNull()?.clearInstance()
            ChangePasswordClient.getInstanceOrNull()?.destroy()
            PublicService.getInstanceOrNull()?.clearInstance()
        } catch (e: Exception) {
            DeviceHelper.logException(e)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // init ACRA
        ACRA.init(this)
        // The report sender is set after ACRA.init, so reports are delivered through an email
        // intent.
        ACRA.getErrorReporter().setReportSender(EmailIntentSender(this))
        JodaTimeAndroid.init(this)

        try {
            // Failures are logged and not rethrown, so startup continues; getDal later relies on
            // the path DatabaseManager returns.
            DatabaseManager.getInstance().ensureDatabase()
        } catch (e: Exception) {
            DeviceHelper.logException(e)
        }
    }
}
