// Stand-in for Firebase Analytics (com.google.firebase.analytics), not served by any registry
// (firebase-analytics 16.5.0, 17.6.0, 18.0.0 asked): written from the app's calls. Sends nothing
// anywhere: each call is written to the log under the tag "FA".
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static final String TAG = "FA";
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        Log.d(TAG, "Logging event: " + name + ", " + params);
    }

    public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
        Log.d(TAG, "Current screen: " + screenName + " (" + (screenClassOverride != null ? screenClassOverride : activity.getClass().getSimpleName()) + ")");
    }

    public void setUserProperty(String name, String value) {
        Log.d(TAG, "User property: " + name + " = " + value);
    }
}
