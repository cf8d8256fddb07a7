/*
 * Receives the list of category groups to download and runs them as one RxJava stream. Each
 * request goes through SyncDownloadMapper, and all results are collected into a single list.
 * DownloadAllConsumer handles that list, or DownloadErrorConsumer2 handles a failure. Errors and
 * success reported to this callback are forwarded to the listener it was built with.
 */
package app.kds.sync;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import app.util.DeviceHelper;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.model.sync.LastSyncTime;
import vn.com.cyretro.qlnh.obnodex.model.sync.SyncDownloadQueueWrapper;
import vn.com.cyretro.qlnh.obnodex.model.sync.SyncDownloadRequest;
import vn.com.cyretro.qlnh.obnodex.sync.callback.IHandlerServiceReponse;
import vn.com.cyretro.qlnh.obnodex.sync.callback.IHandlerSyncDownloadDataResponse;

public final class SyncDownloadCallback implements IHandlerSyncDownloadDataResponse {
		
	    public final IHandlerServiceReponse listener;
	    public final SynchronizeController syncer;

	    public SyncDownloadCallback(SynchronizeController syncer,IHandlerServiceReponse listener) {
	        this.listener = listener;
			this.syncer = syncer; 
	    }

	    @Override public void onDownloadDataByGroupList(
            @Nullable List<SyncDownloadRequest> groupList, 
            @Nullable List<LastSyncTime> timeSynchronize) {
		    // Both collections are cleared first so entries from an earlier run are not stored
		    // with this one.
		    this.syncer.getPendingGroupIds().clear();
            this.syncer.getDownloadQueues().clear();
            // Download every group, then handle all results together
            Observable<SyncDownloadQueueWrapper<Object>> observable = Observable.fromIterable(groupList)
                    .flatMap((Function)(new SyncDownloadMapper(this)));
            // A null groupList makes fromIterable throw before anything is subscribed. toList
            // emits once, after every group's stream completes; an error in any of them ends the
            // whole stream and goes to DownloadErrorConsumer2.
            Disposable disposable = observable.toList()
                    .subscribe(new DownloadAllConsumer(this),
									new DownloadErrorConsumer2(this));
            Intrinsics.checkExpressionValueIsNotNull(disposable, 
             "Observable.fromIterable(\u2026                       })");
			this.syncer.getSubscriptions().add(disposable);
		}

	    @Override public void onError(int error, @Nullable String message) {
		    this.listener.onError(error, message);
		}

	    @Override public void onSuccess() {
			try {
		   // An exception from the listener's onSuccess is logged, not passed back to the caller.
		   this.listener.onSuccess();
			} catch (Exception ex) {
				DeviceHelper.logException(ex);
			}
		}
	}
