/*
 * Forwards analytics events, the current screen and user properties to one FirebaseAnalytics
 * instance, which the tracker gets once when its shared instance is first requested.
 */
package app

import android.app.Activity
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import vn.com.cyretro.qlnh.obnodex.app.App

class FireBaseTracker {

    private val analytics: FirebaseAnalytics

    companion object {
        private var instance: FireBaseTracker? = null
        /**
         * Created on first call; the constructor reads App.appContext, so the first call
         * must come after that context is available.
         */
        fun getInstance(): FireBaseTracker {
            if(instance == null) {
                instance = FireBaseTracker()
            }
            return instance as FireBaseTracker
        }
    }

    init {
        analytics = FirebaseAnalytics.getInstance(App.appContext)
    }

    fun logEvent(name: String, params: Bundle): FireBaseTracker {
        analytics.logEvent(name, params)
        // Returning the same tracker lets calls chain, as in getInstance().logEvent(name,
        // params).setCurrentScreen(...); setUserProperty returns nothing, so it can only end a
        // chain.
        return this
    }

    fun setCurrentScreen(activity: Activity, screenName: String, screenClassOverride: String): FireBaseTracker {
        analytics.setCurrentScreen(activity, screenName, screenClassOverride)
        return this
    }

    fun setUserProperty(name: String, value: String) {
        analytics.setUserProperty(name, value)
    }
}
