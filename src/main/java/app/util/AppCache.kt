package app.util

import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.NonNull
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic
import kotlin.jvm.Synchronized
import vn.com.cyretro.qlnh.obnodex.app.App

class AppCache(context: Context, prefName: String) {
    private val preferences: SharedPreferences

    companion object AppCacheCompanion {
        private var instance: AppCache? = null

        /**
         * Khởi tạo instance cache với tên được đặt trước
         * và kiểm tra xem instance cache đã được khởi tạo hay chưa
         * nếu chưa được khởi tạo thì tạo ra instance và trả về instance;
         * ngược lại trả về instance đã khởi tạo
         *
         * @param prefName : tên -> được sử dụng đa số với giá trị BepBarCache
         * @return instance cache
         */
        @JvmStatic
        @JvmOverloads
        @Synchronized
        fun getInstance(@NonNull prefName: String = "BepBarCache"): AppCache {
            // prefName only matters on the first call. Later calls return that same instance
            // whatever name is passed, e.g. getInstance("Other") after getInstance() still uses
            // BepBarCache.
            if (instance == null) {
                instance = AppCache(App.app, prefName)
            }
            return instance as AppCache
        }

        /**
         * tạo instance cache mới
         */
        @JvmStatic
        @JvmOverloads
        @Synchronized
        fun createCache(@NonNull prefName: String): AppCache {
            // Always builds a new wrapper and never replaces the shared instance.
            return AppCache(App.app, prefName)
        }
    }

    init {
        preferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
    }

    /**
     * Sync variants use commit, which blocks until the write is on disk. Async variants use apply,
     * which returns at once.
     */
    fun putIntSync(key: String, value: Int) {
        val editor = preferences.edit()
        editor.putInt(key, value)
        editor.commit()
    }

    fun putIntAsync(key: String, value: Int) {
        val editor = preferences.edit()
        editor.putInt(key, value)
        editor.apply()
    }

    fun putBooleanSync(key: String, value: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean(key, value)
        editor.commit()
    }

    fun putBooleanAsync(key: String, value: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean(key, value)
        editor.apply()
    }

    fun getStringOrDefault(key: String, defaultValue: String): String {
        // With a non-null default the result is never null, because putString with null removes
        // the key instead of storing null.
        return preferences.getString(key, defaultValue) as String
    }

    /**
     * @return giá trị int với default value = -1
     */
    @JvmOverloads
    fun getIntOrDefault(key: String, defaultValue: Int = -1): Int {
        return preferences.getInt(key, defaultValue)
    }

    /**** Cache Boolean Value  */
    fun getBooleanOrDefault(key: String, defaultValue: Boolean): Boolean {
        return preferences.getBoolean(key, defaultValue)
    }

    fun getBoolean(key: String): Boolean {
        return preferences.getBoolean(key, false)
    }

    /**
     * A null value removes the key rather than storing null.
     */
    fun putStringSync(key: String, value: String?) {
        val editor = preferences.edit()
        editor.putString(key, value)
        editor.commit()
    }

    fun putStringAsync(key: String, value: String?) {
        val editor = preferences.edit()
        editor.putString(key, value)
        editor.apply()
    }

    /**
     * @param sync: true thì ghi đồng bộ (commit), false thì bất đồng bộ (apply)
     */
    fun removeByKey(keyCache: String, sync: Boolean) {
        // contentEquals is an exact match, so at most one key is removed; a missing key leaves the
        // file unchanged.
        val keys = preferences.all
        for ((key, _) in keys) {
            if (key!!.contentEquals(keyCache)) {
                val editor = preferences.edit()
                editor.remove(key)
                if (sync) {
                    editor.commit()
                } else {
                    editor.apply()
                }
            }
        }
    }

    /**
     * Remove data cache with key.
     *
     * @param prefixKey is prefix key in list when there are key started with this prefix.
     */
    fun removeKeysWithPrefix(prefixKey: String, sync: Boolean) {
        // Each matching key gets its own editor and write. An empty prefix matches and removes
        // every key.
        val keys = preferences.all
        for ((key, _) in keys) {
            if (key!!.startsWith(prefixKey)) {
                val editor = preferences.edit()
                editor.remove(key)
                if (sync) {
                    editor.commit()
                } else {
                    editor.apply()
                }
            }
        }
    }

    fun getStringOrNull(key: String): String? {
        return preferences.getString(key, null)
    }

    /**
     * Clears only this preferences file, not other files created through createCache.
     */
    fun clearAll(sync: Boolean) {
        val editor = preferences.edit()
        editor.clear()
        if (sync) {
            editor.commit()
        } else {
            editor.apply()
        }
    }
}
