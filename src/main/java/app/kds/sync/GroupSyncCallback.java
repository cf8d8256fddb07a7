/*
 * Receives the outcome of one group's sync and writes it into a shared Ref.ObjectRef. On SUCCESS
 * only, it records that group's last sync date in the repository. The map entry pairs an integer
 * group ID key with a SyncDownloadQueueWrapper, whose getLastSynDate supplies the stored date.
 * invoke delegates to onSyncResult and returns Unit, as Function1 requires.
 */
package app.kds.sync;

import android.util.Log;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import org.jetbrains.annotations.NotNull;

import app.kitchen.enums.SyncOutcome;
import vn.com.cyretro.qlnh.obnodex.model.sync.SyncDownloadQueueWrapper;

public final class GroupSyncCallback extends Lambda<Unit> implements Function1<SyncOutcome, Unit> {
   public final SynchronizeRepository $repository;
   public final Ref.ObjectRef $syncStatus;
   public final Map.Entry $groupWithin;

   @Override
   public Unit invoke(SyncOutcome result) {
      this.onSyncResult(result);
      return Unit.INSTANCE;
   }

   public final void onSyncResult(@NotNull SyncOutcome it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      Ref.ObjectRef syncStatus = this.$syncStatus;
      // The outcome is stored before the check, so whoever holds the shared ref also sees
      // failures, not only successes.
      syncStatus.element = it;
      if ((SyncOutcome) syncStatus.element == SyncOutcome.SUCCESS) {
         // The group key is turned into a string (key 12 gives "12") and paired with the wrapper's
         // last sync date. A failed group skips this and keeps its previous sync time.
         this.$repository.updateLastSyncTime(String.valueOf(((Number) this.$groupWithin.getKey()).intValue()), ((SyncDownloadQueueWrapper) this.$groupWithin.getValue()).getLastSynDate());
         Thread thread = Thread.currentThread();
         Intrinsics.checkExpressionValueIsNotNull(thread, "Thread.currentThread()");
         Log.d("KDS-Synchronize =>", thread.getName() + " : Lưu xuống Database thành công. Cập nhật LastSyncDate cho nhóm " + ((Number) this.$groupWithin.getKey()).intValue());
      } else {
         Thread thread = Thread.currentThread();
         Intrinsics.checkExpressionValueIsNotNull(thread, "Thread.currentThread()");
         Log.d("KDS-Synchronize =>", thread.getName() + " : Lưu xuống Database lỗi nhóm  " + ((Number) this.$groupWithin.getKey()).intValue());
      }

   }

   public GroupSyncCallback(SynchronizeRepository repository, Ref.ObjectRef syncStatus, Map.Entry groupWithin) {
      // super(1) gives the Lambda base its arity of one argument.
      super(1);
      this.$repository = repository;
      this.$syncStatus = syncStatus;
      this.$groupWithin = groupWithin;
   }
}
