// Stand-in for Firebase Performance (com.google.firebase.perf), not served by any registry: written
// from the app's calls. Measures nothing: the connection is returned unchanged.
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
