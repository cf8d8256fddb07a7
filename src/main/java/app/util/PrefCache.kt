/*
 * Reads from the app's default SharedPreferences through a single lazily created instance. Missing
 * keys give null for strings and false for getBoolean. getInstance is synchronized, so concurrent
 * first calls build only one instance from App.appContext.
 */
package app.util

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import androidx.annotation.NonNull
import vn.com.cyretro.qlnh.obnodex.app.App

class PrefCache(context: Context) {
    private val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    //region cached params
    fun getString(key: String): String? {
        return prefs.getString(key, null)
    }

    fun getInt(key: String, defaultValue: Int): Int {
        return prefs.getInt(key, defaultValue)
    }


    fun getBoolean(key: String): Boolean {
        return prefs.getBoolean(key, false)
    }

    fun getBooleanWithDefault(key: String, defaultValue: Boolean): Boolean {
        return prefs.getBoolean(key, defaultValue)
    }//endregion

    companion object {

        private var instance: PrefCache? = null

        @JvmStatic
        @NonNull
        @Synchronized
        fun getInstance(): PrefCache {
            if (instance == null) {
                instance = PrefCache(App.appContext)
            }
            // After the null check this is non-null, so the cast cannot fail.
            return instance as PrefCache
        }
    }
}
