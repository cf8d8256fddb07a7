// Stand-in for Play Core in-app updates (com.google.android.play.core), not served by any registry:
// written from the app's calls.
package com.google.android.play.core.install;

public interface InstallStateUpdatedListener {
    void onStateUpdate(InstallState state);
}
