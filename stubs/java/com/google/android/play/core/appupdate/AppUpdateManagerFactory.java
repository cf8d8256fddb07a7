// Stand-in for Play Core in-app updates (com.google.android.play.core), not served by any registry:
// written from the app's calls.
// The manager answers that no update is available; its tasks are complete at once.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;

import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.tasks.Task;

public final class AppUpdateManagerFactory {
    private AppUpdateManagerFactory() {
    }

    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager() {
            @Override
            public Task<AppUpdateInfo> getAppUpdateInfo() {
                return new Task<>(new AppUpdateInfo());
            }

            @Override
            public void registerListener(InstallStateUpdatedListener listener) {
                // No update is ever downloaded, so no install state is reported.
            }

            @Override
            public void unregisterListener(InstallStateUpdatedListener listener) {
            }

            @Override
            public Task<Void> completeUpdate() {
                return new Task<>(null);
            }

            @Override
            public boolean startUpdateFlowForResult(AppUpdateInfo info, int updateType, Activity activity, int requestCode) {
                return false;
            }
        };
    }
}
